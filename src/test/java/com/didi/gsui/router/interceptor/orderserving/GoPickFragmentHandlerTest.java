package com.didi.gsui.router.interceptor.orderserving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;
import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterFacade;

/**
 * The pick-up route gives a new pick-up page with the request's extras; once the serving page
 * holds one, the route brings that one back and gives none.
 */
@RunWith(RobolectricTestRunner.class)
public class GoPickFragmentHandlerTest {

    @Test
    public void routeGivesAPickUpPageOrReturnsToTheServingPagesOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result[] result = new Result[1];
        RouterFacade.build("/orderflow/gopick").putExtra("params_oid", "oid-3")
                .start(activity, r -> result[0] = r);
        Fragment page = result[0].getFragment();
        assertTrue(page instanceof GoPickFragmentV2);
        assertEquals("oid-3", page.getArguments().getString("params_oid"));

        Fragment serving = new Fragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(serving, "/main/orderServing").commitNow();
        Fragment pickUp = new Fragment();
        serving.getChildFragmentManager().beginTransaction()
                .add(pickUp, "/orderflow/goPick").addToBackStack("/orderflow/goPick").commit();
        serving.getChildFragmentManager().executePendingTransactions();
        RouterFacade.build("/orderflow/gopick").start(activity, r -> result[0] = r);
        assertNull(result[0].getFragment());
        assertSame(pickUp, serving.getChildFragmentManager().findFragmentByTag("/orderflow/goPick"));
    }
}
