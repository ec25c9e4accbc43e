package app.blue

/**
 * The home page's Bluetooth helper (BlueHelperProvider gives one for the driver's country): whether
 * Bluetooth can be used, asking for its permissions when bluetoothPermission is true.
 */
interface BlueHelper {
    fun isAvailable(bluetoothPermission: Boolean): Boolean

    fun release()
}
