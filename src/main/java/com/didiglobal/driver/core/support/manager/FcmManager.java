/*
 * Wires the push SDK (PushCenter) into the driver app and turns incoming pushes into UI actions.
 * init installs a logger, the providers for registration, report and user parameters, a token
 * listener and a message listener, then registers with the server when a driver is logged in.
 * Every delivered message is posted to EventBus through dispatchSysPush. In the foreground it may
 * also appear as a local notification behind an experiment flag. A push that launched the app
 * arrives through handleLaunchIntent, which records the source in SharedPrefs, reports receipt,
 * and routes on portalType in the payload's GulfstreamDriverSysPush object.
 */
package com.didiglobal.driver.core.support.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.sdk.ms.common.utils.ServiceUtil;
import com.didi.sdk.ms.push.ITokenOperation;
import com.didi.sdk.util.HandlerUtils;
import com.didi.sdk.util.SystemUtil;
import com.didi.security.uuid.DeviceTokenManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.core.sdk.hybrid.HybridActivity;
import com.didiglobal.driver.core.sdk.login.LoginPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.util.UrlUtils;
import com.didiglobal.driver.util.ViewTextUtils;

import push.MessageListener;
import push.ParamsProvider;
import push.PushCenter;
import push.PushRpc;
import push.PushSetParams;
import push.ReportSetParams;
import push.TokenListener;
import push.UserParams;
import push.UserParamsProvider;

import app.tracking2.SharedPrefs;

import pay.LogProxy;
import pay.MapSourceProxy;
import pay.StringActionProxy;

import app.driver.proxy.AppInfo2;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.LoginFacade;
import app.driver.proxy.UserInfoFacade;

import java.util.Map;

import app.analysis.CommonReporter;
import app.analysis.TraceEvent;
import app.analysis.TraceExtras;

import app.core.log.DriverLogger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.fcm.OutAppPushComingEvent;
import pushlog.Logger2;
import log.Logging;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import app.router.RouterFacade;
import ui.view.NotificationHelper;
import driver.support.ActivityStateChecker;
import app.context.TrackerProvider;
import voip.VoipHandler;

public class FcmManager {

    /**
     * Synchronized on the class, so concurrent first calls create a single instance; the field
     * below is public and can also be read directly.
     */
    public static synchronized FcmManager getInstance() {
        if (instance == null) {
            instance = new FcmManager();
        }
        return instance;
    }
    public static FcmManager instance;
    private int fcmState = -1;
    private boolean enabled = false;
    private int timeoutMillis = 30000;
    /**
     * Set by the token listener in init; null until the SDK delivers the first token.
     */
    private String pushToken;


    private boolean initialized = false;
    public FcmManager() {
    }

