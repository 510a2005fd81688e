/*
 * A CardView that carries a language code read from index 0 of AttrIds.attrIdsF;
 * LanguageSelectorActivity compares this code to decide which card to preselect.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.ui.AttrIds;

public class LanguageCardView extends CardView {
    public String langCode;

    public LanguageCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // langCode becomes null when the attribute is absent from the XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrIdsF);
        setLangCode(typedArray.getString(0));
        typedArray.recycle();
    }

    public String getLangCode() {
        return this.langCode;
    }

    public void setLangCode(String langCode) { this.langCode = langCode; }
}
