/*
 * Shows a boleto history tab: a list of past bills, an empty-state view, a "more" entry and an
 * authorization banner, all driven by one BoletoData. newInstance stores the data in the arguments
 * bundle, onCreate reads it back, and onViewCreated looks up the views and binds them from it. The
 * view fields are assigned at the start of onViewCreated, so showEmptyView and showAuthBanner must
 * run after that lookup. A tracking event is sent when the view is built and on each click of the
 * "more" entry or the banner.
 */
package com.didi.payment.utilities.v2.home

import com.didi.payment.utilities.R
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
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ut.BoletoUT
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.utilities.base.CsBaseActivity
import com.didi.payment.utilities.v2.list.BoletoOrderListActivity
import com.didi.payment.utilities.v2.resp.BoletoData
import com.didi.payment.utilities.v2.resp.DDAPage
import com.didi.payment.wallet_ui.dp2px
import com.didi.payment.wallet_ui.getCurActivity
import com.didi.payment.wallet_ui.getDrawable
import com.didi.payment.wallet_ui.getString
import com.didi.payment.base.trigger.TriggerUtil
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.drouter.router.Request
import app.router.RouterFacade

/**
 * A simple [Fragment] subclass.
 * Use the [HistoryFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HistoryFragment : Fragment() {
    /**
     * Read only while onViewCreated and the helpers it calls bind the views, so a later assignment
     * does not change views already bound.
     */
    var boletoData: BoletoData? = null

    /**
     * Assigned in onViewCreated; any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvContent: RecyclerView
    private lateinit var flMore: FrameLayout
    private lateinit var authView: ConstraintLayout
    private lateinit var tvAuthTitle: TextView
    private lateinit var tvAuthDesc: TextView
    private lateinit var tvMore: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments boletoData stays null and every view below falls back to its empty or
        // hidden state.
        arguments?.let {
            // API 33 adds a typed getSerializable and deprecates the untyped one; older releases
            // fall back to a safe cast, so a payload of another type leaves boletoData null rather
            // than throwing.
            boletoData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_BOLETO_DATA, BoletoData::class.java)
            } else {
                it.getSerializable(ARG_BOLETO_DATA) as? BoletoData
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.nu_fragment_boleto_pending, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rvContent = view.findViewById(R.id.rv_content)
        flMore = view.findViewById(R.id.fl_more)
        authView = view.findViewById(R.id.fl_auth)
        // tv_title is the banner's title here, and it is filled by showAuthBanner.
        tvAuthTitle = view.findViewById(R.id.tv_title)
        tvAuthDesc = view.findViewById(R.id.tv_auth_msg)
        tvMore = view.findViewById(R.id.tv_more)

        // The list may be null; showEmptyView decides whether the list or the empty view is shown.
        rvContent.adapter = BoletoHomeAdapter(1, boletoData?.historyList)
        rvContent.layoutManager = LinearLayoutManager(context)
        // The same dp value is passed as both of the first two decoration arguments.
        val splitLineHeight = UIUtil.dp2px(20f)
        rvContent.addItemDecoration(
            BoletoDivideItemDecoration(
                splitLineHeight,
                splitLineHeight,
                1,
                R.drawable.pay_bolto_x_history_split_line.getDrawable()
            )
        )

        // Must follow the view lookup because it toggles rvContent.
        showEmptyView(view)
        // The margin only changes when the params are FrameLayout.LayoutParams; any other type
        // keeps its layout margin. It is 10dp when the settings entrance is shown (banner hidden)
        // and 16dp otherwise, including when the data is null.
        tvMore.layoutParams.let {
            if (it is FrameLayout.LayoutParams) {
                it.bottomMargin = if (boletoData?.ddaLocationPage?.isShowSettingEntrance == true) {
                    10f.dp2px().toInt()
                } else {
                    16f.dp2px().toInt()
                }
            }
        }
        // Null data or a null flag counts as false, so the entry is hidden.
        flMore.visibility = if (boletoData?.hasMoreHistoryBill == true) View.VISIBLE else View.GONE
        flMore.click {
            // With no activity found there is no navigation, but the click is still tracked below.
            val curActivity = context.getCurActivity()
            if (curActivity != null) {
                val intent = Intent(curActivity, BoletoOrderListActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra(CsBaseActivity.PARAM_SKU_RES_ID, BoletoUT.getResourceId())
                curActivity.startActivity(intent)
            }

            FinOmegaSDK.trackEvent(
                "fin_boleto_home_page_tab_ck", mutableMapOf(
                    "module" to "history",
                    "resource_id" to BoletoUT.getResourceId(),
                    "button_name" to "viewmore"
                )
            )
        }

        showAuthBanner()

        FinOmegaSDK.trackEvent(
            "fin_boleto_home_page_tab_sw", mutableMapOf(
                "module" to "history",
                "resource_id" to BoletoUT.getResourceId(),
                "view_more_sw" to 1
            )
        )
    }

    /**
     * Binds the banner from ddaLocationPage, and its click routes to ddaPage.route.
     */
    private fun showAuthBanner() {
        val ddaPage = boletoData?.ddaLocationPage
        // Visibility is the inverse of isShowSettingEntrance: true hides the banner, while false
        // or null (including missing data) shows it.
        authView.visibility = if (ddaPage?.isShowSettingEntrance == true) View.GONE else View.VISIBLE
        tvAuthDesc.text = ddaPage?.bottonContext

        // Without an activity, the title is not set and no click listener is attached, although
        // the banner may still be visible.
        val curActivity = context?.getCurActivity()
        if (curActivity != null) {
            NViewUtils.setText2HighLight(
                tvAuthTitle,
                ddaPage?.title,
                ContextCompat.getColor(curActivity, R.color.color_463a06),
                ContextCompat.getColor(curActivity, R.color.color_ffc84f)
            )

            authView.click {
                // ddaPage was captured when the banner was bound, so the click uses the data of
                // that moment.
                val status = ddaPage?.ddaActiveStatus
                // Statuses 0, 2 and 5 also fire the DDA activation trigger
                if (status == 0 || status == 2 || status == 5) {
                    TriggerUtil.getInstance(curActivity)
                        .triggerEvent("boleto_homepage_activeDDA_ck")
                }
                RouterFacade.build(ddaPage?.route)
                    .putExtra("resource_id", BoletoUT.getResourceId())
                    .start(
                        curActivity,
                        RouterKtx.WalletRouterCallBack()
                    )

                // The map is typed Any? because the status and the IDs may be null. dda_sw is 2
                // when the settings entrance is shown and 1 otherwise.
                FinOmegaSDK.trackEvent("fin_boleto_home_page_ck", mutableMapOf<String, Any?>().apply {
                    this["dda_status"] = boletoData?.ddaLocationPage?.ddaActiveStatus
                    this["module"] = "history"
                    this["button_name"] = "dda"
                    this["dda_sw"] = if (boletoData?.ddaLocationPage?.isShowSettingEntrance == true) 2 else 1
                    this["resource_id"] = BoletoUT.getResourceId()
                    this["activity_id"] = boletoData?.activity_id
                    this["task_id"] = boletoData?.task_id
                })
            }
        }
    }

    private fun showEmptyView(view: View) {
        // The empty text is set on every call, whether or not the empty view ends up visible.
        val emptyView = view.findViewById<View>(R.id.empty_view)
        emptyView.findViewById<ImageView>(R.id.pay_boleto_iv_empty_image)
        emptyView.findViewById<TextView>(R.id.tv_empty_text).text =
            R.string.pay_boleto_today_history_empty_text.getString()
        // This covers both null data and an empty list. For example, an empty historyList shows
        // the empty view and hides the list, and one item does the reverse.
        if (boletoData?.historyList.isNullOrEmpty()) {
            emptyView.visibility = View.VISIBLE
            rvContent.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            rvContent.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * This key is shared by newInstance and onCreate, so both must use the same constant.
         */
        private const val ARG_BOLETO_DATA = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param boletoData boleto data shown by the fragment.
         * @return A new instance of fragment HistoryFragment.
         */
        @JvmStatic
        fun newInstance(boletoData: BoletoData?) =
            HistoryFragment().apply {
                arguments = Bundle().apply {
                    // A null boletoData is stored as null, so onCreate leaves the field null and
                    // the views show their empty or hidden state.
                    putSerializable(ARG_BOLETO_DATA, boletoData)
                }
            }
    }
}
