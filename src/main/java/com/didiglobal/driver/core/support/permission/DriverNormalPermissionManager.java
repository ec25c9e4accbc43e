/*
 * Requests a fixed set of Android runtime permissions for one activity and reports the outcome
 * through a three-way callback. The constructor registers a multiple-permission launcher, plus a
 * lifecycle observer that unregisters it on destroy. requestPermissions either reports success at
 * once or launches the system request. PermissionResultCallback reduces the result map to an
 * all-granted flag, and the registered subclass then tells plain denials from permanent ones by
 * asking whether a rationale should be shown.
 */
package com.didiglobal.driver.core.support.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.Map;

/**
 * A Manager for Runtime permission and call-back Adapter.
 */
public class DriverNormalPermissionManager {

    final Activity activity;
    final ActivityResultLauncher<String[]> launcher;
    final PermissionCallback2 callback;
    private final String[] permissions;

    /**
     * Construct this while the activity can still register for results, because
     * ComponentActivity's registry rejects registration once its lifecycle has reached STARTED.
     */
    public DriverNormalPermissionManager(ComponentActivity activity, PermissionCallback2 callback,
             String[] permissions){
        this.activity = activity;
        this.callback = callback;
        this.permissions = permissions;

        // The registry key joins the permissions with no separator, so the permissions "A" and "B"
        // give the key "activity_rq#AB".
        final StringBuilder tag = new StringBuilder();
        for (String permission : permissions) {
            tag.append(permission);
        }

        launcher = activity.getActivityResultRegistry().register("activity_rq#" + tag,
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new PermissionResultCallback(){

                        @Override
                        void onResult(Map<String, Boolean> result, boolean allGranted) {
                            if (DriverNormalPermissionManager.this.launcher == null) {
                                return;
                            }

                            // allGranted is false for an empty result, so an empty map passes
                            // through the loop below without a match and ends in onDenied.
                            if(allGranted){
                                callback.onGranted();
                                return;
                            }

                            // A denied permission with no rationale to show is treated as
                            // permanently denied; the first such key ends the check without
                            // unregistering. Granted keys are skipped.
                            for(String p : result.keySet()){
                                if(!Boolean.TRUE.equals(result.get(p))
                                        && !anyShouldShowRationale(DriverNormalPermissionManager.this.activity, p)){
                                    callback.onPermanentlyDenied();
                                    return;
                                }
                            }
                            DriverNormalPermissionManager.this.callback.onDenied();
                            // After a plain denial the launcher stays registered, so a later
                            // requestPermissions on this instance can launch again.
                        }
                    });


        // Ties the launcher's lifetime to the activity: on ON_DESTROY it unregisters the launcher
        // and removes this observer, so the teardown runs once.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    DriverNormalPermissionManager.this.launcher.unregister();
                    activity.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    /**
     * android runtime permission callback2, have different call back situation.
     */
    public interface PermissionCallback2 {
        void onGranted();

        void onDenied();

        void onPermanentlyDenied();
    }

    /**
     * android runtime permission callback2 Adapter
     */
    public static abstract class PermissionCallbackAdapter implements PermissionCallback2 {
        @Override
        public void onDenied() {}

        @Override
        public void onPermanentlyDenied() {}
    }

    /**
     * Returns true for an empty list, since no permission can fail the check; otherwise stops at
     * the first permission that is not held.
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false for an empty list, and true as soon as one permission needs a rationale.
     */
    public static boolean anyShouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips the system dialog when every permission is already held and reports onGranted
     * synchronously.
     */
    public void requestPermissions(){
        // No need request runtime permission.
        if (hasAllPermissions(activity, permissions)) {
            callback.onGranted();
            return;
        }
        launcher.launch(permissions);
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        boolean granted;
        try {
            granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException ex) {
            // A failing check counts as not granted.
            granted = false;
        }

        return granted;
    }

    abstract class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>>{
        @Override
        public final void onActivityResult(Map<String, Boolean> result) {
            // Stops at the first false value, since one denial is enough to clear the flag.
            boolean allGranted = true;
            for (Boolean value : result.values()) {
                if(!value){
                    allGranted = false;
                    break;
                }
            }
            // Requires at least one entry, so an empty result never counts as all granted.
            allGranted &= result.values().size() > 0;
            onResult(result, allGranted);
        }

        abstract void onResult(Map<String, Boolean> result, boolean allGranted);
    }
}
