package com.didi.safetoolkit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.safetoolkit.fragment.BaseDialogFragment;
import com.didi.safetoolkit.business.areaCode.AreaCodeAddDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The safety toolkit's dialogs, built through their builders and shown over an activity. */
@RunWith(RobolectricTestRunner.class)
public class SafetyDialogsTest {

    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void commonDialogShowsTheMessageAsTitleAndClosesAfterItsButton() {
        List<String> clicks = new ArrayList<>();
        SfCommonDialog dialog = new SfBaseDialog.DialogBuilder(host)
                .setTitle("Share trip")
                .setMessage("Send your trip to your contacts?")
                .setFirstButton("Send", v -> clicks.add("send"))
                .setCancelable(false)
                .build();
        dialog.show(host.getSupportFragmentManager(), "common");
        host.getSupportFragmentManager().executePendingTransactions();

        View root = dialog.getView();
        assertEquals("Send your trip to your contacts?", ((TextView) root.findViewById(R.id.sf_dialog_title)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.sf_dialog_message).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.sf_dialog_second_btn).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.sf_dialog_logo).getVisibility());
        assertFalse(dialog.isCancelable());

        root.findViewById(R.id.sf_dialog_first_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("send"), clicks);
        assertNull(dialog.getDialog());
    }

    @Test
    public void areaCodeDialogHandsItsButtonsToTheListener() {
        List<String> calls = new ArrayList<>();
        AreaCodeAddDialog dialog = new AreaCodeAddDialog.Builder(host)
                .setTitle("Add area code")
                .setListener2(new AreaCodeAddDialog.Builder.ClickListener() {
                    @Override
                    public void onConfirm(BaseDialogFragment d) {
                        calls.add("confirm");
                        d.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialogFragment d) {
                        calls.add("cancel");
                    }
                })
                .build();
        dialog.show(host.getSupportFragmentManager(), "area");
        host.getSupportFragmentManager().executePendingTransactions();

        View root = dialog.getView();
        assertEquals("Add area code", ((TextView) root.findViewById(com.android.didi.safetoolkit.safe_toolkit.R.id.title_text)).getText().toString());
        assertTrue(dialog.getBodyView() != null);
        root.findViewById(com.android.didi.safetoolkit.safe_toolkit.R.id.cancel_text).performClick();
        assertTrue(dialog.isAdded());
        root.findViewById(com.android.didi.safetoolkit.safe_toolkit.R.id.ok_text).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("cancel", "confirm"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void areaCodeDialogRebuiltAfterTheScreenTurnsClosesWithoutItsBuilder() {
        ActivityController<FragmentActivity> turning = Robolectric.buildActivity(FragmentActivity.class).setup();
        new AreaCodeAddDialog.Builder(turning.get()).setTitle("Add area code").build()
                .show(turning.get().getSupportFragmentManager(), "area");
        turning.get().getSupportFragmentManager().executePendingTransactions();

        turning.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(turning.get().getSupportFragmentManager().findFragmentByTag("area"));
    }
}
