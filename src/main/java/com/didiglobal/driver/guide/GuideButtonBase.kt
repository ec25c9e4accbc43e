/*
 * Base for guide components whose layout holds a GuideCheckButton under tv_check_btn. Subclasses
 * supply the layout, and the stored order hint and click listener are applied to that button.
 */
package com.didiglobal.driver.guide

import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import androidx.annotation.LayoutRes
import com.didiglobal.R

abstract class GuideButtonBase : GuideComponent {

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

    /**
     * The order hint is copied at creation, so call setOrderHint before createView. The listener
     * is looked up on each click, so setClickListener may come before or after.
     */
    override fun createView(inflater: LayoutInflater): View? {
        val view: View = inflater.inflate(getLayoutId(), null)

        val btn : GuideCheckButton = view.findViewById(R.id.tv_check_btn)
        btn.setOrderHint(index, total)
        btn.setOnClickListener{onItemClick(it)}
        return view
    }

    private fun onItemClick(v: View) {
        if (clickListener != null) {
            clickListener!!.onClick(v)
        }
    }

    override fun setClickListener(l: OnClickListener) {
        this.clickListener = l
    }

}
