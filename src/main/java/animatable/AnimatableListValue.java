/*
 * Animatable value that turns its stored keyframe list into a dimension keyframe animation,
 * passing its type code straight to the base class.
 */
package animatable;

import animation.DimensionKeyframeAnimation;
import animation.KeyframeAnimation;

import base.BaseAnimatableValue;

import java.util.List;

public final class AnimatableListValue extends BaseAnimatableValue {
    @Override
    public final KeyframeAnimation createValue() {
        return new DimensionKeyframeAnimation((List) value);
    }

    public AnimatableListValue(Object value, int type) {
        super(value, type);
    }
}
