/*
 * Holds one promoted app's name, icon link, store link and number as strings, each set and read
 * through matching accessors with no checks.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.exit_adds;

public class Admodel {

    /**
     * These fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String app_name,app_icon_link,app_play_store_link;

	String app_number;

	public String getApp_icon_link() {
		return app_icon_link;
	}

	public String getApp_name() {
		return app_name;
	}

	public String getApp_number() {
		return app_number;
	}

	public String getApp_play_store_link() {
		return app_play_store_link;
	}

	public void setApp_icon_link(String app_icon_link) {
		this.app_icon_link = app_icon_link;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public void setApp_number(String app_number) {
		this.app_number = app_number;
	}

	public void setApp_play_store_link(String app_play_store_link) {
		this.app_play_store_link = app_play_store_link;
	}
}
