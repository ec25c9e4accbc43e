package com.didichuxing.diface.biz.guide;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.didichuxing.diface.DiFaceResult;
import com.didichuxing.diface.R;
import com.didichuxing.diface.biz.bioassay.self_liveness.DiFaceSelfLivenessV2Activity;
import com.didichuxing.diface.biz.guide.M.GuideResult;
import com.didichuxing.diface.core.MVP.DiFaceBaseActivity;
import com.didichuxing.diface.data.PreGuideContent;

import app.config5.FaceSdk;

/**
 * The face check's guide, shown before the check: its agreement (opened on DFUserAgreementAct) and
 * the start button, which starts the liveness check with the guide config; the check's result
 * goes back to the screen that opened the guide and to the face SDK's caller (FaceSdk).
 */
public class DiFaceGuideActivity extends DiFaceBaseActivity {

    /** The request code the guide is opened with. */
    public static final int REQUEST_GUIDE = 1;

    private GuideResult guideResult;
    private PreGuideContent content;

    public static void D2(Activity act, GuideResult guideResult, PreGuideContent content) {
        open(act, DiFaceGuideActivity.class, guideResult, content);
    }

    protected static void open(Activity act, Class<? extends DiFaceGuideActivity> screen,
                               GuideResult guideResult, PreGuideContent content) {
        Intent intent = new Intent(act, screen);
        intent.putExtra("guide_result", guideResult);
        intent.putExtra("pre_guide_result", content);
        act.startActivityForResult(intent, REQUEST_GUIDE);
    }

    @Override
    protected void readGuideResult(Intent intent) {
        guideResult = (GuideResult) intent.getSerializableExtra("guide_result");
        content = (PreGuideContent) intent.getSerializableExtra("pre_guide_result");
    }

    @Override
    protected int getTitleRes() {
        return R.string.df_guide_title;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.df_guide_act;
    }

    @Override
    protected void initView() {
        TextView agreement = findViewById(R.id.df_guide_agreement);
        // Without an agreement there is nothing to open.
        if (content != null && !TextUtils.isEmpty(content.agreementTitle)) {
            agreement.setText(content.agreementTitle);
            agreement.setOnClickListener(v -> DFUserAgreementAct.start(this, content));
        } else {
            agreement.setVisibility(View.GONE);
        }
        findViewById(R.id.df_guide_start).setOnClickListener(
                v -> DiFaceSelfLivenessV2Activity.launch(this, guideResult));
    }

    /** The back key ends the check as cancelled. */
    @Override
    protected void onExit(DiFaceResult result) {
        finishWithResult(result);
    }

    @Override
    public void finishWithResult(DiFaceResult result) {
        super.finishWithResult(result);
        FaceSdk.onGuideEnd(result);
    }
}
