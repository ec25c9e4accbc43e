/*
 * Hosts the earnings notice Flutter fragment inside the child fragment manager of the fragment
 * tagged /main/homePage, in the container from this view's layout. showFlutterFragment first
 * removes any existing card by tag, then adds a new one unless the activity is gone or a
 * /main/orderServing fragment exists. Both showing and removing do nothing when the context is not
 * a live FragmentActivity or the home page fragment is not found.
 */
package com.didiglobal.driver.home.component.earningnotice

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.didi.flutter.nacho.Nacho
import com.didi.flutter.nacho.NachoFlutterFragment
import com.didiglobal.driver.home.component.earningnotice.flutterFragment.EarningNoticeFlutterFragment
import app.core.log.DriverLogger
import home.component.base.ComponentTags
import home.component.base.Taggable
import pay.ViewFactoryProxy
import java.util.HashMap

class EarningNoticeCardsView(context: Context) : FrameLayout(context), Taggable<EarningNoticeCardsPresenter> {

    val flutterFragmentTag = "home_income_card_flutter_fragment"
    val flutterRoute = "/home_income_card_page"

    init {
        ViewFactoryProxy.getInstance().createViewNoAttach(this.context, this, R.layout.layout_earning_notice_cards)
    }


    /**
     * Each call builds a new fragment with empty params, Nacho's config at that moment and the
     * home income card route.
     */
    private fun createFlutterFragment(): Fragment =
        NachoFlutterFragment.builder(
            EarningNoticeFlutterFragment::class.java
        )
            .params(HashMap<Any, Any>())
            .config(Nacho.getInstance().getConfig())
            .initialRoute(flutterRoute)
            .build<EarningNoticeFlutterFragment>()


    fun hasOrderServingFragment(): Boolean {
        val act = context
        return if (act is FragmentActivity && !act.isDestroyed
            && act.supportFragmentManager.findFragmentByTag(
                "/main/orderServing"
            ) != null
        ) {
            true
        } else {
            false
        }
    }

    fun removeFlutterFragment() {
        val fragmentManager = getHomePageFragmentManager()
        if (fragmentManager != null) {
            if (!fragmentManager.isDestroyed) {
                val fragment = fragmentManager.findFragmentByTag(flutterFragmentTag)
                if (fragment != null) {
                    DriverLogger.getInstance()
                        .reportDiagnose("首页到账感知flutter卡片 EarningNoticeFlutterFragment  pop")
                    // commitAllowingStateLoss does not throw if state was already saved, unlike
                    // the plain commit used when adding.
                    fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
            }
        }
    }

    fun showFlutterFragment() {
        removeFlutterFragment()

        val fragmentManager = getHomePageFragmentManager()
        if (fragmentManager == null || fragmentManager.isDestroyed) return
        // No card is added while an order-serving fragment is found in the activity's fragment
        // manager, but the earlier removal still takes effect.
        if (hasOrderServingFragment()) {
            return
        }
        DriverLogger.getInstance().reportDiagnose("首页到账感知flutter卡片 EarningNoticeFlutterFragment push")
        fragmentManager
            .beginTransaction()
            .add(
                R.id.flutter_fragment_container, createFlutterFragment(),
                flutterFragmentTag
            )
            .commit()

    }


    fun getHomePageFragmentManager(): FragmentManager? {
        val act = context
        return if (act is FragmentActivity && !act.isDestroyed) {
            act.supportFragmentManager.findFragmentByTag("/main/homePage")?.childFragmentManager
        } else {
            null
        }
    }

    fun getPresenter(): EarningNoticeCardsPresenter = ComponentTags.getBoundPresenter(this) as EarningNoticeCardsPresenter
}
