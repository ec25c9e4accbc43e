/*
 * Builds the view tree for a wc.f model. a() assembles nested property assignments: margins,
 * sizes, listeners, backgrounds, click handlers, accessibility flags and two text children. The
 * static access$ helpers turn model flags into the values those assignments read. Most helpers
 * branch on model.j(), model.k(), model.l() or model.o() and return one of the static constants,
 * so flipping one flag swaps a whole set of sizes at once. The colour helpers read integer colours
 * from the model, force their alpha byte to 0xff and combine two colours into one value. b(model)
 * exposes that colour choice, and the private b(model, context) builds the spoken description used
 * by the tree.
 */
package com.google.android.libraries.navigation.internal.wa;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.bk_2;
import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;

import java.util.Locale;

public final class b_2 extends bk_2<com.google.android.libraries.navigation.internal.wc.f> {

	/**
	 * a (60) is returned by access$29500 when model.j() is true, and b (55) otherwise.
	 */
	static final com.google.android.libraries.navigation.internal.ot.b_2 a = com.google.android.libraries.navigation.internal.ot.b_2.b(60.0);
	static final com.google.android.libraries.navigation.internal.ot.b_2 b = com.google.android.libraries.navigation.internal.ot.b_2.b(55.0);
	/**
	 * c (2) and d (3) are the j()-true and j()-false results of access$27000, which returns 0
	 * instead whenever model.o() is true.
	 */
	static final com.google.android.libraries.navigation.internal.ot.b_2 c = com.google.android.libraries.navigation.internal.ot.b_2.b(2.0);
	static final com.google.android.libraries.navigation.internal.ot.b_2 d = com.google.android.libraries.navigation.internal.ot.b_2.b(3.0);
	/**
	 * f_2 (10) and g (27.5) are returned by access$29100 for j() true and false; g is the only
	 * fractional size in the class.
	 */
	static final com.google.android.libraries.navigation.internal.ot.b_2 f_2 = com.google.android.libraries.navigation.internal.ot.b_2.b(10.0);
	static final com.google.android.libraries.navigation.internal.ot.b_2 g = com.google.android.libraries.navigation.internal.ot.b_2.b(27.5);
	/**
	 * Paired with the theme colour in access$28700; unlike the three colours below, it is visible
	 * to the rest of the package.
	 */
	static final com.google.android.libraries.navigation.internal.ot.w_2 h_3 = com.google.android.libraries.navigation.internal.ot.y_2.a(-15656932);
	private static final com.google.android.libraries.navigation.internal.ot.w_2 i = com.google.android.libraries.navigation.internal.ot.y_2.a(-1870848);
	private static final com.google.android.libraries.navigation.internal.ot.w_2 j = com.google.android.libraries.navigation.internal.ot.y_2.a(-878336);
	private static final com.google.android.libraries.navigation.internal.ot.w_2 k = com.google.android.libraries.navigation.internal.ot.y_2.a(-2543579);
	/**
	 * l (50) and m (55) are used by access$28100 only when both k() and j() hold, with m chosen
	 * when l() is also true.
	 */
	static final com.google.android.libraries.navigation.internal.ot.b_2 l = com.google.android.libraries.navigation.internal.ot.b_2.b(50.0);
	static final com.google.android.libraries.navigation.internal.ot.b_2 m = com.google.android.libraries.navigation.internal.ot.b_2.b(55.0);
	/**
	 * access$28800 picks n (13) when j() is true and o (11) otherwise.
	 */
	static final com.google.android.libraries.navigation.internal.ot.b_2 n = com.google.android.libraries.navigation.internal.ot.b_2.b(13.0);
	static final com.google.android.libraries.navigation.internal.ot.b_2 o = com.google.android.libraries.navigation.internal.ot.b_2.b(11.0);
	/**
	 * access$19300 chooses between p (26) and q (25) on j().
	 */
	static final com.google.android.libraries.navigation.internal.ot.b_2 p = com.google.android.libraries.navigation.internal.ot.b_2.b(26.0);
	static final com.google.android.libraries.navigation.internal.ot.b_2 q = com.google.android.libraries.navigation.internal.ot.b_2.b(25.0);
	/**
	 * r (9) and s (0) feed access$27400 and access$27700 when k() is true, r under j() and s
	 * otherwise. With k() true and j() false both methods therefore carry a zero value, but
	 * access$27400 still wraps it with -1.0F.
	 */
	static final com.google.android.libraries.navigation.internal.ot.b_2 r = com.google.android.libraries.navigation.internal.ot.b_2.b(9.0);
	static final com.google.android.libraries.navigation.internal.ot.b_2 s = com.google.android.libraries.navigation.internal.ot.b_2.b(0.0);
	/**
	 * t (7) and u (0) are the k()-true results of access$27600, with t chosen under j().
	 */
	static final com.google.android.libraries.navigation.internal.ot.b_2 t = com.google.android.libraries.navigation.internal.ot.b_2.b(7.0);
	static final com.google.android.libraries.navigation.internal.ot.b_2 u = com.google.android.libraries.navigation.internal.ot.b_2.b(0.0);
	/**
	 * access$27500 picks v (14) when j() is true and w (10) otherwise.
	 */
	static final com.google.android.libraries.navigation.internal.ot.b_2 v = com.google.android.libraries.navigation.internal.ot.b_2.b(14.0);
	static final com.google.android.libraries.navigation.internal.ot.b_2 w = com.google.android.libraries.navigation.internal.ot.b_2.b(10.0);
	/**
	 * access$27800 picks x (8) when j() is true and y (6) otherwise.
	 */
	static final com.google.android.libraries.navigation.internal.ot.b_2 x = com.google.android.libraries.navigation.internal.ot.b_2.b(8.0);
	static final com.google.android.libraries.navigation.internal.ot.b_2 y = com.google.android.libraries.navigation.internal.ot.b_2.b(6.0);

