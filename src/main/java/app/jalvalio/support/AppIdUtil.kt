/*
 * Reads values off a DMMina container's configuration: its entry page path, a numeric code for how
 * its bundle is sourced, the current page path, and app ids.
 */
package app.jalvalio.support

import com.didi.dimina.container.DMMina
import com.didi.dimina.container.DiminaContainerProvider

/**
 * Application ID and configuration utility helpers.
 */
object AppIdUtil {

    @JvmStatic
    fun getEntryPagePath(dmMina: DMMina?): String? {
        // The launch config's entry path wins when it is non-empty; otherwise the JS app config's
        // entryPagePath is returned, and that may itself be null.
        val entryPath = dmMina?.getConfig()?.getLaunchConfig()?.getEntryPath()
        if (entryPath.isNullOrEmpty()) {
            return dmMina?.getJSAppConfig()?.entryPagePath
        } else {
            return dmMina?.getConfig()?.getLaunchConfig()?.getEntryPath()
        }
    }

    @JvmStatic
    fun getBundleSourceType(dmMina: DMMina?): Int {
        // A null mina returns -1 straight away.
        val minaConfig = (dmMina ?: return -1).getConfig()
        val strategy = minaConfig.getLaunchConfig().getBundleManagerStrategy()
        // The tags map to codes: local is 2, release is 0 and anything else is -1; a remote
        // strategy whose URL starts with "http" gives 3, and any other remote strategy, including
        // one that is not a RemoteBundleStrategy, gives 1.
        return when (strategy.getTag()) {
            "local" -> {
                2
            }

            "remote" -> {
                val remoteStrategy = strategy as? com.didi.dimina.container.bundle.RemoteBundleStrategy
                if (remoteStrategy?.getRemoteUrl()?.startsWith("http") == true) {
                    3
                } else {
                    1
                }
            }

            "release" -> {
                0
            }

            else -> -1 // unknown
        }
    }

    @JvmStatic
    fun getCurrentPagePath(dmMina: DMMina?): String? {
        try {
            val dmPage =
                com.didi.dimina.container.util.PageUtil.getCurrentPage(dmMina)
            val currentPagePath =
                com.didi.dimina.container.util.PathUtil.getPagePath(dmPage?.url)
            if (currentPagePath != null) {
                // A leading slash is stripped, so "/pages/home" becomes "pages/home"; any
                // exception along the way yields null.
                return if (currentPagePath.indexOf("/") == 0) {
                    currentPagePath.substring(1, currentPagePath.length);
                } else {
                    currentPagePath;
                }
            }
        } catch (ignore: Exception) {

        }
        return null;
    }

    /**
     * Get the mina appId.
     */
    @JvmStatic
    fun getMinaAppId(dmMina: DMMina): String =
        dmMina.getConfig()?.getLaunchConfig()?.getAppId() ?: ""

    /**
     * Get the default appId.
     */
    @JvmStatic
    fun getDefaultAppId(): String {
        // Falls back to a fixed literal when the provider has no app id.
        return DiminaContainerProvider.getInstance().getAppId() ?: "923777";
    }
}
