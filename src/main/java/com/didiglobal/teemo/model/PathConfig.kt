package com.didiglobal.teemo.model

/**
 * A check that applies to one request: its config, the key that stands for "*" in the config's
 * paths (the Bff ability) and the path under which the request is tracked.
 */
data class PathConfig(
    var config: NetConfigData,
    var urlFlag: String?,
    var bffKeyPath: String?
)
