/*
 * Loads the gas station list for a product type, then fetches tags for each station and merges
 * them into the loaded stations. A process-wide singleton holds the last list, the station types
 * and the product type used by every request, so callers set productType before calling
 * loadStations. A successful list load publishes to the given LiveData, resets the retry counter
 * and starts the tag request. A tag error or failure re-issues that request with the same
 * callback, and merged tags that set a marker text post a MarkerTagEvent on the default EventBus.
 * Station types and navigation distances are fetched on their own paths.
 */
package com.didiglobal.driver.main.gasstationmap.repository

import androidx.lifecycle.MutableLiveData
import com.didiglobal.driver.core.support.util.isNullOrEmptyList
import com.didiglobal.driver.main.gasstationmap.model.GasStationListResponse
import com.didiglobal.driver.main.gasstationmap.model.GasStationNaviDistanceResponse
import com.didiglobal.driver.main.gasstationmap.model.GasStationTagResponse
import com.didiglobal.driver.main.gasstationmap.model.GasStationTypeListResponse
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import gasstation.GasStationApi
import gasstation.MarkerTagEvent
import org.greenrobot.eventbus.EventBus
import app.gasstation.GasStationEntity
import app.gasstation.GasStationList
import app.gasstation.GasStationTag
import app.gasstation.GasStationTypeList

class GasStationRepository private constructor() {

    /**
     * Holds the list from the last successful load; applyTagUpdates changes its entries in place,
     * and the next load compares against it.
     */
    var stationList: GasStationList? = null
    var stationTypes: GasStationTypeList? = null
    /**
     * Counts tag-request retries for the current tag fetch; it is reset when a new fetch starts,
     * so each load gets up to three retries.
     */
    private var retryCount = 0
    /**
     * Read on every list and tag request, retries included, so changing it during a fetch changes
     * what the retries ask for.
     */
    var productType: String = ""
    private var lastQuery = ""

    private val api: GasStationApi = GasStationApi()

    /**
     * One instance serves every load and passes itself to its retry requests, so all attempts
     * share retryCount.
     */
    private var tagCallback: ResponseCallback<GasStationTagResponse> = object : ResponseCallback<GasStationTagResponse> {

        override fun onSuccess(requestTag: String?, response: GasStationTagResponse?) {
            // A null response or a nonzero errno is handled the same way as onFailure.
            if (response == null || response.getErrno() != 0) {
                if (retryCount < 3) {
                    api.getStationTags(productType, this)
                    retryCount++
                }
            } else if (response.getData() != null) {
                val gasStationTagList = response.getData()!!
                if (!gasStationTagList.list.isEmpty()) {
                    applyTagUpdates(gasStationTagList.list)
                }
            }
        }

        override fun onFailure(requestTag: String?, response: NBaseResponse?) {
            if (retryCount < 3) {
                api.getStationTags(productType, this)
                retryCount++
            }
        }
    }

    private fun applyTagUpdates(tags: List<GasStationTag>) {
        // Tags that arrive with no list loaded, or with an empty list, are dropped.
        if (stationList == null || isNullOrEmptyList(
                stationList!!.list
            )
        ) {
            return
        }

        var markerTagUpdated = false
        // Scans the whole station list for each tag, so every station sharing a stationId gets the
        // update.
        for (tag in tags) {
            val stationIterator: Iterator<GasStationEntity> = stationList!!.list!!.iterator()
            while (stationIterator.hasNext()) {
                val fakeStation = stationIterator.next()
                if (tag.stationId == fakeStation.stationId) {
                    if (!tag.text.isNullOrEmpty()) {
                        fakeStation.markerTag = tag.text
                        markerTagUpdated = true
                    }
                    // The distance is copied even when the tag has no text.
                    fakeStation.naviDistance = tag.naviDistance
                }
            }
        }
        // Only marker text changes post an event; updates that change only the distance post
        // nothing.
        if (markerTagUpdated) {
            EventBus.getDefault().post(MarkerTagEvent())
        }
    }

    fun loadStations(liveData: MutableLiveData<GasStationList?>?) {
        val stationListCallback =
            object : ResponseCallback<GasStationListResponse> {
                override fun onSuccess(requestTag: String?, response: GasStationListResponse?) {
                    if (response == null || response.getErrno() != 0) {
                        return
                    }
                    // Data equal to the stored list stops here, so the LiveData isn't set again
                    // and tags aren't fetched again.
                    if (response.getData() == stationList) {
                        return
                    }
                    liveData?.value = response.getData()
                    this@GasStationRepository.stationList = response.getData()
                    // Reset before the tag fetch so each new load gets its own retry budget.
                    retryCount = 0
                    api.getStationTags(productType, tagCallback)
                }

                // List failures are not retried, and the LiveData and the stored list keep their
                // previous values.
                override fun onFailure(
                    requestTag: String?,
                    response: NBaseResponse?,
                ) = Unit
            }
        api.getStationList(productType, stationListCallback)
    }

    fun fetchNaviDistance(
        cnpj: String,
        lat: Double,
        lng: Double,
        callback: ResponseCallback<GasStationNaviDistanceResponse>,
    ) {
        api.getNavigationDistance(cnpj, lat, lng, callback)
    }

    fun fetchStationTypes() {
        api.getProductCategories(
            object : ResponseCallback<GasStationTypeListResponse> {
                override fun onSuccess(
                    requestTag: String?,
                    response: GasStationTypeListResponse?,
                ) {
                    // A null response clears stationTypes, while onFailure leaves the previous
                    // value in place.
                    this@GasStationRepository.stationTypes = response?.getData()
                }

                override fun onFailure(
                    requestTag: String?,
                    response: NBaseResponse?,
                ) {
                }
            },
        )
    }

    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so concurrent first
         * reads get the same instance.
         */
        val instance: GasStationRepository by lazy {
            GasStationRepository()
        }
    }
}
