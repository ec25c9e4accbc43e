/*
 * Collects the package names of harmful apps reported by Play services SafetyNet into the static
 * PHAs string, so other code can read it later. checkHarmfulApps returns at once unless an
 * experiment toggle allows it. It then chains two asynchronous tasks: it first asks whether Verify
 * Apps is enabled, and only on success with it enabled does it request the harmful-app list. The
 * names are serialized as a JSON array and stored only if short enough. Nothing is returned; the
 * result appears in PHAs only after both callbacks complete.
 */
package com.didiglobal.driver.core.support.util;

import android.util.Log;

import androidx.annotation.Keep;

import com.didichuxing.driver.sdk.DriverApplication;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import experiment.ExperimentManager;

/**
 * Google 安全风险判断
 */
public class GoogleHarmfulAppHelper {

    @Keep
    public static volatile String PHAs;


    /**
     * Returns before the tasks finish, so PHAs can still hold null or an earlier result right
     * after the call.
     */
    public static void checkHarmfulApps() {

        // When the toggle denies, no SafetyNet call is made and PHAs is left untouched.
        if (!ExperimentManager.getToggle("driver_fake_gps_collect_harmful_app").allow()) {
            return;
        }

        new StringBuilder().append("start").append(System.currentTimeMillis());

        SafetyNet.getClient(DriverApplication.getInstance().getApplicationContext()).isVerifyAppsEnabled()
                .addOnCompleteListener(new OnCompleteListener<SafetyNetApi.VerifyAppsUserResponse>() {
                    @Override
                    public void onComplete(Task<SafetyNetApi.VerifyAppsUserResponse> task) {
                        // A failed task or disabled Verify Apps ends the chain without touching
                        // PHAs.
                        if (task.isSuccessful()) {
                            SafetyNetApi.VerifyAppsUserResponse result = task.getResult();
                            if (result.isVerifyAppsEnabled()) {
                                SafetyNet.getClient(DriverApplication.getInstance().getApplicationContext()).listHarmfulApps()
                                        .addOnCompleteListener(new OnCompleteListener<SafetyNetApi.HarmfulAppsResponse>() {
                                            @Override
                                            public void onComplete(Task<SafetyNetApi.HarmfulAppsResponse> task) {
                                                if (task.isSuccessful()) {
                                                    List<HarmfulAppsData> appList = task.getResult().getHarmfulAppsList();

                                                    // An empty list leaves PHAs as it was; it is not
                                                    // cleared.
                                                    if (!appList.isEmpty()) {
                                                        List<String> result = new ArrayList<>();

                                                        for (HarmfulAppsData app : appList) {
                                                            result.add(app.apkPackageName);
                                                        }

                                                        Gson json = new Gson();
                                                        // Gives a JSON array of package names, for example
                                                        // two apps give a two-element string array.
                                                        String finalJson = json.toJson(result);

                                                        // A result of 1000 characters or more is dropped,
                                                        // and the earlier PHAs value is kept.
                                                        if (finalJson.length() < 1000) {
                                                            PHAs = finalJson;
                                                        }
                                                        Log.e("HarmfulApp", "  APK: " + PHAs);
                                                        new StringBuilder().append("end").append(System.currentTimeMillis());


                                                    }
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });
    }

}
