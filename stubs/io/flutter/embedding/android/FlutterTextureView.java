// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the TextureView a
// Flutter view draws into. No renderer draws in this stand-in, so none is ever attached.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.TextureView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.RenderSurface;

public class FlutterTextureView extends TextureView implements RenderSurface {

    public FlutterTextureView(Context context) {
        super(context);
    }

    @Override
    public FlutterRenderer getAttachedRenderer() {
        return null;
    }
}
