package app.dispatch3;

import tags.Tag;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageCardView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;
import com.google.android.gms.internal.ads.zr;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import common.EditorCallback;
import common.Logger2;
import common.StringUtils;

import app.dispatch4.SongListAdapter;

import fonts.FontAdapter;
import fonts.FontListener;

import remote.EditPageHost;
import remote.RemoteClient;

import app.ui.ActivityTask;

import views.VideoAdOwnerB;

import speed.SpeedPanel;

import app.animation.GifSetupTask;
import app.ui2.DismissListener;
import app.ui2.WorkSpec;
import app.tasks.TaskRunnable;
import app.music.MultiTask;
import app.holder.TypedHolder;
import app.dispatch2.LikeCallback;
import app.editor.bridge.TaggedDelegate;
import app.editor.events.EditorEvent;
import app.editor.events.EditorEventListener;
import app.editor.styles.TextStyleEvent;
import app.editor.text.ColorItem;
import app.editor.text.ColorSelectedListener;
import app.editor.text.TextEditFragment;
import app.work.constraints.ClassNameMapper;
import app.work.constraints.WorkConstraintsTracking;
import app.work.constraints.controllers.ConstraintController;
import app.work.constraints.controllers.NetworkConstraintController;
import app.work.constraints.controllers.NetworkTypeConstraintController;
import app.work.constraints.controllers.TrackerConstraintController;
import app.work.constraints.trackers.ReceiverStateTracker;
import app.work.constraints.trackers.StateTracker;

import pipeline.DeliveryTask;
import pipeline.KeyBackListener;
import pipeline.PipelineExecutor;
import pipeline.PipelineMapper;
import pipeline.PipelineNode;
import pipeline.PipelineStage;
import pipeline.PipelineState;

import listeners.ResultListener;

import tasks.Completer;
import tasks.TaskContinuation;
import tasks.TaskResult;

import result.ActivityResult;
import result.ImagePickCallback;

import language.LanguageCardHolder;
import language.LanguageSelectListener;

import stickers.StickerItem;
import stickers.StickerListener;
import stickers.TextSticker;

import convert.Converter;

import calls.RemoteCallback;

import events.EventObserver;

import profile.InstallDiagnostics;

import subscriptions.Subscription;

import streams.StreamHandle;

import errors.Record;

import collections.ArrayUtils;
import collections.CollectionUtils;

import handlers.AsyncHandlers;

import threads.WorkerThreadFactory;

import services.ServiceClient;
import services.ServiceProxy;

import binder.BaseProxy;

import parcels.ParcelCompat;

/**
 * Each instance serves exactly one listener role, chosen by kind, and target holds the object that
 * role works on. Every callback casts target to the type its role expects, so calling a callback
 * on an instance built for another kind fails with ClassCastException. The sticker callbacks treat
 * 7 and 13 specially and send every other kind to the status-maker branch.
 */
public final class ActionDispatcher implements SongListAdapter, FontListener, ImagePickCallback, LanguageSelectListener, StickerListener, Converter, SpeedPanel, RemoteCallback, EventObserver, KeyBackListener, InstallDiagnostics, EditorEventListener, ColorSelectedListener, ResultListener, TaskContinuation {
    public final int kind;
    /**
     * Callbacks read target each time they run, so reassigning it redirects later events.
     */
    public Object target;

