package car;

import com.didi.common.map.model.LatLng;

/**
 * A car position matched onto the route: the point, the route segment index and the offset on
 * that segment (-1 and 0 when the fix is not on a route), and whether it came from the matcher.
 */
public class MatchedNode {
    public final LatLng point;
    public final int segmentIndex;
    public final int shapeOffset;
    public final boolean matched;

    public MatchedNode(LatLng point, int segmentIndex, int shapeOffset, boolean matched) {
        this.point = point;
        this.segmentIndex = segmentIndex;
        this.shapeOffset = shapeOffset;
        this.matched = matched;
    }
}
