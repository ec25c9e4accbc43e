/*
 * Wires an object graph out of provider fields, each of type ajg.a_2, whose a() method is called
 * to get a value. bA and bD build providers one after another from factory classes and store them
 * in fields and locals, so later lines can pass them on. A provider passed as an argument is read
 * at that moment, so every plain field assignment must come before the lines that pass it. The few
 * fields handed out before they are built (em, j, R, g, ez, el, h_3) are instead completed in
 * place through aih.e_2.a, which is how cycles such as j and k close. bp and bt then build objects
 * from the finished fields, calling providers in bp and passing them unresolved in bt.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.libraries.navigation.internal.aak.cl_2;
import com.google.android.libraries.navigation.internal.messages2.ez_2;
import com.google.android.libraries.navigation.internal.messages3.cv_2;
import com.google.android.libraries.navigation.internal.messages3.dr_2;
import com.google.android.libraries.navigation.internal.messages6.eb_2;
import com.google.android.libraries.navigation.internal.clientconfig.w_2;
import com.google.android.libraries.navigation.internal.capabilities.cs_2;
import com.google.android.libraries.navigation.internal.xt.t_2;
import com.google.android.libraries.navigation.internal.xt.v_2;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.NetworkQualityRttListener;
import org.chromium.net.RequestFinishedInfo;
import org.json.JSONObject;
import com.google.android.libraries.navigation.internal.capabilities.cg_2;
import com.google.android.libraries.navigation.internal.capabilities.cm_2;
import com.google.android.libraries.navigation.internal.capabilities.cn_2;
import com.google.android.libraries.navigation.internal.capabilities.ct_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;

/**
 * Keeps one field per binding; the public ones (A to D, b, c, d, e, g, h_3, i, j) can be read by
 * other classes in the package, the rest only through this class.
 */
