/*
 * Wires a large graph of provider objects once, during construction, and then answers the d_2
 * getters from that graph. The private constructor stores its plain arguments in final fields and
 * calls three a(...) init methods in a fixed order. Each later method reads provider fields that
 * the earlier ones assigned, so reordering them would hand null fields to the factories. A few
 * providers (B, C, aE, cr) are created empty and completed only after the objects that depend on
 * them exist, which lets mutually dependent providers refer to each other. Getters either call a()
 * on a stored provider, return a constructor argument, or rebuild a value directly from the same
 * factories used at wiring time, often through g().
 */
package com.google.android.libraries.navigation.internal.pn;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.WorkManager;

import com.bumptech.glide.RequestManager;
import com.google.android.libraries.geo.mapcore.api.model.bb_2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.messages2.ez_2;
import com.google.android.libraries.navigation.internal.messages2.hj_2;
import com.google.android.libraries.navigation.internal.messages3.bc_2;
import com.google.android.libraries.navigation.internal.messages3.bx_2;
import com.google.android.libraries.navigation.internal.messages3.ch_2;
import com.google.android.libraries.navigation.internal.messages3.cv_2;
import com.google.android.libraries.navigation.internal.messages3.dr_2;
import com.google.android.libraries.navigation.internal.messages6.au_2;
import com.google.android.libraries.navigation.internal.messages6.bo_2;
import com.google.android.libraries.navigation.internal.messages6.br_2;
import com.google.android.libraries.navigation.internal.messages6.cc_2;
import com.google.android.libraries.navigation.internal.messages6.cl_2;
import com.google.android.libraries.navigation.internal.messages6.cw_2;
import com.google.android.libraries.navigation.internal.messages6.dl_2;
import com.google.android.libraries.navigation.internal.messages6.do__2;
import com.google.android.libraries.navigation.internal.messages6.dx_2;
import com.google.android.libraries.navigation.internal.messages6.dy_2;
import com.google.android.libraries.navigation.internal.messages6.eb_2;
import com.google.android.libraries.navigation.internal.messages6.eh_2;
import com.google.android.libraries.navigation.internal.messages6.fs_2;
import com.google.android.libraries.navigation.internal.messages6.fy_2;
import com.google.android.libraries.navigation.internal.messages6.gs_2;
import com.google.android.libraries.navigation.internal.ht.l_2;
import com.google.android.libraries.navigation.internal.clientconfig.ar_2;
import com.google.android.libraries.navigation.internal.clientconfig.az_2;
import com.google.android.libraries.navigation.internal.clientconfig.bg_2;
import com.google.android.libraries.navigation.internal.clientconfig.bh_2;
import com.google.android.libraries.navigation.internal.clientconfig.bk_2;
import com.google.android.libraries.navigation.internal.capabilities.at_2;
import com.google.android.libraries.navigation.internal.capabilities.av_2;
import com.google.android.libraries.navigation.internal.capabilities.ay_2;
import com.google.android.libraries.navigation.internal.capabilities.ba_2;
import com.google.android.libraries.navigation.internal.capabilities.bj_2;
import com.google.android.libraries.navigation.internal.capabilities.bm_2;
import com.google.android.libraries.navigation.internal.capabilities.bp_2;
import com.google.android.libraries.navigation.internal.capabilities.bs_2;
import com.google.android.libraries.navigation.internal.capabilities.bt_2;
import com.google.android.libraries.navigation.internal.capabilities.bu_2;
import com.google.android.libraries.navigation.internal.capabilities.bv_2;
import com.google.android.libraries.navigation.internal.capabilities.by_2;
import com.google.android.libraries.navigation.internal.capabilities.bz_2;
import com.google.android.libraries.navigation.internal.capabilities.ca_2;
import com.google.android.libraries.navigation.internal.capabilities.cb_2;
import com.google.android.libraries.navigation.internal.capabilities.ce_2;
import com.google.android.libraries.navigation.internal.capabilities.cf_2;
import com.google.android.libraries.navigation.internal.capabilities.cg_2;
import com.google.android.libraries.navigation.internal.capabilities.ck_2;
import com.google.android.libraries.navigation.internal.capabilities.cm_2;
import com.google.android.libraries.navigation.internal.capabilities.cr_2;
import com.google.android.libraries.navigation.internal.capabilities.cs_2;
import com.google.android.libraries.navigation.internal.capabilities.ct_2;
import com.google.android.libraries.navigation.internal.clientparams.bd_2;
import com.google.android.libraries.navigation.internal.jo.be_2;
import com.google.android.libraries.navigation.internal.events.aq_2;
import com.google.android.libraries.navigation.internal.stroke.gf_2;
import com.google.android.libraries.navigation.internal.cache.bi_2;
import com.google.android.libraries.navigation.internal.cache.bn_2;
import com.google.android.libraries.navigation.internal.cache.bq_2;

import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.RequestFinishedInfo;
import org.json.JSONObject;

import workmanager.WorkManagerFactory;

/**
 * Generated dependency component that wires the navigation providers together.
 */
