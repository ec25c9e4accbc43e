package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.k0_2;
import com.airbnb.lottie.model.content.ShapeStroke;

/**
 * A stroke with opacity and an optional color-filter override on top of the base stroke.
 */
public class StrokeContent extends BaseStrokeContent {
    private final String     name;
    private final boolean    hidden;
    private final com.airbnb.lottie.model.layer.a_2      layer;
    private final v.a_2<Integer, Integer> opacityAnimation;
    @Nullable private v.a_2<ColorFilter, ColorFilter>
            colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer,
                         ShapeStroke style) {
        super(lottieDrawable, layer, style.b().toPaintCap(),
                style.e().toPaintJoin(), style.g(), style.i(), style.j(),
                style.f(), style.d());
        this.layer = layer;
        name = style.h();
        hidden = style.k();
        opacityAnimation = style.c().a();
        opacityAnimation.a(this);
        layer.i(opacityAnimation);
    }

    @Override public <T> void addValueCallback(T property,
                                               @Nullable e0.c_2<T> callback) {
        // The base class sees every property first, and only the opacity and color-filter keys are
        // handled here.
        super.addValueCallback(property, callback);
        if (property == k0_2.b) {
            opacityAnimation.n((e0.c_2<Integer>) callback);
        } else if (property == k0_2.K) {
            if (colorFilterAnimation != null) {
                layer.G(colorFilterAnimation);
            }
            // A null callback drops the override, and draw() then no longer sets a filter on the
            // paint.
            if (callback == null) {
                colorFilterAnimation = null;
                paint.setColorFilter(null);
            } else {
                colorFilterAnimation =
                        new v.q_2<>((e0.c_2<ColorFilter>) callback);
                colorFilterAnimation.a(this);
                layer.i(colorFilterAnimation);
            }
        }
    }

    @Override public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke draws nothing, including the base stroke.
        if (hidden) {
            return;
        }
        // Set before super.draw so the base stroke is drawn with this paint state. The color
        // filter below follows the same rule.
        paint.setColor(
                ((v.b_2) opacityAnimation).p());

        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.h());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
