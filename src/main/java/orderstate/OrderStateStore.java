package orderstate;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * What the order pushes leave behind for the serving pages, kept for the process: the order that
 * was rematched to this driver (saved when its order push says so, and dropped once the rematch
 * push for it is handled) and the orders whose swap card was shown (pulled).
 */
public final class OrderStateStore {

    private static String rematchedOrderId;
    private static String rematchState = "";
    private static final Set<String> PULLED = Collections.synchronizedSet(new HashSet<String>());

    private OrderStateStore() {
    }

    public static synchronized void saveRematchedOrderId(String oid) {
        rematchedOrderId = oid;
    }

    public static synchronized void setRematchState(String state) {
        rematchState = state == null ? "" : state;
    }

    /** Marks the saved rematch of this order as handled; another order's is left alone. */
    public static synchronized void handleRematchedOrder(String oid) {
        if (oid != null && oid.equals(rematchedOrderId)) {
            rematchState = "handled";
        }
    }

    /** Drops the saved rematch of this order, with its state. */
    public static synchronized void clearRematchedOrder(String oid) {
        if (oid != null && oid.equals(rematchedOrderId)) {
            rematchedOrderId = null;
            rematchState = "";
        }
    }

    public static void onOrderSwapped(String oid) {
        markPulled(oid);
    }

    public static void markPulled(String oid) {
        if (oid != null) {
            PULLED.add(oid);
        }
    }
}
