// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the SurfaceView a
// Flutter view draws into. No renderer draws in this stand-in, so none is ever attached.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.RenderSurface;

public class FlutterSurfaceView extends SurfaceView implements RenderSurface {

    public FlutterSurfaceView(Context context) {
        super(context);
    }

    /** With a transparent background the surface is laid over the window, as Flutter does. */
    public FlutterSurfaceView(Context context, boolean renderTransparently) {
        super(context);
        if (renderTransparently) {
            getHolder().setFormat(android.graphics.PixelFormat.TRANSPARENT);
            setZOrderOnTop(true);
        }
    }

    @Override
    public FlutterRenderer getAttachedRenderer() {
        return null;
    }
}
