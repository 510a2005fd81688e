// Left out of the build: the androidx.core ResourcesCompat font-callback post (kind 2) and Material SideSheetBehavior settle (kind 3) cases that R8 merged into DelayedTask.
// Moved unchanged from src/main/java/app/callbacks/DelayedTask.java; only library code created or called them.
package app.callbacks;

import android.view.View;
import com.google.android.material.sidesheet.SideSheetBehavior;
import app.typeface.TypefaceTarget;

public final class DelayedTask implements Runnable {
    public final void run() {
        switch (this.kind) {
            case 2:
                ((TypefaceTarget) target).deliverResult(value);
                return;
            case 3:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.p.get();
                // Does nothing when get() returns null.
                if (view != null) {
                    behavior.z(view, value, false);
                    return;
                }
                return;
        }
    }
}
