/*
 * Forwards a camera preview frame to a Handler as a message carrying the camera resolution and raw
 * bytes. setHandler arms it for a single delivery, and onPreviewFrame clears the handler after
 * sending, so each setHandler call yields at most one message.
 */
package camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

final class PreviewFrameHandler implements Camera.PreviewCallback {

    private static final String TAG = PreviewFrameHandler.class.getSimpleName();

    private final CameraHelper cameraConfig;
    private final boolean oneShot;
    private Handler handler;
    private int message;

    PreviewFrameHandler(CameraHelper cameraConfig, boolean oneShot) {
        this.cameraConfig = cameraConfig;
        this.oneShot = oneShot;
    }

    void setHandler(Handler previewHandler, int previewMessage) {
        this.handler = previewHandler;
        this.message = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = cameraConfig.getCameraResolution();
        // When oneShot is false the camera's preview callback is removed after this frame.
        if (!oneShot) {
            // 不是单次预览，设置预览回调为空
            camera.setPreviewCallback(null);
        }
        if (handler != null) {
            // arg1 and arg2 carry the resolution width and height, obj the frame bytes.
            Message message = handler.obtainMessage(this.message, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // Later frames are dropped until setHandler is called again.
            handler = null;
        }
    }


}
