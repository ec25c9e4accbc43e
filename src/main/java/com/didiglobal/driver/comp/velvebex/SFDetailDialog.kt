/*
 * Shows a bottom-sheet dialog with safety-toolkit details: a banner pager, three menu lists and a
 * passenger verification card. Data arrives through mDataObserver, which is registered with
 * SafetyToolkitCenter. Each bean with a new dataVersion first recomputes the sheet's peek height
 * and then rebinds the banner, the menus and the card, in that order, all reading detailBean.
 * Showing the dialog registers it on EventBus and posts an OptionalText with the banner's pushId.
 * Dismissing posts again and unregisters both EventBus and the data observer; the host activity's
 * ON_DESTROY does the same unregistering. Colors are tied to DarkModeManager through ThemeAction
 * objects whose apply and deactivate callbacks restyle views.
 */
package com.didiglobal.driver.comp.velvebex

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.CallSuper
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.image.RtlUtils
import com.didi.payment.base.utils.GlideUtils
import com.didiglobal.driver.common.widget.adapter.BaseRecyclerAdapter
import com.didiglobal.driver.common.widget.adapter.BaseRecyclerDividAdapter
import com.didiglobal.driver.common.widget.adapter.BaseViewHolder
import com.didiglobal.driver.common.widget.round.RoundCornerRelativelayout
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean
import com.didiglobal.driver.comp.velvebex.widget.PageIndicator
import com.didiglobal.driver.comp.velvebex.widget.bottomsheet.NestedBottomSheetBehavior
import com.didiglobal.driver.comp.velvebex.widget.bottomsheet.NestedBottomSheetDialog
import app.darkmode.DarkModeManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.driver.proxy.ActivityRouter
import textutil.Helpers
import textutil.OptionalText
import app.util13.DimenResolver
import app.util13.ViewHelper

/**
 * Function: 安全防护详情界面 Dialog
 */
