/*
 * Wraps a SliderBottom. It inflates the slider layout into itself or into a given container, and
 * forwards text, background, enable and clickable settings to the slider. A completed slide shows
 * loading and then calls the listener set through setSlideFullListener. A cancelled slide shows
 * the slide guide instead. Loading is hidden by resetSlider and when the view is detached.
 */
package com.didi.gsui.orderflow.common.component.bottombar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.didi.gsui.orderflow.common.view.SliderBottom;
import com.didi.ui.SlideGuideManager;
import com.didiglobal.driver.util.ViewTextUtils;

import bottombar.IBottomBarView;
import slide.SlideConfirmListener;

/**
 * 底栏的滑块
 */
public class BottomBarView extends LinearLayout implements IBottomBarView {

    private SliderBottom slider;
    /**
     * May be null. A confirmed slide still shows loading without it.
     */
    private View.OnClickListener slideFullListener;


    public BottomBarView(Context context) {
        super(context);
        initView(context);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public BottomBarView(Context context, ViewGroup container, String tag) {
        super(context);

        initViewInGroup(context, container);
    }

    private void initView(Context context) {
        View.inflate(context, 2131493571, this);
        this.slider = findViewById(R.id.slideview);
        bindSliderListener();
    }

    /**
     * With a null container this falls back to inflating into the view itself.
     */
    private void initViewInGroup(Context context, ViewGroup tab) {
        if (tab == null) {
            initView(context);
            return;
        }
        View.inflate(context, 2131493571, tab);
        this.slider = tab.findViewById(R.id.slideview);
        bindSliderListener();
    }

    @Override
    public void setSliderText(String btnText) {
        // A blank text is ignored, and the slider keeps its current text.
        if (ViewTextUtils.isBlank(btnText)) {
            return;
        }
        slider.setSliderText(btnText);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears loading before detaching, so a slide that was confirmed but never reset does not
        // stay in the loading state.
        resetSlider();

        super.onDetachedFromWindow();
    }

    private void bindSliderListener() {
        slider.setViewListener(new SlideConfirmListener() {
            @Override
            public void onConfirm() {
                // Loading is shown before the listener runs, so the listener can still reset it.
                slider.showLoading();
                if (slideFullListener != null) {
                    slideFullListener.onClick(slider);
                }

            }

            @Override
            public void onCancel() {
                SlideGuideManager.getInstance().showGuide(getContext(), slider);
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    public void resetSlider() {
        slider.hideLoading();
    }

    @Override
    public void setBgColorResId(int resId) {
        slider.setSlideBackgroundRes(resId);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only the slider's flag changes; the clickable flag on this layout itself is left
        // untouched.
        slider.setClickable(clickable);
    }

    public void setCostVisibility(boolean visible) {
        slider.setFeeTextVisible(visible);
    }

    @Override
    public void setNextBgColorResId(int resId) {
        slider.setBackgroundRes(resId);
    }

    public void setSlideEnable(boolean enable) {
        slider.setSlideEnable(enable);
    }

    @Override
    public void setSlideFullListener(View.OnClickListener listener) {
        slideFullListener = listener;
    }
}
