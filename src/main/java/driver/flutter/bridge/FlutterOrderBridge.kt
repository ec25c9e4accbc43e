package driver.flutter.bridge

import app.services.ServiceLocator
import broadorderapi.SolteTixCloseApi
import broadorderapi.SolteTixCloseListener

/**
 * Hands the outcome of the order-detail request that follows a strive on the Flutter order page to
 * every broadcast-order close listener the registry serves.
 */
class FlutterOrderBridge private constructor() {

    fun onStriveSuccess(lamboDesc: String, lamboPrefix: String, containerType: Int, lamboAttrs: HashMap<String, out Any?>) {
        ServiceLocator.getServices(SolteTixCloseListener::class.java).forEach {
            it.onOrderDetailSuccess(lamboDesc, lamboPrefix, containerType, attrs(lamboAttrs))
        }
    }

    fun onStriveFail(lamboDesc: String, lamboPrefix: String, containerType: Int, isFloatingWindow: Boolean,
                     lamboAttrs: HashMap<String, out Any?>) {
        ServiceLocator.getServices(SolteTixCloseListener::class.java).forEach {
            it.onOrderDetailFailed(lamboDesc, lamboPrefix, containerType, isFloatingWindow, attrs(lamboAttrs))
        }
    }

    /** The trace attributes as the listeners take them; the same map, so what they add stays in it. */
    @Suppress("UNCHECKED_CAST")
    private fun attrs(lamboAttrs: HashMap<String, out Any?>) = lamboAttrs as HashMap<String, Any?>

    /** The current scene's name, as the registry's broadcast-order close handler gives it. */
    fun getSceneName(withPrefix: Boolean): String = closeApi().getSceneName(withPrefix)

    /** The broadcast container type's name (1 window, 2 dialog, 3 fragment), as the close handler names it. */
    fun getContainerTypeName(containerType: Int): String = closeApi().getContainerTypeName(containerType)

    /** Closes the broadcast container through the close handler, with the channel that closed it. */
    fun onSolteTixClosed(bocCloseChannel: String, containerType: Int) =
        closeApi().onSolteTixClosed(bocCloseChannel, containerType)

    private fun closeApi(): SolteTixCloseApi =
        ServiceLocator.getServices(SolteTixCloseListener::class.java).filterIsInstance<SolteTixCloseApi>().first()

    companion object {
        private val INSTANCE = FlutterOrderBridge()

        @JvmStatic
        fun getInstance(): FlutterOrderBridge = INSTANCE

        /** The registry's broadcast-order handler, which sends an order to a Flutter engine. */
        @JvmStatic
        fun getEngine(): SolteTixCloseApi = INSTANCE.closeApi()
    }
}