	private static boolean z = false;
	private static boolean A = false;

	/**
	 * Builds two values from the same binding result and combines them with az.c_2.a: one from
	 * ap.a_2.a with the opaque model.q() colour, one from ap.a_2.b with the opaque model.r()
	 * colour. binding.a(model) is evaluated twice and must yield an ag_2, or the cast throws
	 * ClassCastException. A null q() or r() throws NullPointerException on intValue().
	 */
	static com.google.android.libraries.navigation.internal.ot.ad_2 access$16000(cz_2 binding,
			com.google.android.libraries.navigation.internal.wc.f model) {
		return com.google.android.libraries.navigation.internal.az.c_2.a(
				com.google.android.libraries.navigation.internal.ap.a_2.a((com.google.android.libraries.navigation.internal.ot.ag_2) binding.a(model),
						com.google.android.libraries.navigation.internal.ot.y_2.a(model.q().intValue() | 0xff000000)),
				com.google.android.libraries.navigation.internal.ap.a_2.b((com.google.android.libraries.navigation.internal.ot.ag_2) binding.a(model),
						com.google.android.libraries.navigation.internal.ot.y_2.a(model.r().intValue() | 0xff000000)));
	}

	/**
	 * Gives the same opaque s()/t() pair that r() returns when m() and i() are both true. OR-ing
	 * with 0xff000000 keeps the RGB bits and sets only alpha, so 0x00336699 becomes 0xff336699.
	 */
	static com.google.android.libraries.navigation.internal.ot.w_2 access$18200(com.google.android.libraries.navigation.internal.wc.f model) {
		return com.google.android.libraries.navigation.internal.az.c_2.a(
				com.google.android.libraries.navigation.internal.ot.y_2.a(model.s().intValue() | 0xff000000),
				com.google.android.libraries.navigation.internal.ot.y_2.a(model.t().intValue() | 0xff000000));
	}

