package com.didi.global.fintech.cashier.pix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.global.fintech.cashier.core.interceptor.PixOpenBankSearchRouterAdapter;
import com.didi.global.fintech.cashier.core.interceptor.RouterOpenInterceptor;
import com.didi.global.fintech.cashier.core.vm.PixActionManager;
import com.didi.global.fintech.cashier.model.net.response.pix.PixBankItem;
import com.didi.global.fintech.cashier.user.model.CashierParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Pix bank search page: the banks whose name holds the typed text show up, and a picked bank
 * closes the page and goes to the bank list page's handler as a search pick (3).
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierPixSearchActivityTest {

    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    @Test
    public void typedTextFindsTheBankAndPickingItClosesThePage() {
        PixActionManager.INSTANCE.updateBanks(Arrays.asList(
                new PixBankItem("B", "bank-77", "Banco Azul", null),
                new PixBankItem("B", "bank-88", "Banco Verde", null)));
        List<String> picked = new ArrayList<>();
        PixActionManager.INSTANCE.registerPixBankListener((bank, method) -> {
            picked.add(bank.getOrgId() + "/" + method);
            return kotlin.Unit.INSTANCE;
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterOpenInterceptor router = new RouterOpenInterceptor("cashier-1");
        router.setCashierParam(new CashierParam());
        router.intercept(host, new PixOpenBankSearchRouterAdapter());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        // The page answers its route through the manifest.
        org.junit.Assert.assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
        GlobalCashierPixSearchActivity page = Robolectric.buildActivity(GlobalCashierPixSearchActivity.class, started).setup().get();

        ((EditText) page.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.et_search)).setText("azul");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.bankList);
        assertEquals(1, list.getAdapter().getItemCount());
        View bank = row(list, 0);
        assertEquals("Banco Azul", ((TextView) bank.findViewById(com.didi.global.fintech.cashier.ui.viewholder.adapter.R.id.tv_title)).getText().toString());
        assertFalse(page.isFinishing());

        bank.performClick();

        assertTrue(page.isFinishing());
        assertEquals("[bank-77/3]", picked.toString());
    }
}
