/*
 * Stand-in for the face SDK's camera renderer and video recorder (the alphaface liveness SDK's GL
 * drawing and encoder, not served by any registry). It makes the external texture the camera's
 * preview goes to and hands it to onTextureCreated, asks for a frame whenever the camera gives
 * one, and takes each frame from the texture; it draws nothing on it and records nothing, so a
 * recording has no file (getVideoPath answers null).
 */
package render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import recorder.VideoRecorder;

public abstract class CameraRenderer implements GLSurfaceView.Renderer, VideoRecorder {

    private final GLSurfaceView view;
    private SurfaceTexture texture;
    private boolean captureEnabled;
    private boolean recording;

    public CameraRenderer(Context context, GLSurfaceView view) {
        this.view = view;
    }

    /** Called on the GL thread once the preview texture exists. */
    public abstract void onTextureCreated(GL10 gl, EGLConfig config, SurfaceTexture window);

    public void setCaptureConfig(boolean enable, int width, int height, boolean withAudio, float bpp, int fps) {
        captureEnabled = enable;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0]);
        texture = new SurfaceTexture(ids[0]);
        texture.setOnFrameAvailableListener(t -> view.requestRender());
        onTextureCreated(gl, config, texture);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (texture != null) {
            texture.updateTexImage();
        }
    }

    @Override
    public void startRecording() {
        recording = captureEnabled;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public String getVideoPath() {
        return null;
    }
}
