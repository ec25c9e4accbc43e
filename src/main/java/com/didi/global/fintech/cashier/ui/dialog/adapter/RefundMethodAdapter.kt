/*
 * A RecyclerView adapter that lists refund methods, each with a title, tag chips, an optional
 * highlighted description and a checkbox. updateData replaces the whole list and redraws it. Each
 * bind attaches a click handler that passes the bound item to onItemClick. Selection lives in each
 * RefundMethodVo's isSelected, and the checkbox only mirrors it, so a new selection shows after
 * the items change and the list is redrawn.
 */
package com.didi.global.fintech.cashier.ui.dialog.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.dialog.RefundMethodVo
import com.didi.global.fintech.cashier.ui.kts.highlight

class RefundMethodAdapter: RecyclerView.Adapter<RefundMethodAdapter.ViewHolder>() {

    var list: MutableList<RefundMethodVo> = mutableListOf()

    /**
     * Read when a row is clicked, not when it is bound, so assigning it later still affects rows
     * already on screen; while it is null, clicks do nothing.
     */
    var onItemClick: ((RefundMethodVo) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<RefundMethodVo>?) {
        // The list is cleared first, so a null or empty argument empties it instead of keeping the
        // old rows; notifyDataSetChanged runs in every case.
        this.list.clear()
        if (list != null && list.isNotEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.global_cashier_item_refund_method, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = list[position]

        // The handler is replaced on every bind, so a recycled holder passes on the item at its
        // current position rather than one it showed before.
        holder.itemView.click {
            onItemClick?.invoke(vo)
        }
        holder.bind(vo)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val nameTV = itemView.findViewById<TextView>(R.id.tv_bank_name)
        private val tagsLayout = itemView.findViewById<LinearLayoutCompat>(R.id.ll_tags_layout)
        private val descTV = itemView.findViewById<TextView>(R.id.tv_desc)
        private val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox)


        fun bind(item: RefundMethodVo) {
            nameTV.content(item.title)
            checkBox.isChecked = item.isSelected
            // A recycled holder still holds the previous item's tag views, so they are removed
            // before this item's tags are inflated; a null tags list leaves the row with no tags.
            tagsLayout.removeAllViews()
            item.tags?.forEach {
                // The tag is inflated with no parent, so the root layout params in its XML are not
                // applied and addView uses the container's defaults.
                val tagView = LayoutInflater.from(itemView.context).inflate(R.layout.global_cashier_item_refund_method_tag, null)
                tagView.findViewById<TextView>(R.id.tv_tag).text = it
                tagsLayout.addView(tagView)
            }

            // The description is hidden first so that a null display clears one left over from an
            // earlier item; an empty string also hides it.
            descTV.visibility = View.GONE
            item.display?.let { des ->
                descTV.visibility = if (des.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The text is set even when it is empty and hidden; highlight receives the context
                // and two resolved colour ints.
                descTV.text = des.highlight(itemView.context, ContextCompat.getColor(itemView.context, R.color.global_cashier_black_c0c8d4), ContextCompat.getColor(itemView.context, R.color.global_cashier_black_dd3300))
            }

        }


    }

}
