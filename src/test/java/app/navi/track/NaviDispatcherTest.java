package app.navi.track;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.model.LatLng;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.util.MapPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import route.RoutePoint;
import settings.SettingsProvider;

/**
 * The scenes' automatic navigation start (a scene's newRouteRunnable): it waits while the
 * broadcast order card is on screen, opens the navigation picker once the card is gone, and opens
 * no second picker over the first.
 */
@RunWith(RobolectricTestRunner.class)
public class NaviDispatcherTest {

    @Test
    public void anAutomaticStartWaitsForTheOrderCardAndOpensOnePicker() throws Exception {
        // The navigation settings live once per process and keep the first test application's
        // preferences: an app an earlier test picked would open directly, with no picker.
        for (String name : new String[] {"instance", "altInstance"}) {
            Field kept = SettingsProvider.class.getDeclaredField(name);
            kept.setAccessible(true);
            kept.set(null, null);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IQuaroVanContract$IViewInternal view = (IQuaroVanContract$IViewInternal) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IQuaroVanContract$IViewInternal.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getApplicationContext": return (Context) activity.getApplication();
                        case "getOwnerActivity": return activity;
                        default: return null;
                    }
                });
        MapPreferencesUtil.Companion.getMapPreferences(activity.getApplication()).setDriveFlag(true);
        NaviDispatcher dispatcher = new NaviDispatcher(view, null);
        dispatcher.setNavHost(new NavListenerBase() {
            @Override
            public FragmentActivity getActivity() {
                return activity;
            }
        });
        RoutePoint pickup = new RoutePoint(new LatLng(-23.5605, -46.6433), "pick-up");

        dispatcher.setSolteTixCardShowing(true);
        assertFalse(dispatcher.startNav(true, false, pickup, "route-1", 1));

        dispatcher.setSolteTixCardShowing(false);
        assertTrue(dispatcher.startNav(true, false, pickup, "route-1", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dispatcher.startNav(true, false, pickup, "route-1", 1));
    }
}
