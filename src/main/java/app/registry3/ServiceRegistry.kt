/*
 * Looks up the CameraHelper service through RouterFacade and calls register on each service it
 * lists, skipping null entries.
 */
package app.registry3

import app.router.RouterFacade

class ServiceRegistry {

    companion object {
        @JvmStatic
        fun registerAll() {
            val services = RouterFacade.getService(CameraHelper::class.java).getServices()
            for (service in services) {
                service?.register()
            }
        }
    }

}
