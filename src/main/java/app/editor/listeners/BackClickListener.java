/*
 * Sends a click to the editor activity's onBackPressed(). It reaches the activity by casting the
 * task's target to MultiTask and that object's target to the editor.
 */
package app.editor.listeners;

import android.view.View;

import app.music.MultiTask;
import app.tasks.TaskRunnable;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

public final class BackClickListener implements View.OnClickListener {
    public final TaskRunnable task;

    public BackClickListener(TaskRunnable task) {
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        ((Statusmaker_editpage)((MultiTask)this.task.target).target).onBackPressed();
    }
}
