/*
 * Passes scheduling recommendations to subscribers and tracks the one shown now in schedulingInfo.
 * New lists go out on schedulingSubject, and subscribers that accept an item store it. emitCurrent
 * sends the stored item on stopSubject to end it, and stop subscribers then reset the field to an
 * empty SchedulingInfo. A voice pause change also ends a current item whose recomType is 1.
 */
package com.didi.map.sdk.homepage.buyout.scheduling

import app.driver.proxy.VoiceApi
import app.driver.proxy.VoiceFacade
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class BuyoutSchedulingManager {

    /**
     * Bus
     */
    private val schedulingSubject: PublishSubject<BuyoutSchedulingModel.SchedulingInfo>
    private val stopSubject: PublishSubject<BuyoutSchedulingModel.SchedulingInfo>

    var schedulingInfo: BuyoutSchedulingModel.SchedulingInfo = BuyoutSchedulingModel.SchedulingInfo()
        private set

    /**
     * Only the first item is published, after every item has updated its position. An empty or
     * null list ends the current item. A changed recomType, for example 1 stored and 2 arriving,
     * ends the old item before the new one is sent.
     */
    fun onSchedulingList(schedulingList: List<BuyoutSchedulingModel.SchedulingInfo>?) {
        if (schedulingList.isNullOrEmpty()) {
            emitCurrent()
            return
        }
        schedulingList.forEach { it.updatePositionLatLng() }
        val scheduling = schedulingList[0]
        if (schedulingInfo?.recomType != scheduling?.recomType) {
            emitCurrent()
        }
        schedulingSubject.onNext(scheduling)
    }

    fun emitCurrent() {
        schedulingInfo?.apply {
            stopSubject.onNext(this)
        }
    }

    /**
     * 使用自定义过滤条件订阅
     */
    fun subscribeScheduling(customizeFilter: (BuyoutSchedulingModel.SchedulingInfo) -> Boolean,
        consumer: Consumer<BuyoutSchedulingModel.SchedulingInfo>): Disposable {
        return schedulingSubject
           .filter { it.isRecomValid() }
           .filter(customizeFilter)
           .doOnNext {
                // schedulingInfo takes a new item only here, so with no subscriber it keeps its
                // previous value.
                schedulingInfo = it
            }
           .subscribe(consumer) { it.printStackTrace() }
    }

    /**
     * 使用自定义过滤条件订阅
     */
    fun subscribeStopScheduling(customizeFilter: (BuyoutSchedulingModel.SchedulingInfo) -> Boolean,
        consumer: Consumer<BuyoutSchedulingModel.SchedulingInfo>): Disposable {
        return stopSubject
           .filter { schedulingInfo?.isRecomValid() ?: false }
           .filter(customizeFilter)
           .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Delivery runs on the main thread, later than the emit; the identity check keeps
                // any newer item stored in between.
                if (schedulingInfo === it) {
                    schedulingInfo = BuyoutSchedulingModel.SchedulingInfo()
                }
            }
           .subscribe(consumer) { it.printStackTrace() }
    }

    companion object {

        private val lazyInstance by lazy { BuyoutSchedulingManager() }

        fun getInstance(): BuyoutSchedulingManager {
            return lazyInstance
        }
    }

    init {
        schedulingSubject = PublishSubject.create()
        stopSubject = PublishSubject.create()

        VoiceFacade.getInstance().apply {
            addListener(object : VoiceApi.Listener{
                override fun onMuteChanged(mute: Boolean) {

                }

                override fun onPauseChanged(pause: Boolean) {
                    if (schedulingInfo?.recomType == 1) {
                        emitCurrent()
                    }
                }

            })
        }
    }
}
