package app.ui;

import android.view.View;

import app.runner.TaskRunnable;

public final class BackButtonListener implements View.OnClickListener {

    public final TaskRunnable owner;

    public BackButtonListener(TaskRunnable taskRunnable) {
        this.owner = taskRunnable;
    }

    /**
     * Assumes owner.target is an ActivityTask; any other target throws ClassCastException on click.
     */
    @Override
    public void onClick(View view) {
        ((ActivityTask) this.owner.target).mainActivity.onBackPressed();
    }
}
