/*
 * Draws an AOI overlay on a Google-vendor map for an order destination, and removes or rebuilds it
 * as the manager is suspended and resumed. show records its arguments in pendingInfo before any
 * check, so setSuspended(false) can replay the latest request through restorePending. poiId names
 * the overlay currently loaded, and clearOverlay resets it, which lets that replay pass the
 * duplicate check.
 */
package app.ordercache;

import android.content.Context;

import app.debug2.DebugLog;
import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.map.aoi.AoiComponent;
import com.didi.map.aoi.AoiNetInfo;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;

public class AoiComponentManager {
    private final Context context;
    private final CommonMap mapInstance;
    private AoiComponent aoiOverlay;
    private boolean suspended;
    private CacheDataForCreate pendingInfo;
    private String poiId;

    public AoiComponentManager(Context ctx, CommonMap map) {
        this.context = ctx;
        this.mapInstance = map;
    }

    private void restorePending() {
        CacheDataForCreate info = this.pendingInfo;
        if (info != null) {
            show(info.getOrderInfo(), this.pendingInfo.getDest(), this.pendingInfo.getPoiId());
        }
    }

    public void show(OrderInfo orderInfo, LatLng latLng, String poiId) {
        DebugLog.debug("AoiComponentManager", "poiId = " + (poiId == null ? "null" : poiId));
        String prevPoi = this.poiId;
        // Returns early only when this poiId is already loaded; poiId is set just after a
        // successful load, so a request that earlier failed a check is tried again.
        if (prevPoi != null && prevPoi.equals(poiId)) {
            return;
        }
        clearOverlay();
        // Stored before the checks below, so a request made while suspended, or one that builds no
        // info, still becomes the one replayed on resume.
        this.pendingInfo = new CacheDataForCreate(orderInfo, latLng, poiId);
        CommonMap map = this.mapInstance;
        if (map == null) return;
        Context ctx = this.context;
        if (ctx == null) return;
        if (map.getMapVendor() != MapVendor.GOOGLE) return;
        if (this.suspended) return;
        AoiNetInfo aoiInfo = AoiMapHelper.buildAoiInfo(ctx, orderInfo, latLng, poiId);
        if (aoiInfo == null) return;
        this.aoiOverlay = new AoiComponent(this.mapInstance, this.context);
        this.aoiOverlay.load(AoiMapHelper.createAoiStyle(orderInfo.getOrderType()), aoiInfo);
        this.poiId = poiId;
    }

    public void clearOverlay() {
        AoiComponent overlay = this.aoiOverlay;
        if (overlay != null) {
            overlay.release();
            this.aoiOverlay = null;
        }
        this.poiId = null;
    }

    public void setSuspended(boolean suspended) {
        if (this.suspended == suspended) return;
        this.suspended = suspended;
        if (suspended) {
            clearOverlay();
        } else {
            restorePending();
        }
    }
}
