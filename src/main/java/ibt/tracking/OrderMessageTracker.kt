/*
 * Reports passenger-message page events to OmegaSDKAdapter.trackEvent. Each method sends one fixed
 * event name with a new parameter map. The map holds order_id and a status taken by translating
 * the int code through statusNames, and some methods also add content or passenger_id. The methods
 * keep no state and can be called in any order.
 */
package ibt.tracking

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

/**
 * 订单消息追踪器（OMEGA）
 *
 * 封装乘客消息页面相关的埋点上报。
 */
object OrderMessageTracker {

  // 状态码 → 可读名称
  private val statusNames = mapOf(
      1 to "pickup",
      2 to "wait"
  )

  fun trackClose(orderId: String, status: Int) {
    // Status 1 is sent as "pickup" and 2 as "wait". Any other code, such as 0, puts a null status
    // value into the map instead of the number.
    OmegaSDKAdapter.trackEvent("ibt_gd_messagefrompax_close_ck", hashMapOf(
        "order_id" to orderId,
        "status" to statusNames[status]
    ))
  }

  fun trackDetails(orderId: String, status: Int) {
    OmegaSDKAdapter.trackEvent("ibt_gd_messagefrompax_details_ck", hashMapOf(
        "order_id" to orderId,
        "status" to statusNames[status]
    ))
  }

  fun trackHead(orderId: String, status: Int) {
    OmegaSDKAdapter.trackEvent("ibt_gd_messagefrompax_head_ck", hashMapOf(
        "order_id" to orderId,
        "status" to statusNames[status]
    ))
  }

  fun trackRecord(orderId: String, status: Int) {
    OmegaSDKAdapter.trackEvent("ibt_gd_messagefrompax_record_ck", hashMapOf(
        "order_id" to orderId,
        "status" to statusNames[status]
    ))
  }

  fun trackReply(orderId: String, status: Int, content: String?) {
    // content is passed through unchanged, so a null reply text is sent as a null value.
    OmegaSDKAdapter.trackEvent("ibt_gd_messagefrompax_reply_ck", hashMapOf(
        "order_id" to orderId,
        "content" to content,
        "status" to statusNames[status]
    ))
  }

  fun trackReplySw(orderId: String, status: Int, content: String?) {
    OmegaSDKAdapter.trackEvent("ibt_gd_messagefrompax_reply_sw", hashMapOf(
        "order_id" to orderId,
        "content" to content,
        "status" to statusNames[status]
    ))
  }

  fun trackText(orderId: String, status: Int) {
    OmegaSDKAdapter.trackEvent("ibt_gd_messagefrompax_text_ck", hashMapOf(
        "order_id" to orderId,
        "status" to statusNames[status]
    ))
  }

  fun trackView(orderId: String, passengerId: Long, status: Int) {
    // passengerId goes in as a Long, so the values in this map are not all strings.
    OmegaSDKAdapter.trackEvent("ibt_gd_messagefrompax_view_sw", hashMapOf(
        "order_id" to orderId,
        "passenger_id" to passengerId,
        "status" to statusNames[status]
    ))
  }

  fun trackVoice(orderId: String, status: Int) {
    OmegaSDKAdapter.trackEvent("ibt_gd_messagefrompax_voice_ck", hashMapOf(
        "order_id" to orderId,
        "status" to statusNames[status]
    ))
  }

  fun trackVoiceSw(orderId: String, status: Int) {
    OmegaSDKAdapter.trackEvent("ibt_gd_messagefrompax_voice_sw", hashMapOf(
        "order_id" to orderId,
        "status" to statusNames[status]
    ))
  }

  fun trackSendVoiceResult(orderId: String, status: Int) {
    // Unlike the other events, this name does not use the messagefrompax prefix, but it uses the
    // same status mapping.
    OmegaSDKAdapter.trackEvent("ibt_gd_sendvoicemessage_result_sw", hashMapOf(
        "order_id" to orderId,
        "status" to statusNames[status]
    ))
  }
}
