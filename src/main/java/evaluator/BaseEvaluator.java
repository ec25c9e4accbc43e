package evaluator;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;

import androidx.annotation.Nullable;

/**
 * 自定义的view动画接口
 */
public abstract class BaseEvaluator<T> implements TypeEvaluator<T> {
    /**
     * 决定了动画变换的方式，强度，曲率等
     */
    protected TimeInterpolator interpolator;

    /**
     * When {@code null}, value creation will not use an interpolator.
     */
    public BaseEvaluator() {
    }

    /**
     * 参数为TimeInterpolator，表示属性动画从初始值到结束值之间的动画变换的方式；
     */
    public BaseEvaluator(@Nullable TimeInterpolator interpolator) {
        // Null keeps the fraction unchanged in subclasses that check it.
        this.interpolator = interpolator;
    }
}
