/*
 * Wraps a q_2 payload and an int version as a message type with a shared default instance, a
 * lazily built parser and a builder that starts from that default. The constructor sets payload to
 * the q_2.a value, so neither new instances nor the default start with a null payload, while
 * version stays 0.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class PayloadMessage extends ap_2<PayloadMessage, PayloadMessage.PayloadMessageBuilder> implements cl_2 {
    public static final PayloadMessage DEFAULT_INSTANCE;
    private static volatile ct_2<PayloadMessage> parser;
    public q_2 payload;
    public int version;

    static {
        DEFAULT_INSTANCE = new PayloadMessage();
        ap_2.a(PayloadMessage.class, PayloadMessage.DEFAULT_INSTANCE);
    }

    private PayloadMessage() {
        this.payload = q_2.a;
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
                // Two entries, matching the two instance fields.
                return a(PayloadMessage.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 3: {
                // Returns an instance with payload q_2.a and version 0, the same starting state as
                // DEFAULT_INSTANCE but a distinct object.
                return new PayloadMessage();
            }
            case 4: {
                return new PayloadMessageBuilder();
            }
            case 5: {
                return PayloadMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ct_2 parser2;
                // Only the first caller to find parser still null inside the lock creates it;
                // later calls return the stored value without locking.
                if ((parser2 = PayloadMessage.parser) == null) {
                    synchronized (PayloadMessage.class) {
                        if ((parser2 = PayloadMessage.parser) == null) {
                            parser2 = new ap_2.a_2<>(PayloadMessage.DEFAULT_INSTANCE);
                            PayloadMessage.parser = parser2;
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

    public static final class PayloadMessageBuilder extends b_2<PayloadMessage, PayloadMessageBuilder> implements cl_2
    {
        PayloadMessageBuilder() {
            super(PayloadMessage.DEFAULT_INSTANCE);
        }
    }
}
