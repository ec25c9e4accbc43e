package app.config5;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.diface.DiFaceParam;
import com.didichuxing.diface.DiFaceResult;
import com.didichuxing.diface.biz.guide.M.GuideParam;
import com.didichuxing.diface.biz.guide.M.GuideResult;

import java.io.IOException;

import activity.ActivityManager2;
import analytics.Analytics;
import app.guide2.GuideService;
import app.util7.DiFaceNavigator;
import listener.RequestListener;

/**
 * The face SDK's entry: init keeps the app's config; verify asks the server for the check's guide
 * (GuideService) and opens it on the screen in front (DiFaceNavigator.showGuide, in the variant of
 * the guide's country). The guide's end (FaceSdk.onGuideEnd) goes to the caller's callback with the
 * check's session.
 */
public final class FaceSdk {

    /** Hears the end of a face check. */
    public interface ResultCallback {
        void onResult(DiFaceResult result);
    }

    /** The check could not start: the guide config could not be had (103, as unreachable checks end). */
    private static final int CODE_NO_GUIDE = 103;
    /** The check could not start: no screen to open it on (118, as an SDK that is not ready). */
    private static final int CODE_NOT_READY = 118;

    private static AppConfig config;
    private static DiFaceParam pendingParam;
    private static ResultCallback pendingCallback;

    private FaceSdk() {
    }

    public static void init(AppConfig appConfig) {
        config = appConfig;
    }

    public static void verify(final DiFaceParam param, final ResultCallback callback) {
        Context context = config != null ? config.getContext() : null;
        if (context == null) {
            context = ActivityManager2.getInstance().getCurrentActivity();
        }
        if (context == null) {
            end(param, callback, new DiFaceResult(CODE_NOT_READY));
            return;
        }
        // The check's steps (compare, recording, results) are filed under its session.
        if (!TextUtils.isEmpty(param.getSessionId())) {
            Analytics.getInstance().setSessionId(param.getSessionId());
        }
        GuideParam guideParam = new GuideParam();
        guideParam.token = param.getToken();
        guideParam.sessionId = param.getSessionId();
        guideParam.bizCode = param.getBizCode();
        guideParam.regionId = param.getRegionId();
        guideParam.company = param.getCompany();
        guideParam.extraData = param.getExtraData();
        new GuideService(context).requestGuide(guideParam, new RequestListener<GuideResult>() {
            @Override
            public void onSuccess(GuideResult guide) {
                // A config without its result is a refusal, with the server's code and message.
                if (guide == null || guide.data == null || guide.data.result == null) {
                    String message = guide != null && guide.data != null ? guide.data.message : null;
                    end(param, callback, new DiFaceResult(CODE_NO_GUIDE, message));
                    return;
                }
                Activity front = ActivityManager2.getInstance().getCurrentActivity();
                if (front == null) {
                    end(param, callback, new DiFaceResult(CODE_NOT_READY));
                    return;
                }
                pendingParam = param;
                pendingCallback = callback;
                // The screens' variant follows the check's country, as the check and the appeal read it.
                DiFaceNavigator.setBrand(guide.data.result.country);
                DiFaceNavigator.showGuide(front, guide, null);
            }

            @Override
            public void onFailure(IOException e) {
                end(param, callback, new DiFaceResult(CODE_NO_GUIDE, e.getMessage()));
            }
        });
    }

    /** The guide's end: the check's result goes, once, to the caller that started it. */
    public static void onGuideEnd(DiFaceResult result) {
        DiFaceParam param = pendingParam;
        ResultCallback callback = pendingCallback;
        pendingParam = null;
        pendingCallback = null;
        if (callback != null) {
            end(param, callback, result);
        }
    }

    private static void end(DiFaceParam param, ResultCallback callback, DiFaceResult result) {
        DiFaceResult ended = new DiFaceResult(param.getSessionId(), result.getCode(), result.getMsg());
        ended.data = result.data;
        callback.onResult(ended);
    }
}
