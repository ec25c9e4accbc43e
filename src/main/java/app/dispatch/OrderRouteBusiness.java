/*
 * Adds nothing to RouteNavPresenter; it only hands the view and layer flags to its constructor.
 */
package app.dispatch;

import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;

import app.mapnav2.RouteNavPresenter;
import mapconfig.MapLayerFlags;

public class OrderRouteBusiness extends RouteNavPresenter {

    public OrderRouteBusiness(IQuaroVanContract$IViewInternal view, MapLayerFlags config) {
        super(view, config);
    }

}
