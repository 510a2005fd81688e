/*
 * Horizontal seek bar used as a colour picker: its 1792 steps form seven bands of 256.
 * progressToColor turns a position into an opaque colour along the same black, blue, green, cyan,
 * red, magenta, yellow, white sequence that is drawn as the bar's gradient. When the user drags,
 * currentColor is updated and the single listener slot is told. Either setter fills that slot, and
 * a later call replaces an earlier one.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.SeekBar;

import app.ui.OnIndexChangedListener;

public class SeekBarColorPicker extends SeekBar implements
        SeekBar.OnSeekBarChangeListener {

	public OnIndexChangedListener listener;
	
		
	/**
	 * Last colour computed; it stays 0 until the first touch or user change.
	 */
	public int currentColor;
	public SeekBarColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		
			// A maximum of 1791 gives progress 0 to 1791, exactly seven bands of 256 values.
			this.setMax(256 * 7 - 1);
			// The bar listens to itself. A later outside setOnSeekBarChangeListener call would
			// replace this and stop the colour updates.
			this.setOnSeekBarChangeListener(this);
		
		
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		try
		{
		// Half the height, with integer division before the cast, gives fully rounded ends; for
		// example, h 41 gives a radius of 20.
		float cornerRadius = (float) (h / 2);
		RoundRectShape rectShape = new RoundRectShape(
				new float[] { cornerRadius, cornerRadius, cornerRadius,
						cornerRadius, cornerRadius, cornerRadius, cornerRadius,
						cornerRadius }, null, null);
		ShapeDrawable shapeDrawable = new ShapeDrawable(rectShape);
		// Eight evenly spaced stops over the full width make seven stretches, one for each
		// progress band in progressToColor.
		LinearGradient linearShader = new LinearGradient(0, 0, w, 0,
				new int[] { Color.BLACK,Color.BLUE, Color.GREEN, Color.CYAN,
						Color.RED,Color.MAGENTA,Color.YELLOW,Color.WHITE,}, null, Shader.TileMode.CLAMP);
		shapeDrawable.getPaint().setShader(linearShader);
		this.setProgressDrawable(shapeDrawable);
		}catch(Exception ex){ex.printStackTrace();}
	}

	public void setOnSeekBarColorChangedListener(
			OnIndexChangedListener colorChangedListener) {
		this.listener = colorChangedListener;
	}

	public int getCurrentColor() {
		return currentColor;
	}
	
	/**
	 * Each band takes progress % 256 as its ramp. For example, progress 300 falls in the second
	 * band: g = 44 and b = 255 - 44 = 211.
	 */
	public static int progressToColor(int progress) {

		int r = 0, g = 0, b = 0;

		// Each band holds some channels at 0 or 255 and ramps the others, so colours run on from
		// one gradient stop to the next. For example, progress 1000 is in the fourth band, and
		// 1000 % 256 = 232 gives r 232, g 23, b 23.
		if (progress < 256) {
			r = 0;
			g = 0;
			b = progress % 256;
		} else if (progress < 512) {
			r = 0;
			g = progress % 256;
			b = 255 - (progress % 256);
		} else if (progress < 768) {
			r = 0;
			g = 255;
			b = progress % 256;
		} else if (progress < 1024) {
			r = progress % 256;
			g = 255 - (progress % 256);
			b = 255 - (progress % 256);
		} else if (progress < 1280) {
			r = 255;
			g = 0;
			b = progress % 256;
		} else if (progress < 1536) {
			r = 255;
			g = progress % 256;
			b = 255 - (progress % 256);
		} else if (progress < 1792) {
			r = 255;
			g = 255;
			b = progress % 256;
		} else {
			r = 0;
			g = 0;
			b = 0;
		}

		return Color.argb(255, r, g, b);
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress set in code arrives with fromUser false and leaves currentColor and the
		// listener untouched.
		if (fromUser) {
			currentColor = SeekBarColorPicker.progressToColor(progress);
			if (listener != null) {
				listener.onIndexChanged(currentColor);
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		// Touch start and touch end refresh currentColor without notifying the listener.
		currentColor = SeekBarColorPicker.progressToColor(seekBar.getProgress());
		
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		currentColor = SeekBarColorPicker.progressToColor(seekBar.getProgress());
	}

	
	/** Listener of the older screens: told the colour the user picks. */
	public interface OnColorSeekBarChangeListener {
		void onColorChanged(SeekBar seekBar, int color, boolean fromUser);
		void onStartTrackingTouch(SeekBar seekBar);
		void onStopTrackingTouch(SeekBar seekBar);
	}

	public void setOnColorSeekbarChangeListener(final OnColorSeekBarChangeListener colorListener) {
		// Wraps the colour listener into the shared listener slot and always reports fromUser
		// true. This class never calls the wrapped listener's start and stop methods.
		this.listener = new OnIndexChangedListener() {
			@Override
			public void onIndexChanged(int color) {
				colorListener.onColorChanged(SeekBarColorPicker.this, color, true);
			}
		};
	}
}
