/*
 * Custom LinearLayout that shows a trip's start address, end address and waypoint addresses from
 * an order detail. The init block inflates the layout into this view and looks up the child views
 * that the private setters fill. setData is the only public entry point and decides which rows
 * appear. Each setter hides its row when the text is blank, and the end divider follows the end
 * row's visibility.
 */
package com.didi.gsui.orderflow2.traveldetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse
import com.didiglobal.driver.order.model.WayPoint
import com.didiglobal.driver.util.CollectionUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.driver.core.support.util.SystemUtil2

/**
 * des: 展示单笔的起终点
 */

class OrderDestinationViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val startPointView: TextView
    private val endPointView: TextView
    private val endPointDivider: View
    private val midwayContainer: LinearLayout

    init {
        inflate(context, R.layout.v2_layout_current_order_destination, this)
        startPointView = findViewById(R.id.start_point_view)
        endPointView = findViewById(R.id.end_point_view)
        endPointDivider = findViewById(R.id.end_point_divider)
        midwayContainer = findViewById(R.id.middle_container)
    }

    private fun setEndPoint(toStr: String?) {
        endPointView.visibility = if (ViewTextUtils.isBlank(toStr)) View.GONE else View.VISIBLE
        endPointDivider.visibility = endPointView.visibility
        endPointView.text = toStr
    }

    private fun setMidwayPoint(midwayPoints: List<WayPoint>) {
        // The container becomes visible even for an empty list, which leaves a shown container
        // with no rows.
        midwayContainer.visibility = View.VISIBLE
        // Old rows are removed first, so a repeated setData call replaces the waypoint rows
        // instead of appending to them.
        midwayContainer.removeAllViews()
        if (CollectionUtils.isListNotEmpty(midwayPoints)) {
            midwayPoints.forEach {
                // The row is inflated with attachToRoot false and then added with addView; the row
                // layout's root has to be a TextView or the cast throws.
                val pointView = LayoutInflater.from(context).inflate(R.layout.v2_layout_current_order_midway_item, midwayContainer, false) as TextView
                // A null waypoint produces a row with empty text.
                pointView.text = it?.address
                midwayContainer.addView(pointView)
            }
        }

    }

    private fun setStartPoint(fromStr: String?) {
        startPointView.visibility = if (ViewTextUtils.isBlank(fromStr)) View.GONE else View.VISIBLE
        startPointView.text = fromStr
    }

    /**
     * A null order or a null order_detail leaves the view exactly as it was.
     */
    fun setData(order: NTripInfoResponse.OrderInfo?) {
        order?.also {
            it.order_detail?.also { detail ->
                setStartPoint(detail.from)
                // 非拼车单且状态为1时，隐藏终点与途经点，仅展示起点
                if (detail.is_carpool == 0 && detail.status == 1 && SystemUtil2.isFeatureEnabled()) {
                    // These views are hidden directly instead of going through setEndPoint, so the
                    // end text and waypoint rows from an earlier call stay in the views and are
                    // only hidden.
                    endPointDivider.visibility = View.GONE
                    endPointView.visibility = View.GONE
                    midwayContainer.visibility = GONE
                } else {
                    setEndPoint(detail.to)
                    // When waypoint info is null, the waypoint rows are cleared and the container hidden.
                    detail.way_point_info?.also {
                        val wayPoints: List<WayPoint> = it.way_points
                        setMidwayPoint(wayPoints)
                    } ?: run {
                        midwayContainer.removeAllViews()
                        midwayContainer.visibility = GONE
                    }
                }
            }
        }
    }


}
