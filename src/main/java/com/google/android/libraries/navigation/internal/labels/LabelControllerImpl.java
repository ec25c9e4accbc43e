/*
 * Keeps the list of label sources and runs label placement passes on a background runner for one
 * renderer and map state. Callers on any thread change inputs such as camera, viewport, render
 * settings, tile format or sources. Each change is stored in inputState or queued under queueLock,
 * and then destroy() wakes the pending runner. runLabelPlacement copies inputState into
 * outputState under the object lock, gathers batched updates from the sources, applies outputState
 * to the entry's own map state and asks the labeler to place labels. applyCamera stores the
 * renderer pair, but a pass entry is built only once pause() marks the GL context ready, and
 * teardown cancels and awaits that entry before releasing it.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.annotation.AnnotationFactory;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.camera2.Viewport;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.collect.EmptySets;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilderImpl;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.ManagedExecutorService;
import com.google.android.libraries.navigation.internal.pj.Canvas2;
import com.google.android.libraries.navigation.internal.executor.ServiceProviders;
import com.google.android.libraries.navigation.internal.gesture3.RateLimiter;
import com.google.android.libraries.navigation.internal.host.MapHost;
import com.google.android.libraries.navigation.internal.icons.BitmapSource;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateStore;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.hh.ObjectPool;
import com.google.android.libraries.navigation.internal.metrics.MetricKeys;
import com.google.android.libraries.navigation.internal.metrics2.TimerMetric;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.observable.CombiningObservable;
import com.google.android.libraries.navigation.internal.observable.ConstantProvider;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.render2.BoundsListener;
import com.google.android.libraries.navigation.internal.render2.CameraState;
import com.google.android.libraries.navigation.internal.render2.Consumer;
import com.google.android.libraries.navigation.internal.render2.EventSink;
import com.google.android.libraries.navigation.internal.render2.HitTester;
import com.google.android.libraries.navigation.internal.render2.OverlayRegistrar;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.render2.StyleDefaults;
import com.google.android.libraries.navigation.internal.renderconfig.RenderSettings;
import com.google.android.libraries.navigation.internal.spatialindex.TileFormat;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Manages label sources and runs label placement passes. */
public final class LabelControllerImpl implements LabelEvent {
    /**
     * Set by each drained op and by each teardown. runLabelPlacement rebuilds opBuffer and
     * renderOps only while this is true, then clears it.
     */
    private boolean opsChanged;
    /** Guards the queue of pending label source operations. */
    private final Object queueLock = new Object();
    /**
     * Filled by addLayer, hideLayer, removeLayer and replaceLayer. processPendingOps swaps it with
     * drainedOps, so producers keep appending while the drained list is handled outside the lock.
     */
    private ArrayList<LabelSlot> pendingOps = new ArrayList<>();

    /** Reusable buffer for draining the queue. */
    private ArrayList<LabelSlot> drainedOps = new ArrayList<>();

    /** State gathered for the next placement pass. */
    private final MapLabelState inputState = new MapLabelState();

    /** State consumed by the current placement pass. */
    private final MapLabelState outputState = new MapLabelState();

    /** Batched label updates from all sources. */
    private final LabelRequestBatch opBuffer = new LabelRequestBatch();

    /** Render ops collected from tile sources. */
    private ImmutableSet<LayoutSpec> renderOps =
            (ImmutableSet<LayoutSpec>) (ImmutableSet) EmptySets.EMPTY;

    /**
     * Receives renderOps after each rebuild and again at each labeling begin. Its listener, set by
     * addTile, decides whether tile render ops are collected at all.
     */
    private final RenderOpTracker renderOpTracker = new RenderOpTracker();

    /** Pool for queued label source operations. */
    private final ObjectPool<LabelSlot> opPool =
            new LabelSlotPool(10, "LabelSourceOp");

    /** Label sources currently registered. */
    private final ArrayList<LabelStateListener> labelSources = new ArrayList<>();

    /** Whether labeling is enabled. */
    private volatile boolean enabled = true;

    /** Whether placement requests are suppressed. */
    private final AtomicBoolean paused = new AtomicBoolean(false);

    /**
     * Initial capacity of the GlObjectPool built for each labeler in createLabeler.
     */
    private static final int GL_OBJECT_POOL_INITIAL_CAPACITY = 96;

