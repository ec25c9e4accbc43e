/*
 * CacheInfo is a lite protocol-buffer message that holds a bit field and an EntryMap. All of its
 * framework work goes through one numbered dispatch method, a, which overrides
 * GeneratedMessageLite. For numbers 1 to 7, a returns one of these: a fixed initialization flag,
 * schema info, a fresh instance, a builder, the shared default instance, or a parser built on
 * first use. The static block creates and registers DEFAULT_INSTANCE, which both the builder and
 * the parser start from.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class CacheInfo extends GeneratedMessageLite<CacheInfo, CacheInfo.CacheInfoBuilder> implements MessageLiteOrBuilder {
    /**
     * The parser is created on the first request in a and reused after that. The field is
     * volatile, so a thread that reads it as non-null also sees a fully built parser.
     */
    private static volatile Parser<CacheInfo> PARSER;
    public static final CacheInfo DEFAULT_INSTANCE;
    public int bitField0_;
    public EntryMap entryMap_;

    private CacheInfo() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.GeneratedMessageLite
    protected final Object a(int method, Object arg) {
        // Subtracting one makes method 1 pick the first branch. Method 0 or any number above 7
        // falls to default and throws UnsupportedOperationException.
        switch (method - 1) {
            case 0: {
                // The initialization flag here is the constant 1, whatever was stored before, and
                // the next branch discards its argument.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 3:
                return new CacheInfo();
            case 4:
                return new CacheInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<CacheInfo> parser = PARSER;
                if (parser == null) {
                    // The second read happens under the class lock. If two threads both saw null,
                    // the one that enters second finds the first thread's parser and returns it,
                    // so only one parser is ever stored.
                    synchronized (CacheInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:{
	            throw new UnsupportedOperationException();
            }
        }
    }

    public static final class CacheInfoBuilder extends GeneratedMessageLite.Builder<CacheInfo, CacheInfo.CacheInfoBuilder> implements MessageLiteOrBuilder {
        CacheInfoBuilder() {
            super(CacheInfo.DEFAULT_INSTANCE);
        }
    }

    static {
        CacheInfo cacheInfo = new CacheInfo();
        DEFAULT_INSTANCE = cacheInfo;
        GeneratedMessageLite.registerDefaultInstance(CacheInfo.class, cacheInfo);
    }
}
