/*
 * Declares the three roles of the navigation MVP. IModel issues yaw reroute and traffic requests;
 * IPresenter is the public control surface returned by NaviFactory.createNaviPresenter; IView
 * draws routes, location, events and enlarged cards on the map. NaviFactory chooses the model and
 * the view by map vendor. GoogleNaviModel implements IModel, and GoogleNaviPresenter feeds
 * locations to IView and sets its visibility from zoom. The androidx @Keep annotation keeps the
 * interface from being removed or renamed by code shrinking.
 */
package com.fenrano.navigation.mvp;

import android.graphics.Bitmap;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.map.outer.model.BusinessMarker;
import com.fenrano.navigation.api.core.INaviPlanner;
import com.fenrano.navigation.api.core.INaviTrafficUpdater;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.core.INaviLifecyle;
import com.fenrano.navigation.engine.core.INaviEngine;
import com.fenrano.navigation.engine.core.INaviEventListener;
import com.fenrano.navigation.engine.core.camera.INaviCamera;
import com.fenrano.navigation.engine.event.IntersectionEvent;
import com.fenrano.navigation.engine.event.MatchLocationEvent;
import com.fenrano.navigation.engine.event.RegulationsReasonEvent;
import com.fenrano.navigation.engine.event.TrafficLightEvent;
import com.fenrano.navigation.jni.swig.MapRoutePoint;
import com.fenrano.navigation.route.IRouteProgress;
import overlay.FenceOverlay;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import map.listener.MarkerFilter;

@Keep
public interface INaviContract {
    /**
     * In GoogleNaviModel, each request cancels the previous one of its kind, and destroy cancels
     * whatever is still pending.
     */
    interface IModel {
        /**
         * 获取偏航路径
         */
        void getYawRoute(INaviLocation location, int pass, int active, int outlet, int toWayPoint, INaviPlanner.Callback callback);

        /**
         * 取消偏航请求
         */
        void cancelYawRouteReq();

        /**
         * 更新路况
         */
        void updateTraffic(INaviTrafficUpdater.Callback callback);

        /**
         * 销毁请求
         */
        void destroy();

        /**
         * 切换路线
         */
        void clickSelectRoute(BigInteger selected, BigInteger toRouteId, INaviTrafficUpdater.Callback callback);

        /**
         * 从半选中才能到全选
         */
        void moveSelectRoute(BigInteger half, BigInteger allChoose, IRouteEx route, INaviPlanner.Callback callback);
    }

    /**
     * Several presenter methods share their names and parameters with IView methods.
     */
    interface IPresenter {
        /**
         * Same signature as IView.onChanged; it takes whether the menu and the zoom controls are
         * shown.
         */
        void onChanged(boolean menuShow, boolean zoomShow);

        /**
         * Tells the presenter whether the permission setting page is showing; while it shows, the
         * prompt to turn on GPS is not spoken.
         */
        void setShowPermissionSetting(boolean show);

        /**
         * 设置 DayNight
         *
         * @param isDayMode true : 设置为白天模式
         */
        void setDayNight(boolean isDayMode);

        /**
         * 设置 NaviEventListener
         */
        void setNaviEventListener(INaviEventListener listener);

        /**
         * 强制到站
         */
        void forcePassNext();

        /**
         * 获取下一个Intersection点ID
         */
        int getNextIntersectionCode();

        /**
         * 开始导航
         */
        void startNavi(IRoute overlay);

        /**
         * 结束导航
         */
        void stopNavi();

        void playMannalVoice();

        /**
         * 切换路线
         */
        void changeRoute(IRoute overlay);

        /**
         * 显示放大卡片
         *
         * @param imageUrl 大图URL
         * @param aci  MCID
         * @return 显示结果
         */
        VecShowRes showVecEnlarge(String imageUrl, String aci, int x, int y, int width, int height, float ratio, int enlargeItemType);

        /**
         * 移除放大卡片
         */
        boolean hideVecEnlarge(String imageUrl, String aci);

        /**
         * 设置放大卡片的可见区域，即区域为x,y,width,height
         */
        void setVecEnlargeVisibleArea(int x, int y, int width, int height, float alphaValue);

        /***
         * vec缓存模式设置
         *
         * @param cacheCapacity         缓存容量
         * @param cacheQuotaPercentage  缓存比例
         */
        void setNaviEngineVecEnlargeInfo(int cacheCapacity, int cacheQuotaPercentage);

        /**
         * 获取大卡的bitmap
         *
         * @param key 图的key 对应imageurl
         * @return key的bitmap
         */
        Bitmap getEnlargeImage(String key);

        /**
         * 获取路线进度
         */
        IRouteProgress getRouteProgress();

