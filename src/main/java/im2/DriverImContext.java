/*
 * Supplies the IM engine with the driver app's session data: user id and ticket from UserSession,
 * a device fingerprint, version, channel, login state and order payload. It also routes links
 * found in messages and picks the main activity class. It builds the quick reply list from an
 * experiment toggle chosen by region and product. IMManager2.createContext instantiates it as an
 * anonymous subclass.
 */
package im2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.didi.beatles.im.access.IMContext;
import com.didi.beatles.im.access.style.custom.IMCustomResBuilder;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.LauncherActivity;
import com.garvidor.didi.lib.SecurityLib;

import pay.TrackingProxy;

import app.driver.proxy.ActivityRouter;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.LoginFacade;
import app.driver.proxy.OrderFacade;
import app.driver.proxy.UserSession;

import app.core.log.DriverLogger;

import driver.support.ActivityStateChecker;

import im.config.ImConfigKeys;
import im.config.ImOmegaTracker;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import java.util.ArrayList;

public abstract class DriverImContext extends IMContext {

    @Override
    public long getUid() {
        long uid = UserSession.getInstance().getUid();
        // A uid of 0 is still returned, but it is first reported to ImOmegaTracker.
        if (uid == 0) {
            ImOmegaTracker.trackUseParams(uid);
        }
        return uid;
    }

    @Override
    public String getDeviceId() {
        return SecurityLib.getFingerprint(DriverApplication.getInstance());
    }

    @Override
    public String getToken() {
        return UserSession.getInstance().getTicket();
    }

    @Override
    public String getVersionName() {
        return ActivityStateChecker.getVersionName(DriverApplication.getInstance());
    }

    @Override
    public boolean isMainActivityAlive() {
        return true;
    }

    @Override
    public boolean canRepeatRequestPermission() {
        return true;
    }

    @Override
    public int getAppChannel() {
        return AppInfo2.getInstance().getChannel();
    }

    @Override
    public String getCurrenLoginUser() {
        return null;
    }

    @Override
    public IMCustomResBuilder getCustomResBuilder() {
        // A new builder on each call; both description getters return null.
        return new IMCustomResBuilder() {

            @Nullable
            @Override
            public String getPermissionMicroDesc() {
                return null;
            }

            @Nullable
            @Override
            public String getPermissionCameraDesc() {
                return null;
            }
        };
    }

    /**
     * 点击消息中包好的网页链接
     */
    @Override
    public boolean handLink(Context context, String url) {
        // Only http and https urls open in the app's web view and count as handled; anything else
        // goes to the IMContext default.
        if (URLUtil.isNetworkUrl(url)) {
            TrackingProxy.getInstance().openWebView(context, url, false);
            return true;
        }
        return super.handLink(context, url);
    }


    private boolean isSpecialProduct(int productId) {
        // Only this product id selects fastCarConfig in getQuickReplyList.
        return productId == 260;
    }

    @Override
    public boolean isLoginNow() {
        DriverLogger.getInstance().logWithDefaultTag("IMLog IMEntrance isLoginNow = " +
                        LoginFacade.getInstance().isLogin());
        return LoginFacade.getInstance().isLogin();
    }

    @Override
    public String getPayload(String uri) {
        // The uri argument is ignored; the payload comes from OrderFacade alone.
        return OrderFacade.getInstance().getPayload();
    }

    @Override
    public Class<?> getAppMainClass() {
        Intent intent = ActivityRouter.getInstance().getLaunchIntent(DriverApplication.getInstance());
        // Falls back to LauncherActivity when there is no launch intent, when the intent has no
        // component, or when the class cannot be loaded, in which case the error is logged.
        if (intent != null) {

            if (intent.getComponent() != null) {

                try {
                    return Class.forName(intent.getComponent().getClassName());
                } catch (Exception e) {
                    DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
                    return LauncherActivity.class;
                }
            }
        }

        return LauncherActivity.class;
    }

    @Override
    public ArrayList<String> getQuickReplyList(int productId) {

        IMManager2.createSessionConfig().setCommonWordType(1);

        String tag = "quickReplyList";
        boolean isOGuarana;
        // The region match ignores case, and a match selects the fixed toggle key whatever the
        // product.
        if (AppInfo2.getInstance()
                .getRegion()
                .equalsIgnoreCase("brazil")) {

            isOGuarana = true;
        } else {

            isOGuarana = false;
        }

        String key;
        if (isOGuarana) {

            key = "Produce_driver_guarana_IM";
        } else {

            // Key and JSON field are chosen together: e.g. product 260 outside that region reads
            // field quickReplyList under fastCarConfig, while any other product reads
            // quickReplyLists under specialCarConfig.
            if (isSpecialProduct(productId)) {

                key = ImConfigKeys.fastCarConfig;
            } else {

                key = ImConfigKeys.specialCarConfig;
                tag = "quickReplyLists";
            }
        }

        ExperimentResult loadedResult = ExperimentManager.getToggle(key);
        // Returns null when the toggle is off; parseJsonList also yields null for invalid text or
        // an empty array.
        if (loadedResult.isAllow()) {

            String json = loadedResult.getParams()
                    .getString(tag, "");
            return IMManager2.parseJsonList(json);
        }

        return null;
    }

    @Override
    public Uri getNotificationSoundUri() {
        // Built from the runtime package name and a fixed numeric resource id; the australia
        // context in IMManager2 overrides this to null.
        return Uri.parse("android.resource://" + DriverApplication.getInstance()
                .getPackageName() + "/2131755034");
    }

    @Override
    public boolean getIMBottomConfig(int type) {
        // No bottom option is enabled for any type.
        return false;
    }
}
