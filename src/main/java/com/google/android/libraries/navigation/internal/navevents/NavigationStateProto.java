/*
 * Message type with no instance fields, so its schema array is empty and an instance carries only
 * what the superclass holds. The dispatch method a answers numbered requests for the
 * initialization flag, schema, new instances, a Builder, the default, and a shared parser created
 * once under a class lock.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class NavigationStateProto extends ap_2<NavigationStateProto, NavigationStateProto.Builder> implements cl_2 {
    public static final NavigationStateProto DEFAULT_INSTANCE;
    private static volatile ct_2<NavigationStateProto> PARSER;

    @Override
    protected final Object a(int i10, Object obj) {
        // One-based request code mapped onto cases 0 to 6. Unknown codes throw.
        switch (i10 - 1) {
            case 0:
                // Always 1, as no memoized initialization state exists here.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // A zero-length array, not null, matching the absence of fields.
                Object[] objArr = new Object[0];
                return a(
                        DEFAULT_INSTANCE,
                        "",
                        objArr
                );
            case 3:
                return new NavigationStateProto();
            case 4:
                return new NavigationStateProto.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking makes all callers receive the same parser, even when
                // several threads ask for it first at the same time.
                ct_2<NavigationStateProto> parser_volatile_ = PARSER;
                if (parser_volatile_ == null) {
                    synchronized (NavigationStateProto.class) {
                        parser_volatile_ = PARSER;
                        if (parser_volatile_ == null) {
                            parser_volatile_ = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser_volatile_;
                        }
                    }
                }
                return parser_volatile_;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Creates the one shared default before registering it with ap_2.
        NavigationStateProto defaultInstance = new NavigationStateProto();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(NavigationStateProto.class, defaultInstance);
    }

    /**
     * Private, so outside code gets instances only through dispatch case 3, the Builder path or
     * DEFAULT_INSTANCE.
     */
    private NavigationStateProto() {
    }

    public static final class Builder extends ap_2.b_2<NavigationStateProto, NavigationStateProto.Builder> implements cl_2 {
        Builder() {
            super(NavigationStateProto.DEFAULT_INSTANCE);
        }
    }
}
