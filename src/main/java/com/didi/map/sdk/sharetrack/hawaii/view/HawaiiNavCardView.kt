/*
 * Builds a navigation card that shows the turn arrow, the distance to the turn, the road name, a
 * lane image, a next-turn hint and a GPS tip, with day and night shadow backgrounds. Callers push
 * values through the NavSkinMainView overrides. The cached fields roadName, leftDistance,
 * intersection and nextIntersection stop the card from redrawing unchanged values. The GPS tip,
 * the lane image and the next-turn hint compete for space: the GPS tip blocks lane events and
 * next-turn updates, and a visible lane image blocks next-turn updates. setMuteEnabled shows a
 * spinning loading icon and hides the distance and turn views; setTrafficEnabled clears all values
 * and undoes that. The boolean queries are answered from what is currently visible. The remaining
 * overrides pass this view on to the camera and callback helpers.
 */
package com.didi.map.sdk.sharetrack.hawaii.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.didi.map.sdk.nav.car.CameraMode
import com.didi.map.sdk.sharetrack.hawaii.HawaiiRouteHelper
import com.global.didi.elvish.DistanceStyle
import app.debug2.DebugLog
import navcallback.CallbackHelper
import app.traffic.model2.NavEventInfo
import nav.skin.ChangeListener
import nav.skin.NavSkinControllerHelper
import nav.skin.NavSkinFlags
import nav.skin.NavSkinMainView
import nav.skin.RoadInfoHelper
import formatter.DistanceFormatter

class HawaiiNavCardView(context: Context) : RelativeLayout(context), NavSkinMainView, NavSkinFlags {

	private val logTag = "HawaiiNavCardView"

	private val turnArrowPrefix = "mapkit_turn_arrow_"

	private var roadName: String? = null

	/**
	 * -1 marks that no distance is shown yet; any non-negative value differs from it, so the first
	 * valid distance, even 0, is always drawn.
	 */
	private var leftDistance = -1

	/**
	 * -1 means no arrow is cached; valid codes are 1..93, so the first valid code is always drawn.
	 */
	private var intersection = -1

	private var nextIntersection = -1

	private var nightMode: Boolean = false

	private var gpsLayout: LinearLayout? = null

	private var laneLayout: RelativeLayout? = null

	private var nextTurnLayout: RelativeLayout? = null

	private var loadingIcon: ImageView? = null

	private var roadNameText: AppCompatTextView? = null

	private var turnIcon: ImageView? = null

	private var nextTurnIcon: ImageView? = null

	private var distanceText: TextView? = null

	private var distanceUnitText: TextView? = null

	private var laneImage: ImageView? = null

	private var shadowLayout: LinearLayout? = null

	init {
		val view: View? = LayoutInflater.from(context).inflate(R.layout.layout_hawaii_nav_card_view, this)
		if (view != null) {
			gpsLayout = view!!.findViewById(R.id.layout_gps_tips)
			laneLayout = view.findViewById(R.id.layout_lane_info)
			nextTurnLayout = view.findViewById(R.id.layout_next_turn)
			roadNameText = view.findViewById(R.id.txt_road_name)
			loadingIcon = view.findViewById(R.id.img_loading_icon)
			turnIcon = view.findViewById(R.id.mSkinIcon)
			nextTurnIcon = view.findViewById(R.id.img_next_icon)
			distanceText = view.findViewById(R.id.txt_distance_value)
			distanceUnitText = view.findViewById(R.id.txt_distance_unit)
			laneImage = view.findViewById(R.id.img_lane_image)
			shadowLayout = view.findViewById(R.id.layout_shadow)
		}
		// Runs once with nightMode false, which gives the day shadows; setNightMode applies this
		// again later.
		applyShadowBackground()
	}

	private fun applyShadowBackground() {
		shadowLayout?.setBackgroundResource(getShadowLayoutResBg())
		nextTurnLayout?.setBackgroundResource(getShadowLayoutResBg())
		gpsLayout?.setBackgroundResource(getShadowLayoutResBg())
	}

	@DrawableRes
	private fun getShadowLayoutResBg() = when {
		nightMode -> R.drawable.shadow_layout_night_bg
		else -> R.drawable.shadow_layout_bg
	}

	/**
	 * A text counts as visible only if the view exists, is VISIBLE, has non-empty text, and has
	 * non-zero alpha and text size; any one failure gives false.
	 */
	private fun isTextVisible(textView: TextView?) = when {
		textView == null -> {
			false
		}
		textView.visibility != View.VISIBLE -> {
			false
		}
		TextUtils.isEmpty(textView.text) -> {
			false
		}
		textView.alpha == 0f -> {
			false
		}
		textView.textSize == 0f -> {
			false
		}
		else -> true
	}

	/**
	 * True while the loading icon is spinning; otherwise true only if the road name text passes
	 * isTextVisible.
	 */
	override fun isNaviStarted(): Boolean
			= if (loadingIcon != null && loadingIcon?.visibility == View.VISIBLE) {
		true
	} else {
		isTextVisible(roadNameText)
	}

