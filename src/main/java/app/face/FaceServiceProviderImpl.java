/*
 * Starts face verification through FaceVerifyHelper and sends each result to a different consumer
 * depending on the entry point: a JS bridge callback as JSON, an EventBus event plus a toast, a
 * voice prompt, or a ResultListener code. Every result callback ignores a null result. Results are
 * tracked with OmegaUtil.trackFaceVerifyResult using tag 1 for reportStatus and setTag, 2 for
 * reportEvent and 3 for reportWithUrl. Only setTag picks between the session ticket and token;
 * reportStatus and recordCount always use the session token.
 */
package app.face;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.util.ToastHelper;
import com.didichuxing.diface.DiFaceResult;
import com.didiglobal.driver.util.OmegaUtil;

import activity.ActivityManager2;
import app.config5.FaceSdk;
import app.core.log.DriverLogger;
import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceFacade;
import app.jsbridge2.JsCallback;
import app.login.ResultListener;
import registry.AutoRegistered;
import experiment.ExperimentManager;
import map.settings.FlagEntry;
import proxy.Tracker;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@AutoRegistered
public class FaceServiceProviderImpl implements Tracker {

    /**
     * Tracks with tag 2, then reports 0 on success or -1 on failure with the SDK message; a null
     * result means the listener is never called.
     */
    private static void notifyVerifyResult(ResultListener resultListener, DiFaceResult diFaceResult) {
        if (diFaceResult != null) {
            OmegaUtil.trackFaceVerifyResult(2, diFaceResult);
            if (diFaceResult.isSuccess()) {
                resultListener.onResult(0, diFaceResult.getMsg());
            } else {
                resultListener.onResult(-1, diFaceResult.getMsg());
            }
        }
    }

    /**
     * Same mapping as notifyVerifyResult but tracked with tag 3; reportWithUrl uses it.
     */
    private static void notifyVerifyResultAlt(ResultListener resultListener, DiFaceResult diFaceResult) {
        if (diFaceResult != null) {
            OmegaUtil.trackFaceVerifyResult(3, diFaceResult);
            if (diFaceResult.isSuccess()) {
                resultListener.onResult(0, diFaceResult.getMsg());
            } else {
                resultListener.onResult(-1, diFaceResult.getMsg());
            }
        }
    }

    @Override // proxy.Tracker
    public void reportStatus(String sessionId, int regionId, final JsCallback jsCallback) {
        // The token comes from the current UserSession, not from the caller, while the region is
        // the caller's.
        FaceVerifyHelper.startFaceVerify(sessionId, regionId, UserSession.getInstance().getToken(), new FaceSdk.ResultCallback() {
            @Override // app.config5.FaceSdk.ResultCallback
            public void onResult(DiFaceResult diFaceResult) {
                if (diFaceResult != null) {
                    if (jsCallback != null) {
                        // If any put throws, the error is logged and the partly filled object is
                        // still sent, possibly missing session_id or msg.
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("result", diFaceResult.getCode());
                            jSONObject.put("session_id", diFaceResult.getSessionId());
                            jSONObject.put("msg", diFaceResult.getMsg());
                        } catch (JSONException e) {
                            DriverLogger.getInstance().errorWithThrowable("GlobalFaceServiceProviderImpl", "GlobalFaceServiceProviderImpl.startFaceVerifyByJsBridge() Exception:", e);
                        }
                        jsCallback.callback(jSONObject);
                    }
                    // Tracking runs even when no JS callback was given.
                    OmegaUtil.trackFaceVerifyResult(1, diFaceResult);
                }
            }
        });
    }

    @Override // proxy.Tracker
    public void recordCount(String sessionId, int regionId) {
        FaceVerifyHelper.startFaceVerify(sessionId, regionId, UserSession.getInstance().getToken(), new FaceSdk.ResultCallback() {
            @Override // app.config5.FaceSdk.ResultCallback
            public void onResult(DiFaceResult diFaceResult) {
                if (diFaceResult != null) {
                    // Subscribers get the session id and success flag before the toast, which goes
                    // to whatever activity ActivityManager2 reports as current.
                    EventBus.getDefault().post(new FlagEntry(diFaceResult.getSessionId(), diFaceResult.isSuccess()));
                    Activity currentActivity = ActivityManager2.getInstance().getCurrentActivity();
                    if (diFaceResult.isSuccess()) {
                        ToastHelper.showSuccess(currentActivity, R.string.face_verify_order_success);
                    } else {
                        ToastHelper.showFailure(currentActivity, R.string.face_verify_order_fail);
                    }
                }
            }
        });
    }

    @Override // proxy.Tracker
    public boolean isEnabled() {
        // Always true, with no check of configuration.
        return true;
    }

    @Override // proxy.Tracker
    public void setTag(final String sessionId) {
        String faceToken;
        String ticket = UserSession.getInstance().getTicket();
        String token = UserSession.getInstance().getToken();
        // The ticket is used only when it differs from the token and the experiment is on; for
        // example ticket "A", token "B" and experiment enabled give "A", while experiment disabled
        // gives "B".
        if (Objects.equals(ticket, token) || !ExperimentManager.getExperiment("global_driver_face_ticket_fix").isEnabled()) {
            faceToken = token;
        } else {
            faceToken = ticket;
        }
        // The region is the fixed FaceVerifyHelper.regionId, not a caller value.
        FaceVerifyHelper.startFaceVerify(sessionId, FaceVerifyHelper.regionId, faceToken, new FaceSdk.ResultCallback() {
            @Override // app.config5.FaceSdk.ResultCallback
            public void onResult(DiFaceResult diFaceResult) {
                if (diFaceResult != null) {
                    int code = diFaceResult.getCode();
                    final String resultSessionId = diFaceResult.getSessionId();
                    OmegaUtil.trackFaceVerifyResult(1, diFaceResult);
                    // A success always plays the sound; a failure plays it only when this
                    // experiment is enabled, passing the result's session id and code.
                    if (diFaceResult.isSuccess() || ExperimentManager.getExperiment("driver_face_verification_request_after_failure").isEnabled()) {
                        VoiceFacade.getInstance().playSound(resultSessionId, code);
                    }
                }
            }
        });
    }

    @Override // proxy.Tracker
    public void reportEvent(String sessionId, String token, ResultListener resultListener) {
        // Uses the default region through startFaceVerifyDefault.
        FaceVerifyHelper.startFaceVerifyDefault(sessionId, token, diFaceResult -> notifyVerifyResult(resultListener, diFaceResult));
    }

    @Override // proxy.Tracker
    public boolean shouldReport(int code) {
        // Codes below 100 count, so 99 gives true and 100 gives false.
        return FaceVerifyHelper.isErrorCode(code);
    }

    @Override // proxy.Tracker
    public void reportWithUrl(String sessionId, int regionId, String token, ResultListener resultListener) {
        FaceVerifyHelper.startFaceVerify(sessionId, regionId, token, diFaceResult -> notifyVerifyResultAlt(resultListener, diFaceResult));
    }

    @Override // proxy.Tracker
    public void setDebugMode(Context context, boolean debug) {
        // The debug argument is ignored, so the SDK is always initialised with debug off.
        FaceVerifyHelper.initSdk(context, false);
    }
}
