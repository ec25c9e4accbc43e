/*
 * A plain data record of a map-matched position: coordinates, two indices, a MapMatchType, and a
 * start and end time.
 */
package nav.matcher;

import com.map.sdk.nav.libc.common.MapMatchType;

public class MapMatchInfo {
    public double latitude;
    public double longitude;
    public int matchIndex;
    public int pointIndex;
    public MapMatchType matchType;
    public long startTime;
    public long endTime;
}
