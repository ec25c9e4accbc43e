/*
 * A one-second TickCountDownTimer that rewrites the holder's waiting text from the order item's
 * content template. Each brace placeholder is replaced with the whole seconds left, formatted by
 * DistanceFormatter; for example, 4 500 ms becomes 4. Null content leaves the text unchanged, and
 * finishing clears the text.
 */
package com.didi.gsui.economy.brarinor.item

import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didiglobal.driver.util.TickCountDownTimer
import formatter.DistanceFormatter

class OrderItemViewHolderCountdown(
    private val orderItem: NPullOrdersResponse.OrderItem,
    private val holder: OrderItemViewHolder,
    millisInFuture: Long
) : TickCountDownTimer(millisInFuture, 1000) { // 每秒更新一次

    override fun onTick(millisUntilFinished: Long) {
        val formattedContent = orderItem.content?.let { content ->

            content.replace(Regex("\\{[^}]*\\}\\}"), DistanceFormatter.INSTANCE.format((millisUntilFinished / 1_000).toInt(), false)) // 转换为秒并替换占位符
        }

        formattedContent?.let {
            holder.waitingTextView.text = it
        }
    }

    override fun onFinish() {
        holder.waitingTextView.text = "" // 清空倒计时文本
    }

    override fun onRemainder(millisRemainder: Long) {
        super.onRemainder(millisRemainder)
    }
}
