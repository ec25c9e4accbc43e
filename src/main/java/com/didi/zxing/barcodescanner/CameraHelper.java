package com.didi.zxing.barcodescanner;

/**
 * One decoded code: its text.
 */
public class CameraHelper {

    private final String text;

    public CameraHelper(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
