/*
 * A one-second timer that fills the order card's content template with the remaining whole seconds
 * and writes the result to OrderItemNewViewHolder's waiting text. On finish, it clears the text.
 */
package com.didi.gsui.economy.brarinor.item

import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didiglobal.driver.util.TickCountDownTimer
import formatter.DistanceFormatter

class WaitingCountdown(
    private val orderCard: NPullOrdersResponse.OrderCard,
    private val holder: OrderItemNewViewHolder,
    millisInFuture: Long
) : TickCountDownTimer(millisInFuture, 1000) { // 每秒更新一次

    override fun onTick(millisUntilFinished: Long) {
        // The pattern only matches "{", then non-"}" characters, then "}}"; 65 400 ms left passes
        // 65 to the formatter.
        val formattedContent = orderCard.content?.let { content ->
            content.replace(Regex("\\{[^}]*\\}\\}"), DistanceFormatter.INSTANCE.format((millisUntilFinished / 1_000).toInt(), false)) // 转换为秒并替换占位符
        }

        formattedContent?.let {
            // 仍含未替换的占位符时不显示
            if (it.contains("{")) {
                holder.waitingTextView.text = ""
            } else {
                holder.waitingTextView.text = it
            }
        }
    }

    override fun onFinish() {
        holder.waitingTextView.text = "" // 清空倒计时文本
    }
}
