/*
 * Shows a delivery order's detail card: the start and end addresses, the passenger and receiver
 * rows that dial a phone number on tap, an optional payment banner, and a two-column grid of
 * operation buttons. The init block inflates the layout, styles the card and caches the child
 * views. setData then fills every part from one OrderInfo and finishes by coloring the rows by
 * order status. setPresenter must run before setData, because bindOptions copies the current
 * presenter into a new adapter on each call.
 */
package com.didi.gsui.orderflow2.deliverydetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoadHelper
import app.order.phoneprotect.OrderPhoneHelper
import app.ui.util.ScreenUtil
import com.didi.gsui.orderflow2.deliverydetail.DeliveryDetailPresenter
import com.didi.gsui.orderflow2.traveldetail.view.GridSpacingItemDecoration
import com.didi.sdk.util.ResourceUtils
import com.didi.sdk.util.ScreenUtils
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.driver.core.support.util.ColorUtil
import com.didiglobal.driver.core.support.util.OmegaEventTracker
import com.didiglobal.driver.util.ViewTextUtils
import driver.support.ActivityStateChecker
import order.serving2.OrderRepository

class DeliveryDetailContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var fromText: TextView
    private lateinit var passengerText: TextView
    private lateinit var payLayout: LinearLayout
    private lateinit var payText: TextView
    private lateinit var payIcon: ImageView
    private lateinit var toText: TextView
    private lateinit var receiverText: TextView
    private lateinit var recyclerView: RecyclerView
    private var presenter: DeliveryDetailPresenter? = null

    /**
     * The card gets 12dp padding on every side and a 12dp top margin. Its layout params are
     * replaced with full width and wrap-content height.
     */
    init {
        View.inflate(context, R.layout.gsui_trip_cargo_detail_content_view, this)
        orientation = LinearLayout.VERTICAL

        val padding: Int = ScreenUtil.dpToPx(12f)
        setPadding(padding, padding, padding, padding)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = padding
        setLayoutParams(layoutParams)
        background = ResourceUtils.getDrawable(context, R.drawable.gsui_trip_delivery_24dp_bgf)
        // 初始化
        fromText = findViewById(R.id.tv_trip_delivery_start)
        passengerText = findViewById(R.id.tv_trip_delivery_passenger_call)
        toText = findViewById(R.id.tv_trip_delivery_end)
        receiverText = findViewById(R.id.tv_trip_delivery_receiver_call)
        payLayout = findViewById(R.id.ll_pay_trip_cargo)
        payText = findViewById(R.id.tv_pay_trip_cargo)
        payIcon = findViewById(R.id.iv_logo_pay_trip_cargo)
        recyclerView = findViewById(R.id.rv_cargo_list)
    }

    /**
     * A null info returns at once, so the views keep whatever was bound before. Each non-null call
     * rebuilds the options adapter.
     */
    fun setData(info: NTripInfoResponse.OrderInfo?) {
        if (info == null) {
            return;
        }
        bindAddress(info)
        bindContacts(info)
        bindPayment(info?.payMentView)
        bindOptions(info)
        bindStatusColors(info.order_detail);
    }

    private fun bindAddress(info: NTripInfoResponse.OrderInfo?) {
        if (info == null) {
            return;
        }
        // If order_detail is null, the address rows stay as they were. A blank address hides its
        // row, but its text is still set.
        val detail = info.order_detail ?: return
        fromText.visibility = if(ViewTextUtils.isBlank(detail.from)) View.GONE else View.VISIBLE
        fromText.text = detail.from
        toText.visibility =  if(ViewTextUtils.isBlank(detail.to)) View.GONE else  View.VISIBLE
        toText.text = detail.to
    }

    private fun bindContacts(info: NTripInfoResponse.OrderInfo?) {
        if (info == null) {
            return;
        }
        // A missing passenger or receiver hides that row. Otherwise the row shows the passenger's
        // nickname or the receiver's name, and a tap dials that contact through the matching call
        // method.
        if (null == info.passenger) {
            passengerText.visibility = View.GONE
        } else {
            passengerText.visibility = View.VISIBLE
            passengerText.text = info.passenger.nickname
            passengerText.setOnClickListener { view: View? ->
                callPassenger(info, view)
            }
        }
        if (null == info.receiver) {
            receiverText.visibility = View.GONE
        } else {
            receiverText.visibility = View.VISIBLE
            receiverText.text = info.receiver.name
            receiverText.setOnClickListener { view: View ->
                callReceiver(info, view)
            }
        }
    }

    private fun bindPayment(info: NTripInfoResponse.PayMentView?) {
        // The banner is shown only when pay_text is not blank. The background and font colors are
        // applied only when ColorUtil.parseColor returns non-null, so an unparseable color leaves
        // the view's previous color in place. The icon is loaded only when pay_icon is present.
        if (ViewTextUtils.isNotBlank(info?.pay_text)) {
            payLayout?.visibility = View.VISIBLE
            val bgColor = ColorUtil.parseColor(info?.background_color)
            bgColor?.let {
                payLayout?.setBackgroundColor(it.toInt())
            }
            payText?.text = info?.pay_text
            val fontColor = ColorUtil.parseColor(info?.font_color)
            fontColor?.let {
                payText?.setTextColor(it.toInt())
            }
            info?.pay_icon?.let {
                ImageLoadHelper.loadNoAnimation(getContext(), payIcon, it)
            }
        } else {
            payLayout?.visibility = View.GONE
        }
    }

    private fun bindStatusColors(detail: NTripInfoResponse.OrderDetail?) {
        val redColor = getResources().getColor(R.color.gsui_color_e85555)
        val grayColor = getResources().getColor(R.color.gsui_color_2C2C33)
        // For status 4, the start and passenger rows turn gray and the end and receiver rows turn
        // red, and the two rows' trailing icons swap. Any other status, including a null detail,
        // gets the reverse. For example, status 2 gives a red fromText and a gray toText.
        if (4 == detail?.status) {
            fromText.setTextColor(grayColor)
            toText.setTextColor(redColor)
            passengerText.setTextColor(grayColor)
            receiverText.setTextColor(redColor)
            passengerText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.gsui_detail_delivery_start_trip_end_icon,0)
            receiverText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.gsui_detail_delivery_start_trip_start_icon,0)
        } else {
            fromText.setTextColor(redColor)
            toText.setTextColor(grayColor)
            passengerText.setTextColor(redColor)
            receiverText.setTextColor(grayColor)
            passengerText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.gsui_detail_delivery_start_trip_start_icon,0)
            receiverText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.gsui_detail_delivery_start_trip_end_icon,0)
        }
    }

    private fun bindOptions(info: NTripInfoResponse.OrderInfo?) {
        val context = getContext()
        // The adapter takes the presenter field as it is at this moment. A later setPresenter does
        // not reach this adapter until setData runs again.
        val adapter = DeliveryContentOptionsAdapter(context, info?.operations, presenter, info?.order_detail)
        // 设置网格布局
        val layoutManager = GridLayoutManager(getContext(), 2)
        val space = ScreenUtils.dip2px(getContext(), 10f)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // 添加间距装饰器
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridSpacingItemDecoration(2, space.toInt(), false))
        }
    }

    private fun callReceiver(info: NTripInfoResponse.OrderInfo, view: View) {
        // 呼叫收件人
        val top = BaseRawActivity.getTopActivity()
        // The receiver's phone is dialed from the current top activity. The event is then tracked
        // with the order's oid and status and the value 4.
        ActivityStateChecker.dialPhone(top, info.receiver.phone)
        OmegaEventTracker.tracker.trackTripDetailPickupElement(
            info.order_detail?.oid,
            info.order_detail?.status, 4
        )
    }

    private fun callPassenger(info: NTripInfoResponse.OrderInfo, view: View?) {
        // 呼叫乘客
        val orderInfo = OrderRepository.getOrderById(info.order_detail?.oid)
        var callPhone: String
        // If OrderRepository holds the order for this oid, its protect phone is used. Otherwise
        // the passenger's phone from the response goes through parseVirtualTel. The event is
        // tracked with the value 3.
        if (orderInfo != null)
            callPhone = OrderPhoneHelper.getProtectPhone(orderInfo)
        else
            callPhone = OrderPhoneHelper.parseVirtualTel(info.passenger?.phone)
        val top = BaseRawActivity.getTopActivity()
        ActivityStateChecker.dialPhone(top, callPhone)
        OmegaEventTracker.tracker.trackTripDetailPickupElement(
            info.order_detail?.oid,
            info.order_detail?.status, 3
        )
    }

    fun setPresenter(presenter: DeliveryDetailPresenter?) {
        // Stores the presenter for the next bindOptions call. An adapter that already exists keeps
        // its old presenter.
        this.presenter = presenter
    }
}
