package com.didiglobal.driver.guide

/**
 * One step of a guide chain: the builder that says what it highlights, the content shown beside it,
 * and the calls made when it shows and goes.
 */
interface GuideStep {
    fun getGuideBuilder(): GuideBuilder
    fun getGuideComponent(): GuideComponent
    fun onShow()
    fun onHidden()
}
