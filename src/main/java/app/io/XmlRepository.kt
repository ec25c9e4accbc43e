/*
 * Loads XML text by name, first from a disk cache or bundled assets and then from the network
 * through an AsyncRequester obtained from ServiceLocator. fetchXml builds two cold Observables,
 * one reading the cache with an asset fallback and one issuing the request with an asset fallback,
 * and concatenates them so a subscriber can see a local copy followed by a fresh one. Network text
 * that did not come from assets is written back to the disk cache as it passes. preloadXmlList
 * sends names from the service through the same path with assets disabled, only to fill the cache.
 */
package app.io

import android.annotation.SuppressLint
import android.content.Context
import app.services.ServiceLocator
import com.didi.sdk.logging.LoggerFactory
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import request.AsyncRequester
import java.nio.charset.Charset

/**
 * The disk cache defaults to one built from appContext; only its getFile and put are used here,
 * keyed by xmlName.
 */
class XmlRepository(
    private val appContext: Context,
    private val xmlDiskCache: CardContext = CardContext(appContext)
) {

    private val logger = LoggerFactory.getLogger("XmlRepository")

    /**
     * Nodes with fromLocalAssets set are never written to the disk cache, and when one leaves the
     * cache step it starts a background network refresh.
     */
    data class XmlNode(val fromLocalAssets: Boolean, val xml: String)

    @SuppressLint("CheckResult")
    private fun subscribeQuietly(it: List<Observable<String>>) {
        // mergeDelayError subscribes to every source and holds errors back until all have
        // finished, so one failing name does not cancel the rest; values are dropped because only
        // the cache writes on the way matter.
        Observable.mergeDelayError(it).subscribeOn(Schedulers.io()).subscribe(
            {}, {
                logger.error("Failed to init xml cache")
            }
        )
    }

    /**
     * Gets the xml file from the disk cache or the assets, then from the network.
     *
     * @param xmlName the xml file name
     * @return XML file as a String
     */
    @SuppressLint("CheckResult")
    fun fetchXml(
        xmlName: String?,
        noAsset: Boolean,
        assetName: String?,
    ): Observable<String> {
        // A null or empty name returns a single empty string without touching cache, assets or
        // network.
        if (xmlName.isNullOrEmpty()) {
            return Observable.just("")
        }
        val xmlRequestFromNet: Observable<XmlNode> = Observable.create { em ->
            logger.info("get xml file from net start")

            val responseCallback = (ServiceLocator.getService(
                AsyncRequester::class.java
            ).get() as AsyncRequester?)
            // With no requester the emitter is never signalled, so this source neither emits nor
            // terminates.
            if (responseCallback == null) {
                logger.error("xml download service is NULL!")
            }

            responseCallback?.apply {
                request(xmlName, null, object : AsyncRequester.ResponseCallback<String?> {
                    override fun onSuccess(result: String?) {
                        if (em.isDisposed) {
                            return
                        }
                        // An empty body counts as a failure: with an assetName the asset text is
                        // emitted as fromLocalAssets, and the inline return leaves onSuccess
                        // before onError is reached (an empty asset was already reported by
                        // loadAssetXml); without one the network Error is raised.
                        if (result.isNullOrEmpty()) {
                            logger.info("failed to download xml $xmlName from net")
                            em.onError(assetName?.let {
                                val xmlFromAssets = loadAssetXml(assetName, em)
                                xmlFromAssets?.let {
                                    em.onNext(XmlNode(true, xmlFromAssets))
                                    em.onComplete()
                                }; return
                            } ?: Error("Network Error : Failed to fetch xml $xmlName"))
                        } else {
                            logger.info("succeed to download xml file from net")
                            em.onNext(XmlNode(false, result))
                            em.onComplete()
                        }
                    }

                    override fun onFailure(result: String?) {
                        if (em.isDisposed) {
                            return
                        }
                        logger.info("failed to download xml $xmlName from net")
                        // Same fallback as an empty success body; the inline return skips onError
                        // whenever assetName is present.
                        em.onError(assetName?.let {
                            val xmlFromAssets = loadAssetXml(assetName, em)
                            xmlFromAssets?.let {
                                em.onNext(XmlNode(true, xmlFromAssets))
                                em.onComplete()
                            }; return
                        } ?: Error("Network Error : Failed to fetch xml $xmlName"))
                    }
                })
            }
        }
        val xmlFromDiskCache: Observable<XmlNode> = Observable.create { em ->
            logger.info("start fetchXml  $xmlName ")

            // Starts empty, so a read exception leaves it empty and leads to the asset fallback
            // when assets are allowed.
            var xmlCache: String? = ""
            try {
                xmlCache = xmlDiskCache.getFile(xmlName)?.readText()
            } catch (e: Exception) {
                logger.error(e.toString())
            }
            if (em.isDisposed) {
                return@create
            }
            // When noAsset is true, a miss emits nothing and only completes, leaving the network
            // source to supply the single value.
            if (xmlCache.isNullOrEmpty() && !noAsset) {
                if (assetName == null) {
                    em.onError(Error())
                }
                val xmlFromAssets = loadAssetXml(assetName, em)
                xmlFromAssets?.let {
                    em.onNext(XmlNode(true, xmlFromAssets))
                }
            } else {
                xmlCache?.let {
                    if (it.isNotEmpty()) {
                        em.onNext(XmlNode(false, xmlCache))
                        logger.info("get xml file from cache")
                    }
                }
            }
            em.onComplete()
        }
        // Only network text is stored: a fetch of "a" returning "<x/>" calls put("a", "<x/>"),
        // while an asset fallback passes through unsaved.
        val xmlRequestAndRetainment =
            xmlRequestFromNet.doOnNext {
                if (!it.fromLocalAssets) {
                    xmlDiskCache.put(xmlName, it.xml)
                    logger.info("save xml file $xmlName")
                }
            }

        // concat subscribes to the network source only after the cache source completes, so the
        // local copy comes first and the network copy second; if the cache source errors, concat
        // stops and only the detached refresh feeds the disk cache.
        val result = Observable.concat(xmlFromDiskCache.doOnNext {
            // refresh the xml from the network in the background when it came from the assets
            if (it.fromLocalAssets) {
                xmlRequestAndRetainment.subscribeOn(Schedulers.io())
                    .subscribe({}, {})
            }
        }.doOnError {
            xmlRequestAndRetainment.subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }, xmlRequestAndRetainment)
            // share one upstream subscription among all subscribers
            .publish()
            .refCount()
            .map {
                it.xml
            }
        return result
    }

    fun fetchXmlNoAsset(
        xmlName: String?,
        noAsset: Boolean = true,
    ): Observable<String> {
        // With a null assetName, leaving noAsset true stops the cache step from trying assets;
        // passing false makes any cache miss raise an Error.
        return fetchXml(xmlName, noAsset, assetName = null)
    }


    /**
     * Decodes the whole asset with the platform default charset. An empty result is reported on
     * the caller's emitter and null comes back, so callers here emit only on non-null; a null
     * assetName returns null without signalling.
     */
    fun loadAssetXml(assetName: String?, em: ObservableEmitter<XmlNode>): String? {
        assetName?.let {
            val xmlFromAssets = appContext.applicationContext?.assets?.open(assetName)?.use {
                it.readBytes().toString(Charset.defaultCharset())
            }
            if (xmlFromAssets.isNullOrEmpty()) {
                em.onError(Error("Failed to load xml from local assets"))
            } else {
                logger.info("get xml file from local assets")
                return xmlFromAssets
            }
        }
        return null
    }

    // preloads the xml files whose names the download service returns
    fun preloadXmlList() {
        (ServiceLocator.getService(AsyncRequester::class.java).get() as AsyncRequester?)?.apply {
            // onSuccess turns each returned name into a fetchXmlNoAsset stream and runs them
            // together; a null list gives an empty merge that completes at once, and onFailure
            // does nothing.
            removeCallback(object : AsyncRequester.ResponseCallback<List<String>?> {
                override fun onSuccess(result: List<String>?) {
                    val lists = mutableListOf<Observable<String>>()
                    result?.forEach {
                        lists.add(fetchXmlNoAsset(it))
                    }
                    subscribeQuietly(lists)
                }

                override fun onFailure(result: String?) {
                }
            })
        }
    }
}
