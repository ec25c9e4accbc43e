package com.didi.zxing.barcodescanner;

/**
 * One camera preview frame: its bytes (NV21, the luminance plane first) and its size in pixels.
 */
public class SourceData {

    private final byte[] data;
    private final int width;
    private final int height;

    public SourceData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
