/*
 * Base for guide components like GuideButtonBase, except the tv_check_btn view may be any View.
 * That view always gets the click handler, and gets a font style only when it is a
 * GlobalBaseButton or GlobalTextView.
 */
package com.didiglobal.driver.guide

import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import androidx.annotation.LayoutRes
import com.didiglobal.R
import com.didiglobal.ui.text.GlobalBaseButton
import com.didiglobal.ui.text.GlobalTextView

abstract class GuideFontButtonBase : GuideComponent {

    @JvmField
    protected var clickListener: OnClickListener? = null
    private var total: Int = 0
    private var index: Int = 0

    override fun setOrderHint(index: Int, total: Int) {
        this.index = index
        this.total = total
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun createView(inflater: LayoutInflater): View? {
        val view: View = inflater.inflate(getLayoutId(), null)

        val btn : View = view.findViewById(R.id.tv_check_btn)
        btn.setOnClickListener{onItemClick(it)}
        // Other view types keep their own font; the listener is still attached.
        if (btn is GlobalBaseButton) {
            btn.setFontStyle(8)
        } else if (btn is GlobalTextView) {
            btn.setFontStyle(8)
        }
        return view
    }

    /**
     * The listener is read on each click, so setClickListener works before or after createView.
     */
    private fun onItemClick(v: View) {
        if (clickListener != null) {
            clickListener!!.onClick(v)
        }
    }

    override fun setClickListener(l: OnClickListener) {
        this.clickListener = l
    }

}
