// Left out of the build: the appcompat/material spinner and dropdown popup item-click roles (kinds 0 and 1) that R8 merged into ItemClickDispatcher.
// Moved unchanged from src/main/java/app/dispatch4/ItemClickDispatcher.java; only library code created or called them.
package app.dispatch4;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ListBirthdays;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ViewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.video_maker.dynamicgrid.DynamicGridView;

import dropdown.SpinnerPopupHost;

/**
 * Shared {@code OnItemClickListener}; the {@code kind} field selects which handler body runs
 * and {@code target} holds the object that handler works on.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final int kind;

    public final Object target;


    /**
     * kind picks the branch: 0 ListPickerDialog, 1 SpinnerPopupHost, 2 DynamicGridView, 3
     * Addreminder, any other ListBirthdays. target must match that type or the cast throws.
     */
    public ItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0: {
                ListPickerDialog dialog = (ListPickerDialog) target;
                // The selection is set before the spinner's own click handling runs, and the
                // dialog closes on every click.
                dialog.spinner.setSelection(i);
                if (dialog.spinner.getOnItemClickListener() != null) {
                    dialog.spinner.performItemClick(view, i, dialog.listAdapter.getItemId(i));
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                SpinnerPopupHost host = (SpinnerPopupHost) target;
                Object item;
                // A negative position means the item comes from the popup's current selection.
                if (i < 0) {
                    DropdownPopupController popup = host.popup;
                    item = !popup.popupWindow.isShowing() ? null : popup.listView.getSelectedItem();
                } else {
                    item = host.getAdapter().getItem(i);
                }
                SpinnerPopupHost.applySelection(host, item);
                AdapterView.OnItemClickListener onItemClickListener = host.getOnItemClickListener();
                DropdownPopupController popup = host.popup;
                if (onItemClickListener != null) {
                    // Substitutes the popup list's current selection only when there is a
                    // listener; the selection is applied above either way.
                    if (view == null || i < 0) {
                        view = popup.popupWindow.isShowing() ? popup.listView.getSelectedView() : null;
                        // When the popup is not showing, the listener gets a null view, position
                        // -1 and id Long.MIN_VALUE instead of real values.
                        i = !popup.popupWindow.isShowing() ? -1 : popup.listView.getSelectedItemPosition();
                        j = !popup.popupWindow.isShowing() ? Long.MIN_VALUE : popup.listView.getSelectedItemId();
                    }
                    // The listener receives the popup's list view as parent, not the adapterView
                    // passed in.
                    onItemClickListener.onItemClick(popup.listView, view, i, j);
                }
                popup.dismiss();
                return;
            }
        }
    }
}
