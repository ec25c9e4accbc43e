package membershipapi

import android.content.Context
import com.didi.global.fintech.membership.Membership
import com.didi.global.fintech.membership.R
import com.didi.global.fintech.membership.net.membershipResp.MembershipLoginResp
import com.didi.global.fintech.membership.net.membershipResp.MembershipVerifyResp
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.ThreadType
import rpcannotation.Body
import rpcannotation.CallbackThread
import rpcannotation.Converter
import rpcannotation.Path2
import rpcannotation.Post
import rpcannotation.ResponseParser

/**
 * The membership server's login and verify requests; its address is the setting
 * membership_server_url.
 */
class MembershipApi(context: Context) {

    private val service: MembershipRpcService = RpcServiceFactory(context).newService(
        MembershipRpcService::class.java, context.getString(R.string.membership_server_url)
    )

    fun login(token: String?, source: String, version: String, callback: RpcCallbacks.ResponseCallback<MembershipLoginResp>) {
        service.login(mapOf("token" to (token ?: ""), "source" to source, "version" to version), callback)
    }

    /**
     * Carries the certification's transaction id with the scene, token and ticket that the login
     * step left in [Membership].
     */
    fun verify(transId: String?, scene: String?, extLogic: String?, callback: RpcCallbacks.ResponseCallback<MembershipVerifyResp>) {
        service.verify(
            mapOf(
                "trans_id" to (transId ?: ""),
                "verify_scene" to (scene ?: ""),
                "ext_logic" to (extLogic ?: ""),
                "scene" to Membership.scene,
                "token" to Membership.token,
                "ticket" to Membership.ticket
            ), callback
        )
    }

    interface MembershipRpcService : RpcCallbacks {
        @Post
        @Converter(GsonSerializer::class)
        @Path2("/membership/login")
        @ResponseParser(GsonDeserializer::class)
        fun login(
            @Body("") params: Map<String, Any>,
            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<MembershipLoginResp>
        ): Any?

        @Post
        @Converter(GsonSerializer::class)
        @Path2("/membership/verify")
        @ResponseParser(GsonDeserializer::class)
        fun verify(
            @Body("") params: Map<String, Any>,
            @CallbackThread(ThreadType.MAIN) callback: RpcCallbacks.ResponseCallback<MembershipVerifyResp>
        ): Any?
    }
}
