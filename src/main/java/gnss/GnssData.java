/*
 * Plain holder for a satellite count and a signal level.
 */
package gnss;

public class GnssData {

    public int satelliteCount;

    public float signalLevel;

    // 负责输出
    @Override
    public String toString() {
        // Labels satelliteCount as fixedSatelliteNum, e.g. GNSSData{fixedSatelliteNum=8,
        // signalLevel=3.5}.
        return "GNSSData{" +
                "fixedSatelliteNum=" + satelliteCount +
                ", signalLevel=" + signalLevel +
                '}';
    }
}
