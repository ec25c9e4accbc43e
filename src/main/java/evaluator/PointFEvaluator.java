/*
 * Interpolates between two PointF values for property animations, taking each result point from a
 * pool shared by all instances instead of allocating one per frame. evaluate optionally remaps the
 * fraction through the inherited interpolator, then fills the pooled point linearly per axis;
 * callers hand the point back through recycle when they are done with it.
 */
package evaluator;

import android.animation.TimeInterpolator;
import android.graphics.PointF;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.didi.beatles.im.utils.IMFactoryPools;

public class PointFEvaluator extends BaseEvaluator<PointF> {
    private static final String TAG = PointFEvaluator.class.getSimpleName();
    private static Pools.Pool<PointF> POOL = IMFactoryPools.createPool(30, new IMFactoryPools.Factory<PointF>() {
        @Override
        public PointF create() {
            return new PointF();
        }
    });

    public PointFEvaluator() {
        super();
    }

    /**
     * Construct an PointFEvaluator that optionally takes an independent
     * TimeInterpolator for iterative value generation.
     *
     * @param interpolator
     * 决定了动画变换的方式，强度，曲率等
     */
    public PointFEvaluator(@Nullable TimeInterpolator interpolator) {
        super(interpolator);
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        PointF result = POOL.acquire();
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        //fraction = [0,1] 线性差值
        result.x = startValue.x + (endValue.x - startValue.x) * fraction;
        // Same formula as x: start (0,10), end (100,20) at fraction 0.25 gives x = 0 + 100·0.25 =
        // 25 and y = 10 + 10·0.25 = 12.5.
        result.y = startValue.y + (endValue.y - startValue.y) * fraction;
        return result;
    }

    /**
     * 使用完evaluate返回的点后需要调用此函数归还
     */
    public static void recycle(PointF pointF) {
        // Once released, the point may be handed out by a later evaluate call and overwritten, so
        // the caller must stop using it here.
        POOL.release(pointF);
    }
}
