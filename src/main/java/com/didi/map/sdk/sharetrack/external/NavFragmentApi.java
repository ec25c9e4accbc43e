/*
 * Describes the calls a navigation fragment accepts from its host: views to place, a
 * DriverNavigator, traffic-bar and drawer changes, bottom offsets for the left and right sides,
 * route changes, updateEtaEda and finish. NavFactory.attachFragment and
 * NavigatorHelper.attachNavFragment both return one.
 */
package com.didi.map.sdk.sharetrack.external;

import android.view.View;

import androidx.annotation.Nullable;

public interface NavFragmentApi {


    void solteTixStateChange(final boolean success,
            final int type);

    void setTelephoneView(@Nullable final View telephoneView);

    void setBottomButton(@Nullable final View buttonView);

    void setSafeToolView(@Nullable View safeToolView);

    void setGoogleNavigator(@Nullable final DriverNavigator navigator);

    void onForceToggleTrafficBar(final boolean isShow);

    void onDrawerSlideForGoogleNav(float v);

    void setLeftBottomForGoogleNav(int bottom);

    void setRightBottomForGoogleNav(int bottom);

    void onModifyRoutes();

    void updateEtaEda(int eta, int eda);

    void finish();


}
