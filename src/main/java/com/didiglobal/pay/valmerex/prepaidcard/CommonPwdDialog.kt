/*
 * A full-screen dialog takes a card PIN, encrypts it and sends it for verification, then reports
 * an integer result to a dismiss listener. Arguments read in onViewCreated supply the card id,
 * source, scene and session id used by both the verify request and the forget-PIN route. The
 * response branches on errno: success dismisses, an error clears the input for a retry, and
 * another error shows a blocking BottomDialog. Every path that closes the dialog sets resultCode
 * before dismissing, because onDismiss forwards whatever value resultCode holds at that moment.
 */
package com.didiglobal.pay.valmerex.prepaidcard

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.didi.drouter.router.RouterCallback
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didiglobal.pay.valmerex.R
import com.didiglobal.pay.valmerex.net.pojo.response.ValmeRexResponse
import java.io.IOException
import app.loading.LoadingIndicator
import request.PayRequestBuilder
import app.router.RouterFacade

class CommonPwdDialog : DialogFragment() {

    companion object

    interface DismissListener {
        fun onDismissResult(resultCode: Int)
    }

    /**
     * Created lazily and reused for every attempt; encrypt must run before encryptedPwd and
     * encryptedSessionKey are read, as onInputDone does.
     */
    val encryptPassword by lazy { PwdEncryptor() }
    private var cardId: String? = ""         // 卡id
    private var source: String? = ""         // 来源
    private var scene: String? = ""          // 场景
    private var sessionId: String? = ""        // 临时密钥
    /**
     * Starts at 0. It becomes 1 after errno 0, and 3 after cancel or a forget-PIN route that
     * returns result 1. Errno 505 and network failure reset it to 0.
     */
    private var resultCode : Int = 0          //弹框页面返回的结果
    /**
     * Shared by the verify request and the forget-PIN route; each callback hides it once a
     * response arrives.
     */
    val loadingController = LoadingIndicator()         // 为了屏蔽连续点击

    private var dismissListener : DismissListener ?= null

