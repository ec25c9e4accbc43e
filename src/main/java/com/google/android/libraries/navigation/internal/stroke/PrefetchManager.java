/*
 * Fetches ahead of use the icons a feature's labels need. It turns the feature's location and rank
 * annotations into a list of fetch requests, then runs the fetches on the executor with one
 * CountdownBarrier shared by all of them, and the returned future completes when the barrier's
 * count reaches zero. The cache policy can be changed at any time through setRenderSettings and
 * applies to later batches.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.iconfetch.CachePolicy;
import com.google.android.libraries.navigation.internal.iconfetch.IconFetcher;
import com.google.android.libraries.navigation.internal.labels4.LabelFactory;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.labels.Feature;
import com.google.android.libraries.navigation.internal.resources.RenderState;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.icons.BitmapSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class PrefetchManager implements FeatureRenderSource {
    private final Executor executor;
    private final RenderState renderState;
    private final LabelFactory resolver;
    /**
     * Volatile so a policy set on one thread is seen by batches started on another.
     */
    private volatile CachePolicy cachePolicy;

    /**
     * Passed to the barrier only as a placeholder, since the barrier ignores its argument.
     */
    private static final BitmapSource noop;

    static {
        noop = new BitmapSource();
    }

    PrefetchManager(final Executor executor, final RenderState renderState, final LabelFactory resolver) {
        this.executor = executor;
        this.renderState = renderState;
        this.resolver = resolver;
        this.cachePolicy = CachePolicy.DEFAULT;
    }

    @Override
    public final ListenableFuture<Void> getFutureFor(final Feature feature) {
        final List<PrefetchRequest> tasks = buildTasks(this.resolver, feature);
        return this.startPrefetch(tasks);
    }

    private final ListenableFuture<Void> startPrefetch(final List<PrefetchRequest> list) {
        if (list.isEmpty()) {
            // With nothing to fetch, callers get null rather than a future; this also keeps the
            // barrier from being created with a count of zero, which it rejects.
            return null;
        }
        final SettableFuture<Void> settableFuture = new SettableFuture<>();
        this.executor.execute(() -> this.runTasks(list, settableFuture));
        return settableFuture;
    }

    private static List<PrefetchRequest> buildTasks(final LabelFactory labelFactory, final Feature feature) {
        // The location annotation's entries come first, then the rank annotation's, so requests
        // keep that order.
        final ArrayList<PrefetchRequest> list = new ArrayList<>(3);
        final Annotation2 locations = feature.getStyle().locations;
        // A missing annotation is replaced by the default instance, so collectTasks never receives
        // null.
        collectTasks(labelFactory, (locations != null) ? locations : Annotation2.DEFAULT_INSTANCE, feature, list);
        final Annotation2 rank = feature.getStyle().rank;
        collectTasks(labelFactory, (rank != null) ? rank : Annotation2.DEFAULT_INSTANCE, feature, list);
        return list;
    }

    /**
     * Adds a request for each location whose resolved style is visible and has a non-empty texture
     * style, then one more for the annotation itself under an empty tag. For example, two visible
     * textured locations plus a visible textured annotation style give three requests.
     */
    private static void collectTasks(final LabelFactory labelFactory, final Annotation2 annotation2, final Feature feature, final List<PrefetchRequest> list) {
        for (int i = 0; i < annotation2.locations.size(); ++i) {
            final LocationInfo2 locationInfo2 = annotation2.locations.get(i);
            final StyleSpec spec = labelFactory.resolve(locationInfo2, feature, feature.getAnchor());
            if (spec.isVisible()) {
                if (!spec.textureStyle.isEmpty()) {
                    list.add(new PrefetchRequest(locationInfo2.label, spec.textureStyle, spec));
                }
            }
        }
        final StyleSpec spec2 = labelFactory.resolve(annotation2, feature, feature.getAnchor());
        if (spec2.isVisible()) {
            if (!spec2.textureStyle.isEmpty()) {
                list.add(new PrefetchRequest("", spec2.textureStyle, spec2));
            }
        }
    }

    final void runTasks(final List<PrefetchRequest> list, final SettableFuture<Void> settableFuture) {
        // Read once, so every fetch in this batch uses the same policy even if it changes
        // mid-loop.
        final CachePolicy cachePolicy = this.cachePolicy;
        // The barrier starts at the number of requests, so the future completes once each request
        // has been counted down once.
        final CountdownBarrier countdownBarrier = new CountdownBarrier(this.executor, settableFuture, list.size());
        int n = 0;
        for (final PrefetchRequest prefetchRequest : list) {
            // A non-null return is counted here; the rest of the count must come from the fetcher
            // calling onComplete on the barrier.
            if (IconFetcher.fetch(prefetchRequest.tag, prefetchRequest.source, prefetchRequest.fetchResult, cachePolicy, this.renderState, "prefetch", countdownBarrier) != null) {
                ++n;
            }
        }

        // Count the barrier down once for every request whose fetch returned a result.
        for (int i = 0; i < n; i++) {
            countdownBarrier.onComplete(noop);
        }
    }

    @Override
    public final void setRenderSettings(final CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }
}
