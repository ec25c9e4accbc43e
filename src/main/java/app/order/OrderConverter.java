package app.order;

import android.util.Pair;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import orderfilter.OrderFilter;

/**
 * The order filter chain: filters run in the order they were added, and the first one that
 * matches an order decides.
 */
public class OrderConverter {
    private final List<OrderFilter> filters = new CopyOnWriteArrayList<>();

    public void add(OrderFilter filter) {
        filters.add(filter);
    }

    /**
     * (true, the matching filter's type value; 0 when it gives none) for a matched order, else
     * (false, the new-order type value): the order is kept.
     */
    @SuppressWarnings("unchecked")
    public Pair<Boolean, Integer> runFilters(Object order) {
        for (OrderFilter filter : filters) {
            if (filter.matches(order)) {
                DriverOrderFilterType type = filter.getType();
                return Pair.create(true, type == null ? 0 : type.getValue());
            }
        }
        return Pair.create(false, DriverOrderFilterType.DriverOrderFilterType_NewOrder.getValue());
    }

    /**
     * The result of the first filter that matches the order, or null when none does.
     */
    @SuppressWarnings("unchecked")
    public Object convert(Object order) {
        for (OrderFilter filter : filters) {
            if (filter.matches(order)) {
                return filter.getResult();
            }
        }
        return null;
    }
}
