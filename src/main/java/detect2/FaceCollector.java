/*
 * Connects one camera collector (the legacy Camera API or CameraX, chosen once from the config in
 * the constructor) to face detection and to three listeners. Preview frames arrive through
 * onPreviewFrame or onFrame, are throttled by OneSdkManager.minFrameInterval, and go to a
 * DetectSession while the collecting flag is on. Results come back through the CollectListener
 * methods and are forwarded to the frame, status and result listeners. A queue of StateHolder
 * requests drives a chain of recordings: enqueueRequests starts the first, and each
 * onRecordFinished keeps the produced file and starts the next, until the queue is empty and all
 * files go to the result listener. initialize creates the DetectSession that frame handling uses.
 */
package detect2;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

import com.didi.safety.onesdk.SdkConfig;

import detect.DetectSession;

import collect.FrameListener;
import collect.ResultListener;
import collect.StatusListener;

import camera.CameraCollector;

import camerax.CameraXCollector;

import utils.FileUtils;

import storage.FileDirs;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import callback.CollectOptions;

import collect.CollectListener;

import preview.PreviewCallback;

import app.model4.StateHolder;

public class FaceCollector implements PreviewCallback, CollectListener {

    Context context;

    GLSurfaceView surfaceView;

    CameraCollector legacyCollector;

    CameraXCollector modernCollector;

    private CollectOptions collectOptions;

    /**
     * Volatile so that a listener set on one thread is visible to the thread that delivers detect
     * results in onDetectResult.
     */
    volatile FrameListener frameListener;

    StatusListener statusListener;

    ResultListener resultListener;

    private DetectSession frameProcessor;

    /**
     * Gate for frame processing: enableCollect and disableCollect toggle it, and suspend and
     * stopCollecting clear it when detection is enabled.
     */
    private AtomicBoolean collecting = new AtomicBoolean(false);

    SdkConfig sdkConfig;

    /**
     * Time in milliseconds of the last camera-type-0 detect call; starting at 0 lets the first
     * frame pass the throttle.
     */
    long lastFrameTime = 0;

    /**
     * Recording requests not yet started, consumed from the head by enqueueRequests and
     * onRecordFinished.
     */
    private Queue<StateHolder> pendingRequests;

    /**
     * Files produced by finished recordings, in completion order; a copy of this list is what the
     * result listener receives.
     */
    private List<File> lowQualityFiles;

    /**
     * Only the collector matching isCameraXEnabled is created and the other stays null, which is
     * why every dispatching method checks the same flag and null-guards. Registering this object
     * as the listener routes collector callbacks back here.
     */
    public FaceCollector(SdkConfig config, Context context, GLSurfaceView surfaceView, CollectOptions collectOptions) {
        this.sdkConfig = config;
        this.context = context;
        this.surfaceView = surfaceView;
        this.collectOptions = collectOptions;
        if (!sdkConfig.isCameraXEnabled()) {
            legacyCollector = new CameraCollector(this.context, surfaceView, sdkConfig, collectOptions);
            legacyCollector.setListener(this);
        } else {
            modernCollector = new CameraXCollector(this.context, surfaceView, sdkConfig, collectOptions);
            modernCollector.setListener(this);
        }

        pendingRequests = new LinkedList<>();
        lowQualityFiles = new LinkedList<>();
    }

    private void setPreviewMode(int mode) {
        if (!sdkConfig.isCameraXEnabled()) {
            if (legacyCollector != null) {
                legacyCollector.setMode(mode);
            }
        } else {
            if (modernCollector != null) {
                modernCollector.setMode(mode);
            }
        }
    }

    /**
     * Deletes the whole SDK root directory, so files recorded under it are gone once release has
     * run.
     */
    private void clearCacheDir(Context context) {
        File cacheDir = FileDirs.getRootDir(context);
        if (cacheDir != null && cacheDir.exists()) {
            FileUtils.deleteFile(cacheDir);
        }
    }

    public void startCollecting() {
        if (!sdkConfig.isCameraXEnabled()) {
            if (legacyCollector != null) {
                legacyCollector.start();
            }
        } else {
            if (modernCollector != null) {
                modernCollector.start();
            }
        }
    }

