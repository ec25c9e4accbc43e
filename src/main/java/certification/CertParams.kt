package certification

/**
 * What the host hands the verification SDK at start: its terminal and device ids, the SDK's
 * settings, the request parameters and the opener of the SDK's links.
 */
class CertParams(
    val terminalId: String,
    val deviceId: String,
    val settings: CertSettings,
    val paramsProvider: CertParamsProvider,
    val urlCallback: UrlCallback,
)
