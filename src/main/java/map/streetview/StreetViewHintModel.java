/*
 * Holds public street-view hint flags and a route position; toString labels roadPosition as
 * toRoadPosition and nearbyPickup as isNearbyPickup.
 */
package map.streetview;

public class StreetViewHintModel {

    /**
     * 是否需要展示街景
     */
    public boolean inNeedShowStreetView = false;

    /**
     * 是否为附近上车点
     */
    public boolean nearbyPickup = false;

    /**
     * 在路线中的位置
     */
    public int roadPosition;


    @Override
    public String toString() {
        return "StreetViewHintModel{" +
                "inNeedShowStreetView=" + inNeedShowStreetView +
                ", toRoadPosition=" + roadPosition +
                ", isNearbyPickup=" + nearbyPickup +
                '}';
    }
}
