/*
 * Supplier whose a() looks up the system NotificationManager from the stored Application on every
 * call, with no caching of its own.
 */
package com.google.android.libraries.navigation.internal.tk;

import android.app.Application;
import android.app.NotificationManager;

import com.google.android.libraries.navigation.internal.aak.cc_2;

/** 通知栏管理器提供者类 */
final class e_2 implements cc_2 {
	/** 应用上下文 */
	private final Application a;

	/** 获取通知栏管理器 */
	private final NotificationManager b() {
		return (NotificationManager) a.getSystemService("notification");
	}
	
	e_2(Application application) {
		this.a = application;
	}

	@Override
	public final Object a() {
		return b();
	}
}
