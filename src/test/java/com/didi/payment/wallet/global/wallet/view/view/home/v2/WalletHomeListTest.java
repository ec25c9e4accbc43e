package com.didi.payment.wallet.global.wallet.view.view.home.v2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.finResource.CommonResourceState;
import com.didi.payment.base.view.webview.WalletWebActivity;
import com.didi.payment.base.view.webview.WebModel;
import com.didi.payment.base.finResource.ResourceStateData;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.BannerEntry;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.BannerSection;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.Data;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.Entry;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.PaySection;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.UserAgreementSection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The v2 wallet home's list: a home answer becomes its rows, the list shows the sections' titles,
 * and the agreement row opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeListTest {

    @After
    public void resetStyle() {
        WalletHomeDataConvert.Companion.setUseNewMxStyle(false);
    }

    @Test
    public void aHomeAnswerShowsItsRowsWithTheSectionTitles() {
        List<WalletHomeHolderData<?>> rows = new ArrayList<>(WalletHomeDataConvert.convertHomeData(answer()));
        assertEquals(Arrays.asList(1, 5, 2, 2, 5, 3, 5, 4, 6, 8), typesOf(rows));

        RecyclerView list = shownList(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView) {
                shown.add(((TextView) row).getText().toString());
            }
        }
        assertEquals(10, list.getChildCount());
        assertEquals(Arrays.asList("Payment methods", "Financial services", "For you", "Terms of use"), shown);
    }

    @Test
    public void theAgreementRowOpensItsLinkInTheWalletWebPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = shownList(activity);

        list.getChildAt(8).performClick();

        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WalletWebActivity.class.getName(), opened.getComponent().getClassName());
        WebModel model = (WebModel) opened.getSerializableExtra("WEB_MODEL");
        assertEquals("https://wallet.test/terms", model.url);
    }

    @Test
    public void theNewMarketingStylePutsTheFinancialCardsBeforeThePaymentMethods() {
        WalletHomeDataConvert.Companion.setUseNewMxStyle(true);
        Data data = answer();
        data.setShowMxTopCard(true);
        data.setUserAgreementSection(new UserAgreementSection());
        data.getCommonResourceState().setTitle(null);

        List<WalletHomeHolderData<?>> rows = new ArrayList<>(WalletHomeDataConvert.convertHomeData(data));

        assertEquals(Arrays.asList(9, 5, 3, 5, 2, 2, 4, 8), typesOf(rows));
        assertEquals("Financial services", rows.get(1).getTitle());
    }

    private static RecyclerView shownList(FragmentActivity activity) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
        list.setAdapter(new WalletHomeAdapter(WalletHomeDataConvert.convertHomeData(answer()), null));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static List<Integer> typesOf(List<WalletHomeHolderData<?>> rows) {
        List<Integer> types = new ArrayList<>();
        for (WalletHomeHolderData<?> row : rows) {
            types.add(row.getViewType());
        }
        return types;
    }

    private static Data answer() {
        Data data = new Data();
        PaySection pay = new PaySection();
        pay.setTitle("Payment methods");
        pay.setEntryList(Arrays.asList(entry("Balance"), entry("Card")));
        data.setPaySection(pay);
        BannerSection financial = new BannerSection();
        financial.setTitle("Financial services");
        BannerEntry card = new BannerEntry();
        card.setTitle("Savings");
        financial.setEntryList(Arrays.asList(card));
        data.setFinancialSection(financial);
        CommonResourceState resources = new CommonResourceState();
        resources.setTitle("For you");
        ResourceStateData banner = new ResourceStateData();
        banner.setTitle("Prepaid card");
        resources.setBannerState(Arrays.asList(banner));
        data.setCommonResourceState(resources);
        UserAgreementSection agreement = new UserAgreementSection();
        agreement.setTitle("Terms of use");
        agreement.setLinkUrl("https://wallet.test/terms");
        data.setUserAgreementSection(agreement);
        data.setBrandIcon("brand.png");
        return data;
    }

    private static Entry entry(String name) {
        Entry entry = new Entry();
        entry.setName(name);
        return entry;
    }
}
