/*
 * Sends app-update analytics events through AppHostHolder.host.trackEvent, and each function sends
 * one fixed event name. Events about a particular update attach version_id, task_id and
 * update_type, which are read from the AppUpdatePrefs singleton at send time. Other events send
 * only an error code, the IAU outcome, or no parameter map at all. The stored values come from
 * preferences only after AppUpdatePrefs.init has run.
 */
package app.update2

import app.host.AppHostHolder

// 更新埋点

/**
 * 请求升级开始
 */
fun trackRequestStart() {
    // The values are read when the event fires, so they reflect whatever the update check last
    // stored through the AppUpdatePrefs setters.
    val param = HashMap<String, Any>()
    param.put("version_id", AppUpdatePrefs.getInstance().getVersionId())
    param.put("task_id", AppUpdatePrefs.getInstance().getTaskId())
    param.put("update_type", AppUpdatePrefs.getInstance().getUpdateType())
    AppHostHolder.host.trackEvent("appupdate_request_start", param)
}

/**
 * 检查升级失败
 */
fun trackRequestFail(errorCode: Int) {
    val param = HashMap<String, Any>()
    // Only the error code is sent; the version and task fields are left out.
    param["error_code"] = errorCode
    AppHostHolder.host.trackEvent("appupdate_request_fail", param)
}

/**
 * 检查升级成功
 */
fun trackRequestNeedUpdate() {
    val param = HashMap<String, Any>()
    param.put("version_id", AppUpdatePrefs.getInstance().getVersionId())
    param.put("task_id", AppUpdatePrefs.getInstance().getTaskId())
    param.put("update_type", AppUpdatePrefs.getInstance().getUpdateType())
    AppHostHolder.host.trackEvent("appupdate_request_need_update", param)
}

/**
 * 首次启动
 */
fun trackInitFirstStart() {
    val param = HashMap<String, Any>()
    param.put("version_id", AppUpdatePrefs.getInstance().getVersionId())
    param.put("task_id", AppUpdatePrefs.getInstance().getTaskId())
    param.put("update_type", AppUpdatePrefs.getInstance().getUpdateType())
    AppHostHolder.host.trackEvent("appupdate_init_first_start", param)
}

/**
 * 弹窗曝光
 */
fun trackAlertShow() {
    // Passes null instead of an empty map, so this event carries no parameters.
    AppHostHolder.host.trackEvent("appupdate_alert_sw", null)
}

/**
 * 更新点击
 */
fun trackAlertUpdate() {
    val param = HashMap<String, Any>()
    param.put("version_id", AppUpdatePrefs.getInstance().getVersionId())
    param.put("task_id", AppUpdatePrefs.getInstance().getTaskId())
    param.put("update_type", AppUpdatePrefs.getInstance().getUpdateType())
    AppHostHolder.host.trackEvent("appupdate_alert_update_ck", param)
}

/**
 * 忽略点击
 */
fun trackAlertIgnore() {
    // Sent without parameters, like the alert exposure event.
    AppHostHolder.host.trackEvent("appupdate_alert_ignore_ck", null)
}

/**
 * iau请求点击
 */
fun trackIauRequest() {
    AppHostHolder.host.trackEvent("ibt_appupdate_iau_req_ck", null)
}

/**
 * iau响应
 */
fun trackIauResponse(success: Boolean, isUpdate: Boolean, versionCode: Int, hasJoined: Int) {
    val param = HashMap<String, Any>()
    // The booleans are encoded as 1 or 0. For example, success=true and isUpdate=false send
    // success=1 and is_update=0.
    param["success"] = if (success) 1 else 0
    param["is_update"] = if (isUpdate) 1 else 0
    param["version_code"] = versionCode
    // hasJoined is sent unchanged as an Int, matching the Int that AppUpdatePrefs.hasJoinedPlan()
    // stores.
    param["has_joined"] = hasJoined
    AppHostHolder.host.trackEvent("ibt_appupdate_iau_resp_bt", param)
}

/**
 * iau更新弹窗曝光
 */
fun trackIauUpdateSwitch() {
    AppHostHolder.host.trackEvent("ibt_appupdate_iau_update_sw", null)
}

/**
 * gp测试引导曝光
 */
fun trackGpBetaSwitch() {
    // Uses the same three stored fields as the request and alert events, so guide events can be
    // matched to the same update task.
    val param = HashMap<String, Any>()
    param.put("version_id", AppUpdatePrefs.getInstance().getVersionId())
    param.put("task_id", AppUpdatePrefs.getInstance().getTaskId())
    param.put("update_type", AppUpdatePrefs.getInstance().getUpdateType())
    AppHostHolder.host.trackEvent("ibt_appupdate_guide_gp_beta_sw", param)
}

/**
 * gp账号获取
 */
fun trackGpAccountGuide(email: String) {
    val param = HashMap<String, Any>()
    param.put("version_id", AppUpdatePrefs.getInstance().getVersionId())
    param.put("task_id", AppUpdatePrefs.getInstance().getTaskId())
    param.put("update_type", AppUpdatePrefs.getInstance().getUpdateType())
    // The Google account email passed by the caller is attached under the account key.
    param.put("account", email)
    AppHostHolder.host.trackEvent("ibt_appupdate_guide_gp_acct_ck", param)
}

/**
 * 跳转测试地址
 */
fun trackGpBetaGuide() {
    val param = HashMap<String, Any>()
    param.put("version_id", AppUpdatePrefs.getInstance().getVersionId())
    param.put("task_id", AppUpdatePrefs.getInstance().getTaskId())
    param.put("update_type", AppUpdatePrefs.getInstance().getUpdateType())
    AppHostHolder.host.trackEvent("ibt_appupdate_guide_gp_beta_ck", param)
}

/**
 * 加入计划点击
 */
fun trackGpJoinGuide(email: String) {
    val param = HashMap<String, Any>()
    param.put("version_id", AppUpdatePrefs.getInstance().getVersionId())
    param.put("task_id", AppUpdatePrefs.getInstance().getTaskId())
    param.put("update_type", AppUpdatePrefs.getInstance().getUpdateType())
    // As in the account step, the email goes under account alongside the task fields.
    param.put("account", email)
    AppHostHolder.host.trackEvent("ibt_appupdate_guide_gp_join_ck", param)
}


/**
 * 返回上一步
 */
fun trackGpBackGuide() {
    val param = HashMap<String, Any>()
    param.put("version_id", AppUpdatePrefs.getInstance().getVersionId())
    param.put("task_id", AppUpdatePrefs.getInstance().getTaskId())
    param.put("update_type", AppUpdatePrefs.getInstance().getUpdateType())
    // Uses the same fields as the other guide events and differs only in the event name.
    AppHostHolder.host.trackEvent("ibt_appupdate_guide_gp_back_ck", param)
}
