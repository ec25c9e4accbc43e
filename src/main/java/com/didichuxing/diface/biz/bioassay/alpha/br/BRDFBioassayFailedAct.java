/*
 * Shows the failure screen after a liveness check fails, choosing the title and icon from the
 * error code and showing the service message. The primary button and the exit hook both post a
 * DiFaceResultEvent built by buildResult, which folds internal codes into public ones. When the
 * appeal parameter carries a face session id, an appeal button hands the service code and message
 * to AppealLauncher. start() packs the extras that readArguments() unpacks, and a NoopDelegate
 * event on the bus closes the screen.
 */
package com.didichuxing.diface.biz.bioassay.alpha.br;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import analytics.Analytics;

import com.didichuxing.diface.DiFaceResult;
import com.didichuxing.diface.R;
import com.didichuxing.diface.act.DFBaseAct;
import com.didichuxing.diface.appeal.AppealParam;
import com.squareup.otto.Subscribe;

import bus.BusProvider;

import java.util.HashMap;

import app.appeal.events.AppealLauncher;
import app.appeal.events.NoopDelegate;

import event.DiFaceResultEvent;

public class BRDFBioassayFailedAct extends DFBaseAct {

    /**
     * Drives the title, the icon and the public result code; serviceCode is reported only as
     * innerCode.
     */
    private int errorCode;
    private int serviceCode;
    private String serviceMsg;
    /**
     * Reported as innerType, and only when the public code is 106.
     */
    private int fromType;

    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;
    private Button primaryButton;
    private Button appealButton;

    /**
     * Its faceSessionId decides whether an appeal is offered.
     */
    private AppealParam appealParam;

    /**
     * Returns one title for 100002 or 104, since buildResult folds 100002 into 104. It returns
     * another title for the codes isSpecialCode accepts, and a default for every other code.
     */
    private int getTitleRes(int code) {
        return (code == 100002 || code == 104) ?
                2131823286 :
                isSpecialCode(code) ?
                        2131823285 :
                        2131823284;
    }

    private boolean isSpecialCode(int code) {
        return code == 100004 ||
                code == 112 ||
                code == 113 ||
                code == 106;
    }

    /**
     * Codes up to 100000 pass through unchanged, so 112 stays 112. Above that, 100001 and 100005
     * become 103, 100002 becomes 104, and any other code, such as 100003, becomes 106. The message
     * is always serviceMsg, and the data map carries the service code as a string.
     */
    private DiFaceResult buildResult(int innerErrorCode) {
        int statusCode = innerErrorCode;
        // internal codes above 100000 are folded into public result codes
        if (innerErrorCode > 100000) {
            if (innerErrorCode == 100001 || innerErrorCode == 100005) {
                statusCode = 103;
            } else if (innerErrorCode == 100002) {
                statusCode = 104;
            } else {
                statusCode = 106;
            }
        }

        DiFaceResult diFaceResult = new DiFaceResult(statusCode, serviceMsg);

        HashMap resultData = new HashMap();
        resultData.put("innerCode", serviceCode + "");
        resultData.put("innerMsg", this.serviceMsg);
        // Covers both a 106 passed through unchanged and any code folded into 106.
        if (statusCode == 106) {
            resultData.put("innerType", fromType);
        }
        diFaceResult.data = resultData;
        return diFaceResult;
    }

    @Override
    protected void onExit(DiFaceResult result) {
        BusProvider.post(new DiFaceResultEvent(buildResult(errorCode)));
    }

    @Override
    protected void readArguments(Intent intent) {
        // When an extra is missing, the code defaults to 100001, which buildResult turns into 103.
        errorCode = intent.getIntExtra("code", 100001);
        fromType = intent.getIntExtra("from", 2);
        serviceCode = intent.getIntExtra("serviceCode", 100001);
        serviceMsg = intent.getStringExtra("serviceMsg");
        appealParam = (AppealParam) intent.getSerializableExtra("param");
    }

    @Override
    protected int getTitleResId() {
        return 2131823233;
    }

    @Override
    protected int getLayoutResId() {
        return 2131493085;
    }

    @Override
    protected void initView() {
        // The value is 1 when an appeal session exists and 0 otherwise, and it is sent with the
        // analytics event for this screen.
        int appealType = TextUtils.isEmpty(appealParam.faceSessionId) ? 0 : 1;
        HashMap<String, Object> args = new HashMap<>();
        args.put("appeal", appealType + "");
        Analytics.getInstance().trackEventWithParams("57", args);

        iconView = (ImageView) findViewById(R.id.diface_bioassay_failed_iv);
        titleView = (TextView) findViewById(R.id.diface_bioassay_failed_title);
        messageView = (TextView) findViewById(R.id.diface_bioassay_failed_message);

        primaryButton = (Button) findViewById(R.id.diface_bioassay_failed_btn_primary);
        appealButton = (Button) findViewById(R.id.diface_bioassay_failed_btn_appeal);

        titleView.setText(getTitleRes(errorCode));
        messageView.setText(serviceMsg);

        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.getInstance().trackEvent("59");
                BusProvider.post(new DiFaceResultEvent(buildResult(errorCode)));
                finish();
            }
        });
        // An appeal is offered only when the face session id is non-empty. Otherwise the appeal
        // button is left as the layout sets it, and only the primary button's text color changes.
        if (!TextUtils.isEmpty(appealParam.faceSessionId)) {
            appealButton.setVisibility(View.VISIBLE);
            primaryButton.setBackgroundResource(2131231744);
            appealButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.getInstance().trackEvent("58");
                    // The launcher's static failure fields are set before startAppeal, so the
                    // appeal carries this failure's code and message.
                    AppealLauncher.failedCode = serviceCode;
                    AppealLauncher.failedMsg = serviceMsg;
                    AppealLauncher.startAppeal(BRDFBioassayFailedAct.this, appealParam);
                }
            });
        } else {
            primaryButton.setTextColor(getResources().getColor(2131099737));
        }

        int iconRes = isSpecialCode(errorCode) ?
                2131231247 :
                2131231246;
        iconView.setImageResource(iconRes);
    }

    @Override
    protected boolean needRegisterEventBus() {
        // Registration lets onAppealRequestSuccessEvent receive events from the bus.
        return true;
    }

    /**
     * The extra keys used here must match the ones read in readArguments.
     */
    public static void start(Context mContext, int errorCode, int serviceCode, String serviceMsg, int fromType, @NonNull AppealParam appealParam) {
        Intent intent = new Intent(mContext, BRDFBioassayFailedAct.class);
        intent.putExtra("code", errorCode);
        intent.putExtra("serviceMsg", serviceMsg);
        intent.putExtra("serviceCode", serviceCode);
        intent.putExtra("from", fromType);
        intent.putExtra("param", appealParam);
        mContext.startActivity(intent);
    }

    @Subscribe
    public void onAppealRequestSuccessEvent(NoopDelegate event) {
        finish();
    }

}
