/*
 * Runs the V2 self-liveness check. `launch` initialises `FaceSdk` and starts the activity with the
 * guide result. `readGuideResult` copies its settings into fields, and `startLiveness` builds the
 * views, GL surface, camera controller and `LivenessV2Manager`. Camera preview frames reach
 * `onPreviewFrame` and go to the manager, which reports back through `livenessListener` to update
 * the hint, the status text, the action panel and the progress ring. Collected frames are encoded,
 * tracked and handed to `TimeFormatter`. A timeout offers retry or exit; back, cancel and bus
 * events end the activity, and the camera and GL view follow `onPause` and `onResume`.
 */
package com.didichuxing.diface.biz.bioassay.self_liveness;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.view.dialog.AlertDialogFragment;
import com.didichuxing.diface.DiFaceResult;
import com.didichuxing.diface.biz.guide.M.GuideResult;
import com.didichuxing.diface.core.MVP.DiFaceBaseActivity;
import com.didichuxing.diface.utils.SystemUtils;
import com.didichuxing.sdk.alphaface.core.liveness.LogUtils;
import com.didichuxing.sdk.alphaface.core.liveness.frame.FrameData;
import com.didichuxing.sdk.alphaface.core.livenessV2.LivenessV2Manager;
import com.didiglobal.R;
import com.squareup.otto.Subscribe;

import bus.ForceExitEvent;
import camera.CameraController;
import errors.ErrorHandler;
import experiment.ExperimentManager;
import facesdk.FaceSdk;
import liveness.LivenessListener;
import liveness.LivenessOption;
import render.CameraRenderer;
import report.StageMarker;
import support.FaceDialog;
import support.ImageEncoder;
import analytics.Analytics;
import app.appeal.events.NoopDelegate;
import app.util7.DisplayUtils2;
import event.DiFaceResultEvent;
import params.EventParams;
import utils.ResourceUtils;
import utils.SpStore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The activity registers itself as the camera preview callback inside the renderer's texture
 * callback, so `onPreviewFrame` gets frames only after the GL texture exists.
 */
public class DiFaceSelfLivenessV2Activity extends DiFaceBaseActivity implements Camera.PreviewCallback {

    private CameraController cameraManager;
    private GLSurfaceView glSurfaceView;
    private CameraRenderer renderer;
    private TextView hintText;
    private TextView statusText;
    private RecordHelper recordHelper;
    private PickUpTipsHandler livenessRecorder;
    private LivenessV2Manager livenessManager;
    private LivenessHelper livenessHelper;
    private RoundMaskLiveness roundMaskView;

    /**
     * Recomputed for every frame in `onPreviewFrame` and passed to the manager with that frame.
     */
    private int previewRotation;

    private GuideResult.Result guideResult;
    private GuideResult.Result.CaptureInfo captureInfo;
    private GuideResult.ModelParam modelParam;

    /**
     * Replaced in `setUpViews` by the stored "voice" preference, whose default is true.
     */
    private boolean voiceEnabled = true;
    /**
     * `faceNumber` and `actionTypes` keep these defaults when `readGuideResult` finds no liveness
     * param or an empty `face_plus_action` array.
     */
    private int faceNumber = 3;
    private int progress = 0;
    private int[] actionTypes = {3, 1, 2, 4};
    /**
     * `readGuideResult` never changes these timeouts; they go straight into `LivenessOption`.
     */
    private int actionTimeout = 10_000;
    private int totalTimeout = 15_000;
    private boolean antiAttack = true;
    /**
     * Created in `setUpViews`; receives the collected frames in `onFramesCollected`.
     */
    private TimeFormatter resultCallback;
    /**
     * Stays empty without `captureInfo`; otherwise it holds the string form of
     * `captureDetectActionType` and is given to `PickUpTipsHandler`.
     */
    private String captureActionType = "";

    /**
     * Otto subscriptions: each one ends the activity, and the failed-done event passes its result
     * on through `finishWithResult`.
     */
    @Subscribe
    public void onAppealAfterCompareFailedEvent(NoopDelegate event) {
        finish();
    }

