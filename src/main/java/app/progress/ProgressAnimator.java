/*
 * Drives a 0-to-1 ValueAnimator over 1000 ms and turns each frame into an integer progress between
 * start and end, reported to a ProgressListener. prepare must run first; start, stop and release
 * do nothing before it. The listener field is read at callback time, so setListener may come
 * before or after prepare.
 */
package app.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class ProgressAnimator {

    private ValueAnimator valueAnimator;

    private int duration = 1000;

    public void release() {
        if (valueAnimator != null) {
            valueAnimator.end();
            if (listener != null) {
                listener.onDestroy();
            }
        }
    }

    private int endValue;
    public void prepare(final int start, final int end) {
        endValue = end;
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (Float) valueAnimator.getAnimatedValue();
                // Interpolates from start toward end, truncating toward zero: start 0, end 100 and
                // fraction 0.333 give 0 - (int)(-33.3) = 33.
                int progress = start - (int) (fraction * (start - end));
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onComplete(end);
                }
            }
        });
    }

    public void start() {
        if (valueAnimator != null) {
            valueAnimator.start();
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    public void stop() {
        if (valueAnimator != null) {
            valueAnimator.end();
            if (listener != null) {
                // Reports the target saved by prepare as the final value.
                listener.onComplete(endValue);
            }
        }
    }

    private ProgressListener listener;
    public void setListener(ProgressListener listener){
        this.listener = listener;
    }
}
