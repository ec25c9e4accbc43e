/*
 * Shows one broadcast order as a card inside a FrameLayout, with an accept (strive) button, a
 * tappable row that rejects or closes, and optional bargain price buttons. The init block inflates
 * the layouts, reads the render check timeout and creates an OrderShowPresenterV2 that is given
 * this view. displayOrderData stores the order and calls bindData. bindData renders through
 * CardViewManager's XML template, falls back to an inflated native layout, and then styles the
 * buttons. A main-looper Handler checks the card height after checkTimeout ms and may close the
 * card. closeOrderView is deferred until attach, and detaching reports tracking data and drops the
 * presenter.
 */
package com.didiglobal.biz.soltetix.view.order.orderViewV2

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.ui.javis.JavisInfoView
import com.didiglobal.biz.soltetix.R
import com.didiglobal.biz.soltetix.view.BargainGlobalButton
import com.didiglobal.biz.soltetix.view.SolteTixContainerType
import com.didiglobal.biz.soltetix.view.ExtraInfoView
import com.didiglobal.biz.soltetix.view.MaskDrawable
import com.didiglobal.biz.soltetix.view.StriveOrderButton
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.biz.soltetix.vm.SolteTixState.EmptyState
import com.didiglobal.driver.core.support.util.isNullOrEmptyList
import com.didiglobal.driver.core.support.util.removeBraces
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.driver.order.broad.model.BargainInfo
import com.didiglobal.driver.order.broad.model.BargainOption
import com.didiglobal.driver.order.broad.model.SolteTix
import com.didiglobal.driver.order.broad.model.BargainUtilKt.hasBargainData
import com.didiglobal.ui.text.GlobalTextView
import com.garvidor.didi.tnet.NBaseResponse
import app.soltetix.presenter.OrderShowView
import app.context.TrackerProvider
import app.core.log.DriverLogger
import app.analysis.TraceExtras
import app.image.ImageLoadHelper
import app.order.phoneprotect.DriverTracker
import phoneprotect.PhoneProtectUtils
import app.order3.OrderCache
import app.driverconfig.ToggleConfig
import app.tracking3.FlexOrderAnalytics
import app.tracking3.SerialOrderAnalysisTracker
import app.ui.callback.CardViewManager
import app.ui.callback.ViewCallback
import app.xcard.XCardEntity
import app.galmedor.SolteTixChannel
import soltetix.SolteTixUtils
import soltetix.OrderEventTracker
import driver.soltetix.CloseCallback
import driver.soltetix.SerialOrderManager
import driver.support.TimeUtils
import experiment.ExperimentManager
import order.broad.presenter.OrderShowPresenterV2
import app.ui.util.ScreenUtil
import app.util13.ViewHelper.setVisible
import ui.extensions.dpToPx

/**
 * 老版本播单容器
 */
