package com.didi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical panel that slides down from the top of its container: expanded it shows whole;
 * collapsed it slides up until only its last child (the handle) shows. It starts collapsed. The
 * slide listener is told after each expand or collapse whether the panel is now expanded.
 */
public class SlidingLayout extends LinearLayout {

    /** Told whether the panel is expanded after it slides. */
    public interface SlideListener {
        void onSlide(boolean expanded);
    }

    private static final long SLIDE_DURATION = 300;

    public boolean expanded;

    private SlideListener slideListener;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public void expand() {
        expanded = true;
        animate().translationY(0).setDuration(SLIDE_DURATION).start();
        notifySlide();
    }

    public void collapse() {
        expanded = false;
        animate().translationY(collapsedOffset()).setDuration(SLIDE_DURATION).start();
        notifySlide();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!expanded) {
            setTranslationY(collapsedOffset());
        }
    }

    private float collapsedOffset() {
        View handle = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        int handleHeight = handle == null ? 0 : handle.getHeight();
        return -(getHeight() - handleHeight);
    }

    private void notifySlide() {
        if (slideListener != null) {
            slideListener.onSlide(expanded);
        }
    }
}
