package app.effects;

import java.util.ArrayList;

/**
 * A row of the effect panel: item 0 is the row's cover, items 1..n-1 open beside it when the row
 * is expanded.
 */
public final class EffectGroup {
    public final ArrayList<EffectItem> items = new ArrayList<>();

    public EffectGroup(EffectItem... entries) {
        for (EffectItem entry : entries) {
            items.add(entry);
        }
    }
}
