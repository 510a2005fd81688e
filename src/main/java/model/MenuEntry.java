package model;

/**
 * One button of the viewer's bottom menu: its action name and icon.
 */
public final class MenuEntry {
    public final String name;
    public final int icon;

    public MenuEntry(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
