/*
 * Defines a message type holding a RouteOptions2.Rules, a RouteOptions2.Overrides, and an int of
 * flags. Its a(int, Object) override serves codes 1 to 7 with a constant, a three-entry schema
 * array, new instances and builders, the shared default instance, or a lazily built parser.
 * ResultMessageBuilder is seeded with that default instance.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions2;

public final class ResultMessage extends ap_2<ResultMessage, ResultMessage.ResultMessageBuilder> implements cl_2 {
    public static final ResultMessage defaultInstance = new ResultMessage();
    private static volatile ct_2<ResultMessage> PARSER;
    /**
     * Both message fields stay null until set, because the private constructor assigns nothing;
     * flags starts at 0.
     */
    public RouteOptions2.Rules start;
    public RouteOptions2.Overrides end;
    public int flags;

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three entries, one per declared field.
                Object[] objects = new Object[]{"", "", ""};
                return a(defaultInstance, "", objects);
            case 3:
                return new ResultMessage();
            case 4:
                return new ResultMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Volatile read, then a second read under the lock, so only one parser is ever
                // stored even under concurrent first use.
                ct_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ResultMessage.class) {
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

    private ResultMessage() {
    }

    static {
        // Follows the defaultInstance declaration, so the static a receives the built instance
        // rather than null.
        a(ResultMessage.class, defaultInstance);
    }

    public static final class ResultMessageBuilder extends ap_2.b_2<ResultMessage, ResultMessageBuilder> implements cl_2 {
        ResultMessageBuilder() {
            super(ResultMessage.defaultInstance);
        }
    }
}
