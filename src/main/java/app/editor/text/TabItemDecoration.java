package app.editor.text;

import androidx.recyclerview.widget.p0_2;

/**
 * Declares no members of its own. Subclasses supply all behaviour on top of p0_2.
 */
public abstract class TabItemDecoration extends p0_2 {

    
}
