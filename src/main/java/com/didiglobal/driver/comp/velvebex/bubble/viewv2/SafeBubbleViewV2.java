package com.didiglobal.driver.comp.velvebex.bubble.viewv2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import java.util.List;

import app.image.DimensionUtil;
import bubble.model.BubbleConfig;
import com.didichuxing.driver.sdk.mvp.PresenterView;
import safety2.BubbleActionListener;

/**
 * The second safety bubble: its presenter ({@link SafeBubbleViewV2Presenter}) picks the bubble to
 * show; each one fades in as a {@link SFBubbleSwitchView} in place of the last, on the bubble's
 * background colour, and the bubble then takes the width of its content. A button with feedback
 * bubbles waits for its result; the close action goes back to the default bubble. Subclasses hear
 * clicks, views, and whether a bubble or only the default one shows.
 */
public class SafeBubbleViewV2 extends FrameLayout implements PresenterView, BubbleActionListener {

    private final SafeBubbleViewV2Presenter presenterV2;
    private SFBubbleSwitchView mCurSwitchView;
    private int defaultBubbleWith;
    private BubbleConfig defaultBubble;
    private final GradientDrawable background = new GradientDrawable();

    private final Runnable beginShow = new Runnable() {
        @Override
        public void run() {
            presenterV2.beginShow();
        }
    };

    public SafeBubbleViewV2(Context context) {
        super(context);
        background.setCornerRadius(DimensionUtil.dpToPx(context, 22f));
        setBackground(background);
        presenterV2 = new SafeBubbleViewV2Presenter(context);
        presenterV2.setView(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick(mCurSwitchView == null ? null : mCurSwitchView.getSwitchViewData().getBubble());
            }
        });
    }

    /** Plays the bubbles, cycleNum rounds in all, after delaySeconds; then the default bubble. */
    public void showBubbles(List<BubbleConfig> bubbles, int cycleNum, int delaySeconds, BubbleConfig defaultBubble) {
        this.defaultBubble = defaultBubble;
        presenterV2.setBubbleSequence(bubbles, cycleNum, defaultBubble);
        removeCallbacks(beginShow);
        postDelayed(beginShow, delaySeconds * 1000L);
    }

    /** Called by the presenter with the bubble to show now. */
    public void showBubble(BubbleConfig bubble) {
        SFBubbleSwitchView next = new SFBubbleSwitchView(getContext(),
                new SwitchViewData(new ShieldData(bubble.iconStyle), bubble), null, 0);
        next.setButtonClickListener(this);
        next.refreshView();
        int width = next.layoutContent(getResources().getDisplayMetrics().widthPixels
                - DimensionUtil.dpToPx(getContext(), 32f));
        if (bubble.defaultBubble) {
            defaultBubbleWith = width;
        }
        next.setAlpha(0f);
        removeAllViews();
        mCurSwitchView = next;
        addView(next, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        background.setColor(next.getBgColor());
        setBackground(background);

        AlphaAnimation enter = new AlphaAnimation(0f, 1f);
        enter.setDuration(300);
        enter.setAnimationListener(new SafeBubbleViewV2AnimationListener(next, this));
        next.startAnimation(enter);
    }

    public void onBubbleSwitched(BubbleConfig bubble) {
        if (bubble == null) {
            return;
        }
        if (bubble.defaultBubble) {
            onBubbleHidden();
        } else {
            onBubbleShown();
        }
        onBubbleViewed(bubble);
    }

    /** Widens or narrows the bubble to the content now shown. */
    public void animateToCurrentWidth() {
        if (mCurSwitchView == null) {
            return;
        }
        int from = getWidth();
        int to = mCurSwitchView.getMeasuredWidth();
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                if (lp != null) {
                    lp.width = (int) animation.getAnimatedValue();
                    setLayoutParams(lp);
                }
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /** The content has the default bubble's width: the bubble keeps its size. */
    public void onWidthUnchanged() {
    }

    public void setBubbleVisibility(int visibility) {
        setVisibility(visibility);
    }

    /** Back to the default bubble, dropping the bubbles still to come. */
    public void showDefault() {
        BubbleConfig current = mCurSwitchView == null ? null : mCurSwitchView.getSwitchViewData().getBubble();
        presenterV2.setBubbleSequence(null, 0, defaultBubble);
        presenterV2.onBubbleDismissed(current);
    }

    @Override
    public void onButtonClick(BubbleConfig bubble, int i) {
        if (bubble != null && bubble.buttons != null && i >= 0 && i < bubble.buttons.size()) {
            presenterV2.setPendingButton(bubble.buttons.get(i));
        }
    }

    public void onBubbleClick(BubbleConfig bubble) {
    }

    public void onBubbleShown() {
    }

    public void onBubbleHidden() {
    }

    public void onBubbleViewed(BubbleConfig bubble) {
    }

    public void onPause() {
        presenterV2.setPaused(true);
    }

    public void onResume() {
        presenterV2.setPaused(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(beginShow);
        presenterV2.unregisterEvents();
    }

    public SafeBubbleViewV2Presenter getPresenterV2() {
        return presenterV2;
    }

    public SFBubbleSwitchView getMCurSwitchView() {
        return mCurSwitchView;
    }

    public int getDefaultBubbleWith() {
        return defaultBubbleWith;
    }

    @Override
    public View getView() {
        return this;
    }
}