    /** The entry of the active placement session, if any. */
    private final AtomicReference<LabelPassEntry> activeSession = new AtomicReference<>(null);

    /**
     * Shared with every LabelRunContext. isReady combines its future with the future of
     * gateVisible.
     */
    private final ConstantProvider<Boolean> gateReady = new ConstantProvider<>(false);

    /**
     * Handed to idleGate in the constructor. Together with gateReady it decides the value that
     * isReady yields.
     */
    private final ConstantProvider<Boolean> gateVisible = new ConstantProvider<>(false);

    /**
     * Told when a pass starts, stopped on each pass request, and consulted by isAttached and after
     * placement. It also holds the listeners added through post.
     */
    private final LabelPassState2 idleGate;

    /** Timer for placement passes. */
    private final TimerMetric timer;

    /** Listeners notified after a placement pass. */
    private final List<EventSink> dataListeners;

    /** Registrars called when labeling begins. */
    private final List<OverlayRegistrar> tileListeners;

    /** Executor for label placement; shut down on stop. */
    private final ManagedExecutorService executorService;

    /**
     * Passed together with executorService to each LabelPlacementTask.
     */
    private final Executor callbackExecutor;

    /** Combination of {@link #gateVisible} and {@link #gateReady}, created lazily. */
    private CallbackEvent<Boolean> readyFuture;

    /**
     * Cleared by every teardown and set back to true only in pause(). Both resumeSession and
     * isAttached require it.
     */
    private boolean glContextReady = false;
    /**
     * The last two camera positions seen by updateFromCamera, used to detect the first call after
     * the camera stops changing.
     */
    private CameraPosition2 currentState;
    private CameraPosition2 previousState;

    /**
     * Passed unchanged to every CacheEntries that createLabeler builds.
     */
    private final Optional<Object> emptyCollection = Absent.INSTANCE;

    public final MapHost mapHost;

    private final LabelAnnotationApplier annotationApplier;

    private final ConstantProvider<StyleDefaults> styleDefaultsProvider;

    private final RenderEngine renderEngine;

    private final LabelSnapshotManager labelCoordinator;

    private final FeatureStateStore renderContext;

    private final boolean cacheEnabled;

    private final LayoutFactory layoutFactory;

    private final SelectionListener labelConfig;

    /**
     * Read once from mapProviderSupplier here. createLabeler asks the supplier again for its
     * labeling and placement configs.
     */
    public final Canvas2 map;

    private final LabelFactory engine;
    private final MetricsSession featureRegistry;

    private final HitTester labelSink;

    /** The renderer and map state that labels are placed for. */
    private LabelRenderPair session;

    /**
     * Shared by the GlObjectPool and the LabelStyledOffCache created for each labeler.
     */
    private final MemoryManager scheduler;

    private final Provider2<Canvas2> mapProviderSupplier;

    private final Provider2<Boolean> featureEnabled;

    private final LabelOverlapCounter overlapCounter;


