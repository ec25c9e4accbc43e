/*
 * Lazily created single reporter that adds user id, product id and app name to each event before
 * OmegaReporter.trackEvent. The app name is read only in the constructor and only if an app
 * context exists.
 */
package tracking;

import java.util.HashMap;
import java.util.Map;

import device.info.AppInfo2;
import im.core2.AppContextProvider;

public class TrackReporter {
    private static TrackReporter instance;

    private String appName;
    private long userId;
    private int productId;

    private TrackReporter() {
        if (null != AppContextProvider.getAppContext()) {
            appName = AppInfo2.getAppName(AppContextProvider.getAppContext());
        }
    }

    public static TrackReporter getInstance() {
        if (null == instance) {
            instance = new TrackReporter();
        }
        return instance;
    }

    /**
     * The next getInstance builds a fresh reporter with ids back at 0; a reference kept from
     * before reports a null app.
     */
    public void reset() {
        appName = null;
        instance = null;
    }

    public void setUserAndProduct(long userId, int productId) {
        this.userId = userId;
        this.productId = productId;
    }

    public void report(String eventId, Map<String, Object> kw) {
        if (null == kw) {
            kw = new HashMap<>();
        }
        // Writes into the caller's map and overwrites any uid, prod or app keys already there.
        kw.put("uid", userId);
        kw.put("prod", productId);
        kw.put("app", appName);
        OmegaReporter.trackEvent(eventId, kw);
    }

    public void reportOperation(String op) {
        Map<String, Object> map = new HashMap<>();
        map.put("op", op);
        report("ddim_xq_all_more_ck", map);
    }

}
