package com.didiglobal.teemo.model

/** A value that failed its check (null: it was missing), tracked as one error event. */
data class NetTrackData(
    var name: String?,
    var keyPath: String?,
    var keyValue: Any?
)
