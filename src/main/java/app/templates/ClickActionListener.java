/*
 * Handles clicks for several unrelated screens from one listener class, choosing the action by the
 * int kind fixed at construction. The three untyped fields are cast inside each case to the types
 * that kind expects, so a wrong combination fails with ClassCastException only when the view is
 * clicked. Kinds 0, 1, 6, 7, 8 and the default path check connectivity through the host fragment
 * or ConnectivityManager, then either animate a view of the holder or show the nnet string as a
 * toast. Kinds 2 and 3 load a sticker URL with Glide into a StickerResultHandler. Kinds 4 and 5
 * read a rating bar and, depending on the value, open a feedback sheet, the Play Store page or a
 * custom toast.
 */
package app.templates;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.borders.BorderListFragment;
import app.borders.FrameViewHolder;
import app.borders.ThumbnailAdapter;
import app.gallery.MediaAdapter;
import app.gallery2.MultiViewAdapter;
import app.music.MusicViewHolder;
import app.music.SongListFragment;
import app.photoframe.FrameListFragment;
import app.ui.AnimatedClickListener;
import app.ui.AnimatedEditClickListener;
import app.ui.HintClearListener;
import app.ui.StickerData;
import app.ui.StickerGridHolder;
import app.ui.StickerListHolder;
import app.ui.StickerResultHandler;
import app.animation.StickerListFragment;
import app.editor.listeners.StickerFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.rating.RotationRatingBar;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * For kinds 0, 7, 8 and default a FeedAdapter whose host is read; for 1 and 6 a
     * ThumbnailAdapter; for 2 a MediaAdapter; for 3 a MultiViewAdapter; for 4 a LaunchPage; for 5
     * a MoreApps.
     */
    public final Object target;
    /**
     * The view holder whose view is animated, the holder whose thumbnail supplies Glide's context
     * (kinds 2 and 3), or the RotationRatingBar (kinds 4 and 5).
     */
    public final Object holder;
    /**
     * An Animation for the network-checking kinds, a StickerData for kinds 2 and 3, and the rating
     * BottomSheetDialog for kinds 4 and 5.
     */
    public final Object payload;
    /**
     * Any value outside 0 to 8 falls to the default branch, the StickerFragment path.
     */
    public final int kind;

    /**
     * References are stored without checks, so nulls or wrong types only surface when onClick
     * casts them.
     */
    public ClickActionListener(final Object target, final Object holder, final Object payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.payload = payload;
    }

    /**
     * Handles click events based on the kind of click action.
     * @param view The clicked view.
     */
    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0: {
                // The fragment is reached through the adapter's host field, and the network test
                // is delegated to the fragment's own isNetworkConnected.
                final TemplateListFragment templateListFragment = (TemplateListFragment) ((FeedAdapter) target).host;
                if (templateListFragment.isNetworkConnected()) {
                    ((StickerViewHolder) holder).proBadge.startAnimation((Animation) payload);
                } else {
                    // Offline, only the toast is shown and the proBadge animation is never
                    // started.
                    templateListFragment.showToast(templateListFragment.getResources().getString(R.string.nnet));
                }
                break;
            }
            case 1: {
                final BorderListFragment currentFragment = (BorderListFragment) ((ThumbnailAdapter) target).host;
                // Unlike kinds 0, 7 and 8, connectivity is checked inline using the fragment's
                // context field.
                final ConnectivityManager connectivityManager = (ConnectivityManager) currentFragment.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // A null active network counts as offline; isConnectedOrConnecting also lets a
                // network that is still connecting through.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                    currentFragment.showToast(currentFragment.getResources().getString(R.string.nnet));
                } else {
                    ((FrameViewHolder) holder).likedIcon.startAnimation((Animation) payload);
                }
                break;
            }
            case 2: {
                final MediaAdapter mediaAdapter = (MediaAdapter) target;
                // The request manager comes from the thumbnail view's context, but the image is
                // delivered to StickerResultHandler, not into the thumbnail view.
                final RequestManager requestManager = Glide.with(((StickerGridHolder) holder).thumbnail.getContext());
                final StickerData sticker = (StickerData) payload;
                final RequestBuilder request = requestManager.load(sticker.stickerUrl);
                // Mode 0 tells the handler it belongs to a MediaAdapter; case 3 passes mode 1 with
                // a MultiViewAdapter.
                request.into(new StickerResultHandler(mediaAdapter, sticker, 0));
                break;
            }
            case 3: {
                // Same flow as case 2, but with a MultiViewAdapter and a StickerListHolder.
                final MultiViewAdapter multiViewAdapter = (MultiViewAdapter) target;
                final RequestManager requestManager = Glide.with(((StickerListHolder) holder).thumbnail.getContext());
                final StickerData sticker = (StickerData) payload;
                final RequestBuilder request = requestManager.load(sticker.stickerUrl);
                request.into(new StickerResultHandler(multiViewAdapter, sticker, 1));
                break;
            }
            case 4: {
                final LaunchPage launchPage = (LaunchPage) target;
                // holder must be a RotationRatingBar and payload the rating BottomSheetDialog. The
                // dialog is dismissed before branching, so it closes for every rating. Ratings are
                // compared exactly: 1.5, 2.5 or 3.5 match no branch and only close the dialog.
                final float rating = ((RotationRatingBar) holder).getRating();
                ((BottomSheetDialog) payload).dismiss();
                // Low ratings (1-3) open the feedback dialog
                if (rating == 1.0f || rating == 2.0f || rating == 3.0f) {
                    final BottomSheetDialog ratingDialog = new BottomSheetDialog(launchPage, R.style.BottomSheetDialogTheme);
                    final ViewGroup viewGroup = (ViewGroup) launchPage.findViewById(android.R.id.content);
                    // The content view is passed as parent with attach set to false, so the layout
                    // gets its params from it while the sheet becomes its only owner.
                    final View inflate = LayoutInflater.from(launchPage.getApplicationContext()).inflate(R.layout.ratefeedback, viewGroup, false);
                    ratingDialog.setContentView(inflate);
                    // getWindow can return null, so the transparent background is set only when a
                    // window exists.
                    if (ratingDialog.getWindow() != null) {
                        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    // Two separate Animation instances are loaded, one for the cancel text and one
                    // for the OK card.
                    final Animation loadAnimation = AnimationUtils.loadAnimation(launchPage.getApplicationContext(), R.anim.bounce);
                    final Animation loadAnimation2 = AnimationUtils.loadAnimation(launchPage.getApplicationContext(), R.anim.bounce);
                    final CardView cardView2 = (CardView) inflate.findViewById(R.id.buttonOk);
                    final TextView textView2 = (TextView) inflate.findViewById(R.id.cancel);
                    final EditText editText2 = (EditText) inflate.findViewById(R.id.userreview);

                    editText2.setHint("Suggest us what went wrong and we'll work on it...");
                    // Mode 0 here pairs these listeners with LaunchPage; case 5 passes 1 for
                    // MoreApps.
                    editText2.setOnTouchListener(new HintClearListener(editText2, 0));
                    textView2.setOnClickListener(new AnimatedClickListener(launchPage, textView2, loadAnimation, ratingDialog, 0));
                    cardView2.setOnClickListener(new AnimatedEditClickListener(launchPage, cardView2, loadAnimation2, editText2, ratingDialog, 0));
                    ratingDialog.show();
                    // Leaving the switch here keeps the high-rating and zero-rating branches from
                    // running after the feedback sheet opens.
                    break;
                }
                // High ratings open the Play Store page, falling back to any viewer
                if (rating >= 4.0f) {
                    try {
                        final Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + launchPage.getPackageName());
                        final Intent storeIntent = new Intent("android.intent.action.VIEW", storeUri);
                        storeIntent.setPackage("com.android.vending");
                        // When no installed app resolves the Play Store package, a plain VIEW
                        // intent with the same URI is started instead, so any browser can open it;
                        // if nothing handles that either, the exception is caught below.
                        launchPage.startActivity(storeIntent.resolveActivity(launchPage.getPackageManager()) == null ? new Intent("android.intent.action.VIEW", storeUri) : storeIntent);

                        break;
                    } catch (Exception ex3) {
                        Log.e("error", ex3.getMessage());
                        break;
                    }
                }
                // Zero means no star was chosen, so a custom toast layout is shown instead of any
                // store or feedback screen.
                if (rating == 0.0f) {
                    try {
                        // When toast_layout_root is missing from the activity the root is null and
                        // the toast layout comes back detached; when it exists, inflate attaches
                        // into it and returns that root.
                        final View inflate2 = launchPage.getLayoutInflater().inflate(R.layout.toast, (ViewGroup) launchPage.findViewById(R.id.toast_layout_root));
                        if (inflate2 != null) {
                            final Toast toast2 = new Toast(launchPage.getApplicationContext());
                            toast2.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast2.setDuration(Toast.LENGTH_SHORT);
                            toast2.setView(inflate2);
                            toast2.show();
                            break;
                        }
                        break;
                    } catch (Exception ex4) {
                        Log.e("error", ex4.getMessage());
                        break;
                    }
                }
                break;
            }
            case 5: {
                final MoreApps moreApps = (MoreApps) target;
                // Same as case 4 but for MoreApps; the store and zero-rating branches share one
                // try, and its catch does not log.
                final float rating = ((RotationRatingBar) holder).getRating();
                ((BottomSheetDialog) payload).dismiss();
                // Low ratings (1-3) open the feedback dialog
                if (rating == 1.0f || rating == 2.0f || rating == 3.0f) {
                    final BottomSheetDialog ratingDialog = new BottomSheetDialog(moreApps, R.style.BottomSheetDialogTheme);
                    final ViewGroup viewGroup = (ViewGroup) moreApps.findViewById(android.R.id.content);
                    final View inflate = LayoutInflater.from(moreApps.getApplicationContext()).inflate(R.layout.ratefeedback, viewGroup, false);
                    ratingDialog.setContentView(inflate);
                    if (ratingDialog.getWindow() != null) {
                        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    final Animation loadAnimation3 = AnimationUtils.loadAnimation(moreApps.getApplicationContext(), R.anim.bounce);
                    final Animation loadAnimation4 = AnimationUtils.loadAnimation(moreApps.getApplicationContext(), R.anim.bounce);
                    final CardView cardView3 = (CardView) inflate.findViewById(R.id.buttonOk);
                    final TextView textView3 = (TextView) inflate.findViewById(R.id.cancel);
                    final EditText editText3 = (EditText) inflate.findViewById(R.id.userreview);
                    editText3.setHint("Suggest us what went wrong and we'll work on it...");
                    // Mode 1 pairs these listeners with MoreApps, matching the
                    // AnimatedClickListener and AnimatedEditClickListener below.
                    editText3.setOnTouchListener(new HintClearListener(editText3, 1));
                    textView3.setOnClickListener(new AnimatedClickListener(moreApps, textView3, loadAnimation3, ratingDialog, 1));
                    cardView3.setOnClickListener(new AnimatedEditClickListener(moreApps, cardView3, loadAnimation4, editText3, ratingDialog, 1));
                    ratingDialog.show();
                    break;
                }
                try {
                    // High ratings open the Play Store page, falling back to any viewer
                    if (rating >= 4.0f) {
                        final Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + moreApps.getPackageName());
                        final Intent storeIntent = new Intent("android.intent.action.VIEW", storeUri);
                        storeIntent.setPackage("com.android.vending");
                        moreApps.startActivity(storeIntent.resolveActivity(moreApps.getPackageManager()) == null ? new Intent("android.intent.action.VIEW", storeUri) : storeIntent);
                        break;
                    } else if (rating == 0.0f) {
                        final View inflate99 = moreApps.getLayoutInflater().inflate(R.layout.toast, (ViewGroup) moreApps.findViewById(R.id.toast_layout_root));
                        if (inflate99 != null) {
                            final Toast toast99 = new Toast(moreApps.getApplicationContext());
                            toast99.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast99.setDuration(Toast.LENGTH_SHORT);
                            toast99.setView(inflate99);
                            toast99.show();
                        }
                    }
                    break;
                } catch (Exception ex5) {
                    // The exception is dropped without logging, unlike the Log.e calls in case 4.
                    break;
                }
            }
            case 6: {
                // The target is a ThumbnailAdapter as in case 1, but its host is cast to
                // SongListFragment, and the same inline connectivity check follows.
                final SongListFragment currentFragment2 = (SongListFragment) ((ThumbnailAdapter) target).host;
                final ConnectivityManager cm = (ConnectivityManager) currentFragment2.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                    currentFragment2.showToast(currentFragment2.getResources().getString(R.string.nnet));
                } else {
                    ((MusicViewHolder) holder).likedIcon.startAnimation((Animation) payload);
                }
                break;
            }
            case 7: {
                // This fragment exposes isNetworkAvailable rather than isNetworkConnected; the
                // holder is the photoframe FrameViewHolder, written out in full because the
                // borders FrameViewHolder is imported.
                final FrameListFragment currentFragment3 = (FrameListFragment) ((FeedAdapter) target).host;
                if (currentFragment3.isNetworkAvailable()) {
                    ((app.photoframe.FrameViewHolder) holder).background.startAnimation((Animation) payload);
                } else {
                    currentFragment3.showToast(currentFragment3.getResources().getString(R.string.nnet));
                }
                break;
            }
            case 8: {
                // The holder is qualified as app.animation.StickerViewHolder to tell it apart from
                // the unqualified StickerViewHolder used in case 0.
                final StickerListFragment currentFragment4 = (StickerListFragment) ((FeedAdapter) target).host;
                if (currentFragment4.isNetworkConnected()) {
                    ((app.animation.StickerViewHolder) holder).preview.startAnimation((Animation) payload);
                } else {
                    currentFragment4.showToast(currentFragment4.getResources().getString(R.string.nnet));
                }
                break;
            }
            default: {
                // The fallback for every unmatched kind; offline it calls the fragment's
                // showCustomToast rather than showToast.
                final StickerFragment stickerFragment = (StickerFragment) ((FeedAdapter) target).host;
                if (stickerFragment.isNetworkAvailable()) {
                    ((app.editor.listeners.StickerViewHolder) holder).proBadge.startAnimation((Animation) payload);
                } else {
                    stickerFragment.showCustomToast(stickerFragment.getResources().getString(R.string.nnet));
                }
                break;
            }
        }
    }
}
