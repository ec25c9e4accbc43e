/*
 * Declares a bound layout for a g_2 model: a root with a content description, start gravity, the
 * shared width a_2.a, wrap-content height and model-dependent padding, holding a background child
 * and two text children. Each model-dependent property is a singleton cz_2 from this package that
 * casts the bound item to g_2 and calls one of the static helpers here. Those helpers pick among
 * the constant sizes declared below from the model's boolean flags b(), c(), d() and e(). The flag
 * c() recurs most, driving padding, background width, height and resource, text size and padding,
 * and the second child's gate, so these properties shift together.
 */
package com.google.android.libraries.navigation.internal.wa;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.bk_2;
import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.bs_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;

/**
 * Layout whose padding, sizes, colors and texts are bound to a {@code g_2} model.
 */
public final class ao_2 extends bk_2<com.google.android.libraries.navigation.internal.wc.g_2> {
    /**
     * Small padding unit, set on the start, top and bottom root padding by f() and passed twice to
     * l_2.a when building d.
     */
    private static final com.google.android.libraries.navigation.internal.ot.b_2 b = com.google.android.libraries.navigation.internal.ot.b_2.b(2.0);
    /**
     * Large counterpart of b, used the same way by f() and in building f.
     */
    private static final com.google.android.libraries.navigation.internal.ot.b_2 c = com.google.android.libraries.navigation.internal.ot.b_2.b(3.0);
    /**
     * d and f combine the shared width a_2.a with a pair of b or of c through l_2; access$21500
     * returns d when model.c() holds and f otherwise, giving the background child its width.
     */
    static final com.google.android.libraries.navigation.internal.ot.ag_2 d;
    static final com.google.android.libraries.navigation.internal.ot.ag_2 f;
    /**
     * g, h, i and j are the four value-text sizes that access$27400 chooses between from c() and
     * d().
     */
    static final com.google.android.libraries.navigation.internal.ot.b_2 g;
    static final com.google.android.libraries.navigation.internal.ot.b_2 h;
    static final com.google.android.libraries.navigation.internal.ot.b_2 i;
    static final com.google.android.libraries.navigation.internal.ot.b_2 j;
    /**
     * Public, and the fixed text size of the second text child, returned by au_2 whatever the
     * model holds.
     */
    public static final com.google.android.libraries.navigation.internal.ot.b_2 a;
    /**
     * k and l are the value text's bottom paddings returned by access$26800; m is its top padding
     * from access$27000.
     */
    static final com.google.android.libraries.navigation.internal.ot.b_2 k;
    static final com.google.android.libraries.navigation.internal.ot.b_2 l;
    static final com.google.android.libraries.navigation.internal.ot.b_2 m;
    /**
     * Fixed bottom padding of the second text child.
     */
    private static final com.google.android.libraries.navigation.internal.ot.b_2 n;

    static {
        // The same shared width the root takes as its layout width in a().
        com.google.android.libraries.navigation.internal.ot.b_2 width = com.google.android.libraries.navigation.internal.wc.a_2.a;
        d = com.google.android.libraries.navigation.internal.ot.l_2.b(width,
                com.google.android.libraries.navigation.internal.ot.l_2.a(b, b));
        f = com.google.android.libraries.navigation.internal.ot.l_2.b(width,
                com.google.android.libraries.navigation.internal.ot.l_2.a(c, c));
        g = com.google.android.libraries.navigation.internal.ot.b_2.b(28.0);
        h = com.google.android.libraries.navigation.internal.ot.b_2.b(24.0);
        i = com.google.android.libraries.navigation.internal.ot.b_2.b(27.0);
        j = com.google.android.libraries.navigation.internal.ot.b_2.b(22.0);
        a = com.google.android.libraries.navigation.internal.ot.b_2.b(13.0);
        k = com.google.android.libraries.navigation.internal.ot.b_2.b(14.0);
        l = com.google.android.libraries.navigation.internal.ot.b_2.b(2.0);
        m = com.google.android.libraries.navigation.internal.ot.b_2.b(4.0);
        n = com.google.android.libraries.navigation.internal.ot.b_2.b(5.0);
    }

    /**
     * Returns false only when both c() and e() hold; as_2 hands this to j_2.c for the second text
     * child. Example: c() true and e() false gives true.
     */
    static Boolean access$16000(com.google.android.libraries.navigation.internal.wc.g_2 model) {
        return !model.c() || !model.e();
    }

