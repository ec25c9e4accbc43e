/*
 * Shows the Pix home screen. Each time the activity resumes, or a wallet-data-update event
 * arrives, it asks PixHomeVM to load. One LiveData observer then spreads the response over the
 * header, the transfer and receive grids, the key card, the settings list, the FAQ button and a
 * bottom marketing banner. Views are found once in initView and kept in lateinit fields, which the
 * observer refills on every response; dynamic containers are cleared first so repeated loads don't
 * stack rows. The same observer builds one page-view tracking event, mixing response data with the
 * route's entry, product_process and resource_id extras.
 */
package com.didi.payment.pix.home.new_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.base.event.home.MapEventKey
import com.didi.payment.base.event.home.MapEventManager
import com.didi.payment.base.event.home.WalletEvent
import com.didi.payment.base.trigger.TriggerUtil
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.commonsdk.activity.AutoDetectQRCodeActivity
import com.didi.payment.marketing.model.MarketingInfo
import com.didi.payment.marketing.model.ResourceLocationSection
import com.didi.payment.marketing.model.StaData
import com.didi.payment.marketing.request.FinMarketingRequest
import com.didi.payment.marketing.views.MarketingBanner
import com.didi.payment.pix.R
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.constant.PixRouter
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.WalletTopNavigationBar
import com.didi.payment.wallet_ui.configStatusBarHeight
import com.didi.payment.wallet_ui.getActivityContext
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.visible
import com.didi.payment.wallet_ui.visibilityOrGone
import app.router.RouterFacade
import v3.StatusBarUtils

/**
 * Inherits the vm field, subscribeUi and the showLoading/hideLoading helpers from the QR-detect
 * base activity. As a WalletEvent listener it reloads the page whenever the registered event
 * fires.
 */
class PixHomeActivity : AutoDetectQRCodeActivity<PixHomeVM>(), WalletEvent {

    /**
     * Set only when a response carries a helpSection. Until then, tapping the FAQ icon does
     * nothing because of the safe-call invoke.
     */
    private var faqAction: (() -> Unit)? = null

    //the route's tracking parameters
    private val entryOmg: String by lazy { intent.getStringExtra("entry") ?: "" }
    private val productProcessOmg: String by lazy { intent.getStringExtra("product_process") ?: "" }
    private val resourceIdOmg: String by lazy { intent.getStringExtra("resource_id") ?: "" }

    //头部背景
    private lateinit var headerBg: View

    //header
    private lateinit var clHeader: ConstraintLayout
    private lateinit var tvHeaderTitle: TextView
    private lateinit var ivHeader: ImageView
    //transfer
    private lateinit var tvTransferTitle: TextView
    private lateinit var tvTransferTag1: TextView
    private lateinit var tvTransferTag2: TextView
    private lateinit var flowTransfer: Flow
    private lateinit var rcTransfer: RecyclerView
    private lateinit var clFlow: ConstraintLayout
    /**
     * Built on first access in initView and kept for the activity's life. Each response feeds it
     * through initData, and it also receives the route's tracking extras through setOmgParams.
     */
    private val transferAdapter: PixHomeTransferItemAdapter by lazy {
        PixHomeTransferItemAdapter(
            this
        )
    }

    //receive
    private lateinit var tvReceiveTitle: TextView
    private lateinit var tvReceiveTag1: TextView
    private lateinit var tvReceiveTag2: TextView
    private lateinit var flowReceive: Flow
    private lateinit var rcReceive: RecyclerView
    private lateinit var clFlow2: ConstraintLayout
    /**
     * A second instance of the same adapter class, used for the receive grid. Unlike the transfer
     * adapter, its initData call also gets the displayed key value.
     */
    private val receiveAdapter: PixHomeTransferItemAdapter by lazy {
        PixHomeTransferItemAdapter(
            this
        )
    }

    //key
    private lateinit var clPixKeyManager: View
    private lateinit var viewKey: View
    private lateinit var ivPixKeyIcon: ImageView
    private lateinit var tvPixKeyTitle: TextView
    private lateinit var tvPixKeyName: TextView
    private lateinit var tvPixKeyPhone: TextView
    private lateinit var tvPixKeyManager: TextView
    private lateinit var ivPixKeyCopy: ImageView
    private lateinit var ivPixKeyShare: ImageView
    private lateinit var ivPixKeyManagerAdd: ImageView
    private lateinit var llMyPixKeyTag: LinearLayout

