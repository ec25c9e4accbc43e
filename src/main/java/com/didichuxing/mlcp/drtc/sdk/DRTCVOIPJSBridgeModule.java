/*
 * Bridges a hybrid web page to the DRTC voice-call SDK. A callout request from the page checks its
 * input and microphone permission, then turns two nested JSON objects into SDK and call configs.
 * It starts SDK initialization, storing the page callback for the asynchronous
 * onSDKInitializeResult. That result registers this module as a call listener, joins the session
 * and reports success or failure to the stored callback. Call events are then forwarded to the
 * page as JavaScript events, and hangup or fatal events leave the session and release the SDK
 * through dealloc.
 */
package com.didichuxing.mlcp.drtc.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.jalvalio.webview.container.FusionWebView;
import com.didi.onehybrid.container.HybridContainer;
import com.didichuxing.mlcp.drtc.interfaces.CallingService;
import com.didichuxing.mlcp.drtc.interfaces.CallingServiceListener;
import com.didichuxing.mlcp.drtc.interfaces.DrtcSDKInitializeListener;
import com.didichuxing.mlcp.drtc.interfaces.InCallingService;

import app.jsbridge2.JsCallback;
import app.jsbridge2.JsBridgeMethod;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import config.CallConfig;
import config.SDKInitConfig;

