/*
 * Builds one authorization feature row with an icon, a title and an info line from a Config entry.
 * The constructor inflates the row without attaching it, so the caller adds rootView to a parent.
 * Each Config constant pairs resource ids with optional string overrides, and update uses an
 * override whenever it is non-null. The override fields are vars on enum constants, so a value set
 * on SAFE or FAST is seen by every row that uses that constant.
 */
package com.didi.payment.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.didi.payment.base.utils.GlideUtils

class FinAuthPageItemView(parent: ViewGroup) {
    /**
     * The parent supplies only the context and layout params; attachToRoot is false.
     */
    val mRootView: View = LayoutInflater.from(parent.context).inflate(R.layout.fin_auth_page_item, parent, false)
    val mIcon: ImageView = mRootView.findViewById(R.id.iv_icon)
    val mTitle: TextView = mRootView.findViewById(R.id.tv_title)
    val mInfo: TextView = mRootView.findViewById(R.id.tv_info)

    enum class Config(val iconRes: Int, var iconUrl: String? = null, val titleRes: Int,
                      var titleUrl: String? = null, val infoRes: Int, var infoUrl: String? = null) {
        SAFE(R.drawable.fin_auth_safe, null, R.string.fin_authorize_i_safety_1, null,
            R.string.fin_authorize_i_safety_info_1, null),
        FAST(R.drawable.fin_auth_fast, null, R.string.fin_authorize_i_quickly_1, null,
            R.string.fin_authorize_i_quickly_info_1, null)
    }

    internal fun update(config: Config) {
        val iconUrl = config.iconUrl
        // The icon is loaded from iconUrl when it is set; otherwise iconRes is shown.
        if (iconUrl != null) {
            GlideUtils.loadImageWithDefaultImg(mRootView.context, iconUrl, mIcon, config.iconRes)
        } else {
            mIcon.setImageResource(config.iconRes)
        }
        // When titleUrl is non-null, it is shown directly as the title text; otherwise titleRes is
        // resolved to a string.
        if (config.titleUrl != null) {
            mTitle.text = config.titleUrl
        } else {
            mTitle.text = mRootView.context.getString(config.titleRes)
        }
        if (config.infoUrl != null) {
            mInfo.text = config.infoUrl
        } else {
            mInfo.text = mRootView.context.getString(config.infoRes)
        }
    }

    companion object {
        fun instance(parent: ViewGroup): FinAuthPageItemView = FinAuthPageItemView(parent)
    }

    /**
     * This returns the same view as mRootView.
     */
    internal val rootView: View
        get() = mRootView
}
