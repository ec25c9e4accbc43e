/*
 * Turns map margins into an EdgePadding for the camera, returning null when the margins, view,
 * skin, map view or map is missing. Behind an experiment toggle, a tall top margin is shrunk so
 * the view sits just below the skin card.
 */
package app.navview;

import androidx.annotation.Nullable;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapView;
import com.didi.common.map.model.EdgePadding;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.MapSkin;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import experiment.ExperimentManager;

import mapmodel.MarginInfo;

public class BestViewOptimizer {

    @Nullable
    public static EdgePadding computeBounds(IQuaroVanContract$IViewInternal internal, MarginInfo mapMargins) {
        if(mapMargins == null || internal == null){
            MapUtils.logDebug("BestViewOptimizer", "mapMargins is null");
            return null;
        }
        MapSkin mapSkin = internal.getMapSkin();
        if(mapSkin == null){
            MapUtils.logDebug("BestViewOptimizer", "mapSkin is null");
            return null;
        }
        MapView mapView = internal.getMapView();
        if(mapView == null){
            MapUtils.logDebug("BestViewOptimizer", "mapView is null");
            return null;
        }
        CommonMap map = mapView.getMap();
        if(map == null){
            MapUtils.logDebug("BestViewOptimizer", "map is null");
            return null;
        }

        boolean isEnableOptimize = ExperimentManager.getToggle("global_driver_map_optimize_bestview").isAllowed();
        //边距小于地图总高*0.4 时不做优化
        if (isEnableOptimize && mapMargins.top < (map.getMapHeight() * 0.4F)) {
            isEnableOptimize =false;
        }
        int skinAreaHeight = mapSkin.getCardHeight();
        // A card height of 0 or less also falls through to the unchanged margins.
        if (isEnableOptimize && skinAreaHeight > 0) {
            // Example: top 600, card height 250, bottom 300 gives moveHeight 350, newTop
            // 600-350-20 = 230 and newBottom 300-60 = 240; newTop always works out to card height
            // minus 20.
            int moveHeight = mapMargins.top - skinAreaHeight;
            //把间距减少一些，再调整地图中心
            int newLeft = mapMargins.left;
            int newRight = mapMargins.right;
            int newBottom = mapMargins.bottom - 40 - 20;
            int newTop = mapMargins.top - moveHeight - 20;
            EdgePadding edgePadding = new EdgePadding();
            edgePadding.left = newLeft;
            edgePadding.right = newRight;
            edgePadding.bottom = newBottom;
            edgePadding.top = newTop;
            return edgePadding;
        }
        // Otherwise the margins pass through unchanged, given in left, bottom, right, top order.
        return new EdgePadding(mapMargins.left, mapMargins.bottom, mapMargins.right, mapMargins.top);
    }

}
