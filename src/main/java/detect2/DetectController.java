/*
 * Drives a detection session on top of a FaceCollector. start() runs prepare, then an optional
 * camera-permission request, then an optional background model load chosen by getStrategy, and
 * finally the subclass's startDetectionInternal. startDetection builds the collector against a
 * GLSurfaceView, wires the inner listeners, and ties pause, resume and destroy of the hosting
 * Activity to the collector until the view detaches. Collector events may arrive on any thread and
 * are re-posted to the main thread before reaching the client's DetectStateListener,
 * RecordListener or DetectCallback. The most recently constructed controller sits in the static
 * instance, which release() clears and which the permission and model-load callbacks check before
 * continuing.
 */
package detect2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.dfbasesdk.camera2.CameraPermissionAct2;

import java.io.File;
import java.util.List;

import app.detect.DetectModelManager;
import app.detect.ModelConfig;
import app.detect.WaterMarkManager;
import app.model4.StateHolder;
import app.thread.ThreadManager;
import app.util2.LogUtils;
import com.didi.safety.onesdk.SdkConfig;
import com.didi.safety.onesdk.SdkError;
import collect.FrameListener;
import collect.ResultListener;
import collect.StatusListener;
import image.watermark.ImageWatermarker;
import appinfo.AppInfo2;
import callback.CollectOptions;
import callback.DetectCallback;
import callback.DetectStartCallback;
import callback.DetectStateListener;
import callback.FrameCallback;
import callback.RecordListener;
import permission.PermissionCallback;

public abstract class DetectController {
    private Context context;
    private Options2 options;

    /**
     * Volatile because it is written on the worker thread with the result of initWaterMark, read
     * by the pixel filter on the worker thread, and cleared by release() on the caller's thread.
     */
    private volatile boolean modelReady = false;
    /**
     * Set only after a successful permission request; from then on start() skips the request.
     * release() does not reset it.
     */
    private boolean permissionGranted = false;
    /**
     * 0:闲置   1：录制中
     */
    private int state = 0;

