/*
 * Stand-in for the alphaface liveness SDK's frame (a camera SDK that no registry serves): one
 * preview frame the engine kept, as NV21 bytes with its size.
 */
package com.didichuxing.sdk.alphaface.core.liveness.frame;

public class FrameData {
    public final byte[] data;
    public final int width;
    public final int height;

    public FrameData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
