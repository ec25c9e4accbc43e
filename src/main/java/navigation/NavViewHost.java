/*
 * Declares the view-side operations of the navigation page host. These cover reacting to
 * navigation and order state changes, setting the destination name, stopping navigation and
 * changing the destination with pass points. The host also gives out nullable speed-limit, skin
 * and navigation card views.
 */
package navigation;

import com.didi.common.map.model.LatLng;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.traffic.model2.PassPoint;

import nav.skin.NavSkinMainView;
import nav.skin.SpeedLimitView;
import nav.skin.NavSkinView;

/**
 * 导航控制导航页面View层
 */
public interface NavViewHost {

    void solteTixStateChange(boolean inNav, int orderState);

    void setDestName(@Nullable String destName);
    
    void stopNav();

    void modifyDest(@NotNull LatLng endPoint, @Nullable List<PassPoint> passPoints, long addressId);

    @Nullable SpeedLimitView getSpeedInfoView();

    @Nullable NavSkinView getSkinView();

    @Nullable NavSkinMainView getNavCardView();
}