final class i_2 implements s_2 {
  /**
   * Assigned in bD from av_2.a through the d_2.b wrapper; stays unset until bD has run.
   */
  public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ts.f> A;
  /**
   * Assigned in bD from ut.b_2.a through d_2.b.
   */
  public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ut.a_2> B;
  public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ft.a_2> C;
  /**
   * Assigned last in bD, from b, gV, kV and c; kV depends on gS from bA, so D depends on both
   * wiring methods.
   */
  public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.uq.r_2> D;
  /**
   * Read by many factories in both wiring methods, paired with em in five of them (fL, gh, gF, kG,
   * kI) and with c in fy and gr.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> F;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eu.b_2> G;
  /**
   * Passed to is.v_2, lr.p_2, lr.d_2, ib.ak_2 and lp.am_2, and given to bp through d_2.a rather
   * than being called.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.et.c_2> H;
  /**
   * Passed to gy.i_2 for gf and to ft.f for C.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.bf_2> I;
  private com.google.android.libraries.navigation.internal.ajg.a_2<ScheduledExecutorService> J;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ww.b_2> K;
  /**
   * Passed to iu.z_2 together with g and V, and to ib.ak_2 for el.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> L;
  /**
   * Raw provider with no type argument, passed to ib.ak_2 when el is built.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2 M;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.dq.c_2> N;
  /**
   * Passed to lp.am_2 for j and to ib.ak_2 for el.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jm.r_2> O;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.j_2> P;
  /**
   * Passed first to ib.aj_2 when ez is filled in bA.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.i_2> Q;
  /**
   * Completed in place in bA through aih.e_2.a, after lp.am_2 has already received it while j is
   * wired.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> R;
  /**
   * Passed to lr.ae, lr.p_2, lr.d_2, lr.z_2, lp.o_2, lp.v_2 and lp.am_2, so most of the lr and lp
   * wiring in bA shares it.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aic.bo_2> S;
  private w_2<com.google.android.libraries.navigation.internal.hy.k_2> T;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.ab_2> U;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.m_2<com.google.android.libraries.navigation.internal.hy.k_2>> V;
  /**
   * Passed to lu.e_2 for fv, lr.ae, is.v_2 and lp.am_2.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jh.n_2> W;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.me.a_2>> X;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ld.e_2> Y;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aic.au_2> Z;
  private com.google.android.libraries.navigation.internal.ajg.a_2<eb_2> aA;
  private com.google.android.libraries.navigation.internal.ajg.a_2<dr_2> aB;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ip.b_2> aC;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.abr.o_2>> aD;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.abr.o_2>> aE;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ie.c_2> aF;
  /**
   * Passed to iu.m_2 for fr and to is.v_2 when em is filled.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.c_2> aG;
  /**
   * Only input of is.ah_2, the innermost provider of the fH and fI pair.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.r_2> aH;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.ad_2> aI;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ll.a_2> aJ;
  /**
   * Called directly in bp, so its value is fetched when bp runs.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.n_2> aK;
  private com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> aL;
  private com.google.android.libraries.navigation.internal.ajg.a_2<NetworkQualityRttListener> aM;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<NetworkQualityRttListener>> aN;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.m_2> aO;
  private com.google.android.libraries.navigation.internal.ajg.a_2 aP;
  private com.google.android.libraries.navigation.internal.ajg.a_2 aQ;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<RequestFinishedInfo.Listener>> aR;
  private com.google.android.libraries.navigation.internal.ajg.a_2 aS;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Boolean>> aT;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Set<byte[]>>> aU;
  private com.google.android.libraries.navigation.internal.ajg.a_2<ExperimentalCronetEngine> aV;
  private com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> aW;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xj.bh_2> aX;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.xj.bh_2>> aY;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xj.bh_2> aZ;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jc.c_2> aa;
  /**
   * Read twice in bD, once by ia.n_2 for kL and once by ia.q_2 for kT.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hz.a_2> ab;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hz.c_2<cv_2>> ac;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.bu.b_2> ad;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jc.a_2> ae_2;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jd.g_2> af;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lj.a_2> ag;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abb.a_2.a_3> ah;
  private w_2<dr_2> ai;
  private com.google.android.libraries.navigation.internal.ajg.a_2<cs_2> aj;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.m_2<dr_2>> ak;
  /**
   * Passed to hu.z_2 for fj, to is.bb_2, to is.v_2 and to lp.am_2.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> al;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.s_2> am;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Context>> an_2;
  private com.google.android.libraries.navigation.internal.ajg.a_2 ao;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.oy.e_2>> ap;
  private com.google.android.libraries.navigation.internal.ajg.a_2 aq;
  private com.google.android.libraries.navigation.internal.ajg.a_2<ez_2> ar;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<ez_2>> as;
  /**
   * Given to is.z_2 together with the combined factory fJ.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.kj.g_2> at;
  private com.google.android.libraries.navigation.internal.ajg.a_2<JSONObject> au;
  private com.google.android.libraries.navigation.internal.ajg.a_2 av;
  private com.google.android.libraries.navigation.internal.ajg.a_2<JSONObject> aw;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Map<String, JSONObject>> ax;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abr.k_2> ay;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.abr.k_2>> az;
  /**
   * Application provider passed to most factories in both wiring methods; bD also aliases it as b1
   * before building kB.
   */
  public com.google.android.libraries.navigation.internal.ajg.a_2<Application> b;
  private com.google.android.libraries.navigation.internal.ajg.a_2 bA;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Object>> bB;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yh.n_2> bC;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.xl.c_2>> bD;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.xt.h>> bE;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> bF;
  private com.google.android.libraries.navigation.internal.ajg.a_2<t_2> bG;
  private com.google.android.libraries.navigation.internal.ajg.a_2 bH;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<SharedPreferences>> bI;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.aak.cc_2<SharedPreferences>>> bJ;
  private com.google.android.libraries.navigation.internal.ajg.a_2<SharedPreferences> bK;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xx.a_2>>> bL;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xx.a_2> bM;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> bN;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ajf.f> bO;
  private com.google.android.libraries.navigation.internal.ajg.a_2 bP;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<v_2>> bQ;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aee.w_2> bR;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xs.g_2> bS;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xs.g_2>>> bT;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xn.a_2> bU;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xs.g_2> bV;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yg.a_2> bW;
  private com.google.android.libraries.navigation.internal.ajg.a_2 bX;
  private com.google.android.libraries.navigation.internal.ajg.a_2 bY;
  private com.google.android.libraries.navigation.internal.ajg.a_2 bZ;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.oe.b_2>> ba;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.oe.a_2> bb;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> bc;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xj.bo_2> bd;
  private com.google.android.libraries.navigation.internal.ajg.a_2 be;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.bv.a_2>> bf;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ld.c_2> bg;
  private com.google.android.libraries.navigation.internal.ajg.a_2<cv_2> bh;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xt.f> bi;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xt.f>>> bj;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.xt.f>> bk;
  private com.google.android.libraries.navigation.internal.ajg.a_2<String> bl;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> bm;
  private com.google.android.libraries.navigation.internal.ajg.a_2 bn;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xj.ac_2> bo;
  private com.google.android.libraries.navigation.internal.ajg.a_2 bp;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xp.c_2> bq;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xp.a_2> br;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Boolean>> bs;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xj.ag_2> bt;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Object>> bu;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Executor> bv;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ob.a_2>> bw;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> bx;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Random> by;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yh.a_2> bz;
  /**
   * Passed to nearly every factory in bA and bD and called directly in bp.
   */
  public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> c;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> cA;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<Boolean>>> cB;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> cC;
  private com.google.android.libraries.navigation.internal.ajg.a_2 cD;
  private com.google.android.libraries.navigation.internal.ajg.a_2 cE;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yh.d_2> cF;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<Object>> cG;
  private com.google.android.libraries.navigation.internal.ajg.a_2<rz0.i_2> cH;
  private com.google.android.libraries.navigation.internal.ajg.a_2<rz0.j_2> cI;
  private com.google.android.libraries.navigation.internal.ajg.a_2<rz0.h> cJ;
  private com.google.android.libraries.navigation.internal.ajg.a_2 cK;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xq.b_2> cL;
  private com.google.android.libraries.navigation.internal.ajg.a_2 cM;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<v_2>> cN;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ya.e_2> cO;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ya.e_2>>> cP;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ya.e_2> cQ;
  private com.google.android.libraries.navigation.internal.ajg.a_2 cR;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ajf.ah_2.l_2> cS;
  private com.google.android.libraries.navigation.internal.ajg.a_2 cT;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<v_2>> cU;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xv.d_2>>> cV;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xv.d_2> cW;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ajf.ah_2.l_2> cX;
  private com.google.android.libraries.navigation.internal.ajg.a_2 cY;
  private com.google.android.libraries.navigation.internal.ajg.a_2 cZ;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ajf.ah_2.l_2> ca;
  private com.google.android.libraries.navigation.internal.ajg.a_2 cb;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<v_2>> cc;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xy.o_2> cd;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xy.o_2>>> ce;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xy.o_2> cf;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xy.i_2> cg;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<Boolean>>> ch;
  private com.google.android.libraries.navigation.internal.ajg.a_2 ci;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xy.m_2> cj;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ajf.ah_2.l_2> ck;
  private com.google.android.libraries.navigation.internal.ajg.a_2<cl_2> cl;

