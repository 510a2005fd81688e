/*
 * Adds nothing to v_2; its constructor forwards the context and class unchanged.
 */
package loaders;

import android.content.Context;

import androidx.recyclerview.widget.v_2;

public final class ContextClassHelper extends v_2 {
    public ContextClassHelper(Context context, Class cls) {
        super(context, cls);
    }
}
