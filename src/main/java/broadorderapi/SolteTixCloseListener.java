package broadorderapi;

import java.util.HashMap;

/**
 * Told how the order-detail request after a broadcast order's strive ended, so that the broadcast
 * container closes and the trip opens, or the failure is handled.
 */
public interface SolteTixCloseListener {

    void onOrderDetailSuccess(String stvSucLamboDesc, String stvSucLamboPrefix, int containerType,
            HashMap<String, Object> stvSucLamboAttrs);

    void onOrderDetailFailed(String stvSucLamboDesc, String stvSucLamboPrefix, int containerType,
            boolean isFloatingWindow, HashMap<String, Object> stvSucLamboAttrs);
}
