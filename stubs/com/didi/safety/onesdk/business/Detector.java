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

    int getCurrentIndex();

    CollectResult getCollectResult();

    BuryPoint getBuryPoint();

    void showTipText(String text, int code);

    Bitmap yuvToBitmap(byte[] data, int width, int height, int quality);

    Bitmap cropBitmap(Bitmap bitmap);

    void playCaptureAnimation(Animator.AnimatorListener listener);

    void showConfirmPage();

    void setFrameImage(String url);

    void setOutlineImage(String url);

    void setOutlineResource(Uri uri);

    void setOutlineVisible(boolean visible);

    void setCaptureButtonVisible(boolean visible);

    void showFragment(Fragment fragment);

    void dismiss();

    CollectDialog getDialog();
}
