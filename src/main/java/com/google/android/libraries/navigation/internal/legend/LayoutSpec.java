/*
 * Describes a layout entry as public fields plus four message lists (segments, items, paddings,
 * levels) and an int list of ids, with an Anchor enum that maps 0 to 15 to constants. LayoutSpec
 * and its Builder both implement LayoutSpecOrBuilder. The builder's getters read the message in b
 * directly, while its add methods run the y()/o() step, then the matching ensure method, then
 * append. Segment and Bounds are nested messages with their own dispatchers and parsers. getStart
 * and getEnd never return null.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class LayoutSpec extends ap_2.c_2<LayoutSpec, LayoutSpec.Builder> implements LayoutSpecOrBuilder {
    private static volatile ct_2<LayoutSpec> PARSER;
    /**
     * Must be assigned before the static block runs, since it is passed there and reused by case 5
     * of a, the Builder constructor and the parser.
     */
    public static final LayoutSpec DEFAULT_INSTANCE = new LayoutSpec();
    public int bitField;
    public Annotation2 start;
    public Annotation2 end;
    public int alignment;
    public Decoration style;
    public AnchorOptions placement;
    public int minZoom;
    public int maxZoom;
    public int offsetX;
    public int offsetY;
    public SimpleResponse textStyle;
    public int priority;
    public int flags;
    /**
     * Holds 2 until case 1 of a stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * density starts at 9, and order and expiryMillis start at -1. A fresh or default instance
     * reports these values, not zero, until they are set.
     */
    public int density = 9;
    public int order = -1;
    public long expiryMillis = -1;
    /**
     * An int list that starts as as_2.a. ensureIdsMutable may replace it before addAllIds appends.
     */
    public ba_2 ids = as_2.a;

    /**
     * Each message list starts at the shared cx_2.a object. For segments and levels, the ensure
     * methods below may replace it before a builder appends.
     */
    public bk_2<IoUtils> segments = (bk_2<IoUtils>) (bk_2) cx_2.a;

    public bk_2<Segment> items = (bk_2<Segment>) (bk_2) cx_2.a;

    public bk_2<Bounds> paddings = (bk_2<Bounds>) (bk_2) cx_2.a;

    public bk_2<TaggedBytesMessage> levels = (bk_2<TaggedBytesMessage>) (bk_2) cx_2.a;

    static {
        ap_2.a(LayoutSpec.class, DEFAULT_INSTANCE);
    }

    private LayoutSpec() {
    }

    /**
     * Sixteen constants numbered 0 through 15 in declaration order, so number equals ordinal().
     * forNumber and AnchorVerifier accept exactly that range.
     */
    public enum Anchor implements aw_2 {
        BOTTOM_RIGHT_TO_TOP_LEFT(0),
        BOTTOM_RIGHT_TO_TOP_RIGHT(1),
        BOTTOM_CENTER_TO_TOP_CENTER(2),
        BOTTOM_LEFT_TO_TOP_LEFT(3),
        BOTTOM_LEFT_TO_TOP_RIGHT(4),
        TOP_RIGHT_TO_TOP_LEFT(5),
        CENTER_RIGHT_TO_CENTER_LEFT(6),
        BOTTOM_RIGHT_TO_BOTTOM_LEFT(7),
        TOP_LEFT_TO_TOP_RIGHT(8),
        CENTER_LEFT_TO_CENTER_RIGHT(9),
        BOTTOM_LEFT_TO_BOTTOM_RIGHT(10),
        TOP_RIGHT_TO_BOTTOM_LEFT(11),
        TOP_RIGHT_TO_BOTTOM_RIGHT(12),
        TOP_CENTER_TO_BOTTOM_CENTER(13),
        TOP_LEFT_TO_BOTTOM_LEFT(14),
        TOP_LEFT_TO_BOTTOM_RIGHT(15),
        ;

        /**
         * Public, unlike value in the LabelOptions enums, so it can be read directly as well as
         * through a().
         */
        public final int number;

        Anchor(final int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return this.number;
        }

        @Override
        public final String toString() {
            // The class name is followed directly by the hex identity hash with no separator
            // between them.
            return "" + getClass().getName() + "" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + "";
        }

        /**
         * Returns null for anything outside 0 to 15, such as 16 or -1. For example, 9 gives
         * CENTER_LEFT_TO_CENTER_RIGHT.
         */
        public static Anchor forNumber(final int number) {
            switch (number) {
                case 0: return BOTTOM_RIGHT_TO_TOP_LEFT;
                case 1: return BOTTOM_RIGHT_TO_TOP_RIGHT;
                case 2: return BOTTOM_CENTER_TO_TOP_CENTER;
                case 3: return BOTTOM_LEFT_TO_TOP_LEFT;
                case 4: return BOTTOM_LEFT_TO_TOP_RIGHT;
                case 5: return TOP_RIGHT_TO_TOP_LEFT;
                case 6: return CENTER_RIGHT_TO_CENTER_LEFT;
                case 7: return BOTTOM_RIGHT_TO_BOTTOM_LEFT;
                case 8: return TOP_LEFT_TO_TOP_RIGHT;
                case 9: return CENTER_LEFT_TO_CENTER_RIGHT;
                case 10: return BOTTOM_LEFT_TO_BOTTOM_RIGHT;
                case 11: return TOP_RIGHT_TO_BOTTOM_LEFT;
                case 12: return TOP_RIGHT_TO_BOTTOM_RIGHT;
                case 13: return TOP_CENTER_TO_BOTTOM_CENTER;
                case 14: return TOP_LEFT_TO_BOTTOM_LEFT;
                case 15: return TOP_LEFT_TO_BOTTOM_RIGHT;
                default: return null;
            }
        }

        /**
         * Returns the verifier placed in the info array at case 2 of a. Its check is
         * forNumber(number) != null.
         */
        public static ay_2 internalGetVerifier() {
            return AnchorVerifier.INSTANCE;
        }
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    /**
     * Never returns null: an unset start yields Annotation2.defaultInstance. Whether start was set
     * is tested separately by hasStart, which reads bitField rather than this field.
     */
    @Override
    public final Annotation2 getStart() {
        Annotation2 start = this.start;
        return start == null ? Annotation2.defaultInstance : start;
    }

    /**
     * Follows the same null-to-default rule as getStart. This class has no hasEnd counterpart.
     */
    @Override
    public final Annotation2 getEnd() {
        Annotation2 end = this.end;
        return end == null ? Annotation2.defaultInstance : end;
    }

    /**
     * Replaces segments with ap_2.a's result when c() on it is false. addAllSegments calls it
     * before handing the list to agt.a_2.a.
     */
    final void ensureSegmentsMutable() {
        bk_2<IoUtils> protoList = this.segments;
        if (!protoList.c()) {
            this.segments = ap_2.a(protoList);
        }
    }
    /**
     * Follows the same pattern for levels. Both addAllLevels and addLevels call it before changing
     * the list.
     */
    final void ensureLevelsMutable() {
        bk_2<TaggedBytesMessage> protoList = this.levels;
        if (!protoList.c()) {
            this.levels = ap_2.a(protoList);
        }
    }

    /**
     * Follows the same pattern for ids, which is typed ba_2 rather than bk_2. It is used by
     * addAllIds.
     */
    final void ensureIdsMutable() {
        ba_2 protoList = this.ids;
        if (!protoList.c()) {
            this.ids = ap_2.a(protoList);
        }
    }

    // Operation by index: initialization state, message info, new instance, new builder, default instance, parser.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // As in the other messages, the request number minus one selects the case, so 7 returns
        // the lazily built parser and 8 throws.
        switch (methodToInvoke - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // A null arg stores 0; anything else stores 1.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // The array carries Anchor's verifier and the element classes of segments, items,
                // paddings and levels, in that field order, among empty strings.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", Anchor.internalGetVerifier(), "", "", "", "", "", "", "", "", "", IoUtils.class, "", Segment.class, "", Bounds.class, "", TaggedBytesMessage.class, "", ""});
            case 3:
                return new LayoutSpec();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A second read under the LayoutSpec class lock keeps two threads from each
                // installing a parser.
                ct_2<LayoutSpec> parser = PARSER;
                if (parser == null) {
                    synchronized (LayoutSpec.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return (Object) parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int getAlignment() {
        return this.alignment;
    }

    /**
     * Tests bit value 2 of bitField, so bitField 3 gives true and 1 gives false. It does not look
     * at start itself.
     */
    @Override
    public final boolean hasStart() {
        return (this.bitField & 2) != 0;
    }
    /**
     * A nested message with a back link to a LayoutSpec, two Annotation2 points, an id starting at
     * -1, and its own IoUtils list. It has no ensure or add methods in this class.
     */
    public static final class Segment extends ap_2.c_2<Segment, Segment.Builder> {
        private static volatile ct_2<Segment> PARSER;
        public static final Segment DEFAULT_INSTANCE = new Segment();
        public LayoutSpec layout;
        public int bitField;
        public int index;
        public int flags;
        public Annotation2 startPoint;
        public Annotation2 endPoint;
        public long id = -1;
        public int count;
        private byte memoizedIsInitialized = 2;

        public bk_2<IoUtils> segments = (bk_2<IoUtils>) (bk_2) cx_2.a;

        static {
            ap_2.a(Segment.class, DEFAULT_INSTANCE);
        }

        private Segment() {
        }

        // Operation by index: initialization state, message info, new instance, new builder, default instance, parser.
        @Override
        protected final Object a(int methodToInvoke, Object arg) {
            // Uses the same dispatch as LayoutSpec.a: request 1 reads the cached byte, 2 stores 0
            // or 1 from arg, and 7 returns the parser.
            switch (methodToInvoke - 1) {
                case 0:
                    return this.memoizedIsInitialized;
                case 1:
                    this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                    return null;
                case 2:
                    // Passes IoUtils.class, the element type of this segment's segments list.
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", IoUtils.class, "", ""});
                case 3:
                    return new Segment();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked under the Segment class lock, which is separate from the
                    // LayoutSpec lock, so the two parsers are created independently.
                    ct_2<Segment> parser = PARSER;
                    if (parser == null) {
                        synchronized (Segment.class) {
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

        /**
         * Has no setters in this class. Each one starts from DEFAULT_INSTANCE.
         */
        public static final class Builder extends ap_2.d_2<Segment, Builder> {
            Builder() {
              super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Holds four int edges and a bitField, with no list or message fields. Its info array at case
     * 2 holds only empty strings, and it keeps no initialization byte.
     */
    public static final class Bounds extends ap_2<Bounds, Bounds.Builder> implements cl_2 {
        private static volatile ct_2<Bounds> PARSER;

        public static final Bounds DEFAULT_INSTANCE = new Bounds();

        public int bitField;

        public int top;

        public int bottom;

        public int left;

        public int right;

        static {
            ap_2.a(Bounds.class, DEFAULT_INSTANCE);
        }

        private Bounds() {
        }

        // Operation by index: initialization state, message info, new instance, new builder, default instance, parser.
        @Override
        protected final Object a(int methodToInvoke, Object arg) {
            // Case 0 always answers 1, and case 1 ignores arg and returns null, since there is no
            // memoizedIsInitialized field to read or write.
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                case 3:
                    return new Bounds();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Uses the same double-checked creation, here under the Bounds class lock.
                    ct_2<Bounds> parser = PARSER;
                    if (parser == null) {

                        synchronized (Bounds.class) {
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

        /**
         * Has no setters. In this code it is created only by case 4 of a, starting from
         * DEFAULT_INSTANCE.
         */
        public static final class Builder extends ap_2.b_2<Bounds, Builder> implements cl_2 {
            Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Implements the same read interface as LayoutSpec by reading the message in b. The getters
     * skip the y()/o() step, so reading never triggers it.
     */
    public static final class Builder extends ap_2.d_2<LayoutSpec, Builder> implements LayoutSpecOrBuilder {
        @Override
        public final int getPriority() {
            LayoutSpec message = (LayoutSpec) this.b;
            return message.priority;
        }

        @Override
        public final int getAlignment() {
            LayoutSpec message = (LayoutSpec) this.b;
            return message.alignment;
        }

        /**
         * Mirrors LayoutSpec.getStart, so an unset start reads as Annotation2.defaultInstance here
         * too.
         */
        @Override
        public final Annotation2 getStart() {
            LayoutSpec message = (LayoutSpec) this.b;
            Annotation2 start = message.start;
            return start == null ? Annotation2.defaultInstance : start;
        }

        @Override
        public final Annotation2 getEnd() {
            LayoutSpec message = (LayoutSpec) this.b;
            Annotation2 end = message.end;
            return end == null ? Annotation2.defaultInstance : end;
        }

        /**
         * Reads the same bit value 2 as LayoutSpec.hasStart.
         */
        @Override
        public final boolean hasStart() {
            LayoutSpec message = (LayoutSpec) this.b;
            return (message.bitField & 2) != 0;
        }

        /**
         * Appends each Integer from values to ids after the y()/o() step and ensureIdsMutable,
         * returning this for chaining.
         */
        public final Builder addAllIds(final Iterable<? extends Integer> values) {
            if (!this.b.y()) {
                o();
            }
            LayoutSpec message = (LayoutSpec) this.b;
            message.ensureIdsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(values, message.ids);
            return this;
        }
        /**
         * Follows the same order for segments: the y()/o() step, then ensureSegmentsMutable, then
         * agt.a_2.a with the list.
         */
        public final Builder addAllSegments(final Iterable<? extends IoUtils> values) {
            if (!this.b.y()) {
                o();
            }
            LayoutSpec message = (LayoutSpec) this.b;
            message.ensureSegmentsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(values, message.segments);
            return this;
        }

        /**
         * Bulk counterpart of addLevels, built on ensureLevelsMutable and agt.a_2.a.
         */
        public final Builder addAllLevels(final Iterable<? extends TaggedBytesMessage> values) {
            if (!this.b.y()) {
                o();
            }
            LayoutSpec entry = (LayoutSpec) this.b;
            entry.ensureLevelsMutable();
            com.google.android.libraries.navigation.internal.agt.a_2.a(values, entry.levels);
            return this;
        }

        public final Builder addLevels(final TaggedBytesMessage value) {
            if (!this.b.y()) {
                o();
            }
            LayoutSpec entry = (LayoutSpec) this.b;
            // getClass() throws NullPointerException for a null value before ensureLevelsMutable
            // or add run, so levels stays unchanged, though the y()/o() step above may already
            // have run.
            value.getClass();
            entry.ensureLevelsMutable();
            entry.levels.add(value);
            return this;
        }

        /**
         * Every builder starts from DEFAULT_INSTANCE.
         */
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