    /**
     * Passed to lp.am_2 when j is completed.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ij.b_2> cu;
    /**
     * Passed widely in bA and bD and given unresolved to the object built in bt.
     */
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> d;
    /**
     * Read by the li.c_2 chain at the head of fY, by iu.l_2, by lp.am_2 and by gP, and called
     * directly in bp.
     */
    public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> e;
    /**
     * Combined with el by ib.ba_2 to form h_3.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ki.a_2> eF;
    /**
     * Only input of both iu.am_2 (fn) and iu.ak_2 (fo).
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.b_2> eP;
    /**
     * Completed in place in bA from ib.ak_2, which needs ez filled first.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.ac_2> el;
    /**
     * Raw provider completed in place in bA from is.v_2; afterwards read by iy.be_2, iy.at_2,
     * iz.e_2, iy.c_2 and aij.e_2, each together with F.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2 em;
    /**
     * Only input of rq.bq_2 for gK.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ht.b_2> er;

    // Wires one group of providers of the dependency graph; locals keep providers that are reused below.
    private final void bA() {
        // g is passed here before it is completed in place later in this method, so fi holds the
        // same g object that aih.e_2.a fills afterwards.
        fi = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.z_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) g,
                V, (com.google.android.libraries.navigation.internal.ajg.a_2) L));
        // The nested assignment stores the inner hu.z_2 provider in fj while feeding it straight
        // into iu.f, so both stages stay reachable.
        fk = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.f.a(fj = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hu.z_2.a(b,
                al))));
        // Unlike its neighbours, fl is not passed through d_2.b.
        fl = com.google.android.libraries.navigation.internal.iu.g_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) g);
        fm = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.o_2.a(c,
                (com.google.android.libraries.navigation.internal.ajg.a_2) g));
        // fn and fo both take only eP, but only fo is passed through d_2.b.
        fn = com.google.android.libraries.navigation.internal.iu.am_2.a(eP);
        fo = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.ak_2.a(eP));
        fp = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.aa_2.a(c,
                (com.google.android.libraries.navigation.internal.ajg.a_2) g));
        fq = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.l_2.a(c,
                e));
        fr = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.m_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                aG));
        // One shared provider is reused below as fs, fT, fZ, gj, gs and gz, and is passed to
        // iu.a_2, lp.v_2, ib.am_2, ox.e_2, ai.t_2 and ai.x_2, so changing it affects all those
        // consumers.
        com.google.android.libraries.navigation.internal.ajg.a_2 sharedProvider = e_2.a;
        fs = sharedProvider;
        // ft wraps the shared provider; fs keeps the unwrapped one.
        ft = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.a_2.a(sharedProvider));
        // fu depends only on d.
        fu = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.iu.s_2.a(d));
        // Three stages are kept: fv is the raw lu.e_2 provider, fw its d_2.b wrapper and fx the
        // result of k_2.a; k_2.a is used the same way for gH on gy further down.
        fx = k_2.a(fw = com.google.android.libraries.navigation.internal.aih.d_2.b(fv = com.google.android.libraries.navigation.internal.lu.e_2.a(b,
                com.google.android.libraries.navigation.internal.xb.l_2.a,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d, W)));
        // Wrapped with m_2.a rather than d_2.b; the local name and fy refer to the same object,
        // which goes last into iu.ai_2.
        com.google.android.libraries.navigation.internal.ajg.a_2 lazySupplierProvider = fy = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.y_2.a(F,
                c));
        // Gathers the iu providers built above plus c, fx and fy; fz is stored without the d_2.b
        // wrapper and is passed on to is.v_2 when em is filled.
        fz = com.google.android.libraries.navigation.internal.iu.ai_2.a(fh, fi, fk, fl, fm, fn, fo, fp, fq, fr, ft, fu,
                c, fx, lazySupplierProvider);
        // fA comes from b alone and is also passed to is.v_2.
        fA = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hu.ao_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b));
        // fB feeds is.am_2 together with the source factory on the next line.
        fB = ry0.c_2.b((com.google.android.libraries.navigation.internal.ajg.a_2) b);
        // The cast gives the local its concrete factory type so is.am_2 accepts it; fC and
        // sourceFactory point at the same object.
        com.google.android.libraries.navigation.internal.ar.b_2 sourceFactory = (com.google.android.libraries.navigation.internal.ar.b_2) (fC = com.google.android.libraries.navigation.internal.ar.b_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) f_2));
        // fD is the raw is.am_2 provider, and fE (also kept as scopedSourceProvider) wraps is.an
        // around it.
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedSourceProvider = fE = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.an.a(fD = com.google.android.libraries.navigation.internal.is.am_2.a(fB,
                sourceFactory)));
        // fF pairs is.bc_2.a with the scoped source and is left unwrapped.
        fF = com.google.android.libraries.navigation.internal.is.ad_2.a(com.google.android.libraries.navigation.internal.is.bc_2.a,
                scopedSourceProvider);
        fG = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.ai_2.a);
        // Built before fI because fI takes it as an argument.
        com.google.android.libraries.navigation.internal.ajg.a_2 innerScopedProvider = fH = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.ah_2.a(aH));
        // fI combines b, the inner provider fH and c, and feeds the combined factory below.
        com.google.android.libraries.navigation.internal.ajg.a_2 outerScopedProvider = fI = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.ag_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                innerScopedProvider, c));
        // The combined factory takes al, fG, c and fI, so fG and fI must already be assigned.
        com.google.android.libraries.navigation.internal.is.bb_2 combinedFactory = (com.google.android.libraries.navigation.internal.is.bb_2) (fJ = com.google.android.libraries.navigation.internal.is.bb_2.a(al,
                fG, c, outerScopedProvider));
        // Wraps the combined factory with at; the result goes into is.v_2 as its thirteenth
        // argument.
        com.google.android.libraries.navigation.internal.is.z_2 wrapperFactory = (com.google.android.libraries.navigation.internal.is.z_2) (fK = com.google.android.libraries.navigation.internal.is.z_2.a(at,
                combinedFactory));
        // em is completed in place instead of assigned, so any holder of em reaches this is.v_2
        // graph; the later reads at fL, gh, gF, kG and kI depend on this call.
        com.google.android.libraries.navigation.internal.aih.e_2.a(em,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.is.v_2.a(fg,
                fz, fA, (com.google.android.libraries.navigation.internal.ajg.a_2) f_2, c, e, fF, W, al, aG,
                com.google.android.libraries.navigation.internal.is.ab_2.a, H, wrapperFactory, ar, bh,
                (com.google.android.libraries.navigation.internal.ajg.a_2) com.google.android.libraries.navigation.internal.aih.i_2.b)));
        // fL reads em and F; fM adds iy.bg_2 on top and is used by lr.p_2 below.
        fM = com.google.android.libraries.navigation.internal.iy.bg_2.a(fL = com.google.android.libraries.navigation.internal.iy.be_2.a(em,
                F));
        // Base lr factory from b, c and N, typed by the cast so lr.ae accepts it.
        com.google.android.libraries.navigation.internal.lr.l_2 baseFactory = (com.google.android.libraries.navigation.internal.lr.l_2) (fN = com.google.android.libraries.navigation.internal.lr.l_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                c, (com.google.android.libraries.navigation.internal.ajg.a_2) N));
        // Derived factory built on the base one with c, d, W and S.
        com.google.android.libraries.navigation.internal.lr.ae derivedFactory = (com.google.android.libraries.navigation.internal.lr.ae) (fO = com.google.android.libraries.navigation.internal.lr.ae.a(c,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d, W, S, baseFactory));
        fP = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lr.p_2.a(H,
                fM, (com.google.android.libraries.navigation.internal.ajg.a_2) d, derivedFactory, c, S,
                com.google.android.libraries.navigation.internal.lr.ad_2.a));
        // fQ pairs H with f_2 and S, and feeds fR together with fP.
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedPairProvider = fQ = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lr.d_2.a(H,
                f_2, S));
        // fR is one of the inputs j needs when it is completed below.
        fR = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lr.z_2.a(fP,
                scopedPairProvider, d, S));
        // fS depends on d and S and feeds k.
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedInputProvider = fS = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.o_2.a(d,
                S));
        fT = sharedProvider;
        // k takes j before j is completed at the aih.e_2.a call below, while j's factory takes k;
        // the cycle closes only because j is filled in place.
        k = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.v_2.a(c,
                scopedInputProvider, S, (com.google.android.libraries.navigation.internal.ajg.a_2) j, sharedProvider));
        // fU depends only on d and is passed to lp.am_2 for j.
        fU = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.ap_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) d));
        // Declared first so the nested assignment on the next line can store the outermost
        // provider in both fY and this local.
        com.google.android.libraries.navigation.internal.ajg.a_2 chainedProvider;
        // Four stages, all wrapped with d_2.b: fV from e, fW over fV, fX over fW with e and i, and
        // fY over fX; only fY goes on to j.
        fY = chainedProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.e_2.a(fX = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.f.a(fW = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.b_2.a(fV = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.li.c_2.a(e)))),
                e, i))));
        // Completes j from R, g, the lr providers fR, k and fU, and chainedProvider; R and g are
        // themselves completed only later in this method, so their objects must already exist
        // here.
        com.google.android.libraries.navigation.internal.aih.e_2.a(j,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lp.am_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                R, c, (com.google.android.libraries.navigation.internal.ajg.a_2) g, S, e, H, W, f_2, d, X, O, Y, Z, af,
                ag, ah, fR, (com.google.android.libraries.navigation.internal.ajg.a_2) k, bg, fU,
                (com.google.android.libraries.navigation.internal.ajg.a_2) i, cu, bh, chainedProvider)));
        // fZ is one more alias of the shared provider, next to ga, which wraps it through ib.am_2.
        fZ = sharedProvider;
        ga = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.am_2.a(sharedProvider));
        // gb is the single entry added with a() in the set builder below.
        gb = com.google.android.libraries.navigation.internal.ib.ag_2.a(com.google.android.libraries.navigation.internal.ib.bc_2.a);
        // The builder arguments 35 and 1 equal the counts in this chain, thirty-five b() entries
        // and one a() entry, so check them when the chain changes; the result feeds ez.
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
        // ez is filled in place from Q, j, ga, c and the set factory; el, on the next line, takes
        // ez, so this call must stay first.
        com.google.android.libraries.navigation.internal.aih.e_2.a(ez,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.aj_2.a(Q,
                (com.google.android.libraries.navigation.internal.ajg.a_2) j, ga, c, setFactory)));
        // el is filled in place and then combined with eF to form h_3.
        com.google.android.libraries.navigation.internal.aih.e_2.a(el,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ib.ak_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                d, L, c, e, (com.google.android.libraries.navigation.internal.ajg.a_2) f_2, H, M, N, O, P, ez)));
        // h_3 is filled without the d_2.b wrapper; gd, ge, gt and gI all derive from it.
        com.google.android.libraries.navigation.internal.aih.e_2.a(h_3,
                com.google.android.libraries.navigation.internal.ib.ba_2.a(el, eF));
        // gd and ge both derive from h_3 and are inputs of R.
        gd = com.google.android.libraries.navigation.internal.ic.cl_2.a(h_3);
        com.google.android.libraries.navigation.internal.ic.an holderFactory = (com.google.android.libraries.navigation.internal.ic.an) (ge = com.google.android.libraries.navigation.internal.ic.an.a(h_3));
        // R depends on h_3, which depends on el, ez and j, while j already took R above; filling R
        // in place is what lets this cycle resolve.
        com.google.android.libraries.navigation.internal.aih.e_2.a(R,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hh.l_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                K, (com.google.android.libraries.navigation.internal.ajg.a_2) f_2, gd, holderFactory,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d)));
        // gf takes the R just completed along with I, d, b and c, and is the second input of g.
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedDependencyProvider = gf = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gy.i_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                c, (com.google.android.libraries.navigation.internal.ajg.a_2) I, R,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d));
        // g is completed in place last among the in-place fields, after fi, fl, fm, fp and j have
        // already been given it.
        com.google.android.libraries.navigation.internal.aih.e_2.a(g,
                com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hl.h.a(F,
                scopedDependencyProvider)));
        // gg depends on c and f_2.
        gg = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.lq.c_2.a(c,
                f_2));
        // gh is the raw iy.at_2 provider over em and F; gi wraps it with iy.av_2 and then m_2.a,
        // and is passed to the resource store.
        gi = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.iy.av_2.a(gh = com.google.android.libraries.navigation.internal.iy.at_2.a(em,
                F)));
        gj = sharedProvider;
        // gk depends on nothing and is combined with the shared alias gj in gl.
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedDefaultProvider = gk = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ox.c_2.a);
        gl = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ox.e_2.a(gj,
                scopedDefaultProvider));
        // l and gm to gq wrap argument-free jp providers with m_2.a; gr is the only one of these
        // seven that also takes F and c.
        l = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.i_2.a);
        gm = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.c_2.a);
        gn = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.m_2.a);
        go = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.e_2.a);
        gp = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.k_2.a);
        gq = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.g_2.a);
        gr = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.jp.af_2.a(F,
                c));
        gs = sharedProvider;
        // gt combines h_3 with the shared provider and is stored unwrapped; gu wraps gd.q_2 over
        // it, and gv wraps gd.m_2 over gu.
        gv = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.m_2.a(gu = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.q_2.a(gt = com.google.android.libraries.navigation.internal.ai.t_2.a(h_3,
                sharedProvider)))));
        // gw has no inputs and feeds gx together with f_2.
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedStaticProvider = gw = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gq.d_2.a);
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedCompositeProvider = gx = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gi.b_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) f_2,
                scopedStaticProvider));
        // gy joins gv, gx and gt, then becomes gH through k_2.a.
        gy = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.go.a_2.a(gv,
                scopedCompositeProvider, gt));
        gz = sharedProvider;
        // gA wraps the shared provider through ai.x_2, paired with its alias gz.
        gA = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ai.x_2.a(sharedProvider));
        // gu is reused here: gB wraps gd.l_2 over it, gC applies j_2.a, and gD wraps ai.aj_2 with
        // m_2.a.
        gD = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.ai.aj_2.a(gC = j_2.a(gB = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.gd.l_2.a(gu)))));
        // gE wraps field a through aih.f and is the first input of gT.
        gE = com.google.android.libraries.navigation.internal.aih.f.a(a);
        // gF reads em and F, the same pairing as fL and gh; gG wraps it with iz.d_2.
        gG = com.google.android.libraries.navigation.internal.iz.d_2.a(gF = com.google.android.libraries.navigation.internal.iz.e_2.a(em,
                F));
        gH = k_2.a(gy);
        // Lookup factory over h_3, typed by the cast so rq.bt_2 accepts it together with gd.
        com.google.android.libraries.navigation.internal.ic.by_2 lookupFactory = (com.google.android.libraries.navigation.internal.ic.by_2) (gI = com.google.android.libraries.navigation.internal.ic.by_2.a(h_3));
        gJ = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.rq.bt_2.a(gd,
                lookupFactory));
        // gK depends only on er; gL on the next line depends only on d and is not wrapped.
        gK = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.rq.bq_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) er));
        gL = com.google.android.libraries.navigation.internal.rv.c_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) d);
        // gM wraps bd_2 over gt with m_2.a, and is passed both to rq.br_2 and to ai.ai_2.
        com.google.android.libraries.navigation.internal.ajg.a_2 modelProvider = gM = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.geo.mapcore.api.model.bd_2.a(gt));
        // gN collects gJ, gK, gL and gM with b, c, f_2 and d; the resource store and gT both take
        // it.
        gN = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.rq.br_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                c, f_2, gJ, gK, gL, modelProvider, d));
        // gO depends on b and gP on e; both are inputs of the resource store.
        gO = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.geo.mapcore.internal.store.resource.q_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b));
        gP = com.google.android.libraries.geo.mapcore.internal.store.resource.n_2.a(e);
        // Declared first so the nested assignment can keep gQ and this local on the same object.
        com.google.android.libraries.navigation.internal.ajg.a_2 scopedSingletonProvider;
        gQ = scopedSingletonProvider = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.hg.b_2.a);
        // gR is the raw resource store factory and gS its d_2.b wrapper; bD passes gS to vu.j_2 as
        // a value, so this line must run before bD.
        com.google.android.libraries.navigation.internal.ajg.a_2 resourceStoreProvider = gS = com.google.android.libraries.navigation.internal.aih.d_2.b(gR = com.google.android.libraries.geo.mapcore.internal.store.resource.ah_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                (com.google.android.libraries.navigation.internal.ajg.a_2) gi,
                (com.google.android.libraries.navigation.internal.ajg.a_2) gG, c, R, gt,
                (com.google.android.libraries.navigation.internal.ajg.a_2) i,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d, gH, f_2, gN, gO, gP, e, ge, bh, scopedSingletonProvider));
        // gT combines gE and the resource store with the rq providers gJ, gK, gN, gL and gM.
        gT = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ai.ai_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) gE,
                resourceStoreProvider, gJ, gK, gN, gL, (com.google.android.libraries.navigation.internal.ajg.a_2) gM));
        // gU wraps ai.y_2.a, which takes no inputs.
        gU = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ai.y_2.a);
    }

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
        // ky reads j, which is filled in bA, and d; kz is its d_2.b wrapper.
        kz = com.google.android.libraries.navigation.internal.aih.d_2.b(ky = com.google.android.libraries.navigation.internal.xb.c_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) j,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d));
        // kA takes g, i, e, c, h_3 and o; g and h_3 are filled in place in bA.
        kA = com.google.android.libraries.navigation.internal.aih.d_2.b(bc_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) g,
                (com.google.android.libraries.navigation.internal.ajg.a_2) i, e, c, h_3,
                (com.google.android.libraries.navigation.internal.ajg.a_2) o));
        // Local alias of b that is passed to xb.p_2 below.
        com.google.android.libraries.navigation.internal.ajg.a_2<Application> b1 = b;
        // The same xb.n_2 value goes to both xb.p_2 and xb.m_2, so those two share one input.
        com.google.android.libraries.navigation.internal.xb.k_2 a1 = com.google.android.libraries.navigation.internal.xb.n_2.a;
        // kB is the wrapped xb.p_2 provider, kC applies xb.h to it, and the cast keeps kC typed
        // for xb.m_2; kF uses kC as well.
        com.google.android.libraries.navigation.internal.xb.h h1 = (com.google.android.libraries.navigation.internal.xb.h) (kC = com.google.android.libraries.navigation.internal.xb.h.a(kB = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.xb.p_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b1,
                a1, com.google.android.libraries.navigation.internal.xb.s_2.a,
                com.google.android.libraries.navigation.internal.xb.r_2.a))));
        // kD is built from b, the xb.h value and the shared xb.n_2 value, and feeds kE.
        com.google.android.libraries.navigation.internal.ajg.a_2 a_ = kD = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.xb.m_2.a(b,
                (com.google.android.libraries.navigation.internal.ajg.a_2) h1, a1));
        kE = com.google.android.libraries.navigation.internal.aih.d_2.b(bd_2.a(b, c, d, a_));
        // kF depends on b and kC and is passed to ah_2 for kM.
        kF = com.google.android.libraries.navigation.internal.aih.d_2.b(az_2.a(b, kC));
        // kG reads em and F, like the similar pairs in bA; kH wraps it with iy.e_2 and m_2.a.
        kH = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.iy.e_2.a(kG = com.google.android.libraries.navigation.internal.iy.c_2.a(em,
                F)));
        // Three stages end in kJ: kI over em and F, aij.f over kI, then m_2.a; kK combines kJ with
        // d, i and e.
        kK = com.google.android.libraries.navigation.internal.aih.d_2.b(cd_2.a(kJ = com.google.android.libraries.navigation.internal.aih.m_2.a(com.google.android.libraries.navigation.internal.aij.f.a(kI = com.google.android.libraries.navigation.internal.aij.e_2.a(em,
                F))), (com.google.android.libraries.navigation.internal.ajg.a_2) d,
                (com.google.android.libraries.navigation.internal.ajg.a_2) i, e));
        A = com.google.android.libraries.navigation.internal.aih.d_2.b(av_2.a);
        // kL and, further down, kT both read ab through different ia factories.
        kL = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ia.n_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) ab));
        kM = com.google.android.libraries.navigation.internal.aih.d_2.b(ah_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) b,
                kF));
        // Unlike its neighbours, kN is created with new and given this instead of individual
        // providers.
        kN = new h(this);
        B = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ut.b_2.a);
        // kO has no inputs and, with kP, feeds kQ.
        kO = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.tk.k_2.a);
        com.google.android.libraries.navigation.internal.ajg.a_2 a_1 = kP = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.fv.e_2.a);
        // kQ is the raw fv.a_2 provider over kO and kP, and kR is its d_2.b wrapper.
        kR = com.google.android.libraries.navigation.internal.aih.d_2.b(kQ = com.google.android.libraries.navigation.internal.fv.a_2.a(kO,
                a_1));
        // kS has no inputs and is one of the inputs of C.
        kS = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.fz.c_2.a);
        // kT is the wrapped ia.q_2 provider over ab, and kU applies fx.b_2; the cast types the
        // local for ft.f.
        com.google.android.libraries.navigation.internal.fx.b_2 b_ = (com.google.android.libraries.navigation.internal.fx.b_2) (kU = com.google.android.libraries.navigation.internal.fx.b_2.a(kT = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ia.q_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) ab))));
        C = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.ft.f.a(kR,
                kS, b_, (com.google.android.libraries.navigation.internal.ajg.a_2) I,
                (com.google.android.libraries.navigation.internal.ajg.a_2) d));
        // kV reads gS as a value here, which is why bA has to be called before bD.
        com.google.android.libraries.navigation.internal.vu.j_2 j_ = (com.google.android.libraries.navigation.internal.vu.j_2) (kV = com.google.android.libraries.navigation.internal.vu.j_2.a(b,
                gS));
        // D is the last binding wired, combining b, gV, kV and c.
        D = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.uq.q_2.a(b,
                gV, j_, c));
    }

    // Builds a new instance from the current values of the component's bindings.
    private final com.google.android.libraries.navigation.internal.fc.i_2 bp() {
        // at() is called four times, once for each of the ib.r_2, ib.o_2, ic.o_2 and ib.n_2
        // factories; ku, g, aK, e, i, c and hK are called now, so the values are fixed when bp
        // runs, while H alone is passed through d_2.a rather than being called.
        return com.google.android.libraries.navigation.internal.fc.l_2.a(com.google.android.libraries.navigation.internal.ib.r_2.a(at()),
                com.google.android.libraries.navigation.internal.ib.o_2.a(at()),
                com.google.android.libraries.navigation.internal.ic.o_2.a(at()),
                com.google.android.libraries.navigation.internal.ib.n_2.a(at()), ku.a(), g.a(), aK.a(), e.a(), bf_2.b(),
                bo(), i.a(), c.a(), com.google.android.libraries.navigation.internal.aih.d_2.a(H), hK.a());
    }

    // Passes the providers themselves, so the instance can resolve them later.
    private final com.google.android.libraries.navigation.internal.ti.z_2 bt() {
        // Nothing here is called: b, d, c and g go in as providers, and hX is wrapped by
        // aih.j_2.a, so their values are resolved only when the new object asks for them.
        return new com.google.android.libraries.navigation.internal.ti.z_2(b, iB,
                com.google.android.libraries.navigation.internal.tz.f.a, d, iC, c,
                (com.google.android.libraries.navigation.internal.ajg.a_2) g, iD,
                com.google.android.libraries.navigation.internal.aih.j_2.a(hX));
    }

    // Combines an empty class-keyed map with the string-keyed providers from by().
    private final com.google.android.libraries.navigation.internal.aif.e_2<Object> bv() {
        // The map is cast through the raw Map type because Java rejects a direct cast between
        // unrelated generic map types; the unchecked cast compiles and only changes the static
        // type.
        return com.google.android.libraries.navigation.internal.aif.g_2.a((Map<Class<?>, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aif.b_2<?>>>) (Map) kw_2.b,
                by());
    }
}
