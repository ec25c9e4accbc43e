package com.didi.global.fintech.cashier.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The CPF drawer formats the typed number, checks its two check digits and hands on a valid one. */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierCPFInputDrawerTest {

    @Test
    public void flagsBadCheckDigitAndHandsOnValidCpf() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GlobalCashierCPFInputDrawer drawer = new GlobalCashierCPFInputDrawer();
        List<Boolean> validity = new ArrayList<>();
        List<String> handedOn = new ArrayList<>();
        drawer.setOnValidCPF(valid -> {
            validity.add(valid);
            return null;
        });
        drawer.setOnOkClick((pure, shown) -> {
            handedOn.add(pure + "|" + shown);
            return null;
        });

        drawer.show(host.getSupportFragmentManager(), "cpf");
        shadowOf(Looper.getMainLooper()).idle();
        View root = drawer.requireView();
        EditText input = root.findViewById(R.id.etCPFInput);
        View error = root.findViewById(R.id.tvInputError);

        type(input, "52998224724");
        assertEquals("529.982.247-24", input.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(validity.get(validity.size() - 1));

        input.setText("");
        type(input, "52998224725");
        assertEquals(View.INVISIBLE, error.getVisibility());
        assertTrue(validity.get(validity.size() - 1));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivDelete).getVisibility());

        drawer.updateBtn(true);
        root.findViewById(R.id.loadingBtn).performClick();
        assertEquals(List.of("52998224725|529.982.247-25"), handedOn);
    }

    /** Keys the digits in one at a time, as the keyboard does. */
    private static void type(EditText input, String digits) {
        for (char c : digits.toCharArray()) {
            input.getText().append(c);
        }
    }
}
