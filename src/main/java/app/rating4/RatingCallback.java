/*
 * View callback, built on BaseView, that is told when a rating is submitted, with its final flag
 * and status, and when an order list loads.
 */
package app.rating4;

import com.didi.gsui.orderflow.rating.Entrance.entity.OrderInfo;
import com.didi.gsui.orderflow.rating.RatingData;

import ui.BaseView;

import java.util.List;

public interface RatingCallback extends BaseView {
    void onRatingSubmitted(RatingData data, boolean isFinal, int status);

    void onOrdersLoaded(List<OrderInfo> orderList);
}
