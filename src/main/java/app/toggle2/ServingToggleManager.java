/*
 * Answers whether a remote experiment toggle is on for an order's car level, caching the
 * experiment result in a map under one key. A lazy singleton owns that cache. Each query loads the
 * toggle on first use and, depending on the order cache, may reload it. It then checks the level
 * against a comma-separated blacklist taken from the experiment config.
 */
package app.toggle2;

import android.text.TextUtils;

import com.didiglobal.driver.order.model.NOrderInfo;

import app.order3.OrderCache;

import java.util.concurrent.ConcurrentHashMap;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import experimentcallback.ReadyCallback;
import toggle.StateChangeListener;

public class ServingToggleManager {

    static String toggleKey = "global_driver_flutter_serving_toggle";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ServingToggleManager instance;
    private ConcurrentHashMap<String, ExperimentResult> toggleCache = new ConcurrentHashMap<>();

    private ServingToggleManager() {
        // Both registered callbacks have empty bodies, so readiness or state changes do not
        // refresh the cache; reloads happen only inside the query methods.
        ExperimentManager.addReadyCallback(new ReadyCallback() {
            @Override
            public void onReady() {

            }
        });

        ExperimentManager.addStateListener(new StateChangeListener() {
            @Override
            public void onStateChanged() {

            }
        });
    }

    /**
     * 车等级黑名单
     */
    private boolean matchesCarLevel(ExperimentResult experimentResult, String currentOrderLevel) {
        // A null or disabled result gives false, and an enabled result with an empty level or
        // empty blacklist gives true. For blacklist "L1,L2", level "L2" gives false and "L3" gives
        // true. Matching is exact, so " L2" with a leading space does not match "L2".
        if (experimentResult == null) {
            return false;
        }
        boolean isEnabled = experimentResult.isEnabled();
        if (isEnabled == false || TextUtils.isEmpty(currentOrderLevel)) {
            return isEnabled;
        }

        String config = experimentResult.getConfig().getString("car_level_blacklist", "");
        if (TextUtils.isEmpty(config)) {
            return isEnabled;
        }
        String[] configs = config.split(",");
        if (configs == null) {
            return isEnabled;
        }
        for (String c : configs) {
            if (c.equals(currentOrderLevel)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 如果需要，会重新拉去toggle
     *
     * @return 表示执行了重新拉去动作
     */
    private boolean reloadIfNeeded() {
        // The reload runs only when there is neither a current order nor any cached order, so the
        // toggle stays fixed while orders exist.
        boolean isFilteredBySceneAndStay = shouldFetchToggle();
        if (isFilteredBySceneAndStay) {
            loadToggle();
        }

        return isFilteredBySceneAndStay;
    }

    public static ServingToggleManager getInstance() {
        if (instance == null) {
            synchronized (ServingToggleManager.class) {
                if (instance == null) {
                    instance = new ServingToggleManager();
                }
            }
        }
        return instance;
    }

    /**
     * 是否需要重拉拉取配置
     */
    private boolean shouldFetchToggle() {
        boolean currentOrderIsNull = OrderCache.getInstance().getCurrentOrder() == null;
        boolean hasNoOrders = !OrderCache.getInstance().hasOrders();

        return currentOrderIsNull && hasNoOrders;
    }

    private ExperimentResult loadToggle() {
        ExperimentResult experimentResult = ExperimentManager.getExperiment(toggleKey, true);
        if (experimentResult == null) {
            // A null result drops the cached entry, so the next query tries loading again.
            toggleCache.remove(toggleKey);
        } else {
            toggleCache.put(toggleKey, experimentResult);
        }
        return experimentResult;
    }

    public boolean isEnabledForCurrentOrder() {
        NOrderInfo curOrder = OrderCache.getInstance().getCurrentOrder();
        if (curOrder == null) {
            // ConcurrentHashMap iteration order is unspecified, so with several orders the one
            // picked is not predictable.
            ConcurrentHashMap<String, NOrderInfo> allOrder = OrderCache.getInstance().getOrders();

            // 取第一个订单
            for (String sid : allOrder.keySet()) {
                curOrder = allOrder.get(sid);
                break;
            }
        }

        // With no order at all the level is empty, which makes an enabled toggle return true.
        String currentOrderLevel = curOrder != null ? curOrder.strive_car_level : "";

        return isEnabledForCarLevel(currentOrderLevel);
    }

    public boolean isEnabledForCarLevel(String currentOrderLevel) {
        ExperimentResult experimentResult = toggleCache.get(toggleKey);
        if (experimentResult == null) {
            // toggle尚未加载完成
            experimentResult = loadToggle();
        } else if (reloadIfNeeded()) {
            experimentResult = toggleCache.get(toggleKey);
        }

        return matchesCarLevel(experimentResult, currentOrderLevel);
    }

    public boolean isEnabledForOrderLevel(String currentOrderLevel) {
        if (TextUtils.isEmpty(currentOrderLevel)) {
            // do nothing
        }

        ExperimentResult experimentResult = toggleCache.get(toggleKey);
        if (experimentResult == null) {
            // toggle尚未加载完成
            experimentResult = loadToggle();
        } else if (OrderCache.getInstance().getCurrentOrder() == null) {
            experimentResult = loadToggle();
        }

        return matchesCarLevel(experimentResult, currentOrderLevel);
    }
}
