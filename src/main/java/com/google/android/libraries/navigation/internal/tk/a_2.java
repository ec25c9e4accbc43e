/*
 * Factory that builds a new b_2 notification holder each time a() is called, taking the
 * Application from the provider it was created with. The static a(provider) is the entry point.
 * a() delegates to b(), which reads the provider at call time and wraps the result.
 */
package com.google.android.libraries.navigation.internal.tk;

import android.app.Application;

/** 通知栏构造器工厂类 */
public final class a_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
	/** 应用上下文提供者 */
	private final com.google.android.libraries.navigation.internal.ajg.a_2<Application> a;

	/** 构造通知栏构造器工厂 */
	private a_2(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider) {
		a = provider;
	}

	/** 创建通知栏构造器 */
	private static b_2 a(Application application) {
		return new b_2(application);
	}

	/** 创建通知栏构造器工厂 */
	public static a_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider) {
		return new a_2(provider);
	}

	@Override
	public final Object a() {
		return b();
	}

	/** 提供通知栏构造器 */
	private final b_2 b() {
		return a(a.a());
	}
}
