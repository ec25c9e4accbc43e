package app.safemode2;

import android.os.Process;

/** Ends the app when safe mode gives a crash up. */
public final class ActivityChecker {

    private ActivityChecker() {
    }

    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
