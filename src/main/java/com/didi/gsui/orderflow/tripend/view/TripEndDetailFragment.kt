/*
 * Builds the driver's trip-end detail screen: it inflates the page, chooses a header layout, fills
 * that header with payment, fee, ride-detail, cash-appeal and notice sections from a TripEndInfo,
 * and sets up the bottom buttons, whose clicks go to TripEndDetailPresenter. The calls must come
 * in order: onCreateViewImpl assigns bottomBtnBar and mSafetyContainer, bindTripEndDetail creates
 * headerView, showRatingView attaches the rating module and assigns mNotifyView from that header,
 * and renderTripEndDetail then fills the header and picks the button style. headerView,
 * mNotifyView and the cached order dialog are the state these steps share.
 */
package com.didi.gsui.orderflow.tripend.view

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView


import com.didi.gsui.orderflow.rating.Entrance.entity.MultiRatingData
import com.didi.gsui.orderflow.tripend.presenter.TripEndDetailPresenter
import com.didi.gsui.orderflow.tripend.widget.BottomButtonsView
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.tripend.pojo.OrderDetail
import com.didichuxing.driver.orderflow.tripend.pojo.RapidlyOrderPunish
import com.didichuxing.driver.sdk.RegionChecker
import com.didiglobal.driver.core.support.model.FourPartRecord
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.ui.dialog.CommonDialog
import com.didiglobal.driver.util.HtmlTextUtils
import com.didiglobal.driver.util.ViewTextUtils

import app.dialog.RideDialogs
import app.driver.proxy.UserInfoFacade
import app.image.ImageLoadHelper
import app.order.config.SolteTixConfigStore
import app.proxy2.DriverUiProxy
import ui.view.setVisible

import driver.response.OnlinePaymentRemindInfo
import driver.response.TripEndInfo

import config.AppConfig

import app.mapdialog.DialogCallback

import rating.RatingModule
import rating.RatingModuleFactory

/**
 * Screen-level fragment whose presenter is created from the hosting activity and the fragment
 * arguments; the lateinit fields below are valid only after the setup calls have run.
 */
class TripEndDetailFragment : BaseTripEndFragment<TripEndDetailPresenter>() {
    /**
     * Assigned in onCreateViewImpl; setButtonStyle and refreshBottomBar throw if they run before
     * the view exists.
     */
    lateinit var bottomBtnBar: BottomButtonsView
    /**
     * Replaced on every bindTripEndDetail call, so later lookups always read from the newest
     * header.
     */
    lateinit var headerView: View
    /**
     * Taken from the current header in showRatingView; renderTripEndDetail reads it, so that call
     * must come first.
     */
    private lateinit var mNotifyView: View
    /**
     * Created when the fragment is constructed, so it exists before any view; it gets its
     * callback, content and header in showRatingView.
     */
    private val ratingView = RatingModuleFactory.create()
    private lateinit var mSafetyContainer: ViewGroup

    override fun createPresenter(): TripEndDetailPresenter {
        return TripEndDetailPresenter(requireActivity(), arguments)
    }

    override fun onCreateViewImpl(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, so the fragment machinery adds it later; a
        // null inflater gives null here and the next line throws.
        val ret = inflater?.inflate(R.layout.fragment_trip_end_detail, container,false)
        val bar = ret!!.findViewById<BottomButtonsView>(R.id.bottomBar)
        bottomBtnBar = bar
        //安全气囊
        mSafetyContainer = ret.findViewById(R.id.safety_container) as ViewGroup
        // The returned root is the view the base class shows for this fragment.
        return ret
    }

    /*-------------------------UI事件(View)-----------------------------*/
    private fun onOrderIdClick(
        orderDetail: OrderDetail,
        tripEndDetailFragment: TripEndDetailFragment,
        view: View
    ) {
        // The click is tracked first, then a web page opens with a query of the form "oid=<id>",
        // e.g. oid 123 gives "oid=123".
        ServingOmegaUtil.trackCarpEndArrowClick(orderDetail.oid)
        // 跳转至行程详情页面
        val params = "oid=" + orderDetail.oid
        WebUtils.openWebView(
            tripEndDetailFragment.activity,
            ViewTextUtils.getStringFromContext(
                tripEndDetailFragment.activity,
                R.string.carpool_page_finish_route_plan
            ),
            UserInfoFacade.getInstance().birthday,
            params,
            false
        )
    }

