package com.didi.beatles.im.chatpagekit.prsenter

import callback.SessionListCallback
import com.didi.beatles.im.access.IMEngine
import com.didi.beatles.im.access.core.IMPushEngine
import com.didi.beatles.im.module.entity.IMSession
import color.ColorUtils2
import context.AppContextProvider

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
        // Only the first loaded session is used; with a null or empty result the target session
        // keeps its current fields.
        if (null != sessionList && sessionList.size > 0) {
            val imSession = sessionList[0]
            targetSession.R0(imSession.m0())
            targetSession.F0(imSession.q())
            targetSession.C0(imSession.l())
            targetSession.Q0(imSession.l0())
            targetSession.N0(imSession.X())
            targetSession.U0(imSession.p0())
            targetSession.T0(imSession.o0())
            targetSession.Y0(imSession.s0())
            targetSession.E0(imSession.p())
            targetSession.B0(imSession.k())
            // Read receipts are enabled only when ack equals 1, and translation only when lag_ty
            // is present.
            imSession.q()?.let { targetSession.supportMsgReadStatus = it.ack == 1 }
            imSession.q()?.let { targetSession.supportTranslate = it.lag_ty != null }
        }

        // 初始化消息配置
        presenter.setChatType(targetSession.k())

        // 切换背景色
        if (chatSession.s0() == 4) {
            // For sessions whose s0() is 4 the colour is keyed by the business id rather than the
            // chat type.
            val businessId: Int = presenter.businessParam.c()
            ColorUtils2.g(businessId)
        } else {
            ColorUtils2.g(presenter.chatType)
        }
        // This runs after setChatType, because the business config lookup depends on the chat type
        // set there.
        presenter.setBusinessConfig(IMEngine.getInstance(AppContextProvider.j())
            .getCurrentBusinessConfig(targetSession.s0(), presenter.chatType))
        presenter.setSessionId(targetSession.n0())
        // The push engine holds messages for this session id, so it must be set before the view is
        // created.
        IMPushEngine.holdMessageSessionId = presenter.getSessionId()
        presenter.onViewCreate(firstArg, secondArg)
    }

    override fun onSessionOptionResult(sessionList: List<IMSession>?,  operation: Int) {}

    override fun onSessionStatusUpdate(sessionList: List<IMSession>?) {}
}
