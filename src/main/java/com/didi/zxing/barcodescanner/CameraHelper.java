package com.didi.zxing.barcodescanner;

import com.didi.dqr.Result;

/**
 * One decoded code: its text and the decoder's result.
 */
public class CameraHelper {

    private final Result rawResult;

    public CameraHelper(Result rawResult) {
        this.rawResult = rawResult;
    }

    public String getText() {
        return rawResult.getText();
    }

    public Result getRawResult() {
        return rawResult;
    }
}
