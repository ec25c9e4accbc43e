/*
 * Picks replacement hosts for a request host when the multi-cloud switch is on, reading every
 * setting from ImConfigPreferences. resolveHosts checks the host by substring, first against the
 * push hosts and then against the API hosts plus manual entries, and returns the long-link or
 * short-link list for the current cloud type. A host matching neither gets an empty list or one
 * fixed local address, depending on a stored mode. Cloud types 1 and 0 select different tables,
 * and any other value yields empty ones. The cloud type is read once and cached, while the other
 * settings are read on every call.
 */
package app.net.multicloud

import app.core.log.DriverLogger
import com.didiglobal.driver.core.support.config.ImConfigPreferences

object MultiCloud {

    /**
     * cloudType value that selects pushHostsDefault, LONG_LINK_HOST and SHORT_LINK_HOST;
     * hostSetForType uses the literal 1 for the same case and returns apiHosts.
     */
    private const val TYPE_API = 1

    /**
     * cloudType value that selects pushHostsExtended and the single fixed long-link and short-link
     * addresses; hostSetForType uses the literal 0 for it and returns the set that includes the
     * cashier hosts.
     */
    private const val TYPE_PUSH = 0

    /**
     * Used when the mode preference is absent; it matches no branch in resolveHosts, so it lands
     * in else and gives an empty list, the same result as keep-origin.
     */
    private const val NON_MAIN_HOSTS_MODE_DEFAULT = -1

    /**
     * Non-matching hosts get an empty list, meaning no replacement address.
     */
    private const val NON_MAIN_HOSTS_MODE_KEEP_ORIGIN = 0

    /**
     * Non-matching hosts are all sent to one fixed local address.
     */
    private const val NON_MAIN_HOSTS_MODE_TO_LOCAL = 1

    /**
     * 长链地址
     */
    private val LONG_LINK_HOST = arrayOf(
            "203.0.113.10",
    )

    /**
     * Push host table for cloud type 0; it is pushHostsDefault plus one more entry, so that extra
     * host only counts as a push host under type 0.
     */
    private val pushHostsExtended = arrayOf(
            "dpush.northwind.example",
            "dpush-us.northwind.example",
            "dpush-g.northwind.example",
            "dpush-us01.northwind.example",
            "ppush.northwind.example",
            "ppush-us01.northwind.example",
            "ppush-us.northwind.example",
            "ppush-g.northwind.example",
            "dpush.bluecab.example",
            "ppush.bluecab.example"
    )

    /**
     * Push host table for cloud type 1.
     */
    private val pushHostsDefault = arrayOf(
            "dpush.northwind.example",
            "dpush-us.northwind.example",
            "dpush-g.northwind.example",
            "dpush-us01.northwind.example",
            "ppush.northwind.example",
            "ppush-us01.northwind.example",
            "ppush-us.northwind.example",
            "ppush-g.northwind.example",
            "dpush.bluecab.example"
    )

    /**
     * API短链地址
     */
    private val SHORT_LINK_HOST = arrayOf(
            "203.0.113.12",
    )

    /**
     * Filled on the first cloudType read and never cleared in this object, so a later change to
     * the stored cloud type is not picked up here; a missing value is cached as -1.
     */
    private var cachedCloudType: Int? = null

    /**
     * Reads the manual host setting on every call. An empty setting gives an empty list, and "a,
     * b," gives ["a", "b"].
     */
    private fun parseManualHosts(): List<String> {
        val config = getManualHostsConfig()
        if (config.isEmpty()) {
            return emptyList()
        }
        // A list with a comma is split and each entry trimmed, so "a, b" yields "b"; empty entries
        // from a trailing comma are dropped, since matching uses contains and an empty entry would
        // match every host.
        if (config.contains(",")) {
            val hosts = config.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            return hosts
        } else {
            // Without a comma the whole string is kept untrimmed, so a stray space becomes part of
            // the substring that must appear in the host.
            return listOf(config)
        }
    }


    /**
     * True when the host contains any push host for the current type, so
     * "dpush.northwind.example:443" matches "dpush.northwind.example"; with an unknown cloud type
     * pushHosts is empty and nothing matches.
     */
    private fun matchesLongLinkHost(oriDomainName: String): Boolean {
        return this.pushHosts.any { oriDomainName.contains(it) }
    }

