/*
 * Keeps one WirelessSecurityManager touch listener per order id in a process-wide singleton and
 * sends order reports to the same security manager, logging each step. getTouchListener creates
 * listeners lazily and caches them. removeAllTouchListeners unregisters each cached order id and
 * empties the cache. reportOrder builds a small JSON payload.
 */
package app.touch;

import com.didi.security.wireless.WirelessSecurityManager;

import java.util.HashMap;

import app.core.log.DriverLogger;
import app.driver.proxy.CountryInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class TouchListenerManager {

    private final HashMap<String, WirelessSecurityManager.TouchListener> listeners = new HashMap<>();

    public WirelessSecurityManager.TouchListener getTouchListener(String orderId) {
        WirelessSecurityManager.TouchListener listener = listeners.get(orderId);

        // On a cache miss, the listener is created with "1" as its second argument and stored.
        // Later calls for the same order id, including a null id since HashMap accepts null keys,
        // return the cached listener.
        if (listener == null) {
            listener = WirelessSecurityManager.getInstance()
                    .createTouchListener(orderId, "1");
            listeners.put(orderId, listener);
        }
        DriverLogger.getInstance().logWithDefaultTag("TouchManagerHelper.getTouchListener:  " + orderId);
        return listener;
    }

    public void removeAllTouchListeners() {
        for (String orderId : listeners.keySet()) {
            WirelessSecurityManager.getInstance().removeTouchListener(orderId);
            DriverLogger.getInstance().logWithDefaultTag("TouchManagerHelper.removeAllTouchListener : remove " + orderId);
        }
        listeners.clear();
    }

    public void reportOrder(String orderId) {
        String dialingCode = CountryInfo.getInstance().getDialingCode();
        // A missing or empty dialing code is reported as the literal string "null" rather than
        // left out of the payload.
        if (dialingCode == null || dialingCode.isEmpty()) {
            dialingCode = "null";
        }

        JSONObject style = new JSONObject();
        try {
            style.put("country_calling_code", dialingCode);
            style.put("order_id", orderId);
        } catch (JSONException ignore) {
        }
        WirelessSecurityManager.getInstance()
                .report(style.toString());

        DriverLogger.getInstance().logWithDefaultTag("TouchManagerHelper.report : report " + "OrderID: " + orderId + "\tdialingCode" + dialingCode);
    }

    public static TouchListenerManager getInstance() {
        return TouchListenerManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final TouchListenerManager INSTANCE = new TouchListenerManager();
    }

}
