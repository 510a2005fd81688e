// Left out of the build: the Material SideSheetBehavior accessibility command (perform) that R8 merged into EraserFillHandler.
// Moved unchanged from src/main/java/app/callbacks/EraserFillHandler.java; only library code created or called it.
package app.callbacks;

import android.view.View;
import com.google.android.material.sidesheet.SideSheetBehavior;
import app.accessibility.ViewCommand;

final class EraserFillHandlerLeftout {
    @Override
    public boolean perform(View view) {
        ((SideSheetBehavior) this.target).w(this.value);
        return true;
    }
}
