/*
 * Maps named GlobalUIKit interpolator types to cubic Bezier path interpolators. The four arguments
 * are the two control points x1, y1, x2, y2 of a curve that runs from (0,0) to (1,1).
 */
package app.ui.animation;

import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.didi.global.globaluikit.animation.GlobalUIKitAnimationFactory;

public class AnimationFactory {

    @Nullable
    public static Interpolator createInterpolator(GlobalUIKitAnimationFactory.InterpolatorType type) {
        switch (type) {
            case EASY_OUT:
                return PathInterpolatorCompat.create(0.3f, 0.2f, 0.1f, 1f);
            case EASY_IN:
                return PathInterpolatorCompat.create(0.9f, 0f, 0.7f, 0.8f);
            case CUBIC_OUT:
                return PathInterpolatorCompat.create(0.28f, 0.96f, 0.3f, 1f);
            case CUBIC_IN:
                return PathInterpolatorCompat.create(0.7f, 0.f, 0.72f, 0.04f);
            case CUBIC_BOTH:
                return PathInterpolatorCompat.create(0.7f, 0f, 0.3f, 1f);
            // Any type not listed above gets null, so callers must handle a missing interpolator.
            default:
                break;
        }
        return null;
    }
}
