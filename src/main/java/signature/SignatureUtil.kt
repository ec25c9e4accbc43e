/*
 * Builds a fingerprint string from the app's own signing certificates. Each certificate is hashed
 * with SHA1 on its own, Base64 encoded, and the results are joined with colons. It returns an
 * empty string if the package lookup fails or SHA1 is unavailable.
 */
package signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureUtil {

    @JvmStatic
    fun getAppSignature(ctx: Context): String {
        val sb = StringBuilder()
        try {
            val pm = ctx.packageManager
            val info = AssitHookUtil.getPackageInfo(
                pm,
                ctx.packageName,
                PackageManager.GET_SIGNATURES
            )
            val cert = info.signatures
            val md = MessageDigest.getInstance("SHA1")
            for (cer in cert) {
                md.update(cer.toByteArray())
                // digest() resets md, so each certificate's hash is independent; Base64.DEFAULT
                // ends every encoded part with a line break.
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                sb.append(":")
            }
            // Drops the trailing colon; with no certificates the result stays empty.
            if (sb.isNotEmpty()) {
                sb.setLength(sb.length - 1)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }

        return sb.toString()
    }
}
