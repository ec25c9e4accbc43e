/*
 * Drives the trip-end screen for a finished order and keeps a cached alert dialog and the
 * safety-view attachment state between calls. onCreateContentView inflates the layout and finds
 * the bottom bar and safety container. bindRatingData then attaches the rating module and builds
 * the header view it shows. bindTripEndDetail fills that header from the order's fee, payment,
 * ride and notification data, and finally picks the bottom buttons and attaches the safety view.
 * bindTripEndDetail reads headerView and mNotifyView, so bindRatingData must run first.
 */
package com.didi.gsui.orderflow.tripend.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.didi.gsui.orderflow.rating.Entrance.entity.MultiRatingData
import com.didi.gsui.orderflow.tripend.presenter.TripEndDetailPresenterOld
import com.didi.gsui.orderflow.tripend.widget.BottomButtonsView
import com.didi.gsui.orderflow.tripend.widget.Segment
import com.didi.ui.DidiTextView
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.tripend.pojo.OrderDetail
import com.didichuxing.driver.orderflow.tripend.pojo.RapidlyOrderPunish
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.sdk.mvp.MvpView
import com.didiglobal.driver.core.support.model.FourPartRecord
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.ui.dialog.CommonDialog
import com.didiglobal.driver.util.HtmlTextUtils
import com.didiglobal.driver.util.ViewTextUtils

import driver.response.TripEndInfo

import app.driver.proxy.UserInfoFacade

import app.proxy2.DriverUiProxy

import app.dialog.RideDialogs

import app.image.ImageLoadHelper

import app.order.config.SolteTixConfigStore

import ui.view.setVisible

import rating.RatingModule
import rating.RatingModuleFactory

import app.mapdialog.DialogCallback

class TripEndDetailFragmentOld : BaseTripEndFragment<TripEndDetailPresenterOld>() {

    /**
     * Assigned in onCreateContentView. Its visibility is the only record that the safety view has
     * already been attached.
     */
    lateinit var mSafetyContainer: ViewGroup
    /**
     * Assigned in onCreateContentView, so setBottomButtons and resetBottomButtons throw
     * UninitializedPropertyAccessException if called before the content view exists.
     */
    private lateinit var bottomBtnBar: BottomButtonsView
    /**
     * Inflated anew by each bindRatingData call and handed to the rating module; bindTripEndDetail
     * only looks up children inside it.
     */
    private lateinit var headerView: View
    /**
     * bindRatingData makes this visible only when the presenter reports isFromH5TripList.
     * bindTripEndDetail fills it only while visible and may hide it.
     */
    private lateinit var mNotifyView: View
    private val ratingController: RatingModule = RatingModuleFactory.create()
    /**
     * Built once by showAlertDialog and reused afterwards, so only the listener passed on the
     * first build is ever wired in.
     */
    private var dialog: CommonDialog? = null

    /**
     * Opened by tapping the offline payment tips. The dialog is not cancelable, so the driver must
     * pick an option: confirming dismisses it and asks the presenter to record offline payment,
     * while cancel only dismisses.
     */
    private fun showConfirmDialog() {
        val builder = CommonDialog.Builder(activity)
        builder.setMessage(ViewTextUtils.getStringFromContext(activity, R.string.fwf_trip_end_confirm_pay_tip)).setCancelable(false).setCallback(object : DialogCallback {
            override fun onConfirm() {
                builder.dismiss()
                typedPresenter.doPaymentOffline()
            }

            override fun cancel() {
                builder.dismiss()
            }
        }).show()
    }

