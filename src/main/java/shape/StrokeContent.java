/*
 * Stroke for a shape, with width, caps, joins, dashes and the drawing itself passed to
 * BaseStrokeContent. Adds an animated color and an optional color filter: both are set on the
 * shared paint at the start of each draw, and addValueCallback lets callers override the color or
 * install, replace or remove the filter animation.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public class StrokeContent extends BaseStrokeContent {
    private final String     name;
    private final boolean    hidden;
    private final BaseLayer      layer;
    /**
     * Built from style.getColor(), so it animates the stroke color; draw() casts it to
     * ColorKeyframeAnimation to read the int value.
     */
    private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    @Nullable private BaseKeyframeAnimation<ColorFilter, ColorFilter>
            colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer,
                         ShapeStroke style) {
        super(lottieDrawable, layer, style.getCapType().toPaintCap(),
                style.getJoinType().toPaintJoin(), style.getMiterLimit(), style.getOpacity(), style.getWidth(),
                style.getLineDashPattern(), style.getDashOffset());
        this.layer = layer;
        name = style.getName();
        hidden = style.isHidden();
        opacityAnimation = style.getColor().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override public <T> void addValueCallback(T property,
                                               @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // STROKE_COLOR overrides the color animation's value with the callback.
        if (property == LottieProperty.STROKE_COLOR) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation leaves the layer first, so at most one filter animation is
            // driven.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            // A null callback removes the filter from the paint at once.
            if (callback == null) {
                colorFilterAnimation = null;
                paint.setColorFilter(null);
            } else {
                colorFilterAnimation =
                        new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // The color is set again on every draw because the paint is shared and the animation may
        // have moved on.
        paint.setColor(
                ((ColorKeyframeAnimation) opacityAnimation).getIntValue());

        // Without a filter animation the paint's filter is left as it is.
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
