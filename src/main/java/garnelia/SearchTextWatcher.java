/*
 * Text watcher bound to a GarneLiaActivity, with behavior chosen by kind. Kind 0 filters the track
 * list on each text change: it matches the query against every track path and replaces the
 * adapter's data with the matches. Any other kind turns edits in the focused start or end time
 * field into waveform pixel positions and redraws.
 */
package garnelia;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

import java.util.ArrayList;
import java.util.Iterator;

import music.MusicTrackInfo;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final GarneLiaActivity activity;

    public SearchTextWatcher(GarneLiaActivity garneLiaActivity, int kind) {
        this.kind = kind;
        this.activity = garneLiaActivity;
    }

    private final void onTextBeforeChange(int i2, int i3, int i4, CharSequence charSequence) {
        switch (this.kind) {
            default:
                return;
        }
    }

    private final void onTextChangeAt(int i2, int i3, int i4, CharSequence charSequence) {
        switch (this.kind) {
            default:
                return;
        }
    }

    private final void onEditableChanged(Editable editable) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kind 0 does its work in onTextChanged instead, so it has nothing to do here.
        switch (this.kind) {
            case 0:
                return;
            default:
                GarneLiaActivity garneLiaActivity = this.activity;
                // Only a field that has focus is read, so text set into a field without focus
                // leaves its position alone.
                if (garneLiaActivity.startText.hasFocus()) {
                    try {
                        // Seconds typed by the user become a pixel offset through the waveform's
                        // scale, for example "12.5" becomes secondsToPixels(12.5). Text that is
                        // not a number, such as "" or "-", throws NumberFormatException and is
                        // ignored, so startPos keeps its old value and nothing is redrawn.
                        garneLiaActivity.startPos = garneLiaActivity.waveformView.secondsToPixels(Double.parseDouble(garneLiaActivity.startText.getText().toString()));
                        garneLiaActivity.updateDisplay();
                    } catch (NumberFormatException e) {
                    }
                }
                if (garneLiaActivity.endText.hasFocus()) {
                    try {
                        garneLiaActivity.endPos = garneLiaActivity.waveformView.secondsToPixels(Double.parseDouble(garneLiaActivity.endText.getText().toString()));
                        garneLiaActivity.updateDisplay();
                        return;
                    } catch (NumberFormatException e2) {
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            default:
                return;
        }
    }

    private final void onTextChangeEvent(int i2, int i3, int i4, CharSequence charSequence) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:

                GarneLiaActivity garneLiaActivity = this.activity;
                try {
                    // Matching always runs against the full allTracks list, not the adapter's
                    // current data, so deleting characters widens the results again.
                    ArrayList allTracks = garneLiaActivity.selfRef.get().allTracks;
                    // Query and path are both lowercased and trimmed, so matching is a
                    // case-insensitive substring test. An empty query matches every path and
                    // restores the whole list; "Rain" matches a path ending in "summer_rain.mp3".
                    String query = String.valueOf(charSequence).toLowerCase().trim();
                    ArrayList matches = new ArrayList();
                    Iterator it = allTracks.iterator();
                    while (it.hasNext()) {
                        MusicTrackInfo musicTrackInfo = (MusicTrackInfo) it.next();
                        if (musicTrackInfo.path.toLowerCase().trim().contains(query)) {
                            matches.add(musicTrackInfo);
                        }
                    }
                    if (matches.size() > 0) {
                        garneLiaActivity.adapter.getClass();
                        // A new list is assigned instead of clearing the adapter's existing one,
                        // so the list the adapter held before is not modified.
                        ArrayList newData = new ArrayList();
                        garneLiaActivity.adapter.data = newData;
                        newData.addAll(matches);
                        garneLiaActivity.adapter.notifyDataSetChanged();
                        return;
                    }
                    garneLiaActivity.adapter.getClass();
                    ArrayList newData = new ArrayList();
                    garneLiaActivity.adapter.data = newData;
                    newData.addAll(matches);
                    garneLiaActivity.adapter.notifyDataSetChanged();
                    // An empty match still clears the list before this
                    // message shows.
                    Toast.makeText(garneLiaActivity.getApplicationContext(), garneLiaActivity.getResources().getString(R.string.nodtafound), Toast.LENGTH_LONG).show();
                    return;
                } catch (Resources.NotFoundException e) {
                    return;
                }
            default:
                return;
        }
    }
}
