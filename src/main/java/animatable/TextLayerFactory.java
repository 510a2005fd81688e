/*
 * Content model that holds a composition holder and eight animatable values for dimension,
 * opacity, rotation, anchor, position, scale and start and end opacity. The constructor only
 * stores them in final fields, and createContent takes the birthday, composition and layer it is
 * handed.
 */
package animatable;

import app.dispatch.Birthday;
import app.dispatch.Composition;
import app.ui2.TaggedHolder;

import content.Content;

import layer.Layer;

import model.ContentModel;

public final class TextLayerFactory implements ContentModel {

    public final AnimatableListValue endOpacityValue;
    public final TaggedHolder composition;
    /**
     * Typed as the interface, so a split dimension path value, whose two dimensions animate
     * separately, can be passed here.
     */
    public final AnimatableValue dimensionValue;
    /**
     * Opacity and anchor are switch values, so the animation each builds depends on its switch
     * code; the remaining values are list values that build dimension animations.
     */
    public final AnimatableValueSwitch opacityValue;
    public final AnimatableListValue rotationValue;
    public final AnimatableValueSwitch anchorValue;
    public final AnimatableListValue positionValue;
    public final AnimatableListValue scaleValue;
    public final AnimatableListValue startOpacityValue;

    public TextLayerFactory(
            TaggedHolder composition,
            AnimatableValue dimensionValue,
            AnimatableValueSwitch opacityValue,
            AnimatableListValue rotationValue,
            AnimatableValueSwitch anchorValue,
            AnimatableListValue positionValue,
            AnimatableListValue scaleValue,
            AnimatableListValue startOpacityValue,
            AnimatableListValue endOpacityValue) {
        this.composition = composition;
        this.dimensionValue = dimensionValue;
        this.opacityValue = opacityValue;
        this.rotationValue = rotationValue;
        this.anchorValue = anchorValue;
        this.positionValue = positionValue;
        this.scaleValue = scaleValue;
        this.startOpacityValue = startOpacityValue;
        this.endOpacityValue = endOpacityValue;
    }

    @Override
    public final Content createContent(Birthday birthday, Composition composition, Layer layer) {
        return null;
    }
}
