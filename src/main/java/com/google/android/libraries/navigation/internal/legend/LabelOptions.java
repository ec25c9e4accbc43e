/*
 * Holds label settings as public fields, with two element lists (rules of LabelStyle, annotations
 * of Label) and two nested enums whose forNumber turns an int into a constant or null. The a
 * dispatcher answers numbered requests for the initialization byte, message info, fresh instances,
 * builders, the default instance and a lazily built parser. Builder.addRules edits the builder's
 * message in place. It runs the y()/o() step, builds the LabelStyle, and calls ensureRulesMutable
 * just before add.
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

public final class LabelOptions extends ap_2<LabelOptions, LabelOptions.Builder> implements cl_2 {
    /**
     * Built lazily by case 6 of a. It is volatile, so a thread that sees it non-null outside the
     * lock also sees a fully constructed parser.
     */
    private static volatile ct_2<LabelOptions> PARSER;
    /**
     * Must be assigned before the static block runs, because static initializers run in source
     * order. The block, cases 2, 5 and 6 of a and the Builder constructor all read it.
     */
    public static final LabelOptions DEFAULT_INSTANCE = new LabelOptions();
    /**
     * Every new instance starts with this field pointing at the same cx_2.a object.
     * ensureRulesMutable may replace it before any add.
     */
    public bk_2<LabelStyle> rules = (bk_2<LabelStyle>) (bk_2) cx_2.a;
    public int strokeWidth;
    public int elevation;
    public boolean visible;
    public int bitField;
    /**
     * minZoom and maxZoom start at 1, not 0, so DEFAULT_INSTANCE and each new instance report 1
     * until they are set.
     */
    public int minZoom = 1;
    public int maxZoom = 1;
    public ScalarList border;
    public int rotation;
    public int width;
    public int height;
    public int zIndex;
    public PinStyle color;
    public int size;
    public ba_2 codes = as_2.a;
    public int paddingTop;
    public int paddingBottom;
    public int paddingLeft;
    public int opacity;
    /**
     * Holds 2 until case 1 of a runs. That case only ever stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public ToastManager shadow;

    public bk_2<Label> annotations = (bk_2<Label>) (bk_2) cx_2.a;

    public SixIntMessage fontStyle;

    static {
        // Runs once at class initialization, after DEFAULT_INSTANCE exists. If the field were
        // moved below this block, null would be passed here.
        ap_2.a(LabelOptions.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so within this code instances come only from DEFAULT_INSTANCE and case 3 of a.
     */
    private LabelOptions() {
    }

    /**
     * Both constants return their declared int from a(), and forNumber inverts that mapping.
     */
    public enum SubtitleAnnotate implements aw_2 {
        SUBTITLE_ANNOTATE_UNKNOWN(0),
        SUBTITLE_ANNOTATE_AFTER_LAST_ELEMENT(1),
        ;

        private final int value;

        SubtitleAnnotate(final int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Includes the identity hash in hex, so the text can differ between runs and does not
            // work as a stable key.
            return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Returns null for unknown numbers instead of throwing. 0 gives UNKNOWN, 1 gives
         * AFTER_LAST_ELEMENT, and 2 or -1 give null.
         */
        public static SubtitleAnnotate forNumber(final int number) {
            if (number != 0) {
                if (number != 1) {
                    return null;
                }
                return SUBTITLE_ANNOTATE_AFTER_LAST_ELEMENT;
            }
            return SUBTITLE_ANNOTATE_UNKNOWN;
        }

        /**
         * This verifier is one of the three passed in the info array at case 2 of a.
         */
        public static ay_2 internalGetVerifier() {
            return StrokeTypeVerifier.INSTANCE;
        }
    }


    /**
     * Still referenced through its verifier in case 2 of a, so removing it would change the
     * message info array.
     */
    @Deprecated
    public enum ProjectionBehavior implements aw_2 {
        UNKNOWN_PROJECTION_BEHAVIOR(0),
        PROJECTION_SCREEN_ALIGNED(1),
        PROJECTION_WORLD_ALIGNED(2),
        ;

        private final int value;

        ProjectionBehavior(final int value) {
            this.value = value;
        }

        @Override
        public final int a() {
            return this.value;
        }

        @Override
        public final String toString() {
            return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + ">";
        }

        /**
         * Maps 0, 1 and 2 to constants, and any other int, such as 3 or -1, to null.
         */
        public static ProjectionBehavior forNumber(final int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        return null;
                    }

                    return PROJECTION_WORLD_ALIGNED;
                }

                return PROJECTION_SCREEN_ALIGNED;
            }
            return UNKNOWN_PROJECTION_BEHAVIOR;
        }

        public static ay_2 internalGetVerifier() {
            return StyleTypeVerifier.INSTANCE;
        }
    }
    // Operation by index: initialization state, message info, new instance, new builder, default instance, parser.
    @Override
    protected final Object a(final int methodToInvoke, final Object arg) {
        // The request number is shifted down by one. A request of 1 reads the cached
        // initialization byte, 7 returns the parser, and anything outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // A null arg records 0 and any non-null arg records 1, replacing the starting 2.
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                // The array passes LabelStyle.class and Label.class, which match the element types
                // of rules and annotations, plus three enum verifiers, set among empty strings. A
                // new array is built on every call.
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", LabelStyle.class, "", "", "", "", "", "", Decoration.Alignment.getVerifier(), "", ProjectionBehavior.internalGetVerifier(), "", "", "", "", SubtitleAnnotate.internalGetVerifier(), "", "", "", "", "", "", Label.class, ""});
            case 3:
                return new LabelOptions();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The unlocked read skips the lock once PARSER is set, and
                // the second read under the class lock stops two threads from each creating a
                // parser.
                ct_2<LabelOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (LabelOptions.class) {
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
    /**
     * Replaces rules with what ap_2.a returns when c() on the current list is false, and leaves
     * the list alone when it is true. addRules calls this right before add.
     */
    final void ensureRulesMutable() {
        bk_2<LabelStyle> protoList = this.rules;
        if (!protoList.c()) {
            this.rules = ap_2.a(protoList);
        }
    }

    public static final class Builder extends ap_2.b_2<LabelOptions, LabelOptions.Builder> implements cl_2 {
        /**
         * Builds the given LabelStyle builder with m() and appends the result to the message held
         * in b, returning this for chaining.
         */
        public final Builder addRules(final LabelStyle.LabelStyleBuilder builder) {
            // The y()/o() step comes first and b is read only afterwards, so the message edited is
            // whatever b holds after that step.
            if (!this.b.y()) {
                o();
            }
            LabelOptions message = (LabelOptions) this.b;
            LabelStyle labelStyle;
            labelStyle = (LabelStyle) (ap_2) builder.m();
            // getClass() throws NullPointerException if m() yielded null, before rules is touched.
            labelStyle.getClass();
            message.ensureRulesMutable();
            message.rules.add(labelStyle);
            return this;
        }

        /**
         * Package-private. In this code, builders are created by case 4 of a, and each starts from
         * DEFAULT_INSTANCE.
         */
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
