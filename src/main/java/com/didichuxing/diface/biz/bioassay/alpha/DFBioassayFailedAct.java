/*
 * Failure screen shown after a capture attempt fails. readArguments copies the internal error
 * code, server code and message, source type and appeal parameters out of the intent, and initView
 * relies on those fields being set first. initView then picks the title and status image from the
 * error code, shows the server message, and adds an appeal button only when a face session id is
 * present. Leaving through the primary button or onExit posts a DiFaceResultEvent built by
 * buildResult, and a NoopDelegate bus event closes the screen after an appeal.
 */
package com.didichuxing.diface.biz.bioassay.alpha;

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
import com.didichuxing.diface.act.DFBaseAct;
import com.didichuxing.diface.appeal.AppealParam;
import com.squareup.otto.Subscribe;

import app.appeal.events.AppealLauncher;
import app.appeal.events.NoopDelegate;
import app.util7.DiFaceNavigator;

import bus.BusProvider;

import event.DiFaceResultEvent;

import java.util.HashMap;

/**
 * 拍摄失败页面 / 采集失败页面
 */
public class DFBioassayFailedAct extends DFBaseAct {

    private ImageView statusImage;
    private TextView titleView;
    private TextView messageView;
    private Button primaryButton;
    private Button appealButton;

    private int errorCode;      //  内部错误码
    private int serviceCode;    //  服务端错误码
    private String serviceMsg;  //  服务端错误信息
    private AppealParam appealParam;
    private int sourceType; //  来源类型

    /**
     * The extra keys written here ("code", "from", "serviceCode", "serviceMsg", "param") must
     * match the ones readArguments reads back.
     */
    public static void start(Context context, int code, int serviceCode, String serviceMsg, int sourceType, @NonNull AppealParam appealParam) {
        Intent intent = new Intent(context, DFBioassayFailedAct.class);
        intent.putExtra("code", code);
        intent.putExtra("from", sourceType);
        intent.putExtra("serviceCode", serviceCode);
        intent.putExtra("serviceMsg", serviceMsg);
        intent.putExtra("param", appealParam);
        context.startActivity(intent);
    }

    public static void startDefault(Context context, int code, int serviceCode, String serviceMsg, int sourceType) {
        startWithParam(context, code, serviceCode, serviceMsg, sourceType, new AppealParam());
    }

    public static void startWithParam(Context context, int code, int serviceCode, String serviceMsg, int sourceType, @NonNull AppealParam appealParam) {
        DiFaceNavigator.showBioassayFailed(context, code, serviceCode, serviceMsg, sourceType, appealParam);
    }

    @Override
    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 2131823233;
    }

    @Override
    protected int getLayoutResId() {
        return 2131492910;
    }

    @Override
    protected void readArguments(Intent intent) {
        // A missing code defaults to 100001, which is not recoverable and which buildResult maps
        // to 103; a missing source defaults to -1, so innerType is left out of the result.
        errorCode = intent.getIntExtra("code", 100001);
        sourceType = intent.getIntExtra("from", -1);
        serviceCode = intent.getIntExtra("serviceCode", 100001);
        serviceMsg = intent.getStringExtra("serviceMsg");
        // appealParam is dereferenced in initView without a null check, so callers must always pass it;
        // startDefault supplies an empty AppealParam.
        appealParam = (AppealParam) intent.getSerializableExtra("param");
    }

    @Override
    protected void initView() {
        HashMap<String, Object> map = new HashMap<>();
        // Reports "1" exactly when faceSessionId is non-empty, the same test that decides below
        // whether the appeal button is shown.
        map.put("appeal", TextUtils.isEmpty(appealParam.faceSessionId) ? "0" : "1");
        Analytics.getInstance().trackEventWithParams("57", map);

        statusImage = (ImageView) findViewById(2131297929);
        titleView = (TextView) findViewById(2131297930);
        messageView = (TextView) findViewById(2131297928);
        primaryButton = (Button) findViewById(2131297898);
        appealButton = (Button) findViewById(2131296480);

        titleView.setText(resolveTitle(errorCode));
        messageView.setText(serviceMsg);

        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.getInstance().trackEvent("59");
                // The result is built from errorCode, not serviceCode; serviceCode only travels
                // along as innerCode.
                BusProvider.post(new DiFaceResultEvent(buildResult(errorCode)));
                finish();

            }
        });

        // With a session id, both buttons are shown and the primary one gets a different
        // background; otherwise only its text colour changes and the appeal button keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(appealParam.faceSessionId)) { // 有申诉入口，显示同时按钮
            appealButton.setVisibility(View.VISIBLE);
            primaryButton.setBackgroundResource(2131231744);
            appealButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.getInstance().trackEvent("58");
                    // The failure code and message go into AppealLauncher's static fields before
                    // the appeal starts, and this screen stays open until a NoopDelegate event
                    // arrives.
                    AppealLauncher.failedCode = serviceCode;
                    AppealLauncher.failedMsg = serviceMsg;
                    AppealLauncher.startAppeal(DFBioassayFailedAct.this, appealParam);
                }
            });
        } else { // 设为次主色
            primaryButton.setTextColor(getResources().getColor(2131100101));
        }
        int resId = isRecoverable(errorCode) ? 2131231187
                : 2131231186;
        statusImage.setImageResource(resId);
    }

    @Override
    protected void onExit(DiFaceResult result) {
        // Posts the same result as the primary button, so both ways of leaving report the same
        // code.
        BusProvider.post(new DiFaceResultEvent(buildResult(errorCode)));
    }

    /**
     * 解析错误码为错误文案
     */
    private int resolveTitle(int code) {
        // These codes are checked before isRecoverable. For example, 106 gets the second title and
        // 100001 falls through to the third.
        if (code == 100002 || code == 104) {
            return 2131823286;
        } else if (isRecoverable(code)) {
            return 2131823285;
        } else {
            return 2131823284;
        }
    }

    /**
     * 根据错误码判断是否可重新拍摄
     */
    private boolean isRecoverable(int errorCode) {
        return errorCode == 100004 || errorCode == 112 || errorCode == 113 || errorCode == 106;
    }

    /**
     * 合成返回值
     */
    private DiFaceResult buildResult(int code) {
        // Worked mapping: 100001 or 100005 become 103, 100002 becomes 104, and any other code
        // above 100000 (such as 100004) becomes 106. Codes up to 100000, such as 112, pass through
        // unchanged.
        int ret = code;
        // 大于 100000 的内部错误码映射为对外结果码
        if (code > 100000) {
            if (code == 100001 || code == 100005) {
                ret = 103;
            } else if (code == 100002) {
                ret = 104;
            } else {
                ret = 106;
            }
        }
        DiFaceResult result = new DiFaceResult(ret, serviceMsg);
        HashMap<String, Object> extInfo = new HashMap<>();
        extInfo.put("innerCode", "" + serviceCode);
        extInfo.put("innerMsg", serviceMsg);
        // Only sources 1 and 2 add innerType, so the default of -1 and any other value are left
        // out.
        if (sourceType == 1 || sourceType == 2) {
            extInfo.put("innerType", sourceType);
        }
        result.data = extInfo;
        return result;
    }

    @Subscribe
    public void onAppealRequestSuccessEvent(NoopDelegate event) {
        // Closes the failure screen once the bus reports that the appeal request succeeded.
        finish();
    }
}
