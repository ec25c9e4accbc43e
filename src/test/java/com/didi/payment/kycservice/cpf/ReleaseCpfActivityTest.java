package com.didi.payment.kycservice.cpf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.kycservice.R;
import com.didi.payment.kycservice.cpf.fragments.VerifyPhoneFragment;
import com.didi.payment.kycservice.cpf.response.CheckAccountResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.router.RouterFacade;

/** The CPF release page, opened through its route (/kyc_cpf_used) with the release info of a used CPF. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseCpfActivityTest {

    private final List<ActivityController<?>> pages = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> page = Robolectric.buildActivity(type, intent);
        pages.add(0, page);
        return page.setup().visible().get();
    }

    @Test
    public void aPhoneCheckWithoutDescriptionLinesAsksForTheHiddenDigits() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        CheckAccountResp.CheckAccount account = new CheckAccountResp.CheckAccount();
        account.setCell("*****6789");
        account.setDescList(new ArrayList<>());
        CheckAccountResp resp = new CheckAccountResp();
        resp.setData(account);
        FragmentActivity host = open(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, VerifyPhoneFragment.Companion.newInstance(resp)).commitNow();
        assertEquals(View.VISIBLE, host.findViewById(R.id.phone_show_container).getVisibility());
        assertEquals("6789", ((TextView) host.findViewById(R.id.phone_show_item)).getText().toString());
    }

    @Test
    public void routeShowsTheWaysToGoOnAndTheLoginOneClosesEveryReleasePage() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        String releaseInfo = "{\"title\":\"CPF in use\",\"desc\":\"Choose how to go on\",\"channelList\":["
                + "{\"title\":\"Log in to my other account\",\"dialog\":{\"title\":\"Log in again\",\"confirmBtn\":\"Log in\",\"cancelBtn\":\"Cancel\"}},"
                + "{\"title\":\"I can't log in\",\"desc\":\"Release the CPF\"}]}";
        FragmentActivity host = open(FragmentActivity.class, null);
        RouterFacade.getRouter("wallet://one/kyc_cpf_used?pageType=0&userInfo=" + Uri.encode("{\"name\":\"Ana\"}")
                + "&releaseInfo=" + Uri.encode(releaseInfo)).start(host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReleaseCpfActivity.class.getName(), intent.getComponent().getClassName());

        ReleaseCpfActivity earlier = open(ReleaseCpfActivity.class, intent);
        ReleaseCpfActivity page = open(ReleaseCpfActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("CPF in use", ((TextView) page.findViewById(R.id.tv_main_title)).getText().toString());
        ViewGroup channels = page.findViewById(R.id.viewgroup_select_account_container);
        assertEquals(2, channels.getChildCount());
        assertEquals("Release the CPF", ((TextView) channels.getChildAt(1).findViewById(R.id.tv_desc)).getText().toString());

        channels.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());

        // Logging in to the other account closes every CPF release page, not just this one.
        findText(dialog.getWindow().getDecorView(), "Log in").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertTrue(earlier.isFinishing());
    }

    @Test
    public void routeWithoutAPageTypeStillOpensThePage() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = open(FragmentActivity.class, null);
        RouterFacade.getRouter("wallet://one/kyc_cpf_used?userInfo=" + Uri.encode("{\"name\":\"Ana\"}")
                + "&releaseInfo=" + Uri.encode("{\"title\":\"CPF in use\"}")).start(host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReleaseCpfActivity.class.getName(), intent.getComponent().getClassName());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