    private fun onOnlinePaymentRemindClick(
        fragment: TripEndDetailFragment,
        onlinePaymentRemindInfo: OnlinePaymentRemindInfo,
        view: View
    ) {
        // Tracks the click, then opens the rules URL carried in the remind info that was bound
        // when the guidance row was rendered.
        ServingOmegaUtil.trackFinishTripsRemindPaymentClick()
        WebUtils.openWebView(fragment.activity, onlinePaymentRemindInfo.onlinePaymentRulesUrl, false)
    }

    private fun onCashAppealClick(view: View, tripEndDetail: TripEndInfo, v: View) {
        // The context comes from the clicked layout rather than the fragment, and the page opens
        // only while that view has a context.
        if (view.context != null) {
            WebUtils.openWebView(view.context, tripEndDetail.cash_appeal_h5_detail.url, false)
        }
    }

    private fun onOfflinePaymentTipsClick(
        tripEndDetailFragment: TripEndDetailFragment,
        view: View
    ) {
        // Does not pay directly; the confirmation dialog decides whether doPaymentOffline runs.
        tripEndDetailFragment.showConfirmDialog()
    }

    private fun onPrimaryButtonClick(
        tripEndDetailFragment: TripEndDetailFragment,
        view: View
    ){
        // Same presenter call as the secondary button; only the label and layout set in
        // setButtonStyle differ.
        tripEndDetailFragment.typedPresenter.resumeTripEnd()
    }
    private fun onBottomButtonClick(
        tripEndDetailFragment: TripEndDetailFragment,
        view: View
    ) {
        // Bound only in style 1, as the lower of the two buttons.
        tripEndDetailFragment.typedPresenter.confirmEndTrip()
    }
    private fun onSecondaryButtonClick(
        tripEndDetailFragment: TripEndDetailFragment,
        view: View
    ) {
        tripEndDetailFragment.typedPresenter.resumeTripEnd()
    }
    private fun onReportButtonClick(
        tripEndDetailFragment: TripEndDetailFragment,
        view: View
    ) {
        // Bound only in style 3, used when a serial order id is already stored.
        tripEndDetailFragment.typedPresenter.startNextOrderNow()
    }

    /*-------------------------Mvp API-----------------------------*/
    private fun refreshBottomButtons(state: Int) {
        // Only state 2 shows buttons. In that state a non-blank stored serial order id gives style
        // 3; otherwise the report is scheduled first and the style is 2 when the detail wrapper is
        // available and orders for travel exist, else 1. For example, state 2 with a blank id and
        // no pending orders gives style 1. Any other state gives style 0.
        if (state == 2) {
            if (!ViewTextUtils.isBlank(SolteTixConfigStore.getInstance()
                    .serialOrderIdStored)
            ) {
                setButtonStyle(3)
            } else {
                // Runs only on the path without a stored serial order id, and always before the
                // style is chosen.
                typedPresenter.scheduleTripEndReport()
                if (typedPresenter.detailWrapper.isAvailable()
                    && typedPresenter.hasOrdersForTravel()
                ) {
                    setButtonStyle(2)
                } else {
                    setButtonStyle(1)
                }
            }
        } else {
            setButtonStyle(0)
        }
    }

    /**
     * Cannot be cancelled by touching outside, so the user must pick a button. This dialog is not
     * kept in the dialog field, so dismissDialog does not close it.
     */
    private fun showConfirmDialog() {
        val builder: CommonDialog.Builder = CommonDialog.Builder(activity)
        builder.setContent(
            ViewTextUtils.getStringFromContext(
                activity,
                R.string.orderflow_text_cost_from_offline_passenger
            )
        ).setCancelable(false)
            .setCallback(ConfirmDialogListener(builder, this))
            .show()
    }

