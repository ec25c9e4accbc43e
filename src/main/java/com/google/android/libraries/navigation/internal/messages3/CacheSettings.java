/*
 * Defines a message type with nine public boolean and seven public int fields, built on
 * ProtoMessage. The static initializer creates and registers one shared default instance.
 * dynamicMethod then hands out that instance, fresh instances, builders or a lazily built parser,
 * depending on an integer code.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class CacheSettings extends ProtoMessage<CacheSettings, CacheSettings.CacheSettingsBuilder> implements MessageLiteOrBuilder {
    public static final CacheSettings DEFAULT_INSTANCE;
    public boolean enableCompression;
    public boolean enableDebug;
    public boolean enableEviction;
    public boolean enableFallback;
    public boolean enableLogging;
    public boolean enableMetrics;
    public boolean enablePrefetch;
    public boolean enableSync;
    public boolean enableWarmup;
    private static volatile Parser2<CacheSettings> PARSER;
    public int batchSize;
    public int bufferSize;
    public int maxDepth;
    public int maxEntries;
    public int maxThreads;
    public int retryCount;
    public int timeoutMs;
    
    /**
     * Private, so new objects come from the static initializer and from dynamicMethod. Only
     * bufferSize and maxDepth start non-zero; every other field keeps the Java default of false or
     * 0, and DEFAULT_INSTANCE carries 131072 and 10 as well.
     */
    private CacheSettings() {
        this.bufferSize = 131072;
        this.maxDepth = 10;
    }
    
    @Override
    protected final Object dynamicMethod(final int i, final Object o) {
        // Subtracting one maps codes 1 to 7 onto cases 0 to 6; any other code, such as 0 or 8,
        // reaches default and throws. The argument o is never read.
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
                // The array has sixteen entries, the same as the number of instance fields
                // declared above.
                return newMessageInfo(CacheSettings.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" });
            }
            case 3: {
                return new CacheSettings();
            }
            case 4: {
                return new CacheSettingsBuilder();
            }
            case 5: {
                return CacheSettings.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser2 parser2;
                // The first check skips the lock once PARSER is set. The second check, under the
                // class lock, keeps two racing threads from each building a parser.
                if ((parser2 = CacheSettings.PARSER) == null) {
                    synchronized (CacheSettings.class) {
                        if ((parser2 = CacheSettings.PARSER) == null) {
                            CacheSettings.PARSER = (parser2 = new DefaultInstanceParser(CacheSettings.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser2;
            }
        }
    }
    
    static {
        // Runs at class initialization, so DEFAULT_INSTANCE is set before dynamicMethod or the
        // builder constructor can read it.
        registerDefaultInstance(CacheSettings.class, DEFAULT_INSTANCE = new CacheSettings());
    }
    
    public static final class CacheSettingsBuilder extends GeneratedBuilder<CacheSettings, CacheSettingsBuilder> implements MessageLiteOrBuilder
    {
        CacheSettingsBuilder() {
            super(CacheSettings.DEFAULT_INSTANCE);
        }
    }
}
