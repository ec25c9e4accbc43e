/*
 * Copies the status, sid, carpool flag and order id of an NOrderInfo into a new FilterOrder, with
 * the order id stored in mOid; a null input returns null rather than an empty order.
 */
package app.collect;

import com.didiglobal.driver.order.filter.FilterOrder;
import com.didiglobal.driver.order.model.NOrderInfo;

public final class FilterOrderConverter {

    public static FilterOrder toFilterOrder(NOrderInfo orderInfo) {
        if (orderInfo != null) {
            FilterOrder filterOrder = new FilterOrder();
            filterOrder.mStatus = orderInfo.mStatus;
            filterOrder.mSid = orderInfo.mSid;
            filterOrder.mIsCarPool = orderInfo.mIsCarPool;
            filterOrder.mOid = orderInfo.mOrderId;
            return filterOrder;
        }
        return null;
    }
}
