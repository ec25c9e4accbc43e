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

/**
 * Declared final and package-private, so the public fields below can only be reached from classes
 * in this package, and no subclass can add fields or hide them. Each field holds a reference and
 * is null until something assigns it.
 */
final class i_2 implements s_2 {
  /**
   * A through D, b and c are public, so any class in the package can read or replace them
   * directly. The rest are private to this class.
   */
  public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ts.f> A;
  public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ut.a_2> B;
  public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ft.a_2> C;
  public com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.uq.r_2> D;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.be_2> F;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eu.b_2> G;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.et.c_2> H;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.bf_2> I;
  private com.google.android.libraries.navigation.internal.ajg.a_2<ScheduledExecutorService> J;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ww.b_2> K;
  /**
   * L, al and bc have exactly the same declared type. The compiler cannot catch one being assigned
   * or read in place of another, so only the name keeps them apart.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> L;
  /**
   * M and the other fields declared without a type argument (aP, aQ, aS, ao, aq, av, bA, bH, bP
   * and others) are raw. Values taken from them are unchecked, so each use site needs a cast that
   * is checked only at run time.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2 M;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.dq.c_2> N;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jm.r_2> O;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.j_2> P;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jo.i_2> Q;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> R;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aic.bo_2> S;
  private w_2<com.google.android.libraries.navigation.internal.hy.k_2> T;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ib.ab_2> U;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.m_2<com.google.android.libraries.navigation.internal.hy.k_2>> V;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jh.n_2> W;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.me.a_2>> X;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ld.e_2> Y;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aic.au_2> Z;
  private com.google.android.libraries.navigation.internal.ajg.a_2<eb_2> aA;
  private com.google.android.libraries.navigation.internal.ajg.a_2<dr_2> aB;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ip.b_2> aC;
  /**
   * aD and aE share one type, so swapping them still compiles.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.abr.o_2>> aD;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.abr.o_2>> aE;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ie.c_2> aF;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.c_2> aG;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.r_2> aH;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.ad_2> aI;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ll.a_2> aJ;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hk.n_2> aK;
  /**
   * aL, aW and aV hold different type arguments. Generic types are invariant, so a field typed
   * with ExperimentalCronetEngine cannot be assigned to aL or aW, even though
   * ExperimentalCronetEngine extends CronetEngine.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> aL;
  private com.google.android.libraries.navigation.internal.ajg.a_2<NetworkQualityRttListener> aM;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<NetworkQualityRttListener>> aN;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.m_2> aO;
  private com.google.android.libraries.navigation.internal.ajg.a_2 aP;
  private com.google.android.libraries.navigation.internal.ajg.a_2 aQ;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Set<RequestFinishedInfo.Listener>> aR;
  private com.google.android.libraries.navigation.internal.ajg.a_2 aS;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Boolean>> aT;
  /**
   * Java arrays use identity for equals and hashCode. In a Set of byte[], two arrays with the same
   * contents count as separate elements, and a lookup with a fresh array holding equal bytes will
   * not match.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Set<byte[]>>> aU;
  private com.google.android.libraries.navigation.internal.ajg.a_2<ExperimentalCronetEngine> aV;
  private com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> aW;
  /**
   * aX and aZ share one type, and aY wraps that same element type, so swapping aX and aZ still
   * compiles.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xj.bh_2> aX;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.xj.bh_2>> aY;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xj.bh_2> aZ;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jc.c_2> aa;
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
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abn.bf_2> al;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.s_2> am;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Context>> an_2;
  private com.google.android.libraries.navigation.internal.ajg.a_2 ao;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.oy.e_2>> ap;
  private com.google.android.libraries.navigation.internal.ajg.a_2 aq;
  private com.google.android.libraries.navigation.internal.ajg.a_2<ez_2> ar;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<ez_2>> as;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.kj.g_2> at;
  /**
   * au and aw are both typed with JSONObject, and ax maps String keys to JSONObject. Keep them
   * apart by name.
   */
  private com.google.android.libraries.navigation.internal.ajg.a_2<JSONObject> au;
  private com.google.android.libraries.navigation.internal.ajg.a_2 av;
  private com.google.android.libraries.navigation.internal.ajg.a_2<JSONObject> aw;
  private com.google.android.libraries.navigation.internal.ajg.a_2<Map<String, JSONObject>> ax;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.abr.k_2> ay;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.abr.k_2>> az;
  public com.google.android.libraries.navigation.internal.ajg.a_2<Application> b;
  private com.google.android.libraries.navigation.internal.ajg.a_2 bA;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Object>> bB;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yh.n_2> bC;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.xl.c_2>> bD;
  private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.xt.h>> bE;
  /**
   * bF, bm, bN, cA and cC carry a boxed Boolean rather than a primitive. Unboxing a null value
   * taken from one of them throws NullPointerException.
   */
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
  /**
   * bQ, cN, cU and cc all share the type Set<v_2>, so a mix-up between them still compiles.
   */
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
  /**
   * cS, cX, ca and ck share one type, so an assignment to the wrong one still compiles.
   */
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
}
