/*
 * A vertical list of trip orders: setData reverses the trip's order list in place, then appends
 * for each order an OrderDetailViewV2 and, right after it, a receiver view when that order has a
 * receiver. Every child gets a 10 dp top margin. The title label above the list takes its text and
 * colors from each order's labelInfo in turn, so the last order in the reversed list that has
 * labelInfo decides what the label shows. The presenter passed to setData is kept and also handed
 * to each order view.
 */
package com.didi.gsui.orderflow2.traveldetail.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.didi.gsui.orderflow.orderrunning.traveldetail.view.TravelReceiverInfoView
import com.didi.gsui.orderflow2.traveldetail.TravelDetailPresenter
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse
import com.didiglobal.ui.text.GlobalTextView
import app.ui.util.ScreenUtil

class TravelDetailViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var presenter: TravelDetailPresenter? = null

    /**
     * Top margin in dp for every child added to the list; it is converted with ScreenUtil.dpToPx
     * at each add.
     */
    private val marginDp = 10f // dp
    private val travelTitleView: TextView
    private val mTravelTitleLabelView: GlobalTextView
    private val mOrderDetailListView: LinearLayout

    init {
        View.inflate(context, R.layout.gsui_view_order_detail_with_list_v2, this)
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        travelTitleView = findViewById(R.id.label)
        mTravelTitleLabelView = findViewById(R.id.price_label)
        mTravelTitleLabelView.setFontStyle(160)
        mOrderDetailListView = findViewById(R.id.container)
    }

    /**
     * Appends one order view bound to the order and the presenter, then the order's receiver view
     * if it has one, so each order and its receiver stay next to each other.
     */
    private fun addOrderDetailView(info: NTripInfoResponse.OrderInfo, presenter: TravelDetailPresenter) {
        val context = context
        val v = OrderDetailViewV2(context).apply {
            setData(info, presenter)
        }
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(0, ScreenUtil.dpToPx(marginDp), 0, 0)
        mOrderDetailListView.addView(v, params)

        addReceiverInfoView(info)
    }

    private fun addReceiverInfoView(info: NTripInfoResponse.OrderInfo?) {
        // A null order or an order without a receiver adds nothing.
        info ?: return
        if (info.receiver == null) {
            return
        }
        val v = TravelReceiverInfoView(context)
        v.bindInfo(info)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(0, ScreenUtil.dpToPx(marginDp), 0, 0)
        mOrderDetailListView.addView(v, params)
    }

    fun setData(detail: NTripInfoResponse.TravelDetail?, travelDetailPresenter: TravelDetailPresenter) {
        // The presenter is stored before the null check, so it is kept even when there is no
        // detail to show.
        presenter = travelDetailPresenter
        detail ?: return

        //倒序
        detail.order_list?.reverse()

        // The list was reversed in place above, so the caller's own list object is also left
        // reversed, and calling setData again with the same detail flips it back.
        detail.order_list?.forEach {
            addOrderDetailView(it, travelDetailPresenter)

            it.labelInfo?.let { labelInfo ->
                mTravelTitleLabelView.text = labelInfo.title
                // Each order with labelInfo overwrites the label, so only the last one processed
                // is visible.
                ViewCompat.setBackgroundTintList(mTravelTitleLabelView, ColorStateList.valueOf(try {
                    Color.parseColor(it.labelInfo.bg_color)
                } catch (e: Exception) {
                    // A missing or malformed background color falls back to the label's white.
                    Color.WHITE
                }))
                mTravelTitleLabelView.setTextColor(try {
                    Color.parseColor(it.labelInfo.color)
                } catch (e: Exception) {
                    // Any exception from parsing, including a null or malformed color string,
                    // falls back to this fixed orange text color.
                    Color.parseColor("#FFFF7226")
                })
            }
        }
    }
}
