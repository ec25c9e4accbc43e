package com.didi.gsui.orderflow2.common.comp.psgconfirm

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.util.ScreenUtil
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickItem
import passengerconfirm.OrdersPickItemListener
import passengerconfirm.StatusListener

/**
 * A ride passenger's row of the confirm panel: index, name and seats, and a button to confirm the
 * passenger boarded. Tapping the row asks for the passenger's code, tapping the seats changes them.
 */
class PassengerConfirmChildView(context: Context) : RelativeLayout(context), StatusListener {
    private val indexView: TextView
    private val nameView: TextView
    private val seatsView: TextView
    private val boardView: TextView
    private var item: OrdersPickItem? = null
    private var presenter: OrdersPickItemListener? = null

    init {
        inflate(context, R.layout.layout_psg_confirm_child, this)
        val padding = ScreenUtil.dpToPx(12f)
        setPadding(padding, 0, padding, 0)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.psgconfirm_child_height))
        indexView = findViewById(R.id.tv_index)
        nameView = findViewById(R.id.tv_psg_name)
        seatsView = findViewById(R.id.tv_psg_seats)
        boardView = findViewById(R.id.tv_psg_board)
    }

    fun bindData(pickItem: OrdersPickItem, isLast: Boolean) {
        item = pickItem
        indexView.visibility = if (TextUtils.isEmpty(pickItem.index)) View.GONE else View.VISIBLE
        indexView.text = pickItem.index
        nameView.text = pickItem.name
        showSeats(pickItem.passenger_count)
        // A selected, verified or on-trip (status 4) passenger is on board: nothing left to tap.
        val boarded = pickItem.select_type || pickItem.isVerified() || pickItem.status == 4
        boardView.isEnabled = !boarded
        boardView.setText(if (boarded) R.string.og_psgcf_boarded else R.string.og_psgcf_board)
        boardView.setOnClickListener { presenter?.onPickItemConfirmed(pickItem) }
        seatsView.setOnClickListener { presenter?.onPickItemRemoved(pickItem) }
        setOnClickListener(if (boarded) null else View.OnClickListener { presenter?.onPickItemSelected(pickItem) })
    }

    private fun showSeats(count: String?) {
        seatsView.text = if (TextUtils.isEmpty(count)) "" else
            context.getString(R.string.og_psgcf_seats, count!!.toIntOrNull() ?: 0)
    }

    /**
     * The seat panel's new count for an order; other orders' rows keep theirs.
     */
    override fun notifyStatus(status: Int, oid: String) {
        if (item != null && TextUtils.equals(item!!.oid, oid)) {
            showSeats(status.toString())
        }
    }

    fun setPresenter(presenter: OrdersPickItemListener) {
        this.presenter = presenter
    }
}
