package mapapi;

import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.EdgePadding;

/**
 * A result that the map pages hand back to the map: its kind (1 padding only, 2 camera update,
 * 3 and 4 nothing), the camera update to apply, the padding to keep, and whether it changes the
 * camera at all.
 */
public interface Fence {

    int getType();

    CameraUpdate getCameraUpdate();

    EdgePadding getModel();

    boolean isUpdate();
}
