/*
 * Builds the bottom-drawer dialogs of the add-card flow: a card-verification help sheet, a
 * marketing questionnaire that ends the add-card screen, and a survey dialog delegated to a
 * SurveyDialogProvider. Each builds a WalletDrawerContent, inserts a custom view with dp margins
 * from the two getters, wires close and confirm handlers, then shows it. Tracking events are sent
 * on show and on each button. The questionnaire and survey paths finish the hosting activity with
 * RESULT_CANCELED from their handlers.
 */
package com.didi.payment.creditcard.global.v2

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import survey.SurveyDialogProvider

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.creditcard.R
import com.didi.sdk.global.paypal.activity.GlobalBaseActivity
import com.didi.payment.creditcard.global.model.MarketingQuestionEntity
import com.didi.payment.creditcard.global.v2.activity.GlobalCreditCardAddOptV2Activity
import com.didi.payment.creditcard.global.v2.adapter.WalletBindCardQuestionAdapter
import com.didi.payment.creditcard.global.v2.utils.CreditCardOmegaUtil
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

/**
 * Converts 20dp to pixels with the system display metrics, recomputed on each read; at density 2.0
 * this is 40px.
 */
val lrMargin20: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
val lrMargin30: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt()

/**
 * Close and OK both only cancel the dialog after tracking which button was hit; the show event is
 * tracked after show().
 */
fun showCardHelpDialog(context: Context) {
    val dialog: WalletDialog = WalletDialog.createDrawer(context)
    val builder: WalletDrawerContent.Builder = WalletDrawerContent.Builder()
    builder.setShowClose(true)
    builder.setTitle(context.resources.getString(R.string.title_card_verify_tip))
    builder.setFirstBtnText(context.getString(R.string.ok))
    //加载楼层
    val inflate = LayoutInflater.from(context).inflate(R.layout.pf_creadit_card_introduction_floor, null)
    // Layout params are set on the inflated view because it was inflated without a parent.
    inflate.layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        leftMargin = lrMargin30
        rightMargin = lrMargin30
        topMargin = lrMargin20
    }
    builder.setInsertView(inflate)
    builder.setCloseClickListener(View.OnClickListener {
        CreditCardOmegaUtil.bindCardMarketingDialogCkTrace("close")
        dialog.cancel()
    })
    builder.setFirstClickListener {
        CreditCardOmegaUtil.bindCardMarketingDialogCkTrace("ok")
        dialog.cancel()
    }
    dialog.setContentView(builder.build(context))
    dialog.show()
    CreditCardOmegaUtil.bindCardMarketingDialogShowTrace()
}

//营销问卷弹窗
fun showMarkingDialog(activity: GlobalCreditCardAddOptV2Activity, entity: MarketingQuestionEntity?) {
    // A null entity shows nothing and tracks nothing.
    if (entity == null) {
        return
    }
    CreditCardOmegaUtil.bindCardQuestionShowTrace(entity.no)
    val dialog = WalletDialog.createDrawer(activity, false, false)
    val adapter = WalletBindCardQuestionAdapter()
    val builder: WalletDrawerContent.Builder = WalletDrawerContent.Builder()
    builder.setShowClose(true)
    builder.setTitle(entity.title)
    builder.setFirstBtnText(entity.confirm)
    val rv: RecyclerView = RecyclerView(activity).apply {
        overScrollMode = View.OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        run { isNestedScrollingEnabled = false }
    }
    adapter.apply {
        update(entity)
        rv.adapter = adapter
    }
    val floor = FrameLayout(activity).apply { addView(rv) }
    floor.layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        topMargin = lrMargin20
        leftMargin = lrMargin30
        rightMargin = lrMargin30
        bottomMargin = lrMargin20
    }
    UiUtils.withCardBg(floor)
    builder.setInsertView(floor)
    // Close commits the answers with true and the confirm button with false; both then cancel the
    // dialog and finish the activity as cancelled.
    builder.setCloseClickListener(View.OnClickListener {
        adapter.commitQuestionOmega(true)
        dialog.cancel()
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    })
    builder.setFirstClickListener {
        dialog.cancel()
        adapter.commitQuestionOmega(false)
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
    val content = builder.build(activity)
    // Confirm starts disabled and is toggled by the adapter as answers change; a null value leaves
    // the button as it is.
    adapter.setEnableCommitListener {
        it?.let {
            content.mTvBtnVerticalFirst.isEnabled = it
        }
    }
    content.mTvBtnVerticalFirst.isEnabled = false
    dialog.setContentView(content)
    dialog.show()
}

