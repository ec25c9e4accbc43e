/*
 * RequestService backed by BffClient: request turns a parameter map into a list of BffParam pairs
 * and returns a lazy Maybe that calls the service when subscribed. BffRequestCallback parses the
 * reply into the requested class, the call runs on the io scheduler and results arrive on the
 * Android main thread.
 */
package com.didi.gsui.orderflow.tripendv2.service

import app.net.BffClient
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

class BffRequestImpl : RequestService {

    private fun subscribeRequest(
        serviceId: String,
        bffParams: ArrayList<BffClient.BffParam>,
        clazz: Class<*>,
        emitter: MaybeEmitter<Any>,
    ) {
        // The service id is also handed to the callback for its fallback error message.
        BffClient.getInstance().callList(
            serviceId, BffRequestCallback(clazz, emitter,serviceId), bffParams
        )
    }


    override fun <T> request(
        serviceId: String,
        params: Map<String, Any?>,
        clazz: Class<T>,
    ): Maybe<T> {
        // Pairs keep the map's iteration order; an empty map sends an empty list.
        val transform: ArrayList<BffClient.BffParam> = ArrayList()
        if (params.isNotEmpty()) {
            for ((key, value) in params) {
                transform.add(BffClient.BffParam(key, value))
            }
        }
        // Nothing is sent until subscription, and each subscription sends a new call.
        val observable = Maybe.create<T> {
            // The cast lets one callback type serve every T, so the parsed object is emitted as T
            // without a check.
            @Suppress("UNCHECKED_CAST")
            subscribeRequest(serviceId, transform, clazz, it as MaybeEmitter<Any>)
        }
        return observable.compose {
            it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
