/*
 * Hosts the maps library's turn-by-turn SupportNavigationFragment as a child fragment, lays a skin
 * view and a drag-reporting mask view over it, and exposes the whole as a NavFragmentApi.
 * attachNewFragment adds it to an activity's back stack. onViewCreated then wires listeners,
 * builds and styles the navigation fragment, and applies the stored night-mode level, in that
 * order because each step needs what the one before it set. The GoogleMap only arrives later
 * through getMapAsync, so camera and padding calls do nothing until then. finish either tears
 * everything down when the activity is finishing or takes the fragment off the back stack, and
 * onDestroy releases the views, the navigator and the night-mode listener.
 */
package com.didi.map.sdk.googlenavadapter.view

import analytics.AnalyticsSender
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ddmap.sdk.degrade.gnav.GoogleNavDegrade
import com.didi.common.map.model.EdgePadding
import com.didi.map.common.apollo.NavReplaceApollo
import com.didi.map.sdk.nav.car.CameraMode
import com.didi.map.sdk.sharetrack.external.DriverNavigator
import com.didi.map.sdk.sharetrack.external.NavFragmentApi
import com.didi.map.sdk.sharetrack.external.NavFragmentEvents
import com.didi.map.sdk.sharetrack.external.view.FullNavSettingFragment
import com.didi.map.sdk.sharetrack.external.view.INavSettingListener
import com.didi.map.sdk.sharetrack.external.view.RouteOptionsFragment
import com.didi.map.sdk.sharetrack.util.ApolloUtils
import com.didichuxing.nightmode.sdk.NightModeState
import com.google.android.gms.maps.GoogleMap
import com.google.android.libraries.navigation.NightModeChangedEvent
import com.google.android.libraries.navigation.SpeedAlertSeverity
import com.google.android.libraries.navigation.SpeedometerUiOptions
import com.google.android.libraries.navigation.StylingOptions
import com.google.android.libraries.navigation.SupportNavigationFragment
import app.debug2.DebugLog
import session.DriverSession
import nightmode.NightModeManager
import map.nav.NavStateHolder
import app.screen.EngineCallback
import app.screen.ScreenHelper
import settings.SettingsProvider
import app.sharetrack2.ShareTrackApolloConfig
import nav.skin.NavSettingListener
import nav.skin.SkinInteractionListener as OnSkinInteractionListener
import app.mapdriver.ApolloToggle

@Keep
class GoogleNavFragment3 @Keep constructor() : Fragment(), NavFragmentApi, EngineCallback {
    /**
     * Both view fields are set in onViewCreated and nulled in onDestroy, so every use goes through
     * a safe call.
     */
    internal var navSkinView: GoogleNavSkinView? = null
    private var navMaskView: GoogleNavMaskView? = null
    /**
     * Bound to the main looper and used only to post and cancel autoBackTask.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Null until the getMapAsync callback in initGoogleNav runs.
     */
    internal var googleMap: GoogleMap? = null
    internal var navigator: DriverNavigator? = null
    /**
     * CAR_HEAD_UP turns on the location layer in updateCameraMode, and any other mode shows the
     * route overview instead.
     */
    internal var currentCameraMode: CameraMode = CameraMode.CAR_HEAD_UP

    /**
     * Set only after every setup call in initGoogleNav succeeds. If one throws it stays null, and
     * initNightMode and solteTixStateChange then do nothing.
     */
    internal var navFragment: SupportNavigationFragment? = null
    /**
     * Supplies the left, top and right padding in solteTixStateChange, and the bottom value used
     * when show is false. It is re-created there if it has become null.
     */
    internal var originPadding: EdgePadding? = EdgePadding()
    internal var routeOptionsFragment: RouteOptionsFragment? = null
    /**
     * Held so they can be handed to the skin view in onViewCreated, because callers may set them
     * before the view exists.
     */
    private var safeToolView: View? = null
    private var telephoneView: View? = null
    internal var navSettingFragment: FullNavSettingFragment? = null
    internal var navSettingListener: INavSettingListener? = null

    fun setNavSettingListener(navSettingListener: INavSettingListener?) {
        this.navSettingListener = navSettingListener
    }

