// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the activity that a
// plugin is attached to.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
