/*
 * Receives detection outcomes for one frame request. An error is tracked and shown in a dialog. A
 * result is tracked, the page actions are hidden and a scan animation plays before
 * AnimationEndListener delivers the result.
 */
package app.ocr.guide;

import androidx.annotation.NonNull;

import callback.FrameCallback;
import callback.DetectCallback;

class CaptureCallback implements DetectCallback {
    final CardPresenter presenter;
    final FrameCallback callback;

    CaptureCallback(CardPresenter presenter, FrameCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onDetectError(Throwable e) {
        presenter.getTracker().onCollectError(String.valueOf(e));
        presenter.createDialog().showDetectError(new EmptyClickListener(this));
    }

    @Override
    public void onDetectResult(@NonNull DetectResult result) {
        presenter.getTracker().onCollectSuccess();
        presenter.getPageView().setActionVisible(false);
        presenter.getPageView().startScanAnimation(2000, new AnimationEndListener(this, result));
    }
}
