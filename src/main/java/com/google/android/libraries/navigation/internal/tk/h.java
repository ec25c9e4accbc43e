/*
 * Factory that builds a new f channel cleaner on each a() call. It reads the Application and the
 * gc.b_2 channel source from its two providers at that moment. The static a(provider, provider2)
 * creates the factory. a() delegates to b(), which passes both values to the constructor of f.
 */
package com.google.android.libraries.navigation.internal.tk;

import android.app.Application;

/** 通知通道清洁器工厂类 */
public final class h implements com.google.android.libraries.navigation.internal.aih.g_2 {
	/** 应用上下文提供者 */
	private final com.google.android.libraries.navigation.internal.ajg.a_2<Application> a;

	/** 通道配置来源的提供者 */
	private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.gc.b_2> b;
	/** 构造通知通道清洁器工厂类 */
	private h(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider , com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.gc.b_2> provider2) {
		a = provider;
		b = provider2;
	}

	/** 创建通知通道清洁器 */
	private static f a(Application application , com.google.android.libraries.navigation.internal.gc.b_2 channelsProvider) {
		return new f(application , channelsProvider);
	}

	/** 创建通知通道清洁器工厂 */
	public static h a(com.google.android.libraries.navigation.internal.ajg.a_2<Application> provider, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.gc.b_2> provider2) {
		return new h(provider , provider2);
	}

	@Override
	public final Object a() {
		return b();
	}

	private final f b(){
		return a(a.a() , b.a());
	}
}
