/*
 * Shows an emergency-help screen: on creation it fetches emergency info behind a loading dialog,
 * and falls back to a placeholder that re-requests when tapped. On success it fills in the texts
 * and a dial button built from the hotline intent extra. It then starts reverse-geocoding the
 * current position while a bouncing, flipping pin animation plays. The animation restarts through
 * taskHandler until a result, or a failure in non-retry mode, stops it; locationRetryTask then
 * repeats the lookup every refreshIntervalMs. onDestroy removes both posted runnables.
 */
package com.didiglobal.driver.comp.velvebex.emergency

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.driver.comp.velvebex.JarvisConfig
import com.didiglobal.driver.comp.velvebex.R
import com.didiglobal.driver.comp.velvebex.VelveBexApi
import com.didiglobal.driver.comp.velvebex.SafetyToolkitTracker
import com.didiglobal.safetyToolkit.model.DShareLocationData
import com.didiglobal.safetyToolkit.model.SFGetEmergencyResponse
import com.sdk.poibase.model.reverse.ReverseGeoResult
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import safetydata.EventParamsFactory
import safetyalert.SafetyToolKitDataStore
import safetymodel.EmergencyInfo
import driver.support.ActivityStateChecker
import driver.support.TimeUtils
import app.ui.util.ScreenUtil
import geo.ReverseGeoCallback
import java.io.IOException

/**
 * 应急求助
 */
class SFEmergencyActivity : BaseRawActivity() {

    /**
     * Bound in initView, which onCreate runs before any request, so the callbacks can use them.
     */
    private lateinit var title: TextView
    private lateinit var desc: TextView
    private lateinit var carInfoTitle: TextView
    private lateinit var carInfoContent: TextView

    private lateinit var locationTitle: TextView
    private lateinit var locationIcon: View
    private lateinit var locationContent: TextView
    private lateinit var locationStub: View
    private lateinit var callButton: TextView

