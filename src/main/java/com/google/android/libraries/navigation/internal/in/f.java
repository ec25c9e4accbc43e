/*
 * Two static helpers: one assembles an hx.i_2 from its parts, and the other turns an xh.a_2
 * environment into a java.net.URL.
 */
package com.google.android.libraries.navigation.internal.in;

import com.google.android.libraries.navigation.internal.aak.as_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;

public class f {
  static com.google.android.libraries.navigation.internal.hx.i_2 a(com.google.android.libraries.navigation.internal.hx.f resourceSupplier, as_2<com.google.android.libraries.navigation.internal.hx.f> alternativeList, com.google.android.libraries.navigation.internal.hl.b_2 scope, com.google.android.libraries.navigation.internal.je.d_2 options, URL url, Runnable callback, com.google.android.libraries.navigation.internal.hy.m_2<com.google.android.libraries.navigation.internal.hy.k_2> strategy, Executor executor) {
    // The same URL goes in twice: once directly, and once wrapped in an i_2 whose b() returns it.
    // The result of alternativeList.a(resourceSupplier) is passed in place of resourceSupplier
    // itself.
    return new com.google.android.libraries.navigation.internal.hx.i_2(url, alternativeList.a(resourceSupplier), scope, options, callback, new i_2(url), strategy, executor);
  }

  static URL a(com.google.android.libraries.navigation.internal.xh.a_2 environment) {
    try {
      return new URL(com.google.android.libraries.navigation.internal.xi.d_2.a(environment));
    } catch (MalformedURLException e) {
      // The checked MalformedURLException is logged and then rethrown as an unchecked
      // RuntimeException, so callers such as m_2 need no throws clause but fail at runtime on a
      // bad string.
      com.google.android.libraries.navigation.internal.jm.m_2.a("Chime server URL is malformed", e);
      throw new RuntimeException(e);
    }
  }
}
