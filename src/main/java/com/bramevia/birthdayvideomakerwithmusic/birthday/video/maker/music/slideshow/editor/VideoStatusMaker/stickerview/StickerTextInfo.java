/*
 * Holds the position, size, text, font name, colour and alpha of one text sticker as plain get/set
 * pairs; no setter checks or converts its value, so callers must keep units and ranges consistent
 * themselves.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview;

/** Place, size, text and look of one text sticker on the sticker layer. */
public class StickerTextInfo {
    private float POS_X;
    private float POS_Y;
    private int WIDTH;
    private int HEIGHT;
    private String TEXT;
    private String FONT_NAME;
    private int TEXT_COLOR;
    /**
     * The other fields start at zero or null, but alpha starts at 100 on a new instance until
     * setTEXT_ALPHA replaces it.
     */
    private int TEXT_ALPHA = 100;

    public float getPOS_X() { return POS_X; }
    public void setPOS_X(float x) { POS_X = x; }
    public float getPOS_Y() { return POS_Y; }
    public void setPOS_Y(float y) { POS_Y = y; }
    public int getWIDTH() { return WIDTH; }
    public void setWIDTH(int width) { WIDTH = width; }
    public int getHEIGHT() { return HEIGHT; }
    public void setHEIGHT(int height) { HEIGHT = height; }
    public String getTEXT() { return TEXT; }
    public void setTEXT(String text) { TEXT = text; }
    public String getFONT_NAME() { return FONT_NAME; }
    public void setFONT_NAME(String fontName) { FONT_NAME = fontName; }
    public int getTEXT_COLOR() { return TEXT_COLOR; }
    public void setTEXT_COLOR(int color) { TEXT_COLOR = color; }
    public int getTEXT_ALPHA() { return TEXT_ALPHA; }
    public void setTEXT_ALPHA(int alpha) { TEXT_ALPHA = alpha; }
}
