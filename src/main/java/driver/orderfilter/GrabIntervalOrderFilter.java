/*
 * Discards an order that arrives shortly after the last successful grab time stored in
 * SolteTixConfigStore, always reporting ViewCanNotShowOrder.
 */
package driver.orderfilter;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;

import driver.support.TimeUtils;
import app.order.config.SolteTixConfigStore;
import app.core.log.DriverLogger;
import orderfilter.OrderFilter;

/**
 * 距上次抢单成功不足 5 秒时，丢弃播单
 */
public class GrabIntervalOrderFilter implements OrderFilter {
    @Override
    public boolean matches(Object order) {
        long now = TimeUtils.currentTimeMillis();
        long last = SolteTixConfigStore.getInstance().getLastStriveSuccessTime();
        long nowToGrabSuccessInterval = now - last;
        // Both bounds are strict. With last=1000 and now=4000 the gap is 3000, so the order is
        // discarded. A gap of exactly 5000, zero, or a negative gap (clock behind the stored time)
        // lets the order through.
        if (nowToGrabSuccessInterval < 5000 && nowToGrabSuccessInterval > 0) {
            DriverLogger.getInstance().logWithDefaultTag("OrderComing MainActivity discard order "
                    + "NowToGrabSuccessInterval:" + nowToGrabSuccessInterval);
            return true;
        }
        return false;
    }

    @Override
    public DriverOrderFilterType getType() {
        return DriverOrderFilterType.DriverOrderFilterType_ViewCanNotShowOrder;
    }

    @Override
    public Object getResult() {
        return null;
    }
}
