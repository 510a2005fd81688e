/*
 * Holds an image sticker's state with no checks: position, size, rotation, bitmap, opacity, color,
 * and several string fields, each with a plain getter and setter. ResizableStickerView reads
 * position, size, rotation, bitmap and opacity from it.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview;

import android.graphics.Bitmap;

/** Place, size and look of one image sticker on the sticker layer. */
public class ComponentInfo {
    /**
     * Position in pixels, applied through setX and setY, so it is relative to the parent's left
     * and top.
     */
    private float POS_X;
    private float POS_Y;
    /**
     * Size in pixels, written into the sticker's layout params.
     */
    private int WIDTH;
    private int HEIGHT;
    /**
     * Degrees, as View.setRotation takes them, turning around the view's centre by default.
     */
    private float ROTATION;
    private String RES_ID;
    /**
     * ResizableStickerView shows this bitmap as it is.
     */
    private Bitmap BITMAP;
    private String COLORTYPE;
    private String TYPE;
    /**
     * Defaults to 255, fully opaque. It is passed to setImageAlpha, which takes 0 to 255.
     */
    private int STC_OPACITY = 255;
    private int STC_COLOR;
    private String STKR_PATH;
    private String FIELD_TWO;

    public float getPOS_X() { return POS_X; }
    public void setPOS_X(float x) { POS_X = x; }
    public float getPOS_Y() { return POS_Y; }
    public void setPOS_Y(float y) { POS_Y = y; }
    public int getWIDTH() { return WIDTH; }
    public void setWIDTH(int width) { WIDTH = width; }
    public int getHEIGHT() { return HEIGHT; }
    public void setHEIGHT(int height) { HEIGHT = height; }
    public float getROTATION() { return ROTATION; }
    public void setROTATION(float rotation) { ROTATION = rotation; }
    public String getRES_ID() { return RES_ID; }
    public void setRES_ID(String resId) { RES_ID = resId; }
    public Bitmap getBITMAP() { return BITMAP; }
    public void setBITMAP(Bitmap bitmap) { BITMAP = bitmap; }
    public String getCOLORTYPE() { return COLORTYPE; }
    public void setCOLORTYPE(String colorType) { COLORTYPE = colorType; }
    public String getTYPE() { return TYPE; }
    public void setTYPE(String type) { TYPE = type; }
    public int getSTC_OPACITY() { return STC_OPACITY; }
    public void setSTC_OPACITY(int opacity) { STC_OPACITY = opacity; }
    public int getSTC_COLOR() { return STC_COLOR; }
    public void setSTC_COLOR(int color) { STC_COLOR = color; }
    public String getSTKR_PATH() { return STKR_PATH; }
    public void setSTKR_PATH(String path) { STKR_PATH = path; }
    public String getFIELD_TWO() { return FIELD_TWO; }
    public void setFIELD_TWO(String fieldTwo) { FIELD_TWO = fieldTwo; }
}
