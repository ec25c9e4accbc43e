/*
 * Null-tolerant shortcuts for common View operations: every setter returns without effect on a
 * null view, and the queries answer false for it.
 */
package app.util13

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.didiglobal.driver.core.support.util.SystemUtil2
import utils.ResourceUtils as ResourceColors

object ViewHelper {

    fun setBackgroundColor(view: View?, @ColorInt color: Int) {
        view ?: return
        view.setBackgroundColor(color)
    }

    fun setBackgroundTint(view: View?, @ColorInt color: Int) {
        view ?: return
        // The tint is a single color used for every state.
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setBackgroundRes(view: View?, @ColorRes color: Int) {
        view ?: return
        view.setBackgroundResource(color)
    }

    fun setOnClick(view: View?, block: (View) -> Unit) {
        view ?: return
        // Wraps block in a listener, which replaces any listener set before.
        view.setOnClickListener { block(it) }
    }

    /**
     * GONE frees the layout space, while setInvisible below keeps it.
     */
    fun hide(view: View?) {
        view ?: return
        view.visibility = View.GONE
    }

    fun setInvisible(view: View?) {
        view ?: return
        view.visibility = View.INVISIBLE
    }

    fun isVisible(view: View?): Boolean {
        view ?: return false
        // Checks only this view's own flag, not whether its parents are shown.
        return view.visibility == View.VISIBLE
    }

    fun setTextColorRes(view: TextView?, @ColorRes color: Int) {
        view ?: return
        // Resolves the color resource through ResourceUtils before applying it.
        view.setTextColor(ResourceColors.getColor(color))
    }

    fun setVisible(view: View?, visible: Boolean) {
        view ?: return
        // false means GONE, not INVISIBLE.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Clicks are dropped while SystemUtil2.isFastClick() reports a fast repeat.
     */
    fun setOnSafeClick(view: View?, block: (View) -> Unit) {
        view ?: return
        view.setOnClickListener {
            if (SystemUtil2.isFastClick()) return@setOnClickListener
            block(it)
        }
    }

    fun show(view: View?) {
        view ?: return
        view.visibility = View.VISIBLE
    }

    fun isViewAttached(view: View?): Boolean {
        // A null view or a detached one gives false.
        return view?.isAttachedToWindow == true
    }
}