    @Subscribe
    public void onBioassayFailedDoneEvent(DiFaceResultEvent event) {
        finishWithResult(event.result);
    }

    @Subscribe
    public void onForceExitEvent(ForceExitEvent event) {
        finish();
    }

    /**
     * Given to `LivenessV2Manager` in the listener list built in `initLivenessManager`; turns
     * detection callbacks into text, action-panel and progress updates.
     */
    private LivenessListener livenessListener = new LivenessListener() {

        @Override
        public void onStatusChanged(int status) {
            // Statuses 1 to 4 set both the hint and the status text in one colour, with the same
            // text pairs as `onActionChanged`. The other statuses change only the status text, in
            // the other colour; 0, 5 and 8 share one text, and any value outside 0 to 12 falls to
            // the last branch.
            if (status == 0) {
                statusText.setTextColor(ResourceUtils.getColor(2131100106));
                statusText.setText(2131823292);
            } else if (status == 1) {
                hintText.setText(2131823339);
                statusText.setTextColor(ResourceUtils.getColor(2131100110));
                statusText.setText(2131823340);
            } else if (status == 2) {
                hintText.setText(2131823341);
                statusText.setTextColor(ResourceUtils.getColor(2131100110));
                statusText.setText(2131823342);
            } else if (status == 3) {
                hintText.setText(2131823345);
                statusText.setTextColor(ResourceUtils.getColor(2131100110));
                statusText.setText(2131823346);
            } else if (status == 4) {
                hintText.setText(2131823343);
                statusText.setTextColor(ResourceUtils.getColor(2131100110));
                statusText.setText(2131823344);
            } else if (status == 5) {
                statusText.setTextColor(ResourceUtils.getColor(2131100106));
                statusText.setText(2131823292);
            } else if (status == 6) {
                statusText.setTextColor(ResourceUtils.getColor(2131100106));
                statusText.setText(2131823289);
            } else if (status == 7) {
                statusText.setTextColor(ResourceUtils.getColor(2131100106));
                statusText.setText(2131823290);
            } else if (status == 8) {
                statusText.setTextColor(ResourceUtils.getColor(2131100106));
                statusText.setText(2131823292);
            } else if (status == 9) {
                statusText.setTextColor(ResourceUtils.getColor(2131100106));
                statusText.setText(2131823294);
            } else if (status == 10) {
                statusText.setTextColor(ResourceUtils.getColor(2131100106));
                statusText.setText(2131823288);
            } else if (status == 11) {
                statusText.setTextColor(ResourceUtils.getColor(2131100106));
                statusText.setText(2131823291);
            } else if (status == 12) {
                statusText.setTextColor(ResourceUtils.getColor(2131100106));
                statusText.setText(2131823297);
            } else {
                statusText.setTextColor(ResourceUtils.getColor(2131100106));
                statusText.setText(2131823287);
            }
        }

        @Override
        public void onDetectStart() {

        }

        @Override
        public void onActionChanged(int action) {
            // Only actions 1 to 4 change the texts; any other value leaves both as they are, and
            // this method never changes the colour.
            if (action == 1) {
                hintText.setText(2131823339);
                statusText.setText(2131823340);
            } else if (action == 2) {
                hintText.setText(2131823341);
                statusText.setText(2131823342);
            } else if (action == 3) {
                hintText.setText(2131823345);
                statusText.setText(2131823346);
            } else if (action == 4) {
                hintText.setText(2131823343);
                statusText.setText(2131823344);
            }
        }

        @Override
        public void onSubActionDirections(int[] subAcDirRandomArray) {

        }

        @Override
        public void onActionProgress(int livenessActionIndex, int nextActionType, int livenessActionStep, int livenessActionTotal) {
            // Moves the ring to step over total, then advances the action panel by one GIF;
            // `livenessHelper` is null until `setUpViews` runs.
            updateProgress(livenessActionStep, livenessActionTotal);
            if (livenessHelper != null) {
                livenessHelper.showNextAction(nextActionType, livenessActionStep);
            }
        }

        @Override
        public void onLevelChanged(int currentLevel) {

        }

        @Override
        public void onTimeout() {
            // The dialog's buttons either restart detection or end the activity with result 102.
            showTimeoutDialog();
        }

        @Override
        public void onFaceLevelChanged(int oldLevel, int newLevel, int faceShapeIndex, int[] ints) {
        }

        @Override
        public void onRestart() {

        }

        @Override
        public void onFramesCollected(List<FrameData> bestFrame, List<FrameData> actionFrame, List<FrameData> envFrame, List<FrameData> tinyFrame) {
            // The video file is handled first, before any frame is encoded.
            if (recordHelper != null) {
                recordHelper.handleVideoFile();
            }
            // `LogUtils` takes all four frame lists, but `tinyFrame` is stored there and not
            // encoded into the event below.
            LogUtils logUtils = new LogUtils();
            logUtils.setFrames(bestFrame, envFrame, tinyFrame);
            logUtils.setActionFrames(actionFrame);
            Analytics.getInstance().trackEventWithParams("50", EventParams.build(null, "5"));
            //图片编码后上报
            String bestPic = ImageEncoder.encode(logUtils.getBestFrames());
            String actionPic = ImageEncoder.encode(logUtils.getActionFrames());
            String envPic = ImageEncoder.encode(logUtils.getEnvFrames());
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("bioType", "5");
            paramsMap.put("bestPic", bestPic);
            paramsMap.put("actionPic", actionPic);
            paramsMap.put("envPic", envPic);
            // Event 301 carries the three encoded frame sets, tagged with bioType 5.
            Analytics.getInstance().trackEventWithParams("301", paramsMap);
            // resultCallback is null until setUpViews runs. Without it the frames are still tracked
            // but never handed on.
            if (resultCallback != null) {
                resetPrompt();
                resultCallback.handleFrames(logUtils);
            }
        }
    };