        /**
         * 获取最近经过点的索引
         */
        int getRecentlyPassedIndex();

        /**
         * 是否车对路线进行了分离
         */
        boolean isVehicleRouteSeparated();

        /**
         * 是否正在显示车
         */
        boolean isVehicleDisplayed();

        /**
         * 是否正在显示路线
         */
        boolean isRouteDisplayed();

        /**
         * Margins are given as left, top, right, bottom, the same order as
         * IView.setNavigationLineMargin.
         */
        void setNavigationLineMargin(int navigationLineLeft, int navigationLineTop, int navigationLineRight, int navigationLineBottom);

        void updateAppAction(int action);

        /**
         * Pairs with removeBusinessMarker; IView declares the same two methods.
         */
        void addBusinessMarker(BusinessMarker marker);

        void removeBusinessMarker(BusinessMarker marker);

        /**
         * IView declares a matching changeNaviStatus.
         */
        void changeNaviStatus(int status);

        /**
         * Takes a single length value; IView declares the same method.
         */
        void changeRoadNamePosition(int len);

        /**
         * 设置是否处理任务事件
         */
        void setEnableHandleMissionEvent(boolean enable);

        /**
         * 设置自动送达
         */
        void setAutoForceArrived(boolean enable);

        /**
         * 设置回调类型
         */
        void setCallbackByType(INaviPlanner.Type defaultType, INaviPlanner.Callback callback);

        /**
         * 选择路线
         *
         * @param clickedRouteId
         * @param clickedMultiRoute     // 是否点击了带有气泡的
         */
        int selectRoute(BigInteger clickedRouteId, boolean clickedMultiRoute);

        /**
         * Takes route points and fence overlays, the same pair that zoomToLeftRoute receives.
         */
        void setOverlayForBestVision(List<LatLng> points, List<FenceOverlay> overlays);

        /**
         * 切换定位点图标
         */
        void setLocatorBitmap(Bitmap northYaw, Bitmap southYaw);

        void destroy();

        void setNaviLifeCyleCallback(INaviLifecyle callback);

        /**
         * The view-side zoomToLeftRoute takes the same points, overlays and distance, plus an
         * isTwoRouteMode flag.
         */
        void zoomToLeftRoute(List<LatLng> points, List<FenceOverlay> overlays,int totalDistance);

        /**
         * pauseNavi and resumeNavi have counterparts of the same name on IView.
         */
        void pauseNavi();

        void resumeNavi();

        void playOpenningVoice();

        /**
         * 获取经过点偏航状态
         */
        boolean isPassPointYawState();

        /**
         * Setter for the state read by isPassPointYawState; its argument is named isArrived.
         */
        void updatePassPointYawState(boolean isArrived);
    }

    /**
     * NaviFactory.createNaviView returns null for a null map or an unsupported vendor, so callers
     * check the view before use, as GoogleNaviPresenter does.
     */
    interface IView {
        /**
         * 更新红绿灯事件
         */
        void updateTrafficLightEvent(TrafficLightEvent event, INaviEngine engine);

        /**
         * 更新交通管制事件
         */
        void updateTrafficRegulationsEvent(RegulationsReasonEvent event);

        /**
         * Takes the visibility together with the congestion data, whereas refreshCongestion takes
         * only the data.
         */
        void updateCongestion(boolean visible, NaviEventData2 naviEventData);

        /**
         * NaviEventData2.equals compares id, priority, marker type and position, but not the text.
         */
        void refreshCongestion(NaviEventData2 naviEventData);

        void updateDayNight(boolean isDay);

        /**
         * Takes a visibility flag plus the camera list, while setCameraVisible toggles visibility
         * alone.
         */
        void updateCameras(boolean visible, List<INaviCamera> cameras);

        /**
         * Same pairing of visibility-plus-data and data-only as the congestion methods, but with
         * NaviEventData.
         */
        void updateHawkEyes(boolean visible, NaviEventData naviEventData);

        void refreshHawkEyes(NaviEventData naviEventData);

        void updateIntersection(IntersectionEvent event);

        void updateMissions(boolean visible, NaviEventData naviEventData);

        /**
         * Receives the response of an INaviTrafficUpdater request, such as the one
         * IModel.updateTraffic enqueues; the overload below takes a route with an index list and
         * points instead.
         */
        void updateTraffic(INaviTrafficUpdater.ITrafficResponse response);

        void updateTraffic(IRouteEx route, List<Integer> indexList, List<LatLng> points);

        /**
         * GoogleNaviPresenter calls this only when navigation is finished or there is no current
         * route; during active guidance, fixes go to the engine and route progress instead.
         */
        void updateLocation(INaviLocation naviLocation);

        void updateLocationStatus(boolean isLowQuality, int state);

