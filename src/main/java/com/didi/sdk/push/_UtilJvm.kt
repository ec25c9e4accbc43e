package com.didi.sdk.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Adds the current IP stack to the report and sends it off the calling thread
fun reportUpConnectFail(retMap: MutableMap<String, Any>) {
    // The map is filled inside the coroutine, so the caller must not reuse or read retMap after
    // this call returns.
    GlobalScope.launch(Dispatchers.IO) {
        retMap.put("ip_stack", when (PushClient.getInstance().getIpStackType()) {
            // Stack codes map as 0 None, 1 IPv4, 2 IPv6, 3 Dual; any other code is reported as
            // IPv4.
            0 -> {
                "None"
            }
            1 -> {
                "IPv4"
            }
            2 -> {
                "IPv6"
            }
            3 -> {
                "Dual"
            }
            else -> {
                "IPv4"
            }
        })
        StatusBarComponent.getInstance().trackEvent("socket_conn_callback", retMap)
    }
}
