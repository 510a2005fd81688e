/*
 * Copies a quote row's text to the system clipboard when its copy button is tapped. The adapter
 * supplies the context for the toast and the clipboard service, and the view holder supplies the
 * TextView whose text is copied.
 */
package app.quotes.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.gallery2.MultiViewAdapter;

public final class CopyQuoteClickListener implements View.OnClickListener {
    public final MultiViewAdapter owner;
    public final QuoteViewHolder holder;

    public CopyQuoteClickListener(MultiViewAdapter owner, QuoteViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MultiViewAdapter adapter = this.owner;
        QuoteViewHolder viewHolder = this.holder;
        Context context = (Context) adapter.context;
        // The confirmation toast is shown before the copy, so it appears even if the clipboard
        // call later fails.
        Toast.makeText(context, context.getResources().getString(R.string.txtcopied), Toast.LENGTH_SHORT).show();
        Context context2 = (Context) adapter.context;
        // The text is read at click time, so whatever the holder's TextView shows at that moment
        // is what gets copied.
        String text = viewHolder.text.getText().toString();
        adapter.getClass();
        ((ClipboardManager) context2.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", text));
    }
}
