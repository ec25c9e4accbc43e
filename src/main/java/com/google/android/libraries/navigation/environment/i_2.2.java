package com.google.android.libraries.navigation.environment;

import android.app.Application;
import com.google.android.libraries.navigation.internal.messages2.ez_2;
import com.google.android.libraries.navigation.internal.messages3.cv_2;
import com.google.android.libraries.navigation.internal.capabilities.cg_2;
import com.google.android.libraries.navigation.internal.capabilities.cm_2;
import com.google.android.libraries.navigation.internal.capabilities.cn_2;
import com.google.android.libraries.navigation.internal.capabilities.ct_2;

/**
 * Holds the providers of one dependency graph as fields. b, c, d and e are public so code outside
 * the class can read them; the rest are wired by methods such as bA.
 */
final class i_2 implements s_2 {
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> F;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.et.c_2> H;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.bf_2> I;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ww.b_2> K;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> L;
    private com.google.android.libraries.navigation.internal.ajg.a_2 M;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.dq.c_2> N;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jm.r_2> O;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.j_2> P;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.i_2> Q;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> R;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aic.bo_2> S;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.m_2<com.google.android.libraries.navigation.internal.hy.k_2>> V;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jh.n_2> W;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.me.a_2>> X;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ld.e_2> Y;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aic.au_2> Z;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.c_2> aG;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.r_2> aH;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jd.g_2> af;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lj.a_2> ag;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abb.a_2.a_3> ah;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> al;
    private com.google.android.libraries.navigation.internal.ajg.a_2<ez_2> ar;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.kj.g_2> at;
    public com.google.android.libraries.navigation.internal.ajg.a_2<Application> b;
    private com.google.android.libraries.navigation.internal.ajg.a_2 bA;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ld.c_2> bg;
    private com.google.android.libraries.navigation.internal.ajg.a_2<cv_2> bh;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> c;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ij.b_2> cu;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> d;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> e;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ki.a_2> eF;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.b_2> eP;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.ac_2> el;
    private com.google.android.libraries.navigation.internal.ajg.a_2 em;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ht.b_2> er;

