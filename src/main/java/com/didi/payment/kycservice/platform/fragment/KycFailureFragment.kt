/*
 * Shows a KYC failure result screen built from a ResultEntryFormat read from the arguments under
 * "data": an icon, a title, a highlighted subtitle, a radio list of follow-up options and a bottom
 * button area whose layout depends on how many button details there are. Tapping an option opens a
 * drawer dialog holding one input field; its submit button is enabled by text checks, with an
 * email pattern used when the option type is 1. Submitting calls vm.submitForm, and a valid
 * submitResp shows a toast, blocks further taps and backs out after three seconds. A valid
 * taskResp starts the KYC platform flow with the returned task id. The tap handler and
 * getInputView share radioType and the dialog fields, so radioType must be set before the input
 * view is built.
 */
package com.didi.payment.kycservice.platform.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.kycservice.R
import com.didi.payment.kycservice.platform.KycPlatformStarter
import com.didi.payment.kycservice.platform.fragment.bottom.BottomLayoutFactory
import com.didi.payment.kycservice.platform.response.ButtonDetail
import com.didi.payment.kycservice.platform.response.PushDetail
import com.didi.payment.kycservice.platform.response.ResultEntryFormat
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.getActivityOnly
import com.didi.payment.wallet_ui.getColor
import com.didi.payment.wallet_ui.getCurActivity
import com.didi.payment.wallet_ui.getDrawable
import com.didi.sdk.view.titlebar.CommonTitleBar

class KycFailureFragment : WBaseFragment<KycFailureViewModel>() {
    /**
     * Type of the most recently tapped option. It starts at 1 and each tap overwrites it with
     * pushDetail.type, which may be null. It decides the input hint and which validation rule
     * applies.
     */
    private var radioType: Int? = 1
    private lateinit var mTitleBar: CommonTitleBar
    private lateinit var mIvImage: ImageView
    private lateinit var mRGButton: RadioGroup
    private lateinit var mTvDesc: TextView
    private lateinit var mTvTitle: TextView
    private lateinit var mFlBottom: FrameLayout


    companion object {
        const val EMAIL_MATCHER = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}\$"

