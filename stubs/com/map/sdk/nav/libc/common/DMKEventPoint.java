// Stand-in for the navigation engine's (libc) type of an event point along the route (a turn, a camera): its point index on the
// route (the engine is not rebuilt here).
package com.map.sdk.nav.libc.common;

public class DMKEventPoint {
    public int geoIndex = -1;
}
