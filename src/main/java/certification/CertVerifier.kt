package certification

import android.app.Activity
import cert.CertCallback

/**
 * The host's verifier (face and document checks) that the verification SDK hands its checks to;
 * the service registry names the driver app's one.
 */
interface CertVerifier {
    /** Runs the check [checkType] with the SDK's [params] (JSON) over [activity]. */
    fun openCert(activity: Activity, checkType: String, params: String, requestCode: Int, scene: String, resultListener: CertCallback)
}
