package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapView;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;

import mapconfig.MapLayerFlags;

/**
 * The scenes' marker layer: one car marker that later fixes move, and that the best view takes
 * until it is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverRouteBusinessTest {

    private CommonMap map;
    private MapLayerFlags config;
    private DriverRouteBusiness overlay;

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
        config.carZIndex = 30;
        config.layerFlags = MapLayerFlags.FLAG_CAR;
        overlay = new DriverRouteBusiness(view, config);
    }

    private static DIDILocation fix(double lat, double lng) {
        DIDILocation location = new DIDILocation();
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    @Test
    public void theCarMarkerIsAddedOnceThenMovedAndCleared() {
        overlay.updateLocation(fix(-23.55, -46.63));
        overlay.updateLocation(fix(-23.56, -46.64));

        List<Marker> markers = map.getMarkers();
        assertEquals(1, markers.size());
        Marker car = markers.get(0);
        assertEquals("location", car.getTag());
        assertEquals(new LatLng(-23.56, -46.64), car.getPosition());
        assertEquals(30, car.getOptions().getZIndex());
        assertEquals(1, overlay.getZoomElements(false, false).size());

        overlay.clearCarMarker();
        assertTrue(map.getMarkers().isEmpty());
        assertTrue(overlay.getZoomElements(false, false).isEmpty());
    }

    @Test
    public void noCarIsDrawnWhenTheConfigHidesIt() {
        config.showCar = false;
        overlay.updateLocation(fix(-23.55, -46.63));
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void aScenesCarIconIsDrawnScaledNowAndOnLaterCars() {
        Application app = RuntimeEnvironment.getApplication();
        overlay.setCarIcon(new BitmapDrawable(app.getResources(),
                Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)));
        overlay.updateLocation(fix(-23.55, -46.63));

        // density 1 against the icons' baseline of 3: a third of the size
        Marker car = map.getMarkers().get(0);
        assertEquals(30, car.getIcon().getBitmap().getWidth());

        // set again once the car is drawn, it changes the marker in place
        overlay.setCarIcon(new BitmapDrawable(app.getResources(),
                Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)));
        assertEquals(20, car.getIcon().getBitmap().getWidth());

        // a car drawn again after clearing takes the icon set last
        overlay.clearCarMarker();
        overlay.updateLocation(fix(-23.56, -46.64));
        assertEquals(20, map.getMarkers().get(0).getIcon().getBitmap().getWidth());
    }
}
