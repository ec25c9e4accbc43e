/*
 * An edge path with an outward triangular arrow centred at center, whose tip is rounded by a
 * quadratic curve, followed by a straight run to the edge's end. Negative y points out of the
 * shape. Every size scales by interpolation, so at 0 the edge is flat.
 */
package com.didi.global.fintech.cashier.ui.widget

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class TriangleCornerEdgeTreatment(
    private val width: Int,
    private val height: Int,
    private val corner: Int
) :
    EdgeTreatment() {

    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        val halfCorner: Float = (corner / 2).toFloat()
        val cornerOffset = halfCorner * interpolation
        // The straight sides stop halfCorner short of the full height. With height 12 and corner 4
        // they reach -10, the control point is at -12, and the curve peaks at -11.
        val height: Float = -(height - halfCorner) * interpolation
        val offset = (width / 2) * interpolation
        shapePath.lineTo(center - offset, 0f)
        shapePath.lineTo(center - cornerOffset, height)
        shapePath.quadToPoint(center, height - cornerOffset, center + cornerOffset, height)
        shapePath.lineTo(center + offset, 0f)
        shapePath.lineTo(length, 0f)
    }
}
