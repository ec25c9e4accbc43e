package com.didi.payment.pix.net

import android.content.Context

import com.didi.payment.commonsdk.net.WNetModel
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.pix.home.new_.PixHomeEntityResp
import com.didi.payment.pix.manager.PixManagerEntityResp
import com.didi.payment.commonsdk.net.PixKeyVerifyResp
import com.didi.payment.pix.model.FilterCondition
import com.didi.payment.pix.net.response.AddPixTrustResp
import com.didi.payment.pix.net.response.HistoryPixPayeeResp
import com.didi.payment.pix.net.response.RecentPixPayeeResp
import com.didi.payment.pix.net.response.PixCheckInstitutionResp
import com.didi.payment.pix.net.response.PixOrderCreateResp
import com.didi.payment.pix.net.response.PixOrderDetailResp
import com.didi.payment.pix.net.response.PixRefundResultResp
import com.didi.payment.pix.net.response.PixMedOutInfoResp
import com.didi.payment.pix.net.response.PixRepeatCheckResp
import com.didi.payment.pix.net.response.PixModifyCancelResp
import com.didi.payment.pix.net.response.PixOrderMainTaskDetailResp
import com.didi.payment.pix.net.response.PixOrderMainTaskListResp
import com.didi.payment.pix.net.response.PixOrderSubTaskListResp
import com.didi.payment.pix.net.response.PixRepeatInfoResp
import com.didi.payment.pix.net.response.PixSingleLimitResp
import com.didi.payment.pix.net.response.PixTransferResp
import com.didi.payment.pix.repeat.RepeatInfoParam
import com.didi.payment.pix.net.response.ModifyPixTrustResp
import com.didi.payment.pix.net.response.PixTrustListResp
import com.didi.payment.pix.net.response.PixTrustCheckResp
import com.didi.payment.pix.net.response.PixMigrateOutListResp
import com.didi.payment.pix.net.response.PixKeyMigrateInResp
import com.didi.payment.pix.net.response.PixMigrateDetail
import com.didi.payment.pix.net.response.PollStatusResp
import com.didi.payment.pix.setting.PixLimitAmountResp
import com.didi.payment.pix.setting.PixTrustResp
import com.didi.payment.pix.setting.PixSubmitAmount
import com.didi.payment.wallet.global.model.resp.PixSetAmountResp
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.annotation.ThreadType

import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.Post
import rpcannotation.ResponseParser

/**
 * The PIX endpoints of the wallet server. Each call starts from the common parameters and adds
 * its own; the blocking calls return the parsed answer (run them off the main thread, as
 * WalletNet.withContext does).
 */
class PixNetModel(context: Context) : WNetModel<PixNetModel.PixRpcService>(context, PixRpcService::class.java) {

    /** The PIX limits page: the quota groups of a personal or a merchant account. */
    fun getPixLimitInfoList(isMerchant: Boolean): PixLimitAmountResp {
        val params = getCommonParam(context)
        params["is_merchant"] = isMerchant
        return service.getPixLimitInfoList(params)
    }

    /** The bounds and texts for changing one limit. */
    fun getPixAmountDetail(typeId: String?, productLine: Int): PixSetAmountResp? {
        val params = getCommonParam(context)
        params["type_id"] = typeId ?: ""
        params["product_line"] = productLine
        return service.getPixAmountDetail(params)
    }

    /** Sets one limit to inputVal (cents); the answer holds the result page's texts. */
    fun submitPixLimitAmount(typeId: String?, inputVal: Long, productLine: Int): PixSubmitAmount? {
        val params = getCommonParam(context)
        params["type_id"] = typeId ?: ""
        params["amount"] = inputVal
        params["product_line"] = productLine
        return service.submitPixLimitAmount(params)
    }

    /** The keys that can be moved out to another institution; the answer comes on the main thread. */
    fun getPixKeyMigrateOutList(callback: RpcCallbacks.ResponseCallback<PixMigrateOutListResp>) {
        service.getPixKeyMigrateOutList(getCommonParam(context), callback)
    }

    /** One page of the trusted keys (transfers to them skip the night limit). */
    fun getTrustList(startIndex: Int, pageSize: Int): PixTrustResp? {
        val params = getCommonParam(context)
        params["start_index"] = startIndex
        params["page_size"] = pageSize
        return service.getTrustList(params)
    }

