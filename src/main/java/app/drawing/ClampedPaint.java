/*
 * Paint subclass whose final mode field switches two behaviours: mode 0 clamps any alpha into
 * 0..255 and ignores text locale changes, and every other mode passes both calls straight to
 * Paint.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import app.anim.util.MathUtils;

public final class ClampedPaint extends Paint {
    // 0 clamps alpha and ignores text locales; any other value behaves like a plain Paint
    public final int mode;

    public ClampedPaint() {
        this.mode = 0;
    }

    @Override
    public void setAlpha(int alpha) {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT < 30) {
                    int color = getColor();
                    PointF pointF = MathUtils.ZERO;
                    // Below API 30 alpha is written through setColor. The clamped value becomes
                    // the top byte and color & 0xFFFFFF keeps the RGB, so alpha 300 on 0x80112233
                    // gives 0xFF112233 and alpha -5 gives 0x00112233.
                    setColor(Math.max(0, Math.min(255, alpha)) << 24 | (color & 16777215));
                    return;
                }
                PointF pointF2 = MathUtils.ZERO;
                super.setAlpha(Math.max(0, Math.min(255, alpha)));
                return;
            default:
                super.setAlpha(alpha);
                return;
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        switch (this.mode) {
            case 0:
                return;
            default:
                super.setTextLocales(locales);
                return;
        }
    }

    private final void applyLocales(LocaleList localeList) {
    }

    public ClampedPaint(int flags, int mode) {
        super(flags);
        this.mode = mode;
    }

    public ClampedPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so this paint is antialiased, uses mode 0 and draws
        // with the given Porter-Duff transfer mode.
        super(1);
        this.mode = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }
}
