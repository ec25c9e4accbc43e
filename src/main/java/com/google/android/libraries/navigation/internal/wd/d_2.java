/*
 * Declares, for vp.a_2 items, a bound view tree built from arrays of property bindings and child
 * elements. It holds a clickable horizontal row with padding and background, a fixed-width icon
 * frame with a ManeuverImageView, and a vertical text column with three text lines and a nested
 * list. Texts, colors and appearances come per item from the cz_2 singletons c_2, e_2, h and i_2
 * and the static binding a. The nested list uses the adapter from a(0), and for each item a(int,
 * cq_2, Context, output) hands a new cl.b_2 and av_2.a(state.e()).n() to the output.
 */
package com.google.android.libraries.navigation.internal.wd;

import android.content.Context;

import com.google.android.libraries.geo.navcore.ui.header.views.ManeuverImageView;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.fk.g_2;
import com.google.android.libraries.navigation.internal.bindings.bk_2;
import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.oo.w_2;
import com.google.android.libraries.navigation.internal.ot.ad_2;

public final class d_2
        extends bk_2 {
    /**
     * Primary-line text: Resources.getString formats the string resource fk.g_2.V with av_2.a
     * applied to state.y().
     */
    private static final cz_2<com.google.android.libraries.navigation.internal.vp.a_2, CharSequence> a = dc_2.a((state, context) -> context.getResources()
            .getString(g_2.V, av_2.a(state.y())));

    /**
     * Text appearance fk.i_2.f, used only by the second text line of the column.
     */
    private static w_2<com.google.android.libraries.navigation.internal.vp.a_2> g() {
        Integer appearance = com.google.android.libraries.navigation.internal.fk.i_2.f;
        return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, appearance);
    }

    @Override
    protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.vp.a_2> a() {
        // root has eleven slots, and each index from 0 to 10 is filled below. Adding a binding or
        // child means enlarging the array, because an unfilled slot stays null.
        com.google.android.libraries.navigation.internal.oo.k_2[] root = new com.google.android.libraries.navigation.internal.oo.k_2[11];
        // -1 and -2 are Android's layout-param values for match_parent and wrap_content, and
        // vertical and horizontal are Android's orientation values 1 and 0.
        Integer matchParent = -1;
        com.google.android.libraries.navigation.internal.ok.c_2 layoutWidth = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH;
        root[0] = cb_2.a(layoutWidth, matchParent);
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.ok.c_2 layoutHeight = com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT;
        // The height binding is stored in root[1] just below, and layoutWidth, layoutHeight and
        // orientation are reused for the child elements.
        w_2 heightBinding = cb_2.a(layoutHeight, wrapContent);
        Integer vertical = 1;
        root[1] = heightBinding;
        Integer horizontal = 0;
        com.google.android.libraries.navigation.internal.ok.c_2 orientation = com.google.android.libraries.navigation.internal.ok.c_2.ORIENTATION;
        root[2] = cb_2.a(orientation, horizontal);
        // START | CENTER_VERTICAL
        Integer gravity = 8388627;
        root[3] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, gravity);
        com.google.android.libraries.navigation.internal.ot.b_2 paddingTop = com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
        root[4] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_TOP, paddingTop);
        com.google.android.libraries.navigation.internal.ot.b_2 paddingBottom = com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
        w_2 paddingBottomBinding = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_BOTTOM, paddingBottom);
        // View.TEXT_ALIGNMENT_VIEW_START
        Integer viewStart = 5;
        root[5] = paddingBottomBinding;
        ad_2 background = com.google.android.libraries.navigation.internal.am.b_2.b();
        root[6] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, background);
        // A click runs av_2.a(state.e()).a(context) for the clicked item, wrapped by dn.b_2.a.
        cz_2 onClick = com.google.android.libraries.navigation.internal.dn.b_2.a((state, context) -> av_2.a(state.e()).a(context));
        root[7] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, onClick);
        l_2 clickable = l_2.a;
        root[8] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, clickable);
        // iconFrame uses wrap_content height and a width of 72 from ot.b_2.a, and its third entry
        // is a ManeuverImageView built from the five icon bindings.
        com.google.android.libraries.navigation.internal.oo.k_2[] iconFrame = new com.google.android.libraries.navigation.internal.oo.k_2[3];
        iconFrame[0] = cb_2.a(layoutHeight, wrapContent);
        iconFrame[1] = cb_2.a(layoutWidth, com.google.android.libraries.navigation.internal.ot.b_2.a(72.0));
        com.google.android.libraries.navigation.internal.oo.k_2[] icon = new com.google.android.libraries.navigation.internal.oo.k_2[5];
        icon[0] = com.google.android.libraries.navigation.internal.ap.c_2.b();
        com.google.android.libraries.navigation.internal.ot.b_2 marginStart = com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
        icon[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_START, marginStart);
        icon[2] = ManeuverImageView.a(k_2.a);
        icon[3] = ManeuverImageView.a(com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.q.a_2.u,
                com.google.android.libraries.navigation.internal.q.a_2.i));
        icon[4] = com.google.android.libraries.navigation.internal.ok.j_2.d(n_2.a);
        iconFrame[2] = ManeuverImageView.a(icon);
        root[9] = com.google.android.libraries.navigation.internal.ok.j_2.a(iconFrame);
        // textColumn takes seven entries: full width, end margin and vertical orientation, then
        // the primary, second and tertiary text lines and the nested list.
        com.google.android.libraries.navigation.internal.oo.k_2[] textColumn = new com.google.android.libraries.navigation.internal.oo.k_2[7];
        textColumn[0] = cb_2.a(layoutWidth, matchParent);
        com.google.android.libraries.navigation.internal.ot.b_2 marginEnd = com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
        textColumn[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_END, marginEnd);
        textColumn[2] = cb_2.a(orientation, vertical);
        com.google.android.libraries.navigation.internal.oo.k_2[] primaryText = new com.google.android.libraries.navigation.internal.oo.k_2[6];
        primaryText[0] = com.google.android.libraries.navigation.internal.ok.j_2.d(m_2.a);
        primaryText[1] = cb_2.a(layoutWidth, wrapContent);
        cz_2 textBinding = d_2.a;
        com.google.android.libraries.navigation.internal.ok.c_2 text = com.google.android.libraries.navigation.internal.ok.c_2.TEXT;
        primaryText[2] = cb_2.a(text, textBinding);
        com.google.android.libraries.navigation.internal.ok.c_2 textAlignment = com.google.android.libraries.navigation.internal.ok.c_2.TEXT_ALIGNMENT;
        primaryText[3] = cb_2.a(textAlignment, viewStart);
        c_2 condition = c_2.a;
        w_2 conditionalAppearance = com.google.android.libraries.navigation.internal.am.d_2.i();
        Integer defaultAppearance = com.google.android.libraries.navigation.internal.fk.i_2.c;
        com.google.android.libraries.navigation.internal.ok.c_2 textAppearance = com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE;
        // The appearance depends on c_2.a, which reads state.p(), and it picks between am.d_2.i()
        // and the TEXT_APPEARANCE fk.i_2.c binding.
        primaryText[4] = cb_2.a(condition, conditionalAppearance, cb_2.a(textAppearance, defaultAppearance));
        p_2 primaryTextColor = p_2.a;
        com.google.android.libraries.navigation.internal.ok.c_2 textColor = com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR;
        primaryText[5] = cb_2.a(textColor, primaryTextColor);
        textColumn[3] = com.google.android.libraries.navigation.internal.ok.j_2.h(primaryText);
        // Second line: its text comes from e_2 (state.E()), its appearance from g() and its color
        // from h.
        textColumn[4] = com.google.android.libraries.navigation.internal.ok.j_2.h(cb_2.a(layoutWidth, wrapContent), cb_2.a(text, e_2.a),
                cb_2.a(textAlignment, viewStart), g(), cb_2.a(textColor, h.a));
        com.google.android.libraries.navigation.internal.oo.k_2[] tertiaryText = new com.google.android.libraries.navigation.internal.oo.k_2[6];
        tertiaryText[0] = cb_2.a(layoutWidth, wrapContent);
        i_2 tertiaryTextBinding = i_2.a;
        tertiaryText[1] = cb_2.a(text, tertiaryTextBinding);
        tertiaryText[2] = cb_2.a(textAlignment, viewStart);
        // Uses the same c_2.a condition as the primary line, this time choosing between am.d_2.b()
        // and appearance fk.i_2.b.
        tertiaryText[3] = cb_2.a(condition, com.google.android.libraries.navigation.internal.am.d_2.b(),
                cb_2.a(textAppearance, Integer.valueOf(com.google.android.libraries.navigation.internal.fk.i_2.b)));
        tertiaryText[4] = cb_2.a(textColor, j_2.a);
        // i_2 is bound a second time through the one-argument cb_2.a and becomes the last tertiary
        // entry, wrapped by ok.j_2.c.
        tertiaryText[5] = com.google.android.libraries.navigation.internal.ok.j_2.c(cb_2.a(tertiaryTextBinding));
        textColumn[5] = com.google.android.libraries.navigation.internal.ok.j_2.h(tertiaryText);
        com.google.android.libraries.navigation.internal.oo.k_2[] list = new com.google.android.libraries.navigation.internal.oo.k_2[3];
        list[0] = cb_2.a(layoutHeight, wrapContent);
        list[1] = cb_2.a(orientation, vertical);
        // The adapter comes from the bk_2 base, and the a(int, cq_2, Context, output) override
        // below fills it for each item.
        br_2<com.google.android.libraries.navigation.internal.vp.a_2, bk_2.a_2> adapter = a(0);
        list[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LIST_ADAPTER, adapter);
        textColumn[6] = com.google.android.libraries.navigation.internal.ok.j_2.c(list);
        root[10] = com.google.android.libraries.navigation.internal.ok.j_2.c(textColumn);
        return com.google.android.libraries.navigation.internal.ok.j_2.c(root);
    }

    /**
     * Returns the Boolean from av_2.a(state.e()).a(), built on the same av_2.a(state.e()) value
     * that the click handler and the list output use.
     */
    static Boolean access$16000(com.google.android.libraries.navigation.internal.vp.a_2 state) {
        return av_2.a(state.e()).a();
    }

    /**
     * Ignores index and context; the cast throws ClassCastException for any item that is not a
     * vp.a_2.
     */
    @Override
    protected final void a(int index, cq_2 item, Context context, bk_2.a_2 output) {
        a((com.google.android.libraries.navigation.internal.vp.a_2) item, output);
    }

    /**
     * Each call creates a new cl.b_2 and pairs it with av_2.a(state.e()).n().
     */
    private static void a(com.google.android.libraries.navigation.internal.vp.a_2 state, bk_2.a_2 output) {
        output.a(new com.google.android.libraries.navigation.internal.cl.b_2(), av_2.a(state.e()).n());
    }

    /**
     * This method and access$19300 both return am.a_2.n(); h reaches that value through
     * access$19300.
     */
    static Object access$18200() {
        return com.google.android.libraries.navigation.internal.am.a_2.n();
    }

    static Object access$19300() {
        return com.google.android.libraries.navigation.internal.am.a_2.n();
    }

    /**
     * Returns am.a_2.l(), unlike the two accessors above.
     */
    static Object access$21500() {
        return com.google.android.libraries.navigation.internal.am.a_2.l();
    }
}