    /**
     * Attaches only when visibility is 2, the bubble is showing and the container is not yet
     * visible. If getView returns null, nothing changes and a later call can try again. The main
     * view's presenter is registered as a child of this fragment's presenter before the container
     * is shown.
     */
    private fun showSafetyView(visibility: Int) {
        // The safety view is attached only once, and only on the trip end state
        if (visibility == 2 && DriverUiProxy.getInstance().isBubbleShowing() && this.mSafetyContainer.getVisibility() != View.VISIBLE) {
            val main: MvpView<*, *>? = DriverUiProxy.getInstance().getView()
            if (main != null) {
                main.init(getContext(), this.mSafetyContainer, null)
                val provider = this.presenter
                if (provider != null) {
                    provider.addChildPresenter(main.getPresenter())
                }
                this.mSafetyContainer.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Returns false for null data, null orders or an empty list, so "all commented" needs at least
     * one order. For example, orders [commented, not commented] stop at the second and give false.
     */
    private fun allOrdersCommented(multiRatingData: MultiRatingData?): Boolean {
        if (multiRatingData == null || multiRatingData.orders == null || multiRatingData.orders.isEmpty()) {
            return false
        }
        for (orderInfo in multiRatingData.orders) {
            if (!orderInfo.isCommented) {
                return false
            }
        }
        return true
    }

    /**
     * Records the click, then opens a web view titled with the clean-fee string, passing the query
     * "oid=<oid>". For example, oid 123 yields "oid=123".
     */
    private fun openDetailWebView(orderDetail: OrderDetail, fragment: TripEndDetailFragmentOld, view: View?) {
        ServingOmegaUtil.trackCarpEndArrowClick(orderDetail.oid)
        val stringBuilder = StringBuilder()
        stringBuilder.append("oid=")
        stringBuilder.append(orderDetail.oid)
        WebUtils.openWebView(fragment.activity, ViewTextUtils.getStringFromContext(fragment.activity, R.string.fwf_trip_end_about_clean_fee), UserInfoFacade.getInstance().getBirthday(), stringBuilder.toString(), false)
    }

    /**
     * Maps the state passed to bindTripEndDetail onto setBottomButtons. For 2, a stored serial id
     * gives 3, an available detail with a serial order gives 2, and anything else gives 1. Every
     * other state gives 0.
     */
    private fun resolveBottomState(state: Int) {
        if (2 == state) {
            // A stored serial order takes precedence over the other bottom states
            if (!ViewTextUtils.isBlank(SolteTixConfigStore.getInstance().getSerialOrderIdStored())) {
                setBottomButtons(3)
                return
            }
            // Runs only when no stored serial id short-circuited above, and before the serial
            // order check.
            typedPresenter.scheduleTrackTripEnd()
            if (typedPresenter.detailWrapper.isAvailable() && typedPresenter.hasSerialOrder()) {
                setBottomButtons(2)
                return
            } else {
                setBottomButtons(1)
                return
            }
        }
        setBottomButtons(0)
    }

    /**
     * A null punish object does nothing. A blank title together with a blank desc returns before
     * any dialog or tracking. If crValue is "5", the dialog gets 5 and both tracking events fire.
     * If it is "abc", the value stays 0 and only the first event fires.
     */
    fun showRapidlyOrderPunish(rapidlyOrderPunish: RapidlyOrderPunish?) {
        if (rapidlyOrderPunish != null) {
            var crValue = 0
            try {
                // A non-numeric value is caught below and leaves crValue at 0.
                crValue = Integer.valueOf(rapidlyOrderPunish.crValue)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            if (ViewTextUtils.isBlank(rapidlyOrderPunish.title) && ViewTextUtils.isBlank(rapidlyOrderPunish.desc)) {
                return
            }
            // The alert flag is true only when isShowAlert is exactly "1".
            RideDialogs.showProgressDialog(getActivity(), rapidlyOrderPunish.isShowAlert.equals("1"), rapidlyOrderPunish.title, rapidlyOrderPunish.desc, rapidlyOrderPunish.crTitle, crValue).show()
            ServingOmegaUtil.trackRideStartedWithoutMeClick()
            if (crValue > 0) {
                ServingOmegaUtil.trackRideStartedWithoutMeCrClick()
            }
        }
    }

    /**
     * Builds the dialog only when none is cached and an activity is attached. With no activity and
     * no cached dialog, nothing is shown.
     */
    fun showAlertDialog(listener: DialogCallback) {
        if (this.dialog == null && getActivity() != null) {
            this.dialog = CommonDialog.Builder(activity).setTitle(getString(R.string.fwf_switch_delay_pay_confirm_textView))
                .setConfirmText(getString(R.string.fwf_switch_to_delay_pay_dialog_text1))
                .setCancelButtonText(getString(R.string.fwf_switch_to_delay_pay_dialog_text2))
                .setCancelable(true).setCallback(listener).build()
        }
        if (this.dialog != null) {
            this.dialog!!.show()
        }
    }

    /**
     * Expects a non-null inflater: a null one leaves inflate null and the !! check then throws.
     * The view is inflated unattached to viewGroup.
     */
    override fun onCreateContentView(layoutInflater: LayoutInflater?, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate = if (layoutInflater != null) layoutInflater.inflate(R.layout.finish_trip_fragment_old, viewGroup, false) else null
        inflate!!
        this.bottomBtnBar = inflate.findViewById<BottomButtonsView>(R.id.finish_trip_bottom_btns)
        this.mSafetyContainer = inflate.findViewById<ViewGroup>(R.id.finish_trip_safety_container)
        return inflate
    }

    /**
     * Attaches the rating module into the finish_trip_rating_fragment container via the activity's
     * fragment manager. The header is inflated without a parent because the rating module hosts it
     * via setHeaderView at the end.
     */
    fun bindRatingData(ratingData: MultiRatingData) {
        this.ratingController.attach(activity?.supportFragmentManager, R.id.finish_trip_rating_fragment, ratingData)
        this.headerView = LayoutInflater.from(getContext()).inflate(R.layout.finish_trip_info_header, null as ViewGroup?)
        this.mNotifyView = this.headerView.findViewById(R.id.finish_trip_notify_container)
        if (this.typedPresenter.isFromH5TripList) {
            mNotifyView.setVisible(true)
        } else {
            mNotifyView.setVisible(false)
        }
        val segment = this.headerView.findViewById<Segment>(R.id.finish_trip_header_segment)
        // The segment shows only when orders is non-null and non-empty; both other cases hide it.
        if (ratingData.orders != null) {
            val orders = ratingData.orders
            if (!orders.isEmpty()) {
                segment.setVisibility(View.VISIBLE)
                // Only the Australia region sets a title: "totally" when every order is commented,
                // otherwise "seat left".
                if (RegionChecker.isRegion("australia")) {
                    segment.setTitle(this.getString(if (this.allOrdersCommented(ratingData)) R.string.fwf_trip_end_rating_seat_totally else R.string.fwf_trip_end_rating_seat_left))
                }
            } else {
                segment.setVisibility(View.GONE)
            }
        } else {
            segment.setVisibility(View.GONE)
        }
        this.ratingController.setHeaderView(this.headerView)
    }

    /**
     * A null orderDetail returns before anything is bound, so bottom buttons and the safety view
     * stay as they were.
     */
    fun bindTripEndDetail(tripEndDetail: TripEndInfo, visibility: Int) {
        val orderDetail = tripEndDetail.orderDetail
        if (orderDetail == null) {
            return
        }
        // Outside Australia the pay info row is shown when pay_text is non-empty, and is hidden
        // otherwise.
        if (!RegionChecker.isRegion("australia")) {
            val payInfoContainer = this.headerView.findViewById<View>(R.id.finish_trip_pay_info_container)
            val payText = this.headerView.findViewById<TextView>(R.id.finish_trip_pay_text)
            val payIcon = this.headerView.findViewById<ImageView>(R.id.finish_trip_pay_icon)
            if (TextUtils.isEmpty(orderDetail.pay_text)) {
                payInfoContainer.setVisibility(View.GONE)
            } else {
                payInfoContainer.setVisibility(View.VISIBLE)
                // The row is selected exactly when isOfflinePay is 0, letting its selector
                // drawable tell online from offline payment.
                payInfoContainer.setSelected(orderDetail.isOfflinePay == 0)
                payText.setText(orderDetail.pay_text)
                ImageLoadHelper.loadNoAnimation(getContext(), payIcon, orderDetail.pay_icon)
            }
        }
        val carLevel = this.headerView.findViewById<DidiTextView>(R.id.finish_trip_car_level)
        if (carLevel != null) {
            val level = orderDetail.carLevel
            // Both color strings go through Color.parseColor, which throws
            // IllegalArgumentException on a malformed value, so a non-blank title requires valid
            // colors.
            if (level != null && !ViewTextUtils.isBlank(level.title)) {
                carLevel.setVisibility(View.VISIBLE)
                carLevel.setText(level.title)
                carLevel.setTextColor(Color.parseColor(level.color))
                ViewCompat.setBackgroundTintList(carLevel, ColorStateList.valueOf(Color.parseColor(level.bgColor)))
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the header layout.
                carLevel.setVisibility(View.INVISIBLE)
            }
        }
        val actualPayFeeLayout = this.headerView.findViewById<View>(R.id.finish_trip_actual_pay_fee)
        val actualPayFeeText = actualPayFeeLayout.findViewById<TextView>(R.id.finish_trip_actual_pay_fee_text)
        val extraCostTip = this.headerView.findViewById<TextView>(R.id.finish_trip_extra_cost_tip)
        val actualPayFeeDetail = this.headerView.findViewById<ImageView>(R.id.finish_trip_actual_pay_fee_detail)
        // In Brazil the arrow is hidden and no click listener is set. Elsewhere, tapping the whole
        // fee row opens the detail page.
        if (RegionChecker.isRegion("brazil")) {
            actualPayFeeDetail.setVisibility(View.GONE)
        } else {
            actualPayFeeDetail.setVisibility(View.VISIBLE)
            actualPayFeeLayout.setOnClickListener { view ->
                openDetailWebView(orderDetail, this@TripEndDetailFragmentOld, view)
            }
        }
        val paidFeeTxt = orderDetail.paidFeeTxt
        // A non-empty paidFeeTxt wins: it replaces the extra cost tip and the fee row is hidden.
        if (!TextUtils.isEmpty(paidFeeTxt)) {
            extraCostTip.setText(paidFeeTxt)
            actualPayFeeLayout.setVisibility(View.GONE)
        } else {
            extraCostTip.setText(if (TextUtils.isEmpty(orderDetail.extraCostTip)) "" else orderDetail.extraCostTip)
            var actualFee = ""
            val isCarPool = orderDetail.isCarPool
            // Carpool values 1 and 2 take the second part of total_fee_split when the record is
            // complete, falling back to totalFee. Other orders use actualPayFee's fee_split and
            // then its fee. A null actualPayFee leaves the fee empty, which hides the row.
            if (isCarPool == 1 || isCarPool == 2) {
                val totalSplit = FourPartRecord(orderDetail.total_fee_split).takeIf { it.isComplete() }
                actualFee = totalSplit?.getSecond() ?: ""
                if (TextUtils.isEmpty(actualFee)) {
                    actualFee = orderDetail.totalFee
                }
            } else {
                val actualPayFeeWrapper = orderDetail.actualPayFee
                if (actualPayFeeWrapper != null) {
                    val feeSplit = FourPartRecord(actualPayFeeWrapper.fee_split).takeIf { it.isComplete() }
                    actualFee = feeSplit?.getSecond() ?: ""
                    if (TextUtils.isEmpty(actualFee)) {
                        actualFee = actualPayFeeWrapper.fee
                    }
                }
            }
            // An empty fee after all fallbacks hides the row, so the currency symbol is never set
            // for it.
            if (TextUtils.isEmpty(actualFee)) {
                actualPayFeeLayout.setVisibility(View.GONE)
            } else {
                actualPayFeeText.setText(actualFee)
                actualPayFeeLayout.setVisibility(View.VISIBLE)
                val symbolLeft = actualPayFeeLayout.findViewById<TextView>(R.id.finish_trip_currency_symbol_left)
                val symbolRight = actualPayFeeLayout.findViewById<TextView>(R.id.finish_trip_currency_symbol)
                // The symbol comes from total_fee_split even when the amount came from
                // actualPayFee. A complete split with third part 0 puts its first part on the
                // left, and any other third value puts it on the right. Without a complete split,
                // currencyPos -1 means left and any other value means right.
                val split = FourPartRecord(orderDetail.total_fee_split).takeIf { it.isComplete() }
                if (split != null) {
                    if (split.getThirdInt() == 0) {
                        symbolLeft.setText(split.getFirst())
                        symbolLeft.setVisibility(View.VISIBLE)
                        symbolRight.setVisibility(View.GONE)
                    } else {
                        symbolLeft.setVisibility(View.GONE)
                        symbolRight.setVisibility(View.VISIBLE)
                        symbolRight.setText(split.getFirst())
                    }
                } else if (-1 == orderDetail.currencyPos) {
                    symbolLeft.setText(orderDetail.currencySymbol)
                    symbolLeft.setVisibility(View.VISIBLE)
                    symbolRight.setVisibility(View.GONE)
                } else {
                    symbolLeft.setVisibility(View.GONE)
                    symbolRight.setVisibility(View.VISIBLE)
                    symbolRight.setText(orderDetail.currencySymbol)
                }
            }
        }

        val paymentTips = this.headerView.findViewById<TextView>(R.id.finish_trip_payment_tips)
        // Non-empty offline tips become clickable and open the payment confirmation dialog.
        if (TextUtils.isEmpty(orderDetail.offlinePaymentTips)) {
            paymentTips.setVisibility(android.view.View.GONE)
        } else {
            paymentTips.setText(orderDetail.offlinePaymentTips)
            paymentTips.setVisibility(android.view.View.VISIBLE)
            paymentTips.setOnClickListener {
                showConfirmDialog()
            }
        }
        val rideContainer = headerView.findViewById<Segment>(R.id.finish_trip_ride_container)
        val rideDetail = headerView.findViewById<LinearLayout>(R.id.finish_trip_ride_detail)
        // Hides and clears the ride rows before rebuilding, so repeated binds never stack
        // duplicate rows and an empty or null list leaves both views hidden.
        rideContainer.visibility = android.view.View.GONE
        rideDetail.visibility = android.view.View.GONE
        rideDetail.removeAllViews()
        val ride = orderDetail.rideDetails
        if (ride != null && !ride.isEmpty()) {
            rideContainer.visibility = android.view.View.VISIBLE
            rideDetail.visibility = android.view.View.VISIBLE
            for (rs in ride) {
                val rideView = LayoutInflater.from(context).inflate(R.layout.finish_trip_ride_item, null as ViewGroup?)
                // Each row is wrap_content in both directions and centered.
                val rideParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                rideParams.gravity = Gravity.CENTER
                // Each ride entry is rendered as HTML through the default-color helper.
                rideView.findViewById<TextView>(R.id.finish_trip_ride_content).setText(HtmlTextUtils.toDefaultColorHtml(rs))
                rideDetail.addView(rideView, rideParams)
            }
        }

        // The visibility check means a view hidden below stays skipped on later binds until
        // bindRatingData runs again.
        if (mNotifyView.getVisibility() == android.view.View.VISIBLE) {
            val icon = mNotifyView.findViewById<ImageView>(R.id.finish_trip_notify_icon)
            val tvTitle = mNotifyView.findViewById<TextView>(R.id.finish_trip_notify_title)
            val tvContent = mNotifyView.findViewById<TextView>(R.id.finish_trip_notify_msg)
            val notPayObj = orderDetail.notPayTips
            val controlDetail = tripEndDetail.controlDetail
            // showNotPay 1 shows the bell with notPayTips' title and msg, using "" for any blank
            // or missing part. Otherwise only feeObjection 1 shows the exclamation with
            // feeObjectionTips; any other case hides the notification.
            when (orderDetail.showNotPay) {
                1 -> {
                    icon.setImageResource(R.drawable.ic_notify_bell)
                    tvTitle.setText(if (notPayObj != null && !ViewTextUtils.isBlank(notPayObj.title)) notPayObj.title else "")
                    var str = ""
                    if (notPayObj != null && !ViewTextUtils.isBlank(notPayObj.msg)) {
                        str = notPayObj.msg
                    }
                    tvContent.setText(str)
                }
                else -> if (controlDetail == null || controlDetail.feeObjection != 1) {
                    mNotifyView.setVisibility(android.view.View.GONE)
                } else {
                    icon.setImageResource(R.drawable.ic_notify_exclamation)
                    val fee = controlDetail.feeObjectionTips
                    tvTitle.setText(if (fee != null && !ViewTextUtils.isBlank(fee.title)) controlDetail.feeObjectionTips.title else "")
                    val tips = controlDetail.feeObjectionTips
                    tvContent.setText(if (tips != null && !ViewTextUtils.isBlank(tips.msg)) controlDetail.feeObjectionTips.msg else "")
                }
            }
        }
        // The same state value drives both steps. Buttons are resolved first, then the safety
        // view, and both act only on value 2.
        resolveBottomState(visibility)
        showSafetyView(visibility)
    }

    /**
     * State 1 uses style 3 with two buttons: the top one asks the presenter to exit and the bottom
     * one finishes the order flow. States 2 and 3 use style 2 with one top button, which exits for
     * 2 and starts the next serial order for 3. Any other value selects style 0 with no buttons
     * set.
     */
    fun setBottomButtons(state: Int) {
        if (state == 1) {
            this.bottomBtnBar.setVisbileStyle(3)
            this.bottomBtnBar.setTopBtn(R.string.fwf_finish_trip_textView) {
                this@TripEndDetailFragmentOld.typedPresenter.onExitRequested()
            }
            this.bottomBtnBar.setBottomBtn(R.string.fwf_switch_to_delay_pay_dialog_text1) {
                this@TripEndDetailFragmentOld.typedPresenter.finishOrderFlow()
            }
            return
        } else if (state == 2) {
            this.bottomBtnBar.setVisbileStyle(2)
            this.bottomBtnBar.setTopBtn(R.string.fwf_trip_end_manage_fast_order_tri) {
                this@TripEndDetailFragmentOld.typedPresenter.onExitRequested()
            }
            return
        } else if (state == 3) {
            this.bottomBtnBar.setVisbileStyle(2)
            this.bottomBtnBar.setTopBtn(R.string.fwf_trip_end_manage_fast_order_tri) {
                this@TripEndDetailFragmentOld.typedPresenter.startNextSerialOrderNow()
            }
            return
        } else {
            this.bottomBtnBar.setVisbileStyle(0)
            return
        }
    }

    /**
     * Only calls show on the bar; the style and buttons last set by setBottomButtons stay
     * unchanged.
     */
    fun resetBottomButtons() {
        this.bottomBtnBar.show()
    }

    /**
     * Dismisses but keeps the cached instance, so the next showAlertDialog shows the same dialog
     * and listener again.
     */
    fun dismissDialog() {
        if (this.dialog != null) {
            this.dialog!!.dismiss()
        }
    }

    /**
     * Requires an attached activity, since getActivity()!! throws otherwise; the fragment
     * arguments are passed through unchanged.
     */
    override fun createPresenter(): TripEndDetailPresenterOld {
        return TripEndDetailPresenterOld(getActivity()!!, getArguments())
    }
}
