package com.didi.gsui.orderflow.tripendv2.service

import app.net.BffClient
import app.scheduler.Schedulers
import voip2.Observable
import voip2.ResultEmitter
import rxandroid.AndroidSchedulers

class BffRequestImpl : RequestService {

    private fun subscribeRequest(
        serviceId: String,
        bffParams: ArrayList<BffClient.BffParam>,
        clazz: Class<*>,
        emitter: ResultEmitter,
    ) {
        BffClient.getInstance().callList(
            serviceId, BffRequestCallback(clazz, emitter,serviceId), bffParams
        )
    }


    override fun <T> request(
        serviceId: String,
        params: Map<String, Any?>,
        clazz: Class<T>,
    ): Observable<T> {
        val transform: ArrayList<BffClient.BffParam> = ArrayList()
        if (params.isNotEmpty()) {
            for ((key, value) in params) {
                transform.add(BffClient.BffParam(key, value))
            }
        }
        // The request starts per subscription, so each subscriber triggers its own network call.
        val observable = Observable.create<T> {
            subscribeRequest(serviceId, transform, clazz, it)
        }
        // Work runs on the io scheduler and results are delivered on the Android main thread.
        return observable.compose {
            it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
