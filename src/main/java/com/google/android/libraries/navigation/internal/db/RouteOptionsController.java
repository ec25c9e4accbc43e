/*
 * Keeps a per-account set of route option flags in a settings store and lets callers change it
 * with a map of option-to-integer values. updateOptions loads the set for the current session
 * account, which also gains the toll-pass and fuel-efficiency flags derived from two separate
 * boolean settings. It then applies each map entry and saves the set, and writes the
 * fuel-efficiency boolean and the engine type only when a session account exists. The
 * fuel-efficiency boolean is stored inverted: it holds true when the option is absent, and reads
 * negate it back.
 */
package com.google.android.libraries.navigation.internal.db;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.acd.e_2;
import com.google.android.libraries.navigation.internal.guidance2.ae;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.bp.h;
import com.google.android.libraries.navigation.internal.routing5.b_2;
import com.google.android.libraries.navigation.internal.hf.c_2;
import com.google.android.libraries.navigation.internal.je.d_2;
import com.google.android.libraries.navigation.internal.je.s_2;

import java.util.EnumSet;
import java.util.Map;

public final class RouteOptionsController {
    /**
     * Written only through applyRouteConfig, and only when the user profile gate's b() returns
     * true.
     */
    private final com.google.android.libraries.navigation.internal.ce.b_2 routeConfigWriter;
    private final a_2<com.google.android.libraries.navigation.internal.co.c_2> featureFlagsProvider;
    /**
     * Checked with c() before each use; persistOptions then calls b() and applyRouteConfig calls
     * a() on its held value.
     */
    private final as_2<j_2> passPointListenerProvider;
    private final a_2<d_2> settingsProvider;
    private final a_2<com.google.android.libraries.navigation.internal.et.c_2> sessionProvider;
    private final a_2<com.google.android.libraries.navigation.internal.ce.a_2> userProfileProvider;
    /**
     * Its a() value's b() and a() results choose the default that getFuelEfficiencyFlag uses when
     * no stored value exists.
     */
    private final a_2<h> routeConfigWriterProvider;

    public RouteOptionsController(a_2<d_2> settingsProvider, a_2<com.google.android.libraries.navigation.internal.et.c_2> sessionProvider, a_2<com.google.android.libraries.navigation.internal.co.c_2> featureFlagsProvider, a_2<com.google.android.libraries.navigation.internal.ce.a_2> userProfileProvider, a_2<h> routeConfigWriterProvider, com.google.android.libraries.navigation.internal.ce.b_2 routeConfigWriter, as_2<j_2> passPointListenerProvider) {
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.userProfileProvider = userProfileProvider;
        this.routeConfigWriterProvider = routeConfigWriterProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.routeConfigWriter = routeConfigWriter;
        this.passPointListenerProvider = passPointListenerProvider;
    }

    private final EnumSet<b_2> getCurrentOptions() {
        return loadOptions(this.sessionProvider.a().b());
    }

    private final void saveOptions(c_2 account, EnumSet<b_2> options) {
        this.settingsProvider.a().a(s_2.bL, account, options);
    }

    /**
     * Writes nothing unless the profile gate's a() is true; the stored value is negated, so a set
     * containing PREFER_FUEL_EFFICIENT_ROUTING writes false.
     */
    private final synchronized void saveFuelEfficiency(c_2 account, EnumSet<b_2> options) {
        com.google.android.libraries.navigation.internal.ce.a_2 featureGate = this.userProfileProvider.a();
        if (featureGate.a()) {
            this.settingsProvider.a().a(s_2.aS, account, !options.contains(b_2.PREFER_FUEL_EFFICIENT_ROUTING));
        }
    }

    private final EnumSet<b_2> loadOptions(c_2 account) {
        // When the read returns null it is replaced by an empty set, so the derived flags can
        // still be added.
        EnumSet enumSet = this.settingsProvider.a().a(s_2.bL, account, b_2.class);
        if (enumSet == null) {
            enumSet = EnumSet.noneOf(b_2.class);
        }
        return withDerivedOptions(account, enumSet);
    }

    private final synchronized boolean getFuelEfficiencyFlag(c_2 account) {
        // Example: if both b() and a() report true the default is true, and an account with no
        // stored value reads as false; otherwise it reads as true.
        boolean defaultValue = false;
        if (this.routeConfigWriterProvider.a().b()) {
            if (this.routeConfigWriterProvider.a().a()) {
                defaultValue = true;
            }
        }
        return !this.settingsProvider.a().b(s_2.aS, account, defaultValue);
    }

    /**
     * Mutates and returns the passed set; flags are only added here, never removed, so a loaded
     * set that already holds them keeps them.
     */
    private final EnumSet<b_2> withDerivedOptions(c_2 account, EnumSet<b_2> enumSet) {
        if (getTollPassFlag(account)) {
            enumSet.add(b_2.SEE_TOLL_PASS_PRICES);
        }
        com.google.android.libraries.navigation.internal.ce.a_2 featureGate = this.userProfileProvider.a();
        if (featureGate.a() && getFuelEfficiencyFlag(account)) {
            enumSet.add(b_2.PREFER_FUEL_EFFICIENT_ROUTING);
        }
        return enumSet;
    }

    private final boolean getTollPassFlag(c_2 account) {
        // The stored toll-pass value defaults to true, so SEE_TOLL_PASS_PRICES appears on load
        // unless the account has stored false.
        return this.settingsProvider.a().b(s_2.aR, account, true);
    }

