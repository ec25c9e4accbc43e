/*
 * Adds no behavior to RouteNavPresenter, only passing the view and style flags to its constructor.
 */
package app.dispatch;

import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;

import app.mapnav2.RouteNavPresenter;
import mapconfig.MapLayerFlags;

public class PassengerRouteBusiness extends RouteNavPresenter {

    public PassengerRouteBusiness(IQuaroVanContract$IViewInternal view, MapLayerFlags style) {
        super(view, style);
    }
}
