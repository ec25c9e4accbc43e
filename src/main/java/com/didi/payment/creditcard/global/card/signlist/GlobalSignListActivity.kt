/*
 * Shows the list of sign-up channels passed in the launching intent and sends a tapped item to the
 * matching flow: channel 150 opens the add-credit-card page for a result, and channel 229 opens
 * the NuBank guide through the router. When either flow reports success, the returned intent is
 * tagged under KEY_SIGN_TYPE and handed back to the caller, and then this page finishes.
 * sourceFrom is read from the intent and feeds both the tracking calls and the NuBank source id.
 */
package com.didi.payment.creditcard.global.card.signlist

import com.didi.payment.creditcard.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.RouterCallback
import com.didi.payment.base.tracker.FinExtAttrBiz
import com.didi.payment.creditcard.global.card.base.CardBaseActivity
import com.didi.payment.creditcard.global.card.signlist.model.SignItemModel
import com.didi.payment.creditcard.open.DidiCreditCardFactory
import com.didi.payment.creditcard.open.DidiGlobalAddCardData.AddCardParam
import com.didi.payment.wallet_ui.loading.WalletLoadingProgressBar
import com.didi.sdk.view.titlebar.CommonTitleBar

@Router(host = "one", path = "/global_sign_list_page", scheme = ".*")
class GlobalSignListActivity : CardBaseActivity<GlobalSignListVM>() {

    private var titleBar: CommonTitleBar? = null
    private var recyclerView: RecyclerView? = null
    private var addCardParam: AddCardParam? = null
    private var dataSet: ArrayList<SignItemModel>? = null
    private var sourceFrom: String = FROM_ESTIMATION
    /**
     * The lambda reads sourceFrom at tap time, not when the adapter is built, so it sees the value
     * set in initData. Any other channel id opens nothing but is still tracked.
     */
    private val adapter = GlobalSignListAdapter { itemData ->
        if (itemData.channelId == 150) {
            go2SignCreditCardPage(itemData)
        } else if (itemData.channelId == 229) {
            go2SignNuBankPage()
        }
        SignListUT.trackChannelCk(itemData, sourceFrom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before initView, whose findViewById calls would otherwise
        // return null. initData runs before the page tracking so that the tracking reports the
        // intent's list and source.
        setContentView(R.layout.fin_cc_global_activity_sign_list)
        initData()
        initView()
        SignListUT.pageSW(dataSet, sourceFrom)
    }

    fun initData() {
        vm = ViewModelProvider(this).get(GlobalSignListVM::class.java)
        // A missing or differently typed extra yields null, and setData turns null into an empty
        // list.
        dataSet = intent.getSerializableExtra("param_data_sign") as? ArrayList<SignItemModel>
        addCardParam = intent.getSerializableExtra("param_data_add_card") as? AddCardParam
        sourceFrom = intent.getStringExtra("param_data_source_from") ?: FROM_ESTIMATION
        adapter.setData(dataSet)
    }

    fun initView() {
        titleBar = findViewById(R.id.tb_disc)
        titleBar?.setTitle(getString(R.string.fin_cc_add_card_title))
        titleBar?.setTitleBarLineVisible(View.GONE)
        titleBar?.setLeftBackListener {
            finish()
            SignListUT.trackBackCk(sourceFrom)
        }
        loadingView = findViewById(R.id.id_loading_view)
        val disLayout = RecyclerView.VERTICAL
        recyclerView = findViewById(R.id.rv_discount)
        recyclerView?.layoutManager = LinearLayoutManager(this, disLayout, false)
        val dividerItemDecoration = DividerItemDecoration(this, disLayout)
        val drawable = ContextCompat.getDrawable(this, R.drawable.fin_cc_global_rv_divider_transparent_8)
        drawable?.let { dividerItemDecoration.setDrawable(drawable) }
        recyclerView?.addItemDecoration(dividerItemDecoration)
        recyclerView?.adapter = adapter
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the add-card request is handled here; a cancelled or data-less result leaves this
        // page open.
        if (requestCode == REQ_CODE_ADD_CARD && resultCode == RESULT_OK && data != null) {
            data.putExtra(KEY_SIGN_TYPE, SIGN_TYPE_CARD)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private fun go2SignNuBankPage() {
        val sourceId = when (sourceFrom) {
            // For example, sourceFrom "2" gives sourceId 10, and "0" or any unknown value gives 6.
            FROM_PAY -> 8
            FROM_CARD_LIST -> 10
            else -> 6
        }
        RouterFacade.getRouter("taxis99OneTravel://one/nubank_guide_page?sourceId=$sourceId")
            .putExtra("DRouter_start_activity_request_code", 2)
            .putExtra("fromCardIndex", "")
            .putExtra("fundingSource", "")
            .start(this, object : RouterCallback.ActivityCallback() {
                // The NuBank result arrives through this router callback, not through the
                // onActivityResult override above.
                override fun onActivityResult(result: Int, intent: Intent?) {
                    if (result == Activity.RESULT_OK && intent != null) {
                        // nubank success
                        intent.putExtra(KEY_SIGN_TYPE, SIGN_TYPE_NUBANK)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            })
    }

    private fun go2SignCreditCardPage(itemData: SignItemModel) {
        // The intent's AddCardParam object is reused, and its fields are overwritten on each tap;
        // when there is none, a new default is built.
        val addCardParam = this@GlobalSignListActivity.addCardParam ?: AddCardParam()
        addCardParam.market_ext = itemData.marketExt
        addCardParam.discountContent = itemData.discountTitle
        addCardParam.extOmegaAttrs = FinExtAttrBiz.getNextPageExtV2(vm.getActId(itemData.logData))
        // A resourceId supplied by the caller is kept, and "1" is used only when it is null.
        addCardParam.resourceId = addCardParam.resourceId ?: "1"
        val addCardApi = DidiCreditCardFactory.createGlobalCreditCardApi()
        // The add-card page answers under REQ_CODE_ADD_CARD, which onActivityResult matches.
        addCardApi.startAddCreditCardActivity(this, REQ_CODE_ADD_CARD, addCardParam)
    }

    companion object {
        const val REQ_CODE_ADD_CARD = 1
        const val REQ_CODE_ADD_NUBANK = 2
        const val KEY_SIGN_TYPE = "key_sign_ype"
        const val SIGN_TYPE_CARD = "sign_ype_card"
        const val SIGN_TYPE_NUBANK = "sign_ype_nubank"
        const val FROM_ESTIMATION = "0"
        const val FROM_PAY = "1"
        const val FROM_CARD_LIST = "2"
    }
}
