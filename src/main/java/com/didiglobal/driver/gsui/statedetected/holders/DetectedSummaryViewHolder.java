/*
 * Binds the overall detection result to the list's header row, which holds a status icon, summary
 * text and a retry control. inflate wires the retry tap to a new detection request through
 * StateDetectManager and registers the colours that do not depend on data. refresh sets the
 * summary and icon for the current result and replays the entry animations on every bind.
 */
package com.didiglobal.driver.gsui.statedetected.holders;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.darkmode.DarkModeManager;

import listitem.ListItem;

import app.view.state.BackgroundOverlayState;
import app.view.state.BackgroundColorState;
import app.view.state.TextColorState;

import com.didiglobal.driver.gsui.statedetected.StateDetectResult;
import com.didiglobal.driver.gsui.statedetected.StateDetectManager;
import com.didiglobal.driver.util.OmegaUtil;

import me.prinevio.easyadapterlib.base.BaseEasyViewHolder;

public class DetectedSummaryViewHolder extends BaseEasyViewHolder<StateDetectResult> {
    private ImageView mIvSummaryStatus;
    private TextView mTvSummaryDesc;
    private TextView mRetryView;

    public DetectedSummaryViewHolder(Context context, View itemView, RecyclerView parent) {
        super(context, itemView, parent);
    }

    @Override
    public void inflate() {
        mIvSummaryStatus = itemView.findViewById(R.id.iv_state_detect_result_status_icon);
        mTvSummaryDesc = itemView.findViewById(R.id.tv_state_detect_result_summary);
        mRetryView = itemView.findViewById(R.id.tv_state_detect_retry);

        // A retry records the click first, then asks the StateDetectManager singleton for a fresh
        // detection.
        mRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击重试
                OmegaUtil.trackStateDetectionTestClick();
                StateDetectManager.getInstance().requestDetect();
            }
        });

        // 列表最上方标题部分适配深浅色
        // 使用DarkModeManager管理文字颜色
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        
        // 设置重试按钮颜色
        DarkModeManager.ThemeAction retryColorAction = new TextColorState(mRetryView, mContext.getColor(R.color.standard_text_1));
        darkModeManager.registerView(mRetryView, retryColorAction, true);
        
        // 设置文字颜色
        DarkModeManager.ThemeAction summaryColorAction = new TextColorState(mTvSummaryDesc, mContext.getColor(R.color.standard_text_1));
        darkModeManager.registerView(mTvSummaryDesc, summaryColorAction, true);
        
        // 设置分割线颜色
        DarkModeManager.ThemeAction lineColorAction = new BackgroundColorState(itemView.findViewById(R.id.view_divider), Color.parseColor("#22303D"));
        // Both lookups use the same id and return the same view, so the action and its
        // registration target the same divider.
        darkModeManager.registerView(itemView.findViewById(R.id.view_divider), lineColorAction, true);
    }

    @Override
    public void refresh(ListItem<StateDetectResult> data) {
        // With no result or context, the header keeps its previous content.
        if (data == null || data.getData() == null || mContext == null) {
            return;
        }
        StateDetectResult subData = data.getData();
        // An empty summary keeps the previous text instead of clearing it.
        if (!TextUtils.isEmpty(subData.mSummary)) {
            mTvSummaryDesc.setText(subData.mSummary);
        }

        // mStatus 0 selects the failed background and every other value the success one; the
        // overlay registered below follows the same split, using the _light drawables.
        if (subData.mStatus == 0) {
            mIvSummaryStatus.setBackgroundResource(R.drawable.item_detail_style_failed);
        } else {
            mIvSummaryStatus.setBackgroundResource(R.drawable.item_detail_style_success);
        }
        
        // 列表最上方标题部分icon适配深浅色
        // 使用DarkModeManager注册背景
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        DarkModeManager.ThemeAction iconBgAction = new BackgroundOverlayState(mIvSummaryStatus,
            subData.mStatus == 0 ? mContext.getDrawable(R.drawable.item_detail_style_failed_light) :
                mContext.getDrawable(R.drawable.item_detail_style_success_light));
        darkModeManager.registerView(mIvSummaryStatus, iconBgAction, true);

        Animation statusEnterAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_state_detection_result_status_icon);
        mIvSummaryStatus.setAnimation(statusEnterAnimation);

        Animation summaryAppearAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_state_detection_result_summary);
        summaryAppearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                mTvSummaryDesc.setAlpha(1.0f);
                mRetryView.setAlpha(1.0f);
            }
        });
        // The summary and retry views share one Animation with a 200 ms offset, so they appear
        // together after the icon starts; the end listener then sets both to full opacity.
        summaryAppearAnimation.setStartOffset(200);
        mTvSummaryDesc.startAnimation(summaryAppearAnimation);
        mRetryView.startAnimation(summaryAppearAnimation);
    }
}
