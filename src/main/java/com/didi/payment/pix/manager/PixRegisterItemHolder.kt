/*
 * Caches the four text views of one register row so the adapter binds them without lookups, since
 * findViewById runs only once per holder, in its constructor.
 */
package com.didi.payment.pix.manager

import com.didi.payment.pix.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PixRegisterItemHolder(itemContentView: View) : RecyclerView.ViewHolder(itemContentView) {
    val tvKeyRegisterName: TextView = itemContentView.findViewById(R.id.tv_key_register_name)
    val tvKeyRegisterPhone: TextView = itemContentView.findViewById(R.id.tv_key_register_phone)
    val tvKeyRegisterRecommend: TextView = itemContentView.findViewById(R.id.tv_key_register_recommend)
    val tvDiscountInfo: TextView = itemContentView.findViewById(R.id.tv_discount_info)
}
