/*
 * Queues frame-detection work on the handler from ThreadManager.getMainHandler, and each submit
 * first removes the previous task if it is still queued. A task that runs calls DetectModelManager
 * and hands the frame and its result to the listener given through setListener.
 */
package detect;

import android.graphics.Rect;

import app.detect.DetectModelManager;
import app.thread.ThreadManager;

import com.didi.safety.onesdk.DetectRegion;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

import callback.DetectListener;

/**
 * Work dispatcher for detection
 */
class DetectDispatcher {

    /**
     * Holds the submit arguments for one posted task, with the detection region flattened into
     * four ints.
     */
    private static class DetectRequest {
        byte[] frame;
        int height;
        int width;
        int top;
        int left;
        int right;
        int bottom;
        int rotation;
        String[] modelNames;
        int mode;
    }

    DetectListener listener;
    private final Object lock = new Object();

    private volatile Runnable pendingTask = null;

    public DetectDispatcher() {

    }

    /**
     * Holds this object's monitor across detection and callback, so runs never overlap;
     * setListener must be called before any task runs, since listener is used without a null
     * check.
     */
    private void detect(DetectRequest request) {
        synchronized (this) {
            DetectResultBean result = DetectModelManager.getInstance().detect(
                    request.frame,
                    request.width,
                    request.height,
                    new Rect(request.left, request.top, request.right, request.bottom),
                    request.rotation,
                    request.modelNames,
                    request.mode);
            listener.onResult(request.frame, result);
        }
    }

    void submit(byte[] frame, int width, int height, DetectRegion region, int rotation, String[] modelNames, int mode) {
        // Drop the previous request if it has not run yet
        if (pendingTask != null) {
            ThreadManager.getMainHandler().removeCallbacks(pendingTask);
        }
        final DetectRequest request = new DetectRequest();
        request.frame = frame;
        request.height = height;
        request.width = width;
        // A null region becomes an all-zero Rect (0, 0, 0, 0).
        request.top = region == null ? 0 : region.top;
        request.left = region == null ? 0 : region.left;
        request.right = region == null ? 0 : region.right;
        request.bottom = region == null ? 0 : region.bottom;
        request.rotation = rotation;
        request.modelNames = modelNames;
        request.mode = mode;

        // The new task is stored in pendingTask as it is posted, so the next submit can remove it
        // if it has not run yet.
        ThreadManager.getMainHandler().post(pendingTask = new Runnable() {
            @Override
            public void run() {
                detect(request);
            }
        });
    }

    public void setListener(DetectListener listener) {
        this.listener = listener;
    }
}
