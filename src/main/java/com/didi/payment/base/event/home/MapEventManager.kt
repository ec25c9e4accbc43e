/*
 * Keeps in-memory lists of listeners for each string key and notifies them in registration order.
 */
package com.didi.payment.base.event.home

object MapEventManager {
    private val mapEvent = mutableMapOf<String, MutableList<WalletEvent>>()

    fun postWalletEvent(key: String) {
        mapEvent[key]?.let {
            // If a listener throws, the listeners after it are skipped and the error is swallowed.
            kotlin.runCatching {
                it.forEach { event ->
                    event.onWalletEvent(key)
                }
            }
        }
    }

    fun register(key: String, event: WalletEvent) {
        // Adding the same listener twice means it is called twice.
        val eventList = mapEvent[key] ?: mutableListOf()
        eventList.add(event)
        mapEvent[key] = eventList
    }

    fun unRegister(key: String) {
        // Every listener for the key is dropped, and its empty list stays in the map.
        mapEvent[key]?.clear()
    }
}
