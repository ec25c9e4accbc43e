/*
 * Builds and caches a Notification with title b and an optional content Intent e. a() builds it
 * through c() only while the cached copy is null. Both setters clear the cache, so the next a()
 * rebuilds the notification with the new value. On Android 8.0 and later, d() creates the
 * notification channel once and keeps its id in d.
 */
package com.google.android.libraries.navigation.internal.tk;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.os.BuildCompat;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.google.android.libraries.navigation.internal.aak.at_2;

/** 持久通知栏类 */
public final class b_2 implements g_2 {
	/** 通知实例 */
	public Notification a;
	public String b;
	private String d;
	/** 意图 */
	private Intent e;
	/** 应用上下文 */
	private final Application c;

	public b_2(Application application) {
		this.c = application;
	}

	/** 构建通知 */
	private final Notification c() {
		// The title passes through at_2.c; the channel id comes from d(), which returns an empty
		// id below API 26.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(c, d()).setContentTitle(at_2.c(b))
				.setSmallIcon(com.google.android.libraries.navigation.internal.fk.d_2.p);
		if (e != null) {
			// On Android 12 and later the PendingIntent is requested with FLAG_MUTABLE; older
			// versions pass no flags. The request code is 0.
			builder.setContentIntent(AssitHookUtil.getPendingIntent_Activity(c, 0, e, BuildCompat.isAtLeastS() ? PendingIntent.FLAG_MUTABLE : 0));
		}
		return builder.build();
	}

	private final String d() {
		if (Build.VERSION.SDK_INT >= 26) {
			if (d == null) {
				NotificationManager notificationManager = (NotificationManager) c.getSystemService("notification");
				// Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
				NotificationChannel notificationChannel = new NotificationChannel("default", "Default persistent notification", 3);
				notificationManager.createNotificationChannel(notificationChannel);
				d = notificationChannel.getId();
			}
			return d;
		}
		return "";
	}

	@Override
	public final Notification a() {
		if (a == null) {
			a = c();
		}
		return a;
	}

	/**
	 * Returns the component of the content Intent, or null when no Intent has been set.
	 */
	public final ComponentName b() {
		Intent intent = this.e;
		if (intent == null) {
			return null;
		}
		return intent.getComponent();
	}

	public final void a(String str) {
		a = null;
		b = str;
	}

	public final void a(Intent intent) {
		a = null;
		this.e = intent;
	}
}
