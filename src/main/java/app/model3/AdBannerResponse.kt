/*
 * Models a Gson-parsed ad banner payload and decides when two payloads count as the same. A
 * response holds a list of items, each pairing an XCardEntity with an Extension; the extension
 * carries raw log data and an ActionConfig, which nests callback requests and three Omega events.
 * Each class defines field-wise equals, so equality cascades down this tree. Item equality and the
 * card comparison also read the "image" and "link" primitives from each card's xmlData, log any
 * exception to the tracker and then treat the pair as equal.
 */
package app.model3

import app.context.TrackerProvider
import com.google.gson.annotations.SerializedName
import app.xcard.XCardEntity
import java.util.Objects

class AdBannerResponse {

    /**
     * Gson fills this val through reflection despite the null initializer; it stays null when
     * "result" is absent from the JSON.
     */
    @SerializedName("result")
    val adBannerList: ArrayList<AdBannerItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AdBannerResponse) return false

        // ArrayList equality compares size and then each position with AdBannerItem.equals, so the
        // same items in another order make the responses unequal.
        if (adBannerList != other.adBannerList) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(adBannerList)
    }

    /**
     * One banner entry; its equality is stricter than its hash, which holds together because equal
     * items always share the card and extension that the hash is built from.
     */
    class AdBannerItem {

        @SerializedName("normal")
        val xCardEntity: XCardEntity? = null

        @SerializedName("extension")
        val extension: Extension? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is AdBannerItem) return false

            if (xCardEntity != other.xCardEntity) return false
            if (extension != other.extension) return false

            // The image and link fields are read only after the cards already compared equal; if
            // either read throws, the catch below logs it and the method falls through to true.
            try {
                //解析笔记广告图片和外链链接两个字段
                val imageOne = xCardEntity?.xmlData?.getAsJsonPrimitive("image")
                val imageTwo = other.xCardEntity?.xmlData?.getAsJsonPrimitive("image")
                if (imageOne != imageTwo) return false

                val linkOne = xCardEntity?.xmlData?.getAsJsonPrimitive("link")
                val linkTwo = other.xCardEntity?.xmlData?.getAsJsonPrimitive("link")
                if (linkOne != linkTwo) return false
            } catch (e: Exception) {
                // The exception's toString is sent as the only event property, and the failure
                // does not change the comparison result.
                TrackerProvider.getTracker().trackWithLevel(
                    "2023首页改版",
                    "广告Json字段解析异常", HashMap<String, Any>().apply { put("exception_simple_trace", e.toString()) }
                )
            }

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(xCardEntity, extension)
        }
    }

    class Extension {
        @SerializedName("log_data")
        private val logDataMap: Map<String, *>? = null

        /**
         * Unchecked cast: the values are not inspected, so a null map gives null and a wrong value
         * type surfaces only where a caller uses it.
         */
        @Suppress("UNCHECKED_CAST")
        val logData: Map<String, Any>?
            get() = logDataMap as Map<String, Any>?

        @SerializedName("biz_params")
        val bizParams: ActionConfig? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Extension) return false

            if (logDataMap != other.logDataMap) return false

            if (bizParams != other.bizParams) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(logDataMap, bizParams)
        }
    }

    class ActionConfig {
        @SerializedName("sync_callback")
        val syncCallback: CallbackConfig? = null

        //omega埋点配置
        @SerializedName("omega_action")
        val omegaAction: OmegaConfig2? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ActionConfig) return false

            if (syncCallback != other.syncCallback) return false
            if (omegaAction != other.omegaAction) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(syncCallback, omegaAction)
        }
    }

    class CallbackConfig {
        @SerializedName("cl_callback")
        val clCallback: List<CallbackRequest>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is CallbackConfig) return false

            if (clCallback != other.clCallback) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(clCallback)
        }
    }

    class CallbackRequest {
        @SerializedName("url")
        val url: String? = null

        @SerializedName("method")
        val method: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is CallbackRequest) return false

            if (url != other.url) return false

            if (method != other.method) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(url, method)
        }
    }

    class OmegaConfig2 {
        @SerializedName("sw_omega")
        val swOmega: OmegaEvent? = null

        @SerializedName("ck_omega")
        val ckOmega: OmegaEvent? = null

        @SerializedName("cl_omega")
        val clOmega: OmegaEvent? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OmegaConfig2) return false

            // Comparing hashes first rejects objects whose three events hash differently; equal
            // hashes still go through the field checks below, since different events can collide.
            if (hashCode() != other.hashCode()) return false

            if (swOmega != other.swOmega) return false
            if (ckOmega != other.ckOmega) return false
            if (clOmega != other.clOmega) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(swOmega, ckOmega, clOmega)
        }
    }

    class OmegaEvent {
        //事件名称
        @SerializedName("event_id")
        val eventId: String? = null

        @SerializedName("event_action")
        val eventAction: Int? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is OmegaEvent) return false

            if (eventId != other.eventId) return false
            if (eventAction != other.eventAction) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(eventId, eventAction)
        }

    }

    /**
     * Compares two item lists position by position; both methods return true for the same list
     * instance, including two nulls, and treat a null list like an empty one, so null against an
     * empty list is true while null against [a] is false.
     */
    companion object ListComparator {
        //判断两组广告信息是否一致
        fun compareXCardLists(firstList: ArrayList<AdBannerItem>?, secondList: ArrayList<AdBannerItem>?): Boolean {
            //同一对象
            if (firstList === secondList)
                return true

            //检查列表迭代器
            val iterator1 = firstList?.listIterator()
            val iterator2 = secondList?.listIterator()

            // The loop stops as soon as either list runs out or is null, because a null list
            // leaves its iterator null and hasNext() == true fails.
            while ((iterator1?.hasNext() == true) && (iterator2?.hasNext() == true)) {
                val xCardOne = iterator1.next().xCardEntity
                val xCardTwo = iterator2.next().xCardEntity
                if (xCardOne != xCardTwo)
                    return false

                try {
                    //解析笔记广告图片和外链链接两个字段
                    val imageOne = xCardOne?.xmlData?.getAsJsonPrimitive("image")
                    val imageTwo = xCardTwo?.xmlData?.getAsJsonPrimitive("image")
                    if (imageOne != imageTwo) return false

                    val linkOne = xCardOne?.xmlData?.getAsJsonPrimitive("link")
                    val linkTwo = xCardTwo?.xmlData?.getAsJsonPrimitive("link")
                    if (linkOne != linkTwo) return false
                } catch (e: Exception) {
                    // A failed read is logged and the loop moves on to the next pair rather than
                    // returning false.
                    TrackerProvider.getTracker().trackWithLevel(
                        "2023首页改版",
                        "广告Json字段解析异常", HashMap<String, Any>().apply { put("exception_simple_trace", e.toString()) }
                    )
                }

            }

            // Equal only when both iterators are exhausted: for [a, b] against [a], one pass
            // succeeds but the first iterator still has b, so the result is false.
            return !((iterator1?.hasNext() == true) || (iterator2?.hasNext() == true))
        }

        //判断两组广告扩展字段是否一致
        fun compareExtensionLists(firstList: ArrayList<AdBannerItem>?, secondList: ArrayList<AdBannerItem>?): Boolean {
            //同一对象
            if (firstList === secondList)
                return true

            //检查列表迭代器
            val iterator1 = firstList?.listIterator()
            val iterator2 = secondList?.listIterator()

            // Same walk as compareXCardLists, but only extensions are compared, so items whose
            // cards differ can still count as equal here.
            while ((iterator1?.hasNext() == true) && (iterator2?.hasNext() == true)) {
                val extOne = iterator1.next().extension
                val extTwo = iterator2.next().extension
                if (extOne != extTwo)
                    return false
            }

            return !((iterator1?.hasNext() == true) || (iterator2?.hasNext() == true))
        }
    }
}
