package rating.list;

import android.app.Activity;

import com.didi.gsui.orderflow.rating.Entrance.entity.MultiRatingData;
import com.didi.gsui.orderflow.rating.Entrance.entity.OrderInfo;
import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;

import java.util.ArrayList;
import java.util.List;

import app.rating2.RatingCallback;

/**
 * The rating list's presenter (RatingEntranceFragment): hands the trip's orders to the list, opens
 * a tapped order's rating (the details of a rated order, else the rating page) and marks an order
 * rated when its rating comes back.
 */
public class RatingListAdapter implements RatingCallback {

    private final app.rating4.RatingCallback view;
    private MultiRatingData data;
    private List<OrderInfo> orders = new ArrayList<>();

    public RatingListAdapter(Activity activity, app.rating4.RatingCallback view) {
        this.view = view;
    }

    @Override
    public void onMultiRatingData(MultiRatingData data) {
        this.data = data;
        orders = data == null || data.getOrders() == null ? new ArrayList<>() : data.getOrders();
        view.onOrdersLoaded(orders);
    }

    @Override
    public void onRatingUpdate(int position, RatingInfo info) {
        if (info == null || position < 0 || position >= orders.size()) {
            return;
        }
        OrderInfo order = orders.get(position);
        order.isCommented = info.hasCommented();
        order.score = info.score;
        view.onOrdersLoaded(orders);
    }

    @Override
    public void onRatingCancel(int position) {
        if (data == null || position < 0 || position >= orders.size()) {
            return;
        }
        OrderInfo order = orders.get(position);
        RatingData ratingData = new RatingData();
        ratingData.orderId = order.orderId;
        ratingData.imei = data.imei;
        ratingData.token = data.token;
        ratingData.dataType = data.dataType;
        ratingData.ratingType = data.ratingType;
        ratingData.productLine = data.productLine;
        view.onRatingSubmitted(ratingData, order.isCommented, position);
    }
}
