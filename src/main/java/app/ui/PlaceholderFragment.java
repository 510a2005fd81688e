package app.ui;

import actions.BaseAction;

/**
 * Empty subclass. All behaviour comes from BaseAction.
 */
public final class PlaceholderFragment extends BaseAction {
}
