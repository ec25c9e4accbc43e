package com.didiglobal.teemo.track

import com.didiglobal.teemo.model.WatchData

/** Sees each checked request's data before it is tracked, and may add to it (the registry lists them). */
interface TeemoWatcherServiceProvider {
    fun watcher(data: WatchData)
}
