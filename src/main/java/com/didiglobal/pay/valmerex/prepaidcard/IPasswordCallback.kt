/*
 * Reports a password entry as a success with a mode, or a failure with a code.
 */
package com.didiglobal.pay.valmerex.prepaidcard

// 输入密码接口回调
interface IPasswordCallback {
    /**
     * The trailing callback defaults to a no-op, so callers may omit it.
     */
    fun onSuccess(mode: Int, callback: () -> Unit = {})
    fun onFail(code: Int, msg: String)
}
