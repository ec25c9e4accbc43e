/*
 * Defines a message class carrying revision, name, data and digest values, with one default
 * instance created and registered through ap_2.a when the class loads. The overridden hook a(int,
 * Object) answers numbered requests with a new instance, a new Builder, the default instance, or a
 * parser created once on first request. Builder starts from the default instance.
 */
package com.google.android.libraries.navigation.internal.yp;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

public final class ConfigMessage extends ap_2<ConfigMessage, ConfigMessage.Builder> implements cl_2 {
    public static final ConfigMessage DEFAULT_INSTANCE;
    /**
     * Declared volatile so that a parser stored by one thread is seen fully built by threads that
     * read it without taking the lock.
     */
    private static volatile ct_2<ConfigMessage> parser;
    public int bitField;
    public long revision;
    public String name = "";
    public q_2 data = q_2.a;
    public String digest = "";

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(ConfigMessage.class, defaultInstance);
    }

    private ConfigMessage() {
    }

    @Override
    protected final Object a(int method, Object arg1) {
        ct_2<ConfigMessage> created;
        // Requests are numbered from 1, so method 7 lands on case 6 and returns the parser; any
        // number outside 1 to 7 throws UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local; the recheck under the class lock
                // means racing first callers all get the single parser stored first.
                ct_2<ConfigMessage> current = parser;
                if (current == null) {
                    synchronized (ConfigMessage.class) {
                        created = parser;
                        if (created == null) {
                            created = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = created;
                        }
                    }
                    return created;
                }
                return current;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ap_2.b_2<ConfigMessage, Builder> implements cl_2 {
        Builder() {
            super(ConfigMessage.DEFAULT_INSTANCE);
        }
    }
}
