/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the part of a
 * frame that detection looks at, in the frame's pixels.
 */
package com.didi.safety.onesdk;

public class DetectRegion {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public static DetectRegion of(int left, int top, int right, int bottom) {
        DetectRegion region = new DetectRegion();
        region.left = left;
        region.top = top;
        region.right = right;
        region.bottom = bottom;
        return region;
    }
}
