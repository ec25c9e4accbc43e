package app.proxy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.didi.gsui.orderflow.tripend.view.TripEndActivity;
import com.didichuxing.driver.app.SceneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * The order navigator as the running-order check uses it: the registered order page jumper opens
 * the serving page for an order still under way and the detail page, the trip end page, for one at status 5 or later.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderNavigatorTest {

    @Test
    public void anOrderUnderWayOpensTheServingPageAndALaterOneTheDetailPage() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent serving = new Intent();
        serving.putExtra("params_oid", "oid-1");
        OrderNavigator.getInstance().onActivityResult(3, serving);

        Intent started = app.getNextStartedActivity();
        assertEquals("didi.intent.action.order.serving", started.getAction());
        assertEquals("oid-1", started.getStringExtra("params_oid"));
        assertEquals(SceneInfo.Scene.ORDER_SERVING, started.getSerializableExtra("SCENE_INFO"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), started.getPackage());

        Intent done = new Intent();
        done.putExtra("params_oid", "oid-2");
        OrderNavigator.getInstance().onActivityResult(6, done);
        started = app.getNextStartedActivity();
        assertEquals("didi.intent.action.go.to.detail", started.getAction());
        assertEquals(1, started.getIntExtra("params_scene", 0));
        ResolveInfo page = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0);
        assertEquals(TripEndActivity.class.getName(), page == null ? null : page.activityInfo.name);
    }
}
