/*
 * Message type with three public int fields, built on ap_2 and driven through a(int, Object) the
 * same way as EmptyMessage: a default instance made at class load, fresh instances and builders on
 * request, and a parser created once and then reused.
 */
package config;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RoutingConfig extends ap_2<RoutingConfig, RoutingConfig.RoutingConfigBuilder> implements cl_2 {
    private static volatile ct_2<RoutingConfig> PARSER;
    public int maxRetries;
    public int retryCount;
    public static final RoutingConfig DEFAULT_INSTANCE = new RoutingConfig();
    public int backoffMs;

    @Override
    protected final Object a(int which, Object arg1) {
        // Values of which outside 1 to 7 throw UnsupportedOperationException.
        switch (which - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array has three entries, the same count as the public fields.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new RoutingConfig();
            case 4:
                return new RoutingConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2<RoutingConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (RoutingConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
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
     * Private, so only this class creates instances: DEFAULT_INSTANCE and case 3.
     */
    private RoutingConfig() {
    }

    public static final class RoutingConfigBuilder extends ap_2.b_2<RoutingConfig, RoutingConfigBuilder> implements cl_2 {
        RoutingConfigBuilder() {
            super(RoutingConfig.DEFAULT_INSTANCE);
        }
    }

    static {
        ap_2.a(RoutingConfig.class, DEFAULT_INSTANCE);
    }
}
