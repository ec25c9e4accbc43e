/*
 * Declares a view tree for a vy.a_2 item as nested ok.j_2 nodes whose attributes are pairs built
 * by cb_2.a, each pairing an ok.c_2 attribute with either a fixed value or a per-item cz_2
 * binding. Static helpers supply the shared attribute pairs: f() and h() give the two text
 * appearances, and g() gives the root height. The access$ methods compute per-item values. Small
 * singleton adapters in this package call them: q_2 calls access$19300 for the background, t_2
 * calls access$27000 for the image's start margin, and s_2 calls e() for a text style.
 */
package com.google.android.libraries.navigation.internal.vw;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;

public final class n_2 extends com.google.android.libraries.navigation.internal.ok.bk_2<com.google.android.libraries.navigation.internal.vy.a_2> {
    /**
     * Background binding for the root, shared by all items; q_2 routes each item to access$19300.
     */
    private static final cz_2<com.google.android.libraries.navigation.internal.vy.a_2, com.google.android.libraries.navigation.internal.ot.ad_2> a = q_2.a;

    /**
     * Constant 0 that s_2 returns as one of the two TEXT_STYLE bindings of the first text view,
     * whatever the item.
     */
    static Integer e() {
        return 0;
    }

    /**
     * Text appearance fk.i_2.f for the first text view; h() gives the second text view a different
     * resource, fk.i_2.d.
     */
    private static com.google.android.libraries.navigation.internal.oo.w_2<com.google.android.libraries.navigation.internal.vy.a_2> f() {
        Integer num = com.google.android.libraries.navigation.internal.fk.i_2.f;
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, num);
    }

    /**
     * Generic in T so this height pair can serve any cq_2 item type; it is built from ot.a_2.d
     * applied to fk.a_2.a rather than from a literal.
     */
    private static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> g() {
        com.google.android.libraries.navigation.internal.ot.ag_2 dimension = com.google.android.libraries.navigation.internal.ot.a_2.d(com.google.android.libraries.navigation.internal.fk.a_2.a);
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, dimension);
    }

    private static com.google.android.libraries.navigation.internal.oo.w_2<com.google.android.libraries.navigation.internal.vy.a_2> h() {
        Integer num = com.google.android.libraries.navigation.internal.fk.i_2.d;
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, num);
    }

    // Root frame holding a horizontal row: an image followed by a vertical column of two text views.
    @Override // com.google.android.libraries.navigation.internal.ok.bk_2
    protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vy.a_2> a() {
        // Image start margin comes from t_2, that is access$27000: 0.0 when item.g() is true,
        // otherwise am.c_2.c().
        cz_2 propertyBinding = t_2.a;
        com.google.android.libraries.navigation.internal.ok.c_2 viewAttribute = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_START;
        com.google.android.libraries.navigation.internal.oo.h imageView = com.google.android.libraries.navigation.internal.ok.j_2.b(cb_2.a(viewAttribute, propertyBinding), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_END, aa_2.a), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.SRC, z_2.a), com.google.android.libraries.navigation.internal.ap.c_2.a());
        // -2 and, further down, -1 are the values Android uses for WRAP_CONTENT and MATCH_PARENT;
        // both text views wrap their content in width and height.
        Integer num = -2;
        com.google.android.libraries.navigation.internal.oo.k_2 bindValue = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, num);
        com.google.android.libraries.navigation.internal.oo.k_2 bindValue2 = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, num);
        com.google.android.libraries.navigation.internal.oo.w_2<com.google.android.libraries.navigation.internal.vy.a_2> textAppearance = f();
        // Three-argument cb_2.a joining p_2.a, which reads item.e(), with two TEXT_STYLE pairs:
        // ac_2.a, and s_2.a, which always yields 0.
        com.google.android.libraries.navigation.internal.oo.k_2 ifThenElseNode = cb_2.a(p_2.a, cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_STYLE, ac_2.a), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_STYLE, s_2.a));
        com.google.android.libraries.navigation.internal.oo.k_2 create = com.google.android.libraries.navigation.internal.am.d_2.a();
        com.google.android.libraries.navigation.internal.oo.k_2 bindValue3 = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.INCLUDE_FONT_PADDING, Boolean.FALSE);
        // Text colour from item.c(); the same binding object is reused by both text views so they
        // share one colour source.
        cz_2<com.google.android.libraries.navigation.internal.vy.a_2, Integer> propertyBinding2 = r_2.a;
        com.google.android.libraries.navigation.internal.ok.c_2 viewAttribute2 = com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR;
        com.google.android.libraries.navigation.internal.oo.h textView = com.google.android.libraries.navigation.internal.ok.j_2.h(bindValue, bindValue2, textAppearance, ifThenElseNode, create, bindValue3, cb_2.a(viewAttribute2, propertyBinding2), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, u_2.a));
        // The same w_2.a getter feeds both the az_2 wrapper and the TEXT of the second text view,
        // so both are computed from one per-item value.
        w_2 routeHintGetter = w_2.a;
        // Build order matters: imageView and textView must exist before they are placed as
        // children. The root takes the full width, its height from g(), and the q_2 background.
        // Clipping is switched off for both padding and children, and the root is made clickable
        // last. The inner row fills the root, is focusable, and gets its end padding and gravity
        // from y_2 and x_2.
        return com.google.android.libraries.navigation.internal.ok.j_2.a(cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ID, com.google.android.libraries.navigation.internal.fk.c_2.q), com.google.android.libraries.navigation.internal.ok.j_2.d(v_2.a), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, -1), g(), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, a), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ELEVATION, com.google.android.libraries.navigation.internal.wg.b_2.a), b_2.h(), b_2.i(), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLIP_TO_PADDING, Boolean.FALSE), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLIP_CHILDREN, Boolean.FALSE), com.google.android.libraries.navigation.internal.ok.j_2.c(cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, -1), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, -1), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, 0), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.FOCUSABLE, Boolean.TRUE), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END, y_2.a), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, x_2.a), imageView, com.google.android.libraries.navigation.internal.ok.j_2.c(cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION, 1), textView, com.google.android.libraries.navigation.internal.ok.j_2.h(com.google.android.libraries.navigation.internal.ok.az_2.a(cb_2.a(routeHintGetter)), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, num), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, num), h(), com.google.android.libraries.navigation.internal.am.d_2.a(), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.INCLUDE_FONT_PADDING, Boolean.FALSE), cb_2.a(viewAttribute2, propertyBinding2), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, routeHintGetter)))), cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, Boolean.TRUE));
    }

    /**
     * Returns the constant 1 regardless of any item.
     */
    static Integer access$16000() {
        return 1;
    }

    /**
     * Same rule as access$27000: a zero dimension when item.g() is true, otherwise the value of
     * am.c_2.c(). A null g() result throws NullPointerException when unboxed in the test.
     */
    static Object access$18200(com.google.android.libraries.navigation.internal.vy.a_2 item) {
        if (item.g()) {
            return com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);
        }
        return com.google.android.libraries.navigation.internal.am.c_2.c();
    }

    /**
     * Both colour arguments come from one item.b() call, so the two colour slots always match; the
     * third argument is a zero dimension, and the four flags are fixed at true, true, false,
     * false.
     */
    static com.google.android.libraries.navigation.internal.ot.ad_2 access$19300(com.google.android.libraries.navigation.internal.vy.a_2 item) {
        com.google.android.libraries.navigation.internal.ot.w_2 colorSource = item.b();
        return com.google.android.libraries.navigation.internal.ay.a_2.a(colorSource, colorSource, com.google.android.libraries.navigation.internal.ot.b_2.a(0.0d), com.google.android.libraries.navigation.internal.wg.b_2.b, true, true, false, false);
    }

    /**
     * Picks 2.0 when ok.ae.b(context) is true, and 8.0 otherwise, before wrapping the result with
     * ot.b_2.a; for example, a true check yields ot.b_2.a(2.0).
     */
    static com.google.android.libraries.navigation.internal.ot.ag_2 access$21500(Context context) {
        return com.google.android.libraries.navigation.internal.ot.b_2.a(com.google.android.libraries.navigation.internal.ok.ae.b(context) ? 2.0 : 8.0);
    }

    /**
     * Maps item.g() to 17 when true and 16 when false; a null Boolean throws NullPointerException
     * here.
     */
    static Integer access$26800(com.google.android.libraries.navigation.internal.vy.a_2 item) {
        return item.g().booleanValue() ? 17 : 16;
    }

    /**
     * Start margin for the image, reached through t_2: ot.b_2.a(0.0) when item.g() is true, else
     * am.c_2.c().
     */
    static Object access$27000(com.google.android.libraries.navigation.internal.vy.a_2 item) {
        if (item.g()) {
            return com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);
        }
        return com.google.android.libraries.navigation.internal.am.c_2.c();
    }
}
