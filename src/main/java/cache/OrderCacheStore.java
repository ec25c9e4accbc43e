package cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

/**
 * Keeps the serving order's JSON (its detail, the trip's order list and the current order) on
 * disk, so that it outlives the process. An order without a dispatch level is stored only by the
 * lenient check; the strict check asks for a level.
 */
public final class OrderCacheStore {

    private static final String PREFS_NAME = "serving_order_cache";
    private static final String KEY_ORDER_DETAIL = "order_detail";
    private static final String KEY_TRAVEL_LIST = "travel_list";
    private static final String KEY_CURRENT_ORDER = "current_order";

    private static final class InstanceHolder {
        private static final OrderCacheStore INSTANCE = new OrderCacheStore();
    }

    public static OrderCacheStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private OrderCacheStore() {
    }

    private SharedPreferences prefs() {
        return ContextHookHelper.getSharedPreferences(DriverApplication.getInstance(), PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLevelCacheable(String level) {
        return true;
    }

    public boolean isLevelCacheableStrict(String level) {
        return !TextUtils.isEmpty(level);
    }

    public void saveOrderDetail(String json) {
        prefs().edit().putString(KEY_ORDER_DETAIL, json).apply();
    }

    public void saveTravelList(String json) {
        prefs().edit().putString(KEY_TRAVEL_LIST, json).apply();
    }

    public void saveCurrentOrder(String json) {
        prefs().edit().putString(KEY_CURRENT_ORDER, json).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
