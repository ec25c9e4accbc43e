/*
 * Shows a looping loading animation while a refund is being processed, then moves on to the refund
 * detail page. onCreate reads the order id and amount from the arguments. onViewCreated starts
 * polling the order through the view model and observes its refundDetails. The first non-null
 * result forwards both values and the result to OrderRefundDetailFragment.
 */
package com.didi.payment.pix.refund

import com.didi.payment.pix.R
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.commonsdk.ui.AbsWBaseFragment
import com.didi.payment.pix.refund.vm.PixOrderRefundDetailVM
import com.didi.sdk.view.titlebar.CommonTitleBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

/**
 * <p>
 * 退款中页面
 */
class PixRefundLoadingFragment : AbsWBaseFragment<PixOrderRefundDetailVM>() {

    /**
     * Filled from the arguments in onCreate, falling back to an empty string when a key is absent.
     * Used for polling and passed on unchanged to the next page.
     */
    private var mRefundOrderId: String = ""
    private var mRefundAmount: String = ""

    private lateinit var lottieLoadingView: LottieAnimationView
    private lateinit var lottieTitle: TextView
    private lateinit var lottieSubTitle: TextView

    override fun initCommonTitlebar(commonTitleBar: CommonTitleBar) {
        // Back finishes the whole hosting activity, not just this fragment.
        commonTitleBar.leftImgView.setOnClickListener(object : DoubleCheckOnClickListener() {
            override fun doClick(v: View?) {
                activity?.finish()
            }
        })
        super.initCommonTitlebar(commonTitleBar)
    }

    override fun initContentView(view: View) {
        lottieLoadingView = view.findViewById(R.id.pix_refund_loading_ani)
        lottieTitle = view.findViewById(R.id.pix_refund_loading_title)
        lottieSubTitle = view.findViewById(R.id.pix_refund_loading_sub_title)

        with(lottieLoadingView) {
            // Loops without end. onDestroyView cancels it.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mRefundOrderId = it.getString("order_id")?:""
            mRefundAmount = it.getString("pix_refund_amount")?:""
        }
    }

    override fun onInflateLayout(): Int {
        return R.layout.pix_refund_loading_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the infinite loop started in initContentView, so it does not keep running after
        // the view is gone.
        if (lottieLoadingView.isAnimating) {
            lottieLoadingView.cancelAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment and stored in the inherited vm field before any use.
        vm = ViewModelProvider(this).get(PixOrderRefundDetailVM::class.java)

        vm.loopQueryOrderDetail(mRefundOrderId)
        // Tied to viewLifecycleOwner, so results only arrive while the view exists.
        vm.refundDetails.observe(viewLifecycleOwner, Observer {
            // Null values are ignored. A non-null result triggers navigation, carrying the same
            // order id and amount along with the result.
            it?.let { bean ->
                forwardNextPage(OrderRefundDetailFragment::class.java, Bundle().also {
                    it.putSerializable("refund_result", bean)
                    it.putString("order_id", mRefundOrderId)
                    it.putString("pix_refund_amount", mRefundAmount)
                    it.putBoolean("hint_opv2", true)
                })
            }
        })

    }

}
