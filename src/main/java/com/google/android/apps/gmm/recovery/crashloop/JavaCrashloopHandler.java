/*
 * Resets per-type Java crashloop counters. Each static factory pairs a config named for one crash
 * type (background, foreground or generic) with a durability policy and builds a handler. Only the
 * config and the crash type are kept from the constructor arguments. reset passes the context to
 * the config and reports failure through m_2.b instead of throwing.
 */
package com.google.android.apps.gmm.recovery.crashloop;

import android.content.Context;

import com.google.android.libraries.navigation.internal.actions.p_2;
import com.google.android.libraries.navigation.internal.util.m_2;

/**
 * Crashloop handler for Java crashes.
 */
final class JavaCrashloopHandler implements CrashloopHandler {
  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a(
          "com/google/android/apps/gmm/recovery/crashloop/f");

  interface JavaCrashVariant {}

  /**
   * Target of reset, which calls its a method with the context.
   */
  private final com.google.android.libraries.navigation.internal.gu.a_2 handler;
  /**
   * Used only to name the crash type in reported errors.
   */
  private final p_2.a_2 crashType;

  private JavaCrashloopHandler(com.google.android.libraries.navigation.internal.gu.a_2 handler,
      com.google.android.libraries.navigation.internal.gw.c_2 durabilityPolicy,
      JavaCrashVariant variant, p_2.a_2 crashType) {
    this.handler = handler;
    this.crashType = crashType;
  }

  public static CrashloopHandler createBackgroundHandler() {
    p_2.a_2 type = p_2.a_2.JAVA_BG_CRASH;
    return new JavaCrashloopHandler(
        new com.google.android.libraries.navigation.internal.gu.b_2("java-bg-crashloop", type),
        new com.google.android.libraries.navigation.internal.gw.a_2(0, yy0.a_2.b),
        new BackgroundCrashVariant(),
        type);
  }

  public static CrashloopHandler createForegroundHandler() {
    p_2.a_2 type = p_2.a_2.JAVA_FG_CRASH;
    return new JavaCrashloopHandler(
        new com.google.android.libraries.navigation.internal.gu.b_2("java-fg-crashloop", type),
        new com.google.android.libraries.navigation.internal.gw.a_2(0, yy0.a_2.a),
        new ForegroundCrashVariant(),
        type);
  }

  /**
   * Unlike the other factories, passes no variant and gets its policy from yy0.c_2.a with 10 and
   * 16384.
   */
  public static CrashloopHandler createCrashHandler() {
    p_2.a_2 type = p_2.a_2.JAVA_CRASH;
    return new JavaCrashloopHandler(
        new com.google.android.libraries.navigation.internal.gu.b_2("java-crashloop", type),
        yy0.c_2.a(10, 16384), null, type);
  }

  @Override
  public final void reset(Context context) {
    try {
      // A false result counts as failure. A null result would throw on unboxing and land in the
      // catch below.
      if (!(Boolean) com.google.android.libraries.navigation.internal.gx.a_2.a(
          () -> handler.a(context), 2)) {
        m_2.b(new RuntimeException("Unable to reset java crashloop counter for " + crashType.name()));
      }
    } catch (Exception e) {
      // Exceptions from the reset are reported here rather than rethrown.
      m_2.b("Error resetting java crashloop counter for " + crashType.name(), e);
    }
  }
}
