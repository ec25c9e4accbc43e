/*
 * Builds analytics attribute maps for the wallet home page and sends them as named events through
 * FinOmegaSDK.trackEvent or FinResOmegaUtils. Shared state lives in homePubAttr, which
 * initPublicAttr fills and updateAccountStatus extends. The event methods build their maps on a
 * fresh copy of it, so keys added for one event do not leak into the next. trackAllSw walks the
 * adapter's content list and hands each card, chosen by view type, to its matching exposure
 * method. Call initPublicAttr first; until then events carry no page, version or source
 * attributes.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.service.IHomeService
import com.didi.payment.base.tracker.FinExtAttrBiz
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.tracker.FinResOmegaUtils
import com.didi.payment.base.tracker.PayTracker
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.home.WalletHomeService
import com.didi.payment.marketing.model.MarketingInfo
import com.didi.payment.wallet.global.wallet.view.view.home.HomePageListHelper
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.KycData
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.HeadMenu
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.CardUtilsV4
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.HomeContentV4Adapter
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift.GiftCoupon
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift.NewcomerPackageEntity
import com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift.WalletHomeGiftCenterData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.ResourceInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardData
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.WalletCardInfo

import json.JsonUtils

import app.router.RouterFacade

/**
 * Desc: 首页数据埋点
 */
object HomeV4TracerManager {
    /**
     * Public attributes shared by all events; within this object it is reassigned only by
     * initPublicAttr and updateAccountStatus, and readers always go through getHomePubAttr so the
     * shared map itself is never mutated by a tracker.
     */
    private var homePubAttr: MutableMap<String, Any?> = mutableMapOf()
    /**
     * Set from outside this object; trackBalanceCardCk and trackHomeSW merge it last, so its keys
     * override any same-named keys built earlier for those two events.
     */
    var homeUiAttr: MutableMap<String, Any?> = mutableMapOf()

    const val CK_BTN_AMOUNT = "amount"
    const val CK_BTN_VERIFY = "verify"
    const val CK_BTN_TOP_UP = "topup"
    const val CK_BTN_COUPON = "coupon"
    const val CK_BTN_BIND_CARD = "cardbind"
    const val CK_BTN_BALANCE_EYE = "balance_eye"
    const val CK_BTN_LABEL = "market"


    /**
     * Merges the card's logData onto the public attributes, then sets fixed balance_show,
     * card_status and balance_point, which override any same keys from logData. Each sub-entry's
     * logData is merged afterwards in list order, so a sub-entry can override those fixed values
     * and later sub-entries win over earlier ones. tiedcard_point and new_coupon are present only
     * when a bankCard or couponCard sub-entry exists. A null card gives only the public
     * attributes.
     */
    private fun getBalanceAttr(data: WalletCardData?): MutableMap<String, Any?> {
        val map = getHomePubAttr()

        if (data != null) {
            map.putAnyAll(data.logData)
            /*【是否有余额】
                •若：显示金额数字，记为 1
                •否则记为 0*/
            map["balance_show"] = if (WalletHomeAmountStatus.isShowAmount()) 1 else 0
            /*【卡片状态】*/
            map["card_status"] = 1
            /*【点击区域】*/
            map["balance_point"] = 2

            val subEntryList = data.subEntryList
            if (!subEntryList.isNullOrEmpty()) {
                subEntryList.forEach {
                    // Null entries or entries without data add nothing, because putAnyAll ignores
                    // a null map.
                    map.putAnyAll(it?.data?.logData)

                    when (it?.cardName) {
                        "bankCard" -> {
                            val tip = it.functionComponent?.tipInfo
                            /*【是否有绑卡信息】
                             *  1 红点展示记为1
                             *  2 没有记为2*/
                            map["tiedcard_point"] = if (RedPointSpUtil.isRedPointShow(tip)) 1 else 2
                        }
                        "couponCard" -> {
                            val tip = it.functionComponent?.tipInfo
                            /*【是否有优惠券】
                             * 1 红点展示记为1
                             * 2 没有记为2*/
                            map["new_coupon"] = if (RedPointSpUtil.isRedPointShow(tip)) 1 else 2
                        }
                    }
                }
            }
        }

        return map
    }


    /**
     * Copies the text of labels whose field is functionText or rewardPoint into functiontext and
     * rewardpoint; if a field appears twice the last label wins, and a label with no text stores
     * null. Other fields are ignored, and a null card or empty label list yields just the public
     * attributes.
     */
    private fun getFinanceLabelAttr(data: WalletCardData?): MutableMap<String, Any?> {
        if (data == null) return getHomePubAttr()
        val map = getHomePubAttr()
        val labels = data.labels
        if (!labels.isNullOrEmpty()) {
            for (item in labels) {
                if (item?.field == "functionText") {
                    val text = item.text?.text
                    /*【text文本内容】*/
                    map["functiontext"] = text
                } else if (item?.field == "rewardPoint") {
                    val text = item.text?.text
                    /*【text文本内容】*/
                    map["rewardpoint"] = text
                }
            }
        }
        return map
    }


