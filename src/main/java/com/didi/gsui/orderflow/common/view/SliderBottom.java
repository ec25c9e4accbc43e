/*
 * Combines a SlidingButton and an arrow image into a swipe-to-confirm bar and forwards text
 * styling to the button. setViewListener sends every touch on the whole bar to the button. The
 * button's callbacks scale the arrow with slide progress and turn a completed slide into a single
 * onConfirm call. After a confirm, the bar disables itself, and slideCompleted blocks further
 * confirms and cancels until scheduleUnlock re-enables it a second later. showLoading and
 * hideLoading swap the slider text for a dot loading animation.
 */
package com.didi.gsui.orderflow.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.didi.sdk.util.ResourceUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.ui.view.DotLoadingView;
import com.didiglobal.R;

import slide.SlideConfirmListener;

/**
 * 底部滑动确认布局
 */
public class SliderBottom extends FrameLayout {

    private ImageView arrowImage;

    private SlidingButton slidingButton;
    protected DotLoadingView loadingView;

    /** slider text config */
    private String sliderText;
    private int sliderTextColor;
    private float sliderTextSize;

    /** fee text config */
    private String feeText;
    private int feeTextColor;
    private float feeTextSize;

    /**
     * When false, touches are not forwarded, and every touch event snaps the button back to its
     * start.
     */
    private boolean slideEnabled = true;
    /**
     * Set on a confirm and cleared by scheduleUnlock. While it is set, complete and cancel
     * callbacks are dropped.
     */
    private boolean slideCompleted;

    /**
     * This constructor has no attributes, so init applies the default styleable values.
     */
    public SliderBottom(Context context) {
        super(context);
        init(null);
    }

    public SliderBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SliderBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The layout must be inflated first, because the findViewById calls below look up views
        // that exist only in it.
        View.inflate(getContext(), 2131494455, this);
        FrameLayout.LayoutParams params = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        setBackground(ResourceUtils.getDrawable(DriverApplication.getInstance().getApplication(), 2131101514));
        setLayoutParams(params);

        slidingButton = (SlidingButton) this.findViewById(R.id.slider_btn);
        arrowImage = (ImageView)this.findViewById(R.id.arrow_img);
        loadingView = (DotLoadingView) this.findViewById(R.id.sliderBottomLoadingView);

        // Unset colors fall back to white and unset sizes to 40 pixels. Unset strings come back as
        // null.
        TypedArray arrays = getContext().obtainStyledAttributes(attrs, R.styleable.SliderBottom);
        sliderText = arrays.getString(4);
        sliderTextColor = arrays.getColor(5, Color.WHITE);
        sliderTextSize = arrays.getDimension(6, 40f);
        feeText = arrays.getString(0);
        feeTextColor = arrays.getColor(1, Color.WHITE);
        feeTextSize = arrays.getDimension(2, 40f);
        // All values are copied into fields before recycle, because the TypedArray must not be
        // read after it is recycled.
        arrays.recycle();

        // These setters only forward to slidingButton, so they depend on it having been found
        // above.
        setSliderText(sliderText);
        setSliderTextSize(sliderTextSize);
        setSliderTextColor(sliderTextColor);
        setFeeText(feeText);
        setFeeTextSize(feeTextSize);
        setFeeTextColor(feeTextColor);


        slidingButton.setGravity(Gravity.CENTER);
        setForegroundGravity(Gravity.CENTER);
    }

    public void setSliderText(String text) {
        slidingButton.setSliderText(text);
    }

    public void setSliderTextColor(int color) {
        slidingButton.setSliderTextColor(color);
    }

    public void setSliderTextSize(float textSize) {
        slidingButton.setSliderTextSize(textSize);
    }

    public void setFeeText(String text) {
        slidingButton.setFeeText(text);
    }

    public void setFeeTextColor(int color) {
        slidingButton.setFeeTextColor(color);
    }

    public void setFeeTextSize(float textSize) {
        slidingButton.setFeeTextSize(textSize);
    }

    public void setFeeTextVisible(boolean visible) {
        slidingButton.setFeeTextVisible(visible);
    }

    /**
     * Scales the arrow on both axes by the given factor: 0.5 draws it at half size and 1 at full
     * size. Despite the name, the value is not a width in pixels.
     */
    private void setRightWidth(float width) {
        arrowImage.setScaleX(width);
        arrowImage.setScaleY(width);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
        // Only the slider text becomes INVISIBLE rather than GONE, so it keeps its space and the
        // bar does not shift.
        slidingButton.setSliderVisibility(View.INVISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        // stopLoading is called only while the view still reports that it is loading.
        if (loadingView.isLoading()) {
            loadingView.stopLoading();
        }
        slidingButton.setSliderVisibility(View.VISIBLE);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Re-enabling also snaps the button back to its start and clears its touch state, so a
        // button that slid out returns into view. The button and the bar always get the same
        // enabled state.
        if (clickable) {
            slidingButton.reset();
        }
        slidingButton.setEnabled(clickable);
        this.setEnabled(clickable);
    }

    public void setSlideEnable(boolean enable) {
        this.slideEnabled = enable;
        // Disabling resets the button at once; enabling leaves its position as it is.
        if (!slideEnabled) {
            slidingButton.reset();
        }
    }

    public void setSlideBackgroundRes(int res) {
        slidingButton.setBackgroundResource(res);
    }

    public void setBackgroundRes(int res) {
        this.setBackgroundResource(res);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public void setViewListener(final SlideConfirmListener listener) {
        // reference the slider's functionality to the entire View
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While enabled, each event goes to handleTouch, which ignores events until the
                // button itself has seen a press. While disabled, each event resets the button
                // instead.
                if (slideEnabled) {
                    slidingButton.handleTouch(event);
                } else {
                    slidingButton.reset();
                }
                return true; // consumes the event (no longer passed to the parent)
            }
        });
        slidingButton.setListener(new SlidingButton.SlidingListener() {

            @Override
            public void onSlideComplete() {
                // slideCompleted is set before onConfirm, and setClickable(false) disables the
                // bar, so each slide confirms once until scheduleUnlock runs.
                if (listener != null && !slideCompleted) {
                    slideCompleted = true;
                    setClickable(false);
                    scheduleUnlock();
                    listener.onConfirm();
                    arrowImage.clearAnimation();
                }
            }

            @Override
            public void onSlideCancel() {
                // A cancel that arrives while a confirm is still locked is not reported.
                if (listener != null && !slideCompleted) {
                    listener.onCancel();
                }
            }

            @Override
            public void onThresholdReached() {
                // At the threshold, the arrow is pinned to full scale and any running arrow
                // animation is cleared.
                setRightWidth(1f);
                arrowImage.clearAnimation();
            }

            @Override
            public void onSlideProgress(float progress) {
                // The button reports distance over 40 percent of its own width, so progress can
                // pass 1. It is clamped here: for example, 1.3 becomes 1 and the arrow stays at
                // full size.
                progress = progress > 1 ? 1 : progress;
                setRightWidth(progress);
            }
        });
    }

    /**
     * 延迟1秒后解锁
     */
    private void scheduleUnlock() {
        // The Handler uses the calling thread's looper, so the runnable runs on that thread after
        // 1000 ms. It first calls setClickable(true), which resets the button, then clears
        // slideCompleted to allow the next confirm.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setClickable(true);
                slideCompleted = false;
            }
        }, 1000);
    }
}
