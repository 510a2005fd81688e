/*
 * Keeps shared easing curves as Curve objects whose integer kind picks a formula in interpolate.
 * The static helpers pass progress to the shared ease or accDec instance, and any kind other than
 * 0 to 3 falls through to easeInOut.
 */
package app.animation;

/** Easing curves of the slideshow transitions; each maps progress 0..1 onto 0..1. */
public final class Interpolators {
    public static final Curve linear = new Curve(0);
    public static final Curve easeIn = new Curve(1);
    public static final Curve easeOut = new Curve(2);
    /**
     * Fields built with the same kind, such as easeOut and decelerate, give identical results.
     */
    public static final Curve decelerate = new Curve(2);
    public static final Curve accDec = new Curve(3);
    public static final Curve accelDecel = new Curve(3);
    public static final Curve curve = new Curve(3);
    public static final Curve ease = new Curve(4);

    public static final class Curve {
        public final int kind;

        public Curve(int kind) {
            this.kind = kind;
        }

        public float interpolate(float t) {
            switch (kind) {
                case 0:
                    return t;
                case 1:
                    return t * t;
                case 2:
                    return 1.0f - (1.0f - t) * (1.0f - t);
                case 3:
                    // Cosine rise from 0 to 1: t = 0.25 gives cos(1.25π)/2 + 0.5 ≈ 0.146.
                    return (float) (Math.cos((t + 1.0f) * Math.PI) / 2.0d) + 0.5f;
                default:
                    return easeInOut(t);
            }
        }

        public float apply(float t) {
            return interpolate(t);
        }
    }

    public static float ease(float t) {
        return ease.interpolate(t);
    }

    public static float easeInOut(float t) {
        // Cubic in each half: t = 0.25 gives 4 × 0.25³ = 0.0625, and t = 0.75 gives 1 − 0.5³/2 =
        // 0.9375.
        return t < 0.5f ? 4.0f * t * t * t : 1.0f - (float) Math.pow(-2.0f * t + 2.0f, 3.0d) / 2.0f;
    }

    public static float accelerateDecelerate(float t) {
        return accDec.interpolate(t);
    }

    public static float apply(float t) {
        return accDec.interpolate(t);
    }
}
