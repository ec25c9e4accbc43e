package animation;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays view animations in steps: the views of one step start together, each later step starts
 * its delay after the previous one started. A step's listener hears when its first animation
 * starts and ends.
 */
public final class AnimationChain {

    public interface Listener {
        void onStart();

        void onEnd();
    }

    private static final class Step {
        final long delay;
        final List<View> views = new ArrayList<>();
        final List<Animation> animations = new ArrayList<>();
        Listener listener;

        Step(long delay) {
            this.delay = delay;
        }
    }

    private final List<Step> steps;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AnimationChain(List<Step> steps) {
        this.steps = steps;
    }

    public void start() {
        long at = 0;
        for (final Step step : steps) {
            at += step.delay;
            handler.postDelayed(() -> play(step), at);
        }
    }

    private static void play(Step step) {
        for (int i = 0; i < step.views.size(); i++) {
            View view = step.views.get(i);
            Animation animation = step.animations.get(i);
            if (view == null || animation == null) {
                continue;
            }
            if (i == 0 && step.listener != null) {
                final Listener listener = step.listener;
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation a) {
                        listener.onStart();
                    }

                    @Override
                    public void onAnimationEnd(Animation a) {
                        listener.onEnd();
                    }

                    @Override
                    public void onAnimationRepeat(Animation a) {
                    }
                });
            }
            view.startAnimation(animation);
        }
    }

    public static final class Builder {
        private final List<Step> steps = new ArrayList<>();

        public Builder(View view, Animation animation) {
            add(0, view, animation);
        }

        /** A new step, started delay ms after the previous one. */
        public Builder add(long delay, View view, Animation animation) {
            steps.add(new Step(delay));
            return with(view, animation);
        }

        /** Another view animated with the current step. */
        public Builder with(View view, Animation animation) {
            Step step = steps.get(steps.size() - 1);
            step.views.add(view);
            step.animations.add(animation);
            return this;
        }

        public Builder setListener(Listener listener) {
            steps.get(steps.size() - 1).listener = listener;
            return this;
        }

        public AnimationChain build() {
            return new AnimationChain(new ArrayList<>(steps));
        }
    }
}
