/*
 * Settings2 is a message type with no fields on ProtoMessage. The static block registers one
 * shared DEFAULT_INSTANCE and SettingsBuilder starts from it. dynamicMethod answers the base class
 * with instances, builders, empty message info, the cached initialized flag or a lazily made
 * parser.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Settings2 extends ProtoMessage<Settings2, Settings2.SettingsBuilder> implements MessageLiteOrBuilder {
    public static final Settings2 DEFAULT_INSTANCE;
    private static volatile Parser2<Settings2> PARSER;
    private byte memoizedIsInitialized;
    
    static {
        DEFAULT_INSTANCE = new Settings2();
        ProtoMessage.registerDefaultInstance(Settings2.class, Settings2.DEFAULT_INSTANCE);
    }
    
    private Settings2() {
        super();
        // The flag starts at 2 and changes only when case 1 runs, to 0 for null and 1 otherwise.
        this.memoizedIsInitialized = 2;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Codes run from 1 to 7; n = 1 reads the flag and n = 7 yields the parser, and anything
        // else throws UnsupportedOperationException.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return Settings2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new SettingsBuilder();
            }
            case 3: {
                return new Settings2();
            }
            case 2: {
                // There are no fields, so the info array is empty.
                Object[] object = new Object[0];
                return ProtoMessage.newMessageInfo(Settings2.DEFAULT_INSTANCE, "", object);
            }
            case 1: {
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Object o2 = Settings2.PARSER;
                if (o2 == null) {
                    // Locking and rereading ensure only one DefaultInstanceParser is built even
                    // when threads race on the first call.
                    synchronized (Settings2.class) {
                        o2 = Settings2.PARSER;
                        if (o2 == null) {
                            o2 = new ProtoMessage.DefaultInstanceParser(Settings2.DEFAULT_INSTANCE);
                            Settings2.PARSER = (Parser2<Settings2>)o2;
                        }
                    }
                }
                return o2;
            }
        }
    }
    
    /**
     * The builder always starts from the registered default instance.
     */
    public static final class SettingsBuilder extends GeneratedBuilder<Settings2, SettingsBuilder> implements MessageLiteOrBuilder
    {
        SettingsBuilder() {
            super(Settings2.DEFAULT_INSTANCE);
        }
    }
}
