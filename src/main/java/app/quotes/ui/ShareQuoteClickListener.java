package app.quotes.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.gallery2.MultiViewAdapter;

/**
 * Share button of a quote row: sends the text the row shows through the app chooser.
 */
public final class ShareQuoteClickListener implements View.OnClickListener {
    public final MultiViewAdapter owner;
    public final QuoteViewHolder holder;

    public ShareQuoteClickListener(MultiViewAdapter owner, QuoteViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Context context = (Context) this.owner.context;
        // Read at click time, so a recycled holder shares the row it currently shows.
        String text = this.holder.text.getText().toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share with:"));
    }
}
