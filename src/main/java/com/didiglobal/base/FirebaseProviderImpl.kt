/*
 * Sends named event bundles to Firebase Analytics and asynchronously fetches the Firebase app
 * instance ID for a callback. Each call looks up the analytics instance from the given context.
 */
package com.didiglobal.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import registry.AutoRegistered
import pay.BundleDispatcher

@AutoRegistered
class FirebaseProviderImpl: BundleDispatcher {

    override fun dispatch(
        context: Context,
        key: String,
        bundle: Bundle
    ) {
        FirebaseAnalytics.getInstance(context)
            .logEvent(key, bundle)
    }

    override fun fetchString(context: Context, callback: (String) -> Unit) {
        FirebaseAnalytics.getInstance(context)
            .appInstanceId
            .addOnSuccessListener { instanceID ->
                invokeCallback(callback, instanceID)
            }
    }

    private fun invokeCallback(
        callback: (String) -> Unit,
        str: String
    ) {
        // The callback runs only for a successful, non-empty ID; a failed or empty lookup never
        // invokes it.
        if (!TextUtils.isEmpty(str)) {
            callback.invoke(str)
        }
    }
}
