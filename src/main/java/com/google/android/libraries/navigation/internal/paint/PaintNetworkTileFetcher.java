/*
 * Collects tile tasks into batches, sends each batch as one RPC, and passes the results or the
 * error to every listener waiting on the same tile. addRequest posts work to the executor;
 * processRequest then skips tasks whose tile is already pending, sends the current queue if the
 * new task cannot join it, queues the task, and sends the queue once it reaches maxSize. A timed
 * flush, scheduled when a queue gets its first task, sends whatever is still queued. Pending tasks
 * are keyed by tile type and tile in pendingRequests and removed when their batch finishes; each
 * outcome's code goes to eventLogger and responseCodes.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Pair2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.SettableValue;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallbacks;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics.CanonicalCode;
import com.google.android.libraries.navigation.internal.providers.SpanName;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.protos2.RetryPolicy;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.network.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.network.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.settings.ConfigKeys;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResultList;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.tasks.TaskWrappers;
import com.google.android.libraries.navigation.internal.tilemetrics.MetricsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends tile requests to the server in batches.
 */
public class PaintNetworkTileFetcher {

    private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/rl/o");

    /**
     * Supplies the batch strategy (maxSize and timeoutMillis), the append test and the factory
     * that turns queued tasks into a TileBatch.
     */
    private final Context2 batchSettings;
    private final ScheduledExecutor executor;

    private final RpcRequestSpec<ExportRequest, ExportResultList> rpcSpec;

    /** Records the outcome of every sent batch. */
    public final MetricsRecorder eventLogger;

    /** Counts the batches that were handed over for sending. */
    private final AtomicInteger rpcSequence = new AtomicInteger(0);

    /** The tile requests waiting for their results. */
    private final Map<Pair2<MapType2, TileSpec>, List<ResultTask>> pendingRequests = new HashMap<>();

    /** The queue of pending tile requests waiting to be sent. */
    private List<ResultTask> queue;
    private final ClientSettings config;

    /** The response code of every finished batch, successful or not. */
    public final SettableValue<CanonicalCode> responseCodes = SettableValue.create();

    /**
     * The retry policy is set on the spec's options at construction, so it applies to every call
     * this fetcher sends through that spec.
     */
    public PaintNetworkTileFetcher(ClientSettings config,
                                   ScheduledExecutor executor,
                                   RpcRequestSpec<ExportRequest, ExportResultList> rpcSpec,
                                   Context2 batchSettings,
                                   RetryPolicy retryPolicy,
                                   MetricsRecorder eventLogger) {
        this.config = config;
        this.executor = executor;
        this.rpcSpec = rpcSpec;
        rpcSpec.getOptions().setRetryPolicy(retryPolicy);
        this.batchSettings = batchSettings;
        this.eventLogger = eventLogger;
        queue = new ArrayList<>();
    }

    /**
     * An empty batch throws IllegalArgumentException, because the tile type is read from the first
     * task.
     */
    static MapType2 getTileType(TileBatch batch) {
        List<ResultTask> batchRequests = batch.getRequests();
        Checks.checkArgument(!batchRequests.isEmpty(), "No tile requests found in the batch.");
        return batchRequests.get(0).getTileType();
    }

    /**
     * Only the task that makes the queue non-empty schedules a flush, and only when batches may
     * hold more than one task; with maxSize 1, processRequest sends each task as soon as it is
     * queued, so no timer is needed.
     */
    private final void addToQueue(ResultTask task) {
        this.queue.add(task);
        if (this.queue.size() == 1 && batchSettings.getBatchStrategy().maxSize > 1) {
            // The first request of a batch schedules sending whatever is queued once the timeout passes.
            final List<ResultTask> queued = this.queue;
            FutureCallbacks.addLogging(
                    executor.schedule(TaskWrappers.wrap(() -> {
                        // Locks the same monitor as processRequest, so a timed flush never
                        // interleaves with queueing. While the field still points at this list,
                        // clearing it empties the live queue, and the next task starts a new batch
                        // with its own timer.
                        synchronized (this) {
                            if (!queued.isEmpty()) {
                                sendQueued(queued);
                                queued.clear();
                            }
                        }
                    }), batchSettings.getBatchStrategy().timeoutMillis, TimeUnit.MILLISECONDS),
                    executor);
        }
    }

