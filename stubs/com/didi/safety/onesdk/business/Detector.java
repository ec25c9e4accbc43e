/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the collection
 * page as a detection step sees it, the card it collects and the page's frame, outline and capture
 * button. The page presenter implements it; only the members whose callers compile so far stand
 * here.
 */
package com.didi.safety.onesdk.business;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

public interface Detector {

    GuideResponseResult.Card getCard();

    /** The page's view. */
    app.guide.GuideViewContract getPageView();

    int getCurrentIndex();

    CollectResult getCollectResult();

    BuryPoint getBuryPoint();

    default BuryPoint getTracker() {
        return getBuryPoint();
    }

    void showTipText(String text, int code);

    /** Whether the box, in a frame of the given size, lies inside the page's target. */
    boolean isInTarget(int imageWidth, int imageHeight, float left, float top, float right, float bottom);

    /** How much of the page's target the box, in a frame of the given size, covers. */
    float getOverlapRatio(int imageWidth, int imageHeight, float left, float top, float right, float bottom);

    Bitmap yuvToBitmap(byte[] data, int width, int height, int quality);

    Bitmap cropBitmap(Bitmap bitmap);

    void playCaptureAnimation(Animator.AnimatorListener listener);

    void showConfirmPage();

    void setFrameImage(String url);

    void setOutlineImage(String url);

    void setOutlineResource(Uri uri);

    void setOutlineVisible(boolean visible);

    void showFragment(Fragment fragment);

    void dismiss();

    CollectDialog getDialog();

    com.didichuxing.dfbasesdk.utils.DiSafetyLoading getLoading();

    GuideResponseResult.Card getCurrentCard();

    app.model4.FaceBox getFaceBox();

    /** Shows or hides the page's capture controls. */
    void setCaptureButtonVisible(boolean visible);

    /** Asks the camera for a frame; the callback's onFrame takes it. */
    void takePicture(callback.FrameCallback callback);

    void startVideoRecord(callback.RecordCallback callback);

    /** Asks after the algorithm's state, once the camera has focused. */
    void queryAlgoState(callback.BoolCallback callback);
}
