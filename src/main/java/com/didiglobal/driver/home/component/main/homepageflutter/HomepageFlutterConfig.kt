/*
 * Registers the Flutter home as a component under the home root and builds its presenter and view.
 * The component is available only while FlutterHomeHelper reports it showable. The companion keeps
 * one enabled flag, which stays null until refreshEnabledState sets it from the SDK and experiment
 * toggles and after that can only go from true to false. Being showable also needs the downgrade
 * check for the current home route to pass. Reading isEnabledCached or isShowable before the first
 * refresh turns the flag to false for good, because a refresh only fills in a null flag.
 */
package com.didiglobal.driver.home.component.main.homepageflutter

import android.content.Context
import registry.AutoRegistered
import com.didi.flutter.nacho.Nacho
import com.didiglobal.driver.home.component.main.HomeMainComponentsZIndex
import home.component.base.HomeComponent
import annotations.ComponentAnnotation
import annotations.ComponentParentAnnotation
import app.flutter3.FeatureDownGradeUtil
import app.flutter3.HomeRoute
import experiment.ExperimentManager
import homeroot.HomeRootComponent
import app.context.TrackerProvider
import tracker.EventTracker

@AutoRegistered
@ComponentAnnotation(parent = HomeRootComponent::class)
@ComponentParentAnnotation(parent = HomeRootComponent::class)
class HomepageFlutterConfig : HomeComponent<HomePageFlutterContainerPresenter?, HomePageFlutterContainerView?>() {
    override fun isAvailable(): Boolean {
        return FlutterHomeHelper.isShowable
    }

    override fun getZIndex(): Int {
        return HomeMainComponentsZIndex.HomePageFlutterCompZIndex.ordinal
    }

    override fun detachView() {
        // The fragment is torn down only when the Flutter home is no longer showable; otherwise it
        // stays in place across detaching.
        if (!FlutterHomeHelper.isShowable) {
            popFlutterContainer()
        }
        super.detachView()
    }

    fun popFlutterContainer(){
        view?.let {
            it.removeFlutterFragment()
        }
    }

    public override fun createPresenter(context: Context?): HomePageFlutterContainerPresenter {
        return HomePageFlutterContainerPresenter(context)
    }

    public override fun createView(context: Context, pre: Boolean): HomePageFlutterContainerView? {
        return HomePageFlutterContainerView(context)
    }

    companion object FlutterHomeHelper {

        val logger: EventTracker
            get() {
                return TrackerProvider.get("flutter_home")
            }

        val isToggleOn: Boolean
            get() {
                val toggle = ExperimentManager.getToggle("global_driver_flutter_home_v1_toggle")
                val sdkToggleOn = Nacho.getInstance().isV2Enabled()
                if (!sdkToggleOn) {
                    return false
                }

                // 实验参数 flutter 为 1，或测试开关打开
                return (toggle.allow() && toggle.getExperiment().getParam("flutter", 0) == 1)
                        || ExperimentManager.getToggle("global_driver_flutter_home_v1_toggle_test").allow()
            }

        @JvmStatic
        val isFlutterHomeAvailable: Boolean
            get() = isShowable

        /** The Flutter home stands in for the native components (the daily income, the profile entrance). */
        @JvmStatic
        val isEnabled: Boolean
            get() = isShowable

        val isEnabledCached: Boolean
            get() {
                if (enabledFlag == null) {
                    enabledFlag = false
                }
                return enabledFlag as Boolean
            }

        //开关打开，且降级开关打开
        val isShowable: Boolean
            get() =
                 isEnabledCached && FeatureDownGradeUtil.getInstance().checkFeature(HomeRoute.getHomeRoute())

        /**
         * 刷新开关开启状态，开关被关闭后本端不会再开启
         */
        fun refreshEnabledState() {
            // True with the toggle off drops to false, and null takes the toggle value. A false
            // flag is never raised again.
            if (enabledFlag == true && !isToggleOn) {
                enabledFlag = false
            } else if (enabledFlag == null) {
                enabledFlag = isToggleOn
            }
        }

         var enabledFlag: Boolean? = null
    }
}