        /**
         * The bundle should carry a ResultEntryFormat under "data". If it does not, onViewCreated
         * fills in nothing beyond the title bar.
         */
        fun newInstance(param: Bundle): KycFailureFragment {
            val fragment = KycFailureFragment()
            fragment.arguments = param
            return fragment
        }
    }

    /**
     * Two or more buttons choose the primary layout and exactly one chooses the full-width fail
     * layout, so 3 details give f_kyc_result_success_primary. Null or empty gives -1, which is
     * passed to BottomLayoutFactory unchanged.
     */
    private fun getBottomLayoutId(details: List<ButtonDetail>?): Int {
        return when {
            (details?.size?:0) > 1 -> {
                R.layout.f_kyc_result_success_primary
            }
            (details?.size?:0) > 0 -> {
                R.layout.f_kyc_result_fail_full
            }
            else -> -1
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kyc_failure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitleBar = view.findViewById(R.id.kyc_main_title_bar)
        mIvImage = view.findViewById(R.id.iv_image)
        mTvTitle = view.findViewById(R.id.tv_title)
        mRGButton = view.findViewById(R.id.rg_button)
        mTvDesc = view.findViewById(R.id.tv_desc)
        mFlBottom = view.findViewById(R.id.fl_bottom)


        mTitleBar.setTitle("")
        mTitleBar.setLeftImage(R.drawable.wallet_ui_bg_titlebar_back) {
            context?.getActivityOnly()?.onBackPressed()
        }
        // The view model is assigned here, before subscribeUi and the observers below, because all
        // of them read vm.
        vm = ViewModelProvider(this).get(KycFailureViewModel::class.java)
        subscribeUi(vm)

        // On success isSubmitting is set to true, which makes every radio tap return early. The
        // dialog is dismissed before the toast.
        vm.submitResp.observe(viewLifecycleOwner, {
            if (it.isValid()) {
                vm.isSubmitting = true
                mDialog?.dismiss()
                WalletToast.toastSuccess(context, it.errmsg)
                // leave the page shortly after the success toast
                val handler = Handler(Looper.getMainLooper())
                // Runs 3000 ms later on the main thread. If the fragment has lost its context by
                // then, the null check makes it do nothing.
                handler.postDelayed({
                    context?.let { ctx ->
                        ctx.getActivityOnly()?.onBackPressed()
                    }
                }, 3000)
            }
        })

        // Starts the KYC flow only when the current activity is a FragmentActivity; otherwise the
        // valid response is dropped.
        vm.taskResp.observe(viewLifecycleOwner, {
            if (it.isValid()) {
                (getCurActivity(context) as? FragmentActivity)?.let { activity ->
                    KycPlatformStarter.startKyc(activity, it.data?.taskId)
                }
            }
        })

        // A plain let, not ?.let, so null arguments reach the block; the is-check then skips both
        // null and any other type.
        arguments?.getSerializable("data").let {
            if (it is ResultEntryFormat) {
                // These values are copied into the view model so that later code, such as the
                // input click tracking, can read them.
                vm.kycStatus = it.kycStatus
                vm.activityId = it.activityId
                vm.activityType = it.activityType
                GlideUtils.with2load2into(context, it.richIcon?.iconUrl, mIvImage)
                mTvTitle.text = it.title
                // Falls back to the resource color when highlightColor is null or empty; otherwise
                // the server string is parsed as a color.
                context?.let { _ ->
                    mTvDesc.text = TextHighlightUtil.highlight(
                        it.subTitle,
                        if (it.highlightColor.isNullOrEmpty()) getColor(
                            R.color.wallet_ui_color_FFFF6146
                        ) else Color.parseColor(it.highlightColor),
                        true
                    )
                }
                layoutRadioButton(it.pushDetail, it.kycStatus)
                // If the factory returns null, no bottom view is added. The root view is passed
                // when building the layout, the result is added to mFlBottom, and then it is bound
                // to the button details and the view model.
                BottomLayoutFactory.getBottomLayout(
                    getBottomLayoutId(it.buttonDetail)
                )?.let { bottom ->
                    val bottomView = bottom.getBottomLayout(view as ViewGroup)
                    mFlBottom.addView(bottomView)
                    bottom.bindBottomLayout(bottomView, it.buttonDetail, 2, vm)
                }

                // Missing values are sent as empty strings so that every key is always present in
                // the event.
                FinOmegaSDK.trackEvent(
                    "fin_full_kyc_result_fail_sw", mapOf(
                        "kyc_resource_id" to (KycPlatformStarter.kycResourceId ?: ""),
                        "kyc_status" to (it.kycStatus ?: ""),
                        "task_id" to (KycPlatformStarter.omegaTaskId ?: ""),
                        "activity_id" to (it.activityId ?: ""),
                        "activity_type" to (it.activityType ?: "")
                    )
                )
            }
        }


    }


    /**
     * These are replaced on every option tap and are read by the dialog listeners and by
     * getInputView, so they always refer to the latest dialog.
     */
    private var mDialog: WalletDialog? = null
    private var mDialogContent: WalletDrawerContent? = null
    private var mDialogInputDesc: TextView? = null
    private var mDialogInputView: EditText? = null

    /**
     * Null data leaves the radio group untouched. An empty list makes the group visible with no
     * buttons, and the show event is still tracked.
     */
    private fun layoutRadioButton(data: List<PushDetail?>?, kycStatus: String?) {

        data?.let {
            mRGButton.visibility = View.VISIBLE
            // Clearing first means a repeated call does not stack duplicate buttons.
            mRGButton.removeAllViews()
            it.forEachIndexed { index, pushDetail ->
                val radioButton = RadioButton(context)
                // Removes the default radio circle; the drawable on the left below takes its place
                // as the visual indicator.
                radioButton.setButtonDrawable(null)
                radioButton.text = pushDetail?.pushText
                radioButton.textSize = 16.0f
                radioButton.setTextColor(
                    ContextCompat.getColor(
                        radioButton.context,
                        R.color.wallet_ui_color_FF333333
                    )
                )
                radioButton.compoundDrawablePadding = UIUtil.dp2px(12.0f)
                radioButton.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(R.drawable.bg_rb_selectd),
                    null,
                    null,
                    null
                )
                // radioType has to be assigned before getInputView runs, because it uses the value
                // for the hint and for validation.
                radioButton.setOnClickListener {
                    if (vm.isSubmitting) {
                        return@setOnClickListener
                    }
                    radioType = pushDetail?.type
                    // A new drawer is created on every tap, and mDialog is overwritten with it.
                    mDialog = WalletDialog.createDrawer(radioButton.context, false, false)
                    val builder = WalletDrawerContent.Builder()
                    builder.setTitle(pushDetail?.title)
                    builder.setShowClose(true)
                    // Closing dismisses the drawer, unchecks the option so it can be chosen again,
                    // and tracks button_type 1.
                    builder.setCloseClickListener {
                        mDialog?.dismiss()
                        radioButton.isChecked = false

                        FinOmegaSDK.trackEvent(
                            "fin_primary_kyc_result_questionnaire_email_ck", mapOf(
                                "kyc_resource_id" to (KycPlatformStarter.kycResourceId
                                    ?: ""),
                                "type" to (radioType
                                    ?: -1),
                                "kyc_status" to (kycStatus
                                    ?: ""),
                                "button_type" to 1
                            )
                        )
                    }
                    // getInputView also stores the EditText in mDialogInputView, which the submit
                    // listener below reads.
                    val insertView = getInputView(radioButton.context, pushDetail)
                    builder.setInsertView(insertView)
                    builder.setFirstBtnText(pushDetail?.buttonText)
                    // Sends the current field text with the tapped option's type, then tracks
                    // button_type 3.
                    builder.setFirstClickListener {
                        val content = mDialogInputView?.text.toString()
                        vm.submitForm(radioType, content)
                        FinOmegaSDK.trackEvent(
                            "fin_primary_kyc_result_questionnaire_email_ck", mapOf(
                                "kyc_resource_id" to (KycPlatformStarter.kycResourceId
                                    ?: ""),
                                "type" to (radioType
                                    ?: -1),
                                "kyc_status" to (kycStatus
                                    ?: ""),
                                "button_type" to 3
                            )
                        )
                    }
                    // If build returns null, the dialog is neither shown nor tracked as shown. The
                    // enable line and the click event below still run.
                    val dialogContent = builder.build(radioButton.context)
                    mDialogContent = dialogContent
                    dialogContent?.let { contentView ->
                        mDialog?.setContentView(contentView)
                        mDialog?.show()
                        FinOmegaSDK.trackEvent(
                            "fin_primary_kyc_result_questionnaire_email_sw", mapOf(
                                "kyc_resource_id" to (KycPlatformStarter.kycResourceId
                                    ?: ""),
                                "type" to (radioType
                                    ?: -1),
                                "kyc_status" to (kycStatus
                                    ?: "")
                            )
                        )
                    }

                    // Sets the starting state of the submit button. The text watcher is added
                    // after setText, so the default value is never validated. For example, with
                    // type 1 and defaultValue "x" the button starts enabled even though "x" is not
                    // an email.
                    mDialogContent?.mTvBtnVerticalFirst?.isEnabled = !pushDetail?.defaultValue.isNullOrEmpty()
                    FinOmegaSDK.trackEvent(
                        "fin_primary_kyc_result_questionnaire_ck", mapOf(
                            "kyc_resource_id" to (KycPlatformStarter.kycResourceId
                                ?: ""),
                            "type" to (radioType
                                ?: -1),
                            "kyc_status" to (kycStatus
                                ?: "")
                        )
                    )
                }
                // Every button except the first gets a 17dp top margin.
                mRGButton.addView(radioButton, RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also { lp ->
                    lp.topMargin = if (index == 0) 0 else UIUtil.dp2px(17.0f)
                })
            }
            // Tracked once per call, after all buttons have been added.
            FinOmegaSDK.trackEvent(
                "fin_primary_kyc_result_questionnaire_sw", mapOf(
                    "kyc_resource_id" to (KycPlatformStarter.kycResourceId
                        ?: ""),
                    "kyc_status" to (kycStatus
                        ?: "")
                )
            )
        }
    }

    private fun getInputView(ctx: Context, pushDetail: PushDetail?): View {
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.kyc_layout_failure_dialog_input, mDialogContent, false)
        mDialogInputDesc = view.findViewById(R.id.tv_sub_title)
        mDialogInputView = view.findViewById(R.id.input)
        mDialogInputDesc?.text = pushDetail?.subTitle
        // Only type 1 gets the email hint; every other type, including null, gets an empty hint.
        mDialogInputView?.hint = if (radioType == 1) com.didi.payment.wallet_ui.getString(R.string.kyc_input_email) else ""
        mDialogInputView?.setText(pushDetail?.defaultValue)
        // The field is editable, and shows the pen icon, only when canModify is exactly true; both
        // null and false lock it.
        mDialogInputView?.isEnabled = pushDetail?.canModify == true
        val resid = if (pushDetail?.canModify == true) R.drawable.kyc_pen else null
        mDialogInputView?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (resid == null) null else getDrawable(resid),
            null
        )
        mDialogInputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val email = s != null && s.matches(Regex(EMAIL_MATCHER))
                mDialogContent?.mTvBtnVerticalFirst?.isEnabled = when (radioType) {
                    1 -> {
                        !s.isNullOrEmpty() && email
                    }
                    else -> {
                        !s.isNullOrEmpty()
                    }
                }
            }
        })
        // Tapping the field tracks button_type 2, using the view model's kycStatus rather than the
        // value passed to layoutRadioButton.
        mDialogInputView?.setOnClickListener {
            FinOmegaSDK.trackEvent(
                "fin_primary_kyc_result_questionnaire_email_ck", mapOf(
                    "kyc_resource_id" to (KycPlatformStarter.kycResourceId
                        ?: ""),
                    "type" to (radioType
                        ?: -1),
                    "kyc_status" to (vm.kycStatus
                        ?: ""),
                    "button_type" to 2
                )
            )
        }
        // Full width with a fixed height of 84dp.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            UIUtil.dp2px(84.0f)
        )
        return view
    }


    /**
     * mTitleBar is lateinit, so calling this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun getTitleBarView(): View? {
        return mTitleBar
    }
}
