/*
 * Binds a home-screen banner row from ResourceStateData: title and subtitle text, a text color
 * chosen from the data's color string, a rounded image and a click handler. A click first passes
 * through FreezeInterceptor. Links containing /prepayCard_banner then start the prepaid card flow.
 * Every other link is routed directly and a WalletRefreshDataEvent is posted. Both paths then
 * record the banner click and update the activity id in the global tracking attributes.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.holder

import com.didi.payment.wallet.R
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import com.didi.payment.base.event.WalletRefreshDataEvent
import com.didi.payment.base.tracker.FinExtAttrBiz
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.wallet.global.prepaidcard.PrepaidCardManager
import com.didi.payment.wallet.global.prepaidcard.PrepaidSource
import com.didi.payment.wallet.global.prepaidcard.PrepaidTrackerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v2.WalletHomeHolderData
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.FreezeInterceptor
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeTrackerManager
import org.greenrobot.eventbus.EventBus

class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IHomeViewHolder<ResourceStateData> {

    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
    private val ivBanner: ImageView = itemView.findViewById(R.id.imageView)

    override fun getViewType(): Int = 4

    /**
     * The three views are looked up once in the field initializers, so nothing is needed here.
     */
    override fun onCreateViewHolder(parent: ViewGroup) {
    }

    override fun onBindViewHolder(info: WalletHomeHolderData<ResourceStateData>) {
        // When contentObj is null nothing is bound, and the views keep what the previous binding
        // set.
        info.contentObj?.let { data ->

            tvTitle.text = data.title
            tvDesc.text = data.subTitle
            // Set title and sub-title color
            val colorValue = data.color

            // For example, "dark" gives color_FFFFFF, while "light", any other string or a null
            // color all give color_000000_90.
            val colorId = when (colorValue) {
                "dark" -> {
                    R.color.color_FFFFFF
                }

                "light" -> {
                    R.color.color_000000_90
                }

                else -> {
                    R.color.color_000000_90
                }
            }

            // The resolved color is applied to both the title and the subtitle, so they always
            // match.
            val color = ContextCompat.getColor(itemView.context, colorId)

            tvTitle.setTextColor(color)
            tvDesc.setTextColor(color)

            // With no image, the ImageView is left unchanged.
            data.image?.let { image ->
                GlideUtils.loadRoundImage(itemView.context, image, 15, ivBanner)
            }

            // Each bind installs a new listener that captures this bind's data and replaces the
            // previous listener.
            itemView.setOnClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(view: View?) {
                    FreezeInterceptor.onInterceptor(itemView.context, 2) {
                        // With a null link, the ?. call yields null, which is not equal to true,
                        // so the router branch runs.
                        if (data.link?.contains("/prepayCard_banner") == true) {
                            // The callback restarts the prepaid flow with itself as the listener
                            // whenever the returned result int is 3, so each such result opens the
                            // flow again.
                            val listener = object : RouterCallback {
                                override fun onResult(result: Result) {
                                    if (result.getInt("result") == 3) {
                                        PrepaidCardManager.start(
                                                this@BannerViewHolder.itemView.context,
                                                source = PrepaidSource.HOME_BANNER.value,
                                                appFromType = "apply",
                                                cardStatus = WalletHomeTrackerManager.status,
                                                listener = this
                                        )
                                    }
                                }
                            }
                            PrepaidCardManager.start(
                                    this@BannerViewHolder.itemView.context,
                                    source = PrepaidSource.HOME_BANNER.value,
                                    appFromType = "apply",
                                    cardStatus = WalletHomeTrackerManager.status, listener = listener
                            )
                            // The apply click is tracked right after the flow starts, not when the
                            // callback reports back.
                            PrepaidTrackerManager.trackCardPrepaidApply(WalletHomeTrackerManager.prepaidType, "fin_prepaidcard_cardbanner_ck")
                        } else {
                            RouterFacade.getRouter(data.link).start(this@BannerViewHolder.itemView.context)
                            // Posted after the route is started, so WalletRefreshDataEvent
                            // subscribers are notified of the navigation.
                            EventBus.getDefault().post(WalletRefreshDataEvent())
                        }
                        // Runs after either branch, but only when FreezeInterceptor actually
                        // invokes this block.
                        WalletHomeTrackerManager.trackFinBannerCK(data)
                        FinExtAttrBiz.updateActId2FinGlobalAttrs(data.activityId)
                    }
                }
            })
        }
    }

}
