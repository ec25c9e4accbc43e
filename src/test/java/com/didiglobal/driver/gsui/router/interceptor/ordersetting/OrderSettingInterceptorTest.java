package com.didiglobal.driver.gsui.router.interceptor.ordersetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.RouterFacade;
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingActivityV2;

/** The order setting route of the route table, started as its callers start it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderSettingInterceptorTest {

    @Test
    public void orderSettingRouteIsSentToTheGoHomeSettingWithItsExtras() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result[] result = new Result[1];

        RouterFacade.build("unidriver://menu/ordersetting").putExtra("from", "menu")
                .start(activity, r -> result[0] = r);

        // The old order setting screen is not opened: the interceptor hands the request on to the
        // go-home setting, which opens the order settings page on its go-home tab.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSettingActivityV2.class.getName(), started.getComponent().getClassName());
        assertEquals("PARAM_PAGE_TYPE_GO_HOME_SETTING", started.getStringExtra("PARAM_PAGE_TYPE"));
        assertEquals("unidriver://menu/goHomeSetting", result[0].getRequest().getUri().toString());
        assertEquals("menu", result[0].getRequest().getString("from"));
    }
}
