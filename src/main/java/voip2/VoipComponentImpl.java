/*
 * Exposes VoIP calling through the VoipComponent interface, bringing up VoipSdk lazily. Each
 * public entry point first calls initVoipSdk and forwards to VoipSdk only when it returns true;
 * otherwise the call is dropped, and only showCallMethodDialog tells the caller, by returning
 * false. Initialization hands the SDK providers and a callback that read session, device, country,
 * time and foreground state when the SDK asks, not when init runs.
 */
package voip2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import voipapi.VoipComponent;

import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;

import app.core.log.DriverLogger;

import app.log.toast.ToastHelper2;

import driver.support.ActivityStateChecker;
import driver.support.TimeUtils;

import registry.AutoRegistered;

import experiment.ExperimentManager;

import voip.VoipSdk;

import voipconfig.ParamsProviderDefaults;
import voipconfig.VoipConfig;

import java.util.Map;

/**
 * VoIP 组件实现，每次调用前按需初始化 VoIP SDK
 */
@AutoRegistered
public class VoipComponentImpl implements VoipComponent {
    private final String logTag = "VoipComponentImpl";

    /**
     * Passes a null View to onClick, so a closeCallback given to showCallMethodDialog must not
     * rely on its view argument; a null listener is ignored.
     */
    private static void dispatchClick(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    /**
     * Returns false only when the application is not yet available; once VoipSdk reports itself
     * initialized it returns true without reinitializing, and after calling init it returns true
     * without checking the outcome.
     */
    private boolean initVoipSdk() {

        Application application = DriverApplication.getInstance().getApplication();
        if (application == null) {
            return false;
        }
        if (VoipSdk.status.isInitialized()) {
            return true;
        }

        Log.i(logTag, "initVoipSDK");

        VoipSdk.init(application, VoipConfig.Builder.newBuilder()
                .setType(3)
                .setHostProvider(new VoipConfig.HostProvider() {
                    @Override
                    public String getHost() {
                        return "https://call.example";
                    }
                })
                .setParamsProvider(new VoipConfig.ParamsProvider() {
                    @Override
                    public String getToken() {
                        return UserSession.getInstance().getToken();
                    }

                    @Override
                    public String getTerminalId() {
                        return AppInfo2.getInstance().getTerminalId();
                    }

                    @Override
                    public String getCountryCode() {
                        return CountryInfo.getInstance().getCountryCode();
                    }

                    @Override
                    public String getUid() {
                        return String.valueOf(UserSession.getInstance().getUid());
                    }

                    @Override
                    public String getPlatform() {
                        return ParamsProviderDefaults.getPlatform(this);
                    }

                    @Override
                    public String getAppVersion() {
                        return ActivityStateChecker.getVersionName(DriverApplication.getInstance());
                    }
                })
                .setCallback(new VoipConfig.Callback() {

                    // Set on the first log call and kept for the life of this callback, so a
                    // toggle change after that has no effect here.
                    private Boolean analyseEnabled = null;

                    @Override
                    public void log(String tag, String message) {
                        if (analyseEnabled == null) {
                            analyseEnabled  = ExperimentManager.getToggle("ibt_call_voip_log_analyse").isEnabled();
                        }
                        // Every message reaches logWithTag; only when the toggle was on is it also
                        // sent to trackDiagnose, prefixed by the tag and a space.
                        if (analyseEnabled) {
                            DriverLogger.getInstance().trackDiagnose(tag + " " + message);
                        }
                        DriverLogger.getInstance().logWithTag(tag, message);
                    }

                    @Override
                    public long getCurrentTime() {
                        return TimeUtils.getServerTime();
                    }

                    @Override
                    public boolean isForeground() {
                        return ActivityStateChecker.isForeground(DriverApplication.getInstance());
                    }

                    @Override
                    public void trackEvent(String action, Map<String, Object> map) {
                        OmegaSDKAdapter.trackEvent(action, map);
                    }

                    @Override
                    public void showToast(Context context, String message) {
                        // The context argument is not used; the toast is shown from the message
                        // alone.
                        ToastHelper2.showInfo(message);
                    }
                })
                .build());

        return true;
    }

    @Override
    public boolean showCallMethodDialog(Activity activity, Map<String, Object> queryParams, View.OnClickListener closeCallback) {

        Log.i(logTag, "showCallMethodDialog");

        // Returns true once the dialog request is handed to the SDK, false when the SDK could not
        // be initialized.
        if (initVoipSdk()) {
            VoipSdk.showCallMethodDialog(activity, queryParams, () -> dispatchClick(closeCallback));
            return true;
        }
        return false;
    }

    @Override
    public void handleMessage(String text) {
        if (initVoipSdk()) {
            VoipSdk.handleMessage(text);
        }
    }

    @Override
    public void onPushClick(Context context, String information) {

        Log.i(logTag, "onPushClick");
        if (initVoipSdk()) {
            // The two push entry points differ only in the last argument to handlePush: 2 here and
            // 1 in onLinkPush.
            VoipSdk.handlePush(context, information, 2);
        }
    }

    @Override
    public void onLinkPush(Context context, String created_at) {

        Log.i(logTag, "onLinkPush");

        if (initVoipSdk()) {
            VoipSdk.handlePush(context, created_at, 1);
        }
    }

    @Override
    public void refreshState() {
        if (initVoipSdk()) {
            VoipSdk.refreshState();
        }
    }
}
