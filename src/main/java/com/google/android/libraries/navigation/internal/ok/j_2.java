/*
 * Static builders for view specs and property bindings, holding no state. Widget builders pass a
 * widget class and the bindings unchanged to oo.f, and the layout-resource builder passes to
 * oo.e_2. Visibility helpers wrap a boolean binding in t_2, k_2, i_2 or r_2, which map it to the
 * View constants VISIBLE (0), INVISIBLE (4) or GONE (8), then bind the result to c_2.VISIBILITY
 * through cb_2.a. Child-key helpers build an oo.i_2 from a bk_2 registry and a key evaluator
 * lifted into a contextual reader, and the padding, size and rule helpers build s_2 or oo.l_2
 * values.
 */
package com.google.android.libraries.navigation.internal.ok;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.google.android.libraries.navigation.internal.oo.h;
import com.google.android.libraries.navigation.internal.oo.s_2;

/**
 * Contains convenience builders for view components and property bindings.
 */
public final class j_2 {

    /**
     * Only the class literal differs between this and the other widget builders; the bindings
     * array is passed through as given.
     */
    @SafeVarargs
    public static
    <T extends cq_2>
    h<T> f(com.google.android.libraries.navigation.internal.oo.k_2<T>... propertyBindings) {
        return new com.google.android.libraries.navigation.internal.oo.f<>(ScrollView.class, propertyBindings);
    }

    @SafeVarargs
    public static <T extends cq_2>
    h<T> g(
            com.google.android.libraries.navigation.internal.oo.k_2<T>... propertyBindings) {
        return new com.google.android.libraries.navigation.internal.oo.f<>(Space.class, propertyBindings);
    }

    @SafeVarargs
    public static <T extends cq_2>
    h<T> h(
            com.google.android.libraries.navigation.internal.oo.k_2<T>... propertyBindings) {
        return new com.google.android.libraries.navigation.internal.oo.f<>(TextView.class, propertyBindings);
    }

    @SafeVarargs
    public static <T extends cq_2>
    h<T> i(
            com.google.android.libraries.navigation.internal.oo.k_2<T>... propertyBindings) {
        return new com.google.android.libraries.navigation.internal.oo.f<>(View.class, propertyBindings);
    }

    /**
     * Each evaluation of the returned v_2 makes a new p_2 for that item, so a click evaluates
     * callback against the item the listener was built for.
     */
    public static <T extends cq_2>
    cz_2<T, View.OnClickListener> a(
            cz_2<T, cq_2.a_2> callback) {
        return new v_2(callback);
    }

    @SafeVarargs
    public static <T extends cq_2>
    h<T> c(
            com.google.android.libraries.navigation.internal.oo.k_2<T>... propertyBindings) {
        return new com.google.android.libraries.navigation.internal.oo.f<>(LinearLayout.class, propertyBindings);
    }

    @SafeVarargs
    public static <T extends cq_2>
    h<T> d(com.google.android.libraries.navigation.internal.oo.k_2<T>... propertyBindings) {
        return new com.google.android.libraries.navigation.internal.oo.f<>(ProgressBar.class, propertyBindings);
    }

    @SafeVarargs
    public static <T extends cq_2>
    h<T> e(
            com.google.android.libraries.navigation.internal.oo.k_2<T>... propertyBindings) {
        return new com.google.android.libraries.navigation.internal.oo.f<>(RelativeLayout.class, propertyBindings);
    }

    /** Visible when the binding is true, invisible otherwise. */
    public static <T extends cq_2>
    com.google.android.libraries.navigation.internal.oo.w_2<T> f(
            cz_2<T, Boolean> propertyBinding) {
        // t_2 unboxes the inner result, so a null Boolean throws NullPointerException; true gives
        // 0 (VISIBLE) and false gives 4 (INVISIBLE).
        t_2 visibilityBinding = new t_2(propertyBinding);
        return cb_2.a(c_2.VISIBILITY, visibilityBinding);
    }

    @SafeVarargs
    public static <P extends cq_2, C extends cq_2>
    h<P> a(
            bk_2<C> registry,
            cz_2<P, C> keyEvaluator,
            com.google.android.libraries.navigation.internal.oo.k_2<P>... propertyBindings) {
        // The parent spec comes from the FrameLayout builder a(k_2...) below. It is given two
        // bindings: az_2.a of cb_2.a(keyEvaluator), and an oo.i_2 holding the registry, the
        // caller's bindings and the key evaluator lifted by l_2, which ignores the Context.
        return a(
                new com.google.android.libraries.navigation.internal.oo.k_2[]{
                        new com.google.android.libraries.navigation.internal.oo.i_2(
                                registry,
                                new l_2(keyEvaluator),
                                propertyBindings),
                        az_2.a(cb_2.a(keyEvaluator))});
    }

