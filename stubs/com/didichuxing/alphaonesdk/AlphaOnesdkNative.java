/*
 * Stand-in for the alphaonesdk detection engine (a native library that no registry serves).
 * This host has no such library: loading models or the watermark fails, and the image calls,
 * which need the loaded library, throw UnsatisfiedLinkError as a missing native method would.
 */
package com.didichuxing.alphaonesdk;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public class AlphaOnesdkNative {

    private static UnsatisfiedLinkError noEngine() {
        return new UnsatisfiedLinkError("alphaonesdk native library is not on this host");
    }

    public boolean modelInit(String modelDir, int engineNum) {
        return false;
    }

    public void modelUnInit() {
    }

    public DetectResultBean imageDetect(byte[] data, int width, int height, int top, int bottom, int left,
            int right, int photoType, String[] algorithmType, int docType) {
        throw noEngine();
    }

    public void RGBAtoNV21AndRotateAndScale(byte[] rgba, int width, int height, byte[] nv21, int top, int bottom,
            int rotateCode) {
        throw noEngine();
    }

    public void mirrorNV21(byte[] src, int width, int height, byte[] dst) {
        throw noEngine();
    }

    public void resizeNV21(byte[] src, int width, int height, byte[] dst, int dstWidth, int dstHeight) {
        throw noEngine();
    }

    public void rgbaToNV21(byte[] src, int width, int height, byte[] dst) {
        throw noEngine();
    }

    public void rotateNV21(byte[] src, int width, int height, byte[] dst, int rotation) {
        throw noEngine();
    }

    public boolean initWaterMark(String markPath) {
        return false;
    }

    public int addWaterMark(byte[] src, int width, int height, byte[] dst, int id) {
        throw noEngine();
    }

    public void unInitWaterMark() {
    }
}
