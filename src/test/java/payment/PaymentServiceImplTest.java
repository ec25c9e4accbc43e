package payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.base.mvp.BaseActivity;
import com.didi.payment.base.service.IPaymentService;
import com.didi.payment.wallet_ui.loading.WalletLoadingDialog;
import com.didi.sdk.global.sign.activity.GlobalBasePayMethodListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.router.RouterFacade;

/** The payment module's service (router's service table): the loading of its pages. */
@RunWith(RobolectricTestRunner.class)
public class PaymentServiceImplTest {

    public static class MethodListPage extends GlobalBasePayMethodListActivity {
    }

    @Test
    public void eachPaymentPageGetsItsOwnLoading() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        IPaymentService service = RouterFacade.getService(IPaymentService.class).get();
        assertFalse(service.isModuleContext(Robolectric.buildActivity(FragmentActivity.class).setup().get()));

        BaseActivity mvpPage = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertTrue(service.isModuleContext(mvpPage));
        service.showLoading(mvpPage);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof WalletLoadingDialog && spinner.isShowing());
        service.hideLoading(mvpPage);
        assertFalse(spinner.isShowing());

        MethodListPage listPage = Robolectric.buildActivity(MethodListPage.class).setup().get();
        assertTrue(service.isModuleContext(listPage));
        service.showLoading(listPage);
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertFalse(overlay instanceof WalletLoadingDialog);
        assertTrue(overlay.isShowing());
        service.hideLoading(listPage);
        assertFalse(overlay.isShowing());
    }
}
