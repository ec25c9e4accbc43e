/*
 * Shows the KYC success screen from a ResultEntryFormat passed under the "data" argument. It sets
 * the icon, the title and a highlighted subtitle, picks a bottom button layout by button count,
 * and logs an impression event. Whenever the view model's timeDialog emits, it opens a linked
 * day/hour wheel built from the stored time selection detail. Confirming a choice sends the chosen
 * time through vm.netModel, and a valid response closes the screen three seconds later.
 * delayHandler holds that pending close, and onDestroyView clears it.
 */
package com.didi.payment.kycservice.platform.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.kycservice.R
import com.didi.payment.kycservice.platform.KycPlatformStarter
import com.didi.payment.kycservice.platform.fragment.bottom.BottomLayoutFactory
import com.didi.payment.kycservice.platform.response.ButtonDetail
import com.didi.payment.kycservice.platform.response.ResultEntryFormat
import com.didi.payment.kycservice.platform.response.TimeSelectDetail
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.getActivityOnly
import com.didi.payment.wallet_ui.getColor
import com.didi.payment.wallet_ui.wheel.LinkageWheelAdapter
import com.didi.payment.wallet_ui.wheel.OptionLinkWheelBuilder
import com.didichuxing.foundation.rpc.RpcCallbacks
import java.io.IOException

class KycSuccessFragment : WBaseFragment<KycSuccessViewModel>() {
    companion object {
        /**
         * The bundle should hold a ResultEntryFormat under "data"; otherwise onViewCreated binds
         * no views and sets no view model fields.
         */
        fun newInstance(param: Bundle): KycSuccessFragment {
            return KycSuccessFragment().apply {
                arguments = param
            }
        }
    }

