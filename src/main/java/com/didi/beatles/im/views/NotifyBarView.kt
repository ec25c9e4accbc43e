/*
 * A banner that asks the user to turn on system notifications, inflating its own tip-bar layout
 * into this ConstraintLayout. Tapping the text reports a click with ck_type 1 and opens
 * notification settings; tapping the close icon reports ck_type 2, stores the current time as the
 * close-tip time and hides the bar. updateBannerVisibility sets visibility inside the callback of
 * NotificationUtils.isNotificationEnabled, so the result depends on when that callback runs.
 */
package com.didi.beatles.im.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import tracking.EventTracker2
import com.didi.beatles.im.R
import com.didi.beatles.im.access.notify.NotificationUtils
import com.didi.sdk.util.StringUtils2
import preference.IMPreference
import im.core2.AppInfoHelper

/**
 * Tip bar about system Notification
 */

class NotifyBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val openNotifyText: AppCompatTextView

    private val closeTipIcon: ImageView

    /**
     * The layout must be inflated into this view before findViewById, since both child views come
     * from it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.om_im_layout_notify_tip_bar, this)

        openNotifyText = findViewById(R.id.open_notify_tv)
        closeTipIcon = findViewById(R.id.close_tip_img)

        initView()
    }

    private fun initView() {
        openNotifyText.setOnClickListener {
            EventTracker2.newEvent("pub_ddim_chat_settingbanner_ck")
                .add("ck_type",1)
                .report()
            NotificationUtils.openNotificationSettings(context)
        }
        closeTipIcon.setOnClickListener {
            EventTracker2.newEvent("pub_ddim_chat_settingbanner_ck")
                .add("ck_type",2)
                .report()
            val instance = IMPreference.getInstance(context)
            // Only the dismissal time is written here; nothing in this view reads it back.
            instance.setCloseTipTime(System.currentTimeMillis())
            visibility = View.GONE
        }
    }

    /**
     * The bar becomes VISIBLE only when onlyVisible is false, AppInfoHelper allows it,
     * notifications are disabled and the stored notifyTip is non-empty; every other case ends at
     * GONE, e.g. onlyVisible true hides it whatever the other values are.
     */
    fun updateBannerVisibility(onlyVisible: Boolean) {
        NotificationUtils.isNotificationEnabled(context) { enabled ->
            if (!onlyVisible && AppInfoHelper.isAllowed() && !enabled) {
                val instance = IMPreference.getInstance(context)
                val notifyTip = instance.notifyTip
                if (StringUtils2.isNotEmpty(notifyTip)) {
                    EventTracker2.newEvent("pub_ddim_chat_settingbanner_sw").report()
                    this@NotifyBarView.visibility = View.VISIBLE
                    // Returning from the lambda skips the GONE assignment below.
                    return@isNotificationEnabled
                }
            }
            this@NotifyBarView.visibility = View.GONE
        }
    }

}
