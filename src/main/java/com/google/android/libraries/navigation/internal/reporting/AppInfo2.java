/*
 * Defines a protobuf-lite message that groups a location fix, a metrics sample, a stats summary, a
 * pair value and an int version. ClientInfo, DeviceInfo2 and ServiceInfo each hold one in their
 * `details` field. The constructor is private, so instances come only from the static default
 * instance and from dynamicMethod, which the protobuf runtime calls to get the schema, new
 * instances, builders and the shared parser.
 */
package com.google.android.libraries.navigation.internal.reporting;

import com.google.android.libraries.navigation.internal.location.LocationFix;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.stats.Metrics;
import com.google.android.libraries.navigation.internal.stats.Pairs;
import com.google.android.libraries.navigation.internal.stats.Stats;

public final class AppInfo2 extends GeneratedMessageLite<AppInfo2, AppInfo2.AppInfoBuilder> implements MessageLiteOrBuilder {
    public LocationFix locale;
    public Metrics.Sample sessionInfo;
    public Stats.Summary appDetails;

    public static final class AppInfoBuilder extends GeneratedMessageLite.Builder<AppInfo2, AppInfoBuilder> implements MessageLiteOrBuilder {
        AppInfoBuilder() {
            super(AppInfo2.defaultInstance);
        }
    }

    private static volatile Parser<AppInfo2> parser;
    public int version;
    /**
     * Static fields initialize in textual order, so this instance exists before the static block
     * below registers it; builders and the parser also start from it.
     */
    public static final AppInfo2 defaultInstance = new AppInfo2();
    /**
     * 2 differs from the 0 and 1 that dynamicMethod stores, so it shows that no initialization
     * result has been recorded yet.
     */
    private byte memoizedIsInitialized = 2;
    public Pairs.Pair2 platformInfo;

    static {
        GeneratedMessageLite.registerDefaultInstance(AppInfo2.class, defaultInstance);
    }

    private AppInfo2() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        // Operation codes arrive one higher than the case labels, so a call with 1 reads the memo
        // and 7 returns the parser; any code outside 1 to 7 reaches the exception.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A non-null argument is recorded as 1 and null as 0.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(defaultInstance,
                        "", new Object[]{"", "", "", "", ""});
            case 3:
                return new AppInfo2();
            case 4:
                return new AppInfoBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field builds only one parser even when
                // threads race, and the unlocked check avoids locking after the first call.
                if (parser == null) {
                    synchronized (AppInfo2.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

}
