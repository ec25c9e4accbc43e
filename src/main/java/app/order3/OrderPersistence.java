/*
 * Bridges order data between the in-memory OrderCache and the disk-backed OrderCacheStore. Each
 * save goes to OrderCache first. The disk copy, either raw server JSON or a Gson serialization, is
 * written only when OrderCacheStore accepts the order's strive_car_level. The singleton's mutable
 * strictStriveCheck flag is set by the strict check when it receives no order, and it makes later
 * single-order saves use the strict check. handleOrderDetailResponse stores a server detail
 * response, saving the travel list before the current order.
 */
package app.order3;

import android.text.TextUtils;

import app.context.TrackerProvider;

import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.OrderDetailResponse;

import cache.OrderCacheStore;

import omega.KeyValueStore;

import tech.alsanix.adapter.GsonHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPersistence {
    private static class InstanceHolder {
        private static final OrderPersistence instance = new OrderPersistence();
    }

    public static OrderPersistence getInstance() {
        return InstanceHolder.instance;
    }

    private OrderPersistence() {
    }

    /**
     * The list savers reset this to false just before their strict check, so it ends true only
     * after a list that is null, empty or starts with null.
     */
    private boolean strictStriveCheck = false;

    /**
     * 判断订单是否应该被缓存
     */
    private boolean shouldCacheOrder(NOrderInfo order) {
        return strictStriveCheck ? isStriveLevelAllowedStrict(order) : isStriveLevelAllowed(order);
    }

    /**
     * 检查订单的派单等级是否支持缓存
     */
    private boolean isStriveLevelAllowed(NOrderInfo order) {
        // A null order is checked as level "".
        String level = order != null ? order.strive_car_level : "";
        return OrderCacheStore.getInstance().isLevelCacheable(level);
    }

    /**
     * 严格检查订单的派单等级是否支持缓存，订单为空时后续改用严格检查
     */
    private boolean isStriveLevelAllowedStrict(NOrderInfo order) {
        // Side effect: null input switches shouldCacheOrder to the strict variant until a later
        // strict call gets a non-null order.
        String level;
        if (order == null) {
            strictStriveCheck = true;
            level = "";
        } else {
            level = order.strive_car_level;
            strictStriveCheck = false;
        }
        return OrderCacheStore.getInstance().isLevelCacheableStrict(level);
    }

    /**
     * 上报即将被清除的缓存订单
     */
    private void clearCachedOrders() {
        // Only reports the current order id and cached ids before they are dropped; it clears
        // nothing itself. Exceptions are swallowed so reporting cannot stop the caller.
        try {
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            NOrderInfo currentOrder = OrderCache.getInstance().getCurrentOrder();
            if (currentOrder != null) {
                params.put("clear_cur_order", currentOrder.mOrderId);
            }
            ConcurrentHashMap<String, NOrderInfo> orders = OrderCache.getInstance().getOrders();
            if (orders != null && !orders.isEmpty()) {
                params.put("clear_orders", orders.keySet().toString());
            }
            TrackerProvider.byName("flutter_serving").trackNotice("行程中订单","清除缓存订单", params);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * 保存订单并缓存订单
     *
     * @param order           订单对象
     * @param orderDetailJson 订单详情JSON字符串
     */
    public void saveOrderAndCache(NOrderInfo order, String orderDetailJson) {
        // The raw server JSON is written as-is rather than re-serialized.
        OrderCache.getInstance().saveOrder(order);
        if (shouldCacheOrder(order)) {
            OrderCacheStore.getInstance().saveOrderDetail(orderDetailJson);
        }
    }

    public void saveOrderAndCache(NOrderInfo order) {
        saveOrder(order, true);
    }

    public void saveOrder(NOrderInfo order, boolean needCache) {
        // With needCache false the level check is skipped and nothing reaches disk.
        boolean cache = needCache ? shouldCacheOrder(order) : needCache;
        OrderCache.getInstance().saveOrder(order);
        if (cache) {
            String json = GsonHolder.getGson().toJson(order);
            OrderCacheStore.getInstance().saveOrderDetail(json);
        }
    }

    /**
     * 处理订单详情响应
     */
    public void handleOrderDetailResponse(OrderDetailResponse response, String json) {
        if (response == null || TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString returns "" for an absent key, so missing sections appear empty below.
            String orderDetailJson = jsonObject.optString("order_detail");
            String travelListJson = jsonObject.optString("travel_list");

            if (response.mTravelList != null && response.mTravelList.size() > 0) {
                // Without raw travel_list, the error is tracked and the parsed models are
                // serialized instead.
                if (TextUtils.isEmpty(travelListJson)) {
                    TrackerProvider.byName("order").trackError("订单的Json结构travel_list是空的");
                    getInstance().saveTravelListAndCache(response.mTravelList);
                } else {
                    getInstance().saveTravelList(response.mTravelList, travelListJson);
                }
                ServingOrderTracker.getInstance().logUpdateServingOrders(17, response.mTravelList);
            }

            if (response.mCurOrder == null) {
                // ServingOrderTracker drops its serving order only under order strategy 2.
                ServingOrderTracker.getInstance().clearServingOrder();
            } else {
                if (TextUtils.isEmpty(orderDetailJson)) {
                    HashMap<String, Object> params = new HashMap<String, Object>(1);
                    params.put("response_json", json);
                    TrackerProvider.byName("order").trackErrorWithParams("订单的Json结构order_detail是空的", params);
                    getInstance().saveOrderAndCache(response.mCurOrder);
                } else {
                    getInstance().saveOrderAndCache(response.mCurOrder, orderDetailJson);
                }
                ServingOrderTracker.getInstance().logUpdateServingOrder(14, response.mCurOrder);
                // Records the active travel id, which OrderCache.removeOrdersOfTravel later
                // deletes.
                KeyValueStore.putGlobalKV("pub_bizid", response.mCurOrder.business_id);
            }
        } catch (JSONException e) {
            // A malformed body is tracked with the full response text, and nothing is saved.
            HashMap<String, Object> params = new HashMap<String, Object>(1);
            params.put("response_json", json);
            TrackerProvider.byName("order").trackErrorWithParams("订单的Json解析异常", params);
        }
    }

    /**
     * 保存订单列表并进行严格的缓存控制
     * @param os 订单列表
     * @param travelListJson 订单列表的JSON字符串
     */
    public void saveTravelList(ArrayList<NOrderInfo> os, String travelListJson) {
        NOrderInfo info;
        if (os != null && os.size() > 0) {
            // Only the first order's level decides whether the whole list goes to disk.
            info = os.get(0);
        } else {
            info = null;
        }
        strictStriveCheck = false;
        OrderCache.getInstance().saveOrders(os);
        if (isStriveLevelAllowedStrict(info)) {
            OrderCacheStore.getInstance().saveTravelList(travelListJson);
        }
    }

    public void saveTravelListAndCache(ArrayList<NOrderInfo> os) {
        saveTravelListIfNeeded(os, true);
    }

    public void saveTravelListIfNeeded(ArrayList<NOrderInfo> os, boolean needCache) {
        if (needCache) {
            NOrderInfo info;
            if (os != null && os.size() > 0) {
                info = os.get(0);
            } else {
                info = null;
            }
            strictStriveCheck = false;
            // With needCache false, this check is skipped and strictStriveCheck is left as it is.
            needCache = isStriveLevelAllowedStrict(info);
        }
        OrderCache.getInstance().saveOrders(os);
        if (needCache) {
            String json = GsonHolder.getGson().toJson(os);
            OrderCacheStore.getInstance().saveTravelList(json);
        }
    }

    /**
     * 更新当前订单并处理缓存
     */
    public void updateCurrentOrder(NOrderInfo currentOrder, boolean needCache) {
        // Must precede setCurrentOrder(null) and clearOrders, so the report still sees the
        // outgoing order and ids.
        if (currentOrder == null) {
            clearCachedOrders();
        }

        // Always the non-strict check, whatever strictStriveCheck holds.
        boolean cache = needCache ? isStriveLevelAllowed(currentOrder) : needCache;
        OrderCache.getInstance().setCurrentOrder(currentOrder);
        if (currentOrder == null) {
            OrderCache.getInstance().clearOrders();
        }
        if (cache) {
            if (currentOrder == null) {
                // For a null order, an allowed cache means wiping the disk store.
                OrderCacheStore.getInstance().clear();
                return;
            }
            String json = GsonHolder.getGson().toJson(currentOrder);
            OrderCacheStore.getInstance().saveCurrentOrder(json);
        }
    }

    public void updateCurrentOrderAndCache(NOrderInfo currentOrder) {
        updateCurrentOrder(currentOrder, true);
    }
}
