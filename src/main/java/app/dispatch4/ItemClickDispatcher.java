/*
 * Routes item clicks from an adapter view to one of three behaviours fixed at construction:
 * passing the click on to a grid's own listener, or reading five text values from the clicked row
 * and opening ViewBirthday for a result from one of two activities. Kind and target never change
 * after construction, so each instance always takes the same branch. Both activity branches build
 * the same Intent extras and use request code 100, and differ only in the cast and in whether
 * exceptions are caught.
 */
package app.dispatch4;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ListBirthdays;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ViewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid.DynamicGridView;

/**
 * Shared {@code OnItemClickListener}; the {@code kind} field selects which handler body runs
 * and {@code target} holds the object that handler works on.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final int kind;

    public final Object target;


    /**
     * kind picks the branch: 2 DynamicGridView, 3
     * Addreminder, any other ListBirthdays. target must match that type or the cast throws.
     */
    public ItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 2: {
                DynamicGridView grid = (DynamicGridView) target;
                // Clicks are passed on only when the grid is enabled and not in edit mode;
                // otherwise they are dropped silently.
                if (!grid.editMode && grid.isEnabled()) {
                    AdapterView.OnItemClickListener listener = grid.userItemClickListener;
                    // A grid with no user listener set ignores the click.
                    if (listener != null) {
                        listener.onItemClick(adapterView, view, i, j);
                    }
                }
                return;
            }
            case 3: {
                // Values are read from the clicked row's own views rather than from the adapter,
                // so the row layout must contain all five ids. If one is missing, findViewById
                // returns null and this branch throws, since it has no try.
                String birthdayId = ((TextView) view.findViewById(R.id.idbirthday)).getText().toString();
                String birthdayName = ((TextView) view.findViewById(R.id.textnameBirthday)).getText().toString();
                String birthdayDate = ((TextView) view.findViewById(R.id.textdateBirthday)).getText().toString();
                String turn = ((TextView) view.findViewById(R.id.textturn)).getText().toString();
                String daysLeft = ((TextView) view.findViewById(R.id.textleftday)).getText().toString();
                Addreminder activity = (Addreminder) target;
                Intent intent = new Intent(activity.getApplicationContext(), ViewBirthday.class);
                intent.putExtra("idBirthday", birthdayId);
                intent.putExtra("nameBirthday", birthdayName);
                intent.putExtra("dateBirthday", birthdayDate);
                intent.putExtra("turn", turn);
                intent.putExtra("left", daysLeft);
                // position is the adapter position i, for example 0 for the first row, sent as an
                // int extra next to the string extras.
                intent.putExtra("position", i);
                // Request code 100 lets the activity's result handler recognise the return from
                // ViewBirthday; the default branch uses the same code.
                activity.startActivityForResult(intent, 100);
                return;
            }
            default: {
                // The cast sits outside the try, so a target of the wrong type still throws here.
                ListBirthdays activity = (ListBirthdays) target;
                // Failures inside this block, such as a missing view or a failed start, are caught
                // and only printed, so the click then has no visible effect.
                try {
                    String birthdayId = ((TextView) view.findViewById(R.id.idbirthday)).getText().toString();
                    String birthdayName = ((TextView) view.findViewById(R.id.textnameBirthday)).getText().toString();
                    String birthdayDate = ((TextView) view.findViewById(R.id.textdateBirthday)).getText().toString();
                    String turn = ((TextView) view.findViewById(R.id.textturn)).getText().toString();
                    String daysLeft = ((TextView) view.findViewById(R.id.textleftday)).getText().toString();
                    Intent intent = new Intent(activity.getApplicationContext(), ViewBirthday.class);
                    intent.putExtra("idBirthday", birthdayId);
                    intent.putExtra("nameBirthday", birthdayName);
                    intent.putExtra("dateBirthday", birthdayDate);
                    intent.putExtra("turn", turn);
                    intent.putExtra("left", daysLeft);
                    intent.putExtra("position", i);
                    activity.startActivityForResult(intent, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
