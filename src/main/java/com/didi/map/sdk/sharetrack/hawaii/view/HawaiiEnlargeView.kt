/*
 * Shows a rounded card with a junction enlargement image, turn arrow, distance to the next
 * maneuver, road name and lane image, and sends analytics events about when such pictures are
 * shown and dismissed. The card is created INVISIBLE and turns GONE after attachment unless a show
 * call made it VISIBLE first. setVecInfo or setEnlargeBitmap make it VISIBLE and stamp the start
 * time, and hide clears the vector info, bitmap and timer. setEnlargeScale drives the background
 * drawable's progress only while the card is visible, and getShowTimeSecond reads the stamped
 * start time to give the display time.
 */
package com.didi.map.sdk.sharetrack.hawaii.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.sharetrack.hawaii.HawaiiRouteHelper
import com.didichuxing.bigdata.dp.locsdk.LocationManager2
import com.global.didi.elvish.DistanceStyle
import analytics.AnalyticsSender
import com.didi.sdk.util.ScreenUtils
import drawable.RoundedBackgroundDrawable
import session.DriverSession
import formatter.DistanceFormatter
import app.debug2.DebugLog
import nav.skin.LaneEnlargeView
import map.nav.NavStateHolder
import app.device.DensityUtil

class HawaiiEnlargeView(context: Context) : CardView(context), LaneEnlargeView {
    /**
     * Vector picture URL and key are held only for callers to read back through getVecUrl and
     * getVecKey; hide resets both to empty strings.
     */
    private var vecUrl: String? = ""
    private var vecKey: String? = ""
    /**
     * Turn icon index currently drawn; -1 means none yet, so the first valid index always loads a
     * drawable.
     */
    private var intersectionIndex: Int = -1

    /*布局控件*/
    private var contentLayout: ConstraintLayout? = null
    private var backgroundLayout: ConstraintLayout? = null
    private var distanceValueText: TextView? = null
    private var distanceUnitText: TextView? = null
    private var turnArrowImage: ImageView? = null
    private var roadNameText: TextView? = null
    private var enlargeImage: ImageView? = null
    private var laneImage: ImageView? = null

    private var backgroundDrawable: RoundedBackgroundDrawable? = null
    /**
     * Epoch seconds of the last show call; hide sets it back to 0.
     */
    private var showStartSecond: Long = 0// in second

    companion object {
        private const val TAG = "HawaiiEnlargeView"

        /**
         * Each report function wraps building and sending in a try/catch, so any failure,
         * including the non-null assertion in buildParams, drops the event silently instead of
         * reaching the caller.
         */
        fun reportHideEvent(type: Int, disappearReason: Int, displayTime: Long, disappearDistance: Int) {
            try {
                val paramsMap = buildParams(type).apply {
                    put("disappear_reason", disappearReason)//放大图消失原因
                    put("disappear_distance", disappearDistance)//消失时到前方节点的距离
                    put("display_time", displayTime)// 展示时长
                }
                AnalyticsSender.send("map_navi_pic_disappear_sw", paramsMap)
                logMessage("reportHideEvent map = $paramsMap")
            } catch (ignored: Exception) {
            }
        }

        fun reportShowEvent(type: Int, latLng: LatLng?) {
            try {
                val params = buildParams(type).apply {
                    put("intersection_loc", latLng?.let { "${it.latitude},${it.longitude}" } ?: "")// 经纬度，逗号分割
                }

                AnalyticsSender.send("map_navi_display_pic_sw", params)
                logMessage("reportShowEvent map = ${params}")
            } catch (ignored: Exception) {
            }
        }

        fun reportShowResultEvent(type: Int, errCode: Int, location: LatLng?, distanceToTurn: Int) {
            try {
                val params = buildParams(type).apply {
                    // A zero errCode counts as success and sends result_type 1 with no
                    // false_reason key; any other code sends result_type 0 plus the code itself.
                    if (errCode == 0) {
                        put("result_type", 1)
                    } else {
                        put("result_type", 0)// 结果类型
                        put("false_reason", errCode)// 展示失败原因，展示失败必不为空，展示成功不上传
                    }
                    put("intersection_loc", location?.let { "${it.latitude},${it.longitude}" } ?: "")
                    put("display_distance", distanceToTurn)// 开始显示时的距离
                }

                AnalyticsSender.send("map_navi_display_result_sw", params)
                logMessage("reportShowResultEvent map = $params")
            } catch (ignored: Exception) {
            }
        }

        private fun buildParams(type: Int): HashMap<String, Any?> {
            val params = HashMap<String, Any?>()
            params["driver_id"] = DriverSession.getInstance().getDriverId()

            //订单id
            val orderId = NavStateHolder.getInstance().getValue()!!
            params["order_id"] = orderId
            // 放大图类型
            params["pic_type"] = type
            //当前位置，逗号分割
            val locationList = LocationManager2.getInstance().getRecentLocations(1)
            params["current_location"] = if (locationList != null && locationList.size > 0) {
                "${locationList[0].latitude},${locationList[0].longitude}"
            } else ""

            // 当前时间戳
            params["timestamp"] = System.currentTimeMillis()

            return params
        }

        fun logMessage(msg: String) {
            DebugLog.debug(TAG, msg)
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.navsdk_view_hawaii_enlarge_common, this)
        view?.let {
            contentLayout = it.findViewById(R.id.navsdk_enlarge_content)
            backgroundLayout = it.findViewById(R.id.navsdk_enlarge_background)

            distanceValueText = it.findViewById(R.id.navsdk_enlarge_distance)
            distanceUnitText = it.findViewById(R.id.navsdk_enlarge_unit)
            turnArrowImage = it.findViewById(R.id.navsdk_enlarge_arrow)
            roadNameText = it.findViewById(R.id.navsdk_enlarge_road_name)
            enlargeImage = it.findViewById(R.id.navsdk_enlarge_image)
            laneImage = it.findViewById(R.id.navsdk_enlarge_lanes_image)
        }

        cardElevation = 0f //阴影
        radius = DensityUtil.dpToPx(context, 12f).toFloat() //圆角
        setCardBackgroundColor(Color.TRANSPARENT)

        // Starts INVISIBLE rather than GONE; onAttachedToWindow later demotes it to GONE unless a
        // show call ran first.
        visibility = View.INVISIBLE

        // The clone copies the inflated constraints so only the image ratio changes; the 16:9
        // ratio matches the height that getEnlargeImgSize computes.
        val cs = ConstraintSet()
        cs.clone(contentLayout)
        cs.setDimensionRatio(R.id.navsdk_enlarge_image, "16:9")
        cs.applyTo(contentLayout)

        // The drawable gets the card's corner radius so its outline follows the rounded card.
        backgroundDrawable = RoundedBackgroundDrawable(radius, Color.parseColor("#1B1C1C"), Color.parseColor("#18C47C"))
        backgroundLayout?.background = backgroundDrawable
    }

