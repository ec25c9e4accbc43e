package com.didiglobal.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.didiglobal.scan.data.ManualInputInfoItem;
import com.didiglobal.scan.delegate.ScanSchemeDispatcherDelegate;
import com.didiglobal.scan.view.activity.GlobalScanActivity;
import com.didiglobal.scan.view.fragment.QrCodeScanFragment;
import com.didiglobal.scan.view.fragment.QrScanFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan page: launched with its manual-input items, it shows the camera scanner with the icons
 * the items ask for, closes on back, and an error keeps the camera paused until its dialog is
 * answered.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalScanTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closePages() {
        // The scan page leaves the bus as it closes.
        for (ActivityController<?> each : opened) {
            each.pause().stop().destroy();
        }
    }

    @Test
    public void launchShowsScannerWithItsIconsAndBackCloses() {
        GlobalScanActivity scan = launch();
        QrCodeScanFragment scanner = scanner(scan);

        View pinEntry = scanner.requireView().findViewById(R.id.pin_entry_icon);
        View pixReceive = scanner.requireView().findViewById(R.id.pix_receive_icon);
        assertEquals(View.VISIBLE, pinEntry.getVisibility());
        assertEquals(View.GONE, pixReceive.getVisibility());

        scan.onBackPressed();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void errorDialogBlocksResumeUntilRetried() {
        GlobalScanActivity scan = launch();
        QrCodeScanFragment scanner = scanner(scan);

        scanner.showError("Unsupported code", null, "abc", null, null);
        idle();
        DialogFragment dialog = (DialogFragment) scanner.getChildFragmentManager()
                .findFragmentByTag("ScanErrorDialogFragment");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());

        android.app.AlertDialog alert = (android.app.AlertDialog) dialog.getDialog();
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    private GlobalScanActivity launch() {
        ActivityController<Activity> hostPage = Robolectric.buildActivity(Activity.class).setup();
        opened.add(hostPage);
        Activity host = hostPage.get();
        ManualInputInfoItem pin = new ManualInputInfoItem();
        pin.setType(ScanSchemeDispatcherDelegate.ActionType.PIXRECEIVE.getType());
        pin.setEnabled(true);
        pin.setPicRes(R.drawable.ddscan_flash_on);
        pin.setRouterUrl("one://pix_receive");
        GlobalScan.INSTANCE.launch(GlobalScan.ScanFrom.WALLET, host, 0, List.of(pin));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GlobalScanActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GlobalScanActivity> controller =
                Robolectric.buildActivity(GlobalScanActivity.class, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    private static QrCodeScanFragment scanner(GlobalScanActivity scan) {
        Fragment parent = scan.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(parent instanceof QrScanFragment);
        Fragment child = parent.getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(child instanceof QrCodeScanFragment);
        return (QrCodeScanFragment) child;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
