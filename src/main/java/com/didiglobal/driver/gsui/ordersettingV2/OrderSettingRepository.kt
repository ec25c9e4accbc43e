/*
 * Keeps one shared copy of the order settings (the go-home destination and the listen-mode
 * wrapper) and runs the remote calls that read and write the go-home and fence settings. Remote
 * callbacks put their outcome into optional LiveData holders as RequestResult values, so a caller
 * that passes null gets no UI update. The two nested providers read the singleton's current fields
 * on each call and fall back to stored preferences, or to empty and zero values, when nothing has
 * loaded yet. Saving a setting updates the cached field first, then posts IndexState events or
 * refreshes the route config.
 */
package com.didiglobal.driver.gsui.ordersettingV2

import androidx.lifecycle.MutableLiveData
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didiglobal.driver.component.teltevex.TelteVexManager
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.gsui.ordersettingV2.model.GoHomeSettingModel
import com.didiglobal.driver.gsui.ordersettingV2.model.NativeListenModeWrapper
import com.didiglobal.driver.gsui.ordersettingV2.model.TelteVexSettingModel
import com.didiglobal.driver.gsui.ordersettingV2.storage.OrderSettingV2Preference
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import order.destination.AddrInfo
import order.destination.hasSavedDestination
import order.destination.isValidDestination
import driver.listenmode.ListenModeBridge
import app.driver.proxy.LocationFacade
import app.omega.DriverStatusManager
import org.greenrobot.eventbus.EventBus
import pay.TimingStoreProxy
import app.proxy.MapRouteConfig
import map.settings.IndexState
import source.GoHomeAddressSource
import source.ListenModeSource
import app.teltevex.TelteVexRepository
import driver.support.GeoUtils

/**
 * The constructor is private, so the only instance comes from getInstance().
 */
class OrderSettingRepository private constructor() {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so only one instance is created even if several
         * threads call getInstance() at the same time.
         */
        private val lazyInstance by lazy { OrderSettingRepository() }

