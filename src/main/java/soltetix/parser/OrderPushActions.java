/*
 * Operations the push handler hands off for parsing, filtering and fetching broadcast orders and
 * for serial-order upkeep.
 */
package soltetix.parser;

import android.util.Pair;

import com.didiglobal.driver.order.broad.model.SolteTix;

public interface OrderPushActions {
    /**
     * In the returned pair, a true first means drop the order, and second is the filter type that
     * gets reported.
     */
    Pair<Boolean, Integer> filterOrder(SolteTix solteTix);

    void pullNewOrderInfo(SolteTix solteTix);

    SolteTix parseOrder(Object object);

    void removeRelatedOrder(String orderId);

    void pullNewOrderForFlutter(SolteTix solteTix);

    void onGrabStateChanged(boolean hasGrabbedOrder, boolean needFlutterRestart);
}
