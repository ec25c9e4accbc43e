/*
 * Models a settings message of seven int fields, speedLimit_ through distance_. The constructor
 * sets nothing, so all of them are 0 in DEFAULT_INSTANCE and in each instance made by case 3. Its
 * case 2 info array holds seven strings. The rest of a(int, Object) answers the same numbered
 * requests as the acw types.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SignSettings extends ap_2<SignSettings, SignSettings.SignSettingsBuilder> implements cl_2 {
    private static volatile ct_2<SignSettings> PARSER;
    public static final SignSettings DEFAULT_INSTANCE = new SignSettings();
    /**
     * No units or ranges are enforced here, so any int, including a negative one, can be stored in
     * these public fields.
     */
    public int speedLimit_;
    public int width_;
    public int height_;
    public int offset_;
    public int heading_;
    public int duration_;
    public int distance_;

    private SignSettings() {
    }

    public static final class SignSettingsBuilder extends ap_2.b_2<SignSettings, SignSettingsBuilder> implements cl_2 {
        SignSettingsBuilder() {
            super(SignSettings.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object a(int method, Object o) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SignSettings();
            case 4:
                return new SignSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                ct_2<SignSettings> parser2 = PARSER;
                // The null check outside the lock lets later calls skip synchronization. The
                // repeat check inside it ensures that only one parser is ever stored.
                if (parser2 == null) {
                    synchronized (SignSettings.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ap_2.a(SignSettings.class, DEFAULT_INSTANCE);
    }
}