    /**
     * Replaces any earlier queue and file list with the given array, then starts the first request
     * at once: if it is enabled, its name, url, width and height go positionally to saveRecord,
     * and its type becomes the preview mode. Later requests start from onRecordFinished; with
     * three requests, one starts here and two stay queued.
     */
    public void enqueueRequests(StateHolder[] incomingRequestArray) {
        if (pendingRequests != null) {
            pendingRequests.clear();
        }
        if (lowQualityFiles != null) {
            lowQualityFiles.clear();
        }
        // The queue was just cleared, so this check always passes and the whole array is copied
        // in.
        if (pendingRequests.isEmpty()) {
            for (StateHolder each : incomingRequestArray) {
                pendingRequests.add(each);
            }
        }
        // The legacy branch runs only when the legacy collector exists and CameraX is off. The
        // other branch still calls saveRecord, which forwards only to the legacy collector.
        if (legacyCollector != null && !sdkConfig.isCameraXEnabled()) {
            StateHolder nextRequest = pendingRequests.poll();
            if (nextRequest != null && nextRequest.enabled) {
                saveRecord(nextRequest.name, nextRequest.url, nextRequest.width, nextRequest.height);
            }
            legacyCollector.setMode(nextRequest.type);
        } else {
            StateHolder nextRequest = pendingRequests.poll();
            if (nextRequest != null && nextRequest.enabled) {
                saveRecord(nextRequest.name, nextRequest.url, nextRequest.width, nextRequest.height);
            }
            if (modernCollector != null) {
                modernCollector.setMode(nextRequest.type);
            }
        }
    }

    public void pause() {
        if (!sdkConfig.isCameraXEnabled()) {
            if (legacyCollector != null) {
                legacyCollector.pause();
            }
        } else {
            if (modernCollector != null) {
                modernCollector.pause();
            }
        }
    }

    public void resume() {
        if (!sdkConfig.isCameraXEnabled()) {
            if (legacyCollector != null) {
                legacyCollector.resume();
            }
        } else {
            if (modernCollector != null) {
                modernCollector.resume();
            }
        }
    }

    /**
     * Collector messages, completion and exceptions are passed on to the status listener and
     * dropped when none is set.
     */
    @Override
    public void onMessage(String log) {
        if (statusListener != null) {
            statusListener.onStatus(log);
        }
    }

    @Override
    public void onComplete() {
        if (statusListener != null) {
            statusListener.onReady();
        }
    }

    @Override
    public void onException(Exception e) {
        if (statusListener != null) {
            statusListener.onError(e);
        }
    }

