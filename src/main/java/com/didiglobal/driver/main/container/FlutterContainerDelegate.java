/*
 * Drives one Flutter view through a fixed lifecycle for a host that supplies the engine, route,
 * parameters and render mode. createView runs attach (engine setup plus an onCreate report), view
 * creation, start (Dart entrypoint) and resume, in that order. onDetach runs pause, stop and
 * destroy. Each step signals the engine's lifecycle channel or reports a named event, tagged with
 * this delegate's unique id and the host's engine id, through the engine's
 * LifecycleEventDispatcher plugin. destroy clears the host, after which every public step throws
 * IllegalStateException, so a delegate cannot be reused.
 */
package com.didiglobal.driver.main.container;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.flutter.nacho.LifecycleEventDispatcher;
import com.didi.flutter.nacho.Nacho;

import io.flutter.FlutterInjector;
import io.flutter.Log;
import io.flutter.embedding.android.FlutterEngineProvider;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class FlutterContainerDelegate {

    /**
     * Contract the delegate reads from; provideFlutterEngine, inherited from
     * FlutterEngineProvider, may return null to make the delegate create its own engine.
     */
    interface ContainerHost extends FlutterEngineProvider {

        Context getContext();

        String getCurEngineId();

        @Nullable
        String getInitialRoute();

        HashMap<String, String> getExtParams();

        RenderMode getRenderMode();

        void onFlutterTextureViewCreated(@NonNull FlutterTextureView flutterTextureView);

        void onFlutterSurfaceViewCreated(@NonNull FlutterSurfaceView flutterSurfaceView);

        @NonNull
        String getDartEntrypointFunctionName();
    }

    /** Identifies the {@code FlutterView}'s Java-view ID. */
    private static final int FLUTTER_VIEW_ID = ViewUtils.generateViewId(61938);

    /**
     * Tags every lifecycle report from this delegate; built from uptime milliseconds and the hash
     * code, e.g. "123456@1a2b3c".
     */
    private String uniqueId;

    private FlutterEngine flutterEngine;
    /**
     * True only when setupFlutterEngine created the engine itself; destroy uses it to decide
     * whether to destroy the engine too.
     */
    private boolean ownsFlutterEngine;
    private FlutterView flutterView;
    /**
     * Non-null until destroy; ensureNotDestroyed uses it as the alive flag.
     */
    private ContainerHost host;


    public FlutterContainerDelegate(ContainerHost host) {
        this.host = host;
        this.uniqueId = SystemClock.uptimeMillis() + "@" + Integer.toHexString(this.hashCode());
    }

    private void reportEvent(String event) {
        // Needs flutterEngine set, so events can only be reported between engine setup and the end
        // of destroy.
        LifecycleEventDispatcher lifecycleEventDispatcher = (LifecycleEventDispatcher) Nacho.getInstance().getPlugin(flutterEngine, LifecycleEventDispatcher.class);
        lifecycleEventDispatcher.dispatchLifecycle(uniqueId, event, host.getCurEngineId(), null, null);
    }

    private void runDartEntrypoint() {
        if (flutterEngine.getDartExecutor().isExecutingDart()) {
            // Dart is already running on this engine.
            return;
        }

        String initialRoute = host.getInitialRoute();

        // Only null becomes "/"; an empty route from the host is sent as is.
        if (initialRoute == null) {
            initialRoute = "/";
        }

        Log.v(
                "NachoViewContainerDelegate",
                "Executing Dart entrypoint: "
                        + host.getDartEntrypointFunctionName()
                        + ", and sending initial route: "
                        + initialRoute);

        // The initial route is sent before any Dart code is executed.
        flutterEngine.getNavigationChannel().setInitialRoute(initialRoute);

        String appBundlePathOverride = FlutterInjector.instance().flutterLoader().findAppBundlePath();
        String entrypoint = host.getDartEntrypointFunctionName();
        // Runs from the app bundle path the Flutter loader finds, and uses "main" when the host
        // gives a null or empty entrypoint name.
        String entrypointOverride = TextUtils.isEmpty(entrypoint) ? "main" : entrypoint;

        DartExecutor.DartEntrypoint dartEntrypoint =
                new DartExecutor.DartEntrypoint(appBundlePathOverride, entrypointOverride);

        flutterEngine.getDartExecutor().executeDartEntrypoint(dartEntrypoint);
    }

    private void ensureNotDestroyed() {
        if (host == null) {
            throw new IllegalStateException(
                    "Cannot execute method on a destroyed NachoViewContainerDelegate.");
        }
    }

    private void reportOnCreate() {
        Map<String, String> args = new HashMap<>();
        // The route may be null here, since the null-to-"/" substitution happens only in
        // runDartEntrypoint.
        args.put("initial_route", host.getInitialRoute());
        LifecycleEventDispatcher lifecycleEventDispatcher = (LifecycleEventDispatcher) Nacho.getInstance().getPlugin(flutterEngine, LifecycleEventDispatcher.class);
        lifecycleEventDispatcher.dispatchLifecycle(uniqueId, "onCreate", host.getCurEngineId(), args, host.getExtParams());
    }

    private void setupFlutterEngine() {
        Log.v("NachoViewContainerDelegate", "Setting up FlutterEngine.");

        flutterEngine = host.provideFlutterEngine(host.getContext());
        if (flutterEngine != null) {
            // The engine provided by the host is used as is.
            return;
        }

        Log.v(
                "NachoViewContainerDelegate",
                "No preferred FlutterEngine was provided. Creating a new FlutterEngine for"
                        + " this FlutterFragment.");

        flutterEngine = new FlutterEngine(host.getContext(), new String[] {}, false, false);
        // Set only on this path, so a host-provided engine is never destroyed by this delegate.
        ownsFlutterEngine = true;
    }

    public View createView() {
        // The order matters: the engine must exist before the view attaches to it, and the view
        // must be attached before Dart starts and the app is marked resumed.
        onAttach();
        View view = createFlutterView();
        start();
        resume();
        return view;
    }

    public void onDetach() {
        // Reverse of createView; destroy must come last because it clears the host and any later
        // step would throw.
        pause();
        stop();
        destroy();
    }

    public void onAttach() {
        ensureNotDestroyed();

        // Set up an engine only if none exists yet.
        if (flutterEngine == null) {
            setupFlutterEngine();
        }

        reportOnCreate();
    }

    public View createFlutterView() {
        ensureNotDestroyed();

        if (host.getRenderMode() == RenderMode.surface) {
            FlutterSurfaceView flutterSurfaceView =
                    new FlutterSurfaceView(host.getContext(), true /* transparent background */);

            // Allow our host to customize FlutterSurfaceView, if desired.
            host.onFlutterSurfaceViewCreated(flutterSurfaceView);

            flutterView = new FlutterView(host.getContext(), flutterSurfaceView);
        } else {
            FlutterTextureView flutterTextureView = new FlutterTextureView(host.getContext());
            // Non-opaque so the texture view shows what lies behind it, matching the transparent
            // surface branch.
            flutterTextureView.setOpaque(false);

            // Allow our host to customize FlutterTextureView, if desired.
            host.onFlutterTextureViewCreated(flutterTextureView);

            flutterView = new FlutterView(host.getContext(), flutterTextureView);
        }

        // Attach the view to the engine.
        flutterView.attachToFlutterEngine(flutterEngine);

        // Give the FlutterView its fixed ID.
        flutterView.setId(FLUTTER_VIEW_ID);

        return flutterView;
    }

    public void destroy() {
        ensureNotDestroyed();
        // Reported before teardown, because reportEvent needs the engine still set.
        reportEvent("onDestroy");
        flutterView.detachFromFlutterEngine();
        // A host-provided engine is only signalled and released here; an engine created by this
        // delegate is also destroyed.
        flutterEngine.getLifecycleChannel().appIsDetached();
        if (ownsFlutterEngine) {
            flutterEngine.destroy();
        }
        // Clearing host marks this delegate destroyed; it cannot be restarted.
        flutterView = null;
        flutterEngine = null;
        host = null;
    }

    public void pause() {
        ensureNotDestroyed();
        // Flutter's state names differ from these methods: pause maps to inactive, while stop maps
        // to paused.
        flutterEngine.getLifecycleChannel().appIsInactive();
        reportEvent("onPause");
    }

    public void resume() {
        ensureNotDestroyed();
        flutterEngine.getLifecycleChannel().appIsResumed();
        reportEvent("onResume");
    }

    public void start() {
        ensureNotDestroyed();
        // runDartEntrypoint returns early if Dart already runs, so a shared engine keeps its Dart
        // state; onStart is reported either way.
        runDartEntrypoint();
        reportEvent("onStart");
    }

    public void stop() {
        ensureNotDestroyed();
        flutterEngine.getLifecycleChannel().appIsPaused();
        reportEvent("onStop");
    }
}
