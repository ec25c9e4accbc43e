package com.didi.payment.pix.refund

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.payment.commonsdk.ui.AbsWBaseFragment
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.R
import com.didi.payment.pix.net.response.PixRefundResultResp

/**
 * The refund of a PIX order once it is done: the title, the line under it and the refund's lines
 * (key and value) of the `refund_result` that the refund's loading page ([PixRefundLoadingFragment])
 * hands on.
 */
class OrderRefundDetailFragment : AbsWBaseFragment<WBaseViewModel>() {

    override fun onInflateLayout(): Int = R.layout.pix_refund_detail_layout

    override fun initContentView(view: View) {
        val details = arguments?.getSerializable("refund_result") as? PixRefundResultResp.OrderRefundDetails ?: return
        view.findViewById<TextView>(R.id.tv_title).text = details.title
        view.findViewById<TextView>(R.id.tv_sub_title).text = details.subTitle()
        val lines = view.findViewById<ViewGroup>(R.id.content_container)
        for (entry in details.entryList) {
            val line = LayoutInflater.from(view.context).inflate(R.layout.pix_refund_detail_entry, lines, false)
            line.findViewById<TextView>(R.id.tvKey).text = entry.key
            line.findViewById<TextView>(R.id.tvValue).text = entry.value
            lines.addView(line)
        }
    }
}