    //pix 配置
    private lateinit var tvPixConfigurationTitle: TextView
    private lateinit var llPixConfiguration: LinearLayout

    private lateinit var flBanner: FrameLayout
    /**
     * Null until the first resourceLocationSection arrives. showBanner checks it so the banner
     * view is built only once.
     */
    private var marketingBanner: MarketingBanner? = null

    /**
     * The observer writes to these lateinit views. That works even though onCreate registers the
     * observer before calling initView, because LiveData only dispatches to an owner that is at
     * least started.
     */
    private fun initView() {
        mTitleBar = findViewById(R.id.pix_home_nav_bar)
        mTitleBar.configBackBtn(listener = object : DoubleCheckOnClickListener() {
            override fun doClick(v: View?) {
                finish()
            }

        })
        // Two right-side icons: FAQ runs whatever faqAction the latest response set, and history
        // routes to /pix_history, but only when an activity context can be resolved.
        mTitleBar.configRightBtn(
            R.drawable.ic_faq,
            object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    faqAction?.invoke()
                }
            },
            R.drawable.ic_history,
            object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    getActivityContext(this@PixHomeActivity)?.let {
                        RouterFacade.getRouter(PixRouter.build("/pix_history")).start(it)
                    }
                }
            }
        )
        // Pads the bar by the status bar height so the bar's content sits below the status bar.
        mTitleBar.configStatusBarHeight { height -> mTitleBar.setPadding(0, height, 0, 0) }
        headerBg = findViewById(R.id.view_bg)
        //header
        clHeader = findViewById(R.id.cl_header)
        tvHeaderTitle = findViewById(R.id.tv_header_title)
        ivHeader = findViewById(R.id.iv_header)
        //transfer
        tvTransferTitle = findViewById(R.id.tv_transfer_title)
        tvTransferTag1 = findViewById(R.id.tv_transfer_tag1)
        tvTransferTag2 = findViewById(R.id.tv_transfer_tag2)
        flowTransfer = findViewById(R.id.flow_transfer)
        rcTransfer = findViewById(R.id.rv_transfer_items)
        clFlow = findViewById(R.id.cl_flow1)
        // Both action grids use four columns; for example, six items give one row of four and a
        // second row of two.
        rcTransfer.layoutManager = GridLayoutManager(this, 4)
        rcTransfer.adapter = transferAdapter

        //receive
        tvReceiveTitle = findViewById(R.id.tv_receive_title)
        tvReceiveTag1 = findViewById(R.id.tv_receive_tag1)
        tvReceiveTag2 = findViewById(R.id.tv_receive_tag2)
        flowReceive = findViewById(R.id.flow_receive)
        rcReceive = findViewById(R.id.rv_receive_items)
        clFlow2 = findViewById(R.id.cl_flow2)
        rcReceive.layoutManager = GridLayoutManager(this, 4)
        rcReceive.adapter = receiveAdapter

        //key
        clPixKeyManager = findViewById(R.id.cl_pixkey_manager)
        viewKey = findViewById(R.id.view_pixkey)
        ivPixKeyIcon = findViewById(R.id.iv_pixkey_icon)
        tvPixKeyTitle = findViewById(R.id.tv_pixkey_title)
        tvPixKeyName = findViewById(R.id.tv_pixkey_name)
        tvPixKeyPhone = findViewById(R.id.tv_pixkey_phone)
        tvPixKeyManager = findViewById(R.id.tv_pixkey_manager)
        ivPixKeyCopy = findViewById(R.id.iv_pixkey_copy)
        ivPixKeyShare = findViewById(R.id.iv_pixkey_share)
        ivPixKeyManagerAdd = findViewById(R.id.iv_pixkey_manager_add)
        llMyPixKeyTag = findViewById(R.id.ll_my_pixkey_tag)
        //pix配置
        tvPixConfigurationTitle = findViewById(R.id.tv_pix_configuration_title)
        llPixConfiguration = findViewById(R.id.ll_pix_configuration)
        //bottom banner
        flBanner = findViewById(R.id.fl_banner)
    }

    /**
     * Turns each non-null response into UI state. The sections are handled in a fixed order
     * because the key block produces keyOmg, which the receive block consumes. Tracking values
     * collected along the way are sent in one event at the end.
     */
    private fun observer() {
        vm.isLoading.observe(this) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
        vm.pixHomeLiveData.observe(this) {
            if (it == null) return@observe
            // A response with this errno skips the page entirely: it routes to data.linkUrl and
            // finishes this activity. No section is rendered and no page event is traced.
            if (it.errno == 172034) {
                RouterFacade.getRouter(it.data?.linkUrl).apply { start(this@PixHomeActivity) }
                finish()
                return@observe
            }
            // Comma-joined tracking values from at most two transfer discounts. They stay empty
            // when the transfer section or its discounts are absent.
            var transferTagOmg = ""
            var transferIdOmg = ""
            var activityTypeOmg = ""
            /**
             * transfer
             */
            it.data?.cashOutSections?.let { transfer ->
                tvTransferTitle.text = transfer.title
                transferAdapter.initData(transfer.sectionInfos, null)
                // Only indexes 0 and 1 are used, and null entries are skipped. For example,
                // activityIds A, B and C give transferTagOmg "A,B"; the third is ignored.
                transfer.discountInfos?.forEachIndexed { index, pixDiscountInfos ->
                    //至多两条折扣信息
                    if (pixDiscountInfos == null || index > 1) return@forEachIndexed
                    when (index) {
                        0 -> {
                            //第一条
                            clFlow.visibilityOrGone()
                            tvTransferTag1.text = pixDiscountInfos.content
                            transferTagOmg += pixDiscountInfos.activityId
                            transferIdOmg += pixDiscountInfos.couponId
                            activityTypeOmg += pixDiscountInfos.type
                        }

                        1 -> {
                            //第二条
                            tvTransferTag2.visibilityOrGone()
                            tvTransferTag2.text = pixDiscountInfos.content
                            transferTagOmg += "," + pixDiscountInfos.activityId
                            transferIdOmg += "," + pixDiscountInfos.couponId
                            activityTypeOmg += "," + pixDiscountInfos.type
                        }
                    }
                }
                transferAdapter.setOmgParams(entryOmg, productProcessOmg, resourceIdOmg)
            }
            /**
             * key 管理
             */
            var keyOmg = ""
            it.data?.keyManagerSections?.let { keyData ->
                tvPixKeyTitle.text = keyData.title
                if (keyData.discountInfos.isNullOrEmpty()) {
                    llMyPixKeyTag.gone()
                } else {
                    llMyPixKeyTag.visible()
                    // Cleared first so each reload rebuilds the tags instead of appending to the
                    // previous ones.
                    llMyPixKeyTag.removeAllViews()
                    keyData.discountInfos?.forEachIndexed { index, discountInfos ->
                        val view = LayoutInflater.from(this).inflate(R.layout.pix_layout_home_tag_item, null)
                        view.findViewById<TextView>(R.id.tv_tag_item).text = discountInfos?.content
                        llMyPixKeyTag.addView(view)
                        // A Space 14 wide goes between tags but not after the last one; three tags
                        // give tag, space, tag, space, tag.
                        if (index != keyData.discountInfos.size - 1) {
                            //给边距
                            val space = Space(this).apply {
                                layoutParams = LinearLayout.LayoutParams(UiUtils.intSize(14), LinearLayout.LayoutParams.WRAP_CONTENT)
                            }
                            llMyPixKeyTag.addView(space)
                        }
                    }
                }
                keyData.pixDisplayKeyInfo?.let { key ->
                    viewKey.visibilityOrGone()
                    GlideUtils.with2load2into(this, key.icon, ivPixKeyIcon)
                    viewKey.visibilityOrGone()
                    tvPixKeyName.text = key.name
                    tvPixKeyPhone.text = key.showValue
                    // Falls back to an empty string when the key has no value, so the receive
                    // adapter never gets null from here.
                    keyOmg = key.value.orEmpty()
                    // The copy and share icons each get a click handler built from this key
                    // object.
                    ivPixKeyCopy.click(PixHomeActivityObserverClosure2x3x2x1(this, key))
                    ivPixKeyShare.click(PixHomeActivityObserverClosure2x3x2x2(this, key))
                }
                clPixKeyManager.visibilityOrGone()
                keyData.pixHomeSettingItem?.let { item ->
                    tvPixKeyManager.text = item.title
                    item.icon.let { icon ->
                        if (icon.isNullOrEmpty()) ivPixKeyManagerAdd.visibilityOrGone(false)
                        else {
                            ivPixKeyManagerAdd.visibilityOrGone()
                            GlideUtils.with2load2into(this, item.icon, ivPixKeyManagerAdd)
                        }
                    }
                    // The whole key-manager row takes a click handler built from the setting item.
                    // That handler is attached only when pixHomeSettingItem is present.
                    clPixKeyManager.click(PixHomeActivityObserverClosure2x3x3x1(item, this))
                }
            }
            /**
             * receive
             */
            var receiveTagOmg = ""
            it.data?.cashInSections?.let { receive ->
                tvReceiveTitle.text = receive.title
                // keyOmg is empty here when no key is displayed or the key section is missing.
                receiveAdapter.initData(receive.sectionInfos, keyOmg)
                receive.discountInfos?.forEachIndexed { index, pixDiscountInfos ->
                    //至多两条折扣信息
                    if (pixDiscountInfos == null || index > 1) return@forEachIndexed
                    when (index) {
                        0 -> {
                            //第一条
                            clFlow2.visibilityOrGone()
                            tvReceiveTag1.text = pixDiscountInfos.content
                            receiveTagOmg += pixDiscountInfos.activityId
                        }

                        1 -> {
                            //第二条
                            tvReceiveTag2.visibilityOrGone()
                            tvReceiveTag2.text = pixDiscountInfos.content
                            receiveTagOmg += "," + pixDiscountInfos.activityId
                        }
                    }
                }
            }
            /**
             * pix 配置
             */
            it.data?.pixSettingSections?.let { config ->
                tvPixConfigurationTitle.text = config.title
                // Cleared before refilling so the settings rows match the latest response exactly.
                llPixConfiguration.removeAllViews()
                config.pixHomeSettingItems?.forEachIndexed { index, pixHomeSettingItems ->
                    tvPixConfigurationTitle.visibilityOrGone()
                    llPixConfiguration.visibilityOrGone()
                    val view = LayoutInflater.from(this).inflate(R.layout.pix_layout_home_key_item, null)
                    val title = view.findViewById<TextView>(R.id.tv_key_item_title)
                    val line = view.findViewById<View>(R.id.key_item_line)
                    title.text = pixHomeSettingItems?.title
                    // The divider is hidden on the last row only; with three items, the first two
                    // keep their lines.
                    if (index == config.pixHomeSettingItems.size - 1) {
                        line.gone()
                    }
                    // Each row gets a click handler built from its own item, which may be null.
                    view.click(PixHomeActivityObserverClosure2x5x1x1(pixHomeSettingItems, this))
                    llPixConfiguration.addView(view)
                }
            }
            /**
             * help
             */
            it.data?.helpSection?.let { help ->
                faqAction = PixHomeActivityObserverClosure2x6x1(help, this@PixHomeActivity)
            }
            /**
             * omg
             */
            val params = HashMap<String, Any?>()
            params["transfer_tag"] = transferTagOmg
            // activity_id carries the same comma-joined transfer activity ids as transfer_tag.
            params["activity_id"] = transferTagOmg
            params["receive_tag"] = receiveTagOmg
            params["coupon_id"] = transferIdOmg
            var rewardType = ""
            var rewardId = ""
            // Each key discount with a rewardType adds that type plus a comma, and each with
            // non-empty rewardIds adds them comma-joined plus a comma.
            it.data?.keyManagerSections?.discountInfos?.forEach { key ->
                if (key?.rewardType != null) {
                    rewardType += key.rewardType + ","
                }
                if (!key?.rewardId.isNullOrEmpty()) {
                    rewardId += key?.rewardId?.joinToString(",") + ","
                }
            }
            // Drops the trailing comma left by the loop. Types 1 and 2 build "1,2," and send
            // "1,2"; reward id lists [a,b] and [c] build "a,b,c," and send "a,b,c". Empty strings
            // are sent unchanged.
            params["reward_type"] = if (rewardType.isNotEmpty()) rewardType.subSequence(0, rewardType.length - 1).toString() else rewardType
            params["reward_id"] = if (rewardId.isNotEmpty()) rewardId.subSequence(0, rewardId.length - 1).toString() else rewardId
            params["activity_type"] = it.data?.pixHeaderSection?.type ?: ""
            // 1 when a key is displayed, 0 when pixDisplayKeyInfo is null or the whole key section
            // is missing.
            params["if_register_key"] = if (it.data?.keyManagerSections?.pixDisplayKeyInfo == null) 0 else 1
            params["if_activity_key"] = if (it.data?.keyManagerSections?.discountInfos.isNullOrEmpty()) 0 else 1
            params["entry"] = entryOmg
            params["resource_id"] = resourceIdOmg
            params["product_process"] = productProcessOmg
            WalletPixOmegaUtil.trace("fin_pix_homepage_sw", params)
            // showBanner creates the banner once and refreshes its data on later responses.
            it.data?.resourceLocationSection?.let { marketSec ->
                showBanner(marketSec)
            }
            // Destructures the header section into its first two components, icon and title. The
            // run branch hides both header views when the section is absent, so a later response
            // without a header removes it.
            it.data?.pixHeaderSection?.let { (icon, title) ->
                headerBg.visible()
                clHeader.visible()
                GlideUtils.with2load2into(this, icon, ivHeader)
                // Styles the title with the white color and UiUtils.intSize(40). The result is a
                // styled text set directly on the header title.
                val highText = TextHighlightUtil.highlight(
                    title,
                    com.didi.payment.wallet_ui.getColor(R.color.wallet_white),
                    UiUtils.intSize(40),
                    true,
                    false
                )
                tvHeaderTitle.text = highText
            } ?: run {
                headerBg.gone()
                clHeader.gone()
            }
        }
    }

    /**
     * 展示底部 banner
     */
    private fun showBanner(resourceLocationSection: ResourceLocationSection) {
        // Later calls only push new data into the existing banner, so the listeners, the container
        // and the lifecycle observer are attached exactly once.
        marketingBanner?.let {
            it.initData(resourceLocationSection)
            return
        }
        val banner = MarketingBanner(this)
        marketingBanner = banner
        banner.addBanner(flBanner)
        // Registers the banner as a lifecycle observer so it receives this activity's lifecycle
        // events.
        lifecycle.addObserver(banner)
        // Interval set to 5000 ms.
        banner.interval = 5000L
        //banner 点击埋点 & 跳转
        banner.setOnItemClickListener { _, link, info: MarketingInfo? ->
            this.traceBanner("fin_pix_home_bottom_banner_ck", info)
            // Routes to the clicked item's link after tracing the click.
            RouterFacade.getRouter(link).start(this)
        }
        //banner展示埋点
        banner.setOnItemShowListener { _, info ->
            this.traceBanner("fin_pix_home_bottom_banner_sw", info)
            // Items whose extraInfo has counter ids report them through FinMarketingRequest,
            // together with the base HTTP params.
            info?.extraInfo?.counterIds?.let { counter ->
                FinMarketingRequest(this).notifyRecord(counter, PayBaseParamUtil.getHttpBaseParams(this))
            }
        }
        banner.initData(resourceLocationSection)
    }

    private fun traceBanner(eventId: String, info: MarketingInfo?) {
        // Sends nothing when the item or its logData is null. Otherwise it traces the resource,
        // plan and material ids under the given event id.
        info?.logData?.let { logData: StaData? ->
            WalletPixOmegaUtil.trace(
                eventId,
                arrayMapOf(
                    "resource_id" to logData?.resourceId,
                    "plan_id" to logData?.planId,
                    "material_id" to logData?.materialId,
                )
            )
        }
    }

    /**
     * Applies the status-bar theme first, then sets the status bar color to wallet_white42.
     */
    override fun initStatusBar() {
        setTheme(R.style.PageStyle_Status_Bar_Theme)
        StatusBarUtils.setStatusBar(
            this,
            true,
            ContextCompat.getColor(this, R.color.wallet_white42)
        )
    }

    /**
     * Order matters: the QR-detect setup and vm creation must come before observer() and
     * subscribeUi, which read vm. Data is not loaded here; the first load happens in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initQRDetectVm()
        vm = ViewModelProvider(this)[PixHomeVM::class.java]
        observer()
        subscribeUi(vm)
        initView()
        // The registration is keyed by the event key; onDestroy removes it by the same key.
        MapEventManager.register(MapEventKey.WALLET_DATA_UPDATE, this)
        TriggerUtil.getInstance(this).triggerEvent("pix_homepage_sw")
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no wallet event reaches a destroyed activity.
        MapEventManager.unRegister(MapEventKey.WALLET_DATA_UPDATE)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen comes to the front, which also performs the first load
        // after onCreate.
        vm.loadData()
    }


    /**
     * Assigned at the start of initView; getTitleBarView returns it, so it must be set before that
     * getter is used.
     */
    private lateinit var mTitleBar: WalletTopNavigationBar

    override fun getTitleBarView(): View {
        return mTitleBar
    }

    override fun onInflateContentLayout(): Int {
        return R.layout.pix_activity_home
    }

    /**
     * The key is ignored: any event delivered here triggers a reload, and only WALLET_DATA_UPDATE
     * is registered in this class.
     */
    override fun onWalletEvent(key: String) {
        vm.loadData()
    }
}
