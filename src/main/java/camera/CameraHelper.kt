package camera

/**
 * Remembers, for the rest of the process, that the driver left the cash input page through its
 * back button.
 */
class CameraHelper private constructor() {

    private var returnedFromCashInput = false

    fun setReturnedFromCashInput(returned: Boolean) {
        returnedFromCashInput = returned
    }

    companion object {
        private val INSTANCE = CameraHelper()

        @JvmStatic
        fun getInstance(): CameraHelper = INSTANCE
    }
}
