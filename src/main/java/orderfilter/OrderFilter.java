package orderfilter;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;

/**
 * One rule of the order filter chain (app.order.OrderConverter): whether it matches an order,
 * the filter type it reports for a matched order, and what it found.
 */
public interface OrderFilter<T, R> {
    boolean matches(T order);

    DriverOrderFilterType getType();

    R getResult();
}
