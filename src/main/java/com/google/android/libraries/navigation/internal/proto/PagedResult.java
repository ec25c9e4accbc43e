/*
 * PagedResult is an extendable lite protocol-buffer message that carries a bit field, an int
 * value, a Page2 and a TileMap. It extends ExtendableMessage and its builder extends
 * ExtendableBuilder, so it can also hold extension fields besides these. Dispatch through a
 * follows the same scheme as Page2: a cached initialization flag, schema info, a new instance or
 * builder, the default instance, and a parser made once under the class lock.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class PagedResult extends GeneratedMessageLite.ExtendableMessage<PagedResult, PagedResult.PagedResultBuilder> {
    private static volatile Parser<PagedResult> PARSER;
    public static final PagedResult DEFAULT_INSTANCE;
    public int bitField0_;
    public int value_;
    public Page2 page_;
    public TileMap tileMap_;
    /**
     * The flag holds 2 until the store branch of a runs; after that it is 0 for a null argument
     * and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    private PagedResult() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.GeneratedMessageLite
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // The object array has four slots, one more than Session2's three.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new PagedResult();
            case 4:
                return new PagedResultBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read into a local, so the method reads it once on the fast
                // path.
                Parser<PagedResult> parser = PARSER;
                if (parser == null) {
                    synchronized (PagedResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The builder uses the extendable builder base and starts from the registered default
     * instance.
     */
    public static final class PagedResultBuilder extends GeneratedMessageLite.ExtendableBuilder<PagedResult, PagedResult.PagedResultBuilder> {
        PagedResultBuilder() {
            super(PagedResult.DEFAULT_INSTANCE);
        }
    }

    static {
        PagedResult pagedResult = new PagedResult();
        DEFAULT_INSTANCE = pagedResult;
        // Registration ties PagedResult.class to its default instance.
        GeneratedMessageLite.registerDefaultInstance(PagedResult.class, pagedResult);
    }
}
