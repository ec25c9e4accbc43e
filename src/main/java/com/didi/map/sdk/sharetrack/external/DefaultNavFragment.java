/*
 * Implements NavFragmentApi without a screen of its own; NavigatorHelper.attachNavFragment hands
 * out a new one. Seven of its methods forward their arguments, with the fragment itself passed
 * first, to the matching static NavFragmentEvents dispatchers. The navigator setter, finish, the
 * telephone and safe-tool view setters and updateEtaEda have empty bodies, so those calls change
 * nothing.
 */
package com.didi.map.sdk.sharetrack.external;

import android.view.View;

/**
 * {@link NavFragmentApi}的默认实现.
 */
public class DefaultNavFragment implements NavFragmentApi {
    /**
     * The navigator is not stored, so no later call on this fragment can reach it.
     */
    @Override
    public void setGoogleNavigator(final DriverNavigator googleNavigator) {
        // do nothing
    }

    @Override
    public void solteTixStateChange(final boolean success, final int type) {
        NavFragmentEvents.dispatchSolteTixStateChange(this, success, type);
    }

    @Override
    public void finish() {

    }

    @Override
    public void onDrawerSlideForGoogleNav(float slideOffset) {
        NavFragmentEvents.dispatchDrawerSlideForGoogleNav(this, slideOffset);
    }

    @Override
    public void onForceToggleTrafficBar(boolean isShow) {
        NavFragmentEvents.dispatchForceToggleTrafficBar(this, isShow);
    }

    @Override
    public void setBottomButton(View buttonView) {
        NavFragmentEvents.dispatchBottomButton(this, buttonView);
    }

    @Override
    public void setLeftBottomForGoogleNav(int bottom) {
        NavFragmentEvents.dispatchLeftBottomForGoogleNav(this, bottom);
    }

    @Override
    public void setRightBottomForGoogleNav(int bottom) {
        NavFragmentEvents.dispatchRightBottomForGoogleNav(this, bottom);
    }

    @Override
    public void setTelephoneView(View telephoneView) {

    }

    @Override
    public void onModifyRoutes() {
        NavFragmentEvents.dispatchModifyRoutes(this);
    }

    @Override
    public void setSafeToolView(View safeToolView) {

    }

    @Override
    public void updateEtaEda(int eta, int eda) {

    }
}
