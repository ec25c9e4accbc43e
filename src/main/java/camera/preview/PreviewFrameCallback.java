/*
 * Passes camera preview frames to a Handler as messages. setHandler registers a handler and the
 * message code to use. Each incoming frame consumes that registration, so the caller must call
 * setHandler again before every frame it wants to receive.
 */
package camera.preview;

import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

public final class PreviewFrameCallback implements Camera.PreviewCallback {

    private static final String tag = PreviewFrameCallback.class.getSimpleName();

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();

    private Handler handler;
    private int messageWhat;


    /**
     * The message code becomes the what field of each message sent, and the frame bytes become its
     * obj.
     */
    public void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.messageWhat = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Each handler receives only one frame
        Handler handler = this.handler;
        // The field is cleared before sending, so a later frame with no new registration only logs
        // a warning.
        this.handler = null;
        if (handler != null) {
            handler.obtainMessage(messageWhat, data).sendToTarget();
        } else {
            Log.w(tag, "Got preview callback, but no handler for it");
        }
    }
}
