/*
 * Handles a routed request for a fintech resource popup: it reads the resource fields and optional
 * tracking data from the request, then either shows an image dialog on a resolved activity or
 * hands the fields to an activity page. On the dialog path it sends an exposure event and reports
 * the exposure as a resource record or, when counter data came with the request, as a marketing
 * record. Closing reports through the same channel and sends a close event. Tapping the image
 * sends a click event, opens the link and dismisses. The show and close paths share the counter
 * list, the event map and both request objects.
 */
package com.didi.payment.base.view.activity

import android.content.Context
import android.view.View

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.base.finResource.FinResourceRequest
import com.didi.payment.base.tracker.FinResOmegaUtils
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.marketing.model.CounterData
import com.didi.payment.marketing.request.EventAction
import com.didi.payment.marketing.request.FinMarketingRequest
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletOperationContent
import com.didi.payment.wallet_ui.getActivityOnly
import com.didi.payment.wallet_ui.getCurActivity
import com.didichuxing.foundation.rpc.RpcCallbacks

import app.router.RouterFacade

import java.io.IOException

/**
 * Any scheme matches, so every link with host one and this path reaches this handler.
 */
@Router(scheme = ".*", host = "one", path = "/fintech_resources_page")
class FinTechResourcesDialogHandler: IRouterHandler{

    /**
     * Keys under which callers attach non-string data to the request as additions.
     */
    companion object{
        const val MARKETING_LOG_DATA = "marketing_logData"
        const val MARKETING_COUNTER_ID = "marketing_counterId"
    }

    /**
     * Set only when handle reaches the dialog path, and read by onClkClose to build the base HTTP
     * params.
     */
    var mContext: Context? = null

    override fun handle(request: Request, result: Result) {
        val resourceId = request.getString("resourceId")
        val planId = request.getString("planId")
        val resourceType = request.getString("resourceType")
        val activityId = request.getString("activityId")
        val title = request.getString("title")
        val link = request.getString("link")
        val image = request.getString("image")

        val materialId = request.getString("materialId")
        val showContextActivity = request.getBoolean("showContextActivity")
        // The safe cast checks only that the addition is a map, since generic types are erased. A
        // wrong type or any thrown exception yields null, and the popup still works without log
        // data.
        val logData = try {
            request.getAddition(FinTechResourcesDialogHandler.MARKETING_LOG_DATA) as? MutableMap<String, Any?>
        } catch (e: Exception) {
            null
        }

        val counterIds = try {
            request.getAddition(FinTechResourcesDialogHandler.MARKETING_COUNTER_ID) as? MutableList<CounterData>
        } catch (e: Exception){
            null
        }
        // The flag picks getActivityOnly over getCurActivity on the request context.
        val activity = if(showContextActivity){
            request.context?.getActivityOnly()
        }else{
            request.context?.getCurActivity()
        }
        // With no activity and the flag set, the request ends silently. Otherwise the fields go to
        // an activity page.
        if(activity == null){
            if (showContextActivity){
                return
            }
            // Log data and counters are not extras here. They go through static fields, assigned
            // before start.
            FinTechResourcesActivity.mLogData = logData
            FinTechResourcesActivity.mCounterIds = counterIds
            RouterFacade.getRouter("99OneTravel://one/fintech_resources_page_activity")
                .putExtra("resourceId", resourceId)
                .putExtra("planId", planId)
                .putExtra("resourceType", resourceType)
                .putExtra("activityId", activityId)
                .putExtra("title", title)
                .putExtra("link", link)
                .putExtra("image", image)
                .putExtra("materialId", materialId)
                .start(request.context)
            return
        }

        mContext = activity
        // Log data is added after the fixed keys, so a matching key replaces them. For example,
        // pub_page in log data overrides wallethome.
        val omegaMap = LinkedHashMap<String, Any?>()
        omegaMap["activity_id"] = activityId
        omegaMap["resource_id"] = resourceId
        omegaMap["plan_id"] = planId
        omegaMap["pub_page"] = "wallethome"
        omegaMap["material_id"] = materialId

        logData?.let {
            omegaMap.putAll(it)
        }

        FinResOmegaUtils("fin_general_popup_sw")
            .addParam("action_type", "resource_sw")
            .addParamAll(omegaMap)
            .send()

        val finRequest = FinResourceRequest(activity)
        val marketingRequest = FinMarketingRequest(activity)
        // The dialog is created before the builder so the close and image handlers can refer to
        // it.
        val dialog = WalletDialog.createOperation(activity, true)
        val walletDialog = WalletOperationContent.Builder().apply {
            setDialog(dialog)
            setImageUrl(image)
            setOnCloseClick {
                onClkClose(counterIds, resourceId, planId, activityId, omegaMap, finRequest, marketingRequest)
            }
            setImageClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    // When link is null, a tap does nothing: no event is sent and the dialog stays
                    // open.
                    link?.let {
                        FinResOmegaUtils("fin_general_popupenter_ck")
                            .addParam("action_type", "resource_ck")
                            .addParamAll(omegaMap)
                            .send()

                        RouterFacade.getRouter(it).start(activity)
                        dialog.dismiss()
                    }
                }
            })
        }
        dialog.setContentView(walletDialog.build(activity))

        // Without counter ids the exposure is reported as a resource record, otherwise as a marketing record.
        if (counterIds == null || counterIds.isEmpty()){
            // The callback ignores both outcomes, so a failed record has no effect on the popup.
            finRequest.notifyRecord(resourceId, planId, activityId, callback = object : RpcCallbacks.ResponseCallback<Any> {
                override fun onSuccess(t: Any?) {

                }

                override fun onFailure(e: IOException?) {
                }
            })
        }else{
            val params = PayBaseParamUtil.getHttpBaseParams(activity)
            // No action is passed here, unlike EventAction.Close on the close path.
            marketingRequest.notifyRecord(counterIds, params)
        }
        // The record request is issued before the dialog is shown.
        dialog.show()
    }

    /**
     * Uses the same empty-or-null test as handle, so a close is reported through the same channel
     * as the exposure. The close event is sent after the record in both cases.
     */
    private fun onClkClose(
        counterIds: List<CounterData>?,
        resourceId: String?,
        planId: String?,
        activityId: String?,
        omegaMap: Map<String, Any?>,
        finRequest: FinResourceRequest,
        marketingRequest: FinMarketingRequest
    ) {
        if(counterIds == null || counterIds.isEmpty()){
            finRequest.notifyRecord(resourceId, planId, activityId, "close", callback = object : RpcCallbacks.ResponseCallback<Any> {
                override fun onSuccess(t: Any?) {

                }

                override fun onFailure(e: IOException?) {
                }
            } )
        }else{
            val params = PayBaseParamUtil.getHttpBaseParams(mContext)
            marketingRequest.notifyRecord(counterIds, params, EventAction.Close)
        }


        FinResOmegaUtils("fin_general_popupclose_ck")
            .addParamAll(omegaMap)
            .send()
    }

}
