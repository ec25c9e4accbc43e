/*
 * Builds a trip-end popup showing up to three fee rows and, in compensation mode, a title, a
 * subtitle and a compensation message, all read from the view model's LiveData. createView
 * inflates the layout, finds the views and fills them from the online-change detail or the
 * compensation detail, depending on compensationMode. It then records a display event and starts
 * the dwell timer. The left and right popup buttons are read once at construction and decide the
 * button labels, which routed page a click opens and what is tracked. Clicks either confirm
 * through the view model or open a routed page over the activity, and onDetach clears both
 * LiveData objects.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.image.RtlUtils
import app.router.RouterFacade
import com.didi.drouter.router.Result
import com.didi.gsui.orderflow.tripendv2.TripEndV2Activity
import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.isCompensation
import com.didi.gsui.orderflow.tripendv2.entity.isOnlineChange
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didi.util.ServingOmegaUtil
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButtonGroup
import com.didiglobal.ui.widget.createButtonGroup
import app.tripend3.ActivityHost

/**
 * 显示Detail弹窗（包含补偿金）
 */
class CashBackFeeDetailController(private val viewModel: TripEndViewModel, private val isOnlineChangeV2: String, private val callback: ActivityHost, private val compensationMode :Boolean,private val driverInputAmount:String) : PopupContent() {
    /**
     * These are lateinit and assigned only in createView, so reportDisplay and the bind methods
     * must not run before it.
     */
    private lateinit var tvMain: GlobalTextView
    private lateinit var tvMainSub: GlobalTextView
    private lateinit var msg1Left: GlobalTextView
    private lateinit var msg1Right: GlobalTextView
    private lateinit var msg2Left: GlobalTextView
    private lateinit var msg2Right: GlobalTextView
    private lateinit var msg3Left: GlobalTextView
    private lateinit var msg3MidCompensation: GlobalTextView  //增加的补偿信息msg  msg3位置的中间
    private lateinit var msg3Right: GlobalTextView
    /**
     * Wall-clock milliseconds set at the end of createView, and 0 until then. Each click tracks
     * the current time minus this value, so a click 4,500 ms after display reports 4500.
     */
    private var startTime:Long = 0
    /**
     * primaryButton holds the popup's left button and secondaryButton its right button. Both are
     * snapshots of the compensation LiveData value taken in init, so later postings do not change
     * them, and both stay null when that value or its popup is missing.
     */
    private var primaryButton: CashBackCompDetailResponse.ButtonDetial? = null
    private var secondaryButton: CashBackCompDetailResponse.ButtonDetial? = null
    //当前弹窗的类型，补偿金/在线修改 两种类型弹窗内容不同
    private var pageType = ""
    /**
     * Set in reportDisplay from the compensation response type and from tvMain's shown text, then
     * reused as tracking fields by both click handlers. In online-change mode nothing here assigns
     * tvMain, so mainText is whatever text the inflated layout gives it.
     */
    private var mainCode: String? = ""
    private var mainText: String? = ""
    init {
        primaryButton = viewModel.getCashBackCompDetailLiveData().value?.data?.popup?.leftButton
        secondaryButton = viewModel.getCashBackCompDetailLiveData().value?.data?.popup?.rightButton
    }

    /**
     * Binds content for the current mode, then tracks the display. mainText is read from tvMain
     * only after binding, so this must run after the views are found. The access event carries the
     * right button's router when that button exists, and the response type otherwise.
     */
    private fun reportDisplay(context: Context) {
        // The cast requires the context to be a LifecycleOwner and throws otherwise.
        val viewLifecycleOwner = context as LifecycleOwner
        if (!compensationMode) //显示的在线修改弹窗那个类型
            bindDetailMessages(context) else  //显示补偿金弹窗类型
            bindCompDetail(context)
        mainCode= viewModel.getCashBackCompDetailLiveData().value?.data?.type
        mainText= tvMain.text?.toString()
        val fromType = viewModel.getCashBackCompDetailLiveData().value?.data?.omegaFieldMap
        if (secondaryButton != null) {
            ServingOmegaUtil.trackChangeAgainConfirmAccess(secondaryButton?.router,mainText,fromType)
        } else {
            ServingOmegaUtil.trackChangeAgainConfirmAccess(mainCode,mainText,fromType)
        }
    }

