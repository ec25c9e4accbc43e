package com.didi.drouter.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;


import app.router.RouterFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Routes of the program's route table (RouterLoader), started as its callers start them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

    @Test
    public void exactRouteStartsItsActivityWithTheExtras() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result[] result = new Result[1];

        // Callers write the path with capitals; the table's key is lower case.
        RouterFacade.getRouter("/main/homePageActivity?from=push").putExtra("scene", 3)
                .start(activity, r -> result[0] = r);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.didiglobal.driver.main.HomePageActivity", started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("scene", 0));
        assertEquals("/main/homePageActivity?from=push", started.getStringExtra(Request.EXTRA_BUILD_URI));
        assertEquals(Result.SUCCESS, result[0].getStatusCode());
    }

    @Test
    public void patternRouteTakesAnyMatchingUriAndStartsOutsideAnActivityInANewTask() {
        Application app = RuntimeEnvironment.getApplication();

        RouterFacade.build("GuaranaOneTravel://one/pix_quota_limits_setting").start(app);
        Intent limit = shadowOf(app).getNextStartedActivity();
        assertEquals("com.didi.payment.wallet.global.wallet.view.activity.WalletChangeLimitResultActivity",
                limit.getComponent().getClassName());
        assertTrue((limit.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        RouterFacade.getRouter("https://help.example.com/faq").open(app);
        assertEquals("com.didiglobal.driver.core.sdk.hybrid.GlobalHybridActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uriWithoutRouteReportsNotFoundAndOpensNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Result[] result = new Result[1];

        // Only (http|https) is routed to the web page, so dhttp-like schemes must not slip into it.
        RouterFacade.getRouter("xhttps://help.example.com/faq").start(activity, r -> result[0] = r);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Result.NOT_FOUND, result[0].getStatusCode());
    }

    @Test
    public void activityCallbackGetsTheStartedActivitysResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] resultCode = {0};
        Intent[] data = new Intent[1];

        RouterFacade.getRouter("GuaranaOneTravel://one/ddw_occupy_result")
                .putExtra(Request.EXTRA_REQUEST_CODE, 7)
                .start(activity, new RouterCallback.ActivityCallback() {
                    @Override
                    public void onActivityResult(int code, Intent intent) {
                        resultCode[0] = code;
                        data[0] = intent;
                    }
                });

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(started);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("releaseId", "r1"));
        assertEquals(Activity.RESULT_OK, resultCode[0]);
        assertEquals("r1", data[0].getStringExtra("releaseId"));
    }
}
