/*
 * Immutable tool entry: label and icon resource ids, plus an action code that FeatureTypeMapper
 * turns into a feature.
 */
package app.editor.text;

public final class ToolItem {

    public final int name;

    public final int icon;

    public final int action;

    public ToolItem(int name, int icon, int action) {
        this.name = name;
        this.icon = icon;
        this.action = action;
    }
    
}
