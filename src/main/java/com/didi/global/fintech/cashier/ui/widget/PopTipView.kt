/*
 * Places a tip view next to an anchor view and gives it a bubble background with an arrow.
 * Horizontally, the arrow sits arrowOffsetStart from the tip's left edge (arrowLeft) or right edge
 * and should point at the anchor's centre. Tip and offset then shift together to keep the tip
 * inside the screen margins. Vertically, the side in topShow is preferred, with a flip when there
 * is no room. The clamped offset is written back into the ConfigBuilder. The tip's width and
 * height drive every step, so it has to be laid out first.
 */
package com.didi.global.fintech.cashier.ui.widget

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.didi.global.fintech.cashier.ui.util.UiUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel

object PopTipView {

    fun handleTipsViewPosition(
            tipsView: View,
            tipsBuilder: ConfigBuilder,
            targetView: View,
            rootView:View
    ) {
        val safeRadius = tipsBuilder.safeCornerLength
        val safeMargin = tipsBuilder.safeMargin
        val arrowWidth = tipsBuilder.tipArrowWidth
        val arrowHeight = tipsBuilder.tipArrowHeight
        val safeDis = tipsBuilder.tipArrowMargin
        val rootIntArray = IntArray(2)
        rootView.getLocationOnScreen(rootIntArray)
        // Only the root's screen y is used, to turn the anchor's screen top into a root-relative
        // top.
        val rootY = rootIntArray[1]

        //锚点View在屏幕上的位置
        val targetPos = IntArray(2)
        targetView.getLocationOnScreen(targetPos)
        //目标view中心点的X坐标
        val targetCenterX = targetPos[0] + targetView.width / 2

        //处理popTipView X轴坐标
        var finalX: Int
        //三角形距tipsView边界的安全距离
        val safeArrowEdge = safeRadius + (arrowWidth / 2)

        //三角形距tipsView边界的最大距离
        val maxArrowEdge = tipsView.width - safeArrowEdge
        /**
         *判断箭头的初始偏移是否离popTipsView边界太近
         */
        if (tipsBuilder.arrowOffsetStart < safeArrowEdge) {
            // Keeps the arrow clear of the rounded corners. With safeRadius 8 and arrowWidth 20
            // the minimum is 18, and a 200-wide tip allows at most 182, so an offset of 5 becomes
            // 18.
            tipsBuilder.arrowOffsetStart = safeArrowEdge
        } else if (tipsBuilder.arrowOffsetStart > maxArrowEdge) {
            tipsBuilder.arrowOffsetStart = maxArrowEdge
        }
        //根据手机的屏幕大小，判断popTipsView居左居右
        val maxRightX = UiUtils.screenWidth - safeMargin
        //三角箭头在左侧
        if (tipsBuilder.arrowLeft) {
            // The arrow is measured from the tip's left edge. With an anchor centre of 300 and an
            // offset of 40, the tip starts at 260.
            finalX = targetCenterX - tipsBuilder.arrowOffsetStart
            val tipViewRightX = finalX + tipsView.width
            /**
             * tipsView的左侧越出屏幕的左边界，或右侧越出屏幕的右边界
             */
            if (finalX < safeMargin || tipViewRightX > maxRightX) {
                /**
                 * tipView左侧到了左边界，右侧到了右边界。 不符合显示条件(机型过小可能发生)
                 */
                if (finalX < safeMargin && tipViewRightX > maxRightX) {
                    // The tip is wider than the space between the margins, so it is pinned to x 0.
                    finalX = 0
                }
                /**
                 * tipView左侧没有到左边界，但是右侧到了右边界(机型较小发生的情况)
                 */
                else if (finalX >= safeMargin && tipViewRightX > maxRightX ) {
                    // On right overflow the tip moves left by diff and the arrow moves right by
                    // the same amount, so it still points at the anchor. With screen 1080 and
                    // margin 16, the limit is 1064. A tip at 900 with width 200 ends at 1100, so
                    // diff is 36, the offset goes from 40 to 76, and finalX becomes 864.
                    val diff = tipViewRightX - maxRightX
                    tipsBuilder.arrowOffsetStart += diff
                    if (tipsBuilder.arrowOffsetStart > maxArrowEdge) {
                        // Once the offset hits its maximum, the tip is set flush with the right
                        // margin instead.
                        tipsBuilder.arrowOffsetStart = maxArrowEdge
                        finalX =
                                UiUtils.screenWidth - safeMargin - tipsView.width
                    } else {
                        finalX -= diff
                    }

                }
                /**
                 * tipView左侧到了左边界，但是右侧没有到右边界(机型较小会发生的事情)
                 */
                else{
                    // Mirror of the right case: the tip moves right by diff and the arrow moves
                    // left to compensate.
                    val diff = safeMargin - finalX
                    tipsBuilder.arrowOffsetStart -= diff
                    if (tipsBuilder.arrowOffsetStart < safeArrowEdge) {
                        tipsBuilder.arrowOffsetStart = safeArrowEdge
                        finalX = safeMargin
                    } else {
                        finalX += diff
                    }
                }
            }
        } else {
            // The offset is counted from the right edge here. With centre 300, offset 40 and width
            // 200, the tip starts at 140 and ends at 340.
            finalX = targetCenterX + tipsBuilder.arrowOffsetStart - tipsView.width
            val tipViewRightX = finalX + tipsView.width
            /**
             * tipsView的左侧越出屏幕的左边界，或右侧越出屏幕的右边界
             */
            if (finalX < safeMargin || tipViewRightX > maxRightX) {
                /**
                 * tipView左侧到了左边界，右侧到了右边界。 不符合显示条件(机型过小可能发生)
                 */
                if (finalX < safeMargin && tipViewRightX > maxRightX) {
                    finalX = 0
                }
                /**
                 * tipView左侧没有到左边界，但是右侧到了右边界(机型较小发生的情况)
                 */
                else if (finalX >= safeMargin && tipViewRightX > maxRightX) {
                    val diff = tipViewRightX - maxRightX
                    // Because the offset counts from the right edge, moving the tip left shrinks
                    // it.
                    tipsBuilder.arrowOffsetStart -= diff
                    if (tipsBuilder.arrowOffsetStart < safeArrowEdge) {
                        tipsBuilder.arrowOffsetStart = safeArrowEdge
                        finalX =
                                UiUtils.screenWidth - safeMargin - tipsView.width
                    } else {
                        finalX -= diff
                    }

                }
                /**
                 * tipView左侧到了左边界，但是右侧没有到右边界(机型较小会发生的事情)
                 */
                else{
                    val diff = safeMargin - finalX
                    tipsBuilder.arrowOffsetStart += diff
                    if (tipsBuilder.arrowOffsetStart > maxArrowEdge) {
                        tipsBuilder.arrowOffsetStart = maxArrowEdge
                        finalX = safeMargin
                    } else {
                        finalX += diff
                    }
                }
            }
            // Turns the right-based offset into a left-based one for the shape code. Width 200 and
            // offset 40 give 160.
            tipsBuilder.arrowOffsetStart = tipsView.width - tipsBuilder.arrowOffsetStart
        }

        //处理popTipView Y轴坐标
        var finalY: Int
        //锚点View在根View中的top/y轴坐标
        val targetTop = targetPos[1] - rootY

        // This is a local copy, so a flip affects only this layout and the arrow edge; the
        // builder's topShow stays as it was.
        var topShow = tipsBuilder.topShow
        //PopTips放置在锚点View上面
        if (topShow) {
            val topEdge = safeMargin
            finalY = targetTop - safeDis - arrowHeight - tipsView.height
            //上方空间不足时放到锚点View下面
            if (finalY < topEdge) {
                // When there is no room above, the tip moves below the anchor. The lower position
                // is not checked again.
                topShow = false
                finalY = targetTop + targetView.height + safeDis + arrowHeight
            }
        } else {
            val bottomEdge = UiUtils.screenHeight - safeMargin
            finalY =
                    targetTop + targetView.height + safeDis + arrowHeight
            //下方空间不足时放到锚点View上面
            if (finalY > bottomEdge) {
                // When there is no room below, the tip moves above the anchor. The upper position
                // is not checked again.
                topShow = true
                finalY = targetTop - safeDis - arrowHeight - tipsView.height
            }
        }

        //绘制三角形shape
        val arrowOffset: Int = tipsBuilder.arrowOffsetStart
        val cornerInArrow: Int = tipsBuilder.tipCorner
        val cornerOutSide: Int = tipsBuilder.safeCornerLength
        val bgColor = tipsBuilder.bgColor
        val shapeBuilder = ShapeAppearanceModel.builder()
                .setAllCornerSizes(cornerOutSide.toFloat())
        // OffsetEdgeTreatment shifts the triangle away from the edge's midpoint. With width 200
        // and offset 160 the shift is -60, and it is negated on the bottom edge, whose path runs
        // right to left.
        val edgeTreatment = OffsetEdgeTreatment(
                TriangleCornerEdgeTreatment(
                        arrowWidth,
                        arrowHeight,
                        cornerInArrow
                ),
                (tipsView.width / 2f - arrowOffset) * (if (topShow) -1 else 1)
        )
        if (topShow) {
            // A tip shown above the anchor carries the arrow on its bottom edge, pointing down at
            // the anchor.
            shapeBuilder.setBottomEdge(edgeTreatment)
        } else {
            shapeBuilder.setTopEdge(edgeTreatment)
        }

        val shapeAppearanceModel = shapeBuilder.build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.setTint(bgColor)
        shapeDrawable.paintStyle = Paint.Style.FILL
        if (rootView is ViewGroup) {
            // Stops the root from clipping the arrow, which is drawn outside the tip's own bounds.
            rootView.clipChildren = false
        }
        tipsView.background = shapeDrawable

        //设置popTipsView坐标
        tipsView.x = finalX.toFloat()
        tipsView.y = finalY.toFloat()

    }


}
