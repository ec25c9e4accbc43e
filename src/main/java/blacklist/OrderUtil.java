package blacklist;

import java.util.HashSet;
import java.util.Set;

import driver.response.TripEndInfo;

/**
 * The trip-end page's passenger blacklist label: the trip-end presenters hand it in with the
 * detail, the rating views read it back, and the page clears it when it closes. The orders whose
 * passenger the driver blacklisted, and the back end's message for them, are kept for the process.
 */
public final class OrderUtil {

    private static TripEndInfo.BlackListLabel blackListLabel;
    private static boolean blacklistEnabled;
    private static final Set<String> blacklistedOrders = new HashSet<>();
    private static String unmatchedMessage;
    private static String lastBlacklistedOrderId;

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

    public static synchronized void markOrderBlacklisted(String orderId) {
        blacklistedOrders.add(orderId);
        lastBlacklistedOrderId = orderId;
    }

    /** The order last blacklisted (the rating list refreshes its rows when there is one). */
    public static synchronized String getOrderId() {
        return lastBlacklistedOrderId;
    }

    /** Whether the rating list offers blacklisting for an order not yet rated: where enabled and shown. */
    public static synchronized boolean canBlockPassenger(String orderId) {
        return blacklistEnabled && blackListLabel != null && blackListLabel.is_show != 0;
    }

    public static synchronized boolean isOrderBlacklisted(String orderId) {
        return blacklistedOrders.contains(orderId);
    }

    public static synchronized void setUnmatchedMessage(String message) {
        unmatchedMessage = message;
    }

    public static synchronized String getUnmatchedMessage() {
        return unmatchedMessage;
    }
}
