/*
 * Backs a RecyclerView list of font names with one row per entry in fontNames. Each row's label is
 * drawn in a typeface loaded from the app assets according to its position, and the row at
 * selectedPosition gets a highlight background. onCreateViewHolder inflates a row, stores its
 * parts in the shared binding field, and then builds a FontViewHolder that reads its label from
 * that field, so the two steps must run in that order. Each bound row gets an ItemClickListener
 * that carries this adapter and the row position.
 */
package app.fontpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.editor.ItemClickListener;
import app.holder.TypedHolder;
import viewutil.ViewFinder;

public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;

    public final int itemType;

    /**
     * Overwritten on each bind and never reset. A position outside 0 to 13 matches no case below
     * and keeps the typeface of whichever row was bound before it.
     */
    public Typeface currentTypeface;
    /**
     * Holds the parts of the row created most recently. FontViewHolder reads its label from here,
     * so the field is only meaningful right after onCreateViewHolder assigns it.
     */
    public TypedHolder binding;
    public final String[] fontNames;

    /**
     * Index of the highlighted row. It starts at 0 and nothing in this class changes it after
     * construction.
     */
    public int selectedPosition = 0;

    /**
     * fontNames is kept by reference. Its length sets getItemCount, and its entries pair with the
     * asset fonts by index.
     */
    public FontAdapter(Context context, String[] fontNames) {
        this.fontNames = fontNames;
        itemType = 1;
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectedPosition = 0;
    }

    @Override
    public final int getItemCount() {
        return fontNames.length;
    }

    /**
     * Binding runs in three independent try blocks: loading the typeface, styling and labelling
     * the row, and attaching the click listener. A failure in styling or labelling is printed, and
     * the listener is still attached.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FontViewHolder viewHolder = (FontViewHolder) holder;

        try {
            // Positions 0 to 13 map to fixed asset paths whose file names do not follow the
            // position, so position 4 loads fonts/f1.ttf. The label text comes from
            // fontNames[position], so each name lines up with its font only if the array follows
            // this same order.
            switch (position) {
                case 0:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f9.ttf");
                    break;
                case 1:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f3.ttf");
                    break;
                case 2:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f8.ttf");
                    break;
                case 3:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f7.ttf");
                    break;
                case 4:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f1.ttf");
                    break;
                case 5:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f4.ttf");
                    break;
                case 6:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f5.ttf");
                    break;
                case 7:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f6.ttf");
                    break;
                case 8:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f12.ttf");
                    break;
                case 9:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f44.ttf");
                    break;
                case 10:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f46.ttf");
                    break;
                case 11:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/f48.ttf");
                    break;
                case 12:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/nc5.ttf");
                    break;
                case 13:
                    this.currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/fn0.ttf");
                    break;
            }
        } catch (Exception e) {
            // a font that fails to load ends the bind without a click listener
            return;
        }
        try {
            viewHolder.label.setTypeface(this.currentTypeface);
            // Only the row at selectedPosition gets the custombg_text background. Passing 0 clears
            // it, so a recycled view that showed the highlight for an earlier row does not keep
            // it.
            if (this.selectedPosition == position) {
                viewHolder.label.setBackgroundResource(R.drawable.custombg_text);
            } else {
                viewHolder.label.setBackgroundResource(0);
            }
            viewHolder.label.setText(this.fontNames[position]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The listener gets this adapter and the bound position, which ties a click back to
            // this row.
            viewHolder.label.setOnClickListener(new ItemClickListener(this, position, 6));
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.recycle_layout_text, parent, false);
        int id = R.id.effect_text;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
        // A row layout without the effect_text view fails at once with a NullPointerException that
        // names the missing resource ID.
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The TypedHolder keeps the root layout as first and the TextView as second.
            // FontViewHolder reads second through binding, so binding has to be assigned before
            // that constructor runs.
            binding = new TypedHolder(9, (LinearLayout) view, textView, false);
            return new FontViewHolder(this, (LinearLayout) binding.first);
        }
    }
}
