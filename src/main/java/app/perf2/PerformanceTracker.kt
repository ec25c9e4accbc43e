/*
 * Sends this mini-program's performance timings, engine timings and errors to a
 * PerformanceReporter that is created once in the constructor from a shared ReporterConfig. Each
 * page-scoped method first overwrites that config's pageUrl and then calls the reporter, so the
 * config always holds the page from the latest such call. Timing values above fixed limits are
 * dropped silently.
 */
package app.perf2

import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import com.didi.dimina.container.DMMina
import com.didi.dimina.container.b_2

import trackconfig.ReporterConfig
import trackreport.PerformanceReporter

/**
 * describe: 小程序运行过程中性能数据上报
 *
 */
class PerformanceTracker(mina: DMMina, appVersion: String) {
    /**
     * 参数
     */
    private val mConfig: ReporterConfig
    private val mina: DMMina
    /**
     * 上报器
     */
    private var reporter: PerformanceReporter

    /**
     * The config is filled in before the reporter is created because the reporter receives it at
     * construction.
     */
    init {
        this.mina = mina
        mConfig = ReporterConfig()
        mConfig.appId = mina.g0().e().a()
        mConfig.clientId = "XingHe"
        mConfig.clientVersion = b_2.e()
        mConfig.appVersion = appVersion
        reporter = PerformanceReporter(mConfig)
    }

    /**
     * 首屏时间
     */
    fun recordRenderTime(path: String, time: Long) {
        // Delegates to recordFsRenderTime, so the same 10,000 ms limit applies here.
        mConfig.pageUrl = path
        recordFsRenderTime(time)
    }

    /**
     * 交互时间
     */
    fun recordInteractionTime(path: String, time: Long) {
        mConfig.pageUrl = path
        // The limit is 600,000 ms, so 600000 is reported and 600001 is dropped without any log.
        if (time <= 10 * 60 * 1000) { // 过滤极大值
            reporter.recordPerformance(
                PerformanceItem.CommonIndicator.INTERACTION_TIME,
                time
            )
        }
    }

    /**
     * 页面跳转
     */
    fun recordPageEnd(pageUrl: String?) {
        // Unlike the other page methods, a null pageUrl is accepted and stored here.
        mConfig.pageUrl = pageUrl
        reporter.onPageEnd()
    }

    /**
     * 页面载入
     */
    fun recordPageLoad(pageUrl: String) {
        mConfig.pageUrl = pageUrl
        reporter.onPageLoad()
    }

    /**
     * JS首次执行时间点
     */
    fun recordJsFirstExecTime(path: String, time: Long) {
        mConfig.pageUrl = path
        // The limit is 10,000 ms, so 9999 is reported and 10001 is dropped.
        if (time <= 10 * 1000) { // 过滤极大值
            reporter.recordPerformance(
                PerformanceItem.CommonIndicator.JS_FIRST_EXEC_TIME,
                time
            )
        }
    }

    /**
     * 下载bundle耗时
     */
    fun recordDownloadBundleTime(time: Long) {
        // Engine timings always pass true and an empty string, and no upper limit is applied to
        // them.
        reporter.recordEngine(
            EngineItem.CommonIndicator.DOWNLOAD_BUNDLE,
            true,
            "",
            time
        )
    }

    /**
     * 引擎初始化耗时
     */
    fun recordEngineInitTime(time: Long) {
        reporter.recordEngine(EngineItem.CommonIndicator.ENGINE_INIT, true, "", time)
    }

    /**
     * 错误监控
     */
    fun recordError(errorCode: String, errorMessage: String) {
        // Errors are always reported under the fixed "dmError" category, and pageUrl is left as
        // the last page set.
        reporter.reportError("dmError", errorCode, errorMessage, null)
    }

    /**
     * 首屏绘制
     */
    fun recordFsRenderTime(time: Long) {
        if (time <= 10 * 1000) { // 过滤极大值
            reporter.recordPerformance(
                PerformanceItem.CommonIndicator.FS_RENDER_TIME,
                time
            )
        }
    }
}
