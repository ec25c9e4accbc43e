// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the controller of the
// native views that a Flutter page embeds. No native views are embedded here.
package io.flutter.plugin.platform;

public class PlatformViewsController {
}
