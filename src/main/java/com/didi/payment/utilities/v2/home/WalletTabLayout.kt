/*
 * Holds WalletTabItem children and reports tab switches to one listener. Each item is tagged with
 * its index and given a click listener when setSelectListener is called.
 */
package com.didi.payment.utilities.v2.home

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class WalletTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var selectedListener:OnWalletTabSelectedListener?=null
    var currentTab:WalletTabItem?=null

    /**
     * Tags use the child position, so other views count toward the indices, and items added after
     * this call get no listener.
     */
    private fun initTab(){
        val itemClickListener= OnClickListener {
            val currentView=(it as? WalletTabItem)
            selectedListener?.onTabUnselected(currentTab)
            // The previous index falls back to 0 when there is no current tab, and clicking the
            // current tab again still fires both callbacks.
            selectedListener?.onTabSelected(currentView,(currentView?.tag as? Int) ?:0,(currentTab?.tag as? Int) ?: 0)
            currentTab=currentView
        }
        (0 until childCount).forEach {
            (getChildAt(it) as? WalletTabItem)?.apply {
                this.setOnClickListener(itemClickListener)
                tag=it
            }
        }
    }

    fun addTabItem(view: WalletTabItem?){
        addView(view)
        if (view?.tabSelected==true){
            currentTab=view
        }
    }
    /**
     * Selection goes through the click listener, so it fires the same callbacks, and those
     * callbacks exist only after setSelectListener.
     */
    fun selectTab(index:Int){
        if (index<childCount){
            getChildAt(index).callOnClick()
        }
    }

    fun setSelectListener(listener: OnWalletTabSelectedListener){
        this.selectedListener=listener
        initTab()
    }

}
