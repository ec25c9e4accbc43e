/*
 * Floating tips positioned next to an anchor view inside a transparent full-screen overlay that
 * show() adds to the activity's content. The Builder sets fields, and build() inflates the layout.
 * show() and hide() post their work to the main looper, so showing changes only when those
 * runnables run. Once the overlay is attached, a global-layout listener reads the anchor's screen
 * position and the tips' measured size, computes a translation, makes the tips visible and starts
 * any pending enter animation. hide() detaches the listener and removes both the tips and the
 * overlay, after the exit animation ends if one is given.
 */
package com.didi.velvebex.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * 依附于锚点View显示的提示浮层
 */
public class DiTips extends FrameLayout {

    // options
    private Animator showAnimator;
    /**
     * showAnimator holds an enter animation waiting for the first placement, which starts it once
     * and clears it; this field holds the exit animation from hide(); show() and hide() cancel
     * both before replacing them.
     */
    private Animator hideAnimator;
    private View anchorView; // align to
    /**
     * When true, the status bar height is subtracted from the anchor's screen y before placement.
     */
    private boolean offsetByStatusBar;
    private boolean dismissOnTouch;
    /**
     * Left uses the anchor's left edge as the x reference, right its right edge, center its
     * middle; arrowWidth is then subtracted.
     */
    private int horizontalAlign; // 1 left, 2 right, otherwise center
    /**
     * 1 puts the tips' top on the anchor's bottom edge; 0 puts the tips' bottom on the anchor's
     * top edge.
     */
    private int verticalAlign; // top,bottom 0 / 1
    /**
     * When true, the half-width shift is dropped, so the tips' left edge starts at the chosen
     * anchor point instead of being centred on it.
     */
    private boolean centerArrow; // 箭头是否居中处理
    /**
     * Pixel offsets, used per axis only when the matching percentOffset entry is 0.
     */
    private Point offset = new Point(); // anchor offset
    /**
     * x scales the full tips width when centerArrow is set, otherwise half of it; y scales the
     * tips height.
     */
    private float[] percentOffset = new float[2]; // anchor offset, relative to the tips size
    private boolean persistent = false; // if true. the tips keeps re-laying out on every global layout
    private boolean clampToScreen = false; // if true. the tips will always show in screen

    private int layoutRes; // layout
    private int arrowLayoutRes; // arrow layout
    private View arrowView; // arrow view
    /**
     * Transparent MATCH_PARENT container created in each show() run; it holds the tips and carries
     * the dismiss-on-touch listener.
     */
    private FrameLayout overlayLayout;

