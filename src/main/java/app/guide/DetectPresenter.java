/*
 * Runs a camera capture page. bindView builds the SDK configuration from the card parameters and
 * starts detection. The detection listener checks collector state for each preview frame before
 * passing it to the frame processor. tryStartRound begins a detection round whenever nothing
 * covers the page: dialogs, loading views and an embedded fragment each stop detection when they
 * appear and retry a round when they go away, tracked by counters and a fragment reference that
 * tryStartRound checks. Geometry helpers map between image, preview and target-frame pixels for
 * cropping and overlap tests, and every analytics call is built from a fresh snapshot of
 * parameters and round state.
 */
package app.guide;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.didi.safety.onesdk.DetectRegion;
import com.didi.safety.onesdk.SdkConfig;
import com.didi.safety.onesdk.SdkError;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.CollectDialog;
import com.didi.safety.onesdk.business.CollectPresenter;
import com.didi.safety.onesdk.business.PageNavigator;
import com.didi.safety.onesdk.business.SdkRuntime;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.alphaonesdk.databean.DetectModel;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.dfbasesdk.utils.DiSafetyLoading;

import app.model4.FaceBox;
import app.model4.StateHolder;
import app.thread.ThreadManager;
import app.util2.DrawableUtils;
import app.util2.FragmentHelper;
import app.util2.ImageUtils;
import app.util2.OverlayHelper;
import detect2.OneSdkManager;
import utils.Reporter;
import config.GuideParams;
import callback.BoolCallback;
import callback.FrameCallback;
import callback.RecordCallback;
import callback.CollectOptions;
import callback.DetectCallback;
import callback.DetectStartCallback;
import callback.DetectStateListener;
import callback.RecordListener;

import java.nio.ByteBuffer;
import java.util.UUID;

import org.json.JSONObject;

