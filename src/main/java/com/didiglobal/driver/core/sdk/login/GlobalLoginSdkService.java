/*
 * Sets up and runs the driver login SDK together with the OAuth and privacy SDKs. init comes
 * first: it fills LoginOptions with location, locale, environment, verification and tracking
 * callbacks, calls DriverSession.initSdk and registers a face-check login starter. It then applies
 * SDK config and OAuth inline or on an AnrMonitor task, and configures privacy. login installs the
 * shared LoginRouteListener and an interceptor that passes the session uid, phone and token to the
 * subclass's submitLoginInfo, then opens the Brazil landing screen or the SDK flow. Account
 * changes and deletion end by logging out with a reason bundle.
 */
package com.didiglobal.driver.core.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.login.ActivityAction;
import app.login.ActivityCallback;
import app.login.ActivityCanceller;
import app.login.CancelCallback;
import app.login.ErrorCallback;
import app.login.LifecycleCallback;
import app.login.LifecycleHooks;
import app.login.LocaleProvider;
import app.login.LoginStarter;
import app.login.MapParams;
import app.login.ResultListener;

import com.adjust.sdk.Adjust;
import com.didi.sdk.util.SystemUtil;
import com.didi.unifylogin.base.net.LoginEnvironment;
import com.didi.unifylogin.listener.LoginListeners;
import com.didichuxing.driver.sdk.AnrMonitor;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.locale.GlobalLocaleManager;
import com.didiglobal.driver.core.support.util.CityIdUtil;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.driver.util.NumberParseUtils;

import app.tracking2.SharedPrefs;

import pay.AnalyticsApi;
import pay.AppInfoProxy;
import pay.BundleDispatcher;
import service.NavSkin;
import driver.support.ActivityStateChecker;
import pay.TrackingProxy;

import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.LoginFacade;
import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;

import app.core.log.DriverLogger;
import app.context.EventSinkProvider;
import app.services.ServiceLocator;

import trace.TraceLogger;

import chat.ChatSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import loginsdk.DriverSession;
import loginsdk.LoginOptions;
import loginsdk.SdkConfig;
import loginsdk.TitleProvider;

import driver.support.DeviceInfo2;

import omega.KeyValueStore;

import privacy.AccountDeleteAction;
import privacy.ContextProvider;
import privacy.FeatureFlags;
import privacy.PrivacyConfig;
import privacy.PrivacySdk;
import privacy.PrivacyUiStyle;
import privacy.StyleProvider;
import privacy.StyleResources;
import privacy.UserProvider;
import privacy.WebOpener;

import privacyswitch.FeatureSwitches;

import oauth.OauthConfig;
import oauth.OauthErrorHandler;
import oauth.OauthListener;
import oauth.OauthSdk;
import oauth.Launcher;

import proxy.FaceRecognizer;

import app.router.RouterFacade;

import app.loginmodel.LoginConfig;
import loginmodel.LoginRequest;

abstract class GlobalLoginSdkService {
    private final AnalyticsApi statsService = ServiceLocator.of(AnalyticsApi.class).resolve();
    /**
     * Used once, at the end of init. The string it fetches is stored as the Firebase analytics id,
     * which buildTrackParams later reads.
     */
    private final BundleDispatcher sessionService = ServiceLocator.of(BundleDispatcher.class).resolve();

    /**
     * A single instance is reused across login calls. Its pendingOauth flag carries the OAuth
     * origin from login to the later success, cancel or interceptor-error path.
     */
    private LoginRouteListener loginRouter = new LoginRouteListener();

