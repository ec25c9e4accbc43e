/*
 * Builds and sends analytics events for the wallet home screen. initPublicAttr and
 * updateAccountStatus fill a shared map of public attributes. Each track method takes a fresh copy
 * of that map through getHomePubAttr and merges in the logData maps carried by cards, pay items,
 * banners or KYC data. It then adds its own fields and hands the result to FinOmegaSDK.trackEvent
 * or FinResOmegaUtils. Events sent before initPublicAttr runs carry no pub_page, pub_source or
 * sa_version. Red-dot fields are coded 1 when RedPointSpUtil reports a red point and 2 otherwise.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.didi.payment.base.tracker.FinExtAttrBiz
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.tracker.FinResOmegaUtils
import com.didi.payment.base.tracker.PayTracker
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.home.WalletHomeService
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.RedPointSpUtil
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardMenu
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.KycData
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.mall.MallBannerInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay.PayInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay.PayItem
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.HeadSection

import json.JsonUtils

object HomeV3TracerManager {
    /**
     * Shared base attributes, written only by initPublicAttr and updateAccountStatus and read only
     * through getHomePubAttr copies, so per-event fields never leak back into it.
     */
    private var homePubAttr: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Records the source globally, sets the from-page and uid on FinResOmegaUtils, then writes the
     * page, source and sa_version keys into the shared map. Keys it does not touch, such as
     * resource_id, keep values from earlier calls.
     */
    fun initPublicAttr(context: Context?, source: String) {
        WalletHomeService.source = source
        // A null context or a non-Activity context gives an empty from-page.
        val fromPage = (context as? Activity)?.componentName?.className ?: ""
        FinResOmegaUtils.setPubFromPage(fromPage)
        // A uid param that is missing or is not a String becomes an empty string.
        val uid: String = PayBaseParamUtil.getParam(context, "uid") as? String ?: ""
        FinResOmegaUtils.setUid(uid)
        // temp is the same map object as homePubAttr, so every write below acts directly on the
        // shared attributes.
        val temp = homePubAttr
        temp["pub_page"] = "wallet_home"
        // The shared map always holds an empty pub_from_page; the Activity class name goes only to
        // FinResOmegaUtils.
        temp["pub_from_page"] = ""
        // "1" gives wallet_mainlist and "2" gives wallet_home, both with sa_version 2. "3" gives
        // wallet_sa_home and "4" gives wallet_sa_mainlist, both with sa_version 1. Any other
        // source gives an empty pub_source and sa_version 0.
        val pubSource = when (source) {
            "1" -> {
                temp["sa_version"] = 2
                "wallet_mainlist"
            }
            "2" -> {
                temp["sa_version"] = 2
                "wallet_home"
            }
            "3" -> {
                temp["sa_version"] = 1
                "wallet_sa_home"
            }
            "4" -> {
                temp["sa_version"] = 1
                "wallet_sa_mainlist"
            }
            else -> {
                temp["sa_version"] = 0
                ""
            }
        }
        temp["pub_source"] = pubSource
        homePubAttr = temp
    }

    /**
     * Publishes facial and account status to both trackers as global attributes and derives
     * kyc_status. It stores resourceId in the shared map, so every later home event carries it.
     */
    fun updateAccountStatus(resourceId: String?, status: String?, facialStatus: Int) {
        FinOmegaSDK.putFinGlobalExtAttrs("facial_recognition_status", facialStatus)
        FinOmegaSDK.putFinGlobalExtAttrs("wallet_account_status", status)
        PayTracker.putGlobal("facial_recognition_status", facialStatus)
        PayTracker.putGlobal("wallet_account_status", status)
        // Status "1" with facialStatus 1 gives 2, and status "1" with any other facialStatus gives
        // 1. Any other status, null included, gives 0. For example, ("1", 0) gives 1.
        val flag = if (TextUtils.equals(status, "1")) {
            if (facialStatus == 1) 2 else 1
        } else 0
        FinOmegaSDK.putFinGlobalExtAttrs("kyc_status", flag)
        PayTracker.putGlobal("kyc_status", flag)
        val temp = homePubAttr
        temp["resource_id"] = resourceId
        homePubAttr = temp
    }

    fun trackHomeCommonCardClickV3(buttonName: String, card: CardInfo?, resourceListV2: List<CardInfo>?, kycInvalidate: Boolean, cardMenuList: List<CardMenu>?) {
        // A null card or null type sends nothing, and so does any type other than balance,
        // credit_card or loan.
        val cardType = card?.type ?: return
        if (TextUtils.equals(cardType, "balance")) {
            trackBalanceCardClickV3(buttonName, card, kycInvalidate, cardMenuList)
        } else if (TextUtils.equals(cardType, "credit_card")) {
            val attr = getCreditLoanAttr(card)
            // The value is 1 only when resourceListV2 has exactly three entries; null or any other
            // size gives 0. The credit card event stores it as cash_status, while the loan event
            // stores it as credit_status.
            val cashType = if (resourceListV2?.size == 3) 1 else 0
            attr["cash_status"] = cashType
            FinOmegaSDK.trackEvent("fin_wallet_credit_ck", attr)
        } else if (TextUtils.equals(cardType, "loan")) {
            val attr = getCreditLoanAttr(card)
            val creditType = if (resourceListV2?.size == 3) 1 else 0
            attr["credit_status"] = creditType
            FinOmegaSDK.trackEvent("fin_wallet_cash_ck", attr)
        }
    }

    /**
     * L1 组件曝光
     */
    fun trackHomeCommonCardSWV3(card: CardInfo?, resourceListV2: List<CardInfo>?, kycInvalidate: Boolean, cardMenuList: List<CardMenu>?) {
        // Same dispatch and null handling as trackHomeCommonCardClickV3, but it sends the exposure
        // (_sw) events.
        val cardType = card?.type ?: return
        if (TextUtils.equals(cardType, "balance")) {
            trackBalanceCardSWV3(card, kycInvalidate, cardMenuList)
        } else if (TextUtils.equals(cardType, "credit_card")) {
            val attr = getCreditLoanAttr(card)
            val cashType = if (resourceListV2?.size == 3) 1 else 0
            attr["cash_status"] = cashType
            FinOmegaSDK.trackEvent("fin_wallet_credit_sw", attr)
        } else if (TextUtils.equals(cardType, "loan")) {
            val attr = getCreditLoanAttr(card)
            val creditType = if (resourceListV2?.size == 3) 1 else 0
            attr["credit_status"] = creditType
            FinOmegaSDK.trackEvent("fin_wallet_cash_sw", attr)
        }
    }

    /**
     * L2 组件曝光
     */
    fun trackFinancialCardSw(subList: List<CardInfo>) {
        // Sends one event per sub-card, each built from a fresh copy, so fields from one card
        // never carry into the next.
        for (subCard in subList) {
            val attr = getHomePubAttr()
            val tempMap = subCard?.logData
            // logData keys overwrite shared keys of the same name; a card logging pub_page would
            // replace "wallet_home".
            putAnyAll(attr, tempMap)
            val text = subCard?.subTitle?.text?.text ?: ""
            // description is set after the merge, so it wins over any description inside logData.
            attr["description"] = text
            FinOmegaSDK.trackEvent("fin_wallet_home_component_sw", attr)
        }
    }

    /**
     * L2 组件点击
     */
    fun trackFinancialCardClick(logData: Map<String, Any>?) {
        val attr = getHomePubAttr()
        putAnyAll(attr, logData)
        FinOmegaSDK.trackEvent("fin_wallet_home_credit_cash_ck", attr)
    }

    /**
     * Home 页面曝光
     */
    fun trackHomeSW(section: HeadSection? = null) {
        val attr = getHomePubAttr()
        // entrance_list is added only on Brazil client builds whose section has a non-null head
        // menu list.
        clientSwitch(section, attr)
        FinOmegaSDK.trackEvent("ibt_wallet_home_sw", attr)
    }

    /**
     * Home 页面点击
     */
    fun trackHomeNavigation(logData: Map<String, Any>?) {
        val attr = getHomePubAttr()
        putAnyAll(attr, logData)
        FinOmegaSDK.trackEvent("ibt_wallet_home_ck", attr)
    }

    /**
     * Turns each non-null head menu item's logData into its own map, empty when logData is null,
     * and stores the whole list under entrance_list as one JSON string.
     */
    private fun clientSwitch(section: HeadSection?,attr : MutableMap<String, Any?>){
        val entranceList = section?.headMenuList
        if (WalletCommonParamsUtil.isBrazilClient() && entranceList != null) {
            val entranceListLog = arrayListOf<Map<String, Any?>>()
            entranceList?.forEach { menuItem ->
                menuItem ?: return@forEach
                val map = menuItem?.logData
                val tempMap: MutableMap<String, Any?> = mutableMapOf()
                putAnyAll(tempMap, map)
                entranceListLog.add(tempMap)
            }
            attr["entrance_list"] = GsonKtx.toJson(entranceListLog, false)
        }
    }

    /**
     * Home 页面公告展示
     */
    fun trackHomePublicMsgSW() {
        val attr = getHomePubAttr()
        // The notice exposure and close events share pub_target "notice" and are told apart by
        // event name and button_name.
        attr["pub_target"] = "notice"
        FinOmegaSDK.trackEvent("ibt_wallet_home_notice_sw", attr)
    }

    /**
     * Home 页面公告关闭点击
     */
    fun trackHomePublicMsgClose() {
        val attr = getHomePubAttr()
        attr["pub_target"] = "notice"
        attr["button_name"] = "close"
        FinOmegaSDK.trackEvent("ibt_wallet_home_notice_ck", attr)
    }

    fun trackAgreementSW(){
        // The agreement and login-jump events carry only the shared attributes.
        FinOmegaSDK.trackEvent("fin_termsconditions_sw", getHomePubAttr())
    }

    fun trackAgreementClick(){
        FinOmegaSDK.trackEvent("fin_termsconditions_ck", getHomePubAttr())
    }

    fun trackAutoJumpLogin() {
        FinOmegaSDK.trackEvent("tech_wallet_technology_jumplogin", getHomePubAttr())
    }

    /**
     * Home 页面接口耗时
     */
    fun trackHomeRequestCost(diffTime: Long) {
        val attr = getHomePubAttr()
        // diffTime is sent as given by the caller; no conversion happens here.
        attr["diff_time"] = diffTime
        FinOmegaSDK.trackEvent("tech_fintech_wallet_v3home_api_duration", attr)
    }

    fun trackFinBannerSW(bannerList: List<ResourceStateData>?){
       // A null or empty banner list sends nothing.
       if (bannerList.isNullOrEmpty()){
            return
        }
        val attr = getHomePubAttr()
        val activityList = mutableListOf<Map<String, Any?>>()
        // Banners whose logData is null are skipped, so length counts only logged banners; three
        // banners with one null logData give length 2.
        bannerList?.forEach { activity ->
            activity?.logData?.let { activityList.add(it) }
        }
        val list = mapOf(
                "activity" to activityList,
                "length" to activityList.size)
        // The activity list and its length are sent as a single JSON string under list rather than
        // as a nested map.
        attr["list"] = JsonUtils.toJson(list, true)
        FinResOmegaUtils("fin_wallethome_banner_sw").addParamAll(attr).send()
    }

    fun trackFinBannerCK(banner: ResourceStateData) {
        // The click event is sent first, and only afterwards is the activity id pushed into the
        // global attributes.
        FinResOmegaUtils("fin_wallethome_banner_ck").addParamAll(putAnyAll(getHomePubAttr(), banner.logData)).send()
        val tempMap = banner?.logData
        // A missing activity_id gives an empty string, which is then stored as the activity id.
        val actId = tempMap?.get("activity_id")?.toString() ?: ""
        FinExtAttrBiz.updateActId2FinGlobalAttrs(actId)
    }

    fun trackPaySKUScroll(payInfo: PayInfo?){
        val attr = getHomePubAttr()
        putAnyAll(attr, payInfo?.logData)
        FinOmegaSDK.trackEvent("fin_wallet_home_entrance_payment_sd", attr)
    }

    /**
     * Home Payments曝光
     */
    fun trackPaySKUSWV3(subList: List<PayItem?>, payListImpression: Map<String, Any?>?) {
        // payListImpression is merged into the base event. Each item then gets its own map,
        // holding its logData plus entrance_name, resource_text, description and new_sku, which
        // override any logData keys with the same names.
        val video = getHomePubAttr()

        putAnyAll(video, payListImpression)
        var payArrayList: MutableList<Map<String, Any?>> = mutableListOf()
        subList.forEach { pay ->
            val temp: MutableMap<String, Any?> = mutableMapOf()
            putAnyAll(temp, pay?.logData)
            temp["entrance_name"] = pay?.title?.text ?: ""
            temp["resource_text"] = pay?.tag?.text?.text ?: ""
            temp["description"] = pay?.desc?.text ?: ""
            // new_sku is 1 when the item's red point shows and 2 otherwise.
            temp["new_sku"] = if (RedPointSpUtil.isRedPointShow(pay?.tipInfo)) 1 else 2
            payArrayList.add(temp)
        }
        video["entrance_list"] = GsonKtx.toJson(payArrayList, false)
        FinOmegaSDK.trackEvent("ibt_wallet_home_entrance_payment_sw", video)
    }

    /**
     * Home Payments点击
     */
    fun trackPaySKUClickV3(item: PayItem, payInfo: PayInfo) {
        val attr = getHomePubAttr()
        // Merge order is payInfo logData, then item logData, then the explicit fields, so item
        // values beat payInfo values for the same key.
        putAnyAll(attr, payInfo?.logData)
        putAnyAll(attr, item?.logData)
        attr["entrance_name"] = item?.title?.text ?: ""
        attr["resource_text"] = item?.tag?.text?.text ?: ""
        // button_order is read without a null check, unlike the fields around it.
        attr["button_order"] = item.buttonOrder
        attr["description"] = item?.desc?.text ?: ""
        attr["new_sku"] = if (RedPointSpUtil.isRedPointShow(item?.tipInfo)) 1 else 2
        FinOmegaSDK.trackEvent("ibt_wallet_home_entrance_payment_ck", attr)
    }

    /**
     * Home 余额卡片曝光
     */
    fun trackBalanceCardSWV3(card: CardInfo?, kycInvalidate: Boolean, cardMenuList: List<CardMenu>?) {
        val temp = getBalanceCardAttr(card, kycInvalidate,cardMenuList)
        FinOmegaSDK.trackEvent("ibt_wallet_home_balance_sw", temp)
    }

    /**
     * Home 余额卡片点击
     */
    fun trackBalanceCardClickV3(buttonName: String, card: CardInfo?, kycInvalidate: Boolean, cardMenuList: List<CardMenu>?) {
        val temp = getBalanceCardAttr(card,kycInvalidate,cardMenuList)
        temp["button_name"] = buttonName
        FinOmegaSDK.trackEvent("ibt_wallet_home_balance_ck", temp)
    }
    /**
     * With a null card, only the shared attributes come back, with no card or red-dot fields.
     * card_status is 0 when kycInvalidate is true and 1 otherwise.
     */
    private fun getBalanceCardAttr(card: CardInfo?, kycInvalidate: Boolean, cardMenuList: List<CardMenu>?): MutableMap<String, Any?> {
        val temp = getHomePubAttr()
        if (card != null) {
            val cardLog = card.logData
            putAnyAll(temp, cardLog)
            // balance_show is 1 while WalletHomeAmountStatus reports that the amount is shown and
            // 0 while it is hidden.
            temp["balance_show"] = if (WalletHomeAmountStatus.isShowAmount()) 1 else 0
            temp["card_status"] = if (kycInvalidate) 0 else 1
            temp["balance_point"] = if (RedPointSpUtil.isRedPointShow(card.tipInfo)) 1 else 2
            //绑卡和优惠券红点
            cardMenuList?.forEach { menu ->
                menu ?: return@forEach
                // If several menus share a type, the last one decides the value. When no bankcard
                // or coupon menu exists, the matching key stays absent.
                if (TextUtils.equals(menu.type, "bankcard")) {
                    temp["tiedcard_point"] = if (RedPointSpUtil.isRedPointShow(menu.tipInfo)) 1 else 2
                }
                if (TextUtils.equals(menu.type, "coupon")) {
                    temp["new_coupon"] = if (RedPointSpUtil.isRedPointShow(menu.tipInfo)) 1 else 2
                }
            }
        }
        return temp

    }

    private fun getCreditLoanAttr(card: CardInfo): MutableMap<String, Any?> {
        val temp = getHomePubAttr()
        putAnyAll(temp, card.logData)
        temp["red_dot_state"] = if (RedPointSpUtil.isRedPointShow(card.tipInfo)) 1 else 2
        return temp
    }

    /**
     * Returns 1 as soon as one card's type equals type, and 0 for a null list or no match.
     */
    private fun findCardExist(cardList: List<CardInfo>?, type: String): Int {
        return if (cardList != null) {
            var flag = 0
            for (item in cardList) {
                if (TextUtils.equals(item?.type, type)) {
                    flag = 1
                    break
                }
            }
            flag
        } else 0
    }

    /**
     * mall 上报
     */
    //商场卡片
    fun trackMallBannerSW(mallBanner: List<MallBannerInfo>?) {
        // A null list sends nothing, but an empty list still sends an event with an empty merchant
        // list.
        mallBanner?:return
        val merchant = mutableListOf<String>()
        mallBanner?.forEach { banner ->
            val title = banner?.title?.text ?: ""
            merchant.add(title)
        }
        val temp = getHomePubAttr()
        temp["merchant"] = GsonKtx.toJson(merchant, false)
        FinOmegaSDK.trackEvent("fin_didipay_merchants_sw", temp)
    }

    fun trackMallBannerClick(mallBanner: MallBannerInfo?) {
        val temp = getHomePubAttr()
        // A null banner or missing title sends an empty merchant value.
        temp["merchant"] = mallBanner?.title?.text ?: ""
        FinOmegaSDK.trackEvent("fin_didipay_merchants_ck", temp)
    }

    /**
     *kyc
     */
    fun trackKycSW(kycData: KycData?){
        val temp = getHomePubAttr()
        putAnyAll(temp, kycData?.logData)
        // hit_new_display is 1 only when hitNewDisplay is true; false, null or a null kycData all
        // give 0.
        temp["hit_new_display"] = if (kycData?.hitNewDisplay == true) 1 else 0
        FinOmegaSDK.trackEvent("fin_wallet_kyc_banner_sw", temp)
    }

    fun trackKycCK(kycData: KycData?){
        val temp = getHomePubAttr()
        putAnyAll(temp, kycData?.logData)
        temp["hit_new_display"] = if (kycData?.hitNewDisplay == true) 1 else 0
        FinOmegaSDK.trackEvent("fin_wallet_kyc_banner_ck", temp)
    }

    /**
     * EmptyView 上报
     */
    //页面曝光
    fun trackEmptyViewSW(pageStatus: Int){
        val temp = getHomePubAttr()
        // pageStatus is passed through unchanged; the exposure and button-click events differ only
        // in event name.
        temp["page_status"] = pageStatus
        FinOmegaSDK.trackEvent("fin_99pay_home_exception_page_sw", temp)
    }

    //按钮点击
    fun trackEmptyViewBtnCK(pageStatus: Int){
        val temp = getHomePubAttr()
        temp["page_status"] = pageStatus
        FinOmegaSDK.trackEvent("fin_99pay_home_exception_page_ck", temp)
    }

    /**
     * Returns a shallow copy, so callers can add event fields without altering the shared
     * attributes; the values inside are not copied.
     */
    private fun getHomePubAttr(): MutableMap<String, Any?> {
        val temp = mutableMapOf<String, Any?>()
        temp.putAll(homePubAttr)
        return temp
    }

    /**
     * A null map leaves target unchanged. Returning target lets callers chain it straight into
     * addParamAll, as trackFinBannerCK does.
     */
    private fun putAnyAll(target: MutableMap<String, Any?>, map: Map<String, Any?>?): MutableMap<String, Any?> {
        if (map != null) target.putAll(map)
        return target
    }
}
