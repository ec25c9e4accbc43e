/*
 * Builds a modal card dialog whose optional image, title, message and action buttons are held as
 * views and laid into one container each time show() runs, with scale-and-fade animations on both
 * entry and exit. setTitle, setMessage and setActions only create, update or clear those views.
 * buildContent arranges them when show() is called. show() then attaches the window and posts
 * onShown, which sizes the image and starts showAnimator. dismiss() only starts dismissAnimator,
 * and the real Dialog dismiss happens when that animator ends. Both entry points are ignored while
 * either animator is running, and the cancelable flag is shared by the back key and overlay taps.
 */
package com.didiglobal.ui.popup

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import com.didiglobal.ui.text.GlobalTextStyle
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButton
import com.didiglobal.ui.widget.GlobalWebImageView
import com.didiglobal.ui.widget.LayoutListenLinearLayout
import ui.extensions.addDivider
import ui.extensions.createAnimator
import ui.extensions.dpToPx
import ui.extensions.setRoundCorners

/**
 * Popup for global app.
 */
class GlobalDialog(context: Context, private var dark: Boolean) :
        Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    /**
     * Uses the light palette by passing dark as false.
     */
    constructor(context: Context) : this(context, false)

    private var image: GlobalWebImageView? = null

    private var title: GlobalTextView? = null

    private var message: GlobalTextView? = null

    /**
     * Order matters: buildContent styles the first button as the main action.
     */
    private val buttons = mutableListOf<GlobalButton>()

    private val overlay: View

    private val container: LayoutListenLinearLayout

    private val showAnimator: Animator

    private val dismissAnimator: Animator

    /**
     * Kept in step with setCancelable so overlay taps follow the same rule the flag sets for the
     * back key.
     */
    private var cancelable = true

    init {
        // Goes through super because this class's own setContentView overrides do nothing.
        super.setContentView(R.layout.global_dialog_layout)
        overlay = super.findViewById<View>(R.id.overlay_rl).apply {
            // Starts fully transparent so showAnimator can fade it in from zero.
            alpha = 0F
            setOnClickListener { onOverlayClick(this@GlobalDialog, it) }
        }
        container = super.findViewById<LayoutListenLinearLayout>(R.id.container_ll).apply {
            // Focusable and clickable so taps on the card are handled by the card itself.
            isFocusable = true
            isClickable = true
        }
        showAnimator = createAnimator(0F, 1F, 500, {
            overlay.alpha = it
            container.apply {
                alpha = it
                // Maps the animated value onto a scale of 0.75 to 1; for example 0.5 gives 0.875,
                // and OvershootInterpolator can briefly push it past 1.
                scaleX = 0.75F + 0.25F * it
                scaleY = 0.75F + 0.25F * it
            }
        }, onStart = {
            container.apply {
                // Shown but transparent, so the card fades in instead of appearing at full
                // opacity.
                alpha = 0F
                visibility = View.VISIBLE
            }
        }, onEnd = {
            overlay.alpha = 1F
            container.apply {
                // Snaps to exact final values in case the last animation frame stopped short of
                // them.
                alpha = 1F
                scaleX = 1F
                scaleY = 1F
            }
        }, interpolator = OvershootInterpolator())
        dismissAnimator = createAnimator(1F, 0F, 500, {
            overlay.alpha = it
            container.apply {
                alpha = it
                scaleX = 0.75F + 0.25F * it
                scaleY = 0.75F + 0.25F * it
            }
        }, onEnd = {
            try {
                // This is the only place the dialog truly closes, because the dismiss override
                // just starts this animator; any exception here is swallowed.
                super.dismiss()
            } catch (e: Exception) {
                // Ignore
            }
        }, interpolator = AnticipateInterpolator())
        if (dark) {
            container.setBackgroundColor(context.resources.getColor(R.color.global_dialog_layout_dark_container_bg_color))
        }
    }

    /**
     * Rebuilds from scratch on every show, in this order: image, divider, title, message, divider,
     * then a thin divider before each button. Setter calls made between shows are therefore picked
     * up.
     */
    private fun buildContent() {
        val container = this.container
        container.removeAllViews()
        image?.let {
            container.addView(it)
        }
        container.addDivider(24F)
        title?.let {
            container.addView(it)
            // Adds 10 dp above the message only when a title precedes it.
            message?.apply {
                // Uses the message's current side and bottom padding and replaces only its top
                // with 10 dp.
                setPadding(paddingLeft, dpToPx(10F), paddingRight, paddingBottom)
            }
        }
        message?.run {
            container.addView(this)
        }
        container.addDivider(24F)
        buttons.forEachIndexed { index, it ->
            container.addDivider(0.5F, ContextCompat.getColor(container.context, R.color.global_dialog_layout_divider_color))
            // For setActions(ok, cancel), ok gets the main text color and DF2 style, and cancel
            // gets the plain button color.
            if (index == 0) {
                if (dark) {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.global_dialog_layout_dark_container_main_btn_text_color))
                } else {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.global_dialog_layout_container_main_btn_text_color))
                }
                it.setGlobalTextStyle(GlobalTextStyle.DF2)
            } else {
                it.setTextColor(ContextCompat.getColor(container.context, R.color.global_dialog_layout_container_button_text_color))
            }
            container.addView(it)
        }
    }

    private fun createButton(action: GlobalDialogAction): GlobalButton {
        return GlobalButton(context).apply {
            // Each button spans the full width and is 60 dp tall.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(60F))
            gravity = Gravity.CENTER
            text = action.text
            setOnClickListener {
                onButtonClick(action, this@GlobalDialog, it)
            }
            setGlobalTextStyle(GlobalTextStyle.DF3)
            if (dark) {
                setButtonColorRes(R.color.global_dialog_layout_dark_container_bg_color)
            } else {
                setButtonColorRes(R.color.global_dialog_layout_container_bg_color)
            }
            setButtonRadius(0F)
        }
    }

    private fun onButtonClick(action: GlobalDialogAction, dialog: GlobalDialog, view: View) {
        // The listener runs before any dismiss. When isDismissAfterClick is false, the dialog
        // stays open.
        action.listener?.onClick(view)
        if (action.isDismissAfterClick) {
            dialog.dismiss()
        }
    }

    private fun createMessageView(): GlobalTextView {
        return GlobalTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // Long messages are cut at four lines and end with an ellipsis.
            maxLines = 4
            ellipsize = TextUtils.TruncateAt.END
            val paddingSide = dpToPx(20F)
            setPadding(paddingSide, 0, paddingSide, 0)
            setGlobalTextStyle(GlobalTextStyle.DF5)
            if (dark) {
                setTextColor(resources.getColor(R.color.global_dialog_layout_dark_container_main_text_color))
                setBackgroundColor(ContextCompat.getColor(context, R.color.global_dialog_layout_dark_container_bg_color))
            } else {
                setTextColor(resources.getColor(R.color.global_dialog_layout_container_main_text_color))
                setBackgroundColor(ContextCompat.getColor(context, R.color.global_dialog_layout_container_bg_color))
            }
        }
    }

    private fun createTitleView(): GlobalTextView {
        return GlobalTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            ellipsize = TextUtils.TruncateAt.END
            if (dark) {
                // In dark mode the title text reuses the light background color so it stands out
                // against the dark background.
                setTextColor(resources.getColor(R.color.global_dialog_layout_container_bg_color))
                setBackgroundColor(ContextCompat.getColor(context, R.color.global_dialog_layout_dark_container_bg_color))
            } else {
                setTextColor(resources.getColor(R.color.global_dialog_layout_container_main_text_color))
                setBackgroundColor(ContextCompat.getColor(context, R.color.global_dialog_layout_container_bg_color))
            }
            val paddingSide = dpToPx(20F)
            setPadding(paddingSide, 0, paddingSide, 0)
            setGlobalTextStyle(GlobalTextStyle.DF0)
        }
    }

    private fun onOverlayClick(dialog: GlobalDialog, view: View) {
        // When not cancelable, taps on the overlay do nothing.
        if (dialog.cancelable) {
            dialog.dismiss()
        }
    }

    private fun onShown(dialog: GlobalDialog) {
        // Adjust layout height of the image to half its width.
        dialog.image?.apply image@{
            layoutParams?.apply {
                // This runs from a post after show, so the width is already measured; for example,
                // a width of 600 px gives a height of 300 px.
                height = this@image.width / 2
                setLayoutParams(this)
            }
        }
        dialog.showAnimator.start()
    }

    /**
     * Set actions for the dialog.
     *
     * @param actions
     */
    fun setActions(vararg actions: GlobalDialogAction) {
        // Replaces any earlier actions, and an empty call leaves the dialog with no buttons.
        buttons.clear()
        if (actions.isEmpty()) {
            return
        }
        buttons.addAll(actions.map { createButton(it) })
    }

    override fun dismiss() {
        // A dismiss called while the show or exit animation is running is dropped rather than
        // queued.
        if (!showAnimator.isRunning && !dismissAnimator.isRunning) {
            dismissAnimator.start()
        }
    }

    override fun show() {
        // Repeated show calls during an animation are dropped, so content is not rebuilt halfway
        // through.
        if (!showAnimator.isRunning && !dismissAnimator.isRunning) {
            buildContent()
            try {
                super.show()
            } catch (e: Exception) {
                // Ignore
            }
            // Deferred until the container has been laid out, so onShown can read real view sizes.
            container.post {
                onShown(this)
            }
        }
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    override fun setContentView(layoutResID: Int) {
        // Ignore
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        // Ignore
    }

    override fun setContentView(view: View) {
        // Ignore
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Corners are applied once the window is attached, with a radius of 20F.
        container.setRoundCorners(20F)
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            with(attributes) {
                // Makes the window fill the screen so the overlay covers everything behind the
                // card.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                // The attributes are assigned back so the window applies the new size.
                window!!.attributes = this
            }
        }
    }

    override fun setTitle(titleId: Int) {
        setTitle(context.resources.getString(titleId))
    }

    override fun setTitle(title: CharSequence?) {
        // A null or blank title drops the view, so the next show leaves the title out.
        if (title.isNullOrBlank()) {
            this.title = null
            return
        }
        // An existing title view is reused, and only its text changes.
        if (this.title == null) {
            this.title = createTitleView()
        }
        this.title!!.text = title!!
    }

    /**
     * Set main message for the dialog.
     *
     * @param message
     */
    fun setMessage(message: String?) {
        // A null or blank message drops the view, and the next buildContent skips it.
        if (message.isNullOrBlank()) {
            this.message = null
            return
        }
        if (this.message == null) {
            this.message = createMessageView()
        }
        this.message!!.text = message
    }

    companion object

}
