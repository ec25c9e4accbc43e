/*
 * Holds map-navigation "back" settings for Google, Waze and inner Google, filled once when the
 * object is first used from three experiment toggles. Each block registers the toggle's key with
 * ApolloVisitHelper, stores its enabled flag and, only when it is enabled and has params, replaces
 * the defaults with numbers from those params. defaultMode, switchLevel and defaultLevel are set
 * by none of the toggles and keep their initial values. Setters are private, so values are fixed
 * after initialization.
 */
package app.mapnav

import com.example.compapollovisitor.ApolloVisitHelper

import experiment.ExperimentManager

object MapNavConfig {
    // google
    var googleEnabled: Boolean = false
        private set
    var defaultMode: Int = 2
        private set
    var maxLevelGoogle: Double = 17.5
        private set
    var backEdaGoogle: Int = 50
        private set
    var switchModeGoogle: Int = 0
        private set

    // waze
    var wazeEnabled: Boolean = false
        private set
    var switchLevel: Int = 3
        private set
    var maxLevelWaze: Double = 17.5
        private set
    var backEdaWaze: Int = 60
        private set
    var switchModeWaze: Int = 0
        private set
    var defaultLevel: Int = 1
        private set

    // innerGoogle
    var innerGoogleEnabled: Boolean = false
        private set
    var backEdaInner: Int = 100
        private set
    init {
        run {
            val toggle =
                ExperimentManager.getToggle("map_nav_back_googleMap_jp")
            // A missing toggle leaves googleEnabled false, keeps the defaults and registers no
            // key.
            if (toggle != null) {
                ApolloVisitHelper.getInstance()
                    .addApolloKey("map_nav_back_googleMap_jp")
                googleEnabled = toggle.isEnabled()
                if (googleEnabled) {
                    val params = toggle.getParams()
                    if (params != null) {
                        // Going through Number accepts either integral or fractional values, e.g.
                        // a max_level of 18 becomes 18.0 and a back_eda of 50.9 becomes 50.
                        maxLevelGoogle = (params.getParam("max_level", 17.5) as Number).toDouble()
                        backEdaGoogle = (params.getParam("back_eda", 50) as Number).toInt()
                        switchModeGoogle = (params.getParam("switch_mode", 0) as Number).toInt()
                    }
                }
            }
        }

        // Same flow as the Google block, with a back_eda default of 60.
        run {
            val toggle =
                ExperimentManager.getToggle("map_nav_back_Waze_jp")
            if (toggle != null) {
                ApolloVisitHelper.getInstance()
                    .addApolloKey("map_nav_back_Waze_jp")
                wazeEnabled = toggle.isEnabled()
                if (wazeEnabled) {
                    val params = toggle.getParams()
                    if (params != null) {
                        maxLevelWaze = (params.getParam("max_level", 17.5) as Number).toDouble()
                        backEdaWaze = (params.getParam("back_eda", 60) as Number).toInt()
                        switchModeWaze = (params.getParam("switch_mode", 0) as Number).toInt()
                    }
                }
            }
        }

        // Only back_eda is read here, defaulting to 100.
        run {
            val toggle =
                ExperimentManager.getToggle("map_nav_back_innerGoogle_jp")
            if (toggle != null) {
                ApolloVisitHelper.getInstance()
                    .addApolloKey("map_nav_back_innerGoogle_jp")
                innerGoogleEnabled = toggle.isEnabled()
                if (innerGoogleEnabled) {
                    val params = toggle.getParams()
                    if (params != null) {
                        backEdaInner = (params.getParam("back_eda", 100) as Number).toInt()
                    }
                }
            }
        }
    }
}
