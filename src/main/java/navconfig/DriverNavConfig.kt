package navconfig

/**
 * The driver's navigation-back settings (back to the app from Google Maps, from Waze and from the
 * in-app navigation) when a configuration hands them in. Nothing in this program hands one in, so
 * each group reports itself not configured and MapDriverApolloConfig reads its experiments.
 */
object DriverNavConfig {
    /** One group of navigation-back settings. */
    class NavBack(val group: Int, val maxLevel: Double, val eda: Int, val switchMode: Int)

    private val googleNavBack: NavBack? = null
    private val wazeNavBack: NavBack? = null
    private val innerNavBack: NavBack? = null

    fun isGoogleNavBackConfigured(): Boolean = googleNavBack != null
    fun getGoogleNavBackGroup(): Int = googleNavBack?.group ?: 0
    fun getGoogleMaxLevel(): Double = googleNavBack?.maxLevel ?: 0.0
    fun getGoogleNavBackEda(): Int = googleNavBack?.eda ?: 0
    fun getGoogleSwitchMode(): Int = googleNavBack?.switchMode ?: 0

    fun isWazeNavBackConfigured(): Boolean = wazeNavBack != null
    fun getWazeNavBackGroup(): Int = wazeNavBack?.group ?: 0
    fun getWazeMaxLevel(): Double = wazeNavBack?.maxLevel ?: 0.0
    fun getWazeNavBackEda(): Int = wazeNavBack?.eda ?: 0
    fun getWazeSwitchMode(): Int = wazeNavBack?.switchMode ?: 0

    fun isInnerNavBackConfigured(): Boolean = innerNavBack != null
    fun getInnerNavGroup(): Int = innerNavBack?.group ?: 0
    fun getNavBackLightEda(): Int = innerNavBack?.eda ?: 0
}
