package com.didi.consume.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.router.RouterFacade;

/** The back-home route of the route table: it hands the group and the flag on to the app's switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MulHomeSwitchTest {

    @Test
    public void backHomeRouteIsHandedOnToTheSwitchOfTheIncomingScheme() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = page.get();
        Result[] result = new Result[1];

        RouterFacade.build("taxis99onetravel://one/ddw_backhome").putExtra("groupType", "2")
                .putExtra("clearTop", "1").start(activity, r -> result[0] = r);

        assertEquals(Result.SUCCESS, result[0].getStatusCode());
        // The switch route is not in this program's table: the router reports the uri it was handed.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(
                l -> l.msg.endsWith(" taxis99onetravel://one/biz_switch?groupType=2&clearTop=1")));
        page.pause().stop().destroy();
    }
}