    /**
     * Chooses the background resource pair from c(): d_2.s with d_2.t when it holds, d_2.u with
     * d_2.v otherwise; az_2 supplies the result as BACKGROUND of the background child.
     */
    static Object access$18200(com.google.android.libraries.navigation.internal.wc.g_2 model) {
        if (model.c()) {
            return com.google.android.libraries.navigation.internal.az.c_2.b(com.google.android.libraries.navigation.internal.fk.d_2.s,
                    com.google.android.libraries.navigation.internal.fk.d_2.t);
        }
        return com.google.android.libraries.navigation.internal.az.c_2.b(com.google.android.libraries.navigation.internal.fk.d_2.u,
                com.google.android.libraries.navigation.internal.fk.d_2.v);
    }

    /**
     * Text style of the value text, read through bc_2.
     */
    static Integer access$19300() {
        return 1;
    }

    /**
     * Text style of the second text child, read through av_2; it returns the same value as
     * access$19300.
     */
    static Integer e() {
        return 1;
    }

    /**
     * Builds the root padding: start, top and bottom all set to b in one group and to c in the
     * other, with ar_2 (model.c()) choosing between the groups; end padding is not set here.
     */
    private static com.google.android.libraries.navigation.internal.oo.l_2<com.google.android.libraries.navigation.internal.wc.g_2> f() {
        ar_2 condition = ar_2.a;
        com.google.android.libraries.navigation.internal.oo.k_2[] smallPaddings = new com.google.android.libraries.navigation.internal.oo.k_2[3];
        com.google.android.libraries.navigation.internal.ot.b_2 smallPadding = b;
        com.google.android.libraries.navigation.internal.ok.c_2 paddingStart = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_START;
        smallPaddings[0] = cb_2.a(paddingStart, smallPadding);
        com.google.android.libraries.navigation.internal.ok.c_2 paddingTop = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP;
        smallPaddings[1] = cb_2.a(paddingTop, smallPadding);
        com.google.android.libraries.navigation.internal.ok.c_2 paddingBottom = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_BOTTOM;
        smallPaddings[2] = cb_2.a(paddingBottom, smallPadding);
        com.google.android.libraries.navigation.internal.oo.l_2 smallPaddingGroup = com.google.android.libraries.navigation.internal.oo.l_2.a(smallPaddings);
        com.google.android.libraries.navigation.internal.oo.k_2[] largePaddings = new com.google.android.libraries.navigation.internal.oo.k_2[3];
        com.google.android.libraries.navigation.internal.ot.b_2 largePadding = c;
        // Same three sides as the small group, reusing the keys fetched above, so both branches
        // cover identical sides.
        largePaddings[0] = cb_2.a(paddingStart, largePadding);
        largePaddings[1] = cb_2.a(paddingTop, largePadding);
        largePaddings[2] = cb_2.a(paddingBottom, largePadding);
        return cb_2.a(condition, smallPaddingGroup, com.google.android.libraries.navigation.internal.oo.l_2.a(largePaddings));
    }

    /**
     * Background height: match parent (-1) or the static field f, chosen by ar_2 from model.c().
     */
    private static com.google.android.libraries.navigation.internal.oo.w_2<com.google.android.libraries.navigation.internal.wc.g_2> g() {
        ar_2 condition = ar_2.a;
        Integer matchParent = -1;
        com.google.android.libraries.navigation.internal.ok.c_2 layoutHeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT;
        // The f here is the ag_2 field built in the static block, not the method f().
        return cb_2.a(condition, cb_2.a(layoutHeight, matchParent), cb_2.a(layoutHeight, f));
    }

