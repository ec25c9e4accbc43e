/*
 * Holds the display and state data for one payment-method entry, together with nested models that
 * Gson fills from JSON using their SerializedName keys. Items are filled either by assigning the
 * public fields directly or through fillFromItem, which copies text, discount tags and logging
 * data from an AddCardModel item. The other methods answer questions from the fields alone: which
 * channel an item belongs to by comparing channelId, whether it has add-card entries, and whether
 * it counts as unavailable.
 */
package com.didi.sdk.global.sign.model.local;

import android.text.TextUtils;

import com.didi.payment.creditcard.global.card.signlist.model.SignItemModel;
import com.didi.payment.marketing.model.MarketingInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 支付方式数据
 */
public class PayMethodItemInfo {
    public String marketExt;
    public String channelName;
    public String subInfo;
    public String info;
    public String remark;
    public String hintText;
    public String hintLabel;
    public String extraText;
    public String tipText;
    // 打点信息
    public String logData;
    public AddCardModel addCardModel;
    public String title;
    public String subTitle;
    public String discountTitle;
    public String badgeText;
    public String nextPageUrl;
    public String discount;
    // 字段组合相关信息
    public Set<Integer> allowedCombineTags = new HashSet<>();
    public int combineTag;
    public boolean isSufficient;
    public String iconUrl;
    /**
     * Starts empty rather than null, so fillFromItem can append to it; allowedCombineTags is
     * likewise created empty.
     */
    public ArrayList<String> discountTags = new ArrayList<>();
    public com.didi.unifiedPay.sdk.model.PayMethodGroup actionInfo;
    public boolean isBound;

    public int style = 2;
    // 渠道id
    public int channelId;
    public int titleStyle = 0;
    public int subTitleStyle = 0;
    public int discountStyle = 0;

    public boolean isActive = true;

    public String cardNumber;
    public String bankIcon;
    public String bankName;
    public int status = 0;
    public int cardCount;
    public String cardIndex;
    public String cardSuffix;
    public String lastDigits;
    public String expiryDate;
    public String discountInfo;
    public String channelTip;
    public boolean hasRedPoint = false;
    // 默认未选中
    public boolean isSelected = false;
    public boolean isEnabled = true;

    public PayMethodData payMethodData;

    public int sortOrder;
    public boolean isRecommended;
    public boolean isDefault;
    public boolean isPlaceholder = false;

    public int selectStyle = 0;

    /**
     * Fields whose keys are absent from the JSON keep their Java defaults when Gson builds this
     * object, so the int flags read 0 and the object fields read null.
     */
    public static class PayMethodData {
        @SerializedName("status")
        public int status;
        @SerializedName("button_type")
        public String buttonType;
        @SerializedName("hide_top_up_btn")
        public int hideTopUpBtn;
        @SerializedName("guide_info")
        public GuideInfo guideInfo;
        @SerializedName("select_action")
        public SelectActionInfo selectAction;
        @SerializedName("add_payment_info")
        public JumpDetailsInfo addPaymentInfo;

    }

    public static class JumpDetailsInfo {
        // 是否需要跳转，1为要跳转，否则不跳转
        @SerializedName("jump_to_details")
        public int isJumpDetails;
        @SerializedName("details")
        public ArrayList<SignItemModel> items;

        /**
         * Only the exact value 1 gives true; 0, a missing key, or another number such as 2 all
         * give false.
         */
        public boolean isJumpToDetails() {
            return isJumpDetails == 1;
        }

    }

    public static class GuideInfo {
        @SerializedName("title")
        public String title;
        @SerializedName("icon")
        public String icon;
        // 是否展示红点
        @SerializedName("dot")
        public int showRedPoint;
        @SerializedName("marketing_info")
        public MarketingInfo marketingInfo;
        @SerializedName("select_action")
        public SelectActionInfo selectAction;

        // 是否展示红点
        public boolean isRedPointVisible() {
            // Same rule as isJumpToDetails: dot must be exactly 1 for the red point to show.
            return showRedPoint == 1;
        }
    }

    public static class SelectActionInfo {
        @SerializedName("action")
        public String action;
        @SerializedName("action_data")
        public CardInfo2 actionData;

        public boolean isWalletSign() {
            // Calling equals on the literal means a null action returns false instead of throwing;
            // isNupaySign follows the same pattern.
            return "wallet_channel_sign".equals(action);
        }

        public boolean isNupaySign() {
            return "nupay_sign".equals(action);
        }

        public static class CardInfo2 {
            @SerializedName("card_index")
            public String cardIndex;
            @SerializedName("card_suffix")
            public String cardSuffix;
            @SerializedName("card_prefix")
            public String cardPrefix;
        }
    }

    /**
     * item must be non-null. marketExt, title, subTitle and discountTitle are overwritten even
     * with nulls. Discount tags are appended, so two calls with discount_tags ["a"] leave
     * discountTags as ["a", "a"]. logData keeps its old value when log_data is null.
     */
    public void fillFromItem(AddCardModel.AddCardItemModel item) {
        this.marketExt = item.market_ext;
        this.title = item.payment_select_name;
        this.subTitle = item.show_msg;
        this.discountTitle = item.discount_title;
        if (null != item.discount_tags && item.discount_tags.size() > 0) {
            this.discountTags.addAll(item.discount_tags);
        }
        if (null != item.log_data) {
            // log_data is stored through its toString, so the text form depends on that object's
            // type.
            this.logData = item.log_data.toString();
        }
    }

    public boolean isSignChannel() {
        return this.channelId == 150;
    }

    public boolean isWalletChannel() {
        return this.channelId == 120;
    }

    public boolean isNupayChannel() {
        return this.channelId == 229;
    }

    @Override
    public String toString() {
        // Prints only a subset of fields; channelName, cardNumber, the bank fields and the nested
        // models are left out.
        return "PayMethodItemInfo{" +
                "channelId=" + channelId +
                ", style=" + style +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", info='" + info + '\'' +
                ", discount='" + discount + '\'' +
                ", nextPageUrl='" + nextPageUrl + '\'' +
                ", allowedCombineTags=" + allowedCombineTags +
                ", combineTag=" + combineTag +
                ", isSufficient=" + isSufficient +
                ", titleStyle=" + titleStyle +
                ", subTitleStyle=" + subTitleStyle +
                ", discountStyle=" + discountStyle +
                ", status=" + status +
                ", expiryDate='" + expiryDate + '\'' +
                ", cardIndex='" + cardIndex + '\'' +
                ", hasRedPoint=" + hasRedPoint +
                ", isSelected=" + isSelected +
                ", isEnabled=" + isEnabled +
                '}';
    }

    public boolean hasAddCardList() {
        // False for a null model, a null list or an empty list.
        return addCardModel != null && addCardModel.add_card_list != null
                && addCardModel.add_card_list.size() != 0;
    }

    public boolean isPromoChannel() {
        return this.channelId == 190;
    }

    // 签约渠道未绑卡，或渠道id为0
    public boolean isUnavailable() {
        // && binds tighter than ||, so this reads as (sign channel with empty cardIndex) or
        // channelId 0, and TextUtils.isEmpty counts null as empty. For example, channelId 150 with
        // a null cardIndex gives true, 150 with "12" gives false, and 0 gives true whatever the
        // card.
        return (this.isSignChannel()&&TextUtils.isEmpty(cardIndex)||this.channelId==0);
    }
}
