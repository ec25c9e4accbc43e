/*
 * Drives a post-trip input page where the driver types an amount, either online change or a
 * compensation sum, chosen by a boolean argument read in onCreate before the view is built.
 * Submitting parses the field, asks the activity-scoped TripEndViewModel for a detail response and
 * hands the outcome to the host activity through showCashBackError, showCashBackHint or
 * showCashBackResult. Confirm responses arrive on separate LiveData observers that share one retry
 * counter, re-issue the confirm call up to maxRetry times and then advance the scene state. A
 * global layout listener created with the view locks scrolling while the soft keyboard covers the
 * screen; it is attached in onResumeImpl and detached in onPauseImpl, so the view must exist
 * before either runs.
 */
package com.didi.gsui.orderflow.tripendv2.cashback

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.log.DriverLogger
import app.image.RtlUtils
import app.search.ScreenUtil
import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompConfirmResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackConfirmResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.isConfirmed
import com.didi.gsui.orderflow.tripendv2.utils.parseToCents
import com.didi.gsui.orderflow.tripendv2.utils.lazyFast
import com.didi.gsui.orderflow.tripendv2.view.CustomScrollView
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didi.gsui.orderflow.tripendv2.widget.AmountDecimalEditText
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didichuxing.driver.sdk.widget.titlebar.TitleBar
import com.didiglobal.ui.widget.GlobalButtonGroup
import camera.CameraHelper
import app.tripend3.ActivityHost
import formatter.DistanceFormatter

/**
 * 零钱/补偿金输入页
 * 在线零钱：输入后点击确认按钮，拉取线上零钱详情后再处理页面跳转
 * 司机补偿金：输入后点击确认，拉取补偿金详情后再处理页面跳转
 * */

class CashBackFragment(tripEndV2Activity: ActivityHost) : BaseFragment<CashBackPresenterGroup>(), SecondaryFragmentMarker {
    /**
     * Scoped to the hosting activity, so this is the same TripEndViewModel instance the activity
     * holds; it is created lazily because requireActivity throws before the fragment is attached.
     */
    private val mainModel by lazyFast {
        requireActivity().let {
            ViewModelProvider(it).get(TripEndViewModel::class.java)
        }
    }

    /**
     * Compared against the typed value as a plain double in isAmountSufficient, not in the parsed
     * cent form used for requests.
     */
    private var tripAmount: Double = 0.0
    /**
     * Decides the page mode; onCreateContentView reads it, so onCreate must have filled it from
     * the arguments first.
     */
    private var isCompensation = false
    private var moneyUnit = ""
    /**
     * With maxRetry 2, a failing response triggers a retry and sets retryCount to 1, a second
     * failure retries and sets it to 2, and the third response is accepted whatever it holds,
     * resetting the count to 0.
     */
    private val maxRetry = 2
    /**
     * Shared by both confirm observers, so retries counted by one observer also count toward the
     * other's limit.
     */
    private var retryCount = 0

    /**
     * Both fields are set in registerLayoutListener during view creation; onResumeImpl and
     * onPauseImpl read them and so depend on that having run.
     */
    private lateinit var mDecor: View
    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private lateinit var scrollView: CustomScrollView
    private lateinit var titleBar: TitleBar
    private lateinit var moneyUnitText: TextView
    private lateinit var etAmount: AmountDecimalEditText
    private lateinit var btnDelete: ImageView
    private lateinit var btnSubmit: GlobalButtonGroup

    private lateinit var tvOnlineChangeGuideTitle: TextView
    private lateinit var clOnlineChangeGuide: ConstraintLayout
    private lateinit var clCompensationGuide: ConstraintLayout
    private lateinit var tvAmountTitle: TextView
    private lateinit var tvAmountTitleBottom: TextView

