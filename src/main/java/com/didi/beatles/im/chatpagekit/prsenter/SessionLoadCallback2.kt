/*
 * Finishes chat page setup once session info arrives. Fields of the first loaded session are
 * copied into the target session. Then the presenter's chat type, the current style business id,
 * the business config and the session id are set. The session id is also recorded for push
 * handling, and the layout update runs with the two stored arguments. This setup runs even for a
 * null or empty list, using the values the target session already had. The other two listener
 * methods do nothing.
 */
package com.didi.beatles.im.chatpagekit.prsenter

import chat.SessionListCallback
import com.didi.beatles.im.access.IMEngine
import com.didi.beatles.im.access.core.IMPushEngine
import com.didi.beatles.im.module.entity.IMSession
import com.didi.beatles.im.access.style.IMStyleManager
import im.core2.AppInfoHelper

class SessionLoadCallback2 internal constructor(
        private val targetSession: IMSession,
        private val presenter: IMChatPagePresenter,
        private val chatSession: IMSession,
        private val firstArg: Int?,
        private val secondArg: Int?
) : SessionListCallback {

    /**
     * 查询Session信息回调
     */
    override fun onSessionLoad(sessionList: List<IMSession>?) {
        // Only the first session in the list is used.
        if (null != sessionList && sessionList.size > 0) {
            val imSession = sessionList[0]
            targetSession.setExtendInfo(imSession.getExtendInfo())
            targetSession.setProductId(imSession.getProductId())
            targetSession.setStatus(imSession.getStatus())
            targetSession.setEnable(imSession.isEnable())
            targetSession.setUidList(imSession.getUidList())
            targetSession.setSessionExtra(imSession.getSessionExtra())
            // Read status is supported only when ack is 1, and translation only when lag_ty is
            // non-null; a null extendInfo leaves both flags as they were.
            imSession.getExtendInfo()?.let { targetSession.supportMsgReadStatus = it.ack == 1 }
            imSession.getExtendInfo()?.let { targetSession.supportTranslate = it.lag_ty != null }
        }

        // 初始化消息配置
        presenter.chatType = targetSession.getProductId()

        // 切换背景色
        if (chatSession.getStatus() == 4) {
            // For sessions whose status is 4 the colour is keyed by the business id rather than the
            // chat type.
            val businessId: Int = presenter.businessParam.getBusinessId()
            IMStyleManager.setCurBusinessId(businessId)
        } else {
            IMStyleManager.setCurBusinessId(presenter.chatType)
        }
        // The config is keyed by targetSession's status, while the colour branch above tests
        // chatSession's status.
        presenter.businessConfig = IMEngine.getInstance(AppInfoHelper.getAppContext())
            .getCurrentBusinessConfig(targetSession.getStatus(), presenter.chatType)
        presenter.sessionId = targetSession.getSessionId()
        // The session id is stored on IMPushEngine, so it is shared beyond this presenter.
        IMPushEngine.holdMessageSessionId = presenter.sessionId
        // This runs last so the layout sees the chat type, config and session id set above.
        presenter.updateLayoutAfterCreate(firstArg, secondArg)
    }

    override fun onSessionOptionResult(sessionList: List<IMSession>?,  operation: Int) {}

    override fun onSessionStatusUpdate(sessionList: List<IMSession>?) {}
}
