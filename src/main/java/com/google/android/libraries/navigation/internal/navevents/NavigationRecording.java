/*
 * Defines the message types of a navigation recording on the ProtoMessage runtime. The top-level
 * message holds a version, a settings message and a list of RecordingEntry values. Nested message
 * types cover location sample lists, recording events, trip segments and sensor samples. Each type
 * creates one shared default instance in a static field, registers it in a static block, and
 * answers the runtime's numbered requests in dispatch, where the parser is built lazily. Builders
 * start from the default instance and call copyOnWrite before their add methods, which then make
 * the target list mutable before appending.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.acw.SignRef;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoLists;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.style.ProtobufList;
import com.google.android.libraries.navigation.internal.style.Timestamp;

public final class NavigationRecording extends ProtoMessage<NavigationRecording, NavigationRecording.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message, built by the private constructor with the shared empty entries list.
     * It is registered in the static block, returned by request 6 of dispatch, and used as the
     * starting point of every Builder and as the template of the lazily built parser.
     */
    public static final NavigationRecording defaultInstance = new NavigationRecording();
    /**
     * Starts as the shared ProtobufArrayList.EMPTY from the constructor. Code that appends must
     * call ensureEntriesIsMutable first, as both addEntries overloads do, so the append goes to a
     * list that passed the isModifiable check.
     */
    public ProtobufList<RecordingEntry> entries;
    /**
     * Read back by dispatch request 1 and set by request 2: 0 when that request's argument is null
     * and 1 otherwise. The constructor sets 2, a value neither request writes.
     */
    private byte memoizedIsInitialized;
    public int version;
    public NavEventMessage settings;
    public int bitField0;
    /**
     * Created at most once, on the first parser request in dispatch. It is volatile so that a
     * thread seeing it non-null also sees the fully constructed parser.
     */
    private static volatile Parser2<NavigationRecording> parser;

    static {
        // Static initializers run in source order, so defaultInstance above is already constructed
        // when it is registered here.
        ProtoMessage.registerDefaultInstance(NavigationRecording.class, defaultInstance);
    }

    // Answers the message runtime's requests: initialization state, schema, new instances and the parser.
    @Override
    protected final Object dispatch(int i, Object obj) {
        // Request codes are 1-based, so the switch shifts them down by one. Code 1 reads the memo
        // byte, 2 stores it, 3 builds the message info, 4 makes a new message, 5 a new Builder, 6
        // returns the default instance and 7 the parser. Codes such as 0 or 8 fall to the default
        // branch and throw UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // Only the nullness of obj matters here: any non-null argument stores 1, null
                // stores 0, and the request always returns null.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // The object array is passed with the schema info to newMessageInfo.
                // RecordingEntry.class is its only class reference, matching the element type of
                // entries.
                Object[] objArr = {"", "", "", RecordingEntry.class, ""};
                return newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new NavigationRecording();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the first volatile read skips the lock once a parser
                // exists. The second read under the class lock stops two racing threads from each
                // storing their own parser, so every caller gets the same instance.
                Parser2<NavigationRecording> parser2 = parser;
                if (parser2 == null) {
                    synchronized (NavigationRecording.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            // The parser is built from defaultInstance, which static
                            // initialization has already set by the time any request can arrive.
                            parser2 = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Only code in this class can construct instances: the static field and dispatch request 4.
     * Entries starts as the shared empty list and the memo byte as 2.
     */
    private NavigationRecording() {
        ProtobufList emptyList;
        emptyList = ProtobufArrayList.EMPTY;
        this.entries = emptyList;
        this.memoizedIsInitialized = (byte) 2;
    }

    /**
     * Copy-on-first-write for the entries list: whenever the current list reports it is not
     * modifiable, it is replaced by ProtoMessage.mutableCopy of itself. While the list stays
     * modifiable, repeated calls leave it alone, so only the first append after construction or
     * copying pays for the copy.
     */
    final void ensureEntriesIsMutable() {
        ProtobufList currentEntries;
        currentEntries = this.entries;
        if (!currentEntries.isModifiable()) {
            this.entries = ProtoMessage.mutableCopy(currentEntries);
        }
    }

    /**
     * Builds a NavigationRecording by editing a working instance that starts as the default
     * instance. Both addEntries overloads return this for chaining.
     */
    public static final class Builder extends ProtoMessage.GeneratedBuilder<NavigationRecording, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(NavigationRecording.defaultInstance);
        }

        public final Builder addEntries(RecordingEntry.Builder value) {
            // Runs before this.instance is read because copyOnWrite may replace the working
            // instance; reading it first would add to the instance being replaced.
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            NavigationRecording navigationRecording = (NavigationRecording) this.instance;
            // The entry is built from the passed builder at the time of the call; after that, both
            // overloads share the same null check and append.
            RecordingEntry entry = (RecordingEntry) value.build();
            // Throws NullPointerException if build returned null, before the list is touched.
            entry.getClass();
            // Must come before the add so the append happens only on a list that passed the
            // isModifiable check.
            navigationRecording.ensureEntriesIsMutable();
            navigationRecording.entries.add(entry);
            return this;
        }

        public final Builder addEntries(RecordingEntry value) {
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            NavigationRecording navigationRecording = (NavigationRecording) this.instance;
            // A null value throws NullPointerException at getClass, after copyOnWrite has run but
            // before the list is copied or changed.
            value.getClass();
            navigationRecording.ensureEntriesIsMutable();
            navigationRecording.entries.add(value);
            return this;
        }
    }

    /**
     * Entry type stored in NavigationRecording.entries. Its message info refers to four nested
     * classes: LocationSampleList, RecordingEvent, TripSegment and SensorSample. It keeps a
     * memoized initialization byte like the outer message, and its Builder has no setters of its
     * own.
     */
    public static final class RecordingEntry extends ProtoMessage<RecordingEntry, RecordingEntry.Builder> implements MessageLiteOrBuilder {
        public static final RecordingEntry defaultInstance = new RecordingEntry();
        private static volatile Parser2<RecordingEntry> parser;
        public Object entryDetails;
        private byte memoizedIsInitialized;
        /**
         * Starts at 0, which EntryDetailsCase.forNumber maps to DETAILS_NOT_SET.
         */
        public int detailsCase_ = 0;

        static {
            ProtoMessage.registerDefaultInstance(RecordingEntry.class, defaultInstance);
        }

        /**
         * Sets the memo byte to 2 like the outer constructor; entryDetails stays null.
         */
        private RecordingEntry() {
            this.memoizedIsInitialized = (byte) 2;
        }

        @Override
        protected final Object dispatch(int i, Object obj) {
            // Same 1-based request codes as the outer dispatch; only request 3's class array
            // differs.
            switch (i - 1) {
                case 0:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    Object[] objArr = {"", "", LocationSampleList.class, RecordingEvent.class, TripSegment.class, SensorSample.class};
                    return newMessageInfo(defaultInstance, "", objArr);
                case 3:
                    return new RecordingEntry();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser2<RecordingEntry> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (RecordingEntry.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Numbers 1 to 4 name the detail kinds and 0 means none set. DETAILS_NOT_SET is declared
         * last, so its ordinal (4) differs from its number (0), and ordinal() does not give the
         * number.
         */
        public enum EntryDetailsCase {
            LOCATION_SAMPLES(1),
            CLIENT_NAVIGATION(2),
            SERVER_NAVIGATION(3),
            SENSOR_OBSERVATION(4),
            DETAILS_NOT_SET(0);

            /**
             * The number is not stored; forNumber is the only mapping from numbers to constants.
             */
            EntryDetailsCase(int i) {
            }

            /**
             * Nested inequality tests map 0 to DETAILS_NOT_SET and 1 to 4 to their constants. For
             * example, forNumber(3) passes the tests for 0, 1 and 2 and returns SERVER_NAVIGATION.
             * Any other number, such as 5 or -1, returns null, so callers must handle null.
             */
            public static EntryDetailsCase forNumber(int i) {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    return null;
                                }
                                return SENSOR_OBSERVATION;
                            }
                            return SERVER_NAVIGATION;
                        }
                        return CLIENT_NAVIGATION;
                    }
                    return LOCATION_SAMPLES;
                }
                return DETAILS_NOT_SET;
            }
        }

        /**
         * Has no setters of its own, only what ProtoMessage.GeneratedBuilder provides, starting
         * from RecordingEntry.defaultInstance.
         */
        public static final class Builder extends ProtoMessage.GeneratedBuilder<RecordingEntry, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(RecordingEntry.defaultInstance);
            }
        }
    }

    /**
     * Message with a location, a timestamp and bitField0. It keeps no initialization memo, so
     * dispatch answers request 1 with a constant and ignores request 2's argument.
     */
    public static final class SensorSample extends ProtoMessage<SensorSample, SensorSample.Builder> implements MessageLiteOrBuilder {
        public static final SensorSample defaultInstance = new SensorSample();
        private static volatile Parser2<SensorSample> parser;
        public SignRef location;
        public int bitField0;
        public Timestamp timestamp;

        static {
            ProtoMessage.registerDefaultInstance(SensorSample.class, defaultInstance);
        }

        @Override
        protected final Object dispatch(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    // Nothing is stored, unlike the types that keep a memo byte.
                    return null;
                case 2:
                    Object[] objArr = {"", "", ""};
                    return newMessageInfo(defaultInstance, "", objArr);
                case 3:
                    return new SensorSample();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser2<SensorSample> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (SensorSample.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Leaves location and timestamp null and bitField0 at 0.
         */
        private SensorSample() {
        }

        public static final class Builder extends ProtoMessage.GeneratedBuilder<SensorSample, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(SensorSample.defaultInstance);
            }
        }
    }

    /**
     * List of MarkerState samples, filled through its Builder's addAllSamples. It keeps no
     * initialization memo, so dispatch always answers request 1 with 1.
     */
    public static final class LocationSampleList extends ProtoMessage<LocationSampleList, LocationSampleList.Builder> implements MessageLiteOrBuilder {
        private static volatile Parser2<LocationSampleList> parser;
        public ProtobufList<MarkerState> samples;
        /**
         * Declared after parser and samples, yet still initialized before the static block below
         * registers it, because static initializers run in source order.
         */
        public static final LocationSampleList defaultInstance = new LocationSampleList();

        static {
            ProtoMessage.registerDefaultInstance(LocationSampleList.class, defaultInstance);
        }

        @Override
        protected final Object dispatch(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] objArr = {"", MarkerState.class};
                    return newMessageInfo(defaultInstance, "", objArr);
                case 3:
                    return new LocationSampleList();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser2<LocationSampleList> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (LocationSampleList.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Samples starts as the shared ProtobufArrayList.EMPTY, the same pattern as entries in the
         * outer message.
         */
        private LocationSampleList() {
            ProtobufList emptyList;
            emptyList = ProtobufArrayList.EMPTY;
            this.samples = emptyList;
        }

        /**
         * Same copy-on-first-write rule as ensureEntriesIsMutable: an unmodifiable samples list is
         * swapped for ProtoMessage.mutableCopy of itself before any append.
         */
        final void ensureSamplesIsMutable() {
            ProtobufList currentSamples;
            currentSamples = this.samples;
            if (!currentSamples.isModifiable()) {
                this.samples = ProtoMessage.mutableCopy(currentSamples);
            }
        }

        public static final class Builder extends ProtoMessage.GeneratedBuilder<LocationSampleList, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(LocationSampleList.defaultInstance);
            }

            /**
             * Runs copyOnWrite when needed and then ensureSamplesIsMutable before handing the
             * elements to ProtoLists.addAll. An empty iterable still goes through both of those
             * steps.
             */
            public final Builder addAllSamples(Iterable<? extends MarkerState> iterable) {
                if (!this.instance.isMutable()) {
                    copyOnWrite();
                }
                LocationSampleList locationSampleList = (LocationSampleList) this.instance;
                // The list is made mutable before addAll, so elements go only into a list that
                // passed the isModifiable check.
                locationSampleList.ensureSamplesIsMutable();
                ProtoLists.addAll(iterable, locationSampleList.samples);
                return this;
            }
        }
    }

    /**
     * Trip segment with segmentIndex, bitField0 and a segmentDetails value. Its message info
     * refers to ProbeResult, and like RecordingEntry it keeps a memo byte that its constructor
     * sets to 2.
     */
    public static final class TripSegment extends ProtoMessage<TripSegment, TripSegment.Builder> implements MessageLiteOrBuilder {
        public static final TripSegment defaultInstance = new TripSegment();
        private static volatile Parser2<TripSegment> parser;
        public Object segmentDetails;
        private byte memoizedIsInitialized;
        public int segmentIndex;
        public int bitField0;

        static {
            ProtoMessage.registerDefaultInstance(TripSegment.class, defaultInstance);
        }

        @Override
        protected final Object dispatch(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    // Same memo handling as the outer message: request 1 returns the stored byte,
                    // and request 2 stores 0 for a null argument or 1 otherwise.
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 1:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 2:
                    Object[] objArr = {"", "", "", ProbeResult.class};
                    return newMessageInfo(defaultInstance, "", objArr);
                case 3:
                    return new TripSegment();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser2<TripSegment> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (TripSegment.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private TripSegment() {
            this.memoizedIsInitialized = (byte) 2;
        }

        public static final class Builder extends ProtoMessage.GeneratedBuilder<TripSegment, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(TripSegment.defaultInstance);
            }
        }
    }

    /**
     * Event record with timestamp, sensorInfo, flagged, bitField0 and an event value, whose
     * eventCase_ number is read through RecordingEventCase.forNumber. Its message info lists many
     * nested message classes, and it keeps no initialization memo.
     */
    public static final class RecordingEvent extends ProtoMessage<RecordingEvent, RecordingEvent.Builder> implements MessageLiteOrBuilder {
        public static final RecordingEvent defaultInstance = new RecordingEvent();
        private static volatile Parser2<RecordingEvent> parser;
        public Object event;
        /**
         * Starts at 0, which RecordingEventCase.forNumber maps to DETAILS_NOT_SET.
         */
        public int eventCase_ = 0;
        public boolean flagged;
        public int bitField0;
        public Timestamp timestamp;
        public NetworkStatus sensorInfo;

        static {
            ProtoMessage.registerDefaultInstance(RecordingEvent.class, defaultInstance);
        }

        private RecordingEvent() {
        }

        @Override
        protected final Object dispatch(int i, Object obj) {
            switch (i - 1) {
                case 0:
                    // Constant 1, as in SensorSample; request 2 stores nothing.
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Class references handed to newMessageInfo together with the schema info.
                    // SensorSample appears here as well as in RecordingEntry's list.
                    Object[] objArr = {"", "", "", "", "", "", LocationFlagsProto.class, Tagged.class, AudioStatusEvent.class, RouteStatus.class, RerouteInfo.class, TimingConfig.class, SettingsMessage.class, ResponseMessage.class, EmptyMessage2.class, RerouteMessage.class, Options2.class, TriggerMessage.class, PlaceholderMessage.class, DisplayState.class, Settings2.class, Flag.class, ToggleMessage.class, NavSettings.class, ProgressInfo.class, StringListMessage.class, WordList.class, ActivityMessage.class, EmptyMessage3.class, ToggleMessage2.class, AssistantVoiceActionEvent.class, Batch.class, LevelFlags.class, StringListConfig.class, FlagsMessage.class, EmptyResponse.class, NavigationStateProto.class, SensorSample.class, EmptyMessage.class, EmptyMessage.class, EmptyRequest.class, ViewportState.class, PayloadMessage.class};
                    return newMessageInfo(defaultInstance, "", objArr);
                case 3:
                    return new RecordingEvent();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser2<RecordingEvent> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (RecordingEvent.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new ProtoMessage.DefaultInstanceParser<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Event numbers run from 5 to 63, with 0 meaning none set; no constant uses 1 to 4. As in
         * EntryDetailsCase, the constructor drops the number and DETAILS_NOT_SET is declared last,
         * so ordinal() is not the number: FOREGROUND has ordinal 15 but number 20.
         */
        public enum RecordingEventCase {
            LOCATION_PIPELINE(5),
            GUIDANCE_STARTED(6),
            GUIDANCE_STOPPED(7),
            STEP_CHANGED(8),
            ACTIVE_TRIP_CHANGED(9),
            TRAFFIC_UPDATED(10),
            ALTERNATE_TRIP_OFFERED(11),
            ALTERNATE_TRIP_ACCEPTED(12),
            ALTERNATE_TRIP_SELECTED(13),
            REROUTE_REQUESTED(14),
            DROVE_ONTO_ALTERNATIVE(15),
            PROMPT_SHOWN(16),
            ARRIVED(17),
            DEVICE(18),
            GPS_AVAILABILITY(19),
            FOREGROUND(20),
            SESSION_ENDED(21),
            START_RECORDING(22),
            STOP_RECORDING(23),
            FEEDBACK(24),
            PICKUP(25),
            DROPOFF(26),
            ANDROID_ACTIVITY_RECOGNITION(27),
            TRANSIT_TRIP_STARTED(28),
            ASSISTANT_VOICE_ACTION(29),
            ASSISTANT_STATE(30),
            TRAFFIC_RADAR_STATE(31),
            INCIDENT_REPORT(32),
            MAP_VERSUS_SENSOR_INCONSISTENCY(33),
            ACCELERATION_EVENT(34),
            UI_MODE_STATE(35),
            TRANSACTION_IDS_CHANGE(36),
            PROJECTED_SENSOR_STATE(37),
            POST_TRIP_UGC_ANSWER(38),
            ASSISTED_DRIVING_EVENT(39),
            CHARGING_PORT_CONNECTED_EVENT(40),
            NAVIGATION_AD_EVENT(41),
            WEATHER_STATE_EVENT(42),
            VEHICLE_STATE_EVENT(43),
            SENSOR_OBSERVATION_EVENT(44),
            PREDICTED_CURVATURE_EVENT(45),
            MOST_PROBABLE_PATH_UPDATE_EVENT(46),
            LEAST_SURPRISING_PATH_UPDATE_EVENT(47),
            AR_MODE_STATE_EVENT(48),
            AR_LOCALIZATION_CHANGE_EVENT(49),
            AR_INDOOR_STATE_EVENT(50),
            AR_ELEMENT_PLACED_EVENT(51),
            BASELINE_BATTERY_USAGE_EVENT(52),
            BATTERY_CONSUMPTION_EVENT(53),
            SEMANTIC_LOCATION_EVENT(54),
            CAMERA_POSITION_DELTA_EVENT(55),
            CAMERA_FRAMING_CHANGED_EVENT(56),
            ROAD_VIEW_METRIC_EVENT(57),
            RAW_GNSS_MEASUREMENT_EVENT(58),
            FEATURE_CHANGED_EVENT(59),
            ANDROID_THERMAL_STATE_EVENT(60),
            IOS_THERMAL_STATE_EVENT(61),
            CPU_USAGE_STATE_EVENT(62),
            FPS_STATE_EVENT(63),
            DETAILS_NOT_SET(0);

            RecordingEventCase(int i) {
            }

            /**
             * 0 is tested first and returns DETAILS_NOT_SET; the switch then covers 5 to 63. For
             * example, forNumber(20) returns FOREGROUND, while forNumber(4) and forNumber(64) fall
             * to the default branch and return null.
             */
            public static RecordingEventCase forNumber(int i) {
                if (i != 0) {
                    switch (i) {
                        case 5:
                            return LOCATION_PIPELINE;
                        case 6:
                            return GUIDANCE_STARTED;
                        case 7:
                            return GUIDANCE_STOPPED;
                        case 8:
                            return STEP_CHANGED;
                        case 9:
                            return ACTIVE_TRIP_CHANGED;
                        case 10:
                            return TRAFFIC_UPDATED;
                        case 11:
                            return ALTERNATE_TRIP_OFFERED;
                        case 12:
                            return ALTERNATE_TRIP_ACCEPTED;
                        case 13:
                            return ALTERNATE_TRIP_SELECTED;
                        case 14:
                            return REROUTE_REQUESTED;
                        case 15:
                            return DROVE_ONTO_ALTERNATIVE;
                        case 16:
                            return PROMPT_SHOWN;
                        case 17:
                            return ARRIVED;
                        case 18:
                            return DEVICE;
                        case 19:
                            return GPS_AVAILABILITY;
                        case 20:
                            return FOREGROUND;
                        case 21:
                            return SESSION_ENDED;
                        case 22:
                            return START_RECORDING;
                        case 23:
                            return STOP_RECORDING;
                        case 24:
                            return FEEDBACK;
                        case 25:
                            return PICKUP;
                        case 26:
                            return DROPOFF;
                        case 27:
                            return ANDROID_ACTIVITY_RECOGNITION;
                        case 28:
                            return TRANSIT_TRIP_STARTED;
                        case 29:
                            return ASSISTANT_VOICE_ACTION;
                        case 30:
                            return ASSISTANT_STATE;
                        case 31:
                            return TRAFFIC_RADAR_STATE;
                        case 32:
                            return INCIDENT_REPORT;
                        case 33:
                            return MAP_VERSUS_SENSOR_INCONSISTENCY;
                        case 34:
                            return ACCELERATION_EVENT;
                        case 35:
                            return UI_MODE_STATE;
                        case 36:
                            return TRANSACTION_IDS_CHANGE;
                        case 37:
                            return PROJECTED_SENSOR_STATE;
                        case 38:
                            return POST_TRIP_UGC_ANSWER;
                        case 39:
                            return ASSISTED_DRIVING_EVENT;
                        case 40:
                            return CHARGING_PORT_CONNECTED_EVENT;
                        case 41:
                            return NAVIGATION_AD_EVENT;
                        case 42:
                            return WEATHER_STATE_EVENT;
                        case 43:
                            return VEHICLE_STATE_EVENT;
                        case 44:
                            return SENSOR_OBSERVATION_EVENT;
                        case 45:
                            return PREDICTED_CURVATURE_EVENT;
                        case 46:
                            return MOST_PROBABLE_PATH_UPDATE_EVENT;
                        case 47:
                            return LEAST_SURPRISING_PATH_UPDATE_EVENT;
                        case 48:
                            return AR_MODE_STATE_EVENT;
                        case 49:
                            return AR_LOCALIZATION_CHANGE_EVENT;
                        case 50:
                            return AR_INDOOR_STATE_EVENT;
                        case 51:
                            return AR_ELEMENT_PLACED_EVENT;
                        case 52:
                            return BASELINE_BATTERY_USAGE_EVENT;
                        case 53:
                            return BATTERY_CONSUMPTION_EVENT;
                        case 54:
                            return SEMANTIC_LOCATION_EVENT;
                        case 55:
                            return CAMERA_POSITION_DELTA_EVENT;
                        case 56:
                            return CAMERA_FRAMING_CHANGED_EVENT;
                        case 57:
                            return ROAD_VIEW_METRIC_EVENT;
                        case 58:
                            return RAW_GNSS_MEASUREMENT_EVENT;
                        case 59:
                            return FEATURE_CHANGED_EVENT;
                        case 60:
                            return ANDROID_THERMAL_STATE_EVENT;
                        case 61:
                            return IOS_THERMAL_STATE_EVENT;
                        case 62:
                            return CPU_USAGE_STATE_EVENT;
                        case 63:
                            return FPS_STATE_EVENT;
                        // Reached for 1 to 4, negative numbers and anything above 63.
                        default:
                            return null;
                    }
                }
                return DETAILS_NOT_SET;
            }
        }

        /**
         * No setters of its own; it starts from RecordingEvent.defaultInstance.
         */
        public static final class Builder extends ProtoMessage.GeneratedBuilder<RecordingEvent, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(RecordingEvent.defaultInstance);
            }
        }
    }
}