    /** Adds [key] to the trusted keys when [isAdd], else removes it. */
    fun modifyTrustInfo(isAdd: Boolean, key: String): WBaseResp? {
        val params = getCommonParam(context)
        params["is_add"] = isAdd
        params["key"] = key
        return service.modifyTrustInfo(params)
    }

    /** The PIX home page's sections; the answer comes on the main thread. */
    fun getPixHomeData(callback: RpcCallbacks.ResponseCallback<PixHomeEntityResp?>) {
        service.getPixHomeData(getCommonParam(context), callback)
    }

    /** The driver's PIX keys page; the answer comes on the main thread. */
    fun getPixManagerListData(callback: RpcCallbacks.ResponseCallback<PixManagerEntityResp>) {
        service.getPixManagerListData(getCommonParam(context), callback)
    }

    /** The add-trust page: its texts and the payees paid before; the answer comes on the main thread. */
    fun getPixAddDetail(tag: Int, callback: RpcCallbacks.ResponseCallback<AddPixTrustResp>) {
        val params = getCommonParam(context)
        params["tag"] = tag
        service.getPixAddDetail(params, callback)
    }

    /**
     * Checks a key before it is trusted; after a verification it is sent again with the event link
     * id, token and code. The answer comes on the main thread.
     */
    fun checkKey(key: String, eventLinkId: String?, verifyToken: String?, verifyCode: String?,
                 callback: RpcCallbacks.ResponseCallback<PixTrustCheckResp>) {
        val params = getCommonParam(context)
        params["key"] = key
        eventLinkId?.let { params["event_link_id"] = it }
        verifyToken?.let { params["verify_token"] = it }
        verifyCode?.let { params["verify_code"] = it }
        service.checkKey(params, callback)
    }

    /** One page of the trusted contacts from [startIndex]; the answer comes on the main thread. */
    fun getTrustHistoryList(startIndex: Int, callback: RpcCallbacks.ResponseCallback<PixTrustListResp>) {
        val params = getCommonParam(context)
        params["start_index"] = startIndex
        service.getTrustHistoryList(params, callback)
    }

    /**
     * Changes a trusted contact: type 1 adds it (with its name, CPF and bank), 2 deletes it, 3 sets
     * its [limit]. The answer comes on the main thread.
     */
    fun trustModify(type: Int, key: String?, name: String?, cpf: String?, bankName: String?,
                    trustId: String?, limit: String?, callback: RpcCallbacks.ResponseCallback<ModifyPixTrustResp>) {
        val params = getCommonParam(context)
        params["type"] = type
        params["key"] = key ?: ""
        name?.let { params["name"] = it }
        cpf?.let { params["cpf"] = it }
        bankName?.let { params["bank_name"] = it }
        trustId?.let { params["trust_id"] = it }
        limit?.let { params["limit"] = it }
        service.trustModify(params, callback)
    }

    /** A key's move page: the key, what the move means and the two choices, for [migrateStatus] (1 in, 2 out). */
    fun getPixMigrateDetail(keys: String?, migrateStatus: String?, callback: RpcCallbacks.ResponseCallback<PixMigrateDetail>) {
        val params = getCommonParam(context)
        params["keys"] = keys ?: ""
        params["migrate_status"] = migrateStatus ?: ""
        service.getPixMigrateDetail(params, callback)
    }

    /** Lets another institution have the key; errno 60201 while the move is under way. */
    fun reqPixKeyMigrateOut(keyType: Int, keys: String, callback: RpcCallbacks.ResponseCallback<WBaseResp>) {
        service.reqPixKeyMigrateOut(keyParams(keyType, keys), callback)
    }

    /** Keeps the key here: refuses another institution's request to move it out. */
    fun cancelPixKeyMigrateOut(keyType: Int, keys: String, callback: RpcCallbacks.ResponseCallback<WBaseResp>) {
        service.cancelPixKeyMigrateOut(keyParams(keyType, keys), callback)
    }

    /** Moves the key in from another institution; [status] is the detail's. */
    fun reqPixKeyMigrateIn(keyType: Int, keys: String, status: Int, callback: RpcCallbacks.ResponseCallback<PixKeyMigrateInResp>) {
        val params = keyParams(keyType, keys)
        params["status"] = status
        service.reqPixKeyMigrateIn(params, callback)
    }

