/*
 * Builds a full-screen translucent dialog with a centered card that stacks an optional image, a
 * title, an optional custom view and a column of action buttons. The setters only record these
 * parts. show() adds them to the card only when the card has no children, so parts set after the
 * first show normally do not appear. Showing and dismissing run through two animators that fade
 * the mask and fade and scale the card. dismiss() only starts the hide animation, and the
 * underlying Dialog closes when that animation ends. While either animation is running, further
 * show or dismiss calls are ignored.
 */
package com.didiglobal.ui.popup

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.didiglobal.ui.text.GlobalTextStyle
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButton
import com.didiglobal.ui.widget.GlobalWebImageView
import com.didiglobal.ui.widget.LayoutListenLinearLayout
import ui.extensions.addDivider
import ui.extensions.addSpacer
import ui.extensions.createAnimator
import ui.extensions.dpToPx
import ui.extensions.setRoundCorners

class GlobalDialogPlus(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {

    companion object

    private var webImageView: GlobalWebImageView? = null
    private var messageView: GlobalTextView? = null

    // Optional custom view placed between the title and the buttons
    private var customView: View? = null
    private val buttons = mutableListOf<GlobalButton>()

    /**
     * Mirrors the Dialog's cancelable flag so that a tap on the mask dismisses only when
     * cancelling is allowed.
     */
    private var cancelable = true
    private var showSpacers = true
    /**
     * Read only in onAttachedToWindow, so it must be set before show() to affect the rounded
     * corners.
     */
    private var padOnAttach = true

    private val maskView: View
    private val contentLayout: LayoutListenLinearLayout

    private val showAnimator: Animator
    private val hideAnimator: Animator

    init {
        // Calls super directly because this class's own setContentView overloads do nothing, which
        // stops callers from replacing the layout.
        super.setContentView(R.layout.uicomponent_global_dialog_plus)
        // Starts fully transparent so that the show animation can fade the mask in from 0.
        maskView = findViewById<View>(R.id.mask_view).apply {
            alpha = 0f
            setOnClickListener {
                if (cancelable) {
                    dismiss()
                }
            }
        }
        contentLayout = findViewById<LayoutListenLinearLayout>(R.id.dialog_layout).apply {
            isFocusable = true
            isClickable = true
            gravity = Gravity.CENTER
        }

        // Animates from 0 to 1 over 500 ms. Scale is mapped linearly from 0.75 to 1 (0.5 gives
        // 0.875), and the overshoot curve briefly pushes it past 1. onEnd then snaps every
        // property to its exact final value.
        showAnimator = createAnimator(
            0f, 1f,
            500L,
            onUpdate = {
                maskView.alpha = it
                contentLayout.alpha = it
                contentLayout.scaleX = (0.75f + 0.25f * it)
                contentLayout.scaleY = (0.75f + 0.25f * it)
            },
            onStart = {
                contentLayout.alpha = 0f
                contentLayout.visibility = View.VISIBLE
            },
            onEnd = {
                maskView.alpha = 1f
                contentLayout.alpha = 1f
                contentLayout.scaleX = 1f
                contentLayout.scaleY = 1f
            },
            interpolator = OvershootInterpolator()
        )


        // Uses the same mapping in reverse with an anticipating curve. The Dialog closes only when
        // this ends, through super.dismiss(), so the overridden dismiss() is not entered again.
        hideAnimator = createAnimator(
            1f, 0f,
            500L,
            onUpdate = {
                maskView.alpha = it
                contentLayout.alpha = it
                contentLayout.scaleX = (0.75f + 0.25f * it)
                contentLayout.scaleY = (0.75f + 0.25f * it)
            },
            onEnd = {
                try {
                    super.dismiss()
                } catch (e: Exception) {

                }
            },
            interpolator = AnticipateInterpolator()
        )
    }

    /**
     * Adds the parts in a fixed order: image, spacer, title, custom view, spacer, then each button
     * with a divider placed above it.
     */
    private fun populateLayout() {
        webImageView?.let {
            contentLayout.addView(it)
        }

        if (showSpacers) {
            // add spacer
            contentLayout.addSpacer(24f)
        }

        messageView?.let {
            contentLayout.addView(it)
            // Adds 10 dp to the custom view's existing top padding, but only when a title sits
            // above it.
            customView?.apply {
                setPadding(paddingLeft, paddingTop + this.dpToPx(10f), paddingRight, paddingBottom)
            }
        }

        customView?.let {
            contentLayout.addView(it)
        }

        if (showSpacers) {
            // add spacer
            contentLayout.addSpacer(24f)
        }
        buttons.forEachIndexed { index, button ->
            // button divider
            contentLayout.addDivider(0.5f, ContextCompat.getColor(contentLayout.context, R.color.GBColorCommonLine3))
            // Only the first action is styled as the primary button; every later action gets the
            // secondary color and keeps the DF3 style.
            if (index == 0) {
                // primary button
                button.setTextColor(ContextCompat.getColor(button.context, R.color.GBColorPrimary8))
                button.setGlobalTextStyle(GlobalTextStyle.DF2)
            } else {
                // secondary button
                button.setTextColor(ContextCompat.getColor(contentLayout.context, R.color.GBColorPrimary6))
            }
            contentLayout.addView(button)
        }
    }

    /**
     * Each button spans the full width at 60 dp tall with zero radius, so the buttons form a flat
     * stacked list.
     */
    private fun createButton(action: GlobalDialogAction): GlobalButton = GlobalButton(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(60f))
        gravity = Gravity.CENTER
        text = action.text
        setOnClickListener {
            handleActionClick(action, it)
        }
        setGlobalTextStyle(GlobalTextStyle.DF3)
        setButtonColorRes(R.color.GBColorModuleBG)
        setButtonRadius(0f)
    }

    /**
     * The listener runs first, while the dialog is still showing. The dismiss that follows is
     * dropped if an animation is still running.
     */
    private fun handleActionClick(action: GlobalDialogAction, view: View) {
        action.listener?.onClick(view)
        if (action.isDismissAfterClick) {
            dismiss()
        }
    }

    private fun createImageView(): GlobalWebImageView = GlobalWebImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    private fun createMessageView(): GlobalTextView = GlobalTextView(context).apply {
        gravity = Gravity.CENTER_HORIZONTAL
        maxLines = 3
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(resources.getColor(R.color.GBColorCommonTitle))
        setPadding(dpToPx(20f), 0, dpToPx(20f), 0)
        setGlobalTextStyle(GlobalTextStyle.DF0)
        setBackgroundColor(ContextCompat.getColor(context, R.color.GBColorModuleBG))
    }

    /**
     * Public APIs
     */

    fun setShowSpacers(visible: Boolean) {
        showSpacers = visible
    }

    /**
     * Replaces any earlier buttons, and an empty call simply leaves none. The new buttons reach
     * the card only when it is next populated.
     */
    fun setActions(vararg actions: GlobalDialogAction) {
        buttons.clear()
        if (actions.isEmpty()) {
            return
        }
        val list = actions.map {
            createButton(it)
        }
        buttons.addAll(list)
    }

    /**
     * Changes the existing layout params in place, so the new width shows up on the next layout
     * pass.
     */
    fun setContentWidth(widthPixels: Int) {
        contentLayout.layoutParams.width = widthPixels
    }

    /**
     * A blank URL removes the image entirely. Otherwise the existing image view is reused, or a
     * new one is created to load the URL.
     */
    fun setImageUrl(url: String) {
        when {
            url.isBlank() -> {
                webImageView = null
            }
            webImageView == null -> {
                webImageView = createImageView()
                webImageView?.setBitmapImageUrl(url)
            }
            else -> {
                webImageView?.setBitmapImageUrl(url)
            }
        }
    }

    /**
     * The title is shown in the message view; a null or blank title removes that view instead of
     * showing empty text.
     */
    override fun setTitle(sequence: CharSequence?) {
        when {
            sequence.isNullOrBlank() -> messageView = null
            messageView == null -> {
                messageView = createMessageView()
                messageView?.text = sequence
            }
            else -> messageView?.text = sequence
        }
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    /**
     * Resolves the string resource and then applies the same rules as the CharSequence overload.
     */
    override fun setTitle(titleId: Int) {
        setTitle(context.resources.getString(titleId))
    }

    /**
     * Ignored while either animation runs, so repeated calls cannot restart the animations partway
     * through.
     */
    override fun show() {
        if (showAnimator.isRunning || hideAnimator.isRunning) {
            return
        }
        if (contentLayout.childCount == 0) {
            populateLayout()
        }
        try {
            super.show()
        } catch (e: Exception) {
        }

        // trigger show animator on next frame
        contentLayout.post {
            startShowAnimation()
        }
    }

    fun setCustomView(view: View) {
        customView = view
    }

    fun setPadOnAttach(padOnAttach: Boolean) {
        this.padOnAttach = padOnAttach
    }

    fun setContentBackgroundColor(color: Int) {
        contentLayout.setBackgroundColor(color)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (padOnAttach) {
            contentLayout.setRoundCorners(20f)
        }
    }

    private fun startShowAnimation() {
        webImageView?.layoutParams?.apply {
            // Set webImageView height to half of its own width
            height = webImageView!!.width / 2
            webImageView!!.layoutParams = this
        }

        showAnimator.start()
    }

    /**
     * Only starts the hide animation. A call made while the show animation is still running is
     * dropped, leaving the dialog open.
     */
    override fun dismiss() {
        if (showAnimator.isRunning || hideAnimator.isRunning) {
            return
        }

        hideAnimator.start()
    }

    override fun onStart() {
        super.onStart()

        // Stretches the window to fill the screen so that the mask covers everything behind the
        // card.
        if (window != null) {
            val window = window
            val layoutParams = window!!.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }
    }

    /**
     * Does nothing; the layout is fixed in init.
     */
    override fun setContentView(view: View) {
        // nop
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        // nop
    }

    override fun setContentView(layoutResID: Int) {
        // nop
    }
}
