/*
 * Answers whether Google Play services are usable and how the user can fix a problem. Status codes
 * come from AvailabilityChecks. getResolutionIntent maps a code to a store or fallback intent, and
 * the pending-intent methods wrap that intent for later launch. Codes with no intent give null all
 * the way through.
 */
package com.google.android.libraries.navigation.internal.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.compat.DeviceProperties;
import com.google.android.libraries.navigation.internal.intents.PendingIntents;
import com.google.android.libraries.navigation.internal.model.IntentFactory;
import com.google.android.libraries.navigation.internal.appinfo.PackageWrapperHolder;

/** Utility class to determine if certain versions of Google Play services are available. */
public class PlayServicesAvailability {
    /**
     * The version getAvailabilityCodeDefault passes on, also embedded at the start of every client
     * id.
     */
    public static final int clientVersion = AvailabilityChecks.CLIENT_VERSION;

    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    public int getAvailabilityCode(Context context) {
        return AvailabilityChecks.getStatusCode(context);
    }

    public int getAvailabilityCodeDefault(Context context) {
        return resolveAvailabilityCode(context, clientVersion);
    }

    public int resolveAvailabilityCode(Context context, int i) {
        int code = AvailabilityChecks.getStatusCode(context, i);
        // When AvailabilityChecks.isUpdating is true for the code, the method returns 18; any
        // other code is returned unchanged.
        if (AvailabilityChecks.isUpdating(context, code)) {
            return 18;
        }
        return code;
    }

    @Nullable
    public Intent getResolutionIntent(@Nullable Context context, int connectionStatusCode, @Nullable String clientLibraryName) {
        // Codes 1 and 2 lead to a details intent for com.google.android.gms tagged with a client
        // id, or to the fallback intent on a device DeviceProperties reports as restricted. Code 3
        // gets a details intent with no id, and any other code gets null.
        switch (connectionStatusCode) {
            case 1:
            case 2:
                if (context != null && DeviceProperties.isRestrictedDevice(context)) {
                    return IntentFactory.createFallbackIntent();
                }
                return IntentFactory.createDetailsIntent("com.google.android.gms", buildClientId(context, clientLibraryName));
            case 3:
                return IntentFactory.createDetailsIntent("com.google.android.gms");
            default:
                return null;
        }
    }

    @Nullable
    public PendingIntent getResolutionPendingIntent(Context context, int errorCode, int requestCode) {
        return getResolutionPendingIntentWithTag(context, errorCode, requestCode, null);
    }

    @Nullable
    public PendingIntent getResolutionPendingIntentWithTag(Context context, int connectionStatusCode, int requestCode, @Nullable String clientLibraryName) {
        Intent resolutionIntent = getResolutionIntent(context, connectionStatusCode, clientLibraryName);
        if (resolutionIntent == null) {
            return null;
        }
        // The fixed flag value 134217728 is OR-ed with PendingIntents.DEFAULT_FLAGS; requestCode
        // is passed on unchanged.
        return PendingIntents.create(context, requestCode, resolutionIntent, 134217728 | PendingIntents.DEFAULT_FLAGS);
    }

    @NonNull
    public String getErrorString(int errorCode) {
        return AvailabilityChecks.getErrorString(errorCode);
    }

    public boolean isUserRecoverableError(int errorCode) {
        return AvailabilityChecks.isUserRecoverableError(errorCode);
    }

    @VisibleForTesting
    private static String buildClientId(@Nullable Context context, @Nullable String libraryName) {
        // Four parts are joined by "-". For example, clientVersion 100, library "lib", package
        // "a.b" and versionCode 7 give "gcore_100-lib-a.b-7". A null context and an empty library
        // give "gcore_100---".
        StringBuilder sb = new StringBuilder();
        sb.append("gcore_");
        sb.append(clientVersion);
        sb.append("-");
        if (!TextUtils.isEmpty(libraryName)) {
            sb.append(libraryName);
        }
        sb.append("-");
        if (context != null) {
            sb.append(context.getPackageName());
        }
        sb.append("-");
        if (context != null) {
            try {
                // If the package lookup fails, the version part is left empty and the id still
                // ends with "-".
                sb.append(PackageWrapperHolder.instance.getWrapper(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return sb.toString();
    }

    /**
     * The constructor is package-private, so code outside the package uses INSTANCE.
     */
    PlayServicesAvailability() {
    }
}