    /**
     * Set only by a successful fetch; until then the location titles read from it come out null.
     */
    private var emergencyInfo: EmergencyInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sf_activity_emergency)

        initView()
        requestEmergencyInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping both pending runnables stops the periodic lookup and the animation restart from
        // firing after destroy. An animator already running is not cancelled here.
        taskHandler.removeCallbacks(locationRetryTask)
        taskHandler.removeCallbacks(startAnimationTask)
    }

    override fun useGlobalTitleBar(): Boolean {
        return true
    }

    override fun hasPlaceholderView(): Boolean {
        return true
    }

    /**
     * The placeholder appears on fetch failure, and tapping it repeats the whole fetch.
     */
    override fun onPlaceholderClick() {
        requestEmergencyInfo()
    }

    private fun initView() {
        // Title bar and content stay hidden until a successful response, so only the loading
        // dialog or the placeholder is seen before that.
        lightTitleBar?.visibility = View.GONE
        contentView?.visibility = View.GONE
        title = findViewById(R.id.tv_title)
        desc = findViewById(R.id.tv_desc)
        carInfoTitle = findViewById(R.id.car_info_title)
        carInfoContent = findViewById(R.id.car_info_content)
        locationTitle = findViewById(R.id.location_title)
        locationIcon = findViewById(R.id.location_icon)
        locationContent = findViewById(R.id.location_content)
        locationStub = findViewById(R.id.location_stub)
        callButton = findViewById(R.id.emergency_call)
    }

    @SuppressLint("StringFormatInvalid")
    private fun showEmergencyInfo() {
        // Both the hotline extra and the fetched info are required; if either is missing the
        // screen closes.
        val hotline = intent.getStringExtra(EXTRA_HOTLINE)
        val info = emergencyInfo
        if (info == null || hotline == null) {
            finish()
            return
        }
        // 头部标题
        lightTitleBar?.setTitle(info.detail?.pageTitle ?: "")
        // 求助标题
        title.text = info.detail?.title
        // 描述
        desc.text = info.detail?.desc

        // 车辆信息
        carInfoTitle.text = info.detail?.carInfoTitle
        carInfoContent.text = info.carInfo?.content

        // 位置信息
        locationTitle.text = info.detail?.locatingTitle

        // The address row stays hidden behind the stub until refreshLocation gets a result.
        locationContent.visibility = View.GONE
        locationStub.visibility = View.VISIBLE

        // 拨打电话
        callButton.text = getString(R.string.carnet_dial_phone, hotline)
        // The tap dials the hotline and requests the share status, whose callback updates the
        // bubble type. It also reports and tracks the call.
        callButton.setOnClickListener {
            ActivityStateChecker.callPhone(this, hotline)
            VelveBexApi.requestShareStatus(EmergencyShareCallback())
            EventParamsFactory.onEmergencyCall()
            VelveBexApi.reportDriverRecord("", "", 11)
            SafetyToolkitTracker.trackCallPoliceButtonClick()
        }
    }

    private fun requestEmergencyInfo() {
        showLoadingDialog()
        EventParamsFactory.requestEmergencyInfo(object : ResponseCallback<SFGetEmergencyResponse> {
            override fun onFailure(msg: String?, httpRsp: NBaseResponse?) {
                dismissLoadingDialog()
                showPlaceholderView()
            }

            override fun onSuccess(msg: String?, resp: SFGetEmergencyResponse?) {
                // Success needs a non-null response, errno 0 and data. Anything else is routed to
                // onFailure with the response passed as httpRsp.
                if (resp != null && resp.errno == 0 && resp.data != null) {
                    emergencyInfo = resp.data
                    contentView?.visibility = View.VISIBLE
                    lightTitleBar?.visibility = View.VISIBLE
                    dismissLoadingDialog()
                    hidePlaceholderView()

                    showEmergencyInfo()

                    // True makes failures of this first lookup re-request at once instead of
                    // showing a last-located time.
                    refreshLocation(true)
                    return
                }
                onFailure(msg, resp)
            }
        })
    }

    /**
     * animationStopped gates the restart scheduled in onAnimationEnd.
     */
    private var locationAnimator: Animator? = null
    private var animationStopped = false

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the activity.
     */
    private var taskHandler = Handler()
    private val startAnimationTask = Runnable { startLocationAnimation() }

    /**
     * One cycle is a 400 ms rise of 5 dp, then a 400 ms fall together with a horizontal flip. Each
     * end schedules the next cycle after 1200 ms unless stopped, so a cycle starts roughly every 2
     * s.
     */
    private fun startLocationAnimation() {
        // Returning while a set runs keeps repeated refreshLocation calls from stacking
        // animations.
        if (locationAnimator?.isRunning == true) {
            return
        }
        locationAnimator?.cancel()
        animationStopped = false
        if (isFinishing) {
            return
        }
        val up: Animator = ObjectAnimator.ofFloat(locationIcon, "translationY", 0f, ScreenUtil.dpToPx(-5f).toFloat())
                .setDuration(400)
        // down and flipped get no duration of their own; reverseSet's 400 ms is applied to both.
        val down: Animator = ObjectAnimator.ofFloat(locationIcon, "translationY", ScreenUtil.dpToPx(-5f).toFloat(), 0f)
        val flipped: Animator = ObjectAnimator.ofFloat(locationIcon, "scaleX", 1f, -1f)
        val reverseSet = AnimatorSet().apply {
            playTogether(down, flipped)
            duration = 400
        }
        val animatorSet = AnimatorSet().apply {
            playSequentially(up, reverseSet)
            addListener(object : Animator.AnimatorListener {
                // Start, end and cancel each reset translation and scale, so the icon rests
                // upright between cycles.
                override fun onAnimationStart(animation: Animator) {
                    locationIcon.translationY = 0f
                    locationIcon.scaleX = 1f
                }

                override fun onAnimationEnd(animation: Animator) {
                    locationIcon.translationY = 0f
                    locationIcon.scaleX = 1f
                    if (!animationStopped) {
                        taskHandler.postDelayed(startAnimationTask, 1200)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    locationIcon.translationY = 0f
                    locationIcon.scaleX = 1f
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        locationAnimator = animatorSet
        animatorSet.start()
    }

    /**
     * The running animator is not cancelled. Its current cycle plays out, and the flag keeps
     * onAnimationEnd from rescheduling.
     */
    private fun stopLocationAnimation() {
        animationStopped = true
        locationAnimator = null
        taskHandler.removeCallbacks(startAnimationTask)
    }

    /**
     * Passes false, so a failed periodic lookup shows the elapsed-time title instead of retrying
     * at once.
     */
    private val locationRetryTask = Runnable { refreshLocation(false) }

    /**
     * -1 means no location has been recorded yet; otherwise this is seconds from TimeUtils.
     */
    private var lastLocateTime = -1L

    /**
     * Read once, when the activity is constructed.
     */
    private var refreshIntervalMs = JarvisConfig.intervalMs

    /**
     * @param enableRetry 是否启用重试机制
     */
    private fun refreshLocation(enableRetry: Boolean) {
        if (isFinishing) {
            return
        }
        // The first lookup shows the locating title, later lookups show the relocating one.
        locationTitle.text = if (enableRetry) emergencyInfo?.detail?.locatingTitle else emergencyInfo?.detail?.relocatingTitle
        startLocationAnimation()

        EventParamsFactory.requestReverseGeo(object : ReverseGeoCallback<ReverseGeoResult> {
            override fun onSuccess(resp: ReverseGeoResult?) {
                if (isFinishing) {
                    return
                }
                val result = resp?.result
                // Only the first result's address is shown.
                if (!result.isNullOrEmpty()) {
                    stopLocationAnimation()
                    locationTitle.text = if (emergencyInfo != null && emergencyInfo?.detail != null) emergencyInfo?.detail?.locatedTitle else null
                    locationContent.text = result[0].base_info?.address
                    locationContent.visibility = View.VISIBLE
                    locationStub.visibility = View.GONE
                    lastLocateTime = TimeUtils.currentTimeSeconds()
                    // Success also schedules the next lookup, so the address keeps refreshing.
                    taskHandler.postDelayed(locationRetryTask, refreshIntervalMs)
                    return
                }
                // An empty or missing result is handled as a failure.
                onFailure(IOException())
            }

            override fun onFailure(ioException: IOException?) {
                if (isFinishing) {
                    return
                }
                if (enableRetry) {
                    // In retry mode, lookups repeat immediately with no delay until one succeeds.
                    // The running-animator check stops each repeat from restarting the animation.
                    refreshLocation(true)
                }else {
                    stopLocationAnimation()
                    // Minutes since the last fix, never below 1. If there was never a fix, it
                    // stamps now and shows 1. A fix 150 s ago gives 150 / 60 = 2, and one 30 s ago
                    // gives 0, which is raised to 1.
                    val minutes = if (lastLocateTime < 0) {
                        lastLocateTime = TimeUtils.currentTimeSeconds()
                        1L
                    }else {
                        val diffTime = TimeUtils.currentTimeSeconds() - lastLocateTime
                        val minutes = diffTime.div(60)
                        if (minutes < 1) 1 else minutes
                    }
                    // If the format is missing, the title becomes empty.
                    locationTitle.text = String.format(emergencyInfo?.detail?.lastLocationFormat ?: "", minutes.toString())
                    taskHandler.postDelayed(locationRetryTask, refreshIntervalMs)
                }
            }
        })
    }

    companion object {

        /**
         * Intent key for the hotline number; showEmergencyInfo finishes the activity when it is
         * absent.
         */
        internal const val EXTRA_HOTLINE = "emergency_phone"

    }

    /**
     * The bubble type is updated only when errno is 0; failures are ignored.
     */
    private class EmergencyShareCallback: ResponseCallback<DShareLocationData> {

        override fun onSuccess(msg: String?, resp: DShareLocationData?) {
            if (resp != null && resp.errno == 0) {
                SafetyToolKitDataStore.updateBubbleType(resp.shareStatus)
            }
        }

        override fun onFailure(msg: String?, httpRsp: NBaseResponse?) {
        }
    }
}
