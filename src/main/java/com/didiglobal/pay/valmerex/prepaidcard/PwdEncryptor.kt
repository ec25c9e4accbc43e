/*
 * Encrypts a password under a new AES session key on each call, then encrypts that key with RSA
 * using the embedded public key. Callers read encryptedPwd and encryptedSessionKey after calling
 * encrypt. Both stay null until the first call, and each call replaces both.
 */
package com.didiglobal.pay.valmerex.prepaidcard

import valmerex.CryptoUtils

class PwdEncryptor {

    private val publicKey =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDC4hfVVnxS7jU8nop/u4uO+RlQu4QhBgs9VnAwIIk3lsmLkrdOO1tfCkm+JCTbkifjxGevVND69CuunKj0woTIveXfe/C/d1AUzdYDIgUDUeW5g/tOneSyMk/j4eYCn+1IxftO8IL3y/IdjVeGWZS7jdydwZz422ed8YWNZ2EEcwIDAQAB"
    private var sessionKey: String? = null
    private var sessionSeed: String? = null
    var encryptedPwd: String? = null
        private set
    var encryptedSessionKey: String? = null
        private set

    fun encrypt(pwd: String) {
        sessionKey = CryptoUtils.generateAesKey()
        sessionSeed = CryptoUtils.generateRandomKey()

        encryptedPwd = CryptoUtils.encryptAes(pwd, sessionKey!!)

        encryptedSessionKey = CryptoUtils.encryptRsa(sessionKey!!, publicKey)
    }
}
