/*
 * Pairs one public JSON Web Key with a list of X.509 root certificates, compared by both fields.
 */
package com.adyen.threeds2.internal.result

import com.adyen.threeds2.internal.jose.jwk.JsonWebKey
import java.security.cert.X509Certificate

internal data class DirectoryServerKeysResult(val publicKey: JsonWebKey, val rootCertificates: List<X509Certificate>)
