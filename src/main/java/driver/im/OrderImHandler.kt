package driver.im

import android.text.TextUtils
import app.driver.proxy.ActivityRouter
import app.flutter.im.IMNativeApi
import app.order3.OrderCache
import immodel.ImEntity
import com.didi.beatles.im.manager.IMManager
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.order.model.NOrderInfo
import driver.support.ActivityStateChecker
import orderdialog.OrderDialogHelper
import imchat.HawaiiYawHandler

class OrderImHandler : IMNativeApi {

    override fun sendText(oid: String?, fallbackOid: String?, extra: String?) {
        // Nothing is opened when there is no current activity or it is finishing, since startChat
        // needs a live activity to host the chat.
        if (isActivityGone()) return
        if (oid != null) {
            ActivityStateChecker.startChat(DriverApplication.get().currentActivity, oid)
        }
    }

    override fun queryIm(oid: String, imEntity: ImEntity) {
        if (!TextUtils.isEmpty(imEntity.orderId)) {
            // When the entity carries an order id it is used as is, without looking the order up
            // in OrderCache.
            HawaiiYawHandler.openChatById(
                (if (imEntity.imBusinessId > 0) imEntity.imBusinessId else imEntity.businessId).toInt(),
                imEntity.passengerId
            )
            return
        }
        // With no entity order id, an order missing from the cache means no chat is opened.
        val order = OrderCache.getInstance().getOrder(oid) ?: return
        val bizId = if (order.im_business_id > 0) order.im_business_id else order.business_id
        HawaiiYawHandler.openChatById(bizId, order.passenger_info.passenger_id)
    }

    override fun callWithVirtualPhone(
        virtualPhone: String?,
        fallbackPhone: String?,
        extra1: String?,
        extra2: String?
    ) {
        if (isActivityGone()) return
        // An empty or null virtual phone falls back to fallbackPhone; if that is also null nothing
        // happens.
        if (TextUtils.isEmpty(virtualPhone)) {
            if (fallbackPhone != null) {
                ActivityStateChecker.startChat(DriverApplication.get().currentActivity, fallbackPhone)
            }
        } else {
            ActivityStateChecker.startChat(DriverApplication.get().currentActivity, virtualPhone)
        }
    }

    override fun closeIm(oid: String?) {
        // Does the same as the cache branch of queryIm: looks up the order and opens its chat by
        // business id.
        val order = OrderCache.getInstance().getOrder(oid) ?: return
        val bizId = if (order.im_business_id > 0) order.im_business_id else order.business_id
        HawaiiYawHandler.openChatById(bizId, order.passenger_info.passenger_id)
    }

    override fun startPassengerChat(oid: String, imEntity: ImEntity) {
        val activity = ActivityRouter.getInstance().getTopActivity()
        OrderDialogHelper.showOrderDialog(
            activity,
            toOrderInfo(oid, imEntity),
            activity.getResources().getString(2131825334)
        )
    }

    override fun getUnreadMessageCount2(
        oid: String,
        imEntity: ImEntity,
        callback: IMNativeApi.LongCallback<Long>?
    ) {
        val count: Long
        // Chooses the business id the same way as queryIm, then reads the unread count for that
        // passenger.
        if (!TextUtils.isEmpty(imEntity.orderId)) {
            val bizId = (if (imEntity.imBusinessId > 0) imEntity.imBusinessId else imEntity.businessId).toInt()
            count = HawaiiYawHandler.getUnreadCountById(bizId, imEntity.passengerId)
        } else {
            // If the order is not cached the callback is never called.
            val order = OrderCache.getInstance().getOrder(oid) ?: return
            val bizId = if (order.im_business_id > 0) order.im_business_id else order.business_id
            count = HawaiiYawHandler.getUnreadCountById(bizId, order.passenger_info.passenger_id)
        }
        // The count from HawaiiYawHandler goes through IMManager, and the result it reports is
        // what reaches the callback.
        IMManager.getInstance().getUnreadMessageCount(count) { unread -> notifyUnreadCount(callback, unread) }
    }

    /**
     * Returns the cached order when there is one; otherwise builds an order from the entity, but
     * only if the entity has an order id. Null when neither is available.
     */
    fun toOrderInfo(oid: String, imEntity: ImEntity): NOrderInfo? {
        var order = OrderCache.getInstance().getOrder(oid)
        if (order == null && !TextUtils.isEmpty(imEntity.orderId)) {
            order = NOrderInfo()
            order.im_key = imEntity.imKey
            order.passenger_id = imEntity.passengerId
            // The business ids, status, phone protection and car pool fields are narrowed from
            // Long to Int here.
            order.business_id = imEntity.businessId.toInt()
            order.im_business_id = imEntity.imBusinessId.toInt()
            order.mPhone = imEntity.phone
            order.mCarPoolPsgNickName = imEntity.carPoolPsgNickName
            order.mCarPoolPsgHeadUrl = imEntity.carPoolPsgHeadUrl
            order.mStatus = imEntity.status.toInt()
            order.isPhoneProteced = imEntity.isPhoneProtected.toInt()
            order.area = imEntity.area
            order.mOrderId = imEntity.orderId
            order.voipSessionId = imEntity.voipSessionId
            order.strive_car_level = imEntity.striveCarLevel
            order.mIsCarPool = imEntity.isCarPool.toInt()
            order.mCallerPhone = imEntity.callerPhone
        }
        return order
    }

    private fun isActivityGone(): Boolean {
        val activity = DriverApplication.get().currentActivity
        return activity == null || activity.isFinishing
    }

    /**
     * A null callback silently drops the count.
     */
    private fun notifyUnreadCount(callback: IMNativeApi.LongCallback<Long>?, unread: Int) {
        if (callback != null) {
            callback.success(unread.toLong())
        }
    }
}
