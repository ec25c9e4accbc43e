/*
 * Shares a Boolean busy flag for light navigation across the app through one lazily created
 * instance; publish reaches current subscribers only, because a PublishSubject keeps no past
 * values.
 */
package com.didi.map.sdk.homepage.buyout.scheduling

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * 用于订阅轻导航状态.
 * <br></br>
 * 使用“单例模式”，但可复用
 */
class BuyoutLightNaviManager {
    /**
     * Bus
     */
    private val subject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * 订阅事件总线
     */
    fun subscribe(consumer: Consumer<Boolean>): Disposable {
        // Errors are printed, not rethrown.
        return subject
            .subscribe(consumer) { it.printStackTrace() }
    }

    fun publish(busy: Boolean) {
        subject.onNext(busy)
    }

    companion object {
        private val lazyInstance = lazy {
            BuyoutLightNaviManager()
        }

        fun getInstance(): BuyoutLightNaviManager {
            return lazyInstance.value
        }
    }
}