    /**
     * Created on first access and bound to this fragment.
     */
    internal val fullNavSettingListener: NavSettingListener by lazy { FullNavSettingListener(this) }
    private val onSkinInteractionListener: OnSkinInteractionListener by lazy { SkinInteractionListener(this) }
    private var isNight = false
    /**
     * A mask drag posts this task, and each later drag re-posts it, so it runs once 10000 ms pass
     * with no drag. It then clears the skin flag that the drag set and re-applies the camera mode.
     */
    internal val autoBackTask = Runnable {
        navSkinView?.setNightMode(false)
        updateCameraMode()
    }

    /**
     * The skin stays hidden until the first ETA/EDA update, which makes it visible before passing
     * the values on.
     */
    override fun updateEtaEda(eta: Int, eda: Int) {
        navSkinView?.let {
            if (it.visibility != View.VISIBLE) {
                it.setSkinVisibility(View.VISIBLE)
            }
            it.updateEtaEda(eta, eda)
        }
    }

    override fun setGoogleNavigator(navigator: DriverNavigator?) {
        this.navigator = navigator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.sharetrack_fragment_google_navtest3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navMaskView = view.findViewById(R.id.navigation_fragment)
        val navView: GoogleNavSkinView? = view.findViewById(R.id.ui_skin)
        // Applies views that callers set before this view was created.
        navView?.setSafeToolView(safeToolView)
        navView?.setTelephoneView(telephoneView)
        navSkinView = navView
        // initListeners needs both views found above. initNightMode must come after initGoogleNav
        // because it returns early while navFragment is null.
        initListeners()
        initGoogleNav()
        initNightMode()
    }


    /**
     * Registered only at drive level 0. It mirrors each SDK night-mode change into isNight, the
     * skin and the shared NightModeManager.
     */
    private val nightModeChangedListener: (NightModeChangedEvent) -> Unit = {
        isNight = it.inNightMode()
        navSkinView?.changeNightMode(isNight)
        NightModeManager.getInstance(context).setNightModeState(if (isNight) NightModeState.NIGHT else NightModeState.DAY)
    }

    internal fun initNightMode() {
        if (context == null || navFragment == null) return
        // Any level other than 0, 1 or 2 changes nothing and leaves isNight false. Each SDK call
        // has its own try, so a failure there still lets the listener be added or the day/night
        // state be pushed.
        when (SettingsProvider.getInstance(context).getDriveLevel()) {
            // automatic: follow the navigation SDK's night mode changes
            0 -> {
                try {
                    navFragment!!.setForceNightMode(0)
                } catch (e: Throwable) {
                    DebugLog.debug(TAG_GOOGLE_NAV, "setNightMode error: ${e.message}")
                }

                try {
                    navFragment!!.addOnNightModeChangedListener(nightModeChangedListener)
                } catch (e: Throwable) {
                    DebugLog.debug(TAG_GOOGLE_NAV, "setNightMode error: ${e.message}")
                }
            }

            // forced day mode
            1 -> {
                try {
                    navFragment!!.setForceNightMode(1)
                } catch (e: Throwable) {
                    DebugLog.debug(TAG_GOOGLE_NAV, "setNightMode error: ${e.message}")
                }

                // In the forced modes the state is pushed once here, because no listener is
                // registered to update it later.
                isNight = false
                navSkinView?.changeNightMode(isNight)
                NightModeManager.getInstance(context).setNightModeState(NightModeState.DAY)
            }

            // forced night mode
            2 -> {
                try {
                    navFragment!!.setForceNightMode(2)
                } catch (e: Throwable) {
                    DebugLog.debug(TAG_GOOGLE_NAV, "setNightMode error: ${e.message}")
                }

                isNight = true
                navSkinView?.changeNightMode(isNight)
                NightModeManager.getInstance(context).setNightModeState(NightModeState.NIGHT)
            }
        }
    }

