package com.didi.payment.pix.newlimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.pix.R;
import com.didi.payment.pix.net.response.ModifyPixTrustResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page that shows the outcome of a trust change, as the confirm page opens it. */
@RunWith(RobolectricTestRunner.class)
public class AddPixTrustResultActivityTest {

    @Test
    public void showsTheReviewPageIgnoresBackAndClosesOnConfirm() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPixTrustResultActivity.class)
                .putExtra("trustResultData", new ModifyPixTrustResp.ReviewLandPage(null, "Under review", "We will let you know", "Got it"));
        AddPixTrustResultActivity page = Robolectric.buildActivity(AddPixTrustResultActivity.class, intent).setup().visible().get();

        assertEquals("Under review", ((TextView) page.findViewById(R.id.wallet_page_title_tv)).getText().toString());
        assertEquals("We will let you know", ((TextView) page.findViewById(R.id.wallet_sub_page_title_tv)).getText().toString());
        TextView confirm = page.findViewById(R.id.wallet_bt_confirm);
        assertEquals("Got it", confirm.getText().toString());

        page.onBackPressed();
        assertFalse(page.isFinishing());

        confirm.performClick();
        assertTrue(page.isFinishing());
    }
}
