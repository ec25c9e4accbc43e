/*
 * Contract for a road overlay view: callers toggle it with reset, hide and show, style it with
 * color and width, and feed it a listener, text, progress, order info and geometry (route points,
 * start, end and pass points, marker); every object-typed setter accepts null.
 */
package app.sendoff.pass;

import app.traffic.model2.PassPoint;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface RoadOverlayView {
    void reset();

    void hide();

    void show();

    void setColor(int roadColor);

    void setWidth(int roadWidth);

    void setListener(@Nullable RoundRoadListener listener);

    void setText(@Nullable String text);

    void setProgress(int progress);

    void setIsPassNavi(boolean isPassNavi);

    void setOrderInfo(@Nullable OrderInfo orderInfo);

    void setRoutePoints(@Nullable List<PassPoint> points);

    void setStartPoint(@Nullable LatLng startPoint);

    void setMarker(@Nullable GeoLocation point);

    void setEndPoint(@Nullable LatLng endPoint);

    void setPassPoint(@Nullable LatLng passPoint);
}
