/*
 * Holds five scalar fields, four ints and one long timeout, in a GeneratedMessageLite message.
 * dynamicMethod answers the runtime's indexed requests with a fixed initialized flag, schema info,
 * new instances, builders, the default instance or a shared parser. The static block creates and
 * registers the default instance, which TimingSettingsBuilder starts from.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class TimingSettings extends GeneratedMessageLite<TimingSettings, TimingSettings.TimingSettingsBuilder> implements MessageLiteOrBuilder {
    public static final TimingSettings DEFAULT_INSTANCE;
    private static volatile Parser<TimingSettings> PARSER;

    public int delayMs;

    public int repeatCount;

    public long timeoutMs;

    public int priority;

    public int modeFlag;

    public static final class TimingSettingsBuilder extends GeneratedMessageLite.Builder<TimingSettings, TimingSettingsBuilder> implements MessageLiteOrBuilder {
        TimingSettingsBuilder() {
            super(TimingSettings.DEFAULT_INSTANCE);
        }
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Operation indexes begin at 1, so method 1 reaches case 0; any index outside 1..7 throws
        // UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                // Always reports initialized, since these scalar fields have nothing to validate.
                return (byte) 1;
            case 1:
                // The set-initialized request has no effect here; no state is cached.
                return null;
            case 2:
                // Five schema entries, one for each of the five fields.
                Object[] objects = {"", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TimingSettings();
            case 4:
                return new TimingSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Creates the parser at most once through double-checked locking on the class;
                // later calls take the unlocked path.
                Parser<TimingSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (TimingSettings.class) {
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
        // Creates and registers the default instance at class load; TimingSettingsBuilder passes
        // it to its superclass.
        TimingSettings timingSettings = new TimingSettings();
        DEFAULT_INSTANCE = timingSettings;
        GeneratedMessageLite.registerDefaultInstance(TimingSettings.class, timingSettings);
    }

    /**
     * Private, so instances come from DEFAULT_INSTANCE, the runtime's new-instance request or a
     * builder.
     */
    private TimingSettings() {
    }
}
