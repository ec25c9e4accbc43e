/*
 * Routes the prepaid-card password flow. It launches CardPwdManagerActivity with card, session,
 * scene and mode extras, swaps password screens into the fcp_panel container, and shows
 * CommonPwdDialog. The callback passed to either activity launcher is kept in this singleton so it
 * can be reached after the activity starts. createFragment turns an integer UI type into a wrapped
 * screen, and showCardPwdFragment passes it card id, session id, scene and pwd as arguments.
 * popBackStackOrFinish and finishHostActivity close the flow by stepping back one screen or
 * finishing the host activity.
 */
package com.didiglobal.pay.valmerex.prepaidcard

import com.didiglobal.pay.valmerex.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.didiglobal.pay.valmerex.prepaidcard.ui.CardPwdResetCreateUI
import com.didiglobal.pay.valmerex.prepaidcard.ui.CardPwdResetVerifyUI
import com.didiglobal.pay.valmerex.prepaidcard.ui.CreatePasswordUI
import com.didiglobal.pay.valmerex.prepaidcard.ui.DefaultCardPwdUI
import com.didiglobal.pay.valmerex.prepaidcard.ui.ForgetPasswordUI
import com.didiglobal.pay.valmerex.prepaidcard.ui.PasswordFieldProvider
import com.didiglobal.pay.valmerex.prepaidcard.ui.VerifyPasswordUI

object CardPwdRouter {
    /**
     * Shared across launches: each start call overwrites it, so only the most recent launch's
     * callback is kept.
     */
    var callback: ResultCallback2? = null

    var pendingPwd: String? = ""

    private fun createFragment(type: Int): Fragment {
        // Types 1 to 6 each pick a screen; any other value, such as 0 or 7, falls back to
        // DefaultCardPwdUI, the same as 1.
        val fragment: PasswordFieldProvider = when (type) {
            1 -> DefaultCardPwdUI()
            2 -> CreatePasswordUI()
            3 -> VerifyPasswordUI()
            4 -> CardPwdResetVerifyUI()
            5 -> CardPwdResetCreateUI()
            6 -> ForgetPasswordUI()
            else -> DefaultCardPwdUI()
        }
        // The wrapper, not the inner screen, is what receives the arguments and goes into the
        // container.
        return CardPwdManagerFragment(fragment)
    }

    fun showCommonPwdDialog(fragmentManager: FragmentManager, bundle: Bundle?, dismissListener: CommonPwdDialog.DismissListener?) {
        val dialog = CommonPwdDialog()
        dialog.arguments = bundle
        dialog.show(fragmentManager, "prepaid")
        dialog.setDismissListener(dismissListener)
    }

    fun startCardPwdActivity(
        context: Activity,
        cardId: String?,
        sessionId: String?,
        scene: String?,
        cardMode: Int?,
        callback: ResultCallback2?,
    ) {
        this.callback = callback
        val intent = Intent(context, CardPwdManagerActivity::class.java)
        intent.putExtra("card_mode_key", cardMode)
        intent.putExtra("card_id", cardId)
        intent.putExtra("session_id", sessionId)
        intent.putExtra("scene", scene)
        context.startActivity(intent)
    }

    fun startCardPwdActivityFixedMode(
        context: Activity,
        cardId: String?,
        sessionId: String?,
        scene: String?,
        callback: ResultCallback2?,
    ) {
        this.callback = callback
        val intent = Intent(context, CardPwdManagerActivity::class.java)
        intent.putExtra("card_id", cardId)
        intent.putExtra("session_id", sessionId)
        intent.putExtra("scene", scene)
        // Same extras as startCardPwdActivity, except the mode is always 2.
        intent.putExtra("card_mode_key", 2)
        context.startActivity(intent)
    }

    fun showCardPwdFragment(
        fragmentManager: FragmentManager?,
        uiType: Int,
        addToBackStack: Boolean = true,
        cardId: String? = "",
        sessionId: String? = "",
        scene: String? = "set_password",
        pwd: String? = ""
    ) {
        val fragment = this.createFragment(uiType)

        val bundle = Bundle()
        bundle.putString("card_id", cardId)
        bundle.putString("session_id", sessionId)
        bundle.putString("scene", scene)
        bundle.putString("pwd", pwd)
        fragment.arguments = bundle

        // With a null manager the fragment is built but never shown.
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            // The tag is the wrapper's class name, so every uiType gets the same tag,
            // CardPwdManagerFragment.
            transaction.replace(R.id.fcp_panel, fragment, fragment.javaClass.simpleName)
            if (addToBackStack) {
                // Each entry added here gives popBackStackOrFinish one more screen it can step
                // back from.
                transaction.addToBackStack(null)
            }
            // Lets the commit go through even after the activity has saved its state, but this
            // change can then be lost if that state is restored.
            transaction.commitAllowingStateLoss()
        }
    }


    fun popBackStackOrFinish(fragmentManager: FragmentManager?, activity: FragmentActivity?) {
        // A count of 2 pops back to the first screen. A count of 1 or 0 finishes the activity
        // instead, so the container is never emptied. A null manager counts as 1 and so finishes.
        if ((fragmentManager?.backStackEntryCount ?: 1) > 1) {
            fragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }

    fun finishHostActivity(fragment: Fragment?) {
        // Does nothing if the fragment is null or not attached to an activity.
        fragment?.activity?.finish()
    }

}
