package com.didiglobal.pay.rcv.util

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didiglobal.pay.rcv.R
import valmerex.CryptoUtils

/**
 * Encrypts a verification answer that is a document or card number before it is sent: RSA with
 * the verification server's public key, the setting rcv_encrypt_public_key.
 */
object RcvEncryptor {
    @JvmStatic
    fun encrypt(plain: String): String =
        CryptoUtils.encryptRsa(plain, ApplicationContextProvider.context.getString(R.string.rcv_encrypt_public_key))
}
