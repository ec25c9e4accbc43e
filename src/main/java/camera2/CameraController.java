/*
 * Owns one android.hardware.Camera and opens or closes it on a dedicated HandlerThread, so the
 * camera calls run off the caller's thread. openCamera2 stores a callback and camera id, then
 * queues an open message. CameraHandler opens the camera if none is open and runs the callback on
 * that thread. The close message stops preview, releases the camera, steps the state field back to
 * 0 and drops queued work. Failures, and errors reported through Camera.ErrorCallback, reach the
 * error listener as text.
 */
package camera2;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.thread.ThreadManager;

import java.util.LinkedList;
import java.util.List;

public class CameraController implements Camera.ErrorCallback{
    private static CameraController instance;

    /**
     * Written only on the camera handler thread; volatile makes each new value visible to other
     * threads.
     */
    private volatile Camera camera = null;
    //相机id
    private int cameraId = 1;
    //相机状态
    private int state = 0;
    private volatile boolean previewing = false;

    private CameraErrorListener errorListener;

    public interface CameraErrorListener {
        void onCameraError(String message);
    }

    private void notifyError(String message) {
        if (errorListener != null && message != null) {
            errorListener.onCameraError(message);
        }
    }

    /**
     * Cancels the shared runnables on the main handler and empties the list. It then discards
     * every message still queued on the camera handler, such as an open requested while a close
     * was waiting.
     */
    private void clearCallbacks() {
        for (Runnable runnable : pendingTasks) {
            ThreadManager.getMainHandler().removeCallbacks(runnable);
        }
        pendingTasks.clear();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The handler is bound to the new thread's looper, so open and close requests run there one at
     * a time in the order they were sent.
     */
    private CameraController() {
        handlerThread = new HandlerThread("oneCamera");
        handlerThread.start();
        handler = new CameraHandler(handlerThread.getLooper());
    }

    public static CameraController getInstance() {
        if (instance == null) {
            instance = new CameraController();
        }

        return instance;
    }
    /**
     * Guarded transitions: 1 is always accepted, 0 only from 1, 2 from 1 or 3, and 3 only from 2;
     * any other request leaves the state unchanged. For example, in state 2 a request for 0 is
     * ignored.
     */
    private void setState(int state) {
        if (0 == state) {
            if (1 == this.state) {
                this.state = state;
            }
        } else if (1 == state) {
            this.state = state;
        } else if (2 == state) {
            if (1 == this.state || 3 == this.state) {
                this.state = state;
            }
        } else if (3 == state) {
            if (2 == this.state) {
                this.state = state;
            }
        }
    }
    private Runnable openCallback;

    class CameraHandler extends Handler {
        public CameraHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case ACTION_OPEN_CAMERA:
                    try {
                        if (camera == null) {
                            // An already open camera is reused, so a changed cameraId has no
                            // effect until the camera is closed.
                            camera = Camera.open(cameraId);
                        }
                        if (openCallback != null) {
                            // The callback runs on the camera thread, not on the thread that
                            // called openCamera2.
                            openCallback.run();
                        }
                    } catch (Throwable throwable) {
                        notifyError("openCamera():"+ throwable);
                    }
                    break;
                case ACTION_CLOSE_CAMERA:
                    try {
                        if(camera == null) return;
                        previewing = false;
                        camera.stopPreview();
                        // Moving to 1 first makes the later setState(STATE_UN_OPEN) take effect,
                        // since 0 is accepted only from 1.
                        setState(PREVIEW_UN_READY);
                        camera.setPreviewCallback(null);
                        camera.release();
                        camera = null;
                        setState(STATE_UN_OPEN);
                        clearCallbacks();
                    } catch (Throwable throwable) {
                        notifyError("closeCamera():"+ throwable);
                    }
                    break;
            }
        }
    }
    private final static int ACTION_OPEN_CAMERA = 1;
    private final static int PREVIEW_UN_READY = 1;
    private final static int ACTION_CLOSE_CAMERA = 5;
    private final static int STATE_UN_OPEN = 0;
    /**
     * Static, so it is shared by every instance; clearCallbacks removes its runnables from the
     * main handler.
     */
    private static List<Runnable> pendingTasks = new LinkedList<>();
    HandlerThread handlerThread = null;
    CameraHandler handler = null;
    private int cameraFlag = 0;

    /**
     * Synchronized, so the callback and id are stored together before the open message is queued;
     * the camera thread reads them later.
     */
    public synchronized void openCamera2(Runnable callback, int cameraId) {
        this.openCallback = callback;
        this.cameraId = cameraId;
        if (handler != null) {
            Message message = new Message();
            message.what = ACTION_OPEN_CAMERA;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onError(int error, Camera camera) {
        notifyError("Camera.ErrorCallback.onError:" + error);
    }
}
