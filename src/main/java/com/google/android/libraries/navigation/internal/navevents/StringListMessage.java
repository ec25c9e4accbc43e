/*
 * Holds an int, a long and a list of strings as a message type with a shared default instance, a
 * lazily built parser and a builder. Every new instance starts with strings set to the shared
 * cx_2.a value. The builder's addAllStrings calls ensureStringsMutable on its message before
 * passing the iterable and the list to agt.a_2.a, so the starting value is replaced whenever c()
 * reports false.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class StringListMessage extends ap_2<StringListMessage, StringListMessage.StringListMessageBuilder> implements cl_2 {
    public static final StringListMessage DEFAULT_INSTANCE;
    private static volatile ct_2<StringListMessage> parser;
    public int flags;
    public long timestamp;
    public bk_2<String> strings;

    static {
        DEFAULT_INSTANCE = new StringListMessage();
        ap_2.a(StringListMessage.class, StringListMessage.DEFAULT_INSTANCE);
    }

    private StringListMessage() {
        // The cast goes through raw bk_2 to type the shared value as bk_2<String>; flags and
        // timestamp stay 0.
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
                // Three entries, matching the three instance fields.
                return a(StringListMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new StringListMessage();
            }
            case 4: {
                return new StringListMessageBuilder();
            }
            case 5: {
                return StringListMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser2;
                if ((parser2 = StringListMessage.parser) == null) {
                    synchronized (StringListMessage.class) {
                        if ((parser2 = StringListMessage.parser) == null) {
                            parser2 = new ap_2.a_2<>(StringListMessage.DEFAULT_INSTANCE);
                            StringListMessage.parser = parser2;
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
        // Rebinding touches only this message's field; any other message still holding the earlier
        // list keeps it.
        if (!strings.c()) {
            this.strings = ap_2.a(strings);
        }
    }

    public static final class StringListMessageBuilder extends b_2<StringListMessage, StringListMessageBuilder> implements cl_2
    {
        StringListMessageBuilder() {
            super(StringListMessage.DEFAULT_INSTANCE);
        }

        public final StringListMessageBuilder addAllStrings(final Iterable<String> iterable) {
            // The y()/o() step runs before this.b is read, so the cast and the list work act on
            // the message b holds after o().
            if (!this.b.y()) {
                this.o();
            }
            final StringListMessage stringListMessage = (StringListMessage)this.b;
            stringListMessage.ensureStringsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, stringListMessage.strings);
            // Returns the builder itself, so calls can be chained.
            return this;
        }
    }
}