    @SafeVarargs
    public static <T extends cq_2>
    h<T> b(
            com.google.android.libraries.navigation.internal.oo.k_2<T>... propertyBindings) {
        return new com.google.android.libraries.navigation.internal.oo.f<>(ImageView.class, propertyBindings);
    }

    @SafeVarargs
    public static <P extends cq_2, C extends cq_2>
    com.google.android.libraries.navigation.internal.oo.i_2<P, C> c(
            bk_2<C> registry,
            cz_2<P, C> keyEvaluator,
            com.google.android.libraries.navigation.internal.oo.k_2<P>... propertyBindings) {
        // Built from the same parts as b(...) but with o_2 as the reader. The result of
        // c(cb_2.a(keyEvaluator)) is passed to the new oo.i_2's a method, and the cast returns the
        // result as oo.i_2.
        return (com.google.android.libraries.navigation.internal.oo.i_2)
                new com.google.android.libraries.navigation.internal.oo.i_2<>(registry, new o_2(keyEvaluator), propertyBindings)
                        .a(c(cb_2.a(keyEvaluator)));
    }

    /** Visible when the binding is true, gone otherwise. */
    public static <T extends cq_2>
    com.google.android.libraries.navigation.internal.oo.w_2<T> d(
            cz_2<T, Boolean> propertyBinding) {
        // k_2 maps true to 0 (VISIBLE) and false to 8 (GONE).
        k_2 visibilityBinding = new k_2(propertyBinding);
        return cb_2.a(c_2.VISIBILITY, visibilityBinding);
    }

    /** Invisible when the binding is true, visible otherwise. */
    public static <T extends cq_2>
    com.google.android.libraries.navigation.internal.oo.w_2<T> e(
            cz_2<T, Boolean> propertyBinding) {
        // i_2 is the reverse of t_2: true gives 4 (INVISIBLE) and false gives 0 (VISIBLE).
        i_2 visibilityBinding = new i_2(propertyBinding);
        return cb_2.a(c_2.VISIBILITY, visibilityBinding);
    }

    @SafeVarargs
    public static <P extends cq_2, C extends cq_2>
    com.google.android.libraries.navigation.internal.oo.i_2<P, C> b(
            bk_2<C> registry,
            cz_2<P, C> keyEvaluator,
            com.google.android.libraries.navigation.internal.oo.k_2<P>... propertyBindings) {
        // q_2, like l_2 and o_2, evaluates the key evaluator on the item and ignores the Context;
        // no extra binding is added.
        return new com.google.android.libraries.navigation.internal.oo.i_2<>(registry, new q_2(keyEvaluator), propertyBindings);
    }

    public static <T extends cq_2>
    com.google.android.libraries.navigation.internal.oo.w_2<T> b(
            cz_2<T, ? extends Iterable<? extends bl_2<?>>> propertyBinding) {
        // m_2 builds a fresh bk_2.a_2 on every evaluation and passes it the iterable from
        // propertyBinding, cast unchecked to Iterable.
        m_2 adapterBinding = new m_2(propertyBinding);
        return cb_2.a(c_2.LIST_ADAPTER, adapterBinding);
    }

    /** Gone when the binding is true, visible otherwise. */
    public static <T extends cq_2>
    com.google.android.libraries.navigation.internal.oo.w_2<T> c(
            cz_2<T, Boolean> propertyBinding) {
        // r_2 gives 8 (GONE) for true and 0 (VISIBLE) for false.
        r_2 visibilityBinding = new r_2(propertyBinding);
        return cb_2.a(c_2.VISIBILITY, visibilityBinding);
    }

    @SafeVarargs
    public static <T extends cq_2>
    h<T>
    a(com.google.android.libraries.navigation.internal.oo.k_2<T>... propertyBindings) {
        // The array built in a(registry, keyEvaluator, ...) also resolves to this overload, so
        // that spec's root is a FrameLayout.
        return new com.google.android.libraries.navigation.internal.oo.f<>(FrameLayout.class, propertyBindings);
    }

    @SafeVarargs
    public static <T extends cq_2>
    h<T> a(
            @LayoutRes int layout,
            com.google.android.libraries.navigation.internal.oo.k_2<T>... propertyBindings) {
        // The layout resource id goes to oo.e_2 with the bindings, in place of a widget class.
        return new com.google.android.libraries.navigation.internal.oo.e_2<>(layout, propertyBindings);
    }

