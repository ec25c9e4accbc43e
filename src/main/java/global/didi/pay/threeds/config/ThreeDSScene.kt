package global.didi.pay.threeds.config

/**
 * Where a 3DS flow runs: binding a card or paying for a trade. The value goes into the tracking
 * attributes.
 */
enum class ThreeDSScene(val value: String) {
    Card("card"),
    Trade("trade")
}
