/*
 * Shows the next maneuver as a turn-arrow drawable, the remaining distance split into number and
 * unit, and a road name. Each setter remembers the last value it applied and skips repeats, so the
 * children looked up in init are touched only on change.
 */
package com.didi.map.sdk.sharetrack.external.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.core.config.DeviceUtils
import app.debug2.DebugLog
import com.didiglobal.R
import com.global.didi.elvish.DistanceStyle
import formatter.DistanceFormatter
import nav.skin.RoadInfoDisplay
import nav.skin.RoadInfoHelper

class NavIntersectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RoadInfoDisplay {
    private var lastIntersection = -1
    private var lastNextIntersection = -1
    private var lastLeftDistance = -1
    private val TAG = "NavIntersectionView"
    private val TURN_IMG_PREFIX = "mapkit_turn_arrow_"
    private var ivIntersection: ImageView? = null
    private var tvDistance: TextView? = null
    private var tvDistanceUnit: TextView? = null
    private var tvRoadName: AppCompatTextView? = null

    private var roadName:String? = null

    init {
        orientation = HORIZONTAL
        val view = inflate(getContext(), R.layout.common_navigation_intersection_layout, this)
        if (view != null) {
            ivIntersection = view.findViewById(R.id.iv_intersection_icon)
            tvDistance = view.findViewById(R.id.tv_dist_future)
            tvDistanceUnit = view.findViewById(R.id.tv_dist_future_unit)
            tvRoadName = view.findViewById(R.id.tv_road_name_hint)
        }
    }

    /**
     * From 10000 up, the distance is formatted in km with no decimals. From 1000 to 9999 it uses
     * km with one decimal, so 1500 shows one decimal, and below 1000 it uses meters. The list is
     * read as number at index 0 and unit at index 1, and lastLeftDistance is recorded even if
     * applying the text throws.
     */
    override fun setLeftDistance(eda: Int) {
        if (eda >= 0 && lastLeftDistance != eda) {
            // 根据导航不同距离阈值显示不同格式
            val list: List<String>
            if (eda >= 10000) {
                list = DistanceFormatter.formatter.format(eda.toDouble(), DistanceStyle.KM, 0)
            } else if (eda >= 1000) {
                list = DistanceFormatter.formatter.format(eda.toDouble(), DistanceStyle.KM, 1)
            } else {
                list = DistanceFormatter.formatter.format(eda.toDouble(), DistanceStyle.M, 0)
            }
            try {
                tvDistance?.text = list[0]
                tvDistanceUnit?.text = list[1]
            } catch (e: Throwable) {

            }
            lastLeftDistance = eda
        } else {
            DebugLog.debug(TAG, "eda is negative, distance = $eda")
        }
    }

    override fun setIntersection(leftNum: Int, rightNum: Int) {
        DebugLog.debug(TAG, "intersection = $leftNum")
        try {
            // Only codes 1 to 93 are looked up. A single digit is zero-padded, so 7 resolves
            // mapkit_turn_arrow_07 and 42 resolves mapkit_turn_arrow_42.
            if (leftNum != lastIntersection && leftNum in 1..93) {
                val src = if (leftNum < 10) {
                    "$TURN_IMG_PREFIX" + "0" + leftNum
                } else {
                    TURN_IMG_PREFIX + leftNum
                }
                val id = DeviceUtils.getDrawableId(
                    context,
                    src
                )
                val drawable = ContextCompat.getDrawable(context, id)
                ivIntersection?.setImageDrawable(drawable)
                ivIntersection?.visibility = VISIBLE
                // Recorded only after the drawable is applied. A failed lookup keeps the old
                // value, and the same code is tried again on the next call.
                lastIntersection = leftNum
            }
            if (lastNextIntersection != rightNum && rightNum in 1..93) {
                lastNextIntersection = rightNum

            }
        } catch (e: Exception) {
            DebugLog.debug(TAG, "intersection cannot find resources Exception = $e")
        }
    }

    fun setNextRoadName(roadName: String) {
        // An empty name shows the placeholder string, and a name equal to the stored one is not
        // re-applied.
        if (TextUtils.isEmpty(roadName)) {
            tvRoadName?.text = context.getText(R.string.common_navigation_na_road)
        } else if (!TextUtils.equals(this.roadName, roadName)) {
            tvRoadName?.text = roadName
        }
        this.roadName = roadName
    }

    /**
     * Delegates to RoadInfoHelper, passing this view as the display.
     */
    override fun setRoadName(roadName: String) {
        RoadInfoHelper.setRoadNameHint(this, roadName)
    }
}
