/*
 * Defines a message type with a count and a payload field, one shared DEFAULT_INSTANCE created
 * during class initialization, and a Builder that starts from it. Calls to a select by integer
 * whether to report or set the initialization byte, build a fresh instance or builder, or return
 * the single parser, which is created on first request and cached.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ProtoMessageO extends ap_2<ProtoMessageO, ProtoMessageO.Builder> implements cl_2 {

    public static final ProtoMessageO DEFAULT_INSTANCE;
    public int count_;
    public ar_2 payload_;
    /**
     * Holds 2 until case 1 of a runs; that case stores 0 for a null argument and 1 for anything
     * else, and case 0 returns the current value.
     */
    private byte initializedState = 2;

    static {
        ProtoMessageO defaultInstance = new ProtoMessageO();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned before this call, so anything reached from the call that
        // reads the field finds it already set.
        ap_2.a(ProtoMessageO.class, defaultInstance);
    }

    private ProtoMessageO() {
    }

    // Generated-message operations selected by index: initialization state, message info,
    // new instances, builder, default instance and parser.
    @Override
    protected final Object a(int i, Object o1) {
        // Example: i = 5 gives case 4 and a new Builder; i = 8 gives 7, matches no case and
        // throws.
        switch (i - 1) {
            case 0:
                return initializedState;
            case 1:
                initializedState = (byte) (o1 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = new Object[]{"", ""};
                return ap_2.a(
                    DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessageO();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser2 = PARSER;
                if (parser2 == null) {
                    // Locking only happens while PARSER is still null; the repeated read inside
                    // the lock ensures one parser is ever stored.
                    synchronized (ProtoMessageO.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile ct_2<ProtoMessageO> PARSER;

    public static final class Builder extends ap_2.b_2<ProtoMessageO, Builder> implements cl_2 {
        Builder() {
            super(ProtoMessageO.DEFAULT_INSTANCE);
        }
    }
}
