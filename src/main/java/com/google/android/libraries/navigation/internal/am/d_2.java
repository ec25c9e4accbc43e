/*
 * Gathers text styling bindings for targets of type cq_2. a() returns a group that keeps text on
 * one line; the other methods each return a single binding that sets a text appearance or a text
 * color. Every binding is made with cb_2.a from an ok.c_2 attribute and a value, and a() joins
 * three of them with l_2.a. The field a is assigned in the static block, so it is set before any
 * method of the class runs.
 */
package com.google.android.libraries.navigation.internal.am;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.constants.e_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.w_2;
import com.google.android.libraries.navigation.internal.binding.k_2;
import com.google.android.libraries.navigation.internal.binding.l_2;
import com.google.android.libraries.navigation.internal.resources2.as_2;

public final class d_2 {

    /**
     * Assigned once, from the last ot.a_2.a call in the static block, which pairs wv.a_2.d with
     * w_2.d.
     */
    public static final as_2 a;

    // Only the last of these typeface bindings is kept.
    static {
        // The results of these three calls are dropped. wv.a_2.a and wv.a_2.c go with w_2.e, while
        // wv.a_2.b and wv.a_2.d go with w_2.d.
        com.google.android.libraries.navigation.internal.ot.a_2.a(com.google.android.libraries.navigation.internal.wv.a_2.a, w_2.e);
        com.google.android.libraries.navigation.internal.ot.a_2.a(com.google.android.libraries.navigation.internal.wv.a_2.b, w_2.d);
        com.google.android.libraries.navigation.internal.ot.a_2.a(com.google.android.libraries.navigation.internal.wv.a_2.c, w_2.e);
        a = com.google.android.libraries.navigation.internal.ot.a_2.a(com.google.android.libraries.navigation.internal.wv.a_2.d, w_2.d);
    }

    /**
     * Returns three bindings that together hold text to one line: MAX_LINES set to 1, SINGLE_LINE
     * set to true, and ELLIPSIZE set to TextUtils.TruncateAt.END, which in Android cuts overflow
     * at the end of the line. l_2.a receives them in array order.
     */
    public static <T extends cq_2> l_2<T> a() {
        k_2[] scratchFunction = new k_2[3];
        scratchFunction[0] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.MAX_LINES, 1);
        scratchFunction[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.SINGLE_LINE, true);
        scratchFunction[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ELLIPSIZE, TextUtils.TruncateAt.END);
        return l_2.a(scratchFunction);
    }

    /**
     * Returns one binding, not a group. b(), c(), d(), f(), g(), i() and j() differ only in which
     * wx.a_2 style they set.
     */
    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> b() {
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, com.google.android.libraries.navigation.internal.wx.a_2.b);
    }

    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> c() {
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, com.google.android.libraries.navigation.internal.wx.a_2.c);
    }

    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> d() {
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, com.google.android.libraries.navigation.internal.wx.a_2.d);
    }

    /**
     * This is the one method here that sets TEXT_COLOR instead of TEXT_APPEARANCE. Its value is
     * a_2.n(), the pair with ids x then r.
     */
    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> e() {
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, a_2.n());
    }

    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> f() {
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, com.google.android.libraries.navigation.internal.wx.a_2.f);
    }

    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> g() {
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, com.google.android.libraries.navigation.internal.wx.a_2.g);
    }

    /**
     * Takes its style from constants.e_2 by name, instead of from wx.a_2 like the other
     * TEXT_APPEARANCE methods.
     */
    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> h() {
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, e_2.mod_text_appearance_headline7);
    }

    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> i() {
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, com.google.android.libraries.navigation.internal.wx.a_2.h);
    }

    /**
     * This is the last single appearance binding. It follows the same cb_2.a pattern with wx.a_2.i
     * as the style.
     */
    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> j() {
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, com.google.android.libraries.navigation.internal.wx.a_2.i);
    }
}
