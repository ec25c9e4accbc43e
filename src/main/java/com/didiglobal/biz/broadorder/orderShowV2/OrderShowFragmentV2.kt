package com.didiglobal.biz.broadorder.orderShowV2

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.didi.drouter.annotation.Router
import com.didi.sdk.util.HandlerUtils
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didichuxing.driver.ui.javis.JavisInfoView
import com.didichuxing.driver.ui.javis.JavisInfoViewV2
import com.didichuxing.driver.ui.view.AmountDecimalEditText
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.didichuxing.nightmode.sdk.NightModeState
import com.didiglobal.biz.soltetix.orderShowV2.OrderShowPresenterV2
import com.didiglobal.biz.soltetix.view.BargainGlobalButton
import com.didiglobal.biz.soltetix.view.ExtraInfoView
import com.didiglobal.biz.soltetix.view.StriveOrderButton
import com.didiglobal.biz.soltetix.view.MaskDrawable as WindowMaskDrawable
import com.didiglobal.driver.biz.map.DriverMapManager
import com.didiglobal.driver.core.support.util.isNullOrEmptyList
import com.didiglobal.driver.core.support.util.removeBraces
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.core.support.util.SystemUtils2
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.driver.order.broad.model.BargainInfo
import com.didiglobal.driver.order.broad.model.BargainOption
import com.didiglobal.driver.order.broad.model.SolteTix
import com.didiglobal.driver.order.broad.model.SolteTixV2TipsPanel
import com.didiglobal.driver.order.broad.model.FreeBargainPopupInfo
import com.didiglobal.driver.order.broad.model.BargainUtilKt.hasBargainData
import com.didiglobal.driver.order.broad.model.BargainUtilKt.hasBargainOrder
import com.didiglobal.driver.util.TickCountDownTimer
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.createButtonGroup
import com.google.gson.Gson
import json.JsonUtils
import com.garvidor.didi.tnet.NBaseResponse

import app.galmedor.SolteTixChannel
import app.galmedor.SolteTixMapPresenter
import soltetix.SolteTixConfig
import soltetix.SolteTixUtils
import soltetix.OrderEventTracker
import drawable.CountdownDrawable
import ui.extensions.dpToPx
import com.didiglobal.biz.broadorder.R
import app.driverconfig.ToggleConfig
import experiment.ExperimentManager
import formatter.DistanceFormatter
import app.soltetix.presenter.GrabOrderPresenter
import app.soltetix.presenter.PresenterView as GrabOrderView
import labels.clearLabels
import labels.showLabels
import app.core.log.DriverLogger
import maproute.EtaEdaAction as MapPointEvent
import mapmodel.MarginInfo
import nightmode.NavSkinListener
import nightmode.NightModeManager
import phoneprotect.PhoneProtectUtils
import app.order.phoneprotect.DriverTracker
import app.search.ScreenUtil as InputMethodHelper
import app.ui.util.ScreenUtil
import v3.StatusBarUtils
import driver.support.LoadingManager
import support.TextCodec
import driver.support.TimeUtils
import app.context.TrackerProvider
import app.tracking3.FlexOrderAnalytics
import app.tracking3.SerialOrderAnalysisTracker
import app.image.DebouncedClickListener
import app.image.ImageLoadHelper
import ui.view.setVisible
import app.ui.callback.ViewCallback
import app.ui.callback.CardViewManager
import app.xcard.XCardEntity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Router(path = "/broadorder/ordershowV2")
class OrderShowFragmentV2 : BaseFragment<OrderShowPresenterV2>(), GrabOrderView {

    private val countdownTimer = CountdownDrawable()
    private lateinit var cardInfoView: View
    private lateinit var voiceContainer: View
    private lateinit var voiceIcon: ImageView
    private lateinit var voiceIconText: TextView
    private lateinit var striveOrderButton: StriveOrderButton
    private lateinit var refuseHolder: View
    private lateinit var refuseButton: View
    private lateinit var refuseBtnTxt: GlobalTextView
    private lateinit var windowMask: View
    private lateinit var cardInfoContainer: LinearLayout
    private lateinit var bargainContainer: View
    private lateinit var bargainTitle: TextView
    private lateinit var bargainOptions: LinearLayout
    private lateinit var bargainW8Card: View
    private lateinit var bargainW8Title: TextView
    private lateinit var bargainW8Subtitle: TextView
    private lateinit var bargainW8Countdown: TextView
    private lateinit var bottomViewContainer: ViewGroup
    private var mapController: SolteTixMapPresenter? = null
    var solteTix: SolteTix? = null
    private var popupWindow: GlobalBottomPopupWindow? = null

    private var pageStartTime = TimeUtils.now()
    private var statsReported = false
    private var bargainCountdownTimer: TickCountDownTimer? = null
    private var bargainDialogShowTime = 0L
    var closeScene: Int? = 0
    private var mRenderMode: String = ""

    override fun createPresenter(): OrderShowPresenterV2 {
        return OrderShowPresenterV2(requireContext(), arguments)
    }


    @SuppressLint("InflateParams")
    override fun onCreateViewImpl(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).info("XML播单容器init")
        val view = inflater.inflate(R.layout.layout_order_show_context_1_v2, null)
        refuseHolder = view.findViewById(R.id.refuse_holder)
        refuseButton = view.findViewById(R.id.refuse_button)
        refuseBtnTxt = view.findViewById(R.id.close_btn_txt)
        if (SystemUtils2.isEnabled()) {
            try {
                val params = refuseHolder.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = SystemUtils2.getStatusBarHeight() + ScreenUtil.dpToPx(4f)
                refuseHolder.layoutParams = params
            } catch (e: Exception) {
            }
        }

