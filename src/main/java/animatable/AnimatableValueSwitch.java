/*
 * Keyframe list value whose switch code picks which animation class, and which mode number,
 * createValue builds; the base class is always given type code 3.
 */
package animatable;

import animation.KeyframeAnimation;
import animation.ListKeyframeAnimation;
import animation.ModeKeyframeAnimation;
import animation.TypedKeyframeAnimation;

import base.BaseAnimatableValue;

import java.util.List;

/**
 * Animatable value whose animation kind is chosen by {@link #switchType}.
 */
public final class AnimatableValueSwitch extends BaseAnimatableValue {

    public final int switchType;

    public AnimatableValueSwitch(int switchType, List keyframes) {
        super(keyframes, 3);
        this.switchType = switchType;
    }

    @Override
    public final KeyframeAnimation createValue() {
        // Codes 0 and 2 give mode animations 0 and 1, codes 1, 3 and 4 give typed animations 0, 1
        // and 2, and code 5 gives a list animation; any other code, negative ones included, falls
        // through to mode animation 2.
        switch (switchType) {
            case 0:
                return new ModeKeyframeAnimation(0, (List) value);
            case 1:
                return new TypedKeyframeAnimation(0, (List) value);
            case 2:
                return new ModeKeyframeAnimation(1, (List) value);
            case 3:
                return new TypedKeyframeAnimation(1, (List) value);
            case 4:
                return new TypedKeyframeAnimation(2, (List) value);
            case 5:
                return new ListKeyframeAnimation((List) value);
            default:
                return new ModeKeyframeAnimation(2, (List) value);
        }
    }
}
