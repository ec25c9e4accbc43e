package com.didiglobal.driver.gsui.router.interceptor.dialog

import popup.JsonUtils
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.c_2
import com.didi.drouter.router.i_2
import com.didi.drouter.router.j_2

@Router(uri = "unidriver://popup/request")
class DialogRequestHandler : c_2 {

    /**
     * The whole request.b goes to the popup. result is left untouched.
     */
    override fun handle(request: i_2, result: j_2) {
        //弹窗
        JsonUtils.show(request.b)
    }
}