    @Override
    public void onRecordFinished(RecordData data, SdkConfig config) {
        // release nulls sdkConfig, so a recording that ends after release does nothing.
        if (sdkConfig == null) {
            return;
        }
        // When saving is configured, the lowQualityCase subdirectory is recreated empty and the
        // recording is copied into it as low_video.mp4: the log file in log mode, the video file
        // otherwise. A failed copy is only printed and does not stop the steps below.
        if (config != null && config.isSaveLowQualityVideo()) {
            File originalFile = FileDirs.getSubDir(context, "AccessSecurityTempDir/access_security_onesdk/lowQualityCase");
            if (!originalFile.exists()) {
                originalFile.mkdir();
            } else if (originalFile.exists()) {
                FileUtils.deleteFile(originalFile);
                originalFile.mkdir();
            }

            try {
                if (config.isLogRecordMode()) {
                    FileUtils.copyFile(data.getLogFile().getAbsolutePath(), (data.getLogFile().getParent() + "/lowQualityCase/low_video.mp4"));
                } else {
                    FileUtils.copyFile(data.getVideoFile().getAbsolutePath(), (data.getLogFile().getParent() + "/lowQualityCase/low_video.mp4"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Prepend the configured header to the log file
        if (config != null && config.getLogHeader() != null && config.isLogRecordMode()) {
            // Prepends the header by reading the whole file into memory, writing the header at
            // offset 0 and then the old bytes right after it. For example, a 5-byte header and a
            // 100-byte log give a 105-byte file with the old content starting at offset 5. Mode
            // "rws" syncs content and metadata on every write. Errors are swallowed and the file
            // is still closed.
            RandomAccessFile raf = null;
            try {
                byte[] head = config.getLogHeader().getBytes(Charset.forName("UTF-8"));
                raf = new RandomAccessFile(data.getLogFile().getAbsolutePath(), "rws");
                int len = (int) raf.length();
                int headLen = head.length;
                byte[] temp = new byte[len];
                raf.read(temp, 0, len);
                raf.seek(0);
                raf.write(head);
                raf.seek(head.length);
                raf.write(temp);

            } catch (Exception e) {
            } finally {
                FileUtils.closeQuietly(raf);
            }
        }

        // The finished file is appended in both branches. With no request left, a copy of the list
        // goes to the result listener with the record bytes. Otherwise the next request starts as
        // in enqueueRequests. With three requests, the third completion delivers three files.
        if (pendingRequests.isEmpty()) {
            if (config != null && config.isLogRecordMode()) {
                lowQualityFiles.add(data.getLogFile());
            } else {
                lowQualityFiles.add(data.getVideoFile());
            }
            resultListener.onRecordFinish((lowQualityFiles != null ? new LinkedList<>(lowQualityFiles) : null), data.getData());
        } else {
            if (config != null && config.isLogRecordMode()) {
                lowQualityFiles.add(data.getLogFile());
            } else {
                lowQualityFiles.add(data.getVideoFile());
            }
            StateHolder nextRequest = pendingRequests.poll();
            if (nextRequest != null && nextRequest.enabled) {
                saveRecord(nextRequest.name, nextRequest.url, nextRequest.width, nextRequest.height);
            }
            setPreviewMode(nextRequest.type);
        }
    }

    @Override
    public void onFrame(byte[] data, int width, int height) {
        try {
            // Skips frames that arrive within minFrameInterval of lastFrameTime. With the default
            // of -1 the difference is never below -1, so no frame is skipped.
            if (System.currentTimeMillis() - lastFrameTime < OneSdkManager.minFrameInterval) {
                return;
            }
            if (sdkConfig != null && sdkConfig.isDetectEnabled() && collecting.get()) {
                // Frames are processed only while isDetectable is false. With skipDetect set, the
                // raw frame goes straight to the frame listener with a null result.
                if (!isDetectable()) {
                    if (sdkConfig.isSkipDetect()) {
                        onDetectResult(data, null);
                    } else if (sdkConfig != null && sdkConfig.isDetectEnabled()) {
                        // Camera type 0 records the time and passes a rotation of 90 or 270. Type
                        // 1 passes 0 and does not update lastFrameTime, so the throttle has no
                        // effect on it. Other types are ignored.
                        if (sdkConfig.getCameraType() == 0) {
                            lastFrameTime = System.currentTimeMillis();
                            int afd = sdkConfig.isRotation90() ? 90 : 270;
                            frameProcessor.detect(data, width, height, sdkConfig.getDetectConfig(),
                                    afd, sdkConfig.getDetectLevel(), sdkConfig.getDetectMode());
                        } else if (sdkConfig.getCameraType() == 1) {
                            frameProcessor.detect(data, width, height, sdkConfig.getDetectConfig(),
                                    0, sdkConfig.getDetectLevel(), sdkConfig.getDetectMode());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including one from a missing DetectSession before initialize, is
            // reported to the status listener as text instead of being thrown.
            if (statusListener != null) {
                statusListener.onStatus(e.toString());
            }
        }
    }

    /**
     * Deletes the cache directory first, then releases whichever collectors exist and drops the
     * config and context. Afterwards, methods that read sdkConfig without a null check throw, so
     * only the null-guarded callbacks work after this.
     */
    public void release() {
        clearCacheDir(context);
        if (legacyCollector != null) {
            legacyCollector.release();
        }
        if (modernCollector != null) {
            modernCollector.release();
        }
        this.sdkConfig = null;
        this.context = null;
        lowQualityFiles.clear();
        pendingRequests.clear();
    }

    /**
     * Reads the active collector without a null check, so it expects the collector matching the
     * config to exist.
     */
    public int getFrameCount() {
        if (!sdkConfig.isCameraXEnabled()) {
            return legacyCollector.getFrameCount();
        } else {
            return modernCollector.getFrameCount();
        }
    }

    /**
     * Same path as onFrame, except that the frame size is read from the camera parameters on every
     * call.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            if (System.currentTimeMillis() - lastFrameTime < OneSdkManager.minFrameInterval) {
                return;
            }
            if (sdkConfig != null && sdkConfig.isDetectEnabled() && collecting.get()) {
                if (!isDetectable()) {
                    if (sdkConfig.isSkipDetect()) {
                        onDetectResult(data, null);
                    } else {
                        if (sdkConfig.getCameraType() == 0) {
                            lastFrameTime = System.currentTimeMillis();
                            int afd = sdkConfig.isRotation90() ? 90 : 270;
                            frameProcessor.detect(data, camera.getParameters().getPreviewSize().width,
                                    camera.getParameters().getPreviewSize().height, sdkConfig.getDetectConfig(),
                                    afd, sdkConfig.getDetectLevel(), sdkConfig.getDetectMode());
                        } else if (sdkConfig.getCameraType() == 1) {
                            frameProcessor.detect(data, camera.getParameters().getPreviewSize().width,
                                    camera.getParameters().getPreviewSize().height, sdkConfig.getDetectConfig(),
                                    0, sdkConfig.getDetectLevel(), sdkConfig.getDetectMode());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            if (statusListener != null) {
                statusListener.onStatus(e.toString());
            }
        }
    }

    /**
     * Stops the collector, clears the collecting flag when detection is enabled, then runs
     * release, so the instance cannot be restarted afterwards.
     */
    public void stopCollecting() {
        if (!sdkConfig.isCameraXEnabled()) {
            if (legacyCollector != null) {
                legacyCollector.stop();
            }
        } else {
            if (modernCollector != null) {
                modernCollector.stop();
            }
        }
        if (sdkConfig != null && sdkConfig.isDetectEnabled()) {
            collecting.set(false);
        }
        release();
    }

    /**
     * Unlike stopCollecting, this keeps resources and config; enableCollect can turn frame
     * processing back on.
     */
    public void suspend() {
        if (!sdkConfig.isCameraXEnabled()) {
            if (legacyCollector != null) {
                legacyCollector.suspend();
            }
        } else {
            if (modernCollector != null) {
                modernCollector.suspend();
            }
        }
        if (sdkConfig.isDetectEnabled()) {
            collecting.set(false);
        }
    }

    public void prepare() throws Throwable {
        if (!sdkConfig.isCameraXEnabled()) {
            if (legacyCollector != null) {
                legacyCollector.prepare();
            }
        } else {
            if (modernCollector != null) {
                modernCollector.prepare();
            }
        }
    }

    /**
     * Opens only the collector chosen in the constructor and returns whether opening succeeded;
     * both paths also create the DetectSession.
     */
    public boolean initialize() throws Throwable {
        boolean result = false;
        if (!sdkConfig.isCameraXEnabled()) {
            result = initLegacyCollector();
        } else {
            result = initModernCollector();
        }
        return result;
    }

    public boolean initLegacyCollector() throws Throwable {
        // The camera is opened before the session is created, so if open throws, no DetectSession
        // is created.
        boolean success = legacyCollector.open(sdkConfig.getCameraType(), sdkConfig.getCameraOption());
        frameProcessor = new DetectSession(this);
        return success;
    }

    public boolean initModernCollector() throws Throwable {
        frameProcessor = new DetectSession(this);
        return modernCollector.open();
    }

    /**
     * Forwards only to the legacy collector; with CameraX this does nothing.
     */
    public void saveRecord(String alias, String fileName, int radius, int fps) {
        if (legacyCollector != null) {
            legacyCollector.saveRecord(alias, fileName, radius, fps);
        }
    }

    public void setAutoFocusCallback(Camera.AutoFocusCallback callback) {
        if (!sdkConfig.isCameraXEnabled()) {
            if (legacyCollector != null) {
                legacyCollector.setAutoFocusCallback(callback);
            }
        } else {
            if (modernCollector != null) {
                modernCollector.setAutoFocusCallback(callback);
            }
        }
    }

    /**
     * True only when the state check is enabled and the frame count is exactly 3; both frame
     * handlers skip detection in that case.
     */
    private boolean isDetectable() {
        return sdkConfig.isStateCheckEnabled() && 3 == getFrameCount();
    }

    public void enableCollect() {
        collecting.set(true);
    }

    public void disableCollect() {
        collecting.set(false);
    }

    /**
     * These result callbacks call the result listener without a null check, so it must be set
     * before collection starts; onFinish is reported as onRecordStart.
     */
    @Override
    public void onError(Exception e) {
        resultListener.onFailure(e);
    }

    /**
     * Also called directly from the frame handlers in skip-detect mode, with a null result.
     */
    @Override
    public void onDetectResult(byte[] data, DetectResultBean bean) {
        frameListener.onFrame(data, bean);
    }

    @Override
    public void onImage(byte[] data) {
        resultListener.onResult(data);
    }

    @Override
    public void onFailure(Throwable e) {
        resultListener.onThrowable(e);
    }

    @Override
    public void onFinish() {
        resultListener.onRecordStart();
    }

    public boolean isCollecting() {
        return collecting.get();
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

}
