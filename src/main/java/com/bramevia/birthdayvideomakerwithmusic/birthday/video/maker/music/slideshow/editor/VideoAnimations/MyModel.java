/*
 * Holds one animation entry as five mutable string fields with a getter and setter for each. In
 * the code shown, the photo picker reads thumbImage and thumbEffect to load its two preview
 * images.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoAnimations;

public class MyModel {
    /**
     * All fields are package-private and null until set; no setter checks its value.
     */
    String id, thumbImage, thumbEffect, url,effectType;

    public String getEffectType() {
        return effectType;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getThumbEffect() {
        return thumbEffect;
    }

    public void setThumbEffect(String thumbEffect) {
        this.thumbEffect = thumbEffect;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
