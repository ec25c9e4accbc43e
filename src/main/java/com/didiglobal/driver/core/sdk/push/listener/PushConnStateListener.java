/*
 * Turns each push-connection result code into a local broadcast and then chooses between staying
 * online, logging the driver out, or re-checking the push ticket. Code 0 shows the online
 * notification. Code -17 logs out at once. Codes 130, 110 and -21 log out directly when the
 * experiment is off. With the experiment on, they ask the server about the current ticket through
 * requestPushTicket, then either restart push or log out. mRetryCount is shared by
 * onPushConnectResult, which resets it, and requestPushTicket, which counts one retry against it.
 * Every logout goes through kickOffLogin, which does nothing once the session is already logged
 * out.
 */
package com.didiglobal.driver.core.sdk.push.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.R;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.google.gson.annotations.SerializedName;

import passport.PushTicketResponseParser;

import com.didiglobal.driver.core.support.util.EventTracker2;

import app.driver.proxy.UserSession;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.LoginFacade;
import app.driver.proxy.UserInfoFacade;

import app.net.multicloud.PushConnManager;
import app.net.multicloud.NotificationHelper;

import app.core.log.DriverLogger;

import app.proxy2.TripServiceProxy;

import app.ui.util.ToastUtil;

import driver.support.ActivityStateChecker;

import rpcannotation.ContentType;

import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Named;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;