@SuppressLint("InflateParams")
class OrderShowViewV2 @JvmOverloads constructor(
    context: Context,
    extras: Bundle?,
    type: SolteTixContainerType,
    private val closeCallback: CloseCallback,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle),
    OrderShowView {
    /**
     * Assigned once in init from the constructor's type. Only its type value is read, and only to
     * pass to the trackers.
     */
    private var containerType: SolteTixContainerType

    /**
     * Undoes setGrabDisabled: it stops the button countdown and lets clickLayout receive clicks
     * again.
     */
    override fun resetGrabButton() {
        striveOrderButton.stopCountdown()
        clickLayout.isEnabled = true
    }

    /**
     * removeCallbacksAndMessages(null) clears every message and runnable posted to this handler.
     * After this call no height check or close timeout is left pending.
     */
    fun removePendingMessages() {
        handler.removeMessages(xmlRenderMsg)
        handler.removeMessages(nativeRenderMsg)
        handler.removeMessages(closeMsg)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs at most once per instance because of the reported flag. Stay time is whole seconds from
     * createTime using integer division, so 4500 ms elapsed is sent as "4". An empty oid is sent
     * when no order was bound.
     */
    fun reportStayTime() {
        if (reported) {
            return
        }
        val stayTime =
            ((TimeUtils.currentTimeMillis() - createTime) / 1000).toString()
        OrderEventTracker.trackBroadcastPageShow(stayTime, orderData?.mOid ?: "")
        reported = true
    }

    /**
     * The disabled description goes on the button. clickLayout is disabled so the reject row
     * ignores taps until resetGrabButton re-enables it.
     */
    override fun setGrabDisabled(disabledDesc: String?) {
        striveOrderButton.showDisabledDesc(disabledDesc)
        clickLayout.isEnabled = false
    }

    /**
     * 遮罩渐显动画
     */
    fun showMaskAnimation() {
        // The mask drawable is built from a fixed color value and the strive button, and is set as
        // maskView's background.
        val drawable = MaskDrawable(-1727063768, maskView, striveOrderButton)
        // The animator drives maskView alpha from 0 to 1 over 200 ms.
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.duration = 200L
        animator.addUpdateListener { animation -> maskView.alpha = animation.animatedValue as Float }
        // Alpha is set to 0 before the view becomes visible, so the mask never appears at full
        // opacity before the first animation frame.
        maskView.alpha = 0.0f
        maskView.visibility = VISIBLE
        maskView.setBackgroundDrawable(drawable)
        animator.start()
    }

    private val xmlRenderMsg = 1 //xml 渲染检查消息
    private val nativeRenderMsg = 2 //native 渲染检查消息，主要是检查 xml 渲染失败 native 兜底是否生效
    private val closeMsg = 3 //渲染检查消息，超时未渲染时上报
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread, where measuredHeight can
     * be read. The two render codes run the height check labelled with their path. closeMsg only
     * tracks an XML render exception; it does not close anything itself.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == xmlRenderMsg) {
                reportRenderHeight("xml")
            } else if (msg.what == nativeRenderMsg) {
                reportRenderHeight("native")
            } else if (msg.what == closeMsg) {
                EventTracker2.trackNewOrderRenderEx(orderData?.mOid, "xml")
            }
        }
    }
    /**
     * Set only inside the XML success and failure callbacks. On the native-only path it stays 0,
     * and reportRenderHeight then reports an elapsed time of 0.
     */
    private var renderStartTime: Long = 0 //上次渲染的时间
    /**
     * Captured at construction with TimeUtils, while renderStartTime uses
     * System.currentTimeMillis. The two values are never subtracted from each other.
     */
    private var createTime = TimeUtils.currentTimeMillis()

    /**
     * All lateinit views are assigned in init. striveOrderButton, cardInfoContainer and
     * bottomBarView come from a separately inflated holder, which is only put on screen when
     * displayOrderData adds bottomBarView to fgView.
     */
    private lateinit var containerView: FrameLayout
    private lateinit var clickLayout: LinearLayout
    private lateinit var rejectOrderTextView: GlobalTextView
    private lateinit var maskView: View
    private lateinit var fgView: ViewGroup
    private lateinit var striveOrderButton: StriveOrderButton
    private lateinit var cardInfoContainer: LinearLayout
    private lateinit var bottomBarView: View

    // 砍价信息 View
    private var bargainLayout: View? = null
    /**
     * Looked up from bottomBarView in init and always used through safe calls, so a layout without
     * these ids only skips the bargain UI.
     */
    private var bargainTitleTv: TextView? = null
    private var bargainButtonContainer: LinearLayout? = null

    /**
     * Set to 0 in the XML onViewReady callback and to 1 at the start of bindNativeView, including
     * the XML-failure fallback. It selects the click log labels and is sent with the detach
     * tracking.
     */
    var renderType = -1 //-1、未渲染 0、XML 1、native
    private var orderData: SolteTix? = null
    private var reported = false //播单曝光埋点

    /**
     * Delay in ms for both the close timeout and the height checks. loadCheckTimeout may replace
     * it in init, before any message is posted.
     */
    private var checkTimeout: Long = 3000 //播单渲染检测消息发送时间

    /**
     * Set to null in onDetachedFromWindow, so presenter calls made after detach do nothing.
     */
    private var presenterV2: OrderShowPresenterV2? = null
    private var extras: Bundle? = null


    /**
     * Requires orderData to be non-null. It is reached only from bindNativeView after that check.
     * Example: with empty short_tips and reward titles ["", "A", "B", "C"], the blank entry is
     * skipped, "A" is added without a margin, "B" gets a 10 dp top margin, and the loop stops at
     * two children, so "C" is not shown.
     */
    private fun bindExtraInfo(listContainer: LinearLayout) {
        // 优先展示短信息，否则展示奖励信息
        val noRewardInfo =
            isNullOrEmptyList(orderData!!.order_detail.reward_info)
        // With neither rewards nor short tips the list is hidden. Short tips always win when
        // present.
        if (noRewardInfo && TextUtils.isEmpty(orderData?.order_detail?.short_tips)) {
            // Returning here leaves any rows from an earlier bind in the container, but they are
            // hidden.
            listContainer.visibility = GONE
            return
        }
        listContainer.visibility = VISIBLE
        // Clearing first means a rebind replaces the rows instead of appending to them.
        listContainer.removeAllViews()
        if (!TextUtils.isEmpty(orderData?.order_detail?.short_tips)) {
            //老版本的逻辑有要求不需要添加 icon
            val item = ExtraInfoView(listContainer.context)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // The short tip is shown with an empty icon URL and with braces removed by
            // removeBraces.
            item.setData(
                "",
                orderData!!.order_detail.short_tips!!.removeBraces()
            )
            listContainer.addView(item, lp)
        } else {
            // This branch runs only when short_tips is empty, and the early return did not fire in
            // that case, so noRewardInfo was false when the reward list is dereferenced.
            for (extraInfo in orderData!!.order_detail.reward_info!!) {
                if (TextUtils.isEmpty(extraInfo.title)) {
                    continue
                }
                val item = ExtraInfoView(listContainer.context)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // childCount is read before addView, so only the second row gets the 10 dp gap
                // above it.
                if (listContainer.childCount != 0) {
                    lp.topMargin = ScreenUtil.dpToPx(10f)
                }
                item.setData(extraInfo.iconUrl ?: "", extraInfo.title!!)
                listContainer.addView(item, lp)
                // The count includes only added rows, so entries with a blank title do not use up
                // the limit of two.
                if (listContainer.childCount >= 2) {
                    break
                }
            }
        }
    }

    /**
     * The order is read into a local once; a null order makes this a no-op. After the render path
     * runs, the strive button colors and title, the bargain row, and the reject row listener and
     * text are set up from the same data.
     */
    private fun bindData() {
        DriverLogger.getInstance().infoDefault("老版本 OrderShowViewV2 bindData 播单卡片展示订单数据")
        //如果订单数据问题，直接不渲染
        val order = orderData ?: return
        // Posted before rendering as a timeout. Every render path then removes it through
        // removePendingMessages: the native path right away, the XML path when either callback
        // fires. If no callback arrives within checkTimeout, the handler tracks an XML render
        // exception.
        handler.sendEmptyMessageDelayed(closeMsg, checkTimeout)

        var useNative =
            ToggleConfig.getInstance().isUsingNativeDriverOrder

        //播单渲染：xml 和 native
        if (useNative) {
            // Clears any previously rendered card before the native layout is added.
            cardInfoContainer?.removeAllViews()
            removePendingMessages()
            bindNativeView()
        } else {
            try {
                //本地 xml 文件
                var cacheFileName: String? = null
                // When the experiment is hit, the last digit of a numeric xmlId plus one picks a
                // local template. "11" gives 2, so ui2 is used. "12" gives 3, so ui3. "7" gives 8,
                // so cacheFileName stays null and no local file is passed.
                val xmlLocalLoad =
                    ExperimentManager.getExperiment("global_driver_listen_order_load_local_xml")
                if (xmlLocalLoad != null && xmlLocalLoad.isHit) {
                    try {
                        val xmlId = orderData!!.xmlId.trim()
                        if (!TextUtils.isEmpty(xmlId) && xmlId.toIntOrNull() != null) {
                            val newXmlId = xmlId.last().toString().toInt() + 1
                            if (newXmlId == 2) {
                                cacheFileName = "broad_order_card_ui2.xml"
                            } else if (newXmlId == 3) {
                                cacheFileName = "broad_order_card_ui3.xml"
                            }
                        }
                    } catch (e: Exception) {
                        // A failure while choosing the local file is only logged, and rendering
                        // continues without a cache file name.
                        DriverLogger.getInstance().errorMessage(e.toString())
                        cacheFileName = null
                    }
                }
                val finalCacheFileName = cacheFileName

                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .logMessage("使用XML渲染播单")
                // The card entity carries the order's xmlUrl and xml_data. The result arrives
                // through the ViewCallback, and the button setup below does not wait for it.
                CardViewManager.addInstance(context).renderCardWithTag(
                    XCardEntity("", orderData!!.xmlUrl, null, orderData!!.xml_data),
                    object : ViewCallback {
                        // Replaces the container's contents with the rendered view and marks the
                        // render type as XML. Pending messages, including the closeMsg timeout,
                        // are cleared before the xmlRenderMsg height check is scheduled.
                        override fun onViewReady(view: View) {
                            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                                .logMessage("XML渲染播单成功")
                            DriverLogger.getInstance()
                                .infoDefault("老版本 OrderShowViewV2 render xml view success")
                            renderStartTime = System.currentTimeMillis()
                            cardInfoContainer!!.removeAllViews() //先移除已有View
                            cardInfoContainer!!.addView(view)
                            renderType = 0
                            //发送检测消息
                            removePendingMessages()
                            handler.sendEmptyMessageDelayed(xmlRenderMsg, checkTimeout)
                            SerialOrderAnalysisTracker.getInstance()
                                .trackBroadcastOrderSw(
                                    order.mOid,
                                    containerType.type,
                                    0
                                )
                        }

                        // Falls back to the native layout in the same container. The height check
                        // is scheduled under the native label, the switch is tracked with render
                        // type 1, and this context's CardViewManager instance is released.
                        override fun onFailed(throwable: Throwable) {
                            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                                .logMessage("XML渲染播单失败")
                            DriverLogger.getInstance()
                                .reportDiagnose("老版本 OrderShowViewV2 render xml view failed : $throwable")
                            renderStartTime = System.currentTimeMillis()
                            cardInfoContainer!!.removeAllViews()
                            removePendingMessages()
                            bindNativeView()
                            handler.sendEmptyMessageDelayed(nativeRenderMsg, checkTimeout)
                            SerialOrderAnalysisTracker.getInstance()
                                .trackBroadcastOrderSw(
                                    order.mOid,
                                    containerType.type,
                                    1
                                )
                            if (context != null) {
                                CardViewManager.addInstance(context).release()
                            }
                        }
                    },
                    false,
                    false,
                    finalCacheFileName
                )
            } catch (e: Exception) {
                // A synchronous exception while setting up the XML render is treated as bad order
                // data. The presenter is told to close and the card is removed with an EmptyState.
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .logEvent("XML渲染播单数据异常", e.message)
                //这里出现异常，则是本地数据解析有问题，就直接终止渲染
                EventTracker2.trackHummerServerNativeDataEx(
                    orderData?.mOid,
                    3,
                    "返回给XML的数据有问题 本地渲染异常： $e "
                )
                presenterV2?.onClose()
                //直接移除
                closeOrderView(EmptyState(), null)
            }
        }

        //下方抢单+拒单的按钮栏
        val striveOrder = striveOrderButton!!
        //背景
        val bgColor = orderData!!.strive_order?.bgColor
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and these
        // calls sit outside the try blocks. The same holds for the pressed and font colors.
        if (!bgColor.isNullOrEmpty()) {
            striveOrder.setBackgroundNormalColor(Color.parseColor(bgColor))
        }
        //按下颜色
        val bgPressedColor = orderData!!.strive_order?.bgPressedColor
        if (!bgPressedColor.isNullOrEmpty()) {
            striveOrder.setBackgroundPressedColor(Color.parseColor(bgPressedColor))
        }
        //字体色
        val fontColor = orderData!!.strive_order?.fontColor
        if (!fontColor.isNullOrEmpty()) {
            striveOrder.setTextColor(Color.parseColor(fontColor))
        }
        //标题
        val title = orderData!!.strive_order?.title
        // Falls back to the accept string resource when no title was sent.
        val finalTitle: CharSequence =
            if (title.isNullOrEmpty()) striveOrder.context.getString(R.string.by_rob_order_accept) else title
        striveOrder.setTitle(finalTitle)
        striveOrder.refresh()


        // --- 砍价信息处理 ---
        val bargainInfo = orderData?.bargainInfo
        // The bargain row needs both bargain data and SerialOrderManager reporting the flex serial
        // as shown; otherwise it is hidden.
        if (hasBargainData(bargainInfo) && SerialOrderManager.getInstance().isFlexSerialShown()) {
            bargainLayout?.visibility = VISIBLE
            bargainInfo?.let { setupBargain(it) }
        } else {
            bargainLayout?.visibility = GONE
        }


        // Replaces the abnormal-close listener that bindStriveClick set in init, so taps on the
        // row now reject the bound order.
        clickLayout!!.setOnClickListener { v -> onRejectClick(order, v) }
        val reject = orderData!!.reject_order?.title
        // An empty reject title keeps the text already in the layout.
        if (!reject.isNullOrEmpty()) {
            rejectOrderTextView!!.text = reject
        }
    }

    /**
     * The log label follows renderType: 1 reads as Native and any other value as XML. The
     * presenter handles the close. The height check runs afterwards, so a zero-height card may
     * also be closed directly if the close-control experiment is hit.
     */
    private fun onRejectClick(order: SolteTix, view: View) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .logEvent(
                "点击拒单",
                (if (renderType == 1) "Native" else "XML") + "播单点击拒单"
            )
        OrderEventTracker.trackBroadcastPageReject(order.mOid)
        presenterV2?.onCloseClick()
        reportRenderHeight("拒单 closeButtonClick")
    }

    /**
     * 播单内容使用 native 结构渲染
     */
    private fun bindNativeView() {
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .logMessage("使用Native渲染播单")
        try {
            // Set before anything can fail, so a native render that throws still counts as type 1.
            renderType = 1
            EventTracker2.trackNewSerialOrderNativeRender(
                orderData?.mOid,
                hasFloatPermission
            )
            DriverLogger.getInstance()
                .reportDiagnose("老版本 OrderShowViewV2 bindDataToNativeView")
            val view = LayoutInflater.from(DriverApplication.getInstance().applicationContext)
                .inflate(R.layout.new_driver_item_native_order_show, null)
            val tipsPanel = view.findViewById<View>(R.id.tipsPanel)
            val tipsContent = view.findViewById<TextView>(R.id.tipsContent)
            val tipsIcon = view.findViewById<ImageView>(R.id.tipsIcon)
            val passengerInfoPanel = view.findViewById<View>(R.id.passengerInfoPanel)
            val passengerStarLevel = view.findViewById<TextView>(R.id.passengerStarLevel)
            val passengerStarIcon = view.findViewById<ImageView>(R.id.passengerStarIcon)
            val passengerDivider = view.findViewById<View>(R.id.passengerDivider)
            val estimateExperience = view.findViewById<TextView>(R.id.estimateExperience)
            val productDivider = view.findViewById<View>(R.id.productDivider)
            val productCategory = view.findViewById<TextView>(R.id.productCategory)
            val passengerPayment = view.findViewById<LinearLayout>(R.id.passengerPayment)
            val passengerPaymentIcon =
                view.findViewById<ImageView>(R.id.passengerPaymentIcon)
            val passengerPaymentTitle =
                view.findViewById<TextView>(R.id.passengerPaymentTitle)
            val fromPoint = view.findViewById<TextView>(R.id.fromPoint)
            val fromPointAddress = view.findViewById<TextView>(R.id.fromPointAddress)
            val toPoint = view.findViewById<TextView>(R.id.toPoint)
            val toPointAddress = view.findViewById<TextView>(R.id.toPointAddress)
            val extInfoContainer = view.findViewById<LinearLayout>(R.id.native_extInfoContainer)
            val safetyMarkView = view.findViewById<JavisInfoView>(R.id.safetyMarkView)
            // This local hides the field. The non-null assertion on the next read throws inside
            // the try, so a missing order reaches the catch and closes the card.
            val orderData = orderData
            var tipsVisible = false
            val tips = orderData!!.tips_panel
            if (tips != null) {
                if (!tips.title.isNullOrEmpty()) {
                    tipsVisible = true
                    setVisible(tipsPanel, true)
                    tipsPanel.setBackgroundResource(R.drawable.new_driver_native_order_show_tips_bg)
                    val bgTipsColor = tips.bg_color
                    if (!bgTipsColor.isNullOrEmpty()) {
                        // The cast depends on the background resource just set being a
                        // GradientDrawable; if it is not, the exception goes to the catch below.
                        val drawable = tipsPanel.background as GradientDrawable
                        AssitHookUtil.setColor(drawable, Color.parseColor(bgTipsColor))
                    }
                    ImageLoadHelper.loadNoAnimation(context, tipsIcon, tips.icon_url)
                    tipsContent.text = tips.title
                    val tipsColor = tips.font_color
                    if (!tipsColor.isNullOrEmpty()) {
                        tipsContent.setTextColor(Color.parseColor(tipsColor))
                    }
                }
            }
            // The tips panel is hidden when tips_panel is null or its title is empty.
            if (!tipsVisible) {
                setVisible(tipsPanel, false)
            }
            val orderDetail = orderData.order_detail
            //乘客+用车信息
            val passenger = orderDetail?.passenger_info
            val product = orderDetail.product_info
            // The panel is hidden only when passenger and product info are both missing.
            if (passenger == null && product == null) {
                passengerInfoPanel.visibility = GONE
            } else {
                passengerInfoPanel.visibility = VISIBLE
                //乘客+用车间的分隔线
                if (passenger != null && product != null) {
                    productDivider.visibility = VISIBLE
                } else {
                    productDivider.visibility = GONE
                }
                val level = passenger?.star_level
                val experience = passenger?.travel_frequency
                // The star/experience divider needs both texts non-empty. Each text, and the star
                // icon, is shown or hidden on its own.
                if (!level.isNullOrEmpty() && !experience.isNullOrEmpty()) {
                    //都不为空，这时候有分隔线
                    passengerDivider.visibility = VISIBLE
                } else {
                    passengerDivider.visibility = GONE
                }
                if (level.isNullOrEmpty()) {
                    passengerStarLevel.visibility = GONE
                    passengerStarIcon.visibility = GONE
                } else {
                    passengerStarLevel.visibility = VISIBLE
                    passengerStarLevel.text = level
                    passengerStarIcon.visibility = VISIBLE
                }
                if (experience.isNullOrEmpty()) {
                    estimateExperience.visibility = GONE
                } else {
                    estimateExperience.visibility = VISIBLE
                    estimateExperience.text = experience
                }
                var paymentVisible = false
                // The payment row is shown only when payment_view has a non-empty title. Its color
                // and icon apply only in that case.
                if (passenger != null) {
                    val paymentEntity = passenger.payment_view
                    if (paymentEntity != null && !paymentEntity.title.isNullOrEmpty()) {
                        paymentVisible = true
                        //title
                        passengerPaymentTitle.text = paymentEntity.title
                        //font color
                        val fontColor = paymentEntity.fontColor
                        if (!fontColor.isNullOrEmpty()) {
                            passengerPaymentTitle.setTextColor(Color.parseColor(fontColor))
                        }
                        //icon
                        ImageLoadHelper.loadNoAnimation(
                            context,
                            passengerPaymentIcon,
                            paymentEntity.iconUrl
                        )
                    }
                }
                //只有有效时，才显示
                passengerPayment.visibility = if (paymentVisible) VISIBLE else GONE
                val productName = product?.title
                if (productName.isNullOrEmpty()) {
                    productCategory.visibility = GONE
                } else {
                    productCategory.visibility = VISIBLE
                    productCategory.text = productName
                }
            }

            //是否存在安心标
            val cpfAuth = passenger?.cpf_auth
            // The safety mark is shown when either the CPF or the credit card title is non-empty.
            // bindAuth may receive null for the other one.
            val creditCard = passenger?.credit_card
            val cpf = cpfAuth?.title
            val credit = creditCard?.title
            if (cpf.isNullOrEmpty() && credit.isNullOrEmpty()) {
                safetyMarkView.visibility = GONE
            } else {
                safetyMarkView.visibility = VISIBLE
                safetyMarkView.bindAuth(cpf, credit)
            }


            //出发地 + 目的地
            val fromTo = orderData.fromLocation
            val destinationPoint = orderData.toLocation
            fromPoint.text = fromTo?.first
            fromPointAddress.text = fromTo?.second
            val first = destinationPoint?.first
            val second = destinationPoint?.second
            if (!first.isNullOrEmpty() && !second.isNullOrEmpty()) {
                toPoint.visibility = VISIBLE
                toPoint.text = first
                toPointAddress.visibility = VISIBLE
                toPointAddress.text = second
            } else {
                toPoint.visibility = GONE
                toPointAddress.visibility = GONE
            }


            //额外信息：短信息优先于奖励信息
            bindExtraInfo(extInfoContainer)
            // Appended to cardInfoContainer, which both callers clear beforehand: the native path
            // at the start of bindData, the XML-failure path in onFailed.
            cardInfoContainer!!.addView(view)
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .logMessage("Native播单渲染成功")
            DriverLogger.getInstance()
                .reportDiagnose("老版本 OrderShowViewV2 Native View 渲染完成：oid : " + orderData.mOid)
        } catch (e: Exception) {
            // Any binding failure closes the card through the presenter and closeOrderView. It is
            // tracked with the same code and message as the XML data error.
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .logEvent("Native播单渲染失败", e.message)
            //这里出现异常，则是本地数据解析有问题，就直接终止渲染
            EventTracker2.trackHummerServerNativeDataEx(
                orderData?.mOid,
                3,
                "返回给XML的数据有问题 本地渲染异常： $e "
            )
            presenterV2?.onClose()
            //直接移除
            closeOrderView(EmptyState(), null)
        }
    }

    /**
     * A positive measured height is only logged. Otherwise the elapsed time since renderStartTime
     * is computed (start 10 000 and now 13 050 give 3050 ms, or 0 if unset), a diagnosis and
     * tracking event are sent, and the card closes when the close-control experiment is hit.
     */
    private fun reportRenderHeight(type: String) {
        val actualContentHeight = cardInfoContainer!!.measuredHeight
        DriverLogger.getInstance().debugMessageWithTag(
            "haha_tag",
            "cardInfoContainer height 1 : $actualContentHeight"
        )
        if (actualContentHeight > 0) {
            DriverLogger.getInstance()
                .debugMessage("OrderShowViewV2 cardInfoContainer 正常 height  : " + actualContentHeight + " , oid : " + orderData?.mOid)
        } else {
            var time: Long = 0
            if (renderStartTime != 0L) {
                time = System.currentTimeMillis() - renderStartTime
            }
            DriverLogger.getInstance().reportDiagnose(
                "老版本 OrderShowViewV2 cardInfoContainer 异常 height  : " + actualContentHeight + " , childCount  : " + cardInfoContainer!!.childCount + " + , oid : " + orderData?.mOid
            )
            //监控埋点
            EventTracker2.trackNewSerialOrderExRender(
                orderData?.mOid,
                orderData?.mPushToken,
                type,
                hasFloatPermission,
                containerType.type,
                time
            )
            if (isCloseControlEnabled) {
                closeOrderView(EmptyState(), null)
            }
        }
    }

    private val isCloseControlEnabled: Boolean
        get() {
            // Read on every access, so an experiment change takes effect at the next height check.
            val closeEnable =
                ExperimentManager.getExperiment("global_driver_broad_order_ex_close_control")
            return closeEnable != null && closeEnable.isHit
        }

    private fun loadCheckTimeout() {
        val examTimeout =
            ExperimentManager.getExperiment("global_driver_broad_order_ex_check_time")
        if (examTimeout != null && examTimeout.isHit) {
            // The experiment's "timeout" parameter, default 3000, becomes checkTimeout. A value of
            // 5000 delays the close timeout and the height checks to 5 s.
            checkTimeout = examTimeout.params.getParam("timeout", 3000).toLong()
        }
    }

    /**
     * Installed by setCancelOrStrivenStatus. toastText is only logged. A reject is tracked and the
     * presenter state is reset; the view is not closed here.
     */
    private fun onCloseClick(toastText: String, view: View) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .logEvent("点击关闭播单", toastText)
        OrderEventTracker.trackBroadcastPageReject(orderData?.mOid)
        presenterV2?.resetState()
    }

    /**
     * The accept is tracked and the height check runs before the presenter's listener is invoked.
     * If the check closes the card, the listener is still called afterwards. A null listener is
     * only reported.
     */
    private fun onStriveClick(orderGrabListener: OnClickListener?, view: View) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).logEvent(
            "点击抢单",
            (if (renderType == 1) "Native" else "XML") + "播单点击抢单"
        )
        OrderEventTracker.trackBroadcastPageAccept(orderData?.mOid ?: "")
        if (orderGrabListener == null) {
            DriverLogger.getInstance()
                .reportDiagnose("老版本 OrderShowViewV2 striveOrderButton onclick listener is null")
        }
        reportRenderHeight("抢单")
        orderGrabListener?.onClick(view)
    }

    /**
     * Sets the handler on clickLayout, not on the strive button. Until bindData replaces it, a tap
     * on that row counts as an abnormal close.
     */
    private fun bindStriveClick() {
        clickLayout.setOnClickListener { view -> onAbnormalCloseClick(view) }
    }

    /**
     * 用户点击异常关单的处理
     */
    private fun onAbnormalCloseClick(view: View) {
        // "N/A" is reported unless OrderCache holds a current order with a non-empty order id.
        var oid = "N/A"
        //异常关单，需要查看以下是否 order cache 里面存在 order
        if (OrderCache.getInstance().currentOrder != null && !TextUtils.isEmpty(OrderCache.getInstance().currentOrder!!.mOrderId)) {
            oid = OrderCache.getInstance().currentOrder!!.mOrderId
        }
        DriverLogger.getInstance().reportDiagnose("老版本 OrderShowViewV2 异常关单点击触发")
        EventTracker2.trackNewSerialExClose(oid, "异常关单点击触发", 0)
        presenterV2?.onClose()
        //直接移除
        closeOrderView(EmptyState(), null)
    }

    /**
     * 砍价选项点击
     *
     * @param option 砍价选项
     * @param view   view
     */
    private fun onBargainOptionClick(
        option: BargainOption,
        view: View
    ) {
        // A missing bargainId makes the tap do nothing. Otherwise the presenter grabs with that
        // id, and the click is tracked with button code 5 and -1 for any missing period, wait time
        // or countdown.
        val item =
            option.bargainId
        if (item != null) {
            presenterV2?.grabOrder(item.toInt())
            val oid = orderData?.mOid
            val claimPeriod = orderData?.claimPeriod?.toLong() ?: -1L
            val interval = orderData?.waitTime ?: -1

            DriverTracker.trackBroadcastButtonClick(
                oid,
                5,
                claimPeriod,
                interval,
                presenterV2?.getCountDown() ?: -1L
            )
        }
    }

    /**
     * 初始化砍价按钮
     */
    private fun setupBargain(bargainInfo: BargainInfo) {
        // 1. 设置标题
        bargainTitleTv?.text = bargainInfo.divideTitle
        // Cleared before the early returns, so an empty option list leaves no old buttons behind.
        bargainButtonContainer?.removeAllViews() // 清空旧按钮

        val context = context ?: return
        val size = bargainInfo.options?.size ?: 0
        if (size <= 0) return

        // The width for this option count, from PhoneProtectUtils, is used as a dp value for every
        // button and is also sent with the card_show event.
        val width = PhoneProtectUtils.getButtonWidth(size)
        FlexOrderAnalytics.getInstance().sendFlexOrderMessage(
            true,
            true,
            null,
            "card_show",
            TraceExtras(size.toString(), width.toString())
        )
        val options = bargainInfo.options
        options?.forEach { option ->
            // 2. 创建按钮
            val btn = BargainGlobalButton(context)

            // 3. 设置 LayoutParams
            val lp = LinearLayout.LayoutParams(btn.dpToPx(width), btn.dpToPx(40f))
            // childCount is read before each addView, and the container was just cleared, so it
            // equals the option index. With three options the starts are 16, 10 and 10 dp, and
            // only the third button gets a 16 dp end margin.
            lp.marginStart = if (bargainButtonContainer?.childCount == 0) ScreenUtil.dpToPx(16f) else ScreenUtil.dpToPx(10f)
            if (bargainButtonContainer?.childCount == options.size - 1) {
                lp.marginEnd = ScreenUtil.dpToPx(16f)
            }
            btn.layoutParams = lp

            btn.text = option.priceDisplay

            // Each listener captures its own option, so a tap grabs with that option's bargainId.
            btn.setOnClickListener { onBargainOptionClick(option, it) }

            bargainButtonContainer?.addView(btn)
        }
    }

    /**
     * The description is formatted from time, and the same value is passed to the button's
     * countdown.
     */
    fun setCancelOrStrivenCountBtnTxt(time: Long) {
        val striveBtn = striveOrderButton!!
        //副标题的内容由倒计时实时传递
        val desc =
            striveBtn.context.getString(R.string.fmt_rob_order_count_time, time.toString())
        striveBtn.setDesc(desc)
        //由 native 维护倒计时
        striveOrderButton!!.setCountdown(time)
    }

    /**
     * 根据取消异常响应，设置取消状态
     */
    fun setCancelOrStrivenStatus(solteTix: SolteTix, response: NBaseResponse?) {
        // The button moves to state 2 with the resolved toast text as title and an empty
        // description. The row's listener is replaced so a tap closes through onCloseClick instead
        // of rejecting.
        val toastText = SolteTixUtils.resolveToastText(solteTix, response)
        val button = striveOrderButton!!
        button.state = 2
        button.title = toastText
        button.setDesc("")
        //同时，纯按钮也需要点击关闭
        clickLayout!!.setOnClickListener { view -> onCloseClick(toastText, view) }
    }

    /**
     * 被动方式回调 倒计时通知
     */
    override fun setForbiddenGrabCountBtnText(time: Int) {
        // Called on every tick. The state guard sets the title only on the first call after
        // another state, and later ticks only update the countdown. The title depends on
        // mIsZhipaiOrder being 1.
        val striveBtn = striveOrderButton!!
        if (striveBtn.state != 0) {
            var result: String
            if (orderData != null && orderData!!.mIsZhipaiOrder == 1) {
                result = context.getString(R.string.by_rob_order_republish)
            } else {
                result = context.getString(R.string.by_rob_order_republish_create)
            }
            striveBtn.state = 0
            striveBtn.title = result
            striveBtn.setDesc("")
        }
        striveOrderButton!!.setCountdown(time)
    }

    /**
     * 被动方式回调 倒计时通知
     */
    override fun setGrabCountBtnText(time: Int) {
        // Same tick pattern for state 1. A server-sent strive title takes priority; otherwise the
        // accept or grab string is chosen by mIsZhipaiOrder.
        val striveBtn = striveOrderButton!!
        if (striveBtn.state != 1) {
            var result: CharSequence?
            val txt = orderData?.strive_order?.title
            result = if (txt.isNullOrEmpty()) {
                if (orderData != null && orderData!!.mIsZhipaiOrder == 1) {
                    context.getString(R.string.by_rob_order_accept)
                } else {
                    context.getString(R.string.by_rob_order_grab)
                }
            } else {
                //用下发的参数
                txt
            }
            striveBtn.state = 1
            striveBtn.title = result
            striveBtn.setDesc("")
        }
        striveOrderButton!!.setCountdown(time)
    }

    override fun setGrabOrderBtnEnabled(enable: Boolean) {
        // Each child of the bargain container that is a TextView gets the same enabled flag, so
        // the price buttons cannot be tapped while grabbing is off.
        striveOrderButton!!.isEnabled = enable
        // 同步禁用所有砍价按钮
        val count = bargainButtonContainer?.childCount ?: 0
        for (i in 0 until count) {
            val v = bargainButtonContainer?.getChildAt(i)
            if (v is TextView) {
                v.isEnabled = enable
            }
        }
    }

    override fun setGrabText(text: String?) {
        // A null or empty text leaves the button unchanged. Otherwise it switches to state 1 with
        // that title.
        if (!text.isNullOrEmpty()) {
            striveOrderButton!!.state = 1
            striveOrderButton!!.title = text
            striveOrderButton!!.setDesc("")
        }
    }

    override fun displayOrderData(order: SolteTix?) {
        // A null order is tracked with an empty oid, and the card is closed instead of rendered.
        if (order == null) {
            DriverLogger.getInstance()
                .reportDiagnose("老版本 OrderShowViewV2 displayOrderData 时order 空了")
            EventTracker2.trackNewSerialOrderExNull(
                "",
                hasFloatPermission,
                "displayOrderData"
            )
            presenterV2?.onClose()
            //直接移除
            closeOrderView(EmptyState(), null)
        } else {
            orderData = order
            bindData()
            // bindData has already filled the holder's views. Removing all children first keeps
            // addView from failing on repeated calls, because bottomBarView would otherwise still
            // have fgView as its parent.
            fgView!!.removeAllViews()
            fgView!!.addView(bottomBarView)
        }
    }

    override fun getHasFloatPermission(): Boolean {
        // False when extras is null or has no such key.
        return extras?.getBoolean("has_float_permission", false) ?: false
    }

    override fun closeOrderView(state: SolteTixState?, messageBean: Bundle?) {
        // When detached, the requested state and bundle are not kept. onAttachedToWindow later
        // closes with an EmptyState and a null bundle.
        if (isAdded) {
            //每次移除，都移除未处理的消息
            removePendingMessages()
            DriverLogger.getInstance().infoDefault("老版本 OrderShowViewV2 closeOrderView ")
            closeCallback.onSolteTixUpdate(state, messageBean)
        } else {
            pendingCloseOnAttach = true
        }
    }


    /**
     * Set only by closeOrderView while detached, and cleared before the deferred close runs, so
     * that close happens once.
     */
    private var pendingCloseOnAttach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingCloseOnAttach) {
            pendingCloseOnAttach = false
            closeOrderView(EmptyState(), null)
        }
    }

    /**
     * "Added" here means attached to a window, which decides whether closeOrderView acts now or
     * waits.
     */
    override fun isAdded(): Boolean {
        return isAttachedToWindow
    }

    override fun getView(): View {
        return this
    }

    /**
     * Delegates to the button's own availability flag.
     */
    override fun isGrabEnabled(): Boolean {
        return striveOrderButton!!.isStriveAvailable
    }

    override fun setGrabOrderBtnOnclickListener(listener: OnClickListener?) {
        //实际判断放到 onStriveClick
        striveOrderButton!!.setOnClickListener { v -> onStriveClick(listener, v) }
    }

    /**
     * 播单被移除
     * 1、消息回收
     * 2、追踪上报
     * 3、解绑
     */
    override fun onDetachedFromWindow() {
        // Tracking runs with the last renderType. The presenter is detached and then set to null,
        // the stay time is reported once, and all handler messages are dropped so no height check
        // fires against a detached view.
        super.onDetachedFromWindow()
        SerialOrderAnalysisTracker.getInstance()
            .trackBroadcastOrderEx(orderData?.mOid, containerType.type, renderType)
        presenterV2?.detach()
        reportStayTime()
        removePendingMessages()
        DriverLogger.getInstance()
            .infoDefault("老版本 OrderShowViewV2 onDetachedFromWindow " + hashCode())
        presenterV2 = null
    }

    /**
     * Order matters: the views are found first, then checkTimeout is read, then the presenter is
     * created. The presenter therefore gets this view only after every lateinit view is assigned.
     * The holder is inflated with a null parent and is attached later by displayOrderData.
     */
    init {
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .logMessage("悬浮窗XML播单容器init")
        containerType = type
        this.extras = extras
        // 加载布局
        val root: View =
            LayoutInflater.from(context).inflate(R.layout.new_driver_layout_order_show, this)
        containerView = root.findViewById(R.id.new_driver_order_view_container)
        clickLayout = root.findViewById(R.id.order_view_click_layout)
        rejectOrderTextView = root.findViewById(R.id.order_view_left_txt)
        maskView = root.findViewById(R.id.new_driver_order_view_mask)
        fgView = root.findViewById(R.id.new_driver_order_view_container_layer)
        val holder =
            LayoutInflater.from(context).inflate(R.layout.new_driver_order_view_container_holder, null)
        striveOrderButton = holder.findViewById(R.id.order_show_strive_button)
        cardInfoContainer = holder.findViewById(R.id.card_info_container)
        bottomBarView = holder

        // --- 砍价界面 view 的初始化 ---
        bargainLayout = bottomBarView?.findViewById(R.id.bargain_layout)
        bargainTitleTv = bottomBarView?.findViewById(R.id.divide_title)
        bargainButtonContainer = bottomBarView?.findViewById(R.id.bargain_btn_container)
        // Reads the timeout before any handler message can be posted with it.
        loadCheckTimeout()

        bindStriveClick()
        val presenter =
            OrderShowPresenterV2(context, extras)
        presenter.setContainerType(type)
        presenter.setView(this)
        presenter.bindGrabClick()
        presenterV2 = presenter
    }
}
