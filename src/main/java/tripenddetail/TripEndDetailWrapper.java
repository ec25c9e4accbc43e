package tripenddetail;

import android.content.Intent;
import android.text.TextUtils;

import com.didichuxing.driver.orderflow.tripend.pojo.OrderDetail;
import com.didichuxing.driver.orderflow.tripend.pojo.PassengerInfo;

import java.util.ArrayList;
import java.util.List;

import driver.response.TripEndInfo;

/**
 * The trip-end page's order state: the trip detail that the page loaded, shared by the page and
 * its fragments' presenters, with the questions they ask of it.
 */
public class TripEndDetailWrapper {

    private TripEndInfo detail;

    public TripEndInfo getDetail() {
        return detail;
    }

    public void setTripEndInfo(TripEndInfo tripEndInfo) {
        this.detail = tripEndInfo;
    }

    public boolean hasDetail() {
        return detail != null;
    }

    /** The detail holds its order, so the order's buttons can be offered. */
    public boolean isAvailable() {
        return detail != null && detail.orderDetail != null;
    }

    private OrderDetail orderDetail() {
        return detail == null ? null : detail.orderDetail;
    }

    public String getOrderId() {
        OrderDetail order = orderDetail();
        return order == null ? "" : order.oid;
    }

    public boolean isCarPool() {
        OrderDetail order = orderDetail();
        return order != null && order.isCarPool == 1;
    }

    public String getTravelId() {
        OrderDetail order = orderDetail();
        return order == null || order.travel_id == null ? "" : order.travel_id;
    }

    public boolean hasTravel() {
        return !TextUtils.isEmpty(getTravelId());
    }

    /** The order's business (product) id. */
    public int getBusinessId() {
        OrderDetail order = orderDetail();
        return order == null ? 0 : order.sid;
    }

    public String getProductLine() {
        return String.valueOf(getBusinessId());
    }

    public List<PassengerInfo> getPassengerInfos() {
        return detail == null || detail.orders == null ? new ArrayList<>() : detail.orders;
    }

    /**
     * A payment broadcast (ACTION_GET_PAYMENT) for this order: its pay status and pay type text
     * go into the order.
     */
    public void updatePayment(Intent intent) {
        OrderDetail order = orderDetail();
        if (order == null || intent == null || !TextUtils.equals(order.oid, intent.getStringExtra("params_oid"))) {
            return;
        }
        order.isPay = intent.getIntExtra("params_pay_status", order.isPay);
        String payTypeText = intent.getStringExtra("params_pay_type_txt");
        if (!TextUtils.isEmpty(payTypeText)) {
            order.payTypeTxt = payTypeText;
        }
    }
}
