/*
 * Shows a legacy Camera preview on a GLSurfaceView and records it to a file, and can also turn one
 * preview frame into a JPEG on request. The constructor installs this object as the renderer in
 * render-when-dirty mode. openCamera creates the VideoEncoder and resumes the view, which leads to
 * onSurfaceCreated building the external texture and SurfaceTexture and starting the preview. Each
 * camera frame then runs onFrameAvailable, requestRender and onDrawFrame, which draws the texture
 * and, while recording, feeds the same texture matrix to the encoder. setCallback must come before
 * the surface is created, because startPreview and the frame handlers call the callback without
 * checking it. The volatile recording and captureNextFrame flags are shared between the GL thread,
 * the camera callback thread and a worker thread.
 */
package glcamera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import app.thread.ThreadManager;

import image.ExternalTextureRenderer;
import app.util2.ImageUtils;

import camera2.CameraHelper;

import com.didi.safety.onesdk.SdkConfig;

import detect2.RecordData;

import encoder.VideoEncoder;

import util.TextureUtil;
import util.Logger;

import storage.FileDirs;

import java.io.File;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import options.CollectOptions;

import callback.PreviewCallback;

public class CameraCollector implements Camera.PreviewCallback, GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener, VideoEncoder.RecordCallback, CameraHelper.CameraCallback {

    /**
     * External texture name created on the GL thread; the SurfaceTexture, the frame renderer and
     * the encoder all use it.
     */
    protected int textureId = 0;

    private ExternalTextureRenderer frameRenderer; // texture renderer

    private SurfaceTexture surfaceTexture;
    private final float[] mvpMatrix = new float[16];
    /**
     * Filled by frustumM in onSurfaceChanged and combined with the view matrix on every draw.
     */
    private final float[] projectionMatrix = new float[16];
    private final float[] viewMatrix = new float[16];

    private volatile boolean captureNextFrame; // used to record screen shot

    private byte[] previewBuffer = null;

    protected GLSurfaceView glView; // used for create FBO

    protected CameraHelper cameraManager;

    private VideoEncoder videoEncoder;
    protected Context context;
    private PreviewCallback callback;
    /**
     * Filled lazily on the first captured preview frame; resetRecorderState sets it back to zero
     * so the size is read again.
     */
    protected int previewWidth;

    protected int previewHeight;

    /**
     * Set to true by the worker thread only after the encoder has started; read on the GL thread
     * to decide whether to encode.
     */
    private volatile boolean recording;

    private File outputFile;
    private CollectOptions logger;
    /**
     * Limit measured from the first frame drawn after recording starts, not from the
     * startRecording call.
     */
    private int maxDurationMs;
    private long startTime;
    /**
     * A count of zero marks the first recorded frame, which only stamps startTime.
     */
    private int frameCount;

    RecordData fileWriter;

    SdkConfig cameraConfig;

    /**
     * A null view returns early and leaves every field null. The config must be non-null.
     */
    public CameraCollector(Context context, GLSurfaceView glView, SdkConfig config, CollectOptions logger) {
        if (null == glView) return;

        this.glView = glView;
        this.context = context;
        this.cameraConfig = config;
        this.logger = logger;
        cameraManager = new CameraHelper(config.getPreviewMode(), config.getCaptureMode());

        cameraManager.setCaptureMode(config.getCaptureMode());
        cameraManager.setPreviewMode(config.getPreviewMode());


        cameraManager.setCameraCallback(this);

        this.glView.setVisibility(View.VISIBLE);

        // The client version has to be set before setRenderer so that the GLES20 calls get an ES
        // 2.0 context.
        this.glView.setEGLContextClientVersion(2);
        this.glView.setRenderer(this);
        // Drawing happens only when onFrameAvailable calls requestRender, so each frame is drawn
        // once per camera frame.
        this.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /*
     * Auxiliary method of obtaining preview size.
     */
    private void updatePreviewSize(int cameraId) {
        Camera.Size size = cameraManager.getPreviewSize();

        // If the camera reports no preview size, the width and height of the layout params are
        // used instead.
        if (size == null) {
            ViewGroup.LayoutParams layoutParams = cameraManager.getLayoutParams(cameraId);
            previewWidth = layoutParams.width;
            previewHeight = layoutParams.height;
        } else {
            previewWidth = size.width;
            previewHeight = size.height;
        }
    }

    /**
     * A back-camera frame is rotated before encoding (left when reverse rotation is set, otherwise
     * right), so the JPEG is previewHeight wide and previewWidth tall; for example, a 640x480
     * preview gives a 480x640 JPEG. A front-camera frame is encoded as it is. Any throwable,
     * including one from onPictureTaken, goes to onPictureError.
     */
    private void processFrame(byte[] nv21Data, int cameraId) {

        try {
            byte[] jpegData;

            if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                jpegData = ImageUtils.nv21ToJpeg(cameraConfig.isReverseRotation() ? ImageUtils.rotateNv21Left(nv21Data, previewWidth, previewHeight)
                            : ImageUtils.rotateNv21Right(nv21Data, previewWidth, previewHeight), previewHeight, previewWidth);
            } else {
                jpegData = ImageUtils.nv21ToJpeg(nv21Data, previewWidth, previewHeight);
            }
            callback.onPictureTaken(jpegData);

        } catch (Throwable t) {
            callback.onPictureError(t);
        }
    }


