/*
 * Starts the card-verification activity and passes its outcome to the caller's VerifyCallback
 * through one LiveData held in the companion. launch first detaches any earlier observer, then
 * clears the live data, attaches a new forever-observer and starts the activity. Whatever posts a
 * VerifyResult to getLiveData() triggers the callback, after which the observer removes itself.
 * Only one pending verification is tracked at a time, so a second launch stops the first callback
 * from ever firing.
 */
package pay.cardverify

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.didiglobal.pay.cardverify.cn.CNCardVerifyActivity
import com.didiglobal.pay.cardverify.cn.VerifyCallback
import java.io.Serializable

class CardVerifyHelper {

    companion object Launcher {

        private val resultLiveData = MutableLiveData<VerifyResult>()

        private var observer: Observer<VerifyResult>? = null

        fun launch(
            context: Context,
            verifyType: Int,
            pageExtraData: Map<String, String>?,
            sessionId: String,
            extraParam: Map<String, Any>?,
            verifyCallback: VerifyCallback
        ) {
            detachObserver()
            val intent = Intent(context, CNCardVerifyActivity::class.java).apply {
                putExtra("verify_type", verifyType)
                putExtra("session_id", sessionId)
                // Each cast needs a map instance that is Serializable, such as a HashMap; a null
                // map stays null.
                putExtra("page_extra_data", pageExtraData as Serializable?)
                putExtra("extra_param", extraParam as Serializable?)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            observer = Observer<VerifyResult> { result ->
                dispatchResult(verifyCallback, result)
            }.also {
                // Setting null first bumps the live data's version, so observeForever delivers
                // null on attach instead of a result left over from an earlier run.
                getLiveData().value = null
                getLiveData().observeForever(it)
            }
            context.startActivity(intent)
        }

        // The live data is reset to null before observing, so a null result may arrive here
        private fun dispatchResult(verifyCallback: VerifyCallback, result: VerifyResult?) {
            when(result) {
                is VerifyResult.Success -> {
                    verifyCallback.onSuccess(result.token)
                    detachObserver()
                }
                is VerifyResult.Cancel -> {
                    verifyCallback.onCancel()
                    detachObserver()
                }
                is VerifyResult.Fail -> {
                    verifyCallback.onFailure(result.errorCode, result.serviceCode, result.desc)
                    detachObserver()
                }
            }
        }

        /**
         * When no observer is attached, this only resets the field to null.
         */
        private fun detachObserver() {
            observer?.apply {
                getLiveData().removeObserver(this)
            }
            observer = null
        }

        fun getLiveData() : MutableLiveData<VerifyResult> {
            return resultLiveData
        }

    }

}
