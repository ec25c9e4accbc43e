/*
 * Gets the router's scene service for the given alias and returns its Brazil or Mexico scene id by
 * country code. Any other code, including null, yields an empty string.
 */
package com.didi.payment.marketing.args

import com.didi.payment.marketing.service.MarketingSceneService
import app.router.RouterFacade

object MarketingSceneFactory {

    @JvmStatic
    fun obtainSceneId(sceneAlias: String, countryCode: String?): String? {
        val service = RouterFacade.getService(MarketingSceneService::class.java).filter(sceneAlias).get()
        return when (countryCode) {
            CountyEnum.BRAZIL.getCODE() -> service?.obtainBrazilSceneId()
            CountyEnum.MEXICO.getCODE() -> service?.obtainMexicoSceneId()
            else -> {
                ""
            }
        }
    }

}
