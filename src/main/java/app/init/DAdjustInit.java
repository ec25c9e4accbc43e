/*
 * Delayed startup job that sets up Adjust attribution tracking and then, behind a feature flag,
 * the deferred deep-link SDK. Debug builds only read the OAID. Other builds also report the Google
 * ad id, forward FCM and intercepted push tokens to Adjust, and install an FCM message interceptor
 * that tests for Adjust uninstall-detection payloads. Deep links and attribution changes from
 * Adjust are handed to the deferred-link tasks, and resume and pause of each activity are
 * forwarded to Adjust. An exception in either setup is logged to the tracker instead of failing
 * startup.
 */
package app.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adjustconfig.AdjustConfigFactory;
import app.deeplink.AdjustDeferredTask;
import app.deeplink.AppsFlyerDeferredTask;
import app.deeplink.DeferredDeeplink;
import app.deeplink.DeferredDeeplinkTask;
import app.deeplink.FacebookDeferredTask;
import app.deeplink.SelfBuiltDeferredTask;
import app.tracking2.EventTracker2;
import app.tracking2.SharedPrefs;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.adjust.sdk.Util;
import com.adjust.sdk.oaid.AdjustOaid;
import com.didi.sdk.ms.push.DdFcmServiceInterceptor;
import com.didi.sdk.ms.push.DdFcmTokenTask;
import com.didi.sdk.ms.push.PushTokenInterceptor;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;
import velvivo.VelviVoManager;
import app.startup3.InitJob;
import linksdk.DeferredLinkSdk;
import omega.KeyValueStore;
import registry.AutoRegistered;
import pay.AppInfoProxy;
import pay.FeatureFlagProxy;

import java.util.Map;

/**
 * Initialize Adjust
 */
@AutoRegistered
public class DAdjustInit extends InitJob {
    /**
     * 初始化Deeplink Sdk
     */
    private void initDeeplinkSdk(Application applicationContext) {
        // With the feature flag off, the whole deep-link setup is skipped, including marking first
        // open.
        if (!FeatureFlagProxy.getInstance().isEnabled()) {
            return;
        }
        try {
            VelviVoManager.markFirstOpen();

            // Five deferred-link sources are registered in a fixed order, with DeferredDeeplink as
            // the handler, before start runs the SDK on the application.
            DeferredLinkSdk.getInstance()
                    .addTask(new FacebookDeferredTask())
                    .addTask(new AppsFlyerDeferredTask())
                    .addTask(new AdjustDeferredTask())
                    .addTask(new SelfBuiltDeferredTask())
                    .addTask(new DeferredDeeplinkTask())
                    .setHandler(new DeferredDeeplink())
                    .start(applicationContext);
        } catch (Exception e) {
            // A failure anywhere in this setup, including marking first open, is caught and logged
            // with the exception text, so startup continues.
            EventTracker2.logVelviVo("延迟深链SDK初始化异常", e.toString());
        }
    }

