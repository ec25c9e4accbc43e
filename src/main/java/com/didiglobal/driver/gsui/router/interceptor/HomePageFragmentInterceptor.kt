/*
 * Routes through here while the home page fragment exists are turned into a return to it. The
 * "/main/orderServing" and "/main/solteTix" fragments are removed, the hidden home fragment is
 * shown and events are posted. Every change goes into one FragmentTransaction that takes effect
 * only at the commit at the end. Routing continues to its target only when no home fragment is
 * found; otherwise the request is interrupted.
 */
package com.didiglobal.driver.gsui.router.interceptor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import config.ConfigManager
import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.app.SceneInfo2
import app.proxy.StatusProxy
import app.toggle2.ServingToggleManager
import map.settings.Defaults
import map.settings.Sentinel
import org.greenrobot.eventbus.EventBus

class HomePageFragmentInterceptor : IRouterInterceptor {
    override fun handle(request: Request) {
        try {
            // A context that is not a FragmentActivity makes this cast throw; the catch swallows
            // it and the request is interrupted.
            val context = request.context as FragmentActivity
            val supportFragmentManager: FragmentManager = context.getSupportFragmentManager()
            val beginTransaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            //查询是否有homePage节点
            val homePage: Fragment? = supportFragmentManager.findFragmentByTag("/main/homePage")
            //无homePage时直接返回
            if (homePage == null) {
                // Returning here skips the onInterrupt call at the end, so only this path lets
                // routing go on.
                request.interceptor.onContinue()
                return
            }
            //查询接驾、送乘节点
            val orderServing: Fragment? = supportFragmentManager.findFragmentByTag("/main/orderServing")
            orderServing?.let { beginTransaction.remove(it) }
            //查询抢单页节点
            val solteTix: Fragment? = supportFragmentManager.findFragmentByTag("/main/solteTix")
            solteTix?.let { beginTransaction.remove(it) }
            //显示homePage
            if (homePage.isHidden) {
                beginTransaction.show(homePage)
                if (solteTix != null) {
                    //当前在抢单页，此时要退回首页
                    StatusProxy.getInstance().notifyBackHome()
                }
                if (orderServing != null
                        && ConfigManager.getInstance()
                                .isEnabled()
                        && ServingToggleManager.getInstance().isEnabledForCurrentOrder()
                        && BaseApplication.getViewModel()?.currentScene is SceneInfo2.ReloadEvent) {
                    //当由服务页返回首页且满足条件时，发送事件
                    EventBus.getDefault().post(Defaults())
                }
            }

            // show() is applied only on commit, so isHidden still reports the state before this
            // transaction and Sentinel is posted in the same case as the block above.
            if (homePage.isHidden) {
                EventBus.getDefault().post(Sentinel())
            }
            beginTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after the commit or after a caught exception, so any request that found a home
        // fragment stops here.
        request.interceptor.onInterrupt()
    }
}