    /**
     * Only kind 3 builds a target here. Every other kind leaves target null until it is assigned.
     */
    public ActionDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3: {
                // Asynchronous handler on the main looper; before API 28 the
                // Handler(Looper, Callback, boolean) constructor is only reachable by reflection.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    try {
                        // The third argument true makes the handler asynchronous, so its messages
                        // are not held back by synchronous barriers on the main looper.
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the hidden constructor cannot be reached, a plain handler is used
                        // instead. Messages posted through it are synchronous and can wait behind
                        // barriers.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // The constructor itself threw. Unwrapping lets callers see the original
                        // exception rather than InvocationTargetException. Unchecked exceptions
                        // and errors are rethrown unchanged, and checked causes are wrapped.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            }
            default:
                return;
        }
    }

    public ActionDispatcher(WorkerThreadFactory factory) {
        this.kind = 1;
        // Core size 0 with a SynchronousQueue means no task is ever queued. Each task goes to an
        // idle thread, or a new thread is started, and threads idle for 60 seconds end. The thread
        // count is limited only by Integer.MAX_VALUE.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    public ActionDispatcher(zr trackers) {
        this.kind = 12;
        StateTracker sharedTracker;
        // Java evaluates array initializer elements left to right. That is why sharedTracker is
        // assigned inside the fourth element, before the fifth to seventh elements read it. If the
        // assignment moves below its first use, the code no longer compiles. One tracker instance
        // feeds the last four controllers, so they all see the same state. List order sets the
        // order of controller names in the checkConstraints log line.
        List entries = ArrayUtils.listOf(new ConstraintController[]{new TrackerConstraintController((StateTracker) trackers.b, 0), new TrackerConstraintController((ReceiverStateTracker) trackers.c), new TrackerConstraintController((StateTracker) trackers.e, 4), new TrackerConstraintController(sharedTracker = (StateTracker) trackers.d, 2), new TrackerConstraintController(sharedTracker, 3), new NetworkConstraintController(sharedTracker), new NetworkTypeConstraintController(sharedTracker)});
        this.target = entries;
    }

    /**
     * The caller must pair kind with a target of the type the registered callbacks cast to.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionDispatcher(WorkDatabase workDatabase) {
        this.kind = 20;
        this.target = workDatabase;
    }

    /**
     * Picking a solid colour removes any gradient. Paint draws with its shader in preference to
     * its colour, so the shader must be cleared on both the preview and the stored style to keep
     * them in step.
     */
    @Override
    public void onColorSelected(ColorItem colorItem) {
        TextEditFragment textEditFragment = (TextEditFragment) this.target;
        textEditFragment.previewText.setTextColor(colorItem.color);
        textEditFragment.textStyle.textColor = colorItem.color;
        textEditFragment.previewText.getPaint().setShader(null);
        textEditFragment.textStyle.textShader = null;
    }

    /**
     * Only TextStyleEvent is handled, and other events are ignored. The photo view stops handling
     * its sticker before the text editor opens with the event's style.
     */
    public void onEditorEvent(EditorEvent event) {
        if (event instanceof TextStyleEvent) {
            event.enabled = false;
            PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.target;
            photoEditorActivity.photoEditorView.setHandlingSticker(null);
            TextStyleEvent textStyleEvent = (TextStyleEvent) event;
            TextEditFragment newTextEditFragment = new TextEditFragment();
            newTextEditFragment.textStyle = textStyleEvent.style;
            newTextEditFragment.show(photoEditorActivity.getSupportFragmentManager(), "TextFragment");
            photoEditorActivity.textFragment = newTextEditFragment;
            // show() only schedules the fragment transaction. Assigning the listener right after
            // it still happens before the fragment is created.
            newTextEditFragment.textListener = new TaggedDelegate(this, 19);
        }
    }

    /**
     * Errors, subscriptions and success values are ignored for every kind.
     */
    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(StreamHandle handle) {
    }

    @Override
    public void onSuccess(Object value) {
    }

    /**
     * Shows the loading dialog. onComplete is the only place here that dismisses it.
     */
    @Override
    public void onStart(Subscription subscription) {
        ArrangePhotosActivity arrangePhotosActivity = (ArrangePhotosActivity) this.target;
        arrangePhotosActivity.progressDialog.show();
        arrangePhotosActivity.progressDialog.setLabel(arrangePhotosActivity.getResources().getString(R.string.loading));
    }

    @Override
    public void onComplete() {
        ((ArrangePhotosActivity) this.target).progressDialog.dismiss();
    }

    @Override
    public Object then(TaskResult task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception f = task.getException();
            if (f instanceof Record) {
                int i = ((Record) f).status.code;
                // Only failures whose exception is a Record are remapped. Status codes 43001,
                // 43002, 43003 and 17 are retried through the fallback's requestInfo, and its task
                // replaces this one. Successes, cancellations, non-Record failures and any other
                // code pass through unchanged.
                if (i == 43001 || i == 43002 || i == 43003 || i == 17) {
                    task = ((TypedHolder) ((LikeCallback) this.target).fallback).requestInfo();
                } else if (i == 43000) {
                    // Codes 43000 and 15 become failed tasks with readable messages, so the caller
                    // never sees the raw Record for them.
                    task = EditorCallback.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                } else if (i == 15) {
                    task = EditorCallback.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return task;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // Kind 4 requires target to be a FontAdapter, otherwise toString throws
                // ClassCastException.
                return super.toString() + "{fragment=" + (FontAdapter) this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public Object apply(PipelineNode node, Object value, Object mapper) {
        // value must be a Tag. The node is resolved against the target node before mapping.
        Tag tag = (Tag) value;
        return ((PipelineMapper) mapper).map(((PipelineNode) this.target).resolve(node), tag);
    }

    @Override
    public void onStateChanged(StreamHandle handle, PipelineStage stage, PipelineState previousState, PipelineState newState) {
        // Delivery runs on the target executor, not the calling thread. Only the new state is
        // carried, and the stage and previous state are dropped.
        DeliveryTask deliveryTask = new DeliveryTask(this, handle, newState);
        ((PipelineExecutor) this.target).execute(deliveryTask);
    }

    @Override
    public void editStickers(int i) {
        Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) this.target;
        // Only code 0 acts, and any other value is ignored. Processing is cleared and resources
        // released before the sharing screen starts. The extra keys must match what Sharing_act
        // reads.
        if (i == 0) {
            try {
                statusmaker_editpage.processing = false;
                if (statusmaker_editpage.needsRelease) {
                    statusmaker_editpage.releaseResources();
                }
                Intent intent = new Intent(statusmaker_editpage, Sharing_act.class);
                intent.putExtra("videoUrl", statusmaker_editpage.videoUrl);
                intent.putExtra("navigation", "fromstatusmaker");
                statusmaker_editpage.startActivity(intent);
                statusmaker_editpage.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        // The response code is read from data even when the activity returned no intent. Extras
        // are forwarded only when data is present.
        Intent data = activityResult.b;
        int responseCode = p_2.b(data, "ProxyBillingActivityV2").b;
        ResultReceiver resultReceiver = proxyBillingActivityV2.c;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int i = activityResult.a;
        // Result code -1 is Activity.RESULT_OK, and billing response code 0 means OK. Any other
        // pair is logged. The activity finishes in every case, and the receiver gets the code only
        // if it is non-null.
        if (i != -1 || responseCode != 0) {
            p_2.e("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + i + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public boolean performDismiss(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = behavior.canSwipeDismissView(view);
        int rtl = 0;
        if (canDismiss) {
            WeakHashMap viewMap = VideoAdOwnerB.viewMap;
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            // Layout direction 1 is right-to-left. Example with width 300 in a left-to-right
            // layout: direction 0 offsets by +300, moving the view right, and direction 1 offsets
            // by -300, moving it left. In a right-to-left layout both cases are mirrored.
            int direction = behavior.swipeDirection;
            // Slide the view out on the side matching the swipe direction and layout direction.
            view.offsetLeftAndRight(direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
            // Alpha 0 hides the view at once. The listener is then told, and true tells the caller
            // the view was dismissed.
            view.setAlpha(0.0f);
            DismissListener listener = behavior.listener;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Writes the request in the usual nullable-parcelable layout: the interface token, then an int
     * that is 0 for null or 1 for present, then the host's own fields. The receiving side must
     * read the data in that same order.
     */
    @Override
    public void accept(Object client, Object completer) {
        try {
            RemoteClient remoteClient = (ServiceClient) client;
            Completer taskCompleter = (Completer) completer;
            BaseProxy proxy = (ServiceProxy) remoteClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int parcelMarker = ParcelCompat.marker;
            EditPageHost editPageHost = (EditPageHost) this.target;
            if (editPageHost == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                editPageHost.writeToParcel(parcel, 0);
            }
            try {
                // one-way transaction, no reply parcel
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            // The completer resolves only after transact returns. Because the call is one-way,
            // this does not wait for the remote side to finish the work.
            taskCompleter.setResult(null);
        } catch (Throwable th) {
            // Any throwable is rethrown as-is, including checked ones such as RemoteException,
            // with no wrapping.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void resetStickerViews() {
        // Visibility values are View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        // Nothing happens unless the relevant sticker view exists. The Gifs_editpage and
        // Statusmaker_editpage panels touched here are static, so they are shared by every
        // instance of those pages.
        switch (this.kind) {
            case 7:
                if (MainActivity.backgroundStickerView != null) {
                    // Only one side panel is hidden per call: the right one if it is visible,
                    // otherwise the left one.
                    if (((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity.rightPanel.getVisibility() == 0) {
                        ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity.rightPanel.setVisibility(4);
                    } else if (((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity.leftPanel.getVisibility() == 0) {
                        ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity.leftPanel.setVisibility(4);
                    }
                    // Only when the edit panel was open does the page return to its main menu and
                    // title. Otherwise the call stops after hiding a side panel.
                    if (((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity.bottomPanel.getVisibility() == 0) {
                        ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity.bottomPanel.setVisibility(4);
                        ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity.hideButton.setVisibility(8);
                        MainActivity.mainPanel.setVisibility(0);
                        MainActivity.bottomBar.setVisibility(0);
                        StringUtils.setMainTitle(((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity, R.string.bday_bgr, ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity.titleLabel);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                if (Gifs_editpage.imageStickerView != null) {
                    if (Gifs_editpage.rightPanel.getVisibility() == 0) {
                        Gifs_editpage.rightPanel.setVisibility(4);
                    } else if (Gifs_editpage.leftPanel.getVisibility() == 0) {
                        Gifs_editpage.leftPanel.setVisibility(4);
                    }
                    if (Gifs_editpage.textPanelLayout.getVisibility() == 0) {
                        Gifs_editpage.textPanelLayout.setVisibility(4);
                        Gifs_editpage.textOptions.setVisibility(8);
                        // The bottom menu slides up before it is made visible, so the animation
                        // plays as it appears.
                        Gifs_editpage.bottomMenu.startAnimation(AnimationUtils.loadAnimation(((GifSetupTask) ((TaskRunnable) this.target).target).activity, R.anim.slide_up));
                        Gifs_editpage.bottomMenu.setVisibility(0);
                        Gifs_editpage.bottomBar.setVisibility(0);
                        StringUtils.setGifTitle(((GifSetupTask) ((TaskRunnable) this.target).target).activity, R.string.bdgi, Gifs_editpage.titleLabel);
                        return;
                    }
                    return;
                }
                return;
            // Every kind other than 7 and 13 lands here and expects a status-maker page behind
            // target.
            default:
                if (Statusmaker_editpage.backgroundStickerView != null) {
                    if (((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).rightPanel.getVisibility() == 0) {
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).rightPanel.setVisibility(4);
                    } else if (((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).leftPanel.getVisibility() == 0) {
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).leftPanel.setVisibility(4);
                    }
                    if (((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).textPanelLayout.getVisibility() == 0) {
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).textPanelLayout.setVisibility(4);
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).textOptions.setVisibility(8);
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).bottomMenu.startAnimation(AnimationUtils.loadAnimation(((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target), R.anim.slide_up));
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).bottomMenu.setVisibility(0);
                        ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).bottomBar.setVisibility(0);
                        StringUtils.setStatusTitle(((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target), R.string.bst, ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).titleLabel);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onStickerChanged(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                MainActivity.activeStickerIndex = 0;
                MainActivity.pendingIndex = 0;
                MainActivity mainActivity = ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    mainActivity.editController = (TextSticker) stickerItem;
                }
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.selectedSticker = null;
                }
                StickerView stickerView2 = MainActivity.eraseStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.eraseStickerView.selectedSticker = null;
                }
                // This checks for INVISIBLE specifically, so a GONE bottom panel does not reopen
                // the text layout. Style and text panels are collapsed only while reopening.
                if (mainActivity.bottomPanel.getVisibility() == 4) {
                    mainActivity.bottomPanel.setVisibility(0);
                    mainActivity.hideButton.setVisibility(0);
                    mainActivity.rightPanel.setVisibility(0);
                    mainActivity.leftPanel.setVisibility(0);
                    MainActivity.mainPanel.setVisibility(8);
                    MainActivity.bottomBar.setVisibility(8);
                    StringUtils.setMainTitle(mainActivity, R.string.add_text, mainActivity.titleLabel);
                    if (mainActivity.stylePanel.getVisibility() == 0) {
                        mainActivity.stylePanel.setVisibility(8);
                        mainActivity.styleIcon.setVisibility(8);
                    }
                    if (mainActivity.textPanelLayout.getVisibility() == 0) {
                        mainActivity.textPanelLayout.setVisibility(4);
                        mainActivity.effectsContainer.setVisibility(4);
                        MainActivity.effectsRecycler.setVisibility(8);
                        mainActivity.textIcon.setVisibility(8);
                        mainActivity.effectsOverlay.setVisibility(8);
                    }
                }
                return;
            }
            case 13: {
                View view = Gifs_editpage.gifStickerView;
                if (view != null) {
                    view.invalidate();
                    StickerItem currentSticker = Gifs_editpage.gifStickerView.getCurrentSticker();
                    if (currentSticker != null) {
                        // The current sticker's drawable must be a BitmapDrawable, otherwise this
                        // cast throws. The bitmap is cached on a static field shared by all gif
                        // pages.
                        Gifs_editpage.currentStickerBitmap = ((BitmapDrawable) currentSticker.getDrawable()).getBitmap();
                    }
                }
                Gifs_editpage gifs_editpage = ((GifSetupTask) ((TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    gifs_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView3 = Gifs_editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    Gifs_editpage.textStickerView.selectedSticker = null;
                }
                StickerView stickerView4 = Gifs_editpage.imageStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Gifs_editpage.imageStickerView.selectedSticker = null;
                }
                if (Gifs_editpage.rightPanel.getVisibility() == 0) {
                    Gifs_editpage.rightPanel.setVisibility(4);
                } else if (Gifs_editpage.leftPanel.getVisibility() == 0) {
                    Gifs_editpage.leftPanel.setVisibility(4);
                }
                if (Gifs_editpage.textPanelLayout.getVisibility() == 0) {
                    Gifs_editpage.textPanelLayout.setVisibility(4);
                    Gifs_editpage.textOptions.setVisibility(8);
                }
                // The bottom menu comes back only when the effects panel is GONE and the font
                // panel is INVISIBLE. Any other pairing leaves the menus as they are.
                if (Gifs_editpage.effectsPanel.getVisibility() == 8 && gifs_editpage.fontPanel.getVisibility() == 4) {
                    Gifs_editpage.bottomMenu.setVisibility(0);
                    Gifs_editpage.bottomBar.setVisibility(0);
                    StringUtils.setGifTitle(gifs_editpage, R.string.bdgi, Gifs_editpage.titleLabel);
                    gifs_editpage.fontPanel.setVisibility(4);
                    gifs_editpage.colorPanel.setVisibility(4);
                    gifs_editpage.shadowPanel.setVisibility(4);
                    gifs_editpage.textIcon.setVisibility(8);
                    Gifs_editpage.effectsRecycler.setVisibility(8);
                    gifs_editpage.effectsOverlay.setVisibility(8);
                }
                return;
            }
            default: {
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target;
                if (stickerItem instanceof TextSticker) {
                    statusmaker_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView5 = Statusmaker_editpage.textStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Statusmaker_editpage.textStickerView.selectedSticker = null;
                }
                StickerView stickerView6 = Statusmaker_editpage.imageStickerView;
                if (stickerView6 != null) {
                    stickerView6.clearSelection();
                    Statusmaker_editpage.imageStickerView.selectedSticker = null;
                }
                if (statusmaker_editpage.rightPanel.getVisibility() == 0) {
                    statusmaker_editpage.rightPanel.setVisibility(4);
                } else if (statusmaker_editpage.leftPanel.getVisibility() == 0) {
                    statusmaker_editpage.leftPanel.setVisibility(4);
                }
                if (statusmaker_editpage.textPanelLayout.getVisibility() == 0) {
                    statusmaker_editpage.textPanelLayout.setVisibility(4);
                    statusmaker_editpage.textOptions.setVisibility(8);
                    statusmaker_editpage.bottomMenu.setVisibility(0);
                    statusmaker_editpage.bottomBar.setVisibility(0);
                    StringUtils.setStatusTitle(statusmaker_editpage, R.string.bst, statusmaker_editpage.titleLabel);
                }
                return;
            }
        }
    }

    @Override
    public void onStickerRemoved(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                MainActivity mainActivity = ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    mainActivity.editController = (TextSticker) stickerItem;
                }
                MainActivity.activeStickerIndex = 0;
                MainActivity.pendingIndex = 0;
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.selectedSticker = null;
                }
                StickerView stickerView2 = MainActivity.eraseStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.eraseStickerView.selectedSticker = null;
                }
                // Unlike onStickerChanged, the text panel is collapsed before the bottom panel is
                // reopened, and this happens whether or not the bottom panel was hidden.
                if (mainActivity.textPanelLayout.getVisibility() == 0) {
                    mainActivity.textPanelLayout.setVisibility(4);
                    mainActivity.effectsContainer.setVisibility(4);
                    MainActivity.effectsRecycler.setVisibility(8);
                    mainActivity.textIcon.setVisibility(8);
                    mainActivity.effectsOverlay.setVisibility(8);
                }
                if (mainActivity.bottomPanel.getVisibility() == 4) {
                    mainActivity.bottomPanel.setVisibility(0);
                    mainActivity.hideButton.setVisibility(0);
                    mainActivity.leftPanel.setVisibility(0);
                    mainActivity.rightPanel.setVisibility(0);
                    MainActivity.mainPanel.setVisibility(8);
                    MainActivity.bottomBar.setVisibility(8);
                    StringUtils.setMainTitle(mainActivity, R.string.add_text, mainActivity.titleLabel);
                }
                return;
            }
            case 13: {
                Gifs_editpage gifs_editpage = ((GifSetupTask) ((TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    gifs_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView3 = Gifs_editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    Gifs_editpage.textStickerView.selectedSticker = null;
                }
                StickerView stickerView4 = Gifs_editpage.imageStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Gifs_editpage.imageStickerView.selectedSticker = null;
                }
                if (Gifs_editpage.rightPanel.getVisibility() == 0) {
                    Gifs_editpage.rightPanel.setVisibility(4);
                } else if (Gifs_editpage.leftPanel.getVisibility() == 0) {
                    Gifs_editpage.leftPanel.setVisibility(4);
                }
                if (Gifs_editpage.textPanelLayout.getVisibility() == 0) {
                    Gifs_editpage.textPanelLayout.setVisibility(4);
                    Gifs_editpage.textOptions.setVisibility(8);
                    Gifs_editpage.bottomMenu.setVisibility(0);
                    Gifs_editpage.bottomBar.setVisibility(0);
                    StringUtils.setGifTitle(gifs_editpage, R.string.bdgi, Gifs_editpage.titleLabel);
                }
                return;
            }
            default: {
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target;
                if (stickerItem instanceof TextSticker) {
                    statusmaker_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView5 = Statusmaker_editpage.textStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Statusmaker_editpage.textStickerView.selectedSticker = null;
                }
                StickerView stickerView6 = Statusmaker_editpage.imageStickerView;
                if (stickerView6 != null) {
                    stickerView6.clearSelection();
                    Statusmaker_editpage.imageStickerView.selectedSticker = null;
                }
                if (statusmaker_editpage.rightPanel.getVisibility() == 0) {
                    statusmaker_editpage.rightPanel.setVisibility(4);
                } else if (statusmaker_editpage.leftPanel.getVisibility() == 0) {
                    statusmaker_editpage.leftPanel.setVisibility(4);
                }
                if (statusmaker_editpage.textPanelLayout.getVisibility() == 0) {
                    statusmaker_editpage.textPanelLayout.setVisibility(4);
                    statusmaker_editpage.textOptions.setVisibility(8);
                    statusmaker_editpage.bottomMenu.setVisibility(0);
                    statusmaker_editpage.bottomBar.setVisibility(0);
                    StringUtils.setStatusTitle(statusmaker_editpage, R.string.bst, statusmaker_editpage.titleLabel);
                }
                return;
            }
        }
    }

    @Override
    public void onStickersCleared() {
        switch (this.kind) {
            case 7: {
                // Clearing all stickers only drops selections and, for kind 7, resets both
                // indices. Panels are left as they are.
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.selectedSticker = null;
                }
                StickerView stickerView2 = MainActivity.eraseStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.eraseStickerView.selectedSticker = null;
                }
                MainActivity.activeStickerIndex = 0;
                MainActivity.pendingIndex = 0;
                return;
            }
            case 13: {
                StickerView stickerView3 = Gifs_editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    Gifs_editpage.textStickerView.selectedSticker = null;
                }
                StickerView stickerView4 = Gifs_editpage.imageStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Gifs_editpage.imageStickerView.selectedSticker = null;
                }
                return;
            }
            default: {
                StickerView stickerView5 = Statusmaker_editpage.textStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Statusmaker_editpage.textStickerView.selectedSticker = null;
                }
                StickerView stickerView6 = Statusmaker_editpage.imageStickerView;
                if (stickerView6 != null) {
                    stickerView6.clearSelection();
                    Statusmaker_editpage.imageStickerView.selectedSticker = null;
                }
                return;
            }
        }
    }

    @Override
    public void setCurrentSticker(StickerItem stickerItem) {
        switch (this.kind) {
            case 7:
                // Only text stickers are recorded. Any other item leaves the previously recorded
                // text sticker in place.
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity.editController = (TextSticker) stickerItem;
                }
                return;
            case 13:
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) ((TaskRunnable) this.target).target).activity.currentTextSticker = (TextSticker) stickerItem;
                }
                return;
            default:
                if (stickerItem instanceof TextSticker) {
                    ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).currentTextSticker = (TextSticker) stickerItem;
                }
                return;
        }
    }

    @Override
    public void onStickerSelected(StickerItem stickerItem) {
        switch (this.kind) {
            case 7:
                if (stickerItem instanceof TextSticker) {
                    ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity.editController = (TextSticker) stickerItem;
                }
                return;
            case 13:
                if (stickerItem instanceof TextSticker) {
                    ((GifSetupTask) ((TaskRunnable) this.target).target).activity.currentTextSticker = (TextSticker) stickerItem;
                }
                return;
            default:
                if (stickerItem instanceof TextSticker) {
                    ((Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target).currentTextSticker = (TextSticker) stickerItem;
                }
                return;
        }
    }

    @Override
    public void onInstallResult(int i, Serializable serializable) {
        String str;
        if (i == 1) {
            str = "RESULT_INSTALL_SUCCESS";
        } else if (i == 2) {
            str = "RESULT_ALREADY_INSTALLED";
        } else if (i == 3) {
            str = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (i == 4) {
            str = "RESULT_NOT_WRITABLE";
        } else if (i == 5) {
            str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (i == 6) {
            str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (i == 7) {
            str = "RESULT_IO_EXCEPTION";
        } else if (i == 8) {
            str = "RESULT_PARSE_EXCEPTION";
        } else if (i == 10) {
            str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (i != 11) {
            // Code 9 and any unlisted value log an empty message, but the code is still forwarded.
            str = "";
        } else {
            str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }
        // Codes 6, 7 and 8 are errors, and for them the payload must be a Throwable or null,
        // otherwise the cast throws. The result code reaches the receiver for every code.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onStickerDeselected(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                MainActivity mainActivity = ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    mainActivity.editController = (TextSticker) stickerItem;
                }
                MainActivity.activeStickerIndex = 0;
                MainActivity.pendingIndex = 0;
                // Only the photo sticker view loses its selection here. The erase view keeps its
                // selection, unlike in the other handlers.
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.selectedSticker = null;
                }
                if (mainActivity.textPanelLayout.getVisibility() == 0) {
                    mainActivity.textPanelLayout.setVisibility(4);
                    mainActivity.effectsContainer.setVisibility(4);
                    MainActivity.effectsRecycler.setVisibility(8);
                    mainActivity.textIcon.setVisibility(8);
                    mainActivity.effectsOverlay.setVisibility(8);
                }
                if (mainActivity.bottomPanel.getVisibility() == 4) {
                    mainActivity.bottomPanel.setVisibility(0);
                    mainActivity.hideButton.setVisibility(0);
                    mainActivity.leftPanel.setVisibility(0);
                    mainActivity.rightPanel.setVisibility(0);
                    MainActivity.mainPanel.setVisibility(8);
                    MainActivity.bottomBar.setVisibility(8);
                    StringUtils.setMainTitle(mainActivity, R.string.add_text, mainActivity.titleLabel);
                }
                return;
            }
            case 13: {
                Gifs_editpage gifs_editpage = ((GifSetupTask) ((TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    gifs_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                if (Gifs_editpage.rightPanel.getVisibility() == 0) {
                    Gifs_editpage.rightPanel.setVisibility(4);
                } else if (Gifs_editpage.leftPanel.getVisibility() == 0) {
                    Gifs_editpage.leftPanel.setVisibility(4);
                }
                if (Gifs_editpage.textPanelLayout.getVisibility() == 0) {
                    Gifs_editpage.textPanelLayout.setVisibility(4);
                    Gifs_editpage.textOptions.setVisibility(8);
                    Gifs_editpage.bottomMenu.setVisibility(0);
                    Gifs_editpage.bottomBar.setVisibility(0);
                    StringUtils.setGifTitle(gifs_editpage, R.string.bdgi, Gifs_editpage.titleLabel);
                }
                return;
            }
            default: {
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target;
                if (stickerItem instanceof TextSticker) {
                    statusmaker_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                if (statusmaker_editpage.rightPanel.getVisibility() == 0) {
                    statusmaker_editpage.rightPanel.setVisibility(4);
                } else if (statusmaker_editpage.leftPanel.getVisibility() == 0) {
                    statusmaker_editpage.leftPanel.setVisibility(4);
                }
                if (statusmaker_editpage.textPanelLayout.getVisibility() == 0) {
                    statusmaker_editpage.textPanelLayout.setVisibility(4);
                    statusmaker_editpage.textOptions.setVisibility(8);
                    statusmaker_editpage.bottomMenu.setVisibility(0);
                    statusmaker_editpage.bottomBar.setVisibility(0);
                    StringUtils.setStatusTitle(statusmaker_editpage, R.string.bst, statusmaker_editpage.titleLabel);
                }
                return;
            }
        }
    }

    @Override
    public void onStickerUpdated(StickerItem stickerItem) {
        switch (this.kind) {
            case 7: {
                MainActivity mainActivity = ((ActivityTask) ((app.runner.TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    mainActivity.editController = (TextSticker) stickerItem;
                }
                // pendingIndex is not reset on update, unlike in the other kind-7 handlers.
                MainActivity.activeStickerIndex = 0;
                StickerView stickerView = MainActivity.photoStickerView;
                if (stickerView != null) {
                    stickerView.clearSelection();
                    MainActivity.photoStickerView.selectedSticker = null;
                }
                StickerView stickerView2 = MainActivity.eraseStickerView;
                if (stickerView2 != null) {
                    stickerView2.clearSelection();
                    MainActivity.eraseStickerView.selectedSticker = null;
                }
                // Both side panels are shown unconditionally before the text panel check.
                mainActivity.rightPanel.setVisibility(0);
                mainActivity.leftPanel.setVisibility(0);
                if (mainActivity.textPanelLayout.getVisibility() == 0) {
                    mainActivity.textPanelLayout.setVisibility(4);
                    mainActivity.effectsContainer.setVisibility(4);
                    MainActivity.effectsRecycler.setVisibility(8);
                    mainActivity.textIcon.setVisibility(8);
                    mainActivity.effectsOverlay.setVisibility(8);
                }
                if (mainActivity.bottomPanel.getVisibility() == 4) {
                    mainActivity.bottomPanel.setVisibility(0);
                    mainActivity.hideButton.setVisibility(0);
                    mainActivity.leftPanel.setVisibility(0);
                    mainActivity.rightPanel.setVisibility(0);
                    MainActivity.mainPanel.setVisibility(8);
                    MainActivity.bottomBar.setVisibility(8);
                    StringUtils.setMainTitle(mainActivity, R.string.add_text, mainActivity.titleLabel);
                }
                return;
            }
            case 13: {
                View view = Gifs_editpage.gifStickerView;
                if (view != null) {
                    view.invalidate();
                    StickerItem currentSticker = Gifs_editpage.gifStickerView.getCurrentSticker();
                    if (currentSticker != null) {
                        Gifs_editpage.currentStickerBitmap = ((BitmapDrawable) currentSticker.getDrawable()).getBitmap();
                    }
                }
                Gifs_editpage gifs_editpage = ((GifSetupTask) ((TaskRunnable) this.target).target).activity;
                if (stickerItem instanceof TextSticker) {
                    gifs_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView3 = Gifs_editpage.textStickerView;
                if (stickerView3 != null) {
                    stickerView3.clearSelection();
                    Gifs_editpage.textStickerView.selectedSticker = null;
                }
                StickerView stickerView4 = Gifs_editpage.imageStickerView;
                if (stickerView4 != null) {
                    stickerView4.clearSelection();
                    Gifs_editpage.imageStickerView.selectedSticker = null;
                }
                if (Gifs_editpage.rightPanel.getVisibility() == 0) {
                    Gifs_editpage.rightPanel.setVisibility(4);
                } else if (Gifs_editpage.leftPanel.getVisibility() == 0) {
                    Gifs_editpage.leftPanel.setVisibility(4);
                }
                if (Gifs_editpage.textPanelLayout.getVisibility() == 0) {
                    Gifs_editpage.textPanelLayout.setVisibility(4);
                    Gifs_editpage.textOptions.setVisibility(8);
                    Gifs_editpage.bottomMenu.setVisibility(0);
                    Gifs_editpage.bottomBar.setVisibility(0);
                    StringUtils.setGifTitle(gifs_editpage, R.string.bdgi, Gifs_editpage.titleLabel);
                }
                return;
            }
            default: {
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) ((MultiTask) ((TaskRunnable) this.target).target).target;
                if (stickerItem instanceof TextSticker) {
                    statusmaker_editpage.currentTextSticker = (TextSticker) stickerItem;
                }
                StickerView stickerView5 = Statusmaker_editpage.textStickerView;
                if (stickerView5 != null) {
                    stickerView5.clearSelection();
                    Statusmaker_editpage.textStickerView.selectedSticker = null;
                }
                StickerView stickerView6 = Statusmaker_editpage.imageStickerView;
                if (stickerView6 != null) {
                    stickerView6.clearSelection();
                    Statusmaker_editpage.imageStickerView.selectedSticker = null;
                }
                if (statusmaker_editpage.rightPanel.getVisibility() == 0) {
                    statusmaker_editpage.rightPanel.setVisibility(4);
                } else if (statusmaker_editpage.leftPanel.getVisibility() == 0) {
                    statusmaker_editpage.leftPanel.setVisibility(4);
                }
                if (statusmaker_editpage.textPanelLayout.getVisibility() == 0) {
                    statusmaker_editpage.textPanelLayout.setVisibility(4);
                    statusmaker_editpage.textOptions.setVisibility(8);
                    statusmaker_editpage.bottomMenu.setVisibility(0);
                    statusmaker_editpage.bottomBar.setVisibility(0);
                    StringUtils.setStatusTitle(statusmaker_editpage, R.string.bst, statusmaker_editpage.titleLabel);
                }
                return;
            }
        }
    }

    public boolean checkConstraints(WorkSpec workSpec) {
        Iterable list = (List) this.target;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            ConstraintController controller = (ConstraintController) obj;
            // A controller blocks the work only if it has a constraint for this spec and its
            // tracker's current state constrains it. readState is not called for controllers that
            // have no constraint here.
            if (controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.readState())) {
                arrayList.add(obj);
            }
        }
        if (!arrayList.isEmpty()) {
            Logger2.get().debug(WorkConstraintsTracking.TAG, "Work " + workSpec.id + " constrained by " + CollectionUtils.joinToString(arrayList, null, null, null, ClassNameMapper.INSTANCE, 31));
        }
        // True means nothing blocks the work. An empty controller list therefore always yields
        // true. The log line is written only when at least one controller blocks.
        return arrayList.isEmpty();
    }

    @Override
    public void onLanguageSelected() {
        LanguageCardHolder cardHolder = (LanguageCardHolder) this.target;
        LanguageSelectorActivity languageSelectorActivity = cardHolder.activity;
        int defaultFlag = LanguageSelectorActivity.DEFAULT_FLAG;
        languageSelectorActivity.filterLanguages("");
        LanguageSelectorActivity selectorActivity = cardHolder.activity;
        LanguageCardView cardView = cardHolder.cardView;
        // The card is styled with a stroke of 3 and the gradient background. The stored selection
        // is whatever language code that card reports.
        LanguageSelectorActivity.setCardStroke(cardView, 3);
        cardView.setBackgroundResource(R.drawable.button_gradient_top_bottom_15);
        selectorActivity.selectedLang = cardView.getLangCode();
        Log.d("LanguageSelectorActivity", "Language selected: " + selectorActivity.selectedLang);
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable, checked or not, leaves
     * this method unchanged. The RuntimeException return type lets callers write throw
     * sneakyThrow(t), which tells the compiler that path ends. This method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
