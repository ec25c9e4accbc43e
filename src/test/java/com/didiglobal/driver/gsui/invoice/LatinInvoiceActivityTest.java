package com.didiglobal.driver.gsui.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.didiglobal.driver.gsui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.tracking2.ShadowMMKV;

/**
 * The invoice form: a personal invoice needs a 13-character RFC and the terms agreed to, a
 * company's a name and a 12-character RFC; each type keeps what was typed for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LatinInvoiceActivityTest {

    @Test
    public void theFormEnablesSubmitOnlyForAValidRfcOfTheChosenTypeWithTheTermsAgreed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LatinInvoiceActivity.class)
                .putExtra("invoice_pre_rfc", "ABCD800101XY1")
                .putExtra("invoice_msg", "Invoices are issued within 72 hours");
        // The page is started through its manifest entry.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActivityController<LatinInvoiceActivity> page = Robolectric.buildActivity(LatinInvoiceActivity.class, intent).setup();
        LatinInvoiceActivity activity = page.get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView reminder = activity.findViewById(R.id.invoice_reminder);
        EditText rfc = activity.findViewById(R.id.rfc_input);
        EditText companyName = activity.findViewById(R.id.com_name_edit);
        View submit = activity.findViewById(R.id.submit_button);
        View error = activity.findViewById(R.id.rfc_err_ll);
        assertEquals("Invoices are issued within 72 hours", reminder.getText().toString());
        assertEquals("ABCD800101XY1", rfc.getText().toString());
        assertEquals(View.GONE, companyName.getVisibility());
        assertFalse(submit.isEnabled());

        activity.findViewById(R.id.checkbox_img).performClick();
        assertTrue(submit.isEnabled());

        activity.findViewById(R.id.company_btn).performClick();
        assertEquals(View.VISIBLE, companyName.getVisibility());
        assertEquals("", rfc.getText().toString());
        assertFalse(submit.isEnabled());

        rfc.setText("ABC800101XY");
        assertEquals(View.VISIBLE, error.getVisibility());
        rfc.setText("ABC800101XY1");
        assertEquals(View.GONE, error.getVisibility());
        assertFalse(submit.isEnabled());
        companyName.setText("Transportes del Norte");
        assertTrue(submit.isEnabled());

        activity.findViewById(R.id.personal_button).performClick();
        assertEquals("ABCD800101XY1", rfc.getText().toString());
        assertTrue(submit.isEnabled());
        page.pause().stop().destroy();
    }
}
