/*
 * Starts a TripConfig builder for one route step, filling the label, final flag, options and, when
 * available, junctions from the given providers; the caller finishes and builds it.
 */
package com.google.android.libraries.navigation.internal.stepcuetext;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.sv.JunctionList;
import com.google.android.libraries.navigation.internal.sv.TripConfig;
import com.google.android.libraries.navigation.internal.sv.TripConfigBuilder;
import com.google.android.libraries.navigation.internal.providers.JunctionProvider;
import com.google.android.libraries.navigation.internal.providers.LabelProvider;
import com.google.android.libraries.navigation.internal.providers.OptionsProvider;
import com.google.android.libraries.navigation.internal.routing4.Origin;

public final class GuidanceStepCueFactory {
    public static TripConfigBuilder createStepBuilder(final Origin origin, final LabelProvider labelProvider, final OptionsProvider optionsProvider, final JunctionProvider junctionProvider) {
        final TripConfigBuilder builder = TripConfig.builder();
        // The provider call sits in a lambda passed to Suppliers.memoize rather than running here.
        builder.setLabel(Suppliers.memoize(() -> labelProvider.getLabel(origin)));
        // A step counts as final when its origin has a destination.
        builder.setFinal(origin.destination != null);
        builder.setOptions(optionsProvider.getOptions(origin));
        final Optional<JunctionList> junctions = junctionProvider.getJunctions(origin.junctions);
        // With no junctions, the builder's route is left unset.
        if (junctions.isPresent()) {
            builder.setRoute(junctions);
        }
        return builder;
    }
}