        /**
         * Carries the current main route id and the recently passed index alongside the match
         * event.
         */
        void updateMatchLocation(BigInteger currentMainRouteId, MatchLocationEvent event, int recentlyPassedIndex);

        /**
         * Routes arrive as a list, while match points are keyed by route id.
         */
        void updateRoutes(BigInteger oldRouteId, List<IRouteEx> routes, Map<BigInteger, MapRoutePoint> points);

        /**
         * Light positions whose visibility is set by setLightsVisible.
         */
        void addLights(List<LatLng> points);

        /**
         * Requires a non-null IRouteEx, while IPresenter.startNavi takes a plain IRoute.
         */
        void startNavi(@NonNull IRouteEx overlay);

        void stopNavi();


        /**
         * 设置主路线的显示状态
         *
         * @param showCarStatus    true : 展示   false: 不展示
         */
        void setMainRouteVisible(boolean showCarStatus);

        /**
         * 设置摄像头的显示状态
         *
         * @param isVisible true : 可见  false : 隐藏
         */
        void setCameraVisible(boolean isVisible);

        /**
         * 设置任务的显示状态
         *
         * @param isVisible true : 可见  false : 隐藏
         */
        void setMissionVisible(boolean isVisible);

        /**
         * 设置鹰眼的显示状态
         *
         * @param isVisible true : 可见  false : 隐藏
         */
        void setHawkEyeVisible(boolean isVisible);

        /**
         * 设置拥堵的显示状态
         *
         * @param isVisible true : 可见  false : 隐藏
         */
        void setCongestionVisible(boolean isVisible);

        /**
         * 隐藏放大卡片
         */
        boolean hideVecEnlarge(String imageUrl);

        /**
         * @param x      在底图区域的x
         * @param y      在底图区域的y
         * @param width  放大卡片的宽度
         * @param height 放大卡片的高度
         */
        void setVecEnlargeVisibleArea(int x, int y, int width, int height, float alphaValue);

        /**
         * 显示放大卡片
         */
        boolean showVecEnlarge(String imageUrl, int x, int y, int iconClickWidth, int iconClickHeight, float clickRatio, byte[] key, int cardType);


        /**
         * 设置放大卡片数据
         */
        boolean setVecEnlargeData(String mcId, @NonNull byte[] data, long timeStamp, int bgResType1);

        /**
         * Counterparts of IPresenter.pauseNavi and IPresenter.resumeNavi.
         */
        void pauseNavi();

        void resumeNavi();

        /**
         * @param isShow true : 展示    false: 不展示
         */
        void setGuideVisible(boolean isShow);

        /**
         * @param isShow true : 展示    false: 不展示
         */
        void setCurRouteNameVisible(boolean isShow);

        /**
         * @param isShow true : 展示    false: 不展示, 控制路名展示
         */
        void setRouteNameVisible(boolean isShow);

        void setMainRouteBubbleVisible(boolean visible);

        void setIsFullNavMode(boolean isFullNavMode);

        /**
         * Same margin order as IPresenter.setNavigationLineMargin.
         */
        void setNavigationLineMargin(int navigationLineLeft, int navigationLineTop, int navigationLineRight, int navigationLineBottom);

        void changeNaviStatus(int status);

        /**
         * finishYawReq reports whether the reroute succeeded; beginYawReq takes no arguments.
         */
        void finishYawReq(boolean success);

        void beginYawReq();

        void addBusinessMarker(BusinessMarker marker);

        void removeBusinessMarker(BusinessMarker marker);

        void changeRoadNamePosition(int len);

        void setAssistCompassMode(boolean isRoadMap);

        void setLocatorBitmap(Bitmap northYaw, Bitmap southYaw);

        /**
         * Each bubble listener takes its event data and a MarkerFilter.
         */
        void setHawkEyeBubbleListener(NaviEventData hawkEyeInfo, MarkerFilter markerFilter);

        void setMissionBubbleListener(NaviEventData missionInfo, MarkerFilter markerFilter);

        void onChanged(boolean menuShow, boolean zoomShow);

        /**
         * Adds an isTwoRouteMode flag to the arguments of the presenter's zoomToLeftRoute.
         */
        void zoomToLeftRoute(List<LatLng> points, List<FenceOverlay> overlays, int distance, boolean isTwoRouteMode);

        void clearNaviOverlay();

        void followMyLocation(boolean isLock);

        Pair<Integer, Integer> getMultiRouteBubbleContent(long customId);

        /**
         * GoogleNaviPresenter passes true exactly when the handled zoom is 15 or more.
         */
        void setLightsVisible(boolean cur);

        /**
         * Queries with the same names exist on IPresenter.
         */
        boolean isRouteDisplayed();

        boolean isVehicleDisplayed();
    }
}
