/*
 * Supplies do-nothing defaults for the navigation view contract, so a concrete view extends this
 * class and overrides only the callbacks it needs. The void callbacks ignore their arguments. Both
 * display queries answer true, the three vector-enlarge methods answer false, and the route bubble
 * lookup answers null.
 */
package app.navi.overlay;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.map.outer.model.BusinessMarker;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.engine.core.INaviEngine;
import com.fenrano.navigation.engine.event.RegulationsReasonEvent;
import com.fenrano.navigation.engine.event.TrafficLightEvent;
import com.fenrano.navigation.mvp.NaviEventData2;
import com.fenrano.navigation.mvp.INaviContract;
import com.fenrano.navigation.mvp.NaviEventData;

import java.util.List;

import map.listener.MarkerFilter;

import org.jetbrains.annotations.NotNull;

/**
 * Kept abstract, so only subclasses are created. Contract methods that are not overridden here,
 * such as the yaw and route callbacks that NaviMapView supplies, stay abstract.
 */
public abstract class EmptyNaviView implements INaviContract.IView {
    @Override
    public void addBusinessMarker(BusinessMarker businessMarker) {

    }

    @Override
    public void addLights(List<LatLng> lights) {

    }

    @Override
    public void changeRoadNamePosition(int high) {

    }

    @Override
    public void followMyLocation(boolean isLock) {

    }

    @Override
    public void setAssistCompassMode(boolean assistCompassMode) {

    }

    /**
     * Null means there is no bubble content for the given route id, so callers must check for it
     * before reading either integer of the pair.
     */
    @Override
    public Pair<Integer, Integer> getMultiRouteBubbleContent(long routeId) {

        return null;
    }

    /**
     * Answers true without drawing anything, so callers treat the route as shown unless a subclass
     * overrides this.
     */
    @Override
    public boolean isRouteDisplayed() {
        return true;
    }

    /**
     * The same default applies to the vehicle marker: it is reported as displayed whether or not a
     * subclass draws one.
     */
    @Override
    public boolean isVehicleDisplayed() {
        return true;
    }

    @Override
    public void pauseNavi() {

    }

    @Override
    public void refreshCongestion(NaviEventData2 congestionData) {

    }

    @Override
    public void refreshHawkEyes(NaviEventData hawkEyesData) {

    }

    @Override
    public void removeBusinessMarker(BusinessMarker businessMarker) {
    }

    @Override
    public void resumeNavi() {
    }

    @Override
    public void setCongestionVisible(boolean congestionVisible) {
    }

    @Override
    public void setGuideVisible(boolean guideVisible) {
    }

    @Override
    public void setHawkEyeBubbleListener(NaviEventData data, MarkerFilter hawkEyeBubbleListener) {

    }

    @Override
    public void setHawkEyeVisible(boolean hawkEyeVisible) {

    }

    @Override
    public void setIsFullNavMode(boolean isFullNavMode) {
    }

    @Override
    public void setLightsVisible(boolean lightsVisible) {
    }

    @Override
    public void setMainRouteBubbleVisible(boolean mainRouteBubbleVisible) {
    }

    @Override
    public void setMissionBubbleListener(NaviEventData naviEventData, MarkerFilter pickUpBubbleListener) {
    }

    @Override
    public void setMissionVisible(boolean missionVisible) {
    }

    @Override
    public void setRouteNameVisible(boolean routeNameVisible) {
    }

    /**
     * False tells the caller that the enlarged-view data was not taken. The byte buffer, its key
     * and the extracted size are not read here.
     */
    @Override
    public boolean setVecEnlargeData(String key, @NonNull @NotNull byte[] data, long extractedBytes, int type) {
        return false;
    }

    @Override
    public void setVecEnlargeVisibleArea(int x, int y, int width, int height, float angle) {
    }

    /**
     * False reports that no enlarged view was shown. No state changes, so a later hideVecEnlarge
     * call for the same key also has nothing to act on.
     */
    @Override
    public boolean showVecEnlarge(String key, int x, int y, int width, int height, float angle, byte[] data, int size) {

        return false;
    }

    /**
     * False because this base never shows anything, so there is nothing to hide for any key.
     */
    @Override
    public boolean hideVecEnlarge(String key) {
        return false;
    }

    @Override
    public void updateCongestion(boolean congestionVisible, NaviEventData2 congestionData) {

    }

    @Override
    public void updateHawkEyes(boolean hawkEyeVisible, NaviEventData hawkEyesData) {

    }

    @Override
    public void updateMissions(boolean missionVisible, NaviEventData missionEvent) {

    }

    @Override
    public void updateTraffic(IRouteEx currentRoute, List<Integer> passedRoutePartList, List<LatLng> roadDetailsList) {

    }

    /**
     * Ignores both the event and the engine passed with it. No call is made back into the engine
     * from this default.
     */
    @Override
    public void updateTrafficLightEvent(TrafficLightEvent event, INaviEngine naviEngine) {

    }

    @Override
    public void updateTrafficRegulationsEvent(RegulationsReasonEvent event) {

    }


}
