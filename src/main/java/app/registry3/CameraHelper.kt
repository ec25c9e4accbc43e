package app.registry3

/**
 * A module's Flutter pages: registerAll asks each one the router lists to register them.
 */
interface CameraHelper {
    fun register()
}
