/*
 * Holds the one order broadcast model currently being offered, in a lazily created singleton.
 * setComingOrder accepts a new model unless a live one is held and an old model is passed;
 * hasComingOrder and hasActiveOrder report whether the held model exists and has not expired, and
 * clear drops it. isActiveOrder compares an order id with the held model's order id ignoring case.
 */
package app.galmedor;

import driver.order.broadcast.OrderBroadcastModel;
import com.didiglobal.driver.util.ViewTextUtils;
import app.core.log.DriverLogger;
import driver.support.ActivityStateChecker;

public class ActiveOrderManager {
    private static ActiveOrderManager instance;
    private OrderBroadcastModel activeModel = null;

    public static synchronized ActiveOrderManager getInstance() {
        if (instance == null) {
            instance = new ActiveOrderManager();
        }

        return instance;
    }

    public boolean isActiveOrder(String orderId) {
        if (ViewTextUtils.isBlank(orderId)) {
            return false;
        } else if (this.activeModel == null
                || this.activeModel.getOrder() == null) {
            return false;
        } else {
            // Comparison ignores case, so "ab12" matches "AB12".
            return orderId.equalsIgnoreCase(this.activeModel.getOrder().mOid);
        }
    }

    public synchronized boolean hasComingOrder() {
        if (activeModel == null || activeModel.isExpired()) {
            return false;
        } else {
            DriverLogger.getInstance().logWithDefaultTag("isThereActiveOrder OrderComing mModel.getOrder():" + activeModel.getOrder().mOid);
            return true;
        }
    }

    /**
     * Replacement is refused only when all three hold: a model is held, it has not expired, and
     * oldModel is non-null; with oldModel null a live model is overwritten.
     */
    public synchronized boolean setComingOrder(OrderBroadcastModel model, OrderBroadcastModel oldModel) {
        if (model == null) {
            return false;
        } else {
            DriverLogger.getInstance().infoDefault(ActivityStateChecker.decodeBase64("b3JkZXJDb21taW5nID4+") + (activeModel != null ? activeModel.isExpired() : "0"));
            if (activeModel != null && !activeModel.isExpired() && oldModel != null) {
                DriverLogger.getInstance().reportDiagnose(ActivityStateChecker.decodeBase64("b3JkZXJOZXdDb21taW5nIE9yZGVyQ29taW5nIG1Nb2RlbC5nZXRPcmRlcigpOg==") + activeModel.getOrder().mOid);
                return false;
            } else {
                activeModel = model;
                return true;
            }
        }
    }

    public synchronized void clear() {
        activeModel = null;
    }

    public OrderBroadcastModel getActiveModel() {
        return activeModel;
    }

    public boolean hasActiveOrder() {
        return this.activeModel != null && !this.activeModel.isExpired();
    }
}
