/*
 * Holds an advertisement's title, body, button text and link.
 */
package app.exit.ui;

public final class AdConfig {
    public String adTitle;
    public String adBody;
    public String adButton;
    public String adUrl;
}