    /**
     * These views are assigned only when the arguments carry a ResultEntryFormat, so any read of
     * them, getTitleBarView included, depends on that argument.
     */
    private lateinit var mFlBottom: FrameLayout
    private lateinit var mTitleBar: FrameLayout
    private lateinit var mBackBtn: ImageView
    private lateinit var mIvImage: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvDesc: TextView
    /**
     * Taken from the arguments in onViewCreated; while it is null, timeDialog emissions open
     * nothing.
     */
    private var timeDetail: TimeSelectDetail? = null
    /**
     * Main-looper handler that owns the delayed back press scheduled after a successful delay
     * push.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Shows a day/hour picker built from the time selection data
     */
    private fun setAlertDialog(curTimeBean: TimeSelectDetail) {
        // "day" is the root wheel listing every day, and "hour" is keyed to "day" and lists the
        // hours of the selected day; when curTimeBean.data is null the list is null.
        val adapterList: List<LinkageWheelAdapter<String>>? =
            curTimeBean.data?.let { days ->
                listOf(
                    object : LinkageWheelAdapter<String>("day", null, "hour") {
                        override fun getItemsCountByRoot(
                            rootValue: String?,
                            rootIndex: Int,
                            key: String
                        ): Int {
                            // The day count does not depend on the root, so the same full list
                            // always shows.
                            return days.size
                        }

                        override fun getItemByRoot(
                            rootValue: String?,
                            rootIndex: Int,
                            key: String,
                            index: Int
                        ): String {
                            // A day without display text shows as an empty row.
                            return days[index].display ?: ""
                        }
                    },
                    object : LinkageWheelAdapter<String>("hour", "day", null) {
                        override fun getItemsCountByRoot(
                            rootValue: String?,
                            rootIndex: Int,
                            key: String
                        ): Int {
                            // rootIndex is the selected day, so choosing the second day gives
                            // rootIndex 1 and counts days[1].hour; a null hour list gives zero
                            // rows.
                            val day = days[rootIndex]
                            return day.hour?.size ?: 0
                        }

                        override fun getItemByRoot(
                            rootValue: String?,
                            rootIndex: Int,
                            key: String,
                            index: Int
                        ): String {
                            return days[rootIndex].hour?.get(index)?.display ?: ""
                        }

                    }
                )
            }

        context?.let { ctx ->
            val builder = OptionLinkWheelBuilder()
            builder.addAllItem(adapterList)
            builder.setKeepLastSelected(true)
            builder.setShowDelete(false)
            builder.setTitle(curTimeBean.innerTitle)
            builder.setCancelClick {
                return@setCancelClick true
            }
            builder.setConfirmText(getString(R.string.pub_confirm))
            builder.setConfirmClick { result ->
                runCatching {
                    curTimeBean.data?.let { item ->
                        val day = result["day"] as Int
                        val hour = result["hour"] as Int
                        val timeStr = item[day].hour?.get(hour)?.time
                        if (timeStr != null) {
                            // A non-numeric time string throws here and is absorbed by runCatching
                            // before showLoading runs.
                            val time = timeStr.toLong()
                            showLoading()
                            vm.netModel.setDelayPush(time, object :
                                RpcCallbacks.ResponseCallback<WBaseResp> {
                                override fun onSuccess(resp: WBaseResp?) {
                                    hideLoading()
                                    // Only a valid response shows the toast and schedules the
                                    // close; an invalid one or a failure only hides the loading
                                    // state.
                                    if (resp != null && resp.isValid) {
                                        WalletToast.toastSuccess(ctx, resp.errmsg)
                                        val handler = delayHandler
                                        // Goes back after 3000 ms unless onDestroyView removes the
                                        // callback first.
                                        handler.postDelayed({
                                            ctx.getActivityOnly()?.onBackPressed()
                                        }, 3000)
                                    }
                                }

                                override fun onFailure(e: IOException?) {
                                    hideLoading()
                                }
                            })
                        }
                    }
                }
                return@setConfirmClick true
            }
            val wheelView = WalletDialog.configLinkageOptionWheel(ctx, builder)
            wheelView.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // vm must be set before subscribeUi and the observer use it.
        vm = ViewModelProvider(this).get(KycSuccessViewModel::class.java)
        subscribeUi(vm)
        // The emitted value is ignored. LiveData delivers only once the view lifecycle is started,
        // which is after timeDetail below has been set.
        vm.timeDialog.observe(viewLifecycleOwner) {
            this.timeDetail?.let { detail ->
                setAlertDialog(detail)
            }
        }

        val data = arguments?.getSerializable("data")
        if (data is ResultEntryFormat) {
            timeDetail = data.timeSelectDetail
            vm.run {
                // These fields ride on vm, which is passed to bindBottomLayout below.
                kycStatus = data.kycStatus
                activityType = data.activityType
                activityId = data.activityId
            }
            mFlBottom = view.findViewById(R.id.fl_safety)
            mTitleBar = view.findViewById(R.id.title_bar)
            mBackBtn = view.findViewById(R.id.back_btn)
            mIvImage = view.findViewById(R.id.kyc_success_iv_image)
            mTvTitle = view.findViewById(R.id.kyc_success_tv_title)
            mTvDesc = view.findViewById(R.id.kyc_success_tv_desc)
            mBackBtn.setOnClickListener {
                context.getActivityOnly()?.onBackPressed()
            }
            GlideUtils.with2load2into(context, data.richIcon?.iconUrl, mIvImage)
            mTvTitle.text = data.title
            // A non-empty highlightColor goes through Color.parseColor, which throws on a
            // malformed value; a null or empty one falls back to pub_main_color.
            context?.let {
                mTvDesc.text = TextHighlightUtil.highlight(
                    data.subTitle,
                    if (data.highlightColor.isNullOrEmpty()) getColor(R.color.pub_main_color) else Color.parseColor(
                        data.highlightColor
                    ), true
                )
            }
            val layoutId = getBottomLayoutId(data.buttonDetail)
            val bottomLayout = BottomLayoutFactory.getBottomLayout(layoutId)
            if (bottomLayout != null) {
                // The bottom view is inflated against the root view, added to mFlBottom, then
                // bound with the button details, the value 1 and vm.
                val bottomView = bottomLayout.getBottomLayout(view as ViewGroup)
                mFlBottom.addView(bottomView)
                bottomLayout.bindBottomLayout(bottomView, data.buttonDetail, 1, vm)
            }
            val params = mutableMapOf<String, Any>().apply {
                // Missing identifiers are sent as empty strings, so every key is always present.
                put("kyc_resource_id", KycPlatformStarter.kycResourceId ?: "")
                put("kyc_status", data.kycStatus ?: "")
                put("task_id", KycPlatformStarter.omegaTaskId ?: "")
            }
            FinOmegaSDK.trackEvent("fin_primary_kyc_result_success_sw", params)
        }
    }

    override fun onDestroyView() {
        // Drops the pending delayed back press so it cannot run after the view is gone.
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun getBottomLayoutId(buttonDetailList: List<ButtonDetail>?): Int {
        // A null list counts as 0. Two or more buttons use the primary layout; one or none use the
        // single layout.
        return if ((buttonDetailList?.size ?: 0) > 1) {
            R.layout.f_kyc_result_success_primary
        } else {
            R.layout.f_kyc_result_success_single
        }
    }

    /**
     * Valid only after onViewCreated has assigned mTitleBar from a ResultEntryFormat argument.
     */
    override fun getTitleBarView(): View? {
        return mTitleBar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is not attached here; the fragment framework adds it to the container.
        return inflater.inflate(R.layout.kyc_platform_fragment_success, container, false)
    }
}
