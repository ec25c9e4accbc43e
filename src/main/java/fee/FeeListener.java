package fee;

import com.didichuxing.driver.charge.OrderFee;

/**
 * Told of each real-time fee push: an order's fee, or a whole travel's (either can be null when
 * the push could not be read).
 */
public interface FeeListener {
    void onOrderFee(OrderFee fee);

    void onTravelFee(TravelFee fee);
}
