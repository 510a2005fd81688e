/*
 * A view that draws nothing itself and hands each frame to its owning ShaderTransition. First, if
 * the owner uses canvas motion and the host is not already performing motion, it applies the
 * host's motion parameters to the canvas.
 */
package app.transition;

import android.graphics.Canvas;
import android.view.View;

public final class AnimatedCanvas extends View {
    public final ShaderTransition owner;

    public AnimatedCanvas(final ShaderTransition owner) {
        super(owner.context);
        this.owner = owner;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        final ShaderTransition owner = this.owner;

        if (owner.usesCanvasMotion && !owner.host.performingMotion) {
            owner.host.setMotionParamsToCanvas(canvas);
        }
        owner.drawFrame(canvas);
    }
}
