/*
 * Defines a message in a separate package that gathers a DeviceCapability, a RouteResult, a
 * RouteList and a RouteResponse from the route package, plus an int of flags. It exposes the
 * message to the ProtoMessage runtime through dynamicMethod, which answers one-based codes with
 * schema info, a new instance, a new builder, the default instance or a parser. The parser is
 * created lazily under a class lock and then reused. DEFAULT_INSTANCE is created and registered in
 * the static block, and builders start from it.
 */
package com.google.android.libraries.navigation.internal.navsettings;

import com.google.android.libraries.navigation.internal.navroute.DeviceCapability;
import com.google.android.libraries.navigation.internal.navroute.RouteList;
import com.google.android.libraries.navigation.internal.navroute.RouteResponse;
import com.google.android.libraries.navigation.internal.navroute.RouteResult;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class NavSettings extends ProtoMessage<NavSettings, NavSettings.NavSettingsBuilder> implements MessageLiteOrBuilder {
    public static final NavSettings DEFAULT_INSTANCE;
    private static volatile Parser2<NavSettings> PARSER;
    public int flags;
    /**
     * The four nested message fields start null on a new instance, not as the DEFAULT_INSTANCE of
     * their types.
     */
    public DeviceCapability mode;
    public RouteResult units;
    public RouteList traffic;
    public RouteResponse vehicle;

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Codes 1 to 7 map to cases 0 to 6, and anything else throws.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Five string entries and no class literal, unlike the arrays of the
                // repeated-field messages this class refers to.
                Object[] objects = {"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new NavSettings();
            case 4:
                return new NavSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2<NavSettings> parser = PARSER;
                if (parser == null) {
                    // Locks on NavSettings.class, separate from the locks the nested message
                    // classes use for their own parsers.
                    synchronized (NavSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class NavSettingsBuilder extends GeneratedBuilder<NavSettings, NavSettingsBuilder> implements MessageLiteOrBuilder {
        NavSettingsBuilder() {
            super(NavSettings.DEFAULT_INSTANCE);
        }
    }

    static {
        NavSettings defaultInstance = new NavSettings();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(NavSettings.class, defaultInstance);
    }

    /**
     * Private, so only the static block and case 3 create instances.
     */
    private NavSettings() {
    }
}
