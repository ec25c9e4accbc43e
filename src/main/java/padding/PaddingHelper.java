package padding;

import com.didi.common.map.model.EdgePadding;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;

import mapmodel.MarginInfo;

/**
 * The map padding a trip's margin gives, in the map's form; none without a margin or a map view.
 */
public final class PaddingHelper {
    private PaddingHelper() {
    }

    public static EdgePadding getEdgePadding(IQuaroVanContract$IViewInternal contract, MarginInfo margin) {
        if (contract == null || contract.getMapView() == null || margin == null) {
            return null;
        }
        return new EdgePadding(margin.left, margin.top, margin.right, margin.bottom);
    }
}
