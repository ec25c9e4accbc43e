package cert

/**
 * The host verifier's callback under the name that the wallet's risk-control check and the driver's
 * verifier use: the same type as login.sdk.CertCallback.
 */
typealias CertCallback = login.sdk.CertCallback
