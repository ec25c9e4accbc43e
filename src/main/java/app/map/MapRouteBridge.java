/*
 * Implements the map route service. The token it returns is the user-info facade's status, and
 * showing a point starts navigation from the current top activity, passing the app name and usage
 * type through.
 */
package app.map;

import com.didi.common.map.model.LatLng;
import com.didichuxing.driver.sdk.BaseRawActivity;

import registry.AutoRegistered;
import app.driver.proxy.UserInfoFacade;
import app.map.api.MapRouteService;
import app.map.nav.MapNavigator;

@AutoRegistered
public class MapRouteBridge implements MapRouteService {
    @Override
    public String getToken() {
        return UserInfoFacade.getInstance().getStatus();
    }

    @Override
    public void showPoint(LatLng latLng, String appName, String usageType) {
        MapNavigator.startNavWithSource(BaseRawActivity.getTopActivity(), latLng, appName, usageType);
    }
}
