/*
 * Copies the text of one QuotesAdapter row to the clipboard, using the adapter's activity for the
 * toast and the clipboard service. Errors are printed and swallowed, so a tap on the copy button
 * does not throw out of onClick.
 */
package app.quotes.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class CopyQuoteTextClickListener implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final TextView textView;

    public CopyQuoteTextClickListener(QuotesAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        QuotesAdapter quotesAdapter = this.adapter;
        TextView item = this.textView;
        // The outer try catches failures in the toast or the resource lookup. The inner try logs a
        // clipboard failure after the toast has already shown.
        try {
            Context context = quotesAdapter.activity;
            Toast.makeText(context, context.getResources().getString(R.string.txtcopied), Toast.LENGTH_SHORT).show();
            Context context2 = quotesAdapter.activity;
            String text = item.getText().toString();
            quotesAdapter.getClass();
            try {
                ((ClipboardManager) context2.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", text));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
