/*
 * Tracks a horizontal drag of a text row and reports progress, threshold, completion and cancel to
 * one SlidingListener. onTouchEvent only records that a press landed on the button; the drag
 * itself arrives through handleTouch, which the parent calls. On release, the drag distance is
 * compared with 40 percent of the parent's width. Past that limit, the button animates off to the
 * right and reports completion when the animation ends; otherwise it returns to the start and
 * reports a cancel.
 */
package com.didi.gsui.orderflow.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didiglobal.R;

public class SlidingButton extends LinearLayout {

    /* 0.0-1.0 fraction of the width */
    private static final float SLIDE_THRESHOLD = 0.4f;
    /**
     * Set by onTouchEvent on a press and cleared by reset. While it is false, handleTouch ignores
     * every event.
     */
    private boolean touched = false;
    /**
     * X position of the last ACTION_DOWN seen by handleTouch; all drag distances are measured from
     * it.
     */
    private float downX = 0f;
    private SlidingListener listener;
    /**
     * Chooses between an animated return and an instant reset when a release falls short of the
     * limit.
     */
    private boolean animateBack;

    private TextView sliderTextView;
    private TextView feeTextView;

    public SlidingButton(Context context) {
        super(context);
        init();
    }

    public SlidingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlidingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View.inflate(getContext(), 2131494457, this);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.HORIZONTAL);

        sliderTextView = (TextView) this.findViewById(R.id.sliderText);
        feeTextView = (TextView) this.findViewById(R.id.feeText);
        // The fee text starts hidden until setFeeTextVisible(true) is called.
        setFeeTextVisible(false);
    }

    /** Resets the slide position and the touch state **/
    public void reset() {
        setTranslationX(0);
        touched = false;
        downX = 0f;
    }

    /**
     * The listener must be set before events arrive, because it is called here without a null
     * check.
     */
    public void handleTouch(MotionEvent event) {
        if (!touched) {
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, a parent 1000 px wide gives a limit of 400. A release 450 px right of
            // the press slides out, while one at 300 px returns and cancels.
            int deltaX = (int) (event.getX() - downX);
            int slideLimit = (int) (((View) getParent()).getWidth() * SLIDE_THRESHOLD);

            if (deltaX > slideLimit) {
                //End on the right
                animateOut(event);
            } else {
                // End on the left
                if (animateBack) {
                    animateBack(event);
                } else {
                    reset();
                }

                // The cancel is reported immediately, before any return animation finishes.
                listener.onSlideCancel();
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            reset();
            listener.onSlideCancel();
        } else {
            // Every other action, including moves, goes to onMove.
            onMove(event);
        }
    }

    public void onMove(MotionEvent event) {
        // A drag of zero or to the left leaves the button in place and reports nothing.
        int deltaX = (int) (event.getX() - downX);
        if (deltaX > 0) {
            setTranslationX(deltaX);
            // Progress is based on this view's width, not the parent's. With a width of 800 the
            // divisor is 320, so 160 px gives 0.5 and 320 px gives 1.0. Reaching 320 px also fires
            // onThresholdReached, which fires again on every later move at or past that point.
            float progress = deltaX / (getWidth() * SLIDE_THRESHOLD);
            listener.onSlideProgress(progress);

            int slideLimit = (int) (getWidth() * SLIDE_THRESHOLD);

            if (deltaX >= slideLimit) {
                listener.onThresholdReached();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touched = true;
        }

        // Returning false leaves the event unconsumed; only the touched flag is recorded.
        return false;
    }

    public void setListener(SlidingListener listener) {
        // By default, a short release resets instantly instead of animating back.
        this.setListener(listener, false);
    }

    public void setListener(SlidingListener listener, boolean animateBack) {
        this.listener = listener;
        this.animateBack = animateBack;
    }

    private void animateOut(MotionEvent event) {
        // Animates from the current drag offset to the parent width plus its own width, which
        // carries the button fully past the right edge. Completion is reported only when the
        // animation ends.
        Animator animation = ObjectAnimator.ofFloat(this, "translationX", event.getX() - downX, ((View) getParent()).getWidth() + getWidth());
        animation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onSlideComplete();
                }
            }
        });
        animation.start();
    }

    private void animateBack(MotionEvent event) {
        // Animates the offset back to 0. Unlike reset, this leaves touched and downX unchanged.
        Animator animation = ObjectAnimator.ofFloat(this, "translationX", event.getX() - downX, 0);
        animation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        animation.start();
    }

    public void setSliderText(String text) {
        sliderTextView.setText(text);
    }

    public void setSliderTextColor(int color) {
        sliderTextView.setTextColor(color);
    }

    public void setSliderTextSize(float textSize) {
        // The size is applied as raw pixels, matching the pixel dimensions read by SliderBottom.
        sliderTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setSliderVisibility(int visibility) {
        sliderTextView.setVisibility(visibility);
    }

    public void setFeeText(String text) {
        feeTextView.setText(text);
    }

    public void setFeeTextColor(int color) {
        feeTextView.setTextColor(color);
    }

    public void setFeeTextSize(float textSize) {
        feeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setFeeTextVisible(boolean visible) {
        feeTextView.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    interface SlidingListener {
        void onSlideComplete();
        void onSlideCancel();
        void onSlideProgress(float progress);
        void onThresholdReached();
    }

}
