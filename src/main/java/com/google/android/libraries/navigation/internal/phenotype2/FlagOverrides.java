/*
 * A message type holding a list of string values, a name and a bitField, plus a Builder that
 * starts from DEFAULT_INSTANCE. All generic operations go through a(int, Object), which maps each
 * code to one result. Codes 1 to 7 give the byte 1, null, field info, a new instance, a new
 * builder, the default instance and a parser created once. Any other code throws.
 * AccountFlagsSyncer edits entries of this type through the Builder.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class FlagOverrides extends ap_2<FlagOverrides, FlagOverrides.Builder> implements cl_2 {
    /**
     * Volatile for the double-checked creation in code 7 of a(...).
     */
    private static volatile ct_2<FlagOverrides> parser;
    /**
     * Registered with ap_2 in the static block; Builder and AccountFlagsSyncer both start from
     * this instance.
     */
    public static final FlagOverrides DEFAULT_INSTANCE;
    public int bitField;
    /**
     * Starts as the shared cx_2.a list; ensureValuesMutable swaps it out before any add when c()
     * reports false.
     */
    public bk_2<String> values = (bk_2<String>) (bk_2) cx_2.a;
    public String name = "";

    private FlagOverrides() {
    }

    public static final class Builder extends ap_2.b_2<FlagOverrides, Builder> implements cl_2
    {
        Builder() {
            super(FlagOverrides.DEFAULT_INSTANCE);
        }

        /**
         * Appends without checking for duplicates, so callers such as AccountFlagsSyncer check
         * contains first; a null value throws NullPointerException after the y()/o() step but
         * before the list changes.
         */
        public final Builder addValues(final String value) {
            if (!this.b.y()) {
                this.o();
            }
            final FlagOverrides flagOverrides = (FlagOverrides)this.b;
            if (value == null) {
                throw new NullPointerException();
            }
            flagOverrides.ensureValuesMutable();
            flagOverrides.values.add(value);
            return this;
        }
    }
    
    @Override
    protected final Object a(final int n, final Object o) {
        // Codes are 1-based: n = 1 hits case 0 and returns the byte 1, and n = 7 hits case 6 and
        // returns the parser.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return ap_2.a(FlagOverrides.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new FlagOverrides();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return FlagOverrides.DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2<FlagOverrides> parser;
                // Double-checked locking on the class, so one parser is created and shared by all
                // callers.
                if ((parser = FlagOverrides.parser) == null) {
                    synchronized (FlagOverrides.class) {
                        parser = FlagOverrides.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<FlagOverrides>(FlagOverrides.DEFAULT_INSTANCE);
                            FlagOverrides.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    /**
     * Only replaces the list when c() is false, so repeated adds on the same message reuse the
     * list made by the first.
     */
    final void ensureValuesMutable() {
        final bk_2<String> values = this.values;
        if (!values.c()) {
            this.values = ap_2.a(values);
        }
    }
    
    static {
        ap_2.a(FlagOverrides.class, DEFAULT_INSTANCE = new FlagOverrides());
    }
}
