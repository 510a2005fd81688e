/*
 * Long-press handler shared by two screens, chosen by mode: 0 puts ArrangePhotosActivity's grid
 * into wobbling drag mode, and any other value toggles one row's check in ListBirthdays and keeps
 * its action mode in step. The owner is cast to the screen its mode expects, so a mismatched pair
 * throws ClassCastException on the first long press. Both paths return true to consume the press.
 */
package app.gallery3;

import android.view.View;
import android.widget.AdapterView;

import app.editor.events.EditorEventHandler;
import app.birthday.listeners.BirthdayListAdapter;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ListBirthdays;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid.DynamicGridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

public final class LongClickListener implements AdapterView.OnItemLongClickListener {
    public final int mode;
    public final AppCompatActivity owner;

    public LongClickListener(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        int currentMode = this.mode;
        AppCompatActivity ownerActivity = this.owner;
        switch (currentMode) {
            case 0:
                DynamicGridView dynamicGridView = ((ArrangePhotosActivity) ownerActivity).gridView;
                // Stops parent views from taking over the touch while the item is dragged.
                dynamicGridView.requestDisallowInterceptTouchEvent(true);
                dynamicGridView.startWobble();
                // No drag starts at INVALID_POSITION, but edit mode is still
                // turned on.
                if (position != AdapterView.INVALID_POSITION) {
                    dynamicGridView.startDrag(position);
                }
                // ArrangeResultHandler clears this flag on drop and when moving on.
                dynamicGridView.editMode = true;
                return true;
            default:
                ListBirthdays listBirthdays = (ListBirthdays) ownerActivity;
                BirthdayListAdapter birthdayListAdapter = listBirthdays.adapter;
                // Unchecked rows are deleted rather than stored as false, so checkedItems.size()
                // counts only checked rows; example: rows 2 and 5 checked, pressing 5 again leaves
                // one and a title of "1 selected".
                boolean checked = !birthdayListAdapter.checkedItems.get(position);
                if (checked) {
                    birthdayListAdapter.checkedItems.put(position, checked);
                } else {
                    birthdayListAdapter.checkedItems.delete(position);
                }
                birthdayListAdapter.notifyDataSetChanged();
                int size = listBirthdays.adapter.checkedItems.size();
                boolean hasSelection = size > 0;
                // The first check starts the action mode with EditorEventHandler 8, and clearing
                // the last check finishes it.
                if (hasSelection && listBirthdays.actionMode == null) {
                    listBirthdays.actionMode = listBirthdays.startSupportActionMode(new EditorEventHandler(listBirthdays, 8));
                } else if (!hasSelection && listBirthdays.actionMode != null) {
                    listBirthdays.actionMode.finish();
                }
                ActionMode actionMode = listBirthdays.actionMode;
                if (actionMode != null) {
                    actionMode.setTitle(listBirthdays.adapter.checkedItems.size() + " selected");
                }
                return true;
        }
    }
}
