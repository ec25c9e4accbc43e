/*
 * Binds the user agreement row. It shows the section title and, on click, opens the section's
 * linkUrl in the internal web activity. The activity is started from the base context behind the
 * item view's theme wrapper.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.holder

import com.didi.payment.wallet.R
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.web.WebBrowserUtil
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.wallet.global.wallet.view.view.home.v2.WalletHomeHolderData
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.UserAgreementSection

class ProtocolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IHomeViewHolder<UserAgreementSection> {

    private val tvProtocol = itemView.findViewById<TextView>(R.id.tv_protocol)

    override fun getViewType(): Int = 6

    override fun onCreateViewHolder(parent: ViewGroup) {
    }

    override fun onBindViewHolder(info: WalletHomeHolderData<UserAgreementSection>) {
        // A null contentObj sets null text, which the TextView shows as empty.
        tvProtocol.text = info.contentObj?.title
        tvProtocol.setOnClickListener(object : DoubleCheckOnClickListener() {
            override fun doClick(view: View?) {
                // contentObj is read at click time. The hard cast throws ClassCastException if the
                // item view's context is not a ContextThemeWrapper.
                WebBrowserUtil.startInternalWebActivity((itemView.context as ContextThemeWrapper).baseContext, info.contentObj?.linkUrl, "")
            }

        })
    }
}
