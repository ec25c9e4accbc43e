/*
 * Represents a navigation settings message with scalar fields, nested message fields and three
 * repeated lists, on top of GeneratedMessageLite. dynamicMethod answers the runtime's indexed
 * requests and caches whether the message is initialized in memoizedIsInitialized. The builder
 * appends to the items and values lists, using the same copy-on-write steps as other builders:
 * copy the message if it is not mutable, then copy the list if it is not modifiable.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.IntArrayList;
import com.google.android.libraries.navigation.internal.style.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;

public final class NavSettings extends GeneratedMessageLite<NavSettings, NavSettings.NavSettingsBuilder> implements MessageLiteOrBuilder {
    public static final NavSettings DEFAULT_INSTANCE;
    private static volatile Parser<NavSettings> PARSER;
    public int audioMode;
    public int durationMs;
    public int flags;
    public long timestampMs;
    /**
     * Repeated field whose element class, OrientationProto.Estimate, is passed in the schema
     * objects; it starts on the shared empty list.
     */
    public ProtobufList<OrientationProto.Estimate> items;
    /**
     * Repeated UsageInfo field; it starts on the same shared empty list as items.
     */
    public ProtobufList<UsageInfo> modeList;
    public ActionCommand mapSettings;
    public DeviceProfile leadingSettings;
    public Marker alertSettings;
    public LaunchEvent cameraSettings;
    public RouteRequest2 routeSettings;
    public ActionSequence guidanceSettings;
    public ProjectionEvent trafficSettings;
    public RouteStats compassSettings;
    public DisplayInfo viewSettings;
    public RouteRequest labelSettings;
    public Summary laneSettings;
    public RecoveryAckMessage speedSettings;
    public SettingsEntry voiceSettings;
    public CrashLoopInfo headerSettings;
    public int zoomLevel;
    /**
     * Repeated int field that starts on the shared IntArrayList.EMPTY_LIST and is copied before
     * the first addValues.
     */
    public IntList values;
    public ModeList modeSettings;
    /**
     * 2 means not yet computed; case 1 overwrites it with 0 or 1, and case 0 returns whatever is
     * stored.
     */
    private byte memoizedIsInitialized = 2;

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Defaults to 1 so that case 1 records initialized unless arg is null, in which case it
        // records 0.
        int initialized = 1;
        switch (method - 1) {
            case 0:
                // Returns the cached value as is, so a fresh message reports 2 until case 1 has
                // run.
                return this.memoizedIsInitialized;
            case 1:
                if (arg == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = (byte) initialized;
                return null;
            case 2:
                // The two class objects tell the runtime the element types of the repeated message
                // fields, Estimate for items and UsageInfo for modeList.
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", OrientationProto.Estimate.class, "", "", "", "", "", "", UsageInfo.class, "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new NavSettings();
            case 4:
                return new NavSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Builds the parser only once: a lock-free read, then a recheck under the class
                // lock, with the volatile field publishing the result to other threads.
                Parser<NavSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (NavSettings.class) {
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

    public static final class NavSettingsBuilder extends GeneratedMessageLite.Builder<NavSettings, NavSettingsBuilder> implements MessageLiteOrBuilder {
        NavSettingsBuilder() {
            super(NavSettings.DEFAULT_INSTANCE);
        }

        /**
         * Builds the given Estimate builder and appends the result, so later changes to that
         * builder do not reach the stored item.
         */
        public final NavSettingsBuilder addItems(OrientationProto.Estimate.EstimateBuilder builder) {
            if (!this.instance.isMutable()) {
                copyOnWriteInternal();
            }
            NavSettings message = (NavSettings) this.instance;
            OrientationProto.Estimate item = (OrientationProto.Estimate) builder.build();
            // Throws NullPointerException if build returned null, before the list is changed.
            item.getClass();
            message.ensureItemsIsMutable();
            message.items.add(item);
            return this;
        }

        /**
         * Appends a raw int after making sure neither the message nor the values list is shared;
         * for example, two calls with 5 and 7 give values [5, 7].
         */
        public final NavSettingsBuilder addValues(int value) {
            if (!this.instance.isMutable()) {
                copyOnWriteInternal();
            }
            NavSettings message = (NavSettings) this.instance;
            message.ensureValuesIsMutable();
            message.values.addInt(value);
            return this;
        }
    }

    static {
        // Registers the default instance at class load; NavSettingsBuilder starts from
        // DEFAULT_INSTANCE, so it must be set first.
        NavSettings navSettings = new NavSettings();
        DEFAULT_INSTANCE = navSettings;
        GeneratedMessageLite.registerDefaultInstance(NavSettings.class, navSettings);
    }

    private NavSettings() {
        // Repeated fields start on shared empty lists and are copied only on first write; the
        // singular message fields stay null.
        ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
        this.items = emptyList;
        this.values = IntArrayList.EMPTY_LIST;
        this.modeList = emptyList;
    }

    /**
     * Copies only an unmodifiable list, such as the shared empty one, so repeated adds reuse the
     * same private list.
     */
    final void ensureValuesIsMutable() {
        IntList values = this.values;
        if (!values.isModifiable()) {
            this.values = GeneratedMessageLite.mutableCopy(values);
        }
    }

    /**
     * Same copy-on-first-write rule as ensureValuesIsMutable, applied to the items list.
     */
    final void ensureItemsIsMutable() {
        ProtobufList<OrientationProto.Estimate> items = this.items;
        if (!items.isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(items);
        }
    }
}
