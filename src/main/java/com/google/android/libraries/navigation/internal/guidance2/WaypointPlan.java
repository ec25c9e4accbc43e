/*
 * Defines a plan message holding a list of PlanItem entries, a label, integer counters, a boolean
 * and a flags value. Each PlanItem may point at a PlanSection, which in turn holds a list of
 * CueChoice entries, a LatLng2 and a title. The Phase enum names the numbers 0 to 3, and its
 * verifier is handed to the runtime in the plan's message info. Each of the three message classes
 * registers its own default instance and lazily creates its own parser under its own class lock.
 * Only the outer plan keeps a per-instance byte that dynamicMethod reads and writes; the nested
 * messages always answer 1.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.LatLng2;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.proto.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class WaypointPlan extends ProtoMessage<WaypointPlan, WaypointPlan.Builder> implements MessageLiteOrBuilder {
    public static final WaypointPlan defaultInstance;
    private static volatile Parser2<WaypointPlan> parser;
    /**
     * Starts at 2, a value that case 1 of dynamicMethod never writes: that case stores 1 for a
     * non-null argument and 0 for null, and case 0 returns whatever is stored.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Begins as the shared empty list, so a new plan has zero items rather than a null list.
     */
    public ProtoList<PlanItem> items;
    public String label;
    public int bitField0;
    public int index;
    public int total;
    public int count;
    public boolean enabled;
    public int flags;

    public static final class PlanItem extends ProtoMessage<PlanItem, PlanItem.Builder> implements MessageLiteOrBuilder {
        public static final PlanItem defaultInstance;
        private static volatile Parser2<PlanItem> parser;
        public int bitField0;
        /**
         * Not set in the constructor, so it is null on a new or default PlanItem.
         */
        public WaypointPlan.PlanSection section;
        public int width;
        public int height;
        public boolean selected;
        public boolean visible;

        public static final class Builder extends GeneratedBuilder<PlanItem, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(PlanItem.defaultInstance);
            }
        }

        // Serves the message runtime's requests, selected by operation number.
        @java.lang.Override
        protected final Object dynamicMethod(int method, Object arg0) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Passes no class or verifier, unlike the outer plan and PlanSection, which
                    // pass nested types.
                    return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
                case 3:
                    return new PlanItem();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser2<PlanItem> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (PlanItem.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new DefaultInstanceParser<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            PlanItem planItem = new PlanItem();
            defaultInstance = planItem;
            ProtoMessage.registerDefaultInstance(PlanItem.class, planItem);
        }

        /**
         * Leaves every field at its Java default: section null, width and height zero, and
         * selected and visible false.
         */
        private PlanItem() {
        }
    }

    public static final class PlanSection extends ProtoMessage<PlanSection, PlanSection.Builder> implements MessageLiteOrBuilder {
        public static final PlanSection defaultInstance;
        private static volatile Parser2<PlanSection> parser;
        public int bitField0;
        /**
         * Starts as the shared empty list; CueChoice.class is the class this section passes to
         * newMessageInfo.
         */
        public ProtoList<CueChoice> entries;
        /**
         * Set to LatLng2's default instance in the constructor, so it is never null on a fresh
         * section.
         */
        public LatLng2 data;
        public String title;

        public static final class Builder extends GeneratedBuilder<PlanSection, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(PlanSection.defaultInstance);
            }
        }

        // Serves the message runtime's requests, selected by operation number.
        @java.lang.Override
        protected final Object dynamicMethod(int method, Object arg0) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", CueChoice.class, "", ""});
                case 3:
                    return new PlanSection();
                case 4:
                    return new Builder();
                case 5:
                    return defaultInstance;
                case 6:
                    Parser2<PlanSection> parser2 = parser;
                    if (parser2 == null) {
                        synchronized (PlanSection.class) {
                            parser2 = parser;
                            if (parser2 == null) {
                                parser2 = new DefaultInstanceParser<>(defaultInstance);
                                parser = parser2;
                            }
                        }
                    }
                    return parser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            PlanSection planSection = new PlanSection();
            defaultInstance = planSection;
            ProtoMessage.registerDefaultInstance(PlanSection.class, planSection);
        }

        /**
         * Fills all three reference fields, unlike PlanItem, so entries, title and data can be
         * read on the default section without null checks.
         */
        private PlanSection() {
            this.entries = (ProtoList<CueChoice>) (ProtoList) EmptyProtoList.EMPTY;
            this.title = "";
            this.data = LatLng2.DEFAULT_INSTANCE;
        }
    }

    public static final class Builder extends GeneratedBuilder<WaypointPlan, Builder> implements MessageLiteOrBuilder {
        Builder() {
            super(WaypointPlan.defaultInstance);
        }
    }

    public enum Phase implements EnumLite {
        PREPARE(0),
        ACT(1),
        SUCCESS(2),
        NOTE(3);

        /**
         * Public and final, so callers can read the number directly as well as through getNumber.
         */
        public final int number;

        Phase(int number) {
            this.number = number;
        }

        @java.lang.Override
        public final int getNumber() {
            return this.number;
        }

        @java.lang.Override
        public final String toString() {
            // Concatenates the class name and hex identity hash with no separator and no brackets,
            // then appends the number and name. For SUCCESS the text ends in " number=2
            // name=SUCCESS".
            String obj = "" + Phase.class.getName() + "" + Integer.toHexString(System.identityHashCode(this));
            int i = this.number;
            String name = name();
            return obj + " number=" + i + " name=" + name + "";
        }

        /**
         * Checks the values in order: 0 gives PREPARE, 1 ACT, 2 SUCCESS and 3 NOTE. Anything else,
         * such as 4 or -1, returns null, and PhaseVerifier then rejects it.
         */
        public static Phase forNumber(int value) {
            if (value == 0) {
                return PREPARE;
            }
            if (value == 1) {
                return ACT;
            }
            if (value == 2) {
                return SUCCESS;
            }
            if (value != 3) {
                return null;
            }
            return NOTE;
        }

        public static EnumVerifier internalGetVerifier() {
            return PhaseVerifier.INSTANCE;
        }
    }

    // Serves the message runtime's requests, selected by operation number.
    @java.lang.Override
    protected final Object dynamicMethod(int method, Object arg0) {
        // Here case 0 returns the stored byte instead of a constant 1, and case 1 updates that
        // byte, so the answer can differ per instance.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // Stores 0 for a null argument and 1 otherwise. For example, passing any object
                // sets the byte to 1, which the next case 0 call returns.
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                // Passes Phase's verifier and the PlanItem class among the entries, tying enum
                // checks to Phase.forNumber and naming PlanItem as a nested type.
                return ProtoMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", WaypointPlan.Phase.internalGetVerifier(), "", "", "", "", "", "", PlanItem.class});
            case 3:
                return new WaypointPlan();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked creation locked on WaypointPlan.class, separate from the locks
                // used by PlanItem and PlanSection.
                Parser2<WaypointPlan> parser2 = parser;
                if (parser2 == null) {
                    synchronized (WaypointPlan.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        WaypointPlan waypointPlan = new WaypointPlan();
        defaultInstance = waypointPlan;
        ProtoMessage.registerDefaultInstance(WaypointPlan.class, waypointPlan);
    }

    /**
     * Only items and label are set: the int and boolean fields stay zero and false, and
     * memoizedIsInitialized keeps its initial value of 2.
     */
    private WaypointPlan() {
        this.items = (ProtoList<PlanItem>) (ProtoList) EmptyProtoList.EMPTY;
        this.label = "";
    }
}
