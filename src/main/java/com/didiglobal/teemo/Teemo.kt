/*
 * Static entry points that hand NetWorkChecker its setup, either from a string or from the default
 * or a named Apollo source.
 */
package com.didiglobal.teemo

import com.didiglobal.teemo.intercepter.NetWorkChecker

class Teemo {
    companion object {
        @JvmStatic
        fun init() {
            NetWorkChecker.initFromApollo()
        }

        @JvmStatic
        fun init(conf: String?) {
            NetWorkChecker.initFromString(conf)
        }

        @JvmStatic
        fun initFromApollo(apolloName: String) {
            NetWorkChecker.initFromApollo(apolloName)
        }
    }
}
