/*
 * Keeps an in-memory index of offline packages and drives their download, hash check, unpacking,
 * registration and deletion. initConfig loads stored records into pkgByKey and routes each
 * manifest entry either to the offline cache or to the per-resource maps. handlePkgData then adds,
 * reverts or deletes packages as update records arrive. An add goes through addPkg2, which picks
 * the URL and expected hash, claims the URL in runningUrls, and either reuses a matching local zip
 * or hands off to DownloadService. handlePkgZip unzips into a temp directory, copies into the
 * package directory, prunes files the manifest does not name and registers the result, while
 * resource lookups go through TorriLinHelper.
 */
package lanvidex.core

import android.os.SystemClock
import android.text.TextUtils
import app.logging.PkgLogger
import app.alranex.util.FileHashUtil
import app.alranex.util.FileUtils
import app.alranex.util.PkgPaths
import app.alranex.util.PkgStore
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.ManifestBean
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.didichuxing.pkg.download.pojo.UpdateBean.PkgsBean
import download.matcher.OfflineCache
import tracking.PkgTracker
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class PkgManager {

    private val logTag = "PkgManager"

    /**
     * Set only by initConfig from the DownloadMgr configuration. While it is null, manifest
     * entries with a non-zero matchType are recorded nowhere, and downloadLanviDex gets nothing
     * from its last lookup.
     */
    private var offlineCache: OfflineCache? = null

    /**
     * Maps a resource name to its owning package, but only for manifest entries with no config or
     * with matchType 0. When two packages list the same resource, the one registered last wins.
     */
    private val pkgByResource = ConcurrentHashMap<String, UpdateBean.PkgsBean>()
    /**
     * Maps a resource name to its manifest entry; it is filled, removed and cleared together with
     * pkgByResource, so both maps hold the same set of resource names.
     */
    private val manifestByResource = ConcurrentHashMap<String, ManifestBean>()

    /**
     * Maps a package key to its package record. deletePkg removes files only for keys found here,
     * and handlePkgZip reads the previous localVersion from it.
     */
    private val pkgByKey = ConcurrentHashMap<String, UpdateBean.PkgsBean>()

    /**
     * URLs whose download or unpack is in progress. addIfAbsent makes the duplicate check and the
     * insert one atomic step, and handlePkgZip removes the URL on each of its exits.
     */
    private val runningUrls : CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    companion object {

        // The one shared instance, created through the nested Holder object; callers reach the
        // manager through it.
        val instance: PkgManager = Holder.instance

    }

    private object Holder {

        val instance = PkgManager()

    }

    /**
     * Registers one unpacked package: it stores the package by key, routes each manifest entry
     * that names a resource, then persists the record. When the manifest is null or the key is
     * empty nothing happens, and the record is not persisted either.
     */
    private fun updateUrlToMap(pkgBean: UpdateBean.PkgsBean) {

        pkgBean.manifest?.takeIf { !TextUtils.isEmpty(pkgBean.key) }?.let {

            pkgByKey[pkgBean.key] = pkgBean

            it.forEach { manifestBean ->

                if (manifestBean != null && !TextUtils.isEmpty(manifestBean.resource)) {

                    // A config with a non-zero matchType goes to the offline cache for its own
                    // matching; any other entry is indexed by its exact resource name.
                    if (manifestBean.config != null && manifestBean.config.matchType != 0) {

                        offlineCache?.addManifest(pkgBean, manifestBean)

                    } else {

                        pkgByResource[manifestBean.resource] = pkgBean
                        manifestByResource[manifestBean.resource] = manifestBean

                    }
                }
            }

            PkgStore.instance.savePkg(pkgBean)
            PkgLogger.instance.log("$logTag updateUrlToMap 更新成功 $pkgBean")
        }
    }

    /**
     * Starts one download for a package. With downloadRes false it fetches the config archive from
     * pkg.url and checks it against pkg.hash. With downloadRes true it fetches resources and
     * prefers the incremental pair, falling back to downloadUrl with pkg.hash. Example:
     * incrementUrl = (u, h) downloads u and checks it against h, while a null incrementUrl
     * downloads downloadUrl and checks it against pkg.hash.
     */
    private fun addPkg2(pkg: UpdateBean.PkgsBean, downloadRes: Boolean) {
        try {
            //增量对应增量url，全量对应全量url
            var url2Download: String? = pkg.incrementUrl?.first
            val localHashToCheck: String?
            var fullDownload = false
            if (downloadRes) {
                //下载资源文件
                if (!TextUtils.isEmpty(url2Download)) {
                    //增量
                    PkgLogger.instance.log("$logTag addPkg增量下载开始")
                    localHashToCheck = pkg.incrementUrl?.second
                } else {
                    //全量
                    PkgLogger.instance.log("$logTag addPkg全量下载开始")
                    localHashToCheck = pkg.hash
                    //删除已经下的旧离线包
                    PkgLogger.instance.log("$logTag addPkg:Not INCREMENT删除本地离线包")
                    // A full download replaces everything, so the old package is deleted once the
                    // task is registered. That removes its directory, its map entries and its stored record.
                    fullDownload = true
                    url2Download = pkg.downloadUrl
                }
            } else {
                //下载配置文件
                PkgLogger.instance.log("$logTag addPkg配置文件下载开始")
                localHashToCheck = pkg.hash
                url2Download = pkg.url
            }

            // The URL is checked here, before it is added to runningUrls. An empty URL therefore never enters
            // the running list.
            if (TextUtils.isEmpty(url2Download)) {
                PkgLogger.instance.log("$logTag addPkg($downloadRes) 下载失败: url is null")
                return
            }

            // 已在任务列表中
            if (!runningUrls.addIfAbsent(url2Download!!)) {
                // Another call already holds this URL, so this one stops without touching the zip
                // or the temp directory that the running task uses.
                PkgLogger.instance.log("$logTag addPkg($downloadRes)重复的任务 $url2Download")
                return
            }

            // The deletion comes after the URL is claimed, so a repeated request for the same full
            // download returns above and leaves the installed package in place.
            if (fullDownload) {
                deletePkg(pkg)
            }

            val pkgDir = PkgPaths.instance.getPkgDir(pkg)
            val pkgTempDir = PkgPaths.instance.getTempPkgDir(pkg)
            val pkgZipFile: File = PkgPaths.instance.getPkgZipFile(pkg)
            // A zip left from an earlier run is reused when its hash matches the expected one,
            // ignoring case, which skips the network. A zip that does not match is deleted so the
            // download starts from scratch.
            if (pkgZipFile.exists()) {
                try {
                    val hash = FileHashUtil.hash(pkgZipFile)

                    if (!TextUtils.isEmpty(hash) && hash.equals(localHashToCheck, ignoreCase = true)) {
                        PkgLogger.instance.log("$logTag 模块已经下载成功：$pkg")
                        // handlePkgZip hashes the zip again inside unzipPkg and releases the URL
                        // in runningUrls when it finishes.
                        handlePkgZip(
                            pkgZipFile,
                            pkg,
                            pkgTempDir,
                            pkgDir,
                            url2Download,
                            localHashToCheck, downloadRes
                        )

                        return
                    }

                    pkgZipFile.delete()
                } catch (e: IOException) {
                    e.printStackTrace()
                    PkgLogger.instance.error("$logTag downloadPkgZip解压失败：$pkg", e)
                }
            }

            // Leftovers from an earlier extraction are removed so the unzip starts in an empty
            // directory. If the delete fails, mkdirs returns false because the directory still
            // exists, and that ends the attempt below.
            if (pkgTempDir.exists()) {
                try {
                    FileUtils.deleteDirectory(pkgTempDir)
                } catch (e: IOException) {
                    PkgLogger.instance.log("$logTag addPkg($downloadRes) deleteDirectory临时目录错误")
                }
            }

            // The claimed URL has to be released on this exit; otherwise later requests for it
            // would be rejected as duplicates.
            if (!pkgTempDir.mkdirs()) {
                PkgLogger.instance.log("$logTag addPkg($downloadRes):pkgTempDir mkdirs failed")
                runningUrls.remove(url2Download)

                return
            }

            // Receives the same zip, temp and package paths, URL and expected hash that
            // handlePkgZip takes.
            DownloadService.instance.downloadPkgZip2(
                pkg,
                pkgZipFile,
                pkgTempDir,
                pkgDir,
                url2Download,
                localHashToCheck, downloadRes
            )

        } catch (e: Exception) {
            e.printStackTrace()
            PkgLogger.instance.error("$logTag addPkg($downloadRes) error!", e)
        }
    }

    /**
     * Reports whether an unpacked directory holds anything besides bookkeeping entries: any name
     * other than pkgs.zip, __MACOSX or offline_pkg.conf counts, ignoring case. Example:
     * [offline_pkg.conf, pkgs.zip] gives false, and adding index.html gives true. An empty,
     * missing or unreadable directory gives false.
     */
    private fun hasResFiles(pkgDir: File): Boolean {

        try {

            val list = pkgDir.list()
            if (!list.isNullOrEmpty()) return list.any {
                val isFileExistsRes =
                    !("pkgs.zip".equals(it, ignoreCase = true)
                            || "__MACOSX".equals(
                        it,
                        ignoreCase = true
                    )
                            || "offline_pkg.conf".equals(it, ignoreCase = true))


                isFileExistsRes
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

        return false
    }

    /**
     * Rebuilds the in-memory index from stored records at startup. The routing matches
     * updateUrlToMap, but nothing is written back to the store. An exception stops the loop and
     * keeps the entries routed so far.
     */
    private fun loadAllConfig(pkgMap: HashMap<String, UpdateBean.PkgsBean>?) {
        if (pkgMap == null) {
            return
        }
        try {
            // All keys go in first, so pkgByKey is complete even if routing a later manifest entry
            // throws.
            pkgByKey.putAll(pkgMap)

            for (it in pkgMap) {

                it.value.manifest?.forEach { manifestBean ->

                    if (manifestBean != null && !TextUtils.isEmpty(manifestBean.resource)) {

                        if (manifestBean.config != null && manifestBean.config.matchType != 0) {

                            offlineCache?.addManifest(it.value, manifestBean)

                        } else {

                            pkgByResource[manifestBean.resource] = it.value
                            manifestByResource[manifestBean.resource] = manifestBean

                        }
                    }
                }
            }

        } catch (e: java.lang.Exception) {
            PkgLogger.instance.error("$logTag loadAllConfig失败：", e)
        }
    }

    /**
     * Prunes the package directory down to the files the manifest names. Each target is joined to
     * the directory's absolute path, and that keep set is passed to FileUtils.deleteExcept.
     * Example: directory /c/p with target js/app.js keeps /c/p/js/app.js. It returns (true, null)
     * on success or (false, message) when anything throws.
     */
    private fun mergeTorriLin2(
        sourceDir: File,
        pkg: UpdateBean.PkgsBean,
        downloadRes: Boolean
    ): Pair<Boolean, String?> {

        try {

            val files = HashSet<String>()

            val path = sourceDir.absolutePath
            pkg.manifest.forEach { manifestBean ->

                files.add(path + File.separator + manifestBean.target)
            }

            FileUtils.deleteExcept(
                sourceDir,
                files
            )

        } catch (e: Exception) {

            return Pair(
                false,
                "$logTag mergeTorriLin($downloadRes) 删除多余资源失败：${e.message}"
            )
        }

        return Pair(true, null)
    }

    /**
     * Only downloadMode "201" triggers an immediate resource download. Any other mode waits for
     * downloadLanviDex.
     */
    private fun needToDownloadNow(pkg: UpdateBean.PkgsBean) {
        PkgLogger.instance.log("$logTag needToDownloadNow:${pkg.downloadMode}")
        if ("201" == pkg.downloadMode) {
            onDemandDownloadPkg(pkg)
        }
    }

    /**
     * A rollback is a delete followed by a fresh config download, so the package has no files and
     * no index entries until that download completes.
     */
    private fun revertPkg(pkg: UpdateBean.PkgsBean) {

        deletePkg(pkg)
        addPkg2(pkg, false)
    }

    /**
     * Checks the zip against the expected hash before extracting it into pkgTempDir, and returns
     * whether extraction succeeded. On a hash mismatch the zip is deleted so addPkg2 will not
     * reuse it. On any failure the temp directory is emptied, so the caller never copies a partial
     * tree.
     */
    private fun unzipPkg(
        pkg: UpdateBean.PkgsBean,
        pkgTempDir: File,
        zipFile: File,
        hash: String?
    ): Boolean {

        val prefix = "$logTag 模块"

        PkgLogger.instance.log("${prefix}开始解压：$pkg")

        val performanceReport =
            if (DownloadMgr.instance.isReportEnabled()) {

                PkgTracker.instance.startReport(
                    pkg.key,
                    pkg.version
                )

            } else {

                null
            }

        performanceReport?.start(
            EngineItem.CommonIndicator.UNZIP_BUNDLE,
            PkgTracker.instance.bundleType(pkg.type)
        )

        // Starts as a failure, so a hash mismatch and a thrown error both fall through to the
        // cleanup below.
        var unzip = Pair(false, "")
        try {

            val localHash = FileHashUtil.hash(zipFile)

            if (!TextUtils.isEmpty(localHash) && localHash.equals(hash, ignoreCase = true)) {

                unzip =
                    FileUtils.unzip(
                        zipFile,
                        pkgTempDir
                    )

                performanceReport?.end(
                    EngineItem.CommonIndicator.UNZIP_BUNDLE,
                    unzip.first,
                    unzip.second,
                    if (unzip.first) {

                        // The code passed to the report depends only on unzip.first: 0 on success,
                        // the negative constant otherwise.
                        0

                    } else {

                        -19977

                    },
                    PkgTracker.instance.bundleType(pkg.type)
                )

            } else {

                //本地文件被篡改，直接删除

                val msg = "$logTag 本地文件被篡改失效hash:$hash,localHash:$localHash，直接删除"
                PkgLogger.instance.log(msg)

                performanceReport?.end(
                    EngineItem.CommonIndicator.UNZIP_BUNDLE,
                    false,
                    msg,
                    -19977,
                    PkgTracker.instance.bundleType(pkg.type)
                )

                // Deleting the rejected zip stops addPkg2 from finding it again and forces a new
                // download next time.
                zipFile.delete()

            }

        } catch (e: Throwable) {

            e.printStackTrace()
            PkgLogger.instance.error("${prefix}下载失败： 解压异常", e)

            performanceReport?.end(
                EngineItem.CommonIndicator.UNZIP_BUNDLE,
                false,
                e.message,
                -19977,
                PkgTracker.instance.bundleType(pkg.type)
            )
        }

        if (!unzip.first) {

            PkgLogger.instance.log("$logTag  模块解压失败:" + pkg)

            try {

                FileUtils.clearDirectory(pkgTempDir)

            } catch (e: Exception) {

                e.printStackTrace()
            }

            return false
        }

        return true
    }

    /**
     * Registers the unpacked package and then applies its download mode. Exceptions are logged and
     * not rethrown, so handlePkgZip still goes on to release its URL.
     */
    private fun updateTorriLin(pkgBean: UpdateBean.PkgsBean) {

        try {

            updateUrlToMap(pkgBean)
            //是否需要立刻下载
            needToDownloadNow(pkgBean)

        } catch (e: Exception) {

            PkgLogger.instance.error("$logTag updatePkgConfig失败", e)
        }
    }

    /**
     * 没有做线程同步，调用方自己做
     * @return Boolean
     */
    fun initConfig(): Boolean {
        val pkgStore = PkgStore.instance

        //初始化
        if (!pkgStore.init()) {
            return false
        }

        // 加载所有离线包配置
        val pkgMap = pkgStore.allPkgs

        // Set before loadAllConfig, because loadAllConfig routes matchType entries into this
        // cache.
        offlineCache = DownloadMgr.instance.getConfig().getOfflineCache()

        // A null map from the store leaves the index empty, and the method still returns true.
        loadAllConfig(pkgMap)

        return true
    }

    /**
     * Wipes every index and stored record on the calling thread, then deletes the cache and temp
     * roots on a one-off background thread. Files can therefore still exist for a short time after
     * this returns.
     */
    fun clearAllTorriLin() {

        try {

            pkgByKey.clear()
            pkgByResource.clear()
            manifestByResource.clear()
            offlineCache?.clear()

            PkgStore.instance.clearAll()

            // A new single-thread executor for each call; calling shutdown right after execute
            // lets the queued task run and then lets the thread end.
            val clearExecutor = Executors.newSingleThreadExecutor()
            clearExecutor.execute(object : Runnable {
                override fun run() {

                    with(DownloadMgr.instance) {

                        val performanceReport =
                            if (isReportEnabled()) {

                                PkgTracker.instance.startReport()

                            } else {

                                null
                            }

                        try {

                            PkgTracker.instance.markStart(
                                performanceReport,
                                EngineItem.CommonIndicator.DELETE_ALL_BUNDLE
                            )

                            with(FileUtils) {

                                // Both roots are derived from the DownloadMgr context; an
                                // exception from either delete is caught below and reported as a
                                // failure.
                                deleteDirectory(File(PkgPaths.instance.getCacheRoot(getContext())))
                                deleteDirectory(File(PkgPaths.instance.getTempRoot(getContext())))
                            }

                            PkgTracker.instance.markEnd(
                                performanceReport,
                                EngineItem.CommonIndicator.DELETE_ALL_BUNDLE,
                                true
                            )

                            PkgLogger.instance.log("$logTag clearAllPkgConfig成功")

                        } catch (e: Exception) {

                            PkgLogger.instance.error("$logTag clearAllPkgConfig清空文件失败", e)

                            PkgTracker.instance.reportResult(
                                performanceReport,
                                EngineItem.CommonIndicator.DELETE_ALL_BUNDLE,
                                false,
                                e.message ?: "",
                                -29977
                            )
                        }
                    }

                }
            })
            clearExecutor.shutdown()
        } catch (e: Exception) {
            PkgLogger.instance.error("$logTag clearAllPkgConfig失败", e)
        }
    }

    //删除指定离线包
    fun deletePkg(pkg: UpdateBean.PkgsBean) {

        val performanceReport =
            if (DownloadMgr.instance.isReportEnabled()) {

                PkgTracker.instance.startReport(
                    pkg.key,
                    pkg.version
                )

            } else {

                null
            }

        try {

            // Only packages known in pkgByKey are removed. An unknown or empty key skips file
            // deletion and the report, though a non-empty key is still logged with a null record.
            if (!TextUtils.isEmpty(pkg.key)) {
                val removePackage = pkgByKey.remove(pkg.key)
                if (removePackage != null) {

                    performanceReport?.start(
                        EngineItem.CommonIndicator.DELETE_BUNDLE,
                        PkgTracker.instance.bundleType(pkg.type)
                    )

                    // The directory comes from the argument, while the resources below come from
                    // the stored record, so the entries of the version that was registered are the
                    // ones removed.
                    FileUtils.deleteDirectory(PkgPaths.instance.getPkgDir(pkg))

                    removePackage.manifest?.forEach { manifestBean ->
                        if (!TextUtils.isEmpty(manifestBean.resource)) {

                            pkgByResource.remove(manifestBean.resource)
                            manifestByResource.remove(manifestBean.resource)
                            // Entries are removed from both the exact-name maps and the offline
                            // cache, because registration may have put a manifest entry in either.
                            offlineCache?.removeManifest(manifestBean)
                        }
                    }
                    PkgStore.instance.removePkg(removePackage)

                    performanceReport?.end(
                        EngineItem.CommonIndicator.DELETE_BUNDLE,
                        true,
                        "",
                        0,
                        PkgTracker.instance.bundleType(pkg.type)
                    )
                }
                PkgLogger.instance.log("$logTag deletePkg 成功:$removePackage")
            }

        } catch (e: Exception) {

            PkgLogger.instance.error("$logTag deletePkg失败", e)

            performanceReport?.end(
                EngineItem.CommonIndicator.DELETE_BUNDLE,
                false,
                e.message ?: "",
                -29977,
                PkgTracker.instance.bundleType(pkg.type)
            )
        }
    }

    fun getResourcePath(resource: String): String? {

        // Resolution is delegated to TorriLinHelper.getPkgFile; the result is null when no file is
        // returned for the resource.
        var filePath = TorriLinHelper.instance.getPkgFile(resource)?.absolutePath

        return filePath
    }

    fun getResourceStream(resource: String): InputStream? {

        // Returns null both when no file is found and when opening it throws. The caller owns the
        // returned stream and has to close it.
        var inputStream = TorriLinHelper.instance.getPkgFile(resource)?.let {

            try {

                FileInputStream(it)

            } catch (e: Exception) {

                null
            }
        }

        return inputStream
    }

    /**
     * Entry point for one update record. Records without a key or type are dropped, and operate
     * selects add, revert or del; any other value is only logged.
     */
    fun handlePkgData(pkgsBean: UpdateBean.PkgsBean?) {
        if (pkgsBean == null || TextUtils.isEmpty(pkgsBean.key) || TextUtils.isEmpty(pkgsBean.type)) {
            PkgLogger.instance.log("${logTag} getUpdates:PkgsBean or pkg.key or pkg.type is null")
            return
        }

        if ("add" == pkgsBean.operate) {
            //添加
            PkgLogger.instance.log("$logTag handlePkgData:addPkg start")
            // An add fetches only the config archive (downloadRes false). Resources follow later,
            // through needToDownloadNow or downloadLanviDex.
            addPkg2(pkgsBean, false)

        } else if ("revert" == pkgsBean.operate) {
            //回滚
            PkgLogger.instance.log("$logTag handlePkgData:revertPkg start")
            revertPkg(pkgsBean)

        } else if ("del" == pkgsBean.operate) {
            //删除
            PkgLogger.instance.log("$logTag handlePkgData:deletePkg start")
            deletePkg(pkgsBean)

        } else {
            PkgLogger.instance.log("${logTag} handlePkgData:PkgsBean operate is invalid")
        }
    }

    //解压离线包，拷贝到缓存目录并更新配置
    fun handlePkgZip(
        pkgZipFile: File?,
        pkg: UpdateBean.PkgsBean,
        pkgTempDir: File,
        pkgCacheDir: File,
        downloadUrl: String,
        hash: String?,
        downloadRes: Boolean
    ) {

        try {

            if (pkgZipFile == null) {
                PkgLogger.instance.log("$logTag handlePkgZip pkgZipFile is null")
                runningUrls.remove(downloadUrl)

                return
            }

            if (!unzipPkg(pkg,
                    pkgTempDir,
                    pkgZipFile,
                    hash
                )
            ) {
                PkgLogger.instance.log("$logTag handlePkgZip unzipPkg failed")

                runningUrls.remove(downloadUrl)
                return
            }

            // Starts as the record from the update and is replaced when the unpacked archive
            // carries its own config.
            var pkgBean: UpdateBean.PkgsBean? = pkg

            // 查看本地有没有相应模块的资源文件
            val isFileExistsRes =
                hasResFiles(pkgTempDir)

            PkgLogger.instance.log("$logTag  handlePkgZip isFileExistsRes:$isFileExistsRes")

            // The manifest parsed from this config, not the one in the server record, then decides
            // what is copied, kept and registered.
            val configDir =
                TorriLinHelper.instance
                    .readConfigFromDir(pkgTempDir)

            if (!TextUtils.isEmpty(configDir)) {

                pkgBean = TorriLinHelper.instance.parseManifest(configDir)
            }

            // Without a manifest nothing is copied or registered, and the unpacked temp tree is
            // left in place.
            if (pkgBean != null && !pkgBean.manifest.isNullOrEmpty()) {

                val currentTimeMillis = SystemClock.elapsedRealtime()
                try {

                    FileUtils
                        .copyRecursively(
                            pkgTempDir,
                            pkgCacheDir
                        )

                    // localVersion moves to version only when the archive held real resources.
                    // Example: a config-only archive for version 5, over a package at localVersion
                    // 4, keeps 4, so onDemandDownloadPkg later sees 5 != 4 and fetches the
                    // resources.
                    pkgBean.localVersion =
                        if (isFileExistsRes) {

                            pkgBean.version

                        } else {

                            pkgByKey[pkg.key]?.localVersion ?: pkg.localVersion
                        }

                    PkgLogger.instance.log("$logTag  handlePkgZip copyFiles($downloadRes)成功：$pkg")

                } catch (e: Exception) {
                    PkgLogger.instance.error("$logTag  handlePkgZip copyFiles($downloadRes)失败", e)

                    if (DownloadMgr.instance.isReportEnabled()) {
                        PkgTracker.instance.startReport(
                            pkgBean.key,
                            pkgBean.version
                        )
                            .error(
                                "error_io_zip",
                                "${-49977}",
                                e.message,
                                null
                            )
                    }

                    // The URL is released before returning so the package can be retried; the copy
                    // may already have written part of the tree into the package directory.
                    runningUrls.remove(downloadUrl)
                    return
                }

                // The temp tree is discarded once copied. A delete failure is only printed,
                // because addPkg2 clears the temp directory before the next attempt.
                try {
                    FileUtils
                        .deleteDirectory(pkgTempDir)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Runs after the copy, so files from an older version that the new manifest no
                // longer names are removed from the package directory. A failure is reported, but
                // registration still goes ahead.
                val mergeTorriLinResult = mergeTorriLin2(pkgCacheDir, pkgBean, downloadRes)
                if (!mergeTorriLinResult.first) {
                    //删除多余资源失败

                    PkgLogger.instance.log("$logTag  handlePkgZip mergeTorriLin($downloadRes)失败：$pkg")

                    if (DownloadMgr.instance.isReportEnabled()) {
                        PkgTracker.instance.startReport(
                            pkgBean.key,
                            pkgBean.version
                        )
                            .error(
                                "error_merge_zip",
                                "${-59977}",
                                mergeTorriLinResult.second,
                                null
                            )
                    }

                }

                PkgLogger.instance.log("$logTag  handlePkgZip mergeTorriLin($downloadRes) $pkg 耗时：${(SystemClock.elapsedRealtime() - currentTimeMillis)} ms")

                // Registration happens before this URL is released, so needToDownloadNow may start
                // a resource download, under a different URL, while this one is still marked
                // running.
                updateTorriLin(pkgBean)

                //下载结束，可以从列表中移除
                runningUrls.remove(downloadUrl)

                return
            }

            //下载结束，可以从列表中移除
            runningUrls.remove(downloadUrl)

            PkgLogger.instance.log("$logTag  handlePkgZip:pkgBean配置文件为null！")

            return
        } catch (e: java.lang.Exception) {
            // Any exception ends up here, and the line after the catch releases the URL.
            PkgLogger.instance.error("$logTag  handlePkgZip解析配置失败($downloadRes):$pkg", e)
        }

        //下载结束，可以从列表中移除
        runningUrls.remove(downloadUrl)
    }

    //按需下载模块资源文件
    fun onDemandDownloadPkg(pkgsBean: PkgsBean) {
        // Uses Kotlin equality, so two null versions count as up to date; any difference starts a
        // resource download.
        if (pkgsBean.version != pkgsBean.localVersion) {
            PkgLogger.instance.log("$logTag onDemandDownloadPkg开始:$pkgsBean")
                    addPkg2(pkgsBean, true)
        } else {
            PkgLogger.instance.log("$logTag downloadLanviDex The current resource pack is already up to date:$pkgsBean")
        }
    }

    fun downloadLanviDex(key: String) {

        // The name is looked up first as a package key, then as an exact resource name, then in
        // the offline cache; the first match is used.
        var pkgsBean: PkgsBean? = pkgByKey[key]
        if (pkgsBean == null) {
            pkgsBean =
                pkgByResource[key]
        }

        if (pkgsBean == null) {
            pkgsBean = offlineCache?.getPkg(key)
        }

        if (pkgsBean == null) {
            PkgLogger.instance.log("$logTag downloadOfflinePkg失败,pkgsBean is null:$key")

            return
        }

        PkgLogger.instance.log("$logTag downloadOfflinePkg开始:$key")

        onDemandDownloadPkg(pkgsBean)
    }

    fun hasResource(resource: String): Boolean {

        // True only when getPkgFile, called with false as its second argument, returns a file.
        return TorriLinHelper.instance.getPkgFile(resource, false) != null
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the manager's running set.
     */
    fun getRunningUrls() : CopyOnWriteArrayList<String> {

        return runningUrls
    }

    fun getOfflineCache(): OfflineCache? {
        return offlineCache
    }

    /**
     * Returns the live map; a change made through it changes what deletePkg and downloadLanviDex
     * find.
     */
    fun getPkgByKey(): ConcurrentHashMap<String, PkgsBean> {
        return pkgByKey;
    }

    fun getManifestByResource(): ConcurrentHashMap<String, ManifestBean> {
        return manifestByResource
    }

    fun getPkgByResource(): ConcurrentHashMap<String, PkgsBean> {
        return pkgByResource
    }
}
