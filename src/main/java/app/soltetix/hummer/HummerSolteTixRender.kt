/*
 * Shows an order card as a Hummer JS page inside a FrameLayout and passes calls both ways between
 * native code and that page. renderUI reads the SolteTix and page type from the Bundle, builds a
 * map of shared data and loads the card URL. On render success it registers four JS-callable
 * functions that forward to the PlaybackListener. Every PlaybackController override turns into a
 * named JS call through loadHummerMethod, which checks the context, the destroyed flag and the
 * jsPage, and sends tracking events when a call cannot be made or gets no response. renderUI must
 * run first, because mSolteTix and mBusinessCallBack are lateinit; destroy blocks later calls
 * until the next renderUI clears the flag.
 */
package app.soltetix.hummer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.log.DriverLogger
import app.hummer.load.BundleLoadCallback
import app.image.RtlUtils
import app.media.control.PlaybackController
import app.media.control.PlaybackListener
import hummer.factory.HummerContext
import com.didi.mait.sdk.bean.BundleResult
import com.didiglobal.biz.soltetix.view.SolteTixRenderType
import com.didiglobal.driver.core.sdk.hummer.GDHmViewStubV2
import com.didiglobal.driver.core.support.util.EventTracker2
import com.didiglobal.driver.order.broad.model.SolteTix

/**
 * The PlaybackController methods are reused as commands to the page: setMuted sends the landscape
 * flag to onConfigurationChanged, setLooping sends the button-enabled state to
 * setOrderViewEnabled, and play, pause, seekTo and release are the targets of the JS callbacks.
 */
class HummerSolteTixRender(context: Context) : SolteTixRender(), PlaybackController {

    private val logTag = "haha_tag"

    private val container: FrameLayout
    private lateinit var mBusinessCallBack: PlaybackListener
    private val hummerView: GDHmViewStubV2
    private lateinit var mSolteTix: SolteTix
    /**
     * Stays -1 until renderUI reads "page_type", which defaults to 0 when the key is absent; it is
     * only passed into tracking events.
     */
    private var pageType = -1
    private var isRtl = false
    /**
     * Only onRenderSuccess changes it, to 1; it is sent with tracking events so a failed call can
     * be matched to whether rendering had finished.
     */
    private var renderState = -1  // -1：初始状态   1：渲染成功
    /**
     * renderUI sets it back to false, so the same instance can render again after destroy.
     */
    private var destroyed: Boolean = false //标识当前播报处于被销毁状态

    /**
     * getView returns this container, matching the parent's width and wrapping the Hummer view's
     * height.
     */
    init {
        container = FrameLayout(context)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        hummerView = GDHmViewStubV2(container)
        container.addView(hummerView)
    }

    /**
     * 通知 Hummer 横竖屏变化，横屏为 true，竖屏为 false
     */
    override fun setMuted(isLandscape: Boolean) {
        DriverLogger.getInstance().debugMessageWithTag(logTag, "当前屏幕是否是横屏，isLandscape ：$isLandscape")
        loadHummerMethod("onConfigurationChanged", isLandscape)
    }

    /**
     * 标记为已销毁，之后不再调用 Hummer 方法，并销毁 Hummer 视图
     */
    override fun destroy() {
        // The flag is set before the view is destroyed, so later controller calls and bindings are
        // skipped instead of reaching a dead context.
        destroyed = true
        hummerView.destroy()
    }

