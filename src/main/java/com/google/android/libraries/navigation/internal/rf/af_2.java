/*
 * Splits a state into one state per level. Each layer and layout goes into the bucket of the first
 * level it carries. For each level that appears, a new state is built holding only that level's
 * items, with a style sheet whose session carries the level id as a string; it is stored in the
 * caller's map. The items bound to no level form the returned state.
 */
package com.google.android.libraries.navigation.internal.rf;

import com.google.android.libraries.geo.mapcore.api.model.k_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.collect.ew_2;
import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.collect.gm_2;
import com.google.android.libraries.navigation.internal.legend.bs_2;
import com.google.android.libraries.navigation.internal.legend.bu_2;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.styling3.g_2;
import com.google.android.libraries.navigation.internal.labelstyle.l_2;
import com.google.android.libraries.navigation.internal.indoor.c_2;
import com.google.android.libraries.navigation.internal.indoor.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class af_2 {
    /**
     * Moves the layers and layouts bound to a level into one state per level, stored in the given map;
     * everything else stays in the returned state.
     */
    public static ci_2 a(ci_2 indoorState, Map<k_2, ci_2> stateMap) {
        Map<c_2, List<z_2>> layersByLevel = new HashMap<>();
        Iterator<?> it = indoorState.f();
        while (it.hasNext()) {
            z_2 layer = (z_2) it.next();
            e_2 levels;
            // Only layers whose c() is 3 or 8 carry levels, read from the i field of a j_2 or the
            // j field of an av_2; any other layer gets null and so stays in the returned state.
            if (layer.c() == 3) {
                levels = ((j_2) layer).i;
            } else if (layer.c() == 8) {
                levels = ((av_2) layer).j;
            } else {
                levels = null;
            }
            a(layer, levels, layersByLevel);
        }
        Map<c_2, List<bs_2>> layoutsByLevel = new HashMap<>();
        Iterator<bs_2> it2 = indoorState.e.c.iterator();
        while (it2.hasNext()) {
            bs_2 layout = it2.next();
            // A layout's levels come from e_2.a(l_2.c(layout)), and only the first of them is
            // used.
            a(layout, e_2.a(l_2.c(layout)), layoutsByLevel);
        }
        // When nothing is bound to a level, the same input object is returned and stateMap is left
        // untouched.
        if (layersByLevel.isEmpty() && layoutsByLevel.isEmpty()) {
            return indoorState;
        }
        // These are mutable copies of all layers and layouts; each level's items are removed from
        // them below, so what remains at the end is only the unbound items.
        Set<z_2> layers = new HashSet<>(indoorState.d);
        Set<bs_2> layouts = new HashSet<>(indoorState.e.c);
        // Iterates the union of both key sets, so a level is visited once even if it has only
        // layers or only layouts; layer keys {L1} and layout keys {L1, L2} give two rounds.
        Iterator<c_2> it3 = ((ex_2) ((ew_2) ((ew_2) new ew_2<>().a(layersByLevel.keySet())).a(layoutsByLevel.keySet())).a()).iterator();
        while (it3.hasNext()) {
            c_2 levelId = it3.next();
            g_2.b_2.a_2 styleSheetBuilder = (g_2.b_2.a_2) ((ap_2.b_2) indoorState.b().a(ap_2.g_2.e, (Object) null)).a(indoorState.b());
            ap_2 parentStyleSheet = indoorState.b().c;
            if (parentStyleSheet == null) {
                parentStyleSheet = com.google.android.libraries.navigation.internal.ey.f.a_2.a;
            }
            com.google.android.libraries.navigation.internal.ey.f.a_2.a_3 sessionBuilder = (com.google.android.libraries.navigation.internal.ey.f.a_2.a_3) ((ap_2.b_2) parentStyleSheet.a(ap_2.g_2.e, (Object) null)).a(parentStyleSheet);
            String levelIdString = levelId.a.toString();
            if (!sessionBuilder.b.y()) {
                sessionBuilder.o();
            }
            com.google.android.libraries.navigation.internal.ey.f.a_2 sessionInfo = (com.google.android.libraries.navigation.internal.ey.f.a_2) sessionBuilder.b;
            levelIdString.getClass();
            // Each direct field write is paired with setting a bit in the message's b: 32 for g
            // here and 1 for c below.
            sessionInfo.b |= 32;
            sessionInfo.g = levelIdString;
            if (!styleSheetBuilder.b.y()) {
                styleSheetBuilder.o();
            }
            g_2.b_2 styleSheet = (g_2.b_2) styleSheetBuilder.b;
            com.google.android.libraries.navigation.internal.ey.f.a_2 session = (com.google.android.libraries.navigation.internal.ey.f.a_2) ((ap_2) sessionBuilder.m());
            session.getClass();
            styleSheet.c = session;
            styleSheet.b |= 1;
            g_2.b_2 sheet = (g_2.b_2) ((ap_2) styleSheetBuilder.m());
            // A level found only among the layouts gets eb_2.h() here instead of a bucket, and
            // likewise for layouts below.
            List<z_2> targetLayers = layersByLevel.containsKey(levelId) ? (List) layersByLevel.get(levelId) : eb_2.h();
            layers.removeAll(targetLayers);
            List<bs_2> targetLayouts = layoutsByLevel.containsKey(levelId) ? (List) layoutsByLevel.get(levelId) : eb_2.h();
            layouts.removeAll(targetLayouts);
            ci_2.a_2 builder = new ci_2.a_2(indoorState, sheet, u_2.GMM_INDOOR, indoorState.a.a.a(levelId));
            builder.b = (List) targetLayers;
            bu_2.a_2 layoutListBuilder = (bu_2.a_2) bu_2.a.o();
            layoutListBuilder.a(targetLayouts);
            builder.c = (bu_2) ((ap_2) layoutListBuilder.m());
            // The map is keyed by levelId.a, so an existing entry with an equal key is replaced.
            stateMap.put(levelId.a, builder.a());
        }
        // The remainder keeps the input's own sheet, j and a.a, so only the per-level states get
        // the changed session.
        ci_2.a_2 builder2 = new ci_2.a_2(indoorState, indoorState.b(), indoorState.j, indoorState.a.a);
        builder2.b = gm_2.a(layers);
        bu_2.a_2 layoutListBuilder2 = (bu_2.a_2) bu_2.a.o();
        layoutListBuilder2.a(layouts);
        builder2.c = (bu_2) ((ap_2) layoutListBuilder2.m());
        return builder2.a();
    }

    /** Adds the item to the bucket of the first level it belongs to, if it has any. */
    private static <T> void a(T itemToGroup, e_2 levels, Map<c_2, List<T>> outputMap) {
        // A null or empty level list leaves the item ungrouped. An item on levels [L1, L2] lands
        // only in L1's bucket, which is created on first use.
        if (levels != null && !levels.a.isEmpty()) {
            c_2 levelId = levels.a.get(0);
            List<T> outputBucket = outputMap.get(levelId);
            if (outputBucket == null) {
                outputBucket = new ArrayList<>();
                outputMap.put(levelId, outputBucket);
            }
            outputBucket.add(itemToGroup);
        }
    }
}
