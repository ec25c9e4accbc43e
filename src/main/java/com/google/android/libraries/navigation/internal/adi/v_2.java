/*
 * Chooses one overlay from a candidate list for a map point. a() copies and filters the list using
 * the rendering and refreshing flags, takes the first survivor, may post a call on the held di_2
 * through the executor, and either returns that overlay or hands the filtered list to b(List, z_2)
 * when its source value passes c(bk_2). That method keeps the previous call's candidates in f and,
 * while the same candidates recur, picks one not yet chosen, so repeated calls cycle through them.
 * The flags and f are shared under the object lock.
 */
package com.google.android.libraries.navigation.internal.adi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.ada.t_2;
import com.google.android.libraries.navigation.internal.legend.bs_2;
import com.google.android.libraries.navigation.internal.render2.ae;
import com.google.android.libraries.navigation.internal.render2.bj_2;
import com.google.android.libraries.navigation.internal.render2.bk_2;
import com.google.android.libraries.navigation.internal.render2.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class v_2 implements ae {
    /**
     * Set by a(boolean); when true, a() runs the static b() check for every overlay it examines.
     */
    private boolean e;
    /**
     * Set by b(boolean); when false, a() drops overlays whose source provider is not an x_2.
     */
    private boolean d;
    private final di_2 b;
    @NonNull
    private final Executor c;
    /**
     * Thresholds indexed by overlay level: a(bk_2) accepts levels 0 and 1 (0 and 10 are at most
     * 10) and rejects level 2 (30), and a level must be below 3, the table's length.
     */
    public static final int[] a = new int[]{0, 10, 30};
    @VisibleForTesting
    private List<p_2> f;

    public v_2(@NonNull di_2 overlayRendererManagerPhoenix) {
        // Uses the executor from ab_2.b() for the call posted on the di_2.
        this(overlayRendererManagerPhoenix, com.google.android.libraries.navigation.internal.ada.ab_2.b());
    }
    
    @VisibleForTesting
    private v_2(@NonNull di_2 overlayRendererManagerPhoenix, @NonNull Executor uiThreadExecutor) {
        d = false;
        e = false;
        new HashSet<>();
        f = new ArrayList<>();
        // Both arguments pass through t_2.a with their names before being stored.
        this.b = t_2.a(overlayRendererManagerPhoenix, "overlayRendererManagerPhoenix");
        this.c = t_2.a(uiThreadExecutor, "uiThreadExecutor");
    }

    private static boolean b() {
        // Calls n_2.b() when n_2.c() is false, and returns false in every case.
        if (!com.google.android.libraries.navigation.internal.ail.n_2.c()) {
            com.google.android.libraries.navigation.internal.ail.n_2.b();
        }
        return false;
    }

    private synchronized bk_2 b(List<bk_2> overlays, z_2 point2) {
        List<p_2> updatedCandidates = new ArrayList<>();
        for (bk_2 styled : overlays) {
            if (c(styled)) {
                updatedCandidates.add(new p_2(styled));
            }
        }
        // The list must hold at least one candidate; a() only calls here when its first filtered
        // overlay passes c(bk_2), so that holds.
        t_2.b(!updatedCandidates.isEmpty());
        // Both lists are sorted by the same p_2.a order so they can be compared pairwise; for
        // example two lists with the same three d values match index by index.
        Collections.sort(updatedCandidates, p_2.a);
        Collections.sort(this.f, p_2.a);
        boolean selectionReset = this.f.size() != updatedCandidates.size();
        if (!selectionReset) {
            for (int i = 0; i < this.f.size(); i++) {
                if (!this.f.get(i).d.equals(updatedCandidates.get(i).d)) {
                    selectionReset = true;
                    break;
                }
            }
        }
        // Same candidates as last time: copy each chosen flag so the cycle continues rather than
        // restarting.
        if (!selectionReset) {
            for (int i = 0; i < updatedCandidates.size(); i++) {
                updatedCandidates.get(i).e = this.f.get(i).e;
            }
        }
        this.f = updatedCandidates;
        // Each candidate is given the point before the p_2.b sort sets the order of selection.
        for (p_2 candidate : updatedCandidates) {
            candidate.a(point2);
        }
        p_2 selectedCandidate = null;
        Collections.sort(this.f, p_2.b);
        for (int i = 0; i < this.f.size(); i++) {
            p_2 candidate = this.f.get(i);
            if (!candidate.e) {
                selectedCandidate = candidate;
                break;
            }
        }
        // Every candidate has been chosen once: clear all flags to start a new cycle, and return
        // an overlay that fails c(bk_2) if the list holds one, without marking any candidate.
        if (selectedCandidate == null) {
            for (p_2 candidate : this.f) {
                candidate.e = false;
            }
            for (bk_2 overlay : overlays) {
                if (!c(overlay)) {
                    return overlay;
                }
            }
            // Otherwise the new cycle starts from the first candidate in p_2.b order.
            selectedCandidate = this.f.get(0);
        }
        selectedCandidate.e = true;
        return selectedCandidate.c;
    }

    @Override
    @Nullable
    public final bk_2 a(List<bk_2> overlays, z_2 point2) {
        boolean currentRenderingEnabled;
        boolean currentRefreshing;
        // Works on a copy so removals do not touch the caller's list.
        List<bk_2> filteredOverlays = new ArrayList<>(overlays);
        new HashSet<>();
        synchronized(this) {
            // Both flags are read once under the lock so the whole pass sees one consistent pair.
            currentRenderingEnabled = this.d;
            currentRefreshing = this.e;
        }
        int index = 0;
        while (index < filteredOverlays.size()) {
            bk_2 overlay = filteredOverlays.get(index);
            bj_2<?> sourceProvider = overlay.c();
            if (currentRefreshing) {
                b();
            }
            // && binds tighter than ||: an overlay is dropped when rendering is off and its
            // provider is not an x_2, or when it fails both c(bk_2) and the level test a(bk_2).
            if (!currentRenderingEnabled && a(sourceProvider) || !c(overlay) && !a(overlay)) {
                filteredOverlays.remove(index);
                // Step back so the increment below revisits the index that now holds the next
                // element.
                index--;
            }
            index++;
        }

        bk_2 selectedOverlay = filteredOverlays.isEmpty() ? null : filteredOverlays.get(0);

        // Posts di_2.b() on the executor when the chosen overlay has a level other than -1 and its
        // source value is not Integer.MAX_VALUE.
        if (!(selectedOverlay == null) && !b(selectedOverlay) && d(selectedOverlay)) {
            this.c.execute(this.b::b);
        }

        if (!com.google.android.libraries.navigation.internal.ail.n_2.c()) {
            com.google.android.libraries.navigation.internal.ail.n_2.b();
        }

        if (!(selectedOverlay == null) && c(selectedOverlay)) {
            return b(filteredOverlays, point2);
        }

        // A non-cycling result ends any cycle, so the stored candidates are dropped and the next
        // cycling call finds a size mismatch and starts fresh.
        a();
        return selectedOverlay;
    }
    
    private synchronized void a() {
        this.f.clear();
    }

    private static boolean d(bk_2 overlay) {
        // A level of -1 counts as no level here; a(bk_2) treats any negative level the same way.
        return overlay.b() != -1;
    }

    /**
     * Whether the overlay's source value is {@link Integer#MAX_VALUE}.
     */
    @VisibleForTesting
    private static boolean b(bk_2 overlay) {
        if (!(overlay.c() instanceof com.google.android.libraries.navigation.internal.pi.s_2)) {
            return false;
        }
        return ((bs_2) overlay.c().k()).n == Integer.MAX_VALUE;
    }

    /**
     * Whether the overlay has no level, or its level maps to a threshold of at most 10.
     */
    private static boolean a(bk_2 overlay) {
        int level = overlay.b();
        if (level < 0) {
            return true;
        }
        return a[level] <= 10;
    }

    private static boolean a(bj_2<?> provider) {
        return !(provider instanceof x_2);
    }

    /**
     * Whether the overlay's source value is one of the two values just below {@link Integer#MAX_VALUE}.
     */
    @VisibleForTesting
    private static boolean c(bk_2 overlay) {
        // Sources other than pi.s_2 never take part in cycling.
        if (!(overlay.c() instanceof com.google.android.libraries.navigation.internal.pi.s_2)) {
            return false;
        }
        int value = ((bs_2) overlay.c().k()).n;
        return value == 2147483645 || value == 2147483646;
    }

    public final synchronized void b(boolean renderingEnabled) {
        // Read by a() at the start of each call, so a change affects the next selection.
        this.d = renderingEnabled;
    }
    
    public final synchronized void a(boolean refreshing) {
        this.e = refreshing;
    }
}
