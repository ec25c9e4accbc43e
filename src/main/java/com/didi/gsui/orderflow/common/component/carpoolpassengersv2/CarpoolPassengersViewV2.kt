/*
 * Renders a carpool card as a vertical list of passenger rows, inflating one item per order that
 * the presenter hands in through setPassengerInfos. Each call clears the container and rebuilds
 * every row: name, avatar with optional blur and badge, star level, travel frequency, package
 * text, seat icon and contact button. Dark-mode variants are bound through DarkModeManager. Click
 * listeners captured for each row lead to dialing, a call dialog or event tracking. The container
 * is looked up during construction, so setPassengerInfos relies on the layout having been
 * inflated.
 */
package com.didi.gsui.orderflow.common.component.carpoolpassengersv2

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import carpool.passengers.PassengerInfosView
import com.didi.ui.imview.IMMessageView
import com.didi.util.ServingOmegaUtil
import com.didiglobal.driver.core.support.util.OmegaEventTracker
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.ViewTextUtils
import app.darkmode.DarkModeManager
import dialog.OrderDialogHelper
import im.HawaiiYawHandler
import app.image.ImageLoadHelper
import app.image.RoundBlurTransformation
import app.ui.util.ScreenUtil
import driver.support.ActivityStateChecker
import pay.EventTrackerProxy
import app.view.state.BackgroundDrawableState
import app.view.state.ColorFilterState
import app.view.state.TextColorState

class CarpoolPassengersViewV2 : LinearLayout, PassengerInfosView {
    private var presenter: CarpoolPassengersPresenterV2? = null
    /**
     * Set in inflateLayout from either constructor. The !! uses below assume the layout contains
     * passenger_container_ll.
     */
    private var passengerContainer: LinearLayout? = null

    constructor(context: Context?) : super(context) {
        inflateLayout(context, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context, this)
    }

    private fun addDivider() {
        val divider = View(context)
        // The plain colour is applied directly, and a second drawable is given to DarkModeManager
        // for the dark theme.
        divider.setBackgroundResource(R.color.carpool_follow_up_card_passenger_item_divider_color)
        DarkModeManager.bindView(divider, BackgroundDrawableState(divider, context.resources.getDrawable(R.drawable.dm_car_pool_follow_order_divider)))
        // The divider is 1 px tall, inset 56 dp on the left and 0 on the right.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        layoutParams.leftMargin = ScreenUtil.dpToPx(56.0f)
        layoutParams.rightMargin = ScreenUtil.dpToPx(0.0f)
        passengerContainer!!.addView(divider, layoutParams)
    }

    private fun inflateLayout(context: Context?, owner: ViewGroup) {
        // Passing owner as the parent attaches the inflated layout to this view, so root is this
        // LinearLayout and the lookup searches the new children.
        val root = inflate(context, R.layout.g_carpool_passengers_layout_v2, owner)
        passengerContainer = root.findViewById(R.id.passenger_container_ll)
    }

    // the avatar is blurred while the order's status code is one of the listed stages
    private fun isAvatarShaded(orderInfo: NOrderInfo): Boolean {
        // A null or empty stage list means no blur. The first stage equal to statusCode returns
        // true.
        if (orderInfo.passenger_info != null && orderInfo.passenger_info.avatarShadeStage != null && orderInfo.passenger_info.avatarShadeStage.isNotEmpty()) {
            for (stage in orderInfo.passenger_info.avatarShadeStage) {
                if (stage == orderInfo.statusCode) {
                    return true
                }
            }
        }
        return false
    }

