/*
 * Turns a WebRTC VideoFrame into an ARGB_8888 Bitmap by drawing it into an offscreen framebuffer
 * texture and reading the pixels back. It issues GLES calls, so it must run on a thread with a
 * current GL context. The drawer, matrix and framebuffer are static and reused, so calls must not
 * overlap.
 */
package com.didichuxing.mlcp.drtc.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

import org.webrtc.GlRectDrawer;
import org.webrtc.GlTextureFrameBuffer;
import org.webrtc.GlUtil;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameDrawer;

public class VideoFrameCapture {
    private static final VideoFrameDrawer frameDrawer = new VideoFrameDrawer();
    private static RendererCommon.GlDrawer glDrawer = new GlRectDrawer();
    private static final Matrix transformMatrix = new Matrix();
    private static final GlTextureFrameBuffer frameBuffer = new GlTextureFrameBuffer(6408);

    public static Bitmap toBitmap(VideoFrame videoFrame) {
        // Create a texture and draw the frame to it.
        float scaleX = 1;
        float scaleY = 1;

        Matrix renderMatrix = transformMatrix;
        // Flips Y about the centre (translate by 0.5, scale by -1, translate back), so the
        // bottom-up rows from glReadPixels land top row first in the bitmap.
        renderMatrix.reset();
        renderMatrix.preTranslate(0.5f, 0.5f);
        renderMatrix.preScale(1f, -1f); // I.e. flip Y.
        renderMatrix.preTranslate(-0.5f, -0.5f);

        // Calculate the render width and height.
        int frameWidth = videoFrame.getRotatedWidth() * (int)scaleX;
        int frameHeight = videoFrame.getRotatedHeight() * (int)scaleY;

        GlTextureFrameBuffer frameTextureFrameBuffer = frameBuffer;
        frameTextureFrameBuffer.setSize(frameWidth,frameHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameTextureFrameBuffer.getFrameBufferId());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameTextureFrameBuffer.getTextureId(), 0);
        GLES20.glClearColor(0 / 255.0f, 0 / 255.0f, 0 / 255.0f,  0 / 255.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        frameDrawer.drawFrame(videoFrame, glDrawer, renderMatrix,  0,  0,
                frameWidth, frameHeight );

        // Four bytes per RGBA pixel: a 640x480 frame needs 1,228,800 bytes.
        ByteBuffer bitmapBuffer = ByteBuffer.allocateDirect(frameWidth * frameHeight * 4);
        GLES20.glViewport(0,  0,  frameWidth, frameHeight);
        GLES20.glReadPixels( 0,  0, frameWidth, frameHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                bitmapBuffer);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Throws if any GL call above left an error pending.
        GlUtil.checkNoGLES2Error("EglRenderer.notifyCallbacks");

        final Bitmap bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        // ARGB_8888 stores each pixel's bytes in RGBA order, which matches the GL_RGBA read.
        bitmap.copyPixelsFromBuffer(bitmapBuffer);
        return bitmap;
    }


}
