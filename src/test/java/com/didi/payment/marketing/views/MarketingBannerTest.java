package com.didi.payment.marketing.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.marketing.model.MarketingData;
import com.didi.payment.marketing.model.MarketingInfo;
import com.didi.payment.marketing.model.ResourceLocationSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The marketing banner of a resumed page, as the PIX home puts it under its content. */
@RunWith(RobolectricTestRunner.class)
public class MarketingBannerTest {

    private static MarketingInfo resource(String code) {
        MarketingInfo info = new MarketingInfo();
        info.setResCode(code);
        return info;
    }

    @Test
    public void aSectionWithoutResourcesHidesTheTurningBanner() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(page);
        MarketingBanner banner = new MarketingBanner(page);
        banner.addBanner(parent);
        page.getLifecycle().addObserver(banner);
        MarketingData data = new MarketingData();
        data.setType("RESOURCE");
        data.setResult(Arrays.asList(resource("a"), resource("b")));
        banner.initData(new ResourceLocationSection(Arrays.asList("a", "b"), Collections.singletonList(data)));

        banner.initData(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(banner.getInterval()));

        assertEquals(View.GONE, parent.getVisibility());
    }
}