    /**
     * Without arguments, or with "params_scene" missing (which defaults to 1), the scene is not 2
     * and the container keeps its layout visibility.
     */
    private fun showSafetyView() {
        //场景2-显示安全气囊
        val isScene2 =
            arguments != null && arguments?.getInt("params_scene", 1) == 2
        // Both conditions are needed: scene 2 and a bubble that is showing.
        if (isScene2 && DriverUiProxy.getInstance().isBubbleShowing) {
            val recordEntity = DriverUiProxy.getInstance().view
            if (recordEntity != null) {
                // The entity is drawn into mSafetyContainer, and its presenter joins this
                // presenter as a child so that it follows the same lifecycle.
                recordEntity.init(context, mSafetyContainer, null)
                presenter?.addChildPresenter(recordEntity.presenter)
                mSafetyContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Keeps the builder so that either button can dismiss the dialog it belongs to.
     */
    class ConfirmDialogListener(
        private val builder: CommonDialog.Builder,
        private val tripEndDetailFragment: TripEndDetailFragment
    ) :
        DialogCallback {
        override fun onConfirm() {
            builder.dismiss()
            // Dismisses first, then asks the presenter to record offline payment.
            tripEndDetailFragment.typedPresenter.doPaymentOffline()
        }

        override fun cancel() {
            builder.dismiss()
        }
    }

    /**
     * Maps a style to a bar layout. Styles 3 and 2 both show one top button with the same label,
     * but 3 starts the next order and 2 resumes trip end. Style 1 shows two buttons, and any other
     * value passes 0 to the bar.
     */
    fun setButtonStyle(style: Int) {
        when (style) {
            3 -> {
                // Same bar layout as style 2; only the click handler differs.
                bottomBtnBar.setVisbileStyle(2)
                bottomBtnBar.setTopBtn(R.string.orderflow_end_and_next) { v ->
                    onReportButtonClick(this, v)
                }
            }
            2 -> {
                bottomBtnBar.setVisbileStyle(2)
                bottomBtnBar.setTopBtn(R.string.orderflow_end_and_next) { v ->
                    onSecondaryButtonClick(this, v)
                }

            }
            1 -> {
                // Bar layout 3 is the one that holds both a top and a bottom button.
                bottomBtnBar.setVisbileStyle(3)
                bottomBtnBar.setTopBtn(R.string.orderflow_freetime_finish_order) { v ->
                    onPrimaryButtonClick(this, v)
                }
                bottomBtnBar.setBottomBtn(R.string.orderflow_end_trip_pay) { v ->
                    onBottomButtonClick(this, v)
                }
            }
            else -> {
                bottomBtnBar.setVisbileStyle(0)
            }
        }
    }

    /*------------------------------------逻辑类--------------------------------------------------*/
    private var dialog: CommonDialog? = null

    /**
     * An offline-paid order (isOfflinePay == 1) with the pay feature enabled in AppConfig gets the
     * alternate header; every other order gets the summary layout. The header is inflated without
     * a parent and is handed to the rating module later.
     */
    fun bindTripEndDetail(tripEndDetail: TripEndInfo) {

        headerView = if (tripEndDetail.orderDetail.isOfflinePay == 1
            && AppConfig.getInstance().isTocPayEnabled()
        ) {
            LayoutInflater.from(context).inflate(R.layout.toc_pay_header, null)
        } else LayoutInflater.from(context).inflate(R.layout.orderflow_layout_tripend_summary, null)
        // Runs on every bind, after the header is chosen; it depends only on the arguments and the
        // bubble state.
        showSafetyView()
    }

    /**
     * 对评价模块的封装：设置回调、挂载评价页面，并把头部 view 交给评价模块
     */

    fun showRatingView(ratingData: MultiRatingData, callBack: RatingModule.Callback) {
        // The callback is set before attach, so it is in place when the rating page is mounted.
        ratingView.setCallback(callBack)

        ratingView.attach(
            activity?.supportFragmentManager,
            R.id.ride_trip_end_rating_container,
            ratingData
        )

        // Reads from the header built by bindTripEndDetail. Visibility here is a flag:
        // renderTripEndDetail fills the notice only if it is still visible at that point.
        mNotifyView = headerView.findViewById<View>(R.id.notice_lay)
        if(typedPresenter.isFromH5TripList){
            mNotifyView.setVisible(true)
        }else{
            mNotifyView.setVisible(false)
        }

        // The header is passed last, after the notice visibility has been set.
        ratingView.setHeaderView(headerView)
    }

    fun renderTripEndDetail(tripEndDetail: TripEndInfo, style: Int) {

        // With no order detail the method returns here, so none of the header is filled and the
        // bottom buttons are not refreshed.
        val orderDetail = tripEndDetail.orderDetail ?: return


         //非澳洲大区才设置支付方式提示
         if (!RegionChecker.isRegion("australia")) {
            // Skipped entirely in the australia region, where the pay hint views keep their layout
            // state.
            val payHintLay =
                headerView.findViewById<View>(R.id.pay_hint_lay)
            val payTxtTv =
                headerView.findViewById<TextView>(R.id.pay_txt)
            val payIconIv =
                headerView.findViewById<ImageView>(R.id.pay_icon)
            if (TextUtils.isEmpty(orderDetail.pay_text)) {
                payHintLay.visibility = View.GONE
            } else {
                payHintLay.visibility = View.VISIBLE
                // Selected state marks online payment (isOfflinePay == 0), which the layout can
                // style.
                payHintLay.isSelected = orderDetail.isOfflinePay == 0
                payTxtTv.text = orderDetail.pay_text
                ImageLoadHelper.loadNoAnimation(
                    activity,
                    payIconIv,
                    orderDetail.pay_icon
                )
            }
        }

        //在线支付引导
        val onlinePaymentGuidance = headerView.findViewById<View>(R.id.online_payment_guidance)
        // The two header layouts may not both contain this view, so a missing view skips the
        // section.
        if (onlinePaymentGuidance != null) {
            val onlinePaymentRemindInfo = tripEndDetail.onlinePaymentRemindInfo
            if (onlinePaymentRemindInfo != null && onlinePaymentRemindInfo.isOnlinePaymentReady) {
                onlinePaymentGuidance.visibility = View.VISIBLE
                onlinePaymentGuidance.setOnClickListener { v ->
                    onOnlinePaymentRemindClick(
                        this, onlinePaymentRemindInfo, v
                    )
                }
                (onlinePaymentGuidance.findViewById<View>(R.id.text) as TextView).setText(
                    onlinePaymentRemindInfo.onlinePaymentTip
                )
            } else {
                onlinePaymentGuidance.visibility = View.GONE
            }
        }

        // 行程费用摘要
        val orderIdLayout =
            headerView.findViewById<View>(R.id.order_id_layout)
        val orderIdTextView = orderIdLayout.findViewById<TextView>(R.id.order_id_textView)
        val costTv =
            headerView.findViewById<TextView>(R.id.tv_cost)
        // In brazil the row gets no click listener, so the trip detail page cannot be opened from
        // it.
        if (!RegionChecker.isRegion("brazil")) {      // 巴西大区不可点击查看行程详情
            orderIdLayout.setOnClickListener { v -> onOrderIdClick(orderDetail, this, v) }
        }
        // A paid-fee text takes priority: it fills costTv and hides the amount row, and the
        // fee-split logic below is skipped.
        if (!TextUtils.isEmpty(orderDetail.paidFeeTxt)) {
            costTv?.text = orderDetail.paidFeeTxt
            orderIdLayout.visibility = View.GONE
        } else {
            // Without a paid-fee text, costTv shows the extra cost tip or is left empty, and is
            // hidden further down.
            costTv?.text = if (TextUtils.isEmpty(orderDetail.extraCostTip)) "" else orderDetail.extraCostTip
            var costAmountShown = ""
            val carpool = orderDetail.isCarPool
            // For carpool values 1 and 2 the amount is the second part of a complete
            // total_fee_split, with totalFee as the fallback. For example, an incomplete split
            // gives a null record, an empty string, and then totalFee.
            if (carpool == 1 || carpool == 2) {
                var record: FourPartRecord? = FourPartRecord(orderDetail.total_fee_split)
                if (record?.isComplete != true) {
                    record = null
                }
                costAmountShown = record?.second ?: ""
                if (TextUtils.isEmpty(costAmountShown)) {
                    costAmountShown = orderDetail.totalFee
                }
            } else if (tripEndDetail.orderDetail.actualPayFee != null) {
                val costInfo = tripEndDetail.orderDetail.actualPayFee
                var fee: FourPartRecord? = FourPartRecord(costInfo.fee_split)
                if (fee?.isComplete != true) {
                    fee = null
                }
                costAmountShown = fee?.second ?: ""
                if (TextUtils.isEmpty(costAmountShown)) {
                    costAmountShown = costInfo.fee
                }
            }
            if (TextUtils.isEmpty(costAmountShown)) {
                orderIdLayout.visibility = View.GONE
            } else {
                orderIdTextView.text = costAmountShown
                orderIdLayout.visibility = View.VISIBLE
                val symbolView =
                    orderIdLayout.findViewById<TextView>(R.id.order_currency_symbol)
                val amountView =
                    orderIdLayout.findViewById<TextView>(R.id.order_total_price_uniform)
                // The currency placement always comes from total_fee_split, even when the amount
                // came from actualPayFee. When thirdInt is 0 the first part goes into symbolView;
                // otherwise it goes into amountView.
                var record: FourPartRecord? = FourPartRecord(orderDetail.total_fee_split)
                if (record?.isComplete != true) {
                    record = null
                }
                val executed = record?.let {
                    if (it.thirdInt == 0) {
                        symbolView.text = it.first
                        symbolView.visibility = View.VISIBLE
                        amountView.visibility = View.GONE
                    } else {
                        symbolView.visibility = View.GONE
                        amountView.visibility = View.VISIBLE
                        amountView.text = it.first
                    }
                    // Returning Unit makes the let result non-null, so the fallback below runs
                    // only when the record was incomplete.
                    Unit
                }
                if (executed == null) {
                    // Fallback: a currencyPos of -1 puts the symbol in symbolView, and any other
                    // value puts it in amountView.
                    if (-1 == orderDetail.currencyPos) {
                        symbolView.text = orderDetail.currencySymbol
                        symbolView.visibility = View.VISIBLE
                        amountView.visibility = View.GONE
                    } else {
                        symbolView.visibility = View.GONE
                        amountView.visibility = View.VISIBLE
                        amountView.text = orderDetail.currencySymbol
                    }
                }
            }
        }
        // Checked after both branches, so costTv is hidden whenever neither paid-fee text nor
        // extra tip was set.
        if (TextUtils.isEmpty(costTv?.text)) {
            costTv?.visibility = View.GONE
        } else {
            costTv?.visibility = View.VISIBLE
        }

        //支付方式文案
        val offlinePaymentTips =
            headerView.findViewById<TextView>(R.id.offline_pay_tip)
        if (TextUtils.isEmpty(orderDetail.offlinePaymentTips)) {
            offlinePaymentTips.visibility = View.GONE
        } else {
            offlinePaymentTips.text = orderDetail.offlinePaymentTips
            offlinePaymentTips.visibility = View.VISIBLE
            // Tapping the tip opens the offline-payment confirmation, not a web page.
            offlinePaymentTips.setOnClickListener { v -> onOfflinePaymentTipsClick(this, v) }
        }

        // 支付方式信息
        val rideDetailLayout =
            headerView.findViewById<LinearLayout>(R.id.tv_pay_content_container)

        val rideTitle = headerView.findViewById<View>(R.id.ticket_line2)
        val cashAppealLine = headerView.findViewById<View>(R.id.cash_appeal_line)
        val cashAppealLayout = headerView.findViewById<View>(R.id.cash_appeal_layout)
        // Every section is hidden and the rows cleared first, so calling render again does not
        // duplicate rows or keep stale sections.
        rideTitle?.visibility = View.GONE
        cashAppealLine?.visibility = View.GONE
        rideDetailLayout.visibility = View.GONE
        rideDetailLayout.removeAllViews()
        val rideDetails = orderDetail.rideDetails
        if (!rideDetails.isNullOrEmpty()) {
            rideTitle?.visibility = View.VISIBLE
            rideDetailLayout.visibility = View.VISIBLE
            // Each entry becomes one start-aligned row with HTML formatting; the row is selected
            // when the order is offline-paid (isOfflinePay == 1).
            for (item in rideDetails) {
                val temp =
                    LayoutInflater.from(context).inflate(
                        R.layout.orderflow_layout_tripend_summary_ride_detail,
                        null
                    )
                val llp = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                llp.gravity = Gravity.START
                temp.findViewById<TextView>(R.id.tv_pay_content).text =
                    HtmlTextUtils.toDefaultColorHtml(item)
                temp.findViewById<TextView>(R.id.tv_pay_content).isSelected =
                    tripEndDetail.orderDetail.isOfflinePay == 1
                rideDetailLayout.addView(temp, llp)
            }
        }

        //现金申诉
        cashAppealLayout?.visibility = View.GONE
        // Shown only when both title and URL are non-empty; otherwise the layout and its divider
        // stay hidden from the resets above.
        val cashAppealInfo = tripEndDetail.cash_appeal_h5_detail
        if (cashAppealInfo != null && !TextUtils.isEmpty(cashAppealInfo.title) && !TextUtils.isEmpty(
                cashAppealInfo.url
            )
        ) {
            cashAppealLine?.visibility = View.VISIBLE
            val cashappealTv =
                cashAppealLayout?.findViewById<TextView>(R.id.detail_cash_appeal)
            cashappealTv?.text = cashAppealInfo.title
            cashAppealLayout?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener { view ->
                    onCashAppealClick(
                        it,
                        tripEndDetail,
                        view
                    )
                }
            }
        }

        // Runs only if showRatingView left the notice visible. showNotPay == 1 shows the error
        // icon with notPayTips; otherwise feeObjection == 1 shows the strike icon with
        // feeObjectionTips; otherwise the notice is hidden. Blank titles or messages become "".
        if(mNotifyView.visibility == View.VISIBLE){
            val imgNotPay = mNotifyView.findViewById<ImageView>(R.id.img_notice_icon)
            val titleNotPay = mNotifyView.findViewById<TextView>(R.id.txt_notice_text)
            val subTitleNotPay = mNotifyView.findViewById<TextView>(R.id.txt_notice_text_sub)
            val notPayItem = orderDetail.notPayTips
            val cancelEntity = tripEndDetail.controlDetail
            val isIllegal = orderDetail.showNotPay
            if(isIllegal != null && isIllegal == 1){
                imgNotPay.setImageResource(R.drawable.common_err_2)
                titleNotPay.text = if (notPayItem != null && !ViewTextUtils.isBlank(
                        notPayItem?.title)
                ) notPayItem.title else ""
                subTitleNotPay.text = if (notPayItem != null && !ViewTextUtils.isBlank(
                        notPayItem?.msg)
                ) notPayItem.msg else ""
            }else{
                val isFeeTipsShow = cancelEntity?.feeObjection
                val feeTips = cancelEntity?.feeObjectionTips
                if(isFeeTipsShow == 1){
                    imgNotPay.setImageResource(R.drawable.ic_order_strike_notice)
                    titleNotPay.text = if (feeTips != null && !ViewTextUtils.isBlank(
                            feeTips?.title)
                    ) feeTips.title else ""
                    subTitleNotPay.text = if (feeTips != null && !ViewTextUtils.isBlank(
                            feeTips?.msg)
                    ) feeTips.msg else ""
                }else{
                    // Once hidden, later renders skip the notice until showRatingView sets it
                    // visible again.
                    mNotifyView.visibility = View.GONE
                }
            }
        }

        // Runs last, and only when an order detail existed.
        refreshBottomButtons(style)
    }

    fun dismissDialog() {
        // Affects only the cached order dialog, not the offline-payment confirmation.
        dialog?.dismiss()
    }

    fun refreshBottomBar() {
        // Shows the bar without changing the style that setButtonStyle picked.
        bottomBtnBar.show()
    }

    fun getRatingView(): View? {
        // Returns whatever view the rating module currently holds; this can be null.
        return ratingView.getContentView()
    }

    fun showOrderDialog(listener: DialogCallback) {
        // Built only on the first call while an activity is attached, so the listener passed in
        // later calls is not used. Each call then shows the cached dialog, if one exists.
        if (dialog == null && activity != null) {
            dialog = CommonDialog.Builder(activity)
                .setTitle(getString(R.string.orderflow_title_other_charge))
                .setConfirmText(getString(R.string.orderflow_end_trip_pay))
                .setCancelButtonText(getString(R.string.orderflow_rapid_order_dialog_cancel))
                .setCancelable(true).setCallback(listener)
                .build()
        }
        dialog?.show()
    }

    fun showRapidlyOrderPunish(punish: RapidlyOrderPunish?) {
        if (punish != null) {
            var crValue: Int = 0
            try {
                // A value that does not parse leaves crValue at 0.
                crValue = Integer.valueOf(punish.crValue)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // The dialog appears only if title or description is non-blank; an isShowAlert of
            // exactly "1" makes it a forced pop-up.
            if (!ViewTextUtils.isBlank(punish.title) || !ViewTextUtils.isBlank(punish.desc)) {
                val isForcePop = punish.isShowAlert == "1"
                RideDialogs.showProgressDialog(
                    activity,
                    isForcePop,
                    punish.title,
                    punish.desc,
                    punish.crTitle,
                    crValue
                )
                    .show()
                ServingOmegaUtil.trackRideStartedWithoutMeClick()
                // The second event fires only for a positive value; for example, an unparsable
                // crValue gives 0, so only the first event is tracked.
                if (crValue > 0) {
                    ServingOmegaUtil.trackRideStartedWithoutMeCrClick()
                }
            }
        }
    }
}
