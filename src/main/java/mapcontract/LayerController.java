package mapcontract;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.nightmode.sdk.NightModeState;

import java.util.List;

import mapmodel.MarginInfo;
import overlay.FenceOverlay;
import passenger.Passenger;
import route.EndPoint;
import session.MapSession;

/**
 * The markers layer of a route scene: start, end, pass points, passengers, temporary and cached
 * markers, their night mode, and the best view over them.
 */
public interface LayerController {

    void setPassPoints(@NonNull EndPoint endpoint);

    void clearAll();

    void setOrderInfo(OrderInfo orderInfo, MapSession mapVendor);

    void changeNightMode(boolean enabled);

    View applyDestNightMode(View nightModeView, NightModeState nighModeState);

    View applyAboardNightMode(View nightModeView, NightModeState nighModeState);

    void zoomBack(boolean needAnim, boolean isTrackingUpdate);

    void setCameraMode(CameraMode cameraMode);

    List<FenceOverlay> getZoomElements(boolean update, boolean xpaSdk);

    void setCarMarker(Marker cameraLogicMarker);

    void setLocation(LatLng location);

    void onNewMargin(MarginInfo margin);

    void updateStartMarkerIcon(@DrawableRes int resId);

    void updateEndMarkerIcon(@DrawableRes int resId);

    void clearTempMarkers();

    void updateEndMarker(LatLng endPoint);

    void addPassenger(Passenger passenger);

    void updateStartMarker(LatLng startPoint);

    void clearAboardMarker();

    void onZoomChanged(double zoom);

    void setAboardIcon(Drawable arrowDrawable);

    void addTempMarker(int style, LatLng endPoint, boolean isOverseas);

    void clearCachedMarkers();

    void addCachedMarker(long optId, int style, LatLng endPoint, boolean isOverseas);

    void removeTempMarker();

    void showAboardStreetView(String id);

    void setCarpoolEnabled(boolean open);
}
