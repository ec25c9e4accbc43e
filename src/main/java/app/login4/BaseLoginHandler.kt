package app.login4

import android.content.Context
import app.loginstore.AppContexts
import com.didi.unifylogin.base.model.FragmentMessenger
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import login.result.LoginResultFactory

/**
 * The base of the sign-in channel's handlers: the call, its context, the flow data of the sign-in
 * that runs now (a new one, made current, when none runs) and the one reply to the caller.
 */
open class BaseLoginHandler(context: Context, call: MethodCall, private val result: MethodChannel.Result) {

    protected val mContext: Context = context

    protected val mCall: MethodCall = call

    protected val model: FragmentMessenger = FragmentMessenger.getCurrent()
            ?: FragmentMessenger(LoginScene.SCENE_LOGIN).also { FragmentMessenger.setCurrent(it) }

    protected fun identityInfo(): FragmentMessenger = model

    protected fun reply(value: Any?) {
        result.success(value)
    }

    /** Keeps the signed-in account of the answer and tells the caller the sign-in succeeded. */
    protected fun finishLogin(response: BaseLoginSuccessResponse, messenger: FragmentMessenger) {
        AppContexts.getInstance().saveLoginResponse(response, messenger)
        reply(LoginResultFactory.success(response))
    }
}
