/*
 * Shows unpaid info entries in a RecyclerView: an entry with a non-empty month becomes a month
 * header row, and any other entry becomes a boleto row. getItemViewType picks 0 or 1 from the
 * month, onCreateViewHolder inflates the layout for that number, and onBindViewHolder fills it.
 * The type field, set by the caller, makes boleto rows show a colored pay button (type 0 or 3) or
 * a status line with a whole-row tap (any other value). It also chooses which tracking event a tap
 * sends. Each tap opens the entry's route and then logs an event with the current resource id.
 */
package com.didi.payment.utilities.v2.home

import com.didi.payment.utilities.R
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ut.BoletoUT
import com.didi.payment.utilities.base.CsBaseActivity
import com.didi.payment.utilities.v2.resp.UnpaidInfo
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet_ui.drawableLeft
import com.didi.payment.wallet_ui.getColor
import com.didi.payment.wallet_ui.getCurActivity
import com.didi.payment.wallet_ui.getDrawable
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

class BoletoHomeAdapter(
    var type: Int = 0,
    var list: List<UnpaidInfo>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions past the end fall back to 1, the header type. For example, an entry with month ""
     * or null gives 0, and one with any month text gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= (list?.size ?: 0)) return 1
        val month = list?.get(position)?.month
        return if (month.isNullOrEmpty()) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both row kinds read from the same entry, and a null list or entry leaves the texts null.
        val item = list?.get(position)
        if (holder is BoletoHomeViewHolder) {
            holder.tvTitle.text = item?.payeeName
            holder.tvAmount.text = item?.amount
            holder.tvDate.text = item?.dueDate

            // In pay-button mode the status area is hidden and the button is shown, which switches
            // back a recycled holder last bound in the other mode.
            if (type == 0 || type == 3) {
                holder.llNext.visibility = View.GONE
                holder.tvPay.visibility = View.VISIBLE
                holder.tvPay.text = item?.buttonText
                // The button's background shape is recolored in place: scheduled payments get
                // c_ff7a45 and all others get c_37C664.
                val shape = holder.tvPay.background as GradientDrawable
                AssitHookUtil.setColor(
                    shape,
                    if (item?.isSchedulePay == true) getColor(R.color.c_ff7a45)
                    else getColor(R.color.c_37C664)
                )
                holder.tvPay.click {
                    //路由
                    RouterFacade.getRouter(item?.route)
                        .withParam(CsBaseActivity.PARAM_SKU_RES_ID, BoletoUT.getResourceId())
                        .start(getCurActivity(it.context), RouterKtx.WalletRouterCallBack())

                    // OMG
                    val data = mutableMapOf(
                        "module" to "unpaid",
                        "resource_id" to BoletoUT.getResourceId(),
                        "button_name" to if (item?.isSchedulePay == true) "view" else "pay",
                        "payment_status" to if (item?.isSchedulePay == true) 1 else 0,
                    )
                    // Type 3 sends the "more" event name; other types send the plain tab event.
                    FinOmegaSDK.trackEvent(
                        if (type == 3) "fin_boleto_home_page_tab_more_ck"
                        else "fin_boleto_home_page_tab_ck", data
                    )
                }
                // Both branches set the color and the icon because holders are reused. Without the
                // else branch, a row bound after an expiring one would keep the red text and the
                // clock.
                if (item?.isTodayExpired == true) {
                    holder.tvDate.setTextColor(getColor(R.color.c_ff4546))
                    holder.tvDate.drawableLeft(
                        getDrawable(R.drawable.wallet_boleto_cs_ic_clock),
                        UIUtil.dp2px(4f)
                    )
                }
                else {
                    holder.tvDate.setTextColor(getColor(R.color.c_989BA3))
                    holder.tvDate.drawableLeft(null)
                }
            } else {
                holder.tvPay.visibility = View.GONE
                holder.llNext.visibility = View.VISIBLE
                // The status text and its color come from the entry, and ColorsUtils parses the
                // color string.
                holder.tvStatus.text = item?.orderStatus
                holder.tvStatus.setTextColor(ColorsUtils.parseColor(item?.color))
                holder.itemView.click {
                    //路由
                    RouterFacade.getRouter(item?.route)
                        .withParam(CsBaseActivity.PARAM_SKU_RES_ID, BoletoUT.getResourceId())
                        .start(getCurActivity(it.context), RouterKtx.WalletRouterCallBack())

                    // OMG
                    val data = mutableMapOf(
                        "module" to "history",
                        "resource_id" to BoletoUT.getResourceId(),
                        "button_name" to "history_order"
                    )
                    // In status mode, type 4 selects the "more" event, whereas the button branch
                    // uses type 3.
                    FinOmegaSDK.trackEvent(
                        if (type == 4) "fin_boleto_home_page_tab_more_ck" else "fin_boleto_home_page_tab_ck",
                        data
                    )
                }
            }
        } else if (holder is MonthViewHolder) {
            // Header rows only show the month text.
            holder.tvTitle.text = item?.month
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 maps to the boleto row layout, and every other value gets the month layout.
        if (viewType == 0) {
            return BoletoHomeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.wallet_boleto_cs_item_boleto_home, parent, false)
            )
        }
        return MonthViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.wallet_boleto_cs_item_boleto_month, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}