    /**
     * 加载并渲染 Hummer 播单，同时传入与 Hummer 共享的数据
     */
    override fun renderUI(bundle: Bundle, callBack: RenderListener, businessCallBack: PlaybackListener) {
        // This snapshot goes only into tracking events; the map below reads RtlUtils.isRtl()
        // again.
        isRtl = RtlUtils.isRtl()
        destroyed = false
        this.mBusinessCallBack = businessCallBack
        // Throws if "broad_order_info" is missing or is not a SolteTix. mSolteTix must be set
        // before any helper runs, because getLog and the tracking calls read mOid.
        mSolteTix = bundle.getSerializable("broad_order_info") as SolteTix
        pageType = bundle.getInt("page_type")

        // Values shared with the JS page when it loads. Missing Bundle keys fall back to 0 for
        // flavor_key and false for the two boolean flags. themeColor comes from the superclass.
        val hashMap: HashMap<String?, Any> = hashMapOf()
        //线索页数据
        hashMap["origin_data_key"] = mSolteTix.originJson
        //线索页换肤数据
        hashMap["theme_color_key"] = themeColor
        //线索页风格数据
        hashMap["flavor_key"] = bundle.getInt("flavor_key")
        //是否为从右到左布局
        hashMap["is_rtl_key"] = RtlUtils.isRtl()
        //是否是连单
        hashMap["serial_order_key"] = bundle.getBoolean("serial_order_key", false)
        // 当前屏幕是否是横屏
        hashMap["is_landscape"] = bundle.getBoolean("is_landscape", false)

        // Failure codes sent to callBack: 1 for load failure, 2 for render failure, 3 when load
        // itself throws.
        try {
            DriverLogger.getInstance().debugMessageWithTag(logTag, "新版 HummerSolteTixRender renderUI")
            DriverLogger.getInstance().infoDefault("新版 HummerSolteTixRender renderUI")
            hummerView.load(mSolteTix.cardUrl, hashMap, object : BundleLoadCallback {
                override fun onPrepare() {
                    DriverLogger.getInstance().infoDefault("新版 HummerSolteTixRender onHmRenderStart 渲染开始")
                }

                override fun onLoadSuccess(bundleResult: BundleResult?) {
                    DriverLogger.getInstance().infoDefault("新版 HummerSolteTixRender onHmLoadSucceed 加载成功")

                }

                override fun onFinish() {
                    DriverLogger.getInstance().infoDefault("新版 HummerSolteTixRender onHmLoadPrepared 加载准备")
                }

                override fun onRenderFailed(e: Exception?, bundleResult: BundleResult?) {
                    DriverLogger.getInstance().reportDiagnose(getLog("新版 HummerSolteTixRender 渲染失败 $e"))
                    callBack.onRenderFailed(2, e)
                }

                override fun onLoadFailed(message: String?, e: Exception?) {
                    DriverLogger.getInstance().reportDiagnose(getLog("新版 HummerSolteTixRender onHmLoadFailed 加载失败$e"))
                    callBack.onRenderFailed(1, e)
                }

                // The functions are bound here because registration needs a non-null
                // hummerContext, which only exists once the page has rendered.
                override fun onRenderSuccess(bundleResult: BundleResult?) {
                    renderState = 1
                    DriverLogger.getInstance().debugMessageWithTag(logTag, "新版 HummerSolteTixRender Hummer 播单渲染成功")
                    DriverLogger.getInstance().infoDefault(getLog("新版 HummerSolteTixRender Hummer 播单渲染成功"))
                    //抢单方法
                    bindHummerFunction("striveOrder")
                    //关闭方法
                    bindHummerFunction("closeOrderView")
                    //免议/块钱抢单
                    bindHummerFunction("freeBargainAction")
                    //一口价抢单
                    bindHummerFunction("fixedBargainAction")
                    callBack.onRenderSuccess(bundleResult)
                }
            })
        } catch (exception: Exception) {
            DriverLogger.getInstance().reportDiagnose(getLog("新版 HummerSolteTixRender GDHmViewStubV2 内部异常 $exception"))
            callBack.onRenderFailed(3, exception)
        }
        //设置 Hummer 播单高度
        hummerView.setHeightWrap(80)
    }

    /**
     * 控制播单状态（按钮是否可点击 true 表示可点击 false 表示不可点击）
     */
    override fun setLooping(status: Boolean) {
        DriverLogger.getInstance().debugMessageWithTag(logTag, "当前按钮是否可以点击，status ：$status")
        loadHummerMethod("setOrderViewEnabled", status)
    }


