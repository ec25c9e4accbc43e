/*
 * Sends image-load errors and XML parse outcomes as analytics events through OmegaSDKAdapter. Null
 * text fields are replaced with empty strings, so the event maps never contain null values.
 */
package utils

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

object OmegaEventTracker {
    fun trackImageLoadError(url: String, errMsg: String?) {
        OmegaSDKAdapter.trackEvent(
            "tech_ibt_driver_xml_image_load_error",
            mapOf("url" to url, "err_msg" to (errMsg ?: ""))
        )
    }


    fun trackXmlParse(
        result: Int,
        xmlUrl: String?,
        xmlData: Any?,
        log: Any? = null
    ) {
        // A result of 0 sends nothing; any other result is reported only when xmlUrl is non-null,
        // with xmlData and log converted through toString.
        if (result == 0) {
            return
        }
        xmlUrl?.let { url ->
            OmegaSDKAdapter.trackEvent(
                "tech_gd_xml_parse",
                mapOf(

                    "result" to result,
                    "xml_url" to url,
                    "xml_data" to (xmlData?.toString() ?: ""),
                    "log" to (log?.toString() ?: "")
                )
            )
        }
    }
}