	static com.google.android.libraries.navigation.internal.ot.ag_2 access$19300(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.j()) {
			return p;
		}
		return q;
	}

	/**
	 * Returns 2 when k() is true and 1 otherwise; access$26800 returns the opposite, so the two
	 * results always differ. Unboxing throws if k() returns null.
	 */
	static Integer access$21500(com.google.android.libraries.navigation.internal.wc.f model) {
		return model.k().booleanValue() ? 2 : 1;
	}

	static Integer access$26800(com.google.android.libraries.navigation.internal.wc.f model) {
		return model.k().booleanValue() ? 1 : 2;
	}

	/**
	 * o() is checked first and overrides j(): when o() is true the result is a fresh 0 whatever
	 * j() says; otherwise it is c (2) or d (3).
	 */
	static Object access$27000(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.o()) {
			return com.google.android.libraries.navigation.internal.ot.b_2.b(0.0);
		}
		if (model.j()) {
			return c;
		}
		return d;
	}

	/**
	 * When k() is true and j() is true the result is l_2.a(r, -1.0F); when k() is true and j() is
	 * false it is l_2.a(s, -1.0F). When k() is false it is a plain b_2 zero, a different type from
	 * the other two, which is why the return type is Object.
	 */
	static Object access$27400(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.k()) {
			if (model.j()) {
				return com.google.android.libraries.navigation.internal.ot.l_2.a(r, Float.valueOf(-1.0F));
			}
			return com.google.android.libraries.navigation.internal.ot.l_2.a(s, Float.valueOf(-1.0F));
		}
		return com.google.android.libraries.navigation.internal.ot.b_2.b(0.0);
	}

	static Object access$27500(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.j()) {
			return v;
		}
		return w;
	}

	/**
	 * Same shape as access$27700 but with t and u: when k() is false the result is always 0,
	 * regardless of j().
	 */
	static Object access$27600(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.k()) {
			if (model.j()) {
				return t;
			}
			return u;
		}
		return com.google.android.libraries.navigation.internal.ot.b_2.b(0.0);
	}

	/**
	 * Returns the bare r or s, whereas access$27400 wraps the same two values together with -1.0F.
	 */
	static Object access$27700(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.k()) {
			if (model.j()) {
				return r;
			}
			return s;
		}
		return com.google.android.libraries.navigation.internal.ot.b_2.b(0.0);
	}

	static Object access$27800(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.j()) {
			return x;
		}
		return y;
	}

	/**
	 * If k(), j() and l() are all true the result is m (55); if k() and j() are true but l() is
	 * false it is l (50). If either k() or j() is false it is wc.a_2.a, the same value the root
	 * uses as LAYOUT_WIDTH in a().
	 */
	static Object access$28100(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.k() && model.j()) {
			if (model.l()) {
				return m;
			}
			return l;
		}
		return com.google.android.libraries.navigation.internal.wc.a_2.a;
	}

	/**
	 * Ignores every model and always returns 1.
	 */
	static Integer access$28200() {
		return 1;
	}

	/**
	 * Both pairs passed to ay.a_2.a come from the same colorId theme lookup plus h_3, so they hold
	 * equal colours. The third argument is a zero-valued b_2, and the fourth is the binding's
	 * result cast to ag_2.
	 */
	static Object access$28700(cz_2 binding, com.google.android.libraries.navigation.internal.wc.f model) {
		int colorId = com.google.android.libraries.navigation.internal.ak.b_2.E;
		com.google.android.libraries.navigation.internal.ot.w_2 themeColor = com.google.android.libraries.navigation.internal.ot.a_2.b(colorId);
		com.google.android.libraries.navigation.internal.ot.w_2 accentColor = b_2.h_3;
		return com.google.android.libraries.navigation.internal.ay.a_2.a(
				com.google.android.libraries.navigation.internal.az.c_2.a(themeColor, accentColor),
				com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(colorId), accentColor),
				com.google.android.libraries.navigation.internal.ot.b_2.b(0.0),
				(com.google.android.libraries.navigation.internal.ot.ag_2) binding.a(model));
	}

	static com.google.android.libraries.navigation.internal.ot.ag_2 access$28800(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.j()) {
			return n;
		}
		return o;
	}

	/**
	 * Unboxes k() eagerly, so a null from k() throws NullPointerException here rather than later.
	 */
	static Boolean access$28900(com.google.android.libraries.navigation.internal.wc.f model) {
		return model.k().booleanValue();
	}

	/**
	 * Works like access$16000 but without model colours, and lists ap.a_2.b before ap.a_2.a. The
	 * binding is again evaluated twice.
	 */
	static Object access$29000(cz_2 binding, com.google.android.libraries.navigation.internal.wc.f model) {
		return com.google.android.libraries.navigation.internal.az.c_2.a(
				com.google.android.libraries.navigation.internal.ap.a_2.b((com.google.android.libraries.navigation.internal.ot.ag_2) binding.a(model)),
				com.google.android.libraries.navigation.internal.ap.a_2.a((com.google.android.libraries.navigation.internal.ot.ag_2) binding.a(model)));
	}

	static com.google.android.libraries.navigation.internal.ot.b_2 access$29100(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.j()) {
			return f_2;
		}
		return g;
	}

	/**
	 * Mirrors access$16000, using model.u() and model.v() in place of q() and r().
	 */
	static com.google.android.libraries.navigation.internal.ot.ad_2 access$29300(cz_2 binding,
			com.google.android.libraries.navigation.internal.wc.f model) {
		return com.google.android.libraries.navigation.internal.az.c_2.a(
				com.google.android.libraries.navigation.internal.ap.a_2.a((com.google.android.libraries.navigation.internal.ot.ag_2) binding.a(model),
						com.google.android.libraries.navigation.internal.ot.y_2.a(model.u().intValue() | 0xff000000)),
				com.google.android.libraries.navigation.internal.ap.a_2.b((com.google.android.libraries.navigation.internal.ot.ag_2) binding.a(model),
						com.google.android.libraries.navigation.internal.ot.y_2.a(model.v().intValue() | 0xff000000)));
	}

	static Boolean access$29400(com.google.android.libraries.navigation.internal.wc.f model) {
		return model.i().booleanValue();
	}

	static Object access$29500(com.google.android.libraries.navigation.internal.wc.f model) {
		if (model.j()) {
			return a;
		}
		return b;
	}

	/**
	 * Returns one nested tree. The root sets a 4.0 top margin, wc.a_2.a width, wa.a_2.a height,
	 * attach and pre-draw callbacks, and a background from a(u_2.a), then holds two children. The
	 * first child (ID fk.c_2.z) has its own az_2.b(p_2.a) node, click and focus handling and an
	 * ao_2 node. The second child is a container whose inner node (ID fk.c_2.A) has width -2 and
	 * height -1, which Android reads as WRAP_CONTENT and MATCH_PARENT, plus end gravity 8388613
	 * and two text children.
	 */
	@Override
	protected final com.google.android.libraries.navigation.internal.oo.h<com.google.android.libraries.navigation.internal.wc.f> a() {
		// One lambda is shared by the container and its inner node, so both announce the same text
		// built by b(model, context).
		br_2<com.google.android.libraries.navigation.internal.wc.f, String> contentDescription = (model, context) -> b(model, context);
		// Both text children set IMPORTANT_FOR_ACCESSIBILITY to 2, Android's "no", so screen
		// readers skip them and speak the content description set on their parents instead. The
		// first text is centred (gravity 17) at full height. The second is wrap-sized at bottom
		// centre (81) and takes its TEXT_COLOR from l_2.a or from the ak.b_2.y/ak.b_2.r theme
		// pair, depending on i_2.a. The first child and the inner node get the same j_2.a(c_2.a)
		// ON_CLICK value.
		return com.google.android.libraries.navigation.internal.ok.j_2.a(new com.google.android.libraries.navigation.internal.oo.k_2[]
				{com.google.android.libraries.navigation.internal.ok.j_2.d(ai_2.a),
						cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_TOP, com.google.android.libraries.navigation.internal.ot.b_2.b(4.0)),
						cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, com.google.android.libraries.navigation.internal.wc.a_2.a),
						cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, com.google.android.libraries.navigation.internal.wa.a_2.a),
						cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_ATTACH_STATE_CHANGE_LISTENER, j_2.a),
						cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_PRE_DRAW_CALLBACK, n_2.a),
						a(u_2.a),
						com.google.android.libraries.navigation.internal.ok.j_2.a(
								new com.google.android.libraries.navigation.internal.oo.k_2[]{cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ID, Integer.valueOf(com.google.android.libraries.navigation.internal.fk.c_2.z)),
										com.google.android.libraries.navigation.internal.ok.az_2.b(p_2.a),
										cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END, s_2.a),
										cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.FOCUSABLE, o_2.a),
										cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, com.google.android.libraries.navigation.internal.ok.j_2.a(c_2.a)),
										cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, r_2.a),
										cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.UE3_PARAMS, q_2.a),
										com.google.android.libraries.navigation.internal.ok.j_2.b(new ao_2(),
												t_2.a)}),
						com.google.android.libraries.navigation.internal.ok.j_2.a(new com.google.android.libraries.navigation.internal.oo.k_2[]
								{cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.FOCUSABLE, o_2.a),
										cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.IMPORTANT_FOR_ACCESSIBILITY, al_2.a),
										cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CONTENT_DESCRIPTION, contentDescription),
										com.google.android.libraries.navigation.internal.ok.j_2.a(
												new com.google.android.libraries.navigation.internal.oo.k_2[]{cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ID, Integer.valueOf(com.google.android.libraries.navigation.internal.fk.c_2.A)),
														com.google.android.libraries.navigation.internal.ok.az_2.b(an.a),
														cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ON_CLICK, com.google.android.libraries.navigation.internal.ok.j_2.a(c_2.a)),
														cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CLICKABLE, an.a),
														cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.IMPORTANT_FOR_ACCESSIBILITY, f.a),
														cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.CONTENT_DESCRIPTION, contentDescription),
														cb_2.a(com.google.android.libraries.navigation.internal.ax.b_2.UE3_PARAMS, e_2.a),
														cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
														cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-1)),
														cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_MARGIN_START, x_2.a),
														cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_GRAVITY, Integer.valueOf(8388613)),
														com.google.android.libraries.navigation.internal.ok.j_2.h(new com.google.android.libraries.navigation.internal.oo.k_2[]
																{cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-1)),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_GRAVITY, Integer.valueOf(17)),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, Integer.valueOf(17)),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.MIN_WIDTH, v_2.a),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_START, w_2.a),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END, ah_2.a),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_BOTTOM, aj_2.a),
																		f(),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_SIZE, m_2.a),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, ae.a),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.IMPORTANT_FOR_ACCESSIBILITY, Integer.valueOf(2)),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, h.a)}),
														com.google.android.libraries.navigation.internal.ok.j_2.h(
																new com.google.android.libraries.navigation.internal.oo.k_2[]{cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_GRAVITY, Integer.valueOf(81)),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.GRAVITY, Integer.valueOf(17)),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_START, w_2.a),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END, ah_2.a),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_BOTTOM, ag_2.a),
																		e(),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_SIZE, d_2.a),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_STYLE, g_2.a),
																		cb_2.a(i_2.a,
																				cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, l_2.a),
																				cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_COLOR, com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.y),
																						com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.r)))),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.IMPORTANT_FOR_ACCESSIBILITY, Integer.valueOf(2)),
																		cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT, k_2.a)})})})});
	}

	/**
	 * Sets the TEXT_APPEARANCE fk.i_2.a used by the second, bottom-aligned text.
	 */
	private static com.google.android.libraries.navigation.internal.oo.w_2<com.google.android.libraries.navigation.internal.wc.f> e() {
		return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, Integer.valueOf(com.google.android.libraries.navigation.internal.fk.i_2.a));
	}

	/**
	 * Sets the TEXT_APPEARANCE fk.i_2.g used by the first, centred text.
	 */
	private static com.google.android.libraries.navigation.internal.oo.w_2<com.google.android.libraries.navigation.internal.wc.f> f() {
		return cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.TEXT_APPEARANCE, Integer.valueOf(com.google.android.libraries.navigation.internal.fk.i_2.g));
	}

	/**
	 * Joins the fk.g_2.ai string, a space, and the plural string from resource id model.y() chosen
	 * by quantity model.z(). It then formats the joined text with model.B() as its only argument.
	 * Any % specifier in either resource consumes that argument, so two specifiers throw
	 * MissingFormatArgumentException. Locale.US keeps the number formatting independent of the
	 * device's default locale.
	 */
	private static String b(com.google.android.libraries.navigation.internal.wc.f model, Context context) {
		return String.format(Locale.US, (context.getResources().getString(com.google.android.libraries.navigation.internal.fk.g_2.ai))
						+ " " + (context.getResources().getQuantityString(model.y().intValue(), model.z().intValue())),
				model.B());
	}

	/**
	 * Wraps the one binding in four BACKGROUND assignments (z_2, y_2, ab_2, aa_2) and nests them
	 * in three-argument cb_2.a calls keyed by ad_2.a, an.a, ac_2.a and af_2.a. defaultBackground
	 * appears twice: as the last argument of the outermost call and as the last argument inside
	 * af_2.a.
	 */
	private static com.google.android.libraries.navigation.internal.oo.w_2<com.google.android.libraries.navigation.internal.wc.f> a(cz_2<com.google.android.libraries.navigation.internal.wc.f, com.google.android.libraries.navigation.internal.ot.b_2> dimensionBinding) {
		com.google.android.libraries.navigation.internal.oo.w_2 firstBackground;
		com.google.android.libraries.navigation.internal.oo.w_2 secondBackground;
		com.google.android.libraries.navigation.internal.oo.w_2 defaultBackground;
		com.google.android.libraries.navigation.internal.oo.w_2 alternateBackground;
		firstBackground = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, new z_2(dimensionBinding));
		secondBackground = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, new y_2(
				dimensionBinding));
		defaultBackground = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, new ab_2(
				dimensionBinding));
		alternateBackground = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.BACKGROUND, new aa_2(
				dimensionBinding));
		return cb_2.a(ad_2.a,
				cb_2.a(an.a,
						cb_2.a(ac_2.a, firstBackground,
								cb_2.a(af_2.a, secondBackground,
										defaultBackground)), alternateBackground), defaultBackground);
	}

	/**
	 * Public route to the colour pair computed by r(), so code outside the class gets the same
	 * value the tree uses.
	 */
	public static com.google.android.libraries.navigation.internal.ot.w_2 b(com.google.android.libraries.navigation.internal.wc.f model) {
		return r(model);
	}

	// Colors are forced fully opaque before being paired.
	private static com.google.android.libraries.navigation.internal.ot.w_2 r(com.google.android.libraries.navigation.internal.wc.f model) {
		// When m() is false the result is the theme pair ak.b_2.y/ak.b_2.r and i() is ignored.
		// When m() and i() are both true it is the s()/t() colours, matching access$18200. When
		// m() is true and i() is false it is the w()/x() colours.
		return model.m() ?
				model.i() ?
						com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.y_2.a(model.s().intValue() | 0xff000000),
								com.google.android.libraries.navigation.internal.ot.y_2.a(model.t().intValue() | 0xff000000))
						: com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.y_2.a(model.w().intValue() | 0xff000000),
						com.google.android.libraries.navigation.internal.ot.y_2.a(model.x().intValue() | 0xff000000))
				: com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.y),
				com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.r));
	}
}
