/*
 * A static store of startup timestamps, plus helpers that read memory, launch and
 * process-importance details for reports. The timing fields are public and start at 0, and
 * getLaunchInfo combines them. The two derived start times stay 0 until both launchStartMs and
 * classLoadMs are set. System-read values are cached in fields where 0 means not yet read, so a
 * failed read is retried on the next call.
 */
package app.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.system.Os;
import android.system.OsConstants;
import android.text.format.Formatter;

import app.context.FlowMonitor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartupInfo {

    public static long attachBaseContextMs;
    public static long classLoadMs;
    public static long applicationCreateMs;
    public static long launchStartMs;
    public static long processStartMs;
    public static long procStartMs;
    public static int memoryLevel;

    public static long getAttachBaseContextTime() {
        return attachBaseContextMs;
    }

    public static long getClassLoadTime() {
        return classLoadMs;
    }

    public static long getApplicationCreateTime() {
        return applicationCreateMs;
    }

    public static long getLaunchStartTime() {
        // Shifts classLoadMs back by the gap between launchStartMs and the process start read from
        // /proc. Class load 1200, launch 1000 and process 900 give 1100.
        if (launchStartMs != 0 && classLoadMs != 0) {
            return classLoadMs - (launchStartMs - readProcessStartMs());
        }
        return 0;
    }

    private static long readProcessStartMs() {
        if (procStartMs == 0) {
            String pid = "/proc/" + Process.myPid() + "/stat";
            try (BufferedReader reader = new BufferedReader(new FileReader(pid))) {
                String s = reader.readLine();
                // Skips past the ') ' that closes the process name, so index 19 of the remaining
                // fields is field 22 of the stat line: the start time in clock ticks since boot.
                long start = Long.parseLong(s.substring(s.indexOf(") ") + 2).split(" ")[19]);
                // Converts ticks to milliseconds; 12345 ticks at 100 ticks per second give 123450.
                procStartMs = start * 1000 / Os.sysconf(OsConstants._SC_CLK_TCK);
            } catch (Exception ignore) {}
        }
        return procStartMs;
    }

    public static long getProcessStartTime() {
        if (launchStartMs != 0 && classLoadMs != 0) {
            return classLoadMs - (launchStartMs - getProcessStartElapsedRealtime());
        }
        return 0;
    }

    private static long getProcessStartElapsedRealtime() {
        if (processStartMs == 0) {
            // Process.getStartElapsedRealtime exists from API 24. On older releases the value
            // stays 0, and getProcessStartTime uses 0 as the process start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                processStartMs = Process.getStartElapsedRealtime();
            }
        }
        return processStartMs;
    }

    public static Map<String, Object> getLaunchInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("app_launch_start_time", getLaunchStartTime());
        params.put("app_process_start_time", getProcessStartTime());
        params.put("application_class_load_time", getClassLoadTime());
        params.put("application_attach_base_context_time", getAttachBaseContextTime());
        params.put("application_create_time", getApplicationCreateTime());
        return params;
    }

    public static Map<String, Object> getMemoryInfo() {
        Map<String, Object> params = new HashMap<>();
        // Any failure, such as a null application context, is swallowed and returns the entries
        // added before it. Sizes are formatted as readable strings, and currentMemory is heap
        // total minus heap free.
        try {
            Context context = FlowMonitor.application;
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            params.put("availMem", Formatter.formatFileSize(context, info.availMem));
            params.put("isLowMem", info.lowMemory);
            params.put("threshold", Formatter.formatFileSize(context, info.threshold));
            params.put("totalMem", Formatter.formatFileSize(context, info.totalMem));
            params.put("maxMem", Formatter.formatFileSize(context, Runtime.getRuntime().maxMemory()));
            long totalMemory = Runtime.getRuntime().totalMemory();
            params.put("totalMemory", Formatter.formatFileSize(context, totalMemory));
            long freeMemory = Runtime.getRuntime().freeMemory();
            params.put("freeMemory", Formatter.formatFileSize(context, freeMemory));
            params.put("currentMemory", Formatter.formatFileSize(context, totalMemory - freeMemory));
        } catch (Exception ignore) {}
        return params;
    }

    public static int getMemoryLevel() {
        if (memoryLevel == 0) {
            try {
                Context context = FlowMonitor.application;
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(info);
                // Total RAM rounded up to whole GiB, so 5.5 GiB reports 6.
                memoryLevel = (int) Math.ceil(1.0F * info.totalMem / (1024 * 1024 * 1024));
            } catch (Exception ignore) {}
        }
        return memoryLevel;
    }

    public static int getImportance() {
        if (FlowMonitor.application == null) { return 0; }
        ActivityManager am = (ActivityManager) FlowMonitor.application.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) { return 0; }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) { return 0; }
        int importance = 0;
        // Returns the importance of the entry whose pid is this process. It returns 0 when none
        // matches or any system lookup returns null, and it is read fresh on each call.
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info != null && info.pid == Process.myPid()) {
                importance = info.importance;
            }
        }
        return importance;
    }
}
