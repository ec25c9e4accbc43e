/*
 * Shows a countdown screen while a view model polls one order's payment status, then sends the
 * user to the order result page. The factory packs the order id, resource id and cancel flag into
 * arguments, and onCreateView reads them back. If the cancel flag is set, it goes to the result
 * page at once. Otherwise onViewCreated binds the views and builds the view model and its
 * observers before polling starts. A loaded detail opens the result page, an error unlocks a
 * button that closes the host, and onDestroyView stops the countdown.
 */
package com.didi.payment.utilities.v2.countdown

import com.didi.payment.utilities.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.router.RouterFacade
import com.didi.payment.base.tracker.PayTracker
import com.didi.payment.base.widget.CircleLoadingView
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.wallet_ui.WalletButton

class CountdownLoadingFragment : WBaseFragment<CountDownLoadingVM>() {

    /**
     * Filled from the fragment arguments in onCreateView; the order id goes to the view model and
     * both ids go to the result page.
     */
    private var mOrderId: String? = ""
    private var mResourceId: String? = ""
    private var mCancelOrder = false
    private lateinit var loadingCountDownLayout: LinearLayout
    private lateinit var mCDownTvLoading: CircleLoadingView
    private lateinit var mTvDetail: TextView
    private lateinit var btnOk: WalletButton

    companion object {
        fun newInstance(
            orderId: String?,
            resourceId: String?,
            isCancelPayOrder: Boolean
        ): CountdownLoadingFragment {
            val fragment = CountdownLoadingFragment()
            val bundle = Bundle()
            // These keys must match the ones onCreateView reads; a null id is stored and read back
            // as null.
            bundle.putString("orderId", orderId)
            bundle.putString("resource_id", resourceId)
            bundle.putBoolean("cancel", isCancelPayOrder)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mOrderId = arguments?.getString("orderId")
        mResourceId = arguments?.getString("resource_id")
        // Falls back to false when the fragment was created without arguments.
        mCancelOrder = arguments?.getBoolean("cancel", false) ?: false
        when {
            // The result page opens and the host finishes, but the layout below is still inflated
            // and returned.
            mCancelOrder -> {
                //直接进入订单结果页
                startOrderResultActivity()
            }
            else -> {
                PayTracker.trackEvent("ibt_gp_didipay_lifebill_paywait_sw")
            }
        }

        return inflater.inflate(R.layout.pt_da_countdown_loading, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // vm is only assigned in initVMObserver, which is skipped when onViewCreated returns
        // early, so the countdown is cancelled only if it was set up.
        if (isInitializedWithVM()) {
            vm.cancelCountdown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves the lateinit views and vm unset.
        if (activity == null) {
            return
        }
        initView(view)
    }

    private fun initVMObserver() {
        vm = ViewModelProvider(this).get(CountDownLoadingVM::class.java)
        // The order id must be set here, before initView calls startPollingStatus.
        vm.orderId = mOrderId
        subscribeUi(vm)
        // Each emission updates the ring text and its progress together.
        vm.pollingLoading.observe(viewLifecycleOwner, Observer { vo ->
            showCountdownLoading(vo.countdown, vo.progress)
        })
        // A non-null detail means the order has a result, so polling ends by leaving this screen.
        vm.detailSections.observe(viewLifecycleOwner, Observer { detail ->
            if (detail != null) {
                startOrderResultActivity()
            }
        })
        vm.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            if (message?.isNotBlank() == true) mTvDetail.text = message.toString()

            btnOk.setEnabled(true)
            // Each error emission sets a new listener that replaces the previous one.
            btnOk.setOnClickListener(View.OnClickListener {
                val map: MutableMap<String, Any> = HashMap()
                map["page"] = "paywait"
                PayTracker.trackEvent("ibt_gp_didipay_lifebill_confirm_ck", map)
                activity?.finish()
            })
        })
    }

    private fun initView(view: View) {
        loadingCountDownLayout = view.findViewById(R.id.loading_much_time)
        mCDownTvLoading = view.findViewById(R.id.pt_cdown_tv_loading)
        mTvDetail = view.findViewById(R.id.pt_nopay_detail)
        btnOk = view.findViewById(R.id.pt_black_btn)
        // The observers must be registered before polling starts so that no emission is missed.
        initVMObserver()
        vm.startPollingStatus()
    }

    override fun getTitleBarView(): View? {
        return null
    }

    private fun showCountdownLoading(countdown: Int, progress: Int) {
        // For example, a countdown of 5 shows as "5S".
        mCDownTvLoading.setText("${countdown}S")
        mCDownTvLoading.setProgress(progress)
    }

    //启动订单结果页
    private fun startOrderResultActivity() {
        // Both ids go to the result page; either may be null if the arguments lacked it.
        RouterFacade.build("GuaranaOneTravel://one/ddw_boleto_result")
            .putExtra("resource_id", mResourceId)
            .putExtra("orderId", mOrderId)
            .putExtra("pageFrom", "1")
            .start(activity)
        // Finishing the host keeps Back from returning to the countdown.
        activity?.finish()
    }
}
