/*
 * Queues guide overlays and plays them one after another on an activity window. addGuide builds
 * each Guide, makes its component's click dismiss it, and wraps the previous guide's listener so
 * that dismissing it shows the new guide while isShown is true. show() wraps the last guide's
 * listener to clear isShown and fire the complete listener, numbers every component, then shows
 * the first guide. Guides added after show() get no number and no reset wrapper.
 */
package com.didiglobal.driver.guide

import android.app.Activity
import android.view.View
import android.view.Window

/**
 * The window defaults to the activity's own window, and both are reused whenever a chained guide
 * is shown.
 */
class GuideController @JvmOverloads constructor(val activity: Activity, val window: Window = activity.window) {

    /**
     * Called from GuideCallbacks when a guide is dismissed while isShown is false, for example
     * after dismiss().
     */
    var cancelListener : (() -> Unit)? = null

    @JvmOverloads
    fun addGuide(builder: GuideBuilder, comp: GuideComponent, shownListener: (() -> Unit)? = null,
                 dismissListener: (() -> Unit)? = null) : GuideController {
        builder.setGuideListener(GuideCallbacks(shownListener, dismissListener, this))
        builder.addComponent(comp)
        val guide = builder.build().apply { isCancelable = true }
        comp.setClickListener(View.OnClickListener {
            guide.dismiss()
        })
        // The previously added guide shows this one once it is dismissed
        if (guides.isNotEmpty()) {
            val lastGuide = guides.last()
            // The earlier listener keeps running first. With guides A, B and C, A's dismissal
            // shows B and B's dismissal shows C.
            lastGuide.listener = ChainedGuideListener(lastGuide.listener, this, guide)
        }
        guides.add(guide)
        return this
    }

    class GuideCallbacks(private val shownListener: (() -> Unit)?, private val dismissListener: (() -> Unit)?, private val controller: GuideController) : GuideBuilder.GuideListener {
        override fun onDismiss() {
            dismissListener?.invoke()
            // In a chain this runs before the next guide is shown, while isShown is still true, so
            // moving between guides does not count as a cancel.
            if (!controller.isShown) {
                controller.cancelListener?.invoke()
            }
        }

        override fun onShown() {
            shownListener?.invoke()
        }
    }

    class ResetGuideListener(private val previous: GuideBuilder.GuideListener?, private val controller: GuideController) : GuideBuilder.GuideListener {
        override fun onDismiss() {
            // The guard makes the complete listener fire at most once per show().
            if (controller.isShown) {
                controller.isShown = false
                controller.completeListener?.invoke()
            }
            // isShown is already false here, so the last guide's GuideCallbacks also invokes
            // cancelListener.
            previous?.onDismiss()
        }

        override fun onShown() {
            previous?.onShown()
        }
    }

    class ChainedGuideListener(private val previous: GuideBuilder.GuideListener?, private val controller: GuideController, private val nextGuide: Guide) : GuideBuilder.GuideListener {

        override fun onDismiss() {
            previous?.onDismiss()
            if (controller.isShown) {
                nextGuide.show(controller.activity, controller.window)
            }
        }

        override fun onShown() {
            previous?.onShown()
        }
    }

    var isShown = false
        private set

    private val guides : MutableList<Guide> = mutableListOf()

    private var completeListener : (() -> Unit)? = null

    fun dismiss() {
        // Cleared first so chained listeners skip showing the next guide.
        isShown = false
        guides.forEach {
            if (it.isShow) {
                it.dismiss()
            }
        }
    }

    fun show() {
        if (guides.isEmpty()) {
            return
        }

        val lastGuide = guides.last()
        lastGuide.listener = ResetGuideListener(lastGuide.listener, this)

        guides.forEachIndexed { index, guide ->
            if (guide.mComponents.orEmpty().isNotEmpty()) {
                guide.mComponents.forEach {
                    // Hints are 1-based. With three guides the components get (1,3), (2,3) and
                    // (3,3).
                    it?.setOrderHint(index + 1, guides.size)
                }
            }
        }

        val firstGuide = guides.first()
        firstGuide.show(activity, window)

        isShown = true
    }

    fun setCompleteListener(listener: () -> Unit): GuideController {
        completeListener = listener
        return this
    }

    companion object {
        @JvmStatic
        fun createBuilder(): GuideBuilder {
            // The highlight targets the content view with radius 150, and a touch outside does not
            // dismiss the guide.
            return GuideBuilder()
                    .setTargetId(android.R.id.content)
                    .setHighlightShape(1)
                    .setRadius(150)
                    .setDismissOnTouchOutside(false)
                    .setOutsideTouchable(false)
        }
    }
}
