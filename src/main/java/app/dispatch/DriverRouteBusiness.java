/*
 * Draws a driver's route on the map through the inherited renderer and keeps a car marker
 * following location updates. showRoutes turns the first point into a start or end marker and
 * hands the rest to updateLine. updateLine redraws pass points and adds the start as one more pass
 * point. Z-indexes come from routeConfig, with 90 as the fallback for pass points and passengers.
 * The car overlay is created on the first usable location and removed by clearCarMarker.
 */
package app.dispatch;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MarkerOptions2;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IconResolver;
import com.didichuxing.map.quarovan.sdk.util.BitmapUtils;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;

import app.mapnav2.MarkerPresenter;
import car.CarOverlay;
import car.DensityUtils;
import car.MatchedNode;
import mapconfig.MapLayerFlags;
import passenger.Passenger;
import route.RoutePoint;

import java.util.ArrayList;
import java.util.List;

public class DriverRouteBusiness extends MarkerPresenter {

    public DriverRouteBusiness(IQuaroVanContract$IViewInternal view, MapLayerFlags style) {
        super(view, style);
    }

    public void showRoutes(List<RoutePoint> points, RoutePoint start) {
        if (renderer == null) {
            return;
        }
        if (points != null && !points.isEmpty()) {
            // first draw flag
            RoutePoint point = points.get(0);
            if (point != null) {
                // Type 0 draws a start marker at startZIndex; any other type draws an end marker
                // at endZIndex.
                if (point.getType() == 0) {
                    renderer.addStartMarker(LocationUtils.fromLatLng(point.getLatLng()),
                            routeConfig.startZIndex);
                } else {
                    renderer.addEndMarker(LocationUtils.fromLatLng(point.getLatLng()),
                            routeConfig.endZIndex);
                }
            }
            final int size = points.size();
            final List<RoutePoint> list = new ArrayList<>();
            // Index 0 is skipped because it was drawn as a flag above; for [A, B, C] only B and C
            // reach updateLine, and a one-point list leaves only start to add.
            for (int i = 1; i < size; i++) {
                list.add(points.get(i));
            }
            updateLine(list, true, start, false);
        } else if (start != null && start.latLng != null) {
            renderer.addEndMarker(LocationUtils.fromLatLng(start.latLng), routeConfig.endZIndex);
        }
    }

    public void updateLine(@NonNull List<RoutePoint> points, boolean animated,
                              RoutePoint start, boolean onlyFirst) {
        // Existing route markers are removed only when new points arrive, so an empty list keeps
        // the old ones while start is still added.
        if (points != null && !points.isEmpty()) {
            if (renderer != null) {
                renderer.removeRouteMarkers();
                renderer.addPassPoints(points, animated,
                        routeConfig == null ? 90 : routeConfig.passPointZIndex, onlyFirst);
            }
        }
        if (start != null) {
            if (renderer != null) {
                // start is added as a separate, non-animated pass point carrying its name.
                renderer.addPassPoint(
                        new RoutePoint(start.latLng, 1, start.name),
                        routeConfig == null ? 90 : routeConfig.passPointZIndex, false);
            }
        }
    }

    public void showTrafficEvents(@NonNull List<Passenger> passengers) {
        if (renderer != null) {
            renderer.addPassengerOverlayItems(passengers,
                    routeConfig == null ? 90 : routeConfig.passengerZIndex);
        }
    }

    public void setRouteVisible(boolean visible) {
        if (!MapDriverApolloConfig.isAnimBugFixEnabled()) {
            return;
        }
        if (renderer != null) {
            renderer.setEndpointsVisible(visible);
        }
    }

    /**
     * Created lazily by updateLocation and destroyed by clearCarMarker, which also nulls the
     * inherited cameraMarker.
     */
    private CarOverlay carOverlay;

    public void clearCarMarker() {
        if (carOverlay != null) {
            carOverlay.destroy();
            carOverlay = null;
            cameraMarker = null;
        }
    }

    public void updateLocation(DIDILocation location) {
        if (routeConfig == null || !routeConfig.showCar) {
            return;
        }
        if (map == null || location == null) {
            return;
        }
        // The first usable location creates the overlay with an 800 ms animation; later ones move
        // the existing marker through carOverlay.update instead of rebuilding it.
        if (carOverlay == null) {
            carOverlay = DensityUtils.createCarOverlay(map);
            carOverlay.setAnimDuration(800);
        }
        if (carOverlay.getCarMarker() != null) {
            MatchedNode node = new MatchedNode(
                    new LatLng(location.getLatitude(), location.getLongitude()),
                    -1, 0, false);
            carOverlay.update(node);
            return;
        }
        MarkerOptions2 options = new MarkerOptions2();
        options.visible(true);
        // A car icon the scene set replaces the default one.
        final BitmapDescriptor carIcon = this.carIcon != null
                ? BitmapDescriptorFactory.fromBitmap(((BitmapDrawable) this.carIcon).getBitmap())
                : BitmapDescriptorFactory.fromResource(context, IconResolver.getCarIcon(context));
        // If no icon can be made, no marker is added, and the next location tries again because
        // getCarMarker is still null.
        if (carIcon == null) {
            return;
        }
        // The icon bitmap is scaled for screen density, then the marker is centred on the position
        // and turned by the location's bearing.
        options.icon(
                BitmapDescriptorFactory.fromBitmap(
                        BitmapUtils.scaleForDensity(context, carIcon.getBitmap())));
        options.draggable(false);
        options.zIndex(routeConfig.carZIndex); //车在地图上的层级
        options.anchor(0.5f, 0.5f);
        options.clickable(false);
        options.position(new LatLng(location.getLatitude(), location.getLongitude()));
        options.rotation(location.getBearing());
        if (TextUtils.isEmpty("location")) {
            carOverlay.addCarMarker("maproute_gl", options);
        } else {
            options.tag("location");
            carOverlay.addCarMarker("location", options);
        }
        // cameraMarker is set only once the overlay reports a marker.
        if (carOverlay.getCarMarker() != null) {
            cameraMarker = carOverlay.getCarMarker().getMarker();
        }
    }
}
