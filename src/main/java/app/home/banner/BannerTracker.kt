/*
 * Reports home-banner analytics through OmegaSDKAdapter: fixed click, show, duration and
 * card-error events, plus server-configured event ids carried in each banner item's extension.
 * Banner data is read from the item view's tag under home_ad_banner_view_tag_key. Show and
 * duration tracking are handed to ToastManager with lambdas that rebuild parameters from a
 * WeakReference, so the view is not kept alive. A thread-safe shared parameter map can be
 * replaced, copied into callers' maps or cleared.
 */
package app.home.banner

import android.view.View
import app.model3.AdBannerResponse
import app.tracking2.ToastManager
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.component.bottomsheet.BottomSheetPresenter
import com.didiglobal.driver.util.DrawableUtils
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import driver.support.TimeUtils
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class BannerTracker {

    companion object Reporter {

        /**
         * ConcurrentHashMap, so the shared params accept no null keys or values.
         */
        private val sharedParams = ConcurrentHashMap<String, Any>()

        /**
         * Clear and putAll are two separate steps, so a reader between them can see an empty map.
         */
        fun replaceSharedParams(params: Map<String, Any>) {
            sharedParams.clear()
            sharedParams.putAll(params)
        }

        @JvmStatic
        fun appendSharedParams(target: MutableMap<String, Any>) {
            target.putAll(sharedParams)
        }

        fun clearSharedParams() {
            sharedParams.clear()
        }

        /**
         * Each call also fires the item's swOmega event. logData is added last, so its keys
         * override seat and status when names collide.
         */
        private fun buildShowParams(itemViewRef: WeakReference<View>?): Map<String, Any?> {
            val item = itemViewRef?.get()?.getTag(R.id.home_ad_banner_view_tag_key)
                    as? AdBannerResponse.AdBannerItem
            val extension = item?.extension

            extension?.bizParams?.omegaAction?.swOmega?.let {
                trackBannerEvent(it.eventId, it.eventAction, extension.logData)
            }

            val params = HashMap<String, Any?>()
            params["seat"] = DrawableUtils.getChildIndexFromRef(itemViewRef)
            params["status"] = BottomSheetPresenter.stateNameOf()
            extension?.logData?.let { params.putAll(it) }
            return params
        }

        /**
         * Same parameters as buildShowParams, but fires no extra event.
         */
        private fun buildDurationParams(itemViewRef: WeakReference<View>?): Map<String, Any?> {
            val item = itemViewRef?.get()?.getTag(R.id.home_ad_banner_view_tag_key)
                    as? AdBannerResponse.AdBannerItem
            val extension = item?.extension

            val params = HashMap<String, Any?>()
            params["seat"] = DrawableUtils.getChildIndexFromRef(itemViewRef)
            params["status"] = BottomSheetPresenter.stateNameOf()
            extension?.logData?.let { params.putAll(it) }
            return params
        }

        /**
         * One timestamp is shared by the clOmega event and the clCallback report. A null extension
         * or bizParams stops before either is sent.
         */
        fun reportExposure(extension: AdBannerResponse.Extension?) {
            if (extension == null) return
            val bizParams = extension.bizParams ?: return
            val timeStamp = TimeUtils.currentTimeMillis()
            val eventKey = bizParams.omegaAction?.clOmega?.eventId
            val omegaKey = bizParams.omegaAction?.clOmega?.eventAction

            if (!eventKey.isNullOrEmpty())
                trackBannerEvent(eventKey, omegaKey, extension.logData, timeStamp)

            bizParams.syncCallback?.clCallback?.let {
                Context2.reportCallbacks(it, timeStamp)
            }
        }

        /**
         * Sends the fixed click event first, then the item's ckOmega event if one is configured.
         */
        fun trackBannerClick(view: View?) {
            val params = HomeOmegaUtil.buildBaseParams().apply {
                put("status", BottomSheetPresenter.stateNameOf())
                put("seat", DrawableUtils.getChildIndex(view))
            }

            val extension = (view?.getTag(R.id.home_ad_banner_view_tag_key)
                    as? AdBannerResponse.AdBannerItem)?.extension
            extension?.logData?.let { params.putAll(it) }

            OmegaSDKAdapter.trackEvent("gd_HomeBanner_Click", params)

            extension?.bizParams?.omegaAction?.ckOmega?.let {
                trackBannerEvent(it.eventId, it.eventAction, extension.logData)
            }
        }

        /**
         * phone_time defaults to now. logData can overwrite phone_time, but event_action is
         * written after it and wins, e.g. logData {event_action: 9} with omegaKey 2 sends 2.
         */
        fun trackBannerEvent(
            eventKey: String?,
            omegaKey: Int?,
            logData: Map<String, Any>?,
            timeStamp: Long? = null,
        ) {
            // Empty or null event ids are dropped, so callers may pass unconfigured ids unchecked.
            if (eventKey.isNullOrEmpty()) return

            val params = HashMap<String, Any?>()
            params["phone_time"] = timeStamp ?: TimeUtils.currentTimeMillis()

            if (!logData.isNullOrEmpty()) {
                params.putAll(logData)
            }
            omegaKey?.let { params["event_action"] = omegaKey }

            OmegaSDKAdapter.trackEvent(eventKey, params)
        }

        fun trackCardError(data: String, xml: String, cause: String) {
            val params = HashMap<String, Any>(4)
            params["data"] = data
            params["xml"] = xml
            params["cause"] = cause
            OmegaSDKAdapter.trackEvent("gd_HomeBanner_card_error", params)
        }

        /**
         * Base params carry ShowWay Manual; the per-item params are built lazily from the weak
         * reference.
         */
        fun trackBannerShow(view: View?) {
            val params = HomeOmegaUtil.buildBaseParams().apply {
                put("ShowWay", "Manual")
            }
            val itemRef = view?.let { WeakReference(it) }
            ToastManager.trackShow(view, "gd_HomeBanner_Show", params) { buildShowParams(itemRef) }
        }

        fun trackBannerTime(view: View?) {
            val params = HomeOmegaUtil.buildBaseParams()
            val itemRef = view?.let { WeakReference(it) }
            ToastManager.trackDuration(view, "ibt_gd_home_one_banner_time_sw", params, true)
            { buildDurationParams(itemRef) }
        }
    }
}
