/*
 * Defines a response message with three ints, a list of EmptyMessage items, and sub-messages from
 * several packages, among them ViewportOptions, Distance, SettingsMessage, ClientInfo and
 * MapState. It has the same default instance, builder and dispatch method a as its sibling types.
 * Class initialization also builds navigationExtension, an ap_2.h typed on RoutingOuterClass.Route
 * and this class, from the default instance.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.mapstyle.ConfigMessage;
import com.google.android.libraries.navigation.internal.mapstyle.EmptyRequest;
import com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass;
import com.google.android.libraries.navigation.internal.mapstyle.StyleBundle;
import com.google.android.libraries.navigation.internal.mapstyle.StyleLayer;
import com.google.android.libraries.navigation.internal.mapstyle.WrapperMessage;
import com.google.android.libraries.navigation.internal.abc.MapState;
import com.google.android.libraries.navigation.internal.abc.ResponseHeader;
import com.google.android.libraries.navigation.internal.messages7.EmptyMessage;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class NavigationResponse extends ap_2<NavigationResponse, NavigationResponse.NavigationResponseBuilder> implements cl_2 {
    private static volatile ct_2<NavigationResponse> PARSER;
    public static final NavigationResponse DEFAULT_INSTANCE = new NavigationResponse();
    /**
     * Final with no initializer, so Java requires the static block to assign it exactly once.
     */
    public static final ap_2.h<RoutingOuterClass.Route, NavigationResponse> navigationExtension;
    public int flags_;
    public int type_;
    public int count_;
    public ViewportProtos.ViewportOptions viewport_;
    public ResponseHeader header_;
    public StyleBundle camera_;
    public StyleLayer bounds_;
    public EmptyMessage2 session_;
    public Distance routeSummary_;
    public SettingsMessage settings_;
    public EmptyPayloadHolder emptyPayload_;
    public EmptyRequest preferences_;
    public ConfigMessage config_;
    public MapState mapState_;
    public ClientInfo clientInfo_;
    public WrapperMessage sessionInfo_;
    private byte memoizedIsInitialized = 2;
    /**
     * Each instance starts with the object held in cx_2.a, cast through the raw bk_2 type to reach
     * the EmptyMessage element type; this class has no method of its own that replaces or adds to
     * it.
     */
    public bk_2<EmptyMessage> items_ = (bk_2<EmptyMessage>) (bk_2) cx_2.a;

    static {
        ap_2.a(NavigationResponse.class, DEFAULT_INSTANCE);
        // Needs both default instances set. This class's own is assigned earlier in source order.
        // Reading RoutingOuterClass.Route.DEFAULT_INSTANCE initializes that class first if it has
        // not been initialized yet.
        navigationExtension = ap_2.a(RoutingOuterClass.Route.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 67, en_2.MESSAGE, NavigationResponse.class);
    }

    private NavigationResponse() {}

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int method, Object arg) {
        int initialized = 1;
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // Stores 0 for a null argument and 1 otherwise, replacing the starting value 2;
                // operation 1 then returns whatever was stored.
                memoizedIsInitialized = (byte) (arg == null ? 0 : initialized);
                return null;
            case 2:
                {
                    // Eighteen entries go to ap_2.a together with the default instance; the only
                    // Class among them, EmptyMessage.class in sixth place, matches the element
                    // type of items_.
                    Object[] objects = {"", "", "", "", "",
                            EmptyMessage.class, "", "", "", "", "",
                            "", "", "", "", "", "", ""};
                    return ap_2.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 3:
                return new NavigationResponse();
            case 4:
                return new NavigationResponse.NavigationResponseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // The parser is built at most once for this class even when threads race, and
                    // is then returned straight from the volatile field.
                    ct_2 parser = NavigationResponse.PARSER;
                    if (parser == null) {
                        synchronized (NavigationResponse.class) {
                            parser = NavigationResponse.PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                NavigationResponse.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class NavigationResponseBuilder extends ap_2.b_2<NavigationResponse, NavigationResponse.NavigationResponseBuilder> implements cl_2 {
        NavigationResponseBuilder() {
            super(NavigationResponse.DEFAULT_INSTANCE);
        }
    }
}
