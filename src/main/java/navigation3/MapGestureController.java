/*
 * Declares the gesture and camera coordinator, which is given the LayerController, LineController
 * and NavController2 to work with, plus listeners that hear of overview state changes and resets.
 */
package navigation3;

import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import session.MapSession;

public interface MapGestureController {
    void addListener(NavigationManagerListener listener);

    void setListener(NavigationManagerListener listener);

    void setMapListener(LayerController layerController);

    void setRouteOverlay(LineController controller);

    void setCameraAnimated(boolean isAnimated, CameraMode mode);

    void setCameraState(boolean anchorCenter, CameraMode free);

    void setNavigationController(NavController2 controller);

    void showOrder(OrderInfo orderDataSource, MapSession mapSession);

    interface NavigationManagerListener {
        void onStateChanged(boolean isOverview, boolean againLocation);

        void onReset();
    }
}
