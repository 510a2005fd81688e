/*
 * RecyclerView adapter with two modes, chosen by which constructor runs. Mode 0 is built with a
 * listener and lists eight AdjustItem sliders. buildFilterString turns their current values into
 * one filter config string. Mode 1 lists asset names and loads their thumbnails with Glide.
 * selectedIndex is shared with the view holders: their taps write it and call
 * notifyDataSetChanged, and binding highlights the matching row.
 */
package app.editor.text;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import compat.ColorResolver;

import java.text.MessageFormat;
import java.util.ArrayList;

import app.util.StringUtils;

public final class EffectAdapter extends RecyclerView.Adapter {

    // 0 shows the adjust tools, 1 shows filter or overlay thumbnails
    public final int mode;

    /**
     * In mode 0 this holds AdjustItem objects. In mode 1 it starts empty, and binding casts each
     * entry to a String asset name, so callers must fill it with those.
     */
    public ArrayList items;

    /**
     * In mode 0 this is the constructor's record. EffectViewHolder casts it to
     * PositionSelectedListener on each tap, so in mode 1 the caller must set it to one.
     */
    public Object listener;

    public final Context context;

    /**
     * Placeholders {0} to {7} are filled in list order from the eight adjust values, so the order
     * of items in the constructor must match this string.
     */
    public String format = "@adjust brightness {0} @adjust contrast {1} @adjust saturation {2} @vignette {3} 0.7 @adjust sharpen {4} 1 @adjust whitebalance {5} 1 @adjust hue {6} 1 @adjust exposure {7} 1";

    public int selectedIndex = 0;

    public EffectAdapter(Context context) {
        mode = 1;
        items = new ArrayList();

        this.context = context;
    }

    public EffectAdapter(Context context, Object record) {
        mode = 0;
        items = new ArrayList();
        this.context = context;
        try {
            listener = record;
            ArrayList arrayList = new ArrayList();
            items = arrayList;
            // Arguments are title, icon, min, start value and max. For example, brightness starts
            // at 0.0 in the range -1 to 1, and contrast starts at 1.0 in 0.5 to 1.5. Vignette
            // starts at its own maximum of 0.6.
            arrayList.add(new AdjustItem(R.string.bright, context.getResources().getDrawable(R.drawable.brightness_image), -1.0f, 0.0f, 1.0f));
            items.add(new AdjustItem(R.string.contrast, context.getResources().getDrawable(R.drawable.contrast_image), 0.5f, 1.0f, 1.5f));
            items.add(new AdjustItem(R.string.saturation, context.getResources().getDrawable(R.drawable.saturatioin_image), 0.0f, 1.0f, 2.0f));
            items.add(new AdjustItem(R.string.vignette, context.getResources().getDrawable(R.drawable.vignette_image), 0.0f, 0.6f, 0.6f));
            items.add(new AdjustItem(R.string.sharpen, context.getResources().getDrawable(R.drawable.details_image), 0.0f, 0.0f, 10.0f));
            items.add(new AdjustItem(R.string.wb, context.getResources().getDrawable(R.drawable.whitebal_image), -1.0f, 0.0f, 1.0f));
            items.add(new AdjustItem(R.string.hue, context.getResources().getDrawable(R.drawable.invert_colors),-2.0f, 0.0f, 2.0f));
            items.add(new AdjustItem(R.string.exposure, context.getResources().getDrawable(R.drawable.exposure_image), -2.0f, 0.0f, 2.0f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String buildFilterString() {
        return MessageFormat.format(format, new Object[]{"" + ((AdjustItem) items.get(0)).value, "" + ((AdjustItem) items.get(1)).value, "" + ((AdjustItem) items.get(2)).value, "" + ((AdjustItem) items.get(3)).value, "" + ((AdjustItem) items.get(4)).value, "" + ((AdjustItem) items.get(5)).value, "" + ((AdjustItem) items.get(6)).value, "" + ((AdjustItem) items.get(7)).value});
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (mode) {
            case 0: {
                AdjustViewHolder adjustViewHolder = (AdjustViewHolder) viewHolder;
                try {
                    TextView textView = adjustViewHolder.name;
                    ImageView imageView = adjustViewHolder.icon;
                    try {
                        textView.setText(((AdjustItem) items.get(i)).title);
                        imageView.setImageDrawable(((AdjustItem) items.get(i)).icon);
                        // The selected row gets blue text and a blue icon tint; every other row
                        // uses the normal text color for both.
                        int selected = selectedIndex;
                        Context context = this.context;
                        TextView textView2 = adjustViewHolder.name;

                        int color;

                        try {
                            if (selected == i) {
                                textView2.setTextColor(ColorResolver.getColor(context, R.color.blue));
                                color = ColorResolver.getColor(context, R.color.blue);
                            } else {
                                textView2.setTextColor(ColorResolver.getColor(context, R.color.textcolor));
                                color = ColorResolver.getColor(context, R.color.textcolor);
                            }
                            imageView.setColorFilter(color);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            }
            default: {
                EffectViewHolder effectViewHolder = (EffectViewHolder) viewHolder;
                try {
                    // The activity's "openFrom" extra picks the asset folder: openFilter loads
                    // filter/icon/<name>.jpg and openOverlay loads overlays/ics/<name>.jpg. Any
                    // other value loads nothing. If the extra is missing, equalsIgnoreCase on null
                    // throws and is caught, so the row shows no image.
                    format = ((Activity) context).getIntent().getStringExtra("openFrom");
                    // The border marks the selection: only the row at selectedIndex gets the
                    // selected color, and the rest get a transparent border.
                    if (selectedIndex == i) {
                        effectViewHolder.frame.setBorderColor(context.getResources().getColor(R.color.seletedcolor));
                    } else {
                        effectViewHolder.frame.setBorderColor(context.getResources().getColor(R.color.transparent));
                    }
                    if (format.equalsIgnoreCase("openFilter")) {
                        com.bumptech.glide.Glide.with(context).load("file:///android_asset/filter/icon/" + ((String) items.get(i)) + ".jpg").centerCrop().into(effectViewHolder.icon);
                    } else if (format.equalsIgnoreCase("openOverlay")) {
                        com.bumptech.glide.Glide.with(context).load("file:///android_asset/overlays/ics/" + ((String) items.get(i)) + ".jpg").centerCrop().into(effectViewHolder.icon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The holder type follows mode, matching the casts in onBindViewHolder.
        switch (mode) {
            case 0:
                return new AdjustViewHolder(this, StringUtils.inflate(viewGroup, R.layout.item_adjust, viewGroup, false));
            default:
                return new EffectViewHolder(this, StringUtils.inflate(viewGroup, R.layout.item_view, viewGroup, false));
        }
    }
}
