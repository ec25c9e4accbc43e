package com.didichuxing.map.quarovan.sdk.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.didi.map.sdk.proto.driver_gl.DriverBeyondPickupFunc;
import com.didi.map.sdk.proto.driver_gl.PickupGuideFunc;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.didi.map.sdk.proto.driver_gl.PickupNearbyHint;
import com.didichuxing.map.quarovan.sdk.R;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.widget.LightNavStreetView;
import com.didichuxing.driver.sdk.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import activity.ActivityManager2;
import app.traffic.model2.StreetViewInfo;

/**
 * The street view of the pickup point: the route's pickup hint switches it on, and the driver's
 * approach (the navigator's street view info) preloads the picture, shows it and moves the light
 * navigation's street view card; the driver answers the one-time question on the card.
 */
@RunWith(RobolectricTestRunner.class)
public class StreetViewEngineTest {

    private final List<String> shown = new ArrayList<>();
    private final StreetViewCallback callback = new StreetViewCallback() {
        @Override
        public void onPictureShow(IStreetViewStatusManager.PictureShowType showType) {
            shown.add(showType.name());
        }

        @Override
        public void close() {
            shown.add("close");
        }
    };
    private StreetViewEngine engine;
    private LightNavStreetView view;

    @Before
    public void setUp() throws Exception {
        Field enabled = MapDriverApolloConfig.class.getDeclaredField("streetViewEnabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        engine = StreetViewEngine.getInstance(RuntimeEnvironment.getApplication());
        engine.setListener(callback);
        engine.onStatusChanged(1);
    }

    @After
    public void tearDown() {
        if (view != null) {
            view.destroy();
        }
        engine.setTipsData(null);
        engine.setArrivalStatus(StreetViewEngine.noneValue);
        engine.setInquiryShown(false);
    }

    private static PickupHint hint(boolean beyondPickup) {
        return new PickupHint("poi-1", null, null, null, new PickupGuideFunc(true, 1), new DriverBeyondPickupFunc(beyondPickup));
    }

    private static StreetViewInfo info(int eda) {
        StreetViewInfo info = new StreetViewInfo();
        info.realEda = eda;
        info.onRoute = true;
        return info;
    }

    @Test
    public void theApproachPreloadsAndShowsThePictureAndMovesTheCard() {
        view = new LightNavStreetView(RuntimeEnvironment.getApplication());
        engine.setTipsData(hint(false));

        engine.updateStreetViewInfo(info(250));
        assertEquals(List.of("PRE_LOAD"), shown);

        engine.updateStreetViewInfo(info(40));
        assertEquals(List.of("PRE_LOAD", "BIG"), shown);
        ShadowLooper.idleMainLooper();
        TextView eta = view.findViewById(R.id.street_view_eta);
        TextView hint = view.findViewById(R.id.street_view_hint);
        assertEquals("40 m", eta.getText().toString());
        assertEquals("Pickup point in", hint.getText().toString());

        // the picture is triggered once until the status resets
        engine.updateStreetViewInfo(info(30));
        assertEquals(List.of("PRE_LOAD", "BIG"), shown);
    }

    @Test
    public void aNearbyPickupShowsAtOnceAndAirportHintsKeepItOff() {
        engine.setTipsData(hint(true));
        engine.updateStreetViewInfo(info(280));
        assertEquals(List.of("PRE_LOAD", "BIG_NEARBY"), shown);

        shown.clear();
        engine.onStatusChanged(1);
        engine.setTipsData(null);
        engine.setTipsData(new PickupHint("poi-2", null, null, new PickupNearbyHint("Gate 3"), new PickupGuideFunc(true, 0), null));
        engine.updateStreetViewInfo(info(40));
        assertTrue(shown.isEmpty());
    }

    @Test
    public void theCardAsksOnceWhetherThePictureHelped() {
        view = new LightNavStreetView(RuntimeEnvironment.getApplication());
        View card = view.findViewById(R.id.street_view_card);
        TextView question = view.findViewById(R.id.street_view_inquiry);

        view.showInquiry();
        assertEquals(View.GONE, card.getVisibility());

        engine.setArrivalStatus(StreetViewEngine.defaultValue);
        view.showInquiry();
        assertEquals(View.VISIBLE, card.getVisibility());

        view.findViewById(R.id.street_view_zoom_in).performClick();
        assertTrue(engine.isInquiryShown());
        assertEquals("Thanks for your answer", question.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.street_view_zoom_in).getVisibility());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, card.getVisibility());

        view.showInquiry();
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void theArrivalNotificationInTheBackgroundBringsTheAppBackWhenTapped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityManager2 pages = ReflectionHelpers.getStaticField(ActivityManager2.class, "instance");
        // a fresh page tracker: no page has started, so the app is in the background
        ReflectionHelpers.setStaticField(ActivityManager2.class, "instance", null);
        ReflectionHelpers.setStaticField(MapDriverApolloConfig.class, "notificationEnabled", true);
        try {
            engine.setTipsData(hint(false));
            engine.updateStreetViewInfo(info(40));

            Notification notification = shadowOf(manager).getNotification(66);
            assertNotNull(notification);
            notification.contentIntent.send();
            ShadowLooper.idleMainLooper();
            assertEquals(LauncherActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            manager.cancelAll();
            ReflectionHelpers.setStaticField(MapDriverApolloConfig.class, "notificationEnabled", false);
            ReflectionHelpers.setStaticField(ActivityManager2.class, "instance", pages);
        }
    }
}
