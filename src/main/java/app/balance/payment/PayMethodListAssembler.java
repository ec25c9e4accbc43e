/*
 * Converts a server pay-method list parameter into PayMethodResult items and optional groups for a
 * selection page. buildPayMethods dispatches each entry by channel id: 0 becomes a basic entry,
 * 150 becomes one item per saved card plus add-card entries, and any other id becomes a single
 * channel item. Channel 120 is also kept aside so that items whose combine tag it does not allow
 * can be grayed out. Styles come from calcPayStatus, which PayMethodStatusUpdater also calls after
 * changing a status. Groups, a freeze banner and the page rule chain are then applied in that
 * order.
 */
package app.balance.payment;

import android.text.TextUtils;

import app.balance.assembler.PayMethodBaseAssembler;
import app.balance.model.PayMethodGroup;
import app.balance.model.PayMethodResult;
import app.payment.util.CollectionChecks;

import com.didi.payment.commonsdk.basemodel.account.AccountFreezeData;
import com.didi.sdk.fastframe.util.CollectionUtil;
import com.didi.sdk.global.DidiGlobalPayMethodListData.CardInfo;
import com.didi.sdk.global.DidiGlobalPayMethodListData.Entrance;
import com.didi.sdk.global.DidiGlobalPayMethodListData.PayMethodGroupInfo;
import com.didi.sdk.global.DidiGlobalPayMethodListData.PayMethodInfo;
import com.didi.sdk.global.DidiGlobalPayMethodListData.PayMethodListParam;
import com.didi.sdk.global.sign.model.local.AddCardModel;
import com.didi.sdk.global.sign.model.local.AddCardModel.AddCardItemModel;
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import sign.page.PageRuleChain;

public class PayMethodListAssembler extends PayMethodBaseAssembler {

    /**
     * Basic entries get status 0 and no computed style. Only the select-page title, icon, guide
     * URL, discount tags and log data are copied before the shared config parsing.
     */
    private static PayMethodItemInfo buildBasicMethod(PayMethodInfo payMethod) {
        PayMethodItemInfo basicMethodItemInfo = new PayMethodItemInfo();
        basicMethodItemInfo.channelId = payMethod.channelId;
        basicMethodItemInfo.iconUrl = payMethod.iconUrl;
        basicMethodItemInfo.title = payMethod.titleInSelectPage;
        basicMethodItemInfo.status = 0;
        basicMethodItemInfo.extraText = payMethod.guideH5Url;
        List<String> list = payMethod.cardDiscountTags;
        if (list != null && !list.isEmpty()) {
            basicMethodItemInfo.discountTags.addAll(payMethod.cardDiscountTags);
        }
        basicMethodItemInfo.logData = payMethod.logData;
        fillChannelInfo(basicMethodItemInfo, payMethod);
        return basicMethodItemInfo;
    }

    /**
     * Used for every channel except 0 and 150. The order of assignments matters: calcPayStatus
     * reads status, isSufficient, hintLabel and allowedCombineTags, so those must be filled before
     * style is computed.
     */
    private static PayMethodItemInfo buildChannelMethod(PayMethodInfo payMethod, Entrance from) {
        PayMethodItemInfo item = new PayMethodItemInfo();
        item.channelId = payMethod.channelId;
        item.iconUrl = payMethod.iconUrl;
        item.title = payMethod.title;
        item.subTitle = payMethod.subTitle;
        item.info = payMethod.info;
        item.discount = payMethod.discount;
        item.status = calcStatus(item.channelId, payMethod.isSigned, from);
        item.isSelected = payMethod.isSelected;
        item.isEnabled = payMethod.isEnabled;
        item.allowedCombineTags.addAll(payMethod.allowedCombineTags);
        item.combineTag = payMethod.combineTag;
        item.isSufficient = checkSelectable(payMethod, from);
        item.isBound = payMethod.isHit99payCombination;
        item.marketingTag = payMethod.channelTip;
        item.extraText = payMethod.guideH5Url;
        item.hintLabel = payMethod.balance;
        item.isRecommended = payMethod.isPriorityUse;
        item.style = calcPayStatus(item);
        List<String> list = payMethod.cardDiscountTags;
        if (list != null && list.size() > 0) {
            item.discountTags.addAll(payMethod.cardDiscountTags);
        }
        item.channelName = payMethod.discountDetailInfoStr;
        item.sortOrder = payMethod.estimateFee;
        item.logData = payMethod.logData;

        // For channel 182, an enabled coupon gets title style 0 and subtitle style 0, and a
        // disabled one gets 2 and 1. A promotion adds discount style 1 and raises an enabled
        // subtitle to 3, while a disabled subtitle stays at 1.
        if (item.channelId == 182) {
            item.discountText = payMethod.tips;
            boolean isCouponEnabled = payMethod.isEnabled;
            item.titleStyle = isCouponEnabled ? 0 : 2;
            item.subTitleStyle = isCouponEnabled ? 0 : 1;

            if (payMethod.isPromotion) {
                item.discountStyle = 1;
                item.subTitleStyle = isCouponEnabled ? 3 : 1;
            }
        }

        // A non-empty select-page title replaces the display title and keeps the server title in
        // originalTitle; an empty one leaves the title as set above.
        if (!TextUtils.isEmpty(payMethod.titleInSelectPage)) {
            item.title = payMethod.titleInSelectPage;
            item.originalTitle = payMethod.title;
        }
        if (!TextUtils.isEmpty(payMethod.iconUrl)) {
            item.subInfo = payMethod.iconUrl;
        }

        // isDefault is true only when the common config yields hide_top_up_btn equal to 1.
        // fillChannelInfo then parses that same config into payMethodData.
        item.isDefault = PayUtils.getIntValue(payMethod.payInfoCommonConfig, "hide_top_up_btn") == 1;
        fillChannelInfo(item, payMethod);
        return item;
    }

