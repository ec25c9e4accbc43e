package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.commonsdk.basemodel.account.AccountFreezeData;
import com.didi.payment.wallet.global.wallet.penalty.PenaltyResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.router.RouterFacade;

/** The freeze route shows the account's freeze notice; its positive button opens the unfreeze page. */
@RunWith(RobolectricTestRunner.class)
public class FreezeHandlerTest {

    @Test
    public void theNoticeShowsTheFreezeAndItsButtonOpensTheUnfreezePage() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        AccountFreezeData data = new AccountFreezeData();
        data.freezeStatus = AccountFreezeData.STATUS_BLOCKED;
        data.dialogData = new AccountFreezeData.DialogData();
        data.dialogData.title = "Account frozen";
        data.dialogData.landingUrl = "globalonetravel://one/penalty_error";

        RouterFacade.getRouter("globalonetravel://one/freeze/dialog")
                .putExtra("key", data).putExtra("positive_button", "Unfreeze").start(host.get());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(find(root, "Account frozen"));
        find(root, "Unfreeze").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PenaltyResultActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        host.pause().stop().destroy();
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
