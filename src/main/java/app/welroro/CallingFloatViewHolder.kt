/*
 * Shows a tappable floating view for an ongoing VoIP call. bindCall stores the call in a nullable
 * field and installs a click listener. A tap asks the current session's page to open with the
 * call's state label, role description and model, then starts VoipBusinessActivity for the call.
 * unbind clears the field. getView returns the same root view every time.
 */
package app.welroro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import callmanager.CallLog
import callmanager.CallManagerAssist
import callmanager.CallRoleUtils
import com.didichuxing.comp.telecom.biz.R
import com.didichuxing.comp.telecom.biz.ui.voipcall.VoipBusinessActivity
import com.didichuxing.comp.telecom.core.voip.VoipAudioCall
import listener.BaseClickListener
import jalnoren.toDisplayLabel
import jalnoren.toPageState

class CallingFloatViewHolder constructor(context: Context) : WelroRoViewHolder(context) {
    /**
     * Null before bindCall and after unbind. The safe calls then pass null arguments to openPage.
     */
    private var voipCall: VoipAudioCall? = null

    private val tag2 = "CallingViewHolder"

    /**
     * Inflated once with no parent, so every bind reuses this view.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.call_floatview_calling, null)

    override fun bindCall(voipCall: VoipAudioCall) {
        this.voipCall = voipCall

        // Each bindCall replaces the previous listener on the same view.
        rootView.setOnClickListener(object : BaseClickListener() {
            override fun onViewClick(v: View) {
                CallLog.d(getTag(), "[User click] - openPage")
                val callManagerAssist = CallManagerAssist.getInstance()
                // The bound call is read again here, it may have been unbound since
                callManagerAssist.session?.page?.openPage(
                    this@CallingFloatViewHolder.voipCall?.state?.toPageState()?.toDisplayLabel(),
                    this@CallingFloatViewHolder.voipCall?.role?.let(CallRoleUtils::describe),
                    this@CallingFloatViewHolder.voipCall?.model
                )

                // callId comes from the bindCall parameter captured by the listener, not from the
                // field, so it stays non-null after unbind.
                VoipBusinessActivity.start(v.context,
                    voipCall.callId,
                    1)
            }
        })
    }

    override fun getView(): View {
        return rootView
    }

    override fun unbind() {
        this.voipCall = null
    }

    protected open fun getTag(): String {
        return tag2
    }
}