    // 设置点击/隐藏弹框监听
    fun setDismissListener(listener : DismissListener?){
        this.dismissListener = listener
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pay_secure_password, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Requested before super.onActivityCreated, where DialogFragment sets the dialog's content
        // view; Android rejects requestFeature once content has been added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including a back press, with the last resultCode; with no
        // listener set nothing is reported.
        dismissListener?.onDismissResult(resultCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key gives null for that field, while null arguments leave every field at its
        // empty-string default.
        arguments?.let {
            cardId = it.getString("card_id")
            source = it.getString("source")
            scene = it.getString("scene")
            sessionId = it.getString("session_id")
        }

        val editView = view.findViewById<CommonPwdEditView>(R.id.password_view)
        val tvDesc = view.findViewById<TextView>(R.id.tv_pwd_error_tips)
        val closeView = view.findViewById<ImageView>(R.id.iv_close)
        val forgetPwd = view.findViewById<TextView>(R.id.tv_forget_password)
        val loadingBtn = view.findViewById<View>(R.id.bt_take_card_loading)

        closeView.setOnClickListener {
            onCancelClick(it)
        }

        forgetPwd.setOnClickListener {
            onForgetPinClick(loadingBtn, it)
        }

        editView.setInputListener(object : PasswordInputListener {
            override fun onInputDone(content: String?) {
                // Null input is encrypted as an empty string rather than skipping the request.
                encryptPassword.encrypt(content ?: "")
                activity?.let {
                    loadingController.showLoading(it, loadingBtn)
                }
                // The fixed "2" and "" values are passed positionally as they stand.
                PayRequestBuilder()
                    .verifyPassword(
                        cardId,
                        encryptPassword.encryptedPwd,
                        source,
                        scene,
                        sessionId,
                        encryptPassword.encryptedSessionKey,
                        "2",
                        "",
                        object : RpcCallbacks.ResponseCallback<ValmeRexResponse<Any>> {
                            override fun onSuccess(value: ValmeRexResponse<Any>?) {
                                loadingController.hideLoading()
                                // A null response or any errno other than 0, 505 and 140005 only
                                // hides the loading indicator, leaving the dialog open and
                                // resultCode unchanged.
                                when(value?.errno){
                                    0 -> {
                                        resultCode = 1
                                        editView.updateUI(0)
                                        // The dismissal reaches onDismiss, so the listener
                                        // receives 1.
                                        dialog?.dismiss()
                                    }

                                    505 -> {
                                        resultCode = 0
                                        editView.clearInput {
                                            tvDesc.text = value.errmsg
                                            tvDesc.setTextColor(ContextCompat.getColor(tvDesc.context, R.color.pay_secure_color_999999))
                                        }
                                        // The keyboard reopens after 500 ms so the user can enter
                                        // the PIN again.
                                        KeyboardHelper.showKeyboardDelayed(editView, 500)
                                        PayTracker.trackPasswordError(value.errmsg)
                                    }

                                    140005 -> {
                                        // 展示错误信息弹框
                                        val dialog = BottomDialog(value.errmsg,object  : BottomDialog.ClickListener{
                                            override fun onClick() {
                                                this@CommonPwdDialog.dialog?.dismiss()
                                                PayTracker.trackErrorDialogClick()
                                            }
                                        })
                                        // When the fragment manager is null, no error dialog is
                                        // shown, but the show event is still tracked below.
                                        val fragmentManager = fragmentManager
                                        if (fragmentManager != null) {
                                            dialog.isCancelable = false
                                            dialog.show(fragmentManager, "")

                                            // Outside-tap cancel is turned off 300 ms later as well;
                                            // the fragment is already non-cancelable, so a tap
                                            // outside does not close it before then.
                                            editView.postDelayed({
                                                dialog.dialog?.setCanceledOnTouchOutside(false)
                                            }, 300L)
                                        }
                                        PayTracker.trackErrorDialogShow()
                                    }
                                }
                            }

                            // A network failure hides the loading indicator, clears the input and
                            // shows the error. The dialog stays open and resultCode is reset to 0.
                            override fun onFailure(e: IOException?) {
                                loadingController.hideLoading()
                                resultCode = 0
                                editView.clearInput {
                                    tvDesc.text = e?.localizedMessage
                                    tvDesc.setTextColor(ContextCompat.getColor(tvDesc.context, R.color.pay_secure_color_999999))
                                }
                                KeyboardHelper.showKeyboardDelayed(editView, 500)
                            }
                        })
                // Tracked as soon as the request is sent, before any response arrives.
                PayTracker.trackPasswordInput()
            }

            override fun onClose() {
            }
            override fun onForgotPassword() {

            }

        })
        // The first keyboard display uses the helper's default delay, unlike the 500 ms used after
        // an error.
        KeyboardHelper.showKeyboardDelayed(editView)
        PayTracker.trackShow()
    }

    private fun onCancelClick(view: View) {
        resultCode = 3
        dismiss()
        PayTracker.trackClick("cancel")
    }

    private fun onForgetPinClick(fullRootView: View, view: View) {
        // A LinkedHashMap keeps the query parameters in insertion order; card_id may be null if
        // the arguments lacked it.
        val map = LinkedHashMap<String, String?>()
        map["source"] = "10"
        map["scene"] = "forget_password"
        map["pre_apply"] = "0"
        map["full_kyc"] = "6"
        map["card_id"] = cardId
        val router = RouterFacade.build(UrlHelper.buildUrl("taxis99OneTravel://one/prepayCard_banner", map))
        // The loading indicator is hidden for any result, but only result 1 opens the password
        // manager and closes this dialog.
        val callback = RouterCallback { res ->
            loadingController.hideLoading()
            val result = res.getInt("result")
            if (result == 1) {

                // The session id returned by the route replaces the one read from the arguments
                // and is passed on to the next screen.
                sessionId = res.getString("session_id")
                val intent = Intent(activity, CardPwdManagerActivity::class.java)
                intent.putExtra("card_mode_key", 4)      // 4：忘记输入密码
                intent.putExtra("card_id", cardId)    // 卡id
                intent.putExtra("scene", "forget_password")    // 场景
                intent.putExtra("session_id", sessionId)    // 临时密钥
                startActivity(intent)

                // Set before dismiss so the listener receives 3.
                resultCode = 3
                dismiss()
            }
        }
        activity?.let {
            // Shown before the route starts so repeated taps are blocked; with no activity, no
            // loading is shown, but the route still starts.
            loadingController.showLoading(it, fullRootView)
        }
        router.start(activity, callback)

        PayTracker.trackClick("forget_pin")
    }

}