    private void resetPrompt() {
        // Hides the action hint before the result is handled; the status text switches to the same
        // string `getTitleRes` returns.
        hintText.setVisibility(View.INVISIBLE);
        statusText.setText(2131823330);
    }

    private void initGlView() {
        glSurfaceView = findViewById(R.id.gl_surface_view);
        // Requests an OpenGL ES 2 context; `GLSurfaceView` requires this call before
        // `setRenderer`.
        glSurfaceView.setEGLContextClientVersion(2);
        // The camera can only be given a preview texture once the GL side has created it. That is
        // why preview setup and recording both start here and not in setUpViews.
        renderer = new CameraRenderer(this, glSurfaceView) {
            @Override
            public void onTextureCreated(GL10 gl, EGLConfig config, SurfaceTexture window) {
                if (cameraManager != null) {
                    cameraManager.setPreviewTexture(window);
                    cameraManager.setPreviewCallback(DiFaceSelfLivenessV2Activity.this);
                }
                if (recordHelper != null) {
                    Analytics.getInstance().trackEvent("200", EventParams.build(null, "5"), null);
                    recordHelper.scheduleFileHandling();
                }
            }
        };
        glSurfaceView.setRenderer(renderer);
        // Draws only when a render is requested, not in a continuous loop.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // recordHelper exists only when captureInfo is present. It must be built here, before
        // setUpViews creates TimeFormatter, which receives it (possibly null).
        if (captureInfo != null) {
            // Capture uses a fixed 640 by 480, the same size the camera controller is given in
            // `setUpViews`.
            renderer.setCaptureConfig(captureInfo.captureEnable, 640, 480, true, captureInfo.bpp, captureInfo.fps);
            recordHelper = new RecordHelper(this, renderer, "5", captureInfo.maxTime, captureInfo.thresholdWifi, captureInfo.threshold4G);
            getLifecycle().addObserver(recordHelper);
        }
    }