    // Wires one group of providers of the dependency graph; locals keep providers that are reused below.
    private final void bA() {
        // g is handed on here, but aih.e_2.a only binds it at line 179. The same holds for j, R
        // and em further down. A factory that read such a field's value while wiring runs would
        // find it not yet bound.
        fi = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.z_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) g,
                V, (com.google.android.libraries.navigation.internal.ajg.a_2) L));
        fk = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.f.a(fj = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hu.z_2.a(b,
                al))));
        fl = com.google.android.libraries.navigation.internal.iu.g_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) g);
        fm = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.o_2.a(c,
                (com.google.android.libraries.navigation.internal.ajg.a_2) g));
        fn = com.google.android.libraries.navigation.internal.iu.am_2.a(eP);
        fo = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.ak_2.a(eP));
        fp = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.aa_2.a(c,
                (com.google.android.libraries.navigation.internal.ajg.a_2) g));
        fq = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.l_2.a(c,
                e));
        fr = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.m_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                aG));
        // The same provider object is stored in fs, fT, fZ, gj, gs and gz. Reassigning one of
        // those fields later does not change the others or the consumers already built from this
        // local.
        com.google.android.libraries.navigation.internal.ajg.a_2 sharedProvider = e_2.a;
        fs = sharedProvider;
        ft = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.a_2.a(sharedProvider));
        fu = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.s_2.a(d));
        // fv is stored unwrapped, fw wraps it, and fx is built on fw. Only fx goes into fz at line
        // 78.
        fx = k_2.a(fw = com.google.android.libraries.navigation.internal.aih.d_2.b(fv = com.google.android.libraries.navigation.internal.lu.e_2.a(b,
                com.google.android.libraries.navigation.internal.xb.l_2.a,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d, W)));
        // Unlike most neighbours, fy goes through aih.m_2.a rather than aih.d_2.b. It is passed as
        // the last argument of fz.
        com.google.android.libraries.navigation.internal.ajg.a_2 lazySupplierProvider = fy = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.y_2.a(F,
                c));
        // Arguments are positional, so this order must match iu.ai_2.a's parameters. fh here, and
        // fg at line 95, are read but never assigned in this method, so they need to be set before
        // bA runs or null is passed on.
        fz = com.google.android.libraries.navigation.internal.iu.ai_2.a(fh, fi, fk, fl, fm, fn, fo, fp, fq, fr, ft, fu,
                c, fx, lazySupplierProvider);
        fA = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hu.ao_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b));
        fB = ry0.c_2.b((com.google.android.libraries.navigation.internal.ajg.a_2) b);
        // The static factory method returns a wider type, so the cast narrows fC back to ar.b_2 so
        // it can be passed as a factory below.
        com.google.android.libraries.navigation.internal.ar.b_2 sourceFactory = (com.google.android.libraries.navigation.internal.ar.b_2) (fC = com.google.android.libraries.navigation.internal.ar.b_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) f_2));
        // fD is built from fB and the factory from line 82. fE wraps it, and fF at line 85 reads
        // only the wrapped form.
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedSourceProvider = fE = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.an.a(fD = com.google.android.libraries.navigation.internal.is.am_2.a(fB,
                sourceFactory)));
        fF = com.google.android.libraries.navigation.internal.is.ad_2.a(com.google.android.libraries.navigation.internal.is.bc_2.a,
                scopedSourceProvider);
        fG = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.ai_2.a);
        com.google.android.libraries.navigation.internal.ajg.a_2 innerScopedProvider = fH = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.ah_2.a(aH));
        com.google.android.libraries.navigation.internal.ajg.a_2 outerScopedProvider = fI = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.ag_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                innerScopedProvider, c));
        // fJ depends on fI, which depends on fH, so these three lines must stay in this order.
        com.google.android.libraries.navigation.internal.is.bb_2 combinedFactory = (com.google.android.libraries.navigation.internal.is.bb_2) (fJ = com.google.android.libraries.navigation.internal.is.bb_2.a(al,
                fG, c, outerScopedProvider));
        com.google.android.libraries.navigation.internal.is.z_2 wrapperFactory = (com.google.android.libraries.navigation.internal.is.z_2) (fK = com.google.android.libraries.navigation.internal.is.z_2.a(at,
                combinedFactory));
        // This binds em. Lines 100, 184 and 210 pass em on only after this call.
        com.google.android.libraries.navigation.internal.aih.e_2.a(em,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.v_2.a(fg,
                fz, fA, (com.google.android.libraries.navigation.internal.ajg.a_2) f_2, c, e, fF, W, al, aG,
                com.google.android.libraries.navigation.internal.is.ab_2.a, H, wrapperFactory, ar, bh,
                (com.google.android.libraries.navigation.internal.ajg.a_2) com.google.android.libraries.navigation.internal.aih.i_2.b)));
        fM = com.google.android.libraries.navigation.internal.iy.bg_2.a(fL = com.google.android.libraries.navigation.internal.iy.be_2.a(em,
                F));
        // fN, fO and fP form a chain: each is built from the one before. fQ is separate, and fR at
        // line 111 joins fP and fQ.
        com.google.android.libraries.navigation.internal.lr.l_2 baseFactory = (com.google.android.libraries.navigation.internal.lr.l_2) (fN = com.google.android.libraries.navigation.internal.lr.l_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                c, (com.google.android.libraries.navigation.internal.ajg.a_2) N));
        com.google.android.libraries.navigation.internal.lr.ae derivedFactory = (com.google.android.libraries.navigation.internal.lr.ae) (fO = com.google.android.libraries.navigation.internal.lr.ae.a(c,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d, W, S, baseFactory));
        fP = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lr.p_2.a(H,
                fM, (com.google.android.libraries.navigation.internal.ajg.a_2) d, derivedFactory, c, S,
                com.google.android.libraries.navigation.internal.lr.ad_2.a));
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedPairProvider = fQ = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lr.d_2.a(H,
                f_2, S));
        fR = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lr.z_2.a(fP,
                scopedPairProvider, d, S));
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedInputProvider = fS = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.o_2.a(d,
                S));
        fT = sharedProvider;
        // k takes j, and j's own target at line 122 takes k. This cycle is why j is bound
        // afterwards rather than built first.
        k = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.v_2.a(c,
                scopedInputProvider, S, (com.google.android.libraries.navigation.internal.ajg.a_2) j, sharedProvider));
        fU = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.ap_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) d));
        com.google.android.libraries.navigation.internal.ajg.a_2 chainedProvider;
        // This is a four-stage chain, each stage also kept in its own field: fV from e, fW from
        // fV, fX from fW plus e and i, and fY from fX.
        fY = chainedProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.e_2.a(fX = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.f.a(fW = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.b_2.a(fV = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.c_2.a(e)))),
                e, i))));
        // Here j gets its target. R and g are also passed in here, before their own binding calls
        // at lines 172 and 179.
        com.google.android.libraries.navigation.internal.aih.e_2.a(j,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.am_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                R, c, (com.google.android.libraries.navigation.internal.ajg.a_2) g, S, e, H, W, f_2, d, X, O, Y, Z, af,
                ag, ah, fR, (com.google.android.libraries.navigation.internal.ajg.a_2) k, bg, fU,
                (com.google.android.libraries.navigation.internal.ajg.a_2) i, cu, bh, chainedProvider)));
        fZ = sharedProvider;
        ga = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.am_2.a(sharedProvider));
        gb = com.google.android.libraries.navigation.internal.ib.ag_2.a(com.google.android.libraries.navigation.internal.ib.bc_2.a);
        // The arguments 35 and 1 match the calls that follow: 35 calls to b(...) and 1 call to
        // a(...). Adding or removing a contribution means changing these counts as well.
        com.google.android.libraries.navigation.internal.aih.l_2 setFactory = (com.google.android.libraries.navigation.internal.aih.l_2) (gc = com.google.android.libraries.navigation.internal.aih.l_2.a(35,
                1).a(gb).b(com.google.android.libraries.navigation.internal.ic.e_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.c_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.g_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.i_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.k_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.l_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.q_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.r_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.w_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.y_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.aa_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.ag_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.ab_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.ah_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.am_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.ao_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.ap_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.au_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.av_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.ba_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bb_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bg_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bh_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bj_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bp_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bo_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bu_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bv_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.ca_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.cb_2.a).b(cg_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.ch_2.a).b(cm_2.a).b(cn_2.a).b(ct_2.a).a());
        // ez is bound only after j's target is set, and it must be bound before el is built from
        // it at line 165.
        com.google.android.libraries.navigation.internal.aih.e_2.a(ez,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.aj_2.a(Q,
                (com.google.android.libraries.navigation.internal.ajg.a_2) j, ga, c, setFactory)));
        com.google.android.libraries.navigation.internal.aih.e_2.a(el,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.ak_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                d, L, c, e, (com.google.android.libraries.navigation.internal.ajg.a_2) f_2, H, M, N, O, P, ez)));
        // h_3 is bound from el and eF without the aih.d_2.b wrapping used elsewhere. Lines 170,
        // 171, 199 and 213 read h_3 only after this call.
        com.google.android.libraries.navigation.internal.aih.e_2.a(h_3,
                com.google.android.libraries.navigation.internal.ib.ba_2.a(el, eF));
        gd = com.google.android.libraries.navigation.internal.ic.cl_2.a(h_3);
        com.google.android.libraries.navigation.internal.ic.an holderFactory = (com.google.android.libraries.navigation.internal.ic.an) (ge = com.google.android.libraries.navigation.internal.ic.an.a(h_3));
        // R is bound here, although j's target at line 122 already received it. gf at line 176 and
        // gS at line 225 read it afterwards.
        com.google.android.libraries.navigation.internal.aih.e_2.a(R,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hh.l_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                K, (com.google.android.libraries.navigation.internal.ajg.a_2) f_2, gd, holderFactory,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d)));
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedDependencyProvider = gf = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gy.i_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                c, (com.google.android.libraries.navigation.internal.ajg.a_2) I, R,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d));
        // This closes a loop. g's target takes gf, gf takes R, R takes gd (built from h_3), h_3
        // takes el, el takes ez, ez takes j, and j takes g. Because of this loop none of these
        // fields can be given its target before the others exist.
        com.google.android.libraries.navigation.internal.aih.e_2.a(g,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hl.h.a(F,
                scopedDependencyProvider)));
        gg = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lq.c_2.a(c,
                f_2));
        gi = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.iy.av_2.a(gh = com.google.android.libraries.navigation.internal.iy.at_2.a(em,
                F)));
        gj = sharedProvider;
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedDefaultProvider = gk = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ox.c_2.a);
        gl = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ox.e_2.a(gj,
                scopedDefaultProvider));
        // l and gm through gr all use aih.m_2.a. Only gr takes inputs, F and c; the others use
        // fixed providers.
        l = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.i_2.a);
        gm = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.c_2.a);
        gn = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.m_2.a);
        go = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.e_2.a);
        gp = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.k_2.a);
        gq = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.g_2.a);
        gr = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.af_2.a(F,
                c));
        gs = sharedProvider;
        // gt stays unwrapped and is reused at lines 204, 218 and 225. gu wraps the provider built
        // from gt, and gv is built on gu.
        gv = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.m_2.a(gu = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.q_2.a(gt = com.google.android.libraries.navigation.internal.ai.t_2.a(h_3,
                sharedProvider)))));
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedStaticProvider = gw = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gq.d_2.a);
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedCompositeProvider = gx = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gi.b_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) f_2,
                scopedStaticProvider));
        // gy combines gv, gx and gt. gH at line 212 is derived from gy and goes into gS.
        gy = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.go.a_2.a(gv,
                scopedCompositeProvider, gt));
        gz = sharedProvider;
        gA = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ai.x_2.a(sharedProvider));
        // gB comes from gu, gC from gB, and gD from gC; only gD is wrapped with aih.m_2.a.
        gD = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.ai.aj_2.a(gC = j_2.a(gB = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.l_2.a(gu)))));
        gE = com.google.android.libraries.navigation.internal.aih.f.a(a);
        gG = com.google.android.libraries.navigation.internal.iz.d_2.a(gF = com.google.android.libraries.navigation.internal.iz.e_2.a(em,
                F));
        gH = k_2.a(gy);
        com.google.android.libraries.navigation.internal.ic.by_2 lookupFactory = (com.google.android.libraries.navigation.internal.ic.by_2) (gI = com.google.android.libraries.navigation.internal.ic.by_2.a(h_3));
        gJ = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.rq.bt_2.a(gd,
                lookupFactory));
        gK = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.rq.bq_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) er));
        gL = com.google.android.libraries.navigation.internal.rv.c_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) d);
        com.google.android.libraries.navigation.internal.ajg.a_2 modelProvider = gM = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.geo.mapcore.api.model.bd_2.a(gt));
        // gN takes gJ, gK, gL and gM, so those four must be assigned before this line.
        gN = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.rq.br_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                c, f_2, gJ, gK, gL, modelProvider, d));
        gO = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.geo.mapcore.internal.store.resource.q_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b));
        gP = com.google.android.libraries.geo.mapcore.internal.store.resource.n_2.a(e);
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedSingletonProvider;
        gQ = scopedSingletonProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hg.b_2.a);
        // gR is stored unwrapped and gS wraps it. Arguments are positional, and several raw-typed
        // fields are cast to a_2 so they match the parameter types.
        com.google.android.libraries.navigation.internal.ajg.a_2 resourceStoreProvider = gS = com.google.android.libraries.navigation.internal.aih.d_2.b(gR = com.google.android.libraries.geo.mapcore.internal.store.resource.ah_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                (com.google.android.libraries.navigation.internal.ajg.a_2) gi,
                (com.google.android.libraries.navigation.internal.ajg.a_2) gG, c, R, gt,
                (com.google.android.libraries.navigation.internal.ajg.a_2) i,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d, gH, f_2, gN, gO, gP, e, ge, bh, scopedSingletonProvider));
        // gT receives gS together with gJ, gK, gN, gL and gM. The four that gN was built from are
        // therefore passed both directly and through gN.
        gT = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ai.ai_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) gE,
                resourceStoreProvider, gJ, gK, gN, gL, (com.google.android.libraries.navigation.internal.ajg.a_2) gM));
        gU = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ai.y_2.a);
    }
}
