package com.wallet.flutter.wallet_flutter.router

import android.net.Uri

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.flutter.nacho.Nacho
import com.didi.payment.ut.log.FinLogUT

@Router(scheme = "wallet", host = "flutter", path = ".*")
class WalletFlutterRouterHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        request.getString("isNotDecode").let { isNotDecode ->
            var uri = request.uri.toString()
            // Any value other than "1" leads to decoding, so "%3F" becomes "?" before the prefix
            // is stripped.
            if (isNotDecode != "1") {
                uri = Uri.decode(uri)
            }
            val data = request.c
            // The open with parameters is used only when request.c is non-null and has entries.
            if (data != null && data.isNotEmpty()) {
                // Extra params are copied into a fresh map before being handed to Flutter
                if (!Nacho.router().openWithParams(request.context, uri.removePrefix("wallet://flutter"),
                                data.let params@{
                                    val buffer = HashMap<String, Any>()
                                    buffer.putAll(data)
                                    return@params buffer
                                })) {
                    FinLogUT.logError("Flutter", mapOf("uri" to uri.toString()))
                }
            } else {
                if (!Nacho.router().open(request.context, uri.removePrefix("wallet://flutter"))) {
                    // A failed open is only logged; result is left untouched in both branches.
                    FinLogUT.logError("Flutter", mapOf("uri" to uri.toString()))
                }
            }
        }
    }
}
