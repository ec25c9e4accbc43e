package com.didi.payment.creditcard.global.v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.creditcard.R;
import com.didichuxing.driver.sdk.lang.LanguageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import app.router.RouterFacade;
import app.wallet.channel.WalletCallChannel;

/**
 * The billing information route opens the card billing page: its country code comes from the
 * sign-in's country list (or the country picked in Flutter, through the wallet channel's countryCode
 * handler), each field is checked, and confirm hands the information back.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardBillingInfoActivityTest {

    private Application app;
    private final List<ActivityController<?>> pages = new ArrayList<>();
    private Field languageInstance;
    private Object earlierLanguage;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app's own country comes from the language the app started in: the page starts in
        // Brazilian Portuguese here, whatever language an earlier test left the app in.
        languageInstance = LanguageManager.class.getDeclaredField("instance");
        languageInstance.setAccessible(true);
        earlierLanguage = languageInstance.get(null);
        RuntimeEnvironment.setQualifiers("pt-rBR");
        languageInstance.set(null, null);
        LanguageManager.getInstance(app);
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
    }

    @After
    public void stop() throws Exception {
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
        languageInstance.set(null, earlierLanguage);
    }

    private CreditCardBillingInfoActivity openPage() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        pages.add(host);
        RouterFacade.getRouter("globalonetravel://one/billinginfo").start(host.get());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreditCardBillingInfoActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<CreditCardBillingInfoActivity> page = Robolectric.buildActivity(CreditCardBillingInfoActivity.class, next).setup();
        pages.add(0, page);
        return page.get();
    }

    private static void type(CreditCardBillingInfoActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void theRouteOpensThePageWhoseConfirmHandsTheInformationBack() {
        // No country is chosen: the sign-in's country list gives the app's own (Brazil's), else its first.
        CreditCardBillingInfoActivity page = openPage();
        assertEquals("+55", ((TextView) page.findViewById(R.id.et_billing_info_phone_area)).getText().toString());
        View confirm = page.findViewById(R.id.tv_billing_info_confirm);
        assertFalse(confirm.isEnabled());

        type(page, R.id.et_billing_info_card_name, "Maria Silva");
        type(page, R.id.et_billing_info_phone_num, "11987654321");
        type(page, R.id.et_billing_info_email, "maria@example.com");
        assertFalse(confirm.isEnabled());
        type(page, R.id.et_billing_info_address, "Rua A, 1");
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        assertEquals(CreditCardBillingInfoActivity.CARD_BILLING_INFO_RESULT_CODE, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("Maria Silva", result.getStringExtra("cardNameStr"));
        assertEquals("+5511987654321", result.getStringExtra("phoneStr"));
        assertEquals("maria@example.com", result.getStringExtra("email"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWrongFieldShowsItsErrorAndKeepsThePageAndThePickedCountryReplacesTheCode() {
        CreditCardBillingInfoActivity page = openPage();
        type(page, R.id.et_billing_info_card_name, "Maria Silva");
        type(page, R.id.et_billing_info_phone_num, "1198");
        type(page, R.id.et_billing_info_email, "maria@");
        type(page, R.id.et_billing_info_address, "Rua A, 1");
        EditText email = page.findViewById(R.id.et_billing_info_email);
        email.getOnFocusChangeListener().onFocusChange(email, false);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_billing_info_email_error).getVisibility());
        assertFalse(page.findViewById(R.id.tv_billing_info_confirm).isEnabled());

        type(page, R.id.et_billing_info_email, "maria@example.com");
        page.findViewById(R.id.tv_billing_info_confirm).performClick();
        // The short phone number fails the commit's check: its error shows, nothing is handed back.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_billing_info_phone_num_error).getVisibility());
        assertNull(shadowOf(page).getResultIntent());
        assertFalse(page.isFinishing());

        // Flutter's country picker calls countryCode on the wallet's channel, which the registry's
        // wallet registrar sets up on the main engine.
        Map<String, Object> mexico = new HashMap<>();
        mexico.put("code", "52");
        mexico.put("area", "+");
        List<Object> replies = new ArrayList<>();
        FlutterEngine engine = new FlutterEngine(app);
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        new MethodChannel(engine.getDartExecutor().dartSide(), WalletCallChannel.NAME).invokeMethod("countryCode", mexico, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(null), replies);
        assertEquals("+52", ((TextView) page.findViewById(R.id.et_billing_info_phone_area)).getText().toString());
    }
}
