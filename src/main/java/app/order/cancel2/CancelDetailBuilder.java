/*
 * Turns a CancelResultInfo into an ordered list of CancelItem rows: a title, a weekly completion
 * rate row, a cancel fee row and a FAQ row, each added only when its source field is present.
 * buildDetailItems decides which rows exist, createItem picks the filler by the row's type string,
 * and the fill helpers copy fields from the matching detail object. The helpers read their detail
 * object without a null check, relying on buildDetailItems having checked it first.
 */
package app.order.cancel2;

import android.text.TextUtils;

import cancel.CancelItem;
import cancel.QuestionItem;

import driver.response.CancelFeeDetail;
import driver.response.CancelResultInfo;
import driver.response.FaqDetail;
import driver.response.WeekCompletionInfo;

import java.util.ArrayList;
import java.util.List;

public class CancelDetailBuilder {

    /**
     * result must be non-null. Row order is fixed by these checks; e.g. empty content, no rate, a
     * fee and no FAQ give one row of type item_cancel_desc.
     */
    public static List<CancelItem> buildDetailItems(CancelResultInfo result, String iconUrl) {
        List<CancelItem> items = new ArrayList<>();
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
     * The type strings here must match those used in buildDetailItems; an unmatched type falls to
     * default and returns an item with only its type set.
     */
    private static CancelItem createItem(CancelResultInfo result, String type, String iconUrl) {
        CancelItem item = new CancelItem(type);
        switch (type) {
            case "title":
                item.title = result.cancelResultContent;
                break;
            case "item_rate_desc":
                fillWeekRate(result, item);
                break;
            case "item_cancel_desc":
                fillCancelFee(result, item);
                break;
            case "item_list_title":
                // iconUrl is used twice: as this row's label and as the tag on every question
                // built below.
                item.label = iconUrl;
                FaqDetail faq = result.freAskQuesDetail;
                item.title = faq.title;
                item.faqList = buildQuestionList(faq, iconUrl);
                break;
            default:
                break;
        }
        return item;

    }

    private static void fillCancelFee(CancelResultInfo result, CancelItem item) {
        CancelFeeDetail cancelFeeDetail = result.cancelFeeDetail;
        item.title = cancelFeeDetail.content;
        item.label = cancelFeeDetail.icon;
        item.amount = cancelFeeDetail.fee;
        item.symbol = cancelFeeDetail.currencySymbol;
        item.desc = cancelFeeDetail.explain;
        // Without a banner the five noWorry fields keep whatever CancelItem starts with.
        if (result.carefreeAcceptanceBanner != null) {
            item.noWorryIcon = result.carefreeAcceptanceBanner.getIcon();
            item.noWorryColor = result.carefreeAcceptanceBanner.getFontColor();
            item.noWorryBackground = result.carefreeAcceptanceBanner.getBackgroundColor();
            item.noWorryText = result.carefreeAcceptanceBanner.getTag();
            item.noWorryLink = result.carefreeAcceptanceBanner.getJumpUrl();
        }
    }

    private static ArrayList<QuestionItem> buildQuestionList(FaqDetail faqDetail, String label) {
        ArrayList<QuestionItem> questionItems = new ArrayList<>();
        // A null or empty FAQ list produces an empty, non-null list, so faqList is never null for
        // this row.
        if (faqDetail.listItem != null && faqDetail.listItem.size() > 0) {
            int size = faqDetail.listItem.size();
            for (int i = 0; i < size; i++) {
                QuestionItem questionItem = new QuestionItem();
                questionItem.title = faqDetail.listItem.get(i).question;
                questionItem.primaryText = faqDetail.listItem.get(i).answer;
                // cancelRule and helpCenter are optional per question; when absent, their text and
                // link fields stay unset.
                if (faqDetail.listItem.get(i).cancelRule != null) {
                    questionItem.secondaryText = faqDetail.listItem.get(i).cancelRule.content;
                    questionItem.primaryLink = faqDetail.listItem.get(i).cancelRule.url;
                }
                if (faqDetail.listItem.get(i).helpCenter != null) {
                    questionItem.secondaryLink = faqDetail.listItem.get(i).helpCenter.url;
                    questionItem.tertiaryText = faqDetail.listItem.get(i).helpCenter.content;
                }
                questionItem.tag = label;
                questionItems.add(questionItem);
            }
        }
        return questionItems;
    }


    private static void fillWeekRate(CancelResultInfo result, CancelItem item) {
        WeekCompletionInfo weekRate = result.weekCompletionRateDetail;
        item.label = weekRate.icon;
        item.ratioDesc = weekRate.tag;
        item.rate = weekRate.weekCompletionRate;
        item.title = weekRate.content;
        // crTip is written only for non-empty benefit text, so an empty string does not overwrite
        // its starting value.
        if (!TextUtils.isEmpty(result.benefitCenterDetail)) {
            item.crTip = result.benefitCenterDetail;
        }
    }

}
