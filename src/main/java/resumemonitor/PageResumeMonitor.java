package resumemonitor;

import android.os.SystemClock;

import app.core.log.DriverLogger;

/** Counts the home page's resumes and logs each with the time since the one before. */
public final class PageResumeMonitor {

    private static final PageResumeMonitor INSTANCE = new PageResumeMonitor();

    private int resumeCount;
    private long lastResumeAt;

    private PageResumeMonitor() {
    }

    public static PageResumeMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void onHomeResume() {
        long now = SystemClock.elapsedRealtime();
        resumeCount++;
        String since = lastResumeAt == 0 ? "first" : (now - lastResumeAt) + "ms";
        lastResumeAt = now;
        DriverLogger.getInstance().infoDefault("PageResumeMonitor home resume #" + resumeCount + ", since last: " + since);
    }
}