final class b_2 implements d_2 {
    /**
     * Each field below holds a provider whose a() call yields its type parameter, as the getters
     * show (dw.a() is returned as a pg.a_2, for example). Fields with no type parameter are raw
     * and are only passed as arguments to other factory calls.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ww.b_2> A;
    /**
     * Created empty in the first init method and given its real provider only near the end of the
     * second, after cE exists. D, and through it every provider derived from D, holds B well
     * before that completion.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.ac_2> B;
    /**
     * Like B, created empty and completed later, with a provider built from r, t, B, cO, v and cP.
     * That provider itself reads B, so B has to be completed first, which the second init method
     * does.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ki.a_2> C;
    /**
     * Built from B and C by az_2.a. Many ic.* and capabilities factories take D as their only
     * input, and g() rebuilds the same value on demand from B.a() and C.a().
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> D;
    private com.google.android.libraries.navigation.internal.ajg.a_2<gs_2> E;
    private com.google.android.libraries.navigation.internal.ajg.a_2<cc_2> F;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> G;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bo_2> H;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> I;
    /**
     * Unlike its neighbours this is an ib.w_2 rather than a provider interface type. J and T are
     * built from the same w and m inputs but form separate chains: J feeds K and L, and T feeds U
     * and V.
     */
    private com.google.android.libraries.navigation.internal.ib.w_2<com.google.android.libraries.navigation.internal.hy.k_2> J;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.ab_2> K;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.m_2<com.google.android.libraries.navigation.internal.hy.k_2>> L;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jh.n_2> M;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.me.a_2>> N;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ld.e_2> O;
    private com.google.android.libraries.navigation.internal.ajg.a_2<au_2> P;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jd.g_2> Q;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lj.a_2> R;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abb.a_2.a_3> S;
    private com.google.android.libraries.navigation.internal.ib.w_2<dr_2> T;
    private com.google.android.libraries.navigation.internal.ajg.a_2<cs_2> U;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.m_2<dr_2>> V;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> W;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.s_2> X;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Context> Y;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<Context>> Z;
    private com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> aA;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.ma.a_2>> aB;
    private com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> aC;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.b_2> aD;
    /**
     * Created empty when aF is built and completed at the end of the second init method with a
     * value derived from C. aF, bt, bx and W() all receive aE before that completion happens.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<Runnable> aE;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Runnable> aF;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.i_2> aG;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jz.b_2> aH;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.kb.c_2> aI;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.ah_2> aJ;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ht.y_2> aK;
    private com.google.android.libraries.navigation.internal.ajg.a_2<l_2> aL;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aee.w_2> aM;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ht.b_2> aN;
    private com.google.android.libraries.navigation.internal.ajg.a_2<do__2> aO;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ie.b_2> aP;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.c_2> aQ;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.r_2> aR;
    private com.google.android.libraries.navigation.internal.ajg.a_2<String> aS;
    private com.google.android.libraries.navigation.internal.ajg.a_2<hj_2> aT;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ik.e_2> aU;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.bv.a_2>> aV;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ld.a_2> aW;
    private com.google.android.libraries.navigation.internal.ajg.a_2<cv_2> aX;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ij.b_2> aY;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ii.d_2> aZ;
    private com.google.android.libraries.navigation.internal.ajg.a_2 aa;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.oy.e_2>> ab;
    private com.google.android.libraries.navigation.internal.ajg.a_2 ac;
    private com.google.android.libraries.navigation.internal.ajg.a_2<ez_2> ad;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<ez_2>> ae_2;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.kj.g_2> af;
    private com.google.android.libraries.navigation.internal.ajg.a_2<JSONObject> ag;
    private com.google.android.libraries.navigation.internal.ajg.a_2 ah;
    private com.google.android.libraries.navigation.internal.ajg.a_2<JSONObject> ai;
    /**
     * String-keyed map of JSONObject providers, holding the two keys added in the first init
     * method; it is passed as hintsMap to oy.a_2.a.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<Map<String, JSONObject>> aj;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abr.k_2> ak;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.abr.k_2>> al;
    private com.google.android.libraries.navigation.internal.ajg.a_2<eb_2> am;
    private com.google.android.libraries.navigation.internal.ajg.a_2<dr_2> an_2;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ip.b_2> ao;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.abr.o_2>> ap;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.abr.o_2>> aq;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.m_2> ar;
    private com.google.android.libraries.navigation.internal.ajg.a_2 as;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.ae> at;
    private com.google.android.libraries.navigation.internal.ajg.a_2 au;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Set<RequestFinishedInfo.Listener>> av;
    private com.google.android.libraries.navigation.internal.ajg.a_2 aw;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<Boolean>> ax;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<Set<byte[]>>> ay;
    private com.google.android.libraries.navigation.internal.ajg.a_2<ExperimentalCronetEngine> az;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xf.i_2> bA;
    private com.google.android.libraries.navigation.internal.ajg.a_2<cl_2> bB;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xf.s_2> bC;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.it.e_2> bD;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xf.g_2> bE;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iv.j_2> bF;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.v_2> bG;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.w_2> bH;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.hu.a_2>> bI;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.d_2> bJ;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.h> bK;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.p_2> bL;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.an> bM;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.al_2> bN;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.ab_2> bO;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.i_2> bP;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.k_2> bQ;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.t.a_2>> bR;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.b_2> bS;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.q_2> bT;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.lv.f>> bU;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Executor> bV;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iu.aj_2> bW;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.al_2> bX;
    private com.google.android.libraries.navigation.internal.ajg.a_2<WorkManager> bY;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ar.a_2> bZ;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.b_2> ba;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<String>> bb;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<Object>> bc;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iv.g_2> bd;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aee.aa_2> be;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bc_2> bf;
    private com.google.android.libraries.navigation.internal.ajg.a_2<br_2> bg;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.x_2> bh;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bx_2> bi;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.afj.q_2> bj;
    private com.google.android.libraries.navigation.internal.ajg.a_2<dl_2> bk;
    private com.google.android.libraries.navigation.internal.ajg.a_2<dx_2> bl;
    private com.google.android.libraries.navigation.internal.ajg.a_2<fs_2> bm;
    private com.google.android.libraries.navigation.internal.ajg.a_2<fy_2> bn;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> bo;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> bp;
    private com.google.android.libraries.navigation.internal.ajg.a_2<ch_2> bq;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> br;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.afj.q_2> bs;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.i_2> bt;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ix.l_2> bu;
    private com.google.android.libraries.navigation.internal.ajg.a_2 bv;
    private com.google.android.libraries.navigation.internal.ajg.a_2<URL> bw;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.i_2> bx;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.in.l_2> by;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iw.a_2> bz;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.id.a_2>>> cA;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.id.a_2>> cB;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Set<cw_2.b_2>> cC;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Set<cw_2.b_2>> cD;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.d_2> cE;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cF;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iy.g_2> cG;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<String>> cH;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.bo_2> cI;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.ns.a_2>> cJ;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cK;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iy.y_2> cL;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cM;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.wp.h<com.google.android.libraries.navigation.internal.aes.a_2>> cN;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bk_2> cO;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bg_2> cP;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cQ;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iy.ao_2> cR;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.wn.c_2> cS;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.wn.c_2> cT;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.wn.c_2> cU;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.wn.c_2> cV;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.wn.c_2> cW;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.wn.c_2> cX;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> cY;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.gm.b_2> cZ;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.is.ak_2> ca;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cb;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.is.al_2> cc;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cd;
    private com.google.android.libraries.navigation.internal.ajg.a_2 ce;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cf;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cg;
    private com.google.android.libraries.navigation.internal.ajg.a_2 ch;
    private com.google.android.libraries.navigation.internal.ajg.a_2 ci;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cj;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bd_2> ck;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lr.g_2> cl;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cm;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cn;
    private com.google.android.libraries.navigation.internal.ajg.a_2 co;
    private com.google.android.libraries.navigation.internal.ajg.a_2 cp;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lp.m_2> cq;
    /**
     * Created empty before ct is built and completed right after the cw..cz chain. ct receives it
     * as controllerDelegate, and the provider that completes it receives ct, so the two refer to
     * each other. o() and v() both return its value under different interface types, so lp.ab_2
     * must be assignable to both hy.u_2 and lf.l_2.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lp.ab_2> cr;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.lh.c_2>> cs;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lp.t_2> ct;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ld.c_2> cu;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Executor> cv;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.li.a_2> cw;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<Object>> cx;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.li.d_2> cy;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<Object>> cz;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.geo.mapcore.renderer.al_2>> da;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.mapcore.renderer.al_2> db;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pe.f> dc;
    private com.google.android.libraries.navigation.internal.ajg.a_2<Map<com.google.android.libraries.navigation.internal.afj.u_2, com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.pe.f>>> dd;
    /**
     * Provider of this component itself, built from the field i; it is the first input of the dw
     * provider that a() reads.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<d_2> de;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.i_2<com.google.android.libraries.navigation.internal.aid.i_2.a_2, com.google.android.libraries.navigation.internal.aid.i_2.b_2>> df;
    private com.google.android.libraries.navigation.internal.ajg.a_2 dg;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.iz.a_2> dh;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.h<com.google.android.libraries.navigation.internal.ir.a_2, com.google.android.libraries.navigation.internal.ir.b_2>> di;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rt.d_2> dj;
    private com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.rt.d_2>> dk;
    private com.google.android.libraries.navigation.internal.ajg.a_2<eh_2> dl;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bn_2> dm;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bi_2> dn;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rv.a_2> do__3;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bb_2> dp;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rr.a_2> dq;
    private com.google.android.libraries.navigation.internal.ajg.a_2<RequestManager> dr;
    private com.google.android.libraries.navigation.internal.ajg.a_2<String> ds;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hg.a_2> dt;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.mapcore.internal.store.resource.p_2> du;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rt.f> dv;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pg.a_2> dw;
    /**
     * Context provider built from the constructor's appContext. It is assigned first in the first
     * init method because nearly every later factory takes it.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<Context> j;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.d_2> k;
    /**
     * Built from j, k and a fixed thread spec. It feeds m, u, I, W, bV, cY and the cj, cF, cK, cQ
     * and dg pairings with ci, and Y(), Z() and aa() call l.a() directly.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<be_2> l;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> m;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.mc.d_2> n;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.e_2> o;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> p;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lq.b_2> q;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> r;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jm.r_2> s;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.j_2> t;
    private com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> u;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eu.b_2> v;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.bf_2> w;
    private com.google.android.libraries.navigation.internal.ajg.a_2 x;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.dq.c_2> y;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.i_2> z;
    /**
     * Holds this. As a field initializer it runs before the constructor body, so the third init
     * method can already wrap it into de.
     */
    private final b_2 i = this;
    /**
     * The final fields below keep constructor arguments. The getters return b, c, e, f_2, g and
     * h_3 as they are, while a and d are passed to factories inside getters, and c also feeds f().
     */
    private final j_2 a;
    private final Context b;
    private final com.google.android.libraries.navigation.internal.je.d_2 c;
    private final al_2 d;
    private final com.google.android.libraries.navigation.internal.ob.d_2 e;
    private final com.google.android.libraries.navigation.internal.ox.b_2 f_2;
    private final com.google.android.libraries.navigation.internal.lv.d_2 g;
    private final com.google.android.libraries.navigation.internal.pp.l_2 h_3;

    /**
     * Assigns every provider field during construction; after it returns, the component only reads
     * those fields and never reassigns them.
     */
    private b_2(j_2 application, al_2 host, String clientName, Context appContext,
            as_2<com.google.android.libraries.navigation.internal.hu.a_2> optionalDependency,
            com.google.android.libraries.navigation.internal.lv.d_2 lifecycleRegistry,
            com.google.android.libraries.navigation.internal.je.d_2 settings,
            com.google.android.libraries.navigation.internal.ob.d_2 options,
            com.google.android.libraries.navigation.internal.ox.b_2 configHolder,
            com.google.android.libraries.navigation.internal.aak.cc_2<as_2<com.google.android.libraries.navigation.internal.abd.i_2.a_2>> optionalSupplier,
            com.google.android.libraries.navigation.internal.pp.l_2 dispatcher) {
        // Final fields are set before any init method runs, yet only the getters and f() read
        // them, because the init methods take the same values as parameters.
        a = application;
        b = appContext;
        c = settings;
        d = host;
        e = options;
        this.f_2 = configHolder;
        g = lifecycleRegistry;
        this.h_3 = dispatcher;
        // First wiring pass: context, options, settings and lifecycle providers, the D chain, the
        // Cronet engine providers and the request providers up to be. Both later passes read
        // fields it sets, such as D, k, m, p and r.
        a(application, clientName, appContext, lifecycleRegistry, settings, options);
        // Second pass, which needs fields from the first and completes the B, C, aE and cr
        // delegates. It must run before the third, which reads br, cR and ci from it.
        a(application, optionalDependency);
        // Third pass, which builds the remaining providers, including those from the mapcore store
        // and renderer packages. It ends with dw, the field a() reads.
        a(application, host);
    }