    override fun setPassengerInfos(orderInfos: List<NOrderInfo>) {
        // Every call starts from an empty container, so repeated updates replace the rows instead
        // of appending to them.
        passengerContainer!!.removeAllViews()
        var passengerInfoView: View
        var passengerNameTv: TextView
        var passengerAvatarIv: ImageView
        var starLevelTv: TextView
        var travelFrequencyTv: TextView
        var packageInfoTv: TextView
        var passengerCountIv: ImageView
        var callContainer: View
        var imMessageView: IMMessageView
        var imIv: ImageView
        var badgeIv: ImageView
        var verifyArrowIv: ImageView
        var verifyContainer: LinearLayout
        for ((i, orderInfo) in orderInfos.withIndex()) {
            // A null passenger_info ends the loop, so neither this order nor any order after it
            // gets a row.
            if (orderInfo.passenger_info == null) {
                break
            }
            // Inflated without a parent and added at the end of the iteration, after which a
            // divider may follow.
            passengerInfoView = inflate(context, R.layout.g_carpool_passengers_view_item, null)
            passengerNameTv = passengerInfoView.findViewById(R.id.passenger_name_tv)
            passengerAvatarIv = passengerInfoView.findViewById(R.id.passenger_avatar_iv)
            starLevelTv = passengerInfoView.findViewById(R.id.carpool_follow_passenger_star_level_tv)
            travelFrequencyTv = passengerInfoView.findViewById(R.id.passenger_travel_frequency_tv)
            packageInfoTv = passengerInfoView.findViewById(R.id.package_types_tv)
            passengerCountIv = passengerInfoView.findViewById(R.id.passenger_count_iv)
            callContainer = passengerInfoView.findViewById(R.id.rl_call_container)
            imMessageView = passengerInfoView.findViewById(R.id.im_message)
            imIv = passengerInfoView.findViewById(R.id.im_iv)
            badgeIv = passengerInfoView.findViewById(R.id.poi_passenger_info_badge_icon_img)
            verifyArrowIv = passengerInfoView.findViewById(R.id.poi_passenger_info_jump_unlocked_img)
            verifyContainer = passengerInfoView.findViewById(R.id.poi_truth_info_container)
            // A null, empty or whitespace-only nickname falls back to the generic passenger
            // string.
            if (orderInfo.passenger_info.nickname != null) {
                if (orderInfo.passenger_info.nickname.trim().length != 0) {
                    passengerNameTv.text = orderInfo.passenger_info.nickname
                } else {
                    passengerNameTv.text = context.getString(R.string.g_carpool_passenger)
                }
            } else {
                passengerNameTv.text = context.getString(R.string.g_carpool_passenger)
            }
            DarkModeManager.bindView(passengerNameTv, TextColorState(passengerNameTv, resources.getColor(R.color.dm_carpool_left_route_title_color_1)))
            // Hiding the avatar does not stop the image loads below from running.
            passengerAvatarIv.setVisibility(if (orderInfo.passenger_info.hideAvatar) GONE else VISIBLE)
            if (orderInfo.passenger_info.badgeLogic) {
                // Both paths load avatar_url with the same placeholder. Only the shaded case adds
                // RoundBlurTransformation, built with 25.
                if (isAvatarShaded(orderInfo)) {
                    ImageLoadHelper.loadTransformed(context, passengerAvatarIv, orderInfo.passenger_info.avatar_url, R.drawable.car_order_passenger_icon_normal, RoundBlurTransformation(context, 25))
                } else {
                    ImageLoadHelper.loadWithTransform(context, passengerAvatarIv, orderInfo.passenger_info.avatar_url, R.drawable.car_order_passenger_icon_normal)
                }
                // The badge is only ever made visible here. A freshly inflated item supplies its
                // starting visibility.
                if (orderInfo.passenger_info.badgeIcon != null && orderInfo.passenger_info.badgeIcon.isNotEmpty()) {
                    badgeIv.setVisibility(VISIBLE)
                    ImageLoadHelper.loadNoAnimation(context, badgeIv, orderInfo.passenger_info.badgeIcon)
                }
                // When isJump is set, a switch event is tracked on each render, and both the
                // verify container and the avatar get tracking click handlers.
                if (orderInfo.passenger_info.isJump) {
                    verifyArrowIv.setVisibility(VISIBLE)
                    ServingOmegaUtil.trackPasInfoIconSwitch("tripcard")
                    verifyContainer.setOnClickListener { v: View? -> openPaxVerifyPage(orderInfo, this, v) }
                    passengerAvatarIv.setOnClickListener { v: View? -> openPaxVerifyPageFromAvatar(orderInfo, this, v) }
                }
                DarkModeManager.bindView(verifyArrowIv, ColorFilterState(verifyArrowIv, resources.getColor(R.color.pub_color_minor_content_3)))
            } else {
                // Without badgeLogic, default_avatar_url is loaded and no blur, badge or click
                // handling is set.
                ImageLoadHelper.loadWithTransform(context, passengerAvatarIv, orderInfo.passenger_info.default_avatar_url, R.drawable.car_order_passenger_icon_normal)
            }
            val starLevel = orderInfo.passenger_info.star_level
            // Star level and frequency each show only when not blank. Example: star "4.9" with
            // frequency "10" shows both, with the divider drawable at the start of the frequency
            // text. A blank star shows the frequency without that divider.
            val isValidStartLevel = ViewTextUtils.isNotBlank(starLevel)
            starLevelTv.visibility = if (isValidStartLevel) VISIBLE else GONE
            starLevelTv.text = starLevel
            val travelFrequency = orderInfo.passenger_info.travel_frequency
            val isValidTravelFrequency = ViewTextUtils.isNotBlank(travelFrequency)
            travelFrequencyTv.text = travelFrequency
            if (isValidTravelFrequency) {
                travelFrequencyTv.visibility = VISIBLE
                travelFrequencyTv.setCompoundDrawablesRelativeWithIntrinsicBounds(if (isValidStartLevel) R.drawable.carpool_follow_up_card_passenger_travel_frequency_divider else 0, 0, 0, 0)
            } else {
                travelFrequencyTv.visibility = GONE
            }
            // Shows localPackageInfo, which the presenter fills only for mIsCarPool 4 orders.
            // Other orders show whatever that field already holds.
            val packageInfo = orderInfo.passenger_info.localPackageInfo
            val isValidPackageInfo = ViewTextUtils.isNotBlank(packageInfo)
            packageInfoTv.text = packageInfo
            if (isValidPackageInfo) {
                packageInfoTv.visibility = VISIBLE
            } else {
                packageInfoTv.visibility = GONE
            }
            // Matches the presenter's mIsCarPool 4 branch: those rows get no seat icon. Other rows
            // show a one-person or multi-person icon by passenger_count, where 2 or more counts as
            // multiple.
            if (orderInfo.mIsCarPool == 4) {
                passengerCountIv.setVisibility(GONE)
            } else {
                passengerCountIv.setVisibility(VISIBLE)
                if (orderInfo.passenger_count > 1) {
                    passengerCountIv.setBackground(context.resources.getDrawable(R.drawable.carpool_follow_up_card_more_than_one_person_icon))
                    DarkModeManager.bindView(passengerCountIv, BackgroundDrawableState(passengerCountIv, resources.getDrawable(R.drawable.dm_carpool_follow_up_card_more_than_one_person_icon)))
                } else {
                    passengerCountIv.setBackground(context.resources.getDrawable(R.drawable.carpool_follow_up_card_one_person_icon))
                    DarkModeManager.bindView(passengerCountIv, BackgroundDrawableState(passengerCountIv, resources.getDrawable(R.drawable.dm_carpool_follow_up_card_one_person_icon)))
                }
            }
            // When imUnavailable is set, the button uses the style2 icon and dials directly
            // through handleChatClick. Otherwise it shows the unread count and opens the call
            // dialog through handleCallClick.
            if (orderInfo.passenger_info.imUnavailable) {
                imIv.setBackground(context.resources.getDrawable(R.drawable.carpool_follow_up_card_chat_icon_style2))
                DarkModeManager.bindView(imIv, BackgroundDrawableState(imIv, resources.getDrawable(R.drawable.dm_carpool_follow_up_card_chat_icon_style2)))
                callContainer.setOnClickListener { v: View? -> handleChatClick(this, orderInfo, v) }
            } else {
                imIv.setBackground(context.resources.getDrawable(R.drawable.carpool_follow_up_card_chat_icon))
                DarkModeManager.bindView(imIv, BackgroundDrawableState(imIv, resources.getDrawable(R.drawable.dm_carpool_follow_up_card_chat_icon)))
                // Uses the same id fallback as syncPassengerIm in the presenter: im_business_id
                // when it is positive, else business_id.
                imMessageView.setViewData(HawaiiYawHandler.getImMessageCount(if (orderInfo.im_business_id > 0) orderInfo.im_business_id else orderInfo.business_id, orderInfo.passenger_info.passenger_id))
                callContainer.setOnClickListener { v: View? -> handleCallClick(this, orderInfo, v) }
            }
            passengerContainer!!.addView(passengerInfoView)
            // A divider follows every row except the last index, so n rows get n-1 dividers when
            // the loop runs to the end.
            if (i != orderInfos.size - 1) {
                addDivider()
            }
        }
    }

