/*
 * Binds dispatch scenes into the carousel's item layout. It reports Integer.MAX_VALUE items and
 * maps each position onto the list by modulo, so the pages cycle through the scenes as the
 * controller keeps scrolling forward. Each scene's show type picks what is visible: the time
 * module with description and rest-time text, the module text alone, or the single description.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.viewpager2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.controlpanel.DispatchDateItem
import textsize.TimeFormatter
import com.didiglobal.ui.text.GlobalTextView

class MultiSceneAdapter(val data: List<DispatchDateItem>?) : RecyclerView.Adapter<MultiSceneViewHolder>() {
    override fun onBindViewHolder(holder: MultiSceneViewHolder, position: Int) {
        (holder.itemView as RelativeLayout).findViewById<TextView>(R.id.tv_module_text).run {
            val llTimeModule = holder.itemView.findViewById<LinearLayout>(R.id.ll_time_module)
            val tvDesc = holder.itemView.findViewById<GlobalTextView>(R.id.tv_desc)
            val tvTime = holder.itemView.findViewById<TextView>(R.id.tv_time)
            val tvSingleDesc = holder.itemView.findViewById<GlobalTextView>(R.id.tv_single_desc)

            // With no scenes, the single-description view is shown without any text being set on
            // it.
            if (data.isNullOrEmpty()) {
                // Each branch sets the visibility of all four views, because a recycled holder
                // keeps whatever the previous scene left visible.
                llTimeModule.visibility = View.GONE
                visibility = View.GONE

                tvSingleDesc.visibility = View.VISIBLE
                tvTime.visibility = View.GONE
                tvDesc.visibility = View.GONE

                TimeFormatter.layoutChangeListener(tvSingleDesc, R.dimen.sp_14, R.dimen.sp_28)

                return
            }

            // For example, with 3 scenes, position 7 binds scene 1.
            val currenModule = data[position % data.size]

            if (3 == currenModule.getShowType()) {
                llTimeModule.visibility = View.VISIBLE
                visibility = View.GONE

                tvTime.visibility = View.VISIBLE
                tvDesc.visibility = View.VISIBLE
                tvSingleDesc.visibility = View.GONE

                tvDesc.text = currenModule.getText()
                tvTime.text = currenModule.getRestTimeText()

                TimeFormatter.layoutChangeListener(tvDesc, R.dimen.sp_14, R.dimen.sp_28)
                TimeFormatter.layoutChangeListener(tvTime, R.dimen.sp_14, R.dimen.sp_28)
            } else if (2 == currenModule.getShowType()) {
                llTimeModule.visibility = View.GONE
                tvSingleDesc.visibility = View.GONE
                tvDesc.visibility = View.GONE
                tvTime.visibility = View.GONE
                visibility = View.VISIBLE

                if (visibility == View.VISIBLE) {
                    holder.itemView.findViewById<TextView>(R.id.tv_module_text).text = currenModule.getText()
                    TimeFormatter.layoutChangeListener(holder.itemView.findViewById<TextView>(R.id.tv_module_text), R.dimen.sp_14, R.dimen.sp_28)
                }
            } else {

                // Any other show type, including unknown values, falls back to the single
                // description.
                llTimeModule.visibility = View.GONE
                tvTime.visibility = View.GONE
                tvDesc.visibility = View.GONE
                visibility = View.GONE

                tvSingleDesc.visibility = View.VISIBLE
                holder.itemView.findViewById<GlobalTextView>(R.id.tv_single_desc).text = currenModule.getText()
                TimeFormatter.layoutChangeListener(holder.itemView.findViewById<TextView>(R.id.tv_single_desc), R.dimen.sp_14, R.dimen.sp_28)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSceneViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_multi_scene, parent, false)
        return MultiSceneViewHolder(view)
    }

    /**
     * 近似无限的条目数，按 position 取模循环展示场景
     */
    override fun getItemCount(): Int = Integer.MAX_VALUE
}
