/*
 * Handles the share and copy buttons of a quote pager page, with type choosing the action. Both
 * actions read the raw text at position from Birthday_Quotes.messageTexts, so, unlike
 * QuotesAdapter rows, any U+FFFD characters are kept. The owner adapter only supplies the Context
 * used to start the chooser, show the toast and reach the clipboard.
 */
package app.quotes.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.Birthday_Quotes;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class ShareOrCopyClickListener implements View.OnClickListener {
    public final QuotePagerAdapter owner;
    public final int position;
    /**
     * 0 shares the quote; every other value copies it.
     */
    public final int type;

    public ShareOrCopyClickListener(QuotePagerAdapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                QuotePagerAdapter pagerAdapter = this.owner;
                int position2 = this.position;
                pagerAdapter.getClass();
                Object text = Birthday_Quotes.messageTexts.get(position2);
                String curr_text = (String) text;
                // Sends the text through a plain-text ACTION_SEND wrapped in a chooser titled
                // "Share with:", so the user picks the receiving app each time.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", curr_text);
                pagerAdapter.context.startActivity(Intent.createChooser(intent, "Share with:"));
                return;
            default:
                QuotePagerAdapter pagerAdapter2 = this.owner;
                int position3 = this.position;
                Context context = pagerAdapter2.context;
                // The toast is shown before the copy, as in the list listeners.
                Toast toast = Toast.makeText(context, context.getResources().getString(R.string.txtcopied), Toast.LENGTH_SHORT);
                toast.show();
                Object text2 = Birthday_Quotes.messageTexts.get(position3);
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", (String) text2));
                return;
        }
    }
}