    /** Removes the key from the driver's account. */
    fun reqUnbindPixKey(keyType: Int, keys: String, callback: RpcCallbacks.ResponseCallback<WBaseResp>) {
        service.reqUnbindPixKey(keyParams(keyType, keys), callback)
    }

    /** Where a key's change of [pollType] stands (errno 60201 while it is pending). */
    fun pollPixKeyStatus(keyType: Int, keyVal: String, pollType: Int, callback: RpcCallbacks.ResponseCallback<PollStatusResp>) {
        val params = keyParams(keyType, keyVal)
        params["poll_type"] = pollType
        service.pollPixKeyStatus(params, callback)
    }

    /**
     * The accounts a PIX key names ([isExact]: the key as typed); after a risk check it is sent
     * again with the check's event link id, token and session. The answer comes on the main thread.
     */
    fun verifyPixKey(key: String, isExact: Boolean, eventLinkId: String?, verifyToken: String?, sessionId: String?,
                     callback: RpcCallbacks.ResponseCallback<PixKeyVerifyResp>) {
        val params = getCommonParam(context)
        params["key"] = key
        params["isExact"] = isExact
        eventLinkId?.let { params["eventLinkId"] = it }
        verifyToken?.let { params["verifyToken"] = it }
        sessionId?.let { params["sessionId"] = it }
        service.verifyPixKey(params, callback)
    }

    /** One page of the payees the driver paid before, from [startIndex]; the answer comes on the main thread. */
    fun getHistoryPayees(startIndex: Int, callback: RpcCallbacks.ResponseCallback<HistoryPixPayeeResp>) {
        val params = getCommonParam(context)
        params["start_index"] = startIndex
        service.getHistoryPayees(params, callback)
    }

    /** The payees the driver pays most often; the answer comes on the main thread. */
    fun getRecentPayees(callback: RpcCallbacks.ResponseCallback<RecentPixPayeeResp>) {
        service.getRecentPayees(getCommonParam(context), callback)
    }

    /** Whether the trusted contact's key still belongs to the institution it was saved with. */
    fun checkInstitution(key: String?, bankName: String?, bankCode: String?,
                         callback: RpcCallbacks.ResponseCallback<PixCheckInstitutionResp>) {
        val params = getCommonParam(context)
        params["key"] = key ?: ""
        params["bank_name"] = bankName ?: ""
        params["bank_code"] = bankCode ?: ""
        service.checkInstitution(params, callback)
    }

    /** How the [amount] (cents) can be sent to the key's payee now and scheduled, within the driver's limits. */
    fun getLimitCheck(amount: Int, key: String, condition: FilterCondition?,
                      callback: RpcCallbacks.ResponseCallback<PixTransferResp>) {
        val params = getCommonParam(context)
        params["amount"] = amount
        params["key"] = key
        condition?.cpf?.let { params["cpf"] = it }
        condition?.isPersonal?.let { params["is_personal"] = it }
        condition?.isSameCpf?.let { params["is_same_cpf"] = it }
        service.getLimitCheck(params, callback)
    }

    /** The balance the driver can send and the limit of one transfer. */
    fun getSingleLimit(callback: RpcCallbacks.ResponseCallback<PixSingleLimitResp>) {
        service.getSingleLimit(getCommonParam(context), callback)
    }

    /** Whether a transfer from this source ([type] 1 key, 2 QR code, 3 bank account) can repeat, and how. */
    fun getRepeatInfo(type: String): PixRepeatInfoResp? {
        val params = getCommonParam(context)
        params["type"] = type
        return service.getRepeatInfo(params)
    }

    /** The last day, and the number, of the transfers that a repeat rule makes. */
    fun getRepeatCheckDate(repeat: RepeatInfoParam): PixRepeatCheckResp? {
        val params = getCommonParam(context)
        putRepeat(params, repeat)
        return service.getRepeatCheckDate(params)
    }

    /** A page of the scheduled and repeating transfers, [pageSize] from [startIndex]. */
    fun getOrderMainTaskList(startIndex: Int, pageSize: Int): PixOrderMainTaskListResp? {
        val params = getCommonParam(context)
        params["startIndex"] = startIndex
        params["pageSize"] = pageSize
        return service.getOrderMainTaskList(params)
    }