/**
 * Returns true only when the context is a GlobalBaseActivity, the provider is non-null and it
 * returns a dialog; then the dialog is shown, a show event is tracked and the survey is reported.
 */
fun showNewSurveyDialog(
    context: Context?,
    questionnaireType: String,
    info: CommonSurveyDialogData,
    surveyDialogManager: SurveyDialogProvider?,
    errorCode: String?
): Boolean {
    if (context !is GlobalBaseActivity) return false
    // One map is shared by every callback and by the show tracking, so keys written by an earlier
    // event, such as message or error_code, stay in later events.
    val map = mutableMapOf<String, Any?>()
    map["type_id"] = questionnaireType
    // Set right after show, so the third callback's timestamp is the time in ms the dialog was
    // open; for example, 4200 ms later gives "4200".
    var currentMils = 0L
    val bean = surveyDialogManager?.let {
        it.getSurveyDialog(
            info.type ?: 0,
            info,
            {
                map["button_name"] = "1"
                map["button_order"] = it?.pageSize
                map["option_id"] = it?.pageNo
                FinOmegaSDK.trackEvent("fin_add_card_questionnaire_popup_ck", map)

            },
            {
                map["button_name"] = "2"
                map["button_order"] = it?.pageSize
                map["option_id"] = it?.pageNo
                FinOmegaSDK.trackEvent("fin_add_card_questionnaire_popup_ck", map)
            },
            null,
            {
                // This callback finishes the activity as cancelled before tracking button 3 with
                // the elapsed time.
                context.setResult(Activity.RESULT_CANCELED)
                context.finish()
                map["button_name"] = "3"
                map["button_order"] = it?.pageSize
                map["option_id"] = it?.pageNo
                map["message"] = it?.title
                map["timestamp"] = (System.currentTimeMillis() - currentMils).toString()
                FinOmegaSDK.trackEvent("fin_add_card_questionnaire_popup_ck", map)
            },
            null,
            {
                map["button_name"] = "0"
                FinOmegaSDK.trackEvent("fin_add_card_questionnaire_popup_ck", map)

            },
            {
                // The tripType is reported as the button name; values 1 and 3 also finish the
                // activity.
                map["button_name"] = it?.tripType
                map["message"] = it?.title
                map["error_code"] = errorCode
                map["business_type"] = "1"
                map["type_id"] = info.questionId
                FinOmegaSDK.trackEvent("fin_questionnaire_yes_no_ck", map)
                val type = it?.tripType
                if (type == 1 || type == 3) {
                    context.finish()
                }
            },
            null
        )
    }
    bean?.let {
        surveyDialogManager?.show(it, context)
        currentMils = System.currentTimeMillis()
        // Type 5 tracks a checkout-counter show event with error code and question id; any other
        // type, including null, tracks the add-card show event with only the questionnaire type.
        info.type.let {
            if (it != null && it == 5) {
                map["error_code"] = errorCode
                map["business_type"] = "1"
                map["type_id"] = info.questionId
                FinOmegaSDK.trackEvent("fin_checkout_counter_questionnaire_popup_sw", map)
            } else {
                FinOmegaSDK.trackEvent("fin_add_card_questionnaire_popup_sw", "type_id", questionnaireType)
            }
        }
        surveyDialogManager?.reportSurvey(info, questionnaireType)
        return true
    }

    return false
}
