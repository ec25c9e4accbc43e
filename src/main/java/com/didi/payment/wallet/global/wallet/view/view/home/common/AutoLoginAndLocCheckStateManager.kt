/*
 * Keeps process-wide flags, on the Brazil passenger client only, that decide whether the home page
 * should open login automatically or check location permission. initAutoLoginState resets the
 * auto-login flag, sets it when the user is logged out, and registers a DriverSession listener
 * that sets it again. isAutoJumpLogin and isCheckLocPermission combine that flag with the current
 * login state and the apollo value, and changeAutoJumpState lets callers set or clear it.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.common

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.WalletApolloUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import session.DriverSession

/**
 *  巴西版本加入以下2个功能:
 *           1.未登陆时,自动拉起登陆页面
 *           2.已登陆时,判断是否检查定位权限
 */
class AutoLoginAndLocCheckStateManager {

    companion object {
        /**
         *  是否需要未登陆时自动拉起登陆
         */
        private var needAutoJumpLogin = false
        /**
         * Read once when the companion is first used, so a later change to this setting is not
         * seen by the two checks below.
         */
        private var apollo = WalletApolloUtil.getHomeThresholdAdjust()

        private var sessionListenerAdded = false

        fun initAutoLoginState() {
            needAutoJumpLogin = false //每次initAutoLoginState 需要清空
            if (WalletCommonParamsUtil.isPassengerBrazilClient()) {
                if (!PayBaseParamUtil.isLogin(ApplicationContextProvider.getContext())) needAutoJumpLogin = true
                // The listener is added only once for the process; it sets the flag back to true.
                if (!sessionListenerAdded) {
                    sessionListenerAdded = true
                    DriverSession.getInstance().addListener {
                        needAutoJumpLogin = true
                    }
                }
            }
        }

        /**
         * 当前是否需要拉起登陆
         */
        fun isAutoJumpLogin(): Boolean {
            // True only when logged out, the flag is set and apollo is true; logging in makes this
            // false without clearing the flag.
            return !PayBaseParamUtil.isLogin(ApplicationContextProvider.getContext()) && needAutoJumpLogin && apollo
        }

        /**
         *  是否检查定位权限
         */
        fun isCheckLocPermission(): Boolean {
            return PayBaseParamUtil.isLogin(ApplicationContextProvider.getContext()) && WalletCommonParamsUtil.isPassengerBrazilClient() && apollo
        }

        /**
         * 改变autojump状态
         */
        fun changeAutoJumpState(needAutoJumpLogin: Boolean) {
            this.needAutoJumpLogin = needAutoJumpLogin
        }
    }
}
