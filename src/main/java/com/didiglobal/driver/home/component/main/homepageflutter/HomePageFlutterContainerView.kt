/*
 * Hosts the home page Flutter fragment inside a frame layout and fades itself out as a bottom
 * sheet slides up. The fragment lives in the child fragment manager of the fragment tagged
 * /main/homePage in the hosting activity. It is added once on construction, and any fragment
 * already under the same tag is first removed synchronously, so only one exists. The EventBus
 * handlers that re-add and pop the fragment are registered only in debuggable builds. The
 * presenter installs the slide listener through setBottomSheetListener.
 */
package com.didiglobal.driver.home.component.main.homepageflutter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.home.component.main.homepageflutter.flutterFragment.HomePageFlutterFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import home.component.base.ComponentTags
import home.component.base.Taggable
import app.core.log.DriverLogger
import app.common2.ConstantsHolder
import app.common2.UtilsHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pay.ViewFactoryProxy

class HomePageFlutterContainerView(context: Context) : FrameLayout(context), Taggable<HomePageFlutterContainerPresenter?> {

    var mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback? = null

    init {

        ViewFactoryProxy.getInstance().createViewNoAttach(context, this, R.layout.homepage_flutter_container_layout)
        addHomeFlutterFragment(null)

        // Registration here and unregistration in onDetachedFromWindow share the same condition,
        // so in other builds the subscribe handlers below receive nothing.
        if (DriverApplication.getInstance().isDebuggable){
            EventBus.getDefault().register(this)
        }

    }

    fun removeFlutterFragment(){

        // A null manager, or one already destroyed, leaves nothing to remove. The fragment found
        // is taken to be a HomePageFlutterFragment, as the cast requires.
        getHomePageFragmentManager()?.let {
            if (!it.isDestroyed) {
                it.findFragmentByTag("home_page_flutter_fragment")?.let { fr ->
                    HomepageFlutterConfig.FlutterHomeHelper.logger.trackDetail("尝试销毁Flutter容器", "", (fr as HomePageFlutterFragment).getTrackParams() as Map<String, Any>)
                    it.beginTransaction().also {
                        it.remove(fr)
                        it.commitAllowingStateLoss()
                    }

                }
            }
        }
    }

    fun removeFlutterFragmentNow(fragment: Fragment){

        getHomePageFragmentManager()?.let {
            if (!it.isDestroyed) {
                HomepageFlutterConfig.FlutterHomeHelper.logger.trackDetail("尝试立即销毁Flutter容器", "", (fragment as HomePageFlutterFragment).getTrackParams() as Map<String, Any>)
                it.apply {
                    beginTransaction()?.also {
                        it.remove(fragment)
                        // This runs the removal at once instead of queuing it, so the add that
                        // follows under the same tag does not find the old fragment still
                        // attached.
                        it.commitNowAllowingStateLoss()
                    }
                }
            }
        }


    }

    @Subscribe
    fun addHomeFlutterFragment(action: ConstantsHolder?){
        val helper = HomepageFlutterConfig.FlutterHomeHelper
        helper.logger.startSpan("进入Flutter首页")

        val fragmentManager = getHomePageFragmentManager()
        val existingFragment = fragmentManager?.findFragmentByTag("home_page_flutter_fragment")

        if (existingFragment != null) {
            helper.logger.logEvent("Flutter首页重复创建")
            removeFlutterFragmentNow(existingFragment)
        }
        val homePageFlutterFragment = HomePageFlutterFragment.newInstance()

        fragmentManager?.also {
            if (!it.isDestroyed){

                DriverLogger.getInstance().reportDiagnose("首页添加flutter容器")
                it.beginTransaction()?.also {
                    it.add(R.id.home_page_flutter_container, homePageFlutterFragment, "home_page_flutter_fragment")
                    it.commitAllowingStateLoss()
                }

            }
        }


    }

    /**
     * Returns null when the context is not a live FragmentActivity, which is logged as a diagnose.
     * It also returns null when no fragment is tagged /main/homePage, which is not logged.
     */
    fun getHomePageFragmentManager(): FragmentManager?{

        val activity = context
        if (activity is FragmentActivity && !activity.isDestroyed) {
            val navContainerFragment = activity.supportFragmentManager.findFragmentByTag("/main/homePage")
            return  navContainerFragment?.childFragmentManager
        }else {
            DriverLogger.getInstance().reportDiagnose("首页添加flutter容器失败")
            return null
        }

    }

    @Subscribe
    fun popFlutterFragment(action: UtilsHolder){

        removeFlutterFragment()

    }

    fun getPresenter(): HomePageFlutterContainerPresenter {
        return ComponentTags.getBoundPresenter(this) as HomePageFlutterContainerPresenter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (DriverApplication.getInstance().isDebuggable){
            EventBus.getDefault().unregister(this)
        }
    }

    fun setBottomSheetListener(bottomSheetBehavior: BottomSheetBehavior<View>) {

        // The callback is built once and then reused. Later calls add that same instance, which
        // reads sizes from the behavior of the sheet that slides.
        if (mBottomSheetBehaviorCallback == null) {
            mBottomSheetBehaviorCallback = BottomSheetSlideListener(bottomSheetBehavior, this)
        }

        bottomSheetBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback!!)
    }

    inner class BottomSheetSlideListener : BottomSheetBehavior.BottomSheetCallback {

        private val view : HomePageFlutterContainerView
        private val behavior: BottomSheetBehavior<View>
        constructor(behavior: BottomSheetBehavior<View>,  view : HomePageFlutterContainerView){
            this.behavior =  behavior
            this.view = view
        }
        override fun onStateChanged(bottomSheet: View, newState: Int) {

        }


        /**
         *  根据底部面板的滑动进度调整本视图的透明度和可见性
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Take a 1000 px sheet with expanded offset 0, peek 200 and ratio 0.5: availableHeight
            // is 800 and the threshold is 300. A slideOffset of 0.5 gives progress 400, proportion
            // 0.2 and alpha 0.5, while 0.9 gives proportion 0.84 and hides the view.
            val availableHeight = bottomSheet.height - behavior.expandedOffset - behavior.peekHeight
            val against200 = behavior.halfExpandedRatio * bottomSheet.height - behavior.peekHeight
            val progress = availableHeight * slideOffset// 当前高度,不包括 peek 高度
            // Negative offsets, while the sheet drops below peek, give negative progress and so
            // also land in this branch.
            if (progress < against200) {
                // 半展开位置以下保持完全不透明
                view.alpha = 1f
                view.visibility = View.VISIBLE
            } else {
                // This is the progress past the half-expanded point, as a share of the rest of the
                // travel. The divisor is kept at 1 or more, so a half-expanded point that equals
                // or passes the full travel cannot divide by zero.
                val proportion = (progress - against200) / maxOf(availableHeight - against200, 1f)
                // 比例不超过 0.4 时逐渐淡出，0.4 到 1 之间隐藏
                if (proportion <= 0.4) {
                    view.alpha = 1 - maxOf(proportion, 0f) / 0.4f
                    view.visibility = View.VISIBLE
                } else if (proportion <= 1) {
                    view.alpha = 0f
                    view.visibility = View.INVISIBLE
                } else {
                    // Reached only when proportion passes 1, for instance when the divisor was
                    // clamped to 1, and the view is then shown fully again.
                    view.alpha = 1f
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

}
