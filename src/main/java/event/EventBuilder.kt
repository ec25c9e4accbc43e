package event

/**
 * The tracking parameters that the payment-password flow shares (the cashier's order ids), set
 * before the flow starts.
 */
object EventBuilder {

    @JvmStatic
    var baseParams: MutableMap<String, String>? = null
}
