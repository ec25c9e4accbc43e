package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Polyline;
import com.didi.common.map.model.w_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import overlay.FenceOverlay;

/**
 * The navigation's route line: the manager draws a traffic route as two lines split at the first
 * index, which go once the car is past the split; the erasable route line greys the driven part.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteLineManagerTest {

    private static List<LatLng> points(int count) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            points.add(new LatLng(-23.55, -46.63 + i * 0.001));
        }
        return points;
    }

    private static void assertSpans(Polyline line, int... colorAndLength) {
        List<w_2> spans = line.getColors();
        assertEquals(colorAndLength.length / 2, spans.size());
        for (int i = 0; i < spans.size(); i++) {
            assertEquals(colorAndLength[2 * i], spans.get(i).color);
            assertEquals(colorAndLength[2 * i + 1], spans.get(i).length, 1e-6);
        }
    }

    @Test
    public void aTrafficRouteIsSplitAtTheFirstIndexAndGoesOncePassed() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        RouteLineManager manager = new RouteLineManager(map, true);
        List<LatLng> points = points(10);
        manager.setPoints(points);
        manager.setVisible(true);
        // slow traffic (status 2) over points 0 to 6, split at point 4
        manager.initRoute("r1", 4, Arrays.asList(2, 0, 6));

        List<FenceOverlay> lines = manager.getTrafficSegments();
        assertEquals(2, lines.size());
        Polyline first = (Polyline) lines.get(0);
        Polyline second = (Polyline) lines.get(1);
        assertEquals(points.subList(0, 5), first.getPoints());
        assertEquals(points.subList(4, 10), second.getPoints());
        assertSpans(first, 0xFFFEAE00, 4);
        assertSpans(second, 0xFFFEDE99, 2, 0xFF33BBFF, 3);
        assertTrue(first.isVisible() && second.isVisible());

        manager.updateCarPosition(2, 0, points.get(2));
        manager.finishRoute();
        assertEquals(4, first.getEraseIndex());
        assertEquals(2, map.getLines().size());

        manager.updateCarPosition(6, 0, points.get(6));
        manager.finishRoute();
        assertTrue(map.getLines().isEmpty());
    }

    @Test
    public void theErasableLineGreysTheDrivenPart() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        TrafficRouteLine line = new TrafficRouteLine(map);
        List<LatLng> points = points(5);
        line.setPoints(points);
        line.initRoute("r1", 2, null);
        int main = Color.rgb(23, 131, 242);
        int passed = Color.rgb(162, 174, 187);
        assertSpans(line.getPolyline(), main, 2, passed, 2);

        LatLng halfway = new LatLng(-23.55, -46.63 + 0.0015);
        line.updateCarPosition(1, 1, halfway);
        List<w_2> spans = line.getPolyline().getColors();
        assertEquals(3, spans.size());
        assertEquals(0xFF91A0B4, spans.get(0).color);
        assertEquals(1.5, spans.get(0).length, 0.01);
        assertEquals(main, spans.get(1).color);
        assertEquals(passed, spans.get(2).color);
        assertEquals(1, line.getPolyline().getEraseIndex());

        line.finishRoute();
        assertEquals(points.subList(2, 5), line.getPolyline().getPoints());
        assertEquals(passed, line.getPolyline().getColors().get(0).color);
    }

    @Test
    public void theErasableLineSplitsTrafficAtASplitIndexOfThree() {
        Application app = RuntimeEnvironment.getApplication();
        CommonMap map = new CommonMap(new MapView(app), MapVendor.DIDI);
        TrafficRouteLine line = new TrafficRouteLine(map);
        line.setPoints(points(10));
        // slow traffic (status 2) over points 0 to 6, split at point 3
        line.initRoute("r1", 3, Arrays.asList(2, 0, 6));
        assertSpans(line.getPolyline(), 0xFFFEAE00, 3, 0xFFFFC666, 3);
    }
}
