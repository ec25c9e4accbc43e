package com.didi.beatles.im.access.notify

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/** The app's notifications: whether they are on, and their system settings page. */
object NotificationUtils {

    @JvmStatic
    fun isNotificationEnabled(context: Context, callback: (Boolean) -> Unit) {
        callback(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }

    @JvmStatic
    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