    /**
     * The providers and listeners are set before registerWithServer runs, so the SDK already has
     * parameters and callbacks when registration starts.
     */
    public void init(){
        //日志
        Logging.setLogger(new Logger2() {
            @Override
            public void onLog(int logLevel, String s) {
                DriverLogger.getInstance().logTagged("FcmSDK", "onLog:" + s);
            }
        });

        //注册和上报参数
        PushCenter.getInstance().setParamsProviders(new ParamsProvider() {
            @Override
            public ReportSetParams getReportParams() {
                ReportSetParams reportSetParams = new ReportSetParams();
                reportSetParams.extra = UserInfoFacade.getInstance().getExtra();
                return reportSetParams;
            }

            @Override
            public PushSetParams getPushParams() {
                // Delegates to buildPushParams, so each SDK request sees the current city,
                // location and tokens instead of values captured at init.
                return buildPushParams();
            }
        }, new UserParamsProvider() {
            @Override
            public UserParams getUserParams() {
                String phone = "";
                String token = "";
                String uid = "";

                // Each user field prefers ImConfigPreferences and falls back to LoginPreferences
                // when the first value is blank.
                phone = ImConfigPreferences.getInstance().getDriverPhone();

                if (ViewTextUtils.isBlank(phone)) {
                    phone = LoginPreferences.Companion.getInstance().getDriverPhone();
                }

                token = ImConfigPreferences.getInstance().getDriverTicket();
                if (ViewTextUtils.isBlank(token)) {
                    token = LoginPreferences.Companion.getInstance().getUserToken();
                }

                // The uid is concatenated into a string, so a zero id becomes "0", which is
                // treated as missing. Example: uid2 = 0 gives "0", so driverId from
                // LoginPreferences is used.
                uid = "" + ImConfigPreferences.getInstance().getUid2();
                if (ViewTextUtils.isBlank(uid) || "0".equals(uid)) {
                    uid = LoginPreferences.Companion.getInstance().getDriverId();
                }

                UserParams userParams = new UserParams();
                userParams.phone = phone;
                userParams.token = token;
                userParams.uid = uid;
                return userParams;

            }
        });

        //token回调
        PushCenter.getInstance().setTokenListener(new TokenListener() {
            @Override
            public void onTokenReceived(final String s) {
                //收到FCM token
                pushToken = s;
                EventTracker2.trackFcmReceiverCount(s);
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        StringActionProxy.getInstance().run(s);
                    }
                });
            }
        });

        PushCenter.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void onMessageReceived(String title, String content, Map<String, String> extra) {
                // A local notification is built only while the app is in the foreground.
                // dispatchSysPush runs in both cases, with the payload taken from extra.
                boolean activityActive = DriverApplication.getInstance().isForeground();
                if(activityActive){
                    showNotification(title,content,extra);
                }
                dispatchSysPush(title, extra.get("payload"));
            }
        });


        if(LoginFacade.getInstance().isLogin()){
            registerWithServer();
        }
    }

    public void showNotification(String title,String content,Map<String,String> extra){
        // Returns only when both title and content are blank; one non-blank value is enough to
        // continue.
        if (ViewTextUtils.isBlank(title) && ViewTextUtils.isBlank(content)) {
            return;
        }
        // Shown only when this experiment exists and is enabled; otherwise the call does nothing.
        ExperimentResult result = ExperimentManager.getExperiment("global_driver_application_active_notification_alert");
        if (result != null && result.isEnabled()) {
            Bundle data = new Bundle();
            data.putString("payload", extra.get("payload"));
            Notification notification = NotificationHelper.getInstance().createNotification(title, content, data);
            if (notification != null) {
                NotificationManager notificationManager = (NotificationManager) DriverApplication.getInstance().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
                // The millisecond clock is cast to int, keeping its low 32 bits. Notifications
                // posted in different milliseconds get different ids and stack; two in the same
                // millisecond share an id, and the later replaces the earlier.
                int id = (int) System.currentTimeMillis();
                notificationManager.notify(id, notification);
            }
        }
    }

    public void release() {
    }

    public int getState() {
        return fcmState;
    }


    /**
     * Returns the last token from the listener, or null before one arrives.
     */
    public String getPushToken() {
        return pushToken;
    }

    public boolean isEnabled() {
        return enabled;
    }


    /**
     * Builds a fresh parameter set on each call, so repeated registrations carry current values.
     */
    public void registerWithServer(){
        PushRpc.register(DriverApplication.getInstance().getApplicationContext(), buildPushParams());
    }

    //推送参数封装
    private PushSetParams buildPushParams() {
        PushSetParams pushSetParams = new PushSetParams();

        pushSetParams.channelId = AppInfo2.getInstance().getChannelId();
        Context ctx = DriverApplication.getInstance().getApplicationContext();

        pushSetParams.versionName = SystemUtil.getVersionName(ctx);
        pushSetParams.imei = SystemUtil.getIMEI();

        // The city id is stored as a long and cast to int. Only a positive value is sent; 0 (not
        // stored) leaves the field at its PushSetParams default.
        int cityId = (int) ImConfigPreferences.getInstance().getLong("city_id", 0L);
        if (cityId > 0) {
            pushSetParams.cityId = cityId;
        }

        pushSetParams.model = Build.MODEL;
        // GMS and HMS tokens are resolved independently; a missing service implementation yields
        // "" for that token only.
        pushSetParams.gmsToken = resolveToken(ServiceUtil.getServiceImp(ITokenOperation.class, "GMS"), DriverApplication.getInstance().getApplicationContext());
        pushSetParams.hmsToken = resolveToken(ServiceUtil.getServiceImp(ITokenOperation.class, "HMS"), DriverApplication.getInstance().getApplicationContext());

        // Coordinates are sent only when a last known location exists; otherwise the fields keep
        // their defaults.
        DIDILocation lastLoc = LocationFacade.getInstance().getLastKnownLocation();

        if (lastLoc != null) {
            pushSetParams.latitude = lastLoc.getLatitude();
            pushSetParams.longitude = lastLoc.getLongitude();
        }

        String deviceId = DeviceTokenManager.getInstance().getDeviceToken();

        if (!ViewTextUtils.isBlank(deviceId)) {
            pushSetParams.deviceToken = deviceId;
        }

        //安装时间
        long firstLaunchStamp = ImConfigPreferences.getInstance().getFirstLaunchTimestamp();
        if (firstLaunchStamp > 0) {
            pushSetParams.firstLaunchTime = firstLaunchStamp;
        }

        // Privacy consent defaults to true when never stored. Its timestamp then defaults to 0L,
        // and no time is sent when consent is false.
        boolean enableLocation = SharedPrefs.getBoolean("app_visit_info", "allow_privacy_legal", true);

        if (enableLocation) {
            pushSetParams.privacyAllowed = 1;
            long enableLocationTime = SharedPrefs.getLong("app_visit_info", "allow_privacy_legal_time", 0L);
            pushSetParams.privacyAllowedTime = enableLocationTime;
        } else {
            pushSetParams.privacyAllowed = 0;
        }

        // The collector path is appended to the user info address.
        pushSetParams.collectorUrl = UserInfoFacade.getInstance().getAddress() + "/p_cidcollector";

        /**
         * 追踪参数
         */
        pushSetParams.setTrackParams(MapSourceProxy.getInstance().getMap());
        return pushSetParams;
    }

    /**
     * Tries the cached token first and falls back to getTokenSync only when the cached value is
     * null or empty.
     */
    private String resolveToken(final ITokenOperation service, final Context context) {
        if (service == null) {
            return "";
        }
        String token = "";
        token = service.getTokenCached(context);

        if (TextUtils.isEmpty(token)) {
            token = service.getTokenSync(context);
        }

        return token;
    }


    /**
     * 触发界面行为
     */
    private void handlePortalAction(JSONObject json, final int portalType, final String portalUrl) {
        // A blank URL aborts every branch, including the types that never read portalUrl (1, 6,
        // 101, 3, 4, 18, 11).
        if (ViewTextUtils.isBlank(portalUrl)) {
            return;
        }
        if (1 == portalType) {
            RouterFacade.getRouter("unidriver://personalPage").start();
        } else if (6 == portalType) {
            RouterFacade.getRouter("unidriver://menu/stateDetect").start();
        } else if (101 == portalType) {
            // Type 101 reads voip_data from the portal JSON. A missing key throws JSONException,
            // which is swallowed, so no VoIP handling happens.
            try {
                String data = json.getString("voip_data");
                VoipHandler.getInstance().handleVoipData(DriverApplication.getInstance()
                        .getApplicationContext(), data);
            } catch (Exception e) {
                //没给处理项
            }
        } else if (3 == portalType) {
            RouterFacade.getRouter("unidriver://didimsg").start();
        } else if (4 == portalType) {
            RouterFacade.getRouter("unidriver://setting").start();
        } else if (18 == portalType) {
            RouterFacade.getRouter("unidriver://setting/navigation").start();
        } else if (11 == portalType) {
            RouterFacade.getRouter("unidriver://setting/paytype").start();
        } else if (10 == portalType) {
            // Type 10 first tries to bring back the matching web page already on top, and opens a
            // new web view only when tryReuseWebPage returns false.
            if (!tryReuseWebPage(json)) {
                WebUtils.openWebView(DriverApplication.getInstance().getApplicationContext(), portalUrl, false);
            }
        } else if (51 == portalType) {
            // Type 51 routes to portalUrl itself and reports the route result's success flag
            // together with the URL.
            RouterFacade.getRouter(portalUrl).start(null, new com.didi.drouter.router.RouterCallback() {
                @Override
                public void onResult(@NonNull com.didi.drouter.router.Result result) {
                    CommonReporter.getInstance().reportImport(new TraceEvent("fcm_push_click", "portal_type_61_jump", new TraceExtras(String.valueOf(result.isSuccess()), portalUrl)), null, null);
                }
            });

        } else {
            //跳转android 路径
            try {
                //启动开启界面界面
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Any other type treats portalUrl as a view URI. The intent is limited to this
                // app's package, and NEW_TASK is needed because it is started from the application
                // context, not an activity.
                intent.setPackage(DriverApplication.getInstance().getApplicationContext().getPackageName());
                // A URI that no activity in this package handles makes startActivity throw; the
                // empty catch drops it.
                Uri uri = Uri.parse(portalUrl);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DriverApplication.getInstance().getApplicationContext().startActivity(intent);
            } catch (Exception e) {
                //没给处理项
            }
        }
    }


    /**
     * 将推送内容中的 GulfstreamDriverSysPush 作为事件发出
     */
    private void dispatchSysPush(String title, String payload) {
        // A missing payload does nothing. A payload without a GulfstreamDriverSysPush object makes
        // getJSONObject throw, and the catch drops the push silently.
        try {
            if (ViewTextUtils.isNotBlank(payload)) {
                JSONObject jsonObject = new JSONObject(payload).getJSONObject("GulfstreamDriverSysPush");
                // The notification title is copied into the event object so EventBus subscribers
                // get it alongside the payload fields.
                jsonObject.put("title", title);
                if (ViewTextUtils.isBlank(jsonObject.optString("push_id"))) {
                    // A missing push_id is synthesised as the millisecond time followed by 10
                    // random characters, for example 1700000000000 plus "aB3...". Each event
                    // therefore has a non-empty id.
                    jsonObject.put("push_id", String.valueOf(System.currentTimeMillis()) + ActivityStateChecker.randomString(10));
                }
                OutAppPushComingEvent outAppPushComingEvent = new OutAppPushComingEvent(jsonObject);
                EventBus.getDefault().post(outAppPushComingEvent);
            }
        } catch (Exception e) {
            //do nothing
        }

    }

    /**
     * 复用当前webview
     */
    private boolean tryReuseWebPage(JSONObject json) {
        // Reuse applies only when reuseCurWebPage is 1. Any other value, or a missing key, returns
        // false straight away.
        int reuseCurFlag = json.optInt("reuseCurWebPage", 0);
        if (reuseCurFlag == 1) {
            BaseRawActivity currentActivity = BaseRawActivity.getTopActivity();
            // Only a HybridActivity on top qualifies. Its current URL and android_push_link are
            // compared after UrlUtils.stripQueryAndFragment on both.
            if (currentActivity instanceof HybridActivity) {
                String curActUrl = ((HybridActivity) currentActivity).getWebView().getUrl();
                String pushLink = json.optString("android_push_link");

                if (UrlUtils.stripQueryAndFragment(curActUrl).equals(UrlUtils.stripQueryAndFragment(pushLink))) {
                    //处理push消息
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setClass(DriverApplication.getInstance().getApplicationContext(), StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DriverApplication.getInstance().getApplicationContext().startActivity(intent);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Parses the launch payload. It reports receipt, routes on the portal object, and then marks
     * the message read when it has a push_id.
     */
    private void handleFcmMessage(String message, boolean showDialog) {
        DriverLogger.getInstance().logWithDefaultTag("RECEIVE FCM MESSAGE : " + message);
        try {
            final JSONObject json = new JSONObject(message);

            String serverPushId = json.optString("p_id");

            // Receipt (type 4) is reported only when showDialog is set and the payload carries a
            // non-blank p_id; handleLaunchIntent always passes true.
            if (showDialog && !ViewTextUtils.isBlank(serverPushId)) {//上报push收到。
                ReportSetParams params = new ReportSetParams();
                params.pushId = serverPushId;
                params.channelId = AppInfo2.getInstance().getChannelId();
                params.type = 4;
                params.extra = UserInfoFacade.getInstance().getExtra();
                PushRpc.reportPush(DriverApplication.getInstance().getApplicationContext(), params);
            }

            JSONObject portal = json.optJSONObject("GulfstreamDriverSysPush");

            // Payloads without a GulfstreamDriverSysPush object stop here, after the receipt
            // report, with no tracking or navigation.
            if (portal == null) {
                return;
            }

            long pushTime = portal.optLong("pushTime");
            int portalType = portal.optInt("portalType");
            String portalUrl = portal.optString("android_push_link");
            String content = portal.optString("content");
            String id = portal.optString("push_id");

            EventTracker2.trackOutPush(id);

            // Navigation runs before the read marking below, so a message without a push_id still
            // opens its target.
            handlePortalAction(portal, portalType, portalUrl);

            // The double negation returns when push_id is blank; only identified messages are
            // logged as read.
            if (!ViewTextUtils.isNotBlank(portal.optString("push_id"))) {
                return;
            }

            // The inner catch keeps a failure while building or logging the read marker from
            // reaching the outer handler; the portal action has already run.
            try {
                JSONObject jsonObj = new JSONObject("{}");
                jsonObj.put("msgId", id);
                LogProxy.getInstance().logKeyValue("SetMessageHasRead",
                        jsonObj.toString());
            } catch (Exception e) {
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void recordPushSource(String message, int launchNotification) {
        // Trace: a non-blank message stores the payload. A blank message with a launch flag above
        // 1 stores "push". A blank message with a flag of 0 or 1 writes nothing and keeps any
        // earlier value.
        if (!ViewTextUtils.isBlank(message) || launchNotification > 1) {//如果传了推送内容，或者Activity正确被推送启动。
            if (!ViewTextUtils.isBlank(message)) {//如果传了推送内容，说明程序被推送触发
                SharedPrefs.putString("app_visit_info", "app_push", message);
            } else {//记录被推送启动
                SharedPrefs.putString("app_visit_info", "app_push", "push");
            }
        }
    }

    /**
     * Drops the push that launched the app (kept by recordPushSource for the visit event), so it is
     * not counted after someone else signs in.
     */
    public void clearPending() {
        SharedPrefs.putString("app_visit_info", "app_push", "");
    }

    public void handleLaunchIntent(Intent intent){
        // Without extras, the launch is only logged and nothing is recorded or handled.
        Bundle b = intent.getExtras();

        if (b != null) {
            try {
                // Reads the launch flag (0 when absent) and the payload ("" when absent), and
                // always records the launch source and counts it before any parsing happens.
                int isFromOutNotification = b.getInt("LAUNCH_FROM_NOTIFICATION", 0);//外部是否通过推送消息启动
                String message = b.getString("payload", "");//外部推送消息内容
                recordPushSource(message, isFromOutNotification);
                EventTracker2.trackProcessMsgCount(message != null ? message : "");
                // Only a non-blank payload is parsed, with showDialog true so receipt is reported.
                // Any exception in this block is reported as an intent error instead of crashing
                // the launch.
                if(!ViewTextUtils.isBlank(message)) {
                    FcmManager.getInstance().handleFcmMessage(message, true);//处理推送消息
                }
            } catch (Exception e) {
                TrackerProvider.getTracker().reportError("intent开启错误", "FCMManager");
            }
        } else {
            DriverLogger.getInstance().debugMessageWithTag("doThridPush", "bundle： is null");
        }
    }

}
