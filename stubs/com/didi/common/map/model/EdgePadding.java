/*
 * Stand-in for the map SDK's EdgePadding (the map renderer's API is not served): the margins, in
 * pixels, that the camera keeps clear around what it fits into view.
 */
package com.didi.common.map.model;

public class EdgePadding {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public EdgePadding() {
    }

    public EdgePadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "EdgePadding(" + left + "," + top + "," + right + "," + bottom + ")";
    }
}