    /**
     * Calls a named function on the JS page with one argument. It logs and tracks instead of
     * calling when the context or jsPage is null, does nothing at all once destroyed, and swallows
     * every exception, so callers never see a failure.
     */
    private fun loadHummerMethod(funName: String, param: Any?) {
        try {
            val hummerContext: HummerContext? = hummerView.hummerContext
            if (null != hummerContext && !destroyed) {
                val jsPage = hummerContext.jsPage
                if (jsPage != null) {
                    DriverLogger.getInstance().debugMessageWithTag(logTag, "可以调用Hummer的：$funName 方法 ")
                    val result = jsPage.callFunction(funName, param)
                    // Only a return value of exactly 1.0 counts as a response. null or any other
                    // value is tracked with code 1 through trackHummerCallMethodEx.
                    if (result != null && result == 1.0) {
                        DriverLogger.getInstance().debugMessageWithTag(logTag, "Native 调用Hummer $funName 方法有响应 ： '\n' ")
                    } else {
                        EventTracker2.trackHummerCallMethodEx(mSolteTix.mOid, pageType, 1, funName)
                        DriverLogger.getInstance().debugMessageWithTag(logTag, "Native 调用Hummer $funName 方法无响应  '\n' ")
                    }
                } else {
                    DriverLogger.getInstance().debugMessageWithTag(logTag, "jsPage 空了 ： $funName")
                    // Code 2 marks a null jsPage, and code 1 below marks a null context. Both
                    // carry isRtl and renderState.
                    EventTracker2.trackHummerExHcJc(mSolteTix.mOid, pageType, 2, funName, isRtl, renderState)
                }
            } else if (null == hummerContext && !destroyed) {
                DriverLogger.getInstance().debugMessageWithTag(logTag, "hummerContext 空了 ： $funName")
                EventTracker2.trackHummerExHcJc(mSolteTix.mOid, pageType, 1, funName, isRtl, renderState)
            }
        } catch (exception: Exception) {
            DriverLogger.getInstance().debugMessageWithTag(logTag, "方法调用异常 ： $exception")
        }
    }

    /**
     * Registers one JS-callable name on the current context. Unlike loadHummerMethod it has no try
     * block, and if the context is null nothing is registered.
     */
    fun bindHummerFunction(funName: String) {
        val hummerContext: HummerContext? = hummerView.hummerContext
        if (null != hummerContext && !destroyed) {
            // The lambda receives the JS arguments as it and returns "result" for every name. A
            // name not listed in the when still returns "result" and does nothing.
            hummerContext.registerJsFunction(funName) {
                DriverLogger.getInstance().debugMessageWithTag(logTag, "Hummer 调用 本地方抢单法正常")
                when (funName) {
                    "freeBargainAction" ->
                        //免议/块钱抢单
                        mBusinessCallBack.play()
                    "fixedBargainAction" ->
                        //一口价抢单
                        if (null != it && null != it[0]) {
                            // The first argument goes through its string form: 12.5 becomes
                            // "12.5", then 12.5, then 12, truncated toward zero. A non-numeric
                            // value throws NumberFormatException inside the callback.
                            mBusinessCallBack.seekTo(it[0].toString().toDouble().toInt())
                        }
                    "striveOrder" ->
                        //抢单方法
                        mBusinessCallBack.release()
                    "closeOrderView" ->
                        //关闭方法
                        mBusinessCallBack.pause()
                }
                //返回给 Hummer 的结果
                "result"
            }
        } else if (null == hummerContext && !destroyed) {
            DriverLogger.getInstance().debugMessageWithTag(logTag, "hummerContext 空了")
            EventTracker2.trackHummerExHcJc(mSolteTix.mOid, pageType, 1, funName, isRtl, renderState)
        }
    }

    /**
     * Appends the order id for diagnostics, so mSolteTix must already be set.
     */
    private fun getLog(msg: String): String {
        return "$msg oid : ${mSolteTix.mOid}"
    }

    override fun supportsRenderType(renderType: SolteTixRenderType): Boolean {
        // Compares the type values, not the enum instances.
        return SolteTixRenderType.HUMMER.type == renderType.type
    }

    override fun getView(): View {
        return container
    }

    /**
     * 显示加载中视图
     */
    override fun prepare() {
        loadHummerMethod("showLoadingView", null)
    }

    /**
     * 开始播单进度
     */
    override fun show() {
        loadHummerMethod("startSolteTixProgress", null)
    }

    /**
     * 显示禁止抢单视图
     */
    override fun hide() {
        loadHummerMethod("showForbidStriveOrderView", null)
    }

    /**
     * 恢复播单进度
     */
    override fun stop() {
        loadHummerMethod("resumeSolteTixProgress", null)
    }

    /**
     * 隐藏加载中视图
     */
    override fun reset() {
        loadHummerMethod("hideLoadingView", null)
    }

    /**
     * The given string is passed as the argument to showLoadErrorView.
     */
    override fun setSource(str: String) {
        loadHummerMethod("showLoadErrorView", str)
    }

    /**
     * 暂停播单进度
     */
    override fun close() {
        loadHummerMethod("pauseSolteTixProgress", null)

    }
}
