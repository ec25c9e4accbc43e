package com.didi.beatles.im.access.outAbility

import com.didi.beatles.im.access.IMEngine
import com.didi.beatles.im.manager.IMManager
import com.didi.beatles.im.plugin.IMPluginDBSearchCallBack
import com.didi.beatles.im.utils.IMLog
import i2.IMPluginDBOperateCallBack
import j2.IMPluginOut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import q1.AppInfoHelper

object IMDaoOutAbility {

    /**
     * Returns true only when both ids are non-null and pluginId is in the business config's
     * pluginList.
     */
    private fun checkPluginId(businessId: Int?, pluginId: Int?): Boolean {
        if (pluginId == null || businessId == null) {
            IMLog.error("IMDaoOutAbility [checkPluginId] parameter is invalid pluginId=$pluginId,businessId=$businessId")
            return false
        }
        val businessConfig = IMEngine.getInstance(AppInfoHelper.getContext()).getCurrentBusinessConfig(businessId)
        return if (!businessConfig.pluginList.contains(pluginId)) {
            IMLog.error("IMDaoOutAbility pluginId is not register")
            false
        } else {
            true
        }
    }


    /**
     * 获取消息列表
     * @param sid 会话id
     * @param mid 消息id
     * @param type 消息向前或向后
     * @param callBack 查询回调
     *
     */
    fun getIMMessageList(sid: Long, mid: Long, type: IMPluginDBSearchCallBack.SEARCHMODE, callBack: IMPluginDBSearchCallBack) {
        val messageModel = IMManager.getInstance().messageModel
        // With no message model the callback is never called.
        if (messageModel == null) {
            IMLog.debug("[getIMMessageList] messageModule null")
            return
        }
        // -1 is passed through unchanged as the third search argument.
        messageModel.searchMessages(sid, mid, -1, type, callBack)
    }

    /**
     * 插入或更新消息插件
     * @param sid 会话id
     * @param mid 消息id
     * @param businessId 业务id 用于检查
     * @param pluginId  插件id 用于检查
     * @param plugin 插件数据
     * @param callBack 增删回调
     *
     */
    fun insertOrReplacePlugin(sid: Long, mid: Long, businessId: Int, pluginId: Int, plugin: String, callBack: IMPluginDBOperateCallBack) {
        if (!checkPluginId(businessId, pluginId)) {
            callBack.error("PluginId is not register")
            return
        }
        // The write is started on the main dispatcher after the registration check has already
        // passed synchronously on the caller's thread.
        GlobalScope.launch(Dispatchers.Main) {
            insertOrReplacePlugin(sid, mid, plugin, callBack)
        }

    }

    /**
     * Returns null only when no error callback ran before the IO block finished; failures reported
     * asynchronously after that are not counted.
     */
    private suspend fun insertOrReplacePluginList(list: List<IMPluginOut>): String? {
        var msg: String? = null
        withContext(Dispatchers.IO) {
            for (it in list) {
                insertOrReplacePlugin(it.sid, it.mid, it.plugin, object : IMPluginDBOperateCallBack {
                    override fun success() {

                    }

                    override fun error(error: String?) {
                        IMLog.error("insertOrReplacePlugin fail mid=${it.mid}")
                        // msg starts as null, so the first failure sets it to the mid; later
                        // failures append their mid after a comma, e.g. mids 12 and 34 give "12,34".
                        msg = if (msg == null) "${it.mid}" else "$msg,${it.mid}"
                    }
                })
            }

        }
        return msg
    }

    /**
     * A null sid, mid or plugin, or a missing message model, logs and reports an error through
     * callBack.
     */
    private fun insertOrReplacePlugin(sid: Long?, mid: Long?, plugin: String?, callBack: IMPluginDBOperateCallBack) {
        if (sid != null && mid != null && plugin != null) {
            val messageModel = IMManager.getInstance().messageModel
            if (messageModel == null) {
                IMLog.error("[insertOrReplacePlugin] messageModule null")
                callBack.error("messageModule null")
                return
            }
            messageModel.insertOrReplacePlugin(sid, mid, plugin, callBack)
        } else {
            IMLog.error("[insertOrReplacePlugin] parameter is invalid sid=$sid,mid=$mid,plugin=$plugin")
            callBack.error("parameter is invalid")
        }
    }


    /**
     * 批量插入或更新消息插件
     * @param list 增删的插件实体集合
     * @param callBack 增删回调
     *
     */
    fun insertOrReplacePluginList(list: List<IMPluginOut>, callBack: IMPluginDBOperateCallBack) {
        // 校验结果只记录日志，不拦截插入
        for (it in list) {
            // The result is ignored here, so an unregistered pluginId or businessId is only logged
            // and the item is still written.
            checkPluginId(it.businessId, it.pluginId)
        }

        // Success or error is reported once for the whole batch, after every item has been handed
        // to the message model.
        GlobalScope.launch(Dispatchers.Main) {
            val msg = insertOrReplacePluginList(list)
            if (msg == null) {
                callBack.success()
            } else {
                callBack.error(msg)
            }
        }
    }


}
