/*
 * Holds StringPair, a lite message with label and text strings that start empty and an int code
 * that starts at 0. One dispatcher answers the runtime: it reports a fixed initialization state,
 * supplies message info, new instances, a builder and the shared default, and creates the parser
 * on first request. The static block must finish before a Builder is made, since each builder
 * starts from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.stringpair;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class StringPairOuter {

    public static final class StringPair extends GeneratedMessageLite<StringPair, StringPair.Builder> implements MessageLiteOrBuilder {
        public static final StringPair DEFAULT_INSTANCE;
        private static volatile Parser<StringPair> parser;

        public String label = "";

        public String text = "";

        public int code;

        private StringPair() {
        }

        // Serves the runtime's requests; the number selects the operation.
        @Override
        protected final Object a(int method, Object arg) {
            // Subtracting one maps the selector onto cases 0 to 6; other values reach the
            // exception.
            switch (method - 1) {
                case 0:
                    // Reports 1 as the initialization state; nothing is tracked, so case 1 stores
                    // nothing.
                    return (byte) 1;

                case 1:
                    return null;

                case 2: {
                    // Three entries, as many as the instance fields declared above.
                    Object[] objects = new Object[]{
                            "",
                            "",
                            "",
                    };
                    String info =
                            "";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case 3:
                    return new StringPair();

                case 4:
                    return new Builder();

                case 5:
                    return DEFAULT_INSTANCE;

                case 6: {
                    Parser<StringPair> p = parser;
                    // The volatile read skips the lock once the parser exists; the recheck under
                    // the lock makes concurrent first callers share one parser.
                    if (p == null) {
                        synchronized (StringPair.class) {
                            p = parser;
                            if (p == null) {
                                p = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = p;
                            }
                        }
                    }
                    return p;
                }

            }
            throw new UnsupportedOperationException();
        }

        static {
            // Assigned before registration so Builder() and the message-info case see a non-null
            // default.
            final StringPair defaultInstance = new StringPair();
            DEFAULT_INSTANCE = defaultInstance;
            registerDefaultInstance(StringPair.class, defaultInstance);
        }

        /**
         * Package-private constructor; each builder starts from DEFAULT_INSTANCE.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<StringPair, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

    }
}