    fun callPassenger(order: NOrderInfo) {
        // Casts context to Activity, so this view must be created with an Activity context or the
        // cast throws ClassCastException.
        ActivityStateChecker.dialPhone(context as Activity, order.mPhone)
    }

    fun showOrderDialog(order: NOrderInfo) {
        OrderDialogHelper.showCallDialog(context, order, context.resources.getString(R.string.grl_order_call_passenger_dialog_title))
    }

    override fun getView(): View {
        return this
    }

    override fun setPresenter(presenter: CarpoolPassengersPresenterV2) {
        this.presenter = presenter
    }

    private fun openPaxVerifyPage(orderInfo: NOrderInfo, owner: CarpoolPassengersViewV2, v: View?) {
        // Builds the tracking parameters from the order's status code and id, sends them with the
        // verify info path, then records a hot-place entrance click.
        val paramsMap = HashMap<String, Any>()
        paramsMap["order_state"] = orderInfo.statusCode
        paramsMap["oid"] = orderInfo.mOrderId
        EventTrackerProxy.getInstance().trackWithParams(owner.context, "/pax_verify_info_page", paramsMap)
        ServingOmegaUtil.trackHotPlaceEntranceClick("tripcard")
    }

    private fun openPaxVerifyPageFromAvatar(orderInfo: NOrderInfo, owner: CarpoolPassengersViewV2, v: View?) {
        // Sends the same event with the same parameters as openPaxVerifyPage, so taps on the
        // avatar and on the verify container are logged identically.
        val paramsMap = HashMap<String, Any>()
        paramsMap["order_state"] = orderInfo.statusCode
        paramsMap["oid"] = orderInfo.mOrderId
        EventTrackerProxy.getInstance().trackWithParams(owner.context, "/pax_verify_info_page", paramsMap)
        ServingOmegaUtil.trackHotPlaceEntranceClick("tripcard")
    }

    private fun handleChatClick(owner: CarpoolPassengersViewV2, orderInfo: NOrderInfo, v: View?) {
        owner.callPassenger(orderInfo)
        // Only mStatus 1 and 2 send a tracking event. Any other status just dials.
        when (orderInfo.mStatus) {
            1 -> OmegaEventTracker.tracker.trackTripCardCall(orderInfo.mOrderId)
            2 -> OmegaEventTracker.tracker.trackPickupCardConnect(orderInfo.mOrderId)
        }
    }

    private fun handleCallClick(owner: CarpoolPassengersViewV2, orderInfo: NOrderInfo, v: View?) {
        owner.showOrderDialog(orderInfo)
        // passenger_info is read without a null check. This holds because rows are only built for
        // orders that passed the null check in setPassengerInfos.
        ServingOmegaUtil.trackTripCardConnectClick(orderInfo.passenger_info.passenger_id)
    }
}
