/*
 * One registered launcher serves many launches. launch stores the callback in a single slot, and
 * the result lambda passes the result to deliver, which empties the slot before calling that
 * callback.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts an activity for its result and hands the result to the callback given with that launch.
 * It is registered while the activity is created, as the result API requires.
 */
public final class ActivityLauncher<I, O> {
    private final ActivityResultLauncher<I> launcher;
    /**
     * Only one callback is held, so launching again before a result arrives replaces the earlier
     * callback.
     */
    private ActivityResultCallback<O> pending;

    private ActivityLauncher(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    @SuppressWarnings("unchecked")
    public static <I, O> ActivityLauncher<I, O> register(ComponentActivity activity) {
        // The lambda is built before the instance exists, so it reads the instance through this
        // one-slot array, which is filled just after registration.
        ActivityLauncher<?, ?>[] holder = new ActivityLauncher[1];
        ActivityResultLauncher<Intent> launcher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> ((ActivityLauncher<Intent, ActivityResult>) holder[0]).deliver(result));
        holder[0] = new ActivityLauncher<>(launcher);
        return (ActivityLauncher<I, O>) holder[0];
    }

    /**
     * Clearing the slot first lets the callback launch again without its new callback being
     * erased. A result that arrives with no callback is dropped.
     */
    private void deliver(O result) {
        ActivityResultCallback<O> callback = pending;
        pending = null;
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }

    public void launch(I input, ActivityResultCallback<O> callback) {
        pending = callback;
        launcher.launch(input);
    }
}
