package driver.support;

/**
 * Facts about this launch that events report.
 */
public final class EventParamsFactory {

    private static Boolean firstLaunch;

    private EventParamsFactory() {
    }

    /**
     * True for the whole of the first process run after install. The answer is kept for the
     * process, and the mark that later runs read is written on the first call.
     */
    public static synchronized boolean isFirstLaunch() {
        if (firstLaunch == null) {
            firstLaunch = !KvStore.getBoolean("app_visit_info", "app_launched_before", false);
            if (firstLaunch) {
                KvStore.putBoolean("app_visit_info", "app_launched_before", true);
            }
        }
        return firstLaunch;
    }
}
