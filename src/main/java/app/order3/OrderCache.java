/*
 * Holds the app-wide in-memory set of serving orders, keyed by order id, plus a separately held
 * current order. Orders enter through saveOrder or saveOrders, which drop invalid orders and
 * orders that started more than sixty days ago. When an order is replaced, its locally attached
 * mLocalOrderData carries over to the new copy, and the current order is swapped for the fresh
 * object if the ids match. Lookups and status or plus-data setters read and mutate the shared map
 * entries in place, and removals broadcast a local delete intent. The current order is written
 * only under lock, through setCurrentOrder and saveOrder.
 */
package app.order3;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.util.StringUtils2;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;

import pay.TimingStoreProxy;

import app.proxy.EventSinkProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import driver.support.TimeUtils;

import app.context.TrackerProvider;

import app.core.log.DriverLogger;

import omega.KeyValueStore;

public final class OrderCache {

    /**
     * Keys are mOrderId values. ConcurrentHashMap rejects null keys and values, which is why
     * inserts first pass isInvalid.
     */
    private final ConcurrentHashMap<String, NOrderInfo> orders = new ConcurrentHashMap<>();
    private final Object lock = new Object();

    /**
     * 当前订单
     */
    private NOrderInfo currentOrder;

    public static OrderCache getInstance() {
        return InstanceHolder.instance;
    }

    private OrderCache() {
    }

    /**
     * Holder idiom: the single instance is created on first access, and class initialization
     * guarantees it happens once across threads.
     */
    private static class InstanceHolder {
        private static final OrderCache instance = new OrderCache();
    }

    /**
     * The id is the map key, so an order without one cannot be stored or looked up.
     */
    private boolean isInvalid(NOrderInfo o) {
        return o == null || StringUtils2.isEmpty(o.mOrderId);
    }

    public void clearOrders() {
        orders.clear();
    }

    /**
     * Returns the live map itself, so callers see later changes, and anything they change edits
     * the cache.
     */
    public ConcurrentHashMap<String, NOrderInfo> getOrders() {
        return orders;
    }

    public boolean hasOrders() {
        return orders.size() > 0;
    }

    public void addOrder(NOrderInfo othersServingOrder) {
        if (isInvalid(othersServingOrder)) {
            return;
        }

        orders.put(othersServingOrder.mOrderId, othersServingOrder);
    }

    /**
     * Returns the travel plus data of the first order that matches bizId and has arrived at
     * pickup. Map iteration order is not defined, so with several such orders the winner is not
     * fixed. Returns null for an empty bizId or no match.
     */
    public String getTravelPlusData(String bizId) {
        if (StringUtils2.isEmpty(bizId)) {
            return null;
        }

        for (NOrderInfo o : orders.values()) {
            if (!isInvalid(o)) {
                if (o.matchesTravelId(bizId) && o.isArrivedAtPickup()) {
                    return o.mLocalOrderData.mTravelPlusData;
                }
            }
        }

        return null;
    }

    public NOrderInfo getCurrentOrder() {
        synchronized (lock) {
            return currentOrder;
        }
    }

