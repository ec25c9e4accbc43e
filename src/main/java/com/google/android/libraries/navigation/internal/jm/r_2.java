/*
 * Answers questions about the running process: its name, its package's last update time, and
 * whether it is foreground or visible. The process name is computed once per process and kept in
 * the static volatile c under double-checked locking on b. It comes from
 * Application.getProcessName on API 28 and later, otherwise from /proc/<pid>/cmdline, and last
 * from the running-process list. The update time is cached per instance in e. The foreground
 * checks match the running-process entry by that name and throw a_2 when the ActivityManager or
 * the entry is missing.
 */
package com.google.android.libraries.navigation.internal.jm;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class r_2 {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 a = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/jm/r");
    private static final Object b = new Object();
    private static volatile String c = null;
    /**
     * Null until a() succeeds; a failed lookup leaves it null, so the next call tries again.
     */
    private Long e = null;
    private final Context d;

    public static final class a_2 extends Exception {
        public a_2(String str) {
            super(str);
        }
    }

    public r_2(Context context) {
        this.d = context;
    }

    private static String b(Context context) {
        try (com.google.android.libraries.navigation.internal.jj.e_2 trace = com.google.android.libraries.navigation.internal.jj.d_2.a("ProcessInfoFetcher.getCurrentProcessName")) {
            // The unlocked check skips the lock once the name is known. The locked recheck stops
            // two threads from both computing it, and volatile makes the written string visible to
            // other threads.
            if (c == null) {
                synchronized (b) {
                    if (c == null) {
                        c = d(context);
                    }
                }
            }
            return c;
        }
    }

    private static String c(Context context) {
        try (com.google.android.libraries.navigation.internal.jj.e_2 trace = com.google.android.libraries.navigation.internal.jj.d_2.a("ProcessInfoFetcher.getCurrentProcessNameFromRunningAppProcesses")) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = e(context);
            if (runningAppProcesses != null) {
                int myPid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                    // Null entries are skipped, and the entry is matched by pid, not by name.
                    if (runningAppProcessInfo != null && runningAppProcessInfo.pid == myPid) {
                        return runningAppProcessInfo.processName;
                    }
                }
            }
            // Returned when no entry has this pid or the list is unavailable; it is then cached
            // like any other name.
            return "<?>";
        }
    }

    private static String d(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            return a("/proc/");
        } catch (Throwable th) {
            return c(context);
        }
    }

    private static List<ActivityManager.RunningAppProcessInfo> e(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            return activityManager.getRunningAppProcesses();
        }
        return null;
    }

    public final long a() throws a_2 {
        Long cached = this.e;
        if (cached != null) {
            return cached.longValue();
        }
        PackageInfo packageInfo;
        try {
            packageInfo = AssitHookUtil.getPackageInfo(this.d.getPackageManager(), this.d.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ex) {
            throw new a_2("Package not found in PackageManager");
        }
        if (packageInfo == null) {
            throw new a_2("Package not found in PackageManager");
        }
        this.e = packageInfo.lastUpdateTime;
        return this.e;
    }

    private static String a(String procRoot) throws IOException {
        try (com.google.android.libraries.navigation.internal.jj.e_2 trace = com.google.android.libraries.navigation.internal.jj.d_2.a("ProcessInfoFetcher.getCurrentProcessNameFromProcCmdLine")) {
            // Pid 1234, for example, reads /proc/1234/cmdline. Arguments there are NUL-separated,
            // and trim removes trailing NULs because they are below the space character.
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(procRoot + android.os.Process.myPid() + "/cmdline"))) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    throw new IOException("Unexpected eof");
                }
                return readLine.trim();
            }
        }
    }

    public final boolean b() throws a_2 {
        return a(this.d, (ActivityManager) this.d.getSystemService(Context.ACTIVITY_SERVICE));
    }

    public final boolean c() {
        // True only in the process whose name equals the package name; a process named like
        // package:remote gives false.
        return b(this.d).equals(this.d.getPackageName());
    }

    public static boolean a(Context context) throws a_2 {
        return a(context, (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
    }

    private static boolean a(Context context, ActivityManager activityManager) throws a_2 {
        boolean foreground;
        if (activityManager == null) {
            throw new a_2("ActivityManager is not available.");
        }
        // A null list falls through to the not-found exception.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            String currentProcessName = b(context);
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                // The first entry with the cached process name decides the answer.
                if (runningAppProcessInfo.processName.equals(currentProcessName)) {
                    int importance = runningAppProcessInfo.importance;
                    // 100 is IMPORTANCE_FOREGROUND, 200 is IMPORTANCE_VISIBLE.
                    if (importance == 100 || importance == 200) {
                        foreground = true;
                    } else {
                        foreground = false;
                    }
                    return foreground;
                }
            }
        }
        throw new a_2("Process not found in running list");
    }
}
