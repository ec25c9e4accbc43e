/*
 * Response callback base that captures the cached current order's id at construction, leaving
 * orderId null when no current order exists.
 */
package order;

import com.didiglobal.driver.order.model.NOrderInfo;
import com.garvidor.didi.tnet.ResponseCallback;

import app.order3.OrderCache;

public abstract class CurrentOrderCallback<T> implements ResponseCallback<T> {

    protected String orderId;

    public CurrentOrderCallback() {
        NOrderInfo info = OrderCache.getInstance().getCurrentOrder();
        if (info != null) {
            this.orderId = info.mOrderId;
        }
    }
}
