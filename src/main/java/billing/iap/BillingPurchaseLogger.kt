/*
 * Flushes cached in-app purchase data, but only when the billing client Purchase class can be
 * loaded. logPurchaseEvents gets a wrapper for the context from ToastManager.registry. While
 * registry.flag is true, it submits an "inapp" task through submit or submitFallback, chosen by
 * PassPointConverter.isEnabled. Both task bodies reach clearCache, which hands registry.cache and
 * registry.pending to PassPointConverter.mergeAndSend and then empties the cache. Each method
 * returns at once while CrashShieldHandler marks the object as crashing, and passes any throwable
 * to handleThrowable instead of rethrowing it.
 */
package billing.iap

import android.content.Context
import androidx.annotation.RestrictTo
import crashshield.CrashShieldHandler

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object BillingPurchaseLogger {

    private fun clearCache() {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            val registry = ToastManager.registry
            PassPointConverter.mergeAndSend(registry.cache, registry.pending)
            // The cache is cleared only after mergeAndSend returns; if that call throws, the
            // cached entries stay for the next flush.
            registry.cache.clear()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

    @JvmStatic
    fun logPurchaseEvents(context: Context) {
        if (CrashShieldHandler.isObjectCrashing(BillingPurchaseLogger::class.java)) return
        try {
            if (StatusBarComponent.findClassOrNull("com.android.billingclient.api.Purchase") == null) return
            val registry = ToastManager.registry
            val loggerWrapper = registry.forContext(context) ?: return

            if (registry.flag.get()) {
                if (PassPointConverter.isEnabled()) {
                    loggerWrapper.submit("inapp") { flushInApp() }
                } else {
                    loggerWrapper.submitFallback("inapp") { flushInAppFallback() }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, BillingPurchaseLogger::class.java)
        }
    }

    private fun flushInApp() {
        if (CrashShieldHandler.isObjectCrashing(BillingPurchaseLogger::class.java)) return
        try {
            clearCache()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, BillingPurchaseLogger::class.java)
        }
    }

    private fun flushInAppFallback() {
        if (CrashShieldHandler.isObjectCrashing(BillingPurchaseLogger::class.java)) return
        try {
            clearCache()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, BillingPurchaseLogger::class.java)
        }
    }
}
