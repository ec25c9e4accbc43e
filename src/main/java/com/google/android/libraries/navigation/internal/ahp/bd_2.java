/*
 * Carries a default instance `a`, registered with ap_2 in the static block, and routes integer
 * codes through a(int, Object) to that instance, a new instance, a new a_2 builder, a lazily made
 * parser or the flag byte g. It holds three object fields, an eq_2.f, a package a_2 and an
 * abb.f.a_2, and describes them with a four-entry array.
 */
package com.google.android.libraries.navigation.internal.ahp;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages6.eq_2;

public final class bd_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<bd_2, bd_2.a_2> implements cl_2 {
    public static final bd_2 a = new bd_2();
    private static volatile ct_2<bd_2> f;
    public int b;
    public eq_2.f c;
    public com.google.android.libraries.navigation.internal.ahp.a_2 d;
    public com.google.android.libraries.navigation.internal.abb.f.a_2 e;
    private byte g;

    private bd_2() {
        super();
        // g starts at 2, which code 2 never writes (it stores 0 for null and 1 otherwise), so 2
        // shows the flag is unset.
        this.g = 2;
    }

    @Override
    protected final Object a(final int method, final Object o) {
        // One is subtracted first, so code 1 returns g and code 2 sets it; codes below 1 or above
        // 7 throw.
        switch (method - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return bd_2.a;
            }
            case 4: {
                return new bd_2.a_2();
            }
            case 3: {
                return new bd_2();
            }
            case 2: {
                // Four entries, one more than the number of object fields declared above.
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(bd_2.a, "", new Object[] { "", "", "", "" });
            }
            case 0: {
                return this.g;
            }
            case 1: {
                this.g = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 6: {
                // Lazily creates the shared parser under the class lock.
                ct_2 parser;
                if ((parser = bd_2.f) == null) {
                    synchronized (bd_2.class) {
                        // Checked again while holding the lock so only one parser is ever stored
                        // in f; f is volatile so the stored value is visible to later lock-free
                        // reads.
                        if ((parser = bd_2.f) == null) {
                            parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(bd_2.a);
                            bd_2.f = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(bd_2.class, a);
    }

    public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<bd_2, bd_2.a_2> implements cl_2
    {
        a_2() {
            super(bd_2.a);
        }
    }
}
