package app.order.cancel2;

import android.text.TextUtils;

import canceldetail.CancelDetailItem;
import canceldetail.FaqEntry;

import driver.response.CancelFeeDetail;
import driver.response.CancelResultInfo;
import driver.response.FaqDetail;
import driver.response.WeekCompletionInfo;

import java.util.ArrayList;
import java.util.List;

public class CancelDetailBuilder {

    /**
     * Items follow a fixed order: title, weekly rate, cancel fee, FAQ. Each appears only when its
     * source field is set. result must not be null.
     */
    public static List<CancelDetailItem> buildDetailItems(CancelResultInfo result, String iconUrl) {
        List<CancelDetailItem> items = new ArrayList<>();
        if (!TextUtils.isEmpty(result.cancelResultContent)) {
            items.add(createItem(result, "title", iconUrl));
        }
        if (result.weekCompletionRateDetail != null) {
            items.add(createItem(result, "item_rate_desc", iconUrl));
        }
        if (result.cancelFeeDetail != null) {
            items.add(createItem(result, "item_cancel_desc", iconUrl));
        }

        if (result.freAskQuesDetail != null) {
            items.add(createItem(result, "item_list_title", iconUrl));
        }
        return items;
    }

    /**
     * Type strings must match those used in buildDetailItems. Any other type yields an item with
     * only its type set.
     */
    private static CancelDetailItem createItem(CancelResultInfo result, String type, String iconUrl) {
        CancelDetailItem item = new CancelDetailItem(type);
        switch (type) {
            case "title":
                item.content = result.cancelResultContent;
                break;
            case "item_rate_desc":
                fillWeekRate(result, item);
                break;
            case "item_cancel_desc":
                fillCancelFee(result, item);
                break;
            case "item_list_title":
                // iconUrl is stored as the FAQ item's label and also copied into every entry.
                item.label = iconUrl;
                FaqDetail faq = result.freAskQuesDetail;
                item.content = faq.title;
                item.faqEntries = buildQuestionList(faq, iconUrl);
                break;
            default:
                break;
        }
        return item;

    }

    private static void fillCancelFee(CancelResultInfo result, CancelDetailItem item) {
        CancelFeeDetail cancelFeeDetail = result.cancelFeeDetail;
        item.content = cancelFeeDetail.content;
        item.icon = cancelFeeDetail.icon;
        item.fee = cancelFeeDetail.fee;
        item.currencySymbol = cancelFeeDetail.currencySymbol;
        item.explain = cancelFeeDetail.explain;
        // Banner fields stay unset when there is no acceptance banner.
        if (result.carefreeAcceptanceBanner != null) {
            item.bannerIcon = result.carefreeAcceptanceBanner.getIcon();
            item.bannerFontColor = result.carefreeAcceptanceBanner.getFontColor();
            item.bannerBackgroundColor = result.carefreeAcceptanceBanner.getBackgroundColor();
            item.bannerTag = result.carefreeAcceptanceBanner.getTag();
            item.bannerJumpUrl = result.carefreeAcceptanceBanner.getJumpUrl();
        }
    }

    private static ArrayList<FaqEntry> buildQuestionList(FaqDetail faqDetail, String label) {
        ArrayList<FaqEntry> questionItems = new ArrayList<>();
        // A null or empty list gives an empty list, never null.
        if (faqDetail.listItem != null && faqDetail.listItem.size() > 0) {
            int size = faqDetail.listItem.size();
            for (int i = 0; i < size; i++) {
                FaqEntry questionItem = new FaqEntry();
                questionItem.question = faqDetail.listItem.get(i).question;
                questionItem.answer = faqDetail.listItem.get(i).answer;
                // Cancel-rule and help-center fields are optional per entry and stay unset when
                // missing.
                if (faqDetail.listItem.get(i).cancelRule != null) {
                    questionItem.cancelRuleContent = faqDetail.listItem.get(i).cancelRule.content;
                    questionItem.cancelRuleUrl = faqDetail.listItem.get(i).cancelRule.url;
                }
                if (faqDetail.listItem.get(i).helpCenter != null) {
                    questionItem.helpCenterUrl = faqDetail.listItem.get(i).helpCenter.url;
                    questionItem.helpCenterContent = faqDetail.listItem.get(i).helpCenter.content;
                }
                questionItem.label = label;
                questionItems.add(questionItem);
            }
        }
        return questionItems;
    }


    private static void fillWeekRate(CancelResultInfo result, CancelDetailItem item) {
        WeekCompletionInfo weekRate = result.weekCompletionRateDetail;
        item.icon = weekRate.icon;
        item.tag = weekRate.tag;
        item.weekCompletionRate = weekRate.weekCompletionRate;
        item.content = weekRate.content;
        // An empty benefit-center string leaves the field at its default.
        if (!TextUtils.isEmpty(result.benefitCenterDetail)) {
            item.benefitCenter = result.benefitCenterDetail;
        }
    }

}
