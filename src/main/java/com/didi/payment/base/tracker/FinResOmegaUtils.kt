package com.didi.payment.base.tracker

/**
 * One event of the finance resource places (banners, pop-ups, floats): its attributes are
 * gathered, then send() tracks it with the page it was opened from and the user's id.
 */
class FinResOmegaUtils(private val eventId: String) {

    private val params = HashMap<String, Any?>()

    fun addParam(key: String, value: Any?): FinResOmegaUtils {
        params[key] = value
        return this
    }

    fun addParamAll(map: Map<String, Any?>?): FinResOmegaUtils {
        map?.let { params.putAll(it) }
        return this
    }

    fun send() {
        val attrs = HashMap<String, Any?>()
        attrs["pub_from_page"] = pubFromPage
        attrs["uid"] = uid
        attrs.putAll(params)
        FinOmegaSDK.trackEvent(eventId, attrs)
    }

    companion object {
        private var pubFromPage: String? = null
        private var uid: String? = null

        @JvmStatic
        fun setPubFromPage(page: String?) {
            pubFromPage = page
        }

        @JvmStatic
        fun setUid(id: String?) {
            uid = id
        }
    }
}
