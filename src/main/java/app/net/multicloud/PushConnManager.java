/*
 * Singleton that starts and stops the push connection through the push controller. startPush
 * returns at once and hands parameter building to a background executor. There it sets phone,
 * ticket, client info, resolved push URL, user type as the port and driver role, then starts the
 * controller and the sensor monitor. stopPush stops the info collector, the controller and the
 * sensor monitor synchronously on the caller's thread. startPushWithTag starts the controller with
 * only an action tag set.
 */
package app.net.multicloud;

import android.content.Context;

import com.didi.sdk.push.tencent.control.PushConnParam;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.util.SensorMonitor;
import com.didiglobal.driver.util.ViewTextUtils;

import collector.BasicInfoCollector;
import app.driver.proxy.UserInfoFacade;
import app.concurrent.BackgroundExecutor;
import app.push.conn.PushController;

public class PushConnManager {
    private static PushConnManager instance;
    /**
     * Static and assigned only when the singleton is first created, so contexts passed to later
     * getInstance calls are ignored.
     */
    private static Context appContext;

    private PushConnManager(Context context) {
        appContext = context;
    }

    /**
     * Synchronized lazy creation, so concurrent first calls build a single instance.
     */
    public static synchronized PushConnManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushConnManager(context);
        }
        return instance;
    }

    public void startPushWithTag(String tag) {
        // A blank tag is ignored and the controller is not started.
        if (ViewTextUtils.isBlank(tag)) {
            return;
        }
        PushConnParam.Builder builder = new PushConnParam.Builder();
        builder.setAction(tag);
        PushController.getInstance().start(appContext, builder.build());
    }

    public void stopPush() {
        BasicInfoCollector.stop(appContext);
        PushController.getInstance().stop(appContext);
        SensorMonitor.getInstance().stop();
    }

    public void startPush(String driverPhone, String driverTicket) {
        startPushAsync(driverPhone, driverTicket, false);
    }

    /**
     * The runnable captures the arguments, so the push URL and client info are resolved on the
     * executor thread when it runs, not at call time.
     */
    public void startPushAsync(final String driverPhone, final String driverTicket, final boolean forceRestart) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PushConnParam.Builder builder = new PushConnParam.Builder();
                builder.setPhone(driverPhone);
                builder.setTicket(driverTicket);
                builder.setClientInfo(ClientInfo.get());
                builder.setPushUrl(PushConnector.resolvePushUrl());
                // The user type is sent in the port field as a decimal string.
                builder.setPushPort(String.valueOf(UserInfoFacade.getInstance().getUserType()));
                builder.setAction("start_push");
                builder.setForceRestart(forceRestart);
                builder.setRole(DriverInfoPreferences.getInstance().getDriverRole());
                PushController.getInstance().start(appContext, builder.build());
                SensorMonitor.getInstance().start();
            }
        });
    }
}