	/**
	 * True while the loading icon is visible; otherwise true only when the turn icon is visible
	 * and has a drawable set.
	 */
	override fun isDayMode(): Boolean
			= if (loadingIcon != null && loadingIcon?.visibility == View.VISIBLE) {
		true
	} else if (turnIcon != null && turnIcon?.visibility == View.VISIBLE) {
		turnIcon?.drawable != null
	} else {
		false
	}

	/**
	 * True while the loading icon is visible; otherwise both the distance value and its unit must
	 * pass isTextVisible.
	 */
	override fun isMuted(): Boolean
			= if (loadingIcon != null && loadingIcon?.visibility == View.VISIBLE) {
		true
	} else {
		isTextVisible(distanceText) && isTextVisible(distanceUnitText)
	}

	/**
	 * Clearing the arrow caches makes the next setIntersection redraw even the same codes, since
	 * the three overlay layouts are now hidden.
	 */
	override fun resetView() {
		intersection = -1
		nextIntersection = -1
		gpsLayout?.visibility = View.INVISIBLE
		laneLayout?.visibility = View.INVISIBLE
		nextTurnLayout?.visibility = View.INVISIBLE
	}

	/**
	 * The value is used directly as this view's visibility, so it should be View.VISIBLE,
	 * INVISIBLE or GONE.
	 */
	override fun setMode(mode: Int) {
		visibility = mode
	}

	/**
	 * The guard makes repeated calls do nothing while the icon is already showing, so the
	 * animation is not restarted; the enabled argument is not read.
	 */
	override fun setMuteEnabled(enabled: Boolean) {
		if (loadingIcon != null && loadingIcon?.visibility != View.VISIBLE) {
			loadingIcon?.visibility = View.VISIBLE
			roadNameText?.text = context.getString(R.string.hawaii_navi_searching)
			distanceText?.visibility = View.INVISIBLE
			distanceUnitText?.visibility = View.INVISIBLE
			turnIcon?.visibility = View.INVISIBLE
			// Rotates a full turn around the icon's centre every 500 ms; a repeat count of -1 is
			// Animation.INFINITE, so it spins until clearAnimation is called.
			var rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
			rotateAnimation.duration = 500
			rotateAnimation.repeatCount = -1
			rotateAnimation.fillAfter = true
			loadingIcon?.startAnimation(rotateAnimation)
		}
	}

	/**
	 * Clears the shown values and their caches, stops and hides the loading icon, and shows the
	 * distance and turn views again; the enabled argument is not read. Because leftDistance and
	 * intersection go back to -1, the next values are always drawn.
	 */
	override fun setTrafficEnabled(enabled: Boolean) {
		roadNameText?.text = ""
		roadName = ""
		distanceText?.text = ""
		distanceUnitText?.text = ""
		leftDistance = -1
		turnIcon?.setImageBitmap(null)
		intersection = -1
		nextIntersection = -1
		loadingIcon?.clearAnimation()
		loadingIcon?.visibility = View.GONE
		distanceText?.visibility = View.VISIBLE
		distanceUnitText?.visibility = View.VISIBLE
		turnIcon?.visibility = View.VISIBLE
	}

	override fun onGpsStatusChanged(status: Int) {
		// Status 1 shows the GPS tip and hides the lane and next-turn views; resetting
		// nextIntersection makes the next-turn arrow redraw once the tip goes away. Any other
		// status only hides the tip.
		if (status == 1) {
			gpsLayout?.visibility = View.VISIBLE
			laneLayout?.visibility = View.INVISIBLE
			nextTurnLayout?.visibility = View.INVISIBLE
			nextIntersection = -1
		} else {
			gpsLayout?.visibility = View.INVISIBLE
		}
	}

	override fun onLaneEvent(bitmap: Bitmap?, status: Int) {
		// Lane events are dropped while the GPS tip is showing, so they cannot cover it.
		if (gpsLayout?.visibility == View.VISIBLE) {
			return
		}
		// Status 2 hides the lane image; 0 or 1 shows it and hides the next-turn hint; any other
		// status changes nothing. A null bitmap keeps the previous image.
		if (status == 2) {
			laneLayout?.visibility = View.INVISIBLE
		} else if (status == 0 || status == 1) {
			nextTurnLayout?.visibility = View.INVISIBLE
			nextIntersection = -1
			laneLayout?.visibility = View.VISIBLE
			bitmap?.let {
				laneImage?.setImageBitmap(it)
			}
		}
	}

	fun setNightMode(nightMode: Boolean) {
		this.nightMode = nightMode
		applyShadowBackground()
	}

