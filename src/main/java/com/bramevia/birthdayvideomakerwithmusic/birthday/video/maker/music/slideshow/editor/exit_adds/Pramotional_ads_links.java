/*
 * Static tables for three groups of promoted apps, main, share and exit, each kept as three
 * parallel arrays of display names, store links and drawable icon ids. Index i in a group's names,
 * links and icons arrays describes the same app, so the three arrays of a group must keep the same
 * length and order; each currently holds six entries. The arrays are public, static and non-final,
 * so any caller can read them or replace them at runtime.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.exit_adds;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public class Pramotional_ads_links {

    /**
     * Labels for the main group; index 0 pairs with the first link and the first icon below.
     */
    public static String[] main_adds_names = {"All Photo Frames", "Background Changer", "Name Art Photo Editor", "Photo Lab", "Photo Collage", "Clock Live Wallpaper"};

    public static String[] main_adds_links = {
                "market://details?id=examplestudio.happy_new_year_2017_celebrations_photo_frames_greetings_and_messages",
                "market://details?id=com.examplestudio.nature.photo.editor.background.changer.eraser.nature.photo.frames",
                "market://details?id=com.examplestudio.name.photo.art.creation.photos.editor",
                "market://details?id=com.examplestudio.photolab.photo.lab.animation.face.effects.maker.editor.picture.pip.blend.gif.frame",
                "market://details?id=com.examplestudio.pic_collage.photo_frames.photo_collage.pip.mirror.maker.editor",
                "market://details?id=s.hd_live_wallpaper.photo_clock_live_wallpaper"
    };

    /**
     * Icon resource ids in the same order as the names, so app2 and app3 sit at indexes 1 and 2
     * beside their labels.
     */
    public static int[] main_adds_icons = {
            R.drawable.app13,
            R.drawable.app2,
            R.drawable.app3,
            R.drawable.app14,
            R.drawable.app15,
            R.drawable.app16

    };

    /**
     * Labels for the share group, in step with the links and icons that follow.
     */
    public static String[] share_adds_names = {"Wedding Invitation Card Maker", "Love Test Calculator Prank", "Mobile, SIM and Location Info", "Pencil Sketch", "Family Photo Frame", "3D Cube Live Wallpaper"};

    public static String[] share_adds_links = {
      "market://details?id=com.examplestudio.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames",
      "market://details?id=examplestudio.love_test_calculator_lovephotoframes",
      "market://details?id=examplestudio.mobile_sim_and_location_info",
      "market://details?id=com.examplestudio.pencilsketch.art.pencil.sketch.art.photo.editor",
      "market://details?id=com.examplestudio.familyphotoframe.family.photo.frame.tree.editor.maker",
      "market://details?id=com.examplestudio_3d_cube_live_wallpaper_photo_editor"
    };

    public static int[] share_adds_icons = {
      R.drawable.app7,
      R.drawable.app8,
      R.drawable.app9,
      R.drawable.app10,
      R.drawable.app11,
      R.drawable.app12
    };


    /**
     * Exit group; its entries at indexes 1 and 2 repeat the main group's links and icons, so
     * changing one of those apps means editing both groups.
     */
    public static String[] exit_adds_names = {"Birthday Video Maker", "Background Changer", "Name Art Photo Editor", "Birthday Photo Frames","Man Photo Editor","Tattoo my Photo"};

    public static String[] exit_adds_links = {
             "market://details?id=com.examplestudio.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor",
             "market://details?id=com.examplestudio.nature.photo.editor.background.changer.eraser.nature.photo.frames",
             "market://details?id=com.examplestudio.name.photo.art.creation.photos.editor",
             "market://details?id=s.hd_live_wallpaper.birthday_greeting_cards_maker",
             "market://details?id=com.examplestudio.handsomemanphotoeditor.handsome.man.men.boy.hairstyle.suit.mustache.photo.editor",
             "market://details?id=com.examplestudio.tatoo.name.on.my.photo.editor.maker.fashion.art.designs"
         };

    /**
     * Six icons, matching the six exit names and links by position.
     */
    public static int[] exit_adds_icons = {
             R.drawable.app1,
             R.drawable.app2,
             R.drawable.app3,
             R.drawable.app4,
             R.drawable.app5,
             R.drawable.app6
     };

    }
