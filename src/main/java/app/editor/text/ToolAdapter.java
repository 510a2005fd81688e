/*
 * Adapter that lists editor tools from items. Each entry is a ToolItem whose string resource name
 * and drawable icon are bound into item_tools. Taps reach ToolCardClickListener through each
 * ToolViewHolder, which writes selectedIndex and reads host.
 */
package app.editor.text;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.ArrayList;

import app.util.StringUtils;

public final class ToolAdapter extends RecyclerView.Adapter {

    public ArrayList items;

    /**
     * ToolCardClickListener casts this to PhotoEditorActivity, so it must be that activity.
     */
    public ToolHost host;

    public int selectedIndex;


    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ToolViewHolder holder = (ToolViewHolder) viewHolder;
        try {
            ToolItem info = (ToolItem) items.get(position);
            holder.name.setText(info.name);
            holder.icon.setImageResource(info.icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolViewHolder(this, StringUtils.inflate(parent, R.layout.item_tools, parent, false));
    }

}
