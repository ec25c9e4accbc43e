package masstate;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.didichuxing.driver.sdk.DriverApplication;

import java.util.List;

/**
 * A second judgment of whether the app is in front, from the system's process list rather than
 * the app's own activity count: the app's process has foreground importance.
 */
public final class MasStateChecker {

    private static final MasStateChecker INSTANCE = new MasStateChecker();

    private MasStateChecker() {
    }

    public static MasStateChecker getInstance() {
        return INSTANCE;
    }

    public boolean isForeground() {
        ActivityManager manager = (ActivityManager) DriverApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
