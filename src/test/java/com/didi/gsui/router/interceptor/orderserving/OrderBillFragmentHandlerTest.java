package com.didi.gsui.router.interceptor.orderserving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;
import com.didi.gsui.orderflow.orderrunning.orderbillv2.OrderBillTitleBarFragment;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.sdk.hummer.GHmNavPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.order3.OrderCache;
import app.router.RouterFacade;

/**
 * The order bill route: inside the serving page, a cached order gets its Hummer bill page (a
 * regular taxi with the pricing rule button); without the serving page no page is given.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderBillFragmentHandlerTest {
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
        OrderCache.getInstance().clearOrders();
    }

    @Test
    public void theBillRouteGivesTheOrdersBillPageOnlyInTheServingPage() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "oid-5";
        order.strive_car_level = "1800";
        order.mStartTime = System.currentTimeMillis() / 1000;
        OrderCache.getInstance().saveOrder(order);
        Result[] result = new Result[1];
        RouterFacade.build("/orderflow/orderBill").putExtra("params_oid", "oid-5")
                .start(activity, r -> result[0] = r);
        assertNull(result[0].getFragment());

        activity.getSupportFragmentManager().beginTransaction()
                .add(new Fragment(), "/main/orderServing").commitNow();
        RouterFacade.build("/orderflow/orderBill").putExtra("params_oid", "oid-5")
                .start(activity, r -> result[0] = r);
        Fragment bill = result[0].getFragment();
        assertTrue(bill instanceof OrderBillTitleBarFragment);
        GHmNavPage page = (GHmNavPage) bill.getArguments().getSerializable("KEY_PAGE_DATA");
        assertEquals("hummer://order_bill_and_pin/bill", page.router);
        assertEquals("oid-5", page.params.get("params_oid"));
        assertEquals(true, page.params.get("isMeteredPricing"));
    }
}
