/*
 * A FrameLayout that satisfies NavCard and EtaListener by forwarding each call, with itself as
 * argument, to NavViewHelper, NavSkinControllerHelper or CallbackHelper. Several methods have
 * empty bodies, and the visibility queries return fixed answers. What the card actually shows
 * therefore depends on those helpers, not on state kept here.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map3.CallbackHelper;
import app.map3.EtaListener;
import app.traffic.model2.NavEventInfo;
import com.didi.map.sdk.nav.car.CameraMode;
import nav.skin.ChangeListener;
import nav.skin.NavSkinControllerHelper;
import navigation.impl.NavInfoEvent;

public class SimpleLightNavView extends FrameLayout implements NavCard, EtaListener {

    public SimpleLightNavView(@NonNull Context context) {
        super(context);
    }

    public SimpleLightNavView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleLightNavView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Engine visibility changes are ignored by this card.
     */
    @Override
    public void onChanged(boolean b, boolean b1) {

    }

    @Override
    public void setTitleText(String text) {
        NavViewHelper.setOrderInfoText(this, text);
    }

    @Override
    public void animateCard(long duration, Animator.AnimatorListener listener) {
        NavViewHelper.animateNavCard(this, duration, listener);
    }

    /**
     * Collapsing delegates to NavViewHelper.showNavCard, while expandCard delegates to resetNav.
     */
    @Override
    public void collapseCard() {
        NavViewHelper.showNavCard(this);
    }

    /**
     * isExpanded, isVisibleCard and isShowing all return true regardless of setExpanded, hide or
     * show.
     */
    @Override
    public boolean isExpanded() {
        return true;
    }

    @Override
    public void setTrafficEnabled(boolean traffic) {
        // The skin switches map to camera helpers by position: traffic goes to setCameraFlag,
        // route to setCameraLock and mute to setTrafficCamera.
        NavSkinControllerHelper.setCameraFlag(this, traffic);

    }

    @Override
    public void setRouteEnabled(boolean isEnabled) {
        NavSkinControllerHelper.setCameraLock(this, isEnabled);
    }

    @Override
    public void setMuteEnabled(boolean isEnabled) {
        NavSkinControllerHelper.setTrafficCamera(this, isEnabled);
    }

    @Override
    public boolean isVisibleCard() {
        return true;
    }

    @Nullable
    @Override
    public View findChildView(View view) {
        return NavViewHelper.findNavView(this, view);
    }

    @Override
    public void onNaviStop() {
        NavSkinControllerHelper.resetCamera(this);
    }

    @Override
    public void setNavBtnClickListener(View.OnClickListener listener) {

    }

    @Override
    public void onNaviStart() {
        NavSkinControllerHelper.startCamera(this);
    }

    /**
     * Not part of NavCard; it reads the camera index through NavSkinControllerHelper.
     */
    public int getNavTravelStage() {
        return NavSkinControllerHelper.getCameraIndex(this);
    }

    @Override
    public void setDestination(String name) {

    }

    @Override
    public void setStage(int stage) {
        NavViewHelper.setNavStage(this, stage);
    }

    @Override
    public void setNavCardStyle(boolean isStyle) {

    }

    @Override
    public void setExpanded(boolean isExpanded) {
        // Forwards the flag; isExpanded does not read it back.
        NavViewHelper.setNavCardVisible(this, isExpanded);
    }

    @Override
    public void setCardListener(NavInfoEvent listener) {
        NavViewHelper.setZoomListener(this, listener);
    }

    @Override
    public boolean isShowing() {
        return true;
    }

    @Override
    public void setScale(float scale) {
        NavSkinControllerHelper.setCameraScale(this, scale);
    }

    @Override
    public void setEtaText(String text) {

    }

    @Override
    public void expandCard() {
        NavViewHelper.resetNav(this);
    }

    @Override
    public void updateEda(int eda, int maxEda) {
        CallbackHelper.applyEdaUpdate(this, eda, maxEda);
    }

    @Nullable
    @Override
    public ViewGroup getMsgView() {
        return NavViewHelper.getMessageView(this);
    }

    /**
     * Returns null rather than this view, so callers must handle a missing card.
     */
    @Override
    public View getNavCard() {
        return null;
    }

    @Override
    public void setProgressStage(int stage) {
        NavViewHelper.setTrafficStage(this, stage);
    }

    /**
     * hide and show, like setEtaText, setDestination, setNavCardStyle and setNavBtnClickListener,
     * have empty bodies here.
     */
    @Override
    public void hide() {
    }

    @Override
    public void setVolumeLevel(int level) {
        NavSkinControllerHelper.setCameraLevel(this, level);
    }

    @Override
    public void show() {

    }

    @Override
    public void updateEtaEda(int eta, int edt) {
        CallbackHelper.applyEtaUpdate(this, eta, edt);
    }

    @Override
    public void setRoute(NavEventInfo info) {
        CallbackHelper.applyRouteUpdate(this, info);
    }

    @Override
    public void updateIntersection(NavEventInfo info) {
        // Intersection updates go through the same route helper as setRoute.
        CallbackHelper.applyRouteUpdate(this, info);
    }

    @Override
    public void onDistanceChanged(int distance, int time) {
        // distance and time are passed in the slots where updateEda passes eda and maxEda.
        CallbackHelper.applyEdaUpdate(this, distance, time);
    }

    /**
     * This card has no drawer, so a slide changes nothing.
     */
    @Override
    public void onDrawerSlide(float ratio) {
    }

    @Override
    public void setCameraMode(CameraMode mode) {
        NavSkinControllerHelper.setCameraModeHelper(this, mode);
    }

    @Override
    public void setChangeListener(ChangeListener listener) {
        NavSkinControllerHelper.setChangeCallback(this, listener);
    }

    @Override
    public void setOrderInfo(String info) {
        NavViewHelper.setOrderInfo(this, info);
    }

    @Override
    public void setNavButton(View navButton) {
        NavViewHelper.setNavButtonView(this, navButton);
    }

    @Override
    public void hideNavCard() {
        NavViewHelper.hideNavCard(this);
    }
}
