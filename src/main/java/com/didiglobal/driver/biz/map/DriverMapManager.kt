/*
 * Keeps one process-wide instance, created on first getInstance call through a private holder
 * object, that stores the current map presenter and view and forwards calls to the presenter. The
 * presenter and view accessors and three methods lock the instance, while setMapVisible and
 * isPresenterActive do not. After recycle clears both references, the presenter calls do nothing.
 */
package com.didiglobal.driver.biz.map

import app.core.log.DriverLogger
import com.didichuxing.map.quarovan.sdk.`IQuaroVanContract$IPresenter`
import com.didichuxing.map.quarovan.sdk.QuaroVanView
import com.didichuxing.map.quarovan.sdk.MapSdkStatus

class DriverMapManager private constructor(){

    companion object {
        @JvmStatic
        fun getInstance() = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = DriverMapManager()
    }

    @set:Synchronized
    @get:Synchronized
    var presenter: `IQuaroVanContract$IPresenter`? = null

    @set:Synchronized
    @get:Synchronized
    var view: QuaroVanView? = null
    var flag = false

    @Synchronized
    fun isReady(): Boolean {
        // Reflects only the SDK status, not whether a presenter or view has been set.
        return MapSdkStatus.isEnabled()
    }

    @Synchronized
    fun release(){
        presenter?.resetRouter()
    }

    @Synchronized
    fun recycle(){
        DriverLogger.getInstance().infoDefault("SingleMapBizManager recycle")
        presenter = null
        view = null
    }

    fun setMapVisible(flag: Boolean){
        presenter?.setNightMode(flag)
    }

    fun isPresenterActive(): Boolean {
       // Returns false while no presenter is set, for example after recycle.
       return presenter?.isNightModeEnabled()?:false
    }
}
