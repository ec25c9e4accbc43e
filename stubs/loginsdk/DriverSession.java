/*
 * Stand-in for the sign-in SDK's entry point (the driver sign-in SDK, not served by any registry
 * reachable here). Sign-in is not rebuilt: the stand-in keeps the options and settings the app
 * gives it, hands the app's hooks to the first commit's hook registry (app.login.LoginHub), and
 * never signs anyone in: a flow that is asked for opens its sign-in activity on the phone entry
 * (once the app's sign-in page hook, asked first, has not opened a page of its own), and
 * the account pages (phone, e-mail, password, account deletion) answer onCancel. Its sign-in
 * record stays empty (status -1) until the app's own sign-in fills the app's records.
 * Called members only.
 */
package loginsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.view.LoginFlowActivity;

import app.login.ActivityAction;
import app.login.ActivityCallback;
import app.login.ActivityCanceller;
import app.login.CancelCallback;
import app.login.LifecycleCallback;
import app.login.LifecycleHooks;
import app.login.LoginHub;
import app.login.LoginStarter;

import login.LoginInterceptor;

public final class DriverSession {

    private static final String TAG = "LoginSdk";

    private static final AccountManager ACCOUNT_MANAGER = new AccountManager();
    private static final Registry REGISTRY = new Registry();
    private static final Config CONFIG = new Config();
    private static final LoginInfo LOGIN_INFO = new LoginInfo();
    private static volatile LoginOptions options;

    private DriverSession() {
    }

    /** Keeps the options and hands their location, locale and face check hooks to the hook registry. */
    public static void initSdk(Context context, LoginOptions loginOptions) {
        options = loginOptions;
        if (loginOptions != null) {
            LoginHub.setMapParams(loginOptions.locationParams);
            LoginHub.setLocaleProvider(loginOptions.localeProvider);
            LoginHub.setStarter(loginOptions.verifier);
        }
    }

    public static LoginOptions getOptions() {
        return options;
    }

    public static AccountManager getAccountManager() {
        return ACCOUNT_MANAGER;
    }

    public static Registry getRegistry() {
        return REGISTRY;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static LoginInfo getLoginInfo() {
        return LOGIN_INFO;
    }

    /** The SDK's account actions; its pages are not there. */
    public static final class AccountManager {

        /**
         * Asks the app's sign-in page hook first; when it opens none, the SDK's sign-in activity
         * opens on its first screen, the phone entry.
         */
        public void startLoginFlow(Context context) {
            LoginInterceptor hook = REGISTRY.pageInterceptor;
            if (hook != null && hook.intercept(context)) {
                return;
            }
            Intent intent = new Intent(context, LoginFlowActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public void startLogin(Context context, String phone, String bizType, Object extra) {
            Log.i(TAG, "sign-in asked for; the sign-in SDK's pages are not in this build");
        }

        public void logout(Context context) {
            LOGIN_INFO.clear();
        }

        public void logoutWithReason(Context context, String reason) {
            Log.i(TAG, "sign-out: " + reason);
            LOGIN_INFO.clear();
        }

        public void updatePhone(Context context, ActivityAction callback) {
            if (callback != null) {
                callback.onCancel();
            }
        }

        public void updateEmail(Context context, LifecycleCallback callback) {
            if (callback != null) {
                callback.onCancel();
            }
        }

        public void updatePassword(Context context, ActivityCanceller callback) {
            if (callback != null) {
                callback.onCancel();
            }
        }

        public void deleteAccount(Context context, ActivityCallback callback) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /** The app's hooks, kept in the first commit's registry {@link LoginHub}. */
    public static final class Registry {
        private volatile CancelCallback cancelListener;
        private volatile LoginInterceptor pageInterceptor;

        public void setLoginStarter(LoginStarter starter) {
            LoginHub.setLoginStarter(starter);
        }

        public void registerListener(CancelCallback listener) {
            LoginHub.removeResultCallback(listener);
            LoginHub.addResultCallback(listener);
        }

        public void setCancelListener(CancelCallback listener) {
            cancelListener = listener;
        }

        public CancelCallback getCancelListener() {
            return cancelListener;
        }

        public void setInterceptor(LoginListeners.LoginInterceptor interceptor) {
            LoginHub.setInterceptor(interceptor);
        }

        /** The hook asked before the sign-in flow opens the SDK's sign-in page. */
        public void setPageInterceptor(LoginInterceptor interceptor) {
            pageInterceptor = interceptor;
        }
    }

    /** The settings that the app gives the SDK's pages. */
    public static final class Config {
        private volatile boolean region;
        private volatile String appName;
        private volatile String host;
        private volatile boolean phoneEnabled;
        private volatile boolean emailEnabled;
        private volatile int themeRes;
        private volatile boolean countryCode;
        private volatile boolean changePhoneEnabled;

        public void setRegion(boolean region) {
            this.region = region;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getHost() {
            return host;
        }

        public void setPhoneEnabled(boolean enabled) {
            this.phoneEnabled = enabled;
        }

        public void setEmailEnabled(boolean enabled) {
            this.emailEnabled = enabled;
        }

        public void setThemeRes(int themeRes) {
            this.themeRes = themeRes;
        }

        public void setCountryCode(boolean shown) {
            this.countryCode = shown;
        }

        public void setLifecycleHooks(LifecycleHooks hooks) {
            LoginHub.setLifecycleHooks(hooks);
        }

        public void setChangePhoneEnabled(boolean enabled) {
            this.changePhoneEnabled = enabled;
        }

        public boolean isChangePhoneEnabled() {
            return changePhoneEnabled;
        }
    }

    /** What the SDK knows of the signed-in account: nothing, since it signs no one in. */
    public static final class LoginInfo {
        private volatile String uid = "";
        private volatile String phone = "";
        private volatile String token = "";
        private volatile int status = -1;
        private volatile String countryCode = "";
        private volatile String callingCode = "";

        public String getUid() {
            return uid;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        /** The country of the sign-in (such as "BR"); "" when none. */
        public String getCurrentCountryCode() {
            return countryCode;
        }

        /** The dialling code of the sign-in's country (such as "+55"); "" when none. */
        public String getCountryCode() {
            return callingCode;
        }

        /** The account's role; -1 when none. */
        public int getStatus() {
            return status;
        }

        void clear() {
            uid = "";
            phone = "";
            token = "";
            status = -1;
            countryCode = "";
            callingCode = "";
        }
    }
}
