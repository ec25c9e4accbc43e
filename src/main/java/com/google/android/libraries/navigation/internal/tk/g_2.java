/*
 * Supplies the Notification that d_2 posts or starts in the foreground.
 */
package com.google.android.libraries.navigation.internal.tk;

import android.app.Notification;

/** 通知栏提供者接口 */
public interface g_2 {
	Notification a();
}
