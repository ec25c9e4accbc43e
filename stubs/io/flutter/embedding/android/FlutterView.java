// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the view a Flutter
// engine draws into. Nothing is drawn here; it records the engine it is attached to.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {

    private FlutterEngine engine;

    public FlutterView(Context context) {
        super(context);
    }

    /** A Flutter view drawing into the given surface, which it holds as its child. */
    public FlutterView(Context context, FlutterSurfaceView surfaceView) {
        super(context);
        addView(surfaceView);
    }

    public FlutterView(Context context, FlutterTextureView textureView) {
        super(context);
        addView(textureView);
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        engine = flutterEngine;
    }

    public void detachFromFlutterEngine() {
        engine = null;
    }

    public boolean isAttachedToFlutterEngine() {
        return engine != null;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return engine;
    }
}
