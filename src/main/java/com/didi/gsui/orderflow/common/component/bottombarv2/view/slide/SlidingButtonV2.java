/*
 * Moves itself sideways by translationX in response to touch events handed in by its parent, and
 * shows a Lottie asset: the arrow while idle and the loading asset after a confirmed slide.
 * handleTouchForward for left-to-right and handleTouchBackward for right-to-left share the
 * touching flag, which only onTouchEvent sets on ACTION_DOWN; the down records the start x, moves
 * translate the button, and the up either completes the slide past 60% of the parent width or
 * returns the button and reports a cancel. The listener must be set before gestures arrive, since
 * the drag and release paths call it without a null check.
 */
package com.didi.gsui.orderflow.common.component.bottombarv2.view.slide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.didiglobal.R;

import app.core.log.DriverLogger;

import app.image.RtlUtils;

public class SlidingButtonV2 extends LinearLayout {

    private static final String TAG = SlidingButtonV2.class.getSimpleName();

    private SlideListener listener;
    /**
     * Set by onTouchEvent on ACTION_DOWN and cleared on release or reset; while false, both
     * handlers ignore every event.
     */
    private boolean touching = false;
    private float touchStartX = 0;

    /**
     * Chosen through setListener; when true a short release animates back, otherwise it snaps
     * back.
     */
    private boolean animateBackEnabled;
    private String arrowAnimationFile = "lottie_global_arrow_green.json";
    private String loadingAnimationFile = "lottie_global_loading_green.json";

    private LottieAnimationView animationView;

    public SlidingButtonV2(Context context) {
        super(context);
        init();
    }


    public SlidingButtonV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlidingButtonV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Progress is a distance in pixels and is positive in both directions; onSlideThreshold fires
     * on every drag step at or beyond 60% of the parent width, not once.
     */
    interface SlideListener {

        void onSlideProgress(float progress);

        void onSlideConfirmed();

        void onSlideThreshold();

        void onSlideCancelled();
    }

    /**
     * Loads the asset synchronously on the calling thread, then stops, rewinds, swaps and restarts
     * the animation view; any exception is logged under TAG and not rethrown.
     */
    private void loadAnimation(String fileName) {
        try {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(getContext(), fileName);
            animationView.cancelAnimation();
            animationView.setProgress(0);
            animationView.setComposition(result.getValue());
            animationView.playAnimation();
            animationView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            DriverLogger.getInstance().errorWithThrowable(TAG, "加载本地动画" + "   文件名称=:" + fileName + " 出错", e);
        }
    }

    /**
     * No animation is loaded here; the first one comes from reset, the end of an animate-back or
     * setLoading.
     */
    private void init() {
        inflate(getContext(), R.layout.global_v2_slider_bottom_button_view, this);
        if (RtlUtils.isRtl()) {
            this.arrowAnimationFile = "lottie_global_arrow_green_rtl.json";
        } else {
            this.arrowAnimationFile = "lottie_global_arrow_green.json";
        }
        this.loadingAnimationFile = "lottie_global_loading_green.json";
        animationView = findViewById(R.id.animation_view);
        setBackgroundResource(R.drawable.green_a);
        setGravity(Gravity.CENTER);
    }

