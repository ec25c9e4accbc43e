/*
 * Intercepts settings routes behind an experiment toggle that defaults to off. When the toggle is
 * enabled, it opens "/preference_page" with the application context and interrupts the original
 * request; otherwise the request continues unchanged.
 */
package com.didiglobal.driver.gsui.more.settings.routerInterceptor

import com.didi.drouter.router.IRouterInterceptor
import com.didi.drouter.router.Request
import com.didi.flutter.nacho.Nacho
import com.didichuxing.driver.sdk.DriverApplication
import experiment.ExperimentManager

class SettingsRouterInterceptor : IRouterInterceptor {

    override fun handle(request: Request) {
        val settingsToggle = ExperimentManager.getToggle("global_driver_flutter_person_center_settings_toggle", false)
        if (settingsToggle.isEnabled()) {
            Nacho.router().open(DriverApplication.getInstance().getApplication(), "/preference_page")
            request.interceptor.onInterrupt()
        } else {
            request.interceptor.onContinue()
        }
    }
}
