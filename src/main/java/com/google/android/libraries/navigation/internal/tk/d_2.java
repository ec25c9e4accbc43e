/*
 * Controls one notification id, 1001 by default in field a, and posts it through the
 * NotificationManager or through Service.startForeground. Title and Intent updates reach the
 * default b_2 only while d is true. Once a(g_2) installs another provider, d stays false and those
 * updates are dropped.
 */
package com.google.android.libraries.navigation.internal.tk;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

/** 通知栏控制器类 */
public final class d_2 {
	/** 通知栏构建器 */
	private g_2 c;

	private NotificationManager b;
	/** 是否仍使用默认的持久通知 */
	private boolean d;
	public int a;

	public d_2(Application application , b_2 persistentNotification) {
		a = 1001;
		d = true;
		c = persistentNotification;
		b = (NotificationManager) application.getSystemService("notification");
	}

	public final void a() {
		b.cancel(a);
	}

	public final void a(String str) {
		if (d) {
			((b_2) c).a(str);
		}
	}

	public final void a(Intent intent) {
		if (d) {
			((b_2) c).a(intent);
		}
	}

	public final void a(g_2 notificationProvider) {
		d = false;
		c = notificationProvider;
	}

	public final void a(Service service) {
		service.startForeground(a, c.a());
	}

	public final void b() {
		b.notify(a, c.a());
	}
}
