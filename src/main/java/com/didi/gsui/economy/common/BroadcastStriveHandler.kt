/*
 * Adapts strive pushes to PushParser: both parsing and dispatching delegate to it, and the status
 * argument is ignored.
 */
package com.didi.gsui.economy.common

import com.didi.gsui.economy.common.model.AbsStriveResult
import com.didi.sdk.tpush.protobuf.BinaryMsg
import app.push.PushParser
import push.StrivePushListener

class BroadcastStriveHandler : StrivePushListener {
    override fun onPushResult(model: AbsStriveResult, status: Int) {
        PushParser.dispatchResult(model)
    }

    override fun parsePushMsg(msg: BinaryMsg): AbsStriveResult? {
        return PushParser.parsePush(msg)
    }
}
