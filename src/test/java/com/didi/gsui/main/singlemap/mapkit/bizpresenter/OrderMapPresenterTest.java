package com.didi.gsui.main.singlemap.mapkit.bizpresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.orderflow.common.net.model.NRoutePlanData;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IPresenter;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.map.contract.CarpoolScene;
import app.map.contract.DropOffScene;
import app.map.contract.PassengerPickupScene;
import app.map.contract.WaitPassengerScene;
import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.orderflow.RoutePlanUtil;
import route.RoutePoint;

/**
 * The serving order's map presenters: an order broadcast starts the scene that the map's
 * BusinessCreator tells apart, with the order's points under the names the businesses read.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMapPresenterTest {
    private final List<NavListenerBase> routes = new ArrayList<>();
    private final List<IncomingSceneType> sceneTypes = new ArrayList<>();
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private BaseFlowMapPresenter presenter;

    /** The map router: a scene change runs its callback at once, and each started route is kept. */
    private IQuaroVanContract$IPresenter router() {
        return (IQuaroVanContract$IPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IQuaroVanContract$IPresenter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setIncomingScene")) {
                        sceneTypes.add((IncomingSceneType) args[1]);
                        if (args[0] != null) {
                            ((Callback2) args[0]).run();
                        }
                    } else if (method.getName().equals("startRoute")) {
                        routes.add((NavListenerBase) args[0]);
                    }
                    return null;
                });
    }

    @After
    public void tearDown() {
        presenter.onDestroy();
        RoutePlanUtil.setRoutePlanList(null);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    private static NOrderInfo order(int status, int type) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mTravelId = "t1";
        order.mStatus = status;
        order.mOrderType = type;
        order.mFromLat = 35.1;
        order.mFromLng = 139.1;
        order.mNavStartAddr = "station";
        order.mToLat = 35.9;
        order.mToLng = 139.9;
        order.mNavDestAddr = "airport";
        order.mToName = "airport";
        order.mStationLat = 35.2;
        order.mStationLng = 139.2;
        order.mStationName = "gate";
        OrderCache.getInstance().addOrder(order);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        return order;
    }

    private NavListenerBase broadcast(String action) {
        int before = routes.size();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return routes.size() > before ? routes.get(routes.size() - 1) : null;
    }

    @Test
    public void orderStatusStartsThePickupWaitAndDropOffScenes() {
        presenter = new NormalOrderMapPresenter(activity, router());

        order(1, 0);
        NavListenerBase pickup = broadcast("action_order_status_changed");
        assertTrue(pickup instanceof PassengerPickupScene);
        assertEquals(IncomingSceneType.END_SCENE, sceneTypes.get(sceneTypes.size() - 1));
        assertEquals(35.1, pickup.getOriginPoint().getLatLng().latitude, 1e-9);
        RoutePoint destination = pickup.getDestinationPoint();
        assertEquals(35.9, destination.getLatLng().latitude, 1e-9);
        assertEquals("airport", destination.getName());
        assertFalse(pickup.isNavMode());
        assertEquals(activity, pickup.getActivity());

        // A booking order picks the reservation business.
        order(1, 1);
        assertTrue(broadcast("action_order_status_changed").isNavMode());

        order(2, 0);
        NavListenerBase wait = broadcast("action_order_status_changed");
        assertTrue(wait instanceof WaitPassengerScene);
        assertEquals("airport", wait.getDestinationPoint().getName());
        assertNull(sceneTypes.get(sceneTypes.size() - 1));

        order(4, 0);
        NavListenerBase dropOff = broadcast("action_order_status_changed");
        assertTrue(dropOff instanceof DropOffScene);
        assertEquals("o1", dropOff.getOrderInfo().getOrderId());

        // Finishing the order clears the end scene and starts nothing.
        int scenes = sceneTypes.size();
        assertNull(broadcast("action_order_finish_success"));
        assertEquals(scenes + 1, sceneTypes.size());
        assertEquals(IncomingSceneType.END_SCENE, sceneTypes.get(scenes));
    }

    @Test
    public void carpoolSceneStopsAtEveryPlanPointButTheLastWhichIsItsEnd() {
        presenter = new CarPoolOrderMapPresenter(activity, router());
        order(4, 0);
        RoutePlanUtil.setRoutePlanList(Arrays.asList(plan("a", 35.3), plan("b", 35.4), plan("c", 35.5)));

        NavListenerBase scene = broadcast("action_carpool_order_notification");
        assertTrue(scene instanceof CarpoolScene);
        // Status 4 is the drop-off flow.
        assertEquals(2, scene.getStatusCode());
        List<RoutePoint> stops = scene.getRouteSegments();
        assertEquals(2, stops.size());
        assertEquals("a", stops.get(0).getName());
        assertEquals("b", stops.get(1).getName());
        assertEquals("c", scene.getDestinationPoint().getName());

        // Without a plan, a pick-up shows the passenger's station and ends at the order's drop-off.
        RoutePlanUtil.setRoutePlanList(null);
        order(1, 0);
        scene = broadcast("action_order_status_changed");
        assertEquals(0, scene.getStatusCode());
        assertEquals(1, scene.getRouteSegments().size());
        assertEquals("gate", scene.getRouteSegments().get(0).getName());
        assertEquals("airport", scene.getDestinationPoint().getName());
    }

    private static NRoutePlanData plan(String name, double lat) {
        NRoutePlanData data = new NRoutePlanData();
        data.mCoordName = name;
        data.mLat = lat;
        data.mLng = 139.0;
        return data;
    }
}
