/*
 * Shows the unpaid-bill section of a home screen from one BoletoData that newInstance stores in
 * the arguments bundle and onCreate reads back into boletoData. onViewCreated binds the lateinit
 * views, then fills the list, chooses between the list and the empty view, sets up the "more"
 * entry and the authorisation banner, and sends a show event. The views must be bound before
 * showEmptyView and showAuthBanner run, because both touch them.
 */
package com.didi.payment.utilities.v2.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.trigger.TriggerUtil
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ut.BoletoUT
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.utilities.R
import com.didi.payment.utilities.base.CsBaseActivity
import com.didi.payment.utilities.v2.list.BoletoOrderListActivity
import com.didi.payment.utilities.v2.resp.BoletoData
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet_ui.dp2px
import com.didi.payment.wallet_ui.getCurActivity
import com.didi.payment.wallet_ui.getDrawable
import com.didi.payment.wallet_ui.getString as uiGetString
import app.router.RouterFacade

//未付款
class UnPaidFragment : Fragment() {

    /**
     * Stays null when the argument is missing or is not a BoletoData, and every reader copes with
     * that through safe calls.
     */
    var boletoData: BoletoData? = null

    /**
     * These are bound in onViewCreated, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvContent: RecyclerView
    private lateinit var flMore: FrameLayout
    private lateinit var authView: ConstraintLayout
    private lateinit var tvAuthTitle: TextView
    private lateinit var tvAuthDesc: TextView
    private lateinit var tvMore: TextView

    private fun showAuthBanner() {
        val ddaPage = boletoData?.ddaLocationPage
        // The banner is visible when ddaLocationPage is null or when isShowSettingEntrance is
        // anything but true.
        authView.visibility = if (ddaPage?.isShowSettingEntrance == true) View.GONE else View.VISIBLE
        tvAuthDesc.text = ddaPage?.bottonContext
        // The title highlight and click handler are set only when the context resolves to an
        // activity, so the banner can be visible without responding to clicks.
        context?.getCurActivity()?.let { activity ->
            NViewUtils.setText2HighLight(
                tvAuthTitle, ddaPage?.title,
                ContextCompat.getColor(activity, R.color.color000814),
                ContextCompat.getColor(activity, R.color.color0380FB))

            click(authView) {
                // The extra trigger fires only for status 0, 2 or 5; any other status, or null,
                // still routes and tracks.
                if (ddaPage?.ddaActiveStatus == 0 || ddaPage?.ddaActiveStatus == 2 || ddaPage?.ddaActiveStatus == 5) {
                    TriggerUtil.getInstance(activity).triggerEvent("boleto_homepage_activeDDA_ck")
                }
                RouterFacade.getRouter(ddaPage?.route).putExtra("resource_id", BoletoUT.getResourceId()).start(activity, RouterKtx.WalletRouterCallBack())
                FinOmegaSDK.trackEvent("fin_boleto_home_page_ck", mapOf(
                    "dda_status" to boletoData?.ddaLocationPage?.ddaActiveStatus,
                    "module" to "unpaid",
                    "button_name" to "dda",
                    "dda_sw" to if (boletoData?.ddaLocationPage?.isShowSettingEntrance == true) 2 else 1,
                    "resource_id" to BoletoUT.getResourceId(),
                    "activity_id" to boletoData?.activity_id,
                    "task_id" to boletoData?.task_id
                ))
            }
        }
    }


    private fun showEmptyView(view:View) {
        val emptyView = view.findViewById<View>(R.id.vEmpty)
        emptyView.findViewById<ImageView>(R.id.ivIcon)

        (emptyView.findViewById<View>(R.id.tvEmpty) as TextView).text =
            uiGetString(R.string.boleto_lbl_no_more_bills)
        // A null list is treated like an empty one: the empty view is shown and the list is
        // hidden.
        boletoData?.unPaidList?.let {
            if (it.isEmpty()){
                emptyView.visibility=View.VISIBLE
                rvContent.visibility=View.GONE
            }else{
                emptyView.visibility=View.GONE
                rvContent.visibility=View.VISIBLE
            }
        } ?: let {
            emptyView.visibility=View.VISIBLE
            rvContent.visibility=View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // On API 33 and up the typed overload is used; older versions cast, which gives null
            // for a value of the wrong type.
            boletoData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("param1", BoletoData::class.java)
            } else {
                getSerializable("param1") as? BoletoData
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_un_paid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rvContent = view.findViewById(R.id.rvContent)
        flMore = view.findViewById(R.id.flMore)
        authView = view.findViewById(R.id.clAuth)
        tvAuthTitle = view.findViewById(R.id.tvAuthTitle)
        tvAuthDesc = view.findViewById(R.id.tvAuthDesc)
        tvMore = view.findViewById(R.id.tvMore)

        // The adapter takes the list as it stands, which may be null.
        rvContent.adapter = BoletoHomeAdapter(list = boletoData?.unPaidList)
        rvContent.layoutManager = LinearLayoutManager(context)
        val space = UIUtil.dp2px(20f)
        // Both spacing arguments are 20dp converted to pixels.
        rvContent.addItemDecoration(BoletoDivideItemDecoration(space, space, 1, getDrawable(R.drawable.boleto_shape_home_divider)))

        // Runs after rvContent is bound, because showEmptyView toggles its visibility.
        showEmptyView(view)
        (tvMore.layoutParams as? FrameLayout.LayoutParams)?.apply {
            // The margin is 10dp when the setting entrance is shown and 16dp otherwise; the step
            // is skipped if the params are not FrameLayout params.
            bottomMargin = (if (boletoData?.ddaLocationPage?.isShowSettingEntrance == true) dp2px(10f) else dp2px(16f)).toInt()
        }

        // Shown only when hasMoreUnpaidBill is true, so null hides it.
        flMore.visibility = if (boletoData?.hasMoreUnpaidBill == true) View.VISIBLE else View.GONE
        click(flMore) {
            context.getCurActivity()?.let { activity ->
                val intent = Intent(activity, BoletoOrderListActivity::class.java)
                intent.putExtra("type", 0)
                intent.putExtra(CsBaseActivity.PARAM_SKU_RES_ID, BoletoUT.getResourceId())
                activity.startActivity(intent)
            }
            FinOmegaSDK.trackEvent("fin_boleto_home_page_tab_ck", mapOf(
                "module" to "unpaid",
                "resource_id" to BoletoUT.getResourceId(),
                "button_name" to "viewmore"
            ))
        }
        showAuthBanner()

        // Sent each time the view is created, and view_more_sw is always 1 whatever the visibility
        // of flMore.
        FinOmegaSDK.trackEvent("fin_boleto_home_page_tab_sw", mapOf(
            "module" to "unpaid",
            "resource_id" to BoletoUT.getResourceId(),
            "view_more_sw" to 1
        ))
    }

    companion object {
        /**
         * @param boletoData boleto data shown by the fragment.
         * @return A new instance of [UnPaidFragment].
         */
        @JvmStatic
        fun newInstance(boletoData: BoletoData?) =
            UnPaidFragment().apply {
                // The key must match the one that onCreate reads.
                arguments = Bundle().apply {
                    putSerializable("param1", boletoData)
                }
            }
    }
}
