/*
 * Works out the address for the push connection and records how it was found. In debug builds the
 * getToken value is taken as-is when non-empty. Otherwise that value is treated as a domain name
 * and looked up, first through HttpDns if the "socket_use_dns" toggle allows, then through
 * InetAddress. The domain itself is kept when no IP results. The outcome is logged, its lookup
 * source is reported as an event, and it is stored in pushUrl.
 */
package app.net.multicloud

import android.text.TextUtils
import android.util.Log
import app.core.log.DriverLogger
import app.driver.proxy.UserInfoFacade
import experiment.ExperimentManager
import app.startup.DebugFlags
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import didihttpdns.HttpDnsManager
import java.net.InetAddress
import java.util.HashMap
import java.util.Random

object PushConnector {
    private const val log_begin = "startpush"
    private var pushUrl: String? = null

    @JvmStatic
    fun resolvePushUrl(): String? {
        var url: String?
        val infoBuilder = StringBuilder(log_begin)
        if(DebugFlags.isDebug()) {
            val offlinePushUrl = UserInfoFacade.getInstance().getToken()
            url = offlinePushUrl
        } else {
            url = ""
        }
        // Stays "0" for the debug value or when no lookup produced an IP.
        var dnsType = "0"
        if (!TextUtils.isEmpty(url)) {
            infoBuilder.append(" offlineDomainName:$url")
        } else {
            url = UserInfoFacade.getInstance().getToken()
            Log.i("PushConnStateListener","${url}pushDomainName");
            infoBuilder.append(" domainName:$url")
            var ip: String? = null
            try {
                val enableHttpDns = ExperimentManager.getToggle("socket_use_dns").allow()
                if (enableHttpDns) {
                    ip = HttpDnsManager.getInstance().fullLookup(url)?.ips?.firstOrNull()?.ip
                    infoBuilder.append(" look up ip from httpdns:$ip")
                    if (!TextUtils.isEmpty(ip)) {
                        dnsType = "1"
                    }
                }
                // Runs when HttpDns is off or gave nothing. A random pick among the resolved
                // addresses spreads connections; an empty array makes nextInt(0) throw, which the
                // catch absorbs.
                if (TextUtils.isEmpty(ip)) {
                    val addressList = InetAddress.getAllByName(url)
                    val random = Random()
                    ip = addressList[random.nextInt(addressList.size)].hostAddress
                    infoBuilder.append(" look up ip from InetAddress:$ip")
                    dnsType = "2"
                }
            } catch (e: Throwable) {
            }
            // On any failure ip is still empty, so url keeps the domain name.
            if (TextUtils.isEmpty(ip)) {
                infoBuilder.append(" no ip")
            } else {
                url = ip
            }
        }
        infoBuilder.append(" final pushurl:$url")
        DriverLogger.getInstance().infoWithTag(log_begin, infoBuilder.toString())
        DriverLogger.getInstance().logPush(infoBuilder.toString())
        reportDnsType(dnsType)
        pushUrl = url
        return url
    }

    /**
     * 上报dns类型：1 httpdns，2 InetAddress 解析，0 未经dns解析得到ip
     */
    private fun reportDnsType(type: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["type"] = type
        OmegaSDKAdapter.trackEvent("push_dns_stats", params)
    }
}
