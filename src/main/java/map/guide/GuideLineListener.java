/*
 * Supplies a tip's title and shows a tip at a map position.
 */
package map.guide;

import com.didi.common.map.model.LatLng;

public interface GuideLineListener {
    void showTip(LatLng latLng, String address, String time);

    /**
     * tip内显示title
     */
    String getTitle();
}
