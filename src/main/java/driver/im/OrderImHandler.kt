/*
 * Answers chat and phone requests that arrive through IMNativeApi for an order's passenger. Phone
 * actions go through ActivityStateChecker.callPhone with the current activity, after
 * isActivityGone rules out a missing or finishing activity. Chat actions take the business id and
 * passenger id from the PassengerInfo when it carries an order id, and otherwise from the order in
 * OrderCache. With those ids they close the session, count its unread messages, or start a chat
 * with an order built by toOrderInfo.
 */
package driver.im

import android.text.TextUtils
import app.driver.proxy.ActivityRouter
import app.flutter.im.IMNativeApi
import app.order3.OrderCache
import im.passenger.PassengerInfo
import com.didi.beatles.im.manager.IMManager
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.order.model.NOrderInfo
import driver.support.ActivityStateChecker
import app.order.support.DriverChatHelper
import im2.IMUtils
import com.didiglobal.driver.R

class OrderImHandler : IMNativeApi {

    override fun sendText(oid: String?, fallbackOid: String?, extra: String?) {
        // Nothing is opened when there is no current activity or it is finishing, since callPhone
        // needs a live activity to open the dialer.
        if (isActivityGone()) return
        // The oid argument itself is the number dialed; a null oid does nothing.
        if (oid != null) {
            ActivityStateChecker.callPhone(DriverApplication.getInstance().currentActivity, oid)
        }
    }

    override fun queryIm(oid: String, imEntity: PassengerInfo) {
        // A non-empty entity order id means the entity's own ids are used. imBusinessId wins when
        // it is positive and businessId is used otherwise, so imBusinessId 0 and businessId 7 give
        // business id 7.
        if (!TextUtils.isEmpty(imEntity.oid)) {
            IMUtils.closeSession(
                (if (imEntity.imBusinessId > 0) imEntity.imBusinessId else imEntity.businessId).toInt(),
                imEntity.passengerId
            )
            return
        }
        // With no entity order id, an order missing from the cache means no session is closed.
        val order = OrderCache.getInstance().getOrder(oid) ?: return
        val bizId = if (order.im_business_id > 0) order.im_business_id else order.business_id
        IMUtils.closeSession(bizId, order.passenger_info.passenger_id)
    }

    override fun callWithVirtualPhone(
        virtualPhone: String?,
        fallbackPhone: String?,
        extra1: String?,
        extra2: String?
    ) {
        if (isActivityGone()) return
        // A null or empty virtual number falls back to fallbackPhone, and when both are missing
        // nothing is dialed.
        if (TextUtils.isEmpty(virtualPhone)) {
            if (fallbackPhone != null) {
                ActivityStateChecker.callPhone(DriverApplication.getInstance().currentActivity, fallbackPhone)
            }
        } else {
            ActivityStateChecker.callPhone(DriverApplication.getInstance().currentActivity, virtualPhone)
        }
    }

    override fun closeIm(oid: String?) {
        // Does the same as the cache branch of queryIm: looks up the order and closes its chat by
        // business id.
        val order = OrderCache.getInstance().getOrder(oid) ?: return
        val bizId = if (order.im_business_id > 0) order.im_business_id else order.business_id
        IMUtils.closeSession(bizId, order.passenger_info.passenger_id)
    }

    override fun startPassengerChat(oid: String, imEntity: PassengerInfo) {
        // The top activity both launches the chat and supplies the protected-phone notice string.
        // toOrderInfo passes null here when the order is neither cached nor described by the
        // entity.
        val activity = ActivityRouter.getInstance().getTopActivity()
        DriverChatHelper.registerAndStartChat(
            activity,
            toOrderInfo(oid, imEntity),
            activity.getResources().getString(R.string.order_passenger_phone_protected)
        )
    }

    override fun getUnreadMessageCount2(
        oid: String,
        imEntity: PassengerInfo,
        callback: IMNativeApi.LongCallback<Long>?
    ) {
        val sessionId: Long
        // Chooses the business id the same way as queryIm, then takes the chat session id for that
        // passenger.
        if (!TextUtils.isEmpty(imEntity.oid)) {
            val bizId = (if (imEntity.imBusinessId > 0) imEntity.imBusinessId else imEntity.businessId).toInt()
            sessionId = IMUtils.generateSessionId(bizId, imEntity.passengerId)
        } else {
            // A cache miss returns before IMManager is asked, so the callback is never called in
            // that case.
            val order = OrderCache.getInstance().getOrder(oid) ?: return
            val bizId = if (order.im_business_id > 0) order.im_business_id else order.business_id
            sessionId = IMUtils.generateSessionId(bizId, order.passenger_info.passenger_id)
        }
        // IMManager reports the unread count of that session, and that is what reaches the
        // callback.
        IMManager.getInstance().getUnreadMessageCount(sessionId) { unread -> notifyUnreadCount(callback, unread) }
    }

    /**
     * The cached order wins. An order is built from the entity only on a cache miss with a
     * non-empty entity order id, and its numeric fields are narrowed with toInt. A cache miss with
     * an empty entity oid returns null.
     */
    fun toOrderInfo(oid: String, imEntity: PassengerInfo): NOrderInfo? {
        var order = OrderCache.getInstance().getOrder(oid)
        if (order == null && !TextUtils.isEmpty(imEntity.oid)) {
            order = NOrderInfo()
            order.im_key = imEntity.imKey
            order.passenger_id = imEntity.passengerId
            order.business_id = imEntity.businessId.toInt()
            order.im_business_id = imEntity.imBusinessId.toInt()
            order.mPhone = imEntity.phone
            order.mCarPoolPsgNickName = imEntity.name
            order.mCarPoolPsgHeadUrl = imEntity.avatarUrl
            order.mStatus = imEntity.status.toInt()
            order.isPhoneProteced = imEntity.privateProtect.toInt()
            order.area = imEntity.area
            order.mOrderId = imEntity.oid
            order.voipSessionId = imEntity.voipSessionId
            order.strive_car_level = imEntity.striveCarLevel
            order.mIsCarPool = imEntity.carPool.toInt()
            order.mCallerPhone = imEntity.callerPhone
        }
        return order
    }

    private fun isActivityGone(): Boolean {
        val activity = DriverApplication.getInstance().currentActivity
        return activity == null || activity.isFinishing
    }

    /**
     * IMManager's Int count is widened to Long, and a null callback drops the count.
     */
    private fun notifyUnreadCount(callback: IMNativeApi.LongCallback<Long>?, unread: Int) {
        if (callback != null) {
            callback.success(unread.toLong())
        }
    }
}
