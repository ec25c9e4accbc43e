package com.google.android.libraries.navigation.environment;

import android.app.Application;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;
import java.util.Map;

final class i_2 implements s_2 {
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ts.f> A;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ut.a_2> B;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ft.a_2> C;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.uq.r_2> D;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> F;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.bf_2> I;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hz.a_2> ab;
    public com.google.android.libraries.navigation.internal.ajg.a_2<Application> b;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.xl.c_2>> bD;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> c;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> d;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> e;
    /**
     * Raw provider type. It is passed together with F to both iy.c_2.a and aij.e_2.a in bD().
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2 em;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.e_2> g;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rt.f> gS;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jy.c_2> gV;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> h_3;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> i;
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lp.ab_2> j;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vz.k_2> kA;
    private com.google.android.libraries.navigation.internal.ajg.a_2<ef_2<String, registry.RegistryEntry<?>>> kB;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xb.f> kC;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ml.g_2> kD;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pb.d_2> kE;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.wm.d_2> kF;
    private com.google.android.libraries.navigation.internal.ajg.a_2 kG;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iy.b_2> kH;
    private com.google.android.libraries.navigation.internal.ajg.a_2 kI;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aij.a_2> kJ;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xe.d_2> kK;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hz.c_2<com.google.android.libraries.navigation.internal.aic.cl_2>> kL;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.add.f> kM;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.uf.l_2> kN;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.fw.b_2> kO;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.fv.d_2> kP;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.fv.b_2> kQ;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.fw.a_2> kR;

    // Wires this group of the component's providers; most are wrapped so they are created once.
    private final void bD() {
        // Every field read in this method is read as its value at this point, so all of them must
        // already be assigned before bD() runs. A later assignment to one of them is not seen by
        // the providers built here.
        kz = com.google.android.libraries.navigation.internal.aih.d_2.b(ky = com.google.android.libraries.navigation.internal.xb.c_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) j,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d));
        kA = com.google.android.libraries.navigation.internal.aih.d_2.b(bc_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) g,
                (com.google.android.libraries.navigation.internal.ajg.a_2) i, e, c, h_3,
                (com.google.android.libraries.navigation.internal.ajg.a_2) o));
        com.google.android.libraries.navigation.internal.ajg.a_2<Application> b1 = b;
        // a1 is read once and passed both here and to m_2.a below, so both calls get the same
        // value.
        com.google.android.libraries.navigation.internal.xb.k_2 a1 = com.google.android.libraries.navigation.internal.xb.n_2.a;
        // The cast gives the same object as kC a narrower type, so it can be handed to m_2.a
        // below. kC must be set here, before kF reads it.
        com.google.android.libraries.navigation.internal.xb.h h1 = (com.google.android.libraries.navigation.internal.xb.h) (kC = com.google.android.libraries.navigation.internal.xb.h.a(kB = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.xb.p_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b1,
                a1, com.google.android.libraries.navigation.internal.xb.s_2.a,
                com.google.android.libraries.navigation.internal.xb.r_2.a))));
        // h1 is the object just stored in kC, so kD and kF are built on the same instance.
        com.google.android.libraries.navigation.internal.ajg.a_2 a_ = kD = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.xb.m_2.a(b,
                (com.google.android.libraries.navigation.internal.ajg.a_2) h1, a1));
        kE = com.google.android.libraries.navigation.internal.aih.d_2.b(bd_2.a(b, c, d, a_));
        // This must stay before kM is built, since kM is passed the value of kF at that time.
        kF = com.google.android.libraries.navigation.internal.aih.d_2.b(az_2.a(b, kC));
        // Same shape as the aij chain below: em and F go through c_2.a, then e_2.a, then m_2.a. kG
        // keeps the middle step.
        kH = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.iy.e_2.a(kG = com.google.android.libraries.navigation.internal.iy.c_2.a(em,
                F)));
        // kI and kJ are assigned inside this expression, so both are set before kK is built.
        kK = com.google.android.libraries.navigation.internal.aih.d_2.b(cd_2.a(kJ = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.aij.f.a(kI = com.google.android.libraries.navigation.internal.aij.e_2.a(em,
                F))), (com.google.android.libraries.navigation.internal.ajg.a_2) d,
                (com.google.android.libraries.navigation.internal.ajg.a_2) i, e));
        A = com.google.android.libraries.navigation.internal.aih.d_2.b(av_2.a);
        kL = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ia.n_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) ab));
        kM = com.google.android.libraries.navigation.internal.aih.d_2.b(ah_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                kF));
        // This gets the component itself rather than field values read now, so it can reach fields
        // assigned after this line.
        kN = new h(this);
        B = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ut.b_2.a);
        kO = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.tk.k_2.a);
        com.google.android.libraries.navigation.internal.ajg.a_2 a_1 = kP = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.fv.e_2.a);
        // kO and kP must be set before this line. Their values at this point go into kQ.
        kR = com.google.android.libraries.navigation.internal.aih.d_2.b(kQ = com.google.android.libraries.navigation.internal.fv.a_2.a(kO,
                a_1));
        kS = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.fz.c_2.a);
        // kT and kU are assigned inside this expression. The cast narrows kU's type for C below.
        com.google.android.libraries.navigation.internal.fx.b_2 b_ = (com.google.android.libraries.navigation.internal.fx.b_2) (kU = com.google.android.libraries.navigation.internal.fx.b_2.a(kT = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ia.q_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) ab))));
        // kR, kS and b_ are all set above. Moving this line higher would pass fields that are not
        // yet assigned.
        C = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ft.f.a(kR,
                kS, b_, (com.google.android.libraries.navigation.internal.ajg.a_2) I,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d));
        // The cast narrows kV's type so it can be passed to q_2.a for D.
        com.google.android.libraries.navigation.internal.vu.j_2 j_ = (com.google.android.libraries.navigation.internal.vu.j_2) (kV = com.google.android.libraries.navigation.internal.vu.j_2.a(b,
                gS));
        D = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.uq.q_2.a(b,
                gV, j_, c));
    }

    // Builds a new instance from the current values of the component's bindings.
    private final com.google.android.libraries.navigation.internal.fc.i_2 bp() {
        // Every .a() and at() call runs now, in order from left to right. Calling bp() before
        // these fields are set fails at the first unset one.
        return com.google.android.libraries.navigation.internal.fc.l_2.a(com.google.android.libraries.navigation.internal.ib.r_2.a(at()),
                com.google.android.libraries.navigation.internal.ib.o_2.a(at()),
                com.google.android.libraries.navigation.internal.ic.o_2.a(at()),
                com.google.android.libraries.navigation.internal.ib.n_2.a(at()), ku.a(), g.a(), aK.a(), e.a(), bf_2.b(),
                bo(), i.a(), c.a(), com.google.android.libraries.navigation.internal.aih.d_2.a(H), hK.a());
    }

    // Passes the providers themselves, so the instance can resolve them later.
    private final com.google.android.libraries.navigation.internal.ti.z_2 bt() {
        // No .a() is called on the fields passed here, so building this object creates none of
        // those dependencies.
        return new com.google.android.libraries.navigation.internal.ti.z_2(b, iB,
                com.google.android.libraries.navigation.internal.tz.f.a, d, iC, c,
                (com.google.android.libraries.navigation.internal.ajg.a_2) g, iD,
                com.google.android.libraries.navigation.internal.aih.j_2.a(hX));
    }

    // Combines an empty class-keyed map with the string-keyed providers from by().
    private final com.google.android.libraries.navigation.internal.aif.e_2<Object> bv() {
        // The cast through raw Map is needed for the generic type to compile. It is unchecked, so
        // nothing checks the map's key or value types at run time.
        return com.google.android.libraries.navigation.internal.aif.g_2.a((Map<Class<?>, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aif.b_2<?>>>) (Map) kw_2.b,
                by());
    }
}
