/*
 * Combines a SlidingButtonV2 with a MorphingLayout track and drives the button from touches on the
 * whole frame, choosing the forward or backward handler by layout direction. The button reports
 * slide distance in pixels; this class turns it into a fade and shrink of the track plus a
 * narrower button, and passes confirm and cancel on to the CameraHelper given by setViewListener.
 * maxWidth and slideRange stay zero until a runnable posted at construction reads the button's
 * laid-out size.
 */
package com.didi.gsui.orderflow.common.component.bottombarv2.view.slide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.didiglobal.R;

import app.image.RtlUtils;

import listener.CameraHelper;

public class SliderBottomV2 extends FrameLayout {

    private String sliderText;

    private int textColor;

    private float textSize;

    /**
     * Optional; confirm and cancel are dropped while it is null.
     */
    private CameraHelper viewListener;

    private SlidingButtonV2 slidingButton;

    private MorphingLayout morphingLayout;

    private int maxWidth;

    /**
     * Width the button loses over a full slide: its laid-out width minus its height, so 240 for a
     * 300 by 60 button.
     */
    private int slideRange;

    private boolean slideEnabled = true; // 是否允许滑动

    ViewGroup.LayoutParams buttonParams;

    /**
     * This constructor has no attributes, so initView applies the default styleable values.
     */
    public SliderBottomV2(Context context) {
        super(context);
        initView(null, context);
    }

    public SliderBottomV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    public SliderBottomV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
    }

    private void initView(AttributeSet attrs, Context context) {
        inflate(getContext(), R.layout.global_v2_slider_bottom_view, this);
        slidingButton = findViewById(R.id.slidingButton);
        morphingLayout = findViewById(R.id.morph_layout);
        // With null attributes the defaults apply: no text, color -1 (opaque white as an ARGB int)
        // and size 18.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SliderBottomV2);
        sliderText = typedArray.getString(R.styleable.SliderBottomV2_slider_bottom_text);
        textColor = typedArray.getColor(R.styleable.SliderBottomV2_slider_bottom_text_color, -1);
        textSize = typedArray.getDimension(R.styleable.SliderBottomV2_slider_bottom_text_size, 18);
        typedArray.recycle();
        setSliderText(sliderText);
        setSliderTextColor(textColor);
        setSliderTextSize(textSize);
        slidingButton.setGravity(Gravity.CENTER);//图标居中
        buttonParams = slidingButton.getLayoutParams();
        // A gesture starts only when the down event lands on the button: the button marks itself
        // touching and returns false, so the same down can reach this listener and record the
        // start x. Returning true makes this frame receive the rest of the gesture, so all x
        // values share its coordinates.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // While disabled, every event calls reset, which holds the button at its start and
                // reloads the arrow animation each time.
                if (slideEnabled) {
                    if (RtlUtils.isRtl()) {
                        slidingButton.handleTouchBackward(motionEvent);
                    } else {
                        slidingButton.handleTouchForward(motionEvent);
                    }
                } else {
                    // 禁用滑动时，保持按钮在原位置
                    slidingButton.reset();
                }
                // Keeps scrolling ancestors from intercepting while the button is dragged; the
                // flag is released once up or cancel clears touching.
                if (slidingButton.isTouching()) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
        });
        slidingButton.post(new Runnable() {
            @Override
            public void run() {
                maxWidth = slidingButton.getWidth(); // 按钮的最大宽度
                slideRange = slidingButton.getWidth() - slidingButton.getHeight();
            }
        });
        // Passing true makes a short release animate the button back instead of snapping it.
        slidingButton.setListener(new SlidingButtonV2.SlideListener() {
            // Button width shrinks in proportion to progress over this frame's width. With
            // maxWidth 300, slideRange 240 and a 360-wide frame, progress 180 gives 300 - 240 *
            // 0.5 = 180; progress equal to the frame width would leave a square 60 wide.
            @Override
            public void onSlideProgress(float progress) {
                //当前进度，progress就是滑动的距离
                morphingLayout.setFadeProgress(progress);
                //重置按钮width
                buttonParams.width = maxWidth - (int) (slideRange * (progress / getWidth()));
                slidingButton.setLayoutParams(buttonParams);
            }

            // The loading animation starts before the null check, so it plays even with no
            // listener set.
            @Override
            public void onSlideConfirmed() {
                //完成滑动后的回调，当前开始播放动画
                slidingButton.setLoading();
                //既然滑动完成了，就执行回调吧
                if (viewListener == null) {
                    return;
                }
                viewListener.onSlideComplete();
            }

            @Override
            public void onSlideThreshold() {

            }

            @Override
            public void onSlideCancelled() {
                if (viewListener == null) {
                    return;
                }
                viewListener.onSlideCancel();
            }
        }, true);
    }

    public void setSlideEnable(boolean enable) {
        slideEnabled = enable;
    }

    /**
     * The width is restored only once the posted runnable has measured the button; fade progress 0
     * makes the text opaque and the track full size again.
     */
    public void resetSlider() {
        // 重置按钮到初始状态
        slidingButton.reset();
        // 重置按钮宽度
        if (maxWidth > 0) {
            buttonParams.width = maxWidth;
            slidingButton.setLayoutParams(buttonParams);
        }
        // 重置MorphingLayout状态
        morphingLayout.setFadeProgress(0);
    }

    /**
     * resId is a color resource id for the track; the two asset names replace the arrow and
     * loading animations from the next time the button loads one, not immediately.
     */
    public void setBackgroundRes(int resId, String arrow, String loading) {
        morphingLayout.setBackgroundColor(resId);
        slidingButton.setAnimatorStart(arrow);
        slidingButton.setAnimatorEnd(loading);
    }

    public void setSliderTextColor(int color) {
        morphingLayout.setTextColor(color);
    }

    public void setSliderTextColor(ColorStateList color) {
        morphingLayout.setTextColor(color);
    }

    public void setSliderText(String sliderText) {
        morphingLayout.setText(sliderText);
    }

    public void setSliderTextSize(float textSize) {
        morphingLayout.setTextSize(textSize);
    }

    public void setViewListener(CameraHelper viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
