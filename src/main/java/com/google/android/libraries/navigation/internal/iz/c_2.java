/*
 * Sends an ir.a_2 request through the channel using the options taken from a b_2, and delivers the
 * result to an f callback. The constructor takes the stub's two providers and calls a() once on
 * its builder. Both public a overloads cast the Object request to ir.a_2 and end in the Executor
 * form, which fetches an e_2 from the provider on every call.
 */
package com.google.android.libraries.navigation.internal.iz;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.il.f;
import com.google.android.libraries.navigation.internal.il.i_2;
import com.google.android.libraries.navigation.internal.jo.be_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

import java.util.concurrent.Executor;

public final class c_2 implements i_2 {

  private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> a;
  private final be_2 b;
  private final com.google.android.libraries.navigation.internal.im.b_2 c;

  c_2(b_2 stub) {
    this.a = stub.a;
    this.b = stub.b;
    this.c = stub.c.a();
  }

  @Override
  @Deprecated
  public final com.google.android.libraries.navigation.internal.il.c_2 a(
      Object request, f callback, bg_2 thread) {
    // A request that is not an ir.a_2 fails here with a ClassCastException.
    return a((com.google.android.libraries.navigation.internal.ir.a_2) request, callback, thread);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.il.c_2 a(
      Object request, f callback, Executor executor) {
    return a((com.google.android.libraries.navigation.internal.ir.a_2) request, callback, executor);
  }

  @Deprecated
  private final com.google.android.libraries.navigation.internal.il.c_2 a(
      com.google.android.libraries.navigation.internal.ir.a_2 request,
      f<com.google.android.libraries.navigation.internal.ir.a_2, com.google.android.libraries.navigation.internal.ir.b_2> callback,
      bg_2 thread) {
    // Callbacks may not run on the calling thread.
    av_2.a(
        !bg_2.CURRENT.equals(thread),
        "Cannot execute RpcCallback on Threads.CURRENT");
    // With a null callback the executor is null and b.b(thread) is never called, but the thread
    // check above still runs.
    return a(request, callback,
        callback == null ? null : b.b(thread));
  }

  private final com.google.android.libraries.navigation.internal.il.c_2 a(
      com.google.android.libraries.navigation.internal.ir.a_2 request,
      f<com.google.android.libraries.navigation.internal.ir.a_2, com.google.android.libraries.navigation.internal.ir.b_2> callback,
      Executor executor) {
    // a.a() is called on each request, so every call uses whatever e_2 the provider returns at
    // that moment, always with the same c.
    return a.a().a(
        request, c, callback, executor);
  }
}