    /**
     * allowedHosts builds a new set on each call, so edits to the manual hosts take effect on the
     * next check.
     */
    private fun matchesShortLinkHost(oriDomainName: String): Boolean {
        return this.allowedHosts.any { oriDomainName.contains(it) }
    }


    /**
     * Returns the addresses to use for host, or an empty list when none applies; the switch flag
     * is checked first, so nothing is resolved while it is off.
     */
    @JvmStatic
    fun resolveHosts(host: String): List<String> {
        if (!isMultiCloudChecked()) {
            DriverLogger.getInstance().debugMessageWithTag("MultiCloud", "host $host hint not checked")
            return emptyList()
        }

        // The push check runs before the API check, so a host that contains entries from both
        // tables gets the long-link list.
        if (matchesLongLinkHost(host)) {
            DriverLogger.getInstance().debugMessageWithTag("MultiCloud", "host $host hint long link hosts")
            return longLinkHosts
        }

        if (matchesShortLinkHost(host)) {
            DriverLogger.getInstance().debugMessageWithTag("MultiCloud", "host $host hint short link main hosts")
            return shortLinkHosts
        }

        // Unlike the cloud type, the mode is read from preferences on every call; missing becomes
        // -1.
        val mode = ImConfigPreferences.getInstance().getInt(KEY_NON_MAIN_HOSTS_MODE, NON_MAIN_HOSTS_MODE_DEFAULT)
        DriverLogger.getInstance().debugMessageWithTag("MultiCloud", "host $host mode = $mode")
        // Mode 0, the default -1 and any unknown stored value all return an empty list; only 1
        // returns the local address.
        return when (mode) {
            NON_MAIN_HOSTS_MODE_KEEP_ORIGIN -> emptyList()
            NON_MAIN_HOSTS_MODE_TO_LOCAL -> {
                listOf("192.168.1.106")
            }
            else -> emptyList()
        }
    }

    /**
     * Long-link targets for the current type: the LONG_LINK_HOST entries for type 1, one fixed
     * address for type 0, empty otherwise. A new list is built on each read.
     */
    val longLinkHosts: List<String>
        get() {
            return when (cloudType) {
                TYPE_API -> {
                    LONG_LINK_HOST.toList()
                }
                TYPE_PUSH -> {
                    listOf("203.0.113.11")
                }
                else -> {
                    emptyList()
                }
            }
        }

    /**
     * Push host names that resolveHosts matches against; type 1 gives the default table, type 0
     * the extended one, and any other value an empty list.
     */
    val pushHosts: List<String>
        get() {
            return when (cloudType) {
                TYPE_API -> {
                    pushHostsDefault.toList()
                }
                TYPE_PUSH -> {
                    pushHostsExtended.toList()
                }
                else -> {
                    emptyList()
                }
            }
        }
    /**
     * Lazily loads the stored cloud type, defaulting to -1, which empties every table, so
     * resolveHosts can then only fall through to the mode branch.
     */
    val cloudType: Int
        get() {
            if (cachedCloudType == null) {
                cachedCloudType = ImConfigPreferences.getInstance().getInt(KEY_RADIO_MULTI_CLOUD_TYPE, -1)
            }
            // Not null here, because the branch above assigns it whenever it was null.
            return cachedCloudType!!
        }

    /**
     * Short-link targets, chosen the same way as longLinkHosts: LONG_LINK_HOST's sibling
     * SHORT_LINK_HOST for type 1, one fixed address for type 0, empty otherwise.
     */
    val shortLinkHosts: List<String>
        get() {
            return when (cloudType) {
                TYPE_API -> {
                    SHORT_LINK_HOST.toList()
                }

                TYPE_PUSH -> {
                    listOf("203.0.113.13")
                }

                else -> {
                    emptyList()
                }
            }
        }

    /**
     * Union of the type's API host set and the manual entries. Set plus List yields a Set, so a
     * manual entry equal to a built-in host appears once; for example, type 1 with manual
     * "x.example" gives apiHosts plus "x.example".
     */
    val allowedHosts: Set<String>
        get() {
            return hostSetForType() + parseManualHosts()

        }


