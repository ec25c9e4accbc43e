package global.didi.pay.threeds.config

/**
 * The cashier's settings for a Cybs 3DS flow; they go with each request to the 3DS server.
 */
class Cybs3DSConfig : Base3DSConfig() {
    var fromSoda = false
    var appVersion: String? = null
    var token: String? = null
    var terminalId: String? = null
    var sdkVersion: String? = null
    var testEnv = false
}