        windowMask = view.findViewById(R.id.window_mask)

        bottomViewContainer = view.findViewById(R.id.ll_bottom_card)
        // 引入bottom
        val bottomView: View = inflater.inflate(R.layout.dialog_order2_v2, null)
        striveOrderButton = bottomView.findViewById(R.id.strive_order_button)
        voiceContainer = bottomView.findViewById(R.id.voice_container)
        voiceIcon = bottomView.findViewById(R.id.voice_icon)
        voiceIconText = bottomView.findViewById(R.id.voice_icontext)
        cardInfoContainer = bottomView.findViewById(R.id.card_info_container)
        bargainContainer = bottomView.findViewById(R.id.bargain_container)
        bargainTitle = bottomView.findViewById(R.id.bargain_title)
        bargainOptions = bottomView.findViewById(R.id.bargain_options)
        cardInfoView = bottomView
        // bargain w8 card
        val w8View: View = inflater.inflate(R.layout.bargain_w8_card, null)
        w8View.setPadding(
            w8View.dpToPx(18f),
            w8View.dpToPx(16f),
            w8View.dpToPx(18f),
            w8View.dpToPx(32f)
        )
        w8View.setBackgroundResource(R.drawable.radius_white_white_dddfe4_only_top_12dp)
        bargainW8Title = w8View.findViewById(R.id.w8_title)
        bargainW8Subtitle = w8View.findViewById(R.id.w8_subtitle)
        bargainW8Countdown = w8View.findViewById(R.id.w8_countdown)
        bargainW8Card = w8View
        // 设置语音播报view的宽高
        val width = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(20f)
        val layoutParams = voiceContainer.layoutParams
        layoutParams.width = width
        layoutParams.height = (width / 7.1).toInt()
        voiceContainer.layoutParams = layoutParams