    /** A repeating transfer's main order [mainOrderId], with its sub-orders. */
    fun getOrderMainTaskDetail(mainOrderId: String): PixOrderMainTaskDetailResp? {
        val params = getCommonParam(context)
        params["mainOrderId"] = mainOrderId
        return service.getOrderMainTaskDetail(params)
    }

    /** The sub-orders of the main order [mainOrderId]. */
    fun getOrderSubTaskList(mainOrderId: String): PixOrderSubTaskListResp {
        val params = getCommonParam(context)
        params["mainOrderId"] = mainOrderId
        return service.getOrderSubTaskList(params)
    }

    /** Gives the main order [mainOrderId] the repeat rule [repeat]; [passwordToken] once asked for. */
    fun rescheduleRepeat(mainOrderId: String, passwordToken: String, repeat: RepeatInfoParam): PixModifyCancelResp {
        val params = getCommonParam(context)
        params["mainOrderId"] = mainOrderId
        params["passwordToken"] = passwordToken
        putRepeat(params, repeat)
        return service.rescheduleRepeat(params)
    }

    /** Cancels the sub-orders [subOrderIds] of the main order [mainOrderId]. */
    fun subTaskCancel(mainOrderId: String, subOrderIds: List<String>, passwordToken: String): PixModifyCancelResp {
        val params = getCommonParam(context)
        params["mainOrderId"] = mainOrderId
        params["subOrderIds"] = subOrderIds
        params["passwordToken"] = passwordToken
        return service.subTaskCancel(params)
    }

    /** Sets the amount (cents) of the sub-orders [subOrderIds] of the main order [mainOrderId]. */
    fun subTaskModify(mainOrderId: String, subOrderIds: List<String>, amount: Long, passwordToken: String): PixModifyCancelResp {
        val params = getCommonParam(context)
        params["mainOrderId"] = mainOrderId
        params["subOrderIds"] = subOrderIds
        params["amount"] = amount
        params["passwordToken"] = passwordToken
        return service.subTaskModify(params)
    }

    /** What the MED-out report page of the transfer [orderId] shows: its tips, documents and reason field. */
    fun getPixMedOutInfo(orderId: String): PixMedOutInfoResp? {
        val params = getCommonParam(context)
        params["orderId"] = orderId
        return service.getPixMedOutInfo(params)
    }

    /**
     * Reports the transfer [orderId] for [reason], with the uploaded files' keys [fileList] and the
     * user's text [inputStr], verified by [passwordToken] or [faceSessionId] when given.
     */
    fun submitMedOutReport(reason: String, orderId: String, passwordToken: String?, faceSessionId: String?,
                           fileList: List<String>?, inputStr: String?): WBaseResp? {
        val params = getCommonParam(context)
        params["reason"] = reason
        params["orderId"] = orderId
        passwordToken?.let { params["passwordToken"] = it }
        faceSessionId?.let { params["faceSessionId"] = it }
        fileList?.let { params["fileList"] = it }
        inputStr?.let { params["inputStr"] = it }
        return service.submitMedOutReport(params)
    }

    /**
     * Creates a transfer order of [productId]: [bizContent] holds the payee, amount and note,
     * [paymentType] is now (1) or scheduled (2) at [scheduleTimestamp], [repeat] the repeat rule.
     * The answer comes on the main thread.
     */
    fun createTransferOrder(productId: Int, orderType: Int, productInfo: String, bizContent: String,
                            riskToken: String?, paymentType: Int, scheduleTimestamp: Long?, repeat: RepeatInfoParam,
                            callback: RpcCallbacks.ResponseCallback<PixOrderCreateResp>) {
        val params = getCommonParam(context)
        params["productId"] = productId
        params["orderType"] = orderType
        params["productInfo"] = productInfo
        params["bizContent"] = bizContent
        params["paymentType"] = paymentType
        riskToken?.let { params["riskToken"] = it }
        scheduleTimestamp?.let { params["scheduleTime"] = it }
        if (repeat.enable) putRepeat(params, repeat)
        service.createTransferOrder(params, callback)
    }

    /** A transfer order's state ([type] 1: a PIX transfer). The answer comes on the main thread. */
    fun getOrderDetail(type: Int, orderId: String, callback: RpcCallbacks.ResponseCallback<PixOrderDetailResp>) {
        val params = getCommonParam(context)
        params["type"] = type
        params["order_id"] = orderId
        service.getOrderDetail(params, callback)
    }

