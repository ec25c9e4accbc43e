/*
 * Draws a compact navigation skin over a map: a bottom panel with arrival clock time, remaining
 * duration and distance, plus camera, traffic and optional route-option buttons and two slots for
 * host-supplied views. Construction inflates the layout into this FrameLayout, wires each
 * control's click to a SkinInteractionListener callback, registers a night-mode listener and a
 * global-layout listener, and sizes the controls for the current screen mode. The engine drives it
 * through updateEtaEda, the camera and night-mode setters and solteTixStateChange. Each layout
 * pass recomputes a bottom height from the map frame and safe toolbar and reports it to the
 * listener when it changes. A main-thread Handler reruns etaRefreshTask every 30 seconds while the
 * view is visible, and destroy empties the slots, cancels that task and unregisters the night-mode
 * listener.
 */
package com.didi.map.sdk.googlenavadapter.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.didi.map.sdk.nav.car.CameraMode
import com.didi.map.sdk.sharetrack.external.NavEventInfo
import com.didi.map.sdk.sharetrack.external.view.NavFloatButton
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import com.didichuxing.nightmode.sdk.NightModeState
import com.global.didi.elvish.DateStyle
import com.global.didi.elvish.DistanceStyle
import com.global.didi.elvish.TimeStyle
import app.device.DensityUtil
import app.device.NavConfig
import formatter.DistanceFormatter
import app.map3.FullNavSkinCallback
import nav.skin.ChangeListener
import nav.skin.NavSkinView
import nav.skin.SkinInteractionListener
import nav.skin.TrafficStatusBar
import nightmode.NavSkinListener
import nightmode.NightModeManager
import app.screen.EngineCallback
import app.screen.ScreenHelper
import app.core.config.DeviceUtils
import java.math.BigInteger

class GoogleNavSkinView : FrameLayout, NavSkinView, EngineCallback {

