// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the activity that shows
// a Flutter engine's output. No renderer runs here: the content is a plain FlutterView on the
// engine that the activity provides (cached by id, provided, or new) and the route it was started
// with.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity2 extends Activity {

    public static final int FLUTTER_VIEW_ID = 0x0f1a7700;

    /** Intent extras, as Flutter names them. */
    public static final String EXTRA_INITIAL_ROUTE = "route";
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";
    public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    private FlutterEngine flutterEngine;
    private boolean ownsEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedId = getCachedEngineId();
        if (cachedId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist: " + cachedId);
            }
        } else {
            flutterEngine = provideFlutterEngine(this);
            if (flutterEngine == null) {
                flutterEngine = new FlutterEngine(this);
                ownsEngine = true;
            }
        }
        FlutterView view = new FlutterView(this);
        view.setId(FLUTTER_VIEW_ID);
        view.attachToFlutterEngine(flutterEngine);
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null && (ownsEngine || shouldDestroyEngineWithHost())) {
            flutterEngine.destroy();
        }
        flutterEngine = null;
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public String getCachedEngineId() {
        return getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
    }

    public boolean shouldDestroyEngineWithHost() {
        return false;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** The route the page was started with; "/" when none was given. */
    public String getInitialRoute() {
        String route = getIntent().getStringExtra(EXTRA_INITIAL_ROUTE);
        return route != null ? route : "/";
    }

    public FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        String mode = getIntent().getStringExtra(EXTRA_BACKGROUND_MODE);
        return mode != null ? FlutterActivityLaunchConfigs.BackgroundMode.valueOf(mode)
                : FlutterActivityLaunchConfigs.BackgroundMode.opaque;
    }
}