    /** The refund of a PIX order: its lines once it is done. The answer comes on the main thread. */
    fun getRefundDetail(orderId: String, callback: RpcCallbacks.ResponseCallback<PixRefundResultResp>) {
        val params = getCommonParam(context)
        params["order_id"] = orderId
        service.getRefundDetail(params, callback)
    }

    /** Tells the payee of a QR code that the driver opened (1) or left (2) its payment. */
    fun notifyTransferPush(key: String, event: Int, callback: RpcCallbacks.ResponseCallback<WBaseResp>) {
        val params = getCommonParam(context)
        params["key"] = key
        params["event"] = event
        service.notifyTransferPush(params, callback)
    }

    private fun putRepeat(params: HashMap<String, Any>, repeat: RepeatInfoParam) {
        params["repeatEnable"] = repeat.enable
        repeat.cycleType?.let { params["cycleType"] = it }
        repeat.skip?.let { params["skip"] = it }
        repeat.customDays?.let { params["customDays"] = it }
        repeat.firstDay?.let { params["firstDay"] = it }
        repeat.endType?.let { params["endType"] = it }
        repeat.endByDay?.let { params["endByDay"] = it }
        repeat.endByTimes?.let { params["endByTimes"] = it }
    }

    private fun keyParams(keyType: Int, keys: String): HashMap<String, Any> {
        val params = getCommonParam(context)
        params["key_type"] = keyType
        params["keys"] = keys
        return params
    }