    public final void updateOptions(Map<b_2, Integer> map) {
        // The loaded set already carries the derived flags, so they are saved back into the bL
        // entry with it unless the map removes them.
        EnumSet options = getCurrentOptions();
        if (options == null) {
            options = EnumSet.noneOf(b_2.class);
        }
        for (Map.Entry<b_2, Integer> entry : map.entrySet()) {
            b_2 featureKey = av_2.a(entry.getKey());
            int intValue = av_2.a(entry.getValue()).intValue();
            // Dispatches on the key's ordinal; each handled ordinal toggles one option, a nonzero
            // value adding it and zero removing it, and other ordinals are left to the code after
            // the loop. Example: entries with ordinals 4→1 and 3→0 add AVOID_TOLLS and remove
            // AVOID_HIGHWAYS.
            switch (featureKey.ordinal()) {
                case 0:
                    if (intValue != 0) {
                        options.add(b_2.GOOD_TO_GO);
                        break;
                    } else {
                        options.remove(b_2.GOOD_TO_GO);
                        break;
                    }
                case 3:
                    if (intValue != 0) {
                        options.add(b_2.AVOID_HIGHWAYS);
                        break;
                    } else {
                        options.remove(b_2.AVOID_HIGHWAYS);
                        break;
                    }
                case 4:
                    if (intValue != 0) {
                        options.add(b_2.AVOID_TOLLS);
                        break;
                    } else {
                        options.remove(b_2.AVOID_TOLLS);
                        break;
                    }
                case 5:
                    if (intValue != 0) {
                        options.add(b_2.PREFER_FUEL_EFFICIENT_ROUTING);
                        break;
                    } else {
                        options.remove(b_2.PREFER_FUEL_EFFICIENT_ROUTING);
                        break;
                    }
                case 6:
                    if (intValue != 0) {
                        options.add(b_2.AVOID_FERRIES);
                        break;
                    } else {
                        options.remove(b_2.AVOID_FERRIES);
                        break;
                    }
                case 13:
                    if (intValue != 0) {
                        options.add(b_2.AVOID_WHEELCHAIR_INACCESSIBLE_ROUTES);
                        break;
                    } else {
                        options.remove(b_2.AVOID_WHEELCHAIR_INACCESSIBLE_ROUTES);
                        break;
                    }
                case 14:
                    // Besides toggling the flag in the set, this case writes the separate aR
                    // boolean, so the next load derives the same toll-pass state.
                    this.settingsProvider.a().a(s_2.aR, this.sessionProvider.a().b(), intValue != 0);
                    if (intValue != 0) {
                        options.add(b_2.SEE_TOLL_PASS_PRICES);
                        break;
                    } else {
                        options.remove(b_2.SEE_TOLL_PASS_PRICES);
                        break;
                    }
            }
        }
        // The set is saved before the account check, so it is stored even without a session
        // account, under the fallback account.
        persistOptions(options);
        c_2 account = this.sessionProvider.a().b();
        if (account != null) {
            // Fuel efficiency and engine type are written only for a real account, never under the
            // fallback that persistOptions uses.
            saveFuelEfficiency(account, options);
            b_2 engineTypeKey = b_2.ENERGY_CONSUMPTION_ENGINE_TYPE;
            if (map.containsKey(engineTypeKey)) {
                // The engine type is converted from its integer by cf.d_2.a and handed to
                // applyRouteConfig, which may still skip it.
                applyRouteConfig(account, com.google.android.libraries.navigation.internal.cf.d_2.a(map.get(engineTypeKey).intValue()));
            }
        }
        // Each of the three area-avoidance keys, when present, passes its integer to ae.a_2.a_3.a,
        // and featureFlagsProvider.a().c() follows each one whether or not the key was present, so
        // it runs three times per update.
        if (this.featureFlagsProvider != null) {
            b_2 oddEvenKey = b_2.AVOID_ODD_EVEN_ROADS;
            if (map.containsKey(oddEvenKey)) {
                ae.a_2.a_3.a(map.get(oddEvenKey).intValue());
            }
            this.featureFlagsProvider.a().c();
            b_2 rodizioKey = b_2.AVOID_RODIZIO_AREAS;
            if (map.containsKey(rodizioKey)) {
                ae.a_2.a_3.a(map.get(rodizioKey).intValue());
            }
            this.featureFlagsProvider.a().c();
            b_2 manilaKey = b_2.AVOID_MANILA_NUMBER_CODING_ROADS;
            if (map.containsKey(manilaKey)) {
                ae.a_2.a_3.a(map.get(manilaKey).intValue());
            }
            this.featureFlagsProvider.a().c();
        }
    }

    private final void persistOptions(EnumSet<b_2> enumSet) {
        c_2 account = this.sessionProvider.a().b();
        // With no session account the set is stored under c_2.b instead.
        saveOptions(account != null ? account : c_2.b, enumSet);
        // The listener's b() runs only after the save has been issued.
        if (this.passPointListenerProvider.c()) {
            this.passPointListenerProvider.a().b();
        }
    }

    private final void applyRouteConfig(c_2 account, e_2 engineType) {
        // Returns before writing or notifying when the profile gate's b() is false, so neither
        // side effect happens.
        if (!this.userProfileProvider.a().b()) {
            return;
        }
        this.routeConfigWriter.a(account, engineType);
        if (this.passPointListenerProvider.c()) {
            this.passPointListenerProvider.a().a();
        }
    }
}
