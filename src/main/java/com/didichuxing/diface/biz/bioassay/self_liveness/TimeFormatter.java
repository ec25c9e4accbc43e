package com.didichuxing.diface.biz.bioassay.self_liveness;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.dfbasesdk.data.ResultNothing;
import com.didichuxing.diface.DiFaceResult;
import com.didichuxing.diface.appeal.AppealParam;
import com.didichuxing.diface.biz.bioassay.alpha.DFBioassayFailedAct;
import com.didichuxing.diface.biz.bioassay.alpha.M.compare.CompareParam;
import com.didichuxing.diface.biz.guide.M.GuideResult;
import com.didichuxing.diface.core.MVP.DiFaceBaseActivity;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.sdk.alphaface.core.liveness.LogUtils;
import com.google.gson.Gson;

import java.util.Map;

import analytics.Analytics;
import api.ApiUrls;
import app.request.ApiResultListener;
import app.util14.JsonConverter;
import rpcannotation.Body;
import rpcannotation.ContentType;
import rpcannotation.Converter;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;
import support.ImageEncoder;

/**
 * The check's last step: the frames the engine collected go to the compare
 * (dd_face_global_compare) with the session. A match ends the check passed (100) and uploads the
 * recording, if one is ready; a mismatch or a failed call opens the failed screen with the
 * server's code and message, whose end the liveness screen hands on.
 */
public class TimeFormatter {

    private final DiFaceBaseActivity activity;
    private final GuideResult.Result guideResult;
    private final RoundMaskLiveness roundMask;
    private final RecordHelper recordHelper;
    private final CompareService service;

    @Timeout(connectTimeout = 30000L, readTimeout = 30000L, writeTimeout = 30000L)
    public interface CompareService extends RpcService {
        @Converter(GsonSerializer.class)
        @ContentType(contentType = "application/json")
        @ResponseParser(GsonDeserializer.class)
        void compare(@Body("") Map<String, Object> body,
                     ApiResultListener<NewBaseResult<ResultNothing>, ResultNothing> listener);
    }

    public TimeFormatter(DiFaceBaseActivity activity, GuideResult.Result guideResult,
                         RoundMaskLiveness roundMask, RecordHelper recordHelper) {
        this.activity = activity;
        this.guideResult = guideResult;
        this.roundMask = roundMask;
        this.recordHelper = recordHelper;
        this.service = new RpcServiceFactory(activity).newRpcService(CompareService.class,
                ApiUrls.getUrl("dd_face_global_compare"));
    }

    public void handleFrames(LogUtils frames) {
        if (roundMask != null) {
            roundMask.setProgress(100);
        }
        CompareParam param = new CompareParam();
        param.sessionId = Analytics.getInstance().getSessionId();
        Map<String, Object> body = JsonConverter.parseMap(new Gson().toJson(param));
        body.put("bestPic", ImageEncoder.encode(frames.getBestFrames()));
        body.put("actionPic", ImageEncoder.encode(frames.getActionFrames()));
        body.put("envPic", ImageEncoder.encode(frames.getEnvFrames()));
        service.compare(body, new ApiResultListener<NewBaseResult<ResultNothing>, ResultNothing>() {
            @Override
            protected void onData(ResultNothing result, int code, String message) {
                if (recordHelper != null) {
                    recordHelper.uploadIfReady();
                }
                activity.finishWithResult(new DiFaceResult(0));
            }

            @Override
            protected void onBusinessError(int code, String message) {
                showFailed(code, message);
            }

            @Override
            protected void onError(int type, String message) {
                // A call that didn't reach the compare counts as the unrecoverable 100001.
                showFailed(100001, message);
            }
        });
    }

    private void showFailed(int code, String message) {
        AppealParam appeal = new AppealParam();
        appeal.country = guideResult.country;
        DFBioassayFailedAct.startWithParam(activity, code, code, message, 1, appeal);
    }
}
