/*
 * Builds a declarative layout tree for a bottom-aligned card whose vertical list shows rows for
 * kn.a_2 items, using attribute entries made with cb_2.a and containers made with j_2. The outer
 * a() lays out the card, and the four-argument a override turns each item into an ordered set of
 * row binders appended to an output. Every row type is a nested bk_2 subclass that returns its own
 * layout from a(). Most of those rows go through the shared helper b(start, center, end), with the
 * constant c as an empty side column. The constant d serves as the minimum height of the two rows
 * that rest on r().
 */
package com.google.android.libraries.navigation.internal.kl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.google.android.apps.gmm.reportmapissue.resources.R;
import com.google.android.libraries.navigation.internal.bindings.bk_2;
import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

/**
 * Outer binder for the card itself. Its per-item override decides which nested row binders appear
 * and in what order, so adding a row type means both writing a nested class and adding a condition
 * to the private a(kn.a_2, bk_2.a_2).
 */
public class a_2 extends bk_2 {
    /**
     * Boolean binding over kn.a_2 taken from kl.c_2.a. Rows h and i_2 apply it to their whole row
     * through j_2.a(a), and the inner column of g_2 does the same.
     */
    public static final br_2<com.google.android.libraries.navigation.internal.kn.a_2, Boolean> a = com.google.android.libraries.navigation.internal.kl.c_2.a;
    /**
     * Boolean binding over kn.a_2 taken from kl.b_2.a. Only g_2 uses it, attaching it through
     * j_2.a(b) to the 24.0 by 24.0 view at the top of its column.
     */
    public static final br_2<com.google.android.libraries.navigation.internal.kn.a_2, Boolean> b = com.google.android.libraries.navigation.internal.kl.b_2.a;
    /**
     * Empty side column with a width of 56.0 and a height of 0.0. Rows pass this one shared
     * instance as the start and end arguments of b(start, center, end), or as the start column in
     * i_2. Changing either value therefore shifts the text of every such row at once.
     */
    public static final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> c = com.google.android.libraries.navigation.internal.ok.j_2.i(
            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.ot.b_2.a(0.0)),
            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.ot.b_2.a(56.0)));
    /**
     * Minimum height of 82.0, shared by the text row in h and the voting row in i_2, so the two
     * alternatives chosen by r() keep the same lower bound on height.
     */
    public static final com.google.android.libraries.navigation.internal.ot.b_2 d = com.google.android.libraries.navigation.internal.ot.b_2.a(82.0);
    /**
     * Element supplied at construction. When non-null it is bound to the card in a() through
     * ax.a_2.a with kl.f.a. When null, that slot gets an n_2.a() entry instead.
     */
    private final com.google.android.libraries.navigation.internal.abb.ak_2 f_2;

    /**
     * A null visualElement is accepted. It only changes which entry a() places on the card.
     */
    public a_2(com.google.android.libraries.navigation.internal.abb.ak_2 visualElement) {
        // Passes a one-element array holding null to bk_2. The nested row classes instead rely on
        // bk_2's no-argument constructor, which Java calls implicitly for them.
        super(new Object[]{null});
        this.f_2 = visualElement;
    }

    /**
     * Builds one equal-share button for the voting row. It is a horizontal container with a
     * minimum height of 48.0, width 0.0 and weight 1.0, so three sibling buttons split the free
     * width evenly. For example, 270 of free width gives each button 90. The container holds a
     * 24.0 by 24.0 icon bound to the icon argument and a wrap-content label showing textRes. The
     * label's text appearance and its ALL_CAPS FALSE or TRUE come from cb_2.a entries keyed on
     * kl.h.a. Callers chain .a(...) on the result to add click handling.
     */
    private static com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> b(
            cz_2<com.google.android.libraries.navigation.internal.kn.a_2, com.google.android.libraries.navigation.internal.ot.ad_2> icon,
            @StringRes int textRes) {
        // Gravity 16 is Android's CENTER_VERTICAL, so the icon and label sit in the middle of the
        // 48.0 minimum height. Orientation 0 is horizontal, which places the label to the right of
        // the icon.
        return com.google.android.libraries.navigation.internal.ok.j_2.c(
                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, Integer.valueOf(0)),
                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.MIN_HEIGHT, com.google.android.libraries.navigation.internal.ot.b_2.a(48.0)),
                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.ot.b_2.a(0.0)),
                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WEIGHT, Float.valueOf(1.0F)),
                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, Integer.valueOf(16)),
                com.google.android.libraries.navigation.internal.ok.j_2.b(
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.ot.b_2.a(24.0)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.ot.b_2.a(24.0)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.SRC, icon)),
                com.google.android.libraries.navigation.internal.ok.j_2.h(
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, Integer.valueOf(16)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_START, com.google.android.libraries.navigation.internal.ot.b_2.a(8.0)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END, com.google.android.libraries.navigation.internal.ot.b_2.a(12.0)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()),
                        cb_2.a(com.google.android.libraries.navigation.internal.kl.h.a, com.google.android.libraries.navigation.internal.am.d_2.j(),
                                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.d))),
                        cb_2.a(com.google.android.libraries.navigation.internal.kl.h.a,
                                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ALL_CAPS, Boolean.FALSE),
                                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ALL_CAPS, Boolean.TRUE)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, Integer.valueOf(textRes))));
    }

    /**
     * Builds the card around the list. An outer container with 8.0 padding on every side and full
     * width (-1, Android MATCH_PARENT) holds a card with layout gravity 80 (Android BOTTOM),
     * wrap-content height, a background color, a 2.0 corner radius and compat padding. The card is
     * focusable, and its clickable flag, click handler and accessibility delegate come from
     * kl.e_2.a, kl.d_2.a and kl.g_2.a. Inside is a vertical, full-width list whose adapter is the
     * inherited a(0).
     */
    @Override
    protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> a() {
        // A single b_2 length object is reused for all four sides of the outer padding.
        com.google.android.libraries.navigation.internal.ot.b_2 padding = com.google.android.libraries.navigation.internal.ot.b_2.a(8.0);
        // The f_2 check below is evaluated each time a() runs, so the card gets either the ax.a_2
        // binding of f_2 or the n_2.a() entry, never both.
        return com.google.android.libraries.navigation.internal.ok.j_2.a(
                com.google.android.libraries.navigation.internal.ok.j_2.a(padding, padding, padding, padding),
                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                com.google.android.libraries.navigation.internal.oq.e_2.a(
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_GRAVITY, Integer.valueOf(80)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                        cb_2.a(com.google.android.libraries.navigation.internal.oq.a_2.CARD_BACKGROUND_COLOR, com.google.android.libraries.navigation.internal.am.a_2.b()),
                        cb_2.a(com.google.android.libraries.navigation.internal.oq.a_2.CARD_CORNER_RADIUS, com.google.android.libraries.navigation.internal.ot.b_2.a(2.0)),
                        cb_2.a(com.google.android.libraries.navigation.internal.oq.a_2.USE_COMPAT_PADDING, Boolean.TRUE),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.FOCUSABLE, Boolean.TRUE),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, com.google.android.libraries.navigation.internal.kl.e_2.a),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK,
                                com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.kl.d_2.a)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ACCESSIBILITY_DELEGATE, com.google.android.libraries.navigation.internal.kl.g_2.a),
                        this.f_2 == null ? com.google.android.libraries.navigation.internal.oo.n_2.a()
                                : com.google.android.libraries.navigation.internal.ax.a_2.a(com.google.android.libraries.navigation.internal.kl.f.a, dc_2.a(this.f_2)),
                        com.google.android.libraries.navigation.internal.ok.j_2.c(
                                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, Integer.valueOf(1)),
                                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LIST_ADAPTER, a(0)))));
    }

    /**
     * Returns TRUE exactly when the item's b() state is LOADING, and FALSE for every other state.
     * It is the negation of access$18200.
     */
    static Boolean access$16000(com.google.android.libraries.navigation.internal.kn.a_2 report) {
        // Uses reference comparison against the a_3 constant LOADING, so a null b() gives FALSE
        // rather than an exception.
        return report.b() == com.google.android.libraries.navigation.internal.kn.a_2.a_3.LOADING;
    }

    // A spacer row is added only when a loaded report produced no other rows after the header.
    private static void a(com.google.android.libraries.navigation.internal.kn.a_2 report, bk_2.a_2 output) {
        // The g_2 header row is appended first and unconditionally, so every item produces at
        // least one row, even while loading.
        output.a(new g_2(), report);
        // A LOADING item stops here with only the header. None of the later rows, not even the
        // spacer, is added until the state changes.
        if (report.b() == com.google.android.libraries.navigation.internal.kn.a_2.a_3.LOADING) {
            return;
        }
        // Tracks whether any content row follows the header. Only the final spacer check reads it.
        boolean added = false;
        // The c_2 row needs z() to hold and A() to be false. If A() is true, this row is
        // suppressed whatever z() returns.
        if (!report.A() && report.z()) {
            output.a(new c_2(), report);
            added = true;
        }
        // The b_2 row depends on s() alone and can appear alongside any of the other rows.
        if (report.s()) {
            output.a(new b_2(), report);
            added = true;
        }
        // The d_2 and e_2 checks are exclusive: when v() is true only d_2 is added, and e_2 is
        // considered only when v() is false and w() is true.
        if (report.v()) {
            output.a(new d_2(), report);
            added = true;
        }
        // Example: with v() false and w() true, the rows so far are g_2 then e_2. With both v()
        // and w() true, only d_2 appears.
        if (!report.v() && report.w()) {
            output.a(new e_2(), report);
            added = true;
        }
        // When y() holds, two rows are added: a la.c_2 row followed by exactly one of h or i_2.
        if (report.y()) {
            // This la.c_2 row is bound to cq_2.b rather than to the item, so it does not read the
            // item's data.
            output.a(com.google.android.libraries.navigation.internal.la.c_2.a(), cq_2.b);
            // r() chooses between the text-only row h (true) and the voting row i_2 (false). Both
            // share the minimum height d.
            if (report.r()) {
                output.a(new h(), report);
            } else {
                output.a(new i_2(), report);
            }
            added = true;
        }
        // The f row comes after every other content row, so when x() holds it is always the last
        // row before any spacer.
        if (report.x()) {
            output.a(new f(), report);
            added = true;
        }
        // The spacer needs both conditions. For example, a LOADED item with all of z(), s(), v(),
        // w(), y() and x() false yields the rows g_2 then a_3. An item in any state other than
        // LOADED or LOADING gets no spacer even when no rows were added. a_3 is bound to cq_2.b,
        // matching its cq_2 type parameter.
        if (!added && report.b() == com.google.android.libraries.navigation.internal.kn.a_2.a_3.LOADED) {
            output.a(new a_3(), cq_2.b);
        }
    }

    /**
     * Three-column horizontal row of full width and full height. start and end take their
     * wrap-content width, and center gets width 0.0 with weight 1.0, so it absorbs all leftover
     * width. end also has a minimum width of 16.0. Example: in a row 360 wide with c (56.0) at
     * both sides, center receives 360 − 56 − 56 = 248. With an end narrower than 16, end still
     * takes 16.
     */
    private static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.h<T> b(
            com.google.android.libraries.navigation.internal.oo.h<T> start,
            com.google.android.libraries.navigation.internal.oo.h<T> center,
            com.google.android.libraries.navigation.internal.oo.h<T> end) {
        // Each column gets height -1 (MATCH_PARENT), so the side columns stretch to the tallest
        // content in center.
        return com.google.android.libraries.navigation.internal.ok.j_2.c(
                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-1)),
                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, Integer.valueOf(0)),
                com.google.android.libraries.navigation.internal.ok.j_2.a(
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-1)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                        start),
                com.google.android.libraries.navigation.internal.ok.j_2.a(
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-1)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.ot.b_2.a(0.0)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WEIGHT, Float.valueOf(1.0F)),
                        center),
                com.google.android.libraries.navigation.internal.ok.j_2.a(
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-1)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                        cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.MIN_WIDTH, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)),
                        end));
    }

    /**
     * Called once per item. position and context are ignored, and the item is cast to kn.a_2, so
     * any other cq_2 type handed to this binder fails with a ClassCastException before any row is
     * appended.
     */
    @Override
    protected final void a(int position, cq_2 item, Context context, bk_2.a_2 output) {
        // Delegates to the static helper, which writes all rows for this item into output in a
        // fixed order.
        a((com.google.android.libraries.navigation.internal.kn.a_2) item, output);
    }

    /**
     * Returns TRUE for every b() state except LOADING. It is the exact complement of access$16000
     * above.
     */
    static Boolean access$18200(com.google.android.libraries.navigation.internal.kn.a_2 report) {
        // As with access$16000, the comparison is by reference, so a null state counts as not
        // LOADING and returns TRUE.
        return report.b() != com.google.android.libraries.navigation.internal.kn.a_2.a_3.LOADING;
    }

    /**
     * Header row, appended for every item. It uses b(start, center, end) with a 24.0 by 24.0 icon
     * (16.0 margin, source ao_2.a) as start, a vertical text column as center and a clickable
     * image as end.
     */
    static class g_2 extends bk_2<com.google.android.libraries.navigation.internal.kn.a_2> {
        /**
         * Builds the end image first, then passes it as the third argument to b, so the image sits
         * at the right edge past the weighted center column.
         */
        @Override
        protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> a() {
            // One 16.0 length is reused for all four paddings of the end image, which enlarges its
            // touch area beyond the icon.
            com.google.android.libraries.navigation.internal.ot.b_2 padding = com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
            // The end image's width and height each come from l_2.a with 24.0 and 32.0. It carries
            // a content description from kp.c_2.c, the ap.a_2.a background, the ap_2.a click
            // handler, a source built from q.c_2.h with color am.a_2.n(), and a j_2.d(ad_2.a)
            // entry placed first.
            com.google.android.libraries.navigation.internal.oo.h chipComponentImageView = com.google.android.libraries.navigation.internal.ok.j_2.b(
                    com.google.android.libraries.navigation.internal.ok.j_2.d(ad_2.a),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH,
                            com.google.android.libraries.navigation.internal.ot.l_2.a(com.google.android.libraries.navigation.internal.ot.b_2.a(24.0),
                                    com.google.android.libraries.navigation.internal.ot.b_2.a(32.0))),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT,
                            com.google.android.libraries.navigation.internal.ot.l_2.a(com.google.android.libraries.navigation.internal.ot.b_2.a(24.0),
                                    com.google.android.libraries.navigation.internal.ot.b_2.a(32.0))),
                    com.google.android.libraries.navigation.internal.ok.j_2.a(padding, padding, padding, padding),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CONTENT_DESCRIPTION,
                            com.google.android.libraries.navigation.internal.ot.a_2.a(com.google.android.libraries.navigation.internal.kp.c_2.c)),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, com.google.android.libraries.navigation.internal.ap.a_2.a),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, com.google.android.libraries.navigation.internal.ok.j_2.a(ap_2.a)),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.SRC,
                            com.google.android.libraries.navigation.internal.ot.a_2.a(com.google.android.libraries.navigation.internal.q.c_2.h,
                                    com.google.android.libraries.navigation.internal.am.a_2.n())));
            // The center column, with 16.0 top padding, stacks a 24.0 by 24.0 centered view bound
            // by field b (gravity 17, Android CENTER) above a vertical block bound by field a.
            // That block holds five text views: the ae.a title, the ah_2.a body capped at 3 lines
            // and ellipsized at the end, the clickable aj_2.a link with handler ag_2.a and element
            // aht.p_2.y, the ai_2.a line tied to aht.p_2.u through al_2.a, and the an.a line
            // carrying am_2.a.
            return com.google.android.libraries.navigation.internal.kl.a_2.b(
                    com.google.android.libraries.navigation.internal.ok.j_2.b(
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.ot.b_2.a(24.0)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.ot.b_2.a(24.0)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.SRC, ao_2.a)),
                    com.google.android.libraries.navigation.internal.ok.j_2.c(
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, Integer.valueOf(1)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)),
                            com.google.android.libraries.navigation.internal.ok.j_2.d(
                                    com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.kl.a_2.b),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.ot.b_2.a(24.0)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.ot.b_2.a(24.0)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_GRAVITY, Integer.valueOf(17))),
                            com.google.android.libraries.navigation.internal.ok.j_2.c(
                                    com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.kl.a_2.a),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, Integer.valueOf(1)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                                    com.google.android.libraries.navigation.internal.ok.j_2.h(
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                                            cb_2.a(af_2.a, com.google.android.libraries.navigation.internal.am.d_2.j(),
                                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                                            Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.e))),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, ae.a)),
                                    com.google.android.libraries.navigation.internal.ok.j_2.h(
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_ALIGNMENT, Integer.valueOf(5)),
                                            com.google.android.libraries.navigation.internal.ok.j_2.c(cb_2.a(ah_2.a)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.MAX_LINES, Integer.valueOf(3)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ELLIPSIZE, TextUtils.TruncateAt.END),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.INCLUDE_FONT_PADDING, Boolean.FALSE),
                                            cb_2.a(af_2.a, com.google.android.libraries.navigation.internal.am.d_2.d(),
                                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                                            Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.b))),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, ah_2.a)),
                                    com.google.android.libraries.navigation.internal.ok.j_2.h(
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                                            com.google.android.libraries.navigation.internal.ok.j_2.c(cb_2.a(aj_2.a)),
                                            com.google.android.libraries.navigation.internal.av.e_2.a(com.google.android.libraries.navigation.internal.aht.p_2.y),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, com.google.android.libraries.navigation.internal.ok.j_2.a(ag_2.a)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, Boolean.TRUE),
                                            cb_2.a(af_2.a, com.google.android.libraries.navigation.internal.am.d_2.d(),
                                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                                            Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.b))),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.d()),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, aj_2.a)),
                                    com.google.android.libraries.navigation.internal.ok.j_2.h(
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                                            cb_2.a(af_2.a, com.google.android.libraries.navigation.internal.am.d_2.d(),
                                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                                            Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.b))),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, ai_2.a),
                                            com.google.android.libraries.navigation.internal.ax.a_2.a(al_2.a,
                                                    dc_2.a(com.google.android.libraries.navigation.internal.aht.p_2.u)),
                                            com.google.android.libraries.navigation.internal.ok.j_2.c(ak_2.a)),
                                    com.google.android.libraries.navigation.internal.ok.j_2.h(
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                                            cb_2.a(af_2.a, com.google.android.libraries.navigation.internal.am.d_2.d(),
                                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                                            Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.b))),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, an.a),
                                            com.google.android.libraries.navigation.internal.ok.j_2.d(am_2.a)))),
                    chipComponentImageView);
        }

        /**
         * Returns TRUE whenever v() is true. When v() is false it returns TRUE only if u() is
         * false. For example, v() false and u() true gives FALSE.
         */
        static Boolean access$16000(com.google.android.libraries.navigation.internal.kn.a_2 report) {
            // The || short-circuits, so u() is not called when v() is already true.
            return report.v() || !report.u();
        }
    }

    /**
     * Content row added when z() holds and A() does not. It uses the shared side column c at both
     * ends around a wrap-content text showing o_2.a, styled through p_2.a with text appearance
     * kp.b_2.b.
     */
    static class c_2 extends bk_2<com.google.android.libraries.navigation.internal.kn.a_2> {
        @Override
        protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> a() {
            // The same constant instance is passed as both start and end, so the text is inset by
            // 56.0 on each side.
            com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> chipComponent = com.google.android.libraries.navigation.internal.kl.a_2.c;
            // .a appends the q_2.a entry to the row returned by b. The result is cast to the raw
            // oo.h so that it fits the declared return type.
            return (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.kl.a_2.b(chipComponent,
                    com.google.android.libraries.navigation.internal.ok.j_2.h(
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                            cb_2.a(p_2.a, com.google.android.libraries.navigation.internal.am.d_2.d(),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                            Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.b))),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, o_2.a)),
                    chipComponent)
                    .a(com.google.android.libraries.navigation.internal.ok.j_2.d(q_2.a));
        }
    }

    /**
     * Content row added when s() holds. Its center column is a horizontal pair: a 16.0 by 16.0
     * icon from kl.i_2.a and a text with a start margin of 8.0, vertically centered. The text
     * shows j_2.a in color am.a_2.d() with the k_2.a appearance entry.
     */
    static class b_2 extends bk_2<com.google.android.libraries.navigation.internal.kn.a_2> {
        @Override
        protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> a() {
            // Both side columns are the shared c, keeping this row's text aligned with the other
            // chip rows.
            com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> chipComponent = com.google.android.libraries.navigation.internal.kl.a_2.c;
            // The row-level entries appended by .a make the whole row, not just the text, carry
            // the m_2.a click handler, the l_2.a clickable binding and n_2.a. Moving them into the
            // inner text would shrink the tap target to the label.
            return (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.kl.a_2.b(chipComponent,
                    com.google.android.libraries.navigation.internal.ok.j_2.c(
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, Integer.valueOf(0)),
                            com.google.android.libraries.navigation.internal.ok.j_2.b(
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.SRC, com.google.android.libraries.navigation.internal.kl.i_2.a)),
                            com.google.android.libraries.navigation.internal.ok.j_2.h(
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_GRAVITY, Integer.valueOf(8388627)),
                                    cb_2.a(k_2.a, com.google.android.libraries.navigation.internal.am.d_2.d(),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                                    Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.b))),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.d()),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_START, com.google.android.libraries.navigation.internal.ot.b_2.a(8.0)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, j_2.a))),
                    chipComponent)
                    .a(cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, com.google.android.libraries.navigation.internal.ok.j_2.a(m_2.a)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, l_2.a),
                            com.google.android.libraries.navigation.internal.ok.j_2.d(n_2.a));
        }
    }

    /**
     * Content row added when v() holds, and therefore never together with e_2. Its center is a
     * single wrap-content text showing r_2.a with 16.0 top and bottom padding and the kp.b_2.c
     * appearance selected through s_2.a.
     */
    static class d_2 extends bk_2<com.google.android.libraries.navigation.internal.kn.a_2> {
        @Override
        protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> a() {
            // Shared 56.0 side column used at both ends.
            com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> chipComponent = com.google.android.libraries.navigation.internal.kl.a_2.c;
            // The appended j_2.d(t_2.a) entry applies to the whole three-column row returned by b.
            return (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.kl.a_2.b(chipComponent,
                    com.google.android.libraries.navigation.internal.ok.j_2.h(
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_BOTTOM, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)),
                            cb_2.a(s_2.a, com.google.android.libraries.navigation.internal.am.d_2.d(),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                            Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.c))),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, r_2.a)),
                    chipComponent)
                    .a(com.google.android.libraries.navigation.internal.ok.j_2.d(t_2.a));
        }
    }

    /**
     * Content row added only when v() is false and w() is true. It has the same text shape as d_2
     * (16.0 vertical padding, kp.b_2.c appearance), but shows x_2.a, uses u_2.a for its style and
     * binds aht.p_2.w to the text through v_2.a.
     */
    static class e_2 extends bk_2<com.google.android.libraries.navigation.internal.kn.a_2> {
        @Override
        protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> a() {
            // Shared 56.0 side column used at both ends.
            com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> chipComponent = com.google.android.libraries.navigation.internal.kl.a_2.c;
            // The ax.a_2.a entry is the first attribute of the text, attaching element aht.p_2.w
            // there. The appended w_2.a entry applies to the row as a whole.
            return (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.kl.a_2.b(chipComponent,
                    com.google.android.libraries.navigation.internal.ok.j_2.h(
                            com.google.android.libraries.navigation.internal.ax.a_2.a(v_2.a,
                                    dc_2.a(com.google.android.libraries.navigation.internal.aht.p_2.w)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_BOTTOM, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)),
                            cb_2.a(u_2.a, com.google.android.libraries.navigation.internal.am.d_2.d(),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                            Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.c))),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.n()),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, x_2.a)),
                    chipComponent)
                    .a(com.google.android.libraries.navigation.internal.ok.j_2.d(w_2.a));
        }
    }

    /**
     * Row chosen over i_2 when y() and r() both hold. Its center text (as_2.a, color am.a_2.o(),
     * kp.b_2.a appearance chosen through aq_2.a) has a minimum height of d, which is 82.0, and is
     * vertically centered by gravity 16.
     */
    static class h extends bk_2<com.google.android.libraries.navigation.internal.kn.a_2> {
        @Override
        protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> a() {
            // Shared 56.0 side column used at both ends.
            com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> chipComponent = com.google.android.libraries.navigation.internal.kl.a_2.c;
            // Although named linearLayout, this is a single text view built with j_2.h.
            com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> linearLayout = com.google.android.libraries.navigation.internal.ok.j_2.h(
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.MIN_HEIGHT, com.google.android.libraries.navigation.internal.kl.a_2.d),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, Integer.valueOf(16)),
                    cb_2.a(aq_2.a, com.google.android.libraries.navigation.internal.am.d_2.j(),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                    Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.a))),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.o()),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, as_2.a));
            // The appended entries bind field a to the whole row and make it focusable, with the
            // ap.a_2.a background and the am.a_2.k() background color shared with i_2.
            return (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.kl.a_2.b(chipComponent, linearLayout, chipComponent)
                    .a(com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.kl.a_2.a),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.FOCUSABLE, Boolean.TRUE),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, com.google.android.libraries.navigation.internal.ap.a_2.a),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND_COLOR, com.google.android.libraries.navigation.internal.am.a_2.k()),
                            com.google.android.libraries.navigation.internal.ok.j_2.d(ar_2.a));
        }
    }

    /**
     * Voting row chosen when y() holds and r() does not. It is a horizontal row with minimum
     * height d. The start column is c, and the remaining width, weighted 1.0, holds a vertical
     * block: a prompt text (ax_2.a, 12.0 top padding) above a horizontal strip of three equal
     * buttons built by b(icon, textRes). Unlike h, it has no end column.
     */
    static class i_2 extends bk_2<com.google.android.libraries.navigation.internal.kn.a_2> {
        @Override
        protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> a() {
            // The three elements are declared in the order no, not sure, yes, but the buttons
            // below use them in the order yes, no, not sure. Each element goes only to its own
            // button.
            com.google.android.libraries.navigation.internal.abb.ak_2 noElement = com.google.android.libraries.navigation.internal.aht.p_2.z;
            com.google.android.libraries.navigation.internal.abb.ak_2 notSureElement = com.google.android.libraries.navigation.internal.aht.p_2.A;
            com.google.android.libraries.navigation.internal.abb.ak_2 yesElement = com.google.android.libraries.navigation.internal.aht.p_2.B;
            // The button strip keeps 8.0 end padding in place of a right side column. Each button
            // gets its own click handler (az_2.a, bb_2.a, bc_2.a) while sharing the av_2.a
            // clickable binding, so one binding controls whether all three can be tapped.
            com.google.android.libraries.navigation.internal.oo.j_2 linearLayout = com.google.android.libraries.navigation.internal.ok.j_2.c(
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.MIN_HEIGHT, com.google.android.libraries.navigation.internal.kl.a_2.d),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, Integer.valueOf(0)),
                    com.google.android.libraries.navigation.internal.ok.j_2.a(
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-1)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                            com.google.android.libraries.navigation.internal.kl.a_2.c),
                    com.google.android.libraries.navigation.internal.ok.j_2.a(
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.ot.b_2.a(0.0)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WEIGHT, Float.valueOf(1.0F)),
                            com.google.android.libraries.navigation.internal.ok.j_2.c(
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, Integer.valueOf(1)),
                                    com.google.android.libraries.navigation.internal.ok.j_2.h(
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP, com.google.android.libraries.navigation.internal.ot.b_2.a(12.0)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, Integer.valueOf(16)),
                                            cb_2.a(at_2.a, com.google.android.libraries.navigation.internal.am.d_2.j(),
                                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                                            Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.a))),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.o()),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, ax_2.a)),
                                    com.google.android.libraries.navigation.internal.ok.j_2.c(
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END, com.google.android.libraries.navigation.internal.ot.b_2.a(8.0)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, Integer.valueOf(0)),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, Integer.valueOf(16)),
                                            (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.kl.a_2.b(aw_2.a, R.string.VOTE_YES)
                                                    .a(cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, com.google.android.libraries.navigation.internal.ok.j_2.a(az_2.a)),
                                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, av_2.a),
                                                            com.google.android.libraries.navigation.internal.av.e_2.a(yesElement)),
                                            (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.kl.a_2.b(ay_2.a, R.string.VOTE_NO)
                                                    .a(cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, com.google.android.libraries.navigation.internal.ok.j_2.a(bb_2.a)),
                                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, av_2.a),
                                                            com.google.android.libraries.navigation.internal.av.e_2.a(noElement)),
                                            (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.kl.a_2.b(ba_2.a, R.string.VOTE_NOT_SURE)
                                                    .a(cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, com.google.android.libraries.navigation.internal.ok.j_2.a(bc_2.a)),
                                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, av_2.a),
                                                            com.google.android.libraries.navigation.internal.av.e_2.a(notSureElement))))));
            // The row-level entries repeat h's field-a binding, focus and background settings and
            // add au_2.a through j_2.c. That keeps the two alternatives chosen by r() visually
            // consistent.
            return (com.google.android.libraries.navigation.internal.oo.h) linearLayout.a(
                    com.google.android.libraries.navigation.internal.ok.j_2.a(com.google.android.libraries.navigation.internal.kl.a_2.a),
                    com.google.android.libraries.navigation.internal.ok.j_2.c(au_2.a),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.FOCUSABLE, Boolean.TRUE),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, com.google.android.libraries.navigation.internal.ap.a_2.a),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND_COLOR, com.google.android.libraries.navigation.internal.am.a_2.k()));
        }
    }

    /**
     * Last content row, added when x() holds. Its center is a vertical, full-size column with 8.0
     * top and 16.0 bottom padding, holding a la.c_2 view built from an empty k_2 array, a text
     * (aa_2.a, color am.a_2.m(), appearance through y_2.a) and a view built by ky.b_2.
     */
    static class f extends bk_2<com.google.android.libraries.navigation.internal.kn.a_2> {
        @Override
        protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> a() {
            // Shared 56.0 side column used at both ends.
            com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.kn.a_2> chipComponent = com.google.android.libraries.navigation.internal.kl.a_2.c;
            // No entries are appended after b here, so its typed result is returned without the
            // raw cast used by the other rows. In the ky.b_2.a(true) chain, z_2.a is passed twice,
            // once to d(...) and once to a(...), with the q.c_2.m source and the ac_2.a and ab_2.a
            // bindings in between. The final entry adds 8.0 top padding to the built view.
            return com.google.android.libraries.navigation.internal.kl.a_2.b(chipComponent,
                    com.google.android.libraries.navigation.internal.ok.j_2.c(
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-1)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, Integer.valueOf(1)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP, com.google.android.libraries.navigation.internal.ot.b_2.a(8.0)),
                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_BOTTOM, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)),
                            com.google.android.libraries.navigation.internal.la.c_2.a(new com.google.android.libraries.navigation.internal.oo.k_2[0]),
                            com.google.android.libraries.navigation.internal.ok.j_2.h(
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                                    cb_2.a(y_2.a, com.google.android.libraries.navigation.internal.am.d_2.d(),
                                            cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE,
                                                    Integer.valueOf(com.google.android.libraries.navigation.internal.kp.b_2.b))),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.am.a_2.m()),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, aa_2.a),
                                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP, com.google.android.libraries.navigation.internal.ot.b_2.a(8.0))),
                            (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.ky.b_2.a(true)
                                    .a()
                                    .a(com.google.android.libraries.navigation.internal.ot.a_2.c(com.google.android.libraries.navigation.internal.q.c_2.m))
                                    .d(z_2.a)
                                    .c(com.google.android.libraries.navigation.internal.ok.j_2.a(ac_2.a))
                                    .b(ab_2.a)
                                    .a(z_2.a)
                                    .a()
                                    .a(cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP, com.google.android.libraries.navigation.internal.ot.b_2.a(8.0)))),
                    chipComponent);
        }
    }

    /**
     * Spacer row typed on cq_2 rather than kn.a_2, because it is bound to cq_2.b and reads no item
     * data.
     */
    static class a_3 extends bk_2<cq_2> {
        @Override
        protected final com.google.android.libraries.navigation.internal.oo.h<cq_2> a() {
            // A full-width (-1) view with a fixed height of 16.0, giving the card some bottom
            // space when a loaded item has no content rows.
            return com.google.android.libraries.navigation.internal.ok.j_2.g(
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-1)),
                    cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.ot.b_2.a(16.0)));
        }
    }
}
