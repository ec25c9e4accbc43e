/*
 * Defines the IncidentReport message and the nested messages it holds: options with a Rule list,
 * details, a list of IncidentEntry values typed by the IncidentType enum, and a list of Anchor
 * values. Every type here keeps one shared DEFAULT_INSTANCE and hands it to ap_2.a in a static
 * block. Each type's a override, keyed by an ordinal, returns new instances, builders, a field
 * table or a lazily made parser. Getters for single sub-messages return the nested
 * DEFAULT_INSTANCE when the field is null. IncidentReportBuilder answers the same
 * IncidentReportOrBuilder reads by forwarding each one to b, and IncidentEntry checks its type
 * number through IncidentTypeVerifier.
 */
package com.google.android.libraries.navigation.internal.messages3;

import java.util.Collections;
import java.util.List;

public final class IncidentReport extends com.google.android.libraries.navigation.internal.agt.ap_2<IncidentReport, IncidentReport.IncidentReportBuilder>
    implements IncidentReportOrBuilder {
    /**
     * Stays null until a's case 6 first asks for it, then is reused. It is volatile so that an
     * object stored under the lock is fully visible to threads that read the field without taking
     * the lock.
     */
    private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<IncidentReport> PARSER;
    /**
     * Shared report that a's case 5 returns and IncidentReportBuilder starts from; its details and
     * options are null and its radius is 15.
     */
    public static final IncidentReport DEFAULT_INSTANCE = new IncidentReport();
    /**
     * May be null; read it through getOptions, which substitutes ReportOptions.DEFAULT_INSTANCE.
     */
    public IncidentReport.ReportOptions options;
    /**
     * May be null; read it through getDetails, which substitutes ReportDetails.DEFAULT_INSTANCE.
     */
    public IncidentReport.ReportDetails details;
    /**
     * hasDetails and hasOptions are plain booleans kept beside the fields they name; nothing here
     * derives them from whether details or options is null, so whoever sets one must keep the
     * other in step.
     */
    public boolean hasDetails;
    public boolean hasOptions;
    public int bitField0;
    public int lat;
    public int lng;
    public int timestamp;
    public int heading;
    public int speed;
    public int sourceId;
    public int severity;
    public int count;
    public int durationMinutes;
    public int startOffset;
    public int endOffset;
    public int laneCount;
    public int cameraId;
    public int speedLimit;
    public int vehicleCount;
    public int payloadCase;
    public Object payload;
    public int extraCase;
    public Object extra;
    public int noteCase;
    public Object note;
    public int labelCase;
    public Object label;
    /**
     * Element class IncidentEntry also appears in the field table built in a's case 2.
     */
    public com.google.android.libraries.navigation.internal.agt.bk_2<IncidentReport.IncidentEntry> incidents;
    /**
     * Set to 15 in the constructor, so a fresh report and DEFAULT_INSTANCE both give 15 from
     * getRadius instead of the int default 0.
     */
    public int radius;
    public com.google.android.libraries.navigation.internal.agt.bk_2<IncidentReport.Anchor> anchors;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE above is already assigned
        // when this passes it on; moving this block above that field would pass null.
        com.google.android.libraries.navigation.internal.agt.ap_2.a(IncidentReport.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so inside this class new reports come only from DEFAULT_INSTANCE and a's case 3.
     */
    private IncidentReport() {
        // Both lists start from the same shared cx_2.a value, cast through the raw bk_2 type to
        // the typed list; the cast is unchecked, so nothing at run time checks the element type
        // here.
        incidents = (com.google.android.libraries.navigation.internal.agt.bk_2<IncidentReport.IncidentEntry>) (com.google.android.libraries.navigation.internal.agt.bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;
        radius = 15;
        anchors = (com.google.android.libraries.navigation.internal.agt.bk_2<IncidentReport.Anchor>) (com.google.android.libraries.navigation.internal.agt.bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;
    }

    /**
     * Returns the stored int as is; 15 unless something has changed it.
     */
    @Override
    public final int getRadius() {
        return radius;
    }

    /**
     * Reads details once into a local and returns ReportDetails.DEFAULT_INSTANCE when it is null,
     * so an unset value reads as the default instead of null. For example, on DEFAULT_INSTANCE
     * details is null, so this returns the shared ReportDetails whose kind is 3.
     */
    @Override
    public final IncidentReport.ReportDetails getDetails() {
        IncidentReport.ReportDetails current = details;
        return current == null ? IncidentReport.ReportDetails.DEFAULT_INSTANCE : current;
    }

    /**
     * Same fallback as getDetails: for an unset options field this returns
     * ReportOptions.DEFAULT_INSTANCE, whose mode is 1 and threshold 3.
     */
    @Override
    public final IncidentReport.ReportOptions getOptions() {
        IncidentReport.ReportOptions current = options;
        return current == null ? IncidentReport.ReportOptions.DEFAULT_INSTANCE : current;
    }

    // Dispatches the generated-message operations by their ordinal.
    @Override
    protected final Object a(int method, Object arg) {
        // Ordinals start at 1, so subtracting 1 maps ordinal 1 to case 0. For example, method 4
        // lands on case 3 and yields a fresh report, while method 0 or 8 falls to default and
        // throws. No branch reads arg.
        switch (method - 1) {
            case 0:
                // Ordinal 1 yields the byte value 1.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // The array goes with DEFAULT_INSTANCE and the string below to ap_2.a. Besides
                    // strings it carries IncidentEntry.class and Anchor.class, the element types
                    // of incidents and anchors, so adding, dropping or reordering entries changes
                    // what ap_2.a receives.
                    Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", IncidentReport.IncidentEntry.class, "", "", "", "", "", "",
                            IncidentReport.Anchor.class};
                    return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 3:
                // A new object on every call, distinct from the shared DEFAULT_INSTANCE.
                return new IncidentReport();
            case 4:
                // The builder's constructor seeds it from DEFAULT_INSTANCE.
                return new IncidentReport.IncidentReportBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking: the first read skips the lock once PARSER is set.
                    com.google.android.libraries.navigation.internal.agt.ct_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (IncidentReport.class) {
                            // Re-read under the class lock, so two threads that both saw null
                            // still create only one parser.
                            parser = PARSER;
                            if (parser == null) {
                                parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                // Any ordinal outside 1 to 7 ends here.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the field itself, not a copy or wrapper. IncidentReportBuilder wraps the same list
     * in Collections.unmodifiableList instead.
     */
    @Override
    public final List<IncidentReport.IncidentEntry> getIncidents() {
        return incidents;
    }

    @Override
    public final List<IncidentReport.Anchor> getAnchors() {
        return anchors;
    }

    /**
     * Returns the hasOptions field as is; it does not look at whether options is null.
     */
    @Override
    public final boolean hasOptionsFlag() {
        return hasOptions;
    }

    @Override
    public final boolean hasDetailsFlag() {
        return hasDetails;
    }

    /**
     * Anchor is a small message whose unit starts at 1 and value at 15. Its field table passes
     * ValueUnit.getValueUnitVerifier() alongside the string entries, and it uses the same ordinal
     * dispatch and lazy parser as IncidentReport.
     */
    public static final class Anchor
            extends com.google.android.libraries.navigation.internal.agt.ap_2<IncidentReport.Anchor, IncidentReport.Anchor.AnchorBuilder>
            implements com.google.android.libraries.navigation.internal.agt.cl_2 {
        private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<IncidentReport.Anchor> PARSER;
        public static final IncidentReport.Anchor DEFAULT_INSTANCE = new IncidentReport.Anchor();
        public int bitField0;
        /**
         * Non-zero defaults, so a fresh Anchor already holds unit 1 and value 15.
         */
        public int unit = 1;
        public int value = 15;

        static {
            com.google.android.libraries.navigation.internal.agt.ap_2.a(IncidentReport.Anchor.class, DEFAULT_INSTANCE);
        }

        /**
         * Private, so Anchor objects come from DEFAULT_INSTANCE or a's case 3.
         */
        private Anchor() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // The verifier from ValueUnit sits between the string entries; its
                        // position in the array is part of what ap_2.a receives.
                        Object[] objects = {"", "", com.google.android.libraries.navigation.internal.common.ValueUnit.getValueUnitVerifier(), ""};
                        return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE,
                                "", objects);
                    }
                case 3:
                    return new IncidentReport.Anchor();
                case 4:
                    return new IncidentReport.Anchor.AnchorBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        // Same lazy, locked creation as in IncidentReport, but it locks on
                        // Anchor.class, so each message type guards its own PARSER separately.
                        com.google.android.libraries.navigation.internal.agt.ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (IncidentReport.Anchor.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Its constructor is package-private and starts from Anchor.DEFAULT_INSTANCE; code outside
         * this package reaches it through a's case 4.
         */
        public static final class AnchorBuilder
                extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<IncidentReport.Anchor, IncidentReport.Anchor.AnchorBuilder>
                implements com.google.android.libraries.navigation.internal.agt.cl_2 {
            AnchorBuilder() {
                super(IncidentReport.Anchor.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds kind, which starts at 3, data, which starts as by_2.a, and title and description,
     * which start non-null. getDetails returns this type's DEFAULT_INSTANCE when a report has
     * none.
     */
    public static final class ReportDetails
            extends com.google.android.libraries.navigation.internal.agt.ap_2<IncidentReport.ReportDetails, IncidentReport.ReportDetails.ReportDetailsBuilder>
            implements com.google.android.libraries.navigation.internal.agt.cl_2 {
        private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<IncidentReport.ReportDetails> PARSER;
        public static final IncidentReport.ReportDetails DEFAULT_INSTANCE = new IncidentReport.ReportDetails();
        public int bitField0;
        /**
         * Starts at 3, not 0, so an unset details still reads kind 3 through getDetails.
         */
        public int kind = 3;
        public com.google.android.libraries.navigation.internal.agt.bb_2 data = com.google.android.libraries.navigation.internal.agt.by_2.a;
        public String title = "";
        public String description = "";

        static {
            com.google.android.libraries.navigation.internal.agt.ap_2.a(IncidentReport.ReportDetails.class, DEFAULT_INSTANCE);
        }

        private ReportDetails() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Five entries with no class literals or verifiers, unlike Anchor's table.
                        Object[] objects = {"", "", "", "", ""};
                        return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new IncidentReport.ReportDetails();
                case 4:
                    return new IncidentReport.ReportDetails.ReportDetailsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        com.google.android.libraries.navigation.internal.agt.ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (IncidentReport.ReportDetails.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Package-private constructor seeded from ReportDetails.DEFAULT_INSTANCE; other packages
         * obtain it from a's case 4.
         */
        public static final class ReportDetailsBuilder
                extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<IncidentReport.ReportDetails, IncidentReport.ReportDetails.ReportDetailsBuilder>
                implements com.google.android.libraries.navigation.internal.agt.cl_2 {
            ReportDetailsBuilder() {
                super(IncidentReport.ReportDetails.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds mode, which starts at 1, threshold, which starts at 3, and a list of Rule. getOptions
     * falls back to this type's DEFAULT_INSTANCE when a report has no options.
     */
    public static final class ReportOptions
            extends com.google.android.libraries.navigation.internal.agt.ap_2<IncidentReport.ReportOptions, IncidentReport.ReportOptions.ReportOptionsBuilder>
            implements com.google.android.libraries.navigation.internal.agt.cl_2 {
        private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<IncidentReport.ReportOptions> PARSER;
        public static final IncidentReport.ReportOptions DEFAULT_INSTANCE = new IncidentReport.ReportOptions();
        public int bitField0;
        public int mode = 1;
        public int threshold = 3;
        /**
         * Uses the same unchecked cast through the raw bk_2 type as IncidentReport's lists,
         * starting from the shared cx_2.a value.
         */
        public com.google.android.libraries.navigation.internal.agt.bk_2<IncidentReport.ReportOptions.Rule> rules = (com.google.android.libraries.navigation.internal.agt.bk_2<IncidentReport.ReportOptions.Rule>) (com.google.android.libraries.navigation.internal.agt.bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;

        static {
            com.google.android.libraries.navigation.internal.agt.ap_2.a(IncidentReport.ReportOptions.class, DEFAULT_INSTANCE);
        }

        private ReportOptions() {}

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // Rule.class is the element type of rules; keep it in step with that
                        // field.
                        Object[] objects = {"", "", "", "", IncidentReport.ReportOptions.Rule.class};
                        return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 3:
                    return new IncidentReport.ReportOptions();
                case 4:
                    return new IncidentReport.ReportOptions.ReportOptionsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        com.google.android.libraries.navigation.internal.agt.ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (IncidentReport.ReportOptions.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Shaped like Anchor, with unit starting at 1 and the same ValueUnit verifier, but value
         * starts at 100 rather than 15.
         */
        public static final class Rule
                extends com.google.android.libraries.navigation.internal.agt.ap_2<IncidentReport.ReportOptions.Rule, IncidentReport.ReportOptions.Rule.RuleBuilder>
                implements com.google.android.libraries.navigation.internal.agt.cl_2 {
            private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<IncidentReport.ReportOptions.Rule> PARSER;
            public static final IncidentReport.ReportOptions.Rule DEFAULT_INSTANCE = new IncidentReport.ReportOptions.Rule();
            public int bitField0;
            public int unit = 1;
            public int value = 100;

            static {
                com.google.android.libraries.navigation.internal.agt.ap_2.a(IncidentReport.ReportOptions.Rule.class, DEFAULT_INSTANCE);
            }

            private Rule() {}

            @Override
            protected final Object a(int method, Object arg) {
                switch (method - 1) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        {
                            // Same layout as Anchor's table, with the ValueUnit verifier third of
                            // four entries.
                            Object[] objects = {"", "", com.google.android.libraries.navigation.internal.common.ValueUnit.getValueUnitVerifier(), ""};
                            return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE,
                                    "", objects);
                        }
                    case 3:
                        return new IncidentReport.ReportOptions.Rule();
                    case 4:
                        return new IncidentReport.ReportOptions.Rule.RuleBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        {
                            com.google.android.libraries.navigation.internal.agt.ct_2 parser = PARSER;
                            if (parser == null) {
                                // Locks on Rule.class, separate from the outer ReportOptions lock.
                                synchronized (IncidentReport.ReportOptions.Rule.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            /**
             * Starts from Rule.DEFAULT_INSTANCE; its package-private constructor is reached from
             * a's case 4.
             */
            public static final class RuleBuilder
                    extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<IncidentReport.ReportOptions.Rule, IncidentReport.ReportOptions.Rule.RuleBuilder>
                    implements com.google.android.libraries.navigation.internal.agt.cl_2 {
                RuleBuilder() {
                    super(IncidentReport.ReportOptions.Rule.DEFAULT_INSTANCE);
                }
            }
        }

        /**
         * Starts from ReportOptions.DEFAULT_INSTANCE; its package-private constructor is reached
         * from a's case 4.
         */
        public static final class ReportOptionsBuilder
                extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<IncidentReport.ReportOptions, IncidentReport.ReportOptions.ReportOptionsBuilder>
                implements com.google.android.libraries.navigation.internal.agt.cl_2 {
            ReportOptionsBuilder() {
                super(IncidentReport.ReportOptions.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds one int type. Its field table carries the IncidentType verifier, so type numbers are
     * checked against the enum's known values.
     */
    public static final class IncidentEntry
            extends com.google.android.libraries.navigation.internal.agt.ap_2<IncidentReport.IncidentEntry, IncidentReport.IncidentEntry.IncidentEntryBuilder>
            implements com.google.android.libraries.navigation.internal.agt.cl_2 {
        private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<IncidentReport.IncidentEntry> PARSER;
        public static final IncidentReport.IncidentEntry DEFAULT_INSTANCE = new IncidentReport.IncidentEntry();
        public int bitField0;
        /**
         * Defaults to 0, which forNumber maps to UNKNOWN_USER_INCIDENT_TYPE.
         */
        public int type;

        static {
            com.google.android.libraries.navigation.internal.agt.ap_2.a(IncidentReport.IncidentEntry.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object a(int method, Object arg) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    {
                        // The verifier accepts a number only when forNumber knows it, so only 0
                        // through 10 pass.
                        Object[] objects = {"", "", IncidentReport.IncidentEntry.IncidentType.getIncidentTypeVerifier()};
                        return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE,
                                "", objects);
                    }
                case 3:
                    return new IncidentReport.IncidentEntry();
                case 4:
                    return new IncidentReport.IncidentEntry.IncidentEntryBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    {
                        com.google.android.libraries.navigation.internal.agt.ct_2 parser = PARSER;
                        if (parser == null) {
                            synchronized (IncidentReport.IncidentEntry.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Private, so IncidentEntry objects come from DEFAULT_INSTANCE or a's case 3.
         */
        private IncidentEntry() {}

        /**
         * Each constant stores its number explicitly; a and forNumber use that stored value, not
         * ordinal(), so reordering the constants keeps their numbers, but forNumber must be
         * updated when one is added.
         */
        public enum IncidentType implements com.google.android.libraries.navigation.internal.agt.aw_2 {
            UNKNOWN_USER_INCIDENT_TYPE(0),
            INCIDENT_CRASH(1),
            INCIDENT_FIXED_CAMERA(2),
            INCIDENT_MOBILE_CAMERA(3),
            INCIDENT_JAM(4),
            INCIDENT_CONSTRUCTION(5),
            INCIDENT_LANE_CLOSURE(6),
            INCIDENT_DISABLED_VEHICLE(7),
            INCIDENT_OBJECT_ON_ROAD(8),
            INCIDENT_SPEED_LIMIT(9),
            INCIDENT_SUSPECTED_CLOSURE(10);

            private final int value;

            IncidentType(int value) {
                this.value = value;
            }

            @Override
            public final int a() {
                return value;
            }

            @Override
            public final String toString() {
                return "" + IncidentReport.IncidentEntry.IncidentType.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + "" + value + "" + name() + "";
            }

            /**
             * Maps a number back to its constant, for example 4 to INCIDENT_JAM. Numbers outside 0
             * to 10, such as 11 or -1, return null rather than throwing, so callers must check for
             * null.
             */
            public static IncidentReport.IncidentEntry.IncidentType forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN_USER_INCIDENT_TYPE;
                    case 1:
                        return INCIDENT_CRASH;
                    case 2:
                        return INCIDENT_FIXED_CAMERA;
                    case 3:
                        return INCIDENT_MOBILE_CAMERA;
                    case 4:
                        return INCIDENT_JAM;
                    case 5:
                        return INCIDENT_CONSTRUCTION;
                    case 6:
                        return INCIDENT_LANE_CLOSURE;
                    case 7:
                        return INCIDENT_DISABLED_VEHICLE;
                    case 8:
                        return INCIDENT_OBJECT_ON_ROAD;
                    case 9:
                        return INCIDENT_SPEED_LIMIT;
                    case 10:
                        return INCIDENT_SUSPECTED_CLOSURE;
                    default:
                        return null;
                }
            }

            /**
             * Returns the single shared IncidentTypeVerifier.INSTANCE rather than making a new
             * one.
             */
            public static com.google.android.libraries.navigation.internal.agt.ay_2 getIncidentTypeVerifier() {
                return IncidentTypeVerifier.INSTANCE;
            }
        }

        /**
         * Starts from IncidentEntry.DEFAULT_INSTANCE; its package-private constructor is reached
         * from a's case 4.
         */
        public static final class IncidentEntryBuilder
                extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<IncidentReport.IncidentEntry, IncidentReport.IncidentEntry.IncidentEntryBuilder>
                implements com.google.android.libraries.navigation.internal.agt.cl_2 {
            IncidentEntryBuilder() {
                super(IncidentReport.IncidentEntry.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Answers every IncidentReportOrBuilder read by casting b to IncidentReport and calling the
     * same getter, so each read shows the same values, with the same null fallbacks, as that
     * report.
     */
    public static final class IncidentReportBuilder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<IncidentReport, IncidentReport.IncidentReportBuilder>
            implements IncidentReportOrBuilder {
        /**
         * Seeded from IncidentReport.DEFAULT_INSTANCE; package-private, so other packages get one
         * from the message's a case 4.
         */
        IncidentReportBuilder() {
            super(IncidentReport.DEFAULT_INSTANCE);
        }

        @Override
        public final int getRadius() {
            return ((IncidentReport) b).getRadius();
        }

        /**
         * Inherits getDetails' fallback, so an unset details reads as
         * ReportDetails.DEFAULT_INSTANCE here too.
         */
        @Override
        public final IncidentReport.ReportDetails getDetails() {
            return ((IncidentReport) b).getDetails();
        }

        @Override
        public final IncidentReport.ReportOptions getOptions() {
            return ((IncidentReport) b).getOptions();
        }

        /**
         * Wraps the report's list in an unmodifiable view: calling add or remove on the result
         * throws UnsupportedOperationException, while reads still see the underlying list.
         */
        @Override
        public final List<IncidentReport.IncidentEntry> getIncidents() {
            return Collections.unmodifiableList(((IncidentReport) b).getIncidents());
        }

        /**
         * Same unmodifiable wrapping as getIncidents, for the anchors list.
         */
        @Override
        public final List<IncidentReport.Anchor> getAnchors() {
            return Collections.unmodifiableList(((IncidentReport) b).getAnchors());
        }

        /**
         * Forwards to the report's hasOptions field, which is not tied to whether options is null.
         */
        @Override
        public final boolean hasOptionsFlag() {
            return ((IncidentReport) b).hasOptionsFlag();
        }

        @Override
        public final boolean hasDetailsFlag() {
            return ((IncidentReport) b).hasDetailsFlag();
        }
    }
}
