/*
 * Walks the app's screens in order, starting at the splash screen: each intent is built into an
 * activity, the intent that activity starts is taken as the next, and the screen's visible texts
 * are printed and drawn to a PNG named by step and class. A screen that started nothing but has a
 * done button gets that button clicked to find the next intent. The walk ends after four screens
 * or when no next intent exists, and the content server is stopped in finally.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import contentserver.ContentServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The run command (see README.md): starts the app in its host, Robolectric, with the content
 * stand-in serving, walks from the splash screen to the home screen, prints the texts each
 * screen shows and writes a picture of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppWalk {
    @Test
    public void walkFromSplashToHome() throws Exception {
        ContentServer server = Screens.startContent();
        File screens = new File("target/screens");
        screens.mkdirs();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
            // At most four screens are visited, so screens that keep starting one another cannot
            // loop forever.
            for (int step = 1; intent != null && step <= 4; step++) {
                // The activity class is loaded by the name in the intent's component; asSubclass
                // throws if that class is not an Activity.
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                Intent next = Screens.nextScreen(activity);
                // Names such as 1-SplashScreenActivity keep the printed headers and the PNG files
                // in walk order.
                String name = step + "-" + type.getSimpleName();
                System.out.println("== " + name);
                printTexts(activity.getWindow().getDecorView());
                shoot(activity, new File(screens, name + ".png"));
                // A screen that started nothing on its own gets one more try through its done
                // button, if it has one.
                if (next == null && activity.findViewById(R.id.done_button) != null) {
                    activity.findViewById(R.id.done_button).performClick();
                    next = Screens.nextScreen(activity);
                }
                intent = next;
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first: a view that is not VISIBLE is skipped with all its children, and a TextView
     * with empty text prints nothing.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    static void shoot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measured and laid out exactly at 720 by 1280 so the drawing fills the bitmap of the same
        // size; PNG is lossless, so the quality of 100 does not change the output.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
