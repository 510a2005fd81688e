/*
 * Abstract ViewDataBinding base that only passes the root view upward.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingViewHolder extends ViewDataBinding {
    public BindingViewHolder(View view) {
        super(view);
    }

}
