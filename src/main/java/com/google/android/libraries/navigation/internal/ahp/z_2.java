/*
 * Defines a message type with an int field, a cc_2 field, an acn a_3 field and a private byte
 * flag, plus its builder. The static block builds one default instance and registers it. The
 * dispatch method returns the flag, stores it as 0 or 1 according to whether its argument is null,
 * creates new instances and builders, returns the default instance, and builds one parser that it
 * caches for all later calls.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.messages2.cc_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class z_2 extends ap_2<z_2, z_2.a_2> implements cl_2 {
    /**
     * The parser cache here is named e, because d is taken by a message field.
     */
    private static volatile ct_2<z_2> e;
    public static final z_2 a;
    public int b;
    /**
     * Both message fields, c and d, start null; the constructor sets only the flag.
     */
    public cc_2 c;
    private byte f;
    public com.google.android.libraries.navigation.internal.acn.a_2.a_3 d;

    // Generated-message operations selected by index.
    @Override
    protected final Object a(final int n, final Object o) {
        int initialized = 1;
        // Shifts n by one, so n = 1 reads the flag and n = 7 returns the parser; anything else
        // throws.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return this.f;
            }
            case 1: {
                // Only the nullness of o is recorded.
                if (o == null) {
                    initialized = 0;
                }
                this.f = (byte)initialized;
                return null;
            }
            case 2: {
                // Three string entries are passed here, as in y_2, which has the same three data
                // fields besides the flag.
                return a(z_2.a, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new z_2();
            }
            case 4: {
                return new a_2();
            }
            case 5: {
                return z_2.a;
            }
            case 6: {
                ct_2<z_2> parser;
                // Returns the cached parser without locking once the cache has been filled.
                if ((parser = z_2.e) != null) {
                    return parser;
                }
                synchronized (z_2.class) {
                    // The second check under the lock means that only the first thread to get in
                    // creates the parser.
                    if ((parser = z_2.e) == null) {
                        z_2.e = parser = new ap_2.a_2<z_2>(z_2.a);
                    }
                    return parser;
                }
            }
        }
    }

    static {
        a(z_2.class, a = new z_2());
    }

    private z_2() {
        // 2 is distinct from the 0 and 1 the store case writes, so it shows the flag was never
        // stored.
        this.f = 2;
    }

    public static final class a_2 extends
            ap_2.b_2<z_2, a_2> implements
            cl_2 {
        a_2() {
            super(z_2.a);
        }
    }
}
