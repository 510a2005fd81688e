package app.effects;

import app.expandable.ExpandState;

/**
 * One entry of the video maker's effect panel. itemId and subType are what the panel reports to
 * the screen when the entry is picked (for a transition: its type and its direction); effectType
 * -50 shows the reload icon and, in the filter list, is the blend mode of the preview icon.
 * iconRes -1 keeps the row's own image. Entries with position -100 do not react to taps.
 */
public final class EffectItem extends ExpandState {
    public final int itemId;
    public final int subType;
    public final int effectType;
    public final int subId;
    public final int iconRes;
    public final int position;
    public final boolean watermarkCategory;

    public EffectItem(int itemId, int subType, int effectType, int iconRes) {
        this.itemId = itemId;
        this.subType = subType;
        this.effectType = effectType;
        this.subId = subType;
        this.iconRes = iconRes;
        this.position = 0;
        this.watermarkCategory = false;
    }
}