    private fun checkPermissions(): Boolean {
        // With no activity it returns true, so the caller carries on.
        if (activity == null) return true
        // Fails only when both fine and coarse location are denied; either grant alone is enough.
        if (ContextCompat.checkSelfPermission(requireActivity(), ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireActivity(), ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            DebugLog.debug(TAG_GOOGLE_NAV, "updateCameraMode: ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION not granted.")
            return false
        }
        return true
    }

    internal fun updateCameraMode() {
        try {
            if (currentCameraMode == CameraMode.CAR_HEAD_UP) {
                if (!checkPermissions()) return
                // googleMap is null until getMapAsync calls back. A call made before that,
                // including the one at the end of initGoogleNav, leaves the head-up camera unset.
                // The maps library's GoogleMap has no followMyLocation: its location layer stands
                // for it.
                googleMap?.isMyLocationEnabled = true
            } else {
                navFragment?.showRouteOverview()
            }
        } catch (e: Throwable) {
            DebugLog.debug(TAG_GOOGLE_NAV, "updateCameraMode error: ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment as an EngineCallback; onDestroy detaches it.
        ScreenHelper.attach(context, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenHelper.detach(this)
        // Drops a pending autoBackTask so it cannot run after teardown.
        handler.removeCallbacks(autoBackTask)
        navSettingListener = null
        safeToolView = null
        telephoneView = null
        navMaskView?.setOnNavMaskDraggedListener(null)
        navMaskView = null
        navSkinView?.destroy()
        navSkinView = null
        // The navigator is stopped before it is destroyed, then released.
        navigator?.stop()
        navigator?.destroy()
        navigator = null

        // Failures here are swallowed so the log line and the degrade notification below still
        // run.
        try {
            navFragment?.let { fragment ->
                fragment.removeOnNightModeChangedListener(nightModeChangedListener)
                fragment.onDestroy()
            }
        } catch (e: Exception) {
            // ignore
        }
        DebugLog.debug(TAG_GOOGLE_NAV, "onDestroy")
        activity?.let { GoogleNavDegrade.getInstance().onNavFragmentDestroyed(it) }
    }

    private fun initGoogleNav() {
        try {
            val fragment = SupportNavigationFragment()
            // commitAllowingStateLoss is asynchronous, so the styling and options below are set on
            // the instance before it is attached.
            childFragmentManager
                .beginTransaction()
                .add(R.id.navigation_fragment, fragment)
                .commitAllowingStateLoss()
            fragment.setStylingOptions(
                StylingOptions()
                    .primaryDayModeThemeColor(-14603724)
                    .secondaryDayModeThemeColor(-14603724)
                    .primaryNightModeThemeColor(-14603724)
                    .secondaryNightModeThemeColor(-14603724)
            )
            fragment.setEtaCardEnabled(false)
            fragment.setRecenterButtonEnabled(false)
            // The speed limit icon is turned off whenever the speedometer is set up below.
            fragment.setSpeedLimitIconEnabled(!ApolloToggle.isSpeedometerEnabled())
            // When the toggle is off or nav replacement is on, the trip progress bar is left at
            // the SDK default.
            if (isEnableTripProgressBar() && context != null) {
                fragment.setTripProgressBarEnabled(SettingsProvider.getInstance(context).isDriveEnabled())
            }

            if (ApolloToggle.isSpeedometerEnabled()) {
                // MINOR and MAJOR severities each get their own day and night background and text
                // colours.
                fragment.setSpeedometerUiOptions(
                    SpeedometerUiOptions.Builder()
                        .setBackgroundColorDayMode(SpeedAlertSeverity.MINOR, 0xFFFFFFFF.toInt())
                        .setBackgroundColorNightMode(SpeedAlertSeverity.MINOR, 0xFF000000.toInt())
                        .setTextColorDayMode(SpeedAlertSeverity.MINOR, 0xFFD93025.toInt())
                        .setTextColorNightMode(SpeedAlertSeverity.MINOR, 0xFFD93025.toInt())
                        .setBackgroundColorDayMode(SpeedAlertSeverity.MAJOR, 0xFFD93025.toInt())
                        .setBackgroundColorNightMode(SpeedAlertSeverity.MAJOR, 0xFFD93025.toInt())
                        .setTextColorDayMode(SpeedAlertSeverity.MAJOR, 0xFFFFFFFF.toInt())
                        .setTextColorNightMode(SpeedAlertSeverity.MAJOR, 0xFFFFFFFF.toInt())
                        .build()
                )
                fragment.setSpeedometerEnabled(true)
            }

            // Runs later, once the map is ready. Until then googleMap stays null.
            fragment.getMapAsync {
                googleMap = it
                if (ApolloUtils.isGoogleNavTraffic()) {
                    googleMap?.isTrafficEnabled = true
                }
            }
            this.navFragment = fragment
        } catch (throwable: Throwable) {
            DebugLog.debug(TAG_GOOGLE_NAV, "initGoogleNav error: ${throwable.message}")
        }
        // Runs even when setup threw above; see updateCameraMode.
        updateCameraMode()
    }

    private fun initListeners() {
        navSkinView?.setOnSkinInteractionListener(onSkinInteractionListener)
        navMaskView?.setOnNavMaskDraggedListener {
            handler.removeCallbacks(autoBackTask)
            // Each drag cancels the pending task and restarts the 10000 ms delay.
            handler.postDelayed(autoBackTask, 10000)
            navSkinView?.setNightMode(true)
        }
    }

    private fun isEnableTripProgressBar(): Boolean {
        // True only when the trip-progress toggle is on and nav replacement is off.
        return ApolloToggle.isTripProgressBarEnabled() && !NavReplaceApollo.isNavReplaceEnabled()
    }

    override fun setSafeToolView(safeToolView: View?) {
        // Stored for onViewCreated, and passed to the skin at once if it already exists;
        // setTelephoneView works the same way.
        this.safeToolView = safeToolView
        navSkinView?.setSafeToolView(safeToolView)
    }

    override fun setTelephoneView(telephoneView: View?) {
        this.telephoneView = telephoneView
        navSkinView?.setTelephoneView(telephoneView)
    }

    override fun solteTixStateChange(show: Boolean, bottom: Int) {
        try {
            // Acts only when both navFragment and googleMap exist. For example, show true with
            // bottom 240 sets the map's bottom padding to 240, and show false restores
            // originPadding's bottom. Left, top and right always come from originPadding.
            listOfNotNull(navFragment, googleMap)
                .let {
                    // return@let leaves only the let block.
                    if (it.size != 2) return@let

                    var newPadding = bottom
                    if (originPadding == null) originPadding = EdgePadding()
                    if (!show) {
                        newPadding = originPadding!!.bottom
                    }
                    googleMap?.setPadding(
                        originPadding!!.left,
                        originPadding!!.top,
                        originPadding!!.right,
                        newPadding
                    )
                }
        } catch (ignore: Exception) {
            DebugLog.debug(TAG_GOOGLE_NAV, "solteTixStateChange error: ${ignore.message}")
        }
    }

    override fun finish() {
        // There are two paths. A finishing activity triggers a full teardown here; otherwise the
        // fragment leaves through the activity's FragmentManager.
        activity?.let {
            if (it.isFinishing) {
                // safeDestroy runs onDestroy but skips removing this fragment, because the
                // activity is finishing.
                safeDestroy()
                DebugLog.debug(TAG_GOOGLE_NAV, "Destroy when activity finishing")
                if (ShareTrackApolloConfig.isGoogleNavDestroyEnabled) {
                    // status is 0 when the child navigation fragment was removed, 2 when there was
                    // none, and 1 when removal threw. It is reported as remove_type.
                    val status = try {
                        navFragment?.let {
                            childFragmentManager.beginTransaction().remove(it).commitNow()
                            0
                        } ?: 2
                    } catch (e: Exception) {
                        1
                    }
                    DebugLog.debug(TAG_GOOGLE_NAV, "shouldCallDestroy = true, status = $status")
                    reportRemoveNavFragmentResultEvent(status)
                } else {
                    DebugLog.debug(TAG_GOOGLE_NAV, "shouldCallDestroy = false")
                }
            } else {
                try {
                    val fm = it.supportFragmentManager
                    // Popping the back stack after state is saved throws. With the toggle on, the
                    // fragment found by the tag from attachNewFragment is removed with state loss
                    // allowed instead.
                    if (ApolloUtils.isInnerNavAutobackLight() && fm.isStateSaved) {
                        val tag = fm.findFragmentByTag(TAG_GOOGLE_NAV)
                        if (tag != null) {
                            fm.beginTransaction().remove(tag).commitAllowingStateLoss()
                            return
                        }
                    }
                    // popBackStack is queued and popBackStackImmediate runs at once. Both pop the
                    // NAV_FRAG_NAME entry and everything above it.
                    if (ShareTrackApolloConfig.isGooglePopOptEnabled) {
                        fm.popBackStack(
                            NAV_FRAG_NAME,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } else {
                        fm.popBackStackImmediate(
                            NAV_FRAG_NAME,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                } catch (e: Exception) {
                    // Any failure falls back to tearing down in place.
                    DebugLog.debug(TAG_GOOGLE_NAV, "Pop error: ${e.message}")
                    safeDestroy()
                }
            }
        }
    }

    private fun reportRemoveNavFragmentResultEvent(removeType: Int) {
        // Exceptions are caught so reporting never interrupts finish. timestamp is in milliseconds
        // since the epoch.
        try {
            val params = HashMap<String, Any>()
            params["driver_id"] = DriverSession.getInstance().getDriverId()
            params["order_id"] = NavStateHolder.getInstance().getValue()
            params["remove_type"] = removeType
            params["timestamp"] = System.currentTimeMillis()

            AnalyticsSender.trackEvent("tech_map_driversharetrack_navi_exit", params)

            DebugLog.debug(TAG_GOOGLE_NAV, "report tech_map_driversharetrack_navi_exit success")
        } catch (e: Exception) {
            DebugLog.debug(TAG_GOOGLE_NAV, "exception when report tech_map_driversharetrack_navi_exit", e)
        }
    }

    private fun safeDestroy() {
        // Calls onDestroy directly, then removes this fragment synchronously, but only while the
        // activity is not finishing. Errors are logged, not rethrown.
        try {
            onDestroy()
            if (activity != null && !requireActivity().isFinishing) {
                requireActivity().supportFragmentManager.beginTransaction().remove(this)
                    .commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            DebugLog.debug(TAG_GOOGLE_NAV, "safeDestroy error: ${e.message}")
        }
    }

    /**
     * These overrides forward to NavFragmentEvents with this fragment as the source and change no
     * state here.
     */
    override fun setBottomButton(buttonView: View?) {
        NavFragmentEvents.dispatchBottomButton(this, buttonView)
    }

    override fun onForceToggleTrafficBar(isShow: Boolean) {
        NavFragmentEvents.dispatchForceToggleTrafficBar(this, isShow)
    }

    override fun onDrawerSlideForGoogleNav(v: Float) {
        NavFragmentEvents.dispatchDrawerSlideForGoogleNav(this, v)
    }

    override fun setLeftBottomForGoogleNav(bottom: Int) {
        NavFragmentEvents.dispatchLeftBottomForGoogleNav(this, bottom)
    }

    override fun setRightBottomForGoogleNav(bottom: Int) {
        NavFragmentEvents.dispatchRightBottomForGoogleNav(this, bottom)
    }

    override fun onModifyRoutes() {
        NavFragmentEvents.dispatchModifyRoutes(this)
    }

    override fun onChanged(driver: Boolean, order: Boolean) {
        // Does nothing before onViewCreated or after onDestroy, since the skin is null then.
        navSkinView?.onChanged(driver, order)
    }

    companion object {
        private const val TAG = "GoogleNavFragment3"
        /**
         * Used both as the log tag and as the fragment tag shared by attachNewFragment and finish.
         */
        private const val TAG_GOOGLE_NAV = "GoogleNavFragment3"
        /**
         * Back-stack entry name, which finish pops inclusively.
         */
        private const val NAV_FRAG_NAME = "QuaroVanGoogleNav"

        /**
         * 创建Fragment
         */
        @JvmStatic
        fun attachNewFragment(
            activity: FragmentActivity?,
            @IdRes containerViewId: Int, listener: INavSettingListener?,
        ): NavFragmentApi? {
            // A null activity also yields null here, so the later !! on activity cannot fail.
            if (activity?.findViewById<View>(containerViewId) == null) {
                DebugLog.debug(TAG_GOOGLE_NAV, "Cannot find view by containerId: $containerViewId")
                return null
            }
            val fragment = GoogleNavFragment3()
            fragment.setNavSettingListener(listener)
            return try {
                // Only this branch tags the fragment, and the state-saved removal in finish
                // depends on that tag.
                if (ApolloUtils.isInnerNavAutobackLight()) {
                    activity!!.supportFragmentManager.beginTransaction()
                        .add(containerViewId, fragment, TAG_GOOGLE_NAV).addToBackStack(NAV_FRAG_NAME)
                        .commitAllowingStateLoss()
                } else {
                    activity!!.supportFragmentManager.beginTransaction()
                        .add(containerViewId, fragment).addToBackStack(NAV_FRAG_NAME)
                        .commitAllowingStateLoss()
                }
                // The commit is asynchronous, so the returned fragment has no view yet. Its
                // setters store their values for onViewCreated.
                fragment
            } catch (e: Exception) {
                DebugLog.debug(TAG_GOOGLE_NAV, "attachNewFragment error: ${e.message}")
                null
            }
        }
    }
}
