/*
 * Renders the top navigation bar by inflating a layout into itself. Most navigation calls are
 * passed on to the embedded NavCommonTopView or to static skin helpers. The view itself controls
 * which of the turn arrow, lane image, GPS notice and guide container are visible. Whether the
 * guide container shows depends on three pieces of state: camera mode, whether the drawer is
 * sliding, and the stage reported through the common view's change listener. A change to any of
 * them re-runs updateGuideVisibility. Lane and GPS events hide the turn container, so whichever
 * event arrives last decides what is shown.
 */
package com.didi.map.sdk.sharetrack.hawaii.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.didi.map.sdk.nav.car.CameraMode
import com.didi.map.sdk.sharetrack.external.view.NavCommonTopView
import com.didi.map.sdk.sharetrack.hawaii.HawaiiRouteHelper
import navcallback.CallbackHelper
import app.traffic.model2.NavEventInfo
import nav.skin.ChangeListener
import nav.skin.NavSkinBitmapHelper
import nav.skin.NavSkinControllerHelper
import nav.skin.NavSkinMainView
import nav.skin.RoadInfoHelper

class HawaiiNavTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : RelativeLayout(context, attrs, defStyleAttr), NavSkinMainView {

    private var commonTopView: NavCommonTopView? = null
    private var guideContainer: FrameLayout? = null
    private var turnContainer: LinearLayout? = null
    private var turnArrowImage: ImageView? = null
    private var gpsContainer: LinearLayout? = null
    private var laneImage: ImageView? = null

    private val iconPrefix = "mapkit_turn_arrow_"

    init {
        // With this view as root, inflate attaches the layout's children here and returns this
        // view. Any child that is not found stays null, which is why every later use goes through
        // a safe call.
        val root = inflate(context, R.layout.sharetrack_hawaii_layout_nav_top, this)
        if (root != null) {
            commonTopView = root.findViewById(R.id.sharetrack_hii_common_top)
            guideContainer = root.findViewById(R.id.guide_view_container)
            turnContainer = root.findViewById(R.id.sharetrack_hii_turn_container)
            turnArrowImage = root.findViewById(R.id.sharetrack_hii_turn_img)
            gpsContainer = root.findViewById(R.id.gps_status_detail)
            laneImage = root.findViewById(R.id.multi_lane_img)
        }
    }

    override fun onDrawerSlide(progress: Float) {
        commonTopView?.onDrawerSlide(progress)
        // Any non-zero progress counts as moving. Only a progress of exactly 0 counts as the
        // drawer at rest.
        val showNonSpeedModeGuide = progress != 0f
        // The guide is recomputed only when the moving state actually flips, not on every slide
        // step.
        if (showNonSpeedModeGuide != isMoving) {
            isMoving = showNonSpeedModeGuide
            updateGuideVisibility()
        }
    }

    override fun onGpsStatusChanged(status: Int) {
        // Status 1 shows the GPS detail and hides both the turn arrow and the lane image. Any
        // other status only hides the GPS detail and leaves the turn and lane views as they were.
        if (status == 1) {
            gpsContainer?.visibility = View.VISIBLE
            turnContainer?.visibility = View.GONE
            laneImage?.visibility = View.GONE
        } else {
            gpsContainer?.visibility = View.GONE
        }
    }

    override fun onLaneEvent(bitmap: Bitmap?, mode: Int) {
        // Mode 2 hides the lane image. Modes 0 and 1 show it in place of the turn arrow. Any other
        // mode changes nothing.
        if (mode == 2) {
            laneImage?.visibility = View.GONE
        } else if (mode == 0 || mode == 1) {
            turnContainer?.visibility = View.GONE
            laneImage?.visibility = View.VISIBLE
            // A null bitmap keeps whatever lane image was set before.
            if (bitmap != null) {
                laneImage?.setImageBitmap(bitmap)
            }
        }
    }