    /**
     * When batchSettings refuses the new task, the existing queue is sent now and the task becomes
     * the first of a new batch, which schedules a new timer.
     */
    private final void flushIfCannotAppend(ResultTask task) {
        if (!batchSettings.canAppend(queue, task)) {
            sendQueued(queue);
            resetQueue();
        }
    }

    /** Returns true if the request is the first one waiting for its tile and has to be sent. */
    private final boolean registerRequest(ResultTask tileRequest) {
        // With DISABLE_PAINT_TILE_FETCH true, the task is neither recorded nor queued, so its
        // listener is never called. A task for a tile that is already pending only joins that
        // tile's waiting list: two tasks for the same tile send one layer, and both listeners get
        // the same outcome.
        List<ResultTask> waiting = pendingRequests.get(tileRequest.getKey());
        if (this.config.getBoolean(ConfigKeys.DISABLE_PAINT_TILE_FETCH, false)) {
            return false;
        }
        if (waiting != null && !waiting.isEmpty()) {
            waiting.add(tileRequest);
            return false;
        }
        List<ResultTask> waiters = new ArrayList<>();
        waiters.add(tileRequest);
        pendingRequests.put(tileRequest.getKey(), waiters);
        return true;
    }

    /**
     * Runs on the executor through addRequest and holds this object's monitor for the whole step.
     * The append test sees the queue without the new task and the size check runs after it is
     * added, so with maxSize 3 the third task triggers sending.
     */
    final synchronized void processRequest(ResultTask tileRequest) {
        if (!registerRequest(tileRequest)) {
            return;
        }
        flushIfCannotAppend(tileRequest);
        addToQueue(tileRequest);
        if (isQueueFull()) {
            sendQueued(queue);
            resetQueue();
        }
    }

    /**
     * Synchronized because RPC callbacks call it while processRequest may also be changing the
     * map; checkNotNull fails if the key was already removed.
     */
    private final synchronized List<ResultTask> removeWaiting(Pair2<MapType2, TileSpec> key) {
        List<ResultTask> value = this.pendingRequests.get(key);
        Checks.checkNotNull(value);
        pendingRequests.remove(key);
        return value;
    }

    /**
     * Returns at once; the task is registered and queued later on the executor.
     */
    public final void addRequest(final ResultTask task) {
        executor.execute(new Runnable() {
            public final void run() {
                PaintNetworkTileFetcher.this.processRequest(task);
            }
        });
    }

    /**
     * Every task of the batch, plus every duplicate waiting on the same tile, gets onError; tasks
     * without a listener are skipped.
     */
    final void notifyError(TileBatch batch, RequestStatus requestStatus) {
        Iterator<ResultTask> requestIterator = batch.getRequests().iterator();
        while (requestIterator.hasNext()) {
            List<ResultTask> asList = this.removeWaiting(requestIterator.next().getKey());
            for (ResultTask request : asList) {
                TileResultListener resultListener = request.getListener();
                if (resultListener != null) {
                    resultListener.onError(requestStatus);
                }
            }
        }
    }

    /**
     * Each mapped result goes to all tasks waiting on that tile, so duplicates kept by
     * registerRequest receive the same TileResult object.
     */
    final void notifyResults(List<Pair2<ResultTask, TileResult>> resultMapping) {
        Iterator<Pair2<ResultTask, TileResult>> it = resultMapping.iterator();
        while (it.hasNext()) {
            Pair2<ResultTask, TileResult> pair = it.next();
            ResultTask task = pair.first;
            TileResult result = pair.second;
            List<ResultTask> asList = this.removeWaiting(task.getKey());
            for (ResultTask request : asList) {
                TileResultListener listener = request.getListener();
                if (listener != null) {
                    listener.onResult(result);
                }
            }
        }
    }

