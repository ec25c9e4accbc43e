/*
 * Chooses the navigation MVP implementations by map vendor: a DIDI map gets a DidiNaviView on its
 * underlying DidiMap, and a Google map gets NaviMapView and GoogleNaviModel.
 */
package com.fenrano.navigation.mvp;

import androidx.annotation.Keep;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.map.outer.map.DidiMap;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.engine.core.INaviEngine;
import app.navi.overlay.NaviMapView;
import progress.NaviRouteProgress;

@Keep
public final class NaviFactory {

    /**
     * Returns null for a null map or any vendor other than DIDI and GOOGLE.
     */
    static INaviContract.IView createNaviView(INaviContext naviContext, CommonMap map) {
        if(map == null){
            return null;
        }
        if (map.getMapVendor() == MapVendor.DIDI) {
            return new DidiNaviView(naviContext, (DidiMap) map.getOriginalMap());
        }
        if (map.getMapVendor() == MapVendor.GOOGLE) {
            return new NaviMapView(naviContext, map);
        }
        return null;
    }

    /**
     * Only a Google map gets GoogleNaviModel, which does not take the engine; a null map and every
     * other vendor get NaviModel with the engine.
     */
    static INaviContract.IModel createNaviModel(INaviContext naviContext, NaviRouteProgress provider,
                                                CommonMap map, INaviEngine engine) {
        if (map == null) {
            return new NaviModel(naviContext, provider, engine);
        }
        if (map.getMapVendor() == MapVendor.GOOGLE) {
            return new GoogleNaviModel(naviContext, provider);
        }
        return new NaviModel(naviContext, provider, engine);
    }

    /**
     * Always returns a NaviPresenter, whatever the vendor; this is the factory's only public
     * method.
     */
    public static INaviContract.IPresenter createNaviPresenter(INaviContext naviContext, CommonMap map) {
        return new NaviPresenter(naviContext,map);
    }
}