    /**
     * Registers the OAuth SDK with an empty listener, an empty error handler, the app name and a
     * launcher that opens request URLs in a web view. It runs from init, either inline or inside
     * initConfigAndOauth on the AnrMonitor task.
     */
    private void initOauth(final Context context) {
        TraceLogger.begin("com.didiglobal.driver.core.sdk.login.GlobalLoginSdkService", "initOauth");
        OauthConfig oauthConfig = new OauthConfig();
        oauthConfig.listener = new OauthListener() {

        };
        oauthConfig.launcher = new Launcher() {
            @Override
            public void launch(LoginRequest loginRequest) {
                if (loginRequest != null) {
                    String countryId = CityIdUtil.getInstance().getLocationCountry();//注意不是getCountryId
                    String lang = LanguageManager.getInstance().getLanguageOrDefault();
                    String param = "location_country=" + countryId + "&lang=" + lang;
                    Uri attach = Uri.parse(loginRequest.getUrl());
                    String oldQuery = attach.getEncodedQuery();
                    StringBuilder urlBuilder = new StringBuilder(loginRequest.getUrl());
                    // Picks the separator from the parsed encoded query. For example, /auth
                    // becomes /auth?location_country=BR&lang=pt, while /auth?a=1 becomes
                    // /auth?a=1&location_country=BR&lang=pt.
                    if (TextUtils.isEmpty(oldQuery)) {
                        urlBuilder.append("?");
                        urlBuilder.append(param);
                    } else {
                        urlBuilder.append("&");
                        urlBuilder.append(param);
                    }
                    // Opens with the request's own context, whereas openOauthPage uses the
                    // application context.
                    WebUtils.openWebView(loginRequest.getContext(), loginRequest.getTitle(), urlBuilder.toString(), null, null, null, false, false);
                }
            }
        };
        oauthConfig.appName = SystemUtil2.getAppName();
        oauthConfig.errorHandler = new OauthErrorHandler() {

        };
        OauthSdk.init(context, oauthConfig);
        TraceLogger.end("com.didiglobal.driver.core.sdk.login.GlobalLoginSdkService", "initOauth");
    }

    /**
     * Builds the URL the same way as the OAuth launcher, but is wired as LoginOptions.oauthOpener
     * and opens the page from the application context. A null request does nothing.
     */
    private static void openOauthPage(LoginRequest loginRequest) {
        if (loginRequest != null) {
            String countryId = CityIdUtil.getInstance().getLocationCountry();
            String lang = LanguageManager.getInstance().getLanguageOrDefault();
            String param = "location_country=" + countryId + "&lang=" + lang;
            Uri attach = Uri.parse(loginRequest.getUrl());
            String oldQuery = attach.getEncodedQuery();
            StringBuilder urlBuilder = new StringBuilder(loginRequest.getUrl());
            if (TextUtils.isEmpty(oldQuery)) {
                urlBuilder.append("?");
                urlBuilder.append(param);
            } else {
                urlBuilder.append("&");
                urlBuilder.append(param);
            }
            WebUtils.openWebView(DriverApplication.getInstance().getApplicationContext(), loginRequest.getTitle(), urlBuilder.toString(), null, null, null, false, false);
        }
    }

    /**
     * Collects device and attribution identifiers into a raw map. The map reaches the login SDK
     * through paramsSupplier, so the values are read again on each supplier call. The gaid falls
     * back to an empty string when nothing is stored.
     */
    private Map buildTrackParams(Context context) {
        Map param = new HashMap();
        param.put("oid", KeyValueStore.getOmegaId());
        param.put("aid", statsService.getUid(DriverApplication.getInstance()));
        String fid = ImConfigPreferences.getInstance().getFirebaseAnalyticsId();
        param.put("frid", fid);
        param.put("af_source_app_id", DriverApplication.getInstance().getPackageName());
        param.put("adid", Adjust.getAdid());
        String versionName = AppInfoProxy.getInstance().getVersionName();
        // The ad_code key carries the app version name.
        param.put("ad_code", versionName);
        String idfa = DeviceInfo2.getAdvertisingId(context);
        param.put("idfa", idfa);
        String ip = SystemUtil.getIPAddress(context);
        param.put("ip", ip);
        String gaid = SharedPrefs.getString("app_visit_info", "adjust_gaid", "");
        param.put("gaid", gaid);
        // Fills a fixed template with OS release, locale and board. For example, release 13,
        // locale en_US and board msm give "AdMob/7.10.1 (Android 13; en_US; msm)".
        String userAgent = String.format("AdMob/7.10.1 (Android %s; %s; %s)",
                Build.VERSION.RELEASE, CountryInfo.getInstance().getLocale(), Build.BOARD);
        param.put("user_agent", userAgent);
        return param;
    }