    /**
     * Sends the given queued requests as one batch.
     */
    private final void sendQueued(List<ResultTask> batch) {
        // An empty list is skipped, so a flush of an already cleared queue sends nothing. The
        // tasks are copied into an immutable list because callers clear or replace the queue right
        // after this call.
        if (batch.isEmpty()) {
            return;
        }
        sendBatch(batchSettings.createBatch(ImmutableList.copyOf(batch)));
    }

    /**
     * Every path through here, whether the request cannot be built, the call fails, the answer
     * cannot be mapped, or the call succeeds, notifies the waiting listeners and records one code
     * in both eventLogger and responseCodes.
     */
    private void sendBatch(TileBatch batch) {
        rpcSequence.incrementAndGet();
        ExportRequest request;
        try {
            // IllegalArgumentException here means there is no template for the tile type, so the
            // batch fails as cannotCreateRequest without any network call.
            request = batch.buildRequest();
        } catch (IllegalArgumentException e) {
            RequestStatus status = RequestStatus.cannotCreateRequest;
            notifyError(batch, status);
            MetricsHelper.recordResult(eventLogger, getTileType(batch), status.toCanonicalCode());
            responseCodes.add(status.toCanonicalCode());
            return;
        }
        SpanName templateTextNode = SpanName.concat(
                SpanName.of("PaintNetworkTileFetcher.sendRpc "),
                batch.getRequests().isEmpty()
                        ? SpanName.of("EMPTY")
                        : SpanName.of(null, getTileType(batch))
        );
        int sentCount = rpcSequence.get();
        try {
            rpcSpec.getClient().send(request, new RpcCallback<ExportRequest, ExportResultList>() {
                @Override
                public void onFailure(RpcRequest<ExportRequest> rpcRequest, RequestStatus status) {
                    // For timeouts, cancellations and lost connectivity only the vector layers are
                    // logged; for any other status the whole request is logged.
                    boolean isPaintSequence = status.equals(RequestStatus.timeout)
                            || status.equals(RequestStatus.canceled)
                            || status.equals(RequestStatus.noConnectivity);
                    Logger2.DEFAULT_API.log(
                            "Received error: %s from the network. Tile coords in the sent Paint request: %s",
                            status,
                            isPaintSequence ? rpcRequest.request.vectorLayers : rpcRequest.request);
                    notifyError(batch, status);
                    MetricsHelper.recordResult(eventLogger, getTileType(batch), rpcRequest, status.toCanonicalCode());
                    responseCodes.add(status.toCanonicalCode());
                }

                @Override
                public void onSuccess(RpcRequest<ExportRequest> rpcRequest, ExportResultList results) {
                    List<Pair2<ResultTask, TileResult>> resultTasks = new ArrayList<>();
                    // A result count that differs from the task count throws here, and all tasks
                    // then get the error instead of results.
                    try {
                        resultTasks = batch.mapResponse(results);
                    } catch (IllegalArgumentException e) {
                        RequestStatus status = RequestStatus.fromException(e);
                        notifyError(batch, status);
                        MetricsHelper.recordResult(eventLogger, getTileType(batch), rpcRequest, status.toCanonicalCode());
                        responseCodes.add(status.toCanonicalCode());
                        return;
                    }
                    notifyResults(resultTasks);
                    MetricsHelper.recordResult(
                            eventLogger, getTileType(batch), rpcRequest, CanonicalCode.SUCCESS);
                    responseCodes.add(CanonicalCode.SUCCESS);
                }

            }, executor);
        } catch (IllegalArgumentException e) {
            RequestStatus status = RequestStatus.fromException(e);
            notifyError(batch, status);
            MetricsHelper.recordResult(eventLogger, getTileType(batch), status.toCanonicalCode());
            responseCodes.add(status.toCanonicalCode());
        }
    }

    /** Clearing the old list also keeps its scheduled flush from sending it again. */
    private final void resetQueue() {
        queue.clear();
        queue = new ArrayList<>();
    }

    /**
     * Compares for equality, so the queue is sent exactly when it reaches maxSize; processRequest
     * resets it then, so it does not grow past that size.
     */
    private final boolean isQueueFull() {
        return batchSettings.getBatchStrategy().maxSize == queue.size();
    }
}
