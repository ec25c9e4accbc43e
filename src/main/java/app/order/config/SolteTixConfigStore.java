/*
 * Process-wide singleton that keeps order settings in a named preferences store through
 * PrefsManager, plus one in-memory value. The serial order id exists twice: a memory field read by
 * getSerialOrderId and hasSerialOrderId, and a persisted copy read by getSerialOrderIdStored.
 * Neither setter updates the other copy. Paused order ids are stored as one object and removed as
 * a whole.
 */
package app.order.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import storage.prefs.PrefsManager;
import driver.support.TimeUtils;

/**
 * 广播池订单配置存取
 */
public final class SolteTixConfigStore {
    private static final String SP_NAME = "SolteTixConfig";
    private static final String KEY_SERIAL_ORDERID = "serial_orderid";
    /**
     * 记录暂停接单的订单id
     */
    private static final String KEY_PAUSED_RECEIVE_ORDER_IDS = "paused_receive_order_ids";
    /**
     * 存储最后一次抢单成功的时间
     */
    private static final String KEY_LAST_STRIVE_ORDER_SUCCESS_TIME = "last_strive_order_success_time";

    /**
     * 订单到来的最后时间
     */
    private static final String KEY_LAST_ORDER_COMING_TIME = "last_order_coming_time";

    private final PrefsManager store = PrefsManager.forName(SP_NAME);
    /**
     * In-memory only: it starts empty and is lost on process restart, unlike the copy written by
     * saveSerialOrderId.
     */
    private String serialOrderId = "";

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static final class Holder {
        private static final SolteTixConfigStore instance = new SolteTixConfigStore();
    }

    private SolteTixConfigStore() {
    }

    public static SolteTixConfigStore getInstance() {
        return SolteTixConfigStore.Holder.instance;
    }

    public long getLastStriveSuccessTime() {
        return store.getLong(KEY_LAST_STRIVE_ORDER_SUCCESS_TIME, 0L);
    }

    public List<String> getPausedOrderIds() {
        // Returns a new empty list when nothing is stored under the key; the cast is unchecked.
        return (List<String>) store.getObject(KEY_PAUSED_RECEIVE_ORDER_IDS, new ArrayList<String>());
    }

    /**
     * 串单主订单ID
     */
    public String getSerialOrderId() {
        return serialOrderId;
    }

    /**
     * 串单订单ID (缓存)
     */
    public String getSerialOrderIdStored() {
        return store.getString(KEY_SERIAL_ORDERID, "");
    }

    public boolean hasSerialOrderId() {
        // Checks the in-memory id only; null and empty both count as absent.
        return !TextUtils.isEmpty(serialOrderId);
    }

    public void setPausedOrderIds(ArrayList<String> pausedIds) {
        store.putObject(KEY_PAUSED_RECEIVE_ORDER_IDS, pausedIds);
    }

    public void clearPausedOrderIds() {
        store.remove(KEY_PAUSED_RECEIVE_ORDER_IDS);
    }

    public void saveOrderComingTime() {
        // Stored in seconds, while saveStriveSuccessTime stores milliseconds, so the two times
        // cannot be compared directly.
        store.putLong(KEY_LAST_ORDER_COMING_TIME, TimeUtils.currentTimeMillis() / 1000L);
    }

    public void saveStriveSuccessTime() {
        store.putLong(KEY_LAST_STRIVE_ORDER_SUCCESS_TIME, TimeUtils.currentTimeMillis());
    }

    public void setSerialOrderId(String serialOrderId) {
        this.serialOrderId = serialOrderId;
    }

    public void saveSerialOrderId(String serialOrderId) {
        store.putString(KEY_SERIAL_ORDERID, serialOrderId);
    }
}
