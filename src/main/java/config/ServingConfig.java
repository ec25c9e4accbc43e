/*
 * Message type with six public fields (four ints, a boolean and a float), built on ap_2 and driven
 * through a(int, Object). The default instance is created at class load and handed with the class
 * to ap_2.a, while instances, builders and the lazily made parser come from the switch cases.
 */
package config;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ServingConfig extends ap_2<ServingConfig, ServingConfig.ServingConfigBuilder> implements cl_2 {
    private static volatile ct_2<ServingConfig> PARSER;
    public static final ServingConfig DEFAULT_INSTANCE = new ServingConfig();
    public int limit;
    public boolean enabled;
    public int offset;
    public int count;
    public int priority;
    public float ratio;

    @Override
    protected final Object a(int which, Object arg1) {
        // The case index is which minus one; for example which 5 gives case 4, a new
        // ServingConfigBuilder.
        switch (which - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Six entries, the same number as the public fields.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ServingConfig();
            case 4:
                return new ServingConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // If two threads both see a null PARSER, the re-read under the lock lets the
                // second find and reuse the first one's parser.
                ct_2<ServingConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ServingConfig.class) {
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

    private ServingConfig() {
    }

    public static final class ServingConfigBuilder extends ap_2.b_2<ServingConfig, ServingConfigBuilder> implements cl_2 {
        ServingConfigBuilder() {
            super(ServingConfig.DEFAULT_INSTANCE);
        }
    }

    static {
        ap_2.a(ServingConfig.class, DEFAULT_INSTANCE);
    }
}
