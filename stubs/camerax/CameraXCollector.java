/*
 * Stand-in for the collection SDK's camera collector over CameraX (a device, not
 * on this host). No camera opens here: open answers false, so no preview, frame or recording ever
 * reaches the listener, and the frame count stays 0. The calls that steer a running camera
 * (mode, start, pause, resume, suspend, stop, recording, focus) have nothing to act on.
 */
package camerax;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.didi.safety.onesdk.SdkConfig;

import callback.CollectOptions;
import preview.PreviewCallback;

public class CameraXCollector {

    private PreviewCallback listener;

    public CameraXCollector(Context context, GLSurfaceView surfaceView, SdkConfig config, CollectOptions options) {
    }

    public void setListener(PreviewCallback listener) {
        this.listener = listener;
    }

    /** Opens the camera; there is none here. */
    public boolean open() throws Throwable {
        return false;
    }

    public void prepare() throws Throwable {
    }

    public void setMode(int mode) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void suspend() {
    }

    public void stop() {
    }

    public void setAutoFocusCallback(Camera.AutoFocusCallback callback) {
    }

    public int getFrameCount() {
        return 0;
    }

    public void release() {
        listener = null;
    }
}