    /**
     * Animates translationX from the release offset back to 0 and reports each frame as progress,
     * so the owner's fade and width follow the button home. Example: start 40 and release 160 run
     * from 120 down to 0, and the arrow reloads when it ends.
     */
    private void animateBack(MotionEvent motionEvent) {
        ObjectAnimator returnAnimator = ObjectAnimator.ofFloat(this, "translationX",
                (int) (motionEvent.getX() - touchStartX), 0);
        returnAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (listener != null) {
                    listener.onSlideProgress((Float) animation.getAnimatedValue());
                }
            }
        });
        returnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadAnimation(arrowAnimationFile);
            }
        });
        returnAnimator.start();
    }

    /**
     * Mirrors animateBack for right-to-left: translation runs from a negative offset to 0 and
     * progress is negated to stay positive. Example: start 300 and release 180 run from -120 to 0
     * and report 120 down to 0.
     */
    private void animateBackReverse(MotionEvent motionEvent) {
        ObjectAnimator returnAnimator = ObjectAnimator.ofFloat(this, "translationX",
                -(touchStartX - motionEvent.getX()), 0);
        returnAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (listener != null) {
                    listener.onSlideProgress(-(Float) animation.getAnimatedValue());
                }
            }
        });
        returnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadAnimation(arrowAnimationFile);
            }
        });
        returnAnimator.start();
    }

    /**
     * The end position is the parent width minus this button's current width minus twice its left
     * margin, and the start is the drag distance capped at that end. Example: parent 360, width 60
     * and margin 8 give an end of 284; a release at 250 animates from 250 to 284, and one at 300
     * starts already at 284. Confirmation waits until the animation ends.
     */
    private void completeSlideForward(MotionEvent motionEvent) {
        float finalX = Math
                .min(motionEvent.getX() - touchStartX, ((View) getParent()).getWidth() - getWidth() - ((ViewGroup.MarginLayoutParams) this.getLayoutParams()).leftMargin * 2);

        ObjectAnimator completeAnimator = ObjectAnimator.ofFloat(this, "translationX",
                finalX, ((View) getParent()).getWidth() - getWidth() - ((ViewGroup.MarginLayoutParams) this.getLayoutParams()).leftMargin * 2);
        completeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (listener != null) {
                    listener.onSlideProgress((Float) animation.getAnimatedValue());
                }
            }
        });

        completeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onSlideConfirmed();  // Notify the listener of swipe confirmation
                }
            }
        });

        completeAnimator.start();
    }

    public boolean isTouching() {
        return touching;
    }

    /**
     * Same as completeSlideForward but with the end margin and negative translation; progress
     * frames are negated so the listener still receives growing positive distances.
     */
    private void completeSlideBackward(MotionEvent motionEvent) {
        int parentWidth = ((View) getParent()).getWidth();
        int finalX = parentWidth - getWidth() - ((ViewGroup.MarginLayoutParams) getLayoutParams()).getMarginEnd() * 2;
        float touched = Math.min(touchStartX - motionEvent.getX(), finalX);

        ObjectAnimator completeAnimator = ObjectAnimator.ofFloat(this, "translationX", -touched, -finalX);
        completeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (listener != null) {
                    listener.onSlideProgress(-(Float) animation.getAnimatedValue());
                }
            }
        });

        completeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onSlideConfirmed();
                }
            }
        });

        completeAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Snaps back without animation, clears the gesture and restarts the arrow animation;
     * SliderBottomV2 also calls this on every event while sliding is disabled.
     */
    public void reset() {
        setTranslationX(0);
        touching = false;
        touchStartX = 0;
        loadAnimation(arrowAnimationFile);
    }

    /**
     * Only marks the gesture as started; returning false lets the event continue to the ancestors,
     * whose touch listener does the handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
        return false;
    }

    /**
     * Distance is truncated to whole pixels and applied only when strictly positive and no more
     * than the travel to the end; outside that range the last translation stays. Example: parent
     * 360, width 60 and margin 8 allow 1 to 284, and threshold calls start at 216.
     */
    public void slideForward(MotionEvent motionEvent) {
        int deltaX = (int) (motionEvent.getX() - touchStartX);
        int parentWidth = ((View) getParent()).getWidth();
        int buttonWidth = getWidth();
        int totalDelta = parentWidth - buttonWidth - ((ViewGroup.MarginLayoutParams) this.getLayoutParams()).leftMargin * 2;
        if (deltaX > 0 && deltaX <= totalDelta) {
            new StringBuilder().append("").append(deltaX);
            setTranslationX(deltaX);
            listener.onSlideProgress(deltaX);

            if (deltaX >= parentWidth * 0.6f) {
                listener.onSlideThreshold();
            }
        }
    }

    /**
     * Right-to-left counterpart: distance grows as the finger moves left, translation is negative,
     * progress is reported positive, and the travel uses the end margin.
     */
    public void slideBackward(MotionEvent motionEvent) {
        int deltaX = (int) (touchStartX - motionEvent.getX());
        int parentWidth = ((View) getParent()).getWidth();
        int marginEnd = ((ViewGroup.MarginLayoutParams) getLayoutParams()).getMarginEnd();
        int totalDelta = parentWidth - getWidth() - marginEnd * 2;

        if (deltaX > 0 && deltaX <= totalDelta) {
            setTranslationX(-deltaX);
            listener.onSlideProgress(deltaX);
            if (deltaX >= parentWidth * 0.6f) {
                listener.onSlideThreshold();
            }
        }
    }

    /**
     * Up clears touching first so the owner releases the parent intercept. A release past 60% of
     * the parent width (216 of 360) completes the slide and reports no cancel; a shorter one
     * animates or snaps back and reports the cancel at once, while any return animation still
     * runs. Any action other than down, up and cancel, including pointer actions, is treated as a
     * drag.
     */
    public void handleTouchForward(MotionEvent motionEvent) {
        if (!touching) {
            return;
        }

        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchStartX = motionEvent.getX();
        } else if (action == MotionEvent.ACTION_UP) {
            touching = false;
            int deltaX = (int) (motionEvent.getX() - touchStartX);
            // A release left of the start resets the button and reports a cancel.
            if (deltaX < 0) {
                reset();
                listener.onSlideCancelled();
                return;
            }
            if (deltaX > ((View) getParent()).getWidth() * 0.6f) {
                // Execute completeSlide action if swiped over 60% of the parent's width
                completeSlideForward(motionEvent);
            } else {
                if (animateBackEnabled) {
                    animateBack(motionEvent);
                } else {
                    reset();
                }
                listener.onSlideCancelled();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A system cancel snaps back and reports a cancel, like a short release without
            // animation.
            reset();
            listener.onSlideCancelled();
        } else {
            slideForward(motionEvent);
        }
    }

    /**
     * Right-to-left counterpart of handleTouchForward, measuring distance as start x minus current
     * x.
     */
    public void handleTouchBackward(MotionEvent motionEvent) {
        if (!touching) {
            return;
        }

        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchStartX = motionEvent.getX();
        } else if (action == MotionEvent.ACTION_UP) {
            touching = false;
            int deltaX = (int) (touchStartX - motionEvent.getX());
            // In RTL a release to the right of the start is handled the same way.
            if (deltaX < 0) {
                reset();
                listener.onSlideCancelled();
                return;
            }
            if (deltaX > ((View) getParent()).getWidth() * 0.6f) {
                completeSlideBackward(motionEvent);
            } else {
                if (animateBackEnabled) {
                    animateBackReverse(motionEvent);
                } else {
                    reset();
                }
                listener.onSlideCancelled();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            reset();
            listener.onSlideCancelled();
        } else {
            slideBackward(motionEvent);
        }
    }

    public void setListener(SlideListener listener) {
        setListener(listener, false);
    }

    public void setLoading() {
        loadAnimation(loadingAnimationFile);
    }

    /**
     * Takes effect at the next loading-asset load, which only setLoading triggers.
     */
    public void setAnimatorEnd(String loading) {
        this.loadingAnimationFile = loading;
    }

    /**
     * Replaces the direction-specific arrow chosen in init; used from the next reset or
     * animate-back.
     */
    public void setAnimatorStart(String arrow) {
        this.arrowAnimationFile = arrow;
    }

    public void setListener(SlideListener listener, boolean animateBack) {
        this.listener = listener;
        this.animateBackEnabled = animateBack;
    }
}