class SFDetailDialog(mContext: Activity) :
    NestedBottomSheetDialog(mContext, R.style.safety_toolkit_theme_night) {
    /**
     * Kept as an Activity because getScreenHeight needs its window service and the destroy
     * observer casts it to ComponentActivity.
     */
    private val activity: Activity = mContext
    /**
     * Inflated without a parent; setContentView in the first init block attaches it, and only
     * after that does contentView.parent exist for the sheet behavior.
     */
    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.dialog_safety_toolkit_1, null)
    /**
     * Version of the last bound bean. It starts null, so while nothing is bound yet, a bean whose
     * dataVersion is also null compares equal and is skipped.
     */
    private var dataVersion: String? = null
    private var detailBean: SFDetailBean? = null
    /**
     * detailBean must be assigned before the four calls because each of them reads it rather than
     * the value parameter.
     */
    private val mDataObserver = object : Observer<SFDetailBean> {
        override fun onChanged(value: SFDetailBean) {
            if (dataVersion == value.dataVersion) {
                return
            }
            detailBean = value
            dataVersion = detailBean?.dataVersion
            updatePeekHeight()
            bindBanner()
            bindMenus()
            bindPaxVerifyCard()
        }
    }
    /**
     * Assigned in the first init block, since the sheet container only exists once the content
     * view has been set.
     */
    private val sheetBehavior: NestedBottomSheetBehavior<View>

    /**
     * Runs before the findViewById properties below, because Kotlin runs property initializers and
     * init blocks in their textual order.
     */
    init {
        setContentView(contentView)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The show and dismiss listeners drive EventBus registration, so the dialog receives
        // subscribed events only while it is shown.
        setOnShowListener { notifyShow() }
        setOnDismissListener { notifyDismiss() }
        // This cast throws if contentView has no parent, so it depends on setContentView having
        // run first.
        val parent = contentView.parent as View
        sheetBehavior = NestedBottomSheetBehavior.from(parent)
    }

    /**
     * These lookups sit after the first init block on purpose: declared any earlier, they would
     * run before setContentView and find nothing.
     */
    private val bannerContainer: RoundCornerRelativelayout? = findViewById(R.id.banner_container)
    private val bannerPager: ViewPager? = findViewById(R.id.banner_pager)
    private val pageIndicator: PageIndicator? = findViewById(R.id.banner_indicator)
    private val closeView: View? = findViewById(R.id.close_img)
    private val topMenuList: RecyclerView? = findViewById(R.id.top_menu_list)
    private val bottomMenuList: RecyclerView? = findViewById(R.id.bottom_menu_list)
    private val otherMenuList: RecyclerView? = findViewById(R.id.other_menu_list)
    private val paxVerifyCardView: CardView? = findViewById(R.id.pax_info_container)
    private val paxAvatarIv: ImageView? = findViewById(R.id.pax_avatar_img)
    private val paxNameTv: TextView? = findViewById(R.id.pax_info_title)
    private val paxStarIv: ImageView? = findViewById(R.id.pax_star_icon)
    private val paxStarTv: TextView? = findViewById(R.id.pax_info_sub)
    private val verifyInfoList: RecyclerView? = findViewById(R.id.verify_info_list)
    private val ruleIconIv: ImageView? = findViewById(R.id.rule_icon_view)
    private val ruleDescTv: TextView? = findViewById(R.id.rule_desc)
    private val verifyIconIv: ImageView? = findViewById(R.id.ll_remote_verify)
    private val ruleContainer: ConstraintLayout? = findViewById(R.id.rule_container)

    init {
        // A tap on the circle_bg view closes the dialog through dismiss, which fires
        // notifyDismiss.
        ViewHelper.setOnSafeClick(findViewById(R.id.circle_bg)) {
            dismiss()
        }
        // Records a view event for each banner page the user moves to. The first page is tracked
        // in bindBanner instead, because this listener fires only when the selected page changes.
        bannerPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The cast holds only because bindBanner is the one place that sets this pager's
                // adapter, and it always sets a BannerAdapter.
                val adapter = bannerPager.adapter as BannerAdapter
                // getItem returns null for a position outside the list, and in that case nothing
                // is tracked.
                val item = adapter.getItem(position)
                if (item != null) {
                    SafetyToolkitTracker.trackOperationView(
                        SafetyToolkitCenter.orderId,
                        SafetyToolkitCenter.travelId,
                        item.track
                    )
                }
            }
        })

        // 绑定样式
        ViewHelper.setBackgroundRes(closeView, R.color.black)
        // closeView!! throws here if the layout has no close_img view. The mode-on callback keeps
        // the black background and deactivate switches it to close_bg_light.
        DarkModeManager.registerView(closeView!!, object : DarkModeManager.ThemeAction() {
            override fun apply() {
                ViewHelper.setBackgroundRes(closeView, R.color.black)
            }

            override fun deactivate() {
                ViewHelper.setBackgroundRes(closeView, R.color.close_bg_light)
            }
        })

        // The observer is added when the dialog is built, not when it is shown, so data can be
        // bound before the first show.
        SafetyToolkitCenter.addObserver(mDataObserver)
        // Only ComponentActivity hosts expose a lifecycle, so other activities get no cleanup when
        // they are destroyed.
        if (mContext is ComponentActivity) {
            mContext.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        (activity as ComponentActivity).lifecycle.removeObserver(this)
                        unregisterListeners()
                    }
                }
            })
        }
    }

    /**
     * Adds up dimension resources for each section present in detailBean and then caps the sum at
     * the screen's real height minus 66dp. If nothing is present, the height stays 0 and the peek
     * height becomes 0.
     */
    private fun updatePeekHeight() {
        var height = 0
        // banner
        if (!detailBean?.banner?.details.isNullOrEmpty()) {
            height += context.resources.getDimensionPixelSize(R.dimen.sf_banner_height)
        }
        // menus
        detailBean?.menus?.let {
            if (!it.topMenus.isNullOrEmpty()) {
                height += context.resources.getDimensionPixelSize(R.dimen.sf_top_menu_height)
            }
            if (!it.otherMenus.isNullOrEmpty()) {
                // Other menus add one row height per item. For example, 3 items at a 150px row
                // height add 450px.
                height += it.otherMenus.size * context.resources.getDimensionPixelSize(R.dimen.sf_other_menu_item_height)
            }
            if (!it.bottomMenus.isNullOrEmpty()) {
                height += context.resources.getDimensionPixelSize(R.dimen.sf_bottom_menu_height)
            }
        }
        // pax info card
        detailBean?.paxVerifyCard?.let {
            // Any present card adds the header height. The rule block adds height whenever
            // ruleInfo exists, even when its URL is empty.
            height += context.resources.getDimensionPixelSize(R.dimen.sf_detail_dialog_card_header_height)
            if (it.ruleInfo != null) {
                height += context.resources.getDimensionPixelSize(R.dimen.sf_should_show_rule_viewgroup_height)
            }
            // With null or empty verifyInfos, the empty-header height is used instead of per-item
            // heights. With 2 items at 120px each, 240px is added.
            height += if (it.verifyInfos.isNullOrEmpty()) {
                context.resources.getDimensionPixelSize(R.dimen.sf_detail_dialog_header_empty_height)
            } else {
                it.verifyInfos.size * context.resources.getDimensionPixelSize(R.dimen.sf_detail_dialog_card_item_height)
            }
        }
        // 计算抽屉默认高度
        val defaultHeight = getScreenHeight() - DimenResolver.dpToPx(66f)
        sheetBehavior.peekHeight = minOf(defaultHeight, height)
    }

    /**
     * 绑定宫格功能按钮
     */
    private fun bindMenus() {
        // With a null menus object, none of the three lists is touched, so they keep their
        // previous visibility and adapters.
        detailBean?.menus?.let { menu ->
            // 底部按钮
            val bottomMenus = menu.bottomMenus?.toList()
            if (bottomMenus.isNullOrEmpty()) {
                ViewHelper.hide(bottomMenuList)
            } else {
                ViewHelper.show(bottomMenuList)
                bottomMenuList?.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Bottom menus form one horizontally scrolling row that uses the newer horizontal
                // item layout.
                bottomMenuList?.adapter = HorizonalMenuNewAdapter(bottomMenus)
            }

            // 1. 固定按钮
            val topMenus = menu.topMenus?.toList()
            if (topMenus.isNullOrEmpty()) {
                ViewHelper.hide(topMenuList)
            } else {
                ViewHelper.show(topMenuList)
                // The span count equals the item count, so every top menu shares a single row. The
                // empty check above matters because a span count of 0 makes GridLayoutManager
                // throw.
                topMenuList?.layoutManager = GridLayoutManager(context, topMenus.size)
                topMenuList?.adapter = HorizonalMenuAdapter(topMenus)

            }
            // 2. 非固定按钮
            val otherMenus = menu.otherMenus?.toList()
            if (otherMenus.isNullOrEmpty()) {
                ViewHelper.hide(otherMenuList)
            } else {
                ViewHelper.show(otherMenuList)
                // Other menus stack vertically, one per row, and each row also shows a subtitle.
                otherMenuList?.layoutManager = LinearLayoutManager(context)
                otherMenuList?.adapter = VerticalMenuAdapter(otherMenus)

            }
        }
    }

    /**
     * 绑定样式，并在深色模式切换时更新视图颜色
     * @param view 作用的视图
     * @param normalModeResId 默认使用的颜色：CardView 的卡片背景色，或普通视图的背景
     * @param nightModeResId 默认使用的 TextView 文字颜色
     */
    private fun bindViewStyle(
        view: View?,
        textViewColor: Int,
        normalModeResId: Int,
        nightModeNormalResId: Int? = null,
        nightModeResId: Int? = null
    ) {
        // Initially and in apply, a CardView gets normalModeResId as its card color, a TextView
        // gets nightModeResId as its text color if that is given, and any other view gets
        // normalModeResId as its background. In deactivate, cards and other views use
        // textViewColor and a TextView uses nightModeNormalResId. For example, the passenger card
        // call passes white and white_night, so the card shows white_night until deactivate
        // switches it to white.
        if (view == null) {
            return
        }
        when (view) {
            is CardView -> {
                view.setCardBackgroundColor(context.resources.getColor(normalModeResId))
            }
            is TextView -> {
                // A null nightModeResId leaves the TextView's color untouched here and in apply.
                nightModeResId?.let { ViewHelper.setTextColorRes(view, it) }
            }
            else -> {
                ViewHelper.setBackgroundRes(view, normalModeResId)
            }
        }
        // A new ThemeAction is registered on every call, so each rebind of the card adds another
        // registration for the same view.
        DarkModeManager.registerView(view, object : DarkModeManager.ThemeAction() {
            override fun apply() {
                when (view) {
                    is CardView -> view.setCardBackgroundColor(context.resources.getColor(normalModeResId))
                    is TextView -> nightModeResId?.let { ViewHelper.setTextColorRes(view, it) }
                    else -> ViewHelper.setBackgroundRes(view, normalModeResId)
                }
            }

            override fun deactivate() {
                when (view) {
                    is CardView -> view.setCardBackgroundColor(context.resources.getColor(textViewColor))
                    is TextView -> nightModeNormalResId?.let { ViewHelper.setTextColorRes(view, it) }
                    else -> ViewHelper.setBackgroundRes(view, textViewColor)
                }
            }
        })
    }

    /**
     * Applies nightModeId at once, then hands both ids to ThemeBackgroundUpdater, passing the
     * night id first.
     */
    private fun bindBackground(view: View?, normModeId: Int, nightModeId: Int) {
        if (view != null) {
            view.setBackgroundResource(nightModeId)
            DarkModeManager.registerView(view, ThemeBackgroundUpdater(view, nightModeId, normModeId))
        }
    }

    /**
     * 获取屏幕真实高度
     */
    private fun getScreenHeight(): Int {
        // getRealSize reports the full display size, including the areas of the system bars.
        val wManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outPut = Point()
        wManager.defaultDisplay.getRealSize(outPut)
        return outPut.y
    }

    /**
     * 安全防护浮层消失时发送通知并注销监听
     */
    private fun notifyDismiss() {
        // This reads SafetyToolkitCenter.detail rather than detailBean, so it reflects the
        // center's current data. A missing banner posts an OptionalText built from null.
        val banner = SafetyToolkitCenter.detail?.banner
        EventBus.getDefault().post(OptionalText(banner?.pushId))
        // Removing the data observer here means a dismissed dialog stops receiving updates.
        unregisterListeners()
    }

    /**
     * 安全防护浮层显示时注册 EventBus 并发送通知
     */
    private fun notifyShow() {
        // EventBus throws if a subscriber is registered twice, and dismiss unregisters it, so
        // registration is balanced across one show and dismiss.
        EventBus.getDefault().register(this)
        val banner = SafetyToolkitCenter.detail?.banner
        EventBus.getDefault().post(OptionalText(banner?.pushId))
        SafetyToolkitTracker.trackViewShown(
            SafetyToolkitCenter.orderId,
            SafetyToolkitCenter.travelId
        )
    }

    /**
     * Called on dismiss and again on activity destroy, so both EventBus and the data observer may
     * be asked to remove an entry that is already gone.
     */
    private fun unregisterListeners() {
        EventBus.getDefault().unregister(this@SFDetailDialog)
        SafetyToolkitCenter.removeObserver(mDataObserver)
    }

    /**
     * Any Helpers event posted while the dialog is registered closes it. With the default thread
     * mode, the handler runs on the posting thread.
     */
    @Subscribe
    fun closeDialog(event: Helpers) {
        dismiss()
    }

    /**
     * With no banner or no details, the container is hidden and the pager keeps its previous
     * adapter.
     */
    private fun bindBanner() {
        val banner = detailBean?.banner
        if (banner == null || banner.details.isNullOrEmpty()) {
            ViewHelper.hide(bannerContainer)
            return
        }

        ViewHelper.show(bannerContainer)
        // The mapped BgType colors both the container here and the button text inside
        // BannerAdapter.
        val bgType = BgType.fromType(banner.bgType)
        bannerContainer?.setBackgroundColor(bgType.color)
        // A new adapter is created for each new data version, and the indicator is re-attached to
        // the pager after it.
        bannerPager?.adapter = BannerAdapter(bgType, banner.details)
        pageIndicator?.setupViewpager(bannerPager)
        // details[0] exists because the empty case returned above.
        SafetyToolkitTracker.trackOperationView(
            SafetyToolkitCenter.orderId,
            SafetyToolkitCenter.travelId,
            banner.details[0].track
        )
    }

    /**
     * Binds the passenger card from detailBean, covering visibility, passenger info, verification
     * rows and the rule link, and hides the card when there is none.
     */
    private fun bindPaxVerifyCard() {
        val card = detailBean?.paxVerifyCard
        if (card == null) {
            ViewHelper.hide(paxVerifyCardView)
            return
        }
        ViewHelper.show(paxVerifyCardView)
        // A view event is tracked each time a new data version carries a card with a track.
        card.track?.let {
            SafetyToolkitTracker.trackPaxInfoView(
                it,
                SafetyToolkitCenter.orderId,
                SafetyToolkitCenter.travelId
            )
        }

        // As traced in bindViewStyle, the card is white_night at first and in apply, and white
        // after deactivate.
        bindViewStyle(paxVerifyCardView, R.color.white, R.color.white_night)

        // 乘客信息
        card.paxInfo?.let {
            // The verify icon is shown only when the passenger info has one.
            it.verifyIcon?.let { icon ->
                ViewHelper.show(verifyIconIv)
                GlideUtils.with2load2into(context, icon, verifyIconIv)
            }

            paxAvatarIv?.let { GlideUtils.with2load2into(context, card.paxInfo.avatar, it) }
            paxNameTv?.text = card.paxInfo.name
            paxStarIv?.let { GlideUtils.with2load2into(context, card.paxInfo.starIcon, it) }
            paxStarTv?.text = card.paxInfo.star

            // The star text starts as c1f_alpha_80, keeps it in apply and changes to c1f on
            // deactivate. In both the star and name calls, the two et arguments are used only for
            // non-TextView views.
            bindViewStyle(
                paxStarTv, R.color.et, R.color.et,
                R.color.c1f, R.color.c1f_alpha_80
            )

            bindViewStyle(paxNameTv, R.color.et, R.color.et, R.color.et_night, R.color.white_alpha_60)
        }

        // 验证项内容
        val verifyInfoAdapter =
            if (card.verifyInfos != null) CardRecycleAdapter(card.verifyInfos) else CardRecycleAdapter()
        // A new empty view is inflated on every bind and handed to the adapter as its empty state.
        val emptyView = View.inflate(context, R.layout.layout_card_header_empty, null) as ViewGroup
        bindBackground(
            emptyView.findViewById(R.id.empty_header_content_tv), R.drawable.card_bg_dialog_no_header,
            R.drawable.card_bg_dialog_no_header_night
        )
        verifyInfoAdapter.setEmptyView(emptyView)
        // A transparent list background leaves only the empty view's own background visible when
        // there are no items.
        if (card.verifyInfos.isNullOrEmpty()) {
            verifyInfoList?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            bindBackground(verifyInfoList, R.drawable.bg_card_dialog_header, R.drawable.bg_card_dialog_header_night)
        }
        verifyInfoList?.layoutManager = LinearLayoutManager(context)
        verifyInfoList?.adapter = verifyInfoAdapter

        // 验证行为与跳转
        if ((card.ruleInfo == null || card.ruleInfo.ruleUrl.isNullOrEmpty()) && card.verifyInfos.isNullOrEmpty()) {
            verifyInfoList?.let { ViewHelper.hide(it) }
        }
        // The rule container is shown and wired only when ruleUrl is non-empty. A rule without a
        // URL adds nothing here.
        card.ruleInfo?.let { ruleInfo ->
            val ruleUrl = ruleInfo.ruleUrl
            if (!ruleUrl.isNullOrEmpty()) {
                ViewHelper.show(ruleContainer)
                if (RtlUtils.isRtl()) {
                    // When RtlUtils.isRtl() is true, the loaded icon passes through
                    // RtlUtils.mirror before it is shown. Otherwise GlideUtils loads it directly.
                    Glide.with(context).load(ruleInfo.ruleIcon).into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                ruleIconIv?.setImageDrawable(RtlUtils.mirror(resource))
                            }
                    })
                } else {
                    ruleIconIv?.let { GlideUtils.with2load2into(context, ruleInfo.ruleIcon, it) }
                }
                // The rule text starts as cyan_light_night and switches to cyan_light on
                // deactivate.
                ruleDescTv?.text = ruleInfo.ruleDesc
                bindViewStyle(ruleDescTv, R.color.et, R.color.et, R.color.cyan_light, R.color.cyan_light_night)
                ViewHelper.setOnClick(ruleContainer) {
                    // The track is read from detailBean at click time, while ruleUrl was captured
                    // at bind time, so the two can come from different data versions.
                    detailBean?.paxVerifyCard?.let { card ->
                        card.track?.let { track ->
                            SafetyToolkitTracker.trackPaxInfoClick(
                                track,
                                SafetyToolkitCenter.orderId,
                                SafetyToolkitCenter.travelId
                            )
                        }
                    }
                    ActivityRouter.getInstance().openUrl(context, ruleUrl)
                }
            }
        }
    }

    /**
     * Pages of banner details for the ViewPager. Each page's view is its own key, which is why
     * isViewFromObject compares by identity of the view.
     */
    private inner class BannerAdapter(
        mBgType: BgType,
        mDatas: List<SFDetailBean.Banner.BannerDetail>
    ) : PagerAdapter() {
        private var bgType = mBgType
        private var items = mDatas

        /**
         * A bounds check, so callers can pass any position and get null for out-of-range values.
         */
        fun getItem(position: Int): SFDetailBean.Banner.BannerDetail? {
            if (position in 0 until items.size) {
                return items[position]
            }
            return null
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemContext = container.context
            val item = items[position]
            // Only the exact type "pic" selects the image layout, where content is treated as an
            // image source. Any other type shows content as text, with optional buttons.
            val isPic = item.type == "pic"
            val view = if (isPic) {
                val v = LayoutInflater.from(itemContext)
                    .inflate(R.layout.item_sf_detail_banner_pic, container, false)
                val picImg = v.findViewById<ImageView>(R.id.pic_content)
                Glide.with(itemContext)
                    .load(item.content)
                    .centerCrop()
                    .into(picImg)
                v
            } else {
                val v = LayoutInflater.from(itemContext)
                    .inflate(R.layout.item_sf_detail_banner_text, container, false)
                val contentTv = v.findViewById<TextView>(R.id.message_text)
                contentTv.text = item.content
                val buttonRv = v.findViewById<RecyclerView>(R.id.message_bt)
                val buttons = item.buttons
                if (buttons.isNullOrEmpty()) {
                    ViewHelper.hide(buttonRv)
                } else {
                    ViewHelper.show(buttonRv)
                    // One grid column per button keeps all buttons in one row, and the empty case
                    // is hidden before the grid is built.
                    buttonRv.layoutManager = GridLayoutManager(itemContext, buttons.size)
                    buttonRv.adapter = BannerButtonAdapter(bgType, buttons)
                }
                v
            }
            // ViewPager expects instantiateItem to add the page to the container itself.
            // destroyItem removes it again.
            container.addView(view)
            // A tap anywhere on the page opens item.action, in addition to any per-button links.
            ViewHelper.setOnSafeClick(view) {
                SafetyToolkitTracker.trackOperationClick(
                    SafetyToolkitCenter.orderId,
                    SafetyToolkitCenter.travelId,
                    item.track
                )
                // The click tracks the operation and then opens the item's action URL with the
                // dialog's context.
                ActivityRouter.getInstance().openUrl(context, item.action)
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View?)
        }

        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any) = view == obj

        /**
         * Buttons inside a text banner page. Each button opens its own action URL.
         */
        inner class BannerButtonAdapter(private var bgType: BgType,
            mDatas: List<SFDetailBean.Tts>
        ) : RecyclerView.Adapter<BannerButtonAdapter.BannerButtonViewHolder>() {
            private var buttons = mDatas

            override fun onBindViewHolder(holder: BannerButtonViewHolder, position: Int) {
                val bta = buttons[position]
                holder.contentTv.text = bta.content
                // The button text uses the same BgType color as the banner container's background.
                holder.contentTv.setTextColor(bgType.color)
                ViewHelper.setOnSafeClick(holder.contentTv) {
                    ActivityRouter.getInstance().openUrl(context, bta.action)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerButtonViewHolder {
                val itemLayout = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_sf_detail_button,
                    parent,
                    false
                )
                return BannerButtonViewHolder(itemLayout)
            }

            override fun getItemCount(): Int = buttons.size

            inner class BannerButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                var contentTv = itemView.findViewById<TextView>(R.id.bt_content)
            }
        }
    }

    /**
     * Base class for the three menu lists. It binds icon, title, status, click handling and view
     * tracking, while subclasses supply their layouts and map their holders to MenuItemViews.
     */
    private abstract inner class BaseMenuAdapter<V : BaseViewHolder>(
        layoutRes: Int,
        data: List<SFDetailBean.Menus.MenuItem2>?
    ) : BaseRecyclerAdapter<SFDetailBean.Menus.MenuItem2, V>(layoutRes, data?.toMutableList()) {

        @CallSuper
        override fun convert(holder: V, item: SFDetailBean.Menus.MenuItem2) {
            // Maps the subclass's holder fields to the three views that the common binding needs.
            val refs = createViewRefs(holder)

            GlideUtils.with2load2into(context, item.iconUrl, refs.iconIv)
            refs.iconIv?.let {
                // Both mode callbacks reload the same icon URL, so a mode change only triggers a
                // new load of that image.
                DarkModeManager.registerView(it, object : DarkModeManager.ThemeAction() {
                    override fun apply() {
                        GlideUtils.with2load2into(context, item.iconUrl, refs.iconIv)
                    }

                    override fun deactivate() {
                        GlideUtils.with2load2into(context, item.iconUrl, refs.iconIv)
                    }
                })
            }

            // Titles use white_alpha_80 at first and in apply, and et after deactivate.
            ViewHelper.setTextColorRes(refs.titleTv, R.color.white_alpha_80)
            refs.titleTv?.text = item.title
            refs.titleTv?.let { DarkModeManager.registerView(it,
                object : DarkModeManager.ThemeAction() {
                    override fun apply() {
                        ViewHelper.setTextColorRes(refs.titleTv, R.color.white_alpha_80)
                    }

                    override fun deactivate() {
                        ViewHelper.setTextColorRes(refs.titleTv, R.color.et)
                    }
                }
            ) }

            // A null or empty status hides the badge. A status that MenuStatus maps to EMPTY hides
            // it too; any other status shows that status's iconRes.
            val iconStatus = item.status
            if (iconStatus.isNullOrEmpty()) {
                ViewHelper.hide(refs.statusIv)
            } else {
                val menuStatus = MenuStatus.fromStatus(iconStatus)
                if (menuStatus == MenuStatus.EMPTY) {
                    ViewHelper.hide(refs.statusIv)
                } else {
                    ViewHelper.show(refs.statusIv)
                    refs.statusIv?.setImageResource(menuStatus.iconRes)
                }
            }

            // 监听点击事件
            ViewHelper.setOnSafeClick(holder.itemView) {
                SafetyToolkitTracker.trackButtonClick(
                    SafetyToolkitCenter.orderId, SafetyToolkitCenter.travelId, item.track
                )
                ActivityRouter.getInstance().openUrl(this@SFDetailDialog.context, item.action)
            }
            // This runs on every bind, including rebinds of recycled rows while scrolling, so one
            // item can log several view events.
            SafetyToolkitTracker.trackButtonView(
                SafetyToolkitCenter.orderId, SafetyToolkitCenter.travelId, item.track
            )
        }

        abstract fun createViewRefs(holder: V): MenuItemViews

        inner class MenuItemViews (val iconIv: ImageView?, val titleTv: TextView?, val statusIv: ImageView?)
    }

    /*===================== INNER PART START =================================================*/
    // region HorizonalMenuAdapter
    private inner class HorizonalMenuNewAdapter(data: List<SFDetailBean.Menus.MenuItem2>) :
        BaseMenuAdapter<HorizonalMenuNewAdapter.MenuViewHolder>(
            R.layout.item_sf_detail_menu_horizonal,
            data
        ) {

        inner class MenuViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val menuIconIv = itemView.findViewById<ImageView>(R.id.iv_icon)
            val menuTitleTv = itemView.findViewById<TextView>(R.id.menu_title)
            val menuStatusIv = itemView.findViewById<ImageView>(R.id.menu_status)
        }

        override fun createViewRefs(holder: MenuViewHolder) =
            MenuItemViews(holder.menuIconIv, holder.menuTitleTv, holder.menuStatusIv)

        /**
         * Runs after the base binding has set the status image, and replaces it with a dot
         * drawable for the GRAY and GREEN statuses. Other statuses keep the base icon.
         */
        override fun convert(holder: MenuViewHolder, item: SFDetailBean.Menus.MenuItem2) {
            super.convert(holder, item)
            val refs = createViewRefs(holder)
            val iconStatus = item.status
            if (iconStatus.isNullOrEmpty()) {
                // This repeats the base class's hide for an empty status.
                refs.statusIv?.let { ViewHelper.hide(it) }
            } else {
                val menuStatus = MenuStatus.fromStatus(iconStatus)
                // 灰色与绿色状态使用圆点图标
                if (menuStatus.status == MenuStatus.GRAY.status) {
                    refs.statusIv?.setImageResource(R.drawable.icon_sfdl_grey_dot)
                } else if (menuStatus.status == MenuStatus.GREEN.status) {
                    refs.statusIv?.setImageResource(R.drawable.icon_sfdl_green_dot)
                }
            }
        }
    }

    private inner class HorizonalMenuAdapter(data: List<SFDetailBean.Menus.MenuItem2>) :
        BaseMenuAdapter<HorizonalMenuAdapter.MenuViewHolder>(
            R.layout.item_sf_detail_menu_horizonal_old,
            data
        ) {

        inner class MenuViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val menuCardContainer = itemView.findViewById<CardView>(R.id.item_card_container)
            val menuIconIv = itemView.findViewById<ImageView>(R.id.menu_icon)
            val menuTitleTv = itemView.findViewById<TextView>(R.id.menu_title)
            val menuStatusIv = itemView.findViewById<ImageView>(R.id.menu_status)
        }

        override fun convert(holder: MenuViewHolder, item: SFDetailBean.Menus.MenuItem2) {
            // The card stays white in both modes, because both callbacks set Color.WHITE.
            super.convert(holder, item)
            // ========== 样式设置 START  ========== //
            holder.menuCardContainer.setCardBackgroundColor(Color.WHITE)
            DarkModeManager.registerView(holder.menuCardContainer, object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    holder.menuCardContainer.setCardBackgroundColor(Color.WHITE)
                }

                override fun deactivate() {
                    holder.menuCardContainer.setCardBackgroundColor(Color.WHITE)
                }
            })
            // ========== 样式设置 END  ========== //
        }

        /**
         * Only the card container is specific to this holder, and it is left out of the shared
         * refs.
         */
        override fun createViewRefs(holder: HorizonalMenuAdapter.MenuViewHolder): MenuItemViews {
            return MenuItemViews(holder.menuIconIv, holder.menuTitleTv, holder.menuStatusIv)
        }
    }

    private inner class VerticalMenuAdapter(data: List<SFDetailBean.Menus.MenuItem2>) :
        BaseMenuAdapter<VerticalMenuAdapter.MenuViewHolder>(
            R.layout.item_sf_detail_menu_vertical,
            data
        ) {

        inner class MenuViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val menuIconIv = itemView.findViewById<ImageView>(R.id.menu_icon)
            val menuTitleTv = itemView.findViewById<TextView>(R.id.menu_title)
            val menuSubTitleTv = itemView.findViewById<TextView>(R.id.menu_subtitle)
            val menuStatusIv = itemView.findViewById<ImageView>(R.id.menu_status)
        }

        override fun createViewRefs(holder: MenuViewHolder) = MenuItemViews(holder.menuIconIv, holder.menuTitleTv, holder.menuStatusIv)

        /**
         * The subtitle is set after the shared binding. A null subTitle leaves the TextView empty.
         */
        override fun convert(holder: MenuViewHolder, item: SFDetailBean.Menus.MenuItem2) {
            super.convert(holder, item)
            holder.menuSubTitleTv.text = item.subTitle
        }
    }
    // endregion

    private inner class CardRecycleAdapter(list: List<SFDetailBean.VerifyInfoItem>? = null) :
        BaseRecyclerDividAdapter<SFDetailBean.VerifyInfoItem, CardRecycleAdapter.VerifyInfoItemHolder>(
            R.layout.item_sf_detail_card_verify,
            list?.toMutableList()
        ) {

        /**
         * Tells the base divider adapter which view in each row is the divider.
         */
        override fun getDividerId(): Int? = R.id.view_empty

        inner class VerifyInfoItemHolder(itemView: View) : BaseViewHolder(itemView) {
            val titleIv = itemView.findViewById<TextView>(R.id.desc_title)
            val subTv = itemView.findViewById<TextView>(R.id.pax_verify_desc)
            val iconIv = itemView.findViewById<ImageView>(R.id.verify_icon)
            val dividIv = itemView.findViewById<View>(R.id.view_empty)
        }

        override fun convert(holder: VerifyInfoItemHolder, item: SFDetailBean.VerifyInfoItem) {
            // The description is shown and set only when desc is non-null, and the icon is loaded
            // only when icon is non-null.
            if (item.desc != null) {
                holder.subTv?.let { ViewHelper.show(it) }
                holder.subTv?.text = item.desc
            }
            if (item.icon != null) {
                holder.iconIv?.let { GlideUtils.with2load2into(context, item.icon, it) }
            }
            // The divider gets the night background at once and registers with DarkModeManager on
            // every bind.
            holder.dividIv?.let { bindBackground(it,
                R.drawable.card_bg_dialog_no_header,
                R.drawable.card_bg_dialog_no_header_night
            ) }
            holder.titleIv?.let {
                it.text = item.name
                // Row titles start as white_alpha_60 and switch to et_night on deactivate, the
                // same styling as the passenger name.
                bindViewStyle(it, R.color.et, R.color.et, R.color.et_night, R.color.white_alpha_60)
            }
        }
    }
    /*===================== INNER PART END =================================================*/
}
