/*
 * Reads the device's location switch state and, when location is off or only partly on, shows a
 * non-cancelable dialog on the launched activity whose button opens location settings.
 * checkLocationPermission returns false in each branch that asks for that prompt and true
 * otherwise. The static dialog field means a new prompt replaces the previous one.
 * postLocationCheck repeats the check after a delay, and isMockLocation separately checks the last
 * known fixes.
 */
package com.didiglobal.driver.core.support.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.didichuxing.bigdata.dp.locsdk.PermissionSwitchUtils;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.popup.GlobalDialog;
import com.didiglobal.ui.popup.GlobalDialogAction;
import com.didi.sdk.util.HandlerUtils;
import app.driver.proxy.LoginFacade;
import app.context.TrackerProvider;
import experiment.ExperimentManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationPermissionHelper {

    /**
     * Holds the current prompt so the next showLocationDialog call can dismiss it first.
     */
    private static GlobalDialog dialog;

    public static boolean checkLocationPermission() {
        // 给出提醒，提醒用户
        PermissionSwitchUtils.PermissionSwitchState state =
                PermissionSwitchUtils.a(DriverApplication.getInstance().getApplicationContext());
        // Location fully off: record the request, prompt the user and report failure.
        if (PermissionSwitchUtils.PermissionSwitchState.LOCATION_SWITCH_CLOSE == state) {
            EventTracker2.trackHomeLocDialogRequest();
            showLocationDialog(ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_need_tip),
                    ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_turn_on_location),
                    ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_open_now),
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The settings screen opens for the captured state, and the activity
                            // is looked up at click time, not when the dialog is built.
                            SystemUtil2.openLocationSettings(BaseRawActivity.findLaunchedActivity(), state);
                        }
                    });

            return false;
        }
        if (PermissionSwitchUtils.PermissionSwitchState.LOCATION_SWITCH_GPS_ONLY == state) {
            // GPS-only mode passes at once for a logged-in user, with no tracking and no prompt.
            if (LoginFacade.getInstance().isLogin()) {
                return true;
            }
            TrackerProvider.byName("location_normal").logEvent("发现网络定位问题");
            // With this experiment on, GPS-only mode is accepted without a prompt after the
            // provider lists are logged. Each list is left out of the map when LocationManager is
            // unavailable.
            if (ExperimentManager.getExperiment("global_driver_japan_location_error_avoid").isEnabled()) {
                LocationManager lm = (LocationManager) DriverApplication.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                List<String> providers = null;
                List<String> enabledProviders = null;
                if (lm != null) {
                    providers = lm.getAllProviders();
                    enabledProviders = lm.getProviders(true);
                }

                Map<String, Object> map = new HashMap<>();
                if (providers != null) {
                    map.put("providers", providers);
                }
                if (enabledProviders != null) {
                    map.put("enabledProviders", enabledProviders);
                }
                TrackerProvider.byName("location_normal").logEventWithParams("规避网络定位问题", map);
                return true;
            } else {
                showLocationDialog(ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_permission_tip),
                        ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_open_gps_tip),
                        ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_open_now),
                        null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemUtil2.openLocationSettings(BaseRawActivity.findLaunchedActivity(), state);
                            }
                        });
            }

            // Reached only after the prompt in the branch where the experiment is off.
            return false;
        }
        if (PermissionSwitchUtils.PermissionSwitchState.LOCATION_SWITCH_NETWORK_ONLY == state) {
            showLocationDialog(ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_permission_tip),
                    ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_open_network_tips),
                    ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), R.string.location_open_now),
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtil2.openLocationSettings(BaseRawActivity.findLaunchedActivity(), state);
                        }
                    });
            return false;
        }

        // Every other state, including all switches on, passes.
        return true;
    }

    public static void showLocationDialog(String title, String content, String submitText, String cancelText, View.OnClickListener onSubmitClickListener) {
        // The old dialog is dismissed even when no activity is found below, so that case ends with
        // no dialog showing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        Activity activity = BaseRawActivity.findLaunchedActivity();
        if (activity == null) {
            return;
        }

        dialog = new GlobalDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(content);
        GlobalDialogAction submitAction = new GlobalDialogAction(submitText, onSubmitClickListener);
        // The three calls in this class pass null as cancelText. A blank cancel text gives a
        // single submit action; otherwise a second action with no listener is added.
        if (ViewTextUtils.isBlank(cancelText)) {
            dialog.setActions(submitAction);
        } else {
            GlobalDialogAction cancelAction = new GlobalDialogAction(cancelText);
            dialog.setActions(submitAction, cancelAction);
        }
        // Because it is not cancelable, back and outside touches do not close it; the user must
        // press an action.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Whether the last location the device knows came from a mock provider; false when none is
     * known or location may not be read.
     */
    public static boolean isMockLocation() {
        LocationManager manager = (LocationManager) DriverApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            // Only enabled providers are checked, and the first mock fix found returns true.
            // Reading locations without permission throws SecurityException, which gives false.
            for (String provider : manager.getProviders(true)) {
                android.location.Location location = manager.getLastKnownLocation(provider);
                if (location != null && location.isFromMockProvider()) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            return false;
        }
        return false;
    }

    public static void postLocationCheck() {
        // Runs the check again after 5000 ms, and it may show a prompt then.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                LocationPermissionHelper.checkLocationPermission();
            }
        }, 5000L);
    }

}
