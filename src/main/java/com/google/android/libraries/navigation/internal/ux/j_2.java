package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.abn.bu_2;
import com.google.android.libraries.navigation.internal.messages2.gt_2;
import com.google.android.libraries.navigation.internal.network.f;

/**
 * Callback of a call that passes the response or the failure on to a future.
 */
final class j_2 implements f {
  /** The future that receives the result. */
  private final bu_2<gt_2> a;

  @Override
  public final void a(com.google.android.libraries.navigation.internal.il.k_2 controller,
      com.google.android.libraries.navigation.internal.il.p_2 result) {
    // A failure is wrapped so the future completes exceptionally and the waiter gets an
    // ExecutionException.
    this.a.a(new com.google.android.libraries.navigation.internal.il.r_2(result));
  }

  /**
   * Delivers the message into the future.
   *
   * @param result The response message.
   */
  private final void a(gt_2 result) {
    this.a.a(result);
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.il.k_2 controller,
      Object result) {
    // The cast assumes this callback is only used for calls whose response type is gt_2; any other
    // type fails with ClassCastException.
    a((gt_2) result);
  }

  /**
   * Creates a callback that delivers a response or a failure to the given future.
   *
   * @param result The future to complete.
   */
  j_2(bu_2<gt_2> result) {
    this.a = result;
  }
}
