// Left out of the build: the AdMob debug-menu dialog roles (kinds 6, 7 and default: AtomicInteger choice, DialogCloseHandler, ad-inspector help link) that R8 merged into DialogChoiceListener.
// Moved unchanged from src/main/java/app/music/DialogChoiceListener.java; only library code created or called them.
package app.music;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.DatePicker;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.ListBirthdays;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.NewBirthday;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

import ads.AdUtils;
import ads.DialogCloseHandler;
import adservices.AdServices;
import app.birthday.listeners.BirthdayListAdapter;
import app.birthday.listeners.DayPickerClickListener;
import app.birthday.listeners.DayPickerDialogClickListener;
import app.birthday.listeners.ListBirthdaysSortClick;
import app.birthday.listeners.SortOptionsClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dispatches a dialog click by action, and the target's expected type depends on the action:
 * AtomicInteger for 6, DialogCloseHandler for 7, and a Context for every other action.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {


    /**
     * Fixed at construction. A target of the wrong type for this action throws ClassCastException
     * only when a click arrives, not when the listener is built.
     */
    public final int action;
    public final Object target;

    public DialogChoiceListener(Object target, int action) {

        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        Object obj = this.target;
        switch (this.action) {
            case 6:
                ((AtomicInteger) obj).set(which);
                return;
            case 7:
                ((DialogCloseHandler) obj).handleClose();
                return;
            default:
                AdUtils utils = AdServices.instance.utils;
                // Opens a fixed help page, using the target as the context.
                AdUtils.openUri((Context) obj, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
