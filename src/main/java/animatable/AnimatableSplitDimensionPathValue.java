/*
 * Pairs two list values, one per dimension, so each dimension animates on its own keyframes; the
 * combined animation wraps the two dimension animations created from them.
 */
package animatable;

import animation.DimensionKeyframeAnimation;
import animation.KeyframeAnimation;
import animation.SplitDimensionKeyframeAnimation;

import java.util.List;

/**
 * Value whose two dimensions are animated separately.
 */
public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final AnimatableListValue first;
    public final AnimatableListValue second;

    public AnimatableSplitDimensionPathValue(AnimatableListValue first, AnimatableListValue second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean isStatic() {
        // The pair counts as static only when both halves are; one animated half makes the whole
        // value animated.
        return first.isStatic() && second.isStatic();
    }

    @Override
    public final KeyframeAnimation createValue() {
        return new SplitDimensionKeyframeAnimation((DimensionKeyframeAnimation) first.createValue(), (DimensionKeyframeAnimation) second.createValue());
    }

    @Override
    public final List getKeyframes() {
        // Keyframes are held by the two halves, so this value has no single list to return.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
