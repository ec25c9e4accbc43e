package app.registry2

import registry.SearchRouteCallback
import registry.Service
import registry.ServiceEntry
import app.router.RouterFacade

object ServiceRegistry {
    private val cache = DualValueCache()
    var handler: SearchRouteCallback? = null
    var initialized: Boolean = false

    fun <T : Service?> find(key: String): T? {
        if (!initialized) RouterFacade.getRouter("99pay://one/diff/index").start()
        // The cast is unchecked, so a wrong T fails only where the caller uses the result.
        return cache.findFirst(key) as T?
    }

    fun getOrEmpty(key: String): Service {
        if (!initialized) RouterFacade.getRouter("99pay://one/diff/index").start()
        val value = cache.findFirst(key)
        return value ?: EmptyResult()
    }

    /**
     * A null fallback is not stored, but a null primary is, so the key's next lookup falls through
     * to its fallback.
     */
    fun register(key: String, primary: Service?, fallback: Service? = null) {
        cache.addValues(key, primary, fallback)
    }

    val services: Map<String, ServiceEntry>? = null

    class EmptyResult : Service
}