    // status
    private boolean showing;

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 when no resource id
     * is found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Runs once from build(). The content layout is attached to this view; the optional arrow is
     * inflated unattached, set INVISIBLE so it still takes part in layout, and added as a later
     * child above the content.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);

        if (arrowLayoutRes != 0) {
            arrowView = LayoutInflater.from(getContext()).inflate(arrowLayoutRes, this, false);
            arrowView.setVisibility(INVISIBLE);

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(arrowView, layoutParams);
        }
    }

    /**
     * Places the tips from the anchor's position on global layout; it removes itself after its
     * first call unless persistent.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                if (anchorView == null) {
                    return;
                }
                // An unmeasured anchor gives no usable size, so a retry that calls this method
                // directly is posted to the anchor, even if the listener has meanwhile been
                // removed.
                if (anchorView.getMeasuredWidth() == 0 || anchorView.getMeasuredHeight() == 0) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            layoutListener.onGlobalLayout();
                        }
                    };
                    anchorView.post(runnable);
                }

                // After this, non-persistent tips get no further layout callbacks; only posted
                // retries call back in.
                if (!persistent) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }

                // Placement waits until show()'s runnable has set showing, and stops once hide()'s
                // runnable clears it.
                if (!showing) {
                    return;
                }

                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);

                // Example: an anchor at screen y 300 with a 72 px status bar gives 228.
                if (offsetByStatusBar) {
                    location[1] = location[1] - getStatusBarHeight();
                }

                int x = location[0];
                int y = location[1];

                // arrowWidth is half of this view's measured width, the shift that centres the
                // tips on an x point.
                int arrowWidth = getMeasuredWidth() / 2;
                int arrowHeight = getMeasuredHeight() / 2;
                if(centerArrow){
                    arrowWidth = 0;
                }


                // Example: anchor x 100, width 80, tips width 200 (arrowWidth 100): left gives 0,
                // right gives 80, center gives 40; with centerArrow, center gives 140.
                if (horizontalAlign == 1) {
                    x = x - arrowWidth;
                } else if (horizontalAlign == 2) {
                    x = x - arrowWidth + anchorView.getMeasuredWidth();
                } else {
                    x = x - arrowWidth + anchorView.getMeasuredWidth() / 2;
                }

                // Example: anchor top 500, height 60, tips height 120: below gives 560, above
                // gives 380.
                if (verticalAlign == 1) {
                    y = y + anchorView.getMeasuredHeight();
                } else {
                    y = y - getMeasuredHeight();
                }

                // A zero percentage falls back to the pixel offset, and a non-zero one replaces
                // it; 0.5 with a 200 px width adds 50, or 100 with centerArrow. The compound
                // assignment truncates the float product toward zero.
                if (percentOffset[0] == 0) {
                    x += offset.x;
                } else {
                    x += percentOffset[0] * (centerArrow ? getMeasuredWidth() : arrowWidth);
                }
                if (percentOffset[1] == 0) {
                    y += offset.y;
                } else {
                    y += percentOffset[1] * getMeasuredHeight();
                }

                // clampToScreen
                if (clampToScreen) {
                    int widthPixels = DiTips.this.getResources().getDisplayMetrics().widthPixels;
                    int heightPixels = DiTips.this.getResources().getDisplayMetrics().heightPixels;
                    if (x < 0) {
                        x = 0;
                    }
                    if (y < 0) {
                        y = 0;
                    }
                    if (x > widthPixels) {
                        x = widthPixels;
                    }
                    if (y > heightPixels) {
                        y = heightPixels;
                    }
                }

                // FrameLayout's default start gravity puts the child at the right edge in
                // right-to-left layout, and the sign of x is flipped for that case.
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
                    x = -x;

                // The tips sit at the overlay's top-left with WRAP_CONTENT, so translation alone
                // positions them.
                setTranslationX(x);
                setTranslationY(y);

                // show() left the tips INVISIBLE so they are measured without appearing at the
                // origin; they become visible only once placed.
                setVisibility(VISIBLE);

                // Clearing after start keeps later passes of persistent tips from restarting the
                // enter animation.
                if (showAnimator != null) {
                    showAnimator.start();
                    showAnimator = null;
                }

                // The listener is set again on every placement pass and returns false, so it does
                // not itself consume the event.
                if (dismissOnTouch) {
                    overlayLayout.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // Both conditions are re-checked at touch time, since they may
                                // have changed after the listener was set.
                                if (dismissOnTouch && isShow()) {
                                    hideWithoutAnimation();
                                }
                            }
                            return false;
                        }
                    });
                } else {
                    overlayLayout.setOnTouchListener(null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    };


    /**
     * Does nothing unless showing; repositioning stops at once, and removal follows when the exit
     * animation ends or on a later main-looper turn. showing stays true until that removal runs,
     * so show() calls in between return early.
     */
    public void hide(Animator exitAnimation) {

        if (!showing) {
            return;
        }

        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

        if (exitAnimation != null) {

            // Both older animators are cancelled before the new exit animation is stored, so none
            // of them overlaps it.
            if (hideAnimator != null) {
                hideAnimator.cancel();
                hideAnimator = null;
            }

            if (showAnimator != null) {
                showAnimator.cancel();
                showAnimator = null;
            }

            hideAnimator = exitAnimation;
            // The tips stay attached until the exit animation ends. The overlay is removed with
            // them.
            exitAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Removes the tips from the overlay, then the overlay from its own
                            // parent.
                            ViewGroup parent = (ViewGroup) getParent();
                            if (parent != null) {
                                parent.removeView(DiTips.this);
                                if (parent.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) parent.getParent()).removeView(parent);
                                }
                            }
                            showing = false;
                        }
                    };
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(runnable);
                }
            });

            exitAnimation.start();
        } else {
            // Without an animation, cleanup is posted to the main looper, so it runs after any
            // show() runnable posted earlier.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (hideAnimator != null) {
                        hideAnimator.cancel();
                        hideAnimator = null;
                    }

                    if (showAnimator != null) {
                        showAnimator.cancel();
                        showAnimator = null;
                    }

                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(DiTips.this);
                        if (parent.getParent() instanceof ViewGroup) {
                            ((ViewGroup) parent.getParent()).removeView(parent);
                        }
                    }
                    showing = false;
                }
            };

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }

    /**
     * Returns early while showing or when the activity is finishing; getContext() must be an
     * Activity, or the cast throws ClassCastException.
     */
    public void show(final Animator enterAnim) {

        if (showing) {
            return;
        }

        final Activity activity = (Activity) getContext();
        if(activity.isFinishing()){
            return;
        }

        setVisibility(INVISIBLE);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Already attached: this happens when show() is called twice before the first
                // runnable has set showing.
                if (getParent() != null) {
                    return;
                }
                FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // A new overlay is made each time; hide() removes it together with the tips.
                overlayLayout = new FrameLayout(getContext());
                overlayLayout.setBackgroundColor(Color.TRANSPARENT);


                FrameLayout.LayoutParams tipsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                overlayLayout.addView(DiTips.this, tipsParams);

                activity.addContentView(overlayLayout, overlayParams);

                // Removing first drops an earlier registration before the new one is added.
                getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

                // Requests a layout so that a global-layout pass follows and runs the listener.
                requestLayout();

                if (hideAnimator != null) {
                    hideAnimator.cancel();
                    hideAnimator = null;
                }

                if (showAnimator != null) {
                    showAnimator.cancel();
                    showAnimator = null;
                }

                // The enter animation is only stored here; the listener starts it once the tips
                // are placed.
                if (enterAnim != null) {
                    showAnimator = enterAnim;
                }

                // Set only after attaching, which lets the listener's showing check pass on the
                // coming layout.
                showing = true;
            }
        };

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /**
     * Holds a DiTips created up front; the setters write fields read at placement time, and
     * build() inflates the layout and must be called before show().
     */
    public static class Builder {

        private DiTips tips;

        public Builder(Context context, @LayoutRes int layoutRes) {
            tips = new DiTips(context);
            tips.layoutRes = layoutRes;
        }

        public DiTips build() {
            tips.init();
            return tips;
        }

        public Builder setAnchorView(View val) {
            tips.anchorView = val;
            return this;
        }

        /**
         * true places the tips below the anchor, false above it.
         */
        public Builder setVerticalAlign(boolean val) {
            tips.verticalAlign = val ? 1 : 0;
            return this;
        }

        public Builder setDismissOnTouch(boolean val) {
            tips.dismissOnTouch = val;
            return this;
        }

        public Builder setOffsetByStatusBar(boolean val) {
            tips.offsetByStatusBar = val;
            return this;
        }

        public Builder setPersistent(boolean val) {
            tips.persistent = val;
            return this;
        }

        /**
         * Pixels added to y, ignored while percentOffset's y entry is non-zero.
         */
        public Builder setYOffset(int val) {
            tips.offset.y = val;
            return this;
        }

    }

    private DiTips(Context context) {
        super(context);
    }

    /**
     * Hides without animation; removal is still posted to the main looper.
     */
    public void hideWithoutAnimation() {
        hide(null);
    }

    public void showWithoutAnimation() {
        show(null);
    }

    /**
     * Reflects showing, which lags show() and hide() until their posted runnables run.
     */
    public boolean isShow() {
        return showing;
    }
}
