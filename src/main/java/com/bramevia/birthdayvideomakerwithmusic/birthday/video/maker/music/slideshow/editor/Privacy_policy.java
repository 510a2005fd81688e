/*
 * Shows a web page, built from the content base URL string resource plus "privacy_policy.html", in
 * a WebView under a back button that gets a click listener.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ActionClickListener2;

/**
 * Shows the privacy policy page; opened from the More menu and the premium screen.
 */
public class Privacy_policy extends AppCompatActivity {

    public WebView webView;

    /** The back arrow closes the page. */
    public static void handleClick(Privacy_policy activity) {
        // Finishing the activity returns to whichever screen started it.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new ActionClickListener2(this, 9));
        webView = findViewById(R.id.main_view);
        // A plain WebViewClient keeps link taps loading inside this WebView instead of passing the
        // URL to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.content_base_url) + "privacy_policy.html");
    }
}
