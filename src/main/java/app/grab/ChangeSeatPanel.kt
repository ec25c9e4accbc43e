/*
 * Shows a seat-count picker dialog built on ConfirmDialog, with one row per entry in the check
 * response's configPoolSeat, and submits the chosen count for an order. setData must run first: it
 * stores the model and opens the dialog only if defaultCount is among the configured seats.
 * populateSeats builds the rows and checks the default row. The radio listeners then route through
 * onSeatSelected, which keeps a single selection, recolours the rows and enables confirm only for
 * a non-default count. On confirm, the nested listener sends the save request. The save callback
 * hides loading and, on errno 0, posts a SeatChangeEvent with the chosen count.
 */
package app.grab

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.orderflow.net.SeatChangeApi
import app.ui.util.ScreenUtil
import app.ui.util.ToastUtil
import com.didichuxing.driver.orderflow.common.net.model.NChangeSeatCheckResponse
import com.didichuxing.driver.orderflow.common.net.model.NChangeSeatSaveResponse
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.ui.text.GlobalTextView
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import dialog.ConfirmDialog
import dialog.ConfirmDialog.ConfirmDialogListener
import event.SeatChangeEvent
import app.orderflow.CarpoolStationHelper
import org.greenrobot.eventbus.EventBus

class ChangeSeatPanel(context: Context?) : ConfirmDialog(context) {
    /**
     * Seat count currently chosen. setData sets it to defaultCount and onSeatSelected updates it;
     * both nested callbacks read it when the request is sent and when the event is posted.
     */
    private var selectedCount = 0
    /**
     * Assigned only in setData, and only when defaultCount is among configPoolSeat; populateSeats
     * and onSeatSelected read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: NChangeSeatCheckResponse
    private var orderId: String? = null
    private var passengerId: String? = null
    /**
     * Indexed by the seat count itself rather than by position, so every configured count must lie
     * in 0..9; slots for counts not offered stay null.
     */
    private var seatItems = arrayOfNulls<SeatItemViews>(10)

