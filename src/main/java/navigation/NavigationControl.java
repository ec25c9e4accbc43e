/*
 * Declares calls that start and stop navigation and adjust it while it runs. These cover map
 * padding, camera mode changes, best-view framing, destination and pass-point changes, the
 * destination name and the driver-side navigator callback.
 */
package navigation;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.nav.car.CameraMode;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.map3.NavigatorCallback;
import app.traffic.model2.PassPoint;

/**
 * 主要执行导航的开启、关闭操作
 */
public interface NavigationControl {

    void setMapPadding(int left, int top, int right, int bottom);

    /**
     * begin to startGuide
     */
    void startNav();

    /**
     * stop startGuide
     */
    void stopNav();

    void onCameraModeChange(@NotNull CameraMode cameraMode);

    void doBestView();

    /**
     * 改变目的地
     *
     * @param endPoint
     * @param passPoints
     * @param addressId
     */
    void modifyDest(@Nullable LatLng endPoint, @Nullable List<PassPoint> passPoints, long addressId);

    void setDestName(@Nullable String destName);

    /**
     *  车主侧引导相关接口
     */
    void setNavigatorCallback(@NotNull NavigatorCallback navigationCallback);
}
