package push

import com.didi.gsui.economy.common.model.AbsStriveResult
import com.didi.sdk.tpush.protobuf.BinaryMsg

/**
 * Told the strive results that come by push: parsePushMsg reads the frame, onPushResult gets the
 * result with the push type.
 */
interface StrivePushListener {
    fun onPushResult(model: AbsStriveResult, status: Int)

    fun parsePushMsg(msg: BinaryMsg): AbsStriveResult?
}
