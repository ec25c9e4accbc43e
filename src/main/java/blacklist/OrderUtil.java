package blacklist;

import driver.response.TripEndInfo;

/**
 * The trip-end page's passenger blacklist label: the trip-end presenters hand it in with the
 * detail, the rating views read it back, and the page clears it when it closes.
 */
public final class OrderUtil {

    private static TripEndInfo.BlackListLabel blackListLabel;
    private static boolean blacklistEnabled;

    private OrderUtil() {
    }

    /** Keeps the label of the detail shown; blacklisting is offered only where enabled. */
    public static synchronized void handleBlackListLabel(TripEndInfo.BlackListLabel label, boolean enabled) {
        blackListLabel = label;
        blacklistEnabled = enabled;
    }

    public static synchronized TripEndInfo.BlackListLabel getBlackListLabel() {
        return blackListLabel;
    }

    public static synchronized boolean isBlacklistDisabled() {
        return !blacklistEnabled;
    }

    public static synchronized void clear() {
        blackListLabel = null;
        blacklistEnabled = false;
    }
}
