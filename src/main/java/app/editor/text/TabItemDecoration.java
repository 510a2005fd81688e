package app.editor.text;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares no members of its own. Subclasses supply all behaviour on top of RecyclerView.ItemDecoration.
 */
public abstract class TabItemDecoration extends RecyclerView.ItemDecoration {

    
}
