/* Stand-in for the map SDK's colour span of a line (the renderer is not rebuilt): a colour over a length in point-index units. */
package com.didi.common.map.model;

public class w_2 {
    public final int color;
    public final double length;

    public w_2(int color, double length) {
        this.color = color;
        this.length = length;
    }
}
