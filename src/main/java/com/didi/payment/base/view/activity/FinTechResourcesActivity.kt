package com.didi.payment.base.view.activity

import android.os.Bundle
import com.didi.payment.base.tracker.FinResOmegaUtils
import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.marketing.model.CounterData
import com.didi.payment.wallet_ui.dialog.WalletOperationContent
import app.router.RouterFacade

/**
 * The finance resource pop-up as a page, opened (/fintech_resources_page_activity) by
 * FinTechResourcesDialogHandler when no page is there to hold the dialog: the resource's picture
 * opens its link, the close button ends the page. The tracking data that the handler hands over
 * ([mLogData], [mCounterIds]) is taken once.
 */
class FinTechResourcesActivity : FinBaseActivity() {

    companion object {
        @JvmField
        var mLogData: MutableMap<String, Any?>? = null

        @JvmField
        var mCounterIds: MutableList<CounterData>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val logData = mLogData
        mLogData = null
        mCounterIds = null
        val omegaMap = LinkedHashMap<String, Any?>()
        omegaMap["activity_id"] = intent.getStringExtra("activityId")
        omegaMap["resource_id"] = intent.getStringExtra("resourceId")
        omegaMap["plan_id"] = intent.getStringExtra("planId")
        omegaMap["material_id"] = intent.getStringExtra("materialId")
        logData?.let { omegaMap.putAll(it) }
        FinResOmegaUtils("fin_general_popup_sw").addParam("action_type", "resource_sw").addParamAll(omegaMap).send()

        val link = intent.getStringExtra("link")
        val content = WalletOperationContent.Builder()
            .setImageUrl(intent.getStringExtra("image"))
            .setOnCloseClick {
                FinResOmegaUtils("fin_general_popupclose_ck").addParamAll(omegaMap).send()
                finish()
            }
            .setImageClickListener {
                link?.let {
                    FinResOmegaUtils("fin_general_popupenter_ck").addParam("action_type", "resource_ck")
                        .addParamAll(omegaMap).send()
                    RouterFacade.getRouter(it).start(this)
                    finish()
                }
            }
            .build(this)
        setContentView(content)
    }
}