import app.push.listener.PushMessageListener;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PushConnStateListener implements PushMessageListener {

    /**
     * Retries used for errno 50000 in the current ticket check; reset to 0 before each check, so
     * one check sends at most two requests.
     */
    private int mRetryCount;

    @Override
    public void onPushConnectResult(final int code) {
        DriverLogger.getInstance().infoDefault(" KickOff-PushEngine ret:" + code);
        final Context appContext = DriverApplication.getInstance();
        // Sent for every code, including ones the switch ignores, so listeners see the raw result
        // before any logout starts.
        Intent intent = new Intent("push_connect_state_action");
        intent.putExtra("code", code);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
        switch (code) {
            case 0:
                NotificationHelper.showOnlineNotification();
                LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(new Intent("PushOnlineSuccess"));
                break;
            // An invalid ticket skips the server check; isValid false makes the logout reason
            // "kickOffbyLongLink".
            case -17:
                Map<String, Object> params = new HashMap<>();
                params.put("code", code);
                EventTracker2.trackInvalidTicket(2, params);
                kickOffLogin(appContext, false);
                break;
            case 130:
            case 110:
            case -21:
                final Map<String, Object> p = new HashMap<String, Object>();
                p.put("code", code);
                // The alert for 110 appears only in debuggable builds and does not change the
                // flow.
                if(code==110){
                    if (DriverApplication.getInstance().isDebuggable()) {
                        ToastUtil.showAlert("错误码110，push验证重连");
                    }
                }
                // With the experiment off, these three codes are handled exactly like -17.
                if (!ExperimentManager.getExperiment("isUsePushKickAndAddPush").isEnabled()) {
                    EventTracker2.trackInvalidTicket(2, p);
                    kickOffLogin(appContext, false);
                    return;
                }
                mRetryCount = 0;
                requestPushTicket(new PushCallback() {
                    @Override
                    public void onSuccess() {
                        // Phone and ticket are read when the server replies, not when the code
                        // arrived, so push restarts with the current session values.
                        String token = UserSession.getInstance().getPhone();
                        String appTicket = UserSession.getInstance().getTicket();
                        DriverLogger.getInstance().infoDefault("PushConnStateListener.onPushConnRspCode:" + code + " startPush");
                        PushConnManager.getInstance(appContext).startPush(token, appTicket);
                        // Passing true records is_valid as 0 and ret_code as 0 in the tracked
                        // event.
                        trackKickOff(true, 0);
                    }

                    @Override
                    public void onFail(int code) {
                        EventTracker2.trackInvalidTicket(2, p);
                        kickOffLogin(appContext, true);
                        trackKickOff(false, code);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the RPC service for the user's email and sends appid and the current ticket. Errno 0
     * calls onSuccess, and any errno other than 50000 calls onFail. Errno 50000 resends once; for
     * example, 50000 with mRetryCount 0 sets it to 1 and resends, and a second 50000 calls
     * onFail(50000). With a null callback the reply is ignored and no retry is made.
     */
    private void requestPushTicket(final PushCallback callback) {
        RpcServiceFactory rpcFactory = new RpcServiceFactory(DriverApplication.getInstance());
        PushTicketApi api = rpcFactory.create(PushTicketApi.class, UserInfoFacade.getInstance().getEmail());
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("appid", AppInfo2.getInstance().getAppId());
        parameter.put("ticket", UserSession.getInstance().getTicket());

        api.fetchPushTicket(parameter, new RpcCallbacks.ResponseCallback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (callback != null) {
                    int code = result.errno;
                    if (code == 0) {
                        callback.onSuccess();
                    } else if (code == 50000) {
                        // 重试一次
                        if (mRetryCount < 1) {
                            mRetryCount++;
                            requestPushTicket(callback);
                        } else {
                            callback.onFail(result.errno);
                        }
                    } else {
                        callback.onFail(code);
                    }
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Sends the push_kick_and_addpush event. is_valid is the inverse of the argument: true gives 0
     * and false gives 1.
     */
    private void trackKickOff(boolean isValid, int code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", UserSession.getInstance().getPhone());
        params.put("ip", UserInfoFacade.getInstance().getToken());
        params.put("port", UserInfoFacade.getInstance().getUserType());
        params.put("is_valid", !isValid ? 1 : 0);
        params.put("ret_code", code);

        OmegaSDKAdapter.trackEvent("push_kick_and_addpush", params);
    }

    /**
     * isValid only picks the logout reason string. The logout, notification cancel, optional
     * broadcast and trip reset all depend on isLogin().
     */
    private void kickOffLogin(Context appContext, boolean isValid) {
        LoginFacade loginFacade = LoginFacade.getInstance();
        // A logged-out session makes this a no-op, so a repeated kick cannot run a second logout
        // or a second TripServiceProxy stopAndUpload.
        if (loginFacade.isLogin()) {
            DriverLogger.getInstance().reportDiagnose("KickOff-pusher token expired, current Application is running foreground ? " + ActivityStateChecker.isAppForeground(appContext) + ", current process is main process ? " + DriverApplication.getInstance().isMainProcess());
            // 通知栏下线通知
            NotificationHelper.cancelOnlineNotification();
            // 踢下线
            Bundle bundle = new Bundle();
            // The bundle gives logout the localized kick-off text and the reason string.
            bundle.putString("login_out_text", appContext.getResources().getString(R.string.push_tip_account_kickoff));
            bundle.putString("login_out_reason", isValid ? "kickOffByLongLink_TicketInvalid" : "kickOffbyLongLink");
            loginFacade.logout(bundle);

            // The experiment result may be null, so the broadcast that closes the order-serving
            // screen is sent only when it exists and is enabled.
            ExperimentResult UseClearTask = ExperimentManager.getExperiment("global_driver_stop_map_navigation_when_kickoff");
            if (UseClearTask != null && UseClearTask.isEnabled()) {
                LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(new Intent("action_order_serving_activity_finished"));
            }

            // 重置 TripServiceProxy
            if (TripServiceProxy.getInstance().isRecording()) {
                TripServiceProxy.getInstance().stopAndUpload();
            }
        }
    }

    /**
     * Result of one ticket check: onFail receives the server errno, and onSuccess is called at
     * most once per check.
     */
    interface PushCallback {

        void onSuccess();

        void onFail(int code);
    }

    /**
     * Request parameters go under the name "q". The reply goes through the push-ticket parser and
     * Gson, and callbacks run on the main thread, so startPush and logout run there too.
     */
    interface PushTicketApi extends RpcCallbacks {

        @Path2("/passport/login/v5/pushTicket")
        @ResponseParser(PushTicketResponseParser.class)
        @Converter(GsonSerializer.class)
        @ContentType
        void fetchPushTicket(
                @Named("q") Map<String, Object> parameter,
                @CallbackThread(ThreadType.MAIN) ResponseCallback<Result> cb);
    }

    /**
     * errno 0 means the ticket is accepted and 50000 triggers the single retry; error text is used
     * only by toString.
     */
    static class Result implements Serializable {

        @SerializedName("errno")
        public int errno;

        @SerializedName("error")
        public String error;

        @Override
        public String toString() {
            return "Result{" +
                    "errno=" + errno +
                    "error='" + error + '\'' + '}';
        }
    }

}