        fun getInstance(): OrderSettingRepository = lazyInstance
    }

    val locationProvider: ListenModeSource = ListenModeProvider()

    val goHomeAddressProvider: GoHomeAddressSource = GoHomeAddressProvider()

    private val remoteApi: TelteVexRepository = TelteVexRepository()

    /**
     * Goes through getInstance() on every call instead of keeping its own copy, so each read sees
     * the most recently saved listenModeWrapper.
     */
    private class ListenModeProvider : ListenModeSource {

        private val preference: OrderSettingV2Preference = OrderSettingV2Preference.getInstance()

        // When no wrapper has been saved yet, the level type comes from the persisted preference
        // written by saveListenModeWrapper.
        override fun getListenMode(): Int =
            getInstance().listenModeWrapper?.receive_level_type
                ?: preference.getReceiveCarLevelType()

        override fun getRequireLevels(): String =
            getInstance().listenModeWrapper?.driver_require_levels ?: preference.getDriverRequireLevels()

        // Unlike the other two getters, this one has no preference fallback and returns false
        // until a wrapper is saved.
        override fun isEnabled(): Boolean =
            getInstance().listenModeWrapper?.isOnlyFemalePsg ?: false
    }

    private class GoHomeAddressProvider : GoHomeAddressSource {

        /**
         * This is a getter, so it is computed again on each access and follows every replacement
         * of goHomeSetting.
         */
        private val goHomeAddressInfo: AddrInfo?
            get() = getInstance().goHomeSetting?.destination?.addrInfo

        /**
         * Returns an empty name and 0.0 coordinates when nothing is loaded; hasGoHomeAddress
         * depends on that empty name.
         */
        override fun getAddress(): String = goHomeAddressInfo?.mDestName ?: ""

        override fun getLatitude2(): Double = goHomeAddressInfo?.mDestLat ?: 0.0

        override fun getLongitude2(): Double = goHomeAddressInfo?.mDestLng ?: 0.0
    }

    /**
     * Assigned only by updateGoHomeSetting, which runs after a successful fetch or save.
     */
    private var goHomeSetting: GoHomeSettingModel? = null

    var listenModeWrapper: NativeListenModeWrapper? = null
        private set

    /**
     * Caches the model first so the providers see it, posts IndexState with lastIndex 1 only when
     * a destination is saved, and refreshes the route config only while the driver is online.
     */
    private fun updateGoHomeSetting(setting: GoHomeSettingModel) {
        goHomeSetting = setting
        if (setting.hasSavedDestination()) {
            EventBus.getDefault().post(IndexState().apply {
                lastIndex = 1
            })
        }
        if (DriverStatusManager.getInstance().isOnline) {
            MapRouteConfig.getInstance().refresh()
        }
    }

    /**
     * 是否存的地址在距离公里内
     * */
    fun refreshGoHomeIfNearby(callback: ResponseCallback<NBaseResponse>) {
        // Only continues when a cached destination exists and passes isValidDestination; otherwise
        // nothing is sent and the callback is never called.
        val goHomeAddressInfo = goHomeSetting?.destination?.addrInfo
        if (goHomeAddressInfo != null && goHomeAddressInfo.isValidDestination()) {
            val currentLat = LocationFacade.getInstance().latitude
            val currentLng = LocationFacade.getInstance().longitude
            val destinationLat = goHomeAddressInfo.mDestLat
            val destinationLng = goHomeAddressInfo.mDestLng

            // Stays at -1 when either coordinate pair is invalid, which keeps it outside the range
            // check below, so no request is made.
            var distanceMeters = -1.0
            if (GeoUtils.isValidCoordinate(
                    currentLat,
                    currentLng
                ) && GeoUtils.isValidCoordinate(
                    destinationLat,
                    destinationLng
                )
            ) {
                // getDistance takes longitude before latitude for both points.
                distanceMeters = DIDILocation.getDistance(
                    currentLng,
                    currentLat,
                    destinationLng,
                    destinationLat
                )
            }

            // The range is inclusive on both ends. Example: with batchSize 500, a distance of
            // 320.5 or exactly 500 triggers the save, while 500.1 or the -1 sentinel does not.
            if (distanceMeters in 0.0.rangeTo(TimingStoreProxy.getInstance().batchSize.toDouble())) {
                // Sends an AddrInfo with blank names and zero coordinates through
                // saveGoHomeAddress, which forwards the result to the caller's callback.
                val result = AddrInfo("", "", 0.0, 0.0);
                saveGoHomeAddress(result, callback)
            }
        }
    }

    fun loadGoHomeSetting() {
        // Clears the listen-mode bridge before requesting the go-home setting.
        clearListenMode()
        fetchGoHomeSetting()
    }

    fun fetchGoHomeSetting(
        goHomeData: MutableLiveData<GoHomeSettingModel>? = null,
        resultData: MutableLiveData<RequestResult>? = null
    ) {
        remoteApi.getGoHomeMode(object : ResponseCallback<GoHomeSettingModel> {
            override fun onSuccess(s: String?, model: GoHomeSettingModel?) {
                // errno 0 smart-casts model to non-null for the branch below.
                if (model?.errno == 0) {
                    // If the response equals the cached setting, the method returns early: no
                    // LiveData write, no Progress, and no events.
                    if (model == goHomeSetting) {
                        return
                    }
                    goHomeData?.value = model
                    updateGoHomeSetting(model)
                    resultData?.value = RequestResult.Progress()
                } else {
                    // A null model is reported with errno -1.
                    resultData?.value = RequestResult.Failed(model?.errno ?: -1, model?.errmsg)
                }
            }

            override fun onFailure(s: String?, response: NBaseResponse?) {
                resultData?.value = RequestResult.Error(response?.errmsg)
            }
        })
    }

    fun fetchTelteVexSetting(
        stayingData: MutableLiveData<TelteVexSettingModel>?,
        resultData: MutableLiveData<RequestResult>?
    ) {
        remoteApi.getDriverFence(object : ResponseCallback<TelteVexSettingModel> {
            override fun onSuccess(s: String?, model: TelteVexSettingModel?) {
                if (model?.errno == 0) {
                    // Progress is posted before the data holder and the manager are updated.
                    resultData?.value = RequestResult.Progress()
                    stayingData?.value = model
                    TelteVexManager.getInstance().updateSetting(model)
                } else {
                    resultData?.value = RequestResult.Failed(model?.errno ?: -1, model?.errmsg)
                }
            }

            override fun onFailure(s: String?, response: NBaseResponse?) {
                resultData?.value = RequestResult.Error(response?.errmsg)
            }
        })
    }

    fun saveListenModeWrapper(model: NativeListenModeWrapper) {
        // updateFromMenuMap runs before the model is cached and persisted, so the stored fields
        // reflect the refreshed values.
        model.updateFromMenuMap()
        listenModeWrapper = model
        OrderSettingV2Preference.getInstance().run {
            setReceiveCarLevelType(model.receive_level_type)
            // A null require-levels value is saved as an empty string.
            setDriverRequireLevels(model.driver_require_levels.orEmpty())
        }
        // IndexState with selectedIndex 1 is posted only when the model reports a new item.
        if (model.hasNewItem) {
            EventBus.getDefault().post(IndexState().apply {
                selectedIndex = 1
            })
        }
    }

    fun saveGoHomeAddress(
        addrInfo: AddrInfo,
        callback: ResponseCallback<NBaseResponse>? = null,
        goHomeData: MutableLiveData<GoHomeSettingModel>? = null,
        resultData: MutableLiveData<RequestResult>? = null,
    ) {
        remoteApi.setGoHomeMode(addrInfo, object : ResponseCallback<GoHomeSettingModel> {
            override fun onSuccess(s: String?, response: GoHomeSettingModel?) {
                if (response?.errno == 0) {
                    goHomeData?.value = response
                    updateGoHomeSetting(response)
                    // The tip depends on the destination the server returned, not on the addrInfo
                    // that was sent.
                    val isValidDestination = response.destination?.addrInfo?.isValidDestination() == true
                    val resultTip = if (isValidDestination) {
                        ViewTextUtils.getStringRes(R.string.gsui_go_home_mode_setting_goodluck)
                    } else {
                        ViewTextUtils.getStringRes(R.string.gsui_go_home_mode_cancel_tips)
                    }
                    resultData?.value = RequestResult.Finished(resultTip)
                } else {
                    resultData?.value =
                        RequestResult.Failed(response?.errno ?: -1, response?.errmsg)
                }
                // Tracking records whether the request address was valid (1 or 0) and whether
                // errno was 0. The external callback then receives the raw response after the
                // LiveData holders have been updated.
                EventTracker2.trackGohomeDestinationResult(if (addrInfo.isValidDestination()) 1 else 0, response?.errno == 0)
                callback?.onSuccess(s, response)
            }

            override fun onFailure(s: String?, response: NBaseResponse?) {
                resultData?.value = RequestResult.Error(response?.errmsg)
                callback?.onFailure(s, response)
            }
        })
    }

    fun queryTelteVex(
        cityIds: List<String>? = null,
        stayingData: MutableLiveData<TelteVexSettingModel>? = null,
        resultData: MutableLiveData<RequestResult>? = null,
    ) {
        // On success, Progress is posted and fetchTelteVexSetting is called with the same holders,
        // so resultData gets Progress again before the fence data arrives.
        remoteApi.updateFence(cityIds, object : ResponseCallback<NBaseResponse> {
            override fun onSuccess(s: String?, response: NBaseResponse?) {
                if (response?.errno == 0) {
                    resultData?.value = RequestResult.Progress()
                    fetchTelteVexSetting(stayingData, resultData)
                } else {
                    resultData?.value = RequestResult.Failed(response?.errno ?: -1, response?.errmsg)
                }
            }

            override fun onFailure(s: String?, response: NBaseResponse?) {
                resultData?.value = RequestResult.Error(response?.errmsg)
            }
        })
    }

    fun updateListenLevel(level: Int) {
        // Levels of zero or below are ignored. Example: with a cached level of 2, calling with 3
        // saves the new level, while calling with 2 does nothing.
        if (level > 0) {
            val listenModeWrapper = listenModeWrapper
            if (listenModeWrapper == null) {
                // With no cached wrapper, the bridge is cleared instead of a new wrapper being
                // created.
                clearListenMode()
            } else if (listenModeWrapper.receive_level_type != level) {
                listenModeWrapper.receive_level_type = level
                saveListenModeWrapper(listenModeWrapper)
            }
        }
    }

    fun updateRequireLevels(driverRequireLevels: String) {
        val listenModeWrapper = listenModeWrapper
        if (listenModeWrapper == null) {
            clearListenMode()
        } else if (listenModeWrapper.driver_require_levels != driverRequireLevels) {
            listenModeWrapper.driver_require_levels = driverRequireLevels
            saveListenModeWrapper(listenModeWrapper)
        }
    }

    /**
     * Reads the provider's name, so it returns false until a go-home setting with a destination
     * name is cached.
     */
    fun hasGoHomeAddress(): Boolean? = goHomeAddressProvider.getAddress().isNotEmpty()

    fun getGoHomeSetting(): GoHomeSettingModel? = goHomeSetting

    private fun clearListenMode() {
        ListenModeBridge.clear()
    }

}