    /**
     * Raw comma-separated manual host string; an empty string is returned when nothing is stored.
     */
    public fun getManualHostsConfig(): String {
        return ImConfigPreferences.getInstance().getString(KEY_MULTI_CLOUD_MANUAL_HOSTS, "")
    }


    /**
     * Defaults to false, so resolveHosts returns empty lists until the flag is stored as true.
     */
    public fun isMultiCloudChecked(): Boolean {
        return ImConfigPreferences.getInstance().getBoolean(KEY_MULTI_CLOUD_CHECKED, false)
    }

    /**
     * Type 0 gets the API hosts including cashier, type 1 the plain API hosts, and any other type
     * an empty set, leaving only manual entries in allowedHosts.
     */
    private fun hostSetForType(): Set<String> {
        return when (cloudType) {
            0 -> {
                apiHostsWithCashier
            }

            1 -> {
                apiHosts
            }

            else -> emptySet<String>()
        }
    }

    /**
     * Preference keys for the stored settings; renaming one makes values already stored under the
     * old name unreadable here.
     */
    private val KEY_MULTI_CLOUD_CHECKED = "switch_multi_cloud_checked"
    private val KEY_MULTI_CLOUD_MANUAL_HOSTS = "switch_multi_cloud_manual_hosts"
    private val KEY_RADIO_MULTI_CLOUD_TYPE = "radio_multi_cloud_type_key"
    private val KEY_NON_MAIN_HOSTS_MODE = "multi_cloud_non_main_hosts_mode"

    /**
     * Built-in API host names for cloud type 1; it is also the base of apiHostsWithCashier, so an
     * entry added here applies to both types.
     */
    private val apiHosts = setOf(
        "api.bluecab.example",
        "api.northwind.example",
        "api-g.northwind.example",
        "api-us.northwind.example",
        "common.northwind.example",
        "common.bluecab.example",
        "common-us.northwind.example",
        "common-g.northwind.example",
        "poimap.bluecab.example",
        "poimap.northwind.example",
        "poimap-g.northwind.example",
        "poimap-us.northwind.example",
        "apimap.bluecab.example",
        "apimap.northwind.example",
        "apimap-g.northwind.example",
        "apimap-us.northwind.example",
        "epassport.bluecab.example",
        "epassport.northwind.example",
        "epassport-us.northwind.example",
        "epassport-g.northwind.example",
        "as.northwind.example",
        "as-g.northwind.example",
        "as-us.northwind.example"
    )

    /**
     * apiHosts plus the cashier hosts, used for cloud type 0.
     */
    private val apiHostsWithCashier = apiHosts + setOf(
        "cashier.northwind.example",
        "cashier-g.northwind.example",
        "cashier-us.northwind.example",
        "cashier.bluecab.example"
    )

