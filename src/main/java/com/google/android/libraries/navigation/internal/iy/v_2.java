/*
 * Builds the request options for the location shift fix call once per instance and hands out call
 * objects that use them. The constructor fills c through a fixed chain: a transport message stored
 * in c.a, an e_2 message passed to c.a(...), a backoff h passed to that result, and then h_3, i
 * and d set on the d_2 that comes back. b() returns c itself, while a() builds a new s_2 from this
 * instance on every call.
 */
package com.google.android.libraries.navigation.internal.iy;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages6.ad_2;
import com.google.android.libraries.navigation.internal.messages6.bn_2;
import com.google.android.libraries.navigation.internal.ih.a_2;
import com.google.android.libraries.navigation.internal.ih.c_2;
import com.google.android.libraries.navigation.internal.ih.e_2;
import com.google.android.libraries.navigation.internal.ih.h;
import com.google.android.libraries.navigation.internal.il.i_2;
import com.google.android.libraries.navigation.internal.im.d_2;
import com.google.android.libraries.navigation.internal.jo.be_2;

final class v_2 implements com.google.android.libraries.navigation.internal.il.h {

  public final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> a;
  public final be_2 b;
  /**
   * Options builder returned by b(); it is public and not final, so code holding this instance can
   * replace it.
   */
  public d_2 c;

  v_2(
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> channelProvider,
      be_2 executorProvider) {
    this.a = channelProvider;
    this.b = executorProvider;
    // Request options for the location shift fix call over the GMM API.
    c = com.google.android.libraries.navigation.internal.im.b_2.a();
    ad_2.a_2 methodDescriptor =
        ad_2.a_2.LOCATION_SHIFT_FIX_REQUEST;
    c.j = com.google.android.libraries.navigation.internal.ih.b_2.GMM_API;
    // Every write to this message follows the same steps: y() is checked on the builder's current
    // message and o() is called when it returns false, then the value is stored and its bit is
    // ORed into b. The bits set are 64, 1, 8, 2, 32, 4, 128 and 16, so b ends at 255 with all
    // eight low bits set. Only h is true; the other six booleans are false.
    c_2.b_2 httpTransport = (c_2.b_2) c_2.a.o();
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    c_2 httpTransport1 = ((c_2) httpTransport.b);
    httpTransport1.b |= 64;
    httpTransport1.i = false;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    c_2 httpTransport5 = ((c_2) httpTransport.b);
    httpTransport5.b |= 1;
    httpTransport5.c = false;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    c_2 httpTransport4 = ((c_2) httpTransport.b);
    httpTransport4.b |= 8;
    httpTransport4.f_2 = false;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    c_2 httpTransport3 = ((c_2) httpTransport.b);
    httpTransport3.b |= 2;
    httpTransport3.d = false;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    c_2 httpTransport7 = ((c_2) httpTransport.b);
    httpTransport7.b |= 32;
    httpTransport7.h = true;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    c_2 httpTransport6 = ((c_2) httpTransport.b);
    httpTransport6.b |= 4;
    httpTransport6.e = false;
    // j receives the numeric d of UNSPECIFIED, not the enum itself.
    c_2.a_2 priority = c_2.a_2.UNSPECIFIED;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    c_2 httpTransport8 = ((c_2) httpTransport.b);
    httpTransport8.j = priority.d;
    httpTransport8.b |= 128;
    if (!httpTransport.b.y()) {
      httpTransport.o();
    }
    c_2 httpTransport2 = ((c_2) httpTransport.b);
    httpTransport2.b |= 16;
    httpTransport2.g = false;
    // m() runs only after all eight writes, so the message stored in c.a carries every one of
    // them.
    c.a = (c_2) httpTransport.m();
    // The same guarded pattern sets bits 8, 2, 1 and 4, giving b = 15, with f = 0, d = 2, c = 100
    // and e = 300000.
    e_2.a_2 rpcSpecBuilder = (e_2.a_2) e_2.a
        .o();
    if (!rpcSpecBuilder.b.y()) {
      rpcSpecBuilder.o();
    }
    e_2 rpcSpec1 = (e_2) rpcSpecBuilder.b;
    rpcSpec1.b |= 8;
    rpcSpec1.f = 0;
    if (!rpcSpecBuilder.b.y()) {
      rpcSpecBuilder.o();
    }
    e_2 rpcSpec2 = (e_2) rpcSpecBuilder.b;
    rpcSpec2.b |= 2;
    rpcSpec2.d = 2;
    if (!rpcSpecBuilder.b.y()) {
      rpcSpecBuilder.o();
    }
    e_2 rpcSpec3 = (e_2) rpcSpecBuilder.b;
    rpcSpec3.b |= 1;
    rpcSpec3.c = 100;
    if (!rpcSpecBuilder.b.y()) {
      rpcSpecBuilder.o();
    }
    e_2 rpcSpec4 = (e_2) rpcSpecBuilder.b;
    rpcSpec4.b |= 4;
    rpcSpec4.e = 300000L;
    // step is the d_2 that c.a(...) returns. The backoff goes to step, and the remaining settings
    // go to step2, the d_2 that step.a(...) returns.
    d_2 step = c.a((e_2) rpcSpecBuilder.m());
    h.a_2 backoffBuilder = (h.a_2) h.a.o();
    if (!backoffBuilder.b.y()) {
      backoffBuilder.o();
    }
    h backoff = (h) backoffBuilder.b;
    backoff.b |= 1;
    backoff.c = 0;
    d_2 step2 = step.a((h) backoffBuilder.m());
    step2.h_3 = methodDescriptor;
    step2.i = (ct_2) bn_2.a
        .a(ap_2.g_2.g, null);
    // DEFAULT's numeric c goes into d and e is 0. With bits 2 and 4 set, this message's b is 6.
    a_2.b_2 grpcPropsBuilder = (a_2.b_2) a_2.a
        .o();
    a_2.a_3 method = a_2.a_3.DEFAULT;
    if (!grpcPropsBuilder.b.y()) {
      grpcPropsBuilder.o();
    }
    a_2 grpcProps1 = (a_2) grpcPropsBuilder.b;
    grpcProps1.d = method.c;
    grpcProps1.b |= 2;
    if (!grpcPropsBuilder.b.y()) {
      grpcPropsBuilder.o();
    }
    a_2 grpcProps2 = (a_2) grpcPropsBuilder.b;
    grpcProps2.b |= 4;
    grpcProps2.e = 0;
    step2.d = (a_2) grpcPropsBuilder.m();
  }

  @Override
  public final d_2 b() {
    return c;
  }

  @Override
  public final i_2 a() {
    return c();
  }

  public final s_2 c() {
    return new s_2(this);
  }
}
