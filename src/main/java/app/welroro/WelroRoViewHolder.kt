/*
 * Contract for floating call views: a subclass shows one bound VoIP call and releases it in
 * unbind.
 */
package app.welroro

import android.content.Context
import android.view.View
import com.didichuxing.comp.telecom.core.voip.VoipAudioCall

abstract class WelroRoViewHolder constructor(context: Context) {

    private val tag = "AWelroRoViewHolder"

    abstract fun bindCall(voipCall: VoipAudioCall)

    abstract fun getView(): View

    abstract fun unbind()
}
