package com.didi.payment.wallet.global.wallet.view.view.home.v3.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.commonsdk.basemodel.account.AccountFreezeData;
import com.didi.payment.wallet.global.wallet.penalty.PenaltyIncomeActivity;
import com.didi.payment.wallet.global.wallet.penalty.PenaltyResultActivity;
import com.didi.payment.wallet.global.wallet.penalty.resp.GovernanceInfo;
import com.didi.payment.wallet.global.wallet.penalty.resp.PenaltyPage;
import com.didi.payment.wallet.global.wallet.view.view.home.WalletAccount;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.BtnItem;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.DisposalSection;
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.router.RouterFacade;

/**
 * The wallet home's notice routes show what the account, as the last home answer gave it, holds:
 * its freeze, its KYC pre-block and its governance (penalty) case.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNoticeHandlersTest {

    private Application app;
    private ActivityController<FragmentActivity> host;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void stop() {
        WalletAccount.setAccount(account(null, null, null));
        host.pause().stop().destroy();
    }

    private static Account account(AccountFreezeData freeze, DisposalSection disposal, GovernanceInfo governance) {
        return new Account(null, null, 0, false, null, freeze, disposal, null, governance, null);
    }

    private void route(String path) {
        RouterFacade.getRouter("globalonetravel://one" + path).start(host.get());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFreezeAlertShowsTheAccountsFreezeNotice() {
        AccountFreezeData freeze = new AccountFreezeData();
        freeze.freezeStatus = AccountFreezeData.STATUS_BLOCKED;
        freeze.dialogData = new AccountFreezeData.DialogData();
        freeze.dialogData.title = "Account frozen";
        WalletAccount.setAccount(account(freeze, null, null));

        route("/ddw_freeze_alert");

        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Account frozen"));
    }

    @Test
    public void thePreBlockNoticeShowsTheDisposalAndItsButtonOpensItsLink() {
        DisposalSection disposal = new DisposalSection();
        disposal.setHasPreBlock(true);
        disposal.setTitle("Your account will be blocked");
        BtnItem confirm = new BtnItem();
        confirm.setLabel("Verify now");
        confirm.setLink("globalonetravel://one/penalty_error");
        disposal.setConfirmBtn(confirm);
        WalletAccount.setAccount(account(null, disposal, null));

        route("/ddw_kyc_preblock");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "Your account will be blocked"));
        find(dialog.getWindow().getDecorView(), "Verify now").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PenaltyResultActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRiskControlRouteOpensTheGovernanceCasesFirstPage() {
        GovernanceInfo governance = new GovernanceInfo();
        governance.setGovernanceId("g7");
        governance.setPenaltyPageList(List.of(new PenaltyPage("income", "globalonetravel://one/penalty_income")));
        WalletAccount.setAccount(account(null, null, governance));

        route("/ddw_risk_control");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PenaltyIncomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g7", next.getStringExtra("governanceId"));
    }

    @Test
    public void anAccountWithoutNoticesShowsNothing() {
        DisposalSection noPreBlock = new DisposalSection();
        noPreBlock.setTitle("Not blocked");
        WalletAccount.setAccount(account(null, noPreBlock, null));

        route("/ddw_freeze_alert");
        route("/ddw_kyc_preblock");
        route("/ddw_risk_control");

        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
