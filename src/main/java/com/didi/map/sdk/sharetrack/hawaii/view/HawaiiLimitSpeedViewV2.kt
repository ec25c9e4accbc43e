/*
 * Shows the current speed in one of three looks (no speed, normal, exceeding the limit), with day
 * and night colours. updateSpeed is the entry point: it writes the numbers, then swaps
 * visibilities and colours only when the state changes. The state field and the nightMode flag are
 * shared by every show method and colour getter, and setNightMode uses state to restyle only the
 * views of the look on screen. The constructor inflates the layout and starts in the no-speed
 * look.
 */
package com.didi.map.sdk.sharetrack.hawaii.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView

class HawaiiLimitSpeedViewV2(context: Context) : RelativeLayout(context) {

	/**
	 * State codes shared with callers of updateSpeed, which pass them as newState; stateNone is
	 * also the starting value, so the first valid update always triggers a redraw.
	 */
	private val stateNone = -1

	private val stateNormal = 1

	private val stateExceed = 2

	private var state = stateNone

	/**
	 * Read by every colour and background getter, so it must be set before a show method runs for
	 * the right palette to be used.
	 */
	private var nightMode = false

	private var speedBgView: ImageView? = null

	private var speedText: TextView? = null

	private var unitText: TextView? = null

	private var normalLayout: LinearLayout? = null

	private var exceedLayout: LinearLayout? = null

	private var lottieView: LottieAnimationView? = null

	private var excessiveView: ExcessiveSpeedingView? = null

	private var limitSpeedText: TextView? = null

	private var limitText: TextView? = null

	init {
		// Inflating with this as root attaches the layout to this view and returns this view, so
		// the lookups search the inflated children.
		val view = LayoutInflater.from(context).inflate(R.layout.layout_hawaii_limit_speed_v2, this)
		if (view != null) {
			speedText = view.findViewById(R.id.txt_speed_value)
			limitSpeedText = view.findViewById(R.id.txt_limit_top)
			limitText = view.findViewById(R.id.txt_limit_bottom)
			exceedLayout = view.findViewById(R.id.layout_exceed)
			lottieView = view.findViewById(R.id.lottie_view)
			excessiveView = view.findViewById(R.id.exceed_view)
			normalLayout = view.findViewById(R.id.layout_normal_content)
			speedBgView = view.findViewById(R.id.img_normal_bg)
			unitText = view.findViewById(R.id.txt_speed_unit)
		}
		showNoSpeed()
	}

	/**
	 * Hides all speed text and the exceed views and leaves only the background, using the no-speed
	 * image for the current day or night mode.
	 */
	private fun showNoSpeed() {
		exceedLayout?.visibility = View.GONE
		lottieView?.visibility = View.GONE
		excessiveView?.visibility = View.GONE
		normalLayout?.visibility = View.GONE
		speedBgView?.setImageResource(getNoSpeedResBg())
		speedBgView?.visibility = View.VISIBLE
	}

	private fun showNormalSpeed() {
		exceedLayout?.visibility = View.GONE
		lottieView?.visibility = View.GONE
		excessiveView?.visibility = View.GONE
		normalLayout?.visibility = View.VISIBLE
		speedText?.setTextColor(getNormalSpeedTextColor())
		unitText?.setTextColor(getNormalUnitTextColor())
		speedBgView?.setImageResource(getNormalSpeedResBg())
		speedBgView?.visibility = View.VISIBLE
	}

	/**
	 * Unlike the other two looks, this hides the plain background and shows the exceed layout, the
	 * progress view and the Lottie view as well as the normal content, then applies the exceed
	 * colours.
	 */
	private fun showExceedSpeed() {
		speedBgView?.visibility = View.GONE
		normalLayout?.visibility = View.VISIBLE
		excessiveView?.visibility = View.VISIBLE
		lottieView?.visibility = View.VISIBLE
		excessiveView?.startProgressAnimation()
		excessiveView?.setDarkMode(nightMode)
		exceedLayout?.visibility = View.VISIBLE
		speedText?.setTextColor(getExceedSpeedTextColor())
		unitText?.setTextColor(getExceedUnitTextColor())
		limitSpeedText?.setTextColor(getLimitSpeedTextColor())
		limitText?.setTextColor(getLimitTextColor())
	}