    /**
     * Produces one item per saved card, followed by the add-card entries that appendAddCard
     * chooses. A null entry yields an empty list.
     */
    private static List<PayMethodItemInfo> buildCardMethods(PayMethodInfo payMethod, Entrance from) {
        ArrayList<PayMethodItemInfo> list = new ArrayList<>();
        if (payMethod == null) {
            return list;
        }
        List<CardInfo> cardInfoList = payMethod.cardList;
        if (cardInfoList != null && cardInfoList.size() > 0) {
            for (CardInfo cardInfo : payMethod.cardList) {
                PayMethodItemInfo item = new PayMethodItemInfo();
                item.channelId = 150;
                item.iconUrl = cardInfo.iconUrl;
                item.cardSuffix = cardInfo.cardNo;
                item.title = cardInfo.cardNo;
                item.subTitle = cardInfo.cardDesc;
                item.bankIcon = cardInfo.formatBalance;
                item.discountText = payMethod.tips;
                item.cardIndex = cardInfo.cardIndex;
                item.cardCount = cardInfo.expired;
                item.lastDigits = cardInfo.expiredDesc;
                List<String> cardDiscountTags = cardInfo.cardDiscountTags;
                if (cardDiscountTags != null && cardDiscountTags.size() > 0) {
                    item.discountTags.addAll(cardInfo.cardDiscountTags);
                }
                item.logData = payMethod.logData;

                // Card status 1 maps to 2, 3 to 3, 5 to 5, and anything else to 1. Statuses 2, 3
                // and 5 then give style 2, and status 1 gives style 1. For example, cardStatus 0
                // ends as status 1 and style 1, while cardStatus 1 ends as status 2 and style 2.
                switch (cardInfo.cardStatus) {
                    case 1:
                        item.status = 2;
                        break;
                    case 3:
                        item.status = 3;
                        break;
                    case 5:
                        item.status = 5;
                        break;
                    default:
                        item.status = 1;
                }

                if (item.status == 2 || item.status == 3 || item.status == 5) {
                    item.style = 2;
                } else {
                    item.style = 1;
                }

                // A non-empty card-level total discount overrides the method discount; otherwise
                // the method discount is used.
                if (TextUtils.isEmpty(cardInfo.totalDiscount)) {
                    item.discount = payMethod.discount;
                } else {
                    item.discount = cardInfo.totalDiscount;
                }
                item.isSelected = cardInfo.isSelected;
                // A card is enabled only when both its method and the card itself are enabled.
                item.isEnabled = payMethod.isEnabled && cardInfo.isEnabled;
                item.allowedCombineTags.addAll(payMethod.allowedCombineTags);
                item.combineTag = payMethod.combineTag;
                item.isSufficient = checkSelectable(payMethod, from);

                // Any status other than 1 dims the subtitle with style 1.
                if (item.status != 1) {
                    item.subTitleStyle = 1;
                }

                if (!TextUtils.isEmpty(cardInfo.cardNoInSelectPage)) {
                    item.title = cardInfo.cardNoInSelectPage;
                    item.originalTitle = cardInfo.cardNo;
                }
                if (!TextUtils.isEmpty(cardInfo.iconUrl)) {
                    item.subInfo = cardInfo.iconUrl;
                }
                item.badgeText = cardInfo.jumpH5Url;
                // Card config JSON with a syntax error leaves payMethodData unset instead of
                // aborting the whole list.
                try {
                    item.payMethodData = new Gson().fromJson(cardInfo.cardCommonCfg,
                            PayMethodItemInfo.PayMethodData.class);
                } catch (JsonSyntaxException ignored) {
                }
                list.add(item);
            }
        }

        // Entry for adding a new card
        PayMethodItemInfo item = new PayMethodItemInfo();
        // This add-card item is fully built before appendAddCard decides whether it joins the
        // list. The assignments after that call still reach the list, because the same object is
        // added. With saved cards it takes the select-page title and icon; with none it takes the
        // method discount and tips.
        item.channelId = 150;
        item.style = 2;
        item.iconUrl = "https://img0.cdn.example/static/gstar/img/w25muYuBqM1677742481574.png";
        item.title = payMethod.title;
        item.subTitle = payMethod.subTitle;
        item.status = 0; // default state
        item.allowedCombineTags.addAll(payMethod.allowedCombineTags);
        item.combineTag = payMethod.combineTag;

        item.isSufficient = checkSelectable(payMethod, from);
        item.marketingTag = payMethod.channelTip;
        item.extraText = payMethod.guideH5Url;
        item.tipText = payMethod.toAddCardInfo;
        List<String> cardDiscountTags = payMethod.cardDiscountTags;
        if (cardDiscountTags != null && cardDiscountTags.size() > 0) {
            item.discountTags.addAll(payMethod.cardDiscountTags);
        }
        item.logData = payMethod.logData;
        appendAddCard(list, item, payMethod);

        List<CardInfo> cardInfos = payMethod.cardList;
        if (cardInfos != null && cardInfos.size() > 0) {
            if (!TextUtils.isEmpty(payMethod.titleInSelectPage)) {
                item.title = payMethod.titleInSelectPage;
                item.originalTitle = payMethod.title;
            }
            // Copies the icon only when it is non-empty.
            if (!TextUtils.isEmpty(payMethod.iconUrl)) {
                item.subInfo = payMethod.iconUrl;
            }
        } else {
            item.discount = payMethod.discount;
            item.discountText = payMethod.tips;
        }
        return list;
    }

