/*
 * Plays a list of animation steps one after another on a single `ValueAnimator`. Each pass runs
 * from 0 to 100 over 150 ms and repeats once per extra step. Each repeat advances `index`, so
 * progress updates move on to the next step. The finish callback runs once, when the last pass
 * ends, or at once if the list is empty. `reset` empties the sequence for the builder-style reuse
 * used by callers.
 */
package mapcard.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.didichuxing.map.quarovan.sdk.Callback2;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画序列 .
 *
 */
public class AnimationSequence {
    private List<AnimationStep> steps;
    private ValueAnimator animator;
    private int index;
    private Callback2 finishCallback;
    private boolean running = false;

    /**
     * Feeds the 0 to 100 value to the current step only; the bound check covers an `index` that
     * has run past the list.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener  = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Float value = (Float) animation.getAnimatedValue();
            if(index < steps.size()){
                steps.get(index).applyProgress(value);
            }
        }
    };

    /**
     * The animator fires `onAnimationStart` once for the whole run, not on repeats, so only the
     * step at index 0 receives `onStart` here.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            if(index < steps.size()){
                steps.get(index).onStart();
            }
        }

        // Ends the last step and reports completion. With 3 steps, the repeats move `index` from 0
        // to 1 to 2, so step 2 finishes here.
        @Override
        public void onAnimationEnd(Animator animation) {
            if(index < steps.size()){
                steps.get(index).onFinish();
            }
            notifyFinished();
        }

        // Cancels every step not yet finished, from the current one to the end.
        @Override
        public void onAnimationCancel(Animator animation) {
            for (int i = index; i < steps.size(); i++) {
                steps.get(i).onCancel();
            }
        }

        // `index` advances only here, after the step just played is finished.
        @Override
        public void onAnimationRepeat(Animator animation) {
            if(index < steps.size()){
                steps.get(index).onFinish();
                index++;
            }
        }
    };

    public AnimationSequence(){
        steps = new ArrayList<>();
        index = 0;
    }

    /**
     * Cancels any previous animator first, so at most one animator drives the shared listeners.
     */
    private ValueAnimator createAnimator() {
        cancelAnimator();
        animator = ValueAnimator.ofFloat(0,100);
        animator.setDuration(150);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        return animator;
    }

    private void cancelAnimator(){
        if(animator != null){
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Null or invalid steps are dropped silently, so `start` may find an empty list.
     */
    public AnimationSequence addStep(AnimationStep step){
        if(step != null && step.isValid()){
            steps.add(step);
        }
        return this;
    }

    /**
     * The `running` flag limits the callback to one call per `start`.
     */
    private void notifyFinished(){
        if(animator != null && running){
            running = false;
            if(finishCallback != null){
                finishCallback.run();
            }
        }
    }

    /**
     * Repeat count is the step count minus one, so 2 steps give two 150 ms passes. With no steps
     * the callback runs synchronously and `running` stays false.
     */
    public void start() {
        if(steps.size() > 0){
            index = 0;
            ValueAnimator animator = createAnimator();
            animator.setRepeatCount(steps.size() - 1);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
            running = true;
        } else {
            if(finishCallback != null){
                finishCallback.run();
            }
        }
    }

    public boolean isRunning(){
        return running;
    }

    public void release() {
        cancelAnimator();
        if(steps != null){
            steps.clear();
            steps = null;
        }

        finishCallback = null;
        index = 0;
    }

    /**
     * Cancels any running animation and clears steps and callback, but keeps the list so the chain
     * can add new steps.
     */
    public AnimationSequence reset(){
        cancelAnimator();
        if(steps != null)
            steps.clear();
        finishCallback = null;
        index = 0;
        return this;
    }

    public AnimationSequence setFinishCallback(Callback2 callback) {
        this.finishCallback = callback;
        return this;
    }

}
