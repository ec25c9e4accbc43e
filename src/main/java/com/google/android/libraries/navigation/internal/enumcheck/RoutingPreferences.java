/*
 * Holds routing preferences: three avoid flags, a flags int and a ba_2 list of RoutingScope
 * numbers. A static block creates and registers defaultInstance, and the dispatch method a returns
 * instances, builders, that default, a lazily built parser, or an ap_2.a result over an array
 * whose last entry is the RoutingScope verifier. RoutingPreferencesBuilder.addAllScopes writes
 * each scope's number into scopes after ensureScopesMutable has swapped in a copy whenever c()
 * reports false.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import java.util.Iterator;

public final class RoutingPreferences extends ap_2<RoutingPreferences, RoutingPreferences.RoutingPreferencesBuilder> implements cl_2 {
    public static final RoutingPreferences defaultInstance;
    private static volatile ct_2<RoutingPreferences> PARSER;
    public boolean avoidFerries;
    public boolean avoidHighways;
    public boolean avoidTolls;
    public int flags;
    /**
     * Stores scopes as ints, not as constants: addAllScopes passes each constant's value to d, so
     * LACA is stored as 2.
     */
    public ba_2 scopes;

    /**
     * Numbers 0 to 3 cover ALL, EXPLICIT, LACA and LACA_INTERNAL; a() and forNumber convert
     * between constant and number.
     */
    public enum RoutingScope implements aw_2 {
        ALL(0),
        EXPLICIT(1),
        LACA(2),
        LACA_INTERNAL(3);

        public final int value;

        RoutingScope(int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Produces text like <...RoutingScope@hex number=1 name=EXPLICIT>, where the hex part
            // comes from identityHashCode.
            final StringBuilder sb = new StringBuilder();
            sb.append("<");
            sb.append(RoutingScope.class.getName());
            sb.append("@");
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append(" number=");
            sb.append(this.value);
            sb.append(" name=");
            sb.append(this.name());
            sb.append(">");
            return sb.toString();
        }

        /**
         * forNumber(3) returns LACA_INTERNAL, while 4 or any negative value returns null.
         */
        public static RoutingScope forNumber(int value) {
            if (value == 0) {
                return ALL;
            }
            if (value == 1) {
                return EXPLICIT;
            }
            if (value == 2) {
                return LACA;
            }
            if (value == 3) {
                return LACA_INTERNAL;
            }
            return null;
        }

        public static ay_2 getVerifier() {
            return RoutingScopeVerifier.INSTANCE;
        }
    }

    static {
        final RoutingPreferences defaultRequest = defaultInstance = new RoutingPreferences();
        ap_2.a(RoutingPreferences.class, defaultRequest);
    }

    private RoutingPreferences() {
        // Every instance, defaultInstance included, starts with scopes pointing at the same static
        // as_2.a object.
        this.scopes = as_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Request i selects case i - 1, so i = 3 reaches the ap_2.a call, i = 7 the parser, and i
        // = 0 or i = 8 throws.
        switch (i -1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2: {
                // Five string entries come first, and index 5 holds the RoutingScope verifier.
                Object args[] = new Object[6];
                args[0] = "";
                args[1] = "";
                args[2] = "";
                args[3] = "";
                args[4] = "";
                args[5] = RoutingScope.getVerifier();
                return ap_2.a(defaultInstance, "", args);
            }
            case 3: {
                return new RoutingPreferences();
            }
            case 4: {
                return new RoutingPreferencesBuilder();
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                // Double-checked creation under the class lock; the volatile read skips the lock
                // once PARSER is set.
                ct_2 localPARSER = PARSER;
                if (localPARSER == null) {
                    Class localClass = RoutingPreferences.class;
                    synchronized (localClass) {
                        localPARSER = PARSER;
                        if (localPARSER == null) {
                            PARSER = localPARSER = new ap_2.a_2<>(defaultInstance);
                        }
                    }
                }
                return localPARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    // Replaces the scope list with a mutable copy before it is written to.
    final void ensureScopesMutable() {
        ba_2 list = this.scopes;
        // scopes is reassigned to ap_2.a(list) only when c() is false; otherwise the existing list
        // is written directly.
        if (!list.c()) {
            this.scopes = ap_2.a(list);
        }
    }

    public static final class RoutingPreferencesBuilder extends ap_2.b_2<RoutingPreferences, RoutingPreferencesBuilder> implements cl_2 {
        RoutingPreferencesBuilder() {
            super(defaultInstance);
        }

        public final RoutingPreferencesBuilder addAllScopes(Iterable<? extends RoutingScope> iterable) {
            // Calls o() when b.y() is false, before b is cast and changed.
            if (!this.b.y()) {
                this.o();
            }
            RoutingPreferences routingPreferences = (RoutingPreferences) this.b;
            // Runs before the loop, so it happens even for an empty iterable, and a null iterable
            // throws only after it.
            routingPreferences.ensureScopesMutable();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                // A null element throws here, and any scopes added before it stay added; for
                // [EXPLICIT, LACA] the loop calls d(1) and then d(2).
                int number = ((RoutingScope) iterator.next()).value;
                routingPreferences.scopes.d(number);
            }
            // Returning this lets calls chain on one builder.
            return this;
        }
    }
}
