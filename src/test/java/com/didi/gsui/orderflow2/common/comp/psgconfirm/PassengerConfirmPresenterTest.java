package com.didi.gsui.orderflow2.common.comp.psgconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickItem;
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickResponse;
import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.order3.OrderCache;
import app.order3.OrderPersistence;
import passengerconfirm.PassengerConfirmMvp;
import pickup.PickUpCallback;

/**
 * The carpool pick-up's confirm panel, as the carpool controller makes it: a loaded pick list shows
 * a row per passenger with its seats and whether they boarded; confirming before every passenger
 * is selected tells the page and starts no trip.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerConfirmPresenterTest {

    @After
    public void tearDown() {
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    @Test
    public void loadedListShowsRowsAndAnIncompleteSelectionIsReported() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mTravelId = "t1";
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PassengerConfirmMvp panel = new PassengerConfirmMvp();
        panel.init(activity, null, "t");
        boolean[] incomplete = new boolean[1];
        panel.getPresenter().setListener(new PickUpCallback() {
            public void onError(Object msg) { }
            public void onReset() { }
            public void onRetryRequired() { }
            @Override
            public void onSelectionIncomplete() {
                incomplete[0] = true;
            }
        });

        OrdersPickResponse response = new OrdersPickResponse();
        response.orders.add(item("o1", "Ana", "2", true));
        response.orders.add(item("o2", "Bo", "1", false));
        panel.getPresenter().success(response);

        ViewGroup rows = panel.getView().findViewById(R.id.front_right_seat_container);
        assertEquals(2, rows.getChildCount());
        assertEquals(View.VISIBLE, panel.getView().findViewById(R.id.psgconfirm_tips_container).getVisibility());
        View first = rows.getChildAt(0);
        assertEquals("Ana", ((TextView) first.findViewById(R.id.tv_psg_name)).getText().toString());
        assertFalse(first.findViewById(R.id.tv_psg_board).isEnabled());
        assertTrue(rows.getChildAt(1).findViewById(R.id.tv_psg_board).isEnabled());

        panel.getPresenter().confirmSelection();
        assertTrue(incomplete[0]);
    }

    private static OrdersPickItem item(String oid, String name, String seats, boolean selected) {
        OrdersPickItem item = new OrdersPickItem();
        item.oid = oid;
        item.name = name;
        item.passenger_count = seats;
        item.select_type = selected;
        return item;
    }
}