    private void initAdjust(final Application applicationContext) {
        try {
            // With a null application, the event is logged and nothing else is set up, including
            // the lifecycle callbacks below.
            if (applicationContext == null) {
                EventTracker2.logAdjustSimple("AdjustSDK初始化Application为空");
                return;
            }
            // Debug builds take only the OAID path. The ad-id report, push-token forwarding and
            // FCM message interceptor are installed only in non-debug builds.
            if (AppInfoProxy.getInstance().isDebugBuild()) {
                AdjustOaid.readOaid();
            } else {
                Adjust.getGoogleAdId(applicationContext, gaid -> reportGaid(gaid));
                DdFcmServiceInterceptor.getInstance().setCompleteListener(
                        task -> onFcmTokenTask(applicationContext, task));
                PushTokenInterceptor.addInterceptor(
                        (context, token, from) -> onPushTokenIntercepted(applicationContext, context, token, from));

                DdFcmServiceInterceptor.getInstance().setMsgIntercepter(map -> isUninstallPayload(map));
            }
            // The omega id is added as a session callback parameter in every build, ahead of
            // Adjust.onCreate.
            Adjust.addSessionCallbackParameter("oid", KeyValueStore.getOmegaId());

            // The environment stays "production" unless the app is debuggable. In that case it
            // becomes "sandbox" and verbose logging is turned on.
            String adjustEnvParam = "production";
            String adjustAppToken = AppInfoProxy.getInstance().getVersionName();
            // With an empty token, Adjust.onCreate is never called, but the lifecycle callbacks
            // below are still registered.
            if (!TextUtils.isEmpty(adjustAppToken)) {
                boolean debuggable = DriverApplication.getInstance().isDebuggable();
                if (debuggable) {
                    adjustEnvParam = "sandbox";
                }
                com.adjust.sdk.AdjustConfig config = AdjustConfigFactory.INSTANCE.create(applicationContext,
                        adjustAppToken,
                        adjustEnvParam);
                if (debuggable) {
                    config.setLogLevel(LogLevel.VERBOSE);
                }
                // The value from getChannel is used as the Facebook app id. When it is empty, the
                // config is built without one and the gap is logged.
                String facebookAppId = AppInfoProxy.getInstance().getChannel();
                if (!TextUtils.isEmpty(facebookAppId)) {
                    config.setFbAppId(facebookAppId);
                } else {
                    EventTracker2.logAdjustSimple("AdjustSDK初始化facebookAppId为空");
                }
                config.setSendInBackground(true);
                config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
                    @Override
                    public boolean launchReceivedDeeplink(Uri deeplink) {
                        AdjustDeferredTask.dispatchUri(deeplink);
                        return false;
                    }
                });
                // Attribution updates go to SelfBuiltDeferredTask, not to the Adjust task.
                config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                    @Override
                    public void onAttributionChanged(AdjustAttribution attribution) {
                        SelfBuiltDeferredTask.dispatchAttribution(attribution);
                    }
                });
                Adjust.onCreate(config);
            } else {
                EventTracker2.logAdjustSimple("AdjustSDK初始化adjustAppToken为空");
            }

            // Adjust is told about resume and pause of every activity; the other callbacks are
            // left empty.
            applicationContext.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {

                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    Adjust.onResume();
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    Adjust.onPause();
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {

                }
            });
        } catch (Exception e) {
            EventTracker2.logAdjustSdk("AdjustSDK初始化异常", e.toString());
        }
    }

    /**
     * Only a successful task with a non-null token result reaches Adjust. Failed tasks, null tasks
     * and null results are ignored without logging.
     */
    private void onFcmTokenTask(Application applicationContext, DdFcmTokenTask task) {
        if (task != null && task.isSuccessful()) {
            String result = task.getResult();
            if (result != null) {
                setPushToken(result, applicationContext);
            }
        }
    }

    /**
     * The intercepted token is sent to Adjust with the stored application; the callback's own
     * context and channel are not used.
     */
    private void onPushTokenIntercepted(Application applicationContext, Context appContext, String token, String channel) {
        setPushToken(token, applicationContext);
    }

    /**
     * Both token paths come through here. An exception from Adjust is logged rather than thrown
     * back into the push callback.
     */
    private void setPushToken(String token, Application appContext) {
        try {
            Adjust.setPushToken(token, appContext);
        } catch (Exception e) {
            EventTracker2.logAdjustSdk("AdjustSDK设置FcmPushToken异常", e.toString());
        }
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        // Adjust setup runs first, so its deep-link and attribution listeners are registered
        // before the deferred-link SDK starts.
        Application applicationContext = applicationHost.getApplication();

        //初始化AdjustSdk埋点
        initAdjust(applicationContext);

        //初始化深链SDK
        initDeeplinkSdk(applicationContext);
    }

    private static void reportGaid(String gaid) {
        // The ad id is stored in the "app_visit_info" preferences group under the key
        // "adjust_gaid".
        SharedPrefs.putString("app_visit_info", "adjust_gaid", gaid);
    }

    private static boolean isUninstallPayload(Map map) {
        return Util.isAdjustUninstallDetectionPayload(map);
    }

    @Override
    public String getName() {
        return "DAdjust";
    }

    @Override
    public boolean isDelayed() {
        return true;
    }

}
