/*
 * Builds the attribute tree for a header bound to a vp.b_2 state. a() fills a root with six plain
 * attributes, then appends the pager from the one-argument a(...) and the label row from the
 * two-argument a(...), in that order. Most visual values are not fixed: they are bound through the
 * small cz_2 and br_2 singletons of this package. Some of those read the state directly, and
 * others route back into the static access$ helpers here. The shared flag a, computed from the
 * Context through g_2, picks both the pager height in access$19300 and the label height in
 * access$18200, so the two always switch together.
 */
package com.google.android.libraries.navigation.internal.vt;

import android.content.Context;
import android.graphics.Typeface;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.libraries.geo.navcore.ui.header.views.SwipeableHeaderView;
import com.google.android.libraries.navigation.internal.bindings.bk_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.ot.w_2;

/**
 * Layout of the swipeable navigation header: the header pager and, below it, a clickable label row
 * followed by a thin divider.
 */
public final class b_2 extends bk_2<com.google.android.libraries.navigation.internal.vp.b_2> {
    // Context-dependent flag that switches the pager and row heights.
    static final cz_2<com.google.android.libraries.navigation.internal.vp.b_2, Boolean> a = dc_2.a(g_2.a);

    /**
     * Builds the label row, a vertical container whose slot 4 is the label and slot 5 the divider.
     * The caller's labelAttribute becomes the label's second attribute, and extraAttributes are
     * chained onto the container after all six built slots. a() calls it once, passing a height
     * bound through h and no extras.
     */
    @SafeVarargs
    private static com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vp.b_2> a(com.google.android.libraries.navigation.internal.oo.k_2<com.google.android.libraries.navigation.internal.vp.b_2> labelAttribute,
            com.google.android.libraries.navigation.internal.oo.k_2<com.google.android.libraries.navigation.internal.vp.b_2>... extraAttributes) {
        // Each array is sized to exactly the slots filled below. Adding an attribute without
        // growing the array throws ArrayIndexOutOfBoundsException, and growing it without filling
        // the new slot leaves a null entry.
        com.google.android.libraries.navigation.internal.oo.k_2[] rowAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[6];
        // -1 is Android's MATCH_PARENT; the row, the label and the divider all share this one
        // boxed value.
        Integer matchParent = -1;
        com.google.android.libraries.navigation.internal.ok.c_2 layoutWidth = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH;
        rowAttributes[0] = cb_2.a(layoutWidth, matchParent);
        // The row height defaults to wrap-content (-2); extra attributes may override it.
        rowAttributes[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2));
        // 1 is the VERTICAL orientation, so children stack in slot order.
        Integer vertical = 1;
        rowAttributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, vertical);
        rowAttributes[3] = com.google.android.libraries.navigation.internal.ok.j_2.c(com.google.android.libraries.navigation.internal.vt.a_2.a);
        com.google.android.libraries.navigation.internal.oo.k_2[] labelAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[9];
        labelAttributes[0] = cb_2.a(layoutWidth, matchParent);
        labelAttributes[1] = labelAttribute;
        // 17 is Gravity.CENTER, the combination of CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
        Integer center = 17;
        labelAttributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, center);
        Boolean clickable = Boolean.TRUE;
        labelAttributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, clickable);
        // Bound through d_2 to access$16000, so the background follows state.d(): color J when
        // true, u when false.
        d_2 backgroundColor = d_2.a;
        labelAttributes[4] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND_COLOR, backgroundColor);
        // Bound through c_2, so the label shows whatever state.e() returns.
        c_2 text = c_2.a;
        labelAttributes[5] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, text);
        com.google.android.libraries.navigation.internal.ot.b_2 textSize = com.google.android.libraries.navigation.internal.ot.b_2.b(27.0);
        labelAttributes[6] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_SIZE, textSize);
        w_2 textColor = com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E);
        labelAttributes[7] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, textColor);
        Typeface typeface = com.google.android.libraries.navigation.internal.ok.w_2.a;
        labelAttributes[8] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.FONT_FAMILY, typeface);
        rowAttributes[4] = com.google.android.libraries.navigation.internal.ok.j_2.h(labelAttributes);
        com.google.android.libraries.navigation.internal.oo.k_2[] dividerAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[3];
        dividerAttributes[0] = cb_2.a(layoutWidth, matchParent);
        com.google.android.libraries.navigation.internal.ot.b_2 dividerHeight = com.google.android.libraries.navigation.internal.ot.b_2.a(3.0);
        dividerAttributes[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, dividerHeight);
        Integer dividerBackground = com.google.android.libraries.navigation.internal.fk.d_2.r;
        dividerAttributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, dividerBackground);
        rowAttributes[5] = com.google.android.libraries.navigation.internal.ok.j_2.i(dividerAttributes);
        // extraAttributes are applied by chaining a(...) onto the finished container, so they come
        // after the six built slots.
        return (com.google.android.libraries.navigation.internal.oo.h) com.google.android.libraries.navigation.internal.ok.j_2.c(rowAttributes)
                .a(extraAttributes);
    }

    /**
     * Label background for d_2. It picks resource J when state.d() is true and u otherwise, and
     * wraps both with ot.a_2.b, the same way the label's text color is built.
     */
    static Object access$16000(com.google.android.libraries.navigation.internal.vp.b_2 state) {
        if (state.d()) {
            return com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.J);
        }
        return com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.u);
    }

    /**
     * Label height for h. When flag a is true for the current Context it returns k_2.a, otherwise
     * k_2.c. access$19300 reads the same flag.
     */
    static Object access$18200(com.google.android.libraries.navigation.internal.vp.b_2 state) {
        if (a.a(state).booleanValue()) {
            return k_2.a;
        }
        return k_2.c;
    }

    /**
     * Pager height for f, built by ot.l_2.a from a k_2 value and an ot.b_2 size. A true flag a
     * gives (k_2.a, 51.0); a false one gives (k_2.b, 3.0).
     */
    static Object access$19300(com.google.android.libraries.navigation.internal.vp.b_2 state) {
        if (a.a(state).booleanValue()) {
            return com.google.android.libraries.navigation.internal.ot.l_2.a(k_2.a,
                    com.google.android.libraries.navigation.internal.ot.b_2.a(51.0));
        }
        return com.google.android.libraries.navigation.internal.ot.l_2.a(k_2.b,
                com.google.android.libraries.navigation.internal.ot.b_2.a(3.0));
    }

    /**
     * Root attributes in slot order: accessibility 0 (IMPORTANT_FOR_ACCESSIBILITY_AUTO), full
     * width, wrap-content height (-2), no clipping of children or outline, and the fk.c_2.o id.
     * Then come the pager and finally the label row. The pager receives one extra attribute from
     * ok.j_2.e bound to e_2 (state.c()), and the label's height is bound to h.
     */
    @Override
    protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vp.b_2> a() {
        com.google.android.libraries.navigation.internal.oo.k_2[] attributes = new com.google.android.libraries.navigation.internal.oo.k_2[8];
        Integer accessibilityAuto = 0;
        attributes[0] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.IMPORTANT_FOR_ACCESSIBILITY, accessibilityAuto);
        Integer matchParent = -1;
        attributes[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, matchParent);
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.ok.c_2 layoutHeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT;
        attributes[2] = cb_2.a(layoutHeight, wrapContent);
        // One FALSE value serves both clipping attributes, so children may draw beyond this
        // container's bounds.
        Boolean noClip = Boolean.FALSE;
        attributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLIP_CHILDREN, noClip);
        attributes[4] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLIP_TO_OUTLINE, noClip);
        Integer headerId = com.google.android.libraries.navigation.internal.fk.c_2.o;
        attributes[5] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ID, headerId);
        attributes[6] = a(new com.google.android.libraries.navigation.internal.oo.k_2[]{com.google.android.libraries.navigation.internal.ok.j_2.e(e_2.a)});
        attributes[7] = a(cb_2.a(layoutHeight, h.a), new com.google.android.libraries.navigation.internal.oo.k_2[0]);
        return com.google.android.libraries.navigation.internal.ok.j_2.a(attributes);
    }

    /**
     * Builds the pager wrapped by SwipeableHeaderView.a from ten attributes: id, size,
     * accessibility and ArrowViewPager bindings. extraAttributes are chained on afterwards, as in
     * the row builder.
     */
    @SafeVarargs
    private static com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vp.b_2> a(com.google.android.libraries.navigation.internal.oo.k_2<com.google.android.libraries.navigation.internal.vp.b_2>... extraAttributes) {
        com.google.android.libraries.navigation.internal.oo.k_2[] pagerAttributes = new com.google.android.libraries.navigation.internal.oo.k_2[10];
        Integer pagerId = com.google.android.libraries.navigation.internal.fk.c_2.B;
        pagerAttributes[0] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ID, pagerId);
        f pagerHeight = f.a;
        pagerAttributes[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, pagerHeight);
        Integer matchParent = -1;
        pagerAttributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, matchParent);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so the pager is left out of accessibility while the
        // root uses auto (0).
        Integer accessibilityNo = 2;
        pagerAttributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.IMPORTANT_FOR_ACCESSIBILITY, accessibilityNo);
        // A fresh k_2 is created on each build, unlike the singleton binders used in the slots
        // that follow.
        pagerAttributes[4] = ArrowViewPager.a(new k_2());
        // These ArrowViewPager bindings read state.f() (j_2), state.b() (i_2) and state.a() (l_2);
        // slot 7 passes a plain FALSE instead of a binding.
        pagerAttributes[5] = ArrowViewPager.b(j_2.a);
        pagerAttributes[6] = ArrowViewPager.a(i_2.a);
        pagerAttributes[7] = ArrowViewPager.a(Boolean.FALSE);
        pagerAttributes[8] = ArrowViewPager.c(l_2.a);
        // Picks between the two durations depending on a constant false condition.
        pagerAttributes[9] = cb_2.a(com.google.android.libraries.navigation.internal.ok.ae.a(false),
                SwipeableHeaderView.a(Long.valueOf(400L)), SwipeableHeaderView.a(Long.valueOf(200L)));
        return (com.google.android.libraries.navigation.internal.oo.h) SwipeableHeaderView.a(pagerAttributes).a(extraAttributes);
    }

    /**
     * Negation of state.c(); access$27000 returns the same call without negation.
     */
    static Boolean access$21500(com.google.android.libraries.navigation.internal.vp.b_2 state) {
        return !state.c();
    }

    /**
     * Source of flag a, reached through g_2: passes the Context and the fixed 600 to pa.a_2.a and
     * returns its Boolean unchanged.
     */
    static Boolean access$26800(Context context) {
        return com.google.android.libraries.navigation.internal.pa.a_2.a(context, 600);
    }

    /**
     * Read through e_2 to bind the pager's one extra attribute in a().
     */
    static Boolean access$27000(com.google.android.libraries.navigation.internal.vp.b_2 state) {
        return state.c();
    }
}