    /**
     * Fills the rows from the online-change detail LiveData, not the compensation one. Entries are
     * taken at index 0 to 2 with getOrNull, so a list of two fees leaves row three as inflated and
     * reports fee3 as an empty string. Only row one is styled; rows two and three show the server
     * labels as plain text.
     */
    private fun bindDetailMessages(context: Context) {
        // 获取 LiveData
        var fee1 = ""
        var fee2 = ""
        var fee3 = ""
        val cashLivedata = viewModel.getCashBackDetailLiveData()
        var feeOne = cashLivedata.value?.data?.fee?.getOrNull(0)
        if (feeOne != null) {
            msg1Left.text = feeOne.leftLabel
            // The currency sign goes after the value in RTL and before it otherwise. For example,
            // sign "$" and value "12.50" give "$12.50" in LTR and "12.50$" in RTL.
            val feeString =
                if (RtlUtils.isRtl()) feeOne.localeFeeValue + feeOne.currencySign else feeOne.currencySign + feeOne.localeFeeValue
            val fee = SpannableString(feeString)
            // The double-size span covers only the numeric part: 0 to 5 in "12.50$" and 1 to 6 in
            // "$12.50", so the sign keeps normal size. If the measured part's length is missing,
            // the fallback makes the RTL span cover the whole text and the LTR span empty.
            if (RtlUtils.isRtl()) {
                fee.setSpan(
                    RelativeSizeSpan(2.0f), 0,  // start
                    feeOne.localeFeeValue?.length ?: fee.length,  // end
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                fee.setSpan(
                    RelativeSizeSpan(2.0f), feeOne.currencySign?.length
                        ?: fee.length,  // start
                    fee.length,  // end
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            // 设置文本颜色
            fee.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                fee.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            fee.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                fee.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            msg1Right.text = fee
        }
        feeOne?.let { fee1 = it.feeValue.toString() }
        var feeTwo = cashLivedata.value?.data?.fee?.getOrNull(1)
        if (feeTwo != null) {
            msg2Left.text = feeTwo.leftLabel
            msg2Right.text = feeTwo.rightLabel
        }
        feeTwo?.let { fee2 = it.feeValue.toString(); }
        val feeThird = cashLivedata.value?.data?.fee?.getOrNull(2)
        if (feeThird != null) {
            msg3Left.text = feeThird.leftLabel
            msg3Right.text = feeThird.rightLabel
        }
        feeThird?.let { fee3 = it.feeValue.toString() }
        // The order id falls back to an empty string, so tracking still runs without one.
        ServingOmegaUtil.trackOnlineChangeVerifyValidSwitch(viewModel.getOrderId()?:"",fee1, fee2, fee3)
    }

    /**
     * Fills the popup from the compensation detail LiveData. It uses the same three-row fee layout
     * as bindDetailMessages and adds the title, the subtitle and the pageType that decides what
     * button 1 does.
     */
    private fun bindCompDetail(context: Context) {
        var fee1 = ""
        var fee2 = ""
        var fee3 = ""
        var currentValue = viewModel.getCashBackCompDetailLiveData()
        // When isHideFee is true, the six row views are hidden and the subtitle size is set to 16.
        // The rows are still filled below, just not shown, and the middle compensation message is
        // handled separately.
        if (currentValue.value?.data?.isHideFee == true) {
            tvMainSub.textSize = 16f
            msg1Left.visibility = View.GONE
            msg1Right.visibility = View.GONE
            msg2Left.visibility = View.GONE
            msg2Right.visibility = View.GONE
            msg3Left.visibility = View.GONE
            msg3Right.visibility = View.GONE
        }
        var feeOne = currentValue.value?.data?.fee?.getOrNull(0)
        if (feeOne != null) {
            msg1Left.text = feeOne.leftLabel
            val feeString =
                if (RtlUtils.isRtl()) feeOne.localeFeeValue + feeOne.currencySign else feeOne.currencySign + feeOne.localeFeeValue
            val fee = SpannableString(feeString)
            if (RtlUtils.isRtl()) {
                fee.setSpan(
                    RelativeSizeSpan(2.0f), 0,  // start
                    feeOne.localeFeeValue?.length ?: fee.length,  // end
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                fee.setSpan(
                    RelativeSizeSpan(2.0f), feeOne.currencySign?.length
                        ?: fee.length,  // start
                    fee.length,  // end
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            // 设置文本颜色
            fee.setSpan(
                ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                fee.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            fee.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                fee.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            msg1Right.text = fee
        }
        feeOne?.let { fee1 = it.feeValue.toString() }
        var feeTwo = currentValue.value?.data?.fee?.getOrNull(1)
        if (feeTwo != null) {
            msg2Left.text = feeTwo.leftLabel
            msg2Right.text = feeTwo.rightLabel
        }
        feeTwo?.let { fee2 = it.feeValue.toString() }
        val feeThird = currentValue.value?.data?.fee?.getOrNull(2)
        if (feeThird != null) {
            msg3Left.text = feeThird.leftLabel
            msg3Right.text = feeThird.rightLabel
        }
        feeThird?.let { fee3 = it.feeValue.toString() }
        tvMain.text = currentValue.value?.data?.title
        tvMainSub.text = currentValue.value?.data?.content
        // createView hides the subtitle, so it only becomes visible on this path.
        tvMainSub.visibility = View.VISIBLE
        // Compensation is checked first and wins if both checks hold. INVISIBLE keeps the
        // message's space in online-change layouts, whereas GONE from createView removes it. If
        // neither check holds, pageType stays empty and the message stays hidden, so button 1 in
        // compensation mode only records its tracking events.
        if (currentValue.value?.data.isCompensation()) {
            msg3MidCompensation.visibility = View.VISIBLE
            msg3MidCompensation.text = currentValue.value?.data?.compensation?.message
            pageType = "COMPENSATION"
        } else if (currentValue.value?.data.isOnlineChange()) {
            msg3MidCompensation.visibility = View.INVISIBLE
            pageType = "ONLINE_CHANGE"
        }
        ServingOmegaUtil.trackCompensationVerifyValidSwitch(viewModel.getOrderId()?:"",fee1, fee2, fee3)
    }

    /**
     * Views are found before reportDisplay fills them, and both optional views start hidden so
     * that only bindCompDetail can reveal them. startTime is set after binding, so the tracked
     * duration counts from the filled popup.
     */
    override fun createView(context: Context): View {
        val inflater = LayoutInflater.from(context)
        var view = inflater.inflate(R.layout.fragment_v3_cashback, null)
        tvMain = view.findViewById(R.id.txt_popup_main)
        tvMainSub = view.findViewById(R.id.txt_popup_main_tips)

        msg1Left = view.findViewById(R.id.msg_1_left)
        msg1Right = view.findViewById(R.id.msg_1_right)
        msg2Left = view.findViewById(R.id.msg_2_left)
        msg2Right = view.findViewById(R.id.msg_2_right)
        msg3Left = view.findViewById(R.id.msg_3_left)
        msg3MidCompensation = view.findViewById(R.id.msg_3_compensation)
        msg3Right = view.findViewById(R.id.msg_3_right)
        tvMainSub.visibility = View.GONE
        msg3MidCompensation.visibility = View.GONE
        //埋点
        reportDisplay(context)
        startTime=System.currentTimeMillis()
        return view
    }

    /**
     * Removes every observer tied to the host owner on both LiveData objects, including any not
     * added by this popup, then calls the view model's reset for each. Like reportDisplay, it
     * requires the context to be a LifecycleOwner.
     */
    override fun onDetach(context: Context) {
        (context as LifecycleOwner).let { lifecycle ->
            viewModel.getCashBackDetailLiveData().removeObservers(lifecycle)
            viewModel.getCashBackCompDetailLiveData().removeObservers(lifecycle)
            viewModel.resetCashBackDetailLiveData()
            viewModel.resetCashBackCompDetailLiveData()
        }
    }

    /**
     * Returning false opts this popup out of dismissal by the back action.
     */
    override fun isBackDismissible(): Boolean {
        return false
    }

    /**
     * Starts the route for url, passing the given params and the order id as extras. callback must
     * be a TripEndV2Activity, since both the start call and the fragment commit cast it. When the
     * route yields a fragment, it is added over R.id.shade_layer with tag hummer_page and put on
     * the back stack, so back pops it. commitAllowingStateLoss lets the commit proceed even after
     * the activity has saved its state.
     */
    fun openHummerPage(url: String?, hummerParams:HashMap<String,Any>?) {
        // 跳转hummer页面
         RouterFacade.getRouter(url)
            .putExtra("hummer_params", hummerParams)
             .putExtra("order_id", viewModel.getOrderId())
             .start(callback as TripEndV2Activity) {  result: Result ->
                 if (result.fragment != null) {
                     (callback as TripEndV2Activity)
                         .supportFragmentManager.beginTransaction()
                         .addToBackStack(null)
                         .add(R.id.shade_layer, (result.fragment), "hummer_page")
                         .commitAllowingStateLoss()
                 }
             }
    }

    override fun createButtonGroup(context: Context): GlobalButtonGroup? {
        return context.createButtonGroup {
            setUnionStyle(2)
            setSingleButtonStyle(0)
            // Online-change mode uses fixed labels; compensation mode starts from default labels
            // and replaces a button's text when the popup button it opens carries a router.
            if (!compensationMode) {
                setButton1Text(context.getString(R.string.group_cashback_cancel))
                setButton2Text(context.getString(R.string.group_cashback_confirm))
            } else {
                setButton1Text(context.getString(R.string.fc_btn_cancel_k))
                setButton2Text(context.getString(R.string.fc_btn_confirm_k))
                // The right popup button labels button 1 because onButton1Click opens the right
                // button's router in the compensation branch. Without a router, the default label
                // stays.
                secondaryButton?.apply {
                    if (!TextUtils.isEmpty(this.router)) {
                        setButton1Text(this.content)
                    }
                }
                // The left button's content labels button 2, which opens the left button's router.
                primaryButton?.apply{
                    if(!TextUtils.isEmpty(this.router)){
                        setButton2Text(this.content)
                    }
                }
            }
            // Button 1 runs onButton1Click and button 2 runs onButton2Click, in both modes.
            setButton1Listener { v: View? ->  onButton1Click(v) }
            setButton2Listener { v: View? ->  onButton2Click(v)}
        }
    }

    //左按钮点击事件
    private fun onButton1Click(v: View?) {
        // Click and dwell time are tracked before the try block, so they are recorded even when
        // pageType matches no branch.
        ServingOmegaUtil.trackChangeAgainConfirmClick(mainCode,mainText)
        ServingOmegaUtil.trackChangeAgainConfirmTimeSwitch(System.currentTimeMillis() - startTime)
        // Exceptions from the branches below are caught and dropped, so a failure ends the click
        // with no further effect.
        try {
            // Online-change mode confirms with the driver's amount and, unlike the compensation
            // branch, does not call callback.onCompleted.
            if (!compensationMode) {
                ServingOmegaUtil.trackOnlineChangeConfirmClick(viewModel.getOrderId()?:"",isOnlineChangeV2)
                viewModel.confirmCashBack(driverInputAmount)
            }else {
                //补偿金主界面样式
                if (pageType == "ONLINE_CHANGE") {
                    // The UI state is reset to Idle before the confirm request is issued.
                    viewModel.getUiStateLiveData().value = RequestResult.Idle()
                    viewModel.confirmCashBack(driverInputAmount)
                    ServingOmegaUtil.trackOnlineChangeConfirmClick(viewModel.getOrderId()?:"",isOnlineChangeV2)
                } else if (pageType == "COMPENSATION") {
                    //补偿金主界面样式
                    val paramsMap = HashMap<String, Any>()
                    // The driver's amount is stored as submit params before either path below
                    // runs.
                    paramsMap["driver_input_amount"] = driverInputAmount
                     viewModel.setSubmitParams(paramsMap)
                     // With a right-button router, the click opens that page instead of
                     // confirming. Without one, it resets the UI state and confirms directly.
                     if (!TextUtils.isEmpty(secondaryButton?.router)){ //有跳转协议，具备跳转协议
                         //取第一个按钮的跳转连接执行操作
                         ServingOmegaUtil.trackCompensationConfirmWithStyle(viewModel.getOrderId()?:"",secondaryButton?.router?:"",isOnlineChangeV2)
                         openHummerPage(secondaryButton?.router,secondaryButton?.params)
                     }else{
                         viewModel.getUiStateLiveData().value = RequestResult.Idle()
                         viewModel.confirmCashBackComp()
                         ServingOmegaUtil.trackCompensationConfirmClick(viewModel.getOrderId()?:"",isOnlineChangeV2)
                     }
                    // Both compensation paths end by notifying the host; the online-change paths
                    // do not.
                    callback.onCompleted()  //处理交易完成页面的弹窗关闭状态
                }
            }
        } catch (ex: Exception) {
        }
    }

    private fun onButton2Click(v: View?) {
        // A left-button router opens that page and tracks the click with that router. Without one,
        // the click tracks the right button's router and notifies the host.
        if (primaryButton !=null && !TextUtils.isEmpty(primaryButton?.router)) {
            openHummerPage(primaryButton?.router, primaryButton?.params)
            ServingOmegaUtil.trackChangeAgainCancelClick(primaryButton?.router,mainText)
        }else {
            ServingOmegaUtil.trackChangeAgainCancelClick(secondaryButton?.router,mainText)
            callback.onCompleted()
        }
        // Dwell time is tracked on both paths.
        ServingOmegaUtil.trackChangeAgainConfirmTimeSwitch(System.currentTimeMillis() - startTime)
    }
}
