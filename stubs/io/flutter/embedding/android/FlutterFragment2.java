// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the fragment that shows
// a Flutter engine's output. No renderer runs here: its view is a plain FlutterView on the engine
// that the fragment provides (cached by id, provided, or new), and it keeps the route and the
// render mode it was built with.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment2 extends Fragment {

    /** Argument keys, as Flutter names them. */
    /** The id of the fragment's FlutterView. */
    public static final int FLUTTER_VIEW_ID = FlutterActivity2.FLUTTER_VIEW_ID;

    protected static final String ARG_INITIAL_ROUTE = "initial_route";
    protected static final String ARG_FLUTTERVIEW_RENDER_MODE = "flutterview_render_mode";
    protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";

    private FlutterEngine flutterEngine;
    private boolean ownsEngine;
    private FlutterView flutterView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String cachedId = getCachedEngineId();
        if (cachedId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist: " + cachedId);
            }
        } else {
            flutterEngine = provideFlutterEngine(context);
            if (flutterEngine == null) {
                flutterEngine = new FlutterEngine(context);
                ownsEngine = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        flutterView = new FlutterView(inflater.getContext());
        flutterView.setId(FLUTTER_VIEW_ID);
        flutterView.attachToFlutterEngine(flutterEngine);
        onAttachFlutterEngineRenderer();
        return flutterView;
    }

    /** Called once the fragment's view is attached to the engine's renderer. */
    public void onAttachFlutterEngineRenderer() {
    }

    /** Called once the fragment's view is detached from the engine's renderer. */
    public void onDetachFlutterEngineRenderer() {
    }

    /** The host's back key: Flutter pops its route; no route runs here, so nothing is popped. */
    public void onBackPressed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (flutterView != null) {
            flutterView.detachFromFlutterEngine();
            onDetachFlutterEngineRenderer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (flutterEngine != null && (ownsEngine || shouldDestroyEngineWithHost())) {
            flutterEngine.destroy();
        }
        flutterEngine = null;
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public String getCachedEngineId() {
        return getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
    }

    public boolean shouldDestroyEngineWithHost() {
        return false;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** The route the page was built with; "/" when none was given. */
    public String getInitialRoute() {
        String route = getArguments() == null ? null : getArguments().getString(ARG_INITIAL_ROUTE);
        return route != null ? route : "/";
    }

    public RenderMode getRenderMode() {
        String mode = getArguments() == null ? null : getArguments().getString(ARG_FLUTTERVIEW_RENDER_MODE);
        return mode != null ? RenderMode.valueOf(mode) : RenderMode.surface;
    }

    /** Builds a fragment of the given class that runs its page on the engine it provides. */
    public static class NewEngineFragmentBuilder {
        private final Class<? extends FlutterFragment2> fragmentClass;
        private String initialRoute = "/";
        private RenderMode renderMode = RenderMode.surface;

        public NewEngineFragmentBuilder(Class<? extends FlutterFragment2> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public NewEngineFragmentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public NewEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        protected Bundle createArgs() {
            Bundle args = new Bundle();
            args.putString(ARG_INITIAL_ROUTE, initialRoute);
            args.putString(ARG_FLUTTERVIEW_RENDER_MODE, renderMode.name());
            return args;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment2> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(createArgs());
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }
}
