/*
 * Pairs an int key with a Geo.Segment2 value in a GeneratedMessageLite message. Unlike the simpler
 * messages, dynamicMethod caches the initialized state in memoizedIsInitialized: case 1 stores it
 * and case 0 reads it back. The default instance is registered at class load, and builders start
 * from it.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.navstate.Geo;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class SettingsEntry extends GeneratedMessageLite<SettingsEntry, SettingsEntry.SettingsEntryBuilder> implements MessageLiteOrBuilder {
    public static final SettingsEntry DEFAULT_INSTANCE;
    private static volatile Parser<SettingsEntry> PARSER;
    /**
     * 2 marks the state as not yet computed; case 1 replaces it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public int key;

    /**
     * Nested message field; it stays null until it is set.
     */
    public Geo.Segment2 value;

    public static final class SettingsEntryBuilder extends GeneratedMessageLite.Builder<SettingsEntry, SettingsEntryBuilder> implements MessageLiteOrBuilder {
        SettingsEntryBuilder() {
            super(SettingsEntry.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Index 1 maps to case 0, and any index outside 1..7 throws.
        switch (method - 1) {
            case 0:
                // Returns the stored byte boxed, so a fresh instance answers 2 until case 1 has
                // run.
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null arg records 0 and any non-null arg records 1.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // Two schema entries, one each for key and value.
                Object[] objects = {"", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsEntry();
            case 4:
                return new SettingsEntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created once, under the class lock, with a recheck inside the lock
                // so that concurrent first calls share it.
                Parser<SettingsEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the default instance before any SettingsEntryBuilder can be made, since the
        // builder's constructor reads DEFAULT_INSTANCE.
        SettingsEntry settingsEntry = new SettingsEntry();
        DEFAULT_INSTANCE = settingsEntry;
        GeneratedMessageLite.registerDefaultInstance(SettingsEntry.class, settingsEntry);
    }

    private SettingsEntry() {
    }
}
