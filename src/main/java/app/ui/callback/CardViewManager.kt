/*
 * Builds card views from a remote XML template bound to JSON data and hands them to a ViewCallback
 * on the main thread. Every public render call ends in renderCard, which subscribes to a pipeline.
 * That pipeline first emits a cached view for the card's key, if the view is still reachable. It
 * then fetches the XML on an IO thread, parses it with the card data and renders a new view. One
 * shared instance owns a weakly held view cache, a default renderer and the XML loader used by all
 * calls, and results and errors also go to event tracking.
 */
package app.ui.callback

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.io.XmlRepository
import utils.AppLog
import utils.OmegaEventTracker
import app.xcard.XCardEntity
import app.util6.IdGenerator
import com.didiglobal.xml2view.parser.XmlViewNode
import com.didiglobal.xml2view.parser.XCardRenderer
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import java.util.Collections
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class CardViewManager(private val context: Context) {

    companion object SingletonHolder {

        /**
         * addInstance stores an instance built from the application context, so this static field
         * holds no Activity.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: CardViewManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside the lock stops two racing callers from each creating one. The
         * context passed in later calls is ignored.
         */
        fun addInstance(context: Context): CardViewManager {
            return instance ?: synchronized(this) {
                instance ?: CardViewManager(context.applicationContext).apply {
                    instance = this
                }
            }
        }

    }

    /**
     * Maps a card key to a weak reference, so cached views can still be garbage collected, and a
     * null value marks a failed render. The map is synchronized because it is written from the
     * fetch thread and read on the thread that subscribes.
     */
    private val viewCache = Collections.synchronizedMap(HashMap<String, WeakReference<View?>?>())

    private val renderer = XCardRenderer(context, 0)

    private val loader = XmlRepository(context)

    private val mainHandler = Handler(Looper.getMainLooper())

    fun release() {
        loader.preloadXmlList()
    }

    /**
     * By default the cache is used and the XML download is awaited, and the tag and renderer are
     * passed on as null.
     */
    fun renderCardDefault(xCard: XCardEntity?, callback: ViewCallback?, useCache: Boolean = true, waitXmlDownloadSyn: Boolean = true) {
        renderCardWithTag(xCard,callback,useCache,waitXmlDownloadSyn,null)
    }

    fun renderCardWithTag(xCard: XCardEntity?, callback: ViewCallback?,
                   useCache: Boolean, waitXmlDownloadSyn: Boolean,
                   tag: String?) {
        renderCard(xCard, callback, useCache, waitXmlDownloadSyn, tag, null)
    }

    /**
     * When natCardRenderer is given, it replaces the shared renderer for this call only, and the
     * consumers forward each result or error to the callback.
     */
    @SuppressLint("CheckResult")
    fun renderCard(xCard: XCardEntity?, callback: ViewCallback?,
                   useCache: Boolean, waitXmlDownloadSyn: Boolean, tag: String?,
                   natCardRenderer: XCardRenderer?) {
        xCard?.timestamp = System.currentTimeMillis()
        val observable = createViewObservable(xCard, useCache, waitXmlDownloadSyn,
            tag, natCardRenderer ?: renderer)
        // disposable stays null only when xCard is null, because createViewObservable then returns
        // null, and that case is reported as a failure below.
        var disposable: Any? = null
        if (observable != null) {
            disposable = observable.subscribe(
                ViewReadyConsumer(callback, xCard),
                RenderErrorConsumer(callback, xCard, waitXmlDownloadSyn)
            )
        }
        if (disposable == null) {
            val throwable = Throwable("Render failed, view null")
            callback?.onFailed(throwable)
            if (xCard != null) {
                OmegaEventTracker.trackXmlParse(1, xCard.xmlUrl,
                    "${xCard.xmlData}",
                    "waitXmlDownloadSyn : $waitXmlDownloadSyn, throwable: $throwable")
            }
        }
    }

    fun renderJson(type: String?, jsonData: Any?, callback: ViewCallback?,
                   useCache: Boolean, waitXmlDownloadSyn: Boolean, tag: String?,
                   natCardRenderer: XCardRenderer?) {
        // Wraps raw data as a card with an empty key and URL. Data that is not a JsonObject goes
        // through Gson first, so a list becomes a JsonArray and the cast throws
        // ClassCastException.
        val xCard = XCardEntity(
            uniqueKey = "",
            xmlData = (if (jsonData is JsonObject) jsonData else Gson().toJsonTree(jsonData)) as JsonObject,
            xmlUrl = "",
            type = type ?: ""
        )
        renderCard(xCard, callback, useCache, waitXmlDownloadSyn, tag, natCardRenderer)
    }

    fun renderJsonDefault(type: String?, jsonData: Any?, callback: ViewCallback?,
                   useCache: Boolean, waitXmlDownloadSyn: Boolean, tag: String?) {
        renderJson(type, jsonData, callback, useCache, waitXmlDownloadSyn, tag, null)
    }

    private fun createViewObservable(xCard: XCardEntity?,
                                     useCache: Boolean,
                                     waitXmlDownloadSync: Boolean,
                                     tag: String?,
                                     cardRenderer: XCardRenderer): Observable<View>? {
        if (xCard == null) return null
        // The same URL and data always give the same key, so identical cards share one cache
        // entry.
        if (xCard.uniqueKey.isNullOrEmpty()) {
            // 作为视图缓存的 key
            xCard.uniqueKey = IdGenerator.md5Hex(xCard.xmlUrl + xCard.xmlDataJson)
        }
        val key = xCard.uniqueKey
        // concat starts the fetch only after the cache stage completes, so a cached view always
        // arrives first. distinct drops only an identical view object, so the callback may get
        // both the cached view and a newly rendered one.
        return Observable.concat(
            Observable.create(ObservableOnSubscribe<View> { e ->
                                        // 当useCache为true且map有key且不为null时有缓存
                                        if (useCache && viewCache.containsKey(key) && viewCache[key] != null) {
                                            // The weak reference may already be cleared, and then
                                            // nothing is emitted here and only the fetched view is
                                            // delivered.
                                            val cachedView: View? = viewCache[key]?.get()
                                            cachedView?.let {
                                                AppLog.logDebug("get view from cache")
                                                e.onNext(it)
                                            }
                                        }
                                        e.onComplete()
                                    }),
            loader.fetchXml(xCard.xmlUrl, waitXmlDownloadSync, tag).subscribeOn(Schedulers.io()).map(XmlParseFunction(xCard)).map(Function<XmlViewNode, View> { t ->
                var view: View? = null
                // Renderer exceptions are logged and leave the view null, so both kinds of failure
                // take the path below.
                try {
                    AppLog.logDebug("render view")
                    view = cardRenderer.render(t)
                } catch (e: Exception) {
                    AppLog.logErrorThrowable("card render failed with exception ", e)
                }
                if (view == null) {
                    AppLog.logError("xml render failed with null view")
                    // The null entry fails the non-null check in the cache stage, so later calls
                    // skip it, and the throw sends the error to RenderErrorConsumer.
                    viewCache[key!!] = null
                    throw RuntimeException("xml render failed with null view")
                }
                // With useCache off, the cache is neither read nor written.
                if (useCache) {
                    viewCache[key!!] = WeakReference(view)
                }
                // Views and errors both reach the consumers through mainHandler, so callbacks run
                // on the main thread.
                view
            }).observeOn(Schedulers.from { mainHandler.post(it) })
        ).distinct()
    }

}
