package certification

import android.app.Activity
import android.content.Context
import app.driver.proxy.UserSession
import app.services.ServiceLocator
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.didiglobal.pay.cardverify.cn.VerifyCallback

/**
 * Plain stand-in for the identity-verification SDK's entry (a sign-in service, not rebuilt here):
 * no verification service is reachable, so each verification ends as failed, which the callers
 * handle as they handle a failed check; the risk-control check runs on the app's own page.
 */
object CertManager {

    const val ERRNO_UNAVAILABLE = -1

    /** What the host started the SDK with ([init]); null before. */
    @Volatile
    var params: CertParams? = null
        private set

    /** Starts the SDK: it keeps the host's parameters. */
    @JvmStatic
    fun init(context: Context, params: CertParams) {
        this.params = params
    }

    /** The application that the SDK's pages and requests run in. */
    @JvmStatic
    fun getHost(): Context = ApplicationContextProvider.context

    /** The SDK's settings: the signed-in driver's session. */
    @JvmStatic
    fun getConfig(): Config = Config

    /** The host's verifier that the service registry names, or null when none is registered. */
    @JvmStatic
    fun getVerifier(): CertVerifier? = ServiceLocator.load(CertVerifier::class.java).get()

    object Config {
        fun getSession(): Session = Session(UserSession.getInstance().ticket)
    }

    /** The session the SDK's requests carry: the driver's token (passport token). */
    class Session(val token: String?)

    @JvmStatic
    fun certify(nextStep: Any?, params: Map<String, String>, callback: CertificationCallback, verifier: CertVerifier?) {
        callback.onFailure(ERRNO_UNAVAILABLE, "verification service not available")
    }

    /** The sign flow's form of [certify]: verifies the session that [atoDomain] names, with [ext]. */
    @JvmStatic
    fun startVerify(atoDomain: Any?, ext: Map<String, Any>, callback: CertificationCallback, verifier: CertVerifier?) {
        callback.onFailure(ERRNO_UNAVAILABLE, "verification service not available")
    }

    /** The risk-control (ato) check of a payment: the app's risk-control page (RiskControlHelper). */
    @JvmStatic
    fun verifyAto(atoDomain: RCVAtoDomainResponse, extraParam: Map<String, Any?>?, callback: CertificationCallback, verifier: CertVerifier?) {
        app.callback4.RiskControlHelper.start(atoDomain, callback)
    }

    /** The card holder's identity check (name and id number) of a card payment. */
    @JvmStatic
    fun verify(activity: Activity, verifyType: Int, titles: Map<String, String?>, sessionId: String, extraParam: Map<String, Any?>?, callback: VerifyCallback) {
        callback.onFailure(ERRNO_UNAVAILABLE, "verification service not available", null)
    }
}
