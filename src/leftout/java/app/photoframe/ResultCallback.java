// Left out of the build: the androidx.core InputConnectionCompat (commitContent) and Firebase Messaging registration-id extraction roles that R8 merged into ResultCallback.
// Moved unchanged from src/main/java/app/photoframe/ResultCallback.java; only library code created or called them.
package app.photoframe;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import java.io.IOException;
import q0.v0_2;

public final class ResultCallback implements l7.m_2, ResultListener, e.b_2, u5.f_2, k9.a_2 {
    /**
     * Passes content from the input method to the owner, which must be a View. Returns true only
     * when v0_2.j returns null.
     */
    public boolean commitContent(n.n_2 contentInfo, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Applies only on API 25 and later with flag bit 1 set. e() runs first, and if it throws,
        // the content is refused with false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((v0.g_2) contentInfo.b).e();
            } catch (Exception e2) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e2);
                return false;
            }
            // Pass the input content info along in a copy of the extras
            Parcelable parcelable = (Parcelable) ((v0.g_2) contentInfo.b).b();
            // The caller's bundle is copied, never written to, before the extra is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(((v0.g_2) contentInfo.b).getDescription(), new ClipData.Item(((v0.g_2) contentInfo.b).d()));
        q0.c_2 builder;
        // API 31 and later use one builder, and older versions a compat builder given the same
        // clip and the value 2.
        if (sdkInt >= 31) {
            builder = new ob.b_2(clipData, 2);
        } else {
            q0.d_2 compatBuilder = new q0.d_2();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.h(((v0.g_2) contentInfo.b).f());
        builder.setExtras(bundle);
        return v0_2.j((View) this.owner, builder.c()) == null;
    }

    /**
     * Turns the result bundle into a string: registration_id, else unregistered. A missing bundle
     * or value becomes an IOException.
     */
    @Override
    public Object h(k9.h_2 task) throws IOException {
        Bundle bundle = (Bundle) task.h();
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = bundle.getString("registration_id");
        // Because of the assignment inside the condition, unregistered is read only when
        // registration_id is absent.
        if (string == null && (string = bundle.getString("unregistered")) == null) {
            String string2 = bundle.getString("error");
            // RST maps to INSTANCE_ID_RESET; any other error text becomes the exception message
            // unchanged.
            if ("RST".equals(string2)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (string2 != null) {
                throw new IOException(string2);
            }
            // With neither a value nor an error, the bundle is logged with a stack trace and
            // reported as SERVICE_NOT_AVAILABLE.
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return string;
    }
}

// Also left out (second wave): the branches for GifAdOwnerB / GifAdHolderB, the second watermark path of Gifs_editpage; nothing creates them (Gifs_editpage wires only CloseClickListener).
// Moved unchanged from src/main/java/app/photoframe/ResultCallback.java.
import app.animation.GifAdHolderB;
            case 5:
                ((GifAdHolderB) this.owner).owner.activity.rewardEarned = true;
                return;
