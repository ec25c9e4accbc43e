/*
 * Defines a message with int sizes and id, title, subtitle and caption strings, a list of string
 * tags and a Pairs.Pair2 style. It keeps a byte initializedState that method a reads on operation
 * 1 and writes on operation 2. Other codes return a new instance, a builder, DEFAULT_INSTANCE or a
 * parser created once under the class lock.
 */
package com.google.android.libraries.navigation.internal.markers2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.stats.Pairs;

public final class Descriptor extends ap_2<Descriptor, Descriptor.Builder> implements cl_2 {
    public static final Descriptor DEFAULT_INSTANCE = new Descriptor();
    public int width_;
    public int height_;
    public bk_2<String> tags_;
    private static volatile ct_2<Descriptor> parser;
    public String title_;
    public int id_;
    public Pairs.Pair2 style_;
    public String subtitle_;
    // 2 until first set; then 1 for a non-null argument, 0 otherwise
    private byte initializedState;
    public String caption_;

    private Descriptor() {
        // The strings start as empty literals and tags_ at the shared cx_2.a reference. In a new
        // instance only style_ is null, and the ints are 0.
        this.initializedState = 2;
        this.title_ = "";
        this.tags_ = (bk_2<String>) (bk_2) cx_2.a;
        this.subtitle_ = "";
        this.caption_ = "";
    }

    @Override
    protected final Object a(int operation, final Object o) {
        switch (operation - 1) {
            case 3: {
                return new Descriptor();
            }
            case 4: {
                return new Descriptor.Builder();
            }

            case 0: {
                // Operation 1 returns the stored byte: 2 on a fresh instance, including
                // DEFAULT_INSTANCE, until operation 2 has run on it.
                return this.initializedState;
            }
            case 1: {
                // Example: a(2, someObject) stores 1 and a(2, null) stores 0, and a later a(1,
                // null) returns that byte. Only whether o is null matters; its content is never
                // examined.
                this.initializedState = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 2: {
                // Eight elements, the same count as the public instance fields.
                return ap_2.a(Descriptor.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            }
            case 5: {
                return Descriptor.DEFAULT_INSTANCE;
            }

            case 6: {
                // The recheck under the Descriptor class lock keeps two racing threads from each
                // building a parser.
                ct_2<Descriptor> parser = Descriptor.parser;
                if (parser == null) {
                    synchronized (Descriptor.class) {
                        parser = Descriptor.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(Descriptor.DEFAULT_INSTANCE);
                            Descriptor.parser = parser;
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
        ap_2.a(Descriptor.class, DEFAULT_INSTANCE);
    }
    
    public static final class Builder extends ap_2.b_2<Descriptor, Descriptor.Builder> implements cl_2
    {
        Builder() {
            super(Descriptor.DEFAULT_INSTANCE);
        }
    }
}
