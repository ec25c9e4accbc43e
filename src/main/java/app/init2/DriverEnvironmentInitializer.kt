/*
 * Startup job that pushes three values into NavSetter, each read from UserInfoFacade, CountryInfo
 * or LanguageManager when init runs.
 */
package app.init2

import app.startup3.InitJob
import com.didichuxing.driver.sdk.ApplicationHost
import com.didichuxing.driver.sdk.lang.LanguageManager
import map.nav.NavSetter
import app.driver.proxy.CountryInfo
import app.driver.proxy.UserInfoFacade
import registry.AutoRegistered

/**
 * 司机环境信息初始化器
 *
 * 负责向地图导航同步司机环境信息
 */
@AutoRegistered
class DriverEnvironmentInitializer : InitJob() {

    override fun getName(): String = "DriverEnvironment"

    override fun init(context: ApplicationHost) {
        // The values are read once, at init time; this job does not forward later changes in the
        // sources to NavSetter.
        NavSetter.setCityCode(UserInfoFacade.getInstance().avatarUrl)
        NavSetter.setEndName(CountryInfo.getInstance().countryCode)
        NavSetter.setPlateNumber(LanguageManager.getInstance().languageOrDefault)
    }
}
