/*
 * Drives a position from a start value toward an end value over a 0-to-1 ValueAnimator. Every
 * frame reports the current position, together with the fixed target, to a PositionListener.
 * animateTo must run before start, because start does nothing while no animator has been built.
 * setListener can be called at any time, since the update callback reads the field on each frame.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class SlideAnimator {
    private ValueAnimator animator;
    private PositionListener listener;
    private int targetPos, currentPos;

    /**
     * 动画时长按起点相对高度的剩余比例计算，范围50~400ms
     *
     * @param height    起点非负时的终点
     * @param minPos    起点为负时的终点
     * @param startPos  开始
     * @param targetPos 目标
     */
    public void animateTo(final int height, final int minPos, final int startPos, final int targetPos) {
        this.currentPos = startPos;
        this.targetPos = targetPos;
        animator = ValueAnimator.ofFloat(0, 1);
        float rate = 0;
        if (height != 0) {
            rate = (float) startPos / height;
        }
        // Duration shrinks with how far startPos already is along height. Height 1000 and startPos
        // 300 give rate 0.3 and 280 ms, and startPos -200 gives 320 ms. A ratio of magnitude 1 or
        // more, or height 0, gives 400 ms.
        float leftRate = 1.0f - Math.abs(Math.abs(rate) < 1 ? rate : 0);
        long duration = (long) (leftRate * 400);
        if (duration < 50) {
            duration = 50;
        }
        if (duration > 400) {
            duration = 400;
        }
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float current = (Float) animation.getAnimatedValue();
                int pos;
                // Non-negative starts move toward height and negative ones toward minPos. With
                // currentPos 300, height 1000 and fraction 0.5, the reported position is 300 + 350
                // = 650.
                if (SlideAnimator.this.currentPos >= 0) {
                    pos = (int) ((height - SlideAnimator.this.currentPos) * current);
                } else {
                    pos = (int) ((minPos - SlideAnimator.this.currentPos) * current);
                }
                int position = SlideAnimator.this.currentPos + pos;
                if (listener != null) {
                    listener.onPositionChanged(position, SlideAnimator.this.targetPos);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                }
            }
        });
    }

    public void start() {
        if (animator != null) {
            animator.start();
        }
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }
}
