/*
 * Defines a two-level message on ProtoMessage: PageConfig holds an int version and a reference to
 * a nested PageDetail, which holds two booleans and an int. Each of the two classes runs the same
 * pattern on its own. A static block registers its own default instance, dynamicMethod maps codes
 * 1 to 7 to instances, builders, message info or a lazily cached parser, and its builder is seeded
 * from its own default. PageDetail is initialized separately from PageConfig, when it is first
 * used.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class PageConfig extends ProtoMessage<PageConfig, PageConfig.PageConfigBuilder> implements MessageLiteOrBuilder {
    public static final PageConfig DEFAULT_INSTANCE;
    /**
     * Nothing in this class assigns it, so it stays null in DEFAULT_INSTANCE and in instances from
     * case 3. Code that reads enabled, level or verbose through it must handle null first.
     */
    public PageDetail details;
    private static volatile Parser2<PageConfig> PARSER;
    public int version;
    
    /**
     * Empty, so version starts at 0 and details at null.
     */
    private PageConfig() {
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // Codes 1 to 7 map to cases 0 to 6. For example, i = 4 returns a new PageConfig with
        // details null, and any code outside that range throws.
        switch (i - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Two entries, as many as the instance fields PageConfig declares.
                return newMessageInfo(PageConfig.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 3: {
                return new PageConfig();
            }
            case 4: {
                return new PageConfigBuilder();
            }
            case 5: {
                return PageConfig.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // Lazily creates one parser for PageConfig. This PARSER is separate from the field
                // of the same name in PageDetail, and each class guards its own with its own class
                // lock.
                if ((parser2 = PageConfig.PARSER) == null) {
                    synchronized (PageConfig.class) {
                        if ((parser2 = PageConfig.PARSER) == null) {
                            PageConfig.PARSER = (parser2 = new DefaultInstanceParser(PageConfig.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Registers PageConfig's default instance. It does not force PageDetail to initialize,
        // since details stays null.
        registerDefaultInstance(PageConfig.class, DEFAULT_INSTANCE = new PageConfig());
    }
    
    public static final class PageConfigBuilder extends GeneratedBuilder<PageConfig, PageConfigBuilder> implements MessageLiteOrBuilder
    {
        PageConfigBuilder() {
            super(PageConfig.DEFAULT_INSTANCE);
        }
    }
    
    /**
     * Static nested message with its own DEFAULT_INSTANCE and PARSER, independent of PageConfig's.
     * Its fields start at false, 0 and false.
     */
    public static final class PageDetail extends ProtoMessage<PageDetail, PageDetail.PageDetailBuilder> implements MessageLiteOrBuilder
    {
        public static final PageDetail DEFAULT_INSTANCE;
        private static volatile Parser2<PageDetail> PARSER;
        public boolean enabled;
        public int level;
        public boolean verbose;
        
        /**
         * Private, so PageDetail objects are created only inside PageDetail: in its static block
         * and in its dynamicMethod case 3.
         */
        private PageDetail() {
        }
        
        @Override
        protected final Object dynamicMethod(final int i, final Object o) {
            // Same code scheme as PageConfig. For example, i = 6 returns
            // PageDetail.DEFAULT_INSTANCE, not PageConfig's.
            switch (i - 1) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 0: {
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    // Three entries, one for each of the three instance fields declared above.
                    return newMessageInfo(PageDetail.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
                }
                case 3: {
                    return new PageDetail();
                }
                case 4: {
                    return new PageDetailBuilder();
                }
                case 5: {
                    return PageDetail.DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser2 parser2;
                    // Double-checked creation of PageDetail's parser, locking on PageDetail.class
                    // rather than PageConfig.class.
                    if ((parser2 = PageDetail.PARSER) == null) {
                        synchronized (PageDetail.class) {
                            if ((parser2 = PageDetail.PARSER) == null) {
                                PageDetail.PARSER = (parser2 = new DefaultInstanceParser(PageDetail.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser2;
                }
            }
        }
        
        static {
            // Runs when PageDetail itself initializes, which can happen apart from PageConfig's
            // initialization.
            registerDefaultInstance(PageDetail.class, DEFAULT_INSTANCE = new PageDetail());
        }
        
        public static final class PageDetailBuilder extends GeneratedBuilder<PageDetail, PageDetailBuilder> implements MessageLiteOrBuilder
        {
            /**
             * Passes PageDetail.DEFAULT_INSTANCE, so the nested builder starts from PageDetail's
             * default, not PageConfig's.
             */
            PageDetailBuilder() {
                super(PageDetail.DEFAULT_INSTANCE);
            }
        }
    }
}
