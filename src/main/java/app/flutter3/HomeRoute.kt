/*
 * Holds the fixed Flutter route name of the home page behind a static-style getter.
 */
package app.flutter3

/**
 * 首页路由
 */
class HomeRoute {
    companion object {

        private val homeRoute = "flutter_home_page"

        fun getHomeRoute(): String {
            return homeRoute
        }

    }
}
