// Stand-in for Flutter's embedding (io.flutter, not served by a registry): an engine's renderer.
// Nothing is drawn here; the page containers reset its first-frame flag by reflection.
package io.flutter.embedding.engine.renderer;

public class FlutterRenderer {

    private boolean isDisplayingFlutterUi;

    /** Whether the renderer has drawn its first frame (the flag the containers reset). */
    public boolean isDisplayingFlutterUi() {
        return isDisplayingFlutterUi;
    }
}
