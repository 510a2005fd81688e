// Stand-in for the CGE image filter engine's CGENativeLibrary (native GL filters). Here the filter
// rule string is applied on the CPU to a copy of the bitmap, which is returned (never null). Each
// "@..." step of the rule is one operation; the ones understood are
//   @adjust brightness b (-1..1, added)      @adjust contrast c (1 = unchanged)
//   @adjust saturation s (1 = unchanged)      @adjust exposure e (stops, 0 = unchanged)
//   @adjust hue h (radians)                   @adjust whitebalance temperature tint (0, 1 = unchanged)
//   @adjust sharpen amount [radius]           @vignette start end (distance from centre, 0..~0.7)
// and any other step is left out. The intensity (0..1) blends the original (0) with the full
// result (1).
package org.wysaid.nativePort;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class CGENativeLibrary {
    private CGENativeLibrary() {
    }

    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        filterImage_MultipleEffectsWriteBack(copy, config, intensity);
        return copy;
    }

    /** Filters the (mutable) bitmap in place. */
    public static void filterImage_MultipleEffectsWriteBack(Bitmap bitmap, String config, float intensity) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == 0 || h == 0 || config == null || config.trim().isEmpty()) {
            return;
        }
        int[] original = new int[w * h];
        bitmap.getPixels(original, 0, w, 0, 0, w, h);
        float[][] rgb = new float[3][w * h];
        for (int i = 0; i < original.length; i++) {
            rgb[0][i] = (original[i] >> 16) & 0xff;
            rgb[1][i] = (original[i] >> 8) & 0xff;
            rgb[2][i] = original[i] & 0xff;
        }
        // Only the adjust and vignette steps are applied here, and they run on the CPU; the real
        // CGE library runs the rule through native OpenGL filters and also supports further steps
        // such as @curve and @blend, so a rule that uses those looks unfiltered with this stub.
        for (String step : config.split("@")) {
            List<String> words = new ArrayList<>();
            for (String word : step.trim().split("\\s+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
            if (words.size() >= 2 && "adjust".equals(words.get(0))) {
                adjust(rgb, w, h, words.get(1), args(words, 2));
            } else if (words.size() >= 2 && "vignette".equals(words.get(0))) {
                vignette(rgb, w, h, args(words, 1));
            }
        }
        float mix = Math.max(0f, Math.min(1f, intensity));
        int[] out = new int[w * h];
        for (int i = 0; i < out.length; i++) {
            int a = original[i] >>> 24;
            int r = blend((original[i] >> 16) & 0xff, rgb[0][i], mix);
            int g = blend((original[i] >> 8) & 0xff, rgb[1][i], mix);
            int b = blend(original[i] & 0xff, rgb[2][i], mix);
            out[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }

    private static int blend(int from, float to, float mix) {
        return Math.round(Math.max(0f, Math.min(255f, from + (to - from) * mix)));
    }

    private static float[] args(List<String> words, int from) {
        float[] values = new float[Math.max(0, words.size() - from)];
        for (int i = 0; i < values.length; i++) {
            try {
                values[i] = Float.parseFloat(words.get(from + i));
            } catch (NumberFormatException e) {
                values[i] = Float.NaN;
            }
        }
        return values;
    }

    private static float arg(float[] values, int index, float fallback) {
        return index < values.length && !Float.isNaN(values[index]) ? values[index] : fallback;
    }

    private static void adjust(float[][] rgb, int w, int h, String kind, float[] values) {
        int n = w * h;
        switch (kind) {
            case "brightness": {
                float add = arg(values, 0, 0f) * 255f;
                for (float[] channel : rgb) {
                    for (int i = 0; i < n; i++) {
                        channel[i] += add;
                    }
                }
                break;
            }
            case "contrast": {
                float k = arg(values, 0, 1f);
                for (float[] channel : rgb) {
                    for (int i = 0; i < n; i++) {
                        channel[i] = (channel[i] - 128f) * k + 128f;
                    }
                }
                break;
            }
            case "saturation": {
                float s = arg(values, 0, 1f);
                for (int i = 0; i < n; i++) {
                    float lum = 0.299f * rgb[0][i] + 0.587f * rgb[1][i] + 0.114f * rgb[2][i];
                    for (float[] channel : rgb) {
                        channel[i] = lum + (channel[i] - lum) * s;
                    }
                }
                break;
            }
            case "exposure": {
                float k = (float) Math.pow(2, arg(values, 0, 0f));
                for (float[] channel : rgb) {
                    for (int i = 0; i < n; i++) {
                        channel[i] *= k;
                    }
                }
                break;
            }
            case "hue": {
                // rotation of the chroma plane of YIQ by the angle
                double angle = arg(values, 0, 0f);
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                for (int i = 0; i < n; i++) {
                    float r = rgb[0][i], g = rgb[1][i], b = rgb[2][i];
                    float y = 0.299f * r + 0.587f * g + 0.114f * b;
                    float ci = 0.596f * r - 0.274f * g - 0.322f * b;
                    float cq = 0.211f * r - 0.523f * g + 0.312f * b;
                    float i2 = ci * cos - cq * sin;
                    float q2 = ci * sin + cq * cos;
                    rgb[0][i] = y + 0.956f * i2 + 0.621f * q2;
                    rgb[1][i] = y - 0.272f * i2 - 0.647f * q2;
                    rgb[2][i] = y - 1.106f * i2 + 1.703f * q2;
                }
                break;
            }
            case "whitebalance": {
                // warmer (temperature > 0) raises red and lowers blue; tint scales green
                float temperature = arg(values, 0, 0f);
                float tint = arg(values, 1, 1f);
                for (int i = 0; i < n; i++) {
                    rgb[0][i] *= 1f + 0.2f * temperature;
                    rgb[1][i] *= tint;
                    rgb[2][i] *= 1f - 0.2f * temperature;
                }
                break;
            }
            case "sharpen": {
                // unsharp mask against a 3x3 box blur
                float amount = arg(values, 0, 0f) * 0.25f;
                if (amount == 0f) {
                    break;
                }
                for (float[] channel : rgb) {
                    float[] source = channel.clone();
                    for (int y = 0; y < h; y++) {
                        for (int x = 0; x < w; x++) {
                            float sum = 0f;
                            int count = 0;
                            for (int dy = -1; dy <= 1; dy++) {
                                for (int dx = -1; dx <= 1; dx++) {
                                    int xx = x + dx, yy = y + dy;
                                    if (xx >= 0 && yy >= 0 && xx < w && yy < h) {
                                        sum += source[yy * w + xx];
                                        count++;
                                    }
                                }
                            }
                            int i = y * w + x;
                            channel[i] = source[i] + (source[i] - sum / count) * amount;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /** Darkens from distance start to end (fractions of the half diagonal) from the centre. */
    private static void vignette(float[][] rgb, int w, int h, float[] values) {
        float start = arg(values, 0, 0.3f);
        float end = arg(values, 1, 0.8f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float d = (float) Math.hypot((x + 0.5f) / w - 0.5f, (y + 0.5f) / h - 0.5f);
                float t = end > start ? Math.max(0f, Math.min(1f, (d - start) / (end - start))) : (d >= start ? 1f : 0f);
                float keep = 1f - t * t * (3f - 2f * t);
                int i = y * w + x;
                for (float[] channel : rgb) {
                    channel[i] *= keep;
                }
            }
        }
    }
}
