/*
 * Turns a frame number into one image file name under the app's assets and decodes it into a
 * Bitmap. loadFrames resolves the number to a FrameSpec and replaces the public frames list with
 * it. It then fills a fresh bitmaps list by decoding each spec through findfile, so bitmaps.get(n)
 * always belongs to frames.get(n). Both lists are null until loadFrames first runs, and each call
 * replaces them rather than adding to them. findfile reads through the stored Context's
 * AssetManager.
 */
package frames;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class FrameLoader {
    static {
        new HashMap();
    }

    /**
     * Decoded images, in the same order as frames; whatever findfile returns is added, so a failed
     * decode still takes a slot and the two sizes match.
     */
    public ArrayList bitmaps;
    public ArrayList frames;


    /**
     * Used only to reach the AssetManager in findfile; it is kept exactly as passed, not turned
     * into an application context.
     */
    public final Context contextHolder;

    public FrameLoader(Context context) {

        this.contextHolder = context;
    }

    /**
     * Resolves i to a file name, builds at most one FrameSpec and decodes it. For a number outside
     * 1 to 40, including 0 and negatives, frames and bitmaps both end up as empty lists rather
     * than null.
     */
    public final void loadFrames(int i) {
        ArrayList framePaths2 = new ArrayList();
        String fileName;
        switch (i) {
            case 1:
                fileName = "frame1.png";
                break;
            case 2:
                fileName = "frame2.png";
                break;
            case 3:
                fileName = "frame3.png";
                break;
            case 4:
                fileName = "frame4.png";
                break;
            case 5:
                fileName = "frame5.png";
                break;
            case 6:
                fileName = "frame6.png";
                break;
            case 7:
                fileName = "frame7.png";
                break;
            case 8:
                fileName = "frame8.png";
                break;
            case 9:
                fileName = "frame9.png";
                break;
            case 10:
                fileName = "frame10.png";
                break;
            case 11:
                fileName = "frame11.png";
                break;
            case 12:
                fileName = "frame12.png";
                break;
            case 13:
                fileName = "frame13.png";
                break;
            case 14:
                fileName = "frame14.png";
                break;
            case 15:
                fileName = "frame15.png";
                break;
            case 16:
                fileName = "frame16.png";
                break;
            case 17:
                fileName = "frame17.png";
                break;

            case 18:
                fileName = "frame18.png";
                break;
            case 19:
                fileName = "frame19.png";
                break;
            case 20:
                fileName = "frame20.png";
                break;
            case 21:
                fileName = "frame21.png";
                break;
            case 22:
                fileName = "frame22.png";
                break;
            case 23:
                fileName = "frame23.png";
                break;
            case 24:
                fileName = "frame24.png";
                break;
            case 25:
                fileName = "frame25.png";
                break;
            case 26:
                fileName = "frame26.png";
                break;
            case 27:
                fileName = "frame27.png";
                break;
            case 28:
                fileName = "frame28.png";
                break;
            case 29:
                fileName = "frame29.png";
                break;
            case 30:
                fileName = "frame30.png";
                break;

            // Cases 31 to 40 reuse the numbers 21 to 30 with an underscore, so 35 yields
            // frame_25.png and the asset path images/frame_25.png.
            case 31:
                fileName = "frame_21.png";
                break;
            case 32:
                fileName = "frame_22.png";
                break;
            case 33:
                fileName = "frame_23.png";
                break;
            case 34:
                fileName = "frame_24.png";
                break;
            case 35:
                fileName = "frame_25.png";
                break;
            case 36:
                fileName = "frame_26.png";
                break;
            case 37:
                fileName = "frame_27.png";
                break;
            case 38:
                fileName = "frame_28.png";
                break;
            case 39:
                fileName = "frame_29.png";
                break;
            case 40:
                fileName = "frame_30.png";
                break;
            default:
                fileName = null;
                break;
        }
        // Unknown frame numbers leave the list empty.
        if (fileName != null) {
            FrameSpec frameSpec = new FrameSpec();
            frameSpec.fileName = fileName;
            framePaths2.add(frameSpec);
        }
        // Assigned before decoding so the loop below walks the new list; earlier lists are
        // dropped, not merged.
        this.frames = framePaths2;
        this.bitmaps = new ArrayList();
        new ArrayList();
        for (int i2 = 0; i2 < this.frames.size(); i2++) {
            FrameSpec frameSpec = (FrameSpec) this.frames.get(i2);
            frameSpec.getClass();
            // Asset paths are relative to the assets root, so every frame is looked up inside the
            // images folder.
            this.bitmaps.add(findfile("images/" + frameSpec.fileName));
        }
    }

    /**
     * Opens the path in the app's assets and decodes it. If opening throws, the error is printed
     * and decoding still goes ahead with a null stream. The stream is closed only when it was
     * opened, and a failure to close is printed while the decoded bitmap is still returned.
     */
    private Bitmap findfile(String str) {
        AssetManager assets = this.contextHolder.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open(str);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("Errorrrrr bit" + e.getMessage());
        }
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