    /**
     * Shallow copy, built fresh on each call: callers may add or overwrite keys freely, but value
     * objects are shared with homePubAttr.
     */
    private fun getHomePubAttr(): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply { putAll(homePubAttr) }
    }

    /**
     * Builds the daily-service exposure attributes: the public attributes, the card logData and a
     * fixed type. With a null or empty list it returns before entrance_list is set. Otherwise each
     * usable item becomes one entrance map and the whole list is stored as a JSON string. Example:
     * three items where one has null data yield an entrance_list of two objects.
     */
    private fun getSkuSwAttr(data: WalletCardData?, list: List<WalletCardInfo>?): MutableMap<String, Any?> {
        val map = getHomePubAttr().putAnyAll(data?.logData)
        map["type"] = "daily_service"
        if (list.isNullOrEmpty()) return map

        val entranceList = mutableListOf<Any?>()
        for (item in list) {
            // Skips both null items and items without data, so the entrance count can be smaller
            // than the list size.
            val infoData = item?.data ?: continue
            val entrance = mutableMapOf<String, Any?>()
            entrance.putAnyAll(infoData.logData)
            /*【entrance_name 入口名称】
            •记为 当前的文本*/
            entrance["entrance_name"] = infoData.title?.text?.text ?: ""
            /*【resource_text】
            •记为当前的文本*/
            entrance["resource_text"] = infoData.tag?.text?.text ?: ""
            /*【description】
            •记为当前的文本*/
            entrance["description"] = infoData.subTitle?.text?.text ?: ""
            // Fixed at 2 for every entrance; trackSkuCk sends the same value for clicks.
            entrance["new_sku"] = 2
            entranceList.add(entrance)
        }
        map["entrance_list"] = GsonKtx.toJson(entranceList, false)
        return map
    }

    /**
     * Stores the source on WalletHomeService, sets the page and uid on FinResOmegaUtils, then
     * rebuilds homePubAttr. The page name is the Activity class name, or empty when the context is
     * not an Activity. The rebuild starts from a copy of the current map, so keys such as
     * resource_id from an earlier updateAccountStatus survive a re-init.
     */
    fun initPublicAttr(context: Context?, source: String) {
        WalletHomeService.source = source
        // 首页公共属性
        val pageName = (context as? Activity)?.componentName?.className ?: ""
        FinResOmegaUtils.setPubFromPage(pageName)
        FinResOmegaUtils.setUid(PayBaseParamUtil.getParam(context, "uid") as? String ?: "")

        val pubAttr = getHomePubAttr()
        /*【pub_page】*/
        pubAttr["pub_page"] = "wallet_home"
        /*【pub_from_page】*/
        pubAttr["pub_from_page"] = ""
        /*【wallet_home_version】
		 *•新版钱包：记为4*/
        pubAttr["wallet_home_version"] = 4
        // Maps the source to pub_source and sa_version: "1" gives wallet_mainlist with 2, "2"
        // gives wallet_home with 2, "3" gives wallet_sa_home with 1, and "4" gives
        // wallet_sa_mainlist with 1. Any other value, including an empty string, gives an empty
        // pub_source and 0.
        val pubSource = when (source) {
            /*【pub_source】【sa_version】按 source 取值，其他 source 的 sa_version 记为0*/
            "1" -> {
                pubAttr["sa_version"] = 2
                "wallet_mainlist"
            }
            "2" -> {
                pubAttr["sa_version"] = 2
                "wallet_home"
            }
            "3" -> {
                pubAttr["sa_version"] = 1
                "wallet_sa_home"
            }
            "4" -> {
                pubAttr["sa_version"] = 1
                "wallet_sa_mainlist"
            }
            else -> {
                pubAttr["sa_version"] = 0
                ""
            }
        }
        pubAttr["pub_source"] = pubSource
        // Published only after every key is set, replacing the shared map in one assignment.
        homePubAttr = pubAttr
    }

    /**
     * Sends one click event for the first area present, checked as newcomer package with a
     * non-empty status, then task area, then limited-time task. This order is the reverse of the
     * exposure priority in trackAllSw. A null buttonName sends nothing, and it stops at the first
     * area found instead of falling through to the next.
     */
    fun traceGiftCenterCK(buttonName: String?, showType: String?, giftCenterEntity: WalletHomeGiftCenterData) {
        giftCenterEntity.newcomerPackage?.let {
            if (!it.status.isNullOrEmpty()) {
                if (buttonName == null) return
                trackCenterNewcomerCK(buttonName, showType, it)
                return
            }
        }
        giftCenterEntity.taskArea?.let {
            if (buttonName == null) return
            trackCenterTaskCK(buttonName, it)
            return
        }
        giftCenterEntity.limitedTimeTask?.let {
            if (buttonName == null) return
            trackCenterTimeLimitCK(buttonName, showType, it)
            return
        }
    }

    /**
     * Builds a raffle event from the plan, resource and material ids in the marketing logData,
     * which are null when logData is absent. It overwrites wallet_home_version and also
     * pub_source, which here comes from IHomeService.getSourceFromHome instead of the value
     * computed in initPublicAttr. When the service or its source is missing, pub_source is an
     * empty string.
     */
    fun traceRaffleArea(eventId: String, raffleArea: MarketingInfo) {
        val attr = getHomePubAttr()
        /*【planid】*/
        attr["plan_id"] = raffleArea.logData?.planId
        /*【resource_id】*/
        attr["resource_id"] = raffleArea.logData?.resourceId
        /*【materialid】*/
        attr["material_id"] = raffleArea.logData?.materialId
        /*【wallet_home_version】*/
        attr["wallet_home_version"] = 4
        /*【pub_soruce】*/
        val source = RouterFacade.getService(IHomeService::class.java).get()?.getSourceFromHome() ?: ""
        attr["pub_source"] = source

        FinOmegaSDK.trackEvent(eventId, attr)
    }

    /**
     * Sends one exposure event for each content item whose view type is listed below, looked up
     * per position from the adapter. Unlisted view types and a null adapter or list send nothing.
     * Items whose data is null or fails to parse still reach the per-card methods as null, and
     * each of those methods handles null in its own way.
     */
    fun trackAllSw(adapter: HomeContentV4Adapter?) {
        adapter?.contentList?.forEachIndexed { index, info ->
            when (adapter.getItemViewType(index)) {
                5 -> {
                    trackKycSW(info?.data?.fromJson<KycData>())
                }
                19 -> {
                    // The parsed ResourceInfo is turned into ResourceStateData entries first;
                    // trackFinBannerSW then sends nothing if that list is null or empty.
                    trackFinBannerSW(HomePageListHelper.Companion.obtainResourceStateDataList(info?.data?.fromJson<ResourceInfo>()))
                }
                6, 7 -> {
                    // View types 6 and 7 both report as the balance card.
                    trackBalanceCardSw(CardUtilsV4.transInfo(info)?.data)
                }
                9 -> {
                    trackQuickEntrySw(CardUtilsV4.transInfo(info)?.data?.subEntryList)
                }
                11, 13, 14 -> {
                    trackFinanceCardSw(CardUtilsV4.transInfo(info))
                }
                16 -> {
                    val skuInfo = CardUtilsV4.transInfo(info)
                    // An empty list is passed when there are no sub-entries, so entrance_list is
                    // left out of the event, but view_all_sw is still set.
                    trackSkuSw(skuInfo, skuInfo?.data?.subEntryList ?: ArrayList())
                }
                4 -> {
                    trackHomePublicMsgSW()
                }
                18 -> {
                    val giftCenterEntity = info?.data?.fromJson<WalletHomeGiftCenterData>()
                    var showType: String? = ""
                    // 限时任务优先于任务区，任务区优先于新人礼包
                    var taskEntity: NewcomerPackageEntity? = null
                    // Each present area is tagged with a local type and assigned in turn, so the
                    // last non-null one wins. Example: with taskArea and limitedTimeTask both
                    // present, both get tagged (2 and 3), taskEntity ends as limitedTimeTask, and
                    // only the time-limit exposure is sent. showType becomes null when navigation
                    // is absent.
                    giftCenterEntity?.let { gift ->
                        showType = gift.navigation?.showType
                        gift.newcomerPackage?.let {
                            if (!it.status.isNullOrEmpty()) {
                                // The tag is written onto the parsed entity object, and the
                                // dispatch below reads it back to choose the event.
                                it.androidLocalTaskType = 1
                                taskEntity = it
                            }
                        }
                        gift.taskArea?.let {
                            it.androidLocalTaskType = 2
                            taskEntity = it
                        }
                        gift.limitedTimeTask?.let {
                            it.androidLocalTaskType = 3
                            taskEntity = it
                        }
                    }
                    // Returning here skips only this item, because this is a labelled return from
                    // the lambda. Items after a gift-center card with no task still send their
                    // exposure events.
                    val entity = taskEntity ?: return@forEachIndexed
                    // Any tag other than 1 to 3 sends nothing; the loop only assigns these three
                    // values.
                    when (entity.androidLocalTaskType) {
                        1 -> trackCenterNewcomerSW(showType, entity)
                        2 -> trackCenterTaskSW(showType, entity)
                        3 -> trackCenterTimeLimitSW(showType, entity)
                    }
                }
                20 -> {
                    HomeV4TracerManager.trackAgreementSW()
                }
            }
        }
    }

    /**
     * 钱包余额卡片点击
     */
    fun trackBalanceCardCk(data: WalletCardData?, buttonName: String?, extra: Map<String, Any?>? = null) {
        // Null or empty button names send nothing. The merge order is balance attributes, then
        // button_name, then extra, then homeUiAttr, so an extra entry named button_name replaces
        // the argument, and homeUiAttr overrides both.
        if (buttonName.isNullOrEmpty()) return
        val attr = getBalanceAttr(data)
        attr["button_name"] = buttonName
        extra?.let { attr.putAll(it) }
        attr.putAll(homeUiAttr)

        FinOmegaSDK.trackEvent("ibt_wallet_home_balance_ck", attr)
    }

    /**
     * Same balance attributes as the click, plus resource_text_list holding the text of every
     * label in label order; the key is absent when the card has no labels. A null card still sends
     * the event with public attributes only.
     */
    fun trackBalanceCardSw(data: WalletCardData?) {
        val attr = getBalanceAttr(data)
        val labels = data?.labels
        if (!labels.isNullOrEmpty()) {
            /*【resource_text_list】
             *•记为卡片上标签的文本列表*/
            val list = mutableListOf<Any?>()
            for (item in labels) {
                list.add(item?.text?.text)
            }
            attr["resource_text_list"] = GsonKtx.toJson(list, false)
        }
        FinOmegaSDK.trackEvent("ibt_wallet_home_balance_sw", attr)
    }

    /*
     * 优惠折扣中心-新人任务 曝光事件
     * [showType]   显示类型
     * [entity]   任务信息
     * */
    fun trackCenterNewcomerSW(showType: String?, entity: NewcomerPackageEntity) {
        // The exposure carries status, gift type, activity id and show type; the click version
        // below adds button_text on top of the same keys.
        val attr = getHomePubAttr()
        attr["task_status"] = entity.status
        attr["equity_type"] = entity.giftType
        attr["activity_id"] = entity.activityId
        attr["show_type"] = showType
        /*•记为fin_discount_center_newcomer_sw*/
        FinOmegaSDK.trackEvent("fin_discount_center_newcomer_sw", attr)
    }

    /*
     * 优惠折扣中心-新人任务 点击事件
     * [buttonName]       按钮文字
     * [entity]   任务信息
     * */
    fun trackCenterNewcomerCK(buttonName: String, showType: String?, entity: NewcomerPackageEntity) {
        val attr = getHomePubAttr()
        attr["button_text"] = buttonName
        attr["task_status"] = entity.status
        attr["equity_type"] = entity.giftType
        attr["activity_id"] = entity.activityId
        attr["show_type"] = showType
        /*•记为fin_discount_center_newcomer_ck*/
        FinOmegaSDK.trackEvent("fin_discount_center_newcomer_ck", attr)
    }

    /*
     * 优惠折扣中心-新手任务 曝光事件
     * [showType]   显示类型
     * [entity]   任务信息
     * */
    fun trackCenterTaskSW(showType: String?, entity: NewcomerPackageEntity) {
        // The task-list exposure adds task_type and task_id to the newcomer keys, while its click
        // version below omits equity_type and show_type.
        val attr = getHomePubAttr()
        attr["task_status"] = entity.status
        attr["equity_type"] = entity.giftType
        attr["activity_id"] = entity.activityId
        attr["show_type"] = showType
        attr["task_type"] = entity.taskType
        attr["task_id"] = entity.taskId
        /*•记为fin_discount_center_task_list_sw*/
        FinOmegaSDK.trackEvent("fin_discount_center_task_list_sw", attr)
    }

    /*
     * 优惠折扣中心-新手任务 点击事件
     * [str]       按钮文字
     * [entity]   任务信息
     * */
    fun trackCenterTaskCK(str: String, entity: NewcomerPackageEntity) {
        val attr = getHomePubAttr()
        attr["button_text"] = str
        attr["task_status"] = entity.status
        attr["activity_id"] = entity.activityId
        attr["task_id"] = entity.taskId
        attr["task_type"] = entity.taskType
        /*•记为fin_discount_center_task_list_ck*/
        FinOmegaSDK.trackEvent("fin_discount_center_task_list_ck", attr)
    }

    /*
     * 优惠折扣中心-新人限时优惠 曝光事件
     * [showType]   显示类型
     * [entity]   任务信息
     * */
    fun trackCenterTimeLimitSW(showType: String?, entity: NewcomerPackageEntity) {
        // coupon_list is a JSON array with one object per gift coupon, holding its task, reward,
        // status, type, business type and jump link. A null giftList sends an empty array, not a
        // missing key.
        val attr = getHomePubAttr()
        attr["activity_id"] = entity.activityId
        attr["task_status"] = entity.status
        attr["show_type"] = showType
        val list = mutableListOf<Any?>()
        val giftCouponList: List<GiftCoupon>? = entity.giftList
        giftCouponList?.forEach {
            val itemAttr = HashMap<String, Any?>()
            itemAttr["task_id"] = it.taskId
            itemAttr["batch_id"] = it.rewardId
            itemAttr["coupon_type"] = it.status// 当前券的状态
            itemAttr["reward_type"] = it.type
            itemAttr["order_type"] = it.businessType
            itemAttr["url"] = it.button?.jumpLink
            list.add(itemAttr)
        }
        attr["coupon_list"] = GsonKtx.toJson(list, false)
        /*•记为fin_discount_center_time_limit_sw*/
        FinOmegaSDK.trackEvent("fin_discount_center_time_limit_sw", attr)
    }

    /*
    * 优惠折扣中心-新人限时任务 点击事件
    * [str]       按钮文字
    * [showType]      显示类型
    * [entity]   任务信息
    * */
    fun trackCenterTimeLimitCK(
        str: String,
        showType: String?,
        entity: NewcomerPackageEntity,
        singleCouponInfo: GiftCoupon? = null
    ) {
        // With a coupon, the coupon's fields are sent, and activity_id falls back to the entity's
        // when the coupon has none. Without one, the entity's fields are used and reward_type and
        // order_type are left out. traceGiftCenterCK always takes the no-coupon path.
        val attr = getHomePubAttr()
        attr["button_text"] = str
        attr["show_type"] = showType
        if (singleCouponInfo != null) {
            /*【activity_id】优惠券有activity_id时优先取优惠券里的activity_id，否则取上层activity_id*/
            attr["activity_id"] = singleCouponInfo.activityId ?: entity.activityId
            /*【task_status】*/
            attr["task_status"] = singleCouponInfo.status
            /*task_id】【batch_id】*/
            attr["task_id"] = singleCouponInfo.taskId
            attr["batch_id"] = singleCouponInfo.rewardId
            /*【coupon_type】*/
            attr["coupon_type"] = singleCouponInfo.status// 当前券的状态
            attr["reward_type"] = singleCouponInfo.type
            attr["order_type"] = singleCouponInfo.businessType
            attr["url"] = singleCouponInfo.button?.jumpLink
        } else {
            attr["task_status"] = entity.status
            /*task_id】【batch_id】*/
            attr["task_id"] = entity.taskId
            attr["batch_id"] = entity.rewardId
            attr["coupon_type"] = entity.status// 当前券的状态
            /*【activity_id】*/
            attr["activity_id"] = entity.activityId
            attr["url"] = entity.button?.jumpLink
        }

        /*•记为fin_discount_center_time_limit_ck*/
        FinOmegaSDK.trackEvent("fin_discount_center_time_limit_ck", attr)
    }

    /*
    * 优惠折扣中心-toast 事件
    * [taskStatus]       任务状态
    * [singleCouponInfo]      优惠券信息
    * */
    fun trackCenterToastCK(
        taskStatus: String?, singleCouponInfo: GiftCoupon?, activityId: String?,
        netOK: Boolean = false
    ) {
        // A null coupon sends nothing. Because netOK defaults to false, errno 999 with errmsg "net
        // bad" is added unless the caller passes true. Here task_status comes from the argument
        // and toast_type from the coupon status.
        singleCouponInfo ?: return
        val attr = getHomePubAttr()
        attr["task_id"] = singleCouponInfo.taskId
        attr["batch_id"] = singleCouponInfo.rewardId
        /*【activity_id】优惠券没有activity_id时取传入的activity_id*/
        attr["activity_id"] = singleCouponInfo.activityId ?: activityId
        attr["task_status"] = taskStatus
        attr["toast_type"] = singleCouponInfo.status
        attr["reward_type"] = singleCouponInfo.type
        attr["order_type"] = singleCouponInfo.businessType
        if (!netOK) {
            attr["errno"] = "999"
            attr["errmsg"] = "net bad"
        }
        /*•记为fin_discount_center_toast_sw*/
        FinOmegaSDK.trackEvent("fin_discount_center_toast_sw", attr)
    }

    /**
     * page_status is the caller's value, sent unchanged; the exposure method below sends the same
     * shape under a different event name.
     */
    fun trackEmptyViewBtnCK(pageStatus: Int) {
        val attr = getHomePubAttr()
        attr["page_status"] = pageStatus
        FinOmegaSDK.trackEvent("fin_99pay_home_exception_page_ck", attr)

    }

    fun trackEmptyViewSW(pageStatus: Int) {
        val attr = getHomePubAttr()
        attr["page_status"] = pageStatus
        FinOmegaSDK.trackEvent("fin_99pay_home_exception_page_sw", attr)
    }

    /**
     * Sends the banner's logData on top of the public attributes, then records the banner's
     * activity_id as a global attribute, so it is attached to events sent after this click.
     */
    fun trackFinBannerCK(banner: ResourceStateData) {
        val params = getHomePubAttr().putAnyAll(banner.logData)
        FinResOmegaUtils("fin_wallethome_banner_ck").addParamAll(params).send()

        // A missing logData or activity_id stores an empty string as the activity id.
        FinExtAttrBiz.updateActId2FinGlobalAttrs(banner.logData?.get("activity_id")?.toString() ?: "")
    }

    /**
     * Collects the logData of each non-null banner that has one, and sends it as "activity"
     * together with its count as "length". Example: three banners, one without logData, give
     * length 2. A null or empty input list sends no event.
     */
    fun trackFinBannerSW(list: List<ResourceStateData?>?) {
        if (list.isNullOrEmpty()) return
        val params = getHomePubAttr()

        val logList = mutableListOf<Map<String, Any?>>()
        list.forEach {
            it?.let {
                it.logData?.let {
                    logList.add(it)
                }
            }
        }
        params["list"] = JsonUtils.toJson(mapOf(
                /*【activity】 各banner的埋点数据*/
                "activity" to logList,
                /*【length】 banner数量*/
                "length" to logList.size
        ), true)
        FinResOmegaUtils("fin_wallethome_banner_sw").addParamAll(params).send()
    }


    /**
     * Needs both a non-empty card type and non-null data. Button type 0 adds the card logData and
     * close_type, which is -1 unless passed. Type 1 adds only the card logData, and type 2 adds
     * only the first sub-entry's logData. Any other type keeps just the labels and button_type.
     * The event is sent only for the three card types below; any other type builds the map and
     * drops it.
     */
    fun trackFinanceCardCk(cardType: String?, data: WalletCardData?, buttonType: Int, closeType: Int = -1) {
        if (cardType.isNullOrEmpty()) return
        if (data == null) return

        val map = getFinanceLabelAttr(data).apply {
            /*【button_type】整个卡片上响应点击的按钮类型*/
            this["button_type"] = buttonType
        }

        when (buttonType) {
            0 -> {
                map.putAnyAll(data.logData)
                map["close_type"] = closeType
            }
            1 -> {
                map.putAnyAll(data.logData)
            }
            2 -> {
                // Shadows the outer data with the first sub-entry, which is null for a null or
                // empty sub-entry list.
                val data = data.subEntryList?.firstOrNull()
                // The plain let passes a null logData through; putAnyAll then adds nothing.
                data?.data?.logData.let {
                    map.putAnyAll(it)
                }
            }
        }

        when (cardType) {
            /*  fin_wallet_home_credit_cash_ck */
            "brCashLoanCard" -> {
                FinOmegaSDK.trackEvent("fin_wallet_home_credit_cash_ck", map)
            }
            /*  fin_wallet_credit_ck:
                    金融信贷模块点击*/
            "mxCreditCard" -> {
                // Both credit and cash-loan cards send red_dot_state as 2; the brCashLoanCard
                // event gets neither a status nor a red_dot_state key.
                map["credit_status"] = 1
                map["red_dot_state"] = 2
                FinOmegaSDK.trackEvent("fin_wallet_credit_ck", map)
            }
            /*  fin_wallet_cash_ck:
                    金融现金贷模块点击*/
            "mxCashLoanCard" -> {
                map["cash_status"] = 1
                map["red_dot_state"] = 2
                FinOmegaSDK.trackEvent("fin_wallet_cash_ck", map)
            }
        }
    }

    /**
     * Needs a non-empty type and data. Label attributes come first, then the card logData, then
     * the first sub-entry's logData, so the sub-entry wins on shared keys. expansion_sw is 1 when
     * any sub-entry exists and 0 otherwise. Unknown card types send nothing.
     */
    fun trackFinanceCardSw(info: WalletCardInfo?) {
        val data = info?.data
        val cardType = info?.type
        if (cardType.isNullOrEmpty()) return
        if (data == null) return

        val map = data.let {
            getFinanceLabelAttr(data).putAnyAll(it.logData).putAnyAll(data.subEntryList?.firstOrNull()?.data?.logData)
        }
        map["expansion_sw"] = if (data.subEntryList.isNullOrEmpty()) 0 else 1
        map["description"] = data.subTitle?.text?.text

        when (cardType) {
            /*  fin_wallet_home_component_sw */
            "brCashLoanCard" -> {
                FinOmegaSDK.trackEvent("fin_wallet_home_component_sw", map)
            }
            /*  fin_wallet_credit_sw:
                    金融信贷模块曝光*/
            "mxCreditCard" -> {
                map["credit_status"] = 1
                map["red_dot_state"] = 2
                FinOmegaSDK.trackEvent("fin_wallet_credit_sw", map)
            }
            /*  fin_wallet_cash_sw:
                    金融现金贷模块曝光*/
            "mxCashLoanCard" -> {
                map["cash_status"] = 1
                map["red_dot_state"] = 2
                FinOmegaSDK.trackEvent("fin_wallet_cash_sw", map)
            }
        }
    }

    /*
    fin_wallet_home_credit_cash_cancel_ck：
    点击信贷和现金贷的弹窗上的关闭按钮
     */
    fun trackFinanceCloseDialogCk(buttonType: Int, info: WalletCardInfo?) {
        // Unlike the card methods, this always sends the event, even for a null info.
        // business_type is 1 for mxCreditCard and 2 for either cash-loan card, and it is left out
        // for any other or null type.
        val map = getHomePubAttr().putAnyAll(info?.data?.logData).apply {
            this["button_type"] = buttonType //点击信贷和现金贷的弹窗上的按钮类型
        }
        when (info?.type) {
            "brCashLoanCard" -> {
                map["business_type"] = 2
            }
            "mxCreditCard" -> {
                map["business_type"] = 1
            }
            "mxCashLoanCard" -> {
                map["business_type"] = 2
            }
        }

        FinOmegaSDK.trackEvent("fin_wallet_home_credit_cash_cancel_ck", map)
    }


    /*
    ibt_wallet_home_notice_ck:
    点击公共信息位的关闭按钮
    */
    fun trackHomePublicMsgClose() {
        // Fixed target and button name, so every close of the notice area reports the same two
        // keys.
        val map = getHomePubAttr()
        map["pub_target"] = "notice"
        map["button_name"] = "close"
        FinOmegaSDK.trackEvent("ibt_wallet_home_notice_ck", map)
    }

    /*ibt_wallet_home_notice_sw:
    公共信息的role曝光*/
    fun trackHomePublicMsgSW() {
        val map = getHomePubAttr()
        map["pub_target"] = "notice"
        FinOmegaSDK.trackEvent("ibt_wallet_home_notice_sw", map)
    }

    /*
    ibt_wallet_home_sw:
    首页曝光
     */
    fun trackHomeSW(list: List<HeadMenu>?) {
        // Home-page exposure. A null list leaves out entrance_list, while an empty list sends an
        // empty array. Each non-null menu adds a copy of its logData, so a menu without logData
        // adds an empty object. location_country is read through the application context, and
        // homeUiAttr is merged last.
        val map = getHomePubAttr()
        list?.let {
            val entranceList = mutableListOf<Any?>()
            for (item in list) {
                if (item == null) continue
                entranceList.add(mutableMapOf<String, Any?>().putAnyAll(item.logData))
            }
            map["entrance_list"] = GsonKtx.toJsonDisableHtmlEscaping(entranceList, false)
        }
        map["location_country"] = PayBaseParamUtil.getParam(ApplicationContextProvider.getContext(), "location_country")

        map.putAll(homeUiAttr)
        FinOmegaSDK.trackEvent("ibt_wallet_home_sw", map)
    }

    /*
    fin_wallet_kyc_banner_ck：
    点击KYC的banner上区域的事件
    */
    fun trackKycCK(data: KycData?) {
        /*【hit_new_display】点击的时候写死为1*/
        /*【banner_type】 点击 上报的banner_type和下发的banner_type保持一致*/
        val bannerType = data?.logData?.let { it["banner_type"] ?: 1 }
        val map = getHomePubAttr().putAnyAll(data?.logData).apply {
            this["hit_new_display"] = 1
            this["banner_type"] = bannerType
        }
        FinOmegaSDK.trackEvent("fin_wallet_kyc_banner_ck", map)
    }

    /*
        fin_wallet_kyc_banner_sw:
        KYC banner role 曝光*/
    fun trackKycSW(data: KycData?) {
        /*【hit_new_display】曝光的时候写死为1*/
        /*【banner_type】 曝光 上报的banner_type和下发的banner_type保持一致*/
        val bannerType = data?.logData?.let { it["banner_type"] ?: 1 }
        val map = getHomePubAttr().putAnyAll(data?.logData).apply {
            this["hit_new_display"] = 1
            this["banner_type"] = bannerType
        }
        FinOmegaSDK.trackEvent("fin_wallet_kyc_banner_sw", map)
    }

    /*
        fin_walletv4_quick_area_ck:
        快捷功能的点击事件*/
    fun trackQuickEntryCk(data: WalletCardData?) {
        // A null card sends nothing; otherwise the event carries only the public attributes and
        // the card's logData.
        if (data == null) return
        val map = getHomePubAttr().putAnyAll(data.logData)
        FinOmegaSDK.trackEvent("fin_walletv4_quick_area_ck", map)
    }

    // 功能区曝光
    // fin_walletv4_quick_area_sw:
    //  快捷功能的曝光事件
    fun trackQuickEntrySw(list: List<WalletCardInfo>?) {
        // A null or empty list sends nothing. Items without logData are skipped, and entrance_list
        // is a JSON array of the remaining logData maps.
        if (list.isNullOrEmpty()) return
        val logList: MutableList<Any?> = mutableListOf()
        list.forEach { item ->
            item?.data?.logData?.let{
                logList.add(it)
            }
        }

        val map = getHomePubAttr().apply {
            this["entrance_list"] = GsonKtx.toJson(logList, false)
        }
        FinOmegaSDK.trackEvent("fin_walletv4_quick_area_sw", map)
    }

    /**
     * Carries the same fixed type as the other daily-service events, with no entrance data.
     */
    fun trackSkuScroll() {
        val map = getHomePubAttr()
        /*【tyoe】稳定值*/
        map["type"] = "daily_service"
        FinOmegaSDK.trackEvent("fin_wallet_home_entrance_payment_sd", map)
    }

    /*
        ibt_wallet_home_entrance_payment_ck:
        快捷支付的点击事件*/
    fun trackSkuCk(info: WalletCardInfo?, data: WalletCardData?) {
        // Sends only when both info and its data exist. The card logData is merged first and the
        // entry's logData second, so the entry wins on shared keys, and the fixed keys written
        // after both override either. button_order is taken as is from info.
        if (info != null && info.data != null) {
            val map = getHomePubAttr().putAnyAll(data?.logData).putAnyAll(info.data.logData)
            /*【tyoe】稳定值*/
            map["type"] = "daily_service"
            /*【entrance_name 入口名称】
              •记为 当前的文本*/
            map["entrance_name"] = info.data.title?.text?.text ?: ""
            /*【resource_text】
              •记为当前的文本*/
            map["resource_text"] = info.data.tag?.text?.text ?: ""
            /*【button_order】
              •功能组件的位置*/
            map["button_order"] = info.buttonOrder
            /*【description】
              •记为当前的文本*/
            map["description"] = info.data.subTitle?.text?.text ?: ""
            /*【new_sku】
              •记为2*/
            map["new_sku"] = 2
            FinOmegaSDK.trackEvent("ibt_wallet_home_entrance_payment_ck", map)
        }
    }

    /*
        ibt_wallet_home_entrance_payment_sw:
        快捷支付的role曝光*/
    fun trackSkuSw(info: WalletCardInfo?, skuList: List<WalletCardInfo>) {
        // Entrance attributes come from getSkuSwAttr. view_all_sw is 1 only when regionInfo has an
        // entrance, and a null info gives 0.
        val map = getSkuSwAttr(info?.data, skuList)
        /*【view_all_sw】
          0 若：查看全部入口不存在，记0
          1 若：查看全部入口存在，记1*/
        map["view_all_sw"] = if (info?.regionInfo?.entrance == null) 0 else 1
        FinOmegaSDK.trackEvent("ibt_wallet_home_entrance_payment_sw", map)
    }

    fun trackViewAllDialogSw(data: WalletCardData?) {
        // Reuses the daily-service exposure attributes with the card's own sub-entries as the
        // entrance list, without view_all_sw.
        FinOmegaSDK.trackEvent("fin_wallet_veiw_all_sw", getSkuSwAttr(data, data?.subEntryList))
    }

    /*
        ibt_wallet_home_entrance_payment_ck:
        快捷支付查看全部的点击事件*/
    fun trackSkuViewAllCk(data: WalletCardData?) {
        // Uses the same event name as trackSkuCk, distinguished by button_name view_all and the
        // absence of entrance fields.
        val map = getHomePubAttr().putAnyAll(data?.logData).apply {
            this["type"] = "daily_service"
            this["button_name"] = "view_all"
        }
        FinOmegaSDK.trackEvent("ibt_wallet_home_entrance_payment_ck", map)
    }

    /**
     * Writes facial, account and KYC status as globals to both PayTracker and FinOmegaSDK, then
     * stores resource_id in homePubAttr so later events carry it. A null resourceId is stored as a
     * null value.
     */
    fun updateAccountStatus(resourceId: String?, accountStatus: String?, facialRecognitionStatus: Int) {
        PayTracker.putGlobal("facial_recognition_status", facialRecognitionStatus)
        PayTracker.putGlobal("wallet_account_status", accountStatus)

        // 账户状态为"1"时按人脸识别状态取2或1，否则为0
        var kycStatus = 0
        if (accountStatus != null && TextUtils.equals(accountStatus, "1")) {
            kycStatus = if (facialRecognitionStatus == 1) 2 else 1
        }

        PayTracker.putGlobal("kyc_status", kycStatus)
        FinOmegaSDK.putFinGlobalExtAttrs("facial_recognition_status", facialRecognitionStatus)
        FinOmegaSDK.putFinGlobalExtAttrs("wallet_account_status", accountStatus)
        // Recomputed with the same rule, so FinOmegaSDK receives the same kyc_status as
        // PayTracker.
        kycStatus = 0
        if (accountStatus != null && TextUtils.equals(accountStatus, "1")) {
            kycStatus = if (facialRecognitionStatus == 1) 2 else 1
        }
        FinOmegaSDK.putFinGlobalExtAttrs("kyc_status", kycStatus)

        val map = getHomePubAttr().also {
            it["resource_id"] = resourceId
        }

        // Replaces the shared map; a later initPublicAttr starts from this map, so resource_id
        // survives a re-init.
        homePubAttr = map
    }


    /**
     * Null-safe putAll that returns the receiver for chaining; keys in the argument overwrite
     * existing ones.
     */
    private fun MutableMap<String, Any?>.putAnyAll(map: Map<String, Any?>?): MutableMap<String, Any?> {
        if (map != null) {
            putAll(map)
        }
        return this
    }

    /*
       fin_termsconditions_ck
    */
    fun trackAgreementClick() {
        // Sends only the public attributes; the exposure method below does the same under another
        // event name.
        val map = getHomePubAttr()
        FinOmegaSDK.trackEvent("fin_termsconditions_ck", map)
    }

    /*
        fin_termsconditions_sw
    */
    fun trackAgreementSW() {
        val map = getHomePubAttr()
        FinOmegaSDK.trackEvent("fin_termsconditions_sw", map)
    }

    /*
        tech_wallet_technology_jumplogin  跳转登录页
    */
    fun trackAutoJumpLogin() {
        // Sends a copy of the public attributes with no event-specific keys.
        FinOmegaSDK.trackEvent("tech_wallet_technology_jumplogin", HomeV4TracerManager.getHomePubAttr())
    }

    /*
        fin_wallet_home_common_title_ck
    */
    fun trackCommonTitleCk(map: Map<String, Any?>?) {
        // The caller's map overwrites public attributes with the same key; a null map sends only
        // the public attributes.
        FinOmegaSDK.trackEvent("fin_wallet_home_common_title_ck",
                HomeV4TracerManager.getHomePubAttr().putAnyAll(map))
    }

    /*
        ibt_wallet_home_ck
    */
    fun trackHomeNavigation(map: Map<String, Any>?) {
        // Same merge as trackCommonTitleCk: caller keys override public ones, and null adds
        // nothing.
        FinOmegaSDK.trackEvent("ibt_wallet_home_ck", HomeV4TracerManager.getHomePubAttr().putAnyAll(map))
    }
}
