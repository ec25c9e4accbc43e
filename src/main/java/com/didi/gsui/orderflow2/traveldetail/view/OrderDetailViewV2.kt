/*
 * Builds the trip-detail card for one passenger order. The constructor inflates the layout, styles
 * the container and caches its child views. setData stores the presenter, then fills the
 * passenger, destination and operations sections from one NTripInfoResponse.OrderInfo and logs a
 * view event. Passenger binding splits into payment, avatar, badge or label, and IM entry steps;
 * most of these hide their view when the data they need is blank. The presenter is used by the IM
 * entry click and is passed to the operations grid adapter, which forwards option taps to it.
 */
package com.didi.gsui.orderflow2.traveldetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.gsui.orderflow2.traveldetail.TravelDetailPresenter
import com.didi.sdk.util.ScreenUtils
import com.didi.ui.imview.IMMessageView
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.ui.javis.JavisInfoView
import com.didichuxing.driver.ui.javis.JavisInfoViewV2
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.ui.text.GlobalTextView
import app.image.RoundBlurTransformation
import app.image.RtlUtils
import app.image.ImageLoadHelper
import pay.EventTrackerProxy
import app.util13.ViewHelper
import app.driver.proxy.OrderFacade
import app.order.phoneprotect.OrderPhoneHelper
import app.core.log.DriverLogger
import im.HawaiiYawHandler
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.driver.core.support.util.ColorUtil
import com.didi.sdk.util.ResourceUtils

/**
 * Vertical LinearLayout that fills its parent, with a divider drawable drawn only between children
 * (SHOW_DIVIDER_MIDDLE), not before the first or after the last.
 */
class OrderDetailViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced on every setData call, even with null; setupImEntry reads it while binding and
     * again on click, and bindOperations passes it to the adapter.
     */
    private var mPresenter: TravelDetailPresenter? = null

    private var mBadgeLayout: RelativeLayout? = null
    private var mBadgeIcon: ImageView? = null
    private var mJumpArrow: ImageView? = null
    private var mHeadpicView: ImageView? = null
    private var mNicknameView: GlobalTextView? = null
    private var mRoleView: TextView? = null
    private var mStarView: TextView? = null
    private var mFrequencyView: TextView? = null

    private var mImEntryLayout: RelativeLayout? = null
    private var mImView: IMMessageView? = null

    private var mPayLayout: LinearLayout? = null
    private var mPayTextView: TextView? = null
    private var mPayIconView: ImageView? = null

    private var mDestinationView: OrderDestinationViewV2? = null

    private var mOptionsRecycler: RecyclerView? = null

    private var mJavisInfo: JavisInfoView? = null
    private var mJavisInfoV2: JavisInfoViewV2? = null

    init {
        // Inflates with this view as root, so the findViewById lookups below must come after this
        // call or they would return null.
        inflate(context, 2131494541, this)
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        background = ResourceUtils.getDrawable(
            DriverApplication.getInstance().application,
            2131231129
        )
        dividerDrawable = ResourceUtils.getDrawable(
            DriverApplication.getInstance().application,
            2131235471
        )
        showDividers = SHOW_DIVIDER_MIDDLE

        mBadgeLayout = findViewById(R.id.badge_layout)
        mBadgeIcon = findViewById(R.id.img_badge_icon)
        mJumpArrow = findViewById(R.id.img_badge_round_arrow)
        mHeadpicView = findViewById(R.id.img_passenger_head)
        mNicknameView = findViewById(R.id.tv_nickname)
        mNicknameView?.setFontStyle(32)
        mRoleView = findViewById(R.id.tv_familiar)
        mStarView = findViewById(R.id.tv_starlevel)
        mFrequencyView = findViewById(R.id.tv_travel_frequency)

        mImEntryLayout = findViewById(R.id.ll_im_msg_layout)
        mImView = findViewById(R.id.imview)

        mPayLayout = findViewById(R.id.item_cpf_info)
        mPayTextView = findViewById(R.id.tv_pay_cpf)
        mPayIconView = findViewById(R.id.item_cpf_info_img)

        mDestinationView = findViewById(R.id.view_trip_route)

        mOptionsRecycler = findViewById(R.id.recycler_options)

        mJavisInfo = findViewById(R.id.ll_common_javis_info_layout)
        mJavisInfoV2 = findViewById(R.id.ll_common_javis_info_layout_v2)
    }

    /**
     * A null orderInfo only stores the presenter and binds nothing, so the views keep their
     * earlier content. Otherwise passenger, destination and operations are bound in that order,
     * then one view event is tracked: the plain variant with cpfAuth and cardBind when
     * passenger.track is null or empty, and the variant with track extras otherwise.
     */
    fun setData(orderInfo: NTripInfoResponse.OrderInfo?, presenter: TravelDetailPresenter?) {
        mPresenter = presenter
        orderInfo?.run {
            bindPassenger(this)
            bindDestination(this)
            bindOperations(this)
            if (this.passenger?.track.isNullOrEmpty()) {
                ServingOmegaUtil.trackTripDetailViewSwitch(
                    this.order_detail?.oid, this.passenger?.cpfAuth, this.passenger?.cardBind
                )
            } else {
                ServingOmegaUtil.trackTripDetailViewSwitchWithExtras(
                    this.order_detail?.oid,
                    this.passenger?.track
                )
            }
        }
    }

    private fun bindPassenger(orderInfo: NTripInfoResponse.OrderInfo) {
        // Both order_detail and passenger are required; if either is null, this method changes
        // nothing in the passenger section, payment row or IM entry.
        orderInfo.order_detail ?: return
        val passengerInfo = orderInfo.passenger ?: return

        // Computed once here because the frequency row below uses it to decide its leading icon.
        val hasStar = ViewTextUtils.isNotBlank(passengerInfo.star)
        mStarView?.run {
            text = orderInfo.passenger.star
            visibility = if (hasStar) View.VISIBLE else View.GONE
            // Relative slots flip with layout direction: start is the right side in RTL and end is
            // the right side in LTR, so both branches put the star drawable on the right of the
            // text.
            if (RtlUtils.isRtl()) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    2131232377, 0, 0, 0
                )
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    2131232377, 0
                )
            }
        }

        // A whitespace-only nickname counts as missing, so "  " shows the fallback string resource
        // instead.
        if (orderInfo.passenger.nickname?.trim()?.isNotEmpty() == true) {
            mNicknameView?.text = orderInfo.passenger.nickname
        } else {
            mNicknameView?.text = getContext().getString(2131821455)
        }

        // The role label is shown only for non-blank text; blank or null hides it.
        if (!ViewTextUtils.isBlank(orderInfo.passenger.passenger_role)) {
            mRoleView!!.text = orderInfo.passenger.passenger_role
            mRoleView!!.visibility = View.VISIBLE
        } else {
            mRoleView!!.visibility = View.GONE
        }

        val hasFrequency = ViewTextUtils.isNotBlank(orderInfo.passenger.travelFrequency)
        mFrequencyView?.run {
            text = orderInfo.passenger.travelFrequency
            if (hasFrequency) {
                visibility = View.VISIBLE
                // The leading icon appears only when the star text is also shown. For example,
                // star "4.9" with frequency present gives an icon before the frequency, while a
                // blank star leaves the frequency with no drawable.
                val icon = if (hasStar) 2131235455 else 0
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            } else {
                visibility = View.GONE
            }
        }

        // The payment row is bound only from here, so it is left as it was when order_detail or
        // passenger is null.
        bindPayment(orderInfo.payMentView)

        // A blank headpic starts no image load, so the avatar view keeps whatever it showed
        // before.
        if (!ViewTextUtils.isBlank(orderInfo.passenger.headpic)) {
            // Avatars of passengers in a matching shade stage are shown blurred
            if (orderInfo.passenger.badgeLogic
                && hasMatchingShadeStage(orderInfo.passenger)
            ) {
                ImageLoadHelper.loadTransformed(
                    context,
                    mHeadpicView,
                    orderInfo.passenger.headpic,
                    2131233064,
                    RoundBlurTransformation(context, 25)
                )
            } else {
                ImageLoadHelper.loadWithTransform(
                    context,
                    mHeadpicView,
                    orderInfo.passenger.headpic,
                    2131233064
                )
            }
        }

        // The avatar and the badge row get the same handler, and the arrow exposure is tracked
        // once per bind. Each tap tracks the verify-info page with the order status and oid
        // captured from this orderInfo.
        if (orderInfo.passenger.badgeLogic && orderInfo.passenger.isJump) {
            mJumpArrow?.visibility = View.VISIBLE
            ServingOmegaUtil.trackPasInfoIconSwitch("order_detail")
            mBadgeLayout?.setOnClickListener { v ->
                val map = HashMap<String, Any>()
                map["order_state"] = orderInfo.order_detail.status
                map["oid"] = orderInfo.order_detail.oid
                EventTrackerProxy.getInstance()
                    .trackWithParams(this@OrderDetailViewV2.context, "/pax_verify_info_page", map)
                ServingOmegaUtil.trackHotPlaceEntranceClick("order_detail")
            }

            mHeadpicView?.setOnClickListener { v ->
                val map = HashMap<String, Any>()
                map["order_state"] = orderInfo.order_detail.status
                map["oid"] = orderInfo.order_detail.oid
                EventTrackerProxy.getInstance()
                    .trackWithParams(this@OrderDetailViewV2.context, "/pax_verify_info_page", map)
                ServingOmegaUtil.trackHotPlaceEntranceClick("order_detail")
            }
        }

        // The badge icon takes precedence over labels: with badgeLogic and a non-empty badgeIcon,
        // neither Javis view is touched. Otherwise, an empty or null labels list hides the V2 view
        // and binds auth state into the older view, and a non-empty list shows V2 with the labels.
        if (orderInfo.passenger.badgeLogic && !orderInfo.passenger.badgeIcon.isNullOrEmpty()) {
            mBadgeIcon?.visibility = View.VISIBLE
            ImageLoadHelper.loadNoAnimation(context, mBadgeIcon, orderInfo.passenger.badgeIcon)
        } else {
            if (orderInfo.passenger.labels.isNullOrEmpty()) {
                mJavisInfoV2?.let { ViewHelper.hide(it) }
                mJavisInfo?.apply {
                    bindAuth(
                        orderInfo.passenger.cpfAuth,
                        orderInfo.passenger.cardBind
                    )
                }
            } else {
                mJavisInfoV2?.let { ViewHelper.show(it) }
                mJavisInfoV2?.addLabelItems(orderInfo.passenger.labels)
            }
        }

        setupImEntry(orderInfo)
    }

    /**
     * Shows or hides the IM entry, sets its click handler, and fills the unread count.
     */
    private fun setupImEntry(orderInfo: NTripInfoResponse.OrderInfo?) {
        if (orderInfo?.order_detail == null) {
            return
        }
        // Looked up once at bind time, not on click; when the presenter or its matching order is
        // absent, the click falls back to parsing the passenger's phone.
        val orderInfo2 = mPresenter?.getOrderInfo(orderInfo.order_detail.oid)
        val imEnabled = HawaiiYawHandler.isImEnabled()
        // The entry needs IM enabled, a nonzero sid, a nonzero passenger id and show_im; failing
        // any of these hides it, and passing shows it again.
        if (imEnabled && orderInfo.order_detail.sid != 0 && orderInfo.passenger.passenger_id != 0L && orderInfo.show_im) {
            mImEntryLayout?.visibility = View.VISIBLE
            mImEntryLayout?.setOnClickListener {
                // The handler runs later, so order_detail is read again at click time before use.
                val orderDetail = orderInfo.order_detail
                if (orderDetail != null) {
                    // Builds a fresh NOrderInfo from this response's order, passenger and IM
                    // fields and hands it to the presenter.
                    val nOrderInfo = NOrderInfo()
                    nOrderInfo.area = orderDetail.area

                    nOrderInfo.strive_car_level = orderDetail.strive_car_level
                    nOrderInfo.mIsCarPool = orderDetail.is_carpool
                    nOrderInfo.mStatus = orderDetail.status
                    nOrderInfo.business_id = orderDetail.bussines_id
                    nOrderInfo.passenger_id = orderInfo.passenger.passenger_id
                    nOrderInfo.mOrderId = orderDetail.oid
                    nOrderInfo.im_key = orderInfo.im_key
                    nOrderInfo.mCarPoolPsgNickName = orderInfo.passenger.nickname
                    nOrderInfo.mCarPoolPsgHeadUrl = orderInfo.passenger.headpic
                    nOrderInfo.im_business_id = orderDetail.im_business_id

                    if (orderInfo2 != null) {
                        // With the presenter's order available, the phone number, privacy flag and
                        // caller phone come from it rather than from this response.
                        nOrderInfo.mPhone = OrderPhoneHelper.getProtectPhone(orderInfo2)
                        nOrderInfo.mIsPrivateProtect = orderInfo2.mIsPrivateProtect
                        nOrderInfo.mCallerPhone = orderInfo2.mCallerPhone
                    } else {
                        nOrderInfo.mPhone =
                            OrderPhoneHelper.parseVirtualTel(orderInfo.passenger?.phone)
                    }
                    nOrderInfo.voipSessionId = orderInfo.voipSessionId

                    mPresenter?.showOrderInfo(nOrderInfo)

                    DriverLogger.getInstance()
                        .logWithDefaultTag("travel detail call im,oid=${orderInfo.order_detail.oid}")
                }
            }
            // The unread count is keyed by im_business_id when it is positive, and by bussines_id
            // otherwise. For example, im_business_id 0 with bussines_id 260 queries 260 together
            // with the passenger id.
            mImView?.setViewData(
                HawaiiYawHandler.getImMessageCount(
                    if (orderInfo.order_detail.im_business_id > 0) orderInfo.order_detail.im_business_id else orderInfo.order_detail.bussines_id,
                    orderInfo.passenger.passenger_id
                )
            )
        } else {
            mImEntryLayout?.visibility = View.GONE
        }
    }

    private fun bindPayment(payMentView: NTripInfoResponse.PayMentView?) {
        // A null view or blank pay_text hides the whole row. Otherwise each colour is applied only
        // when ColorUtil.parseColor returns non-null, so an unparsable colour leaves the previous
        // one in place. The icon loads only when pay_icon is non-null.
        val hasPayment = ViewTextUtils.isNotBlank(payMentView?.pay_text)
        if (hasPayment) {
            mPayLayout?.visibility = View.VISIBLE
            ColorUtil.parseColor(payMentView?.background_color)?.let {
                mPayLayout?.setBackgroundColor(it.toInt())
            }
            mPayTextView?.text = payMentView?.pay_text
            ColorUtil.parseColor(payMentView?.font_color)?.let {
                mPayTextView?.setTextColor(it.toInt())
            }

            payMentView?.pay_icon?.let {
                ImageLoadHelper.loadNoAnimation(context, mPayIconView, it)
            }
        } else {
            mPayLayout?.visibility = View.GONE
        }
    }

    /**
     * The destination view is not updated when order_detail is null.
     */
    private fun bindDestination(orderInfo: NTripInfoResponse.OrderInfo) {
        if (orderInfo.order_detail == null) {
            return
        }
        mDestinationView?.setData(orderInfo)
    }

    private fun bindOperations(orderInfo: NTripInfoResponse.OrderInfo) {
        // A new adapter is built on each bind; null operations give an item count of 0 and an
        // empty grid.
        val adapter = OrderInfoOptionsAdapter(
            context, orderInfo.operations,
            mPresenter, orderInfo.order_detail
        )
        val layoutManager = GridLayoutManager(context, 2)
        // Two columns, with 10dp of spacing converted to pixels for the current screen density.
        val spacing = ScreenUtils.dpToPx(context, 10f).toInt()
        layoutManager.orientation = RecyclerView.VERTICAL
        mOptionsRecycler?.run {
            this.layoutManager = layoutManager
            this.adapter = adapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    spacing,
                    false
                )
            )
        }
    }

    /**
     * True only when avatarShadeStage is non-empty and one of its entries equals OrderFacade's
     * current car type. For example, stages [a, b] with car type b gives true, while a null or
     * empty list gives false without reading the car type.
     */
    private fun hasMatchingShadeStage(passengerInfo: NTripInfoResponse.PassengerInfo?): Boolean {
        val shadeStage = passengerInfo?.avatarShadeStage
        return if (!shadeStage.isNullOrEmpty()) {
            val carType = OrderFacade.getInstance().carType
            shadeStage.any { it == carType }
        } else {
            false
        }
    }
}
