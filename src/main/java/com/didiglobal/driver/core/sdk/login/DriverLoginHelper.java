/*
 * Manages the driver's login session through a lazily created singleton that extends
 * GlobalLoginSdkService. It sends credentials to LoginRequest and, on success, writes driver
 * profile, language, meter, token and phone data into several preference stores before
 * broadcasting login success. Credentials arrive either from submitLoginInfo or as a bundle passed
 * to onJsLoginReturn. Both paths go through performLogin, which shows a loading indicator, saves
 * the raw credentials and routes the server reply to a LoginCallback. logout2 runs the reverse
 * path: it clears session stores, stops services and broadcasts logout. init must run before the
 * country code getters return anything but an empty string.
 */
package com.didiglobal.driver.core.sdk.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.log.toast.ToastHelper2;
import omega.KeyValueStore;
import app.login.ErrorCallback;
import app.loginstore.AppContexts;
import chat.ChatSettings;

import com.didi.sdk.util.HandlerUtils;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.app.base.RawActivity;
import pay.StringRequestApi;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import melbeza.DriverPreferences;
import com.didiglobal.driver.core.support.locale.GlobalLocaleManager;
import com.didiglobal.driver.core.support.locale.LocaleLogger;
import com.didiglobal.driver.core.support.manager.FcmManager;
import com.didiglobal.driver.core.support.util.ElvishEx;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.SafeNumberParser;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureInit;
import com.didiglobal.service_api.model.NLoginResponse;
import com.zaldanix.font.FontManager;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import formatter.DistanceFormatter;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.LoginFacade;
import app.driver.proxy.UserSession;
import pay.AnalyticsApi;
import pay.LogProxy;
import pay.TimingStoreProxy;
import language.LanguageInfo;
import app.core.log.DriverLogger;
import login.LoginListener;
import loginservice.LoginRequest;
import app.proxy.ListProxy;
import app.proxy.MapProxy;
import meter.MeterManager;
import app.net.multicloud.NotificationHelper;
import app.router.RouterFacade;
import app.services.ServiceLocator;
import session.DriverSession;
import app.ui.util.ToastUtil;
import trace.TraceLogger;
import app.tracking2.SharedPrefs;
import app.tts2.Tts;
import driver.support.ActivityStateChecker;
import driver.support.LoadingManager;
import userinfo.UserInfoHolder;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DriverLoginHelper extends GlobalLoginSdkService {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static DriverLoginHelper instance;
    /**
     * Analytics service resolved once through ServiceLocator when the instance is built. It is
     * used for the sign-in events and for the aid value in redirect URLs.
     */
    private final AnalyticsApi tracker;
    /**
     * Set only by init; while false, both country code getters return an empty string.
     */
    private boolean initialized;

    private DriverLoginHelper() {
        tracker = ServiceLocator.load(AnalyticsApi.class).get();
        initialized = false;
    }

    /**
     * Wipes data tied to the previous driver. saveLoginInfo calls it when the login phone differs
     * from the stored driver phone, so one account's cached data is not kept for another. Each
     * LoginListener found by ServiceLocator also clears its user data.
     */
    private void resetLoginData() {
        DriverInfoPreferences.getInstance().clearDriverInfo();
        DriverPreferences.getInstance2().clearAccount(true);
        TimingStoreProxy.getInstance().clear();

        for (LoginListener l : ServiceLocator.load(LoginListener.class)) {
            l.clearUserData();
        }
    }

    /**
     * Percent-decodes with UTF-8, so "a%2Bb%3D" becomes "a+b=" while a literal plus sign turns
     * into a space. If decoding throws, the stack trace is printed and the input is returned
     * unchanged.
     */
    private String decodeUrl(String oriUrl) {
        String ret = oriUrl;
        try {
            ret = URLDecoder.decode(oriUrl, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sends a region-specific sign-in event for the latin and australia regions; any other region
     * sends nothing.
     */
    private void trackSignIn() {
        if (RegionChecker.isRegion("latin")) {
            tracker.trackEvent(DriverApplication.getInstance().getApplicationContext(), "Global_dri_sign_in_ck", null);

        } else if (RegionChecker.isRegion("australia")) {
            tracker.trackEvent(DriverApplication.getInstance().getApplicationContext(), "Australia_dri_sign_in_ck", null);
        }
    }

    /**
     * Uses the same region split as trackSignIn and runs when a login reply redirects the driver
     * to a web sign-up page.
     */
    private void trackSignUpAsDriver() {
        if (RegionChecker.isRegion("latin")) {
            tracker.trackEvent(DriverApplication.getInstance().getApplicationContext(), "Global_dri_sign_up_as_a_driver_ck", null);
        } else if (RegionChecker.isRegion("australia")) {
            tracker.trackEvent(DriverApplication.getInstance().getApplicationContext(), "Australia_dri_sign_up_as_a_driver_ck", null);
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances.
     */
    public static synchronized DriverLoginHelper getInstance() {
        if (instance == null) {
            instance = new DriverLoginHelper();
        }
        return instance;
    }

    /**
     * The parent initialisation runs first and the flag is set only afterwards. If super.init
     * throws, the country getters keep returning empty strings.
     */
    @Override
    public void init(Context context) {
        TraceLogger.begin("com.didiglobal.driver.core.sdk.login.DriverLoginHelper", "init");
        super.init(context);
        initialized = true;
        LocaleLogger.log("DriverLoginHelper init");
        TraceLogger.end("com.didiglobal.driver.core.sdk.login.DriverLoginHelper", "init");
    }

    private boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns the current country code from the login SDK session, or an empty string before init.
     * Each call logs the login state and the value.
     */
    public String getLoginCountryCode() {
        if(!isInitialized()){
            LocaleLogger.log("DriverLoginHelper not init");
            return "";
        }
        String countryCode = loginsdk.DriverSession.getLoginInfo().getCurrentCountryCode();
        LocaleLogger.log("DriverLoginHelper isLogin:" + DriverSession.getInstance().isLogin() + "  countryCode=" + countryCode);
        return countryCode;
    }

    /**
     * Works like getLoginCountryCode but reads getCountryCode instead of getCurrentCountryCode and
     * logs nothing.
     */
    public String getCountryCode2(){
        if(!isInitialized()){
            return "";
        }
        return loginsdk.DriverSession.getLoginInfo().getCountryCode();
    }

    /**
     * A driver counts as logged in only when both the stored ticket and the uid are non-blank;
     * LoginSdkAdapter.isLogin reports this value.
     */
    public boolean isLoggedIn() {
        return !ViewTextUtils.isBlank(DriverPreferences.getInstance2().getDriverTicket())
                && !ViewTextUtils.isBlank(DriverPreferences.getInstance2().getUid());
    }

    @Override
    public void login(Bundle bundle) {
        TraceLogger.begin("com.didiglobal.driver.core.sdk.login.DriverLoginHelper", "login");
        super.login(bundle);
        TraceLogger.end("com.didiglobal.driver.core.sdk.login.DriverLoginHelper", "login");
    }

    /**
     * Handles credentials returned in a bundle, which LoginSdkAdapter.onRestoreState passes in; a
     * null bundle is ignored. Missing keys default to empty strings, and the token is URL-decoded
     * before use.
     */
    void onJsLoginReturn(Bundle extra) {
        if (extra == null) {
            return;
        }
        DriverLogger.getInstance().logLocation("login2Api js return:" + extra.toString());

        String driverPhone = extra.getString("extra_global_phone", "");

        String token = extra.getString("extra_token", "");
        String driverId = extra.getString("extra_uid", "");

        token = decodeUrl(token);

        // -1 marks an absent role, so the stored driver role is overwritten only when the bundle
        // carries one.
        int mRole = extra.getInt("extra_role", -1);
        if (mRole != -1) {
            // 保存角色
            DriverInfoPreferences.getInstance().putInt("driver_role", mRole);
        }

        // Success opens the home page route and failure hands control to
        // LoginFacade.onCreate(null). A redirect reply reaches the empty onLoginResult and
        // triggers neither.
        performLogin(driverId, token, driverPhone, new LoginCallback() {
            @Override
            public void onLoginResult(int error, String errorMsg, NLoginResponse response) {
            }

            @Override
            public void onSuccess() {
                RouterFacade.getRouter("/main/homePageActivity").navigate();
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                LoginFacade.getInstance().onCreate(null);
            }
        });
    }

    /**
     * Logs the driver out, first showing an optional login_out_text from the bundle as a warning.
     * Each LoginListener clears its session, and speech, meter and list state are stopped or
     * flushed. Account and login preferences are then cleared and the parent logout runs. Only
     * after that is the logout broadcast sent and every activity finished.
     */
    void logout2(Bundle params) {
        if (params != null) {
            String text = params.getString("login_out_text");
            if (!TextUtils.isEmpty(text)) {
                ToastUtil.showWarning(text);
            }
        }

        if (ChatSettings.getInstance().isLandscapeEnabled(DriverApplication.getInstance())) {
            AppContexts.getInstance().clear();
        }

        for (LoginListener l : ServiceLocator.load(LoginListener.class)) {
            l.clearSession();
        }

        DriverLogger.getInstance().logLogin("driver login out and send braodcast!");
        DriverApplication.getInstance().getApplicationContext();
        Tts.cancelAll();
        MeterManager.getInstance().stop();
        ListProxy.getInstance().flush();
        DriverPreferences.getInstance2().clearAccount(false);
        LoginPreferences.Companion.getInstance().clear();
        super.logout(params);
        sendLoginOutBroadcast();
        NotificationHelper.cancelOnlineNotification();
        RawActivity.finishAllActivities();
        if (!ActivityStateChecker.hasSessionInfo(DriverApplication.getInstance())) {
            ActivityStateChecker.startLauncher(DriverApplication.getInstance());
        }
        // Clears the uid that submitLoginInfo stored under not_access_driver_uid.
        SharedPrefs.putString("app_visit_info", "not_access_driver_uid", null);
        getInstance().loginDefault();
    }

    /**
     * Uses a local broadcast, so only receivers registered in this app process get the
     * loginOut_success action.
     */
    private void sendLoginOutBroadcast() {
        Intent loginOutIntent = new Intent("didi.intent.action.loginOut_success");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(loginOutIntent);
    }

    /**
     * Shared login path for both entry points. The loading indicator is shown and the raw
     * credentials are saved to LoginPreferences before the request, so they persist even when the
     * request fails. Every reply dismisses the indicator, then routes the outcome to the callback
     * as a redirect, server error, success, null body or transport failure.
     */
    private void performLogin(final String driverId, final String token, String cell, final LoginCallback callback) {
        LoadingManager.getInstance().showForResource(DriverApplication.getInstance().getCurrentActivity(),
                false, 0);

        saveLoginPreferences(cell, token, driverId);

        LoginRequest.getInstance().login(token, cell, 1, null, 1, new ResponseCallback<NLoginResponse>() {
            @Override
            public void onSuccess(String reqIdentity, final NLoginResponse response) {
                LoadingManager.getInstance().dismiss();
                if (response != null) {
                    // FCM registration is requested for any non-null reply, before the redirect
                    // and error checks.
                    FcmManager.getInstance().registerWithServer();
                    // A non-blank redirect URL takes priority over errno: the whole reply goes to
                    // onLoginResult and no login info is saved.
                    if (!ViewTextUtils.isBlank(response.mRedirectUrl)) {
                        if (callback != null) {
                            callback.onLoginResult(response.getErrno(), response.getErrmsg(), response);
                            return;
                        }

                        return;
                    }
                    int errno = response.getErrno();
                    if (errno != 0) {

                        // Error 5003016 also shows the server message as a warning toast, but only
                        // when the country code is JP; the normal failure callback still follows.
                        if(errno == 5003016 && "JP".equalsIgnoreCase(CountryInfo.getInstance().getCountryCode())){
                            ToastHelper2.showWarning(response.getErrmsg());
                        }


                        // For example, errmsg "Invalid" with errno 40001 gives "Invalid [40001]";
                        // the callback receives this text with 0 as its error code.
                        final String errorMsg = response.getErrmsg() + " [" + response.getErrno() + "]";
                        // After ActivityStateChecker.randomInt(6, 3) seconds (the value times 1000
                        // ms), the stored ticket is cleared and the driver id is set to "0". From
                        // then on, isLoggedIn sees a blank ticket.
                        HandlerUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DriverPreferences.getInstance2().setDriverTicket(null);

                                DriverPreferences.getInstance2().setDriverId("0");
                            }
                        }, ((long) ActivityStateChecker.randomInt(6, 3)) * 1000);

                        if (callback != null) {
                            callback.onFailure(0, errorMsg);
                        }
                        return;
                    }

                    // Only errno 0 without a redirect reaches this point; profile and credentials
                    // are saved before the callback's onSuccess runs.
                    getInstance().saveLoginInfo(driverId, token, cell, response);

                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return;
                }

                // A null response body is reported as a generic network error, using the top
                // activity's resources, or the application's when no activity is on top.
                final Context topActivity = BaseRawActivity.getTopActivity();
                final Context context = topActivity != null ? topActivity : DriverApplication.getInstance();

                if (callback != null) {
                    callback.onFailure(0, context.getString(R.string.login_network_default_err));
                }
            }

            @Override
            public void onFailure(String reqIdentity, NBaseResponse baseResponse) {
                LoadingManager.getInstance().dismiss();
                // A null base response returns right after dismissing the indicator, without
                // notifying the callback.
                if (baseResponse == null) {
                    return;
                }

                String errMsg = baseResponse.getErrmsg();
                // A blank server message is replaced by the default network error string with the
                // errno appended, for example the default text followed by " [500]".
                if (ViewTextUtils.isBlank(baseResponse.getErrmsg())) {
                    errMsg = ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.login_network_default_err)
                            + " [" + baseResponse.getErrno() + "]";
                }

                final String errorMsg = errMsg;

                // With a callback, the message goes to onFailure with error 0. Without one, it is
                // shown as a warning toast after the same randomized delay.
                if (callback != null) {
                    callback.onFailure(0, errMsg);
                } else {
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showWarning(errorMsg);
                        }
                    }, ((long) ActivityStateChecker.randomInt(6, 3)) * 1000);
                }
            }
        });
    }

    /**
     * Persists a successful login, but only if the reply carries drive info with a non-empty
     * token. It sets analytics attributes and resets the previous driver's data when the phone
     * changes. Listeners then refresh functions for this phone before the language, profile and
     * credential stores are written.
     */
    void saveLoginInfo(String driverId, String token, final String cell, NLoginResponse response) {
        if (response != null) {
            if (!(response.mDriveInfo == null || TextUtils.isEmpty(response.mDriveInfo.mToken))) {
                KeyValueStore.putGlobalAttr("driver_id", driverId);
                KeyValueStore.putGlobalAttr("ticket", token);
                DriverInfoPreferences driverPreferences = DriverInfoPreferences.getInstance();
                DriverPreferences preferences = DriverPreferences.getInstance2();
                if (!cell.equals(preferences.getDriverPhone())) {
                    resetLoginData();
                }

                for (LoginListener l : ServiceLocator.load(LoginListener.class)) {
                    l.refreshFunctions(cell);
                }

                // The app language is the server's available language when one is given, and it is
                // also stored as default_language; otherwise AppInfo2's default is used.
                LanguageInfo languageInfo = response.mLanguageInfo;
                String defaultLanguage = null;
                if (languageInfo != null) {
                    defaultLanguage = languageInfo.mAvailableLanguage;
                    driverPreferences.setString("default_language", defaultLanguage);
                }
                if (TextUtils.isEmpty(defaultLanguage)) {
                    defaultLanguage = AppInfo2.getInstance().getDefaultLanguage();
                }
                LanguageManager.getInstance().setLanguage(defaultLanguage);

                Context context = DriverApplication.getInstance().getApplicationContext();

                Locale locale = context.getResources().getConfiguration().locale;

                String systemLanguage = locale.getLanguage();

                // A mismatch is tracked; for example, system "en" with app language "es" sends
                // both values in one event.
                if (!systemLanguage.equals(defaultLanguage)) {
                    Map<String, Object> params = new HashMap<>(2);
                    params.put("system_language", systemLanguage);
                    params.put("app_language", defaultLanguage);
                    OmegaSDKAdapter.trackEvent("tech_global_driver_language_not_support", params);
                }

                driverPreferences.setString("driver_name", response.mDriveInfo.mName);
                driverPreferences.setString("driver_city_name", response.mDriveInfo.mCityName);
                driverPreferences.setString("company", response.mDriveInfo.mCompany);
                driverPreferences.setString("license", response.mDriveInfo.mLicenseNumber);
                driverPreferences.setString("car_type", response.mDriveInfo.mCarType);
                driverPreferences.setString("coop_mode", response.mDriveInfo.mCoopMode);
                driverPreferences.putInt("driver_business_id", response.mDriveInfo.mBusinessId);
                driverPreferences.setString("driver_switch_car_url", response.mSwitchCarUrl);
                // getLoginStatus comes from the parent service; -1 means no role, in which case an
                // earlier stored role is kept.
                if (getLoginStatus() != -1) {
                    driverPreferences.putInt("driver_role", getLoginStatus());
                }

                driverPreferences.apply();
                MeterManager.getInstance().setMeter(response.mDriveInfo.mMeterID, response.mDriveInfo.mMeterType,
                        response.mDriveInfo.mLicenseNumber, "page_login");
                // The meter is configured from the drive info and then left disabled.
                MeterManager.getInstance().setEnabled(false);
                LogProxy.getInstance().logKeyValue("MultiWindowChange", "create");
                // Only logs a uid that is null, empty or parses to 0; the login still proceeds.
                checkUid(driverId);
                // These credential writes include the ticket and uid that isLoggedIn reads later.
                preferences.setToken(response.mDriveInfo.mToken);
                preferences.setPhone(cell);
                UserInfoHolder.setPhone(cell);
                preferences.setTicket(token);
                preferences.setUid(driverId);
                preferences.apply();
                MapProxy.getInstance().setMode(response.mDriveInfo.mBusinessId);
                // A config request is sent only when StringRequestApi resolves to a non-null
                // implementation.
                StringRequestApi configRequest = ServiceLocator.load(StringRequestApi.class).get();
                if (configRequest != null) {
                    configRequest.request(null);
                }
                FontManager.Companion.get(DriverApplication.getInstance().getApplicationContext()).updateFont();
                FcmManager.getInstance().init();
                FcmManager.getInstance().registerWithServer();
                // The locale is updated before DistanceFormatter.init, which reads it back through
                // GlobalLocaleManager.getLocale.
                GlobalLocaleManager.getInstance().updateLocale(ElvishEx.genElvishInitLocale());
                DistanceFormatter.INSTANCE.init(DriverApplication.getInstance(), GlobalLocaleManager.getInstance().getLocale(), CountryInfo.getInstance().getCountryCode(), UserSession.getInstance().getCityId());
                PrivacyDisclosureInit.getInstance().reset(DriverApplication.getInstance());
                EventTracker2.trackLoginSuccess();

                trackSignIn();

                BaseRawActivity activity = BaseRawActivity.getTopActivity();

                // The broadcast goes out before any activity is finished.
                sendLoginSuccessBroadcast();

                // If the top activity is BrLoginActivity, every activity is finished. Any other
                // top activity stays while the rest are finished, and with no top activity nothing
                // is finished.
                if (activity != null) {
                    if (activity instanceof BrLoginActivity) {
                        RawActivity.finishAllActivities();
                    } else {
                        RawActivity.finishOtherActivities(activity);
                    }
                }
            }
        }
    }

    /**
     * Local broadcast of the login_success action, delivered only inside this app process.
     */
    void sendLoginSuccessBroadcast() {
        Intent loginIntent = new Intent("didi.intent.action.login_success");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(loginIntent);
    }

    /**
     * Diagnostic only: it tracks and logs a suspicious uid and never stops the login.
     */
    private void checkUid(String driverId) {
        if (driverId == null || driverId.equals("") || SafeNumberParser.parseLong(driverId) == 0) {
            EventTracker2.trackImOriginParams(driverId);
            DriverLogger.getInstance().logWithDefaultTag("login uid IllegalStateException, uid is:" + driverId);
        }
    }

    /**
     * Writes phone, token and driver id to LoginPreferences in one apply; logout2 clears the same
     * store.
     */
    public void saveLoginPreferences(String cell, String token, final String driverId) {
        LoginPreferences.Companion.getInstance().setDriverPhone(cell);
        LoginPreferences.Companion.getInstance().setUserToken(token);
        LoginPreferences.Companion.getInstance().setDriverId(driverId);
        LoginPreferences.Companion.getInstance().apply();
    }

    /**
     * Entry point for credentials from the login SDK. It stores the role and driver uid, then runs
     * performLogin with globalCell as the phone; cell is used only in the redirect URL parameters.
     */
    @Override
    public void submitLoginInfo(final String driverId, final String token, String cell,
                                String globalCell, ErrorCallback errorCallback) {
        if (getLoginStatus() != -1) {
            DriverInfoPreferences.getInstance().putInt("driver_role", getLoginStatus());
        }
        SharedPrefs.putString("app_visit_info", "not_access_driver_uid", driverId);
        performLogin(driverId, token, globalCell, new LoginCallback() {
            @Override
            public void onLoginResult(int errno, String errMsg, NLoginResponse response) {
                // onLoginResult is called only with a non-null response. A redirect opens a web
                // page with the credentials appended as query parameters, and errorCallback still
                // receives errno and the message.
                if (!TextUtils.isEmpty(response.mRedirectUrl)) {
                    StringBuilder originString = new StringBuilder(response.mRedirectUrl);
                    // The token is URL-encoded once and sent as both token and ticket, while the
                    // raw token is kept separately as the ticket cache.
                    String ticket = SystemUtil2.urlEncode(token);
                    DriverPreferences.getInstance2().setDriverTicketCache(token);
                    DriverLogger.getInstance().logLocation("login onFailed open h5");
                    String countryCode = CountryInfo.getInstance().getCountryCode();

                    // A blank device id is sent as an empty value.
                    String deviceId = SystemUtil.getIMEI();
                    if (ViewTextUtils.isBlank(deviceId)) {
                        deviceId = "";
                    }

                    String encodedString = "token=" + ticket + "&" +
                            "ticket=" + ticket + "&" +
                            "uid=" + driverId + "&" +
                            "phone=" + SystemUtil2.urlEncode(cell) + "&" +
                            "cell=" + SystemUtil2.urlEncode(cell) + "&" +
                            "global_phone=" + SystemUtil2.urlEncode(globalCell) + "&" +
                            "location_country=" + countryCode + "&" +
                            "lang=" + (TextUtils.isEmpty(response.lang) ? LanguageManager.getInstance().getLanguageOrDefault() : response.lang) + "&" +
                            "deviceid=" + deviceId + "&" +
                            "enterFrom=dlogin" + "&" +
                            "aid=" + tracker.getUid(DriverApplication.getInstance()) + "&" +
                            "frid=" + DriverPreferences.getInstance2().getFirebaseAnalyticsId();

                    // The separator depends on whether the redirect already has a query: "/signup"
                    // becomes "/signup?token=…", while "/signup?step=2" becomes
                    // "/signup?step=2&token=…".
                    String query = Uri.parse(response.mRedirectUrl).getEncodedQuery();
                    if (TextUtils.isEmpty(query)) {
                        originString.append("?");
                        originString.append(encodedString);
                    } else {
                        originString.append("&");
                        originString.append(encodedString);
                    }

                    trackSignUpAsDriver();

                    // The page opens from the application context with an empty title; the final
                    // false is passed through to WebUtils.
                    WebUtils.openWebView(DriverApplication.getInstance().getApplicationContext(), "", originString.toString(), false);
                }

                if (errorCallback != null) {
                    errorCallback.onError(errno, errMsg);
                }
            }

            @Override
            public void onSuccess() {
                if (errorCallback != null) {
                    errorCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(int error, String errorMsg) {
                if (errorCallback != null) {
                    errorCallback.onError(error, errorMsg);
                }
            }
        });
    }
}
