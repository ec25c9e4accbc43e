/*
 * Defines a message with a Stats.Summary header, int limit and size, a boolean flag, a String name
 * and a list of Descriptor items. Like Descriptor, it keeps a byte initializedState that method a
 * returns on operation 1 and sets on operation 2 according to whether the argument is null. Other
 * codes yield a new instance, a builder, DEFAULT_INSTANCE or a parser created once under the class
 * lock.
 */
package com.google.android.libraries.navigation.internal.markers2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.stats.Stats;

public final class Settings2 extends ap_2<Settings2, Settings2.Builder> implements cl_2 {
    public static final Settings2 DEFAULT_INSTANCE = new Settings2();
    public Stats.Summary header_;
    public int limit_;
    public int size_;
    public boolean enabled_;
    public bk_2<Descriptor> items_;
    private static volatile ct_2<Settings2> parser;
    public String name_;
    // 2 until first set; then 1 for a non-null argument, 0 otherwise
    private byte initializedState;

    private Settings2() {
        // header_ stays null and the ints and flag stay 0 and false. Only name_ and items_ get
        // non-null starting values.
        this.initializedState = 2;
        this.name_ = "";
        this.items_ = (bk_2<Descriptor>) (bk_2) cx_2.a;
    }

    @Override
    protected final Object a(int operation, final Object o) {
        switch (operation - 1) {
            case 3: {
                return new Settings2();
            }
            case 4: {
                return new Settings2.Builder();
            }

            case 0: {
                // Returns 2 on any instance that has not yet received operation 2.
                return this.initializedState;
            }
            case 1: {
                // Example: a(2, x) with a non-null x makes a later a(1, null) return 1, while a(2,
                // null) makes it return 0.
                this.initializedState = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 2: {
                // Seven elements, one of which is Descriptor.class, the type items_ holds.
                return ap_2.a(Settings2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", Descriptor.class, "", "", ""});
            }
            case 5: {
                return Settings2.DEFAULT_INSTANCE;
            }

            case 6: {
                // The volatile read plus the recheck under the Settings2 class lock ensure a
                // single parser.
                ct_2<Settings2> parser = Settings2.parser;
                if (parser == null) {
                    synchronized (Settings2.class) {
                        parser = Settings2.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(Settings2.DEFAULT_INSTANCE);
                            Settings2.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
    
    static {
        ap_2.a(Settings2.class, DEFAULT_INSTANCE);
    }
    
    public static final class Builder extends ap_2.b_2<Settings2, Settings2.Builder> implements cl_2
    {
        Builder() {
            super(Settings2.DEFAULT_INSTANCE);
        }
    }
}
