/*
 * Shows one floating resource on the wallet home, driven by the first entry of the supplied list.
 * Binding an entry sends a show tracking event and an expose record. Tapping the image opens the
 * entry's link and tracks a click, and the close button hides the view and records a close.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.float_

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.didi.payment.base.finResource.FinResourceRequest
import com.didi.payment.base.tracker.FinResOmegaUtils
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.widget.click
import com.didi.payment.marketing.request.EventAction
import com.didi.payment.marketing.request.FinMarketingRequest
import com.didi.payment.wallet.R
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.SuspensionSection
import com.didichuxing.foundation.rpc.RpcCallbacks
import app.router.RouterFacade
import java.io.IOException

class HomeFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Both request objects are built on first use.
     */
    private val finRequest: FinResourceRequest by lazy {
        FinResourceRequest(context)
    }

    private val finMarketRequest: FinMarketingRequest by lazy {
        FinMarketingRequest(context)
    }

    private lateinit var floatCloseBtn: ImageView
    private lateinit var floatImageView: ImageView

    init {
        // The layout must be inflated into this view before the two findViewById lookups below can
        // find their views.
        View.inflate(context, R.layout.pw_global_layout_home_float_view, this)
        floatCloseBtn = findViewById(R.id.float_close_btn)
        floatImageView = findViewById(R.id.float_image_view)
    }

    fun setData(data: SuspensionSection?) {
        setData(data?.suspensionList)
    }


    fun setData(list: List<ResourceStateData>?) {
        // Only the first entry is used; a null or empty list hides the view and skips all
        // tracking.
        val data = list?.firstOrNull()
        if (data == null) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }
        floatCloseBtn.click {
            this.visibility = View.GONE
            notifyRecord(data, "close", EventAction.Close)
        }

        // The same map feeds the show event and every later click event.
        val omegaParam: MutableMap<String, Any?> = mutableMapOf()
        omegaParam["activity_id"] = data.activityId
        omegaParam["resource_id"] = data.resourceId
        omegaParam["plan_id"] = data.planId
        omegaParam["material_id"] = data.materialId
        omegaParam["pub_page"] = "wallethome"
        FinResOmegaUtils("fin_general_float_sw")
            .addParam("action_type", "resource_sw")
            .addParamAll(omegaParam)
            .send()

        GlideUtils.with2load2into(context, data.image, floatImageView)
        floatImageView.click {
            // A null or empty link skips navigation, but the click is still tracked.
            if (!TextUtils.isEmpty(data.link)) {
                RouterFacade.getRouter(data.link).start(it.context)
            }
            FinResOmegaUtils("fin_general_float_ck")
                .addParam("action_type", "resource_ck")
                .addParamAll(omegaParam)
                .send()
        }
        notifyRecord(data)
    }

    /**
     * 资源展示对账
     */
    private fun notifyRecord(
        data: ResourceStateData,
        resourceAction: String = "expose",
        action: EventAction = EventAction.Expose
    ) {
        // A null or empty counterId sends the action string to the resource request with an empty
        // callback. Otherwise, the marketing request gets the counter id, the base HTTP params and
        // the EventAction.
        if (data.counterId.isNullOrEmpty()) {
            finRequest.notifyRecord(data.resourceId, data.planId, data.activityId, resourceAction, null, object : RpcCallbacks.ResponseCallback<Any?> {
                override fun onFailure(e: IOException?) {
                }

                override fun onSuccess(t: Any?) {
                }

            })
        } else {
            finMarketRequest.notifyRecord(data.counterId, PayBaseParamUtil.getHttpBaseParams(context), action)
        }
    }
}
