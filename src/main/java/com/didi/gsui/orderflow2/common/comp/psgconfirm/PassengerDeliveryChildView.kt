/*
 * Draws one delivery card in the pickup list. Construction inflates the layout and sets the card's
 * padding, margins, fixed height, rounded light background and dark-mode alternatives. bindItem
 * fills the index, receiver name and verify label. A verified item gets a success-colored label
 * and no click action. An unverified one gets a warning label and an arrow, and a tap goes to the
 * listener given by setPresenter. The label drawables are templates in the companion object, and
 * each label is given a fresh copy from them.
 */
package com.didi.gsui.orderflow2.common.comp.psgconfirm

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.darkmode.DarkModeManager
import app.ui.util.ScreenUtil
import app.view.state.BackgroundDrawableState
import app.view.state.TextColorState
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickItem
import com.didiglobal.driver.core.support.util.OmegaEventTracker
import passengerconfirm.OrdersPickItemListener
import passengerconfirm.StatusListener

class PassengerDeliveryChildView(context: Context) : RelativeLayout(
    context), StatusListener {
    private var context: Context? = null
    private lateinit var indexView: TextView
    private lateinit var receiverNameView: TextView
    private lateinit var verifyView: TextView
    private lateinit var arrowView: ImageView

    /**
     * Null until setPresenter; because the click lambda uses a safe call, a tap before then only
     * sends the tracking event.
     */
    private var presenter: OrdersPickItemListener? = null

    /**
     * Runs during construction, so all lateinit views are assigned before bindItem can be called.
     */
    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        this.context = context
        inflate(context, R.layout.layout_psg_delivery_child, this)

        // The 12dp value serves as inner padding and as left, top and right margin. There is no
        // bottom margin, so two stacked cards are separated by the second card's 12dp top margin.
        val padding: Int = ScreenUtil.dpToPx(12f).toInt()
        setPadding(padding, padding, padding, padding)

        val heightPath = getResources().getDimension(R.dimen.psgconfirm_child_delivery_height).toInt()

        // LinearLayout.LayoutParams match the LinearLayout that PassengerConfirmView adds this
        // card to; the height is fixed by a dimension resource rather than wrapping the content.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, heightPath)
        params.leftMargin = padding
        params.topMargin = padding
        params.rightMargin = padding
        setLayoutParams(params)

        setBackground(createRoundDrawable(ScreenUtil.dpToPx(12f).toFloat(),
            Color.parseColor("#F6F8FA")))

        //取出控件
        indexView = findViewById(R.id.tv_index)
        receiverNameView = findViewById(R.id.tv_receiver_name)
        verifyView = findViewById(R.id.tv_verify_receiver)
        arrowView = findViewById(R.id.iv_arrow_right)

        // Binds dark-mode alternatives for the index color, name color and card background; the
        // light versions are the ones set just above.
        DarkModeManager.bindView(
            this,
            DarkModeManager.combineActions(
                listOf(
                    TextColorState(
                        indexView,
                        getResources().getColor(R.color.global_989898)
                    ),
                    TextColorState(
                        receiverNameView,
                        getResources().getColor(R.color.global_989898)
                    ),
                    BackgroundDrawableState(
                        this,
                        createRoundDrawable(
                            ScreenUtil.dpToPx(12f).toFloat(),
                            Color.parseColor("#383838")
                        )
                    )
                )
            )
        )
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so in either case the index or verify label
     * is hidden while its text is still set.
     */
    fun bindItem(pickItem: OrdersPickItem, isLast: Boolean) {
        indexView.setVisibility(
            if (TextUtils.isEmpty(pickItem.index))
                View.GONE
            else
                View.VISIBLE
        )
        indexView.setText(pickItem.index)
        receiverNameView.setText(pickItem.name)
        verifyView.setVisibility(
            if (TextUtils.isEmpty(pickItem.verifyText))
                View.GONE
            else
                View.VISIBLE
        )
        verifyView.setText(pickItem.verifyText)
        if (pickItem.isVerified()) {
            verifyView.setTextColor(successTextColor)
            // newDrawable gives each label its own instance, so one row's drawing state never
            // touches the shared template or another row.
            verifyView.setBackground(successBackground.constantState!!.newDrawable())
            arrowView.setVisibility(View.GONE)
            // Clears any listener left from an earlier bind of this card, so taps on a verified
            // item do nothing.
            setOnClickListener(null)
            DarkModeManager.bindView(
                verifyView, BackgroundDrawableState(verifyView, verifiedStroke.constantState!!.newDrawable())
            )
        } else {
            verifyView.setTextColor(warningTextColor)
            verifyView.setBackground(warningBackground.constantState!!.newDrawable())
            arrowView.setVisibility(View.VISIBLE)
            // The lambda captures this pickItem; binding again replaces the listener and its item.
            setOnClickListener {
                presenter?.onPickItemSelected(pickItem)
                OmegaEventTracker.trackPickupCardAddress(pickItem.oid)
            }
            DarkModeManager.bindView(
                verifyView, BackgroundDrawableState(verifyView, pendingStroke.constantState!!.newDrawable())
            )
        }
    }

    /**
     * Empty on purpose in this row type, so PassengerConfirmView.updateChildStatus has no effect
     * on delivery cards.
     */
    override fun notifyStatus(status: Int, oid: String) {
    }

    fun setPresenter(presenter: OrdersPickItemListener) {
        this.presenter = presenter
    }

    /**
     * These drawables are shared templates; each verify label gets its own copy of them.
     */
    companion object {
        /**
         * Companion values are built once, on first use of the class, and are then shared by every
         * card.
         */
        private val cornerRadius = ScreenUtil.dpToPx(2f).toFloat()
        private val warningTextColor = Color.parseColor("#FF8040")
        private val warningBackground =
            createRoundDrawable(cornerRadius, Color.parseColor("#FFF0E8"))
        private val pendingStroke =
            createRoundDrawable(cornerRadius, Color.parseColor("#705D53"))

        private val successTextColor = Color.parseColor("#00B99A")
        private val successBackground =
            createRoundDrawable(cornerRadius, Color.parseColor("#E4F7F4"))
        private val verifiedStroke =
            createRoundDrawable(cornerRadius, Color.parseColor("#3E524F"))

        /**
         * RoundRectShape reads eight values as x/y radius pairs, clockwise from top-left; a
         * corners value of 4 gives all eight values 4. A null inset makes the shape a solid
         * rounded rectangle filled with the color.
         */
        private fun createRoundDrawable(corners: Float, color: Int): Drawable {
            val outerRadii = floatArrayOf(
                corners,
                corners,  // top-left radius
                corners,
                corners,  // top-right radius
                corners,
                corners,  // bottom-right radius
                corners,
                corners,  // bottom-left radius
            )
            val roundRectShape = RoundRectShape(outerRadii, null, null)
            val shapeDrawable = ShapeDrawable()
            shapeDrawable.setShape(roundRectShape)
            shapeDrawable.getPaint().setColor(color)
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL)
            return shapeDrawable
        }
    }
}
