/*
 * Receives an order's lifecycle as start, change and end callbacks, each passed a non-null
 * NOrderInfo.
 */
package orderlistener;

import com.didiglobal.driver.order.model.NOrderInfo;

import org.jetbrains.annotations.NotNull;

public interface OrderStateListener {
    /**
     * 开始一个订单时的回调
     */
    void onOrderStart(@NotNull NOrderInfo order);


    /**
     * 订单有更新时的回调
     */
    void onOrderChange(@NotNull NOrderInfo order);

    /**
     * 订单结束时的回调
     */
    void onOrderEnd(@NotNull NOrderInfo order);
}