    // 高埋数据
    private var shownAtMillis: Long = 0
    /**
     * Receives every outcome of this page: error, hint and compensation result screens are all
     * shown by this host rather than by the fragment.
     */
    private  var tripEndActivity: ActivityHost =   tripEndV2Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 传递进来的零钱信息
        arguments?.let { _arguments ->
            tripAmount = _arguments.getDouble("trip_amount")
            moneyUnit = _arguments.getString("money_unit") ?: ""
            // A missing value becomes an empty string.
            onlineChangeV2New = _arguments.getString("online_change_v2_new") ?: ""
            isCompensation =
                    _arguments.getBoolean("online_change_v2_new_compensation_API")
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Every field below is bound from this one layout, and the mode branch that follows reads
        // them right away.
        val rootView = inflater?.inflate(R.layout.trip_end_over_online_change, container, false)
        rootView?.apply {
            scrollView = this.findViewById(R.id.sv_content)
            titleBar = this.findViewById(R.id.tb_content)
            moneyUnitText = this.findViewById(R.id.tv_money_unit)
            etAmount = this.findViewById(R.id.et_money)
            btnDelete = this.findViewById(R.id.img_del)
            btnSubmit = this.findViewById(R.id.cbc)
            tvOnlineChangeGuideTitle = this.findViewById(R.id.tv_online_change_guide_title)
            clOnlineChangeGuide = this.findViewById(R.id.cl_online_change_guide)
            clCompensationGuide = this.findViewById(R.id.cl_compensation_guide)
            tvAmountTitle = this.findViewById(R.id.tv_trip_over_online_title5)
            tvAmountTitleBottom = this.findViewById(R.id.tv_autocar_over_submit_money_show)
        }
        // Online-change mode disallows a zero amount and shows the change guide; compensation mode
        // allows zero and swaps both amount titles for compensation texts.
        if (!isCompensation) {
            clCompensationGuide.visibility = View.GONE
            tvOnlineChangeGuideTitle.visibility = View.VISIBLE
            clOnlineChangeGuide.visibility = View.VISIBLE
            etAmount.setAllowZero(false)
            ServingOmegaUtil.trackOnlineChangeEnterAmountSwitch(mainModel.getOrderId() ?: "")
        } else {
            clCompensationGuide.visibility = View.VISIBLE
            tvOnlineChangeGuideTitle.visibility = View.GONE
            clOnlineChangeGuide.visibility = View.GONE
            etAmount.setAllowZero(true)

            tvAmountTitle.text =
                getString(R.string.Driverkit_gsui_TripEndGuide_EnterOnichangeNum_Compesation)
            tvAmountTitleBottom.text =
                getString(R.string.Driverkit_gsui_Compensation_CallCardTitleinput)
            ServingOmegaUtil.trackCompensationEnterAmountSwitch(mainModel.getOrderId() ?: "")
        }

        val leftView = View.inflate(context, R.layout.online_change_titlebar_left_succ_hui, null)
        // In right-to-left layouts the unit label is pinned to the field's end and the delete
        // button sits just before the label; otherwise the label is pinned to the field's start
        // and the delete button to the field's end.
        if (RtlUtils.isRtl()) {
            val layoutParamsMoneyUnit = moneyUnitText.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsMoneyUnit.endToEnd = etAmount.id
            moneyUnitText.layoutParams = layoutParamsMoneyUnit

            val layoutParamsBtnDelete = btnDelete.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsBtnDelete.endToStart = moneyUnitText.id
            btnDelete.layoutParams = layoutParamsBtnDelete
        } else {
            val layoutParamsMoneyUnit = moneyUnitText.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsMoneyUnit.startToStart = etAmount.id
            moneyUnitText.layoutParams = layoutParamsMoneyUnit

            val layoutParamsBtnDelete = btnDelete.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsBtnDelete.endToEnd = etAmount.id
            btnDelete.layoutParams = layoutParamsBtnDelete
        }
        // The return flag is set on the CameraHelper singleton and the keyboard is hidden before
        // the back press pops this page.
        leftView.setOnClickListener {
            ServingOmegaUtil.trackCashInputReturnClick()
            CameraHelper.getInstance().setReturnedFromCashInput(true)
            hideKeyboard()
            activity?.onBackPressed()
        }
        titleBar.setLeftView(leftView)
        // The title bar background comes from a hex string parsed at runtime by Color.parseColor.
        titleBar.setBarBackgroundColor(Color.parseColor("#F4F5F6"))
        moneyUnitText.text = moneyUnit

        // Starts disabled; refreshButtons enables it once the field holds a parseable number, and
        // startOnlineChange disables it again for a zero amount.
        btnSubmit.button1Enabled = false
        btnSubmit.button1Listener = View.OnClickListener {
            val amountString = etAmount.text?.toString() ?: ""
            ServingOmegaUtil.trackChangeInputSubmitClick(amountString)
            if (!isCompensation) {
                startOnlineChange()
            } else {
                startDriverCompensation()
            }
        }
        btnDelete.setOnClickListener {
            clearAmount()
        }

        // The online-change confirm observer is registered in both modes; compensation mode also
        // observes the compensation confirm, and the two share retryCount.
        if (!isCompensation)
            observeConfirm()
        else {
            observeConfirm()
            observeCompConfirm()
        }

        // 监听软键盘高度
        registerLayoutListener(requireContext())

        return rootView
    }

