/*
 * Shows a list of payment channels that the user can register or sign, and returns the chosen
 * channel id to whoever started this page. onCreate runs initData, which reads the resource id and
 * creates the view model, then initView, then subscribes to the view model's list, then starts the
 * load. The order matters because initView and the observer both need vm and the layout. A click
 * on the card channel opens the add-card flow, whose result comes back through onActivityResult. A
 * click on any other channel that does not need signing opens the verify route, whose result comes
 * back through a router callback. Either success finishes the page with KEY_CHANNEL_ID in the
 * result intent.
 */
package com.didi.payment.creditcard.registersign

import com.didi.payment.creditcard.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.RouterCallback
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.creditcard.global.card.base.CardBaseActivity
import com.didi.payment.creditcard.open.DidiCreditCardFactory
import com.didi.payment.creditcard.open.DidiGlobalAddCardData
import com.didi.payment.creditcard.registersign.model.RegisterSignListResp
import com.didi.payment.creditcard.registersign.module.NetErrModule
import com.didi.payment.wallet_ui.loading.WalletLoadingProgressBar

/**
 * Any scheme with host one and this path opens this activity through the router.
 */
@Router(scheme = ".*", host = "one", path = "/global_register_sign_page")
class GlobalRegisterSignListActivity : CardBaseActivity<GlobalRegisterSignListVM>() {

    private var ivBack: ImageView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Read from the PARAM_RESOURCE_ID extra and may be null; it is passed to the view model, to
     * the add-card parameters and to every tracking event.
     */
    private var resourceId: String? = null

    /**
     * Set in initView, so reading it before onCreate has run initView throws.
     */
    private lateinit var netErrModule: NetErrModule

    /**
     * The listener reads resourceId when the click happens, not when the adapter is built, so the
     * value set later in initData is the one used.
     */
    private val adapter = GlobalRegisterSignListAdapter(object : GlobalRegisterSignListAdapter.IItemClickListener {
        override fun onItemClick(itemData: RegisterSignListResp.ItemData) {
            // The card channel always goes to the add-card flow, whatever its needSign flag says.
            if (itemData.channelId == CHANNEL_ID_CARD) {
                go2SignCreditCardPage()
            } else {
                // Other channels navigate only when needSign is false; when it is true, the click
                // is only tracked.
                if (!itemData.needSign) {
                    go2VerifyPage(itemData.channelId)
                }
            }
            // Runs for every click, including the clicks that cause no navigation.
            RegisterSignUT.trackChannelCk(itemData, resourceId)
        }
    })


    private fun go2SignCreditCardPage() {
        val param = DidiGlobalAddCardData.AddCardParam()
        param.resourceId = resourceId ?: "1" //给一个默认值
        // The result returns through onActivityResult under REQ_CODE_ADD_CARD.
        DidiCreditCardFactory.createGlobalCreditCardApi().startAddCreditCardActivity(this@GlobalRegisterSignListActivity, REQ_CODE_ADD_CARD, param)
    }

    private fun go2VerifyPage(channelId: Int) {
        // The verify result is handled in the callback below; onActivityResult takes no action for
        // REQ_CODE_VERIFY.
        RouterFacade.build("globalOneTravel://one/cashVerify")
            .putExtra("DRouter_start_activity_request_code", REQ_CODE_VERIFY)
            .start(this, object : RouterCallback.ActivityCallback() {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    // Carries the clicked channel's id so the caller learns which channel was
                    // verified.
                    val dataBack = Intent()
                    dataBack.putExtra(KEY_CHANNEL_ID, channelId)
                    // Any other result code leaves this page open so the user can choose again.
                    when (resultCode) {
                        // RESULT_SKIP is 1. It stays distinct from RESULT_OK, which is -1, and
                        // from RESULT_CANCELED, which is 0, so the caller can tell a skip apart
                        // from both.
                        RESULT_SKIP -> {
                            //跳过
                            setResult(RESULT_SKIP, dataBack)
                            finish()
                        }
                        Activity.RESULT_OK -> {
                            setResult(Activity.RESULT_OK, dataBack)
                            finish()
                        }
                    }

                }
            })
    }

    /**
     * Must run before subscribeUi and loadData, because this is where vm is assigned.
     */
    fun initData() {
        resourceId = intent.getStringExtra(PARAM_RESOURCE_ID)

        // ViewModelProvider keeps one instance per activity, so resourceId is written again onto
        // that instance each time this runs.
        vm = ViewModelProvider(this).get(GlobalRegisterSignListVM::class.java)
        vm.resourceId = resourceId
    }

    fun initView() {
        //错误提示view
        val vsCardAddFailView: ViewStub? = findViewById(R.id.vs_err)
        // The layout must contain the vs_err stub, or the !! throws here.
        netErrModule = NetErrModule.create(this, vsCardAddFailView!!)

        ivBack = findViewById(R.id.iv_nav_back)
        // Back returns RESULT_CANCELED with an empty intent, so no channel id is reported.
        ivBack?.setOnClickListener(object : DoubleCheckOnClickListener() {
            public override fun doClick(v: View?) {
                val data = Intent()
                setResult(Activity.RESULT_CANCELED, data)
                finish()
            }
        })
        // The progress view must be a WalletLoadingProgressBar, or this cast throws.
        loadingView = findViewById<View>(R.id.progress) as WalletLoadingProgressBar

        recyclerView = findViewById(R.id.rv_channel)
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
    }

    /**
     * Only successful add-card results finish the page; any other result code keeps the list on
     * screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_CODE_ADD_CARD -> {
                //绑卡后
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val backIntent =Intent()
                        // A bound card is always reported as channel 150.
                        backIntent.putExtra(KEY_CHANNEL_ID, CHANNEL_ID_CARD)
                        setResult(Activity.RESULT_OK, backIntent)
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, whose findViewById calls look inside this layout.
        setContentView(R.layout.activity_global_register_sign_list)

        initData()
        initView()
        subscribeUi(vm)
        // Starts the network request; the list arrives through the observer registered just above.
        vm.loadData()
    }

    override fun subscribeUi(vm: GlobalRegisterSignListVM) {
        super.subscribeUi(vm)
        // Each new value replaces the whole adapter content.
        vm.dataLst.observe(this, Observer<java.util.ArrayList<RegisterSignListResp.ItemData>>{
            data->
            adapter.setData(data)
        })

    }

    companion object {
        const val KEY_CHANNEL_ID = "key_channel_id"
        const val PARAM_RESOURCE_ID = "param_resource_id"
        const val RESULT_SKIP = 1
        private const val REQ_CODE_ADD_CARD = 100 //绑卡
        private const val REQ_CODE_VERIFY = 200

        /**
         * The channel id that sends a click to the add-card flow; it is also the id returned after
         * a card is bound.
         */
        private const val CHANNEL_ID_CARD = 150
    }
}
