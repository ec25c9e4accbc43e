/*
 * Reports one network request to the trackers. track packs the call's fields into a WatchData,
 * parses the lambo_info JSON, hands the data to the watcher service and shortens bffPath. It then
 * sends one type "1" event, followed by one type "2" event per check error. Every event goes
 * through trackLambo, which picks a tracker by the parsed trace name. The same WatchData and its
 * extraAttrsMap are shared by all events, so later events see keys written for earlier ones.
 */
package com.didiglobal.teemo.track

import app.context.TrackerProvider
import app.track2.RequestErrorInfo
import com.didiglobal.teemo.model.LamboInfo
import com.didiglobal.teemo.model.NetTrackData
import com.didiglobal.teemo.model.WatchData
import com.google.gson.Gson

object TrackManager {

    /**
     * Keeps only the last segment of the path: the text after the last dot, and, if that still
     * holds a slash, the text after the last slash of the whole path. For example,
     * "com.x/api/getOrder" becomes "x/api/getOrder" and then "getOrder", and "order/list" becomes
     * "list".
     */
    private fun dealPath(path: String): String {
        var mPath: String = path
        val pathContainsPoint: Boolean = path.contains(".")
        if (pathContainsPoint) {
            val afterLastDot: Int = path.lastIndexOf(".") + 1
            mPath = mPath.substring(afterLastDot)
        }
        val pathContainsSlash: Boolean = mPath.contains("/")
        if (pathContainsSlash) {
            val afterLastSlash: Int = path.lastIndexOf("/") + 1
            mPath = path.substring(afterLastSlash)
        }
        return mPath
    }

    private fun trackCheckError(data: WatchData, errorAttrsList: List<NetTrackData>) {
        errorAttrsList.forEach {
            // These three keys are overwritten in the shared map on each pass and stay in it after
            // the loop, so each event carries only its own error's values.
            data.extraAttrsMap["key_name"] = it.name
            data.extraAttrsMap["key_path"] = it.keyPath
            data.extraAttrsMap["key_value"] = it.keyValue
            trackLambo("2", data)
        }
    }

    private fun trackLambo(
        traceType: String,
        data: WatchData
    ) {
        val info = RequestErrorInfo(
            data.errNo,
            data.errMsg,
            data.bffPath,
            data.httpCode.toString(),
            data.traceID,
            traceType,
            data.extraAttrsMap
        )
        // A null or unparseable lamboInfo passes a null traceName: the default trace.
        TrackerProvider.byName(data.lamboInfo?.traceName)
            .track(data.bffPath, data.businessAttrsMap, info)
    }


    fun track(
        httpCode: Int,
        lamboInfo: String?,
        bffPath: String?,
        traceID: String?,
        errNo: String?,
        errMsg: String?,
        response: String?,
        extraAttrsMap: MutableMap<String, Any?>,
        errorAttrsList: List<NetTrackData>
    ) {
        // lamboInfo starts null and is set only below, and businessAttrsMap takes its empty
        // default.
        val data = WatchData(
            httpCode = httpCode,
            lamboInfo = null,
            bffPath = bffPath,
            traceID = traceID,
            errNo = errNo,
            errMsg = errMsg,
            extraAttrsMap = extraAttrsMap,
            response = response
        )
        // Null or empty text skips parsing, and a parse error is swallowed instead of stopping the
        // tracking.
        if (lamboInfo != null && lamboInfo.isNotEmpty()) {
            data.lamboInfo = try {
                Gson().fromJson(lamboInfo, LamboInfo::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // The watcher runs before bffPath is shortened, so it sees the full path while the
        // trackers get the short one.
        TeemoWatcherService.getInstance().watcher(data)
        data.bffPath?.let {
            if (it.isNotEmpty()) {
                val path: String? = dealPath(it)
                data.bffPath = path
            }
        }
        // The request event goes first, before trackCheckError writes the key_* entries into
        // extraAttrsMap.
        trackRequest(data)
        trackCheckError(data, errorAttrsList)
    }


    private fun trackRequest(data: WatchData) {
        trackLambo("1", data)
    }


}
