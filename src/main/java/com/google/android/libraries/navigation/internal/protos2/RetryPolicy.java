/*
 * Holds retry settings as public fields of a message type: flags, a size limit, a retry count and
 * a timeout in milliseconds, plus a bitField. Because the field initializers run in the private
 * constructor, DEFAULT_INSTANCE and every instance made by a(int, Object) case 3 start from the
 * same defaults. The dispatch and the lazy parser work as in the other message types here.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RetryPolicy extends ap_2<RetryPolicy, RetryPolicy.Builder> implements cl_2 {
    private static volatile ct_2<RetryPolicy> PARSER;
    public static final RetryPolicy DEFAULT_INSTANCE = new RetryPolicy();
    public int bitField;
    public int flags;
    /**
     * Non-zero defaults: 100 for the size limit, 3 retries and 30000 ms (30 seconds) for the
     * timeout.
     */
    public int maxSize = 100;
    public int maxRetries = 3;
    public long timeoutMillis = 30000L;

    private RetryPolicy() {
    }

    public static final class Builder extends ap_2.b_2<RetryPolicy, Builder> implements cl_2 {
        Builder() {
            super(RetryPolicy.DEFAULT_INSTANCE);
        }
    }

    // Answers the message runtime's requests: initialization state, message info, instances, builder and parser.
    @Override
    protected final Object a(int method, Object arg) {
        // Method minus one selects the case; for example, method 6 gives case 5 and returns
        // DEFAULT_INSTANCE.
        return switch (method - 1) {
            case 0 -> Byte.valueOf((byte) 1);
            case 1 -> null;
            case 2 ->
                    ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3 -> new RetryPolicy();
            case 4 -> new Builder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                ct_2 parser = PARSER;
                if (parser == null) {
                    // The second read under the lock stops a parser from being created twice when
                    // threads race.
                    synchronized (RetryPolicy.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw new UnsupportedOperationException();
        };
    }

    static {
        ap_2.a(RetryPolicy.class, DEFAULT_INSTANCE);
    }
}
