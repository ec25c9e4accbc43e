package com.didiglobal.teemo.track

import app.services.ServiceLocator
import com.didiglobal.teemo.model.WatchData

/** Hands each checked request's data to the registry's TeemoWatcherServiceProviders. */
class TeemoWatcherService private constructor() {

    fun watcher(data: WatchData) {
        for (provider in ServiceLocator.getServices(TeemoWatcherServiceProvider::class.java)) {
            provider.watcher(data)
        }
    }

    companion object {
        private val INSTANCE = TeemoWatcherService()

        @JvmStatic
        fun getInstance(): TeemoWatcherService = INSTANCE
    }
}
