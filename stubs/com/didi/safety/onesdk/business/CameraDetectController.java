/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the camera
 * collector of a collection, the concrete DetectController (a device). Made once the guide config
 * has come, it is the SDK's collector (OneSdkManager.getCollector) until released. Starting a step
 * opens that step's collection page, once the camera permission is held; the page runs the camera
 * through DetectController's own collector, which here opens no camera. An error ends the
 * collection through the guide controller; finishing releases the collector.
 */
package com.didi.safety.onesdk.business;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.SdkError;

import app.util2.LogUtils;
import detect2.DetectController;

public class CameraDetectController extends DetectController {

    private final Context context;
    private final c_2<?, ?> controller;

    public CameraDetectController(Context context, c_2<?, ?> controller) {
        super(context, new Options2());
        this.context = context;
        this.controller = controller;
    }

    @Override
    public void startDetectionInternal(int type) {
        CollectActivity.open(context, type);
    }

    @Override
    public void onError(SdkError code) {
        controller.finishWithError(code, null);
    }

    @Override
    protected void reportStatus(int type, int code, String msg) {
        LogUtils.log("OneSDK", "step " + type + " status " + code + (msg != null ? " " + msg : ""));
    }

    @Override
    public void prepare(int type) {
        // The camera opens with the step's page (startDetection); nothing is held before it.
    }

    @Override
    public void launchActivity(int type, FragmentActivity activity, boolean builtinCameraPreview) {
        CollectActivity.open(activity, type);
    }

    @Override
    public void onFinish() {
        release();
    }
}
