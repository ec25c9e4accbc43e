/*
 * Reveals a detection result in a full-screen panel by growing its content area to fill the
 * parent, then animating in a status icon and summary. All three constructors inflate the same
 * layout into this view, wire the close button and register dark-mode colours. showResult fills
 * the summary text, makes the panel visible and starts the reveal. The reveal reads both this
 * view's and the parent's measured heights when it starts, so the view must already sit in a
 * measured ViewGroup parent.
 */
package com.didiglobal.driver.gsui.statedetected.holders;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.darkmode.DarkModeManager;

import app.view.state.BackgroundColorState;
import app.view.state.TextColorState;

import com.didiglobal.driver.gsui.statedetected.StateDetectResult;
import com.didiglobal.driver.util.OmegaUtil;

public class DetectedNormalFullView extends RelativeLayout {
    private ImageView statusIconView;
    private TextView summaryView;
    private TextView closeButton;
    private ViewGroup contentLayout;

    public DetectedNormalFullView(Context context) {
        super(context);

        initViews();
    }

    public DetectedNormalFullView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public DetectedNormalFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * All three constructors share this, so every creation path ends with the same child views,
     * listener and theme registrations.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_detected_normal_full, this);
        contentLayout = this.findViewById(R.id.state_detect_result_content_layout);
        statusIconView = findViewById(R.id.iv_state_detect_result_status_icon);
        summaryView = findViewById(R.id.tv_state_detect_result_summary);

        closeButton = findViewById(R.id.tv_state_detect_result_close_btn);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button only acts when the context is an Activity: it records the back
                // click, then finishes that Activity. In any other context the tap does nothing.
                if (getContext() instanceof Activity) {
                    OmegaUtil.trackStateDetectionBackClick();
                    ((Activity) getContext()).finish();
                }
            }
        });
        
        // 适配深色模式主题
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        
        // 验车完成总结 - 使用DarkModeManager注册文字颜色
        darkModeManager.registerView(summaryView, new TextColorState(summaryView, getContext().getColor(R.color.standard_text_1)), true);
        
        // 分割线 - 使用DarkModeManager注册背景颜色
        View lineDivider1 = findViewById(R.id.line_divider_1);
        // The divider and the content area register the same fixed colour, parsed from a hex
        // literal rather than a resource.
        darkModeManager.registerView(lineDivider1, new BackgroundColorState(lineDivider1, Color.parseColor("#22303D")), true);
        
        // 内容区背景 - 使用DarkModeManager注册背景颜色
        darkModeManager.registerView(contentLayout, new BackgroundColorState(contentLayout, Color.parseColor("#22303D")), true);
    }

    /**
     * Hides the icon and summary, then animates contentLayout's height from this view's measured
     * height up to the parent's. For example, measured 0 with a parent of 1200 gives frames from 0
     * to 1200, and only the 1200 frame reveals the content.
     */
    private void startEnterAnimation() {
        statusIconView.setVisibility(INVISIBLE);
        summaryView.setVisibility(INVISIBLE);

        // The parent must be a ViewGroup: any other parent fails the cast, and a detached view has
        // no parent to measure.
        final double finalHeight = ((ViewGroup) getParent()).getMeasuredHeight();
        ValueAnimator contentSizeAnimator = ValueAnimator.ofInt(getMeasuredHeight(), (int) finalHeight);
        contentSizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                // contentLayout's own LayoutParams object is changed and set back on it, so its
                // type, rules and margins are kept.
                params.height = (Integer) animation.getAnimatedValue();
                contentLayout.setLayoutParams(params);
                contentLayout.requestLayout();

                // ValueAnimator.ofInt delivers its exact end value on the final frame, so this
                // match fires when the growth completes; the int height is widened to double for
                // the comparison.
                if (params.height == finalHeight) {
                    closeButton.setVisibility(VISIBLE);
                    statusIconView.setVisibility(VISIBLE);
                    summaryView.setVisibility(VISIBLE);

                    Animation iconScaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_state_detection_normal_status_icon);
                    iconScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Alpha is set back to 1 when the scale animation ends, so the icon
                            // stays fully opaque afterwards whatever alpha it had before.
                            statusIconView.setAlpha(1.0f);
                        }
                    });
                    statusIconView.setAnimation(iconScaleAnimation);

                    Animation summaryAppearAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_state_detection_result_summary);
                    summaryAppearAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            summaryView.setAlpha(1.0f);
                        }
                    });
                    summaryView.startAnimation(summaryAppearAnimation);
                }
            }
        });

        contentSizeAnimator.start();
    }

    public void showResult(StateDetectResult resultItem) {
        // A null result leaves the panel's visibility and text untouched.
        if (resultItem == null) {
            return;
        }

        // An empty summary keeps whatever text the summary view already had.
        if (!TextUtils.isEmpty(resultItem.mSummary)) {
            summaryView.setText(resultItem.mSummary);
        }

        // The reveal starts right after this call and uses the sizes from the last completed
        // layout pass.
        setVisibility(VISIBLE);
        startEnterAnimation();
    }
}
