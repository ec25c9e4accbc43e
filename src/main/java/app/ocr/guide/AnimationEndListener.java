/*
 * Runs when the scan animation ends: it shows the page actions again and passes the stored
 * detection result to the frame callback held by the CaptureCallback.
 */
package app.ocr.guide;

import android.animation.Animator;

import callback.DetectCallback;

class AnimationEndListener implements Animator.AnimatorListener {
    final CaptureCallback captureCallback;
    final DetectCallback.DetectResult result;

    AnimationEndListener(CaptureCallback captureCallback, DetectCallback.DetectResult result) {
        this.captureCallback = captureCallback;
        this.result = result;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both steps are skipped when the callback is null, so the actions hidden by
        // CaptureCallback stay hidden.
        if (captureCallback.callback != null) {
            captureCallback.presenter.getPageView().setActionVisible(true);
            captureCallback.callback.onFrame(result);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
