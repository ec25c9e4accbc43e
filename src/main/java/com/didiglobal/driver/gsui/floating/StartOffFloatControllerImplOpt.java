/*
 * Keeps a floating window's enabled state in step with online-status changes and two local
 * broadcast actions. show() sets the float config with an online-status enable check. It then
 * registers an online-status listener and, when a base context exists, a broadcast receiver;
 * onDismissed() removes both. Every event ends in updateStartOffStatus, which sets the float's
 * enabled flag through the float view manager.
 */
package com.didiglobal.driver.gsui.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.DriverApplication;

import app.driver.proxy.VoiceApi;

import floatwindow.DriverFloatViewManager;
import floatwindow.FloatConfig;

import app.floating.BaseFloatController;

import app.core.log.DriverLogger;
import app.omega.OnlineStatusManager;
import app.ui.util.ScreenUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class StartOffFloatControllerImplOpt extends BaseFloatController {

    @NotNull
    private final String logTag = "StartOffFloatControllerImplOpt";

    @NotNull
    private VoiceApi.Listener tripStatusListener = new VoiceApi.Listener() {
        @Override
        public void onMuteChanged(boolean state) {
            DriverLogger.getInstance().debugMessageWithTag(logTag, "do request 出车 " + state);
            updateStartOffStatus(state);
        }

        @Override
        public void onPauseChanged(boolean state) {
            DriverLogger.getInstance().debugMessageWithTag(logTag, "do request 收车 " + state);
            updateStartOffStatus(!state);
        }
    };

    @NotNull
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@Nullable Context context, @Nullable Intent intent) {
            String action = intent != null ? intent.getAction() : null;

            if (action != null) {
                // Cases are picked by the action's hash code, and each one rechecks the exact
                // string with equals because different strings can share a hash. Any other action
                // is ignored.
                switch (action.hashCode()) {
                    case -561526250:
                        if (action.equals("action_car_status_off")) {
                            DriverLogger.getInstance().debugMessageWithTag(logTag, "onReceive 收车");
                            updateStartOffStatus(false);
                        }
                        break;
                    case 607050509:
                        if (action.equals("action_start_off_success")) {
                            DriverLogger.getInstance().debugMessageWithTag(logTag, "onReceive 出车");
                            updateStartOffStatus(true);
                        }
                        break;
                }
            }
        }
    };


    @Override
    public void show() {
       // The float starts in the on state, the checker ties its enabled look to the driver's
       // online status, and the size is 68 dp converted to pixels for this screen.
       FloatConfig floatConfig = FloatConfig.newBuilder()
                        .setCurrentOn(true)
                    .setFloatNormalImage(2131233083)
                    .setFloatImageUnableRes(2131233082)
                  .setSizePixel(ScreenUtil.dpToPx(68.0F))
                    .setEnableChecker(new CarStatusChecker())
                    .build();

        // The config is set before the float is shown, so the first display uses it.
        DriverFloatViewManager.getInstance(BaseApplication.getApplication()).setConfig(floatConfig);

        dismissFloatWindowIfShown();


        // The listener is held in a field because the same instance must be passed to
        // unregisterListener in onDismissed.
        OnlineStatusManager.getInstance().registerListener(tripStatusListener);



        // Listen for the car going off / starting off to toggle the float window
        Context context = DriverApplication.getInstance().getBaseContext();
        // Without a base context no receiver is registered, and onDismissed checks the same
        // condition before unregistering.
        if (context != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_car_status_off");
            intentFilter.addAction("action_start_off_success");
            LocalBroadcastManager.getInstance(context).registerReceiver(statusReceiver, intentFilter);
        }

    }

    @Override
    public boolean canShow(){
        return true;
    }

    @Override
    public void onDismissed() {
        // The parent's dismiss handling runs first, then the listener and receiver added in show()
        // are removed.
        super.onDismissed();


        OnlineStatusManager.getInstance().unregisterListener(tripStatusListener);
        Context context = DriverApplication.getInstance().getBaseContext();

        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(statusReceiver);
        }

    }

    /**
     * Pass true to enable the float and false to disable it. Nothing happens when no base context
     * is available.
     */
    public void updateStartOffStatus(boolean startOff) {
        Context baseContext = DriverApplication.getInstance().getBaseContext();
        if (baseContext == null) return;
        DriverFloatViewManager.getInstance(baseContext).setFloatEnable(startOff);
    }






}