	/**
	 * Writes the numbers on every call, even when the state is unchanged, so repeated updates in
	 * the same state only refresh the text.
	 */
	private fun setSpeedValues(speed: Int, limitSpeed: Int) {
		speedText?.text = "$speed"
		limitSpeedText?.text = "$limitSpeed"
	}

	@ColorInt
	private fun getExceedSpeedTextColor() : Int
	= if (nightMode) {
		context.resources.getColor(R.color.hawaii_color_exceed_speed_night)
	} else {
		context.resources.getColor(R.color.hawaii_color_exceed_speed)
	}

	@ColorInt
	private fun getExceedUnitTextColor() : Int
	= if (nightMode) {
		context.resources.getColor(R.color.hawaii_color_exceed_unit_night)
	} else {
		context.resources.getColor(R.color.hawaii_color_gray)
	}

	@ColorInt
	private fun getLimitSpeedTextColor() : Int
	= if (nightMode) {
		context.resources.getColor(R.color.hawaii_color_exceed_speed_night)
	} else {
		context.resources.getColor(R.color.hawaii_color_black)
	}

	@ColorInt
	private fun getLimitTextColor() : Int
	= if (nightMode) {
		context.resources.getColor(R.color.hawaii_color_font_high_light_night)
	} else {
		context.resources.getColor(R.color.hawaii_color_light_gray)
	}

	@ColorInt
	private fun getNormalSpeedTextColor() : Int {
		return if (nightMode) {
			context.resources.getColor(R.color.hawaii_color_exceed_speed_night)
		} else {
			context.resources.getColor(R.color.hawaii_color_black)
		}
	}

	@ColorInt
	private fun getNormalUnitTextColor() : Int {
		return if (nightMode) {
			context.resources.getColor(R.color.hawaii_color_left_title_night)
		} else {
			context.resources.getColor(R.color.hawaii_color_light_gray)
		}
	}

	@DrawableRes
	private fun getNoSpeedResBg() : Int {
		return if (nightMode) {
			R.drawable.nav_map_limit_off_night_bg
		} else {
			R.drawable.nav_map_limit_off_bg
		}
	}

	@DrawableRes
	private fun getNormalSpeedResBg() : Int {
		return if (nightMode) {
			R.drawable.nav_map_limit_on_night_bg
		} else {
			R.drawable.nav_map_limit_on_bg
		}
	}

	/**
	 * Both hides the speed and clears state, so the next updateSpeed with any known state redraws
	 * its look from scratch.
	 */
	fun reset() {
		showNoSpeed()
		state = stateNone
	}

	/**
	 * Stores the flag first, because the colour getters called below read this.nightMode.
	 */
	fun setNightMode(nightMode: Boolean) {
		this.nightMode = nightMode
		// Only re-style the views belonging to the currently shown state
		when (state) {
			stateNormal -> {
				speedBgView?.setImageResource(getNormalSpeedResBg())
				speedText?.setTextColor(getNormalSpeedTextColor())
				unitText?.setTextColor(getNormalUnitTextColor())
			}
			stateExceed -> {
				excessiveView?.setDarkMode(nightMode)
				speedText?.setTextColor(getExceedSpeedTextColor())
				unitText?.setTextColor(getExceedUnitTextColor())
				limitSpeedText?.setTextColor(getLimitSpeedTextColor())
				limitText?.setTextColor(getLimitTextColor())
			}
			stateNone -> {
				speedBgView?.setImageResource(getNoSpeedResBg())
			}
		}
	}

	fun updateSpeed(newState: Int, speed: Int, limitSpeed: Int) {
		// Speeds outside 0..300 are treated as invalid and show the empty state
		if (speed in 0..300) {
			setSpeedValues(speed, limitSpeed)
			if (newState != state) {
				if (newState == stateNormal) {
					showNormalSpeed()
				} else if (newState == stateExceed) {
					showExceedSpeed()
				} else if (newState == stateNone) {
					showNoSpeed()
				}
			}
			// A newState other than the three known codes changes no views, but it is still
			// stored, so a later call with a known code counts as a state change.
			state = newState
		} else {
			showNoSpeed()
			state = stateNone
		}
	}

}
