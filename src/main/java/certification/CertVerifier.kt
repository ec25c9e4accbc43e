package certification

/**
 * The host's verifier (face and document checks) that the verification SDK hands its checks to;
 * the service registry names the driver app's one.
 */
interface CertVerifier