    private fun hideIfStillHidden() {
        // 如果还处于隐藏状态，设置为真正的隐藏
        if (this.getVisibility() == View.INVISIBLE) {
            this.setVisibility(View.GONE)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post {
            hideIfStillHidden()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * 设置车道线信息
     */
    override fun onLaneEvent(bitmap: Bitmap?, type: Int) {
        // Types 0 and 1 show the bitmap, but a null bitmap leaves the lane image as it was; type 2
        // hides it and any other type is ignored.
        when (type) {
            0, 1 -> {
                if (bitmap != null) {
                    laneImage?.setImageBitmap(bitmap)
                    laneImage?.visibility = View.VISIBLE
                }
            }

            2 -> {
                laneImage?.visibility = View.GONE
            }
        }
    }

    /**
     * 转向图标
     */
    override fun setIntersection(index: Int, currentPathIndex: Int) {
        try {
            // The drawable is loaded only when the index changes, and the cached index is updated
            // only after a successful load, so a failed lookup is retried on the next call.
            if (index != intersectionIndex) {
                // Indices outside 1..93 are ignored; single digits get a leading zero, so 5 gives
                // mapkit_turn_arrow_05 and 12 gives mapkit_turn_arrow_12.
                if (index in 1..93) {
                    val sb = StringBuilder()
                    if (index < 10) {
                        sb.append("mapkit_turn_arrow_0")
                    } else {
                        sb.append("mapkit_turn_arrow_")
                    }
                    sb.append(index.toString())

                    val resID = HawaiiRouteHelper.getDrawableId(context, sb.toString())
                    val drawable = ContextCompat.getDrawable(context, resID)
                    turnArrowImage?.setImageDrawable(drawable)
                    intersectionIndex = index
                }
            }
        } catch (ex: Exception) {
            logMessage("---intersection cannot find resources Exception = $ex")
        }
    }

    /**
     * 到下一个路口的距离
     * leftDistance < 0 leftDistance无效
     */
    override fun setLeftDistance(leftDistance: Int) {
        // A negative distance leaves the previous text in place.
        if (leftDistance < 0) return

        // Distances of 1000..9999 pass 1 as the last format argument and all others pass 0, e.g.
        // 1500 uses 1 while 800 and 12000 use 0.
        val distanceArray = when (leftDistance) {
            in 1000..9999 -> DistanceFormatter.formatter.format(leftDistance.toDouble(), DistanceStyle.AUTO, 1)
            else -> DistanceFormatter.formatter.format(leftDistance.toDouble(), DistanceStyle.AUTO, 0)
        }
        try {
            // The formatter result is read as value then unit; if it has fewer entries the
            // exception is swallowed and the old text stays.
            val valueStr = distanceArray[0]
            val unitStr = distanceArray[1]
            distanceValueText?.text = valueStr
            distanceUnitText?.text = unitStr
        } catch (ignored: Throwable) {
        }
    }

    /**
     * 设置道路名
     */
    override fun setRoadName(roadName: String?) {
        if (TextUtils.isEmpty(roadName)) {
            // A null or empty name falls back to a string resource.
            roadNameText?.text = context.getText(R.string.navsdk_str_arrivor_desc)
        } else {
            roadNameText?.text = roadName
        }
    }

    override fun getEnlargeRadius(): Float = this.radius

    override fun getEnlargeView(): View = this

    /**
     * 获取放大图大小
     */
    override fun getEnlargeImgSize(): IntArray {
        val size = IntArray(2)

        // If the image view is missing, both entries stay 0.
        enlargeImage?.let {
            //未测量时按屏幕宽度减去边距计算，高度为 width * 9 / 16
            val measuredWidth = it.measuredWidth
            // A measured width of 1080 gives height 1080 * 9 / 16 = 607 by integer division; a
            // non-positive width falls back to 16, giving height 9.
            val width = if (measuredWidth > 0) {
                measuredWidth
            } else {
                ScreenUtils.getScreenWidth(context) - DensityUtil.dpToPx(context, 20f)
            }
            size[0] = if (width > 0) width else 16
            size[1] = size[0] * 9 / 16
            logMessage("---getEnlargeImgSize: width=${size[0]} height=${size[1]}")
        }

        return size
    }

    /**
     * 返回放大图相对地图的屏幕位置
     */
    override fun computeEnlargeSize(mapLoOnScreen: IntArray): IntArray {
        logMessage("---getEnlargeLocOnMap : mapLoOnScreen.x=${mapLoOnScreen[0]} mapLoOnScreen.y=${mapLoOnScreen[1]}")
        // The image's screen position minus the map's screen position gives its offset inside the
        // map, e.g. image at (40, 300) and map at (0, 100) give (40, 200).
        enlargeImage?.let {
            val pos = IntArray(2)
            it.getLocationOnScreen(pos)
            pos[0] -= mapLoOnScreen[0]
            pos[1] -= mapLoOnScreen[1]
            logMessage("---getEnlargeLocOnMap : x=${pos[0]} y=${pos[1]}")
            return pos
        }
        // Without an image view the input array itself is returned unchanged.
        return mapLoOnScreen
    }

    /**
     * 设置矢量信息
     */
    override fun setVecInfo(url: String?, key: String?) {
        logMessage("---showVecEnlarge ：vecKey = $key")
        vecUrl = url
        vecKey = key
        //先不显示位图
        enlargeImage?.visibility = View.INVISIBLE
        // Visibility is set before setEnlargeScale because that call does nothing while the card
        // is not VISIBLE.
        visibility = View.VISIBLE
        setEnlargeScale(0f)
        showStartSecond = System.currentTimeMillis() / 1000
    }

    /**
     * 显示位图
     */
    override fun setEnlargeBitmap(bitmap: Bitmap) {
        logMessage("---showNormalEnlarge")
        enlargeImage?.setImageBitmap(bitmap)
        enlargeImage?.visibility = View.VISIBLE
        visibility = View.VISIBLE
        setEnlargeScale(0f)
        showStartSecond = System.currentTimeMillis() / 1000
    }

    /**
     * 隐藏并清空状态
     */
    override fun hide() {
        logMessage("---hide")
        vecUrl = ""
        vecKey = ""
        enlargeImage?.setImageBitmap(null)
        // This runs before the card turns GONE; if it ran afterwards, the visibility check would
        // skip resetting the drawable's progress.
        setEnlargeScale(0f)
        visibility = View.GONE
        showStartSecond = 0L
    }

    override fun getVecKey(): String? = vecKey

    override fun getVecUrl(): String? = vecUrl

    override fun isVisible(): Boolean {
        // INVISIBLE and GONE both count as not visible.
        return visibility == View.VISIBLE
    }

    /**
     * 放大图动画进度
     */
    override fun setEnlargeScale(progress: Float) {
        if (!isVisible()) {
            return
        }
        backgroundDrawable?.setProgress(progress)
    }

    //---------------------------------------上报-----------------------------------------------------
    override fun getShowTimeSecond(): Long {
        // Elapsed whole seconds since the last show, clamped: a negative value becomes 1, above 30
        // becomes 30, and 0..30 pass through; after hide the start is 0, so the elapsed value is
        // huge and 30 is returned.
        val sub = System.currentTimeMillis() / 1000 - showStartSecond
        return if (sub < 0L) {
            1L
        } else if (sub > 30L) {
            30L
        }else{
            sub
        }
    }
}
