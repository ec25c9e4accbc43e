/*
 * Pairs the latest award fence list with each pushed location and lets
 * HeatMapUtils.selectAwardFence pick a fence on the computation scheduler. The outcome reaches the
 * main thread through two streams. One stream reports that no fence is active when the pick is
 * invalid or driver scheduling is on, and clears the stored state. The other reports the picked
 * fence, whether the location lies in its polygon, and whether that counts as a change.
 * activeFence and fenceChanged carry state between emissions, and input pushed before subscribe is
 * not replayed.
 */
package com.didi.map.sdk.homepage.heatmap.awardfence

import android.annotation.SuppressLint
import com.didi.map.sdk.homepage.heatmap.HeatMapUtils
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DriverSchedulingManager
import com.didi.map.sdk.homepage.model.HeatMapData
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

@SuppressLint("CheckResult")
class FenceActiveManager {

    /**
     * Kept up to date by the init subscription even with no consumer attached. reset empties only
     * this copy, not the list already held inside combineLatest.
     */
    private var fenceList: List<FenceInfo2> = ArrayList<FenceInfo2>()

    /**
     * Read in map and written in doOnNext on the emitting thread, before results move to the main thread.
     */
    @Volatile
    private var activeFence: FenceInfo2? = null

    private val fenceListSubject: PublishSubject<List<FenceInfo2>> = PublishSubject.create()

    private val locationSubject: PublishSubject<DIDILocation> = PublishSubject.create()

    /**
     * Holds whether the last location on the active fence was inside its polygon, which lets
     * changeStream count only an entry as a change.
     */
    @Volatile
    private var fenceChanged = false

    private val matchedFences: Observable<Pair<FenceInfo2, DIDILocation>>

    private val activeInfoStream: Observable<FenceActiveInfo>

    private val changeStream: Observable<FenceActiveInfo>

    init {
        fenceListSubject.subscribe {
            fenceList = it
        }
        // matchedFences is cold, so each derived stream subscribes to it separately and the
        // selection runs once per stream for every new list or location.
        matchedFences = Observable.combineLatest(fenceListSubject, locationSubject,
                BiFunction<List<FenceInfo2>, DIDILocation, Pair<List<FenceInfo2>, DIDILocation>> { fences, location -> Pair(fences, location) })
            .subscribeOn(Schedulers.computation())
            .map {
                Pair(
                    HeatMapUtils.selectAwardFence(it.first, activeFence, it.second,
                        5000.0, 100.0, 1800000L),
                    it.second
                )
            }

        // Here changed is true only when a fence was active before, meaning the active fence has
        // just been dropped.
        activeInfoStream = matchedFences.filter { !it.first.isValid || DriverSchedulingManager.instance.isScheduling }
            .map { FenceActiveInfo(null, activeFence != null, false, it.second) }
            .doOnNext {
                fenceChanged = false
                activeFence = null
            }
            .observeOn(AndroidSchedulers.mainThread())

        changeStream = matchedFences.filter {
            it.first.isValid && !DriverSchedulingManager.instance.isScheduling
        }.map {
            // Example with the same fence: outside, inside, inside, outside gives changed values
            // of false, true, false, false, so leaving never counts as a change.
            Triple(HeatMapUtils.isPointInPolygon(it.first.polygon, it.second.longitude, it.second.latitude),
                it.first, it.second)
        }.map {
            // Changed when the matched fence differs or the location has just entered it
            FenceActiveInfo(it.second, it.second != activeFence || it.first != fenceChanged && !fenceChanged, it.first, it.third)
        }.doOnNext {
                fenceChanged = it.inside
                activeFence = it.fenceInfo
            }.observeOn(AndroidSchedulers.mainThread())
    }

    data class FenceActiveInfo(
            var fenceInfo: FenceInfo2? = null,
            var changed: Boolean = false,
            var inside: Boolean = false,
            var location: DIDILocation? = null
    ) {
        override fun toString(): String {
            return "ActiveInfo(fenceInfo=${fenceInfo}, isChanged=${changed}, isIn=${inside}, didiLocation=${location})"
        }
    }

    /**
     * A null awardData is ignored and the previous list stays in effect. Otherwise the data is
     * parsed before the list is pushed.
     */
    fun onHeatMapData(data: HeatMapData) {
        if (data.awardData != null) {
            HeatMapUtils.parseAwardData(data)
            fenceListSubject.onNext(data.awardData)
        }
    }

    fun reset() {
        fenceChanged = false
        activeFence = null
        fenceList = ArrayList()
    }

    /**
     * Attaches the consumer to both streams, and disposing the result ends both. An error is only
     * printed, and under Rx rules it terminates that stream.
     */
    fun subscribe(consumer: Consumer<FenceActiveInfo>): Disposable {
        return CompositeDisposable(
            activeInfoStream.subscribe(consumer) {
                onActiveInfoError(it)
            },
            changeStream.subscribe(consumer) {
                onChangeError(it)
            }
        )
    }

    private fun onChangeError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onActiveInfoError(e: Throwable) {
        e.printStackTrace()
    }

    fun hasActiveFence(): Boolean {
        return activeFence != null
    }

    fun getFenceList(): List<FenceInfo2> = fenceList

    fun pushLocation(location: DIDILocation) {
        locationSubject.onNext(location)
    }

    companion object {
        val instance: FenceActiveManager by lazy { FenceActiveManager() }
    }
}