    interface PixRpcService : RpcCallbacks {

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/key/detail")
        @ResponseParser(GsonDeserializer::class)
        fun verifyPixKey(@Body("") params: HashMap<String, Any>,
                         @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixKeyVerifyResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/transfer/payee/history")
        @ResponseParser(GsonDeserializer::class)
        fun getHistoryPayees(@Body("") params: HashMap<String, Any>,
                             @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<HistoryPixPayeeResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/transfer/payee/recent")
        @ResponseParser(GsonDeserializer::class)
        fun getRecentPayees(@Body("") params: HashMap<String, Any>,
                            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<RecentPixPayeeResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/trust/institution/check")
        @ResponseParser(GsonDeserializer::class)
        fun checkInstitution(@Body("") params: HashMap<String, Any>,
                             @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixCheckInstitutionResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/transfer/limit/check")
        @ResponseParser(GsonDeserializer::class)
        fun getLimitCheck(@Body("") params: HashMap<String, Any>,
                          @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixTransferResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/transfer/limit/single")
        @ResponseParser(GsonDeserializer::class)
        fun getSingleLimit(@Body("") params: HashMap<String, Any>,
                           @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixSingleLimitResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/repeat/info")
        @ResponseParser(GsonDeserializer::class)
        fun getRepeatInfo(@Body("") params: HashMap<String, Any>): PixRepeatInfoResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/repeat/check")
        @ResponseParser(GsonDeserializer::class)
        fun getRepeatCheckDate(@Body("") params: HashMap<String, Any>): PixRepeatCheckResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/repeat/order/list")
        @ResponseParser(GsonDeserializer::class)
        fun getOrderMainTaskList(@Body("") params: HashMap<String, Any>): PixOrderMainTaskListResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/repeat/order/detail")
        @ResponseParser(GsonDeserializer::class)
        fun getOrderMainTaskDetail(@Body("") params: HashMap<String, Any>): PixOrderMainTaskDetailResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/repeat/order/subtask/list")
        @ResponseParser(GsonDeserializer::class)
        fun getOrderSubTaskList(@Body("") params: HashMap<String, Any>): PixOrderSubTaskListResp

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/repeat/order/reschedule")
        @ResponseParser(GsonDeserializer::class)
        fun rescheduleRepeat(@Body("") params: HashMap<String, Any>): PixModifyCancelResp

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/repeat/order/subtask/cancel")
        @ResponseParser(GsonDeserializer::class)
        fun subTaskCancel(@Body("") params: HashMap<String, Any>): PixModifyCancelResp

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/repeat/order/subtask/modify")
        @ResponseParser(GsonDeserializer::class)
        fun subTaskModify(@Body("") params: HashMap<String, Any>): PixModifyCancelResp

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/med/out/info")
        @ResponseParser(GsonDeserializer::class)
        fun getPixMedOutInfo(@Body("") params: HashMap<String, Any>): PixMedOutInfoResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/med/out/submit")
        @ResponseParser(GsonDeserializer::class)
        fun submitMedOutReport(@Body("") params: HashMap<String, Any>): WBaseResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/didipay/order")
        @ResponseParser(GsonDeserializer::class)
        fun createTransferOrder(@Body("") params: HashMap<String, Any>,
                                @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixOrderCreateResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/order/detail")
        @ResponseParser(GsonDeserializer::class)
        fun getOrderDetail(@Body("") params: HashMap<String, Any>,
                           @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixOrderDetailResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/order/refund/detail")
        @ResponseParser(GsonDeserializer::class)
        fun getRefundDetail(@Body("") params: HashMap<String, Any>,
                            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixRefundResultResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/transfer/push")
        @ResponseParser(GsonDeserializer::class)
        fun notifyTransferPush(@Body("") params: HashMap<String, Any>,
                               @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<WBaseResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/key/migrate/detail")
        @ResponseParser(GsonDeserializer::class)
        fun getPixMigrateDetail(@Body("") params: HashMap<String, Any>,
                                @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixMigrateDetail>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/key/migrate/out")
        @ResponseParser(GsonDeserializer::class)
        fun reqPixKeyMigrateOut(@Body("") params: HashMap<String, Any>,
                                @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<WBaseResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/key/migrate/out/cancel")
        @ResponseParser(GsonDeserializer::class)
        fun cancelPixKeyMigrateOut(@Body("") params: HashMap<String, Any>,
                                   @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<WBaseResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/key/migrate/in")
        @ResponseParser(GsonDeserializer::class)
        fun reqPixKeyMigrateIn(@Body("") params: HashMap<String, Any>,
                               @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixKeyMigrateInResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/key/unbind")
        @ResponseParser(GsonDeserializer::class)
        fun reqUnbindPixKey(@Body("") params: HashMap<String, Any>,
                            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<WBaseResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/key/poll/status")
        @ResponseParser(GsonDeserializer::class)
        fun pollPixKeyStatus(@Body("") params: HashMap<String, Any>,
                             @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PollStatusResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/home")
        @ResponseParser(GsonDeserializer::class)
        fun getPixHomeData(@Body("") params: HashMap<String, Any>,
                           @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixHomeEntityResp?>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/trust/history/list")
        @ResponseParser(GsonDeserializer::class)
        fun getTrustHistoryList(@Body("") params: HashMap<String, Any>,
                                @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixTrustListResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/trust/history/modify")
        @ResponseParser(GsonDeserializer::class)
        fun trustModify(@Body("") params: HashMap<String, Any>,
                        @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<ModifyPixTrustResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/trust/add/detail")
        @ResponseParser(GsonDeserializer::class)
        fun getPixAddDetail(@Body("") params: HashMap<String, Any>,
                            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<AddPixTrustResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/trust/check")
        @ResponseParser(GsonDeserializer::class)
        fun checkKey(@Body("") params: HashMap<String, Any>,
                     @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixTrustCheckResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/trust/list")
        @ResponseParser(GsonDeserializer::class)
        fun getTrustList(@Body("") params: HashMap<String, Any>): PixTrustResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/trust/modify")
        @ResponseParser(GsonDeserializer::class)
        fun modifyTrustInfo(@Body("") params: HashMap<String, Any>): WBaseResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/key/list")
        @ResponseParser(GsonDeserializer::class)
        fun getPixManagerListData(@Body("") params: HashMap<String, Any>,
                                  @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixManagerEntityResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/key/migrate/out/list")
        @ResponseParser(GsonDeserializer::class)
        fun getPixKeyMigrateOutList(@Body("") params: HashMap<String, Any>,
                                    @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<PixMigrateOutListResp>)

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/limit/list")
        @ResponseParser(GsonDeserializer::class)
        fun getPixLimitInfoList(@Body("") params: HashMap<String, Any>): PixLimitAmountResp

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/limit/detail")
        @ResponseParser(GsonDeserializer::class)
        fun getPixAmountDetail(@Body("") params: HashMap<String, Any>): PixSetAmountResp?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/api/v0/pix/limit/modify")
        @ResponseParser(GsonDeserializer::class)
        fun submitPixLimitAmount(@Body("") params: HashMap<String, Any>): PixSubmitAmount?
    }
}