    /**
     * Forwards collector status events to errorListener on the main thread. The listener is read
     * when the posted Runnable runs, so an event that lands after release() finds it null and is
     * dropped.
     */
    private StatusListener innerCallback = new StatusListener() {
        @Override
        public void onStatus(final String msg) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onStatus(msg);
                    }
                }
            });
        }

        @Override
        public void onReady() {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onReady();
                    }
                }
            });
        }

        @Override
        public void onError(final Exception ex) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(ex);
                    } else {
                        // With no listener the error becomes a generic FAILURE, which notifyError
                        // passes on only while a controller is registered.
                        notifyError(SdkError.FAILURE);
                    }
                }
            });
        }
    };
    /**
     * Wraps collector output into client result objects before posting, so the posted Runnable
     * carries its own copy of the references.
     */
    private ResultListener dataCallback = new ResultListener() {

        @Override
        public void onResult(final byte[] data) {
            final DetectCallback.DetectResult result = new DetectCallback.DetectResult();
            result.data = data;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (frameCallback != null) {
                        frameCallback.onDetectResult(result);
                    }
                }
            });
        }

        @Override
        public void onRecordFinish(List<File> files, byte[] data) {
            final RecordListener.RecordResult2 result = new RecordListener.RecordResult2();
            result.files = files;
            result.data = data;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Resetting state before notifying lets the listener start another capture
                    // from inside onRecordSuccess.
                    state = 0;
                    if (resultCallback != null) {
                        resultCallback.onRecordSuccess(result);
                    }
                }
            });
        }

        @Override
        public void onFailure(final Exception ex) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    state = 0;
                    if (resultCallback != null) {
                        resultCallback.onRecordError(ex);
                    }
                }
            });
        }

        @Override
        public void onRecordStart() {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // State 1 marks recording, so isCapturing() returns true once the collector
                    // has actually started recording.
                    state = 1;
                    if (resultCallback != null) {
                        resultCallback.onRecordStart();
                    }
                }
            });
        }

        @Override
        public void onThrowable(final Throwable t) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (frameCallback != null) {
                        frameCallback.onDetectError(t);
                    }
                }
            });
        }
    };


    private RecordListener resultCallback;
    private DetectCallback frameCallback;


    private FaceCollector detector;

    private SdkConfig sdkConfig;
    private DetectStateListener errorListener;
    /**
     * Installed on the collector only by startRecording; release() nulls it.
     */
    private FrameListener detectCallback = new FrameListener() {
        @Override
        public void onFrame(final byte[] data, final DetectResultBean detectResultBean) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onFrameDetected(data, detectResultBean);
                    }
                }
            });
        }
    };

    /**
     * Each new controller replaces the static instance and clears both stack traces, so the traces
     * only describe the current controller's lifetime.
     */
    public DetectController(@NonNull Context context, @NonNull Options2 options) {
        this.context = context;
        this.options = options;
        instance = this;
        startStackTrace = null;
        finishStackTrace = null;
    }


    public boolean isCapturing() {
        return 1 == state;
    }

    public boolean isDetecting() {
        return detector != null && detector.isCollecting();
    }


    public static class Options2 {
    }

    /**
     * Volatile because it is read from worker-thread callbacks such as ModelLoadCallback as well
     * as from the main thread.
     */
    static volatile DetectController instance;
    private static String startStackTrace;
    private static String finishStackTrace;

    public static String getStartStackTrace() {
        return startStackTrace;
    }

    public static String getFinishStackTrace() {
        return finishStackTrace;
    }

    /**
     * When no controller exists, records the caller's frames 5 to 9 into startStackTrace. In debug
     * builds it then logs the trace saved by the last release() and throws. Otherwise it returns
     * null.
     */
    public static DetectController getInstance() {
        if (instance == null) {
            startStackTrace = captureStackTrace(5, 10);
            if (AppInfo2.isDebug(OneSdkManager.getAppContext())) {
                if (finishStackTrace != null) {
                    Log.e("OneSDK", "finishStackTrace-------------------\n");
                    Log.e("OneSDK", finishStackTrace);
                    Log.e("OneSDK", "finishStackTrace-------------------");
                }
                throw new IllegalStateException("DetectProcess.inst is null");
            }
        }
        return instance;
    }

    private WaterMarkManager modelDetector;

    protected void onModelLoaded(boolean success, int strategy, int code, String msg) {
    }

    /**
     * Collects frames with index in [start, end) of the current thread, one "Class.method" per
     * line. For example, (5, 10) yields at most five lines and fewer if the stack is shallower.
     * Any failure while formatting keeps the lines gathered so far.
     */
    private static String captureStackTrace(int start, int end) {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = start; i < elements.length && i < end; i++) {
                StackTraceElement e = elements[i];
                sb.append(e.getClassName() + "." + e.getMethodName() + "\n");
            }
        } catch (Throwable ignore) {
        }
        return sb.toString();
    }

    /**
     * Called on the worker thread by ModelLoadTask. A loaded model of a different type is released
     * before re-initialising, while the same type is re-initialised without a release. The outcome
     * arrives through callback, not a return value.
     */
    final void initModel(int type, DetectModelManager.DetectResultCallback callback) {
        ModelConfig config = DetectModelManager.getInstance().getConfig();
        if (config != null && type != config.getType()) {
            DetectModelManager.getInstance().release();
        }
        config = new ModelConfig.ModelConfigBuilder()
                .setContext(context)
                .setType(type)
                .setDebug(AppInfo2.isDebug(context))
                .build();
        DetectModelManager.getInstance().preInit(config);
        DetectModelManager.getInstance().init(callback, type);
    }

    /**
     * Dispatches to the subclass only while a controller is registered, so errors raised after
     * release() are silently dropped.
     */
    final void notifyError(SdkError code) {
        if (instance != null) {
            onError(code);
        }
    }

    /**
     * Does nothing unless the view's context is an Activity. The callbacks are registered on the
     * whole Application, so each one compares the reported activity with owner by identity. They
     * stay registered until the view detaches from its window.
     */
    private void registerLifecycle(GLSurfaceView surfaceView) {
        Context owner = surfaceView.getContext();
        if (!(owner instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) owner;
        Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Resume is conditional on the auto-resume flag and on the Activity still being
                // alive, while pause always applies.
                if (activity == owner && sdkConfig != null && sdkConfig.isAutoResumeEnabled() && !activity.isFinishing() && !activity.isDestroyed()) {
                    onResume();
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (activity == owner) {
                    onPause();
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (activity == owner) {
                    releaseDetector();
                }
            }
        };
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        surfaceView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing the listener inside its own callback makes the detach handling
                // one-shot, and it unregisters the Application callbacks along with it.
                surfaceView.removeOnAttachStateChangeListener(this);
                application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        });
    }

    /**
     * Only stops collection; the collector object itself survives until release().
     */
    private void releaseDetector() {
        FaceCollector v = detector;
        if (v != null) {
            v.stopCollecting();
        }
    }

    private void onPause() {
        FaceCollector v = detector;
        if (v != null) {
            v.suspend();
            v.disableCollect();
        }
    }

    /**
     * Re-prepares the collector after the host resumes. A failure goes to errorListener, or
     * becomes FAILURE when no listener is set, matching startDetection.
     */
    private void onResume() {
        FaceCollector v = detector;
        if (v != null) {
            try {
                v.prepare();
            } catch (Throwable e) {
                if (errorListener != null) {
                    errorListener.onError(e);
                } else {
                    notifyError(SdkError.FAILURE);
                }
            }
        }
    }

    protected boolean shouldShowPermissionTip(int type) {
        return false;
    }

    protected boolean shouldCheckPermission(int type) {
        return true;
    }

    /**
     * reportStatus codes used here are 0 before the check, 1 when permission is granted, 2 when it
     * is denied, and 3 to relay a message from the permission flow. A cached grant skips the
     * request and starts at once.
     */
    private void checkPermissionAndStart(final int type) {
        if (context == null) {
            notifyError(SdkError.NOT_INITIALIZED);
            return;
        }
        reportStatus(type, 0, null);
        if (permissionGranted) {
            reportStatus(type, 1, null);
            startDetect(type);
        } else {
            CameraPermissionAct2.PermissionRequest p = new CameraPermissionAct2.PermissionRequest();
            p.message = getPermissionMessage(type);
            p.title = OneSdkManager.getLocalizedString(R.string.app_permission_camera_title);
            p.permissionText = OneSdkManager.getLocalizedString(R.string.app_permission_camera);
            p.cancelText = OneSdkManager.getLocalizedString(R.string.app_cancel);
            p.settingsText = OneSdkManager.getLocalizedString(R.string.app_permission_camera_go_to_settings);
            p.showTip = shouldShowPermissionTip(type);
            CameraPermissionAct2.request(context, p, new PermissionCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        permissionGranted = true;
                        // The request completes later, so the controller is checked again in case
                        // release() ran or the SDK was torn down in the meantime.
                        if (instance == null || !OneSdkManager.isInitialized()) {
                            notifyError(SdkError.NOT_INITIALIZED);
                        } else {
                            reportStatus(type, 1, null);
                            startDetect(type);
                        }
                    } else {
                        reportStatus(type, 2, null);
                        notifyError(SdkError.FAILURE);
                    }
                }

                @Override
                public void onCancel() {
                    notifyError(SdkError.PERMISSION_CANCELLED);
                }

                @Override
                public void onMessage(String msg) {
                    reportStatus(type, 3, msg);
                }
            });
        }
    }

    /**
     * Runs inline when already on the main looper, so main-thread callers see callbacks
     * synchronously. Otherwise it posts to the main handler.
     */
    private void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            ThreadManager.getMainHandler().post(r);
        }
    }

    public abstract void startDetectionInternal(int type);


    protected String getPermissionMessage(int type) {
        return OneSdkManager.getLocalizedString(R.string.app_permission_camera_message);
    }


    protected boolean shouldLoadModel(int type) {
        return true;
    }

    public abstract void onError(SdkError code);


    protected abstract void reportStatus(int type, int code, String msg);


    public abstract void prepare(int type);


    /**
     * @param type
     * @return a negative value to start directly, otherwise the model type to load before starting
     */
    public int getStrategy(int type) {
        return -1;
    }

    /**
     * Creates the WaterMarkManager once per controller and initialises it on the worker thread.
     * modelReady becomes true only if that initialisation returns true. A strategy of 2, for
     * example, posts a ModelLoadTask for model type 2, and ModelLoadCallback calls
     * startDetectionInternal once it succeeds. The default of -1 calls startDetectionInternal
     * directly on the caller's thread.
     */
    private void startDetect(final int type) {
        if (context == null) {
            notifyError(SdkError.NOT_INITIALIZED);
            return;
        }
        if (modelDetector == null && shouldLoadModel(type)) {
            modelDetector = new WaterMarkManager();
            ThreadManager.getWorkerHandler().post(new Runnable() {
                @Override
                public void run() {
                    modelReady = modelDetector.initWaterMark(context);
                }
            });
        }
        final int strategy = getStrategy(type);
        if (strategy >= 0) {
            ThreadManager.getWorkerHandler().post(new ModelLoadTask(this, strategy,type));
        } else {
            startDetectionInternal(type);
        }
    }

    public void setAutoFocusCallback(@Nullable Camera.AutoFocusCallback autoFocusCallback) {
        FaceCollector collector = detector;
        if (collector != null) {
            collector.setAutoFocusCallback(autoFocusCallback);
        }
    }

    /**
     * prepare always runs first, before any permission request or model load.
     */
    public void start(int type) {
        prepare(type);
        if (shouldCheckPermission(type)) {
            checkPermissionAndStart(type);
        } else {
            startDetect(type);
        }
    }

    public abstract void launchActivity(int type, FragmentActivity activity, boolean builtinCameraPreview);

    public void startWithActivity(int type, FragmentActivity activity, boolean builtinCameraPreview) {
        launchActivity(type, activity, builtinCameraPreview);
    }

    /**
     * The listeners are attached before initialize() so events raised during initialisation reach
     * them. Lifecycle hooks are registered only when initialize() returns true; when it throws,
     * result stays false and the error is reported instead.
     */
    public void startDetection(@NonNull SdkConfig sdkConfig, @NonNull GLSurfaceView surfaceView, @Nullable DetectStateListener errorListener, @Nullable CollectOptions options, Context context) {
        this.sdkConfig = sdkConfig;
        this.errorListener = errorListener;
        detector = new FaceCollector(sdkConfig, context, surfaceView, options);
        detector.setStatusListener(innerCallback);
        detector.setResultListener(dataCallback);
        boolean result = false;
        try {
            result = detector.initialize();
        } catch (Throwable e) {
            if (errorListener != null) {
                errorListener.onError(e);
            } else {
                notifyError(SdkError.FAILURE);
            }
        }
        if (result) {
            registerLifecycle(surfaceView);
            LogUtils.log("OneSDK", "startDetection success " + result);
        }
    }

    /**
     * Dereferences sdkConfig, so it must follow startDetection and precede release().
     * callback.onStarted fires synchronously and only when collection was actually enabled;
     * otherwise the callback is never invoked.
     */
    public void startRecording(DetectStartCallback callback) {
        if (sdkConfig.isRecordingEnabled()) {
            FaceCollector d = detector;
            if (d != null && !d.isCollecting()) {
                d.setFrameListener(detectCallback);
                d.enableCollect();
                callback.onStarted();
            }
        }
    }

    /**
     * The callback is stored even when there is no collector, but state then stays 0 and no
     * request is queued.
     */
    public void startCapture(@Nullable RecordListener callback, StateHolder[] requests) {
        if(this.state!= 0){
            return;
        }
        this.resultCallback = callback;
        FaceCollector v = detector;
        if (v != null) {
            // Marking state before enqueueing makes a second call rejected even before
            // onRecordStart arrives.
            state = 1;// 正在录制
            v.enqueueRequests(requests);
        }
    }

    public void stopRecording() {
        if (sdkConfig.isRecordingEnabled()) {
            FaceCollector v = detector;
            if (v != null && v.isCollecting()) {
                v.disableCollect();
            }

        }
    }

    /**
     * Besides storing the callback, this starts the collector. The callback then receives onResult
     * frames and onThrowable errors from dataCallback.
     */
    public void setFrameCallback(@Nullable DetectCallback callback) {
        this.frameCallback = callback;
        FaceCollector v = detector;
        if (v != null) {
            v.startCollecting();
        }
    }

    public void onStart() {
        FaceCollector v = detector;
        if (v != null) {
            v.pause();
        }
    }

    public void onStop() {
        FaceCollector v = detector;
        if (v != null) {
            v.resume();
        }
    }


    /**
     * A null callback makes this a no-op. A null image reports code -1 synchronously. A negative
     * algorithm skips embedding: for example, -2 returns the image, passed through
     * decryptIfPossible only when passKey is set, with code -2 and message "darkMarkAlgo is -2".
     * Any other value runs on the worker thread, and the result is posted to the main thread.
     */
    public void recognizeImage(final byte[] image, final int algorithm, final String passKey, final FrameCallback callback) {
        if (callback == null) {
            return;
        }
        if (image == null) {
            FrameCallback.FrameResult result = new FrameCallback.FrameResult();
            result.image = null;
            result.message = "jpg is null";
            result.code = -1;
            callback.onSuccess(result);
            return;
        }
        if (algorithm < 0) {
            FrameCallback.FrameResult result = new FrameCallback.FrameResult();
            if (passKey != null) {
                result.image = ImageWatermarker.decryptIfPossible(context, image, passKey);
            } else {
                result.image = image;
            }
            result.message = "darkMarkAlgo is " + algorithm;
            result.code = algorithm;
            callback.onSuccess(result);
            return;
        }
        ThreadManager.getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {

                FrameCallback.FrameResult result = ImageWatermarker.addWatermark(context, algorithm, image, new ImageWatermarker.PixelFilter() {
                    @Override
                    public int apply(byte[] gamaImgData, int width, int height, byte[] outColor, int algorithm) {
                        // Until the WaterMarkManager has finished initialising successfully, the
                        // filter returns 0 and does not call it.
                        if (modelReady && modelDetector != null) {
                            return modelDetector.embedWaterMark(gamaImgData, width, height, outColor, algorithm);
                        }
                        return 0;
                    }
                });
                // A missing result or image is delivered as is, so the callback can receive null.
                if (result == null || result.image == null) {
                    postResult(result, callback);
                    return;
                }
                if (passKey != null) {
                    result.image = ImageWatermarker.decryptIfPossible(context, result.image, passKey);
                }
                postResult(result, callback);
            }
        });
    }

    private void postResult(final FrameCallback.FrameResult result, final FrameCallback callback) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public abstract void onFinish();

    public void finish() {
        onFinish();
    }

    /**
     * Clearing instance first makes later permission and model-load callbacks see no controller,
     * so their errors are dropped by notifyError. Both model releases are posted to the worker
     * thread, while the listeners, config and collector are cleared immediately. Frames 5 to 12 of
     * the caller are kept as finishStackTrace.
     */
    public void release() {
        instance = null;
        ThreadManager.getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                DetectModelManager.getInstance().release();
            }
        });
        modelReady = false;
        if (modelDetector != null) {
            ThreadManager.getWorkerHandler().post(new Runnable() {
                @Override
                public void run() {
                    modelDetector.release();
                }
            });
        }
        OneSdkManager.clearCache(context);
        resultCallback = null;
        frameCallback = null;
        errorListener = null;
        sdkConfig = null;
        context = null;
        options = null;
        state = 0;
        detectCallback = null;
        if (detector != null) {
            detector.release();
            detector = null;

        }
        finishStackTrace = captureStackTrace(5, 13);
    }

    /**
     * Reports the collector's frame count, or 0 when no collector exists.
     */
    public int getProgress() {
        FaceCollector collector = detector;
        if (collector != null) {
            return collector.getFrameCount();
        }
        return 0;
    }

}
