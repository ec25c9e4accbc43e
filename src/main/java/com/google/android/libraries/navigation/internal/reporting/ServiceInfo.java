/*
 * Defines a protobuf-lite message pairing an AppInfo2 in `details` with an int version;
 * ReportEnvelope holds it as serviceInfo. The class registers its private default instance with
 * the protobuf runtime in a static block, and dynamicMethod turns the runtime's operation codes
 * into the memo state, schema, new instances, builders, the default instance or the shared parser.
 */
package com.google.android.libraries.navigation.internal.reporting;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class ServiceInfo extends GeneratedMessageLite<ServiceInfo, ServiceInfo.ServiceInfoBuilder> implements MessageLiteOrBuilder {
    /**
     * Shares the AppInfo2 type with ClientInfo and DeviceInfo2, so all three describe their origin
     * the same way.
     */
    public AppInfo2 details;

    public static final class ServiceInfoBuilder extends GeneratedMessageLite.Builder<ServiceInfo, ServiceInfoBuilder> implements MessageLiteOrBuilder {
        ServiceInfoBuilder() {
            super(defaultInstance);
        }
    }

    public int version;
    /**
     * Must stay above the static block, because static initializers run top to bottom and
     * registering earlier would pass null.
     */
    public static final ServiceInfo defaultInstance = new ServiceInfo();
    private static volatile Parser<ServiceInfo> parser;
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(ServiceInfo.class, defaultInstance);
    }

    private ServiceInfo() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Subtracting one maps codes 1 to 7 onto cases 0 to 6; for example a code of 5 yields a
        // new builder.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance,
                        "", new Object[]{"", ""});
            case 3:
                return new ServiceInfo();
            case 4:
                return new ServiceInfoBuilder();

            case 5:
                return defaultInstance;
            case 6:
                // Volatile plus the locked second check ensures every caller receives the same
                // parser instance.
                if (parser == null) {
                    synchronized (ServiceInfo.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
        }
        // Reached for any code outside 1 to 7.
        throw new UnsupportedOperationException();
    }
}
