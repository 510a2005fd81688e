/*
 * Contract for values that report whether they are static, build an animation and expose
 * keyframes.
 */
package animatable;

import animation.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    boolean isStatic();

    KeyframeAnimation createValue();

    List getKeyframes();
}
