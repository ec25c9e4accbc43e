package com.didi.payment.wallet_ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.calendar.CalendarDrawerContent
import com.didi.payment.wallet_ui.dp2px
import com.didi.payment.wallet_ui.wheel.OptionLinkWheelBuilder
import java.util.TimeZone

/**
 * The kit's dialog: a drawer at the bottom of the screen at full width, a system alert or an
 * operation picture in the middle at a share of the screen's width. Its content is a view, most
 * often one that a content builder (WalletDrawerContent, WalletSystemContent,
 * WalletOperationContent) makes.
 */
class WalletDialog private constructor(
    context: Context,
    private val bottom: Boolean,
    private val widthRatio: Float
) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(if (bottom) Gravity.BOTTOM else Gravity.CENTER)
            val width = if (bottom) ViewGroup.LayoutParams.MATCH_PARENT else (UiUtils.getScreenWidth() * widthRatio).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        /** Corner radius of the kit's dialog cards, in pixels. */
        @JvmStatic
        val radius: Float
            get() = dp2px(16f)

        private fun make(context: Context, bottom: Boolean, cancelable: Boolean, canceledOnTouchOutside: Boolean, widthRatio: Float) =
            WalletDialog(context, bottom, widthRatio).apply {
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside)
            }

        @JvmStatic
        @JvmOverloads
        fun createDrawer(
            context: Context, cancelable: Boolean = true, canceledOnTouchOutside: Boolean = true, softInputMode: Int = 0
        ): WalletDialog =
            make(context, true, cancelable, canceledOnTouchOutside, 1f).apply {
                // 0 keeps the window's own input mode; 16 (adjust resize) keeps an input above the keyboard.
                if (softInputMode != 0) window?.setSoftInputMode(softInputMode)
            }

        /** A drawer holding the builder's content, its window in the given soft input mode. */
        @JvmStatic
        fun configDrawer(
            context: Context,
            builder: WalletDrawerContent.Builder,
            cancelable: Boolean,
            canceledOnTouchOutside: Boolean,
            softInputMode: Int
        ): WalletDialog = createDrawer(context, cancelable, canceledOnTouchOutside, softInputMode).apply {
            setContentView(builder.build(context))
        }

        /**
         * A dialog holding the view that [content] makes, its window [width] by [height] at
         * [gravity]. The title is always hidden; [style] is the caller's theme id, which this
         * build's resources don't hold, so the kit's own window look is kept.
         */
        @JvmStatic
        fun configCustomView(
            context: Context, content: (Context) -> View, width: Int, height: Int, gravity: Int,
            positionBottom: Boolean = false, hideTitle: Boolean = true, style: Int = 0
        ): WalletDialog = make(context, positionBottom, true, true, 1f).apply {
            setContentView(content(context))
            window?.setGravity(gravity)
            window?.setLayout(width, height)
        }

        /** A drawer holding the content that the builder makes. */
        @JvmStatic
        @JvmOverloads
        fun configDrawer(
            context: Context,
            builder: WalletDrawerContent.Builder,
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean = true,
            onDismissListener: DialogInterface.OnDismissListener? = null,
            maxHeightRatio: Float = 0f
        ): WalletDialog = createDrawer(context, cancelable, canceledOnTouchOutside).apply {
            setContentView(builder.build(context))
            setOnDismissListener(onDismissListener)
            // A ratio above 0 sets the drawer's height to that share of the screen.
            if (maxHeightRatio > 0f) {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (context.resources.displayMetrics.heightPixels * maxHeightRatio).toInt())
            }
        }

        /**
         * A drawer holding a calendar: [selected] shown first, the days from [minDate] to [maxDate]
         * (milliseconds) selectable in [timeZone] (the device's when null). A tap on another day
         * tells [onDragListener]; confirm hands the chosen date to [onDateSelectListener] and closes
         * the drawer, unless [selectedDateFilterPredicate] refuses the date; [onIconClick] is told
         * when the close icon closes it.
         */
        @JvmStatic
        fun configCalendarDrawer(
            context: Context,
            hasClose: Boolean,
            text: CharSequence?,
            selected: Triple<Int, Int, Int>?,
            minDate: Long?,
            maxDate: Long?,
            onDragListener: ((Triple<Int, Int, Int>) -> Unit)? = null,
            onDateSelectListener: ((Triple<Int, Int, Int>) -> Unit)? = null,
            selectedDateFilterPredicate: ((CalendarDrawerContent, Triple<Int, Int, Int>) -> Boolean)? = null,
            timeZone: TimeZone? = null,
            onIconClick: View.OnClickListener? = null
        ): WalletDialog = createDrawer(context).apply {
            val content = CalendarDrawerContent(context)
            // The zone is set before the dates, which the calendar reads in it.
            timeZone?.let { content.timeZone = it }
            content.config(
                this, hasClose, text, selected, minDate, maxDate,
                onDisabledDaySelected = onDragListener,
                onConfirm = onDateSelectListener,
                listener = onIconClick,
                dateChecker = selectedDateFilterPredicate
            )
            setContentView(content)
        }

        @JvmStatic
        @JvmOverloads
        fun createSystem(
            context: Context,
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean = true,
            widthRatio: Float = 0.8f
        ): WalletDialog = make(context, false, cancelable, canceledOnTouchOutside, widthRatio)

        /** A system alert holding the content that the builder makes. */
        @JvmStatic
        @JvmOverloads
        fun configSystem(
            context: Context,
            builder: WalletSystemContent.Builder,
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean = true,
            widthRatio: Float = 0.8f
        ): WalletDialog = createSystem(context, cancelable, canceledOnTouchOutside, widthRatio).apply {
            setContentView(builder.build(context))
        }

        /** A drawer holding the linked option picker that the builder makes. */
        @JvmStatic
        @JvmOverloads
        fun configLinkageOptionWheel(
            context: Context,
            builder: OptionLinkWheelBuilder,
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean = true,
            softInputMode: Int = 0
        ): WalletDialog = createDrawer(context, cancelable, canceledOnTouchOutside, softInputMode).apply {
            setContentView(builder.build(context, this))
        }

        @JvmStatic
        @JvmOverloads
        fun createOperation(context: Context, cancelable: Boolean = true): WalletDialog =
            make(context, false, cancelable, false, 0.8f)
    }
}