    override fun updateIntersection(eventInfo: NavEventInfo?) {
        commonTopView?.updateIntersection(eventInfo)
        // A null event or null intersection is treated as code 0, which hides the turn container
        // below.
        val turnCode = eventInfo?.intersection ?: 0
        // The arrow is redrawn only for a new code within 1..93, so a repeated code skips the
        // resource lookup. Codes above 93 leave the container unchanged.
        if (turnIndex != turnCode && turnCode in 1..93) {
            turnContainer?.visibility = View.VISIBLE
            val iconName = iconPrefix + turnCode
            // Single-digit codes are zero-padded. For example, code 7 resolves to
            // mapkit_turn_arrow_07 and code 42 to mapkit_turn_arrow_42.
            val actualIconName = if (turnCode < 10) "${iconPrefix}0$turnCode" else iconName
            val iconId = HawaiiRouteHelper.getDrawableId(context, actualIconName)
            turnArrowImage?.setImageDrawable(ContextCompat.getDrawable(context, iconId))
            turnIndex = turnCode
        }

        if (turnCode <= 0) {
            turnContainer?.visibility = View.GONE
        }
    }

    override fun setCameraMode(mode: CameraMode?) {
        commonTopView?.setCameraMode(mode)
        if (cameraMode != mode) {
            cameraMode = mode
            updateGuideVisibility()
        }
    }

    override fun setRouteEnabled(visible: Boolean) {
        commonTopView?.setRouteEnabled(visible)
    }

    override fun resetView() {
        NavSkinBitmapHelper.clearLane(this)
    }

    override fun onNaviStop() {
        commonTopView?.onNaviStop()
    }

    override fun updateEda(naviTime: Int, naviDistance: Int) {
        CallbackHelper.updateEda(this, naviTime, naviDistance)
    }

    override fun getMainView(): View {
        return this
    }

    fun getNavTravelStage(): Int {
        return NavSkinControllerHelper.getCameraIndex(this)
    }

    override fun setTrafficEnabled(visible: Boolean) {
        commonTopView?.setTrafficEnabled(visible)
    }

    override fun setMuteEnabled(visible: Boolean) {
        commonTopView?.setMuteEnabled(visible)
    }

    override fun setVolumeLevel(progress: Int) {
        commonTopView?.setVolumeLevel(progress)
    }

    fun setBottomVisible(visible: Boolean) {
        // no-op
    }

    override fun setChangeListener(changeListener: ChangeListener?) {
        // Wrapping the caller's listener lets this view record each stage before the caller is
        // told about it.
        commonTopView?.setChangeListener { stage ->
            dispatchStageChange(this, changeListener, stage)
        }
    }

    override fun setDestination(text: String?) {
        commonTopView?.setDestination(text)
    }

    override fun setIntersection(x: Int, y: Int) {
        RoadInfoHelper.setIntersectionPos(this, x, y)
    }

    override fun setLeftDistance(value: Int) {
        RoadInfoHelper.setLeftDistanceValue(this, value)
    }

    fun setNextRoadName(name: String?) {
        RoadInfoHelper.setRoadNameText(this, name)
    }

    override fun setRoadName(name: String?) {
        RoadInfoHelper.setRoadNameHint(this, name)
    }

    /**
     * The argument is a View visibility constant applied to this whole view, not a navigation
     * mode.
     */
    override fun setMode(visibility: Int) {
        setVisibility(visibility)
    }

    override fun updateEtaEda(eta: Int, eda: Int) {
        CallbackHelper.updateEtaEda(this, eta, eda)
    }

    private fun updateGuideVisibility() {
        // The guide shows only when all three hold: the camera is not NORTH_UP (a null mode
        // passes), the drawer is at rest, and the stage equals 1. With the initial NORTH_UP and
        // stage -1 it stays hidden.
        if (cameraMode != CameraMode.NORTH_UP && !isMoving && stage == 1) {
            guideContainer?.visibility = View.VISIBLE
        } else {
            guideContainer?.visibility = View.GONE
        }
    }

    companion object {
        private fun dispatchStageChange(topView: HawaiiNavTopView, changeListener: ChangeListener?, stage: Int) {
            // Stage and guide visibility are updated only on a change. The caller's listener is
            // still notified for every stage, repeats included, after the visibility update.
            if (topView.stage != stage) {
                topView.stage = stage
                topView.updateGuideVisibility()
            }
            changeListener?.notifyChange(stage)
        }
    }

    /**
     * Code of the last arrow drawn. 0 means none has been drawn yet.
     */
    private var turnIndex: Int = 0
    private var isMoving: Boolean = false
    private var cameraMode: CameraMode? = CameraMode.NORTH_UP
    /**
     * Starts at -1 so that the first reported stage always counts as a change.
     */
    private var stage: Int = -1
}
