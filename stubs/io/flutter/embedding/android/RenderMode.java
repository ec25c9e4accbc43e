// Stand-in for Flutter's embedding (io.flutter, not served by a registry): how a Flutter view
// would draw (on a SurfaceView or a TextureView). Nothing draws here; the mode is only carried.
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture
}