    private fun registerLayoutListener(context: Context) {
        // The context is cast to Activity to reach its decor view, whose visible frame reveals
        // whether the keyboard is up.
        mDecor = (context as Activity).window.decorView
        // The listener is only created here; it is attached in onResumeImpl and detached in
        // onPauseImpl.
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            mDecor.getWindowVisibleDisplayFrame(rect)
            // 可见区域底部不小于屏幕高度（键盘未弹起）时才允许 scrollView 滚动
            scrollView.enable = rect.bottom >= ScreenUtil.getScreenHeight(context)
        }
    }


    /**
     * 提交司机补偿金
     */
    private fun startDriverCompensation(  ) {
        hideKeyboard()
        // parseToCents returns a Long, as the zero check in startOnlineChange shows, and its
        // decimal string is what the detail request carries.
        val amount = parseToCents(etAmount.text.toString())
        ServingOmegaUtil.trackCompensationSubmitClick(mainModel.getOrderId() ?: "", amount)

        // Any exception thrown while registering the observer or starting the request is logged
        // here instead of propagating out of the click handler.
        try {
            requestCompensationDetail(amount.toString())
        } catch (ex: Exception) {
            DriverLogger.getInstance()
                .errorWithThrowable("CashBackFragment", "CashBackFragment.startDriverCompensation() Exception:", ex)
        }
    }

    private var onlineChangeV2New = ""

    /**
     * 提交零钱
     */
    private fun startOnlineChange( ) {
        hideKeyboard()
        val amount = parseToCents(etAmount.text.toString())
        ServingOmegaUtil.trackOnlineChangeSubmitClick(mainModel.getOrderId() ?: "", amount, onlineChangeV2New)

        try {
            // A zero amount sends no request and only disables the button. For example, with
            // tripAmount 12.5, typing "10" parses to 10.0, which is less than 12.5, so the hint is
            // shown with "12.5" and false; typing "15" sends the detail request.
            if (amount == 0L) {
                btnSubmit.button1Enabled = false
            } else {
                if (isAmountSufficient()) {
                    requestChangeDetail(amount.toString())
                } else {
                    tripEndActivity.showCashBackHint(tripAmount.toString(), false)
                }
            }
        } catch (_: Exception) { }
    }

    private fun requestCompensationDetail(amount: String) {
        // Observers are bound to the activity's lifecycle rather than the fragment view's, which
        // is why onDestroyViewImpl removes them explicitly.
        val lifecycleOwner = context as LifecycleOwner
        // Each submit tap replaces the previous observer, and the value held before this request
        // is skipped so only the new response calls onCompensationDetail.
        val liveData = mainModel.getCashBackCompDetailLiveData()
        liveData.removeObservers(lifecycleOwner)
        // LiveData delivers its current value to a newly added active observer at once; comparing
        // by reference keeps that earlier response from being treated as the answer to this
        // request.
        val previous = liveData.value
        liveData.observe(lifecycleOwner) {
            if (it !== previous) onCompensationDetail(amount, it)
        }
        mainModel.fetchCashBackCompDetail(amount)
    }

    /**
     * A valid response opens the error screen with true marking compensation mode; an invalid one
     * shows a hint with an empty amount; null data or a null valid flag does nothing.
     */
    private fun onCompensationDetail(amount: String, resp: CashBackCompDetailResponse?) {
        if (resp == null) {
            return
        }
        if (resp.data?.valid == true) {
            tripEndActivity.showCashBackError(onlineChangeV2New, true, amount)
        } else if (resp.data?.valid == false) {
            tripEndActivity.showCashBackHint("", true)
        }
    }

    private fun requestChangeDetail(amount: String) {
        val lifecycleOwner = context as LifecycleOwner
        // As with compensation detail, each tap replaces the previous observer and skips the
        // value held before this request.
        val liveData = mainModel.getCashBackDetailLiveData()
        liveData.removeObservers(lifecycleOwner)
        val previous = liveData.value
        liveData.observe(lifecycleOwner) {
            if (it !== previous) onChangeDetail(amount, it)
        }
        mainModel.fetchCashBackDetail(amount)
    }

    /**
     * Same handling as onCompensationDetail, but with false passed as the mode flag.
     */
    private fun onChangeDetail(amount: String, resp: CashBackDetailResponse?) {
        if (resp == null) {
            return
        }
        if (resp.data?.valid == true) {
            tripEndActivity.showCashBackError(onlineChangeV2New, false, amount)
        } else if (resp.data?.valid == false) {
            tripEndActivity.showCashBackHint("", false)
        }
    }

    /**
     * 零钱 confirm 接口结果
     */
    private fun observeConfirm() {
        val lifecycleOwner = context as LifecycleOwner
        mainModel.getCashBackConfirmLiveData().observe(lifecycleOwner, object : Observer<CashBackConfirmResponse?> {
            override fun onChanged(value: CashBackConfirmResponse?) {
                // The repository publishes only responses; the live data's type allows null.
                val response = value ?: return
                // Once the limit is reached, the response is reported through trackResult whatever
                // it contains, and the flow moves on anyway.
                if (retryCount >= maxRetry) {
                    retryCount = 0
                    trackResult(response)
                    // The UI state is set to progress before the scene advances, in both the limit
                    // branch and the confirmed branch.
                    mainModel.getUiStateLiveData().value = RequestResult.Progress()
                    mainModel.advanceSceneState()
                } else {
                    val data = response.data
                    // A nonzero errno or data that is not confirmed both lead to another confirm
                    // call; only a confirmed result with errno 0 resets the counter early.
                    if (response.errno != 0) {
                        retry()
                    } else if (data.isConfirmed()) {
                        retryCount = 0
                        mainModel.getUiStateLiveData().value = RequestResult.Progress()
                        mainModel.advanceSceneState()
                    } else {
                        retry()
                    }
                }
            }

            private fun trackResult(response: CashBackConfirmResponse) {
                ServingOmegaUtil.trackOnlineChangeFailClick(
                    mainModel.getOrderId() ?: "",
                    "errno = ${response.errno} changecomplete = ${response.data?.changeComplete ?: ""}"
                )
            }

            private fun retry() {
                retryCount++
                val amount = parseToCents(etAmount.text.toString())
                mainModel.confirmCashBack(amount.toString())
            }
        })
    }

    private fun observeCompConfirm() {
        val lifecycleOwner = context as LifecycleOwner
        mainModel.getCashBackCompConfirmLiveData().observe(
            lifecycleOwner,
            object : Observer<CashBackCompConfirmResponse?> {
                override fun onChanged(value: CashBackCompConfirmResponse?) {
                    // The repository publishes only responses; the live data's type allows null.
                    val response = value ?: return
                    if (retryCount >= maxRetry) {
                        retryCount = 0
                        trackResult(response)
                        mainModel.getUiStateLiveData().value = RequestResult.Progress()
                        mainModel.advanceSceneState()
                    } else if (response.errno != 0) {
                        retry()
                    } else if (response.errno == 0) {
                        retryCount = 0
                        mainModel.getUiStateLiveData().value = RequestResult.Progress()
                        // 有补偿结果信息时交给页面展示
                        val data = response.compensationResultData
                        // If any of the four result fields is present, the host shows the
                        // compensation result page with that data; only when all four are null
                        // does the scene advance directly.
                        if (data?.status != null || data?.title != null || data?.content != null || data?.feeList != null) {
                            tripEndActivity.showCashBackResult(data)
                        } else {
                            mainModel.advanceSceneState()
                        }
                    }
                }

                private fun trackResult(response: CashBackCompConfirmResponse) {
                    ServingOmegaUtil.trackCompensationFailClick(
                        mainModel.getOrderId() ?: "",
                        "errno = ${response.errno}"
                    )
                }

                private fun retry() {
                    // The compensation confirm takes no amount, unlike the online-change retry.
                    retryCount++
                    mainModel.confirmCashBackComp()
                }
            })
    }

    private fun clearAmount() {
        etAmount.setText("")
    }

    fun hideKeyboard() {
        // Hides the soft keyboard using this fragment's window token with no flags.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun updateSubmitBtn() {
        btnSubmit.button1Enabled = checkDataValid()
    }

    private fun updateDeleteBtn() {
        // The delete button is shown only while the text parses as a number, so an empty field
        // hides it.
        if (!isAmountInvalid()) {
            btnDelete.visibility = View.VISIBLE
        } else {
            btnDelete.visibility = View.GONE
        }
    }

    /**
     * Submit is enabled under the same condition that shows the delete button.
     */
    private fun checkDataValid(): Boolean = !isAmountInvalid()

    private fun isAmountSufficient(): Boolean {
        // Text that cannot be parsed falls back to 0.0; for example, an empty field against a trip
        // amount of 12.5 counts as insufficient.
        val bd = DistanceFormatter.formatter.parseNumber(etAmount.text.toString(), 0.0)
        val userEnterPrice = bd?.toDouble() ?: 0.0
        return (userEnterPrice >= tripAmount)
    }

    private fun isAmountInvalid(): Boolean {
        // Passing null as the default makes unparseable text come back as null, which marks the
        // amount invalid.
        return DistanceFormatter.formatter.parseNumber(etAmount.text.toString(), null) == null
    }

    /**
     * Updates both buttons from the current field text.
     */
    fun refreshButtons() {
        updateDeleteBtn()
        updateSubmitBtn()
    }


    override fun createPresenter(): CashBackPresenterGroup {
        // The presenter gets the hosting activity and this fragment's argument bundle.
        return CashBackPresenterGroup(requireActivity(),arguments)
    }


    override fun onPauseImpl() {
        // Detaching here pairs with the attach in onResumeImpl, so the scroll lock is not applied
        // while the page is paused.
        mDecor.viewTreeObserver?.let {
            it.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        super.onPauseImpl()
        // This records how long the page was visible, measured from the timestamp set in
        // onResumeImpl.
        ServingOmegaUtil.trackChangeInputTimeSwitch(System.currentTimeMillis() - shownAtMillis)
    }

    override fun onDestroyViewImpl() {
        super.onDestroyViewImpl()
        val lifecycleOwner = context as LifecycleOwner
        // All four LiveData sources are cleared because their observers were registered with the
        // activity as owner and would otherwise stay registered after this view is destroyed.
        mainModel.getCashBackConfirmLiveData().removeObservers(lifecycleOwner);
        mainModel.getCashBackDetailLiveData().removeObservers(lifecycleOwner);
        mainModel.getCashBackCompDetailLiveData().removeObservers(lifecycleOwner)
        mainModel.getCashBackCompConfirmLiveData().removeObservers(lifecycleOwner)
    }

    override fun onResumeImpl() {
        super.onResumeImpl()
        mDecor.viewTreeObserver?.let {
            // Attaching on every resume pairs with the removal in onPauseImpl, so at most one
            // attachment of this listener is live at a time.
            it.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        ServingOmegaUtil.trackChangeInputAccess()
        // Marks the start of the visible period reported in onPauseImpl.
        shownAtMillis = System.currentTimeMillis()
    }

    /**
     * Only delegates to the base class.
     */
    override fun onStop() {
        super.onStop()
    }

}
