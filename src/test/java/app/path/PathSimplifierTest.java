package app.path;

import static org.junit.Assert.assertEquals;

import com.didi.common.map.model.LatLng;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The polyline simplification keeps a point only when it lies farther than the tolerance off the line. */
public class PathSimplifierTest {

    @Test
    public void aPointCloseToTheLineBetweenTheEndsIsDropped() {
        LatLng start = new LatLng(19.4, -99.1);
        // About 1 m off the line from start to end (some 210 m long), 21 m along it.
        LatLng near = new LatLng(19.40001, -99.0998);
        LatLng end = new LatLng(19.4, -99.098);

        List<LatLng> simplified = new PathSimplifier(null).simplify(Arrays.asList(start, near, end));

        assertEquals(Arrays.asList(start, end), simplified);
    }

    @Test
    public void aPointFarFromTheLineIsKept() {
        LatLng start = new LatLng(19.4, -99.1);
        LatLng far = new LatLng(19.4005, -99.099);
        LatLng end = new LatLng(19.4, -99.098);

        List<LatLng> simplified = new PathSimplifier(null).simplify(Arrays.asList(start, far, end));

        assertEquals(Arrays.asList(start, far, end), simplified);
    }
}
