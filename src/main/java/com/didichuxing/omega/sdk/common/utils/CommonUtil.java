package com.didichuxing.omega.sdk.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import experiment.ExperimentManager;

/** The analytics SDK's helpers: stack traces, its switches (experiments) and the build's issue. */
public final class CommonUtil {

    private CommonUtil() {
    }

    /** The throwable's stack trace, its causes included. */
    public static String getTraceInfo(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /** Whether the SDK's switch of that name (an experiment) is on. */
    public static boolean allow(String name) {
        return ExperimentManager.getToggle(name).allow();
    }

    /** The "issue" that the manifest's meta-data gives the build, or "" when it gives none. */
    public static String getManifestIssue(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle metaData = info.metaData;
        Object issue = metaData == null ? null : metaData.get("issue");
        return issue == null ? "" : String.valueOf(issue);
    }
}
