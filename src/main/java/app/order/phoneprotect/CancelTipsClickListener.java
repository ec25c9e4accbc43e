/*
 * Listens to the pre-cancel dialog from OrderPhoneHelper.showCancelTips. When option index 3 is
 * clicked, it sends a reassign request for the stored order and trip, and CancelCallback handles
 * the reply.
 */
package app.order.phoneprotect;

import app.dialog.OptionClickListener;
import order.api.CancelOrderRequest;

class CancelTipsClickListener implements OptionClickListener {

    final OrderPhoneHelper outer;
    final String orderId;
    final String tripId;
    final String source;

    CancelTipsClickListener(OrderPhoneHelper outer, String orderId, String tripId, String source) {
        this.outer = outer;
        this.orderId = orderId;
        this.tripId = tripId;
        this.source = source;
    }

    @Override
    public void onClick(int which) {
        // Any other option index does nothing.
        if (which == 3) {
            new CancelOrderRequest().reassignOrder(orderId, tripId, new CancelCallback(this));
        }
    }
}
