/*
 * Hosts a Flutter page on an engine shared between pages and looked up by id through Nacho; when
 * the v2 flag is off, each overridden callback defers to the superclass. With v2 on, the view is
 * detached from the engine in onCreate and attached only in onResume, after the page previously on
 * top of the same engine detaches. The resumed page then registers itself as that engine's top
 * page. Each lifecycle callback records a stage and forwards a named event with page id and engine
 * id through LifecycleEventDispatcher, and the engine is kept alive when the activity is
 * destroyed.
 */
package com.didi.flutter.nacho.refactor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.flutter.nacho.LifecycleEventDispatcher;
import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.PageTrackEvent;

import io.flutter.embedding.android.FlutterActivity2;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.RenderSurface;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformPlugin;

import container.NachoPage;
import container.NachoPageIds;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class NachoFlutterActivityV2 extends FlutterActivity2 implements NachoPage {

    /**
     * Built in onCreate for a fresh start or restored from saved state; identifies this page in
     * every dispatched lifecycle event.
     */
    private String pageId;

    /**
     * Taken from the "_engine_id" extra, falling back to Nacho's default engine id; keys both the
     * engine lookup and the per-engine top-page registry.
     */
    private String engineId;

    /**
     * Set by whichever surface or texture view creation callback fires; read by the delayed error
     * detection and by the alpha reset on detach.
     */
    private RenderSurface renderSurface;

    /**
     * Stays null until setLifecycleStage first runs; isActive compares its ordinal.
     */
    private LifecycleStage lifecycleStage;

    /**
     * Read once when the activity is constructed, so a later change to the flag does not affect
     * this instance.
     */
    private boolean v2Enabled = Nacho.getInstance().isV2Enabled();

    /**
     * Guards attach and detach so each runs once per transition even when both this page and
     * another page request it.
     */
    private boolean engineAttached = false;

    private FlutterView flutterView;

    /**
     * Created in performAttach and destroyed in performDetach, so it exists only while the view is
     * attached to the engine.
     */
    protected PlatformPlugin platformPlugin;

    /**
     * Set in onStop when another page is top on the same engine; consumed in onResume to send that
     * page the onRestart it missed.
     */
    private boolean engineSharedWithOther;

    /**
     * Built during construction, so it captures toString() before onCreate has assigned pageId.
     */
    private final String logTag = "NachoFlutterActivity_[" + this + "]";

    /**
     * Sends one page-open track event with the view, params, current time, page id and a route key
     * derived from the initial route.
     */
    private void reportPageOpen() {
        new PageTrackEvent.PageTrackEventBuilder()
                .setFlutterView(flutterView)
                .setParams(getParams())
                .setTimestamp(System.currentTimeMillis())
                .setPageId(getPageId())
                .setRouteKey(buildRouteKey(getInitialRoute()))
                .build()
                .report();

    }

    /**
     * Checks the page now registered as top for this engine and, if it is between create and stop,
     * tells the engine the app is resumed; run after this page stops or is destroyed so the engine
     * lifecycle follows the remaining visible page.
     */
    private void resumeTopContainer() {
        Nacho.getLogger().info("#aliveTopContainer" + logTag);
        NachoPage nachoPage = Nacho.getInstance().getTopPage(engineId);
        if (nachoPage != null && nachoPage.isActive()) {
            nachoPage.fixFlutterLifecycle();
        }

    }

    /**
     * Runs after the configured delay from onResume; detection happens only if the page is still
     * in ON_RESUME then, so a page paused within the delay is skipped.
     */
    private void reportPageShown() {
        if (lifecycleStage == LifecycleStage.ON_RESUME) {
            ContainerErrorDetector.detect(
                    flutterView,
                    engineId,
                    renderSurface,
                    pageId,
                    this.getClass().getSimpleName() + getInitialRoute() + (v2Enabled?"_isV2":"")
                    );
        }
    }

    /**
     * Undoes performAttach: activity control surface first, then the platform plugin, then the
     * view.
     */
    private void performDetach() {
        Nacho.getLogger().info("#performDetach" + logTag);
        this.getFlutterEngine().getActivityControlSurface().detachFromActivity();
        destroyPlatformPlugin();
        flutterView.detachFromFlutterEngine();
    }

    /**
     * The timestamp is taken when this runs from onCreate and sent with the initial route; with no
     * engine it only logs and returns.
     */
    private void sendLaunchTime() {
        FlutterEngine flutterEngine = getFlutterEngine();
        if (flutterEngine == null) {
            Nacho.getLogger().info("fixRenderer:: Flutter Engine is no longer available, fixRenderer can't be execute");
            return;
        }

        long startTimeStamp = System.currentTimeMillis();
        BasicMessageChannel<Object> basicMessageChannel = new BasicMessageChannel<>(flutterEngine.getDartExecutor().getBinaryMessenger(), "mas_quality_track_container_launch_time", new StandardMessageCodec());
        Map<String, Object> map = new HashMap<>();
        map.put("startTimeStamp", startTimeStamp);
        map.put("initialRoute", this.getInitialRoute());
        basicMessageChannel.send(map);
    }

    private void sendEnterBackground() {
        FlutterEngine flutterEngine = getFlutterEngine();
        if (flutterEngine == null) {
            Nacho.getLogger().info("fixRenderer:: Flutter Engine is no longer available, fixRenderer can't be execute");
            return;
        }
        // Sends a null message to signal the background transition; called from every onStop.
        BasicMessageChannel<Object> basicMessageChannel = new BasicMessageChannel<>(flutterEngine.getDartExecutor().getBinaryMessenger(), "mas_quality_track_application_enter_background", new StandardMessageCodec());
        basicMessageChannel.send(null);
    }

    private void destroyPlatformPlugin() {
        if (this.platformPlugin != null) {
            this.platformPlugin.destroy();
            // Cleared so the next performAttach creates a fresh plugin.
            this.platformPlugin = null;
        }
    }

    private void applyExitTransition() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra holds four animation ids: indices 0 and 1 are used on enter, 2 and 3 on
            // exit; any other length is ignored.
            int[] anims = intent.getIntArrayExtra("_nacho_page_trans_animations");
            if (anims != null && anims.length == 4) {
                overridePendingTransition(anims[2], anims[3]);
            }
        }
    }

    private void applyEnterTransition() {
        Intent intent = getIntent();
        if (intent != null) {
            int[] anims = intent.getIntArrayExtra("_nacho_page_trans_animations");
            if (anims != null && anims.length == 4) {
                overridePendingTransition(anims[0], anims[1]);
            }
        }
    }

    /**
     * Uses reflection to force the engine renderer's private isDisplayingFlutterUi flag to false;
     * if the field is absent, the error is only logged.
     */
    private void resetDisplayingFlag(boolean attach) {
        try {
            FlutterRenderer renderer = getFlutterEngine().getRenderer();
            Field field = FlutterRenderer.class.getDeclaredField("isDisplayingFlutterUi");
            field.setAccessible(true);
            field.setBoolean(renderer, false);
        } catch (Exception e) {
            Log.e(logTag, "You *should* keep fields in io.flutter.embedding.engine.renderer.FlutterRenderer.");
            e.printStackTrace();
        }
    }

    private void setLifecycleStage(LifecycleStage lifecycleStage) {
        this.lifecycleStage = lifecycleStage;
        Nacho.getLogger().info(lifecycleStage.toString() + logTag);
    }

    @Override
    public void detachFromEngineIfNeeded(boolean renderBlanking) {
        Nacho.getLogger().info("#detachFromEngineIfNeeded:"+engineAttached+"(from resume:"+renderBlanking+logTag);

        if (engineAttached) {
            performDetach();
            // Only a surface view gets its alpha reset to 1 here; a texture view is left
            // unchanged.
            if (renderBlanking && renderSurface instanceof FlutterSurfaceView) {
                // 对于renderBlanking = true, 来源onResume，
                ((FlutterSurfaceView) renderSurface).setAlpha(1f);
            }
            engineAttached = false;
        }
    }

    @Override
    public void fixFlutterLifecycle() {
        Nacho.getLogger().info("#fixFlutterLifeCycle" + logTag);
        // Called on the top page by another page on the same engine after that page stops or is
        // destroyed.
        getFlutterEngine().getLifecycleChannel().appIsResumed();
    }

    public void attachToEngineIfNeeded() {
        Nacho.getLogger().info("#attachToEngineIfNeeded: "+ engineAttached + logTag);
        if (!engineAttached) {
            performAttach();
            engineAttached = true;
        }
    }

    @Override
    public void finish() {
        if (!v2Enabled) {
            super.finish();
            return;
        }
        // When this option is set, the onDestroy event is sent here at finish time and onDestroy
        // skips it.
        if (Nacho.getInstance().dispatchDestroyOnFinish) {
            Nacho.getLogger().info("finish:" + this);
            LifecycleEventDispatcher eventDispatcher = (LifecycleEventDispatcher) Nacho.getInstance().getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class);
            eventDispatcher.dispatchLifecycle(pageId, "onDestroy", engineId, null, null);
        }
        super.finish();
        // Applied after super.finish so it overrides the exit animation of this close.
        applyExitTransition();
    }

    @Override
    public void onAttachFlutterEngineRenderer() {

    }

    @Override
    public void onDetachFlutterEngineRenderer() {

    }


    @NonNull
    @Override
    public RenderMode getRenderMode() {
        // "texture" selects texture mode, any other non-empty value (for example "surface" or
        // "foo") selects surface mode, and a missing or empty extra falls back to the superclass.
        Intent intent = getIntent();
        if (intent != null) {
            String renderMode = intent.getStringExtra("TAG_RENDER_MODE");
            if (renderMode != null && !renderMode.isEmpty()) {
                RenderMode textMode = RenderMode.texture;
                return !renderMode.equals(textMode.name()) ? RenderMode.surface : textMode;
            }
        }
        return super.getRenderMode();
    }

    public HashMap<String, Serializable> getParams() {
        // Stores an empty map in the intent on first use, so later calls return the same map
        // instance that callers may fill.
        if (getIntent().getSerializableExtra("_params") == null) {
            getIntent().putExtra("_params", new HashMap<>());
        }
        return (HashMap<String, Serializable>) getIntent().getSerializableExtra("_params");
    }

    /**
     * Attaches the engine to this activity, creates the platform plugin if none exists, then
     * attaches the view; the reverse of performDetach.
     */
    public void performAttach() {
        Nacho.getLogger().info("#performAttach"+logTag);

        getFlutterEngine().getActivityControlSurface().attachToActivity(this.getExclusiveAppComponent(), this.getLifecycle());
        if (platformPlugin == null) {
            platformPlugin = new PlatformPlugin(getActivity(), getFlutterEngine().getPlatformChannel(), this);
        }
        flutterView.attachToFlutterEngine(getFlutterEngine());
    }


    /// 以下是生命周期回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!v2Enabled) {
            super.onCreate(savedInstanceState);
            return;
        }
        setLifecycleStage(LifecycleStage.ON_CREATE);
        applyEnterTransition();
        // Applied before super.onCreate so the theme is in effect when the content view is built.
        int theme = getIntent().getIntExtra("_theme", 0);
        if (theme != 0) {
            setTheme(theme);
        }

        // A fresh start derives ids from the intent; a recreation restores the ones saved in
        // onSaveInstanceState so the page keeps its identity.
        if (savedInstanceState == null) {
            engineId = getIntent().getStringExtra("_engine_id");
            if (TextUtils.isEmpty(engineId)) {
                engineId = Nacho.getInstance().getDefaultEngineId();
            }
            pageId = buildPageId();
        } else {
            engineId = savedInstanceState.getString("_nacho_engineId");
            pageId   = savedInstanceState.getString("_nacho_pageID");
        }

        // engineId is already set here because provideFlutterEngine looks the engine up by it.
        super.onCreate(savedInstanceState);

        flutterView = (FlutterView) findViewById(FlutterActivity2.FLUTTER_VIEW_ID);
        // The view is attached to the engine later, in performAttach.
        flutterView.detachFromFlutterEngine();

        sendLaunchTime();

        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("initial_route", this.getInitialRoute());

        reportPageOpen();
        LifecycleEventDispatcher eventDispatcher = (LifecycleEventDispatcher) Nacho.getInstance()
            .getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class);
        // Sends onCreate with the initial route as an extra and the page params.
        eventDispatcher.dispatchLifecycle(pageId, "onCreate", engineId, extraParams, getParams());
    }

    @Override
    protected void onDestroy() {
        if (!v2Enabled) {
            super.onDestroy();
            return;
        }

        setLifecycleStage(LifecycleStage.ON_DESTROY);
        LifecycleEventDispatcher eventDispatcher = (LifecycleEventDispatcher) Nacho.getInstance()
                .getPlugin(getFlutterEngine(),LifecycleEventDispatcher.class);
        // Skipped when the event was already sent from finish.
        if (!Nacho.getInstance().dispatchDestroyOnFinish) {
            eventDispatcher.dispatchLifecycle(pageId, "onDestroy", engineId, null, null);
        }
        // Passes false because no other page is being shown by this call, so no alpha reset is
        // needed.
        detachFromEngineIfNeeded(false);
        Nacho.getInstance().removePage(engineId, this);

        super.onDestroy();
        // Runs after this page is removed from the registry, letting the page that is top for this
        // engine resume it.
        resumeTopContainer();
    }

    @Override
    public void onFlutterSurfaceViewCreated(@NonNull FlutterSurfaceView flutterSurfaceView) {
        if (!v2Enabled) {
            super.onFlutterSurfaceViewCreated(flutterSurfaceView);
            return;
        }
        super.onFlutterSurfaceViewCreated(flutterSurfaceView);
        // Kept for error detection and for the alpha reset in detachFromEngineIfNeeded.
        renderSurface = flutterSurfaceView;
        Nacho.getLogger().info("onFlutterSurfaceViewCreated:"+this + ",renderSurface:"+renderSurface);
    }

    @Override
    public void onFlutterTextureViewCreated(@NonNull FlutterTextureView flutterTextureView) {
        if (!v2Enabled) {
            super.onFlutterTextureViewCreated(flutterTextureView);
            return;
        }
        super.onFlutterTextureViewCreated(flutterTextureView);
        renderSurface = flutterTextureView;
        Nacho.getLogger().info("onFlutterTextureViewCreated:"+this + ",renderSurface:"+renderSurface);
    }

    @Override
    protected void onPause() {
        if (!v2Enabled) {
            super.onPause();
            return;
        }

        setLifecycleStage(LifecycleStage.ON_PAUSE);
        super.onPause();
        LifecycleEventDispatcher eventDispatcher = (LifecycleEventDispatcher) Nacho.getInstance().getPlugin(getFlutterEngine(),LifecycleEventDispatcher.class);
        eventDispatcher.dispatchLifecycle(pageId, "onPause", engineId, null, getParams());
        // Called after the pause event is dispatched.
        resetDisplayingFlag(false);
    }

    @Override
    protected void onRestart() {
        if (!v2Enabled) {
            super.onRestart();
            return;
        }
        // Records ON_START; onStart, which follows, records it again.
        setLifecycleStage(LifecycleStage.ON_START);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        if (!v2Enabled) {
            super.onResume();
            return;
        }

        setLifecycleStage(LifecycleStage.ON_RESUME);
        super.onResume();

        // If another page still holds this engine, it must be detached before this page attaches.
        NachoPage nachoPage = Nacho.getInstance().getTopPage(engineId);
        if (nachoPage != null && nachoPage != this) {
            if (engineSharedWithOther) {
                engineSharedWithOther = false;
                // Send the onRestart that the other page on this engine missed while stopped.
                String refEngineId = nachoPage.getPageId();
                LifecycleEventDispatcher eventDispatcher = (LifecycleEventDispatcher)Nacho.getInstance().findPlugin(engineId, LifecycleEventDispatcher.class);
                eventDispatcher.dispatchLifecycle(refEngineId, "onRestart", engineId, null, null);
            }
            // Passes true so a surface view of the other page gets its alpha reset to 1.
            nachoPage.detachFromEngineIfNeeded(true);
        }

        attachToEngineIfNeeded();
        // Needs the platform plugin, so it must follow attachToEngineIfNeeded.
        updateSystemUi();

        LifecycleEventDispatcher eventDispatcher = (LifecycleEventDispatcher) Nacho.getInstance().getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class);
        eventDispatcher.dispatchLifecycle(pageId, "onResume", engineId, null, null);

        // Registered after attaching, so later pages on this engine find this one as the page to
        // detach.
        Nacho.getInstance().setTopPage(engineId, this);

        if (ContainerDetectorConfig.hasDelay(Nacho.getInstance().containerDetectorConfig)) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Posts to the main looper; reportPageShown then checks that the page is still
            // resumed.
            handler.postDelayed(this::reportPageShown, Nacho.getInstance().containerDetectorConfig.delayMillis);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (!v2Enabled) {
            super.onSaveInstanceState(outState);
            return;
        }

        // Read back in onCreate when the activity is recreated, so ids survive process or
        // configuration restarts.
        outState.putString("_nacho_pageID", pageId);
        outState.putString("_nacho_engineId", engineId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        if (!v2Enabled) {
            super.onStart();
            return;
        }

        setLifecycleStage(LifecycleStage.ON_START);
        super.onStart();

        LifecycleEventDispatcher eventDispatcher = (LifecycleEventDispatcher) Nacho.getInstance().getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class);
        eventDispatcher.dispatchLifecycle(pageId, "onStart", engineId, null, getParams());
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onStop() {
        if (!v2Enabled) {
            super.onStop();
            return;
        }

        setLifecycleStage(LifecycleStage.ON_STOP);

        Nacho.getLogger().info("onStop:"+this + " isFinishing:"+this.isFinishing());

        super.onStop();

        // Sent on every stop, before the onStop event is dispatched.
        sendEnterBackground();

        LifecycleEventDispatcher eventDispatcher = (LifecycleEventDispatcher) Nacho.getInstance().getPlugin(getFlutterEngine(), LifecycleEventDispatcher.class);
        eventDispatcher.dispatchLifecycle(pageId, "onStop", engineId, null, getParams());
        // Lets the page that is top for this engine restore the engine's resumed state after this
        // page stops.
        resumeTopContainer();

        // Remember whether another page is on top of this engine now.
        NachoPage nachoPage = Nacho.getInstance().getTopPage(engineId);
        // Example: A stops while B, on the same engine, is top, so the flag is true; when A
        // resumes with B still top, B gets "onRestart" and is detached.
        engineSharedWithOther = nachoPage != null && nachoPage != this;
     }

    @Nullable
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        if (!v2Enabled) {
            return super.provideFlutterEngine(context);
        }

        // Comes from Nacho's registry by engineId and may be null if none is registered.
        FlutterEngine engine = Nacho.getInstance().getEngine(engineId);
        return engine;
    }

    // The platform plugin is created in performAttach instead.
    @Override
    public PlatformPlugin providePlatformPlugin(Activity activity, @NonNull FlutterEngine flutterEngine) {
        if (!v2Enabled) {
            return super.providePlatformPlugin(activity, flutterEngine);
        }

        // Returns no plugin here; performAttach creates it once the view is attached.
        return null;
    }

    @Override
    public boolean shouldDestroyEngineWithHost() {
        if (!v2Enabled) {
            return super.shouldDestroyEngineWithHost();
        }

        // The engine is shared with other pages, so it is kept when this activity is destroyed.
        return false;
    }

    @Override
    public String toString() {
        if (!v2Enabled) {
            return super.toString();
        }

        Intent intent = getIntent();
        // Uses an empty route name when there is no intent.
        String routerName = intent != null ?
            intent.getStringExtra("_nacho_routerName") :
            "";
        return super.toString() + " [pageId=" + pageId + ",routerName=" + routerName + "]";
    }

    @Nullable
    @Override
    public String getCachedEngineId() {
        return null;
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    public String buildPageId() {
        // Combines a new id from NachoPageIds, "@", the initial route, and "@isV2" when the flag
        // is on.
        return NachoPageIds.newPageId(this) + "@" + getInitialRoute() + (v2Enabled?"@isV2":"");
    }

    public String buildRouteKey(String route) {
        return NachoPageIds.newRouteKey(this, route);
    }

    @Override
    public boolean isActive() {
        // True for ON_START, ON_RE_START, ON_RESUME and ON_PAUSE, the stages declared strictly
        // between ON_CREATE and ON_STOP.
        return lifecycleStage.ordinal() > LifecycleStage.ON_CREATE.ordinal() && lifecycleStage.ordinal() < LifecycleStage.ON_STOP.ordinal();
    }

    protected void updateSystemUi() {
        // Relies on the platformPlugin created in performAttach, so it is called only after
        // attaching.
        platformPlugin.updateSystemUiOverlays();
    }
}
