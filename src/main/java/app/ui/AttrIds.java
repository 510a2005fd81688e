/*
 * Holds int arrays of attribute resource ids for reading styled attributes. Some entries are
 * written as raw integers and others as R.attr references.
 */
package app.ui;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

/** Styleable attribute id arrays. */
public abstract class AttrIds {
    /**
     * Order within each array matters: obtainStyledAttributes returns values in the same positions
     * as the ids, so index-based lookups depend on it.
     */
    public static final int[] attrs7f040026 = {2130968614, 2130969551, 2130969715, 2130969716};
    public static final int[] attrs7f040379 = {2130969465, 2130969573, 2130969705};
    public static final int[] attrs7f0401bb = {2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025,
            2130969026};
    public static final int[] attrs7f0400d4 = {2130968788, 2130968789, 2130968790, 2130968791, 2130969581};
    public static final int[] attrs7f0401d5 = {2130969045};
    /**
     * A single entry, langCode, so its value is read at index 0.
     */
    public static final int[] attrIdsF = {R.attr.langCode};
    /**
     * Nine srb_ attributes, from clearRatingEnabled at index 0 to touchable at index 8.
     */
    public static final int[] ratingBar = {R.attr.srb_clearRatingEnabled, R.attr.srb_drawableEmpty, R.attr.srb_drawableFilled,
            R.attr.srb_numStars, R.attr.srb_rating, R.attr.srb_starHeight, R.attr.srb_starPadding, R.attr.srb_starWidth,
            R.attr.srb_touchable};
    public static final int[] attrs7f040040 = {2130968640, 2130968641};
    public static final int[] attrs7f04017a = {2130968954, 2130969456, 2130969468, 2130969748, 2130969936};
    /**
     * Five sl_ shadow attributes: corner radius, dx, dy, shadow color and shadow radius, in that
     * order.
     */
    public static final int[] attrIdsJ = {R.attr.sl_cornerRadius, R.attr.sl_dx, R.attr.sl_dy, R.attr.sl_shadowColor,
            R.attr.sl_shadowRadius};
    public static final int[] attrs7f04007a = {2130968698, 2130968699, 2130968720};
    /**
     * Holds only uvv_scalable.
     */
    public static final int[] MEDIA_CONTROLLER_ATTRS = {R.attr.uvv_scalable};
    public static final int[] attrs7f040554 = {2130969940, 2130969941};
    public static final int[] attrs7f040192 = {2130968978, 2130969104, 2130969112, 2130969536, 2130969547, 2130969550, 2130969646};
    /**
     * The longest array, with nineteen consecutive ids.
     */
    public static final int[] attrs7f040410 = {2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622,
            2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631,
            2130969632, 2130969633, 2130969634};
}
