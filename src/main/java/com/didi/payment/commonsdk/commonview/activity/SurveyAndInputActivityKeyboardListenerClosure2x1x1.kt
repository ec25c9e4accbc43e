/*
 * Implements the soft keyboard listener with both callbacks empty, so showing or hiding the
 * keyboard does nothing.
 */
package com.didi.payment.commonsdk.commonview.activity

import com.didi.payment.commonsdk.utils.SoftKeyBoardListener

internal class SurveyAndInputActivityKeyboardListenerClosure2x1x1 : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    override fun keyBoardShow() {

    }

    override fun keyBoardHide() {

    }
}
