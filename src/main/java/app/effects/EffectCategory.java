package app.effects;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.ArrayList;

/**
 * The entries one panel of the video maker lists, row by row. buildAll gives the panels in the
 * order of FeatureTypeMapper: effects (the slide transitions of ImagePairRenderer, type 1 to 21,
 * those that move in a direction with their four directions as sub items), borders and music
 * (listed elsewhere, so empty), themes (each transition with its directions taken in turn, step
 * -150) and filters (blend mode 0 to 10 of the filter icon).
 */
public final class EffectCategory {
    /** Step with which a transition takes its four directions in turn (see TransitionBase). */
    public static final int CYCLIC_STEP = -150;
    public static final int TRANSITION_COUNT = 21;
    public static final int FILTER_COUNT = 10;

    public final ArrayList<EffectGroup> groups = new ArrayList<>();

    public static EffectCategory[] buildAll() {
        EffectCategory effects = new EffectCategory();
        EffectCategory themes = new EffectCategory();
        for (int type = 1; type <= TRANSITION_COUNT; type++) {
            int icon = transitionIcon(type);
            EffectGroup group = new EffectGroup(new EffectItem(type, 0, type, icon));
            if (hasDirections(type)) {
                for (int direction = 1; direction <= 4; direction++) {
                    group.items.add(new EffectItem(type, direction, type, icon));
                }
            }
            effects.groups.add(group);
            themes.groups.add(new EffectGroup(new EffectItem(type, CYCLIC_STEP, type, icon)));
        }
        EffectCategory filters = new EffectCategory();
        for (int mode = 0; mode <= FILTER_COUNT; mode++) {
            filters.groups.add(new EffectGroup(new EffectItem(mode, 0, mode, -1)));
        }
        return new EffectCategory[]{effects, new EffectCategory(), new EffectCategory(), themes, filters};
    }

    /** Slide, the image, flip and cube turns and the circle reveal move by step 1 to 4. */
    public static boolean hasDirections(int type) {
        return type <= 5 || type == 7;
    }

    public static int transitionIcon(int type) {
        switch (type) {
            case 1:
            case 13:
                return R.drawable.slide_icon;
            case 3:
            case 4:
                return R.drawable.flip_icon;
            case 5:
            case 20:
                return R.drawable.rotate_icon;
            case 6:
            case 18:
            case 21:
                return R.drawable.fade_icon;
            case 2:
            case 7:
            case 17:
                return R.drawable.zoom_icon;
            case 14:
            case 15:
                return R.drawable.roll_icon;
            case 10:
            case 11:
            case 12:
            case 16:
                return R.drawable.bounce_icon;
            default:
                return R.drawable.random_icon;
        }
    }
}