    /**
     * Builds one 60dp row: icon at the start, a bold count label 34dp in, a 16dp radio at the end.
     * It registers the views under seatCount for later recolouring.
     */
    private fun addSeatItem(layout: LinearLayout?, seatCount: Int) {
        if (layout == null) return

        val sideMargin = ScreenUtil.dpToPx(16f)
        val iconSize = ScreenUtil.dpToPx(24f)
        val labelMargin = ScreenUtil.dpToPx(34f)
        val rowHeight = ScreenUtil.dpToPx(60f)
        val icon = ImageView(layout.context)
        val root = FrameLayout(layout.context).apply {
            addView(
                icon,
                FrameLayout.LayoutParams(iconSize, iconSize).apply { gravity = Gravity.START or Gravity.CENTER_VERTICAL },
            )
        }
        val label = GlobalTextView(layout.context).apply {
            setTextSize(18f)
            paint.isFakeBoldText = true
        }
        root.addView(
            label,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply { gravity = Gravity.START or Gravity.CENTER_VERTICAL; marginStart = labelMargin },
        )
        val radioButton = RadioButton(layout.context).apply {
            // With the default button drawable removed, the checked state is drawn only by the
            // background selector.
            buttonDrawable = null
            setBackgroundResource(R.drawable.sct_new_round_radio)
        }
        root.addView(
            radioButton,
            FrameLayout.LayoutParams(sideMargin, sideMargin).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                marginEnd = ScreenUtil.dpToPx(4f)
            },
        )
        layout.addView(root, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight))
        // Every checked change is forwarded, including the unchecks made by onSeatSelected; those
        // arrive with false and are ignored there.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            onSeatSelected(isChecked, seatCount)
        }
        // Tapping anywhere on the row checks its radio; if it is already checked there is no
        // change, so no listener call.
        root.setOnClickListener { radioButton.isChecked = true }
        label.text = seatCount.toString()
        icon.setImageResource(getSeatIconRes(seatCount))
        label.setTextColor(getSeatTextColor(false))
        seatItems[seatCount] = SeatItemViews().apply {
            this.icon = icon
            this.label = label
            this.radio = radioButton
        }
    }

    private fun getSeatTextColor(checked: Boolean): Int =
        if (checked) ContextCompat.getColor(context, R.color.passengerui_color_ff6600)
        else context.resources.getColor(R.color.a11y_cancel_ride)

    /**
     * Emulates a radio group across separate RadioButtons. Example: rows 1, 2, 3 with 2 checked;
     * checking 3 sets selectedCount to 3, highlights row 3, and resets and unchecks rows 1 and 2.
     */
    private fun onSeatSelected(checked: Boolean, seatNum: Int) {
        val configSeats = model.configPoolSeat ?: return
        for (num in configSeats) {
            val item = this.seatItems[num]
            if (checked) {
                if (num == seatNum) {
                    this.selectedCount = seatNum
                    item?.icon?.setImageResource(getSelectedSeatIconRes(num))
                    item?.label?.setTextColor(getSeatTextColor(true))
                    // Confirm is enabled only when the choice differs from the default. With
                    // default 2, choosing 3 enables it and going back to 2 disables it again.
                    this.setConfirmEnabled(seatNum != this.model.defaultCount)
                } else {
                    item?.icon?.setImageResource(getSeatIconRes(num))
                    item?.label?.setTextColor(getSeatTextColor(false))
                    // Unchecking re-enters this method with checked false, which touches no rows,
                    // so the loop does not recurse further.
                    item?.radio?.setChecked(false)
                }
            }
        }
    }

    /**
     * Rows are appended after the base content. Checking the default row then runs onSeatSelected,
     * which highlights that row and leaves confirm disabled.
     */
    override fun populateSeats(layout: LinearLayout?) {
        var radioButton: RadioButton? = null
        super.populateSeats(layout)
        for (num in this.model.configPoolSeat) {
            this.addSeatItem(layout, num!!.toInt())
        }
        val item = seatItems[model.defaultCount]
        if (item != null) {
            radioButton = item.radio
        }
        radioButton?.setChecked(true)
    }

    /**
     * Shows nothing unless defaultCount is one of the configured seats. For example, config [1, 2,
     * 3] with default 2 opens the dialog; default 4 or an empty list leaves every field untouched.
     */
    fun setData(model: NChangeSeatCheckResponse?, orderId: String?, passengerId: String?) {
        var isContain = false
        if (model != null && model.configPoolSeat != null && model.configPoolSeat.size != 0) {
            for (num in model.configPoolSeat) {
                if (num != null && model.defaultCount == num.toInt()) {
                    isContain = true
                }
            }

            if (isContain) {
                this.orderId = orderId
                this.passengerId = passengerId
                this.model = model
                this.selectedCount = model.defaultCount
                // Fields are assigned before initView and showContent, so any row building they
                // trigger reads the new model.
                this.initView()
                this.showContent(model.title, null, model.button, SeatChangeDialogCallback(orderId, this, passengerId))
            }
        }
    }

    /**
     * Seat count 2 has its own drawable; every other count shares the generic one, and the same
     * split applies to the selected variants below.
     */
    private fun getSeatIconRes(seatNum: Int): Int =
        if (seatNum != 2) R.drawable.sct_seat_icon_normal
        else R.drawable.sct_seat_icon_two_normal

    private fun getSelectedSeatIconRes(seatNum: Int): Int =
        if (seatNum != 2) R.drawable.sct_seat_icon_selected
        else R.drawable.sct_seat_icon_two_selected

    /**
     * Maps the dialog's close, confirm and cancel buttons onto dismissal, the save request and
     * tracking.
     */
    private class SeatChangeDialogCallback(
        private val orderId: String?,
        private val panel: ChangeSeatPanel,
        private val passengerId: String?,
    ) : ConfirmDialogListener() {

        override fun onClose(dialog: ConfirmDialog?) {
            panel.dismiss()
            val paramMap = mutableMapOf<String, Any>()
            // A null id becomes the string "null" in the tracking parameters.
            paramMap["order_id"] = orderId.toString()
            paramMap["passenger_id"] = passengerId.toString()
            OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_changenum_close_ck", paramMap)
        }

        override fun onConfirm(dialog: ConfirmDialog?) {
            // Sends the count selected at the moment of confirming; the panel is dismissed right
            // away without waiting for the response.
            SeatChangeApi.saveSeatChange(
                orderId,
                panel.selectedCount,
                SeatSaveCallback(panel, orderId),
            )
            panel.dismiss()
            val paramMap = mutableMapOf<String, Any>()
            paramMap["order_id"] = orderId.toString()
            paramMap["passenger_id"] = passengerId.toString()
            paramMap["num"] = panel.selectedCount
            OmegaSDKAdapter.trackEvent("ibt_gd_tripcard_changenum_submit_ck", paramMap)
        }

        override fun onCancel(dialog: ConfirmDialog?) {
            panel.dismiss()
        }
    }

    /**
     * Handles the save response; it holds the panel only to read selectedCount when posting the
     * event.
     */
    private class SeatSaveCallback(
        private val panel: ChangeSeatPanel,
        private val orderId: String?,
    ) : ResponseCallback<NChangeSeatSaveResponse?> {

        override fun onFailure(requestUrl: String?, response: NBaseResponse?) {
            // Loading is hidden on both the failure and the success path.
            CarpoolStationHelper.hideGlobalLoading()
            if (response != null) {
                ToastUtil.showToastWithIcon(response.getErrmsg(), R.drawable.sct_toast_input_error_icon)
            }
        }

        override fun onSuccess(requestUrl: String?, response: NChangeSeatSaveResponse?) {
            CarpoolStationHelper.hideGlobalLoading()
            // The event is posted only for errno 0; a success response with a non-zero errno
            // produces no toast and no event.
            if (response != null && response.getErrno() == 0) {
                EventBus.getDefault().post(SeatChangeEvent(panel.selectedCount, orderId))
            }
        }
    }

    /**
     * Per-row view holder stored in seatItems so onSeatSelected can restyle any row by its seat
     * count.
     */
    private class SeatItemViews {
        var icon: ImageView? = null
        var label: TextView? = null
        var radio: RadioButton? = null
    }
}