    /**
     * Stores the collaborators and prepares both label states. It builds no session; that waits
     * for applyCamera followed by pause.
     */
    public LabelControllerImpl(
            FeatureStateStore renderContext,
            LayoutFactory layoutFactory,
            SelectionListener labelConfig,
            LabelFactory engine,
            HitTester labelSink,
            MemoryManager scheduler,
            MetricsSession featureRegistry,
            Provider2<Canvas2> mapProviderSupplier,
            ManagedExecutorService executorService,
            Executor callbackExecutor,
            AnnotationFactory labelFactory,
            Provider2<Boolean> featureEnabled,
            Provider2<String> labelNameProvider,
            MapHost mapHost,
            boolean useLabelSelector,
            RateLimiter rateLimiter,
            boolean preferSpotlight,
            boolean alternateTint,
            RenderEngine renderEngine,
            boolean cacheEnabled,
            boolean userFacingLabels,
            LabelOverlapCounter overlapCounter) {
        this.dataListeners = new ArrayList<>();
        this.tileListeners = new ArrayList<>();

        this.renderContext = renderContext;
        this.layoutFactory = layoutFactory;
        this.labelConfig = labelConfig;
        this.engine = engine;
        this.labelSink = labelSink;
        this.scheduler = scheduler;
        this.featureRegistry = featureRegistry;
        this.mapProviderSupplier = mapProviderSupplier;
        this.map = mapProviderSupplier.get();
        this.executorService = executorService;
        this.callbackExecutor = callbackExecutor;
        this.featureEnabled = featureEnabled;
        this.mapHost = mapHost;
        this.annotationApplier =
                new LabelAnnotationApplier(labelFactory, mapProviderSupplier,
                        labelNameProvider, rateLimiter);
        this.styleDefaultsProvider = new ConstantProvider<>(StyleDefaults.DEFAULT);
        this.renderEngine = renderEngine;
        this.labelCoordinator =
                new LabelSnapshotManager(map.snapshotConfig(), featureRegistry);
        this.cacheEnabled = cacheEnabled;
        // idleGate is built over gateVisible, so its state feeds the value of isReady.
        this.idleGate = new LabelPassState2(gateVisible, userFacingLabels);
        this.timer = (TimerMetric) featureRegistry.getMetric(MetricKeys.TIMER);
        this.overlapCounter = overlapCounter;

        // Only inputState gets a selector here; outputState receives whatever copyFrom takes from
        // inputState at each pass.
        if (useLabelSelector) {
            inputState.labelSelector = new LabelSelector(preferSpotlight);
        }
        // Both states start with the same tile format. setTileFormat later changes only
        // inputState.
        outputState.tileFormat = alternateTint ? TileFormat.ROADMAP_DARK : TileFormat.ROADMAP;
        inputState.tileFormat = alternateTint ? TileFormat.ROADMAP_DARK : TileFormat.ROADMAP;
        // Each state gets its own timer, so the pass being placed and the pass being prepared are
        // timed apart; runLabelPlacement starts a fresh timer for inputState after each copy.
        outputState.timing = timer.start();
        inputState.timing = timer.start();
    }

    /** Creates a new session. */
    private LabelPassEntry createSession(LabelRenderPair session) {
        // Stored before createLabeler, which reads session.renderer and session.layer.
        this.session = session;
        LabelPassHandle labeler = createLabeler();
        LabelPlacementTask runner = createRunner(labeler);
        // Seeds inputState from the live map state, so the first pass uses the current camera,
        // view size and scale.
        inputState.camera = session.layer.getCameraPosition();
        inputState.viewWidth = session.layer.getViewWidth();
        inputState.viewHeight = session.layer.getViewHeight();
        inputState.pixelScale = session.layer.getPixelScale();

        Viewport viewport = session.layer.viewport;
        if (viewport != null) {
            // Becomes the baseline that updateStyleIfChanged compares later viewports against.
            inputState.viewport = viewport.copy();
        }
        // The entry keeps the result of layer.copy() as labelLayer, which runLabelPlacement
        // overwrites from outputState on each pass. updateFromCamera is its onDone callback, which
        // resumeSession registers on the renderer.
        LabelPassEntry result =
                new LabelPassEntry(session.layer.copy(), labeler, runner, this::updateFromCamera);
        // Published atomically so that destroy, isAttached and runLabelPlacement can read the
        // entry without the object lock.
        activeSession.set(result);
        return result;
    }

    private LabelPlacementTask createRunner(LabelPassHandle labeler) {
        return new LabelPlacementTask(
                this,
                labeler,
                executorService,
                callbackExecutor
        );
    }