    /** Binds visibility from a contextual reader: visible when true, gone otherwise. */
    @Deprecated
    public static <T extends cq_2>
    com.google.android.libraries.navigation.internal.oo.w_2<T> b(
            br_2<T, Boolean> booleanExtractor) {
        cz_2<T, Integer> visibilityBinding =
                dc_2.a(
                        (id, context) -> {
                            // The reader gets the same item and Context as the returned binding,
                            // and its Boolean is unboxed: true gives 0 (VISIBLE), false gives 8
                            // (GONE).
                            return booleanExtractor.a(id, context).booleanValue() ? 0 : 8;
                        });
        return cb_2.a(c_2.VISIBILITY, visibilityBinding);
    }

    public static <T extends cq_2>
    com.google.android.libraries.navigation.internal.oo.l_2<T> a(
            com.google.android.libraries.navigation.internal.ot.aa_2 spec) {
        // The one spec is bound to both LAYOUT_WIDTH and LAYOUT_HEIGHT.
        return com.google.android.libraries.navigation.internal.oo.l_2.a(
                cb_2.a(c_2.LAYOUT_WIDTH, spec),
                cb_2.a(c_2.LAYOUT_HEIGHT, spec));
    }

    public static <T extends cq_2>
    com.google.android.libraries.navigation.internal.oo.l_2<T> a(
            com.google.android.libraries.navigation.internal.ot.ag_2 spec) {
        // Only start and end padding are bound here; top and bottom are not set.
        return com.google.android.libraries.navigation.internal.oo.l_2.a(
                cb_2.a(
                        c_2.PADDING_START, spec),
                cb_2.a(
                        c_2.PADDING_END, spec));
    }

    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.o_2<T> a(
            @StyleRes int resId) {
        // Wraps a style resource id in oo.o_2.
        return new com.google.android.libraries.navigation.internal.oo.o_2<>(resId);
    }

    /** Binds visibility from a contextual reader: gone when true, visible otherwise. */
    @Deprecated
    public static <T extends cq_2>
    com.google.android.libraries.navigation.internal.oo.w_2<T> a(
            br_2<T, Boolean> booleanExtractor) {
        cz_2<T, Integer> visibilityBinding =
                dc_2.a(
                        (id, context) ->
                                booleanExtractor.a(id, context).booleanValue() ? 8 : 0);
        return cb_2.a(c_2.VISIBILITY, visibilityBinding);
    }

    public static <T extends cq_2>
    com.google.android.libraries.navigation.internal.oo.w_2<T> a(bs_2... props) {
        // bt_2.a turns the props into the value for RELATIVE_LAYOUT_RULES; the third argument is
        // fixed at false here, unlike in the ag_2 padding builder, where it is computed.
        return new s_2<>(
                c_2.RELATIVE_LAYOUT_RULES, bt_2.a(props), false);
    }

    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> a(
            cz_2<T, ?> start,
            cz_2<T, ?> top,
            cz_2<T, ?> end,
            cz_2<T, ?> bottom) {
        // Array order is start, top, end, bottom, matching the parameter order.
        @SuppressWarnings("unchecked")
        cz_2<T, ?>[] padding = new cz_2[]{start, top, end, bottom};
        return new s_2<>(c_2.PADDING, padding, false);
    }

    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.w_2<T> a(
            com.google.android.libraries.navigation.internal.ot.ag_2 start,
            com.google.android.libraries.navigation.internal.ot.ag_2 top,
            com.google.android.libraries.navigation.internal.ot.ag_2 end,
            com.google.android.libraries.navigation.internal.ot.ag_2 bottom) {
        com.google.android.libraries.navigation.internal.ot.ag_2[] padding =
                new com.google.android.libraries.navigation.internal.ot.ag_2[]{start, top, end, bottom};
        // The flag is true only if at_2.a holds for all four specs; && stops at the first false,
        // so if start fails, top, end and bottom are not checked.
        return new s_2<>(
                c_2.PADDING, padding,
                com.google.android.libraries.navigation.internal.ot.at_2.a(start)
                        && com.google.android.libraries.navigation.internal.ot.at_2.a(top)
                        && com.google.android.libraries.navigation.internal.ot.at_2.a(end)
                        && com.google.android.libraries.navigation.internal.ot.at_2.a(bottom));
    }

    public static <T extends cq_2> com.google.android.libraries.navigation.internal.oo.aa_2<T> a(bu_2 spec) {
        // Passes the bu_2 spec unchanged to oo.aa_2.
        return new com.google.android.libraries.navigation.internal.oo.aa_2<>(spec);
    }
}