    /**
     * reset recorder
     */
    private void resetRecorderState() {
        Logger.log("reset recorder data..............");
        recording = false;
        frameCount = 0;
        previewWidth = 0;
        previewHeight = 0;
        outputFile = null;
    }


    /**
     * Runs on the GL thread from onSurfaceCreated, because creating the texture needs a current
     * EGL context. The SurfaceTexture has to exist before startPreview gives it to the camera.
     */
    private void setupSurface() {

        // Prepare texture and SurfaceTexture instances
        this.textureId = TextureUtil.createExternalTexture(); // generate texture
        surfaceTexture = new SurfaceTexture(this.textureId);
        surfaceTexture.setOnFrameAvailableListener(this); // set listener

        this.frameRenderer = new ExternalTextureRenderer(this.textureId); // set renderer

        startPreview(); // start preview when GlView is ready
    }


    @Override
    public void onRecordError(Exception e) {
        // The encoder is stopped and the flag cleared before the failure is reported.
        finishRecording();
        callback.onRecordFailed(e);
    }

    @Override
    public void onVideoReady() {
        Logger.info("OneSDK", "onVideoReady");
        // Wraps the finished output file for the callback, which receives it on the main thread
        // after a 1000 ms delay, and only while cameraConfig is set.
        fileWriter = new RecordData(outputFile, previewBuffer);

        Handler uiHandler = ThreadManager.getMainHandler();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.info("OneSDK", "inside uiHandler");
                if (cameraConfig != null) {
                    callback.onRecordFinished(fileWriter, cameraConfig);
                }
            }
        }, 1000);

    }


    /**
     * The output path is created on the calling thread. The encoder starts on a new thread, and
     * recording becomes true only after that start and onRecordStarted return, so onDrawFrame
     * never encodes into an encoder that is not ready. openCamera must have run first, because it
     * creates videoEncoder.
     */
    public void startRecording() {
        try {

            outputFile = createOutputFile(context);
            logger.trackRecord("Camera1", "start");
            new Thread(new Runnable() {
                @Override
                public void run() {
                try{
                    // The chosen mode picks only the extension passed to the encoder; the file
                    // itself has no extension.
                    if (!cameraConfig.isLogFileMode()) {
                        videoEncoder.start(context, textureId, outputFile.getAbsolutePath(),
                                cameraConfig.getRecordOption(), ".mp4");
                    } else {
                        videoEncoder.start(context, textureId, outputFile.getAbsolutePath(),
                                cameraConfig.getRecordOption(), ".log");
                    }
                    callback.onRecordStarted();
                    recording = true;
                } catch (Exception e) {
                        callback.onRecordFailed(e);
                    }
                }
            }).start();
        } catch (Exception e) {
            Logger.debug("OneSDK", "Record failed due to Exception");
            callback.onRecordFailed(e);
        }
    }

    /**
     * Stops everything without clearing the preview size or the output file. A recording still in
     * progress is stopped and reported as a failure with the message "record pause".
     */
    public void resetAll() {
        if (glView != null) {
            glView.onPause();
        }
        if (cameraManager != null) {
            cameraManager.closeCamera();
        }
        if(recording) {
            recording = false;
            videoEncoder.stop();
            callback.onRecordFailed(new Exception("record pause"));
        }
    }

    public void cleanup() {
        Logger.verbose("GLSurfaceRecorder cleanup.....");
        // Clears the flag, the frame count, the preview size and the file first. glView is used
        // without a null check, so this needs a view passed to the constructor.
        resetRecorderState();

        glView.onPause();

        if (cameraManager != null) {
            cameraManager.closeCamera();
        }
    }

    /**
     * The name joins the current milliseconds with a random number from 0 to 99; for example,
     * 123456 ms and 7 give "1234567".
     */
    File createOutputFile(Context context) {

            File dir = FileDirs.getDir(context, "AccessSecurityTempDir" + "/" + cameraConfig.getTempDirName());

            if (!dir.exists()) {
                dir.mkdirs();
            }

            return new File(dir, "" + System.currentTimeMillis() + new Random().nextInt(100));
    }

    @Override
    public void onCameraError(String message) {
        if (callback != null) {
            callback.onCameraError(message);
        }
    }


    @Override
    public void onDrawFrame(GL10 gl10) {
        try {
            // Every step here runs on the GL thread after requestRender.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            // Set the camera position (View matrix)
            Matrix.setLookAtM(viewMatrix, 0, 0, 0, -3, 0f, 0f, 0f, 0f, 1.0f, 0.0f);


            // Calculate the projection and view transformation
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

            // Refresh buffer image
            surfaceTexture.updateTexImage();

            float[] mtx = new float[16]; // used to stored image transform matrix
            // The same matrix goes to the renderer and the encoder, so the recorded frames match
            // the display.
            surfaceTexture.getTransformMatrix(mtx);

            frameRenderer.draw(mtx); // render texture

            try {
                // The recording bookkeeping runs under the instance lock.
                synchronized (this) {
                    if (recording) {
                        if(frameCount == 0) {
                            startTime = System.currentTimeMillis();
                        } else {
                            // Each later frame is encoded while the elapsed time is at most
                            // maxDurationMs. With 5000, a frame at 5001 ms calls finishRecording
                            // instead, which clears the flag so no further frames are counted.
                            if((System.currentTimeMillis() - startTime) <= maxDurationMs) {
                                videoEncoder.encodeFrame(mtx); // put frame into encoder
                            } else {                // stop record after maxDurationMS
                                finishRecording();
                            }
                        }
                        frameCount++;
                    }
                }
            } catch (Exception e) {
                Logger.debug("OneSDK", "Record failed");
                finishRecording();
                callback.onRecordFailed(e);
            }
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        callback.onPreviewFrame(bytes, camera);
        if (bytes == null || bytes.length == 0) {
            Logger.log("ignore invalid preview callback data...");
            return;
        }

        // A capture goes ahead when gating is off, or when gating is on and capture is enabled.
        // Both branches lazily fill in the preview size and then clear the request flag before
        // processing, so each request gives at most one JPEG.
        if (!cameraConfig.isCaptureGated()) {
            if (previewHeight == 0 || previewWidth == 0) {
                updatePreviewSize(cameraConfig.getCameraFacing());
            }

            if (captureNextFrame) {
                captureNextFrame = false;
                processFrame(bytes, cameraConfig.getCameraFacing());
            }
        } else if (cameraConfig.isCaptureGated() && cameraConfig.isCaptureEnabled()){
            if (previewHeight == 0 || previewWidth == 0) {
                updatePreviewSize(cameraConfig.getCameraFacing());
            }

            if (captureNextFrame) {
                captureNextFrame = false;
                processFrame(bytes, cameraConfig.getCameraFacing());
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int w, int h) {
        Logger.log("onSurfaceChanged===");
        GLES20.glViewport(0, 0, w, h);

        // Prepare projection matrix
        Matrix.frustumM(projectionMatrix, 0, -1, 1, -1, 1, 3, 7);

    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {

        Logger.log("onSurfaceCreated===");
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f); // clear screen
        setupSurface(); // init texture and open camera
    }

    /**
     * Returns true only when CameraHelper returns a camera. The encoder is sized from the camera's
     * video dimensions, and a screenOrientation of 1 passes true as its third argument. onResume
     * on the view then triggers surface creation and with it the preview.
     */
    public boolean openCamera(int screenOrientation, int cameraId) throws Throwable {
        boolean isOpen = false;
        Camera camera = cameraManager.openCamera(context, cameraId);
        if (camera != null) {
            isOpen = true;
            Logger.debug("OneSDK", "Camera1 devices open succeed");
            // With a fixed layout, the view keeps the size it already has.
            if (!this.cameraConfig.isFixedLayout()) {
                ViewGroup.LayoutParams layoutParams = cameraManager.getLayoutParams(screenOrientation);
                this.glView.setLayoutParams(layoutParams);
            }
            if (screenOrientation == 1) {
                this.videoEncoder = new VideoEncoder(cameraManager.getVideoWidth(), cameraManager.getVideoHeight(), true, cameraConfig.isReverseRotation(), this.glView, false);
            } else {
                this.videoEncoder = new VideoEncoder(cameraManager.getVideoWidth(), cameraManager.getVideoHeight(), false, cameraConfig.isReverseRotation(), this.glView, false);
            }
            this.videoEncoder.setRecordCallback(this);
            glView.onResume();
            logger.trackOpen("Camera1", "success");

        } else {
            logger.trackOpen("Camera1", "fail");
        }
        return isOpen;
    }

    /**
     * The flag is cleared before the encoder stops, so the GL thread does not encode again. The
     * null check covers calls made before openCamera.
     */
    void finishRecording() {

        Logger.log("recordFinish");
        recording = false;

        if (videoEncoder != null) {
            videoEncoder.stop(); // video end
        }
    }

    /**
     * Called from setupSurface on the GL thread. Any failure while attaching the texture or the
     * preview callback goes to onPreviewFailed.
     */
    public void startPreview() {
        if (cameraManager != null) {
            try {
                cameraManager.setPreviewTexture(surfaceTexture);
                cameraManager.setPreviewCallback(this);
                callback.onPreviewStarted();
            } catch (Exception e) {
                callback.onPreviewFailed(e);
            }
        }
    }

    /**
     * Resets the frame count so that the first drawn frame restarts the clock for maxDurationMs.
     */
    public void startTimedRecording(int maxDurationMS) {
        this.maxDurationMs = maxDurationMS;
        this.frameCount = 0;
        startRecording();
    }


    public void releaseCamera() {
        cameraManager.releaseCamera();
    }

    public int getCameraId() {
        return cameraManager.getCameraId();
    }

    public void destroy() {
        cleanup();
    }

    /**
     * Passes the configured facing as the first argument and the configured camera id as the
     * second.
     */
    public void openDefaultCamera() throws Throwable {
        openCamera(cameraConfig.getCameraFacing(), cameraConfig.getCameraId());
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Schedules one onDrawFrame for this camera frame.
        glView.requestRender();
    }

    public void setCallback(PreviewCallback callback) {
        this.callback = callback;
    }

    public void setAutoFocusCallback(Camera.AutoFocusCallback callback) {
        cameraManager.autoFocus(callback);
    }

    /**
     * The next non-empty preview frame that passes the gate is converted to JPEG.
     */
    public void requestFrameCapture() {
        captureNextFrame = true;
    }

    public void stopPreview() {
        cameraManager.stopPreview();
    }

    /**
     * If the lock is supported, it sets the lock on the parameters. It returns early when "auto"
     * is not among the supported modes, and replaces any unsupported requested mode with "auto".
     * It then schedules A and then B on the same Parameters object. A runs at 0 ms when delayA < 0
     * and otherwise at delayB. B runs at 500 ms when delayA > 1000 and otherwise at delayB. For
     * example, delayA 2000 and delayB 300 run A at 300 and B at 500; delayA -1 and delayB 300 run
     * A at 0 and B at 300.
     */
    public void setWhiteBalance(String whiteBalanceA, String whiteBalanceB, int delayA, int delayB) {
        if (cameraManager != null && cameraManager.getCamera() != null) {
            final Camera.Parameters parameters = cameraManager.getCamera().getParameters();
            if (parameters.isAutoWhiteBalanceLockSupported()) {
                parameters.setAutoWhiteBalanceLock(true);
                List<String> modes = parameters.getSupportedWhiteBalance();
                if (modes == null || !modes.contains("auto")) {
                    return;
                }
                if (!modes.contains(whiteBalanceA)) {
                    whiteBalanceA = "auto";
                }
                if (!modes.contains(whiteBalanceB)) {
                    whiteBalanceB = "auto";
                }

                // Both posts fall back to delayB; delayA only picks the bound.
                final String finalWhiteBalanceA = whiteBalanceA;
                // The Handler binds to the calling thread's Looper, so the caller needs one.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        parameters.setWhiteBalance(finalWhiteBalanceA);
                        // The camera is checked again when the post runs, because it may have been
                        // released in the meantime.
                        if (cameraManager != null && cameraManager.getCamera() != null) {
                            cameraManager.getCamera().setParameters(parameters);
                        }
                    }
                }, delayA < 0 ? 0L : delayB);

                final String finalWhiteBalanceB = whiteBalanceB;
                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parameters.setWhiteBalance(finalWhiteBalanceB);
                        if (cameraManager != null && cameraManager.getCamera() != null) {
                            cameraManager.getCamera().setParameters(parameters);
                        }
                    }
                }, delayA > 1000 ? 500L : delayB);
            }

        }
    }
}