    private void initLivenessManager() {
        // Created before the option so it can sit in the listener list next to `livenessListener`.
        livenessRecorder = new PickUpTipsHandler(captureActionType);
        // Reads `guideResult` and `modelParam`, which `readGuideResult` stored. Quality and
        // liveness thresholds come from `modelParam`; timeouts, `antiAttack`, `faceNumber` and
        // actions come from the fields; detect interval and mode are fixed.
        LivenessOption option = new LivenessOption.Builder()
                .setLivenessConfig(guideResult.getLivenessConfig())
                .setAttackThreshold(modelParam.getLivenessParam().getAttackThreshold())
                .setLivenessThreshold(modelParam.getLivenessParam().getLivenessThreshold())
                .setBrightnessMin(modelParam.getQualityParam().getBrightnessMin())
                .setBrightnessMax(modelParam.getQualityParam().getBrightnessMax())
                .setBlurMax(modelParam.getQualityParam().getBlurMax())
                .setOcclusionMax(modelParam.getQualityParam().getOcclusionMax())
                .setFaceSizeMin(modelParam.getQualityParam().getFaceSizeMin())
                .setDetectInterval(75L)
                .setActionTimeout(actionTimeout)
                .setTotalTimeout(totalTimeout)
                .setAntiAttack(antiAttack)
                .setFaceNumber(faceNumber)
                .setFaceSizeMax(modelParam.getQualityParam().getFaceSizeMax())
                .setActionThreshold(modelParam.getLivenessParam().getActionThreshold())
                .setDetectMode(1)
                .setActions(actionTypes)
                .setYawThreshold((float) modelParam.getLivenessParam().getYawThreshold())
                .setPitchThreshold((float) modelParam.getLivenessParam().getPitchThreshold())
                .setRollThreshold((float) modelParam.getLivenessParam().getRollThreshold())
                .setListener(new EventParamsFactory(Arrays.asList(livenessListener, livenessRecorder)))
                .build();
        // The manager gets the activity lifecycle; frames reach it from `onPreviewFrame` once it
        // exists.
        livenessManager = new LivenessV2Manager(option, getLifecycle());
    }