    /**
     * Entries are added only when addCard is non-empty. If the parsed model has an add-card list,
     * it expands through buildAddCardMethods; otherwise the prebuilt item is added. A null or
     * empty string is reported and adds nothing, so the channel then shows only its saved cards.
     */
    private static void appendAddCard(ArrayList<PayMethodItemInfo> list, PayMethodItemInfo item,
                                      PayMethodInfo payMethod) {
        String addCard = payMethod.addCard;
        if (addCard == null || addCard.equals("")) {
            HawaiiYawHandler.PayErrorReporter.reportError("", addCard);
        }
        if (addCard != null && !addCard.equals("")) {
            PayMethodItemInfo payMethodItemInfo = new PayMethodItemInfo();
            // On a parse failure the error is reported and addCardModel stays unset.
            // hasAddCardList then decides between the expanded entries and the single item.
            try {
                payMethodItemInfo.addCardModel = new Gson().fromJson(addCard, AddCardModel.class);
            } catch (Exception e) {
                HawaiiYawHandler.PayErrorReporter.reportError(e.toString(), addCard);
                e.printStackTrace();
            }
            if (payMethodItemInfo.hasAddCardList()) {
                list.addAll(buildAddCardMethods(payMethodItemInfo.addCardModel));
            } else {
                list.add(item);
            }
        }
    }

