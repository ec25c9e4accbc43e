/*
 * Defines AnnotationData, a message type with a text string and two int fields, plus its builder.
 * A default instance is built and registered when the class initializes, and every builder starts
 * from it. The dispatch method a returns a new instance, a builder, that default or a parser that
 * is created on first request and shared afterwards.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Annotation2 {

    /**
     * Keeps no memoized initialization byte: case 0 of a always returns 1, and case 1 returns null
     * without storing anything.
     */
    public static final class AnnotationData extends GeneratedMessageLite<AnnotationData, AnnotationData.AnnotationDataBuilder> implements MessageLiteOrBuilder {
        public static final AnnotationData DEFAULT_INSTANCE;
        private AnnotationData() {}

        static {
            AnnotationData defaultInstance = new AnnotationData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AnnotationData.class, defaultInstance);
        }

        public String text;
        public int flags;
        public int priority;

        {
            // Gives text a non-null starting value in every instance, DEFAULT_INSTANCE included,
            // since the static block also builds it with new.
            text = "";
        }

        @Override
        protected final Object a(int i, Object obj) {
            // Request codes are shifted down by one, so a(1, x) reaches case 0 and a(7, x) reaches
            // case 6. Both a(0, x) and any code of 8 or more throw.
            switch (i - 1) {
                case 0: return (byte) 1;
                case 1: return null;
                case 2: return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                case 3: return new AnnotationData();
                case 4: return new AnnotationDataBuilder();
                case 5: return DEFAULT_INSTANCE;
                case 6: {
                    // Double-checked creation: after the first parser exists, the volatile field
                    // is read once with no lock. The second read inside the lock stops two racing
                    // threads from each building a parser.
                    Parser<AnnotationData> p = PARSER;
                    if (p == null) {
                        synchronized (AnnotationData.class) {
                            p = PARSER;
                            if (p == null) {
                                p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = p;
                            }
                        }
                    }
                    return p;
                }
                default: throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<AnnotationData> PARSER;

        public static final class AnnotationDataBuilder extends GeneratedMessageLite.Builder<AnnotationData, AnnotationDataBuilder> implements MessageLiteOrBuilder {
            AnnotationDataBuilder() {
                super(AnnotationData.DEFAULT_INSTANCE);
            }
        }
    }
}