public class DetectPresenter extends GuidePageBase
        implements CollectPresenter, OverlayHelper.OverlayCallback {

    /**
     * Page names for analytics: getPageName returns the upload tag while the result view is shown
     * and the collect tag otherwise.
     */
    protected final String collectPageTag = "collpg";
    protected final String uploadPageTag = "uploadpg";

    /**
     * Flipped by toggleFlash through setRecording; when true, the collector's onStop has been
     * called and the primary button is selected.
     */
    private boolean recording = false;
    /**
     * Set through setActive; while false, tryStartRound still shows the card and focuses, but
     * starts no round.
     */
    private boolean active = true;
    /**
     * Started rounds minus one. It stays -1 until the first round, and analytics floors it at 0,
     * so the first round is reported as index 0.
     */
    public int attemptCount = -1;
    /**
     * Last reason a frame was skipped: -1 at round start, 4, 3, 2 or 1 for the failed check in
     * onFrameDetected, and 0 once a frame reached the processor or stopDetect reported the reason.
     */
    public int detectState = -1;
    /**
     * Sequence number for detect-ready and detect-error events, post-incremented each time one is
     * reported.
     */
    public int eventIndex = 0;
    protected GuideParams params;
    protected FragmentActivity activity;
    public SdkConfig sdkDetector;
    protected DetectionController frameProcessor;
    protected PageNavigator navigator;
    /**
     * Number of dialogs from createDialog that are showing; any positive count blocks
     * tryStartRound.
     */
    private int popupCount;
    /**
     * Preview width and height from the frame processor, set in bindView before detection starts.
     * Frame handling reads index 0 as width and index 1 as height.
     */
    private int[] previewSize;
    /**
     * Hides the guide image. focusAndDetect reposts it 2000 ms after each call, so the image stays
     * up for two seconds after the latest focus.
     */
    private final Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            guideView.setGuideImageVisible(false);
        }
    };
    /**
     * Last text passed to showHint, used to report each voice hint once.
     */
    private String lastHint = null;
    /**
     * Latest box given to setFaceBox, returned as-is by getFaceBox; null until the first set.
     */
    private FaceBox lastFaceBox;
    /**
     * Scratch arrays that the geometry methods fill with the preview and target on-screen
     * locations; each call overwrites them before reading.
     */
    private int[] startPos = new int[2];
    private int[] endPos = new int[2];
    /**
     * Number of loading views from createLoading that are showing; any positive count blocks
     * tryStartRound.
     */
    private int loadingCount = 0;
    /**
     * Regenerated at every round start and copied into every analytics snapshot; null before the
     * first round.
     */
    public String sessionId = null;
    /**
     * Fragment placed by showFragment; while it is added, no round starts.
     */
    private Fragment embeddedFragment = null;
    protected GuideViewContract guideView;
    public DetectPresenter(FragmentActivity activity, GuideParams params,
                           DetectionController frameProcessor, PageNavigator navigator) {
        this.activity = activity;
        this.frameProcessor = frameProcessor;
        this.navigator = navigator;
        this.params = params;
        // Gives the processor a back reference so it can call this instance's CollectPresenter
        // methods.
        frameProcessor.detector = this;
    }

    /**
     * True only when a collector exists and is capturing. A missing collector also ends the page
     * through showSdkError, so a false result may follow a finish request.
     */
    private boolean isSdkReady() {
        if (OneSdkManager.getCollector() == null) {
            showSdkError(SdkError.SDK_NOT_READY);
            return false;
        }
        return OneSdkManager.getCollector().isCapturing();
    }

    /**
     * roundIndex is floored at 0, so the pre-round value -1 is reported as 0. pageName depends on
     * whether the result view is shown at the moment of the call.
     */
    private BuryPoint.Info buildBuryPointInfo() {
        BuryPoint.Info info = new BuryPoint.Info();
        info.token = params.token;
        info.bizCode = params.bizCode;
        info.cardType = params.cardType;
        info.requestId = params.requestId;
        info.cardName = params.card.cardName;
        info.algoSwitch = (params.card.algoModelSwitch ? 1 : 0);
        info.alivePlan = params.card.alivePlan;
        info.roundIndex = Math.max(attemptCount, 0);
        info.pageName = getPageName();
        info.sessionId = sessionId;
        info.featureNumbers = params.card.featureNumbers;
        info.oneStopModel = params.card.oneStopModel;
        return info;
    }

    /**
     * Packs the two halves of a random UUID into 16 bytes, Base64-encodes them with the given
     * flags and replaces underscores with hyphens; a new id is made for every round.
     */
    private String generateSessionId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        String base64 = Base64.encodeToString(buffer.array(), 11);
        return base64.replace('_', '-');
    }

    /**
     * Reached when no SDK configuration exists, as after the custom-UI path of bindView. It calls
     * finish on the activity, then starts the collector with the step from the parameters.
     */
    private void initSdk() {
        finish();
        if (OneSdkManager.getCollector() == null) {
            showSdkError(SdkError.SDK_NOT_READY);
            return;
        }
        OneSdkManager.getCollector().start(getStep());
    }

    /**
     * Pausing only shows the panel and leaves stopping detection to the caller, as showHelp does;
     * unpausing also tries to start a round.
     */
    private void setPreviewPaused(boolean paused) {
        guideView.setPanelVisible(paused);
        if (!paused) tryStartRound();
    }

    /**
     * Registers one state listener and one error sink with the collector for this page's surface.
     * Errors from the error sink are only logged to analytics, while a detection error ends the
     * page.
     */
    private void startSdkDetection(Context context) {
        if (OneSdkManager.getCollector() == null) {
            showSdkError(SdkError.SDK_NOT_READY);
            return;
        }
        OneSdkManager.getCollector().startDetection(sdkDetector, guideView.getGLSurfaceView(), new DetectStateListener() {

            // Per-listener memory of the last status, so a repeated identical status sends no new
            // hint-change event.
            private String lastText = null;

            @Override
            public void onError(Throwable t) {
                getBuryPoint().onDetectError(eventIndex++, String.valueOf(t));
                showSdkError(SdkError.DETECT_FAILED);
            }

            @Override
            public void onStatus(String text) {
                if (TextUtils.equals(lastText, text)) return;
                lastText = text;
                getBuryPoint().onHintChanged(text);
            }

            @Override
            public void onReady() {
                getBuryPoint().onDetectReady(eventIndex++);
                // An overlay is attached only for a nonzero overlay type. The card offsets are
                // first clamped into [-1, 1], so 1.5 becomes 1 and -3 becomes -1.
                if (frameProcessor.getOverlayType() != 0) {
                    float offsetX = params.card.offsetX;
                    if (offsetX > 1f) {
                        offsetX = 1f;
                    } else if (offsetX < -1f) {
                        offsetX = -1f;
                    }
                    float offsetY = params.card.offsetY;
                    if (offsetY > 1f) {
                        offsetY = 1f;
                    } else if (offsetY < -1f) {
                        offsetY = -1f;
                    }
                    OverlayHelper.attach(
                            guideView.getGLSurfaceView(),
                            guideView.getTargetView(),
                            offsetX, offsetY,
                            sdkDetector.getFrameWidth(),
                            sdkDetector.getFrameHeight(),
                            frameProcessor.getOverlayType(),
                            DetectPresenter.this
                    );
                }
                // Once the detector is ready a round may start, unless another guard in
                // tryStartRound blocks it.
                tryStartRound();
            }

            @Override
            public void onFrameDetected(byte[] data, DetectResultBean detectBean) {
                // Checks run in order and the first failure sets the state: 4 not capturing, 3 not
                // detecting, 2 progress not 2 or 3, and 1 progress 3. A frame is processed only
                // while capturing, detecting and at progress 2. Once the state is 0, later
                // failures do not overwrite it, so the blocking reason is tracked only until the
                // first processed frame of a round.
                if (!isSdkReady()) {
                    if (detectState != 0) {
                        detectState = 4;
                    }
                } else if (!isRemoteModelReady()) {
                    if (detectState != 0) {
                        detectState = 3;
                    }
                } else if (!isCameraUsable()) {
                    if (detectState != 0) {
                        detectState = 2;
                    }
                } else if (isFaceCameraMode()) {
                    if (detectState != 0) {
                        detectState = 1;
                    }
                } else {
                    if (detectState != 0) {
                        // Reported once per change to 0, because later frames find the state
                        // already 0.
                        detectState = 0;
                        getBuryPoint().onDetectState(0);
                    }
                    // Vertical cards swap the preview dimensions, so a 1280x720 preview is
                    // processed as 720x1280.
                    if (isVerticalCard()) {
                        frameProcessor.processFrame(detectBean, data, previewSize[1], previewSize[0]);
                    } else {
                        frameProcessor.processFrame(detectBean, data, previewSize[0], previewSize[1]);
                    }
                }
            }

        }, new CollectOptions() {
            // These collector errors are only sent to analytics; none of them stops detection or
            // ends the page.
            @Override
            public void onCollectError(String type, String error) {
                getBuryPoint().onCollectError(type, error);
            }

            @Override
            public void onCameraOpenError(String type, String cameraType, String error) {
                getBuryPoint().onCameraOpenError(type, cameraType, error);
            }

            @Override
            public void onPreviewError(String type, String error) {
                getBuryPoint().onPreviewError(type, error);
            }

            @Override
            public void onRecordWarn(String type, String error) {
                getBuryPoint().onRecordWarn(type, error);
            }

            @Override
            public void onEncodeError(String type, String error) {
                getBuryPoint().onEncodeError(type, error);
            }
        }, context);
    }

    /**
     * Each guard blocks a round while something covers or ends the page: an open loading view, an
     * open dialog, an added embedded fragment, a finishing or destroyed activity, or a guide
     * view that is not idle.
     */
    private void tryStartRound() {
        if (loadingCount > 0) return;
        if (popupCount > 0) return;
        Fragment fragment = embeddedFragment;
        if (fragment != null && fragment.isAdded()) return;
        if (activity.isFinishing()) return;
        if (activity.isDestroyed()) return;
        if (!guideView.isGuideIdle()) return;
        // Without an SDK configuration the collector is started through initSdk instead of a
        // round.
        if (sdkDetector == null) {
            initSdk();
            return;
        }
        // Reverses the GONE set by showResult before the camera is checked.
        guideView.getGLSurfaceView().setVisibility(View.VISIBLE);
        // If progress is not 2 or 3, the surface is shown but nothing else happens.
        if (!isCameraUsable()) return;
        guideView.setCardVisible(true);
        // Focus runs even when the presenter is inactive, so the guide image appears for two
        // seconds either way.
        focusAndDetect(true, 0, null);
        if (!active) return;
        // In algo mode, a collector that is already detecting means a round is running, so no new
        // round starts. Otherwise the round counters change only once the collector confirms
        // recording has started.
        if (getCard().algoModelSwitch) {
            if (isRemoteModelReady()) return;
            if (OneSdkManager.getCollector() == null) {
                showSdkError(SdkError.SDK_NOT_READY);
                return;
            }
            OneSdkManager.getCollector().startRecording(new DetectStartCallback() {
                @Override
                public void onStarted() {
                    // Same round setup as the non-algo branch, plus the algo-start and model-start
                    // events around onRoundStart.
                    attemptCount++;
                    detectState = -1;
                    sessionId = generateSessionId();
                    getBuryPoint().onAlgoStart();
                    onRoundStart();
                    getBuryPoint().onModelStarted();
                    frameProcessor.startRound();
                }
            });
        } else {
            attemptCount++;
            detectState = -1;
            sessionId = generateSessionId();
            onRoundStart();
            frameProcessor.startRound();
        }
    }

    /**
     * The end time is taken when the result arrives, so the event spans from the focus request to
     * the callback. The caller's callback, if given, receives only the success flag.
     */
    private void notifyFocusResult(BoolCallback callback, boolean success, boolean code, int n, long startTime) {
        long endTime = System.currentTimeMillis();
        getBuryPoint().onFocusResult(success, code, n, startTime, endTime);
        if (callback != null) {
            callback.onResult(success);
        }
    }

    /**
     * Returns null for a null or empty array. Null entries stay null at the same index, so the
     * result lines up with the input.
     */
    private String[] getModelTypes(DetectModel[] models) {
        if (models == null || models.length <= 0) {
            return null;
        }
        String[] types = new String[models.length];
        for (int i = 0; i < models.length; i++) {
            types[i] = models[i] != null ? models[i].type() : null;
        }
        return types;
    }

    private boolean isRemoteModelReady() {
        if (OneSdkManager.getCollector() == null) {
            showSdkError(SdkError.SDK_NOT_READY);
            return false;
        }
        return OneSdkManager.getCollector().isDetecting();
    }

    /**
     * Only collector progress 2 or 3 counts as usable.
     */
    private boolean isCameraUsable() {
        if (OneSdkManager.getCollector() == null) {
            showSdkError(SdkError.SDK_NOT_READY);
            return false;
        }
        int progress = OneSdkManager.getCollector().getProgress();
        return progress == 2 || progress == 3;
    }

    private boolean isFaceCameraMode() {
        if (OneSdkManager.getCollector() == null) {
            showSdkError(SdkError.SDK_NOT_READY);
            return false;
        }
        return OneSdkManager.getCollector().getProgress() == 3;
    }

    /**
     * Gives the bitmap to the processor first, then shows it as both the avatar and the preview.
     */
    public void showPreviewImage(Bitmap bitmap) {
        frameProcessor.onBitmapReady(bitmap);
        guideView.setAvatarBitmap(bitmap);
        guideView.setPreviewBitmap(bitmap);
    }

    /**
     * Converts the target's offset inside the preview, and its size, from view pixels to bitmap
     * pixels by the bitmap-to-preview ratio, rounding to nearest. Example: a 1000x500 bitmap, a
     * 500x250 preview at (0,100) and a 400x200 target at (50,125) give startX 1000*50/500+0.5 →
     * 100, startY 500*25/250+0.5 → 50, width 800 and height 400.
     */
    @Override
    public Bitmap cropToTarget(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        guideView.getPreviewLocation(startPos);
        guideView.getTargetLocation(endPos);

        int previewWidth = guideView.getPreviewWidth();
        int previewHeight = guideView.getPreviewHeight();

        int targetWidth = guideView.getTargetWidth();
        int targetHeight = guideView.getTargetHeight();

        // A zero preview width gives a start of 0 and the full bitmap width. The start is clamped
        // to a valid pixel index.
        int startX = previewWidth == 0 ? 0 : (int) (bitmap.getWidth() * ((float) (endPos[0] - startPos[0]) / previewWidth) + 0.5f);
        if (startX < 0) {
            startX = 0;
        } else if (startX >= bitmap.getWidth()) {
            startX = bitmap.getWidth() - 1;
        }

        int startY = previewHeight == 0 ? 0 : (int) (bitmap.getHeight() * ((float) (endPos[1] - startPos[1]) / previewHeight) + 0.5f);
        if (startY < 0) {
            startY = 0;
        } else if (startY >= bitmap.getHeight()) {
            startY = bitmap.getHeight() - 1;
        }

        // Width is at least 1 and is cut at the bitmap edge: with startX 100 and a computed 950 on
        // a 1000-wide bitmap, it becomes 900.
        int width = previewWidth == 0 ? bitmap.getWidth() : (int) (bitmap.getWidth() * ((float) targetWidth / previewWidth) + 0.5f);
        if (width <= 0) {
            width = 1;
        } else if (width + startX > bitmap.getWidth()) {
            width = bitmap.getWidth() - startX;
        }

        // Height follows the same rules as width, against the bitmap height.
        int height = previewHeight == 0 ? bitmap.getHeight() : (int) (bitmap.getHeight() * ((float) targetHeight / previewHeight) + 0.5f);
        if (height <= 0) {
            height = 1;
        } else if (height + startY > bitmap.getHeight()) {
            height = bitmap.getHeight() - startY;
        }

        return Bitmap.createBitmap(bitmap, startX, startY, width, height);
    }

    /**
     * True only when the whole box, in image pixels, lies inside the target rectangle scaled from
     * preview to image pixels; edges that touch count as inside.
     */
    @Override
    public boolean isInTarget(int imageWidth, int imageHeight, float left, float top, float right, float bottom) {
        guideView.getPreviewLocation(startPos);
        guideView.getTargetLocation(endPos);

        int previewWidth = guideView.getPreviewWidth();
        int previewHeight = guideView.getPreviewHeight();

        int targetWidth = guideView.getTargetWidth();
        int targetHeight = guideView.getTargetHeight();

        return left >= (endPos[0] - startPos[0]) * imageWidth / (previewWidth * 1f)
                && top >= (endPos[1] - startPos[1]) * imageHeight / (previewHeight * 1f)
                && right <= (endPos[0] - startPos[0] + targetWidth) * imageWidth / (previewWidth * 1f)
                && bottom <= (endPos[1] - startPos[1] + targetHeight) * imageHeight / (previewHeight * 1f);
    }

    /**
     * Replaces the collector's frame callback. Each error is reported and opens an error dialog,
     * which through createDialog stops detection until it is dismissed. A result goes to the
     * caller's callback if one was given.
     */
    @Override
    public void requestFrame(FrameCallback callback) {
        if (OneSdkManager.getCollector() == null) {
            showSdkError(SdkError.SDK_NOT_READY);
            return;
        }
        getBuryPoint().onFrameRequest();
        OneSdkManager.getCollector().setFrameCallback(new DetectCallback() {
            @Override
            public void onDetectError(Throwable t) {
                getBuryPoint().onFrameError(String.valueOf(t));
                createDialog().showDetectError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            @Override
            public void onDetectResult(@NonNull DetectCallback.DetectResult result) {
                getBuryPoint().onFrameSuccess();
                if (callback != null) {
                    callback.onFrame(result);
                }
            }
        });
    }

    /**
     * The auto-focus result is reported only if the activity is still alive when it arrives; with
     * an unusable camera, a failed result is reported at once. resetPreview and reason only go to
     * analytics. Every call shows the guide image and restarts the two-second timer that hides it.
     */
    protected void focusAndDetect(boolean resetPreview, int reason, BoolCallback callback) {
        final long startTime = System.currentTimeMillis();
        if (isCameraUsable()) {
            if (OneSdkManager.getCollector() == null) {
                showSdkError(SdkError.SDK_NOT_READY);
                return;
            }
            OneSdkManager.getCollector().setAutoFocusCallback(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (activity.isDestroyed()) {
                        return;
                    }
                    notifyFocusResult(callback, success, resetPreview, reason, startTime);
                }
            });
        } else {
            notifyFocusResult(callback, false, resetPreview, reason, startTime);
        }
        guideView.setGuideImageVisible(true);
        cancelDelayedTask(stopTask);
        postDelayedTask(stopTask, 2000);
    }

    /**
     * Maps the box from image to preview pixels and returns the intersection area over the target
     * area, at most 1 and 0 when they do not overlap. Example: a target at offset (0,0) sized
     * 100x100, a 200x200 preview and a 400x400 image map the box (0,0,100,100) to (0,0,50,50),
     * giving 2500/10000 = 0.25.
     */
    @Override
    public float getOverlapRatio(int imageWidth, int imageHeight, float left, float top, float right, float bottom) {
        guideView.getPreviewLocation(startPos);
        guideView.getTargetLocation(endPos);

        float startX = endPos[0] - startPos[0];
        float startY = endPos[1] - startPos[1];
        float endX = startX + guideView.getTargetWidth();
        float endY = startY + guideView.getTargetHeight();

        float x1 = guideView.getPreviewWidth() * left / (imageWidth * 1f);
        float y1 = guideView.getPreviewHeight() * top / (imageHeight * 1f);
        float x2 = guideView.getPreviewWidth() * right / (imageWidth * 1f);
        float y2 = guideView.getPreviewHeight() * bottom / (imageHeight * 1f);

        float width = Math.min(endX, x2) - Math.max(startX, x1);
        if (width <= 0) {
            return 0;
        }
        float height = Math.min(endY, y2) - Math.max(startY, y1);
        if (height <= 0) {
            return 0;
        }
        return width * height / (guideView.getTargetWidth() * guideView.getTargetHeight());
    }

    @Override
    public FaceBox getFaceBox() {
        return lastFaceBox;
    }

    /**
     * With updateFrame, the detect region is set from the box corners truncated to int. That path
     * needs sdkDetector, which is built only in the non-custom path of bindView.
     */
    @Override
    public void setFaceBox(FaceBox faceBox, boolean updateFrame) {
        lastFaceBox = faceBox;
        if (updateFrame) {
            sdkDetector.setDetectRect(DetectRegion.of((int)faceBox.x1, (int)faceBox.y1,
                    (int)faceBox.x2, (int)faceBox.y2));
        }
    }

    @Override
    public void onResume() {
        tryStartRound();
    }

    /**
     * If recording is on and the activity is not going away, it is turned off first; detection
     * then stops.
     */
    @Override
    public void onPause() {
        if (recording && !activity.isFinishing() && !activity.isDestroyed()) {
            setRecording(false);
        }
        stopDetect();
    }

    /**
     * Clearing the reference stops tryStartRound from checking the fragment. A round is attempted
     * whether or not a fragment was present.
     */
    public void removeEmbeddedFragment() {
        Fragment fragment = embeddedFragment;
        if (fragment != null) {
            FragmentHelper.remove(fragment);
            this.embeddedFragment = null;
        }
        tryStartRound();
    }

    /**
     * A zero or negative delay posts to the main handler right away.
     */
    protected void postDelayedTask(Runnable task, int delayMillis) {
        if (delayMillis > 0) {
            ThreadManager.getMainHandler().postDelayed(task, delayMillis);
        } else {
            ThreadManager.getMainHandler().post(task);
        }
    }

    protected void cancelDelayedTask(Runnable task) {
        ThreadManager.getMainHandler().removeCallbacks(task);
    }

    @Override
    public void onNext() {
        getBuryPoint().onNextClick();
        navigator.goNext(params.step);
    }

    /**
     * Hides the card, then runs the 2000 ms scan animation with the given listener.
     */
    @Override
    public void playScanAnimation(Animator.AnimatorListener listener) {
        guideView.setCardVisible(false);
        guideView.startScanAnimation(2000, listener);
    }

    @Override
    public GuideViewContract getPageView() {
        return guideView;
    }

    @Override
    public GuideResponseResult.Card getCard() {
        return params.card;
    }

    /**
     * Must run before most other methods, since they use guideView. It fills the view from the
     * card, then either shows the result at once for custom UI, leaving sdkDetector null, or
     * builds the SDK configuration and starts detection. Empty image URLs are not passed to the
     * view.
     */
    @Override
    public void bindView(GuideViewContract view) {
        guideView = view;
        getBuryPoint().onPageShow(params.scene);
        guideView.setViewColor(params.card.viewColor);
        guideView.setHintText(params.card.cardImgDesc);

        String logoUrl = params.card.previewUrl;
        if (!TextUtils.isEmpty(logoUrl)) {
            guideView.setLogoUrl(logoUrl);
        }
        String iconUrl = params.card.collectPageFrameUrl;
        if (!TextUtils.isEmpty(iconUrl)) {
            guideView.setIconUrl(iconUrl);
        }
        String faceUrl = params.card.guidePageFrameUrl;
        if (!TextUtils.isEmpty(faceUrl)) {
            guideView.setFaceUrl(faceUrl);
        }
        String cardUrl = params.card.outlineUrl;
        if (!TextUtils.isEmpty(cardUrl)) {
            guideView.setCardUrl(cardUrl);
        }

        guideView.setPrimarySelected(false);
        guideView.showSwitchButton(params.card.flashlightSwitch);

        guideView.setActionSelected(isVoiceOn());
        guideView.setActionVisible(params.card.voicebroadcastSwitch);

        guideView.setBackButtonVisible(!params.card.algoModelSwitch);

        guideView.setTitle(params.card.hintWritingTitle);
        guideView.setTip(params.card.hintWriting);
        guideView.setSubtitle(params.card.cardImgDesc);

        // The custom-UI path skips the camera. sdkDetector stays null, which later sends restart
        // and retake through initSdk.
        if (shouldUseCustomUi()) {
            guideView.setLabel(activity.getString(2131825497));
            guideView.setAudioEnabled(true);
            showResult();
            return;
        }

        sdkDetector = new SdkConfig();
        sdkDetector.setContext(SdkRuntime.getContext());
        // Orientation is 1 for horizontal cards and 0 for vertical ones.
        sdkDetector.setOrientation(!isVerticalCard() ? 1 : 0);
        sdkDetector.setFrontCamera(frameProcessor.useFrontCamera() ? 1 : 0);
        sdkDetector.setAlgoEnabled(params.card.algoModelSwitch);
        sdkDetector.setAutoFocus(true);
        sdkDetector.setAlgoType(frameProcessor.getAlgoType());
        sdkDetector.setAlgoConfig(frameProcessor.getAlgoConfig());
        sdkDetector.setUploadEnabled(frameProcessor.isUploadEnabled());
        sdkDetector.setModelTypes(getModelTypes(frameProcessor.getDetectModels()));
        sdkDetector.setBizName("access_security_onesdk");
        // Kept for frame handling, where vertical cards swap the two values.
        previewSize = frameProcessor.getPreviewSize();
        sdkDetector.setPreviewWidth(previewSize[0]);
        sdkDetector.setPreviewHeight(previewSize[1]);
        // The upload token is passed only when uploading is enabled.
        sdkDetector.setUploadToken(frameProcessor.isUploadEnabled() ? params.token : null);
        sdkDetector.setDisplayMode(getDisplayMode());
        sdkDetector.setCompressRatio(params.card.videoCompressRatio);
        sdkDetector.setCaptureMode(frameProcessor.getCaptureMode());
        sdkDetector.setExtra(params.extra);
        sdkDetector.setToken(params.token);
        sdkDetector.setCardType(String.valueOf(params.cardType));
        startSdkDetection(activity);
    }

    /**
     * Sends the same error code as both the result event and the exit event.
     */
    protected void reportSdkResult(SdkError error) {
        getBuryPoint().onSdkResult(error.code);
        getBuryPoint().onSdkExit(error.code);
    }

    /**
     * Reads a stored flag kept per third-party id. Ids 0 and 2 default to on and other ids to off;
     * id 4 is always off when the card disables voice broadcast, whatever is stored.
     */
    @Override
    public boolean isVoiceOn() {
        int thirdPartId = params.thirdPartyId;
        boolean voiceOn;
        if (thirdPartId == 0) {
            voiceOn = (Boolean) OneSdkManager.getSpStore().get(voiceKey(), Boolean.TRUE);
        } else if (thirdPartId == 2) {
            voiceOn = (Boolean) OneSdkManager.getSpStore().get(voiceKey(), Boolean.TRUE);
        } else if (thirdPartId == 4) {
            if (!params.card.voicebroadcastSwitch) {
                voiceOn = false;
            } else {
                voiceOn = (Boolean) OneSdkManager.getSpStore().get(voiceKey(), Boolean.FALSE);
            }
        } else {
            voiceOn = (Boolean) OneSdkManager.getSpStore().get(voiceKey(), Boolean.FALSE);
        }
        return voiceOn;
    }

    @Override
    public CollectPresenter getPresenter() {
        return this;
    }

    @Override
    public void hideHelp() {
        setPreviewPaused(false);
    }

    /**
     * The panel is shown first, then detection stops; hideHelp unpauses and retries a round.
     */
    @Override
    public void showHelp() {
        getBuryPoint().onHelpClick();
        setPreviewPaused(true);
        stopDetect();
    }

    /**
     * With a configuration, setActive(true) already tries a round, and resetDetection then tries
     * again.
     */
    @Override
    public void restart() {
        if (sdkDetector == null) {
            initSdk();
        } else {
            setActive(true);
            resetDetection();
        }
    }

    /**
     * Page-show code 4 is reported before detection is reset.
     */
    @Override
    public void onRetake() {
        getBuryPoint().onRetakeClick();
        if (sdkDetector == null) {
            initSdk();
        } else {
            getBuryPoint().onPageShow(4);
            resetDetection();
        }
    }

    /**
     * Refreshes the capture mode from the processor, then unpauses, hides the result and removes
     * any fragment; each of these steps calls tryStartRound. It reads sdkDetector, so callers
     * check for null first.
     */
    public void resetDetection() {
        sdkDetector.setCaptureMode(frameProcessor.getCaptureMode());
        setPreviewPaused(false);
        setOverlayVisible(false);
        removeEmbeddedFragment();
    }

    @Override
    public String getPageName() {
        return guideView.isResultShown() ? uploadPageTag : collectPageTag;
    }

    @Override
    public void setActive(boolean value) {
        active = value;
        if (value) {
            tryStartRound();
        }
    }

    /**
     * The result-show event fires only when showing a result that is not yet visible; hiding it
     * retries a round.
     */
    public void setOverlayVisible(boolean value) {
        if (value && !isPreviewReady()) {
            getBuryPoint().onResultShow();
        }
        guideView.setResultVisible(value);
        if (!value) {
            tryStartRound();
        }
    }

    @Override
    public void setCardUrl(String visible) {
        guideView.setCardUrl(visible);
    }

    protected boolean shouldUseCustomUi() {
        return false;
    }

    @Override
    public int getStep() {
        return params.step;
    }

    @Override
    public void onCloseClick() {
        reportStart();
        showExitPopup();
    }

    @Override
    public void setCardVisible(boolean visible) {
        guideView.setCardVisible(visible);
    }

    @Override
    public void setSpinning(boolean spin) {
        // no-op
    }

    /**
     * Voice-hint analytics fire only for a positive immediately value and text that differs from
     * the last hint. The last hint and the view text update in every case, including null.
     */
    @Override
    public void showHint(String text, int immediately) {
        if (immediately > 0 && text != null && !text.equals(lastHint)) {
            getBuryPoint().onVoiceHint(immediately);
        }
        lastHint = text;
        guideView.setInputText(text);
    }

    protected int getDisplayMode() {
        return 0;
    }

    /**
     * Same as the result view being shown; showResult uses it to avoid running twice.
     */
    protected boolean isPreviewReady() {
        return guideView.isResultShown();
    }

    private boolean isVerticalCard() {
        return params.card.isVertical();
    }

    /**
     * Hook called at each round start, after the session id is set and before the processor's
     * round starts.
     */
    protected void onRoundStart() {
        // no-op
    }

    protected void reportStopRecord() {
        getBuryPoint().onPreviewClick();
    }

    /**
     * The failed flag is reset when each recording starts. A success that follows an error in the
     * same recording only restores the action button. Errors and successes that arrive after the
     * activity starts finishing are ignored.
     */
    @Override
    public void startRecord(RecordCallback callback) {
        if (OneSdkManager.getCollector() == null) {
            showSdkError(SdkError.SDK_NOT_READY);
            return;
        }
        final long startTime = System.currentTimeMillis();
        OneSdkManager.getCollector().startCapture(new RecordListener() {
            boolean failed = false;
            @Override
            public void onRecordStart() {
                failed = false;
                guideView.setCardVisible(false);
                // The scan line runs one second past the video length: a 5 s video gives 6000 ms.
                guideView.startScanLine(params.card.videoLength * 1000 + 1000);
                guideView.setActionVisible(false);
                if (getCard().algoModelSwitch) {
                    getBuryPoint().onRecordStart(1);
                } else {
                    getBuryPoint().onRecordStart(0);
                }
                if (callback != null) {
                    callback.onStartRecord();
                }
            }

            @Override
            public void onRecordError(Exception e) {
                if (activity.isFinishing()) {
                    return;
                }
                if (activity.isDestroyed()) {
                    return;
                }
                failed = true;
                getBuryPoint().onRecordError(startTime, System.currentTimeMillis(),
                        params.card.detectBadFrameRatio, String.valueOf(e));
                guideView.setActionVisible(true);
                showRetryPopup();
            }

            @Override
            public void onRecordSuccess(@NonNull RecordListener.RecordResult2 result) {
                if (activity.isFinishing()) {
                    return;
                }
                if (activity.isDestroyed()) {
                    return;
                }
                guideView.setActionVisible(true);
                if (failed) {
                    return;
                }
                if (callback != null) {
                    callback.onRecordFinish(result);
                }
            }
        }, buildDetectParams());
    }

    /**
     * Builds one disabled holder whose type carries the video length in milliseconds, so a 5 s
     * card gives 5000.
     */
    protected StateHolder[] buildDetectParams() {
        StateHolder holder = new StateHolder();
        holder.enabled = false;
        holder.type = params.card.videoLength * 1000;
        return new StateHolder[]{ holder };
    }

    protected void reportStart() {
        getBuryPoint().onCloseClick();
    }

    @Override
    public void onBackPressed() {
        if (OneSdkManager.getCollector() == null) {
            showSdkError(SdkError.SDK_NOT_READY);
            return;
        }
        showExitPopup();
    }

    /**
     * Cancelling the hide task keeps it from touching the view after destroy.
     */
    @Override
    public void onDestroy() {
        cancelDelayedTask(stopTask);
        frameProcessor.release();
    }

    @Override
    public void toggleFlash() {
        getBuryPoint().onFlashClick();
        setRecording(!recording);
    }

    /**
     * Does nothing when the value is unchanged. The flag changes only if a collector exists: true
     * calls the collector's onStop and false its onStart, and the primary button mirrors the flag.
     */
    public void setRecording(boolean value) {
        if (recording == value) {
            return;
        }
        if (OneSdkManager.getCollector() == null) {
            showSdkError(SdkError.SDK_NOT_READY);
            return;
        }
        recording = value;
        if (recording) {
            OneSdkManager.getCollector().onStop();
        } else {
            OneSdkManager.getCollector().onStart();
        }
        guideView.setPrimarySelected(recording);
    }

    public void setVoiceOn(boolean voiceOn) {
        OneSdkManager.getSpStore().put(voiceKey(), voiceOn).apply();
    }

    /**
     * Flips the stored value; turning voice off also stops the reporter instance.
     */
    @Override
    public void toggleVoice() {
        getBuryPoint().onVoiceClick();
        boolean voiceOn = !isVoiceOn();
        setVoiceOn(voiceOn);
        guideView.setActionSelected(voiceOn);
        if (!voiceOn) {
            Reporter.getInstance().stop();
        }
    }

    /**
     * Keyed by third-party id, so each id keeps its own voice setting.
     */
    private String voiceKey() {
        return "voiceOn_" + params.thirdPartyId;
    }

    @Override
    public void refocus() {
        focusAndDetect(false, -1, null);
    }

    /**
     * Does nothing while the activity is finishing or destroyed, or when the camera is unusable.
     * In algo mode, the pending skipped-frame state is reported once and reset to 0 before
     * recording stops. If the collector is not detecting, stopRound is not called.
     */
    public void stopDetect() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (!isCameraUsable()) return;
        guideView.stopScanLine();
        if (getCard().algoModelSwitch) {
            if (!isRemoteModelReady()) return;
            if (OneSdkManager.getCollector() == null) {
                showSdkError(SdkError.SDK_NOT_READY);
                return;
            }
            if (detectState != 0) {
                getBuryPoint().onDetectState(detectState);
                detectState = 0;
            }
            OneSdkManager.getCollector().stopRecording();
            frameProcessor.stopRound();
        } else {
            frameProcessor.stopRound();
        }
    }

    /**
     * Front-facing frames rotate left and others rotate right; the vertical-card flag and the
     * factor pass through. This reads sdkDetector, so it needs the configuration from bindView.
     */
    @Override
    public Bitmap toBitmap(byte[] data, int width, int height, int factor) {
        if (sdkDetector.isFrontFacing()) {
            return ImageUtils.yuvToBitmapRotatedLeft(data, width, height, isVerticalCard(), factor);
        }
        return ImageUtils.yuvToBitmapRotatedRight(data, width, height, isVerticalCard(), factor);
    }

    /**
     * Each dialog counts itself while shown. Showing it raises popupCount to at least 1 and stops
     * detection; dismissing it lowers the count, but not below 0, and retries a round. The bury
     * info is a snapshot taken at creation.
     */
    @Override
    public CollectDialog createDialog() {
        return new CollectDialog(activity)
                .setBuryInfo(buildBuryPointInfo())
                .setThemeColor(DrawableUtils.parseColorOrDefault(
                        params.card.viewColor.themeColor, activity.getResources().getColor(2131100143)))
                .setUninitialized(sdkDetector == null)
                .setOnShow(new Runnable() {
                    @Override
                    public void run() {
                        DetectPresenter.this.popupCount = Math.max(1, popupCount + 1);
                        DetectPresenter.this.stopDetect();
                    }
                })
                .setOnDismiss(new Runnable() {
                    @Override
                    public void run() {
                        DetectPresenter.this.popupCount = Math.max(0, popupCount - 1);
                        DetectPresenter.this.tryStartRound();
                    }
                });
    }

    /**
     * Loading views follow the same counting as dialogs: showing one stops detection, and
     * dismissing it floors loadingCount at 0 and retries a round.
     */
    @Override
    public DiSafetyLoading createLoading() {
        return new DiSafetyLoading(activity).setIcon(2131234840).setListener(new DiSafetyLoading.LoadingListener() {
            @Override
            public void onShow() {
                DetectPresenter.this.loadingCount = Math.max(1, loadingCount + 1);
                DetectPresenter.this.stopDetect();
            }

            @Override
            public void onDismiss() {
                DetectPresenter.this.loadingCount = Math.max(0, loadingCount - 1);
                DetectPresenter.this.tryStartRound();
            }
        });
    }

    /**
     * Runs once per result display. Detection stops before the view changes. The overlay is shown
     * while isPreviewReady is still false, so the result-show event fires. Recording is then
     * turned off and the camera surface hidden; tryStartRound makes it visible again.
     */
    @Override
    public void showResult() {
        if (isPreviewReady()) {
            return;
        }
        stopDetect();
        guideView.setAvatarBitmap(frameProcessor.getAvatarBitmap());
        guideView.setPreviewBitmap(frameProcessor.getPreviewBitmap());
        setOverlayVisible(true);
        setRecording(false);
        guideView.getGLSurfaceView().setVisibility(View.GONE);
    }

    @Override
    public void showPreview() {
        reportStopRecord();
        guideView.setPreviewVisible(true);
    }

    @Override
    public void hidePreview() {
        guideView.setPreviewVisible(false);
    }

    @Override
    public void upload() {
        getBuryPoint().onUploadClick();
        frameProcessor.upload();
    }

    @Override
    public void setIconUrl(String url) {
        guideView.setIconUrl(url);
    }

    /**
     * Returns a new instance on every call, so each event carries the state at that moment.
     */
    @Override
    public BuryPoint getBuryPoint() {
        return new BuryPoint(buildBuryPointInfo());
    }

    protected void showPopupActions(View.OnClickListener primaryAction, View.OnClickListener secondaryAction) {
        createDialog().showExitConfirm(primaryAction, secondaryAction);
    }

    protected void showRetryPopup() {
        createDialog().showRecordError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void setVideoUri(Uri uri) {
        guideView.setVideoUri(uri);
    }

    /**
     * Reports the code, passes the error and message (null when called from showSdkError) to
     * OneSdkManager, then finishes the activity.
     */
    @Override
    public void finishWithError(SdkError error, JSONObject message) {
        reportSdkResult(error);
        OneSdkManager.notifyCollectResult(error, message);
        finish();
    }

    /**
     * Uses reason 1 with the preview reset, while refocus uses reason -1 without it.
     */
    @Override
    public void focus(BoolCallback callback) {
        focusAndDetect(true, 1, callback);
    }

    @Override
    public void finish() {
        activity.finish();
    }

    /**
     * The first action does nothing here; the second ends the page with a user-cancel error.
     */
    protected void showExitPopup() {
        showPopupActions(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSdkError(SdkError.USER_CANCEL);
            }
        });
    }

    private void showSdkError(SdkError error) {
        finishWithError(error, null);
    }

    protected Fragment getEmbeddedFragment() {
        return embeddedFragment;
    }

    /**
     * A zero container id leaves nowhere to place the fragment, so nothing happens. Otherwise the
     * fragment replaces the container's content on the back stack, committed even after state is
     * saved, and detection stops until removeEmbeddedFragment runs.
     */
    @Override
    public void showFragment(Fragment fragment) {
        int containerId = guideView.getViewId();
        if (containerId == 0) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        this.embeddedFragment = fragment;
        stopDetect();
    }

}
