/*
 * Prepares, records and shows a bind-card survey dialog. prepareForSurveyDialog must run first: it
 * creates the maps and list and requests survey data for two status keys. setSignStatus then picks
 * which key applies and logs each failure. showSurveyDialog uses the data cached for that key
 * together with the logged failures.
 */
package com.didi.payment.creditcard.global.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData;
import com.didi.payment.base.utils.ktx.GsonKtx;
import com.didi.payment.creditcard.global.v2.GlobalCreditCardAddOptDialogKt;

import survey.SurveyDialogProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.router.RouterFacade;
import app.config.remote.ResultCallback;

public class SurveyDialogManager {
    /**
     * Holds either "common_status" or "failure_status", the keys under which mSurveyType and
     * mSurveyDataMap are filled.
     */
    private String mSignStatus = "common_status"; // default status
    private Map<String, CommonSurveyDialogData> mSurveyDataMap;
    private Map<String, String> mSurveyType;
    private List<Map<String, String>> mFailMsgList;
    private String signNo;
    private SurveyDialogProvider surveyService;

    public void prepareForSurveyDialog(String commonStatus, String failureStatus) {
        surveyService = RouterFacade.getService(SurveyDialogProvider.class)
            .filter("bind_card_survey_dialog").get();

        mSurveyDataMap = new HashMap<>();
        mSurveyType = new HashMap<>();
        mFailMsgList = new ArrayList<>();
        if (surveyService != null) {
            mSurveyType.put("common_status", commonStatus);
            mSurveyType.put("failure_status", failureStatus);
            // Each entry maps a status key to the form id passed in, so the callback can store the
            // result under its status key.
            for (Map.Entry entry : mSurveyType.entrySet()) {
                surveyService.getSurveyInfo((String) entry.getValue(), new ResultCallback<CommonSurveyDialogData>() {
                    @Override
                    public void onResult(@Nullable CommonSurveyDialogData data) {
                        // A null result is stored as well, and showSurveyDialog treats it as no
                        // dialog.
                        mSurveyDataMap.put((String) entry.getKey(), data);
                    }
                });
            }
        }
    }

    public void setSignStatus(String signStatus, String errCode, String threeDsCode) {
        mSignStatus = signStatus;
        // Only failures are logged, each with the signNo current at call time, so setSignNo must
        // come first for the record to carry it.
        if (signStatus.equals("failure_status")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("errcode", errCode);
            map.put("sign_no", signNo);
            map.put("3ds_code", threeDsCode);
            mFailMsgList.add(map);
        }
    }

    public void setSignStatus(String signStatus, String errCode) {
        mSignStatus = signStatus;
        if (signStatus.equals("failure_status")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("errcode", errCode);
            map.put("sign_no", signNo);
            mFailMsgList.add(map);
        }
    }

    public boolean showSurveyDialog(int signType, Context context) {
        CommonSurveyDialogData dialogData = mSurveyDataMap.get(mSignStatus);
        String formIds = mSurveyType.get(mSignStatus);
        if (dialogData != null && formIds != null) {
            // Every failure logged since prepare goes into the JSON, not only the latest one.
            String errMsgJson = GsonKtx.INSTANCE.toJson(mFailMsgList, false);

            // Failure always qualifies, while common status needs signType 2; with signType 1 and
            // common status the result is false.
            if (mSignStatus.equals("failure_status") || (mSignStatus.equals("common_status") && signType == 2)) {
              boolean showSuccess =
                  GlobalCreditCardAddOptDialogKt.showNewSurveyDialog(context, formIds, dialogData, surveyService, errMsgJson);
              // Removing the data means a second call for the same status returns false until
              // prepare runs again.
              if (showSuccess) {
                mSurveyDataMap.remove(mSignStatus); // 单次生命周期有效
                return true;
              }
            }
        }
        return false;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }
}
