/*
 * Sets up fixed request options for an HTTP GET call typed between ir.a_2 and ir.b_2, and gives
 * out c_2 call objects built from them. The constructor follows the same chain as v_2 in iy: a
 * transport message into c.a, an e_2 passed to c.a(...), a backoff h passed to its result, then
 * h_3, i and d set on the second result. The values differ in several places: the transport kind
 * is HTTP, e_2 has d = 3 and e = 30000, h_3 is null, and the a_2 message uses GET with e = 3.
 */
package com.google.android.libraries.navigation.internal.iz;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.ih.h;
import com.google.android.libraries.navigation.internal.il.i_2;
import com.google.android.libraries.navigation.internal.jo.be_2;

public final class b_2 implements a_2 {

  /**
   * Channel provider handed to each c_2, which calls a() on it for every request.
   */
  public final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> a;
  public final be_2 b;
  /**
   * Options builder that each new c_2 reads through c.a() when it is constructed. Any change made
   * to it before a() is called is therefore seen by the c_2 that a() then builds.
   */
  public com.google.android.libraries.navigation.internal.im.d_2 c;

  b_2(
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> channelProvider,
      be_2 executorProvider) {
    this.a = channelProvider;
    this.b = executorProvider;
    // Request options for a plain HTTP GET call.
    c = com.google.android.libraries.navigation.internal.im.b_2.a();
    c.j = com.google.android.libraries.navigation.internal.ih.b_2.HTTP;
    // Each write below checks y() on the builder's current message and calls o() when it returns
    // false, then casts and stores the value. The value and its bit in b are always written
    // together. Bits 64, 1, 8, 2, 32, 4, 128 and 16 leave b at 255. Only h is true; the other six
    // booleans are false.
    com.google.android.libraries.navigation.internal.ih.c_2.b_2 httpTransport =
        (com.google.android.libraries.navigation.internal.ih.c_2.b_2) com.google.android.libraries.navigation.internal.ih.c_2.a.o();
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    com.google.android.libraries.navigation.internal.ih.c_2 httpTransport1 = ((com.google.android.libraries.navigation.internal.ih.c_2) httpTransport.b);
    httpTransport1.b |= 64;
    httpTransport1.i = false;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    com.google.android.libraries.navigation.internal.ih.c_2 httpTransport5 = ((com.google.android.libraries.navigation.internal.ih.c_2) httpTransport.b);
    httpTransport5.b |= 1;
    httpTransport5.c = false;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    com.google.android.libraries.navigation.internal.ih.c_2 httpTransport4 = ((com.google.android.libraries.navigation.internal.ih.c_2) httpTransport.b);
    httpTransport4.b |= 8;
    httpTransport4.f_2 = false;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    com.google.android.libraries.navigation.internal.ih.c_2 httpTransport3 = ((com.google.android.libraries.navigation.internal.ih.c_2) httpTransport.b);
    httpTransport3.b |= 2;
    httpTransport3.d = false;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    com.google.android.libraries.navigation.internal.ih.c_2 httpTransport7 = ((com.google.android.libraries.navigation.internal.ih.c_2) httpTransport.b);
    httpTransport7.b |= 32;
    httpTransport7.h = true;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    com.google.android.libraries.navigation.internal.ih.c_2 httpTransport6 = ((com.google.android.libraries.navigation.internal.ih.c_2) httpTransport.b);
    httpTransport6.b |= 4;
    httpTransport6.e = false;
    // j receives UNSPECIFIED's numeric d; the enum itself is not stored.
    com.google.android.libraries.navigation.internal.ih.c_2.a_2 priority = com.google.android.libraries.navigation.internal.ih.c_2.a_2.UNSPECIFIED;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    com.google.android.libraries.navigation.internal.ih.c_2 httpTransport8 = ((com.google.android.libraries.navigation.internal.ih.c_2) httpTransport.b);
    httpTransport8.j = priority.d;
    httpTransport8.b |= 128;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    com.google.android.libraries.navigation.internal.ih.c_2 httpTransport2 = ((com.google.android.libraries.navigation.internal.ih.c_2) httpTransport.b);
    httpTransport2.b |= 16;
    httpTransport2.g = false;
    // m() runs after all eight writes, so c.a holds the finished message.
    c.a = (com.google.android.libraries.navigation.internal.ih.c_2) httpTransport.m();
    // The guarded writes set bits 8, 2, 1 and 4, giving b = 15, with f = 0, d = 3, c = 100 and e =
    // 30000.
    com.google.android.libraries.navigation.internal.ih.e_2.a_2 rpcSpecBuilder =
        (com.google.android.libraries.navigation.internal.ih.e_2.a_2) com.google.android.libraries.navigation.internal.ih.e_2.a
            .o();
    if (!rpcSpecBuilder.b.y()) {
      rpcSpecBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ih.e_2 rpcSpec1 = (com.google.android.libraries.navigation.internal.ih.e_2) rpcSpecBuilder.b;
    rpcSpec1.b |= 8;
    rpcSpec1.f = 0;
    if (!rpcSpecBuilder.b.y()) {
      rpcSpecBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ih.e_2 rpcSpec2 = (com.google.android.libraries.navigation.internal.ih.e_2) rpcSpecBuilder.b;
    rpcSpec2.b |= 2;
    rpcSpec2.d = 3;
    if (!rpcSpecBuilder.b.y()) {
      rpcSpecBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ih.e_2 rpcSpec3 = (com.google.android.libraries.navigation.internal.ih.e_2) rpcSpecBuilder.b;
    rpcSpec3.b |= 1;
    rpcSpec3.c = 100;
    if (!rpcSpecBuilder.b.y()) {
      rpcSpecBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ih.e_2 rpcSpec4 = (com.google.android.libraries.navigation.internal.ih.e_2) rpcSpecBuilder.b;
    rpcSpec4.b |= 4;
    rpcSpec4.e = 30000L;
    // step is the d_2 returned by c.a(...). The backoff goes to step, and the remaining settings
    // go to step2, the d_2 that step.a(...) returns.
    com.google.android.libraries.navigation.internal.im.d_2 step = c.a((com.google.android.libraries.navigation.internal.ih.e_2) rpcSpecBuilder.m());
    h.a_2 backoffBuilder = (h.a_2) h.a.o();
    if (!backoffBuilder.b.y()) {
      backoffBuilder.o();
    }
    h backoff = (h) backoffBuilder.b;
    // Only c is written, set to 0, so this message's b is 1.
    backoff.b |= 1;
    backoff.c = 0;
    com.google.android.libraries.navigation.internal.im.d_2 step2 = step.a((h) backoffBuilder.m());
    // h_3 is set to null here, whereas the GMM API setup in iy stores a method descriptor in it.
    step2.h_3 = null;
    // i is obtained from a call on ir.b_2.a; ir.b_2 is the second type argument that a_2 gives to
    // il.h.
    step2.i = (ct_2) com.google.android.libraries.navigation.internal.ir.b_2.a
        .a(ap_2.g_2.g, null);
    com.google.android.libraries.navigation.internal.ih.a_2.b_2 grpcPropsBuilder =
        (com.google.android.libraries.navigation.internal.ih.a_2.b_2) com.google.android.libraries.navigation.internal.ih.a_2.a
            .o();
    // GET's numeric c goes into d. With e = 3 and bits 2 and 4 set, this message's b is 6.
    com.google.android.libraries.navigation.internal.ih.a_2.a_3 method = com.google.android.libraries.navigation.internal.ih.a_2.a_3.GET;
    if (!grpcPropsBuilder.b.y()) {
      grpcPropsBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ih.a_2 grpcProps1 = (com.google.android.libraries.navigation.internal.ih.a_2) grpcPropsBuilder.b;
    grpcProps1.d = method.c;
    grpcProps1.b |= 2;
    if (!grpcPropsBuilder.b.y()) {
      grpcPropsBuilder.o();
    }
    com.google.android.libraries.navigation.internal.ih.a_2 grpcProps2 = (com.google.android.libraries.navigation.internal.ih.a_2) grpcPropsBuilder.b;
    grpcProps2.b |= 4;
    grpcProps2.e = 3;
    step2.d = (com.google.android.libraries.navigation.internal.ih.a_2) grpcPropsBuilder.m();
  }

  /**
   * Returns the live builder c rather than a built message, so a caller that changes it affects
   * every c_2 made afterwards.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.im.d_2 b() {
    return c;
  }

  /**
   * Each call yields a fresh c_2, typed as i_2.
   */
  @Override
  public final i_2 a() {
    return c();
  }

  private final c_2 c() {
    return new c_2(this);
  }
}
