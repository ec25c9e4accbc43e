/*
 * Brings the app's notification channels up to date on Android 8.0 and later and does nothing on
 * older versions. a() takes the channel specs from the gc.b_2 source and applies each one through
 * fs.a_2.a. It then deletes the channel whose id is fr.j_2.a, if that channel exists. Finally it
 * applies the static OtherChannel spec. The NotificationManager comes from a provider built around
 * e_2.
 */
package com.google.android.libraries.navigation.internal.tk;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationManager;

import androidx.core.os.BuildCompat;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.notifications.m_2;

/** 通知栏清洁者类 */
@TargetApi(26)
public final class f implements com.google.android.libraries.navigation.internal.fu.a_2 {
	private final Application c;
	/** 通知通道配置来源 */
	private final com.google.android.libraries.navigation.internal.gc.b_2 d;
	/** 通知管理提供者 */
	private final com.google.android.libraries.navigation.internal.aig.a_2<NotificationManager> e;
	/** 其他通道 */
	private static final m_2 b = m_2.a(2).a("OtherChannel")
			.c(com.google.android.libraries.navigation.internal.gb.a_2.Q).a();

	f(Application application, com.google.android.libraries.navigation.internal.gc.b_2 channelsProvider) {
		this.c = application;
		this.d = channelsProvider;
		e = com.google.android.libraries.navigation.internal.hq.a_2.a(new e_2(application));
	}

	/** 重置通道配置 */
	@Override
	public final void a() {
		if (BuildCompat.isAtLeastO()) {
			NotificationManager notificationManager = e.a();

			// 更新默认通道
			eb_2<m_2> specs = d.a().a();
			int size = specs.size();
			for (int i = 0; i < size; i++) {
				com.google.android.libraries.navigation.internal.fs.a_2.a(c, (m_2) specs.get(i), null, notificationManager);
			}

			// 删除旧通道
			String legacyChannelId = com.google.android.libraries.navigation.internal.fr.j_2.a;
			// The existence check means deletion is attempted only for a channel that is actually
			// registered.
			if (notificationManager.getNotificationChannel(legacyChannelId) != null) {
				notificationManager.deleteNotificationChannel(legacyChannelId);
			}

			com.google.android.libraries.navigation.internal.fs.a_2.a(c, b, null, notificationManager);
		}
	}
}
