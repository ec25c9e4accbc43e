/*
 * Defines a message type with five int fields. Its a(int, Object) override returns, depending on
 * the code passed, a constant, a schema array, a new instance, a new builder, the shared default
 * instance, or a lazily built parser. The static block passes the class and defaultInstance to the
 * static a when the class loads, and CoordinateMessageBuilder starts from that same default
 * instance.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ads.AdType;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class CoordinateMessage extends ap_2<CoordinateMessage, CoordinateMessage.CoordinateMessageBuilder> implements cl_2 {
    public static final CoordinateMessage defaultInstance = new CoordinateMessage();
    private static volatile ct_2<CoordinateMessage> PARSER;
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;

    @Override
    protected final Object a(int method, Object arg) {
        // Method codes 1 to 7 map to cases 0 to 6. For example, a(7, null) returns the parser,
        // while codes such as 0 or 8 throw UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array holds five strings followed by the verifier from
                // AdType.internalGetVerifier().
                Object[] objects = new Object[]{"", "", "", "", "", AdType.internalGetVerifier()};
                return a(defaultInstance, "", objects);
            case 3:
                return new CoordinateMessage();
            case 4:
                return new CoordinateMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // PARSER is read once into a local and read again under the class lock, so
                // concurrent first calls store only one parser. Because the field is volatile,
                // threads that skip the lock still see the stored parser.
                ct_2 parser = PARSER;
                if (parser == null) {
                    synchronized (CoordinateMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private CoordinateMessage() {
    }

    static {
        // Static initializers run in textual order, so this runs after defaultInstance is assigned
        // and a receives a non-null instance.
        a(CoordinateMessage.class, defaultInstance);
    }

    public static final class CoordinateMessageBuilder extends ap_2.b_2<CoordinateMessage, CoordinateMessageBuilder> implements cl_2 {
        CoordinateMessageBuilder() {
            super(CoordinateMessage.defaultInstance);
        }
    }
}
