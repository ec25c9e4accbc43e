/*
 * Shows each verification method as a row with its highlighted title. Each tap passes the method
 * and its zero-based position to the callback the activity supplies. Rows are inflated without
 * being attached to the parent, and each bind reuses the views the holder cached.
 */
package com.didiglobal.pay.rcv.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didiglobal.pay.rcv.R
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.didiglobal.pay.rcv.util.highlight

internal class RCVAdapter(
    private val activity: Activity,
    rcvList: List<RCVAtoDomainResponse.RCVVerify>,
    private val invoke: (item: RCVAtoDomainResponse.RCVVerify, pos: Int) -> Unit) :
    RecyclerView.Adapter<RCVItemHolder>() {

    private var verifies: List<RCVAtoDomainResponse.RCVVerify> = rcvList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RCVItemHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.rcv_atodomain_list_item, parent, false)
        return RCVItemHolder(root)
    }

    override fun onBindViewHolder(holder: RCVItemHolder, position: Int) {
        // Positions outside the list are skipped and the row is left unchanged.
        if (position < 0 || position >= verifies.size) {
            return
        }
        val data = verifies[position]
        holder.titleView.highlight(data.title)
        // The listener captures the item and position at bind time; this class never replaces the
        // list, so both stay correct.
        holder.itemLayout.setOnClickListener {
            onItemClicked(data, position, it)
        }
    }

    private fun onItemClicked(item: RCVAtoDomainResponse.RCVVerify, pos: Int, view: View) {
        invoke.invoke(item, pos)
    }

    override fun getItemCount(): Int {
        return verifies.size
    }
}
