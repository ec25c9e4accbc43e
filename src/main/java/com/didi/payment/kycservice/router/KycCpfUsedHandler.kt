/*
 * Opens the CPF release page from a route request. Gson parses two JSON string extras into
 * ReleaseInfo and UserInfo. These are passed to ReleaseCpfActivity together with the raw pageType
 * string.
 */
package com.didi.payment.kycservice.router

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.kycservice.cpf.ReleaseCpfActivity
import com.didi.payment.kycservice.cpf.response.UserInfo
import com.didi.payment.kycservice.net.response.SubmitKycInfoV1Resp
import com.google.gson.Gson

@Router(scheme = ".*", host = "one", path = "/kyc_cpf_used")
class KycCpfUsedHandler : IRouterHandler {
    /**
     * Extra keys read from the request; callers must put the release and user info under these
     * names as JSON strings.
     */
    companion object {
        private const val CPF_REL_INFO_KEY = "releaseInfo"
        private const val CPF_PAGE_TYPE_KEY = "pageType"
        private const val CPF_USER_INFO_KEY = "userInfo"
    }

    override fun handle(request: Request, result: Result) {
        val releaseInfo = request.getString(CPF_REL_INFO_KEY)
        val pageType = request.getString(CPF_PAGE_TYPE_KEY)
        val userInfoStr = request.getString(CPF_USER_INFO_KEY)
        var info = SubmitKycInfoV1Resp.ReleaseInfo()
        var userInfo = UserInfo()
        try {
            val gson = Gson()
            info = gson.fromJson(releaseInfo, SubmitKycInfoV1Resp.ReleaseInfo::class.java)
            userInfo = gson.fromJson(userInfoStr, UserInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val context = request.context
        // A missing pageType extra is passed on as null; the page then checks the account with
        // the server.
        ReleaseCpfActivity.startActivity(context, info, pageType, userInfo)
    }

}
