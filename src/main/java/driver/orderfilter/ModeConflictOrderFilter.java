/*
 * A filter whose matches always returns false, so no order is discarded here; getType still
 * returns the fixed ModeConflict type and getResult returns null.
 */
package driver.orderfilter;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didiglobal.driver.order.broad.model.SolteTix;

import orderfilter.OrderFilter;

/**
 * 模式冲突订单过滤器，目前不过滤任何订单
 */
public class ModeConflictOrderFilter implements OrderFilter<SolteTix, Object> {
    /**
     * The filter type is fixed even though matches never discards.
     */
    @Override
    public DriverOrderFilterType getType() {
        return DriverOrderFilterType.DriverOrderFilterType_ModeConflict;
    }

    @Override
    public Object getResult() {
        return null;
    }

    @Override
    public boolean matches(SolteTix order) {
        // The order, even null, is ignored.
        return false;
    }
}
