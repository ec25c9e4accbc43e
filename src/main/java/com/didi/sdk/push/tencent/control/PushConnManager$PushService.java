/*
 * An Android service that starts and stops the push connection and shows its state, driven by a
 * PushConnParam passed as the "conn_param" intent extra. onStartCommand acts on the parameter's
 * action. start_push caches the parameters, starts or stops the basic info collector according to
 * the offline flag, opens the connection if none exists, and marks the notification as connecting.
 * stop_push stops the collector and the service. show_online and show_retry only change the
 * notification state. startPush builds a ReportInfo on a background thread and hands it to
 * PushManager.sendOrder.
 */
package com.didi.sdk.push.tencent.control;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.core.log.DriverLogger;
import app.concurrent.BackgroundExecutor;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationFacade;
import app.push.core.PushManager;
import app.push.model.NameValue;
import app.push.model.ReportInfo;

import com.didichuxing.driver.sdk.app.NotificationServiceDispatcher;
import com.didichuxing.driver.sdk.app.NotificationServiceProvider;

import collector.BasicInfoCollector;

import driver.support.DeviceInfo2;

import trace.TraceLogger;

import java.io.Serializable;

public class PushConnManager$PushService extends Service {
    /**
     * Static, so it outlives this service instance. Each start_push overwrites it.
     */
    public static Serializable lastConnParam;
    private boolean offline;

    private void startPush(final PushConnParam connParam) {
        DriverLogger.getInstance().logPush(" PushConnManager :   startPush " + connParam.getPushUrl());
        // Location updates are started when inactive. The report below still takes lat and lng
        // from connParam, not from this facade.
        if (!LocationFacade.getInstance().isActive()) {
            LocationFacade.getInstance().start();
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String countryCode = CountryInfo.getInstance().getCountryCode();
                // Integer.valueOf throws NumberFormatException for a null or non-numeric port. The
                // catch then prints the trace and no order is sent.
                try {
                    // Parameter fields go into differently named builder slots: role becomes the
                    // version code, phone the app id and token the channel. The literal
                    // "deal_country" becomes the token, and the country code becomes the session
                    // id, or an empty string when it is null.
                    ReportInfo reportInfo = new ReportInfo.ReportInfoBuilder()
                            .setContext(getApplicationContext())
                            .setUserAgent(DeviceInfo2.getUserAgent(getApplicationContext()))
                            .setVersionCode(connParam.getRole())
                            .setAppId(connParam.getPhone())
                            .setChannel(connParam.getToken())
                            .setPrimaryInfo(new NameValue(connParam.getPushUrl(), Integer.valueOf(connParam.getPushPort())))
                            .setLatitude(connParam.getLat())
                            .setLongitude(connParam.getLng())
                            .setToken("deal_country")
                            .setSessionId(countryCode == null ? "" : countryCode)
                            .setDeviceInfo(ReportInfo.DeviceInfo2.create(getApplicationContext()))
                            .build();
                    PushManager.getInstance().sendOrder(reportInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If stopForeground throws, disconnect is skipped. Either exception is caught and printed
        // rather than thrown out of onDestroy.
        try {
            stopForeground(true);
            PushManager.getInstance().disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TraceLogger.begin("com.didi.sdk.push.tencent.control.PushConnManager$PushService", "onStartCommand");
        // Flag 0 is a normal start and 2 is START_FLAG_RETRY. Redelivered intents (flag 1) and
        // combined flags such as 3 are ignored.
        if (intent != null && (flags == 0 || flags == 2)) {
            // The cast throws ClassCastException if the extra holds some other Serializable type.
            PushConnParam connParam = (PushConnParam)intent.getSerializableExtra("conn_param");
            if (connParam != null) {
                String action = connParam.getAction();
                // Actions are matched ignoring case. A null or unknown action does nothing.
                if ("start_push".equalsIgnoreCase(action)) {
                                /*缓存链接进程参数*/
                    lastConnParam = connParam;
                    offline = connParam.isOffline();
                    if (offline) {
                        BasicInfoCollector.stop(this);
                    } else {
                        BasicInfoCollector.start(this);
                    }

                    // When a connection already exists, the parameters are still cached and the
                    // collector state is still updated, but no new order is sent.
                    if(!PushManager.getInstance().isConnected()) {
                        startPush(connParam);
                    }
                    NotificationServiceDispatcher.getInstance().setServiceState(this, NotificationServiceProvider.State.CONNECTING);
                } else if ("stop_push".equalsIgnoreCase(action)) {
                    BasicInfoCollector.stop(this);
                    stopForeground(true);
                    stopSelf();
                } else if ("show_online".equalsIgnoreCase(action)) {
                    NotificationServiceDispatcher.getInstance().setServiceState(this, NotificationServiceProvider.State.ONLINE);
                } else if ("show_retry".equalsIgnoreCase(action)) {
                    NotificationServiceDispatcher.getInstance().setServiceState(this, NotificationServiceProvider.State.OFFLINE);
                }
            }

        }
        TraceLogger.end("com.didi.sdk.push.tencent.control.PushConnManager$PushService", "onStartCommand");
        // 2 is START_NOT_STICKY, so the system will not recreate the service with a null intent
        // after killing it.
        return 2;
    }
}