    @Override
    protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.wc.g_2> a() {
        // Eight slots filled by index in this order: content description, gravity, width, height,
        // padding, the background child, then the two text children; adding a property means
        // enlarging this array.
        com.google.android.libraries.navigation.internal.oo.k_2[] rootProperties = new com.google.android.libraries.navigation.internal.oo.k_2[8];
        // Computed on each bind from the model and the Context by b(model, context) below.
        br_2 contentDescription = (br_2<com.google.android.libraries.navigation.internal.wc.g_2, String>) (model, context) -> b(model,
                context);
        rootProperties[0] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CONTENT_DESCRIPTION, contentDescription);
        // Android's Gravity.START value.
        Integer gravityStart = 8388611;
        rootProperties[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_GRAVITY, gravityStart);
        com.google.android.libraries.navigation.internal.ot.b_2 width = com.google.android.libraries.navigation.internal.wc.a_2.a;
        com.google.android.libraries.navigation.internal.ok.c_2 layoutWidth = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH;
        com.google.android.libraries.navigation.internal.oo.w_2 widthProperty = cb_2.a(layoutWidth, width);
        // IMPORTANT_FOR_ACCESSIBILITY value 2 keeps both text children out of accessibility,
        // leaving the root's content description to speak for them.
        Integer notImportant = 2;
        rootProperties[2] = widthProperty;
        // Android's WRAP_CONTENT value, reused for the root height and both text children.
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.ok.c_2 layoutHeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT;
        rootProperties[3] = cb_2.a(layoutHeight, wrapContent);
        rootProperties[4] = f();
        com.google.android.libraries.navigation.internal.oo.k_2[] backgroundProperties = new com.google.android.libraries.navigation.internal.oo.k_2[4];
        // Background width comes from ax_2, that is d or f depending on model.c().
        backgroundProperties[0] = cb_2.a(layoutWidth, ax_2.a);
        backgroundProperties[1] = g();
        backgroundProperties[2] = com.google.android.libraries.navigation.internal.ok.j_2.a(new bs_2[]{bs_2.h()});
        az_2 background = az_2.a;
        backgroundProperties[3] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, background);
        rootProperties[5] = com.google.android.libraries.navigation.internal.ok.j_2.a(backgroundProperties);
        // Value text child: eleven slots filled by index, so the array size must track the list.
        com.google.android.libraries.navigation.internal.oo.k_2[] valueProperties = new com.google.android.libraries.navigation.internal.oo.k_2[11];
        valueProperties[0] = cb_2.a(layoutWidth, wrapContent);
        valueProperties[1] = cb_2.a(layoutHeight, wrapContent);
        valueProperties[2] = com.google.android.libraries.navigation.internal.ok.j_2.a(new bs_2[]{bs_2.h()});
        ay_2 bottomPadding = ay_2.a;
        com.google.android.libraries.navigation.internal.ok.c_2 paddingBottom = com.google.android.libraries.navigation.internal.ok.c_2.PADDING_BOTTOM;
        valueProperties[3] = cb_2.a(paddingBottom, bottomPadding);
        aq_2 topPadding = aq_2.a;
        valueProperties[4] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP, topPadding);
        // bd_2 (model.b()) is the one condition behind text appearance and text color on both text
        // children, so the two texts switch together.
        bd_2 condition = bd_2.a;
        com.google.android.libraries.navigation.internal.oo.w_2 textAppearanceProperty = com.google.android.libraries.navigation.internal.am.d_2.f();
        int textAppearance = com.google.android.libraries.navigation.internal.fk.i_2.a;
        Integer textAppearanceValue = textAppearance;
        com.google.android.libraries.navigation.internal.ok.c_2 textAppearanceAttr = com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE;
        valueProperties[5] = cb_2.a(condition, textAppearanceProperty, cb_2.a(textAppearanceAttr, textAppearanceValue));
        int primaryColor = com.google.android.libraries.navigation.internal.ak.b_2.e;
        com.google.android.libraries.navigation.internal.ot.w_2 primaryColorValue = com.google.android.libraries.navigation.internal.ot.a_2.b(primaryColor);
        com.google.android.libraries.navigation.internal.ok.c_2 textColor = com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR;
        com.google.android.libraries.navigation.internal.oo.w_2 primaryColorProperty = cb_2.a(textColor, primaryColorValue);
        int secondaryColor = com.google.android.libraries.navigation.internal.ak.b_2.y;
        valueProperties[6] = cb_2.a(condition, primaryColorProperty, cb_2.a(textColor, com.google.android.libraries.navigation.internal.ot.a_2.b(secondaryColor)));
        bc_2 textStyle = bc_2.a;
        com.google.android.libraries.navigation.internal.ok.c_2 textStyleAttr = com.google.android.libraries.navigation.internal.ok.c_2.TEXT_STYLE;
        valueProperties[7] = cb_2.a(textStyleAttr, textStyle);
        // Size from access$27400; for example c() true and d() false gives g (28).
        aw_2 textSize = aw_2.a;
        com.google.android.libraries.navigation.internal.ok.c_2 textSizeAttr = com.google.android.libraries.navigation.internal.ok.c_2.TEXT_SIZE;
        valueProperties[8] = cb_2.a(textSizeAttr, textSize);
        com.google.android.libraries.navigation.internal.ok.c_2 importantForAccessibility = com.google.android.libraries.navigation.internal.ok.c_2.IMPORTANT_FOR_ACCESSIBILITY;
        valueProperties[9] = cb_2.a(importantForAccessibility, notImportant);
        // The value text shows model.h() through at_2, while the second child shows model.g()
        // through ba_2.
        at_2 text = at_2.a;
        com.google.android.libraries.navigation.internal.ok.c_2 textAttr = com.google.android.libraries.navigation.internal.ok.c_2.TEXT;
        valueProperties[10] = cb_2.a(textAttr, text);
        rootProperties[6] = com.google.android.libraries.navigation.internal.ok.j_2.h(valueProperties);
        // Second text child: gated by j_2.c over as_2 (false only when c() and e() both hold),
        // with fixed size a, style from e(), bottom padding n, and the same bd_2-driven appearance
        // and color as the value text.
        rootProperties[7] = com.google.android.libraries.navigation.internal.ok.j_2.h(com.google.android.libraries.navigation.internal.ok.j_2.c(as_2.a),
                cb_2.a(layoutWidth, wrapContent), cb_2.a(layoutHeight, wrapContent),
                com.google.android.libraries.navigation.internal.ok.j_2.a(bs_2.c(), bs_2.g()), cb_2.a(paddingBottom, n),
                cb_2.a(condition, com.google.android.libraries.navigation.internal.am.d_2.f(),
                cb_2.a(textAppearanceAttr, Integer.valueOf(textAppearance))),
                cb_2.a(condition, cb_2.a(textColor, com.google.android.libraries.navigation.internal.ot.a_2.b(primaryColor)),
                cb_2.a(textColor, com.google.android.libraries.navigation.internal.ot.a_2.b(secondaryColor))), cb_2.a(textStyleAttr, av_2.a),
                cb_2.a(textSizeAttr, au_2.a), cb_2.a(importantForAccessibility, notImportant), cb_2.a(textAttr, ba_2.a));
        return com.google.android.libraries.navigation.internal.ok.j_2.e(rootProperties);
    }

    /**
     * Builds the content description; when the model holds a count, a quantity string for it is
     * appended and the count is formatted in.
     */
    private static String b(com.google.android.libraries.navigation.internal.wc.g_2 model, Context context) {
        // Base description, returned alone when model.a().c() is false.
        String description = context.getResources().getString(com.google.android.libraries.navigation.internal.fk.g_2.ak);
        if (!model.a().c()) {
            return description;
        }
        // The joined string is the format pattern and the count its only argument, so the count
        // fills the quantity string's placeholder: with count 3 and a quantity text holding %d,
        // the result is the base, a space, then that text with 3 in place. The count must be an
        // Integer, or the cast throws ClassCastException.
        return String.format(description + " "
                + context.getResources().getQuantityString(model.f().intValue(), ((Integer) model.a().a()).intValue()),
                model.a().a());
    }

    /**
     * Background width: d when c() holds, otherwise f.
     */
    static Object access$21500(com.google.android.libraries.navigation.internal.wc.g_2 model) {
        if (model.c()) {
            return d;
        }
        return f;
    }

    /**
     * Value text bottom padding: e() with c() gives k (14), c() alone gives l (2), and any case
     * without c() gives zero.
     */
    static Object access$26800(com.google.android.libraries.navigation.internal.wc.g_2 model) {
        if (model.e()) {
            if (model.c()) {
                return k;
            }
            return com.google.android.libraries.navigation.internal.ot.b_2.b(0.0);
        }
        if (model.c()) {
            return l;
        }
        return com.google.android.libraries.navigation.internal.ot.b_2.b(0.0);
    }

    /**
     * Value text top padding is m (4) only when e() is false while c() and b() both hold; every
     * other case gives zero.
     */
    static Object access$27000(com.google.android.libraries.navigation.internal.wc.g_2 model) {
        if (!model.e() && model.c() && model.b()) {
            return m;
        }
        return com.google.android.libraries.navigation.internal.ot.b_2.b(0.0);
    }

    /**
     * Value text size: c() with d() gives h (24), c() alone g (28), d() alone j (22), neither i
     * (27).
     */
    static com.google.android.libraries.navigation.internal.ot.ag_2 access$27400(com.google.android.libraries.navigation.internal.wc.g_2 model) {
        if (model.c()) {
            if (model.d()) {
                return h;
            }
            return g;
        }
        if (model.d()) {
            return j;
        }
        return i;
    }
}
