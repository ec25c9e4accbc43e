/*
 * Declares a protobuf-lite request message made of many nested message fields, one int list and
 * two int fields, with a Builder seeded from a registered default instance. Unlike the field-free
 * messages in this package, it caches its initialization answer in memoizedIsInitialized, which
 * the library reads and writes through cases 0 and 1 of dynamicMethod.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.actions.EmptyActionRequest;
import com.google.android.libraries.navigation.internal.actions.EmptyMarker;
import com.google.android.libraries.navigation.internal.actions.EmptyMessage;
import com.google.android.libraries.navigation.internal.actions.EmptyMessage4;
import com.google.android.libraries.navigation.internal.actions.RequestOrigin;
import com.google.android.libraries.navigation.internal.actions.EmptyResult;
import com.google.android.libraries.navigation.internal.actions.Empty;
import com.google.android.libraries.navigation.internal.actions.HideSettings;
import com.google.android.libraries.navigation.internal.actions.MetricsMessages;
import com.google.android.libraries.navigation.internal.actions.Placeholder2;
import com.google.android.libraries.navigation.internal.actions.RouteConfig;
import com.google.android.libraries.navigation.internal.actions.RouteStats;
import com.google.android.libraries.navigation.internal.actions.SensorReading;
import com.google.android.libraries.navigation.internal.actions.TimingReport;
import com.google.android.libraries.navigation.internal.navdata.MapState;
import com.google.android.libraries.navigation.internal.navdata.RequestMode;
import com.google.android.libraries.navigation.internal.navdata.UnitsOptions;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class NavigationRequest extends GeneratedMessageLite<NavigationRequest, NavigationRequest.Builder> implements MessageLiteOrBuilder {
    public static final NavigationRequest DEFAULT_INSTANCE;
    private static volatile Parser<NavigationRequest> PARSER;
    public RequestOrigin origin;
    public EmptyActionRequest destination;
    public HideSettings waypoints;
    public EmptyMessage travelMode;
    public TimingReport preferences;
    public MapState constraints;
    public EmptyResult vehicle;
    public SimpleWrapper avoidance;
    public EmptyMarker timing;
    /**
     * This is the only repeated field, and it starts as the shared empty IntArrayList, so it must
     * be swapped for a modifiable list before any element is added.
     */
    public IntList extraItems;
    public EmptyResponse traffic;
    public UnitsOptions units;
    public LogUtils.NamedProtoMessage language;
    public Empty region;
    public RouteConfig routeOptions;
    public SensorReading session;
    public Placeholder2 mapOptions;
    public EmptyMessage4 clientInfo;
    public MetricsMessages locale;
    public ColorSettingsProto.ColorSettings schedule;
    public RouteStats extras;
    public int requestType;
    public int requestFlags;
    /**
     * Starts at 2, a value case 1 never writes, so it stays distinct from the 0 or 1 stored once
     * an answer is set.
     */
    private byte memoizedIsInitialized = 2;

    /**
     * Every message field starts null and the list starts empty, and the same constructor builds
     * both DEFAULT_INSTANCE and each instance returned by case 3.
     */
    private NavigationRequest() {
        this.origin = null;
        this.destination = null;
        this.waypoints = null;
        this.travelMode = null;
        this.preferences = null;
        this.constraints = null;
        this.vehicle = null;
        this.avoidance = null;
        this.timing = null;
        this.extraItems = IntArrayList.EMPTY_LIST;
        this.traffic = null;
        this.units = null;
        this.language = null;
        this.region = null;
        this.routeOptions = null;
        this.session = null;
        this.mapOptions = null;
        this.clientInfo = null;
        this.locale = null;
        this.schedule = null;
        this.extras = null;
        this.requestType = 0;
        this.requestFlags = 0;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NavigationRequest, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(NavigationRequest.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Returns the cached byte as it is, which is still the initial 2 until case 1 has
                // run.
                return this.memoizedIsInitialized;
            case 1:
                // Only nullness counts: null stores 0 and any object stores 1, so passing
                // Boolean.FALSE also stores 1.
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                // The verifier for RequestMode values is the only non-string entry among the field
                // objects.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", RequestMode.getVerifier(), "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new NavigationRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock keeps racing threads from each building one.
                Parser<NavigationRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (NavigationRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // DEFAULT_INSTANCE is assigned before registration so the Builder constructor and cases 2,
        // 5 and 6 never see null.
        NavigationRequest defaultInstance = new NavigationRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NavigationRequest.class, defaultInstance);
    }
}
