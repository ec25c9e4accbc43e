/*
 * Flutter fragment whose page shares an engine, looked up by id, with other pages, and holds it
 * only while it is that engine's top page. With the V2 switch off, each lifecycle override just
 * defers to the superclass. With it on, onCreateView unbinds the new view at once. onResume
 * unbinds the previous top page, binds this one, records it as top and may schedule a delayed
 * error check, while onStop and onDestroy nudge whichever page is top. Every lifecycle step is
 * also sent to the Flutter side through the engine's LifecycleEventDispatcher plugin, under a page
 * id kept across state saves.
 */
package com.didi.flutter.nacho.refactor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.flutter.nacho.LifecycleEventDispatcher;
import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterFragment;
import com.didi.flutter.nacho.PageTrackEvent;

import container.NachoPage;
import container.NachoPageIds;

import io.flutter.embedding.android.FlutterFragment2;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.RenderSurface;
import io.flutter.plugin.platform.PlatformPlugin;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class NachoFlutterFragmentV2 extends FlutterFragment2 implements NachoPage {
    /**
     * Read once per instance, so switching V2 later leaves existing fragments as they were.
     */
    private boolean useV2 = Nacho.getInstance().isV2Enabled();
    /**
     * Set in onStop when another page is top for the engine, and consumed by the next onResume to
     * send onRestart for that page.
     */
    private boolean needsRestart = false;
    /**
     * Starts false, matching the view being unbound in onCreateView; attach and detach flip it so
     * each runs once per change.
     */
    private boolean attachedToEngine = false;
    private String pageId;
    private String engineId;
    private FlutterView flutterView;
    @Nullable
    protected PlatformPlugin platformPlugin;
    /**
     * Built while fields initialize, before arguments and pageId exist, so toString gives
     * pageId=null and an empty routerName here.
     */
    private final String logTag = "[NachoFlutterFragmentV2_" + this + "]";
    /**
     * Null until onCreate in V2 mode; isActive and detectContainerErrors compare against it.
     */
    private LifecycleStage lifecycleStage;
    private RenderSurface renderSurface;

    public NachoFlutterFragmentV2() {
    }

    /**
     * Called from onCreate, where flutterView is still null, and again from onCreateView once the
     * view is found.
     */
    private void trackPageEvent() {
        new PageTrackEvent.PageTrackEventBuilder()
                .setFlutterView(flutterView)
                .setParams(getParams())
                .setTimestamp(System.currentTimeMillis())
                .setPageId(pageId)
                .setRouteKey(getRouteKey(getInitialRoute()))
                .build().track();
    }

    private void notifyTopContainer() {
        Nacho.getLogger().info("#aliveTopContainer" + logTag);
        // Runs after this page stops or is destroyed. If the engine's top page is still active, it
        // re-sends the resumed state to the engine.
        NachoPage topPage = Nacho.getInstance().getTopPage(engineId);
        if (topPage != null && topPage.isActive()) {
            topPage.fixFlutterLifeCycle();
        }
    }

    private void detectContainerErrors() {
        // Runs from the post scheduled in onResume; if the page has left ON_RESUME within the
        // delay, nothing is checked. The identifier joins class name, route and _isV2, e.g.
        // NachoFlutterFragmentV2/home_isV2 for route /home.
        if (lifecycleStage == LifecycleStage.ON_RESUME) {
            ContainerErrorDetector.detect(
                    flutterView,
                    engineId,
                    renderSurface,
                    pageId,
                    getClass().getSimpleName() + getInitialRoute() + (useV2 ? "_isV2" : ""));
        }
    }

    private void destroyPlatformPlugin() {
        if (platformPlugin != null) {
            platformPlugin.destroy();
            // Cleared so that the next performAttach builds a new plugin.
            platformPlugin = null;
        }
    }

    /**
     * Resets the renderer's "isDisplayingFlutterUi" flag through reflection.
     */
    private void clearDisplayingFlag(boolean clear) {
        try {
            // Runs on pause, so the renderer reads as not displaying Flutter UI until it sets the
            // flag again, which the visibility check reads.
            FlutterRenderer renderer = getFlutterEngine().getRenderer();
            Field fieldInActiveRenderer = FlutterRenderer.class.getDeclaredField("isDisplayingFlutterUi");
            fieldInActiveRenderer.setAccessible(true);
            fieldInActiveRenderer.setBoolean(renderer, false);
        } catch (Exception e) {
            // A missing field is only logged, and the pause carries on.
            Log.e(logTag, "You *should* keep fields in io.flutter.embedding.engine.renderer.FlutterRenderer.");
            e.printStackTrace();
        }
    }

    private void setLifecycleStage(LifecycleStage stage) {
        lifecycleStage = stage;
        Nacho.getLogger().info(stage.toString() + logTag);
    }

    /**
     * 避免app lifecycle再传递到engine
     */
    private void performDetach() {
        // Order: activity plugins off, platform plugin destroyed, then the view unbound. Only
        // called while attachedToEngine is true.
        Nacho.getLogger().info("#performDetach" + logTag);
        getFlutterEngine().getActivityControlSurface().detachFromActivity();
        destroyPlatformPlugin();
        flutterView.detachFromFlutterEngine();
    }

    @Override
    public void detachFromEngineIfNeeded(boolean resume) {
        Nacho.getLogger().info("#detachFromEngineIfNeeded:" + attachedToEngine + "(from resume:" + resume + logTag);
        // A no-op when not attached. resume is true when another page's onResume takes the engine;
        // in that case a surface view gets full opacity back.
        if (attachedToEngine) {
            performDetach();
            if (resume) {
                // restore visibility in onResume
                if(renderSurface instanceof FlutterSurfaceView){
                    ((FlutterSurfaceView)renderSurface).setAlpha(1.0F);
                }
            }

            attachedToEngine = false;
        }
    }

    public void attachToEngineIfNeeded() {
        Nacho.getLogger().info("#attachToEngineIfNeeded: " + attachedToEngine + logTag);
        // Attaches only once until the next detach.
        if (!attachedToEngine) {
            performAttach();
            attachedToEngine = true;
        }
    }

    @Override
    public void fixFlutterLifeCycle() {
        Nacho.getLogger().info("#fixFlutterLifeCycle" + logTag);
        // Only signals resumed to the engine; this page's binding is unchanged.
        getFlutterEngine().getLifecycleChannel().appIsResumed();
    }

    public HashMap<String, Serializable> getParams() {
        // Throws if the fragment has no arguments. An empty map is stored under _params on first
        // use, so callers get a map they can fill.
        if (getArguments().getSerializable("_params") == null) {
            getArguments().putSerializable("_params", new HashMap<String, Serializable>());
        }
        return (HashMap<String, Serializable>) getArguments().getSerializable("_params");
    }

    /**
     * Left empty; binding the view is done through attachToEngineIfNeeded.
     */
    @Override
    public void onAttachFlutterEngineRenderer() {
    }

    @Override
    public void onDetachFlutterEngineRenderer() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (!useV2) {
            super.onAttach(context);
            return;
        }
        // Set before super.onAttach so provideFlutterEngine can find the engine if the superclass
        // asks for it. An empty or missing _engine_id falls back to the default engine.
        engineId = getArguments().getString("_engine_id");
        if (TextUtils.isEmpty(engineId)) {
            engineId = Nacho.getInstance().getDefaultEngineId();
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!useV2) {
            super.onCreate(savedInstanceState);
            return;
        }
        setLifecycleStage(LifecycleStage.ON_CREATE);
        // A new page gets a fresh id. After a restore the saved id is reused, so the Flutter side
        // sees the same page.
        if (savedInstanceState == null) {
            pageId = generatePageId();
        } else {
            pageId = savedInstanceState.getString("_nacho_pageID");
        }
        super.onCreate(savedInstanceState);
        Map<String, String> lifeCycleParams = new HashMap<>();
        lifeCycleParams.put("initial_route", getInitialRoute());
        trackPageEvent();
        ((LifecycleEventDispatcher) Nacho.getInstance()
                .getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class))
                .dispatch(pageId, "onCreate", engineId, lifeCycleParams, getParams());

        Nacho.getInstance().addPage(getActivity(), pageId, (NachoFlutterFragment) this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!useV2) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        flutterView = fragmentView.findViewById(FLUTTER_VIEW_ID);
        trackPageEvent();
        // Unbound at once; binding waits for onResume, so only the top page holds the engine.
        flutterView.detachFromFlutterEngine();
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        if (!useV2) {
            super.onDestroy();
            return;
        }
        setLifecycleStage(LifecycleStage.ON_DESTROY);
        ((LifecycleEventDispatcher) Nacho.getInstance()
                .getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class))
                .dispatch(pageId, "onDestroy", engineId, null, null);
        // onDestroy is sent while the page may still be bound, then the page unbinds before
        // super.onDestroy. The top-page entry is cleared last, and whichever page is now top is
        // nudged.
        detachFromEngineIfNeeded(false);
        super.onDestroy();
        Nacho.getInstance().removePage(getActivity(), (NachoFlutterFragment) this);

        Nacho.getInstance().clearTopPage(engineId, this);
        notifyTopContainer();
    }

    @Override
    public void onFlutterSurfaceViewCreated(@NonNull FlutterSurfaceView flutterSurfaceView) {
        if (!useV2) {
            super.onFlutterSurfaceViewCreated(flutterSurfaceView);
            return;
        }
        super.onFlutterSurfaceViewCreated(flutterSurfaceView);
        // Kept for visibility toggling and for the error check; a texture view is stored the same
        // way below.
        renderSurface = flutterSurfaceView;
        Nacho.getLogger().info("onFlutterSurfaceViewCreated:" + this + ",renderSurface:" + renderSurface);
    }

    @Override
    public void onFlutterTextureViewCreated(@NonNull FlutterTextureView flutterTextureView) {
        if (!useV2) {
            super.onFlutterTextureViewCreated(flutterTextureView);
            return;
        }
        super.onFlutterTextureViewCreated(flutterTextureView);
        renderSurface = flutterTextureView;
        Nacho.getLogger().info("onFlutterTextureViewCreated:" + this + ",renderSurface:" + renderSurface);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Nacho.getLogger().info("#onHiddenChanged:" + hidden + logTag);
        if (!useV2) {
            super.onHiddenChanged(hidden);
            return;
        }
        super.onHiddenChanged(hidden);
        // Only a surface view is shown or hidden; a texture view is left as is.
        if(renderSurface instanceof FlutterSurfaceView){
            ((FlutterSurfaceView)renderSurface).setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        // Showing the fragment again reruns onResume to take the engine back; hiding it does not.
        if (!hidden) {
            onResume();
        }
    }

    @Override
    public void onPause() {
        if (!useV2) {
            super.onPause();
            return;
        }
        setLifecycleStage(LifecycleStage.ON_PAUSE);
        super.onPause();
        ((LifecycleEventDispatcher) Nacho.getInstance()
                .getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class))
                .dispatch(pageId, "onPause", engineId, null, null);
        clearDisplayingFlag(false);
    }

    @Override
    public void onResume() {
        if (!useV2) {
            super.onResume();
            return;
        }
        super.onResume();
        // A hidden fragment still calls super.onResume but does not take the engine;
        // onHiddenChanged(false) calls onResume again later.
        if (isHidden()) {
            return;
        }
        setLifecycleStage(LifecycleStage.ON_RESUME);

        NachoPage currentTopPage = Nacho.getInstance().getTopPage(engineId);
        if (currentTopPage != null && currentTopPage != this) {
            // The onRestart goes out under the previous top page's id, read into a local that
            // hides the field.
            if (needsRestart) {
                needsRestart = false;
                // onRestart不是和onResume成对出现的，只有onStop()==>onRestart() ==> onStart() ==>onResume()
                String pageId = currentTopPage.getPageId();
                ((LifecycleEventDispatcher) Nacho.getInstance()
                        .getEnginePlugin(engineId, LifecycleEventDispatcher.class))
                        .dispatch(pageId, "onRestart", engineId, null, null);
            }
            // The previous top page must give up the engine before this one binds it.
            currentTopPage.detachFromEngineIfNeeded(true);
        }
        attachToEngineIfNeeded();
        // platformPlugin is not null here. An attached page always has one, since performAttach
        // creates it and only performDetach destroys it, and that also clears attachedToEngine.
        updateSystemUiOverlays();
        ((LifecycleEventDispatcher) Nacho.getInstance()
                .getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class))
                .dispatch(pageId, "onResume", engineId, null, null);
        // Recorded as top only after binding, so the onStop of other pages sees this page.
        Nacho.getInstance().setTopPage(engineId, this);
        // With delayMillis 500, detectContainerErrors runs on the main thread 500 ms later. With
        // no config, or a delay of 0 or less, no check is scheduled.
        if (ContainerDetectorConfig.hasDelay(Nacho.getInstance().detectorConfig)) {
            new Handler(Looper.getMainLooper()).postDelayed(this::detectContainerErrors, Nacho.getInstance().detectorConfig.delayMillis);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!useV2) {
            super.onSaveInstanceState(outState);
            return;
        }
        // Same key that onCreate reads on restore.
        outState.putString("_nacho_pageID", pageId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        if (!useV2) {
            super.onStart();
            return;
        }
        setLifecycleStage(LifecycleStage.ON_START);
        super.onStart();
        ((LifecycleEventDispatcher) Nacho.getInstance()
                .getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class))
                .dispatch(pageId, "onStart", engineId, null, null);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onStop() {
        if (!useV2) {
            super.onStop();
            return;
        }
        setLifecycleStage(LifecycleStage.ON_STOP);
        // Throws NullPointerException if the fragment has no activity.
        Nacho.getLogger().info("onStop:" + this + " isFinishing:" + Objects.requireNonNull(getActivity()).isFinishing());
        super.onStop();
        ((LifecycleEventDispatcher) Nacho.getInstance()
                .getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class))
                .dispatch(pageId, "onStop", engineId, null, null);
        NachoPage currentTopPage = Nacho.getInstance().getTopPage(engineId);
        // True when another page has taken the top spot for the engine; the next onResume then
        // sends onRestart for that page.
        needsRestart = (currentTopPage != null && currentTopPage != this);
        notifyTopContainer();
    }

    public void performAttach() {
        Nacho.getLogger().info("#performAttach" + logTag);
        // Activity plugins first, then the platform plugin (kept if one already exists), then the
        // view binds to the engine.
        getFlutterEngine().getActivityControlSurface().attachToActivity(getExclusiveAppComponent(), getLifecycle());
        if (platformPlugin == null) {
            platformPlugin = new PlatformPlugin(getActivity(), getFlutterEngine().getPlatformChannel(), this);
        }
        flutterView.attachToFlutterEngine(getFlutterEngine());
    }

    @NonNull
    @Override
    public String toString() {
        Bundle bundle = getArguments();
        // Null-safe, since this runs during construction for logTag, before any arguments are set.
        String routerName = bundle != null ? bundle.getString("_nacho_routerName") : "";
        return super.toString() + " [pageId=" + pageId + ",routerName=" + routerName + "]";
    }

    // ============== inner util method ================
    public String generatePageId() {
        // Instance key, route and an optional isV2 joined by @, e.g. key k and route /home give
        // k@/home@isV2.
        return NachoPageIds.instanceKey(this) + "@" + getInitialRoute() + (useV2 ? "@isV2" : "");
    }

    public String getRouteKey(String initialRoute) {
        return NachoPageIds.routeKey(this, initialRoute);
    }

    protected void updateSystemUiOverlays() {
        // Needs platformPlugin, so call only while attached.
        platformPlugin.updateSystemUiOverlays();
    }

    @Nullable
    @Override
    public String getCachedEngineId() {
        // No cached id; the engine comes from provideFlutterEngine.
        return null;
    }

    @Override
    public boolean shouldDestroyEngineWithHost() {
        // The engine is shared with other pages, so it must outlive this one.
        return false;
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    // fixme 并不能准确地获取是否是活跃的
    @Override
    public boolean isActive() {
        // Relies on the declaration order of LifecycleStage: true only for stages strictly between
        // ON_CREATE and ON_STOP.
        if (lifecycleStage.ordinal() > LifecycleStage.ON_CREATE.ordinal()
                && lifecycleStage.ordinal() < LifecycleStage.ON_STOP.ordinal()) {
            return true;
        }
        return false;
    }

    // Nacho business param: engineId
    @Nullable
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        // Looks up the shared engine by the id set in onAttach instead of creating one.
        return Nacho.getInstance().getEngine(engineId);
    }

    @Override
    public PlatformPlugin providePlatformPlugin(Activity activity, @NonNull FlutterEngine flutterEngine) {
        // The platform plugin is managed here instead: created in performAttach and destroyed in
        // performDetach.
        return null;
    }
}
