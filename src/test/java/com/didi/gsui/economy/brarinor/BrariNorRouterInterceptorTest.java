package com.didi.gsui.economy.brarinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.didi.drouter.router.Result;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didiglobal.biz_flutter.brarinor.BrariNorFlutterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.flutter4.FlutterInit;
import app.omega.DriverStatusManager;
import app.router.RouterFacade;
import app.tracking.TrackerProxy;

/** The trip picker route of the route table, started as its callers start it. */
@RunWith(RobolectricTestRunner.class)
public class BrariNorRouterInterceptorTest {

    @After
    public void tearDown() {
        // The driver state and the trip picker's tracker are singletons: later tests start offline.
        DriverStatusManager.getInstance().setOnline(false);
        TrackerProxy.getInstance().setInterval(0);
        TrackerProxy.getInstance().stop();
    }

    @Test
    public void offlineDriverGetsTheTipAndNoTripPicker() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = page.get();

        RouterFacade.build("unidriver://economy/brarinor").start(activity, r -> { });
        ShadowLooper.idleMainLooper();

        // Not listening for orders: the interceptor stops the route and says why.
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(activity.getString(R.string.trip_picker_not_open_tip),
                ((TextView) toast.getView()
                        .findViewById(com.didiglobal.ui.widget.R.id.toast_text)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        page.pause().stop().destroy();
    }

    @Test
    public void theRouteEndsOnceTheFlutterTripPickerOpens() {
        Application app = RuntimeEnvironment.getApplication();
        new FlutterInit().init(new ApplicationHost() {
            @Override
            public boolean isMainProcess() {
                return true;
            }

            @Override
            public boolean isDebuggable() {
                return false;
            }

            @Override
            public Application getApplication() {
                return app;
            }
        });
        DriverStatusManager.getInstance().setOnline(true);
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<Integer> ends = new ArrayList<>();

        RouterFacade.build("unidriver://economy/brarinor").start(page.get(), r -> ends.add(r.getStatusCode()));
        ShadowLooper.idleMainLooper();

        // The Flutter page stands in for the route, which ends there instead of staying pending.
        assertEquals(BrariNorFlutterActivity.class.getName(),
                shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList(Result.INTERRUPT), ends);
        page.pause().stop().destroy();
    }

    @Test
    public void onlineDriverWithTheFlutterTripPickerGetsItsPageWithTheSource() {
        Application app = RuntimeEnvironment.getApplication();
        new FlutterInit().init(new ApplicationHost() {
            @Override
            public boolean isMainProcess() {
                return true;
            }

            @Override
            public boolean isDebuggable() {
                return false;
            }

            @Override
            public Application getApplication() {
                return app;
            }
        });
        // A fresh start: no downgrade toggle, so the Flutter trip picker is on.
        DriverStatusManager.getInstance().setOnline(true);
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = page.get();

        // As the home's control panel opens the trip picker.
        RouterFacade.build("unidriver://economy/brarinor").putExtra("source_trip_picker", 2).start(activity, r -> { });
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrariNorFlutterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("source_trip_picker", -1));
        ActivityController<BrariNorFlutterActivity> picker = Robolectric.buildActivity(BrariNorFlutterActivity.class, started).setup();
        Map<String, Object> params = picker.get().getPageParams();
        assertEquals(2, params.get("source"));
        assertTrue(params.containsKey("timestamp"));
        assertEquals("/trip_picker_page", picker.get().getInitialRoute());
        picker.pause().stop().destroy();
        page.pause().stop().destroy();
    }
}
