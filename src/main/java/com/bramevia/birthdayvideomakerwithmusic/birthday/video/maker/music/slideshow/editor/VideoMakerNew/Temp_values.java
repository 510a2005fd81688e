/*
 * Holds the FrameType categories that TextAdapter_recycleview switches on to choose its click
 * handling.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew;

 public class Temp_values {
  public static enum  FrameType{
    DOTS,FRAMES,BGS,STICKERS,TEXTS
  }
}
