/*
 * Keeps the last DidiMapExt it has seen and passes location and traffic settings to it through
 * H(). Nothing happens until updateLocation has received a DidiMapExt once. After that, a later
 * map that is not a DidiMapExt leaves the cached one in use.
 */
package app.map.overlay;

import androidx.annotation.Nullable;

import com.didi.common.map.model.LatLng;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;

/**
 * 地图中心点控制器
 */
public final class MapCenterController {

    /**
     * 扩展地图对象
     */
    @Nullable
    private DidiMapExt mapExt;

    /**
     * 是否启用实时路况
     */
    private boolean trafficEnabled = false;

    /**
     * 更新中心点位置
     *
     * @param location 中心点位置
     */
    private void updateCenter(final LatLng location) {

        if (mapExt != null) {

            // 移动中心位置
            mapExt.H().l(new com.didi.map.outer.model.LatLng(location.latitude, location.longitude));

            // 实时路况
            if (trafficEnabled) {

                // 启用实时路况
                mapExt.H().p(true);
            }
        }
    }

    /**
     * 更新中心点位置
     *
     * @param location 中心点位置
     */
    public void updateLocation(final LatLng location, final DidiMap didiMap) {

        if (didiMap instanceof DidiMapExt) {

            this.mapExt = (DidiMapExt) didiMap;
        }

        if (this.mapExt == null) {
            return;
        }

        updateCenter(location);
    }

    /**
     * 启用实时路况
     */
    public void setTrafficEnabled(final boolean enable) {

        // An unchanged value returns early. With no map cached yet the flag is only stored, and
        // updateCenter re-applies it on the next location, but only when it is true.
        if (this.trafficEnabled == enable) {
            return;
        }

        this.trafficEnabled = enable;

        if (this.mapExt != null) {

            // 启用实时路况
            this.mapExt.H().p(enable);
        }
    }
}
