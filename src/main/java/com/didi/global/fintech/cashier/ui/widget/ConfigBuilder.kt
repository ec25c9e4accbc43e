package com.didi.global.fintech.cashier.ui.widget

import android.graphics.Color
import com.didi.global.fintech.cashier.ui.util.UiUtils

/**
 * How PopTipView places and draws a tip next to its anchor: the side of the arrow, above or below
 * the anchor, the arrow's size and offset, the corners, the margins it keeps and its colour.
 * Sizes are pixels (design values scaled with UiUtils.intSize).
 */
class ConfigBuilder {
    /** The arrow's offset is measured from the tip's left edge (else from its right edge). */
    var arrowLeft: Boolean = true

    /** The tip goes above the anchor when there is room (else below it when there is room). */
    var topShow: Boolean = true
    var arrowOffsetStart: Int = 0
    var safeCornerLength: Int = UiUtils.intSize(16)
    var safeMargin: Int = UiUtils.intSize(20)
    var tipArrowWidth: Int = UiUtils.intSize(24)
    var tipArrowHeight: Int = UiUtils.intSize(12)
    var tipArrowMargin: Int = UiUtils.intSize(8)
    var tipCorner: Int = UiUtils.intSize(4)
    var bgColor: Int = Color.parseColor("#E6000000")
}