    /**
     * Set once from ScreenHelper during construction and afterwards only by onChanged; it selects
     * the larger footer height and the 16dp button margins in updateSkinSize.
     */
    private var isBigScreenMode = false
    private var isFullNavMode = false
    private var brandIcon: ImageView? = null
    private var routeButton: NavFloatButton? = null
    private var trafficButton: NavFloatButton? = null
    private var nightButton: NavFloatButton? = null
    private var safeToolbarFrame: FrameLayout? = null
    private var telephoneFrame: FrameLayout? = null
    private var mapFrame: FrameLayout? = null
    private var footerPanel: ConstraintLayout? = null
    private var dividerIcon: ImageView? = null
    private var dividerLine: View? = null
    private var etaValueText: TextView? = null
    private var etaLabelText: TextView? = null
    private var routeValueText: TextView? = null
    /**
     * Last ETA passed to updateEtaEda after clamping, so it stays 0 until the first update and is
     * at least 1 afterwards; updateEtaRefresh uses the 0 to skip drawing an arrival time that was
     * never supplied, and refreshEtaTime adds it to the current clock.
     */
    internal var remainingEtaMinutes: Int = 0
    /**
     * Starts in car-head-up; it is changed by toggleCameraMode and setCameraModeType, and read by
     * the traffic button and updateCameraModeButton.
     */
    private var cameraMode: CameraMode = CameraMode.CAR_HEAD_UP
    private var isNightMode = false
    /**
     * safeAreaHeight and lastScale start at -1 so the first updateSafeAreaBottom call always
     * reports, because lastScale differs from 0; after that only a changed height is sent.
     */
    private var safeAreaHeight = -1
    private var lastScale = -1
    private var skinInteractionListener: SkinInteractionListener? = null
    private var fullNavSkinCallback: FullNavSkinCallback? = null
    /**
     * While isBroadcastMode is true, updateSafeAreaBottom reports broadcastScale as the height
     * instead of the measured one; both values come from solteTixStateChange.
     */
    private var isBroadcastMode = false
    private var broadcastScale = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    /**
     * Every shorter constructor delegates here, so each creation path reads the screen mode,
     * inflates and wires the views, then applies sizes. Property initializers such as the
     * listeners, skinRootView and mainHandler run before this body even though they are declared
     * below it.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        isBigScreenMode = ScreenHelper.isFeatureAvailable(context)
        initView()
        updateSkinSize()
    }

    /**
     * Runs on every global layout pass of the skin, so updateSafeAreaBottom stays cheap and skips
     * the callback when nothing changed.
     */
    private val safeAreaListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateSafeAreaBottom()
    }

    /**
     * Any state other than NIGHT counts as day; the flag is stored before refreshNightMode so the
     * icons and colors read the new value.
     */
    private var nightModeListener = NavSkinListener {
        isNightMode = when (it) {
            NightModeState.NIGHT -> true
            else -> false
        }
        refreshNightMode()
    }

    private fun initView() {
        // With a non-null root, View.inflate attaches the layout to this FrameLayout and returns
        // the root, so skinRootView refers to this view itself; every later lookup goes through
        // it.
        skinRootView = inflate(context, R.layout.didi_layout_skin_view, this)

        safeToolbarFrame = skinRootView?.findViewById(R.id.fl_safe_center)
        // Clicks on the two host-view slots go to the listener with the clicked frame: the safe
        // toolbar slot calls detachInteractionView and the telephone slot calls
        // attachInteractionView.
        safeToolbarFrame?.setOnClickListener { v ->
            skinInteractionListener?.detachInteractionView(v)
        }
        telephoneFrame = skinRootView?.findViewById(R.id.fl_safe_end)
        telephoneFrame?.setOnClickListener { v ->
            skinInteractionListener?.attachInteractionView(v)
        }

        routeButton = skinRootView?.findViewById<NavFloatButton?>(R.id.skin_btn_voice)?.apply {
            setOnClickListener { toggleCameraMode() }
        }
        // Tapping the traffic button hides it at once and passes the current camera mode to
        // onModeRequested; setNightMode and toggleCameraMode also set its visibility.
        trafficButton = skinRootView?.findViewById<NavFloatButton?>(R.id.skin_btn_load)?.apply {
            setOnClickListener {
                this.visibility = GONE
                skinInteractionListener?.onModeRequested(cameraMode)
            }
        }

        // nightButton is found and shown only when both flags hold; otherwise it stays null and
        // every later nightButton call is skipped by the safe calls.
        if (NavConfig.isRouteOptionEnabled() && ApolloUtils.isNavRouteOptionJp()) {
            nightButton = skinRootView?.findViewById<NavFloatButton>(R.id.skin_btn_night)?.apply {
                setOnClickListener {
                    skinInteractionListener?.onInteractionHide()
                }
                visibility = VISIBLE
            }
        }

        mapFrame = skinRootView?.findViewById(R.id.real_container_map)
        footerPanel = skinRootView?.findViewById(R.id.skin_bottom_panel_port)

        // The plus and minus images send onInteractionReset and onInteractionRefresh; their images
        // are swapped between day and night sets in updateNightModeColors.
        brandIcon = skinRootView?.findViewById<ImageView>(R.id.skin_img_port_plus)?.apply {
            setOnClickListener { v ->
                skinInteractionListener?.onInteractionReset()
            }
        }
        dividerIcon = skinRootView?.findViewById<ImageView>(R.id.skin_img_port_minus)?.apply {
            setOnClickListener { v ->
                skinInteractionListener?.onInteractionRefresh()
            }
        }

        // etaValueText receives the arrival clock time, etaLabelText the remaining duration and
        // routeValueText the distance, as written by updateEtaEda and refreshEtaTime.
        etaValueText = skinRootView?.findViewById(R.id.skin_text_eta_port)
        etaLabelText = skinRootView?.findViewById(R.id.skin_text_eta_description)
        routeValueText = skinRootView?.findViewById(R.id.skin_text_duration_port)

        // The layout listener is added here and again in onAttachedToWindow, which first removes
        // it so it is never registered twice.
        skinRootView?.viewTreeObserver?.addOnGlobalLayoutListener(safeAreaListener)
        NightModeManager.getInstance(context.applicationContext)
            .addListener(nightModeListener, false)
    }

    /**
     * Called from the constructor and from onChanged. Each button is told the modes through
     * onChanged, then the footer gets 100dp on big screens or 86dp otherwise, and each control's
     * margins are set to 16dp or 2dp at the end.
     */
    private fun updateSkinSize() {
        routeButton?.onChanged(isBigScreenMode, isFullNavMode)
        trafficButton?.onChanged(isBigScreenMode, isFullNavMode)
        nightButton?.onChanged(isBigScreenMode, isFullNavMode)

        footerPanel?.let { v ->
            v.layoutParams = v.layoutParams.apply {
                height = if (isBigScreenMode) {
                    DensityUtil.dpToPx(100)
                } else {
                    DensityUtil.dpToPx(86)
                }
            }
        }

        // Margins change only when the parent uses LinearLayout.LayoutParams; other params are
        // reassigned untouched. Reassigning layoutParams is what makes the view request a new
        // layout. Unlike the other three controls, routeButton also has its bottom margin set.
        routeButton?.let { v ->
            v.layoutParams = v.layoutParams.apply {
                if (this is LinearLayout.LayoutParams) {
                    if (isBigScreenMode) {
                        marginEnd = DensityUtil.dpToPx(16)
                        topMargin = DensityUtil.dpToPx(16)
                        marginStart = DensityUtil.dpToPx(16)
                        bottomMargin = DensityUtil.dpToPx(16)
                    } else {
                        marginEnd = DensityUtil.dpToPx(2)
                        topMargin = 0
                        marginStart = 0
                        bottomMargin = 0
                    }
                }
            }
        }
        telephoneFrame?.let { v ->
            v.layoutParams = v.layoutParams.apply {
                if (this is LinearLayout.LayoutParams) {
                    if (isBigScreenMode) {
                        marginEnd = DensityUtil.dpToPx(16)
                        topMargin = DensityUtil.dpToPx(16)
                        marginStart = DensityUtil.dpToPx(16)
                    } else {
                        marginEnd = DensityUtil.dpToPx(2)
                        topMargin = 0
                        marginStart = 0
                    }
                }
            }
        }
        trafficButton?.let { v ->
            v.layoutParams = v.layoutParams.apply {
                if (this is LinearLayout.LayoutParams) {
                    if (isBigScreenMode) {
                        marginEnd = DensityUtil.dpToPx(16)
                        topMargin = DensityUtil.dpToPx(16)
                        marginStart = DensityUtil.dpToPx(16)
                    } else {
                        marginEnd = DensityUtil.dpToPx(2)
                        topMargin = 0
                        marginStart = 0
                    }
                }
            }
        }
        nightButton?.let { v ->
            v.layoutParams = v.layoutParams.apply {
                if (this is LinearLayout.LayoutParams) {
                    if (isBigScreenMode) {
                        marginEnd = DensityUtil.dpToPx(16)
                        topMargin = DensityUtil.dpToPx(16)
                        marginStart = DensityUtil.dpToPx(16)
                    } else {
                        marginEnd = DensityUtil.dpToPx(2)
                        topMargin = 0
                        marginStart = 0
                    }
                }
            }
        }
    }

    /**
     * The button shows the label and icons of the mode a tap switches to: in car-head-up it offers
     * north-up, otherwise car-up. The icon ids are assigned before setLandscape is called with the
     * night flag, so it works with the set for the current mode.
     */
    private fun updateCameraModeButton() {
        if (cameraMode == CameraMode.CAR_HEAD_UP) {
            routeButton?.text = context.resources.getString(R.string.didi_nav_camera_north_up)
            routeButton?.portSrcResId = R.drawable.didi_icon_skin_camera_nav
            routeButton?.portSrcNightResId = R.drawable.didi_icon_skin_camera_nav_night
            routeButton?.landSrcResId = R.drawable.didi_icon_voice_free_nav_90pt
            routeButton?.landSrcNightResId = R.drawable.didi_icon_voice_free_night_nav_90pt
        } else {
            routeButton?.text = context.resources.getString(R.string.didi_nav_camera_car_up)
            routeButton?.portSrcResId = R.drawable.didi_icon_skin_camera_recover
            routeButton?.portSrcNightResId = R.drawable.didi_icon_skin_camera_recover_night
            routeButton?.landSrcResId = R.drawable.didi_icon_voice_on_nav_90pt
            routeButton?.landSrcNightResId = R.drawable.didi_icon_voice_on_night_nav_90pt
        }
        routeButton?.setLandscape(isNightMode)
    }

    private fun refreshNightMode() {
        // A null root means initView has not finished, so there are no views to recolor yet.
        if (skinRootView == null) return
        trafficButton?.setLandscape(isNightMode)
        nightButton?.setLandscape(isNightMode)
        updateCameraModeButton()
        updateNightModeColors()
    }

    /**
     * Works out the bottom height reported through onInteractionArea. Without a visible, laid-out
     * safe toolbar it is the map frame's full height; with one it is the distance from the
     * toolbar's top to the map's bottom. For example, a map bottom of 1600 and a toolbar top of
     * 1400 give 200.
     */
    private fun updateSafeAreaBottom() {
        val mapView = mapFrame ?: return
        var height = mapView.run { bottom - top }
        var safeTool = safeToolbarFrame
            ?.takeIf { it.visibility == VISIBLE && it.top > 0 }
        safeTool?.let {
            height = mapView.run { bottom - it.top }
        }
        when {
            // Broadcast mode overrides the measured value; otherwise a negative result, such as a
            // toolbar top of 1700 against a map bottom of 1600, falls back to 300.
            isBroadcastMode -> height = broadcastScale
            height < 0 -> height = 300
        }

        // Layout passes are frequent, so the listener hears only a changed height, or the very
        // first value while lastScale is still -1.
        if (safeAreaHeight != height || lastScale != 0) {
            safeAreaHeight = height
            lastScale = 0
            skinInteractionListener?.onInteractionArea(0, 0, 0, height)
        }
    }

    /**
     * Taps for which DeviceUtils.isDebounced(800) returns true are dropped. Car-head-up becomes
     * north-up and any other mode becomes car-head-up. The traffic button is hidden and the route
     * button relabelled, then the listener is told the new mode.
     */
    private fun toggleCameraMode() {
        if (DeviceUtils.isDebounced(800)) {
            return
        }
        cameraMode = when (cameraMode) {
            CameraMode.CAR_HEAD_UP -> CameraMode.NORTH_UP
            else -> CameraMode.CAR_HEAD_UP
        }
        trafficButton?.visibility = GONE
        updateCameraModeButton()
        skinInteractionListener?.onModeChanged(cameraMode)
    }

    /**
     * addView throws if the child already has a parent, so the setters below detach the incoming
     * view from wherever it sits first.
     */
    private fun removeFromParent(view: View) {
        val group = view.parent
        if (group is ViewGroup) {
            group.removeView(view)
        }
    }

    //region NavSkinView override

    private var skinRootView: View? = null

    override fun getSkinRootView(): View? = skinRootView

    /**
     * Empties and releases both host-view slots, drops the listener, cancels the pending ETA
     * refresh and unregisters the night-mode listener. After this, setTelephoneView and
     * setSafeToolView do nothing because their frames are null; the layout listener is removed
     * separately in onDetachedFromWindow.
     */
    override fun destroy() {
        safeToolbarFrame?.run {
            removeAllViews()
            safeToolbarFrame = null
        }
        telephoneFrame?.run {
            removeAllViews()
            telephoneFrame = null
        }
        skinInteractionListener = null
        mainHandler.removeCallbacks(etaRefreshTask)
        NightModeManager.getInstance(context.applicationContext).unregisterListener(nightModeListener)
    }

    override fun setOnSkinInteractionListener(listener: SkinInteractionListener?) {
        this.skinInteractionListener = listener
    }

    /**
     * isShown is true only if this view and every ancestor are VISIBLE and attached to a window; a
     * null root yields false.
     */
    override fun isVisible(): Boolean {
        return this@GoogleNavSkinView.skinRootView?.isShown ?: false
    }

    /**
     * Besides changing visibility, this starts or stops the 30-second ETA refresh through
     * updateEtaRefresh and tells the full-nav callback whether the skin is now VISIBLE; INVISIBLE
     * and GONE both count as hidden.
     */
    override fun setSkinVisibility(visibility: Int) {
        this.skinRootView?.run {
            this.visibility = visibility
            updateEtaRefresh(visibility)
            fullNavSkinCallback?.onSkinVisibilityChanged(visibility == View.VISIBLE)
        }
    }

    override fun onChanged(isBigScreen: Boolean, isFullNav: Boolean) {
        isBigScreenMode = isBigScreen
        isFullNavMode = isFullNav
        updateSkinSize()
    }

    /**
     * Stores the broadcast flag and its height, then recomputes the height immediately rather than
     * waiting for the next layout pass.
     */
    override fun solteTixStateChange(solteTix: Boolean, broadScreenDistances: Int) {
        isBroadcastMode = solteTix
        broadcastScale = broadScreenDistances
        updateSafeAreaBottom()
    }

    /**
     * Updates the button without notifying the listener, unlike toggleCameraMode.
     */
    override fun setCameraModeType(type: CameraMode) {
        this.cameraMode = type
        updateCameraModeButton()
    }

    override fun getCameraMode(): CameraMode {
        return cameraMode
    }

    /**
     * Clamps input before formatting: an ETA of 0 or less becomes 1 minute, formatted as 60
     * seconds, and a distance under 100 m becomes 100. Distances under 1000 are formatted in
     * metres with no decimals and larger ones in kilometres with one, so 2345 takes the KM branch.
     * After setting the texts it stores the ETA, redraws the arrival time and restarts the
     * 30-second timer so it counts from this update.
     */
    override fun updateEtaEda(etaMinutes: Int, distanceMeters: Int) {
        val etaDurationStr: String
        val distanceStr: String
        var eta = etaMinutes
        if (eta <= 0) {
            eta = 1
        }
        val naviFormatter = DistanceFormatter.formatter
        etaDurationStr = naviFormatter.formatDuration((eta * 60), false)
        var distance = distanceMeters
        if (distance < 100) {
            distance = 100
        }
        distanceStr = if (distance < 1000) {
            naviFormatter.formatDistance(distance.toDouble(), DistanceStyle.M, 0, false)
        } else {
            naviFormatter.formatDistance(distance.toDouble(), DistanceStyle.KM, 1, false)
        }
        etaLabelText?.text = etaDurationStr
        routeValueText?.text = distanceStr
        remainingEtaMinutes = eta
        refreshEtaTime()
        mainHandler.removeCallbacks(etaRefreshTask)
        mainHandler.postDelayed(etaRefreshTask, 30000L)
    }

    /**
     * The arrival time is the current clock in seconds plus the stored minutes times 60, formatted
     * as hours and minutes; with now at 1,000,000 s and 12 minutes the target is 1,000,720 s.
     */
    internal fun refreshEtaTime() {
        val textView = etaValueText ?: return
        val nowMs = System.currentTimeMillis()
        val nowSeconds: Long = nowMs / 1000
        val targetSeconds = nowSeconds + remainingEtaMinutes * 60
        val targetTimeStr = DistanceFormatter.formatter.formatTime(
            targetSeconds,
            DateStyle.NONE,
            TimeStyle.TIME_HH_MM,
            true
        )
        textView.text = targetTimeStr
    }

    /**
     * Acts only when both the incoming view and the slot exist; a null view leaves the current
     * contents in place. The view is detached from any old parent and replaces whatever the slot
     * held, and the slot is made visible.
     */
    override fun setTelephoneView(view: View?) {
        val currentView = telephoneFrame
        if (listOfNotNull(view, currentView).size == 2 && view != null && currentView != null) {
            removeFromParent(view)
            currentView.run {
                removeAllViews()
                addView(view)
                visibility = VISIBLE
            }
        }
    }

    /**
     * Same replacement rules as setTelephoneView. Making this slot visible lets
     * updateSafeAreaBottom measure from its top on the next layout pass.
     */
    override fun setSafeToolView(view: View?) {
        val currentView = safeToolbarFrame
        if (listOfNotNull(view, currentView).size == 2 && view != null && currentView != null) {
            removeFromParent(view)
            currentView.run {
                removeAllViews()
                addView(view)
                visibility = VISIBLE
            }
        }
    }

    override fun setFullNavSkinCallback(callback: FullNavSkinCallback?) {
        this.fullNavSkinCallback = callback
    }

    fun isTrafficVisible(): Boolean {
        val trafficButton = trafficButton
        return trafficButton?.visibility == VISIBLE
    }

    /**
     * Window visibility changes also start or stop the ETA timer, so it does not run while the
     * window is hidden.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateEtaRefresh(visibility)
    }

    /**
     * Any pending run is cancelled first, so calls never stack two timers. Only VISIBLE
     * reschedules; the immediate redraw is skipped while remainingEtaMinutes is 0, meaning no ETA
     * has arrived yet.
     */
    private fun updateEtaRefresh(visibility: Int) {
        mainHandler.removeCallbacks(etaRefreshTask)
        if (visibility == VISIBLE) {
            if (remainingEtaMinutes > 0) {
                refreshEtaTime()
            }
            mainHandler.postDelayed(etaRefreshTask, 30000L)
        }
    }

    /**
     * Parsed as !footer || (all three checks): with the footer not VISIBLE the skin counts as
     * active; otherwise each of the three footer texts must be visible, non-empty, not fully
     * transparent and of nonzero text size.
     */
    override fun isActive(): Boolean {
        return this@GoogleNavSkinView.let {
            val footer = it.footerPanel?.visibility == VISIBLE
            !footer || etaValueTextVisible() && routeValueTextVisible() &&
                    etaLabelTextVisible()
        }
    }

    /**
     * Swaps the footer background, the plus and minus images, and the text color of the three
     * footer texts between night and day resources.
     */
    private fun updateNightModeColors() {
        if (isNightMode) {
            footerPanel?.setBackgroundResource(R.drawable.background_bottom_panel_port_night)
            brandIcon?.setImageResource(R.drawable.icon_night_maplus)
            dividerIcon?.setImageResource(R.drawable.icon_night_mapminus)
            val color = ContextCompat.getColor(this@GoogleNavSkinView.context, R.color.white_lingxian_night)
            dividerLine?.setBackgroundResource(R.drawable.skin_divider_night)
            etaValueText?.setTextColor(color)
            etaLabelText?.setTextColor(color)
            routeValueText?.setTextColor(color)
        } else {
            footerPanel?.setBackgroundResource(R.drawable.background_bottom_panel_port)
            brandIcon?.setImageResource(R.drawable.icon_fullmap_little_map_add)
            dividerIcon?.setImageResource(R.drawable.icon_fullmap_little_map_minus)
            val color = ContextCompat.getColor(this@GoogleNavSkinView.context, R.color.color_222222)
            dividerLine?.setBackgroundResource(R.drawable.skin_divider)
            etaValueText?.setTextColor(color)
            etaLabelText?.setTextColor(color)
            routeValueText?.setTextColor(color)
        }
    }

    /**
     * Checks etaLabelText, the duration text, while etaLabelTextVisible checks etaValueText; the
     * first failing condition returns false at once.
     */
    private fun etaValueTextVisible(): Boolean {
        val value = etaLabelText
        if (value == null) {
            return false
        } else if (value.visibility != View.VISIBLE) {
            return false
        } else if (TextUtils.isEmpty(value.text)) {
            return false
        } else if (value.alpha == 0f) {
            return false
        } else if (value.textSize == 0f) {
            return false
        }
        return true
    }

    private fun routeValueTextVisible(): Boolean {
        val value = routeValueText
        if (value == null) {
            return false
        } else if (value.visibility != View.VISIBLE) {
            return false
        } else if (TextUtils.isEmpty(value.text)) {
            return false
        } else if (value.alpha == 0.0f) {
            return false
        } else if (value.textSize == 0.0f) {
            return false
        }
        return true
    }

    private fun etaLabelTextVisible(): Boolean {
        val value = etaValueText
        if (value == null) {
            return false
        } else if (value.visibility != View.VISIBLE) {
            return false
        } else if (TextUtils.isEmpty(value.text)) {
            return false
        } else if (value.alpha == 0.0f) {
            return false
        } else if (value.textSize == 0.0f) {
            return false
        }
        return true
    }

    /**
     * Bound to the main looper, so the refresh task runs on the UI thread wherever it is posted
     * from; destroy and updateEtaRefresh cancel it through this handler.
     */
    internal var mainHandler = Handler(Looper.getMainLooper())

    // Periodically refreshes the displayed arrival time
    private val etaRefreshTask: Runnable = PeriodicRefreshTask(this)

    /**
     * These three always report true in this skin.
     */
    override fun isFinished(): Boolean {
        return true
    }

    override fun isArrived(): Boolean {
        return true
    }

    override fun isRouteReady(): Boolean {
        return true
    }

    /**
     * Removing before adding keeps exactly one registration even though initView already added the
     * listener.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinRootView?.viewTreeObserver?.run {
            removeOnGlobalLayoutListener(safeAreaListener)
            addOnGlobalLayoutListener(safeAreaListener)
        }
    }

    /**
     * Unregisters the layout listener so a detached view stops reporting heights;
     * onAttachedToWindow adds it back.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val mapView = skinRootView
        val listener = safeAreaListener
        mapView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    /**
     * Only shows the traffic button when true and hides it otherwise; night colors are applied
     * through changeNightMode.
     */
    override fun setNightMode(isNight: Boolean) {
        trafficButton?.visibility = if (isNight) VISIBLE else GONE
    }

    /**
     * Sets the flag directly and redraws, the same path the NightModeManager listener takes.
     */
    override fun changeNightMode(isNight: Boolean) {
        isNightMode = isNight
        refreshNightMode()
    }

    // The compact skin shows only the camera, traffic and route option buttons and the arrival
    // panel: the engine's guidance (lanes, road names, turns, route details and the traffic bar)
    // and the other skins' controls are not part of it, so these do nothing.
    override fun setRouteResult(event: NavEventInfo?) {}
    override fun setRouteDetail(subEventBitSet: BigInteger?, delayMillis: Long, title: String?, prefix: String?, content: String?) {}
    override fun onLaneEvent(lane: Bitmap?, key: Int) {}
    override fun setBottomButton(button: View?) {}
    override fun setLeftBottom(marginBottom: Int) {}
    override fun setMapBottom(mapBottom: Int) {}
    override fun setRightBottom(marginBottom: Int) {}
    override fun onSkinHidden() {}
    override fun onSkinShown() {}
    override fun onSkinRefresh() {}
    override fun onSkinClosed() {}
    override fun onSkinReset() {}
    override fun onSkinClear() {}
    override fun updateSkinState(enabled: Boolean, type: Int) {}
    override fun getTrafficStatusBarView(): TrafficStatusBar? = null
    /**
     * Ready once initView has set the root view.
     */
    override fun isReady(): Boolean = skinRootView != null
    /**
     * Fills a two-element array with the map frame's screen x and y; if the map frame is missing
     * it stays [0, 0].
     */
    override fun getMapLocOnScreen(): IntArray = IntArray(2).also { mapFrame?.getLocationOnScreen(it) }
    override fun getRoadNameBottom(): Int = 0
    override fun isAttached(): Boolean = isAttachedToWindow
    override fun getMainView(): View? = skinRootView
    override fun onGpsStatusChanged(level: Int) {}
    override fun setMode(mode: Int) {}
    override fun resetView() {}
    override fun setRoadName(roadName: String?) {}
    override fun setLeftDistance(distance: Int) {}
    override fun setIntersection(nextRoadSign: Int, distance: Int) {}
    override fun setTrafficEnabled(isTrafficOpen: Boolean) {}
    override fun setMuteEnabled(isMuted: Boolean) {}
    override fun setRouteEnabled(isRouteEnable: Boolean) {}
    override fun onNaviStop() {}
    override fun setDestination(dstPlaceName: String?) {}
    override fun setChangeListener(callback: ChangeListener?) {}
    /**
     * Camera mode changes only through setCameraModeType and the route button; this override
     * leaves it as is.
     */
    override fun setCameraMode(cameraMode: CameraMode?) {}
    override fun setVolumeLevel(level: Int) {}
    override fun updateIntersection(info: app.traffic.model2.NavEventInfo?) {}
    override fun updateEda(eda: Int, type: Int) {}

    //endregion

    companion object
}
