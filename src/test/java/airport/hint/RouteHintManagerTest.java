package airport.hint;

import static org.junit.Assert.assertEquals;

import com.didi.map.sdk.proto.driver_gl.IntersectionsHint;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.didi.map.sdk.proto.driver_gl.PickupNearbyHint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pickup hints that come with an uploaded route guide the driver as the distance left shrinks:
 * a key crossing's picture shows while the driver is on it and goes once past it, and the text near
 * the pickup point shows once within the trigger distance.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteHintManagerTest {

    private final List<String> shown = new ArrayList<>();
    private final HintListener listener = new HintListener() {
        @Override
        public void hideView() {
            shown.add("hide");
        }

        @Override
        public void showFloatText(String pickPointPOIID, String pickPointPOIName, int nearbyHintRadius, int eda) {
            shown.add("text " + pickPointPOIID + " " + eda);
        }

        @Override
        public void showPicture(String pickPointPOIID, String picUrl, int keyCrossRadius) {
            shown.add("picture " + pickPointPOIID + " " + picUrl);
        }
    };

    @After
    public void removeListener() {
        RouteHintManager.getInstance(null).removeListener(listener);
    }

    @Test
    public void theHintsShowAsTheDriverNearsThePickupPoint() {
        RouteHintManager manager = RouteHintManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setTipsData(new PickupHint("poi-1", null,
                Collections.singletonList(new IntersectionsHint(2, 10f, 4, 5f, "http://localhost/cross.png", "Keep left")),
                new PickupNearbyHint("Gate 3 is on your right"), null, null));
        manager.addListener(listener);

        manager.onNavEdaChanged(900, 2, 0);
        manager.onNavEdaChanged(800, 4, 0);
        manager.onNavEdaChanged(120, 5, 0);
        manager.onNavEdaChanged(60, 5, 0);

        assertEquals(List.of("picture poi-1 http://localhost/cross.png", "hide", "text poi-1 120"), shown);
    }
}
