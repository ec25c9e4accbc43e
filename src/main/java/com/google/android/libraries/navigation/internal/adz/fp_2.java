/*
 * Declares a message type with no instance fields of its own: a default instance, a builder and a
 * lazily created parser, all served by one dispatch method keyed by integer code. It keeps no
 * flag, so code 1 always answers 1 and code 2 ignores its argument.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class fp_2 extends ap_2<fp_2, fp_2.a_2>
        implements cl_2 {
    public static final fp_2 a;
    private static volatile ct_2<fp_2> b;

    static {
        a = new fp_2();
        ap_2.a(fp_2.class, a);
    }

    private fp_2() {

    }

    @Override
    protected final Object a(int n, Object object) {
        ct_2<fp_2> parser;
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                // A constant 1, since there is no per-instance flag to read.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Empty array, so only the default instance and a string reach ap_2.a.
                Object[] objectArray = new Object[]{};
                return ap_2.a(a, "", objectArray);
            }
            case 3: {
                return new fp_2();
            }
            case 4: {
                return new fp_2.a_2();
            }
            case 5: {
                return a;
            }
            // Code 7 leaves the switch for the parser lookup below; every unlisted code hits
            // default and throws.
            case 6:
        }
        ct_2<fp_2> cached = b;
        if (cached == null) {
            synchronized (fp_2.class) {
                ct_2<fp_2> created;
                init:
                {
                    created = b;
                    // Breaking out of the labeled block skips creation when another thread stored
                    // a parser while this one waited for the lock.
                    if (created != null) break init;
                    created = new ap_2.a_2<>(a);
                    b = created;
                }
                parser = created;
            }
        } else {
            parser = cached;
        }
        return parser;
    }

    public static final class a_2 extends
            ap_2.b_2<fp_2, fp_2.a_2> implements cl_2 {
        a_2() {
            super(fp_2.a);
        }
    }
}
