/*
 * Turns map animation models into Android property animators that target the properties alpha,
 * angle, scale and position. create picks a builder by the model's runtime type, and sets are
 * built by calling create on each child. Every single animator comes from createBaseAnimator,
 * which sets the property name, the interpolator and a duration of 1500 ms when the given one is
 * zero or negative. The animators have no target, so the caller must set one with matching setters
 * such as setAngle before starting them.
 */
package app.map.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.animation.AlphaAnimation;
import com.didi.map.outer.model.animation.Animation;
import com.didi.map.outer.model.animation.AnimationSet;
import com.didi.map.outer.model.animation.RotateAnimation;
import com.didi.map.outer.model.animation.ScaleAnimation;
import com.didi.map.outer.model.animation.TranslateAnimation;

import app.animation.LatLngEvaluator;
import app.animation.PointFEvaluator;

public final class MapAnimatorFactory {

    /**
     * Shared LinearInterpolator. It is used only for sets that share an interpolator but whose
     * model has none.
     */
    private static Interpolator defaultInterpolator = new LinearInterpolator();

    /**
     * Returns null for a null model or for any subtype not checked here.
     */
    public static Animator create(Animation model) {
        if (model instanceof AlphaAnimation) { // Alpha
            return createAlphaFromModel(model);
        }
        if (model instanceof RotateAnimation) { // Rotate
            return createRotateFromModel(model);
        }
        if (model instanceof ScaleAnimation) { // Scale
            return createScaleFromModel(model);
        }
        if (model instanceof TranslateAnimation) { // Translate
            return createTranslateFromModel(model);
        }
        if (model instanceof AnimationSet) { // Set
            return createSetFromModel(model);
        }
        return null;
    }

    @NonNull
    private static Animator createAlphaFromModel(Animation model) {
        AlphaAnimation alpha = (AlphaAnimation) model;
        return createAlphaAnimator(alpha.getFromAlpha(), alpha.getToAlpha(), model.getDuration(), model.getInterpolator());
    }

    @NonNull
    private static Animator createRotateFromModel(Animation model) {
        RotateAnimation rotate = (RotateAnimation) model;
        return createRotateAnimator(rotate.getFromDegree(), rotate.getToDegree(), model.getDuration(), model.getInterpolator());
    }

    @NonNull
    private static Animator createScaleFromModel(Animation model) {
        ScaleAnimation scale = (ScaleAnimation) model;
        return createScaleAnimator(scale.getFromX(),
                scale.getToX(), scale.getFromY(), scale.getToY(), model.getDuration(), model.getInterpolator());
    }

    @NonNull
    private static Animator createTranslateFromModel(Animation model) {
        TranslateAnimation translate = (TranslateAnimation) model;
        return createPositionAnimator(translate.getLatLngFrom(), translate.getLatLngTo(),
                model.getDuration(), model.getInterpolator());
    }

    @NonNull
    private static Animator createSetFromModel(Animation model) {
        AnimationSet set = (AnimationSet) model;
        long duration = set.getDuration();
        boolean together = set.isShareInterpolator();
        Interpolator interpolator = set.getInterpolator();
        AnimatorSet result = new AnimatorSet();
        // The set's duration overrides each child's, so durations in the child models are lost.
        result.setDuration(duration <= 0 ? 1500 : duration);
        // When shared, the set's interpolator is applied to the children, and their own
        // interpolators are cleared below.
        if (together) {
            result.setInterpolator(interpolator == null ? defaultInterpolator : interpolator);
        }
        for (Animation item : set.getAnimations()) {
            Animator propertyAnimator = create(item);
            if (together) {
                propertyAnimator.setInterpolator(null);
            }
            // Each child is added with a separate play call and no ordering, so all children start
            // together when the set starts.
            result.play(propertyAnimator);
        }
        return result;
    }

    public static Animator createFloatAnimator(@NonNull String property, float startValue, float endValue, long duration, Interpolator interpolator) {
        ObjectAnimator result = createBaseAnimator(property, duration, interpolator);

        result.setFloatValues(startValue, endValue);
        return result;
    }

    @NonNull
    private static ObjectAnimator createBaseAnimator(@NonNull String property, long duration, Interpolator interpolator) {
        ObjectAnimator result = new ObjectAnimator();
        result.setInterpolator(interpolator);
        result.setDuration(duration <= 0 ? 1500 : duration);
        result.setPropertyName(property);
        return result;
    }

    public static Animator createPointAnimator(@NonNull String property, float fromX, float toX, float fromY, float toY, long duration, Interpolator interpolator) {
        ObjectAnimator result = createBaseAnimator(property, duration, interpolator);
        // The points pair the two axes: the start is (fromX, fromY) and the end is (toX, toY).
        // This differs from the order of the parameters.
        result.setObjectValues(new PointF(fromX, fromY), new PointF(toX, toY));
        result.setEvaluator(new PointFEvaluator());
        return result;
    }

    public static Animator createLatLngAnimator(@NonNull String property, @NonNull LatLng fromPosition, @NonNull LatLng toPosition, long duration, Interpolator interpolator) {
        ObjectAnimator result = createBaseAnimator(property, duration, interpolator);
        result.setObjectValues(fromPosition, toPosition);
        // ObjectAnimator cannot blend LatLng objects on its own, so it needs an explicit evaluator
        // for them.
        result.setEvaluator(new LatLngEvaluator());
        return result;
    }

    public static Animator createAlphaAnimator(float from, float to, long duration, Interpolator interpolator) {
        return createFloatAnimator("alpha", from, to, duration, interpolator);
    }

    public static Animator createRotateAnimator(float from, float to, long duration, Interpolator interpolator) {
        return createFloatAnimator("angle", from, to, duration, interpolator);
    }

    public static Animator createScaleAnimator(float fromX, float toX, float fromY, float toY, long duration, Interpolator interpolator) {
        return createPointAnimator("scale", fromX, toX, fromY, toY, duration, interpolator);
    }

    public static Animator createPositionAnimator(@NonNull LatLng from, @NonNull LatLng to, long duration, Interpolator interpolator) {
        return createLatLngAnimator("position", from, to, duration, interpolator);
    }

}
