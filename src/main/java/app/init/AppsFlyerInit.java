/*
 * Delayed startup job that starts AppsFlyer with the app's dev key, then initialises the analytics
 * service loaded through the service locator. Conversion data that AppsFlyer reports goes first to
 * the default listener and is then forwarded to the AppsFlyer deferred deep-link task.
 */
package app.init;

import android.app.Application;

import app.deeplink.AppsFlyerDeferredTask;
import app.driver.proxy.AppInfo2;
import app.services.ServiceLocator;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.ms.appflyer.DDAppFlyerLib;
import com.didichuxing.ms.appflyer.DefaultAppsFlyerConversionListener;
import app.startup3.InitJob;
import registry.AutoRegistered;
import pay.AnalyticsApi;

import java.util.Map;

/**
 * Initialize AppsFlyer
 */
@AutoRegistered
public class AppsFlyerInit extends InitJob {

    private void initAppsFlyer(Application appContext) {
        AnalyticsApi analyticsApi = ServiceLocator.load(AnalyticsApi.class).first();

        String appsFlyerDevKey = AppInfo2.getInstance().getAppsFlyerDevKey();
        DDAppFlyerLib.delayInit(appContext, appsFlyerDevKey, new DefaultAppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                super.onConversionDataSuccess(conversionData);
                AppsFlyerDeferredTask.dispatchParams(conversionData);
            }
        });
        // setDebuggable runs before initialize, so the debug flag is already in place when the
        // analytics service starts.
        analyticsApi.setDebuggable(DriverApplication.getInstance().isDebuggable());
        analyticsApi.initialize(appContext);
    }

    @Override
    public void init(ApplicationHost applicationHost) {
        initAppsFlyer(applicationHost.getApplication());
    }

    @Override
    public String getName() {
        return "AppsFlyer";
    }

    @Override
    public boolean isDelayed() {
        return true;
    }
}
