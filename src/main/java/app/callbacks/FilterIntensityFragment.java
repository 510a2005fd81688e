/*
 * Shows a bottom sheet with a seek bar that sets a filter intensity between 0 and 1 and mirrors it
 * as a 0 to 100 percent label. While previewEnabled is set, each progress change is applied
 * straight away as the alpha of the preview image. Cancel and done report to the DismissListener
 * with false or true and then animate the controls away. A PreviewTask runs on the io scheduler,
 * and its result is handled on the main thread when the view is created, when controls hide and on
 * destroy.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.delay.DelayedUpdate;
import app.dispatch2.DispatchingHandler;
import app.events.PreviewTask;
import app.gallery2.TouchDispatchListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.task.TaskRunnable;
import app.ui2.MathUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class FilterIntensityFragment extends androidx.fragment.app.Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Fraction from 0 to 1; for a seek bar max of 100, progress 40 gives 0.4.
     */
    public float intensity;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final int mode;
    public final ImageView previewView;
    public SeekBar intensitySeekBar;
    public final DismissListener listener;
    public final Bitmap bitmap;
    public boolean previewEnabled;
    /**
     * The stored mode comes from initialValue.
     */
    public FilterIntensityFragment(final float initialIntensity, final int initialValue, final int mode, final ImageView previewView, final Bitmap bitmap, final androidx.fragment.app.FragmentManager fragmentManager, final DismissListener listener) {
        this.intensity = initialIntensity;
        this.mode = initialValue;
        this.previewView = previewView;
        this.bitmap = bitmap;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    /**
     * fromCallable runs the task lazily on subscribe, so each call does fresh work; the
     * DispatchingHandler receives the result on the main thread.
     */
    public final void applyPreviewAsync() {
        final PreviewTask task = new PreviewTask(this, 2);
        final Observable observable = Observable.fromCallable(task);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingHandler(this, 2));
    }
    
    public final void hideControls() {
        this.applyPreviewAsync();
        final View bottom_bar = this.getView().findViewById(R.id.bottom_bar);
        // Moves the bar's top to its own height, sliding it down over 200 ms.
        bottom_bar.animate().y(bottom_bar.getHeight()).setDuration(200L).start();
        // Task code 5 runs only once the fade ends, so it follows the visible animation.
        this.getView().findViewById(R.id.filter_intensity_controller_view).animate().alpha(0.0f).setDuration(200L).withEndAction(new TaskRunnable(this, 5)).start();
    }
    
    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        DismissListener listener = null;
        // Any click on another view returns early, so only these two buttons hide the controls.
        if (id == R.id.cancel_button) {
            if ((listener = this.listener) != null) {
                listener.onDismiss(this, false);
            }
        }
        else {
            if (view.getId() != R.id.done_button) {
                return;
            }
            listener = this.listener;
            if (listener != null) {
                listener.onDismiss(this, true);
            }
        }
        this.hideControls();
    }
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vid_control, container, false);
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.applyPreviewAsync();
    }
    
    /**
     * getMax() must be non-zero; a max of 200 and progress 50 give intensity 0.25.
     */
    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        this.intensity  = ((float)n / seekBar.getMax());
        this.updateIntensityText();
        if (this.previewEnabled) {
            this.previewView.setAlpha(this.intensity );
        }
    }
    
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (this.intensitySeekBar = (SeekBar)view.findViewById(R.id.filter_intensity_controller_seek_bar)).setProgress(Math.round(MathUtils.mapRange(this.intensity , 0.0f, 1.0f, 0.0f, this.intensitySeekBar.getMax())));
        // Registered after setProgress so the initial position does not call back and overwrite
        // intensity with a rounded value.
        this.intensitySeekBar.setOnSeekBarChangeListener(this);
        // Called directly because the listener was not attached when progress was set.
        this.updateIntensityText();
        final View viewById = view.findViewById(R.id.cancel_button);
        viewById.setOnTouchListener(new TouchDispatchListener(2));
        viewById.setOnClickListener(this);
        final View viewById2 = view.findViewById(R.id.done_button);
        viewById2.setOnTouchListener(new TouchDispatchListener(2));
        viewById2.setOnClickListener(this);
        this.applyPreviewAsync();
        final View viewById3 = view.findViewById(R.id.filter_intensity_controller_view);
        viewById3.setAlpha(0.0f);
        viewById3.animate().alpha(1.0f).setDuration(250L).start();
        final View viewById4 = this.getView().findViewById(R.id.bottom_bar);
        viewById4.setAlpha(0.0f);
        // Posting defers the bar's setup until the view has been laid out and has a height.
        viewById4.post(new DelayedUpdate(2, this, viewById4, false));
        // Focus lets the key listener below receive hardware keys such as back.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new BackKeyListener(this));
    }
    
    public final void updateIntensityText() {
        final TextView textView = (TextView)this.getView().findViewById(R.id.filter_intensity_text);
        // Progress is scaled to 0 to 100 and truncated by the int cast; progress 33 of 200 gives
        // 16.
        textView.setText("" + (int)MathUtils.mapRange(this.intensitySeekBar.getProgress(), 0.0f, this.intensitySeekBar.getMax(), 0.0f, 100.0f));
        textView.post(new DelayedUpdate(3, this, textView, false));
    }
}
