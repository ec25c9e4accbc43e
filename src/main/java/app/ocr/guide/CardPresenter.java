/*
 * Guide page presenter for the card OCR flow that reads the controller's capturing flag and cached
 * album bitmap. requestFrame registers a CaptureCallback with the collector, which feeds the
 * detection result through the scan animation to the caller's FrameCallback. While an album pick
 * is in progress, resume is held back until a bitmap exists, and a bound view shows that bitmap as
 * a preview. Voice toggling updates the page state, the action button and the shared speaker's
 * mute flag.
 */
package app.ocr.guide;

import androidx.fragment.app.FragmentActivity;

import app.guide.DetectionController;
import app.guide.GuideViewContract;
import app.util2.TtsSpeaker;
import callback.FrameCallback;
import config.GuideParams;
import detect2.OneSdkManager;

import java.util.Locale;

class CardPresenter extends CardOcrPage {

    final GlobalOcrGuideController controller;

    CardPresenter(GlobalOcrGuideController controller, GlobalOcrGuideController owner, FragmentActivity activity, GuideParams params, DetectionController detectionController) {
        super(owner, activity, params, detectionController);
        this.controller = controller;
    }

    @Override
    protected boolean shouldUseCustomUi() {
        return controller.capturing;
    }

    @Override
    public void requestFrame(final FrameCallback callback) {
        getTracker().onCollectStart();
        OneSdkManager.getCollector().setFrameCallback(new CaptureCallback(this, callback));
    }

    @Override
    public void setActive(boolean isDetect) {
        if (guideView != null) {
            // The page is set active whatever the value of isDetect; only the guide image follows
            // that value.
            super.setActive(true);
            guideView.setGuideImageVisible(isDetect);
            getTracker().onDetectSwitch();
        }
    }

    @Override
    public void onResume() {
        // Capturing with no cached bitmap means an album pick has started but no image has arrived
        // yet, so the parent resume is skipped.
        if (controller.capturing && controller.getCachedBitmap() == null) {
            return;
        }
        super.onResume();
    }

    @Override
    public void bindView(GuideViewContract view) {
        super.bindView(view);
        if (controller.capturing) {
            showPreviewImage(controller.getCachedBitmap());
        }
    }

    @Override
    public void toggleVoice() {
        getTracker().onVoiceToggle();
        boolean speaking = !isVoiceOn();
        setVoiceOn(speaking);
        guideView.setActionSelected(speaking);
        // Without a locale the speaker is never obtained, so only the page state and the button
        // change.
        if (OneSdkManager.getSdkParam().locale == null)
            return;
        if (!speaking){
            TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).setMuted(true);
        }else{
            TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).setMuted(false);
        }
    }
}