    /** Cancels the active pass, if any, and waits until it has finished. */
    private LabelPassEntry awaitSession() {
        // When no entry exists, returns null without waiting. Otherwise it blocks the caller until
        // the runner reports done, so teardown releases the token only after the pass has stopped.
        // An interrupt while waiting is rethrown as a RuntimeException.
        CountDownLatch latch = new CountDownLatch(1);
        LabelPassEntry active = activeSession.get();
        if (active != null) {
            // The listener is added before cancel, so a completion caused by the cancel itself
            // still counts down the latch.
            active.runner.addListener(latch::countDown, executorService);
            active.runner.cancel();
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return active;
    }

    /** Sets up the labeler and its session. */
    private LabelPassHandle createLabeler() {
        // Relies on createSession having set session just before this call.
        LabelManager renderer = new LabelManager(session.renderer, mapProviderSupplier);
        LabelRunContext runContext =
                new LabelRunContext(
                        featureRegistry,
                        session.layer,
                        session.renderer,
                        layoutFactory,
                        labelConfig,
                        labelCoordinator,
                        mapHost,
                        renderEngine,
                        mapProviderSupplier.get().labelingConfig(),
                        cacheEnabled,
                        gateReady,
                        mapProviderSupplier.get().placementConfig(),
                        overlapCounter);
        if (session != null) {
            // Puts the same run context on the renderer that the labeler below receives.
            session.renderer.labelContext = runContext;
        }
        // Each labeler gets a fresh GlObjectPool and LabelStyledOffCache, both tied to scheduler.
        // It uses the tile format that inputState holds at creation time.
        return new CacheEntries(
                runContext,
                renderer,
                engine,
                renderContext,
                new GlObjectPool(
                        GL_OBJECT_POOL_INITIAL_CAPACITY,
                        scheduler),
                new LabelStyledOffCache(
                        3000,
                        scheduler),
                layoutFactory,
                labelCoordinator,
                mapProviderSupplier,
                emptyCollection,
                annotationApplier,
                new LabelDebugSink(),
                styleDefaultsProvider,
                inputState.tileFormat);
    }

    /** Releases queued ops whose label source is ready. */
    private void drainPendingOps() {
        // Returns to the pool only the slots whose source reports ready, and keeps the rest in a
        // new list that replaces pendingOps. For example, a queue of [A ready, B not ready] leaves
        // pendingOps as [B].
        synchronized (queueLock) {
            ArrayList<LabelSlot> pendingCopy = new ArrayList<LabelSlot>();
            for (LabelSlot labelSlot : pendingOps) {
                if (labelSlot.op.isReady()) {
                    labelSlot.clear();
                    opPool.release(labelSlot); // pool the op
                } else {
                    pendingCopy.add(labelSlot);
                }
            }
            pendingOps = pendingCopy;
        }
    }

    /**
     * Callers hold the object lock. Does nothing until a renderer pair exists and the GL context
     * is marked ready. It then builds a fresh entry, hooks updateFromCamera to the renderer,
     * starts the runner and requests a first pass through destroy().
     */
    private void resumeSession() {
        if (session != null && glContextReady) {
            LabelPassEntry newSession = createSession(session);
            session.renderer.addListener(newSession.onDone);
            newSession.runner.start();
            destroy();
        }
    }

    @Override
    public synchronized void start() {
        // Sets the latch that runLabelPlacement reads and clears, so the next pass passes
        // refreshRequest=true to placeLabels once. No pass is requested here.
        inputState.refreshRequested = true;
    }

    @Override
    public void pause() {
        // Cancels and awaits the current pass without shutting down the executor, and detaches
        // only the ready sources. It then marks the GL context ready and rebuilds the session on
        // the same renderer pair. This is the only place glContextReady becomes true, so
        // applyCamera alone starts no placement.
        try (TraceScope trace = Tracing.begin("LabelControllerImpl.onGLContextChanged")) {
            teardown(true);
            synchronized (this) {
                glContextReady = true;
                resumeSession();
            }
        }
    }

    @Override
    public void destroy() {
        // While paused, no pass is requested and idleGate is left untouched.
        if (paused.get()) {
            return;
        }
        // Runs before the entry checks, so it happens even when there is no runner to wake.
        idleGate.stop();
        // Nothing to do if there is no session or its runner is not pending.
        LabelPassEntry active = activeSession.get();
        if (active == null) {
            return;
        }
        // A request for a runner that is not pending is dropped.
        if (!active.runner.isPending()) {
            return;
        }
        // Starts the pass timer if no pass is running yet.
        if (!active.token.isPlacing()) {
            // Taken under the object lock because runLabelPlacement swaps a new timer into
            // inputState under the same lock. passStartTime is read back by endPlacement.
            synchronized (this) {
                Checks.notNull(inputState.timing).begin();
                inputState.passStartTime = SystemClock.elapsedRealtime();
            }
        }
        active.runner.wake();
    }

    @Override
    public boolean isAttached() {
        // Reports true at once while disabled or paused. Otherwise it is true only with a session,
        // a ready GL context, a complete active token and an idle idleGate.
        if (!enabled || paused.get()) {
            return true;
        }

        synchronized (this) {
            if (session == null || !glContextReady) {
                return false;
            }
            // Under this lock, a stored session and a ready GL context imply an active entry.
            // resumeSession sets both, and teardown clears the entry and the flag together.
            LabelPassEntry sessionSnapshot = Checks.notNull(activeSession.get());
            if (!sessionSnapshot.token.isComplete()) {
                return false;
            }
        }
        return idleGate.isIdle();
    }

    /**
     * Runs as the entry's onDone callback. It copies view size, scale and frame even when
     * disabled, then decides whether movement of the camera or viewport warrants a new pass.
     */
    public synchronized void updateFromCamera() {
        LabelRenderPair session = this.session;
        if (session == null) {
            return;
        }
        MapState layer = session.layer;
        inputState.viewWidth = layer.getViewWidth();
        inputState.viewHeight = layer.getViewHeight();
        inputState.pixelScale = layer.getPixelScale();
        inputState.frame = layer.frame;

        if (!enabled) {
            return;
        }
        CameraPosition2 nextState = layer.getCameraPosition();

        // True on the first call after the camera stops. With previous=A and current=B, a next
        // value of B gives true. After that, current and previous are both B, so a further B gives
        // false.
        boolean hysteresis = nextState.equals(currentState) && !currentState.equals(previousState);

        // && binds before ||. A pass is requested if relabelOnCameraReturn is set and hysteresis
        // holds, or if the move away from the last accepted camera inputState.camera passes
        // differsEnough.
        if (map.relabelOnCameraReturn() && hysteresis || LabelMoveChecker.differsEnough(
                nextState, inputState.camera, inputState.viewHeight, inputState.pixelScale)) {
            // Called to store the new viewport; its result is not needed because a pass is
            // requested anyway.
            updateStyleIfChanged(layer);
            // Only accepted cameras update inputState.camera, so small moves add up until
            // differsEnough trips.
            inputState.camera = nextState;
            destroy();
        } else if (updateStyleIfChanged(layer)) {
            destroy();
        }
        previousState = currentState;
        currentState = nextState;
    }

    /**
     * Applies the queued additions and removals of label sources.
     *
     * @return {@code true} if a non-indoor tile source has pending data.
     */
    public boolean processPendingOps() {
        synchronized (queueLock) {
            // Swap the pending buffer with the drained one for reading.
            ArrayList<LabelSlot> localBuffer = drainedOps;
            drainedOps = pendingOps;
            pendingOps = localBuffer;
            localBuffer.clear(); // discard the 'last' drained ops
        }
        // process outside the lock
        for (int i = 0, len = drainedOps.size(); i < len; i++) {
            opsChanged = true;
            LabelSlot op = drainedOps.get(i);
            // A styleIndex of 1 adds and 2 removes. Any other value is dropped but still pooled.
            // Duplicate adds and removes of unknown sources are reported and skipped.
            switch (op.styleIndex - 1) {
                case 0:
                    if (!labelSources.contains(op.op)) {
                        labelSources.add(op.op);
                        op.op.onLabelAdded(this);
                    } else {
                        Logger.report("LabelSource is already added: %s", op.op);
                    }
                    break;
                case 1:
                    if (labelSources.remove(op.op)) {
                        op.op.onLabelRemoved(this);
                    } else {
                        Logger.report("Failed to remove LabelSource: %s", op.op);
                    }
                    break;
                default:
                    break; // ignore
            }
            // The slot is cleared before release, so a reused slot carries no earlier source.
            op.clear();
            opPool.release(op); // pool the op
        }
        drainedOps.clear();

        // Only TileSources count, and indoor tile types are excluded. The first one found with
        // pending data returns true.
        for (int i = 0, len = labelSources.size(); i < len; i++) {
            LabelStateListener source = labelSources.get(i);
            if (source instanceof TileSource) {
                TileSource tile = (TileSource) source;
                if (tile.getTileType() != MapType2.GMM_INDOOR && tile.hasPendingData()) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public synchronized CallbackEvent<Boolean> isReady() {
        // Built once and cached, so every caller gets the same observable. Over both gate futures
        // it yields true only when both values are present and true. For example, a visible value
        // of true and a missing ready value give false.
        if (readyFuture == null) {
            CallbackEvent gateVisibleFuture = gateVisible.future;
            CallbackEvent gateReadyFuture = gateReady.future;
            readyFuture =
                    new CombiningObservable<>(
                            () -> {
                                Boolean visible = (Boolean) gateVisibleFuture.getValue();
                                Boolean ready = (Boolean) gateReadyFuture.getValue();
                                return visible != null && ready != null && visible && ready;
                            },
                            DirectExecutor.INSTANCE,
                            gateReadyFuture,
                            gateVisibleFuture);
        }
        return readyFuture;
    }

    /** Runs a label placement pass. */
    void runLabelPlacement(LabelPassHandle labeler) {
        // Must run on the thread that ServiceProviders.secondaryProvider checks.
        ServiceProviders.secondaryProvider.checkIsCurrent();

        idleGate.onPassStarted();
        boolean refreshRequest = false;
        // Under the lock, the refresh latch is consumed, inputState is copied into outputState,
        // and inputState gets a new timer, so changes that arrive during this pass count toward
        // the next one.
        synchronized (this) {
            MapLabelState labelState = inputState;
            refreshRequest = labelState.refreshRequested;
            labelState.refreshRequested = false; // clear the latch
            outputState.copyFrom(labelState);
            inputState.timing = timer.start();
        }
        // Placement works on the entry's own labelLayer, not the live map state.
        MapState layer = Checks.notNull(activeSession.get()).labelLayer;
        // When disabled, the labeler skips and endPass is not called here.
        if (!enabled) {
            labeler.skip();
            return;
        }

        try (TraceScope gatherScope = Tracing.begin("LabelControllerImpl.runLabelPlacement - gatherOps")) {
            // Source batches are read again only after a source change or a teardown; otherwise
            // the previous opBuffer is reused.
            if (opsChanged) {
                opBuffer.reset();
                ImmutableListBuilder<LayoutSpec> renderListBuilder = new ImmutableListBuilderImpl<>();

                for (int i = 0, len = labelSources.size(); i < len; i++) {
                    LabelStateListener cachedSource = labelSources.get(i);
                    cachedSource.onBatch(opBuffer);
                    if (renderOpTracker.isListenerSet()) {
                        // Render ops are only gathered when a listener is set.
                        if (cachedSource instanceof TileSource) {
                            ((TileSource) cachedSource).collectRenderOps(renderListBuilder);
                        }
                    }
                }
                // Empty when the tracker has no listener, because collection is skipped above.
                renderOps = ImmutableSet.copyOf(renderListBuilder.build());
                try (TraceScope overlapsScope =
                           Tracing.begin("LabelControllerImpl.runLabelPlacement - gatherOps - tile renderop tracker")) {
                    renderOpTracker.updateOps(renderOps);
                }
                opsChanged = false;
            }
        }
        // Applies the snapshot so the labeler sees the camera, size and frame captured at the
        // copy, even if the live map has moved since.
        layer.setCameraPosition(Checks.notNull(outputState.camera));
        MapLabelState outputSnapshot = outputState;
        layer.setViewSize(outputSnapshot.viewWidth, outputSnapshot.viewHeight);
        layer.setFrame(outputState.frame);
        try (TraceScope ignoredOnLabelingBeginScope =
                   Tracing.begin("LabelControllerImpl.runLabelPlacement - onLabelingBegin")) {
            onLabelingBegin(layer);
        }

        MapLabelState buffer = outputState;
        boolean changed =
                labeler.placeLabels(
                        layer,
                        opBuffer,
                        buffer.renderSettings,
                        buffer.tileFormat,
                        refreshRequest,
                        buffer.labelSelector,
                        buffer.cameraState);
        // Listeners and endPlacement run only when idleGate.shouldNotify agrees. endPass runs for
        // every pass that was not skipped.
        if (idleGate.shouldNotify(changed, labeler)) {
            notifyDataListeners();
            endPlacement(labeler);
        }
        labeler.endPass();
    }

    @Override
    public void onBitmapSourceChanged(BitmapSource bitmapSource) {
        // Requests a pass only for a loaded source that has a bitmap. A null source or one not yet
        // loaded is ignored.
        if (bitmapSource != null && bitmapSource.isLoaded() && bitmapSource.getBitmap() != null) {
            destroy();
        }
    }

    private void onLabelingBegin(MapState state) {
        ImmutableList<OverlayRegistrar> listeners;
        // The list is copied under its lock, so registrars run without the lock, and adds or
        // removes during the callbacks do not disturb the loop.
        synchronized (tileListeners) {
            listeners = ImmutableList.copyOf(tileListeners);
        }
        for (OverlayRegistrar registrar : listeners) {
            registrar.registerOverlay(state, labelSink);
        }

        try (TraceScope ignoredBeginScope =
                Tracing.begin("LabelControllerImpl.onLabeingBegin - tile renderop tracker")) {
            // The tracker gets renderOps again at each begin, even on passes where they were not
            // rebuilt.
            renderOpTracker.updateOps(renderOps);
        }
    }

    /** Stores a copy of the viewport if it differs from the last one and reports whether it did. */
    private synchronized boolean updateStyleIfChanged(MapState layer) {
        // A null new viewport never counts as a change. With no stored snapshot, any viewport
        // counts. Otherwise only a different clip rect or visible rect counts; for example, the
        // same clip rect with a new visible rect stores the new viewport and returns true.
        boolean result = false;
        Viewport lastViewportSnapshot;
        Viewport newSnapshot = layer.viewport;
        if (newSnapshot != null
                && ((lastViewportSnapshot = inputState.viewport) == null
                || !newSnapshot.getClipRect().equals(lastViewportSnapshot.getClipRect())
                || !newSnapshot.getVisibleRect().equals(lastViewportSnapshot.getVisibleRect()))) {
            inputState.viewport = newSnapshot.copy();
            result = true;
        }

        return result;
    }

    /** Ends a placement pass. */
    private void endPlacement(LabelPassHandle labeler) {
        // Ends the timer held by outputState and then tells the labeler that placement is
        // finished.
        Checks.notNull(outputState.timing).end();
        if (Log.isLoggable("LabelingMetrics", Log.VERBOSE)) {
            SystemClock.elapsedRealtime();
            long startTime = outputState.passStartTime;
        }
        labeler.onPlacementFinished();
    }

    private void notifyDataListeners() {
        // The lock is held while each listener runs, so add or remove calls from other threads
        // wait until every listener has received its null event.
        synchronized (dataListeners) {
            for (EventSink listener : dataListeners) {
                listener.onEvent(null);
            }
        }
    }

    /** Stops the active pass and detaches label sources; shuts the executor down unless pausing. */
    private void teardown(boolean pause) {
        // The wait happens outside the object lock, because the running pass takes that lock in
        // runLabelPlacement and holding it here could block forever.
        LabelPassEntry labeler = awaitSession();
        synchronized (this) {
            if (pause) {
                detachFinishedSources();
            } else {
                detachAllSources();
            }
            // Forces the next pass to gather batches again from the remaining sources.
            opsChanged = true;
            if (labeler != null) {
                if (session != null) {
                    session.renderer.removeListener(labeler.onDone);
                }
                // The token is released only after awaitSession has seen the runner finish.
                labeler.token.release();

                labelCoordinator.reset();
                // With no entry stored, destroy wakes nothing and isAttached reports not ready
                // until resumeSession runs again.
                activeSession.set(null);
            }
            glContextReady = false;
        }
        if (!pause) {
            // Only a full stop shuts the executor down; pause keeps it for the rebuilt runner.
            executorService.shutdown();
        }
    }

    private void detachAllSources() {
        // Every source gets onLabelRemoved before the list is cleared. Ops still queued in
        // pendingOps stay there.
        for (int i = 0, len = labelSources.size(); i < len; i++) {
            labelSources.get(i).onLabelRemoved(this);
        }
        labelSources.clear();
    }

    private void detachFinishedSources() {
        // Queued ops for ready sources are dropped first, then ready sources are detached. Sources
        // that are not ready stay attached across the pause.
        drainPendingOps();
        ImmutableListBuilder<LabelStateListener> finishedSources = ImmutableList.builder();
        for (int i = 0, len = labelSources.size(); i < len; i++) {
            LabelStateListener resetSource = labelSources.get(i);
            if (resetSource.isReady()) {
                labelSources.get(i).onLabelRemoved(this);
                finishedSources.add(resetSource);
            }
        }
        labelSources.removeAll(finishedSources.build());
    }

    @Override
    public void post(Runnable runnable, Executor executor) {
        // idleGate holds the runnable together with its executor.
        idleGate.addListener(runnable, executor);
    }

    @Override
    public synchronized RenderSettings getSurface() {
        return inputState.renderSettings;
    }

    @Override
    public synchronized void setSurface(RenderSettings renderStyles) {
        MapLabelState localInput = inputState;
        // The check is by identity. Passing the same RenderSettings object again requests no pass,
        // while a distinct object does, even if equal.
        if (localInput.renderSettings != renderStyles) {
            localInput.renderSettings = renderStyles;
            destroy();
        }
    }

    @Override
    public synchronized void setTileFormat(TileFormat tileFormat) {
        MapLabelState localInput = inputState;
        // Stored only in inputState. Labelers already built keep the format they were given in
        // createLabeler.
        if (localInput.tileFormat != tileFormat) {
            localInput.tileFormat = tileFormat;
            destroy();
        }
    }

    @Override
    public synchronized void addPolygon(Consumer polygonListener) {
        // Replaces the coordinator's consumer without requesting a pass.
        labelCoordinator.setConsumer(polygonListener);
    }

    @Override
    public synchronized void addCircle(CameraState circleListener) {
        MapLabelState localInput = inputState;
        // The same identity rule as setSurface applies.
        if (localInput.cameraState != circleListener) {
            localInput.cameraState = circleListener;
            destroy();
        }
    }

    @Override
    public void addLayer(LabelStateListener state) {
        synchronized (queueLock) {
            // The op is only queued here. processPendingOps applies it later, and destroy asks for
            // a pass.
            pendingOps.add(opPool.acquire().set(state, LabelPhase.STATE_NEW));
        }
        destroy();
    }

    @Override
    public void hideLayer(LabelStateListener state) {
        synchronized (queueLock) {
            pendingOps.add(opPool.acquire().set(state, LabelPhase.STATE_ACTIVE));
        }
        destroy();
    }

    @Override
    public void removeLayer(LabelStateListener state) {
        synchronized (queueLock) {
            pendingOps.add(opPool.acquire().set(state, LabelPhase.STATE_COMPLETE));
        }
        destroy();
    }

    @Override
    public void replaceLayer(LabelStateListener oldState, LabelStateListener newState) {
        synchronized (queueLock) {
            // The old source's op is queued before the new one under a single lock hold, so no
            // other op lands between them. A null argument is skipped.
            if (oldState != null) {
                pendingOps.add(opPool.acquire().set(oldState, LabelPhase.STATE_ACTIVE));
            }

            if (newState != null) {
                pendingOps.add(opPool.acquire().set(newState, LabelPhase.STATE_NEW));
            }
        }
        destroy();
    }

    @Override
    public void addTile(BoundsListener tileSink) {
        // With a listener set, render ops are collected in later passes that rebuild ops, meaning
        // those where opsChanged is true.
        renderOpTracker.setListener(tileSink);
        destroy();
    }

    @Override
    public void addOverlayListener(EventSink listener) {
        synchronized (dataListeners) {
            // Duplicate registrations are ignored, so each listener gets each event once.
            if (!dataListeners.contains(listener)) {
                dataListeners.add(listener);
            }
        }
    }

    @Override
    public void removeOverlayListener(EventSink listener) {
        synchronized (dataListeners) {
            dataListeners.remove(listener);
        }
    }

    @Override
    public void addPolyline(OverlayRegistrar overlayRegistrar) {
        synchronized (tileListeners) {
            if (!tileListeners.contains(overlayRegistrar)) {
                tileListeners.add(overlayRegistrar);
            }
        }
    }

    @Override
    public void removePolyline(OverlayRegistrar overlayListener) {
        synchronized (tileListeners) {
            tileListeners.remove(overlayListener);
        }
    }

    @Override
    public void stop() {
        // Full teardown: every source is detached and executorService is shut down. This class
        // never replaces that final executor.
        teardown(false);
    }

    @Override
    public void setVisible(boolean visible) {
        // Only a real change requests a pass. While false, updateFromCamera stops after copying
        // view data and runLabelPlacement skips the labeler.
        if (enabled != visible) {
            enabled = visible;
            destroy();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stores the argument into paused. A value of true makes destroy a no-op and makes
        // isAttached report true; no pass is requested here.
        paused.set(enabled);
    }

    @Override
    public synchronized void applyCamera(GlEnvironment environment, MapState state) {
        // Only the first pair is kept. teardown does not clear session, so every later call
        // returns here.
        if (session != null) {
            return;
        }
        this.session = new LabelRenderPair(environment, state);
        Viewport viewport = state.viewport;
        if (viewport != null) {
            // Viewport changes are routed into destroy, so each one can request a pass.
            viewport.setListener(this::destroy);
        }
        // Does nothing until pause() has marked the GL context ready.
        resumeSession();
    }
}
