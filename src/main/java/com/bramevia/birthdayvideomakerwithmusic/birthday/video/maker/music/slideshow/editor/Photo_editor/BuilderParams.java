/*
 * Holds one bundle of display settings with defaults: progress range and position, colors, text
 * and title sizes, paddings, optional start and end views, an icon, title, message and items, and
 * cancel flags. The constructor fills the size fields from the given context. copyFrom overwrites
 * every field from another instance, so one object can take on another's settings.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

class BuilderParams {
    Context context;
    int gravityMode = 0;
    float maxProgress = 100;
    float minProgress = 0;
    /**
     * progress starts at 0, inside the default range of 0 to 100; nothing here clamps it to that
     * range.
     */
    float progress = 0;
    boolean autoPlay = false;
    boolean reverse = false;
    int orientation = 0;
    boolean animated = true;
    boolean clickable = false;
    int primaryColor = Color.parseColor("#0c1b27");
    int textColor = Color.parseColor("#FFFFFF");
    int textSize;
    View startView = null;
    View endView = null;
    int horizontalPadding;
    int verticalPadding;
    int secondaryColor = Color.parseColor("#D7D7D7");
    int borderColor = Color.parseColor("#0c1b27");
    boolean visible = true;
    int maxLines = 5;
    int lineCount = 1;
    int iconSpacing;
    int backgroundColor = Color.parseColor("#0c1b27");
    boolean bold = false;
    boolean italic = false;
    Drawable icon = null;
    int titleSize;
    int titleColor = Color.parseColor("#0c1b27");
    String title = null;
    String message = null;
    CharSequence[] items = null;
    Typeface typeface = Typeface.DEFAULT;
    int itemColor = Color.parseColor("#0c1b27");
    int buttonHeight;
    Drawable background = null;
    boolean cancelable = false;
    boolean canceledOnTouch = false;
    /**
     * Sizes that depend on density are set here rather than as initializers because they need the
     * context. Text and title sizes go through spToPx; paddings, icon spacing and button height go
     * through dpToPx.
     */
    BuilderParams(Context context) {
        this.context = context;
        textSize = IndicatorUtils.spToPx(context, 13);
        horizontalPadding = IndicatorUtils.dpToPx(this.context, 2);
        verticalPadding = IndicatorUtils.dpToPx(this.context, 2);
        iconSpacing = IndicatorUtils.dpToPx(this.context, 10);
        titleSize = IndicatorUtils.spToPx(this.context, 13);
        buttonHeight = IndicatorUtils.dpToPx(this.context, 14);
    }

    /**
     * Each field is assigned from src, and this is returned so calls can be chained. Views,
     * Drawables, the Typeface and the items array are copied as references, so both objects then
     * share the same instances.
     */
    BuilderParams copyFrom(BuilderParams src) {
        // The context is taken over too, so sizes already computed for src come along without
        // being recomputed.
        this.context = src.context;
        this.gravityMode = src.gravityMode;
        this.maxProgress = src.maxProgress;
        this.minProgress = src.minProgress;
        this.progress = src.progress;
        this.autoPlay = src.autoPlay;
        this.reverse = src.reverse;
        this.orientation = src.orientation;
        this.animated = src.animated;
        this.clickable = src.clickable;
        this.primaryColor = src.primaryColor;
        this.textColor = src.textColor;
        this.textSize = src.textSize;
        this.startView = src.startView;
        this.endView = src.endView;
        this.horizontalPadding = src.horizontalPadding;
        this.verticalPadding = src.verticalPadding;
        this.secondaryColor = src.secondaryColor;
        this.borderColor = src.borderColor;
        this.visible = src.visible;
        this.maxLines = src.maxLines;
        this.lineCount = src.lineCount;
        this.iconSpacing = src.iconSpacing;
        this.backgroundColor = src.backgroundColor;
        this.bold = src.bold;
        this.italic = src.italic;
        this.icon = src.icon;
        this.titleSize = src.titleSize;
        this.titleColor = src.titleColor;
        this.title = src.title;
        this.message = src.message;
        this.items = src.items;
        this.typeface = src.typeface;
        this.itemColor = src.itemColor;
        this.buttonHeight = src.buttonHeight;
        this.background = src.background;
        this.cancelable = src.cancelable;
        this.canceledOnTouch = src.canceledOnTouch;
        return this;
    }
}