    /**
     * Final step for basic and channel items. It parses the common config into payMethodData and
     * ignores syntax errors. It also copies selectedExtInfo and, when that is non-null and valid
     * JSON, reads its funding_source into bankName.
     */
    private static void fillChannelInfo(PayMethodItemInfo item, PayMethodInfo payMethod) {
        try {
            item.payMethodData = new Gson().fromJson(payMethod.payInfoCommonConfig,
                    PayMethodItemInfo.PayMethodData.class);
        } catch (JsonSyntaxException ignored) {
        }
        item.cardNumber = payMethod.selectedExtInfo;
        if (item.cardNumber != null) {
            try {
                item.bankName = new JSONObject(payMethod.selectedExtInfo).optString("funding_source");
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Creates entries up to maximum_display, then one entry carrying spread_title ends the list,
     * and that entry is not filled from its model. For example, with maximum_display 2 and four
     * models, the list holds models one and two plus the spread entry: three items. A limit of 0
     * leaves only the spread entry. Only the first model's icon is kept; later entries get an
     * empty icon.
     */
    private static ArrayList<PayMethodItemInfo> buildAddCardMethods(AddCardModel addCard) {
        ArrayList<PayMethodItemInfo> list = new ArrayList<>();
        int maximumDisplay = addCard.maximum_display;
        List<AddCardItemModel> addCardList = addCard.add_card_list;
        int cardNum = 1;
        for (AddCardItemModel itemModel : addCardList) {
            PayMethodItemInfo item = new PayMethodItemInfo();
            item.channelId = 150;
            item.style = 2;
            item.status = 0;
            item.addCardModel = addCard;
            // Past the display limit, a single "more" entry ends the list
            if (cardNum > maximumDisplay) {
                item.remark = addCard.spread_title;
                list.add(item);
                break;
            }
            if (addCardList.indexOf(itemModel) == 0) {
                item.iconUrl = itemModel.icon_url;
            } else {
                item.iconUrl = "";
            }
            item.fillFromItem(itemModel);
            list.add(item);
            cardNum++;
        }
        return list;
    }

    /**
     * Unlike buildAddCardMethods, this has no display limit and no spread entry. Every model keeps
     * its own icon, with null turned into an empty string.
     */
    public static List<PayMethodItemInfo> buildAddCardItems(List<AddCardItemModel> addCardList) {
        List<PayMethodItemInfo> payMethodItemInfoList = new ArrayList<>();
        for (AddCardItemModel model : addCardList) {
            PayMethodItemInfo item = new PayMethodItemInfo();
            item.channelId = 150;
            item.style = 2;
            item.status = 0;
            if (model.icon_url == null) {
                item.iconUrl = "";
            } else {
                item.iconUrl = model.icon_url;
            }
            item.fillFromItem(model);
            payMethodItemInfoList.add(item);
        }
        return payMethodItemInfoList;
    }

    /**
     * For a balance method: 2 when the hint label shows an insufficient balance, else 3 when
     * combine tags exist, else 2 when not sufficient, else 1. For any other method: 0 for a basic
     * entry, 2 when status is not 1, else 1. For example, a non-basic item with status 1 gives 1,
     * and one with status 0 gives 2.
     */
    public static int calcPayStatus(PayMethodItemInfo item) {
        if (item.isBalanceMethod()) {
            if (PayUtils.Companion.isBalanceInsufficient(item.hintLabel)) {
                return 2;
            }
            if (!item.allowedCombineTags.isEmpty()) {
                return 3;
            }
            if (!item.isSufficient) {
                return 2;
            }
        } else {
            if (item.isBasicEntry()) {
                return 0;
            }
            if (item.status != 1) {
                return 2;
            }
        }
        return 1;
    }

    /**
     * Returns null for a null parameter or a null or empty list, so callers must handle the
     * absence of a result.
     */
    public static PayMethodResult buildPayMethods(PayMethodListParam param) {
        PayMethodItemInfo carouselFundChannel = null;
        if (param == null || param.list == null || param.list.isEmpty()) {
            return null;
        }

        PayMethodResult result = new PayMethodResult();
        result.items = new ArrayList<>();
        // Items follow the order of param.list, and a card entry expands in place into several
        // items.
        for (PayMethodInfo payMethod : param.list) {
            // If several entries carry channel 120, only the last one is kept for the gray-out
            // pass below.
            switch (payMethod.channelId) {
                case 0:
                    result.items.add(buildBasicMethod(payMethod));
                    break;
                case 150:
                    result.items.addAll(buildCardMethods(payMethod, param.from));
                    break;
                case 120:
                    carouselFundChannel = buildChannelMethod(payMethod, param.from);
                    result.items.add(carouselFundChannel);
                    break;
                default:
                    result.items.add(buildChannelMethod(payMethod, param.from));
            }
        }

        // Gray out items that cannot be combined with the selected channel 120
        if (carouselFundChannel != null && carouselFundChannel.isSelected) {
            // Items of any other channel whose combine tag is missing from the selected 120 item's
            // allowed set get title style 2. Items of channel 120 itself are skipped.
            List<PayMethodItemInfo> items = result.items;
            for (PayMethodItemInfo item : items) {
                if (carouselFundChannel.channelId != item.channelId) {
                    Set<Integer> allowedCombineTags = carouselFundChannel.allowedCombineTags;
                    if (allowedCombineTags != null && !allowedCombineTags.contains(item.combineTag)) {
                        item.titleStyle = 2;
                    }
                }
            }
        }

        // Groups exist only when the server sends a group list. applyFreezeBanner returns early
        // without groups, so no banner or frozen flags are set in that case.
        if (!CollectionUtil.isEmpty(param.groupList)) {
            result.groups = buildGroups(result, param);
        }
        result.configInfo = param.configInfo;

        applyFreezeBanner(result);
        // The rule chain runs after styles, groups and freeze flags are set, so it receives them
        // all.
        PageRuleChain.instance.apply(result);
        return result;
    }

    /**
     * Builds one group per non-null server group, then lets each group bind items from one shared
     * copy of the result items. Whatever is left in the copy afterwards becomes a final group.
     * That final group hides its outer border if any server group asked to.
     */
    private static List<PayMethodGroup> buildGroups(PayMethodResult result, PayMethodListParam param) {
        List<PayMethodGroup> groups = new ArrayList<>();
        boolean hideGroupOutBorder = false;

        for (PayMethodGroupInfo groupInfo : param.groupList) {
            if (groupInfo == null) continue;
            PayMethodGroup group = new PayMethodGroup();
            group.iconUrl = groupInfo.iconUrl;
            group.name = groupInfo.name;
            group.channelIds = groupInfo.channelIds;
            group.freezeData = groupInfo.accountFreezeData;
            parseGroupConfig(group, groupInfo.groupCommonConfig);
            if (group.hideOutBorder) {
                hideGroupOutBorder = true;
            }
            groups.add(group);
        }

        // Binding works on a copy, so result.items keeps the full list in its built order.
        List<PayMethodItemInfo> itemsCopy = new ArrayList<>(result.items);

        for (PayMethodGroup group : groups) {
            group.bindItems(itemsCopy);
        }

        // Remaining items form one last group, with unavailable items moved to the end
        if (itemsCopy.size() > 0) {
            // Moves unavailable items to the end and keeps the relative order within both parts;
            // for example, A, B (unavailable), C becomes A, C, B.
            List<PayMethodItemInfo> partition = new ArrayList<>();
            for (PayMethodItemInfo item : itemsCopy) {
                if (item.isUnavailable()) {
                    partition.add(item);
                }
            }
            itemsCopy.removeAll(partition);
            itemsCopy.addAll(partition);

            // selectStyle is each item's 1-based position after the reorder, so in that example A
            // gets 1, C gets 2 and B gets 3.
            for (PayMethodItemInfo item : itemsCopy) {
                item.selectStyle = itemsCopy.indexOf(item) + 1;
            }
            PayMethodGroup lastGroup = PayMethodGroup.fromItems(itemsCopy);
            lastGroup.hideOutBorder = hideGroupOutBorder;
            groups.add(lastGroup);
        }
        return groups;
    }

    /**
     * hide_group_out_border equal to 1 sets hideOutBorder. Missing keys give false and 0 through
     * optInt. A null config or invalid JSON leaves the group's fields untouched.
     */
    private static void parseGroupConfig(PayMethodGroup group, String config) {
        if (config == null) return;
        try {
            JSONObject jsonObject = new JSONObject(config);
            group.hideOutBorder = jsonObject.optInt("hide_group_out_border") == 1;
            group.maximumDisplay = jsonObject.optInt("maximum_display");
        } catch (JSONException ignored) {
        }
    }

    /**
     * Uses the first group whose freeze data has a valid banner: it trims the banner text, exposes
     * it on the result, and sets isFrozen on every item whose channel id appears in that group's
     * channel ids.
     */
    private static void applyFreezeBanner(PayMethodResult result) {
        if (result == null) {
            return;
        }
        if (CollectionUtil.isEmpty(result.groups)) {
            return;
        }

        AccountFreezeData data = null;
        PayMethodGroup freezeGroup = null;

        for (PayMethodGroup group : result.groups) {
            data = group.freezeData;
            if (data != null && data.isBannerValid()) {
                data.textTrim();
                result.accountFreezeData = data;
                freezeGroup = group;
                break;
            }
        }

        // After a break, data belongs to freezeGroup. Without a break, data is the last group's
        // value, which already failed this test, so freezeGroup is non-null whenever this branch
        // runs.
        if (data != null && data.isBannerValid()) {
            // Mark items of the frozen group's channels
            int[] channelIds = freezeGroup.channelIds;
            if (!CollectionChecks.isEmptyIntArray(channelIds)) {
                Set<Integer> idSet = new HashSet<>();
                for (int id : channelIds) {
                    idSet.add(id);
                }
                List<PayMethodItemInfo> items = result.items;
                if (CollectionChecks.isEmptyList(items)) {
                    return;
                }
                for (PayMethodItemInfo item : items) {
                    if (idSet.contains(item.channelId)) {
                        item.isFrozen = data.isFrozen();
                    }
                }
            }
        }
    }
}
