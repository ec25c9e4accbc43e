/*
 * Notice card whose colours all come from a NoticeStyle and whose title, content, close button and
 * nav row are shown or hidden from the current property values. Each property setter stores its
 * value and calls refreshViews, which redraws everything from scratch. The close button and nav
 * row appear only when their flag or text and their listener are both set. setNightMode changes
 * only the background, and any later refresh applies the day background again, so it has to be
 * called after the other setters.
 */
package com.didiglobal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import com.didiglobal.R
import com.didiglobal.ui.text.GlobalTextView

import ui.extensions.dpToPx
import ui.extensions.setImageTint

class GlobalNoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private val titleIcon: BaseGlobalIcon
    private val titleView: GlobalTextView
    private val closeBtn: BaseGlobalIcon
    private val contentView: GlobalTextView
    private val navContainer: View
    private val navTextView: GlobalTextView
    private val navIcon: BaseGlobalIcon

    private var showCloseBtn = false
    private var nightMode = false

    /**
     * Property initializers write the backing fields directly, so none of these setters run before
     * init has found the child views.
     */
    var style: NoticeStyle = NoticeStyle.DEFAULT
        set(value) {
            field = value
            refreshViews()
        }

    var titleText: String = ""
        set(value) {
            field = value
            refreshViews()
        }

    var contentText: String = ""
        set(value) {
            field = value
            refreshViews()
        }

    /**
     * Refreshes only when canShowNav() holds after the change; otherwise the views keep their
     * current state until another setter refreshes them.
     */
    var navText: String = ""
        set(value) {
            field = value
            if (canShowNav()) {
                refreshViews()
            }
        }

    var closeBtnListener: OnClickListener? = null
        set(value) {
            field = value
            if (canShowCloseBtn()) {
                refreshViews()
            }
        }

    var navListener: OnClickListener? = null
        set(value) {
            field = value
            if (canShowNav()) {
                refreshViews()
            }
        }

    init {
        setPadding(dpToPx(16f), dpToPx(16f), dpToPx(16f), dpToPx(16f))
        View.inflate(context, R.layout.globalui_notice, this)
        titleIcon = findViewById(R.id.title_icon)
        titleView = findViewById(R.id.title)
        closeBtn = findViewById(R.id.close_btn)
        contentView = findViewById(R.id.content)
        navContainer = findViewById(R.id.nav_container)
        navTextView = findViewById(R.id.nav_text)
        navIcon = findViewById(R.id.nav_icon)
        refreshViews()
    }

    /**
     * with(style) lets bgColor(), titleColor() and the other colour calls resolve on the style.
     * Each returns a colour resource id that resolveColor turns into a colour.
     */
    private fun refreshViews() = with(style) {
        setBackgroundColor(resolveColor(bgColor()))
        titleIcon.setImageTint(resolveColor(titleColor()))
        titleView.apply {
            text = titleText
            setTextColor(resolveColor(titleColor()))
        }
        if (canShowCloseBtn()) {
            closeBtn.visibility = View.VISIBLE
            closeBtn.setOnClickListener(closeBtnListener)
            closeBtn.setImageTint(resolveColor(closeIconColor()))
        } else {
            closeBtn.visibility = View.GONE
        }
        // Blank content, including text that is only whitespace, hides the content view.
        if (contentText.isNotBlank()) {
            contentView.visibility = View.VISIBLE
            contentView.apply {
                text = contentText
                setTextColor(resolveColor(contentColor()))
            }
        } else {
            contentView.visibility = View.GONE
        }
        if (canShowNav()) {
            navContainer.apply {
                visibility = View.VISIBLE
                setOnClickListener(navListener)
            }
            navTextView.apply {
                text = navText
                setTextColor(resolveColor(navColor()))
            }
            navIcon.setImageTint(resolveColor(navColor()))
        } else {
            navContainer.visibility = View.GONE
        }
    }


    fun setShowCloseBtn(show: Boolean) {
        showCloseBtn = show
        if (canShowCloseBtn()) {
            refreshViews()
        }
    }

    fun setNightMode(isNightMode: Boolean) {
        nightMode = isNightMode
        if (nightMode) {
            setBackgroundColor(resolveColor(style.nightBgColor()))
        } else {
            setBackgroundColor(resolveColor(style.bgColor()))
        }
    }

    /**
     * The close button needs both the flag from setShowCloseBtn and a non-null listener.
     */
    private fun canShowCloseBtn(): Boolean {
        return showCloseBtn && closeBtnListener != null
    }

    private fun canShowNav(): Boolean {
        return navText.isNotBlank() && navListener != null
    }

    @Suppress("DEPRECATION")
    private fun resolveColor(@ColorRes colorRes: Int): Int {
        return ResourcesCompat.getColor(context.resources, colorRes, context.theme)
    }

}