	override fun setIntersection(value: Int, nextTurnValue: Int) {
		DebugLog.debug(logTag, "intersection = $value")
		try {
			// The arrow name is built from the code. For example 7 gives mapkit_turn_arrow_07 and
			// 42 gives mapkit_turn_arrow_42. If the lookup throws, the catch below logs it and
			// intersection is left unchanged, so the same code is tried again on the next call.
			if (value != intersection && value in 1..93) {
				// Turn arrow drawables below 10 use a zero-padded index
				var resourceName = "$turnArrowPrefix$value"
				if (value < 10) resourceName = "$turnArrowPrefix${"0$value"}"
				val id = HawaiiRouteHelper.getDrawableId(context, resourceName)
				val drawable = ContextCompat.getDrawable(context, id)
				loadingIcon?.clearAnimation()
				loadingIcon?.visibility = View.INVISIBLE
				turnIcon?.setImageDrawable(drawable)
				turnIcon?.visibility = View.VISIBLE
				intersection = value
			}
			// The main arrow is updated first, but the next-turn hint is skipped while the GPS tip
			// or the lane image holds its space.
			if (gpsLayout?.visibility == View.VISIBLE) {
				return
			}
			if (laneLayout?.visibility == View.VISIBLE) {
				return
			}
			if (nextTurnValue != nextIntersection && nextTurnValue in 1..93) {
				nextTurnLayout?.visibility = View.VISIBLE
				var nextResourceName = "$turnArrowPrefix$nextTurnValue"
				if (nextTurnValue < 10) nextResourceName = "$turnArrowPrefix${"0$nextTurnValue"}"
				val nextId = HawaiiRouteHelper.getDrawableId(context, nextResourceName)
				val nextDrawable: Drawable? = AppCompatResources.getDrawable(context, nextId)
				nextTurnIcon?.setImageDrawable(nextDrawable)
				nextIntersection = nextTurnValue
			}
			// A next code of 0 or below hides the hint; a code above 93 leaves the hint as it was.
			if (nextTurnValue <= 0) {
				nextTurnLayout?.visibility = View.INVISIBLE
				DebugLog.debug(logTag, "next next invisible due to intersection <= 0")
			}
		} catch (e: Exception) {
			DebugLog.debug(logTag, "intersection cannot find resources Exception = $e")
		}
	}

	override fun setLeftDistance(value: Int) {
		if (value >= 0 &&  leftDistance != value) {
			var distanceList: List<String>
			// For example 12345 is formatted in km with 0 decimals, 1500 in km with 1 decimal, and
			// 850 in metres. The formatter's list is read as [value, unit].
			if (value >= 10000) {
				distanceList = DistanceFormatter.formatter.format(value.toDouble(), DistanceStyle.KM, 0)
			} else if (value >= 1000) {
				distanceList = DistanceFormatter.formatter.format(value.toDouble(), DistanceStyle.KM, 1)
			} else {
				distanceList = DistanceFormatter.formatter.format(value.toDouble(), DistanceStyle.M, 0)
			}
			var dist = ""
			var distUnit = ""
			// If the list has fewer than two items, the exception is swallowed and the old text
			// stays, but leftDistance is still updated below.
			kotlin.runCatching {
				dist = distanceList[0].toString()
				distUnit = distanceList[1].toString()
				distanceText?.text = "$dist"
				distanceUnitText?.text = "$distUnit"
			}
			leftDistance = value
		} else {
			DebugLog.debug(logTag, "eda is negative, distance = $value")
		}
	}

	override fun setRoadName(value: String?) {
		// Empty or null shows the waiting text. The value is cached even when empty, so a later
		// real name always differs from it and gets drawn.
		if (TextUtils.isEmpty(value)) {
			roadNameText?.text = context.getText(R.string.hawaii_guidance_wait)
		} else if (!TextUtils.equals(roadName, value)) {
			roadNameText?.text = value
		}
		roadName = value
	}

	/**
	 * These overrides hold no logic here; each passes this view and its arguments to
	 * NavSkinControllerHelper, CallbackHelper or RoadInfoHelper, and the result comes from those
	 * helpers.
	 */
	override fun setRouteEnabled(isRouteEnable: Boolean) = NavSkinControllerHelper.setCameraLock(this, isRouteEnable)

	override fun onNaviStart() = NavSkinControllerHelper.startCamera(this)

	override fun onNaviStop() = NavSkinControllerHelper.resetCamera(this)

	override fun setScale(scale: Float) = NavSkinControllerHelper.setCameraScale(this, scale)

	override fun updateEda(naviTime: Int, naviDistance: Int) = CallbackHelper.updateEda(this, naviTime, naviDistance)

	override fun updateEtaEda(naviTime: Int, naviDistance: Int) = CallbackHelper.updateEtaEda(this, naviTime, naviDistance)

	override fun getMainView(): View = this

	fun getNavTravelStage(): Int = NavSkinControllerHelper.getCameraIndex(this)

	override fun setVolumeLevel(level: Int) = NavSkinControllerHelper.setCameraLevel(this, level)

	override fun updateIntersection(intersectionInfo: NavEventInfo) = CallbackHelper.updateIntersection(this, intersectionInfo)

	override fun setCameraMode(cameraMode: CameraMode?) = NavSkinControllerHelper.setCameraModeHelper(this, cameraMode)

	override fun setChangeListener(callback: ChangeListener?) = NavSkinControllerHelper.setChangeCallback(this, callback)

	override fun setDestination(dstPlaceName: String?) = NavSkinControllerHelper.setDestinationText(this, dstPlaceName)

	fun setNextRoadName(name: String?) = RoadInfoHelper.setRoadNameText(this, name)
}
