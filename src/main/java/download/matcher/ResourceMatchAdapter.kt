/*
 * Resolves a URL to a package bean and a manifest bean by treating each registered manifest's
 * resource string as a regular expression and matching it against a normalized form of the URL.
 * Two concurrent maps keyed by that resource string are kept in step by addResource,
 * removeResource and clear. Each lookup normalizes the URL, scans one map, and returns a value
 * only when exactly one pattern matches. When a second pattern matches, the lookup returns null
 * and, if DownloadMgr.h.l() returns true, reports the two clashing patterns through PkgTracker.
 * One shared instance is exposed through the companion object.
 */
package download.matcher

import android.net.Uri
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.ManifestBean
import com.didichuxing.pkg.download.pojo.UpdateBean
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import tracker.PkgTracker

class ResourceMatchAdapter private constructor() : OfflineCache {

    private val adapterName = "IMatchAdapter"

    /**
     * key 为 manifestBean.resource, 作为正则使用
     */
    private val regexPkgMap = ConcurrentHashMap<String, UpdateBean.PkgsBean>()

    /**
     * key 为 manifestBean.resource, 作为正则使用
     */
    private val regexManifestMap = ConcurrentHashMap<String, ManifestBean>()

    override fun addResource(pkgBean: UpdateBean.PkgsBean, manifestBean: ManifestBean) {
        // Both maps use the same key, so adding a manifest whose resource is already registered
        // replaces the earlier package and manifest together.
        regexPkgMap[manifestBean.resource] = pkgBean
        regexManifestMap[manifestBean.resource] = manifestBean
    }

    override fun removeResource(manifestBean: ManifestBean) {
        regexPkgMap.remove(manifestBean.resource)
        regexManifestMap.remove(manifestBean.resource)
    }

    override fun clear() {
        regexManifestMap.clear()
        regexPkgMap.clear()
    }

    override fun getManifest(resource: String): ManifestBean? {
        return findManifestByUrl(resource)
    }
    override fun getPkg(resource: String): UpdateBean.PkgsBean? {
        return findPkgByUrl(resource)
    }


    /**
     * 正则匹配的方式查找
     */
    private fun findPkgByUrl(url: String): UpdateBean.PkgsBean? {
        // Patterns are matched against the normalized form, never the raw URL, so query strings,
        // fragments and a trailing slash cannot affect a hit.
        val normalizedUrl: String = normalizeUrl(url)
        val entries = regexPkgMap.entries
        //正则匹配的方式查找
        if (!isNullOrEmpty(entries)) {
            var i = 0
            var result: UpdateBean.PkgsBean? = null
            var lastResource = ""
            var nowResource  = ""
            // ConcurrentHashMap does not iterate in insertion order, so which two patterns end up
            // as regex1 and regex2 is not fixed; the loop stops at the second hit, so i never goes
            // above 2.
            for ((resource, value) in entries) {
                if (regexMatches(resource, normalizedUrl)) {
                    result = value
                    i++
                    if (i == 1) {
                        nowResource = resource
                    }
                    if (i == 2) {
                        lastResource = resource
                        break
                    }
                }
            }

            if (i == 1) {
                return result
            } else if (i > 1) {
                val params =  HashMap<String,Any>()
                params.put("o_hit_dup_url",url)
                params.put("o_hit_dup_regex1",nowResource)
                params.put("o_hit_dup_regex2",lastResource)

                if(DownloadMgr.h.l()) {
                    PkgTracker.getInstance().report("error_hit_duplicate", (-69977).toString(), "match pkgBean error", params)
                }
                return null
            }
        }

        return null
    }

    /**
     * 正则匹配的方式查找
     */
    private fun findManifestByUrl(url: String): ManifestBean? {
        val normalizedUrl: String = normalizeUrl(url)
        val entries = regexManifestMap.entries
        //正则匹配的方式查找
        if (!isNullOrEmpty(entries)) {
            var i = 0
            var result: ManifestBean? = null
            var lastResource = ""
            var nowResource  = ""

            for ((resource, value) in entries) {
                if (regexMatches(resource, normalizedUrl)) {
                    result = value
                    i++
                    if (i == 1) {
                        // Uses the manifest's own resource, which addResource used as this entry's
                        // key, so the report carries the matching pattern strings.
                        nowResource = value.resource
                    }
                    if (i == 2) {
                        lastResource = value.resource
                        break
                    }
                }
            }

            if (i == 1) {
                return result
            } else if (i > 1) {
                val params =  HashMap<String,Any>()
                params.put("o_hit_dup_url",url)
                params.put("o_hit_dup_regex1",nowResource)
                params.put("o_hit_dup_regex2",lastResource)
                if(DownloadMgr.h.l()) {
                    PkgTracker.getInstance().report("error_hit_duplicate", (-69977).toString(), "match manifest error", params)

                }
                return null
            }
        }

        return null
    }

    /**
     * 标准化URL: scheme://host/path1/path2, 结尾不带 /
     *
     * @param url 处理前的url地址
     *
     * @return 规则化后的URL地址, 用来做正则匹配, 不能用原始的URL
     */
    private  fun normalizeUrl(url: String): String {
        //--- scheme host path1  path2 ...
        //--- 获取URL地址的三部分: scheme,host,resource list
        val parse = Uri.parse(url)
        val scheme = parse.scheme
        val host = parse.host
        val resources = parse.pathSegments

        //--- 组装
        val originBuilder = StringBuilder()
        originBuilder.append(scheme)
            .append("://")
            .append(host)
            .append("/")
            for (resource in resources) {
                originBuilder.append(resource).append("/")
            }

        val originUrl = originBuilder.toString()
        return originUrl.substring(0, originBuilder.length - 1)
    }

    /**
     * 正则匹配
     *
     * @return true: input 匹配到 regex
     */
    private fun regexMatches(regex: String, input: String?): Boolean {
        return if (!TextUtils.isEmpty(regex) && !TextUtils.isEmpty(input)) {
            try {
                // Pattern.matches needs the whole input to match, not just a substring; an invalid
                // pattern throws and is counted as no match.
                Pattern.matches(regex, input)
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }
        } else false
    }

    private fun isNullOrEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    private object InstanceHolder {
        /**
         * The holder creates the single instance behind the private constructor.
         */
        private val adapter = ResourceMatchAdapter()
        fun getAdapter(): ResourceMatchAdapter {
            return adapter
        }

    }

    companion object {
        @JvmStatic
        val instance: ResourceMatchAdapter = InstanceHolder.getAdapter()

    }

}
