package app.binding;

import android.view.View;

import task.ViewBinder;

/**
 * Adds no state of its own. Subclasses override ViewBinder's binding methods.
 */
public abstract class BindingViewHolder extends ViewBinder{
    public BindingViewHolder(View view) {
        super(view);
    }

}
