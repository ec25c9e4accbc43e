package app.mapnav2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mapconfig.MapLayerFlags;
import mapmodel.PointGroup;
import overlay.FenceOverlay;
import passenger.Passenger;
import route.EndPoint;
import route.RoutePoint;

/**
 * The route scene's markers layer: start, end and pass point markers drawn through MarkerManager,
 * the best view taking the layers that the route config's flags name, and clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkerPresenterTest {

    private CommonMap map;
    private MapLayerFlags config;
    private MarkerPresenter presenter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MapView mapView = new MapView(app);
        map = mapView.getMap();
        IQuaroVanContract$IViewInternal view = (IQuaroVanContract$IViewInternal) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IQuaroVanContract$IViewInternal.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getApplicationContext")) {
                        return (Context) app;
                    }
                    if (method.getName().equals("getMapView")) {
                        return mapView;
                    }
                    return null;
                });
        config = new MapLayerFlags();
        config.startZIndex = 20;
        config.endZIndex = 19;
        config.passPointZIndex = 10;
        presenter = new MarkerPresenter(view, config);
    }

    private static EndPoint passPoints(int... kinds) {
        EndPoint end = new EndPoint();
        end.points = new ArrayList<>();
        for (int i = 0; i < kinds.length; i++) {
            end.points.add(new RoutePoint(new LatLng(-23.55, -46.63 + i * 0.01), kinds[i], "p" + i));
        }
        return end;
    }

    @Test
    public void theBestViewTakesTheLayersTheFlagsName() {
        presenter.updateStartMarker(new LatLng(-23.55, -46.60));
        presenter.updateEndMarker(new LatLng(-23.50, -46.70));
        // a kind 1 pass point is not drawn; the others stand one z-level apart by their index
        presenter.setPassPoints(passPoints(0, 1, 0));

        config.layerFlags = MapLayerFlags.FLAG_ABOARD | MapLayerFlags.FLAG_DEST | MapLayerFlags.FLAG_PASS_POINTS;
        List<FenceOverlay> all = presenter.getZoomElements(false, false);
        assertEquals(4, all.size());
        assertEquals(20, ((Marker) all.get(0)).getOptions().getZIndex());
        assertEquals(19, ((Marker) all.get(1)).getOptions().getZIndex());
        assertEquals(10, ((Marker) all.get(2)).getOptions().getZIndex());
        assertEquals(8, ((Marker) all.get(3)).getOptions().getZIndex());
        assertEquals(4, map.getMarkers().size());

        // the same pass points again keep the markers drawn
        Marker firstPass = (Marker) all.get(2);
        presenter.setPassPoints(passPoints(0, 1, 0));
        assertSame(firstPass, presenter.getZoomElements(false, false).get(2));
        assertEquals(4, map.getMarkers().size());

        config.layerFlags = MapLayerFlags.FLAG_DEST;
        assertEquals(Arrays.asList(all.get(1)), presenter.getZoomElements(false, false));
    }

    @Test
    public void clearAllRemovesEveryMarkerItDrewWithTheTemporaryOne() {
        presenter.updateStartMarker(new LatLng(-23.55, -46.60));
        presenter.addTempMarker(1, new LatLng(-23.52, -46.61), false);
        presenter.setPassPoints(passPoints(0));
        assertEquals(3, map.getMarkers().size());

        presenter.clearAll();
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void viaMarkersFollowTheOrdersPointGroupAndANullGroupClearsThem() {
        PointGroup via = new PointGroup();
        via.points.add(new RoutePoint(new LatLng(-23.55, -46.61)));
        via.points.add(new RoutePoint(new LatLng(-23.56, -46.62)));
        presenter.updateViaMarkers(via);
        config.layerFlags = MapLayerFlags.FLAG_PASS_POINTS;
        assertEquals(2, presenter.getZoomElements(false, false).size());
        assertEquals(2, map.getMarkers().size());

        presenter.updateViaMarkers(null);
        assertTrue(presenter.getZoomElements(false, false).isEmpty());
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void everyPassengersBubbleIsInTheBestView() {
        presenter.setLocation(new LatLng(-23.55, -46.63));
        presenter.renderer.addPassengerOverlayItems(Arrays.asList(
                new Passenger("a", null, 1, new GeoLocation(-23.54, -46.62)),
                new Passenger("b", null, 1, new GeoLocation(-23.56, -46.64))), 10);
        config.layerFlags = MapLayerFlags.FLAG_PASSENGER;

        // each passenger's marker, its bubble and the bubble's hidden copy
        assertEquals(6, presenter.getZoomElements(false, false).size());
        int drawn = map.getMarkers().size();
        // the copies are made once and kept
        assertEquals(6, presenter.getZoomElements(false, false).size());
        assertEquals(drawn, map.getMarkers().size());
    }
}
