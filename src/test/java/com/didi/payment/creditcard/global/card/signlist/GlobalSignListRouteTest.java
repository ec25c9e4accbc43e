package com.didi.payment.creditcard.global.card.signlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.creditcard.R;
import com.didi.payment.creditcard.global.card.signlist.model.SignItemModel;
import com.didi.payment.creditcard.global.v2.activity.GlobalCreditCardAddOptV2Activity;
import com.didi.payment.creditcard.open.DidiGlobalAddCardData;
import com.didi.payment.creditcard.open.GlobalCreditCardApi;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.router.RouterFacade;

/** The credit card sign list route (/global_sign_list_page): its channels and the add-card page. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSignListRouteTest {

    private static final String CHANNELS = "[{\"channel_id\":150,\"payment_select_name\":\"Credit card\","
            + "\"discount_title\":\"10% off\",\"market_ext\":\"m-1\",\"discount_tags\":[\"10% off\",\"\",\"Cashback\"],"
            + "\"log_data\":{\"promotion_id\":[\"a\",\"\",\"b\"]}},"
            + "{\"channel_id\":229,\"payment_select_name\":\"NuBank\"}]";

    @Test
    public void aCardChannelOpensTheAddCardPageAndItsCardGoesBackToTheCaller() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DidiGlobalAddCardData.AddCardParam template = new DidiGlobalAddCardData.AddCardParam();
        template.resourceId = "7";
        RouterFacade.build("one://one/global_sign_list_page")
                .putExtra(GlobalSignListActivityKt.PARAM_DATA_SIGN,
                        new ArrayList<>(Arrays.asList(new Gson().fromJson(CHANNELS, SignItemModel[].class))))
                .putExtra(GlobalSignListActivityKt.PARAM_DATA_ADD_CARD, template)
                .putExtra(GlobalSignListActivityKt.PARAM_DATA_SOURCE_FROM, GlobalSignListActivity.FROM_PAY)
                .start(host);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GlobalSignListActivity.class.getName(), intent.getComponent().getClassName());
        GlobalSignListActivity page = Robolectric.buildActivity(GlobalSignListActivity.class, intent).setup().get();

        RecyclerView list = page.findViewById(R.id.rv_discount);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        ViewGroup card = (ViewGroup) list.getChildAt(0);
        assertEquals("Credit card", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup tags = card.findViewById(R.id.fl_desc);
        assertEquals(2, tags.getChildCount());
        assertEquals("Cashback", ((TextView) tags.getChildAt(1)).getText().toString());

        card.performClick();
        ShadowActivity.IntentForResult addCard = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(GlobalCreditCardAddOptV2Activity.class.getName(), addCard.intent.getComponent().getClassName());
        assertEquals(GlobalSignListActivity.REQ_CODE_ADD_CARD, addCard.requestCode);
        DidiGlobalAddCardData.AddCardParam param = (DidiGlobalAddCardData.AddCardParam)
                addCard.intent.getSerializableExtra(GlobalCreditCardApi.EXTRA_PARAM);
        assertEquals("7", param.resourceId);
        assertEquals("m-1", param.market_ext);
        assertEquals("10% off", param.discountContent);
        assertTrue(param.extOmegaAttrs.contains("a,b"));

        // A cancelled add-card page leaves the list open; a bound card closes it with the card's result.
        shadowOf(page).receiveResult(addCard.intent, Activity.RESULT_CANCELED, new Intent());
        assertFalse(page.isFinishing());
        shadowOf(page).receiveResult(addCard.intent, Activity.RESULT_OK, new Intent().putExtra("cardIndex", "9"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(GlobalSignListActivity.SIGN_TYPE_CARD, result.getStringExtra(GlobalSignListActivity.KEY_SIGN_TYPE));
        assertEquals("9", result.getStringExtra("cardIndex"));
    }
}
