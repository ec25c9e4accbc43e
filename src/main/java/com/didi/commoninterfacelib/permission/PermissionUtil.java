package com.didi.commoninterfacelib.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for runtime permissions and tells the caller the outcome. Permissions already held
 * are answered at once; the others are asked for through a page-less fragment of the activity,
 * whose result reaches the callback.
 */
public final class PermissionUtil {

    private static final String TAG = "commoninterfacelib.permission";

    private PermissionUtil() {
    }

    /**
     * Requests {@code permissions} for {@code activity}; {@code showRationale} is the caller's wish
     * to explain a denied permission first, which this host leaves to the system's dialog.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String[] permissions, boolean showRationale) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) {
            callback.onResult(true, new String[0]);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            callback.onResult(false, missing);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment request = new RequestFragment();
        request.callback = callback;
        request.permissions = missing;
        manager.beginTransaction().add(request, TAG).commitNowAllowingStateLoss();
    }

    /** The same request from a page that is a {@link PermissionHost}, answered to a Kotlin callback. */
    public static void requestPermissions(PermissionHost host, kotlin.jvm.functions.Function2<Boolean, String[], kotlin.Unit> callback, String[] permissions, boolean showRationale) {
        if (host instanceof Activity) {
            requestPermissions((Activity) host, callback::invoke, permissions, showRationale);
        } else if (host instanceof Fragment) {
            checkAndRequestPermission((Fragment) host, callback::invoke, permissions, showRationale);
        } else {
            callback.invoke(false, permissions);
        }
    }

    /** The same request from a fragment, for the activity that holds it (none: denied). */
    public static void checkAndRequestPermission(Fragment fragment, PermissionCallback callback, String[] permissions, boolean showRationale) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            callback.onResult(false, permissions);
            return;
        }
        requestPermissions(activity, callback, permissions, showRationale);
    }

    private static String[] missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /** Asks for the permissions once it is added, answers the callback and removes itself. */
    public static final class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Made again by the system after the page was gone: nobody waits for an answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) {
                callback.onResult(denied.isEmpty(), denied.toArray(new String[0]));
            }
        }
    }
}
