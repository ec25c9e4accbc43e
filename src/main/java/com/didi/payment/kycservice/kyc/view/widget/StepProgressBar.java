/*
 * Draws a list of numbered steps from StepInfo entries. The first step uses a counter that is
 * already part of the inflated layout, and each later step is inflated as its own row and appended
 * to a container. A step's status picks its look: 0, 1 and 2 choose different count backgrounds,
 * and status 2 also blanks the number. updateView clears and rebuilds the rows on each call, and
 * hides the whole block when fewer than two steps are given.
 */
package com.didi.payment.kycservice.kyc.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.payment.kycservice.R;
import com.didi.payment.kycservice.kyc.response.GuidesInfoResp;

import java.util.ArrayList;

public class StepProgressBar extends LinearLayout {
    private View mStepLayout;
    private LinearLayout mStepContainer;
    private TextView mStepCount1;
    private Context mContext;

    public StepProgressBar(Context context) {
        super(context);
        init(context);
    }

    public StepProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StepProgressBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors call this, so the cached views and context are set before updateView
     * can run.
     */
    private void init(Context context) {
        inflate(context, R.layout.dkv_kyc_step_progress_bar, this);
        mStepLayout = findViewById(R.id.step_layout);
        mStepContainer = findViewById(R.id.step_container);
        mStepCount1 = findViewById(R.id.step_count_1);
        mContext = context;
    }

    /**
     * Builds the row for step index i and appends it; the label is i + 1, so index 1 shows "2". A
     * status outside 0 to 2 keeps the default count background, and any status above 0 gives the
     * line the uv background.
     */
    private void addView(int i, GuidesInfoResp.StepInfo stepInfo) {
        LinearLayout step = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dkv_kyc_step_progress_step, mStepContainer, false);
        View verticalLine = step.findViewById(R.id.step_vertical_line);
        TextView stepCount = step.findViewById(R.id.step_count);
        stepCount.setText(stepInfo.getStatus() == 2 ? "" : String.valueOf(i + 1));
        int countBg = R.drawable.dkv_kyc_step_count_n;
        switch (stepInfo.getStatus()) {
            case 0:
                countBg = R.drawable.dkv_kyc_step_count_n;
                break;
            case 1:
                countBg = R.drawable.dkv_kyc_step_count_f;
                break;
            case 2:
                countBg = R.drawable.dkv_kyc_step_count_s;
                break;
        }
        stepCount.setBackgroundResource(countBg);
        verticalLine.setBackgroundResource(stepInfo.getStatus() > 0 ? R.drawable.dkv_kyc_step_vertical_uv : R.drawable.dkv_kyc_step_vertical_nv);
        mStepContainer.addView(step);
    }

    public void updateView(ArrayList<GuidesInfoResp.StepInfo> stepInfos) {
        // Clearing first stops repeated calls from stacking old rows under new ones.
        mStepContainer.removeAllViews();
        if (stepInfos != null && stepInfos.size() > 1) {
            mStepLayout.setVisibility(VISIBLE);
            for (int i = 0; i < stepInfos.size(); i++) {
                if (i == 0) {
                    mStepCount1.setBackgroundResource(stepInfos.get(0).getStatus() == 2 ? R.drawable.dkv_kyc_step_count_s : R.drawable.dkv_kyc_step_count_f);
                    mStepCount1.setText(stepInfos.get(0).getStatus() == 2 ? "" : "1");
                } else {
                    addView(i, stepInfos.get(i));
                }
            }
        } else {
            mStepLayout.setVisibility(GONE);
        }
    }

}
