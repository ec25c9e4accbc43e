/*
 * Shows a Pix copy-code payment panel: initView looks up the price symbol, price, tips, time, code
 * and copy-button views from the layout that layout() names, and the IPixCopyCodeViewHolder update
 * methods then write nullable strings into them. The view fields are lateinit and only assigned in
 * initView, so every update method and onClick must run after it, or the field access throws.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.IPixCopyCodeViewHolder

class PixCopyCodeViewHolder(context: Context, parent: ViewGroup) :
    GlobalCashierBaseViewHolder(context, parent),
    IPixCopyCodeViewHolder {

    lateinit var tvSymbol: TextView
    lateinit var tvPrice: TextView

    lateinit var tvInfo: TextView

    lateinit var tvTime: TextView

    lateinit var tvCode: TextView

    lateinit var btnCopy: Button

    override fun initView() {
        super.initView()
        tvSymbol = getView(R.id.tv_pix_code_price_symbol)
        tvPrice = getView(R.id.tv_pix_code_price)
        tvInfo = getView(R.id.tv_pix_code_tips)
        tvTime = getView(R.id.tv_pix_time)
        tvCode = getView(R.id.tv_pix_code)
        btnCopy = getView(R.id.btn_copy)

    }

    override fun layout(): Int {
        return R.layout.gcashier_layout_pix_copy_code
    }

    override fun updatePrice(symbol: String?, price: String?) {
        tvSymbol.content(symbol)
        tvPrice.content(price)
    }

    override fun updateInfo(info: String?) {
        tvInfo.content(info)
    }

    override fun updateTime(time: String?) {
        tvTime.content(time)
    }

    override fun updatePix(code: String?) {
        tvCode.content(code)
    }

    /**
     * The handler only forwards to the given callback, so passing null leaves the button doing
     * nothing of its own.
     */
    override fun onClick(clickActionListener: (() -> Unit)?) {
        btnCopy.click {
            clickActionListener?.invoke()
        }
    }

    companion object {
        fun newInstance(context: Context, parent: ViewGroup): PixCopyCodeViewHolder {
            return PixCopyCodeViewHolder(context, parent)
        }
    }
}