import listener.ListenerDefaults;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DRTCVOIPJSBridgeModule extends BaseHybridModule implements Serializable,
        DrtcSDKInitializeListener,
        CallingServiceListener {

    /**
     * Null until callout obtains an instance and again after dealloc; every bridge method checks
     * it first.
     */
    private DrtcSDK drtc_SDK;
    private CallingService call_service;
    private InCallingService in_calling_service;
    /**
     * Call settings parsed in callout and kept until onSDKInitializeResult uses them to join the
     * session.
     */
    private CallConfig drtc_sip_model;
    /**
     * Page callback of the latest callout, answered either in callout or later in
     * onSDKInitializeResult.
     */
    private JsCallback call_out_callback;
    private final Activity parent_activity;
    private final FusionWebView web_view;
    /**
     * Trace id returned by initializeSDK, echoed to the page as sdkTraceID.
     */
    private String sdk_trace_ID;

    public DRTCVOIPJSBridgeModule(HybridContainer hybridContainer) {
        super(hybridContainer);
        this.parent_activity = hybridContainer.getActivity();
        this.web_view = hybridContainer.getWebView();
    }

    /**
     * Reads json[key] as an object and copies string values onto the model's own String fields
     * whose names match JSON keys. Static, final, synthetic, non-String and inherited fields are
     * skipped, and fields with no matching key keep their values. For example,
     * {"drtcVoipModel":{"a":"x"}} sets a field named a to "x". A missing key or a reflection
     * access failure returns null instead of a partial model.
     */
    private <T> T convertJsonToModel(T model, JSONObject json, String key) {
        try {
            JSONObject jsonObject = json.getJSONObject(key);
            Class cls = model.getClass();
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)
                        || field.isSynthetic() || field.getType() != String.class) {
                    continue;
                }
                // Needed because the target fields are private.
                field.setAccessible(true);
                if (jsonObject.has(field.getName())) {
                    field.set(model, jsonObject.getString(field.getName()));
                }
            }
            return model;
        } catch (JSONException | IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Detaches this listener before dropping the calling service, then releases the SDK. Clearing
     * the fields makes the later bridge calls return early, and the next callout fetches a fresh
     * SDK instance.
     */
    private void dealloc() {
        if (call_service != null) {
            call_service.removeListener(this);
            call_service = null;
        }
        if (in_calling_service != null) {
            in_calling_service = null;
        }

        if (drtc_SDK != null) {
            drtc_SDK.releaseSDK();
            drtc_SDK = null;
        }
    }

    /**
     * Fetches the calling service from the SDK once and caches it until dealloc; returns null when
     * no SDK is held.
     */
    private CallingService getCallingService() {
        if (drtc_SDK != null && call_service == null) {
            call_service = drtc_SDK.getCallingService();
        }
        return call_service;
    }

    /**
     * Builds the object passed to the page's callout callback. Error codes used here: 0 success, 1
     * bad input, SDK in use or failed start, 2 unreadable drtcVoipModel, 3 no microphone
     * permission, 4 initialization or join failure.
     */
    private JSONObject getCalloutResult(boolean result,
                                        String trace_id,
                                        int errorCode) throws JSONException {
        JSONObject calloutResult = new JSONObject();
        calloutResult.put("result", result);
        calloutResult.put("sdkTraceID", trace_id);
        calloutResult.put("errorCode", errorCode);
        return calloutResult;
    }

    /**
     * Same lazy caching as getCallingService, for the in-call controls.
     */
    private InCallingService getInCallingService() {
        if (drtc_SDK != null && in_calling_service == null) {
            in_calling_service = drtc_SDK.getInCallingService();
        }
        return in_calling_service;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private boolean micPermissionCheck() {

        // False when there is no activity or context, so callout then fails with code 3.
        return parent_activity != null &&
                parent_activity.getApplicationContext() != null &&
                parent_activity.getApplicationContext()
                        .checkSelfPermission(Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED;
    }

    @JsBridgeMethod("callout")
    public void callout(JSONObject params, JsCallback callback) {
        try {
            // Rejects a missing or empty appID, and also rejects the call when
            // DrtcSDK.SDKOnUsing() returns true.
            if (params == null || !params.has("appID") || StringUtils.isEmpty(params.getString("appID")) || DrtcSDK.SDKOnUsing()) {
                if (null != callback) {
                    callback.callback(getCalloutResult(false, null, 1));
                }
                return;
            }
            // The country defaults to "CN" and is copied onto the init config below.
            if (!params.has("country")) {
                params.put("country", "CN");
            }
            if (!micPermissionCheck()) {
                if (null != callback) {
                    callback.callback(getCalloutResult(false, "", 3));
                }
                return;
            }

            // An SDK already held from an earlier callout is reused rather than fetched again.
            if (drtc_SDK == null) drtc_SDK = DrtcSDK.getInstance(params.getString("appID"));
            if (drtc_SDK != null) {
                SDKInitConfig baseMod = convertJsonToModel(new SDKInitConfig(), params, "drtcVoipModel");
                if (baseMod == null) {
                    if (null != callback) {
                        callback.callback(getCalloutResult(false, null, 2));
                    }
                    return;
                }
                baseMod.setCountry(params.getString("country"));
                // Both drtcVoipModel and drtcSIPModel must parse; a null SIP model falls through
                // to code 1 below.
                if ((drtc_sip_model = convertJsonToModel(new CallConfig(), params, "drtcSIPModel")) != null) {
                    try {
                        // The callback is stored before initialization starts, since the outcome
                        // arrives later in onSDKInitializeResult.
                        call_out_callback = callback;
                        sdk_trace_ID = drtc_SDK.initializeSDK(parent_activity.getApplicationContext(), this, baseMod);

                        // Success here only means initialization started; the page gets its answer
                        // from onSDKInitializeResult.
                        return;
                    } catch (NullPointerException e) {
                        if (callback != null) {
                            callback.callback(getCalloutResult(false, null, 1));
                        }
                    }
                }
            }

            if (callback != null) {
                callback.callback(getCalloutResult(false, null, 1));
            }
        } catch (JSONException e) {
            if (null != callback) {
                // On JSON errors the callback gets a plain string instead of a result object.
                callback.callback("JSON Exception");
            }
        }
    }

    @JsBridgeMethod("dtmfCmd")
    public void dtmfCmd(JSONObject data, JsCallback callback) {
        // Does nothing without an SDK, a calling service or a dtmf_code key, and gives the page no
        // reply.
        if (drtc_SDK == null || data == null || !data.has("dtmf_code") || getCallingService() == null) return;
        try {
            getCallingService().sendDTMF(data.getString("dtmf_code"));
        } catch (JSONException ignored) {
        }
    }

    @JsBridgeMethod("enableSpeaker")
    public void enableSpeaker(JSONObject data, JsCallback callback) {
        if (drtc_SDK == null || data == null || !data.has("speaker") || getCallingService() == null)
            return;
        try {
            // The speaker flag must be a JSON boolean; otherwise the JSONException is swallowed
            // and nothing changes.
            getInCallingService().enableSpeaker(data.getBoolean("speaker"));
        } catch (JSONException ignored) {
        }
    }

    @JsBridgeMethod("hangup")
    public void hangup(JSONObject data, JsCallback callback) {
        // Releases the SDK even if leaving the session fails, unlike the error handlers below.
        if (drtc_SDK != null && getCallingService() != null)
            getCallingService().leaveRTCSession();
        dealloc();
    }

    @JsBridgeMethod("mute")
    public void mute(JSONObject data, JsCallback callback) {
        if (drtc_SDK == null || data == null || !data.has("mute") || getCallingService() == null)
            return;
        try {
            // The mute flag is read as a JSON boolean; missing keys return early and parse
            // failures are ignored.
            getInCallingService().muteAudio(data.getBoolean("mute"));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onConnectEstablish(boolean result, int error) {
        // Each event handler checks the web view and its bridge before calling into the page.
        if (web_view != null && web_view.getJavascriptBridge() != null) {
            web_view.getJavascriptBridge().invokeJsMethod("DRTCVOIPJSBridgeModule",
                    "onMediaConnected",
                    new JSONObject());
        }
    }

    @Override
    public void onDisconnectedByError() {
        if (web_view != null && web_view.getJavascriptBridge() != null) {

            try {
                JSONObject data = new JSONObject();
                data.put("result", "1");
                web_view.getJavascriptBridge().invokeJsMethod("DRTCVOIPJSBridgeModule",
                        "onLocalDisconnected", data);
            } catch (JSONException ignored) {
            }
        }
        // The SDK is released only when leaveRTCSession returns 0; on any other code it stays
        // held.
        if (drtc_SDK != null && getCallingService() != null && getCallingService().leaveRTCSession() == 0)
            dealloc();
    }

    @Override
    public void onJoinFailed(String error) {
        if (web_view != null && web_view.getJavascriptBridge() != null) {
            try {
                JSONObject data = new JSONObject();
                data.put("result", error);
                web_view.getJavascriptBridge().invokeJsMethod("DRTCVOIPJSBridgeModule",
                        "onJoinFailures", data);
            } catch (JSONException ignored) {
            }
        }
        if (drtc_SDK != null && getCallingService() != null && getCallingService().leaveRTCSession() == 0)
            dealloc();

    }

    /**
     * The page gets onNetworkWeak for every quality report, without the quality value.
     */
    @Override
    public void onNetworkQuality(int netWorkQuality) {

        if (web_view != null && web_view.getJavascriptBridge() != null) {

            web_view.getJavascriptBridge().invokeJsMethod("DRTCVOIPJSBridgeModule",
                    "onNetworkWeak", new JSONObject());
        }
    }

    @Override
    public void onNewRemoteFeedWithCount(String remoteFeedID, int count) {
        // The first remote feed is what the page sees as a successful join, with result "0".
        if (web_view != null && web_view.getJavascriptBridge() != null) {
            try {
                JSONObject data = new JSONObject();
                data.put("result", "0");
                web_view.getJavascriptBridge().invokeJsMethod("DRTCVOIPJSBridgeModule",
                        "onJoinSuccess", data);
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void onReconnected() {
        if (web_view != null && web_view.getJavascriptBridge() != null) {

            web_view.getJavascriptBridge().invokeJsMethod("DRTCVOIPJSBridgeModule",
                    "onLocalReconnected", new JSONObject());
        }
    }

    @Override
    public void onReconnecting(int error) {
        if (web_view != null && web_view.getJavascriptBridge() != null) {
            try {
                JSONObject data = new JSONObject();
                // The reconnect error code is passed through as the event's result.
                data.put("result", error);
                web_view.getJavascriptBridge().invokeJsMethod("DRTCVOIPJSBridgeModule",
                        "onLocalReconnecting", data);
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void onRemoteFeedLeaveWithCount(String remoteFeedID, int count) {
        if (web_view != null && web_view.getJavascriptBridge() != null) {
            web_view.getJavascriptBridge().invokeJsMethod("DRTCVOIPJSBridgeModule",
                    "onHangupByRemote", new JSONObject());
        }
        // When the remote side leaves, the page gets onHangupByRemote and the local side leaves
        // too, releasing the SDK only on a 0 return.
        if (drtc_SDK != null && getCallingService() != null && getCallingService().leaveRTCSession() == 0)
            dealloc();
    }

    /**
     * Result 0 registers this module for call events before joining with the parsed SIP config, so
     * no early event is missed. A join returning 0 answers the stored callout with success and the
     * trace id. Every other path answers with code 4, whether the result is nonzero, no calling
     * service exists, or the join fails.
     */
    @Override
    public void onSDKInitializeResult(int result) {
        if (result == 0) {
            if (getCallingService() != null) {
                getCallingService().addListener(this);
                if (getCallingService().joinRTCSession(drtc_sip_model) == 0) {
                    try {
                        if (null != call_out_callback) {
                            call_out_callback.callback(getCalloutResult(true, sdk_trace_ID, 0));
                        }
                    } catch (JSONException ignored) {
                    }
                    return;
                }
                // If the join fails, the SDK is released and the failure is reported below with code 4.
                dealloc();
            } else {
                try {
                    if (null != call_out_callback) {
                        call_out_callback.callback(getCalloutResult(false, sdk_trace_ID, 4));
                    }
                } catch (JSONException ignored) {
                }
                return;
            }
        }

        try {
            if (null != call_out_callback) {
                call_out_callback.callback(getCalloutResult(false, sdk_trace_ID, 4));
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onCameraNoPermission() {
        // Each of these three callbacks defers to the matching ListenerDefaults helper.
        ListenerDefaults.onCameraNoPermission(this);
    }

    @Override
    public void onNewRemoteFeed(String remoteFeedID) {
        ListenerDefaults.onNewRemoteFeed(this, remoteFeedID);
    }

    @Override
    public void onRemoteFeedLeave(String remoteFeedID) {
        ListenerDefaults.onRemoteFeedLeave(this, remoteFeedID);
    }

    @Override
    public void onSDKLogMessage(String logMsg) {

    }

    @Override
    public void onSDKReleased() {

    }

    @Override
    public void onSessionDestroy() {

    }
}
