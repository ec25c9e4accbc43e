/*
 * Factory that builds a new d_2 controller on each a() call from two providers, one for the
 * Application and one for the b_2 notification. The static a(provider, provider2) creates the
 * factory. b() reads both providers at call time, so whether each d_2 gets its own b_2 depends on
 * what provider2 returns.
 */
package com.google.android.libraries.navigation.internal.tk;

import android.app.Application;

/** 通知栏控制器工厂类 */
public final class c_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
	/** 应用上下文提供者 */
	private final com.google.android.libraries.navigation.internal.ajg.a_2<Application> a;
	/** 通知栏构建器提供者 */
	private final com.google.android.libraries.navigation.internal.ajg.a_2<b_2> b;
	/** 构造通知栏控制器工厂 */
	private c_2(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider , com.google.android.libraries.navigation.internal.ajg.a_2<b_2> provider2) {
		a = provider;
		b = provider2;
	}

	/** 创建通知栏控制器 */
	private static d_2 a(Application application , b_2 persistentNotification) {
		return new d_2(application , persistentNotification);
	}

	/** 创建通知栏控制器工厂 */
	public static c_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider, com.google.android.libraries.navigation.internal.ajg.a_2<b_2> provider2) {
		return new c_2(provider , provider2);
	}

	@Override
	public final Object a() {
		return b();
	}

	private final d_2 b() {
		return a(a.a() , b.a());
	}
}
