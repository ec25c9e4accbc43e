package app.guide;

import android.graphics.Bitmap;

import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.SdkError;
import com.didi.safety.onesdk.business.BusinessListener;
import com.didi.safety.onesdk.business.Detector;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.alphaonesdk.databean.DetectModel;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

import org.json.JSONObject;

import detect2.OneSdkManager;

/**
 * The detection step behind a collection page. The page (DetectPresenter) drives it by its round
 * calls (startRound, processFrame, stopRound, release...); a flow such as DetectFlow fills in the
 * hooks those calls run (onStart, onResume, onDetectResult, onStop...), and reaches the page through
 * detector, which the page sets to itself.
 */
public abstract class DetectionController {

    /** The preview size a step asks for when it needs the full camera frame. */
    protected int[] fullPreviewSize = new int[]{1920, 1080};

    protected Detector detector;

    public Detector getDetector() {
        return detector;
    }

    // The page's calls, each running the flow's hook.

    /** A new round: the flow's pending work from the last round is dropped, then its state reset. */
    public void startRound() {
        onStart();
        onResume();
    }

    public void stopRound() {
        onStop();
    }

    /** The page's capture button: the flow takes the card now. */
    public void capture() {
        onPause();
    }

    public void release() {
        onStop();
    }

    public void processFrame(DetectResultBean result, byte[] frame, int width, int height) {
        onDetectResult(result, frame, width, height);
    }

    public int getAlgoType() {
        return getStepCount();
    }

    /** 0 attaches no overlay; otherwise the card's position on the page. */
    public int getOverlayType() {
        return getCardPosition(detector.getCard());
    }

    public DetectModel[] getDetectModels() {
        return createModels();
    }

    public int[] getPreviewSize() {
        return getPreviewSizes();
    }

    public Bitmap getAvatarBitmap() {
        return getCameraFrame();
    }

    public Bitmap getPreviewBitmap() {
        return getOverlayBitmap();
    }

    /** The page's upload button: the step's result is handed on. */
    public void upload() {
        uploadResult(SdkError.SUCCESS, null);
    }

    /**
     * The step's result: reported at the step; a success is the card's collection, handed to the
     * collection's business listener.
     */
    protected void uploadResult(SdkError result, JSONObject data) {
        if (detector != null) {
            detector.getBuryPoint().e0(result.code, getStepCount());
        }
        BusinessListener listener = OneSdkManager.getBusinessListener();
        if (result.code == SdkError.SUCCESS.code && listener != null) {
            listener.onCollectFinish(new CollectResult(result.code, result.message, data));
        }
    }

    /** The algorithm's settings for the camera; none unless a step has its own. */
    public String getAlgoConfig() {
        return null;
    }

    public boolean useFrontCamera() {
        return false;
    }

    public boolean isUploadEnabled() {
        return false;
    }

    public int getCaptureMode() {
        return 0;
    }

    // The flow's hooks.

    public int getStepCount() {
        return 0;
    }

    public boolean isDetectionReady() {
        return false;
    }

    public int getCardPosition(GuideResponseResult.Card card) {
        return card.typesetting;
    }

    public int[] getPreviewSizes() {
        return new int[]{1280, 720};
    }

    public abstract void onDetectResult(DetectResultBean result, byte[] frame, int width, int height);

    protected DetectModel[] createModels() {
        return null;
    }

    protected Bitmap getCameraFrame() {
        return null;
    }

    protected Bitmap getOverlayBitmap() {
        return null;
    }

    protected void onBitmapReady(Bitmap bitmap) {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }
}
