// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the surface a Flutter
// view renders into, which knows the renderer it is attached to.
package io.flutter.embedding.engine.renderer;

public interface RenderSurface {

    /** The renderer this surface is attached to; null when it is attached to none. */
    FlutterRenderer getAttachedRenderer();
}
