package passengerconfirm;

import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickItem;

/**
 * Hears a passenger row of the confirm panel: the row tapped (code check), its status confirmed
 * (boarded), or its seats to be changed.
 */
public interface OrdersPickItemListener {

    void onPickItemSelected(OrdersPickItem pickItem);

    void onPickItemConfirmed(OrdersPickItem pickItem);

    void onPickItemRemoved(OrdersPickItem pickItem);
}
