/*
 * Shows the meter connection state in a small home-screen card and offers a retry, plus a bottom
 * popup when a connection fails. The init block inflates the card into this FrameLayout, wires its
 * button and dark-mode colours, and hides the card; the show*State methods only swap text and the
 * button, and nothing here makes the card visible again. Retries are not carried out here: the
 * card button and the popup button each post a FromSource event on the default EventBus, with a
 * tag naming which button sent it. At most one popup is held in popupWindow: each new error dialog
 * dismisses and replaces the previous one, and dismissDialog closes it.
 */
package com.didiglobal.driver.home.component.meter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.darkmode.DarkModeManager
import app.ui.util.ScreenUtil
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.app.SceneInfo2
import com.didiglobal.driver.meter.FromSource
import com.didiglobal.driver.meter.MeterConnectEvents
import com.didiglobal.driver.meter.MeterHelper
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButtonGroup
import viewext.gone
import viewext.onClick
import viewext.show
import settings.ChatSettings
import org.greenrobot.eventbus.EventBus
import pay.ViewFactoryProxy
import java.util.HashMap

class MeterConnectEntrance @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are assigned in init from the inflated layout, so the layout must contain every one of
     * these ids.
     */
    private var topCard: CardView
    private var bottomCard: CardView
    private var iconView: ImageView
    private var titleText: TextView
    private var messageText: TextView
    private var reconnectButton: TextView

    /**
     * The popup currently or last shown; it stays null until the first error dialog is built.
     */
    private var popupWindow: GlobalBottomPopupWindow? = null

    init {
        // The gravity here is the child gravity inside a LinearLayout parent, so the card sits at
        // the start-bottom corner of that parent.
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.START or Gravity.BOTTOM
        }
        // This inflates the layout with this view as parent, and the findViewById calls below
        // depend on it having run first.
        ViewFactoryProxy.getInstance().createViewNoAttach(context, this, R.layout.ftx_entrance_meter_connect)

        topCard = findViewById(R.id.entrance_top_card)
        bottomCard = findViewById(R.id.entrance_bottom_card)
        iconView = findViewById(R.id.entrance_icon)
        titleText = findViewById(R.id.entrance_title)
        messageText = findViewById(R.id.entrance_message)
        reconnectButton = findViewById(R.id.entrance_reconnect)

        // The click is recorded first, then the home-card tag is posted, so listeners can tell
        // this source apart from the dialog's retry button.
        reconnectButton.onClick {
            MeterConnectEvents.reportReconnectClick()
            EventBus.getDefault().post(FromSource("from_home_reconnect_btn"))
        }

        // DarkModeManager picks the callback: apply sets the dark colours and drawables and
        // deactivate restores the light ones. Both callbacks set the same six views, so a theme
        // switch leaves none of them in the old theme.
        DarkModeManager.bindView(this, object : DarkModeManager.ThemeAction {
            override fun deactivate() {
                topCard.setCardBackgroundColor(Color.parseColor("#ffffff"))
                bottomCard.setCardBackgroundColor(Color.parseColor("#ffffff"))
                iconView.setImageResource(R.drawable.ic_entrance_meter_normal)
                titleText.setTextColor(Color.parseColor("#333333"))
                messageText.setTextColor(Color.parseColor("#666666"))
                reconnectButton.setTextColor(Color.parseColor("#ffffff"))
                reconnectButton.setBackgroundResource(R.drawable.bg_entrance_meter_reconnect)
            }

            override fun apply() {
                topCard.setCardBackgroundColor(Color.parseColor("#333333"))
                bottomCard.setCardBackgroundColor(Color.parseColor("#333333"))
                iconView.setImageResource(R.drawable.ic_entrance_meter_dark)
                titleText.setTextColor(Color.parseColor("#e3e3e3"))
                messageText.setTextColor(Color.parseColor("#999999"))
                reconnectButton.setTextColor(Color.parseColor("#e3e3e3"))
                reconnectButton.setBackgroundResource(R.drawable.bg_entrance_meter_reconnect_dark)
            }
        })
        // The card starts hidden, and neither showConnectingState nor showConnectedState changes
        // its visibility.
        visibility = View.GONE
    }

    fun showConnectingState() {
        messageText.setText(R.string.transfer_trip_connecting_meter_desc)
        reconnectButton.show()
        reconnectButton.setText(R.string.transfer_order_try_again)
    }

    fun showConnectErrorDialog(errCode: Int) {
        // The dialog appears only when ChatSettings is enabled and the scene is a ReloadEvent.
        // Otherwise the call does nothing at all, with no popup and no report.
        if (ChatSettings.getInstance().isEnabled(context) && BaseApplication.getInstance().getSceneInfo() is SceneInfo2.ReloadEvent) {
            // While the meter is not idle, the error is dropped without dismissing any popup
            // already shown.
            if (!MeterHelper.isMeterIdle()) {
                return
            }
            // The old popup is dismissed before its reference is overwritten, so it is not left on
            // screen with no way to close it.
            popupWindow?.dismiss()
            var title = context.getString(R.string.transfer_order_funtarea_link_miss_title)
            var content = context.getString(R.string.transfer_order_funtarea_link_miss)
            // Both texts start generic. A 101 status replaces only the title and a 102 status only
            // the content, and any other code keeps both. For example, a code matching isStatus101
            // shows the update title over the generic content.
            if (MeterHelper.isStatus101(errCode)) {
                title = context.getString(R.string.transfer_order_meter_update_title)
            } else if (MeterHelper.isStatus102(errCode)) {
                content = context.getString(R.string.transfer_order_connect_error_guide)
            }
            popupWindow = GlobalBottomPopupWindow(context).apply {
                setTitle(title)
            }
            val contentView: TextView = GlobalTextView(context)
            contentView.text = content
            contentView.setTextColor(context.getColor(com.didiglobal.ui.R.color.neutral_title))
            contentView.setTextSize(16f)
            contentView.setPadding(ScreenUtil.dpToPx(16F), 0, ScreenUtil.dpToPx(16F), 0)
            popupWindow?.setContentView(contentView)
            val buttonBuilder = GlobalButtonGroup.Builder(context)
            buttonBuilder.setButton1Text2(context.getString(R.string.transfer_order_try_again))
            // Both buttons capture errCode so that each click report carries the same code as the
            // display report.
            buttonBuilder.setButton1Listener2 {
                onReconnectClick(errCode)
            }
            buttonBuilder.setButton2Text2(context.getString(R.string.transfer_order_funtarea_link_miss_no))
            buttonBuilder.setButton2Listener2 {
                onCancelClick(errCode)
            }
            buttonBuilder.setUnionStyle(2)
            buttonBuilder.setTextButtonStyle(2)
            popupWindow?.setButton(buttonBuilder.build())
            // The popup cannot be cancelled, so it closes only through a button, dismissDialog or
            // a newer error dialog.
            popupWindow?.setCancelable(false)
            popupWindow?.show()
            val logParams = HashMap<String, Any>()
            logParams["conErrCode"] = errCode
            MeterHelper.reportJapanMeterEvent("连接失败弹窗-展示", logParams)
        }
    }

    /**
     * Cancel dismisses the popup, tells MeterHelper that the user gave up, then reports the click
     * with the error code.
     */
    private fun onCancelClick(errCode: Int) {
        popupWindow?.dismiss()
        MeterHelper.cancelConnectByUser()
        val logParams = HashMap<String, Any>()
        logParams["conErrCode"] = errCode
        MeterHelper.reportJapanMeterEvent("连接失败弹窗-取消button点击", logParams)
    }

    /**
     * Retry posts the same kind of event as the card button but with the dialog tag.
     */
    private fun onReconnectClick(errCode: Int) {
        popupWindow?.dismiss()
        EventBus.getDefault().post(FromSource("from_dlg_reconnect_btn"))
        val logParams = HashMap<String, Any>()
        logParams["conErrCode"] = errCode
        MeterHelper.reportJapanMeterEvent("连接失败弹窗-重连button点击", logParams)
    }

    /**
     * The connected state hides the retry button, and showConnectingState brings it back.
     */
    fun showConnectedState() {
        messageText.setText(R.string.transfer_trip_connected_meter_desc)
        reconnectButton.gone()
    }

    /**
     * This does nothing if no popup has been created yet.
     */
    fun dismissDialog() {
        popupWindow?.dismiss()
    }
}
