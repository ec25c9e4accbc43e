package com.adyen.threeds2.internal.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 3-D Secure loading dialog: shown over an activity, with its indicator, and not cancelable. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogFragmentTest {

    @Test
    public void showsIndicatorAndCannotBeCancelled() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingDialogFragment loading = LoadingDialogFragment.createInstance();
        loading.show(host.getSupportFragmentManager(), "loading");
        host.getSupportFragmentManager().executePendingTransactions();

        assertTrue(loading.getDialog().isShowing());
        assertFalse(loading.isCancelable());
        ViewGroup root = (ViewGroup) loading.getView();
        assertNotNull(root);
        assertTrue(root.getChildAt(0) instanceof ProgressBar);
    }
}
