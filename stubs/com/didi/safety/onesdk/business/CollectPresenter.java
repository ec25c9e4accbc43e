/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): a collection
 * page's presenter as the SDK drives it (its view, round, camera, recording, dialogs and exits).
 * It is the session the guide controller holds (e_2), and the Detector that a detection step
 * calls by its own names, each joined here to the page's name for the same step.
 */
package com.didi.safety.onesdk.business;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.net.Uri;

import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.SdkError;
import com.didichuxing.dfbasesdk.utils.DiSafetyLoading;

import org.json.JSONObject;

import app.model4.FaceBox;
import callback.BoolCallback;
import callback.FrameCallback;
import callback.RecordCallback;

public interface CollectPresenter extends e_2 {

    CollectPresenter getPresenter();

    int getStep();

    String getPageName();

    boolean isVoiceOn();

    void toggleVoice();

    void toggleFlash();

    void setActive(boolean active);

    void onNext();

    void onRetake();

    void restart();

    void onCloseClick();

    void showHelp();

    void hideHelp();

    void showHint(String text, int immediately);

    void setSpinning(boolean spin);

    void setCardVisible(boolean visible);

    void setCardUrl(String url);

    void setIconUrl(String url);

    void setVideoUri(Uri uri);

    void playScanAnimation(Animator.AnimatorListener listener);

    void showResult();

    void showPreview();

    void hidePreview();

    void upload();

    Bitmap toBitmap(byte[] data, int width, int height, int quality);

    Bitmap cropToTarget(Bitmap bitmap);

    FaceBox getFaceBox();

    void setFaceBox(FaceBox faceBox, boolean updateFrame);

    void focus(BoolCallback callback);

    void refocus();

    void requestFrame(FrameCallback callback);

    void startRecord(RecordCallback callback);

    CollectDialog createDialog();

    DiSafetyLoading createLoading();

    void finishWithError(SdkError error, JSONObject message);

    void finish();

    // The detection step's names for the same steps.

    @Override
    default int getCurrentIndex() {
        return getStep();
    }

    /** A collection that reached its end collected its card. */
    @Override
    default CollectResult getCollectResult() {
        return new CollectResult(SdkError.SUCCESS.code, SdkError.SUCCESS.message, null);
    }

    @Override
    default void showTipText(String text, int code) {
        showHint(text, code);
    }

    @Override
    default Bitmap yuvToBitmap(byte[] data, int width, int height, int quality) {
        return toBitmap(data, width, height, quality);
    }

    @Override
    default Bitmap cropBitmap(Bitmap bitmap) {
        return cropToTarget(bitmap);
    }

    @Override
    default void playCaptureAnimation(Animator.AnimatorListener listener) {
        playScanAnimation(listener);
    }

    @Override
    default void showConfirmPage() {
        showResult();
    }

    @Override
    default void setFrameImage(String url) {
        setIconUrl(url);
    }

    @Override
    default void setOutlineImage(String url) {
        setCardUrl(url);
    }

    @Override
    default void setOutlineResource(Uri uri) {
        setVideoUri(uri);
    }

    @Override
    default void setOutlineVisible(boolean visible) {
        setCardVisible(visible);
    }

    @Override
    default void dismiss() {
        hidePreview();
    }

    @Override
    default DiSafetyLoading getLoading() {
        return createLoading();
    }

    @Override
    default com.didi.safety.onesdk.business.model.GuideResponseResult.Card getCurrentCard() {
        return getCard();
    }

    @Override
    default void setCaptureButtonVisible(boolean visible) {
        getPageView().setActionVisible(visible);
    }

    @Override
    default void takePicture(FrameCallback callback) {
        requestFrame(callback);
    }

    @Override
    default void startVideoRecord(RecordCallback callback) {
        startRecord(callback);
    }

    @Override
    default void queryAlgoState(BoolCallback callback) {
        focus(callback);
    }

    @Override
    default CollectDialog getDialog() {
        return createDialog();
    }

    /** The session ends with the page. */
    @Override
    default void J() {
        finish();
    }
}
