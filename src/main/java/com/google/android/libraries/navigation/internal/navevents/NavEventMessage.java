/*
 * Carries booleans, ints, a long, two strings, an Object and a list of strings as a message type
 * with a shared default instance and a builder. The constructor gives title and description empty
 * strings and points strings at the shared cx_2.a value, so no instance starts with those three
 * null; payload does start null. Writes to the list go through the builder's addAllStrings, which
 * calls ensureStringsMutable on the message before the list is handed on.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class NavEventMessage extends ap_2<NavEventMessage, NavEventMessage.NavEventMessageBuilder> implements cl_2 {
    public static final NavEventMessage DEFAULT_INSTANCE;
    private static volatile ct_2<NavEventMessage> parser;
    public boolean active;
    public String description;
    public int kind;
    public Object payload;
    public String title;
    public long timestamp;
    public bk_2<String> strings;
    public int version;

    private NavEventMessage() {
        this.title = "";
        this.description = "";
        // The cast through raw bk_2 lets one value of unchecked element type be typed as
        // bk_2<String>; every new instance, the default included, holds that same object.
        this.strings = (bk_2<String>)(bk_2)cx_2.a;
    }

    // Answers the message runtime's numbered requests (schema, instances, builder, parser).
    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Eight entries, one per instance field declared above.
                return a(NavEventMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "" });
            }
            case 3: {
                return new NavEventMessage();
            }
            case 4: {
                return new NavEventMessageBuilder();
            }
            case 5: {
                return NavEventMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser2;
                if ((parser2 = NavEventMessage.parser) == null) {
                    synchronized (NavEventMessage.class) {
                        if ((parser2 = NavEventMessage.parser) == null) {
                            parser2 = new ap_2.a_2<>(NavEventMessage.DEFAULT_INSTANCE);
                            NavEventMessage.parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    // Swaps an unmodifiable list for a mutable copy before it is changed.
    final void ensureStringsMutable() {
        final bk_2<String> strings = this.strings;
        // c() decides: when it is false the field is rebound to ap_2.a(strings), and when it is
        // true the current list is kept as is.
        if (!strings.c()) {
            this.strings = ap_2.a(strings);
        }
    }

    static {
        // This block sits below the methods, but DEFAULT_INSTANCE and parser have no initializers
        // of their own, so textual order does not change their values.
        DEFAULT_INSTANCE = new NavEventMessage();
        ap_2.a(NavEventMessage.class, NavEventMessage.DEFAULT_INSTANCE);
    }

    public static final class NavEventMessageBuilder extends b_2<NavEventMessage, NavEventMessageBuilder> implements cl_2
    {
        NavEventMessageBuilder() {
            super(NavEventMessage.DEFAULT_INSTANCE);
        }

        public final NavEventMessageBuilder addAllStrings(final Iterable<String> iterable) {
            // If y() on the held message is false, o() runs first, and only then is this.b read
            // and cast, so the list is taken from whatever message b holds after that call.
            if (!this.b.y()) {
                this.o();
            }
            final NavEventMessage navEventMessage = (NavEventMessage)this.b;
            navEventMessage.ensureStringsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, navEventMessage.strings);
            return this;
        }
    }
}
