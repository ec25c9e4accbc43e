/*
 * Adapts the slider control from the inflated layout to the IBottomBarView contract: every setter
 * forwards to the SliderBottomV2 found by id, and setupListener turns its complete and cancel
 * callbacks into a click on slideFullListener or a guide shown over the slider. Each constructor
 * must inflate the layout and look up the slider before setupListener runs, because the listener
 * and all the setters dereference sliderBottom. slideFullListener is read only when a slide
 * completes, so it may be set before or after that wiring.
 */
package com.didi.gsui.orderflow.common.component.bottombarv2.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.didi.gsui.orderflow.common.component.bottombarv2.view.slide.SliderBottomV2;
import com.didi.ui.SlideGuideManager;
import com.didiglobal.R;
import com.didiglobal.driver.util.ViewTextUtils;

import listener.CameraHelper;

import app.bottombar.contract.IBottomBarView;

/**
 * A bottom bar that fires the slide-full listener when the slider is swiped to the end and hands a
 * swipe let go too early to SlideGuideManager.
 */
public class BottomBarViewV2 extends LinearLayout implements IBottomBarView {

    private SliderBottomV2 sliderBottom;

    /**
     * Null until setSlideFullListener is called; while null, a completed slide notifies no one.
     */
    private OnClickListener slideFullListener;

    public BottomBarViewV2(Context context) {
        super(context);
        init(context);
    }

    public BottomBarViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomBarViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated into this view whatever the parent, so getView returns a view that
     * holds the slider.
     */
    public BottomBarViewV2(Context context, ViewGroup parentView, String from) {
        super(context);
        initWithParent(context, parentView);
    }

    /**
     * Inflate first, then find the slider, then wire it: findViewById finds the slider only once
     * the layout is inside this view, and setupListener would throw NullPointerException on a null
     * slider.
     */
    private void init(Context context) {
        inflate(context, R.layout.global_v2_detail_flow_bottom_bar_view06, this);
        sliderBottom = (SliderBottomV2) findViewById(R.id.slider_bottom);
        setupListener();
    }

    /**
     * A null parent falls back to init; otherwise the same three steps run, so both paths end in
     * the same state.
     */
    private void initWithParent(Context context, ViewGroup parentView) {
        if (parentView == null) {
            init(context);
            return;
        }
        inflate(context, R.layout.global_v2_detail_flow_bottom_bar_view06, this);
        // The slider is looked up in this view because it was inflated here.
        sliderBottom = (SliderBottomV2) findViewById(R.id.slider_bottom);
        setupListener();
    }

    private void setupListener() {
        sliderBottom.setViewListener(new CameraHelper() {

            @Override
            public void onSlideComplete() {
                if (null != slideFullListener) {
                    // The slider itself is passed as the clicked view.
                    slideFullListener.onClick(sliderBottom);
                }
            }

            @Override
            public void onSlideCancel() {
                // Cancels reported by the slider include a release short of the threshold, a
                // release behind the start point and a system ACTION_CANCEL.
                SlideGuideManager.getInstance().showGuide(getContext(), sliderBottom);
            }
        });
    }

    @Override
    public void setTextColor(ColorStateList color) {
        sliderBottom.setSliderTextColor(color);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setBackGroundColor(int resId, String arrowFileAnimator, String loadingFileAnimator) {
        sliderBottom.setBackgroundRes(resId, arrowFileAnimator, loadingFileAnimator);
    }

    @Override
    public void setSlideFullListener(OnClickListener listener) {
        slideFullListener = listener;
    }

    @Override
    public void setSliderText(String sliderText) {
        // Blank text is ignored, so the text from layout attributes or an earlier call stays on
        // screen.
        if (ViewTextUtils.isBlank(sliderText)) {
            return;
        }
        sliderBottom.setSliderText(sliderText);
    }

    @Override
    public void setSlideEnable(boolean enable) {
        sliderBottom.setSlideEnable(enable);
    }

    @Override
    public void resetSlider() {
        sliderBottom.resetSlider();
    }

    /**
     * Overrides this view's setClickable without calling super, so only the slider's clickable
     * flag changes.
     */
    @Override
    public void setClickable(boolean enabled) {
        sliderBottom.setClickable(enabled);
    }
}
