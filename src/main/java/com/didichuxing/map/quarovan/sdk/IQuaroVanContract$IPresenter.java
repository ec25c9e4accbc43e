package com.didichuxing.map.quarovan.sdk;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.didichuxing.nightmode.sdk.NightModeState;

import route.EndPoint;
import mapmodel.MarginInfo;
import route.RoutePoint;

/**
 * Presenter side of the map router; as a lifecycle observer it hides the map on pause, shows it on
 * resume and may tear down on destroy.
 */
public interface IQuaroVanContract$IPresenter extends DefaultLifecycleObserver {

    /**
     * 初始化MapRouter
     *
     * @param l
     */
    void startRoute(NavListenerBase listener);

    /**
     * Forwarded to the business dispatcher only while it exists; ignored after destroy.
     */
    void onRouteChanged(RoutePoint start, EndPoint end, RoutePoint waypoints);

    void onNewMargin(MarginInfo marginInfo);

    /**
     * 控制地图ZoomLevel
     *
     * @param zoom
     */
    void onZoomChanged(float zoom);

    /**
     * 暂停服务
     */
    void pauseBusiness();

    /**
     * 控制地图View的显示
     *
     * @param enable
     */
    void setMapEnabled(boolean enable);

    /**
     * 设置地图View的显示区域
     *
     * @param topMargin
     */
    void setMapTopMargin(int topMargin);

    /**
     * 设置地图View的显示区域
     *
     * @param rightMargin
     */
    void setMapRightMargin(int rightMargin);

    /**
     * 设置地图展示方式
     *
     * @param bs
     */
    void setRouteConfig(SolteTixStatus bs);

    /**
     * 设置路况开启情况
     *
     * @param isShow
     */
    void setNightMode(boolean isShow);

    void setLeftBottom(int v);

    void setNavSafeTool(View view);

    void setNavTelephonyBtn(View view);

    void setRightBottom(int v);

    boolean isNightModeEnabled();

    /**
     * Ignored entirely while the soltetix change experiment toggle is allowed.
     */
    public void notifySolteTixState(boolean isSolteTix, int switchFlag);

    /**
     * A null scene type is treated as UNKNOWN.
     */
    public void setIncomingScene(Callback2 callback, IncomingSceneType incomingSceneType);

    /**
     * create night mode related view
     *
     * @param view
     * @param state
     */
    public View applyNightModeView(@NonNull View view, NightModeState state);

    /**
     * reset router
     */
    public void resetRouter();

    /**
     * create night mode related overlay
     *
     * @param view
     * @param state
     * @return
     */
    public View applyNightModeOverlay(@NonNull View view, NightModeState state);

    /**
     * query parking area data
     *
     * @param type
     * @return
     */
    public ParkingData getParkingData(int type);
}
