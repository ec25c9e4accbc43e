package certification

/**
 * The host's verifier (face and document checks) under the name that the verification SDK's
 * callers use: the same type as login.sdk.CertVerifier, under which the service registry names the
 * driver app's one.
 */
typealias CertVerifier = login.sdk.CertVerifier