    public NOrderInfo getOrder(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return null;
        }
        return orders.get(orderId);
    }

    /**
     * Yields -1 for an empty id or an unknown order.
     */
    public int getStatus(String orderId) {
        if (StringUtils2.isEmpty(orderId)) {
            return -1;
        }

        NOrderInfo o = getOrder(orderId);
        return isInvalid(o) ? -1 : o.mStatus;
    }

    /**
     * Writes into mLocalOrderData of the stored object, which saveOrder copies onto each refreshed
     * order, so the value survives server updates. Unknown ids are ignored.
     */
    public void setPlusData(String orderId, String plusData) {
        NOrderInfo o = getOrder(orderId);
        if (!isInvalid(o)) {
            o.mLocalOrderData.mPlusData = plusData;
        }
    }

    public void setStatus(String orderId, int status) {
        NOrderInfo o = getOrder(orderId);
        if (isInvalid(o)) {
            return;
        }
        o.mStatus = status;
    }

    public String getPlusData(String orderId) {
        NOrderInfo o = getOrder(orderId);
        return isInvalid(o) ? null : o.mLocalOrderData.mPlusData;
    }

    /**
     * Returns the first order in map iteration that has arrived at pickup, or null. Unlike
     * getRunningOrder, it ignores the current order.
     */
    public String getRunningOrderId() {
        String orderId = null;

        DriverLogger.getInstance().infoDefault("getRunningOrder");

        for (NOrderInfo o : orders.values()) {
            if (isInvalid(o)) {
                continue;
            }
            if (o.isArrivedAtPickup()) {
                DriverLogger.getInstance().infoDefault("getRunningOrder return " + o.mOrderId);
                orderId = o.mOrderId;
                break;
            }
        }
        return orderId;
    }

    /**
     * Reads currentOrder once, so both checks see the same object. Returns it if arrived;
     * otherwise, for a carpool current order, returns the first arrived unfinished order of the
     * same travel; otherwise returns null.
     */
    public NOrderInfo getRunningOrder() {
        NOrderInfo co = currentOrder;
        if (co != null && co.isArrivedAtPickup()) {
            return co;
        }

        if (co != null && co.isCarPool()) {
            ArrayList<NOrderInfo> os = getOrdersByTravelId(co.mTravelId);
            for (NOrderInfo o : os) {
                if (o != null && o.isArrivedAtPickup()) {
                    return o;
                }
            }
        }

        return null;
    }

    public String getTravelId(String orderId) {
        NOrderInfo o = getOrder(orderId);
        return o != null ? o.mTravelId : null;
    }

    /**
     * Uses exact equality on mTravelId. An empty id or "0" yields an empty list, never null.
     */
    public ArrayList<NOrderInfo> getOrdersByTravelId(String bizId) {
        ArrayList<NOrderInfo> os = new ArrayList<>();
        if (StringUtils2.isEmpty(bizId) || "0".equals(bizId)) {
            return os;
        }

        for (NOrderInfo o : orders.values()) {
            if (o != null && bizId.equals(o.mTravelId) && o.isNotFinished()) {
                os.add(o);
            }
        }
        return os;
    }

    public int countOrders(String bizId) {
        if (StringUtils2.isEmpty(bizId)) {
            return 0;
        }

        int count = 0;
        for (NOrderInfo o : orders.values()) {
            if (o != null && o.isNotFinished() && o.matchesTravelId(bizId)) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Each id is followed by a comma, so ids "a" and "b" give "a,b,". No match or an empty bizId
     * gives "".
     */
    public String joinOrderIds(String bizId) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils2.isEmpty(bizId)) {
            return sb.toString();
        }

        for (NOrderInfo o : orders.values()) {
            if (o != null && o.isArrivedAtPickup() && o.matchesTravelId(bizId)) {
                sb.append(o.mOrderId);
                sb.append(",");
            }
        }
        return sb.toString();
    }


    public void saveOrder(NOrderInfo orderInfo) {

        // A rejected order is only tracked, with the current time and its start time when the
        // order exists; it is not stored.
        if (!isWithinRetention(orderInfo)) {
            HashMap<String, Object> params = new HashMap<>(2);
            params.put("current_time", TimeUtils.currentTimeSeconds());
            if (orderInfo != null) {
                params.put("setuptime", orderInfo.mStartTime);
            }
            TrackerProvider.byName("flutter_serving").trackEvent("行程中订单","订单不允许存入缓存", params);
            return;
        }
        EventSinkProxy.getInstance().report(orderInfo.mOrderId, orderInfo.mTravelId,
                String.valueOf(orderInfo.mStatus),
                String.valueOf(orderInfo.mIsIgnoreEndCharge),
                orderInfo.strive_car_level,
                String.valueOf(orderInfo.mIsOfflinePay));

        // Keeps mLocalOrderData from the previous copy, so locally set plus data is not lost when
        // a server copy arrives.
        NOrderInfo origin = orders.get(orderInfo.mOrderId);
        if (!isInvalid(origin)) {
            orderInfo.mLocalOrderData = origin.mLocalOrderData;
        }

        // Switches the current reference to the new object, so getCurrentOrder stops returning the
        // stale copy.
        synchronized (lock) {
            if (currentOrder != null && orderInfo.mOrderId.equals(currentOrder.mOrderId)) {
                currentOrder = orderInfo;
            }
        }

        orders.put(orderInfo.mOrderId, orderInfo);
    }

    /**
     * Each valid entry goes through saveOrder, including its age check.
     */
    public void saveOrders(ArrayList<NOrderInfo> os) {
        if (os == null || os.isEmpty()) {
            return;
        }
        for (NOrderInfo o : os) {
            if (isInvalid(o)) {
                continue;
            }
            saveOrder(o);
        }
    }


    void setCurrentOrder(NOrderInfo order) {
        synchronized (lock) {
            currentOrder = order;
        }
    }

    /**
     * 删除该拼单下满足条件的乘客子订单
     */
    public void removeOrdersOfTravel(String bizId) {
        // Ids are gathered first and then removed through removeOrder, so each removal broadcasts.
        // Afterwards the pub_bizid key, which OrderPersistence sets from business_id, is removed
        // even if nothing matched.
        if (StringUtils2.isEmpty(bizId)) {
            return;
        }
        List<String> ods = new ArrayList<>();
        for (NOrderInfo o : orders.values()) {
            if (!isInvalid(o)) {
                if (o.isCarPool() && bizId.equals(o.mTravelId) && o.isSpecialStatus()) {
                    ods.add(o.mOrderId);
                }
            }
        }
        for (String orderId : ods) {
            removeOrder(orderId);
        }

        // remove active travel id
        KeyValueStore.removeGlobalKV("pub_bizid");
    }


    /**
     * The delete broadcast is sent even when the id was not in the map.
     */
    public void removeOrder(String orderId) {
        if (StringUtils2.isEmpty(orderId)) {
            return;
        }

        orders.remove(orderId);
        notifyOrderDeleted(orderId);
    }

    /**
     * Unlike getTravelPlusData, which reads the first match, this writes into every matching
     * arrived order.
     */
    public void setTravelPlusData(String bizId, String plusData) {
        if (StringUtils2.isEmpty(bizId)) {
            return;
        }
        for (NOrderInfo o : orders.values()) {
            if (!isInvalid(o)) {
                if (o.matchesTravelId(bizId) && o.isArrivedAtPickup()) {
                    o.mLocalOrderData.mTravelPlusData = plusData;
                }
            }
        }
    }

    /**
     * 删除订单广播
     *
     * @param oid 　orderId
     */
    private static void notifyOrderDeleted(String oid) {
        if (StringUtils2.isEmpty(oid)) {
            return;
        }
        DriverLogger.getInstance().debugMessage("OrderManager: notifyOrderChanged " + oid);
        Intent intent = new Intent("action_order_status_delete");
        intent.putExtra("params_oid", oid);
        // LocalBroadcastManager delivers only to receivers registered in this app process.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplication()).sendBroadcast(intent);
    }

    /**
     * 当前订单的预计开始时间距离现在是否大于24小时 （ 预计开始时间 - 当前时间 ）
     */
    public boolean isStartingLater() {
        // No current order gives false.
        NOrderInfo order = getCurrentOrder();
        if (order != null) {
            // The gap in seconds is the start time minus the local clock plus TimingStoreProxy's
            // time diff. Example: 90,000 s gives 90,000,000 ms, which exceeds 86,400,000, so the
            // result is true; exactly 86,400 s gives false.
            long startTime = order.mStartTime - (TimeUtils.currentTimeSeconds() + TimingStoreProxy.getInstance().getTimeDiff());
            // 86400000l
            if ((startTime * 1000) > 24 * 60 * 60 * 1000l) {
                return true;
            }
        }
        return false;
    }

    private boolean isWithinRetention(NOrderInfo info) {
        if (isInvalid(info)) {
            return false;
        }
        long nowSec = TimeUtils.currentTimeSeconds();
        // The limit is sixty days, or 5,184,000 s, and future start times always pass. Example:
        // now 10,000,000 and start 4,000,000 differ by 6,000,000 s, so saveOrder drops the order.
        return (nowSec - info.mStartTime) <= (60L * 24 * 60 * 60);
    }
}
