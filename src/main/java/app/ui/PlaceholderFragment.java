package app.ui;

import com.google.android.gms.ads.AdListener;

/**
 * Empty subclass. All behaviour comes from AdListener.
 */
public final class PlaceholderFragment extends AdListener {
}