    /**
     * A null context is replaced by the application context. When the SDK reports
     * onActivityCreated, the driver is logged out with reason changePhone. Cancel does nothing.
     */
    public void updatePhoneNumber(Context context) {
        if (context == null) {
            context = DriverApplication.getInstance().getApplicationContext();
        }
        DriverLogger.getInstance().logLogin("start update phone number!");
        DriverSession.getAccountManager().updatePhone(context, new ActivityAction() {
            @Override
            public void onActivityCreated(Activity activity) {
                DriverLogger.getInstance().logLogin("driver login sdk update phone number success!");
                Bundle bundle = new Bundle();
                bundle.putString("login_out_reason", "changePhone");
                LoginFacade.getInstance().logout(bundle);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Unlike updatePhoneNumber, this passes the given context through unchanged. On
     * onActivityStart it logs out with reason changeEmail, and it logs through the push channel.
     */
    public void updateEmail(Context context) {
        DriverLogger.getInstance().logPush("start update email!");
        DriverSession.getAccountManager().updateEmail(context, new LifecycleCallback() {
            @Override
            public void onActivityStart(Activity activity) {
                DriverLogger.getInstance().logPush("driver login sdk update email success!");
                Bundle bundle = new Bundle();
                bundle.putString("login_out_reason", "changeEmail");
                LoginFacade.getInstance().logout(bundle);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void updatePassword(Context context) {
        DriverLogger.getInstance().logPush("start update password!");
        DriverSession.getAccountManager().updatePassword(context, new ActivityCanceller() {

            @Override
            public void onActivityLaunch(Activity activity) {
                DriverLogger.getInstance().logPush("driver login sdk update password success!");
                Bundle bundle = new Bundle();
                // Besides the changePwd reason, the bundle carries login_out_text with the
                // localized password-changed message.
                bundle.putString("login_out_text", DriverApplication.getInstance().getApplicationContext().getResources().getString(R.string.public_change_password_success));
                bundle.putString("login_out_reason", "changePwd");
                LoginFacade.getInstance().logout(bundle);
            }

            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        TraceLogger.begin("com.didiglobal.driver.core.sdk.login.GlobalLoginSdkService", "init");

        //Login config
        LoginOptions options = new LoginOptions(AppInfo2.getInstance().getAppId());

        options.showAgreement = true;
        options.enableEmailLogin = true;
        options.email = UserInfoFacade.getInstance().getEmail();
        options.terminalId = AppInfo2.getInstance().getTerminalId();
        // These callbacks query LocationFacade on each call rather than capturing values at init,
        // and they declare coordinates as wgs84.
        options.locationParams = new MapParams() {
            @Override
            public double getLng() {
                return LocationFacade.getInstance().getLongitude();
            }

            @Override
            public double getLat() {
                return LocationFacade.getInstance().getLatitude();
            }

            @Override
            public String getMapType() {
                return "wgs84";
            }

            @Override
            public int getCityId() {
                // A missing or non-numeric city id yields 0 instead of an exception. Catching
                // Exception also covers a null id, which parseInt rejects.
                int result = 0;
                try {
                    result = Integer.parseInt(UserSession.getInstance().getCityId());
                } catch (Exception ignored) {
                }
                return result;
            }

            @Override
            public int getUtcOffset() {
                // Only NumberFormatException is caught, and a null or malformed offset returns 0.
                // For example, "-180" gives -180, while "UTC-3" gives 0.
                try {
                    return Integer.valueOf(CityIdUtil.getInstance().getLocationUtcOffset());
                } catch (NumberFormatException e) {
                    //do nothing
                }
                return 0;
            }
        };

        // The locale provider is attached only when localization is not skipped. Otherwise
        // localeProvider keeps its LoginOptions default.
        if (!LanguageManager.getInstance().shouldSkipLocalization()) {
            //多语言
            options.localeProvider = new LocaleProvider() {
                @Override
                public Locale getLocale() {
                    return LanguageManager.getInstance().getLocale();
                }

                @Override
                public String getLanguage() {
                    return LanguageManager.getInstance().getLanguageOrDefault();
                }
            };
        }

        options.oauthOpener = GlobalLoginSdkService::openOauthPage;

        options.logger = GlobalLoginSdkService::logDebug;

        options.environment = GlobalLoginSdkService::getLoginEnvironment;
        // countryId is overridden only in debug builds.
        if (AppInfoProxy.getInstance().isDebugBuild()) {
            options.countryId = GlobalLocaleManager.getCountryId();
        }

        options.verifier = GlobalLoginSdkService::startVerification;

        // The lambda captures context, so every supplier call rebuilds the tracking map.
        options.paramsSupplier = () -> buildTrackParams(context);
        DriverSession.initSdk(context, options);
        // The starter first reports the session to face recognition, with the biz code parsed to
        // int. Only result code 0 continues into startLogin with the session id and the starter's
        // string argument. Any other code ends the attempt with no further call.
        DriverSession.getRegistry().setLoginStarter(new LoginStarter() {
            @Override
            public void startLogin(Activity activity, String s, LoginConfig loginConfig) {
                FaceRecognizer.getInstance().reportWithUrl(loginConfig.getSessionId(), NumberParseUtils.parseInt(loginConfig.getBizCode()), loginConfig.getAccessToken(), new ResultListener() {

                    @Override
                    public void onResult(int code, String msg) {
                        if (code == 0) {
                            DriverSession.getAccountManager().startLogin(context, loginConfig.getSessionId(), s, null);
                        }

                    }
                });
            }
        });

        // With the loginConfig feature on, SDK config and OAuth setup run as a posted task and may
        // finish after init returns. Otherwise they run inline in the same order.
        if (AnrMonitor.getInstance().isFeatureEnabled("loginConfig")) {
            AnrMonitor.getInstance().postTask(() -> initConfigAndOauth(context));
        } else {
            setConfigApi(context);
            initOauth(context);
        }

        // Privacy setup always runs synchronously, whichever branch was taken above.
        setPrivacyParam(context);

        // The fetched string is handed to saveConfigValue, which stores it as the Firebase
        // analytics id.
        sessionService.fetchString(DriverApplication.getInstance(), GlobalLoginSdkService::saveConfigValue);

        TraceLogger.end("com.didiglobal.driver.core.sdk.login.GlobalLoginSdkService", "init");
    }

    private void initConfigAndOauth(final Context context) {
        setConfigApi(context);
        initOauth(context);
    }

    /**
     * Returns kotlin.Unit because fetchString takes the callback as a Kotlin function type.
     */
    private static kotlin.Unit saveConfigValue(String value) {
        ImConfigPreferences.getInstance().setFirebaseAnalyticsId(value);
        return kotlin.Unit.INSTANCE;
    }

    private static void logDebug(String content) {
        DriverLogger.getInstance().logLogin(content);
    }

    /**
     * Always reports RELEASE, whatever the build type.
     */
    private static LoginEnvironment getLoginEnvironment() {
        return LoginEnvironment.RELEASE;
    }

    /**
     * Forwards the session id and access token to face recognition, which reports its result to
     * the SDK's listener directly.
     */
    private static void startVerification(LoginConfig it, ResultListener listener) {
        FaceRecognizer.getInstance().reportEvent(it.getSessionId(), it.getAccessToken(), listener);
    }

    /**
     * 登录
     */
    public void login(Bundle bundle) {
        TraceLogger.begin("com.didiglobal.driver.core.sdk.login.GlobalLoginSdkService", "login");

        EventSinkProvider.getInstance().logEvent(6001,"login_1");

        DriverSession.getRegistry().registerListener(loginRouter);
        DriverSession.getRegistry().setCancelListener(loginRouter);
        // Only a non-null bundle with login_from_oauth set to true marks an OAuth attempt.
        // loginDefault passes null, so it never does.
        boolean inOauth = bundle != null && bundle.getBoolean("login_from_oauth", false);
        loginRouter.setPending(inOauth);

        EventSinkProvider.getInstance().logEvent(6001,"login_2");

        // Each intercepted login sends the session's current uid, phone and token to
        // submitLoginInfo. On error the SDK listener is told first, then a pending OAuth return is
        // resolved by reopening the account page with false.
        DriverSession.getRegistry().setInterceptor(new LoginListeners.LoginInterceptor() {
            @Override
            public void g(String type, Activity activity, final ErrorCallback listener) {
                submitLoginInfo(DriverSession.getLoginInfo().getUid(), type,
                        DriverSession.getLoginInfo().getPhone(), DriverSession.getLoginInfo().getToken(), new ErrorCallback() {
                            @Override
                            public void onError(int code, String msg) {
                                listener.onError(code, msg);
                                loginRouter.resetPending();
                            }

                            @Override
                            public void onSuccess() {
                                listener.onSuccess();
                            }
                        });
            }
        });

        // Brazil logins that did not come from OAuth start BrLoginActivity with
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from the application
        // context. Every other case, including Brazil OAuth logins, goes straight to the SDK flow.
        if (RegionChecker.isRegion("brazil") && !inOauth) {
            EventSinkProvider.getInstance().logEvent(6001,"login_3");
            Intent loginIntent = new Intent(DriverApplication.getInstance().getApplicationContext(), BrLoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DriverApplication.getInstance().getApplicationContext().startActivity(loginIntent);
            RawActivity.initializeApp();
        } else {
            EventSinkProvider.getInstance().logEvent(6001,"login_22");
            DriverSession.getAccountManager().startLoginFlow(DriverApplication.getInstance().getApplicationContext());
        }
        EventSinkProvider.getInstance().logEvent(6001,"login_3");

        TraceLogger.end("com.didiglobal.driver.core.sdk.login.GlobalLoginSdkService", "login");
    }

    public int getLoginStatus() {
        return DriverSession.getLoginInfo().getStatus();
    }

    /**
     * 退出登录
     *
     * @param bundle
     */
    public void logout(Bundle bundle) {
        // A null bundle leaves the reason null. A reason that isBlank accepts as non-blank goes to
        // logoutWithReason (for example changePwd from updatePassword), and anything else goes to
        // the plain logout.
        String logoutReason = null;
        if (bundle != null) {
            logoutReason = bundle.getString("login_out_reason");
        }
        if (!ViewTextUtils.isBlank(logoutReason)) {
            DriverSession.getAccountManager().logoutWithReason(DriverApplication.getInstance().getApplicationContext(), logoutReason);
        } else {
            DriverSession.getAccountManager().logout(DriverApplication.getInstance().getApplicationContext());
        }
    }

    public void loginDefault() {
        login(null);
    }

    /**
     * Receives the uid, login type, phone and token from the interceptor set in login. Calling
     * onSuccess on the listener lets the SDK proceed, while onError also reports to the SDK and
     * clears any pending OAuth return.
     */
    public abstract void submitLoginInfo(String uId, String type, String phoneNumber, String token, ErrorCallback listener);

    /**
     * Routes after login success or cancel. pendingOauth is set by login and consumed once.
     * Success with the flag set opens the OAuth account page with true, while cancel or an
     * interceptor error opens it with false. Each of these paths clears the flag.
     */
    private class LoginRouteListener implements CancelCallback {
        private boolean pendingOauth = false;

        @Override
        public void onSuccess(Activity activity, String s) {
            String url = DriverInfoPreferences.getInstance().getString("driver_switch_car_url", "");
            // Landscape mode with a stored switch-car URL takes precedence over both the OAuth
            // return and the home page, and leaves pendingOauth as it was.
            if (ChatSettings.getInstance().isLandscapeEnabled(activity) && !TextUtils.isEmpty(url)) {
                String param = String.format("%s=%s", "entry_page", "login");
                TrackingProxy.getInstance().openWebView(activity, "", url, param, false);
            } else if (pendingOauth) {
                OauthSdk.openAccountPage(activity, true);
                pendingOauth = false;
            } else {
                Bundle data = new Bundle();
                data.putBoolean("launch_from_login", true);
                // Default route: the home page with launch_from_login set to true.
                RouterFacade.build("/main/homePageActivity").putExtras(data).start(activity);
            }
        }

        public void resetPending() {
            if (pendingOauth) {
                OauthSdk.openAccountPage(DriverApplication.getInstance().getApplicationContext(), false);
                pendingOauth = false;
            }
        }

        @Override
        public void onCancel() {
            if (pendingOauth) {
                OauthSdk.openAccountPage(DriverApplication.getInstance().getApplicationContext(), false);
                pendingOauth = false;
            }
        }

        public void setPending(boolean pending) {
            pendingOauth = pending;
        }
    }

    /**
     * Called from init after DriverSession.initSdk, either inline or inside initConfigAndOauth. It
     * writes the app name, host, theme and flags into DriverSession.getConfig().
     */
    private void setConfigApi(Context context) {
        TraceLogger.begin("com.didiglobal.driver.core.sdk.login.GlobalLoginSdkService", "setConfigApi");

        // The region flag is true for latin or australia. The country-code flag below is true
        // everywhere except australia.
        DriverSession.getConfig().setRegion(RegionChecker.isAnyRegion("latin", "australia"));
        //设置App
        DriverSession.getConfig().setAppName(context.getString(R.string.driver_login_app_name));
        //设置host
        String host = NavSkin.getInstance().getHost();
        DriverSession.getConfig().setHost(host);

        DriverSession.getConfig().setPhoneEnabled(false);
        DriverSession.getConfig().setEmailEnabled(false);
        //设置主题
        DriverSession.getConfig().setThemeRes(R.style.login_app_AppTheme);
        DriverSession.getConfig().setCountryCode(RegionChecker.isNotRegion("australia"));
        DriverSession.getConfig().setLifecycleHooks(new LifecycleHooks() {

            @Override
            public Context createContext(Context base, FragmentActivity activity) {
                // Falls back to the base context when localization returns null, so SDK screens
                // always get a non-null context.
                Context context = LanguageManager.getInstance().createLocalizedContext(base);
                return context != null ? context : base;
            }

            @Override
            public void onCreate(@Nullable Bundle bundle, FragmentActivity activity) {

            }
        });

        // Set on the static SdkConfig rather than DriverSession.getConfig(). The title is resolved
        // from whichever context the SDK passes in.
        SdkConfig.setTitleProvider(new TitleProvider() {
            @Override
            public String getTitle(Context context) {
                return context.getString(R.string.driver_base_login);
            }
        });

        TraceLogger.end("com.didiglobal.driver.core.sdk.login.GlobalLoginSdkService", "setConfigApi");
    }

    /**
     * 设置隐私参数
     */
    private void setPrivacyParam(Context context) {
        // Builds a PrivacyConfig with a web opener, string resources, per-permission flags, user
        // identity, account deletion and a localized context, then initializes PrivacySdk. A
        // separate UI style is applied afterwards.
        TraceLogger.begin("com.didiglobal.driver.core.sdk.login.GlobalLoginSdkService", "setPrivacyParam");

        PrivacyConfig config = new PrivacyConfig();
        config.webOpener = new WebOpener() {
            @Override
            public void openPage(Context context, String s) {
                WebUtils.openWebView(context, s, false);
            }
        };

        config.styleProvider = new StyleProvider() {
            @Override
            public StyleResources getStyleResources() {
                return new StyleResources() {
                    @Override
                    public int getTitleRes() {
                        return R.string.public_ui_sdkprivacy_title;
                    }

                    @Override
                    public int getContentRes() {
                        return R.string.public_ui_sdkprivacy_content;
                    }

                    @Override
                    public int getSubtitleRes() {
                        return R.string.public_ui_sdkprivacy_subtitle;
                    }

                    @Override
                    public int getButtonRes() {
                        return R.string.public_ui_sdkprivacy_btns;
                    }

                    @Override
                    public int getAgreeRes() {
                        return R.string.public_ui_sdkprivacy_agree;
                    }

                    @Override
                    public int getCancelRes() {
                        return R.string.public_ui_sdkprivacy_cancel;
                    }

                    @Override
                    public int getCheckboxRes() {
                        return R.string.public_ui_sdkprivacy_checkbox;
                    }

                    @Override
                    public int getLinkRes() {
                        return R.string.public_ui_sdkprivacy_link;
                    }

                    @Override
                    public int getNoticeRes() {
                        return R.string.public_ui_notice;
                    }

                    @Override
                    public int getLogoRes() {
                        return 2131821769;
                    }

                    @Override
                    public int getFooterRes() {
                        return R.string.public_ui_sdkprivacy_empty;
                    }

                    @Override
                    public int getPrivacyRes() {
                        return R.string.public_ui_sdkprivacy;
                    }

                    @Override
                    public int getErrorRes() {
                        return R.string.public_ui_sdkprivacy_error;
                    }

                    @Override
                    public int getDescriptionRes() {
                        return R.string.public_ui_sdkprivacy_description;
                    }
                };
            }

            @Override
            public FeatureFlags getFeatureFlags() {
                // Each flag reads FeatureSwitches at call time. Notification passes true where the
                // others pass false, and isAllowPhone is fixed at false.
                return new FeatureFlags() {

                    @Override
                    public boolean isAllowLocation() {
                        return FeatureSwitches.getLocationSwitch(false);
                    }

                    @Override
                    public boolean isAllowCamera() {
                        return FeatureSwitches.getCameraSwitch(false);
                    }

                    @Override
                    public boolean isAllowContacts() {
                        return FeatureSwitches.getContactsSwitch(false);
                    }

                    @Override
                    public boolean isAllowMicrophone() {
                        return FeatureSwitches.getMicSwitch(false);
                    }

                    @Override
                    public boolean isAllowNotification() {
                        return FeatureSwitches.getNotificationSwitch(true);
                    }

                    @Override
                    public boolean isAllowStorage() {
                        return FeatureSwitches.getStorageSwitch(false);
                    }

                    @Override
                    public boolean isAllowPhone() {
                        return false;
                    }

                    @Override
                    public boolean isAllowSms() {
                        return FeatureSwitches.getPhoneSwitch(false);
                    }
                };
            }
        };

        config.userProvider = new UserProvider() {

            @Override
            public String getAppChannel(Context context) {
                return AppInfo2.getInstance().getChannelId();
            }

            @Override
            public String getBusinessLine() {
                return "driver";
            }

            @Override
            public String getVersionCode(Context context) {
                // The numeric version code is turned into a string for the privacy SDK.
                return String.valueOf(ActivityStateChecker.getVersionCode(context));
            }

            @Override
            public String getToken() {
                return ImConfigPreferences.getInstance().getUserToken();
            }

            @Override
            public String getUserId() {
                return String.valueOf(ImConfigPreferences.getInstance().getUid2());
            }
        };

        config.accountDeleteAction = new AccountDeleteAction() {
            @Override
            public void onDeleteAccount(Activity activity) {
                // Uses the context captured by setPrivacyParam rather than the activity argument.
                // When onActivityReady fires, the driver is logged out with reason deleteAccount,
                // and cancel does nothing.
                DriverSession.getAccountManager().deleteAccount(context, new ActivityCallback() {
                    @Override
                    public void onActivityReady(Activity activity) {
                        Bundle params = new Bundle();
                        params.putString("login_out_reason", "deleteAccount");
                        LoginFacade.getInstance().logout(params);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        };

        config.contextProvider = new ContextProvider() {
            @Override
            public Context createContext(Context context, FragmentActivity fragmentActivity) {
                // Same null fallback as the login SDK's lifecycle hook: the original context is
                // returned when localization yields null.
                Context localizedContext = LanguageManager.getInstance().createLocalizedContext(context);
                return localizedContext != null ? localizedContext : context;
            }
        };

        config.showBanner = true;
        config.requireConsent = true;
        config.themeResId = 2131886629;
        PrivacySdk.init(config);

        // Applied after PrivacySdk.init through a fluent builder that sets button and text colors,
        // the app logo and a visible divider.
        PrivacyUiStyle rules = new PrivacyUiStyle();
        rules.setButtonColor(0xFF2C2F38)
                .setTextColor(0xFFFFFFFF)
                .setIconRes(R.drawable.logo)
                .setShowDivider(true);
        PrivacySdk.setUiStyle(rules);
        TraceLogger.end("com.didiglobal.driver.core.sdk.login.GlobalLoginSdkService", "setPrivacyParam");
    }
}
