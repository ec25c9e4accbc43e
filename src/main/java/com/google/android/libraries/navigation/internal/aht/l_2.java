/*
 * Holds a table of public static final constants, all of type ak_2, that other code reads by field
 * name. Only a is given a value where it is declared, and it is built from a fixed number. None of
 * the fields can change after the class is initialized, and the class has no methods, so all of
 * its behavior is that initialization.
 */
package com.google.android.libraries.navigation.internal.aht;

import com.google.android.libraries.navigation.internal.mapstyle.ak_2;

/**
 * The class is final, so it cannot be subclassed, and every field is static. Creating an instance
 * would give callers no extra state.
 */
public final class l_2 {
  /**
   * Class initialization runs in the text order of the file, and this initializer comes first. Any
   * static initialization code placed after it can therefore already read a.
   */
  public static final ak_2 a = new com.google.android.libraries.navigation.internal.ahu.a_2(5266);
  // The remaining constants are assigned in the class's static initializer.
  public static final ak_2 b;
  public static final ak_2 c;
  public static final ak_2 d;
  public static final ak_2 e;
  public static final ak_2 f;
  public static final ak_2 g;
  public static final ak_2 h;
  public static final ak_2 i;
  public static final ak_2 j;
  public static final ak_2 k;
  public static final ak_2 l;
  public static final ak_2 m;
  public static final ak_2 n;
  public static final ak_2 o;
  public static final ak_2 p;
  public static final ak_2 q;
  public static final ak_2 r;
  public static final ak_2 s;
  public static final ak_2 t;
  public static final ak_2 u;
  public static final ak_2 v;
  public static final ak_2 w;
  public static final ak_2 x;
  public static final ak_2 y;
  public static final ak_2 z;
  /**
   * Java identifiers are case sensitive, so A through Z are separate constants from a through z.
   * For example, A and a can hold different values.
   */
  public static final ak_2 A;
  public static final ak_2 B;
  public static final ak_2 C;
  public static final ak_2 D;
  public static final ak_2 E;
  public static final ak_2 F;
  public static final ak_2 G;
  public static final ak_2 H;
  public static final ak_2 I;
  public static final ak_2 J;
  public static final ak_2 K;
  public static final ak_2 L;
  public static final ak_2 M;
  public static final ak_2 N;
  public static final ak_2 O;
  public static final ak_2 P;
  public static final ak_2 Q;
  public static final ak_2 R;
  public static final ak_2 S;
  public static final ak_2 T;
  public static final ak_2 U;
  public static final ak_2 V;
  public static final ak_2 W;
  public static final ak_2 X;
  public static final ak_2 Y;
  public static final ak_2 Z;
  /**
   * After the single letters, the names continue in two-letter sequences. Lowercase second letters
   * come first, then uppercase, as in aa to az followed by aA to aZ.
   */
  public static final ak_2 aa;
  public static final ak_2 ab;
  public static final ak_2 ac;
  public static final ak_2 ad;
  public static final ak_2 ae;
  public static final ak_2 af;
  public static final ak_2 ag;
  public static final ak_2 ah;
  public static final ak_2 ai;
  public static final ak_2 aj;
  public static final ak_2 ak;
  public static final ak_2 al;
  public static final ak_2 am;
  public static final ak_2 an;
  public static final ak_2 ao;
  public static final ak_2 ap;
  public static final ak_2 aq;
  public static final ak_2 ar;
  public static final ak_2 as;
  public static final ak_2 at;
  public static final ak_2 au;
  public static final ak_2 av;
  public static final ak_2 aw;
  public static final ak_2 ax;
  public static final ak_2 ay;
  public static final ak_2 az;
  public static final ak_2 aA;
  public static final ak_2 aB;
  public static final ak_2 aC;
  public static final ak_2 aD;
  public static final ak_2 aE;
  public static final ak_2 aF;
  public static final ak_2 aG;
  public static final ak_2 aH;
  public static final ak_2 aI;
  public static final ak_2 aJ;
  public static final ak_2 aK;
  public static final ak_2 aL;
  public static final ak_2 aM;
  public static final ak_2 aN;
  public static final ak_2 aO;
  public static final ak_2 aP;
  public static final ak_2 aQ;
  public static final ak_2 aR;
  public static final ak_2 aS;
  public static final ak_2 aT;
  public static final ak_2 aU;
  public static final ak_2 aV;
  public static final ak_2 aW;
  public static final ak_2 aX;
  public static final ak_2 aY;
  public static final ak_2 aZ;
  public static final ak_2 ba;
  public static final ak_2 bb;
  public static final ak_2 bc;
  public static final ak_2 bd;
  public static final ak_2 be;
  public static final ak_2 bf;
  public static final ak_2 bg;
  public static final ak_2 bh;
  public static final ak_2 bi;
  public static final ak_2 bj;
  public static final ak_2 bk;
  public static final ak_2 bl;
  public static final ak_2 bm;
  public static final ak_2 bn;
  public static final ak_2 bo;
  public static final ak_2 bp;
  public static final ak_2 bq;
  public static final ak_2 br;
  public static final ak_2 bs;
  public static final ak_2 bt;
  public static final ak_2 bu;
  public static final ak_2 bv;
  public static final ak_2 bw;
  public static final ak_2 bx;
  public static final ak_2 by;
  public static final ak_2 bz;
  public static final ak_2 bA;
  public static final ak_2 bB;
  public static final ak_2 bC;
  public static final ak_2 bD;
  public static final ak_2 bE;
  public static final ak_2 bF;
  public static final ak_2 bG;
  public static final ak_2 bH;
  public static final ak_2 bI;
  public static final ak_2 bJ;
  public static final ak_2 bK;
  public static final ak_2 bL;
  public static final ak_2 bM;
  public static final ak_2 bN;
  public static final ak_2 bO;
  public static final ak_2 bP;
  public static final ak_2 bQ;
  public static final ak_2 bR;
  public static final ak_2 bS;
  public static final ak_2 bT;
  public static final ak_2 bU;
  public static final ak_2 bV;
  public static final ak_2 bW;
  public static final ak_2 bX;
  public static final ak_2 bY;
  public static final ak_2 bZ;
  public static final ak_2 ca;
  public static final ak_2 cb;
  public static final ak_2 cc;
  public static final ak_2 cd;
  public static final ak_2 ce;
  public static final ak_2 cf;
  public static final ak_2 cg;
  public static final ak_2 ch;
  public static final ak_2 ci;
  public static final ak_2 cj;
  public static final ak_2 ck;
  /**
   * ak_2 is a reference type rather than a primitive or String, so these fields are not
   * compile-time constants. Callers read them at run time instead of copying their values into
   * their own compiled code. Renaming a field breaks every caller that refers to it.
   */
  public static final ak_2 cl;
}
