package com.didi.payment.marketing.args

import com.didi.payment.marketing.service.MarketingSceneService
import app.router.a_2

object MarketingSceneFactory {

    @JvmStatic
    fun obtainSceneId(sceneAlias: String, countryCode: String?): String? {
        val service = a_2.b(MarketingSceneService::class.java).d(sceneAlias).c() as MarketingSceneService?
        return when (countryCode) {
            CountyEnum.BRAZIL.CODE -> service?.obtainBrazilSceneId()
            CountyEnum.MEXICO.CODE -> service?.obtainMexicoSceneId()
            else -> {
                ""
            }
        }
    }

}
