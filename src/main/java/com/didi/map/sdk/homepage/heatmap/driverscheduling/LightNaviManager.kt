/*
 * Relays light-navigation on/off states to subscribers through an Rx subject. setNaviActive
 * publishes a state, and subscribeNaviState registers a listener.
 */
package com.didi.map.sdk.homepage.heatmap.driverscheduling

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class LightNaviManager {

    /**
     * This is a PublishSubject with no replay, so a new subscriber sees only the states set after
     * it subscribes.
     */
    private val naviStateSubject: PublishSubject<Boolean> = PublishSubject.create()

    fun subscribeNaviState(consumer: Consumer<Boolean>): Disposable {
        return naviStateSubject.subscribe(consumer, ::logNaviError)
    }

    fun setNaviActive(active: Boolean) {
        naviStateSubject.onNext(active)
    }

    private fun logNaviError(error: Throwable) {
        error.printStackTrace()
    }

    companion object {
        val instance: LightNaviManager by lazy {
            LightNaviManager()
        }
    }
}
