package com.didiglobal.driver.gsui.router.interceptor.ordersetting

import com.didi.drouter.router.d_2
import com.didi.drouter.router.i_2

class OrderSettingInterceptor : d_2 {

    override fun handle(request: i_2) {
        val router = request.v()
        // Hands over the go-home-setting URI, handled by GoHomeSettingHandler, together with the
        // same request.b.
        router.b("unidriver://menu/goHomeSetting", request.b)
    }
}
