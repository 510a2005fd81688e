/*
 * Handles a tap on a tool card. It records the tapped row as the adapter's selection, reads that
 * ToolItem's action code and stores it as the activity's state. FeatureTypeMapper turns the code
 * into a feature number, which picks the panel to open or the PhotoEditorTask to run. After every
 * branch, the handled sticker is cleared and the tool list is redrawn.
 */
package app.editor.text;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;

import org.wysaid.view.ImageGLSurfaceView;

import mapping.FeatureTypeMapper;

public final class ToolCardClickListener implements View.OnClickListener {

    public final ToolViewHolder holder;

    public ToolCardClickListener(ToolViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ToolViewHolder holder = this.holder;
        // Layout position matches the row the user sees even while adapter updates are pending.
        // selectedIndex is then read back to find the ToolItem.
        holder.adapter.selectedIndex = holder.getLayoutPosition();
        ToolAdapter adp = holder.adapter;
        ToolHost host = adp.host;
        int action = ((ToolItem) adp.items.get(adp.selectedIndex)).action;
        PhotoEditorActivity act = (PhotoEditorActivity) host;
        // Stored before the switch, so state changes even for types the switch ignores.
        act.state = action;
        switch (FeatureTypeMapper.map(action)) {
            // Feature 1 opens text editing. It hides the final-layout bar, shows the confirm
            // control, unlocks the editor view, swaps the tools list for the save-text bar and
            // resets zoom.
            case 1: {
                act.cl_finallay.setVisibility(View.GONE);
                act.confirmadjust.setVisibility(View.VISIBLE);
                act.photoEditorView.setLocked(false);
                act.showTextEditor();
                act.slideDown(act.recycler_view_tools);
                act.slideUp(act.relativeLayoutSaveText);
                act.relativeLayoutText.setVisibility(View.VISIBLE);
                act.resetZoomConstraints();
                break;
            }

            // Features 2 and 10 both start PhotoEditorTask with code 0. Feature 3 uses code 4, and
            // feature 4 uses code 3.
            case 2: {
                new PhotoEditorTask(act, 0).execute(new String[0]);
                break;
            }

            case 3: {
                new PhotoEditorTask(act, 4).execute(new String[0]);
                break;
            }

            case 4: {
                new PhotoEditorTask(act, 3).execute(new String[0]);
                break;
            }

            case 5: {
                // Feature 5 shows the sticker panel and its save bar in place of the tools list.
                // The whole branch is guarded, so a failure partway leaves the earlier visibility
                // changes applied.
                try {
                    act.constraintLayoutSticker.setVisibility(View.VISIBLE);
                    act.sticketLinearWrapper.setVisibility(View.VISIBLE);
                    act.cl_finallay.setVisibility(View.GONE);
                    act.confirmadjust.setVisibility(View.GONE);
                    act.scheduleDelayedRefresh();
                    act.photoEditorView.setLocked(false);
                    act.slideDown(act.recycler_view_tools);
                    act.slideUp(act.constraintLayoutSticker);
                    act.resetZoomConstraints();
                    act.relativeLayoutSaveSticker.setVisibility(View.VISIBLE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            }

            case 6: {
                try {
                    act.cl_finallay.setVisibility(View.GONE);
                    act.confirmadjust.setVisibility(View.VISIBLE);
                    act.scheduleDelayedRefresh();
                    act.iv_compare_adjust.setVisibility(View.VISIBLE);
                    // A new EffectAdapter is built each time this feature opens, so every adjust
                    // value restarts at its default. The GL view gets the matching default filter
                    // string right away.
                    act.adjustAdapter = new EffectAdapter(act.getApplicationContext(), act);
                    act.rv_adjust.setAdapter(act.adjustAdapter);
                    act.seekbarAdjust_hign.setCurrentDegrees(0);
                    ((ImageGLSurfaceView) act.filterController.second).setFilterWithConfig(act.adjustAdapter.buildFilterString());
                    act.slideUp(act.constraintLayoutAdjust);
                    act.slideDown(act.recycler_view_tools);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            }

            case 10: {
                new PhotoEditorTask(act, 0).execute(new String[0]);
                break;
            }

            default:
                break;
        }
        // Runs for every feature, including unmapped ones and those that throw inside their
        // guarded branch.
        act.photoEditorView.setHandlingSticker(null);
        adp.notifyDataSetChanged();
    }
    
}
