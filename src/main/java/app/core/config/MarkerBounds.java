/*
 * Computes a marker's on-screen rectangle from its projected position, anchor and pixel size. The
 * rectangle can be shrunk by padding and, when asked, widened to cover the marker group's second
 * marker. Returns null when the marker, the map, its projection or the marker position is missing.
 */
package app.core.config;

import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;

public class MarkerBounds {

    public static Rect computeBounds(CommonMap didiMap, Marker currentMark, EdgePadding padding,
                                     boolean needConsiderSecondPoint) {
        if (currentMark == null) {
            return null;
        }
        if (didiMap == null || didiMap.getProjection() == null) {
            return null;
        }

        LatLng center = currentMark.getPosition();
        if (center == null) {
            return null;
        }

        PointF position = didiMap.getProjection().toScreenLocation(center);

        float px = currentMark.getOptions().getAnchorU();
        float py = currentMark.getOptions().getAnchorV();

        int width = currentMark.getSize().width;
        int height = currentMark.getSize().height;

        Rect rect = new Rect();
        // The anchor splits the size around the projected point. With x 100, anchorU 0.5 and width
        // 40, left is 100 - 20 = 80 and right is 100 + 20 = 120; with anchorU 0 they are 100 and
        // 140. The results are truncated to int.
        rect.left = (int) (position.x - px * width);
        rect.right = (int) (position.x + (1 - px) * width);
        rect.top = (int) (position.y - py * height);
        rect.bottom = (int) (position.y + (1 - py) * height);
        // Padding moves each edge inward: left 80 with padding.left 10 becomes 90, and right 120
        // with padding.right 10 becomes 110.
        if(padding != null) {
            rect.left = rect.left + padding.left;
            rect.right = rect.right - padding.right;
            rect.top = rect.top + padding.top;
            rect.bottom = rect.bottom - padding.bottom;
        }
        if (needConsiderSecondPoint) {
            if (currentMark.hasSecondMarker()) {
                Marker second = currentMark.getMarkerGroup().getSecondMarker();
                PointF position2 = didiMap.getProjection().toScreenLocation(second.getPosition());

                float px2 = second.getOptions().getAnchorU();
                float py2 = second.getOptions().getAnchorV();

                int width2 = second.getSize().width;
                int height2 = second.getSize().height;

                Rect rect2 = new Rect();
                rect2.left = (int) (position2.x - px2 * width2);
                rect2.right = (int) (position2.x + (1 - px2) * width2);
                rect2.top = (int) (position2.y - py2 * height2);
                rect2.bottom = (int) (position2.y + (1 - py2) * height2);

                // The union keeps the outermost edge on each side, and the second rectangle is not
                // padded.
                rect.left = Math.min(rect.left, rect2.left);
                rect.right = Math.max(rect.right, rect2.right);
                rect.top = Math.min(rect.top, rect2.top);
                rect.bottom = Math.max(rect.bottom, rect2.bottom);
            }
        }

        return rect;
    }
}