        // initialize map
        initMap()
        NightModeManager.getInstance(context).register(nightModeListener, false)
        StatusBarUtils.setLightMode(activity, !NightModeHelper.isNightModeActive(context))
        EventBus.getDefault().register(this)
        return view
    }


    override fun onDestroyViewImpl() {
        val channel = if (mRenderMode == "xml") {
            0
        } else if (mRenderMode == "native") {
            1
        } else {
            -1
        }
        SerialOrderAnalysisTracker.getInstance().trackBroadcastOrderEx(solteTix?.mOid, 3, channel)

        EventBus.getDefault().unregister(this)
        reportStayDuration()
        NightModeManager.getInstance(context).unregister(nightModeListener)
        DriverLogger.getInstance()
            .logWithDefaultTag("OrderShowFragmentV2 onDestroyViewImpl " + hashCode())
    }

    override fun onResumeImpl() {
        super.onResumeImpl()
        DriverLogger.getInstance().debugMessageWithTag("haha_tag", "OrderShowFragmentV2 onResumeImpl ")

    }

    override fun setOrderData(orderInfo: SolteTix?) {
        if (orderInfo == null) {
            return
        }

        // update UI
        solteTix = orderInfo
        updateNightMode()

        bindData()

        // draw route
        solteTix?.let { order ->
            order.address?.let { address ->
                mapController?.let {
                    it.setOrderPoints(order.mOid, solteTix!!.mComboType,
                        address.startPoint?.lat ?: 0.0,
                        address.startPoint?.lng ?: 0.0,
                        address.endPoint?.lat ?: 0.0,
                        address.endPoint?.lng ?: 0.0,
                        address.isDestinationHide,
                        solteTix?.address?.map_points)
                }

            mapController?.prepareScene()
            }
        }



        bottomViewContainer.removeAllViews()
        bottomViewContainer.addView(cardInfoView)
        listenBottomLayout(bottomViewContainer)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DriverLogger.getInstance().debugMessageWithTag("haha_tag", "OrderShowFragmentV2 onAttach ")
        DriverLogger.getInstance().logWithDefaultTag("OrderShowFragmentV2 onAttach " + hashCode())

    }

    override fun onDetach() {
        super.onDetach()
        DriverLogger.getInstance().debugMessageWithTag("haha_tag", "OrderShowFragmentV2 onDetach ")
        DriverLogger.getInstance().logWithDefaultTag("OrderShowFragmentV2 onDetach " + hashCode())

    }

    override fun setGrabOrderBtnOnclickListener(listener: View.OnClickListener?) {
        striveOrderButton.setOnClickListener { view ->
            TrackerProvider.byName(SolteTixChannel.flutterChannel).error("点击抢单", mRenderMode+"播单点击抢单")
            OrderEventTracker.trackBroadcastPageAccept(solteTix?.mOid ?: "")
            val bargainInfo = solteTix?.bargainInfo
            val bargains = solteTix != null && bargainInfo != null && hasBargainData(bargainInfo)

            if (bargains) {
                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderButtonClick(solteTix?.mOid, "broadcast", 0)

            }
            if (listener == null) {
                DriverLogger.getInstance().reportDiagnose(TextCodec.decode(""))
            }
            listener?.onClick(view)
        }
    }

    override fun setGrabOrderBtnEnabled(enabled: Boolean) {
        striveOrderButton.isEnabled = enabled
        setBargainOptionsEnabled(enabled)
    }

    override fun isGrabEnabled(): Boolean {
        return striveOrderButton.isStriveAvailable
    }

    override fun setGrabText(text: String?) {
        if (text == null || text.isEmpty()) {
            return
        }
        striveOrderButton.state = 1
        striveOrderButton.title = text
        striveOrderButton.setDesc("")
    }

    override fun setGrabCountBtnText(countSeconds: Int) {
        if (striveOrderButton.state != 1) {
            val strive = solteTix?.strive_order?.title
            val title = if (!strive.isNullOrEmpty()) {
                strive
            } else if (solteTix != null && solteTix!!.mIsZhipaiOrder == 1) {
                getString(R.string.bd_order2_strive_order)
            } else {
                getString(R.string.bd_order2_strive_accept_order)
            }
            striveOrderButton.state = 1
            striveOrderButton.title = title
            striveOrderButton.setDesc("")
        }
        striveOrderButton.setCountdown(countSeconds.toLong())
    }

    override fun setForbiddenGrabCountBtnText(countSeconds: Int) {
        if (striveOrderButton.state != 0) {
            val title = if (solteTix != null && solteTix!!.mIsZhipaiOrder == 1) {
                getString(R.string.bd_order2_accept_zhipaiorder_disabled)
            } else {
                getString(R.string.bd_order2_strive_order_disabled)
            }
            striveOrderButton.state = 0
            striveOrderButton.title = title
            striveOrderButton.setDesc("")
        }
        striveOrderButton.setCountdown(countSeconds.toLong())
    }

    override fun setGrabDisabledText(desc: String?) {
        striveOrderButton.showDisabledDesc(desc)
        refuseButton.isEnabled = false
    }


    override fun enableGrabButton() {
        striveOrderButton.stopCountdown()
        refuseButton.isEnabled = true
    }

    fun showGrabResult(solteTix: SolteTix, nBaseResponse: NBaseResponse?) {
        dismissBargainDialog()

        val text = SolteTixUtils.resolveToastText(solteTix, nBaseResponse)
        striveOrderButton.state = 2
        striveOrderButton.title = text
        striveOrderButton.setDesc("")
        refuseButton.setOnClickListener {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).error("点击关闭播单", text)
            OrderEventTracker.trackBroadcastPageReject(this.solteTix!!.mOid)
            mPresenter.finishPage()
        }

        /* 灵活运价上报-抢单结果返回 */
        val bargainInfo: BargainInfo? = solteTix.bargainInfo
        if (bargainInfo != null && hasBargainData(bargainInfo)) {
            val errorData: MutableMap<String, Any> = HashMap()
            errorData["button_fail_text"] = text
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderImportantScene(
                    solteTix.mOid,
                    "broadcast",
                    "button_get_red",
                    errorData
                )
        }
    }

    fun updateCountdown(cd: Long) {
        val desc = getString(R.string.bd_order2_scanner_btn_cd, cd.toString())
        striveOrderButton.setDesc(desc)
        striveOrderButton.setCountdown(cd)
    }

    fun showWindowMask() {
        val windowMaskView = windowMask
        val windowMask = WindowMaskDrawable(0x990F1928.toInt(), windowMaskView, striveOrderButton)
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = 200
        anim.addUpdateListener { animation: ValueAnimator ->
            val alpha = animation.animatedValue as Float
            windowMaskView.alpha = alpha
        }
        windowMaskView.alpha = 0f
        windowMaskView.visibility = View.VISIBLE
        windowMaskView.setBackgroundDrawable(windowMask)
        anim.start()
    }

    fun startBargainCountdown(bargainInfo: BargainInfo?) {
        if (countdownTimer.isRunning()) {
            return
        }
        bargainW8Countdown.visibility = View.VISIBLE
        bargainW8Countdown.text = bargainInfo?.waitTime?.toString()
        bargainW8Countdown.background = countdownTimer
        // 开启倒计时
        var duration = bargainInfo?.waitTime?.toLong() ?: 20L
        countdownTimer.duration = duration
        bargainCountdownTimer = object : TickCountDownTimer(duration * 1000, 1000) {
            override fun onFinish() {
                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderImportantScene(
                        solteTix?.mOid,
                        "broadcast",
                        "bargain_finish_countdown",
                        null
                    )
                mPresenter.finishPage(arguments?.apply {
                    putString("params_broad_order_close_channel", "GRAB_ORDER_FAIL")
                })
            }

            override fun onTick(millisUntilFinished: Long) {
                val sec = millisUntilFinished / 1000 + 1
                bargainW8Countdown.text = DistanceFormatter.getFormatter().format(sec.toInt(), false)
            }

            override fun onRemainder(timer: Long) {
                onTick(timer)
            }
        }.start()

        FlexOrderAnalytics.getInstance().trackBargainWaitCardSwitch(
            solteTix?.mOid, "broadcast",
            if (bargainInfo != null) 2 else 1,
            bargainInfo?.waitTitle,
            bargainInfo?.waitTime?.toLong() ?: 0L
        )
    }

    fun showBargainW8(bargainInfo: BargainInfo?) {
        refuseHolder.visibility = View.GONE
        bargainW8Title.text = bargainInfo?.waitTitle
        bargainW8Subtitle.text = bargainInfo?.waitSubtitle
        bargainW8Countdown.visibility = View.GONE
        bottomViewContainer.removeAllViews()
        bottomViewContainer.addView(bargainW8Card)
        listenBottomLayout(bottomViewContainer)
    }

    private fun bindData() {
        DriverLogger.getInstance().infoDefault(TextCodec.decode(""))

        solteTix?.apply {
            if (ToggleConfig.getInstance().isUsingNativeDriverOrder) {
                cardInfoContainer.removeAllViews()
                renderNativeCard()
            } else {
                TrackerProvider.byName(SolteTixChannel.flutterChannel).info("使用XML渲染播单")
                try {
                    //灰度获取目标层级
                    var XmlName: String? = null
                    if (ExperimentManager.getExperiment("global_driver_listen_order_load_local_xml")?.isHit() == true) {
                        try {
                            if (xmlId.trim().isNotEmpty() && xmlId.trim().toIntOrNull() != null) {
                                XmlName = when ("${xmlId.trim().toIntOrNull()}".toInt() + 1) {

                                    2 -> "broad_order_card_ui2.xml"
                                    3 -> "broad_order_card_ui3.xml"
                                    else -> null
                                }
                            }
                        } catch (e: Exception) {
                            DriverLogger.getInstance().errorMessage(e.toString())
                        }
                    }


                    CardViewManager.addInstance(requireContext())
                        .renderCardWithTag(XCardEntity("", xmlUrl, null, xml_data), object : ViewCallback {
                            override fun onViewReady(v: View) {
                                DriverLogger.getInstance().debugMessageWithTag("haha_tag", "OrderShowFragmentV2 onLoaded Success ")
                                DriverLogger.getInstance().logWithDefaultTag(TextCodec.decode(""))
                                cardInfoContainer.removeAllViews()
                                cardInfoContainer.addView(v)
                                mRenderMode = "xml"
                                SerialOrderAnalysisTracker.getInstance().trackBroadcastOrderSw(mOid, 3, 0)
                                TrackerProvider.byName(SolteTixChannel.flutterChannel).info("XML渲染播单成功")
                            }

                            override fun onFailed(throwable: Throwable) {
                                TrackerProvider.byName(SolteTixChannel.flutterChannel).info("XML渲染播单失败")
                                // XML渲染失败兜底，替换本地View
                                DriverLogger.getInstance().reportDiagnose(TextCodec.decode("")+" $throwable")
                                cardInfoContainer.removeAllViews()
                                renderNativeCard()
                                mRenderMode = "native"
                                SerialOrderAnalysisTracker.getInstance().trackBroadcastOrderSw(mOid, 3, 1)
                                context?.let {
                                    CardViewManager.addInstance(it).release()
                                }
                            }
                        }, false, false, XmlName)
                } catch (e: Exception) {
                    TrackerProvider.byName(SolteTixChannel.flutterChannel).error("XML渲染播单数据异常", e.message)
                    EventTracker2.trackHummerServerNativeDataEx(mOid, 3,
                        "返回给XML的数据有问题 ： $e "
                    )
                    mPresenter.finishPage()
                }
            }


            striveOrderButton.apply {
                strive_order.let {
                    if (it != null) {
                        val bgColor = it.bgColor
                        if (bgColor != null && bgColor.isNotEmpty()){
                            setBackgroundNormalColor(Color.parseColor(bgColor))
                        }
                    }
                }
                strive_order.let {
                    if (it != null) {
                        val bgPressedColor = it.bgPressedColor
                        if (bgPressedColor != null && bgPressedColor.isNotEmpty()){
                            setBackgroundPressedColor(Color.parseColor(bgPressedColor))
                        }
                    }
                }
                strive_order.let {
                    if (it != null) {
                        val fontColor = it.fontColor
                        if (fontColor != null && fontColor.isNotEmpty()){
                            setTextColor(Color.parseColor(fontColor))
                        }
                    }
                }

                strive_order.let {
                    setTitle(it?.title?.takeIf { title -> title.isNotEmpty() } ?: getString(R.string.bd_order2_strive_order))
                }
                refresh()
            }

            // bargain
            val bargainInfo = solteTix?.bargainInfo
            val hasBargain = hasBargainData(bargainInfo)
            if (!hasBargain) {
                bargainContainer.visibility = View.GONE
            } else {
                bargainContainer.visibility = View.VISIBLE
                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderSwitch(mOid, "broadcast")
                bindBargainInfo(bargainInfo!!)
            }
            refuseButton.setOnClickListener {
                TrackerProvider.byName(SolteTixChannel.flutterChannel).error("点击拒单", mRenderMode+"播单点击拒单")
                OrderEventTracker.trackBroadcastPageReject(mOid)
                mPresenter.onCloseClick()
            }
            val text = reject_order
            if (text != null) {
                if (text.title != null && text.title!!.isNotEmpty()){
                    refuseBtnTxt.text = text.title
                }
            }
        }

    }

    private fun renderNativeCard() {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).info("使用Native渲染播单")
        try {
            DriverLogger.getInstance().reportDiagnose(TextCodec.decode(""))
            val inflater = LayoutInflater.from(DriverApplication.getInstance().applicationContext)
            val cardInfoView = inflater.inflate(R.layout.item_soltetix_ui1, null)
            val tipsContainer = cardInfoView.findViewById<View>(R.id.ll_rounded_shape)
            val tipText = cardInfoView.findViewById<TextView>(R.id.tip_text)
            val tipIcon = cardInfoView.findViewById<ImageView>(R.id.tip_icon)

            fun renderTips(
                container: View,
                textView: TextView,
                iconView: ImageView,
                tips: SolteTixV2TipsPanel?
            ) {
                var hasValidTips = false
                tips?.takeIf { (!it.title.isNullOrEmpty()) }?.let {
                    hasValidTips = true
                    container.setVisible(true)
                    container.setBackgroundResource(R.drawable.radius_forestgreen_green_49df80_enable_33reduce)
                    if (!TextUtils.isEmpty(it.bg_color)) {
                        val drawable = container.background as GradientDrawable
                        AssitHookUtil.setColor(drawable, Color.parseColor(it.bg_color))
                    }
                    ImageLoadHelper.loadNoAnimation(context, iconView, it.icon_url)
                    textView.text = it.title
                    if (!TextUtils.isEmpty(it.font_color)) {
                        textView.setTextColor(Color.parseColor(it.font_color))
                    }
                }
                if (!hasValidTips) {
                    container.setVisible(false)
                }
            }

            solteTix!!.let { order ->
                renderTips(tipsContainer, tipText, tipIcon, order.tips_panel)
                val isValidContainer = order.order_detail?.let { detail ->
                    if (detail.passenger_info == null && detail.product_info == null) {
                        cardInfoView.findViewById<LinearLayout>(R.id.ll_broad_infos).visibility = View.GONE
                        return@let false
                    } else {
                        cardInfoView.findViewById<LinearLayout>(R.id.ll_broad_infos).visibility = View.VISIBLE
                    }
                    cardInfoView.findViewById<View>(R.id.chunkiChicDivider).visibility =
                        if (detail.passenger_info != null && detail.product_info != null) View.VISIBLE
                        else View.GONE
                    true
                } ?: run {
                    cardInfoView.findViewById<LinearLayout>(R.id.ll_broad_infos).visibility = View.GONE
                    false
                }

                if (isValidContainer) {
                    val isHideStarLevel =
                        solteTix?.order_detail?.passenger_info?.let { pInfo ->
                            pInfo.star_level.isNullOrEmpty() || pInfo.travel_frequency.isNullOrEmpty()
                        } ?: true

                    cardInfoView.findViewById<View>(R.id.chunkiBold).visibility =
                        if (isHideStarLevel) View.GONE else View.VISIBLE

                    val tvStarLevel = cardInfoView.findViewById<TextView>(R.id.star_level)
                    val tvStarLevelIcon = cardInfoView.findViewById<ImageView>(R.id.star_level_icon)
                    val tvTravelFrequency =
                        cardInfoView.findViewById<TextView>(R.id.star_level_travel_frequency)
                    if (TextUtils.isEmpty(solteTix?.order_detail!!.passenger_info?.star_level)) {
                        tvStarLevel.visibility = View.GONE
                        tvStarLevelIcon.visibility = View.GONE
                    } else {
                        tvStarLevel.visibility = View.VISIBLE
                        tvStarLevel.text = solteTix!!.order_detail.passenger_info!!.star_level
                        tvStarLevelIcon.visibility = View.VISIBLE
                    }
                    if (TextUtils.isEmpty(solteTix?.order_detail!!.passenger_info?.travel_frequency)) {
                        tvTravelFrequency.visibility = View.GONE
                    } else {
                        tvTravelFrequency.visibility = View.VISIBLE
                        tvTravelFrequency.text =
                            solteTix!!.order_detail.passenger_info!!.travel_frequency
                    }

                    val tips = solteTix?.order_detail!!.passenger_info?.payment_view
                    val hasValidTags = tips?.takeIf { (!it.title.isNullOrEmpty()) }?.let { tip ->
                        val llTag = cardInfoView.findViewById<LinearLayout>(R.id.ll_passenger_pay_info)
                        llTag.visibility = View.VISIBLE
                        cardInfoView.findViewById<TextView>(R.id.tag_title).text = tip.title
                        if (!tip.fontColor.isNullOrEmpty()) {
                            cardInfoView.findViewById<TextView>(R.id.tag_title).setTextColor(Color.parseColor(tip.fontColor))
                        }
                        ImageLoadHelper.loadNoAnimation(
                            context,
                            cardInfoView.findViewById<ImageView>(R.id.tag_icon),
                            solteTix?.order_detail!!.passenger_info?.payment_view?.iconUrl
                        )
                        true
                    } ?: false

                    if(!hasValidTags){
                        cardInfoView.findViewById<LinearLayout>(R.id.ll_passenger_pay_info).visibility = View.GONE
                    }

                    if (TextUtils.isEmpty(solteTix?.order_detail!!.product_info?.title)) {
                        cardInfoView.findViewById<TextView>(R.id.product_time).visibility = View.GONE
                    } else {
                        cardInfoView.findViewById<TextView>(R.id.product_time).visibility = View.VISIBLE
                        cardInfoView.findViewById<TextView>(R.id.product_time).text = solteTix!!.order_detail.product_info?.title
                    }

                }

                val javisInfoCtrl = cardInfoView.findViewById<JavisInfoView>(R.id.javis_infos)
                val javisInfoCtrlV2 = cardInfoView.findViewById<JavisInfoViewV2>(R.id.javis_infos_v2)
                val passengerInfo = solteTix?.order_detail?.passenger_info
                val labels = passengerInfo?.labels
                if (labels.isNullOrEmpty()) {
                    javisInfoCtrlV2.clearLabels()
                    val certTitle = passengerInfo?.cpf_auth?.title
                    val paymentTitle =
                        passengerInfo?.credit_card?.title
                    if (certTitle.isNullOrEmpty() && paymentTitle.isNullOrEmpty()) {
                        javisInfoCtrl.visibility = View.GONE
                    } else {
                        javisInfoCtrl.visibility = View.VISIBLE
                        javisInfoCtrl.bindAuth(certTitle, paymentTitle)
                    }
                } else {
                    javisInfoCtrl.visibility = View.GONE
                    javisInfoCtrlV2.showLabels()
                    javisInfoCtrlV2.addBroadLabelItems(labels, 0)
                }
                //渲染定位信息
                val loc = order.fromLocation
                val dest = order.toLocation
                cardInfoView.findViewById<TextView>(R.id.tv_from_title).text = loc?.first
                cardInfoView.findViewById<TextView>(R.id.tv_from_desc).text = loc?.second
                if (TextUtils.isEmpty(dest?.first) || TextUtils.isEmpty(dest?.second)) {
                    cardInfoView.findViewById<TextView>(R.id.tv_to_title).visibility = View.GONE
                    cardInfoView.findViewById<TextView>(R.id.tv_to_desc).visibility = View.GONE
                } else {
                    cardInfoView.findViewById<TextView>(R.id.tv_to_title).visibility = View.VISIBLE
                    cardInfoView.findViewById<TextView>(R.id.tv_to_title).text = dest?.first
                    cardInfoView.findViewById<TextView>(R.id.tv_to_desc).visibility = View.VISIBLE
                    cardInfoView.findViewById<TextView>(R.id.tv_to_desc).text = dest?.second
                }
                bindExtraInfo(cardInfoView.findViewById<LinearLayout>(R.id.ll_extra_holder))
                // 渲染出来
                cardInfoContainer.addView(cardInfoView)
                TrackerProvider.byName(SolteTixChannel.flutterChannel).info("Native播单渲染成功")
            }
        }catch (e : Exception) {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).error("Native播单渲染失败", e.message)
            EventTracker2.trackHummerServerNativeDataEx(solteTix?.mOid, 3,
                "返回给XML的数据有问题 本地渲染异常： $e "
            )
            mPresenter.finishPage()
        }
    }

    /**
     * 渲染引导信息
     */
    private fun bindExtraInfo(holder: LinearLayout) {
        if (!isNullOrEmptyList(solteTix!!.order_detail.reward_info) || !TextUtils.isEmpty(solteTix!!.order_detail?.short_tips)) {
            holder.visibility = View.VISIBLE
        } else {
            holder.visibility = View.GONE
            return
        }
        holder.removeAllViews()

        if (!TextUtils.isEmpty(solteTix!!.order_detail?.short_tips)){
            val extraInfoView = ExtraInfoView(holder.context)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            extraInfoView.setData("", solteTix!!.order_detail.short_tips!!.removeBraces())
            holder.addView(extraInfoView, params)
            return
        }

        for (extraInfo in solteTix!!.order_detail!!.reward_info!!) {
            if (TextUtils.isEmpty(extraInfo.title)) {
                continue
            }
            val extraInfoView = ExtraInfoView(holder.context)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (holder.getChildCount() != 0) {
                params.topMargin = ScreenUtil.dpToPx(10f)
            }
            extraInfoView.setData(extraInfo.iconUrl ?: "", extraInfo.title!!)
            holder.addView(extraInfoView, params)
            if (holder.childCount >= 2) {
                break
            }
        }
    }

    private fun initMap() {
        context?.let {
            mapController = SolteTixMapPresenter(
                it,
                DriverMapManager.getInstance().presenter
            )
        }
    }

    private fun bindBargainInfo(bargainInfo: BargainInfo) {
        bargainTitle.text = bargainInfo.divideTitle
        bargainOptions.removeAllViews()
        val ctx = context
        if (ctx == null) {
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderErrorScene(
                    solteTix?.mOid,
                    "broadcast",
                    "setup_bargain_context_null",
                    null
                )
            return
        }
        val btnCount = (bargainInfo.options?.size ?: 0) + (
                if (bargainInfo.otherOptionInfo != null) 1 else 0
                )
        if (btnCount <= 0) {
            return
        }
        val avgWidth: Float = PhoneProtectUtils.getButtonWidth(btnCount)
        bargainInfo.options?.forEach { option: BargainOption ->
            val btn = BargainGlobalButton(ctx)
            val params = LinearLayout.LayoutParams(
                btn.dpToPx(avgWidth),
                btn.dpToPx(40f)
            )
            params.marginStart = if (bargainOptions.childCount == 0) ScreenUtil.dpToPx(16f) else ScreenUtil.dpToPx(10f)
            btn.layoutParams = params
            btn.text = option.priceDisplay
            btn.setOnClickListener {
                val bgId = option.bargainId?.toInt()
                bgId?.let {
                    mPresenter?.grabWithBargain(it)
                    DriverTracker.trackBroadcastButtonClick(
                        solteTix?.mOid,
                        5,
                        (solteTix?.claimPeriod ?: -1).toLong(),
                        solteTix?.waitTime ?: -1,
                        mPresenter?.getCountdownSeconds() ?: -1L
                    )
                }


                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderButtonClick(
                        solteTix?.mOid, "broadcast",
                        1
                    )
            }
            bargainOptions.addView(btn)
        }
        if (hasBargainOrder(bargainInfo)) {
            val btn = BargainGlobalButton(ctx)
            val params = LinearLayout.LayoutParams(
                btn.dpToPx(avgWidth),
                ScreenUtil.dpToPx(40f)
            )
            params.marginStart =
                if (bargainOptions.childCount == 0) btn.dpToPx(16f) else btn.dpToPx(10f)
            btn.layoutParams = params
            btn.text = bargainInfo.otherOptionInfo?.buttonText
            btn.setOnClickListener(DebouncedClickListener(600) {
                OrderEventTracker.trackOfferOtherClick(solteTix?.mOid)
                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderButtonClick(
                        solteTix?.mOid, "broadcast",
                        2
                    )
                showFreeBargainDialog(bargainInfo.otherOptionInfo?.popupInfo)
            }.apply { reset() })
            bargainOptions.addView(btn)
        } else if (bargainInfo.otherOptionInfo != null) {
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderErrorScene(
                    solteTix?.mOid,
                    "broadcast",
                    "fb_dialog_popup_info_null",
                    null
                )
        }
        // 最后一个按钮右侧留白
        val lastChild = bargainOptions.getChildAt(bargainOptions.childCount - 1)
        if (lastChild != null) {
            (lastChild.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = lastChild.dpToPx(16f)
        }
    }

    private fun showFreeBargainDialog(popupInfo: FreeBargainPopupInfo?) {
        val ctx = context
        if (ctx == null) {
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderErrorScene(
                    solteTix?.mOid,
                    "broadcast",
                    "fb_dialog_context_null",
                    null
                )
            return
        }
        if (popupInfo == null) {
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderErrorScene(
                    solteTix?.mOid,
                    "broadcast",
                    "fb_dialog_popup_info_null",
                    null
                )
            return
        }
        val dialog = GlobalBottomPopupWindow(ctx)
        dialog.setCancelable(false)
        dialog.setTitleText(true, popupInfo.title ?: "", false)
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.layout_input_free_bargain, null)
        val couponSymbolTv: GlobalTextView? = contentView?.findViewById(R.id.tv_coupon_symbol)
        val priceEt: AmountDecimalEditText? = contentView?.findViewById(R.id.et_other_price)
        couponSymbolTv?.text = popupInfo.currency_symbol
        if (contentView != null) {
            dialog.setContentView(contentView)
        } else {
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderErrorScene(
                    solteTix?.mOid,
                    "broadcast",
                    "dialog_layout_inflate_error",
                    null
                )
        }
        val globalButtonGroup =
            ctx.createButtonGroup(FreeBargainButtonGroupConfigurer(popupInfo, this, priceEt, dialog))
        val s = priceEt?.text?.toString()
        if (s.isNullOrEmpty()) {
            globalButtonGroup.button2Enabled = false
        }
        dialog.setButton(globalButtonGroup)
        priceEt?.setCustomizedAfterTextChangeListener {
            globalButtonGroup.button2Enabled = !it.isNullOrEmpty()
        }
        dialog.setOnShowListener {
            HandlerUtils.postDelayed({
                if (ctx != null && priceEt != null) {
                    priceEt.requestFocus()
                    InputMethodHelper.showKeyboard(ctx, priceEt)
                }
            }, 200L)
            bargainDialogShowTime = TimeUtils.now()
            val pauseSuccess = mPresenter?.pauseCountdown()
            val map = HashMap<String, Any?>()
            map["pause_success"] = pauseSuccess.toString()
            map["countdown_left_time"] = mPresenter?.getCountdownSeconds()
                ?: -1L
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderImportantScene(
                    solteTix?.mOid,
                    "broadcast",
                    "fb_dialog_show",
                    map
                )
            striveOrderButton.startCountdown()
            // 灵活运价 - 触发播单倒计时
            mPresenter?.onCountdownCommand(1, popupInfo.autoDismissCountdownTime ?: -1, popupInfo.timeoutToast)
        }
        dialog.setOnDismissListener {
            val status = LoadingManager.getInstance().dismissByTag("broad_order_card_free_bargain")
            val showLatency = TimeUtils.now() - bargainDialogShowTime
            OrderEventTracker.trackOfferBargainShow(solteTix?.mOid, showLatency)
            val resumeSuccess = mPresenter?.resumeCountdown()
            val map = HashMap<String, Any?>()
            map["resume_success"] = resumeSuccess.toString()
            map["countdown_left_time"] = mPresenter?.getCountdownSeconds()
                ?: -1L
            map["loading_close_result"] = status
            map["dialog_show_time"] = showLatency
            map["fb_close_scene"] = closeScene
            FlexOrderAnalytics.getInstance()
                .trackFlexOrderImportantScene(
                    solteTix?.mOid,
                    "broadcast",
                    "fb_dialog_dismiss",
                    map
                )
            striveOrderButton.stopCountdown()

            // 灵活运价 - 弹窗关闭，通知播单倒计时
            mPresenter?.onCountdownCommand(4, -1, null)
        }
        dialog.adjustForInsets()
        FlexOrderAnalytics.getInstance()
            .trackBargainDialogSwitch(solteTix?.mOid, "broadcast")
        dialog.show()
        popupWindow = dialog
    }

    private fun setBargainOptionsEnabled(enabled: Boolean) {
        if (bargainContainer.visibility != View.VISIBLE) {
            return
        }
        for (i in 0 until bargainOptions.childCount) {
            val child = bargainOptions.getChildAt(i)
            if (child is TextView) {
                child.isEnabled = enabled
            }
        }
    }


    fun reportStayDuration() {
        if (statsReported) return
        OrderEventTracker.trackBroadcastPageShow(
            ((TimeUtils.now() - pageStartTime) / 1000).toString()
        ,solteTix?.mOid?:"" )
        statsReported = true
    }

    fun updateVoiceView(type: Int) {
        if (type == 1) {
            voiceContainer.visibility = View.GONE
        } else if (type == 2) {
            voiceContainer.visibility = View.VISIBLE
            voiceIcon.setImageResource(R.drawable.top_voice_self)
            voiceIconText.text = getString(R.string.bd_order2_self_tip)
        } else if (type == 3) {
            voiceContainer.visibility = View.VISIBLE
            Glide.with(DriverApplication.getInstance()).load(R.drawable.gif_voice)
                .into(voiceIcon)
            voiceIconText.text = getString(R.string.bd_order2_voice_loading)
        } else if (type == 4) {
            voiceContainer.visibility = View.VISIBLE
            Glide.with(DriverApplication.getInstance()).load(R.drawable.gif_voice)
                .into(voiceIcon)
            voiceIconText.text = Html.fromHtml(getString(R.string.bd_order2_voice_loading_4))
        }
    }

    private fun listenBottomLayout(bottomViewContainer: ViewGroup) {
        bottomViewContainer.addOnLayoutChangeListener { _, left, top, right, bottom, _, oldTop, _, oldBottom ->
            if (((bottom - top) != (oldBottom - oldTop))) {
                val mapMarginsInfo = MarginInfo(0, right, 0, top)
                if (mapController?.hasEnoughWidth(mapMarginsInfo) == true) {
                    mapController?.adjustMapMargins(mapMarginsInfo)
                    mapController?.onMapMarginChange(mapMarginsInfo)
                    return@addOnLayoutChangeListener
                }
                mapController?.onMapMarginChange(mapMarginsInfo, true)
                val delay = SolteTixConfig.getRemarginDelay().toLong()
                bottomViewContainer.postDelayed({
                    if (isViewDestroyed()) {
                        return@postDelayed
                    }
                    val newerMapMarginsInfo = MarginInfo(0, bottomViewContainer.right, 0, bottomViewContainer.top)
                    mapController?.adjustMapMargins(newerMapMarginsInfo)
                    mapController?.onMapMarginChange(
                        mapMargins = newerMapMarginsInfo,
                        isCorrection = true,
                        time = delay
                    )
                }, delay)
            }
        }
    }

    private fun dismissBargainDialog() {
        popupWindow?.let {
            closeScene = 2
            it.dismissWithAnimation(null, true)
        }
    }

    override fun dismissFreeBargainDialog() {
        popupWindow?.let {
            closeScene = 2
            it.dismiss()
        }
    }
    private val nightModeListener: NavSkinListener = NavSkinListener { state ->
        if (!isAdded) return@NavSkinListener
        // 仅老版本手动更新
        if (solteTix?.is_refactor_version != true) {
            mapController?.showMapLabel(solteTix?.address?.startPoint?.title, state!!)
            mapController?.updateMapLabel(solteTix?.address?.endPoint?.title, state!!)
        }
    }

    private fun updateNightMode() {
        val state = if (NightModeHelper.isNightModeActive(context)) NightModeState.NIGHT else NightModeState.DAY
        nightModeListener.onNightModeStateChange(state)

    }

    @Subscribe
    fun onEtaEdaInfoPost(etaEdaAction: MapPointEvent) {
        DriverLogger.getInstance().logWithDefaultTag("${TextCodec.decode("T3JkZXJTaG93RnJhZ21lbnRWMiBvbkV0YUVkYUluZm9Qb3N0Og==")} $etaEdaAction")
        if (isAdded) {
            if (solteTix?.is_refactor_version == true) {
                return
            }
            val splits = JsonUtils.parseStringList(etaEdaAction.edaJson)
            val edaValue = splits?.getOrNull(0)
                ?: ""
            val edaUnit = splits?.getOrNull(1)
                ?: ""
            val position =
                DistanceFormatter.getFormatter().formatDuration(etaEdaAction.etaMinutes * 60, false).split(" ")
            val etaValue = if (position.size > 1) position[0] else ""
            val etaUnit = if (position.size > 1) (if (position.size > 1) position[1] else "min") else ""
            val tightLineEnd = solteTix?.toLocation
            val tightLineStart = solteTix?.fromLocation
            if (tightLineStart?.first == edaValue && tightLineStart?.second == edaUnit && tightLineEnd?.first == etaValue && tightLineEnd?.second == etaUnit) {
                // ETA、EDA未变化，不更新
            } else {
                if (null != solteTix) {
                    solteTix?.address?.startingEtaEda?.eta?.value = etaValue
                    solteTix?.address?.startingEtaEda?.eta?.unit = etaUnit
                    solteTix?.address?.startingEtaEda?.eda?.value = edaValue
                    solteTix?.address?.startingEtaEda?.eda?.unit = edaUnit
                    // 同步到xml数据
                    solteTix?.xml_data?.add("map_detail", Gson().toJsonTree(solteTix?.address))
                } else {
                    solteTix?.eta?.value = etaValue
                    solteTix?.eta?.unit = etaUnit
                    solteTix?.eda?.value = edaValue
                    solteTix?.eda?.unit = edaUnit

                }
                DriverLogger.getInstance().reportDiagnose(TextCodec.decode(""))
                bindData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (popupWindow != null) {
            HandlerUtils.postDelayed({
                dismissFreeBargainDialog()
            }, 1000L)
        }
        bargainCountdownTimer?.cancel()
        DriverLogger.getInstance().infoDefault("XML播单销毁")
    }

    companion object

}
