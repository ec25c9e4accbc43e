package fence;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.EdgePadding;

import mapapi.Fence;

/**
 * Hands the results that the home page's map parts give back (mapapi.Fence) to the map: a result's
 * padding becomes the map's padding, and its camera update moves the camera, animated when the
 * result asks for it. A result with neither leaves the map alone.
 */
public class FenceManager {

    private final CommonMap map;

    public FenceManager(CommonMap map) {
        this.map = map;
    }

    /** Whether the result changed the map. */
    public boolean contains(Fence fence) {
        if (fence == null || map == null) {
            return false;
        }
        boolean changed = false;
        EdgePadding padding = fence.getModel();
        if (padding != null) {
            map.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            changed = true;
        }
        CameraUpdate update = fence.getCameraUpdate();
        if (update != null) {
            if (fence.isUpdate()) {
                map.animateCamera(update);
            } else {
                map.moveCamera(update);
            }
            changed = true;
        }
        return changed;
    }
}
