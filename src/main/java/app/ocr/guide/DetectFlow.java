/*
 * Runs one card-capture session over camera detection results, using an AlgoStrategy helper for
 * tips and for reject, pass and best-frame checks. onResume clears all session state and arms
 * either a timeout or a delayed init-wait tip. A passing frame starts either a single-shot capture
 * animation or a video recording, chosen by the card's videoLength. While recording, frames are
 * counted and the best passing one is kept, and handleRecordResult uses the bad-frame share to
 * either finish or show a failure view. The recording and finished flags are volatile because they
 * are written from animation, record and timeout callbacks as well as from frame handling.
 */
package app.ocr.guide;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.didi.safety.onesdk.SdkError;
import com.didi.safety.onesdk.business.BusinessListener;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.alphaonesdk.databean.DetectModel;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

import app.guide.DetectionController;
import app.thread.ThreadManager;
import app.util2.TtsSpeaker;
import detect2.OneSdkManager;

import callback.BoolCallback;
import callback.FrameCallback;
import callback.RecordCallback;
import callback.DetectCallback;
import callback.RecordListener;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class DetectFlow extends DetectionController {
    /**
     * Image delivered by onBitmapReady; when set, buildResult, getCameraFrame and getOverlayBitmap
     * return it ahead of any other source.
     */
    private Bitmap pageBitmap;

    private long startTime;

    /**
     * Frames seen while recording is true, counted at the end of onDetectResult and zeroed by
     * onResume.
     */
    private int frameCount;

    /**
     * The counted frames that failed isDetectPassed; with frameCount it feeds isFrameQualityOk.
     */
    private int badFrameCount;

    /**
     * Zero means unset: the first valid frame fills it, each kept frame overwrites it, and
     * buildResult skips raw-frame conversion while it is zero.
     */
    private int frameWidth;

    private int frameHeight;

    private List<File> recordFiles;

    private String resultText;

    /**
     * Best result kept so far, replaced in onDetectResult or setDetectData and handed to the
     * helper for validation and overlay drawing.
     */
    private DetectResultBean detectResult;

    private byte[] frameData;

    private boolean timedOut = false;

    /**
     * Encoded picture bytes from takePicture in onPause, decoded with BitmapFactory ahead of raw
     * frame data.
     */
    private byte[] collectBytes;

    /**
     * True from the start of a capture or recording until its end; it suppresses tips, switches
     * onDetectResult to best-frame tracking and enables frame counting.
     */
    private volatile boolean recording;

    /**
     * Once true, onDetectResult drops every frame until onResume clears it.
     */
    private volatile boolean finished;

    private Bitmap processedBitmap;

    private Bitmap decodedBitmap;

    /**
     * Only passed to the tracker on a detection pass; onResume sets it false.
     */
    private boolean recordEnabled;

    /**
     * Created by getAlgoHelper on first use; typed as FrameAlgo so that getCardDescHint can be
     * called on it directly.
     */
    private FrameAlgo algoHelper;

    private BusinessListener callback;

    public DetectFlow(BusinessListener listener) {
        this.callback = listener;
    }

    @Override
    public int getStepCount() {
        return getAlgoHelper().getModelVersion();
    }

    @Override
    public boolean isDetectionReady() {
        // True only after timeoutTask has fired in the current session.
        return this.timedOut;
    }

    /**
     * Armed by onResume in algo-model mode with the card's timeOut as its delay, and cancelled
     * when a frame passes or onStop runs. When it fires, it stops frame handling and offers the
     * capture button instead.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Drops any copy still queued, so one arming acts once.
            ThreadManager.getMainHandler().removeCallbacks(DetectFlow.this.timeoutTask);
            DetectFlow.this.timedOut = true;
            DetectFlow.this.finished = true;
            DetectFlow.this.showTip(OneSdkManager.getLocalizedString(R.string.Dface_IdentifyTimeOut), 0);
            // Speech is skipped when no locale is set; otherwise the locale string is parsed as a
            // language tag.
            if (OneSdkManager.getSdkParam().locale != null)
                TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(OneSdkManager.getLocalizedString(R.string.Dface_IdentifyTimeOut));
            DetectFlow.this.getDetector().setFrameImage(DetectFlow.this.getDetector().getCard().collectPageFrameUrl);
            DetectFlow.this.getDetector().setCaptureButtonVisible(true);
        }
    };

    /**
     * Posted 3000 ms after onResume when algo-model mode is off and the helper reports ready;
     * onPause, onStart and onStop cancel it. The callback shows and speaks the init-wait tip
     * unless recording has begun, whatever state value it receives.
     */
    private Runnable delayedCheckTask = new Runnable() {
        @Override
        public void run() {
            DetectFlow.this.detector.queryAlgoState(new BoolCallback() {
                @Override
                public void onResult(boolean ready) {
                    if (!DetectFlow.this.recording) {
                        DetectFlow.this.showTip(OneSdkManager.getLocalizedString(R.string.Dface_PleaseWaitInitOCR), 0);
                        if (OneSdkManager.getSdkParam().locale != null)
                            TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(OneSdkManager.getLocalizedString(R.string.Dface_PleaseWaitInitOCR));
                    }
                }
            });
        }
    };

    /**
     * Creates the helper on the first call with this flow as its owner and reuses it afterwards;
     * onResume resets it rather than replacing it.
     */
    private AlgoStrategy getAlgoHelper() {
        if (this.algoHelper == null)
            this.algoHelper = new FrameAlgo(this);
        return this.algoHelper;
    }

    /**
     * Sets finished first so that no later frame restarts capture. Then it either opens the
     * confirm page and lets the helper finish, or hands the collect result straight to the
     * listener.
     */
    private void completeDetect() {
        this.finished = true;
        if (this.detector.getCard().confirmUploadPageSwitch) {
            getDetector().showConfirmPage();
            getAlgoHelper().finishAlgo();
        } else {
            this.callback.onCollectFinish(this.detector.getCollectResult());
        }
    }

    // Compares the share of counted frames among recorded frames with the configured ratio.
    private boolean isFrameQualityOk() {
        // Passes when nothing was counted or no frame was bad; otherwise bad/total must be
        // strictly below the card ratio, so 3 bad of 20 frames (0.15) passes a 0.2 ratio but fails
        // a 0.15 one.
        return (this.frameCount <= 0 || this.badFrameCount <= 0 ||
                ((float) this.badFrameCount / this.frameCount) < getBadFrameRatio());
    }

    /**
     * Only cards with algoModelSwitch set go through the helper's validity check; all other cards
     * keep the files and complete.
     */
    private void handleRecordResult(RecordListener.RecordResult2 recordResult) {
        // When the helper judges the result invalid against frame quality, the failure view is shown and
        // the record files are not kept.
        if (this.detector.getCard().algoModelSwitch && !getAlgoHelper().isValidResult(isFrameQualityOk(), this.detectResult, this.frameData)) {
            // Reports the failure with the recording start time, the configured ratio and both
            // frame counters.
            this.detector.getTracker().onAlgoCheckFailed(this.startTime, System.currentTimeMillis(), getBadFrameRatio(), this.frameCount, this.badFrameCount);
            // The failure dialog shows the helper's card hint, and its button only records click
            // code 3 with the tracker.
            this.detector.getDialog().j(SdkError.FAILURE.code, this.algoHelper.getCardDescHint(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetectFlow.this.detector.getTracker().onButtonClick(3);
                }
            });
        } else {
            // Files are stored before completeDetect so that a later buildResult includes them.
            this.recordFiles = recordResult.files;
            this.detector.getTracker().onRecordSuccess(this.startTime, System.currentTimeMillis(), getBadFrameRatio());
            completeDetect();
        }
    }

    /**
     * Picks the image by priority: the page bitmap (marked fromPage), then non-empty picture
     * bytes, then the kept raw frame when both sizes are positive, converted with the argument 80.
     * If none of these exists, the bitmap stays null.
     */
    public FlowResult buildResult() {
        FlowResult flowResult = new FlowResult();
        if (this.pageBitmap != null) {
            flowResult.bitmap = this.pageBitmap;
            flowResult.fromPage = true;
        } else if (this.collectBytes != null && this.collectBytes.length > 0) {
            flowResult.bitmap = BitmapFactory.decodeByteArray(this.collectBytes, 0, this.collectBytes.length);
        } else if (this.frameData != null && this.frameWidth > 0 && this.frameHeight > 0) {
            flowResult.bitmap = this.detector.yuvToBitmap(this.frameData, this.frameWidth, this.frameHeight, 80);
        }
        if (this.timedOut)
            flowResult.timedOut = true;
        flowResult.detectResult = this.detectResult;
        flowResult.recordFiles = this.recordFiles;
        flowResult.text = this.resultText;
        return flowResult;
    }

    public void setDetectData(DetectResultBean result, byte[] data) {
        // Replaces the kept result and frame without touching frameWidth and frameHeight, so
        // buildResult reads the new bytes with the size already stored.
        this.detectResult = result;
        this.frameData = data;
    }

    public void showTip(String text, int code) {
        // Nothing is shown while recording, or for null or empty text.
        if (!this.recording && !TextUtils.isEmpty(text))
            this.detector.showTipText(text, code);
    }

    @Override
    public int getCardPosition(GuideResponseResult.Card card) {
        // Cards in algo-model mode use position 4; all others use the inherited choice.
        return card.algoModelSwitch ? 4 : super.getCardPosition(card);
    }

    @Override
    protected Bitmap getCameraFrame() {
        // Uses the same source order as buildResult, but converts raw frames with the argument 100
        // and crops both picture and frame bitmaps. The decoded and cropped bitmaps are kept in
        // fields for getOverlayBitmap.
        if (this.pageBitmap != null)
            return this.pageBitmap;
        if (this.collectBytes != null) {
            this.decodedBitmap = BitmapFactory.decodeByteArray(this.collectBytes, 0, this.collectBytes.length);
            this.processedBitmap = this.detector.cropBitmap(this.decodedBitmap);
            return this.processedBitmap;
        }
        if (this.frameData != null) {
            this.decodedBitmap = this.detector.yuvToBitmap(this.frameData, this.frameWidth, this.frameHeight, 100);
            this.processedBitmap = this.detector.cropBitmap(this.decodedBitmap);
            return this.processedBitmap;
        }
        // With no source available, the decoded bitmap is cleared and null is returned.
        this.decodedBitmap = null;
        return null;
    }

    @Override
    protected Bitmap getOverlayBitmap() {
        if (this.pageBitmap != null)
            return this.pageBitmap;
        // Draws from the bitmaps stored by the last getCameraFrame call, so the overlay reflects
        // that frame rather than a newer one.
        return getAlgoHelper().processFrame(this.decodedBitmap, this.processedBitmap, this.detectResult);
    }

    @Override
    public void onDetectResult(DetectResultBean result, byte[] frame, int width, int height) {
        // Frames arriving after completion or timeout, and any null or zero-sized input, are
        // ignored.
        if (this.finished || result == null || frame == null || width <= 0 || height <= 0)
            return;
        // The first valid frame fixes the size until a kept frame replaces it.
        if (this.frameWidth <= 0 || this.frameHeight <= 0) {
            this.frameWidth = width;
            this.frameHeight = height;
        }
        // A rejected frame is reported as FRAME_REJECTED with no data, and nothing further is done
        // with it.
        if (getAlgoHelper().isFrameRejected(result, width, height, this.recording)) {
            uploadResult(SdkError.FRAME_REJECTED, null);
            return;
        }
        // Before recording, guidance comes from the helper; during recording, the recording text
        // is requested instead.
        if (!this.recording) {
            showTip(getAlgoHelper().getTipText(result, width, height), getAlgoHelper().getTipCode(result, width, height));
        } else {
            showTip(OneSdkManager.getLocalizedString(R.string.Dface_Recording), 0);
        }
        boolean isDetectPassed = getAlgoHelper().isDetectPassed(result, width, height);
        // On a failing frame outside recording, tip codes 1 and 6 switch the outline to the light
        // hint drawable; any other code restores the card's frame and outline images.
        if (!isDetectPassed && !this.recording) {
            int tipCode = getAlgoHelper().getTipCode(result, width, height);
            if (tipCode != 1 && tipCode != 6) {
                getDetector().setOutlineVisible(true);
                getDetector().setFrameImage(getDetector().getCard().collectPageFrameUrl);
                getDetector().setOutlineImage(getDetector().getCard().outlineUrl);
            } else {
                getDetector().setOutlineResource(buildResourceUri(OneSdkManager.getAppContext(), R.drawable.pic_hint_light));
            }
        }
        // A pass cancels the timeout, so timedOut cannot become true again for this arming.
        if (isDetectPassed) {
            ThreadManager.getMainHandler().removeCallbacks(this.timeoutTask);
            if (!this.recording) {
                this.detector.getTracker().onDetectPassed(this.recordEnabled);
                // A card without video takes a single shot: this frame is kept and recording is
                // set at once. The end of the capture animation clears recording and completes the
                // session.
                if (this.detector.getCard().videoLength <= 0) {
                    this.recording = true;
                    this.frameData = frame;
                    this.detectResult = result;
                    this.frameWidth = width;
                    this.frameHeight = height;
                    showTip(OneSdkManager.getLocalizedString(R.string.Dface_Recording), 0);
                    getDetector().setOutlineVisible(false);
                    getDetector().setOutlineResource(buildResourceUri(OneSdkManager.getAppContext(), R.drawable.zmxy_ring_recording));
                    getAlgoHelper().startRecord();
                    this.detector.playCaptureAnimation(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animator) {}

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            DetectFlow.this.detector.getTracker().onCaptureFinished();
                            DetectFlow.this.recording = false;
                            DetectFlow.this.getDetector().setOutlineVisible(true);
                            DetectFlow.this.getDetector().setFrameImage(DetectFlow.this.getDetector().getCard().collectPageFrameUrl);
                            DetectFlow.this.getDetector().setOutlineImage(DetectFlow.this.getDetector().getCard().outlineUrl);
                            DetectFlow.this.completeDetect();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {}

                        @Override
                        public void onAnimationStart(Animator animator) {}
                    });
                } else {
                    // Video cards wait for onStartRecord before setting recording, so frames
                    // arriving in between still take the pre-recording branch.
                    this.detector.startVideoRecord(new RecordCallback() {
                        @Override
                        public void onRecordFinish(RecordListener.RecordResult2 recordResult) {
                            // The outline is shown again before handleRecordResult runs, and the
                            // frame and outline images are restored after it.
                            DetectFlow.this.getDetector().setOutlineVisible(true);
                            DetectFlow.this.handleRecordResult(recordResult);
                            DetectFlow.this.getDetector().setFrameImage(DetectFlow.this.getDetector().getCard().collectPageFrameUrl);
                            DetectFlow.this.getDetector().setOutlineImage(DetectFlow.this.getDetector().getCard().outlineUrl);
                        }

                        @Override
                        public void onStartRecord() {
                            DetectFlow.this.showTip(OneSdkManager.getLocalizedString(R.string.Dface_Recording), 0);
                            DetectFlow.this.recording = true;
                            DetectFlow.this.getDetector().setOutlineVisible(false);
                            DetectFlow.this.getDetector().setOutlineResource(DetectFlow.this.buildResourceUri(OneSdkManager.getAppContext(), R.drawable.zmxy_ring_recording));
                            DetectFlow.this.getAlgoHelper().startRecord();
                            // Marks the actual start of recording; handleRecordResult passes this
                            // value to the tracker.
                            DetectFlow.this.startTime = System.currentTimeMillis();
                        }
                    });
                }
            } else {
                // While recording, each passing frame is kept only if the
                // helper rates it better than the current best.
                if (this.detectResult == null || getAlgoHelper().isBetterFrame(this.detectResult, result)) {
                    // The kept frame's size is stored with it, so later conversion uses matching
                    // dimensions.
                    this.detectResult = result;
                    this.frameData = frame;
                    this.frameWidth = width;
                    this.frameHeight = height;
                }
            }
        }
        // Counting runs after the branch above, so in the single-shot path the passing frame that
        // set recording counts as one good frame.
        if (this.recording) {
            this.frameCount++;
            if (!isDetectPassed)
                this.badFrameCount++;
        }
    }

    @Override
    protected void onPause() {
        // Speaks the recording text, when a locale is set, before the picture is taken.
        if (OneSdkManager.getSdkParam().locale != null)
            TtsSpeaker.getInstance(OneSdkManager.getAppContext(), Locale.forLanguageTag(OneSdkManager.getSdkParam().locale)).speak(OneSdkManager.getLocalizedString(R.string.Dface_Recording));
        getDetector().setOutlineVisible(false);
        // Cancels the pending init-wait tip so it cannot show during capture.
        ThreadManager.getMainHandler().removeCallbacks(this.delayedCheckTask);
        this.detector.takePicture(new FrameCallback() {
            @Override
            public void onFrame(DetectCallback.DetectResult pictureResult) {
                // The picture bytes become the preferred image source in buildResult and
                // getCameraFrame unless a page bitmap exists.
                DetectFlow.this.collectBytes = pictureResult.data;
                // Video is recorded only for cards with a positive videoLength and only if the
                // timeout has not fired; otherwise the session completes from the picture alone.
                if (DetectFlow.this.detector.getCard().videoLength > 0 && !DetectFlow.this.timedOut) {
                    DetectFlow.this.detector.startVideoRecord(new RecordCallback() {
                        @Override
                        public void onRecordFinish(RecordListener.RecordResult2 recordResult) {
                            DetectFlow.this.recordFiles = recordResult.files;
                            DetectFlow.this.detector.getTracker().onCaptureFinished();
                            DetectFlow.this.handleRecordResult(recordResult);
                        }

                        @Override
                        public void onStartRecord() {
                            DetectFlow.this.showTip(OneSdkManager.getLocalizedString(R.string.Dface_Recording), 0);
                            DetectFlow.this.getAlgoHelper().startRecord();
                            DetectFlow.this.startTime = System.currentTimeMillis();
                        }
                    });
                } else {
                    DetectFlow.this.getDetector().setOutlineVisible(true);
                    DetectFlow.this.detector.getTracker().onCaptureFinished();
                    DetectFlow.this.completeDetect();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Clears every per-session field, so a new attempt starts with no kept frame, zero
        // counters and all flags false.
        this.frameData = null;
        this.detectResult = null;
        this.frameCount = 0;
        this.pageBitmap = null;
        this.badFrameCount = 0;
        this.frameHeight = 0;
        this.frameWidth = 0;
        this.collectBytes = null;
        this.resultText = null;
        this.recordFiles = null;
        this.processedBitmap = null;
        this.decodedBitmap = null;
        this.recordEnabled = false;
        this.recording = false;
        this.finished = false;
        this.startTime = 0L;
        this.timedOut = false;
        // Algo-model mode hides the capture button and relies on a timeout fallback; removing the
        // task before posting leaves a single pending timeout.
        if (getDetector().getCard().algoModelSwitch) {
            ThreadManager.getMainHandler().removeCallbacks(this.timeoutTask);
            ThreadManager.getMainHandler().postDelayed(this.timeoutTask, this.detector.getCard().timeOut);
            getDetector().setCaptureButtonVisible(false);
        } else {
            // Otherwise the capture button is shown from the start, and the init-wait tip is
            // scheduled 3000 ms later if the helper is ready.
            if (getAlgoHelper().isReady())
                ThreadManager.getMainHandler().postDelayed(this.delayedCheckTask, 3000L);
            getDetector().setCaptureButtonVisible(true);
        }
        getDetector().setFrameImage(getDetector().getCard().collectPageFrameUrl);
        getDetector().setOutlineImage(getDetector().getCard().outlineUrl);
        // Resets the helper's own state to match the cleared fields.
        getAlgoHelper().resetAlgo();
    }

    @Override
    protected void onStop() {
        // Cancels both pending tasks so that neither fires after the flow stops.
        ThreadManager.getMainHandler().removeCallbacks(this.timeoutTask);
        ThreadManager.getMainHandler().removeCallbacks(this.delayedCheckTask);
    }

    private float getBadFrameRatio() {
        // The ratio comes from the current card, and isFrameQualityOk compares bad/total against
        // it.
        return this.detector.getCard().detectBadFrameRatio;
    }

    private Uri buildResourceUri(Context context, int resId) {
        // Builds an android.resource URI from the package name and the numeric resource id.
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public Bitmap getPageBitmap() {
        return this.pageBitmap;
    }

    @Override
    public int[] getPreviewSizes() {
        return fullPreviewSize;
    }

    @Override
    protected DetectModel[] createModels() {
        // Requests both the detection model and the quality model.
        return new DetectModel[] { DetectModel.DetectModelType, DetectModel.QualityModelType };
    }

    @Override
    protected void onBitmapReady(Bitmap bitmap) {
        // A non-null bitmap here overrides picture bytes and raw frames in every image getter.
        this.pageBitmap = bitmap;
    }

    @Override
    protected void onStart() {
        // Cancels any init-wait tip still pending.
        ThreadManager.getMainHandler().removeCallbacks(this.delayedCheckTask);
    }

    /**
     * Snapshot assembled by buildResult; its fields refer to the flow's own objects rather than
     * copies, except a newly decoded bitmap.
     */
    public static class FlowResult {
        public Bitmap bitmap;

        public String text;

        /**
         * True only when bitmap is the page bitmap.
         */
        public boolean fromPage;

        public DetectResultBean detectResult;

        public List<File> recordFiles;

        /**
         * Copied from the flow's timeout flag.
         */
        public boolean timedOut;
    }
}