    private void updateProgress(int livenessActionStep, int livenessActionTotal) {
        // There is nothing to animate until `setUpViews` has found the mask view.
        if (roundMaskView == null) {
            return;
        }
        final int targetProgress;
        // A step at or past the total gives 100, which also covers a total of 0 without dividing.
        // Otherwise step 1 of 4 gives 1.0f/4*100 = 25, and 2 of 3 gives 66.66, truncated to 66.
        if (livenessActionStep >= livenessActionTotal) {
            targetProgress = 100;
        } else {
            targetProgress = (int) (livenessActionStep * 1.0f / livenessActionTotal * 100);
        }
        // Animates from the last stored target to the new one over 300 ms.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(progress, targetProgress).setDuration(300);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int tempProgress = (Integer) valueAnimator.getAnimatedValue();
                roundMaskView.setProgress(tempProgress);
            }
        });
        progressAnimator.start();
        // Stored at once, so a call during a running animation starts from this target, not from
        // the value on screen.
        progress = targetProgress;
    }

    private void showErrorDialog() {
        // A non-cancelable notice whose only button dismisses it; detection goes on.
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment.Builder(this)
                .setTitle(getString(2131823283))
                .setMessage(getString(2131823282))
                .setPositiveButton(2131823350, new AlertDialogFragment.ButtonListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false).create();
        alertDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void setVoiceButtonState(TextView voiceBtn, boolean enabled) {
        if (enabled) {
            voiceBtn.setBackgroundResource(2131231728);
            // Enabled sets the volume to half the maximum, truncated (a maximum of 15 gives 7);
            // disabled sets it to 0.
            SystemUtils.setVolume(this, (int) (SystemUtils.getMaxVolume(this) * 0.5));
        } else {
            voiceBtn.setBackgroundResource(2131231727);
            SystemUtils.setVolume(this, 0);
        }

    }

    private void setUpViews() {
        hintText = findViewById(R.id.dfac_tv_liveness_hint);
        statusText = findViewById(R.id.dfac_tv_liveness_status);
        roundMaskView = findViewById(R.id.dfac_round_mask_liveness);
        initGlView();
        // Preview size is 640 by 480 against the screen size; the camera is opened in `onResume`,
        // not here.
        cameraManager = new CameraController(DisplayUtils2.getScreenWidth(this), DisplayUtils2.getScreenHeight(this), 640, 480);
        // `LivenessHelper` uses the country to decide whether each action shows a tip and plays a
        // video.
        livenessHelper = new LivenessHelper(this, findViewById(R.id.liveness_action_panel), guideResult.country);
        getLifecycle().addObserver(livenessHelper);
        livenessHelper.addActionViews(actionTypes);
        // Receives `recordHelper` as `initGlView` left it, which is null without `captureInfo`.
        resultCallback = new TimeFormatter(this, guideResult, roundMaskView, recordHelper);
        SystemUtils.setBrightness(this, 255);
        final TextView voiceButton = findViewById(R.id.dfac_vi_voice);
        final SpStore spStore = new SpStore(this, "globalface");
        // The saved choice is applied to both volume and button before any tap.
        voiceEnabled = (boolean) spStore.get("voice", true);
        setVoiceButtonState(voiceButton, voiceEnabled);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the state, updates the volume and button, and saves the new value
                // with `apply`.
                voiceEnabled = !voiceEnabled;
                setVoiceButtonState(voiceButton, voiceEnabled);
                spStore.put("voice", voiceEnabled).apply();
            }
        });
        // SDK errors are tracked as exceptions; `onDestroy` removes this handler again.
        FaceSdk.setErrorHandler(new ErrorHandler() {
            @Override
            public void onError(Throwable throwable) {
                Analytics.getInstance().trackException(new Exception(throwable));
            }
        });
    }

    private void showTimeoutDialog() {
        final FaceDialog dfaceBaseDialog = new FaceDialog(this);
        dfaceBaseDialog
                .setTitle(getResources().getString(2131823370))
                .setMessage(getResources().getString(2131823367))
                .setPositiveButton(getResources().getString(2131823369),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dfaceBaseDialog.dismiss();
                                // The same stage mark that `launch` sets, made again before the
                                // retry.
                                StageMarker.mark(64);
                                if (livenessHelper != null) {
                                    // The panel returns to its first action and the manager
                                    // restarts, so detection begins again from the first step.
                                    livenessHelper.reset();
                                }
                                if (livenessManager != null) {
                                    livenessManager.restart();
                                }
                            }
                        })
                .setNegativeButton(getResources().getString(2131823368),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dfaceBaseDialog.dismiss();
                                // Notifies `PickUpTipsHandler` first, as back and cancel also do.
                                if (livenessRecorder != null) {
                                    livenessRecorder.onExit();
                                }

                                // Ends with code 102 and innerCode 103 in data; back and cancel
                                // also end with 102, but through `finishWithCode`.
                                DiFaceResult result = new DiFaceResult(102);
                                HashMap<String, Object> data = new HashMap<>();
                                data.put("code", 102);
                                data.put("innerCode", 103);
                                result.data = data;

                                finishWithResult(result);
                            }
                        })
                .show();
    }

    /**
     * 从guide结果中读取活体检测需要的字段
     */
    @Override
    protected void readGuideResult(Intent intent) {
        // Needs `data` and `data.result` to be non-null; otherwise the activity finishes with 101
        // and the fields keep their defaults.
        GuideResult guideResult = (GuideResult) intent.getSerializableExtra("guide_result");
        if (guideResult != null
                && guideResult.data != null
                && guideResult.data.result != null) {
            this.guideResult = guideResult.data.result;
            captureInfo = this.guideResult.captureInfo;
            modelParam = this.guideResult.getModelParam();
            if (modelParam != null && modelParam.getLivenessParam() != null) {
                faceNumber = modelParam.getLivenessParam().getFaceNumber();
            }
            // A null or empty action list keeps the default order {3, 1, 2, 4}.
            if (this.guideResult.face_plus_action != null && this.guideResult.face_plus_action.length > 0) {
                actionTypes = this.guideResult.face_plus_action;
            }
            antiAttack = this.guideResult.antiAttack;
            if (this.guideResult.captureInfo != null) {
                // Turns the number into a string by concatenation, so 2 becomes "2".
                captureActionType = this.guideResult.captureInfo.captureDetectActionType + "";
            }
        } else {
            finishWithResult(new DiFaceResult(101));
        }
    }

    @Override
    protected void onUserCancel() {
        // Cancel and back both notify the recorder, track event 17 and finish with 102; only the
        // tracked value differs, "2" here and "1" for back.
        if (null != livenessRecorder) {
            livenessRecorder.onExit();
        }
        Analytics.getInstance().trackEvent("17", EventParams.ofValue("2"), null);
        finishWithCode("102");
    }

    @Override
    protected void startLiveness() {
        Analytics.getInstance().trackEventWithParams("11", EventParams.build(null, "5"));
        // `setUpViews` builds the views, recorder and `TimeFormatter` first; the manager is
        // created afterwards from the guide settings.
        setUpViews();
        initLivenessManager();
    }

    @Override
    public void onBackPressed() {
        if (null != livenessRecorder) {
            livenessRecorder.onExit();
        }
        Analytics.getInstance().trackEvent("17", EventParams.ofValue("1"), null);
        finishWithCode("102");
    }

    @Override
    protected int getTitleRes() {
        return 2131823330;
    }

    @Override
    protected int getSubtitleRes() {
        return 2131823233;
    }

    @Override
    protected int getLayoutRes() {
        return 2131492956;
    }

    @Override
    protected boolean isFaceCaptureEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the error handler that `setUpViews` installed once the activity goes away.
        FaceSdk.setErrorHandler(null);
    }

    @Override
    protected void onPause() {
        // Pauses the GL view and releases the camera; `onResume` resumes and reopens both.
        super.onPause();
        if (glSurfaceView != null) {
            glSurfaceView.onPause();
        }
        if (cameraManager != null) {
            cameraManager.release();
        }
    }

    private boolean imageInverted = false;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // Frames are dropped while the manager or controller is missing, and when the buffer is
        // null or empty.
        if (livenessManager == null || cameraManager == null || data == null
                || data.length == 0) {

            return;
        }
        // A front camera uses its orientation as is and a back camera adds 180: 270 stays 270 on
        // the front and becomes 450 on the back, passed on without reduction.
        if (cameraManager.isFrontFacing()) {
            previewRotation = cameraManager.getCameraOrientation();
        } else {
            previewRotation = cameraManager.getCameraOrientation() + 180;
        }
        // With the inversion toggle on and the controller reporting inversion, 180 is added even
        // for the front camera.
        if (imageInverted && cameraManager.isInverted()) {
            previewRotation = cameraManager.getCameraOrientation() + 180;
        }
        // The best, action and environment frame counts are read from `modelParam`'s frame param
        // on every frame.
        livenessManager.processFrame(data, cameraManager.previewWidth,
                cameraManager.previewHeight, previewRotation, 4, modelParam.getFrameParam().getBestFrameCount(),
                modelParam.getFrameParam().getActionFrameCount(), modelParam.getFrameParam().getEnvFrameCount(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The experiment toggle is read again on every resume.
        imageInverted = ExperimentManager.getToggle("global_face_image_inversion", false).isEnabled();
        if (cameraManager != null) {
            // Reopens the camera on each resume, paired with the release in `onPause`; a camera
            // that is not front-facing only brings up the error dialog.
            cameraManager.open(this, true);
            if (!cameraManager.isFrontFacing()) {
                showErrorDialog();
            }
        }
        if (glSurfaceView != null) {
            glSurfaceView.onResume();
        }
    }

    public static void launch(final DiFaceBaseActivity activity,
                              final GuideResult guideResult) {
        // The activity starts, with request code 1, only when `FaceSdk.init` reports 100000; any
        // other code finishes the caller with 118.
        FaceSdk.init(new FaceSdk.InitCallback() {
            @Override
            public void onResult(int resultCode, String result) {
                StageMarker.mark(64);
                if (resultCode == 100000) {
                    Intent intent = new Intent(activity, DiFaceSelfLivenessV2Activity.class);
                    intent.putExtra("guide_result", guideResult);
                    activity.startActivityForResult(intent, 1);
                } else {
                    activity.finishWithResult(new DiFaceResult(118));
                }
            }
        });
    }
}
