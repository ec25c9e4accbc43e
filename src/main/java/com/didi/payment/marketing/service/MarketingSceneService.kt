package com.didi.payment.marketing.service

/**
 * The marketing scene ids of one wallet scene; each scene registers its implementation under its
 * alias, and MarketingSceneFactory picks the id of the driver's country.
 */
interface MarketingSceneService {
    fun obtainBrazilSceneId(): String

    fun obtainMexicoSceneId(): String
}
