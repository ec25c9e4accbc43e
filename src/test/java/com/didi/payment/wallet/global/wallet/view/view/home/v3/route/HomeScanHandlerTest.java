package com.didi.payment.wallet.global.wallet.view.view.home.v3.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.commonsdk.utils.OmegaComParams;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.activities.WalletBoletoHistoryActivity;
import com.didiglobal.scan.GlobalScan;
import com.didiglobal.scan.R;
import com.didiglobal.scan.data.ManualInputInfo;
import com.didiglobal.scan.data.ManualInputInfoItem;
import com.didiglobal.scan.delegate.ScanSchemeDispatcherDelegate;
import com.didiglobal.scan.view.activity.GlobalScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.router.RouterFacade;
import processor.TimeFormatter;

/**
 * The wallet's scan route opens the scan page with its manual-input entries; a code the page
 * scans goes to the wallet's scheme delegate, and the page's pin entry icon to the wallet's click
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScanHandlerTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        host = open(Robolectric.buildActivity(Activity.class));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theScanRouteOpensTheScannerWithTheWalletEntries() {
        RouterFacade.getRouter("globalonetravel://one/home_qr_scan").start(host);
        idle();

        Intent scan = shadowOf(host).getNextStartedActivity();
        assertEquals(GlobalScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("wallet", scan.getStringExtra("key_from"));
        List<ManualInputInfoItem> items = ((ManualInputInfo) scan.getSerializableExtra("key_input_info")).getInfoList();
        assertEquals(2, items.size());
        assertEquals("pixcode", items.get(0).getActionType());
        assertEquals("99pay://one/pix_register?source=2", items.get(0).getParams());
        assertEquals("188", OmegaComParams.KYC_RESOURCE_ID);
        assertEquals("pixreceivecode", items.get(1).getActionType());
        assertEquals("", items.get(1).getParams());
        // This host is no Brazilian client: neither entry shows its icon.
        assertFalse(items.get(0).getShowIcon() || items.get(1).getShowIcon());
    }

    @Test
    public void aScannedWalletCodeIsRoutedNotRefused() {
        String[] error = new String[1];
        TimeFormatter.numericData.handleScanResult(host, GlobalScan.ScanFrom.WALLET,
                "globalonetravel://one/boleto_history", 0,
                new TimeFormatter.LoadingView() {
                    @Override public void showLoading() { }
                    @Override public void hideLoading() { }
                },
                (e, code, message, type, action) -> error[0] = e);
        idle();

        assertEquals(null, error[0]);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletBoletoHistoryActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void thePinEntryIconOpensTheReceiveEntry() {
        ManualInputInfoItem receive = new ManualInputInfoItem();
        receive.setType(ScanSchemeDispatcherDelegate.ActionType.PIXRECEIVE.getType());
        receive.setEnabled(true);
        receive.setPicRes(R.drawable.ddscan_flash_on);
        receive.setRouterUrl("globalonetravel://one/boleto_history");
        GlobalScan.INSTANCE.launch(GlobalScan.ScanFrom.WALLET, host, 0, List.of(receive));
        GlobalScanActivity scan = open(Robolectric.buildActivity(GlobalScanActivity.class,
                shadowOf(host).getNextStartedActivity()));
        idle();
        Fragment page = scan.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment scanner = page.getChildFragmentManager().findFragmentById(R.id.fl_container);

        scanner.requireView().findViewById(R.id.pin_entry_icon).performClick();
        idle();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletBoletoHistoryActivity.class.getName(), opened.getComponent().getClassName());
    }

    private <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
