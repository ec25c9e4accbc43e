/*
 * Trampoline activity. In onCreate it runs a resource check, adjusts orientation on large screens
 * and clears extras that fail to unparcel. It then resolves the package's own custom MAIN/LAUNCHER
 * activity, starts it with the same extras and finishes itself. If nothing resolves, it logs the
 * intent and stays open.
 */
package com.didichuxing.driver.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import proxy.StatusBarComponent;
import app.core.log.DriverLogger;
import driver.apm.ResNotFoundReporter;
import driver.support.ViewStateHelper;
import trace.TraceLogger;

public class LauncherActivity extends Activity {
    
    /**
     * For package "com.example.app" the intent uses action "com.example.app.intent.action.MAIN"
     * and category "com.example.app.intent.category.LAUNCHER", limited to this package.
     */
    private void launchMainActivity() {
        TraceLogger.traceBegin(LauncherActivity.class.getName(), "launch");
        String pkgName = getPackageName();
        
        Intent intent = new Intent();
        intent.setPackage(pkgName);
        intent.setAction(pkgName + ".intent.action.MAIN");
        intent.addCategory(pkgName + ".intent.category.LAUNCHER");
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(intent, 0);
        
        if (resolveInfo != null) {
            Intent launchIntent = new Intent();
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            launchIntent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
            launchIntent.setPackage(pkgName);
            // Carries the launching intent's extras over to the target activity.
            launchIntent.putExtras(getIntent());
            startActivity(launchIntent);
            // finish() runs only after a successful start; on failure the activity stays up.
            finish();
        } else {
            DriverLogger.getInstance().errorWithTag("LauncherActivity", "No activity found to handle " + intent.toString());
        }
        TraceLogger.traceEnd(LauncherActivity.class.getName(), "launch");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.traceBegin(LauncherActivity.class.getName(), "onCreate");
        new ResNotFoundReporter(this).diagnose();
        // Large screens may rotate with the sensor in every direction.
        if (StatusBarComponent.getInstance().isLargeScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        try {
            Bundle bd = getIntent().getExtras();
            if (bd != null) {
                // size() forces the bundle to unparcel its contents, so a bad parcel throws here
                // instead of later in the launched activity.
                bd.size();
            }
        } catch (Exception e) {
            // Replaces all extras with an empty bundle, so nothing from the bad parcel is
            // forwarded.
            getIntent().replaceExtras(new Bundle());
            DriverLogger.getInstance().logWithDefaultTag("LauncherActivity: parse bundle exception! Clear all data.");
        }
        // Called after the extras are cleaned and before the launch.
        super.onCreate(savedInstanceState);
        launchMainActivity();

        TraceLogger.traceEnd(LauncherActivity.class.getName(), "onCreate");
    }
    
    @Override
    protected void onDestroy() {
        TraceLogger.traceBegin(LauncherActivity.class.getName(), "onDestroy");
        super.onDestroy();
        // The view tree is recycled only after super.onDestroy and only when ViewStateHelper says
        // to.
        if (ViewStateHelper.shouldRecycle(this)) {
            ViewStateHelper.recycleViewTree(true, ViewStateHelper.getDecorView(this));
        }

        TraceLogger.traceEnd(LauncherActivity.class.getName(), "onDestroy");
    }
    
    /**
     * Back presses are ignored; the activity leaves only through finish() after a successful
     * launch.
     */
    @Override
    public void onBackPressed() {
    }

}