    /**
     * Builds the value k() returns, on every call, from the current m value and the settings c,
     * and calls g() on it before returning. v wires the same eu.f.a factory in provider form from
     * m and r, and r was built from the same settings object.
     */
    private final com.google.android.libraries.navigation.internal.eu.b_2 f() {
        com.google.android.libraries.navigation.internal.eu.b_2 settingsStore = com.google.android.libraries.navigation.internal.eu.f.a(m.a(),
                c);
        // Runs before the object leaves this method, so no caller of k() receives one on which g()
        // has not been called.
        settingsStore.g();
        return settingsStore;
    }

    /**
     * Returns the value of the last provider the third pass builds, which combines this component
     * (via de) with dv, dm, dn, dq, do__3 and dp.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.pg.a_2 a() {
        return dw.a();
    }

    /**
     * Rebuilds by direct calls the value that di wires in provider form. It uses the host d in
     * place of the sourceModule parameter (the same object) and Z() in place of the dg and dh
     * chain.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.il.h<com.google.android.libraries.navigation.internal.ir.a_2, com.google.android.libraries.navigation.internal.ir.b_2> q() {
        return ao_2.a(d, com.google.android.libraries.navigation.internal.iz.d_2.a(Z()));
    }

    /**
     * Same shape as q(), but through the iy.aj_2 and an factories and fed by aa(). No field holds
     * this pair in provider form, so each call goes through these factories again with ci and l.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.il.h<com.google.android.libraries.navigation.internal.afj.r_2, com.google.android.libraries.navigation.internal.afj.z_2> r() {
        return an.a(d, com.google.android.libraries.navigation.internal.iy.aj_2.a(aa()));
    }

    /**
     * Statement order matters here: each right-hand side reads only fields assigned above it or
     * delegates created empty above it. Many statements assign two or three fields in one
     * expression, x = f(y = g(...)), so that both the inner and the outer provider are kept.
     */
    private final void a(j_2 module, String clientName, Context context,
            com.google.android.libraries.navigation.internal.lv.d_2 lifecycleRegistry,
            com.google.android.libraries.navigation.internal.je.d_2 settings,
            com.google.android.libraries.navigation.internal.ob.d_2 options) {
        // Everything below that needs the context reads j, either directly or through the
        // contextProvider and contextRef locals that hold the same reference.
        j = com.google.android.libraries.navigation.internal.aih.f.a(context);
        // k is stored as a provider of ob.d_2, and the same object is viewed as an aih.g_2 for the
        // jp.ag_2 call. Later raw casts of k let it fill parameters typed for other providers,
        // including a provider of ob.a_2 in the cg wiring.
        com.google.android.libraries.navigation.internal.aih.g_2 optionsFactory = (com.google.android.libraries.navigation.internal.aih.g_2) (k = com.google.android.libraries.navigation.internal.aih.f.a(options));
        com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider = j;
        // The fixed jr.a_2.a spec is shared by l and A. K() instead uses jr.b_2.b(), so it does
        // not go through this spec.
        com.google.android.libraries.navigation.internal.jr.b_2 threadSpec = com.google.android.libraries.navigation.internal.jr.a_2.a;
        // The inner expression builds l first, and then m is built from l and k. u, I, W, bV and
        // cY are later built the same way from l and k, each through a different jp factory.
        m = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.q_2.a(l = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.jp.ag_2.a(contextProvider,
                optionsFactory, threadSpec)), (com.google.android.libraries.navigation.internal.ajg.a_2) k));
        // n comes from the module and is combined with l into o. Many request providers below take
        // o as a raw-cast argument, and m() returns its value.
        com.google.android.libraries.navigation.internal.ajg.a_2 eventSource = n = com.google.android.libraries.navigation.internal.aih.d_2.b(t_2.a(module));
        o = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hl.h.a(l,
                eventSource));
        // p is built from the lifecycle registry, viewed as an aih.g_2 for q, and passed raw to
        // many later factories. x() returns the registry argument itself, not p.a().
        com.google.android.libraries.navigation.internal.aih.g_2 lifecycleFactory = (com.google.android.libraries.navigation.internal.aih.g_2) (p = com.google.android.libraries.navigation.internal.aih.f.a(lifecycleRegistry));
        q = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lq.c_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) k,
                lifecycleFactory));
        // r is built from the settings argument, but the getters t() and f() use the stored field
        // c instead.
        r = com.google.android.libraries.navigation.internal.aih.f.a(settings);
        // s is built from j alone and is reused by t here, and later by aY and by the B and cr
        // completions.
        com.google.android.libraries.navigation.internal.jm.v_2 accessibilityFactory = (com.google.android.libraries.navigation.internal.jm.v_2) (s = com.google.android.libraries.navigation.internal.jm.v_2.a(j));
        // t takes j, k, p, m and s, and is later an input to both the B and C completions.
        t = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.ai_2.a(j,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k,
                (com.google.android.libraries.navigation.internal.ajg.a_2) p, m, accessibilityFactory));
        // u comes from l and k like m, but through jp.w_2. It is passed to aG, bt, bx, bH and the
        // B completion.
        u = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.w_2.a(l,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k));
        // v is the provider form of the factory that f() calls directly, built from m and r. Among
        // others, it feeds ci, cn, co, cO and the B, C and cr completions.
        v = com.google.android.libraries.navigation.internal.eu.f.a((com.google.android.libraries.navigation.internal.ajg.a_2) m,
                r);
        // w is taken from the constant bh_2.a. x combines o with it, and w is reused by X and by
        // the J and T chains.
        com.google.android.libraries.navigation.internal.ajg.a_2 subscribableProvider = w = com.google.android.libraries.navigation.internal.aih.d_2.b(bh_2.a);
        x = com.google.android.libraries.navigation.internal.ib.g_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) o,
                subscribableProvider);
        // y is built from the module and j, and only the cl factory and the B completion read it.
        y = com.google.android.libraries.navigation.internal.aih.d_2.b(v_2.a(module, j));
        // z comes from the constant jp.s_2.a and is first read by cE in the second pass.
        z = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.s_2.a);
        // A depends only on threadSpec and feeds G.
        A = com.google.android.libraries.navigation.internal.aih.d_2.b(ac_2.a(threadSpec));
        // B has no provider yet. It is completed only once cE exists, because its provider needs
        // cE, and cE needs cr, whose completion reads G, H and P, which come from D, which in turn
        // holds B.
        B = new com.google.android.libraries.navigation.internal.aih.e_2<>();
        // C is created empty the same way and is completed after B, since its provider reads B and
        // cO.
        com.google.android.libraries.navigation.internal.aih.e_2 pendingDelegate = (com.google.android.libraries.navigation.internal.aih.e_2) (C = new com.google.android.libraries.navigation.internal.aih.e_2<>());
        // D is built immediately from the two empty delegates. E is the ic.cl_2 view of D, and V()
        // rebuilds that same view from g().
        E = com.google.android.libraries.navigation.internal.ic.cl_2.a(D = az_2.a(B, pendingDelegate));
        // F is the ic.an view of D, which S() rebuilds from g(). F itself feeds G and the resource
        // store du.
        com.google.android.libraries.navigation.internal.ic.an timingSettingsFactory = (com.google.android.libraries.navigation.internal.ic.an) (F = com.google.android.libraries.navigation.internal.ic.an.a(D));
        // G combines j, A, p, E, F and m. l() returns its value, and the cr completion and du take
        // it as input.
        G = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hh.l_2.a(j,
                A, (com.google.android.libraries.navigation.internal.ajg.a_2) p, E, timingSettingsFactory,
                (com.google.android.libraries.navigation.internal.ajg.a_2) m));
        // H is the ic.z_2 view of D and one of the most shared inputs: bo, bp, cm through cq, ct
        // and the cr completion all take it.
        H = com.google.android.libraries.navigation.internal.ic.z_2.a(D);
        I = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.ai_2.a(l,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k));
        // Three providers in one expression: J from w and m, K from J, and L from K. w and m pass
        // through unchecked raw casts, so the objects they yield must really be an hy.o_2 and an
        // Executor when the factories use them.
        com.google.android.libraries.navigation.internal.ib.ad_2 tripInfoSubscribableFactory = (com.google.android.libraries.navigation.internal.ib.ad_2) (L = com.google.android.libraries.navigation.internal.ib.ad_2.a(K = com.google.android.libraries.navigation.internal.ib.aa_2.a(J = com.google.android.libraries.navigation.internal.ib.w_2.a((com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.o_2>) (com.google.android.libraries.navigation.internal.ajg.a_2) w,
                (com.google.android.libraries.navigation.internal.ajg.a_2<Executor>) (com.google.android.libraries.navigation.internal.ajg.a_2) m))));
        // M takes l, I, o and L, and u() returns its value.
        M = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.jh.w_2.a(l,
                I, (com.google.android.libraries.navigation.internal.ajg.a_2) o, tripInfoSubscribableFactory));
        // The same a_2.a object is stored in N here, in ax, ay, aB, aV and bc later in this pass,
        // and in several fields of the second pass. It is also passed directly to several
        // factories.
        com.google.android.libraries.navigation.internal.ajg.a_2 absentProvider = a_2.a;
        N = absentProvider;
        // O and Q each come from constants alone and S from j, while P is another single-input
        // view of D. All four go into the cr completion.
        O = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ld.g_2.a);
        P = com.google.android.libraries.navigation.internal.ic.u_2.a(D);
        Q = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.jd.f.a(af_2.a));
        // R takes j, I, m and M, so it has to come after all four of them.
        R = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ld.j_2.a(j,
                (com.google.android.libraries.navigation.internal.ajg.a_2) I, m, M));
        S = com.google.android.libraries.navigation.internal.aih.d_2.b(aq_2.a(j));
        // Same w and m inputs as J, but a separate chain: first T, then U via cr_2, then V via
        // ic.cw_2. V feeds X.
        V = com.google.android.libraries.navigation.internal.ic.cw_2.a(U = cr_2.a(T = com.google.android.libraries.navigation.internal.ib.w_2.a((com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.o_2>) (com.google.android.libraries.navigation.internal.ajg.a_2) w,
                (com.google.android.libraries.navigation.internal.ajg.a_2<Executor>) (com.google.android.libraries.navigation.internal.ajg.a_2) m)));
        // W is built from l and k. It is passed raw to X, bd, bu, bC, bD, bE, cg and ci.
        com.google.android.libraries.navigation.internal.ajg.a_2 scheduledExecutorProvider = W = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.ab_2.a(l,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k));
        // X takes r, w, V, p and W, and feeds both ap and aG.
        X = com.google.android.libraries.navigation.internal.hu.r_2.a(r,
                (com.google.android.libraries.navigation.internal.ajg.a_2) w, V,
                (com.google.android.libraries.navigation.internal.ajg.a_2) p, scheduledExecutorProvider);
        // Y is built from the module and j, and Z applies e_2.a to it. The same e_2.a is applied
        // to aa, ad, ak and dj below.
        Z = e_2.a(Y = u_2.a(module, j));
        com.google.android.libraries.navigation.internal.ajg.a_2 wrappedOptionalProvider = ab = e_2.a(aa = com.google.android.libraries.navigation.internal.kj.h.a((com.google.android.libraries.navigation.internal.ajg.a_2) p));
        // ac needs j, Y and ab, so Y and ab must be assigned in the statements before it.
        ac = com.google.android.libraries.navigation.internal.oy.c_2.a(j, Y, wrappedOptionalProvider);
        // ad is a view of D that is used widely: af, ah, aC, ba and ci all read it.
        ae_2 = e_2.a(ad = ay_2.a(D));
        // ag and ai are the two JSONObject providers that go into aj next, each built on a
        // provider (af, ah) over ad. af is also reused by the ch storage factory.
        ag = com.google.android.libraries.navigation.internal.kj.k_2.a(af = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.kj.j_2.a(ad)));
        ai = com.google.android.libraries.navigation.internal.kj.n_2.a(ah = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.kj.l_2.a(ad)));
        // The 2 given to aih.i_2.a equals the number of b calls that follow, one per key: "QUIC"
        // maps to ag and "StaleDNS" to ai. Adding a key would break that match unless the count
        // changes too.
        com.google.android.libraries.navigation.internal.aih.i_2 hintsMap = (com.google.android.libraries.navigation.internal.aih.i_2) (aj = com.google.android.libraries.navigation.internal.aih.i_2.a(2)
                .b("QUIC", ag).b("StaleDNS", ai).a());
        // ak combines j, Z, ac, ae_2 and the hint map, and al applies e_2.a to it as Z does. al is
        // an input to both aw and az.
        al = e_2.a(ak = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.oy.a_2.a(j,
                Z, ac, ae_2, hintsMap)));
        // am and an_2 are two more views of D, and ao below is built from r together with both of
        // them.
        am = bt_2.a(D);
        com.google.android.libraries.navigation.internal.ic.cv_2 stateSettingsFactory = (com.google.android.libraries.navigation.internal.ic.cv_2) (an_2 = com.google.android.libraries.navigation.internal.ic.cv_2.a(D));
        com.google.android.libraries.navigation.internal.ip.a_2 endpointFactory = (com.google.android.libraries.navigation.internal.ip.a_2) (ao = com.google.android.libraries.navigation.internal.ip.a_2.a(r,
                am, stateSettingsFactory));
        // ap joins X with ao and is one of the two elements added to aq.
        ap = com.google.android.libraries.navigation.internal.kj.p_2.a(X, endpointFactory);
        // In these aih.l_2 builders the first count matches the number of b calls and the second
        // the number of a calls before the closing a(). aq is (0, 2) with two a calls, and av
        // below is (2, 0) with two b calls.
        aq = com.google.android.libraries.navigation.internal.aih.l_2.a(0, 2)
                .a(com.google.android.libraries.navigation.internal.abr.f.a).a(ap).a();
        // ar is built over p, then as over m and ar. at and au follow the same two-step pattern
        // with a constant in place of p, and as and au become the two elements of av.
        com.google.android.libraries.navigation.internal.ajg.a_2 stateProvider = ar = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hu.n_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) p));
        as = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.kj.r_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) m,
                stateProvider));
        com.google.android.libraries.navigation.internal.ajg.a_2 rawTrackerProvider = this.at = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hu.k_2.a);
        au = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.kj.s_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) m,
                rawTrackerProvider));
        // av is typed as a set of Cronet RequestFinishedInfo listeners and is given to aA together
        // with az.
        com.google.android.libraries.navigation.internal.aih.l_2 requestListeners = (com.google.android.libraries.navigation.internal.aih.l_2) (av = com.google.android.libraries.navigation.internal.aih.l_2.a(2,
                0).b(as).b(au).a());
        // These locals hold the same references as the fields and only serve the aw call below.
        com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextRef = j;
        com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.abr.k_2>> optionalOptionsProvider = al;
        com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.abr.o_2>> engineConfigurators = aq;
        // emptySet holds the constant aih.l_2.a, which is passed three times to abr.i_2.a and once
        // to kj.a_2.a.
        com.google.android.libraries.navigation.internal.aih.g_2 emptySet = com.google.android.libraries.navigation.internal.aih.l_2.a;
        // aw is a raw provider combining the context, al, the set aq, emptySet, the listener set
        // av and ab; only aC reads it.
        aw = com.google.android.libraries.navigation.internal.kj.a_2.a(contextRef, optionalOptionsProvider, engineConfigurators, emptySet, requestListeners, ab);
        ax = absentProvider;
        ay = absentProvider;
        // az is the ExperimentalCronetEngine provider built from j, aq, al and shared constants.
        // aA is a CronetEngine provider built from az and av, and it reaches aC through the
        // cronetEngineProvider local.
        com.google.android.libraries.navigation.internal.ajg.a_2 cronetEngineProvider = aA = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.abr.p_2.a(az = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.abr.i_2.a(j,
                aq, emptySet, al, absentProvider, absentProvider, emptySet, emptySet)), av));
        aB = absentProvider;
        // aC is the CronetEngine provider that bd, bu, bC, bD and bE later read through this.aC.
        // aD combines aC with the hx.l_2 constant and is passed to aG, bt and bx.
        aD = com.google.android.libraries.navigation.internal.hx.e_2.a(this.aC = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.kj.f.a(aw,
                ad, cronetEngineProvider, absentProvider)), com.google.android.libraries.navigation.internal.hx.l_2.a);
        // aE starts empty here and is completed at the end of the second pass from C. aF pairs it
        // with the module, and W() calls x_2.b with the same two inputs.
        x_2 runnableFactory = (x_2) (aF = x_2.a(module, aE = new com.google.android.libraries.navigation.internal.aih.e_2()));
        // aG needs X, aD, o, r, aF, L and u. It is read again as requestHandlerProvider for bd,
        // and by bG.
        this.aG = p_2.a(X, (com.google.android.libraries.navigation.internal.ajg.a_2) aD,
                (com.google.android.libraries.navigation.internal.ajg.a_2) o, r, runnableFactory, L,
                (com.google.android.libraries.navigation.internal.ajg.a_2) u);
        // aH comes from a constant, and aI is built from j and aH. aI is reused by aJ, ba, bb and
        // cI.
        com.google.android.libraries.navigation.internal.ajg.a_2 baseProvider = aH = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jz.d_2.a);
        com.google.android.libraries.navigation.internal.ajg.a_2 derivedProvider = aI = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jz.i_2.a(j,
                baseProvider));
        this.aJ = com.google.android.libraries.navigation.internal.aih.m_2.a(q_2.a(j, derivedProvider));
        // aK is built from k, m and p, and aL from r and aK. aN below then builds on aL.
        com.google.android.libraries.navigation.internal.ht.ab_2 statsSourceFactory = (com.google.android.libraries.navigation.internal.ht.ab_2) (aK = com.google.android.libraries.navigation.internal.ht.ab_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) k,
                (com.google.android.libraries.navigation.internal.ajg.a_2) m,
                (com.google.android.libraries.navigation.internal.ajg.a_2) p));
        aL = com.google.android.libraries.navigation.internal.ht.x_2.a(r,
                (com.google.android.libraries.navigation.internal.ajg.a_2) statsSourceFactory);
        // aM is a view of D that also feeds bd, bo, bp and by. O() rebuilds the same view from
        // g().
        com.google.android.libraries.navigation.internal.ic.o_2 displayOptionsFactory = (com.google.android.libraries.navigation.internal.ic.o_2) (aM = com.google.android.libraries.navigation.internal.ic.o_2.a(D));
        // aN combines j, aL, m and aM. n() returns its value, and ba, cI and dn read it.
        aN = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ht.g_2.a(j,
                (com.google.android.libraries.navigation.internal.ajg.a_2) aL,
                (com.google.android.libraries.navigation.internal.ajg.a_2) m, displayOptionsFactory));
        aO = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jz.j_2.a);
        // aP comes from a constant, aQ is built from j and aP, and aR below from j and aQ. aQ is
        // read again by bQ and ci, and aR by ba and ce.
        com.google.android.libraries.navigation.internal.ajg.a_2 sourceProvider = aP = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.ie.d_2.a);
        com.google.android.libraries.navigation.internal.ajg.a_2 configProvider = aQ = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hk.w_2.a(j,
                sourceProvider));
        aR = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hk.s_2.a(j,
                configProvider));
        // The client name string enters the graph only here, and only ba consumes aS.
        aS = com.google.android.libraries.navigation.internal.aih.f.a(clientName);
        aT = ck_2.a(D);
        aU = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ik.f.a);
        aV = absentProvider;
        // aW is built from the shared a_2.a object, the same one stored in aV. cu in the second
        // pass is built from aV.
        aW = com.google.android.libraries.navigation.internal.bv.d_2.a(absentProvider);
        bz_2 cacheSettingsFactory = (bz_2) (aX = bz_2.a(D));
        // aY takes r, aX and s. ba, bu and the cr completion read it.
        aY = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ij.c_2.a(r,
                cacheSettingsFactory, s));
        // aZ is built from p and is read by ba and, in the second pass, by cN.
        com.google.android.libraries.navigation.internal.ajg.a_2 auxProvider = aZ = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ii.c_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) p));
        // ba gathers 14 inputs, so every one of them, from j to p, has to be assigned above. bM
        // and bN in the second pass are each built from ba alone.
        this.ba = com.google.android.libraries.navigation.internal.aih.d_2.b(n_2.a(j, r,
                (com.google.android.libraries.navigation.internal.ajg.a_2) aN, aI, aO, aR, aS, aT, aU, ad, aW, aY, auxProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) p));
        // bb is built from j and aI and is passed to both bd and bu.
        com.google.android.libraries.navigation.internal.ajg.a_2 optionalStringProvider = bb = com.google.android.libraries.navigation.internal.aih.d_2.b(s_2.a(j,
                aI));
        bc = absentProvider;
        // These locals hold the same references as the fields so that the bd call reads as named
        // arguments. Note that the lifecycle provider p is passed twice.
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.i_2> requestHandlerProvider = this.aG;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.ah_2> networkStateProvider = this.aJ;
        com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> cronetProvider = this.aC;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.b_2> clientConfigProvider = this.ba;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.ae> trackerProvider = this.at;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.d_2> optionsProvider = k;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> lifecycleProvider = p;
        // bd combines aG, aJ, aC, ba, at, k, p twice, aM, W, bb and the shared a_2.a object. bF
        // reads it as its first input.
        bd = com.google.android.libraries.navigation.internal.iv.i_2.a(requestHandlerProvider, networkStateProvider, cronetProvider, clientConfigProvider, trackerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) optionsProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) lifecycleProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) lifecycleProvider, aM,
                (com.google.android.libraries.navigation.internal.ajg.a_2) W, optionalStringProvider, absentProvider);
        // be is one more view of D, taken by both bo and bp.
        be = com.google.android.libraries.navigation.internal.ic.p_2.a(D);
    }

    /**
     * Second pass. It builds the policy and request providers from the first pass's fields, then
     * the scheduling and storage chain around ci, and finally completes cr, B, C and aE in that
     * order.
     */
    private final void a(j_2 module, as_2<com.google.android.libraries.navigation.internal.hu.a_2> optionalDependency) {
        // bf through bn are single-input views of D. Together with aM, be, H, aX and E they make
        // up the argument lists of bo and bp.
        bf = com.google.android.libraries.navigation.internal.ic.af_2.a(D);
        bg = com.google.android.libraries.navigation.internal.ic.ae.a(D);
        bh = com.google.android.libraries.navigation.internal.ic.as_2.a(D);
        bi = com.google.android.libraries.navigation.internal.ic.az_2.a(D);
        bj = com.google.android.libraries.navigation.internal.ic.be_2.a(D);
        bk = bm_2.a(D);
        bl = com.google.android.libraries.navigation.internal.ic.bn_2.a(D);
        bm = ce_2.a(D);
        cf_2 settingsFactory = (cf_2) (bn = cf_2.a(D));
        // bo takes the module and 14 providers. bp below takes D first and then the same 14 in the
        // same order.
        bo = com.google.android.libraries.navigation.internal.aih.m_2.a(r_2.a(module, aM, be, H, bf, bg, bh, bi, bj, bk, bl,
                aX, bm, settingsFactory, E));
        bp = y_2.a(module, (com.google.android.libraries.navigation.internal.ajg.a_2) D, aM, be, H, bf, bg, bh, bi, bj, bk,
                bl, aX, bm, bn, E);
        // bq feeds br together with bo and bp. A() makes the same aa_2.a call directly, passing bo
        // and bp through aih.d_2.a and bq as it is.
        com.google.android.libraries.navigation.internal.ic.bf_2 policyFactory = (com.google.android.libraries.navigation.internal.ic.bf_2) (bq = com.google.android.libraries.navigation.internal.ic.bf_2.a(D));
        // br is the provider that cZ, dp and du are later built from, and bs is built from the
        // module and br for bt and bu.
        ad_2 renderPolicyFactory = (ad_2) (bs = ad_2.a(module, br = aa_2.a(module, bo, bp, policyFactory)));
        // bt takes the ix.s_2 constant, aD, o, r, aE (still empty at this point), bs, L and u. bG
        // reads it.
        com.google.android.libraries.navigation.internal.ajg.a_2 handlerProvider = bt = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ix.c_2.a(com.google.android.libraries.navigation.internal.ix.s_2.a,
                (com.google.android.libraries.navigation.internal.ajg.a_2) aD,
                (com.google.android.libraries.navigation.internal.ajg.a_2) o, r, aE, renderPolicyFactory, L,
                (com.google.android.libraries.navigation.internal.ajg.a_2) u));
        // These locals hold the same references as the fields for the bu call.
        com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> cronetProvider = this.aC;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.ae> trackerProvider = this.at;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.d_2> optionsProvider = k;
        com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> lifecycleProvider = p;
        // Like bd, bu receives p twice. It adds bt, bs, bb, aY and bc, and bF reads it.
        bu = com.google.android.libraries.navigation.internal.ix.o_2.a(handlerProvider, cronetProvider, trackerProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) optionsProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) lifecycleProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) lifecycleProvider,
                (com.google.android.libraries.navigation.internal.ajg.a_2) W, bs, bb, aY, bc);
        // bv and bw come from constants. bx takes aD, o, r, bw, aE, L and u much like bt does, and
        // by joins bv and bx with aM and p.
        bv = com.google.android.libraries.navigation.internal.in.d_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) com.google.android.libraries.navigation.internal.in.e_2.a);
        com.google.android.libraries.navigation.internal.in.m_2 urlFactory = (com.google.android.libraries.navigation.internal.in.m_2) (bw = com.google.android.libraries.navigation.internal.in.m_2.a(com.google.android.libraries.navigation.internal.in.j_2.a));
        com.google.android.libraries.navigation.internal.ajg.a_2 secondaryHandlerProvider = bx = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.in.h.a((com.google.android.libraries.navigation.internal.ajg.a_2) aD,
                com.google.android.libraries.navigation.internal.ip.l_2.a,
                (com.google.android.libraries.navigation.internal.ajg.a_2) o, r, urlFactory, aE, L,
                (com.google.android.libraries.navigation.internal.ajg.a_2) u));
        by = com.google.android.libraries.navigation.internal.in.n_2.a(bv, secondaryHandlerProvider, aM,
                (com.google.android.libraries.navigation.internal.ajg.a_2) p);
        // bz is built only from constant inputs and is passed to bF.
        bz = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.ae.a(com.google.android.libraries.navigation.internal.iw.d_2.a));
        // bA is built from j, and bB is a view of D. bC combines aC, k, W, bA, bB and j; bD takes
        // aC and W, and bE takes aC, k and W.
        bA = com.google.android.libraries.navigation.internal.xf.m_2.a(j);
        at_2 loggingSettingsFactory = (at_2) (bB = at_2.a(D));
        bC = com.google.android.libraries.navigation.internal.xf.u_2.a(this.aC,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k,
                (com.google.android.libraries.navigation.internal.ajg.a_2) W, bA, loggingSettingsFactory, j);
        bD = com.google.android.libraries.navigation.internal.it.d_2.a(this.aC,
                (com.google.android.libraries.navigation.internal.ajg.a_2) W);
        com.google.android.libraries.navigation.internal.xf.j_2 transportFactory = (com.google.android.libraries.navigation.internal.xf.j_2) (bE = com.google.android.libraries.navigation.internal.xf.j_2.a(this.aC,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k,
                (com.google.android.libraries.navigation.internal.ajg.a_2) W));
        // bF gathers bd, two ip constants, bu, by, bz, bC, bD and bE, and it is the first input to
        // ci.
        bF = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iv.l_2.a(bd,
                com.google.android.libraries.navigation.internal.ip.h.a,
                com.google.android.libraries.navigation.internal.ip.j_2.a, bu,
                (com.google.android.libraries.navigation.internal.ajg.a_2) by, bz, bC, bD, transportFactory));
        // bG pairs aG and bt around the ip.n_2 constant and is the first input of bW.
        bG = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.x_2.a(aG,
                com.google.android.libraries.navigation.internal.ip.n_2.a, bt));
        // bH reuses o, L and u, the same trio that aG, bt and bx received.
        bH = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.z_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) o,
                L, (com.google.android.libraries.navigation.internal.ajg.a_2) u));
        // bI wraps the optionalDependency argument, which is the only use of that argument, and bJ
        // is built from bI.
        bJ = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.f.a(bI = com.google.android.libraries.navigation.internal.aih.f.a(optionalDependency)));
        bK = com.google.android.libraries.navigation.internal.iu.g_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) o);
        bL = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.o_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) k,
                (com.google.android.libraries.navigation.internal.ajg.a_2) o));
        // bM and bN are both built from ba alone. bK comes from o; bL and bO from k and o; bP from
        // k and r; and bQ from j and aQ.
        bM = com.google.android.libraries.navigation.internal.iu.am_2.a(ba);
        bN = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.ak_2.a(ba));
        bO = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.aa_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) k,
                (com.google.android.libraries.navigation.internal.ajg.a_2) o));
        bP = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.l_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) k,
                r));
        bQ = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.m_2.a(j,
                aQ));
        // Re-reads the same a_2.a object that the first pass named absentProvider. bR, bU, cs and
        // cA hold it, and bS is built from it.
        com.google.android.libraries.navigation.internal.ajg.a_2 absentProvider = a_2.a;
        bR = absentProvider;
        bS = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.a_2.a(absentProvider));
        bT = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.s_2.a(m));
        bU = absentProvider;
        // bV is built from l and k like m and is the last argument of bW.
        com.google.android.libraries.navigation.internal.ajg.a_2 executorProvider = bV = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.y_2.a(l,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k));
        // bW bundles fifteen inputs, bG through bT plus k, bU and bV, and is the second input to
        // ci.
        bW = com.google.android.libraries.navigation.internal.iu.ai_2.a(bG, bH, bJ, bK, bL, bM, bN, bO, bP, bQ, bS, bT,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k, bU, executorProvider);
        // bX is built from j and is the third input to ci.
        bX = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hu.ao_2.a(j));
        // WorkManagerFactory.create receives the Context provider j rather than a Context. bY is
        // then the first input to ca.
        bY = WorkManagerFactory.create(j);
        // bZ comes from p, and ca pairs bY with it. cb is built from ca, and cc then combines cb
        // with the is.bc_2 constant and becomes an input to ci.
        com.google.android.libraries.navigation.internal.ar.b_2 scheduleFactory = (com.google.android.libraries.navigation.internal.ar.b_2) (bZ = com.google.android.libraries.navigation.internal.ar.b_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) p));
        com.google.android.libraries.navigation.internal.ajg.a_2 schedulerProvider = cb = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.an.a(ca = com.google.android.libraries.navigation.internal.is.am_2.a(bY,
                scheduleFactory)));
        cc = com.google.android.libraries.navigation.internal.is.ad_2.a(com.google.android.libraries.navigation.internal.is.bc_2.a,
                schedulerProvider);
        // cd comes from a constant. ce is built from aR, and cf from j, ce and k; cg then combines
        // W, cd, k (raw-cast to a provider of ob.a_2) and cf.
        cd = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.ai_2.a);
        com.google.android.libraries.navigation.internal.ajg.a_2 statusSourceProvider = ce = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.ah_2.a(aR));
        com.google.android.libraries.navigation.internal.ajg.a_2 storageProvider = cf = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.ag_2.a(j,
                statusSourceProvider, (com.google.android.libraries.navigation.internal.ajg.a_2) k));
        com.google.android.libraries.navigation.internal.is.bb_2 storageFactory = (com.google.android.libraries.navigation.internal.is.bb_2) (cg = com.google.android.libraries.navigation.internal.is.bb_2.a(W,
                cd,
                (com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2>) (com.google.android.libraries.navigation.internal.ajg.a_2) k,
                storageProvider));
        // ch joins af from the first pass with cg and is passed to ci as combinedFactory.
        com.google.android.libraries.navigation.internal.is.z_2 combinedFactory = (com.google.android.libraries.navigation.internal.is.z_2) (ch = com.google.android.libraries.navigation.internal.is.z_2.a(af,
                storageFactory));
        // ci takes 16 inputs, so each must already be assigned, and much of the rest fans out from
        // it. cj pairs it with l and ck is built from cj, while cF, cK, cQ, dg, Z() and aa() each
        // pair ci with l as well.
        ck = com.google.android.libraries.navigation.internal.iy.bg_2.a(cj = com.google.android.libraries.navigation.internal.iy.be_2.a(ci = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.v_2.a(bF,
                bW, bX, (com.google.android.libraries.navigation.internal.ajg.a_2) p,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k, r, cc, M, W, aQ,
                com.google.android.libraries.navigation.internal.is.ab_2.a,
                (com.google.android.libraries.navigation.internal.ajg.a_2) v, combinedFactory, ad, aX,
                (com.google.android.libraries.navigation.internal.ajg.a_2) com.google.android.libraries.navigation.internal.aih.i_2.b)),
                l));
        // cl is built from j, k and y, and cm adds k, m, M and H to cl. cn then combines v, ck, m,
        // cm, k, H and a constant.
        com.google.android.libraries.navigation.internal.lr.l_2 loggerFactory = (com.google.android.libraries.navigation.internal.lr.l_2) (cl = com.google.android.libraries.navigation.internal.lr.l_2.a(j,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k,
                (com.google.android.libraries.navigation.internal.ajg.a_2) y));
        com.google.android.libraries.navigation.internal.lr.ae loggerStateFactory = (com.google.android.libraries.navigation.internal.lr.ae) (cm = com.google.android.libraries.navigation.internal.lr.ae.a((com.google.android.libraries.navigation.internal.ajg.a_2) k,
                (com.google.android.libraries.navigation.internal.ajg.a_2) m, M, H, loggerFactory));
        cn = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lr.p_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) v,
                ck, (com.google.android.libraries.navigation.internal.ajg.a_2) m, loggerStateFactory,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k, H,
                com.google.android.libraries.navigation.internal.lr.ad_2.a));
        // co is built from v, p and H, and cp joins cn and co with m and H. cp goes into the cr
        // completion.
        com.google.android.libraries.navigation.internal.ajg.a_2 locationSourceProvider = co = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lr.d_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) v,
                p, H));
        cp = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lr.z_2.a(cn,
                locationSourceProvider, m, H));
        // cq is built from m and H and is read only by ct.
        cq = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.o_2.a(m,
                H));
        // cr is created empty so that ct can take it as controllerDelegate before its real
        // provider exists. The completion a few statements below passes ct back in.
        com.google.android.libraries.navigation.internal.aih.e_2 controllerDelegate = (com.google.android.libraries.navigation.internal.aih.e_2) (cr = new com.google.android.libraries.navigation.internal.aih.e_2<>());
        // cs holds the shared a_2.a object and is ct's last input.
        com.google.android.libraries.navigation.internal.ajg.a_2 optionalControllerProvider = cs = absentProvider;
        // ct takes k, cq, H, the still-empty cr and cs.
        ct = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.v_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) k,
                cq, H, controllerDelegate, optionalControllerProvider));
        // cu is built from aV, and cv below from m. Both go into the cr completion.
        cu = com.google.android.libraries.navigation.internal.bv.f.a(aV);
        cv = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.ap_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) m));
        com.google.android.libraries.navigation.internal.ajg.a_2 optionalObjectProvider;
        // Four nested providers: cw from r, cx from cw, cy from cx with r and I, and cz from cy.
        // cz is also the last argument of the cr completion, which takes 25 inputs.
        cz = optionalObjectProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.e_2.a(cy = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.f.a(cx = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.b_2.a(cw = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.c_2.a(r)))),
                r, I))));
        // Completes the delegate declared above now that all its dependencies exist.
        com.google.android.libraries.navigation.internal.aih.e_2.a(cr,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.am_2.a(j,
                G, (com.google.android.libraries.navigation.internal.ajg.a_2) k,
                (com.google.android.libraries.navigation.internal.ajg.a_2) o, H, r,
                (com.google.android.libraries.navigation.internal.ajg.a_2) v, M, p, m, N, s, O, P, Q, R, S, cp,
                (com.google.android.libraries.navigation.internal.ajg.a_2) ct, cu, cv,
                (com.google.android.libraries.navigation.internal.ajg.a_2) I, aY, aX, optionalObjectProvider)));
        // cA holds the shared a_2.a object and cB is built from it. cE reads cB.
        cB = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.am_2.a(cA = absentProvider));
        // cC comes from a constant and is the single element added to cD with a().
        cC = com.google.android.libraries.navigation.internal.ib.ag_2.a(com.google.android.libraries.navigation.internal.ib.bb_2.a);
        // The counts 34 and 1 match the 34 b calls and the one a call (for cC) below, the same
        // matching seen in aq and av.
        com.google.android.libraries.navigation.internal.aih.l_2 componentSet = (com.google.android.libraries.navigation.internal.aih.l_2) (cD = com.google.android.libraries.navigation.internal.aih.l_2.a(34,
                1).a(cC).b(com.google.android.libraries.navigation.internal.ic.e_2.a)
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
                .b(com.google.android.libraries.navigation.internal.ic.au_2.a).b(av_2.a).b(ba_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bb_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bg_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bh_2.a).b(bj_2.a)
                .b(com.google.android.libraries.navigation.internal.ic.bo_2.a).b(bp_2.a).b(bu_2.a).b(bv_2.a).b(ca_2.a)
                .b(cb_2.a).b(cg_2.a).b(com.google.android.libraries.navigation.internal.ic.ch_2.a).b(cm_2.a).b(ct_2.a)
                .a());
        // cE needs cr, which was completed just above, plus z, cB, k and the component set. It
        // must exist before B is completed below, and cM and cO read it too.
        com.google.android.libraries.navigation.internal.ajg.a_2 registryProvider = cE = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.aj_2.a(z,
                (com.google.android.libraries.navigation.internal.ajg.a_2) cr, cB,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k, componentSet));
        // Completes B with a provider over j, m, u, k, r, p, v, x, y, s, t and cE. Until this
        // statement B had been created but not yet given its provider.
        com.google.android.libraries.navigation.internal.aih.e_2.a(B,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.ak_2.a(j,
                m, u, (com.google.android.libraries.navigation.internal.ajg.a_2) k, r,
                (com.google.android.libraries.navigation.internal.ajg.a_2) p,
                (com.google.android.libraries.navigation.internal.ajg.a_2) v, x, y, s, t, registryProvider)));
        // cF pairs ci with l and cG is built from it; cK and cL below do the same. cG feeds cM and
        // cP, and cL feeds cM.
        cG = com.google.android.libraries.navigation.internal.iy.k_2.a(cF = com.google.android.libraries.navigation.internal.iy.l_2.a(ci,
                l));
        // cH is built from the module, and cI below combines j, r, aN, aI and cH.
        ak_2 optionalNameFactory = (ak_2) (cH = ak_2.a(module));
        cI = com.google.android.libraries.navigation.internal.ib.br_2.a(j, r,
                (com.google.android.libraries.navigation.internal.ajg.a_2) aN, aI, optionalNameFactory);
        // cJ is built from j. cM, built after cL, combines j, r, cG, p, cI, cJ, cL and cE, and it
        // is the first input of cO.
        cJ = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.ap_2.a(j));
        com.google.android.libraries.navigation.internal.iy.ac_2 tileSourceFactory = (com.google.android.libraries.navigation.internal.iy.ac_2) (cL = com.google.android.libraries.navigation.internal.iy.ac_2.a(cK = com.google.android.libraries.navigation.internal.iy.ad_2.a(ci,
                l)));
        cM = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.al_2.a(j,
                r, cG, (com.google.android.libraries.navigation.internal.ajg.a_2) p,
                (com.google.android.libraries.navigation.internal.ajg.a_2) cI, cJ, tileSourceFactory, cE));
        // cN is built from aZ of the first pass and is cO's last input.
        ai_2 holderFactory = (ai_2) (cN = ai_2.a(aZ));
        // cO reads cM, j, m, k, p, M, cE, v and cN, and the C completion below needs it.
        cO = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.an.a(cM,
                j, m, (com.google.android.libraries.navigation.internal.ajg.a_2) k,
                (com.google.android.libraries.navigation.internal.ajg.a_2) p, M, cE,
                (com.google.android.libraries.navigation.internal.ajg.a_2) v, holderFactory));
        // cP takes j, k, cG, cI, p and m and is the last input to the C completion.
        com.google.android.libraries.navigation.internal.ib.bj_2 bindingFactory = (com.google.android.libraries.navigation.internal.ib.bj_2) (cP = com.google.android.libraries.navigation.internal.ib.bj_2.a(j,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k, cG,
                (com.google.android.libraries.navigation.internal.ajg.a_2) cI,
                (com.google.android.libraries.navigation.internal.ajg.a_2) p,
                (com.google.android.libraries.navigation.internal.ajg.a_2) m));
        // Completes C. Its provider reads B, which is why B is completed first.
        com.google.android.libraries.navigation.internal.aih.e_2.a(C,
                com.google.android.libraries.navigation.internal.aih.d_2.b(ar_2.a(r, t, B, cO,
                (com.google.android.libraries.navigation.internal.ajg.a_2) v, bindingFactory)));
        // Completes aE from C, so this must follow C's completion. aF, bt, bx and W() have held aE
        // since well before this point.
        com.google.android.libraries.navigation.internal.aih.e_2.a(aE,
                com.google.android.libraries.navigation.internal.ib.ao_2.a(C));
        // cQ pairs ci with l and cR is built from it. df and s() both use cR.
        cR = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.iy.av_2.a(cQ = com.google.android.libraries.navigation.internal.iy.at_2.a(ci,
                l)));
        // cS through cX each wrap a separate jp constant through aih.m_2.a, and the getters C() to
        // H() return them.
        cS = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.i_2.a);
        cT = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.c_2.a);
        cU = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.m_2.a);
        cV = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.e_2.a);
        cW = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.k_2.a);
    }

    /**
     * Third pass. It reads br, cR, ci, l and views of D from earlier passes and ends with dw, the
     * provider a() reads. sourceModule is the host argument, the same object kept in d.
     */
    private final void a(j_2 module, al_2 sourceModule) {
        cX = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.g_2.a);
        // cY is built from l and k like m, and L() returns its value.
        cY = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.af_2.a(l,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k));
        // cZ is built from the module and br, and dc, dj and h() all start from it.
        cZ = com.google.android.libraries.navigation.internal.aih.d_2.b(ab_2.a(module, br));
        // da holds the a_2.a object directly and db is built from it. B() returns db's value.
        db = com.google.android.libraries.navigation.internal.aih.d_2.b(am_2.a(da = a_2.a));
        // dc is built from the module and cZ, and dd from the module and dc. X() returns the map
        // that dd yields.
        dd = com.google.android.libraries.navigation.internal.aih.m_2.a(aj_2.a(module, dc = w_2.a(module, cZ)));
        // de wraps the field i, which makes the component itself one of dw's inputs.
        de = com.google.android.libraries.navigation.internal.aih.f.a(i);
        // df combines the host module with cR. s() makes the same ap_2.a call from d and cR.a().
        df = ap_2.a(sourceModule, cR);
        // dg pairs ci with l, dh is built from dg, and di combines dh with the host. q() rebuilds
        // this chain through Z().
        di = ao_2.a(sourceModule,
                dh = com.google.android.libraries.navigation.internal.iz.d_2.a(dg = com.google.android.libraries.navigation.internal.iz.e_2.a(ci,
                l)));
        // dj is the provider form of h(), and dk applies e_2.a to dj. I() instead wraps h() with
        // as_2.c.
        dk = e_2.a(dj = ae.a(module, cZ));
        // dl is a view of D, and dm pairs E with it. dm is read by dq and dw.
        by_2 tileStatsFactory = (by_2) (dl = by_2.a(D));
        dm = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.rq.bt_2.a(E,
                tileStatsFactory));
        // dn comes from aN, do__3 from m and dp from br, and all three feed dq and dw.
        dn = com.google.android.libraries.navigation.internal.aih.d_2.b(bq_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) aN));
        do__3 = com.google.android.libraries.navigation.internal.rv.c_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) m);
        com.google.android.libraries.navigation.internal.ajg.a_2 modelProvider = dp = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.geo.mapcore.api.model.bd_2.a(br));
        // dq needs j, k, p, dm, dn, do__3, dp and m, all of which are assigned above.
        dq = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.rq.br_2.a(j,
                (com.google.android.libraries.navigation.internal.ajg.a_2) k, p, dm, dn, do__3, modelProvider, m));
        // dr, built from j, and ds, built from r, are two of du's inputs.
        dr = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.geo.mapcore.internal.store.resource.q_2.a(j));
        ds = com.google.android.libraries.geo.mapcore.internal.store.resource.n_2.a(r);
        com.google.android.libraries.navigation.internal.ajg.a_2 resourceLoaderProvider;
        // dt comes from a constant and is read only as du's last argument.
        dt = resourceLoaderProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hg.b_2.a);
        // du takes 17 inputs spread over all three passes, including df, di, G, br, I, dk, dq, F
        // and aX. dv wraps du and is dw's second input.
        com.google.android.libraries.navigation.internal.ajg.a_2 resourceStoreProvider = dv = com.google.android.libraries.navigation.internal.aih.d_2.b(du = com.google.android.libraries.geo.mapcore.internal.store.resource.ah_2.a(j,
                df, di, (com.google.android.libraries.navigation.internal.ajg.a_2) k, G, br,
                (com.google.android.libraries.navigation.internal.ajg.a_2) I,
                (com.google.android.libraries.navigation.internal.ajg.a_2) m, dk, p, dq, dr, ds, r, F, aX, resourceLoaderProvider));
        // dw is the last field assigned. It combines de, dv, dm, dn, dq, do__3 and dp.
        dw = com.google.android.libraries.navigation.internal.aih.d_2.b(i_2.a(de, resourceStoreProvider, dm, dn, dq, do__3,
                (com.google.android.libraries.navigation.internal.ajg.a_2) dp));
    }

    /**
     * Package-visible constructor that takes raw as_2 and aak.cc_2 types and a trailing byte. Its
     * body forwards every argument except the byte, in the same order, to the private constructor.
     */
    b_2(j_2 module, al_2 sourceModule, String clientName, Context context, as_2 optionalDependency,
            com.google.android.libraries.navigation.internal.lv.d_2 lifecycleRegistry,
            com.google.android.libraries.navigation.internal.je.d_2 settings,
            com.google.android.libraries.navigation.internal.ob.d_2 options,
            com.google.android.libraries.navigation.internal.ox.b_2 configHolder,
            com.google.android.libraries.navigation.internal.aak.cc_2 optionalSupplier,
            com.google.android.libraries.navigation.internal.pp.l_2 dispatcher, byte marker) {
        this(module, sourceModule, clientName, context, optionalDependency, lifecycleRegistry, settings, options, configHolder, optionalSupplier, dispatcher);
    }

    /**
     * Direct-call form of dg: each call passes ci through aih.d_2.a and hands it, together with
     * the current l.a(), to iz.e_2.a. The result feeds q().
     */
    private final Object Z() {
        return com.google.android.libraries.navigation.internal.iz.e_2.a(com.google.android.libraries.navigation.internal.aih.d_2.a(ci),
                l.a());
    }

    /**
     * Same pattern as Z(), but through iy.ag_2; the result feeds r(). No field holds this value in
     * provider form.
     */
    private final Object aa() {
        return com.google.android.libraries.navigation.internal.iy.ag_2.a(com.google.android.libraries.navigation.internal.aih.d_2.a(ci),
                l.a());
    }

    /**
     * Rebuilds D's value from the current values of B and C, relying on both delegates having been
     * completed during construction. N() through V() and p() pass the result to the same factories
     * that built the views of D.
     */
    private final com.google.android.libraries.navigation.internal.hy.h g() {
        return az_2.a(B.a(), C.a());
    }

    /**
     * Direct-call form of dj, built from the module a and cZ.a().
     */
    private final com.google.android.libraries.navigation.internal.rt.d_2 h() {
        return ae.a(a, cZ.a());
    }

    /**
     * Rebuilds br's value. bo and bp go through aih.d_2.a, while bq is passed as the provider
     * itself, exactly as in the wiring.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.pj.q_2 A() {
        return aa_2.a(a, com.google.android.libraries.navigation.internal.aih.d_2.a(bo),
                com.google.android.libraries.navigation.internal.aih.d_2.a(bp), bq);
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.renderer.al_2 B() {
        return db.a();
    }

    /**
     * C() through H() each read one of the cS..cX providers: C reads cT, D reads cV, E reads cX, F
     * reads cS, G reads cW and H reads cU.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.wn.c_2 C() {
        return cT.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wn.c_2 D() {
        return cV.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wn.c_2 E() {
        return cX.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wn.c_2 F() {
        return cS.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wn.c_2 G() {
        return cW.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.wn.c_2 H() {
        return cU.a();
    }

    /**
     * Wraps h() with as_2.c on each call, whereas the wired dk applies e_2.a to dj.
     */
    @Override
    public final as_2<com.google.android.libraries.navigation.internal.rt.d_2> I() {
        return as_2.c(h());
    }

    /**
     * J(), L() and M() return the values of m, cY and I, each built from l and k through a
     * different jp factory.
     */
    @Override
    public final bf_2 J() {
        return m.a();
    }

    /**
     * Unlike its neighbours, builds its result on each call through jp.t_2 from jr.b_2.b(), not
     * from l or threadSpec.
     */
    @Override
    public final bf_2 K() {
        return com.google.android.libraries.navigation.internal.jp.t_2.a(com.google.android.libraries.navigation.internal.jr.b_2.b());
    }

    @Override
    public final bf_2 L() {
        return cY.a();
    }

    @Override
    public final bf_2 M() {
        return I.a();
    }

    /**
     * N() through V(), and p(), each apply one factory to g(). Applied to D, the same factories
     * give wired fields: aM for O(), bi for P(), aX for Q(), F for S(), dl for U(), E for V() and
     * bh for p().
     */
    @Override
    public final com.google.android.libraries.navigation.internal.aee.r_2 N() {
        return com.google.android.libraries.navigation.internal.ic.j_2.a(g());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aee.w_2 O() {
        return com.google.android.libraries.navigation.internal.ic.o_2.a(g());
    }

    @Override
    public final bx_2 P() {
        return com.google.android.libraries.navigation.internal.ic.az_2.a(g());
    }

    @Override
    public final cv_2 Q() {
        return bz_2.a(g());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aic.bt_2 R() {
        return com.google.android.libraries.navigation.internal.ic.ak_2.a(g());
    }

    @Override
    public final cc_2 S() {
        return com.google.android.libraries.navigation.internal.ic.an.a(g());
    }

    @Override
    public final dy_2 T() {
        return bs_2.a(g());
    }

    @Override
    public final eh_2 U() {
        return by_2.a(g());
    }

    @Override
    public final gs_2 V() {
        return com.google.android.libraries.navigation.internal.ic.cl_2.a(g());
    }

    /**
     * Uses x_2.b with the module a and aE, the same two inputs from which aF was wired with x_2.a.
     */
    @Override
    public final Runnable W() {
        return x_2.b(a, aE);
    }

    @Override
    public final Map<com.google.android.libraries.navigation.internal.afj.u_2, com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.pe.f>> X() {
        return dd.a();
    }

    /**
     * Applies jp.r_2 to the current l.a() on each call, and no field holds this executor.
     */
    @Override
    public final Executor Y() {
        return com.google.android.libraries.navigation.internal.jp.r_2.a(l.a());
    }

    /**
     * Returns the aak.a_2.a constant, cast through the raw as_2 to the declared element type; the
     * cast is unchecked.
     */
    @Override
    public final as_2<com.google.android.libraries.navigation.internal.qe.m_2> d() {
        return (as_2<com.google.android.libraries.navigation.internal.qe.m_2>) (as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
    }

    /**
     * Delegates to z_2.a with the module a on each call.
     */
    @Override
    public final as_2<com.google.android.libraries.navigation.internal.pj.s_2> e() {
        return z_2.a(a);
    }

    /**
     * Returns the Context passed to the constructor, not j.a().
     */
    @Override
    public final Context i() {
        return b;
    }

    /**
     * Gets the Resources from ah_2.a applied to the module a, not from the context b.
     */
    @Override
    public final Resources j() {
        return ah_2.a(a);
    }

    /**
     * Each call goes through f(), so the returned object has always had g() called on it.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.et.c_2 k() {
        return f();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.hh.c_2 l() {
        return G.a();
    }

    /**
     * Returns o's value typed as hl.b_2, although o provides hl.e_2, so hl.e_2 must be assignable
     * to hl.b_2.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.hl.b_2 m() {
        return o.a();
    }

    /**
     * Returns aN's value typed as hv.a_2, although aN provides ht.b_2, so ht.b_2 must be
     * assignable to hv.a_2.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.hv.a_2 n() {
        return aN.a();
    }

    /**
     * Reads cr, whose provider is set during the second pass, right after the cz chain.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.hy.u_2 o() {
        return cr.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.hy.x_2 p() {
        return com.google.android.libraries.navigation.internal.ic.as_2.a(g());
    }

    /**
     * Direct form of df, built from the host d and cR.a().
     */
    @Override
    public final com.google.android.libraries.navigation.internal.il.i_2<com.google.android.libraries.navigation.internal.aid.i_2.a_2, com.google.android.libraries.navigation.internal.aid.i_2.b_2> s() {
        return ap_2.a(d, cR.a());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.pp.l_2 s_() {
        return h_3;
    }

    /**
     * Returns the settings argument c as it was given, not r.a().
     */
    @Override
    public final com.google.android.libraries.navigation.internal.je.d_2 t() {
        return c;
    }

    /**
     * Creates a new gf_2 on every call; no field holds one.
     */
    @Override
    public final gf_2 t_() {
        return new gf_2();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.jh.n_2 u() {
        return M.a();
    }

    /**
     * Returns the same cr value as o(), under the lf.l_2 return type.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.lf.l_2 v() {
        return cr.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.lq.b_2 w() {
        return q.a();
    }

    /**
     * Returns the lifecycle registry argument g itself, not p.a().
     */
    @Override
    public final com.google.android.libraries.navigation.internal.lv.d_2 x() {
        return g;
    }

    /**
     * Returns the options e under the ob.a_2 type. The same assignability lets cg receive k
     * raw-cast as a provider of ob.a_2.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ob.a_2 y() {
        return e;
    }

    /**
     * Returns the configHolder argument; only this getter reads f_2.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ox.b_2 z() {
        return f_2;
    }
}