    private val staticCdnHosts = listOf(
        "assets.northwind.example",
        "common-mfe.northcdn.example",
        "community.corptech.example",
        "coronavirus.northwind.example",
        "dpubstatic.roadway.example",
        "eagleeye-static.northwind.example",
        "ep-apprelease.northcdn.example",
        "ep-bearychat-cdn.northwind.example",
        "es-static.corptech.example",
        "fusion.northcdn.example",
        "gift-de01-cdn.northwind.example",
        "h5.northwind.example",
        "img-awsbr011.northcdn.example",
        "img-hxy021.northcdn.example",
        "img-ys011.northcdn.example",
        "img.bluecab.example",
        "img.northwind.example",
        "img0-ru1.northwind.example",
        "img0.bluecab.example",
        "img0.northwind.example",
        "img1-ru1.northwind.example",
        "img1.bluecab.example",
        "img1.northwind.example",
        "img2-ru1.northwind.example",
        "img2.bluecab.example",
        "img2.northwind.example",
        "img3.bluecab.example",
        "img3.northwind.example",
        "img4.bluecab.example",
        "img4.northwind.example",
        "img6.northcdn.example",
        "isc-ark.northcdn.example",
        "isc-helpstatic.northwind.example",
        "isc-optimus.northcdn.example",
        "isc-platform.northwind.example",
        "m-ru.northwind.example",
        "m.northwind.example",
        "manhattan-static.northwind.example",
        "map-tacho-picture-us.northwind.example",
        "mix-cdn.northwind.example",
        "mp-static-de.northwind.example",
        "mp-static.northwind.example",
        "op-tips.northwind.example",
        "page.fastride.example",
        "page.corptech.example",
        "pt-starimg.northcdn.example",
        "ptbaichuan.northcdn.example",
        "risk-static-ru.northwind.example",
        "s3-us01.northwind.example",
        "sailing-deeplink.northwind.example",
        "sec-aegisfe.northcdn.example",
        "sec-epp-us-static.northwind.example",
        "sec-epp.northcdn.example",
        "secfaceimg.northcdn.example",
        "soda-static.northwind.example",
        "static-dorado.bluecab.example",
        "static-dorado.northwind.example",
        "static-privacycenter-eu.northwind.example",
        "static-privacycenter.northwind.example",
        "static.bluecab.example",
        "static.apk.northcdn.example",
        "static.skyride.example",
        "static.northwind.example",
        "static.dorado.bluecab.example",
        "static.galileo.corptech.example",
        "static.roadway.example",
        "static.corptech.example",
        "taxiimg.northcdn.example",
        "test-bd.northwind.example",
        "test-cf.northwind.example",
        "test-tx.northwind.example",
        "tracker.northwind.example",
        "tracker.northcdn.example",
        "train-static.northwind.example",
        "userimage.northwind.example",
        "usprestatic.northwind.example",
        "voyager-fe.northwind.example",
        "webapp.northcdn.example",
        "website.northwind.example",
        "xmall.northcdn.example",
        "us01.router.northwind.example",
        "o.common-mfe.northcdn.example",
        "o.community.corptech.example",
        "s3-us01-public.northwind.example",
        "o.dpubstatic.roadway.example",
        "s3-us01-public.northwind.example",
        "o.ep-apprelease.northcdn.example",
        "img-ys01.northcdn.example",
        "img-ys01.northcdn.example",
        "o.fusion.northcdn.example",
        "gift-de01.northwind.example",
        "s3-us01-public.northwind.example",
        "gift-us.northwind.example",
        "img-hxy02.northcdn.example",
        "o.img-ys011.northcdn.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "img-ru01.northwind.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "img-ru01.northwind.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "img-ru01.northwind.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "img-ys01.northcdn.example",
        "o.isc-ark.northcdn.example",
        "us01.router.northwind.example",
        "o.isc-optimus.northcdn.example",
        "us01.router.northwind.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "gift-us.northwind.example",
        "img-hxy02.northcdn.example",
        "gift-de01.northwind.example",
        "s3-us01-public.northwind.example",
        "s3-us01-public.northwind.example",
        "page-bucket.oss.example",
        "o.page.corptech.example",
        "o.pt-starimg.northcdn.example",
        "img-hxy02.northcdn.example",
        "sec-risk-ru.northwind.example",
        "s3-us01-public.northwind.example",
        "gift-us.northwind.example",
        "o.sec-aegisfe.northcdn.example",
        "aapi-sec-epp-us.northwind.example",
        "aapi-sec-epp.corptech.example",
        "img-hxy02.northcdn.example",
        "gift-us.northwind.example",
        "dorado.bluecab.example",
        "us01.router.northwind.example",
        "privacycenter.northwind.example",
        "privacy-center.northwind.example",
        "o.static.bluecab.example",
        "img-ys01.northcdn.example",
        "o.static.skyride.example",
        "us01.router.northwind.example",
        "dorado.bluecab.example",
        "transit-static.corptech.example",
        "o.static.roadway.example",
        "o.static.corptech.example",
        "img-ys01.northcdn.example",
        "gift-us.northwind.example",
        "s3-us01-public.northwind.example",
        "s3-gzpu.northcdn.example",
        "gift-us.northwind.example",
        "o.tracker.northcdn.example",
        "gz01.router.public.cnride.example",
        "gift-us.northwind.example",
        "us01.router.northwind.example",
        "s3-us01-public.northwind.example",
        "img-ys01.northcdn.example",
        "us01.router.northwind.example",
        "img-hxy02.northcdn.example"
    )
}
