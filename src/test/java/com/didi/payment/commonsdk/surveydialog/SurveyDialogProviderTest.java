package com.didi.payment.commonsdk.surveydialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData;
import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.commonsdk.R;
import com.didi.payment.commonsdk.commonview.ReasonInputView;
import com.didi.payment.commonsdk.commonview.activity.SurveyAndInputActivity;
import com.didi.payment.wallet_ui.form.WalletFormItemRadio;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config.remote.ResultCallback;
import app.model.TripParams;
import app.router.RouterFacade;
import survey.SurveyDialogProvider;

/** The survey dialog services, looked up through the router's service table by their aliases. */
@RunWith(RobolectricTestRunner.class)
public class SurveyDialogProviderTest {

    private static final String SURVEY = "{\"title\":\"Why?\",\"questions\":["
            + "{\"qid\":3,\"content\":\"Tell us more\",\"questionInfoType\":2},"
            + "{\"qid\":1,\"content\":\"Too far\",\"questionInfoType\":1}],"
            + "\"buttons\":{\"elements\":[{\"text\":\"Send\",\"theme\":\"light\",\"action\":\"continue\"}]}}";

    private static final String CHOICES = "{\"title\":\"Why?\",\"questions\":["
            + "{\"qid\":1,\"content\":\"Too far\",\"questionInfoType\":1}]}";

    private final List<TripParams> checked = new ArrayList<>();
    private final List<TripParams> sent = new ArrayList<>();
    private FragmentActivity host;

    @Before
    public void start() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static SurveyDialogProvider service(String alias) {
        return RouterFacade.getService(SurveyDialogProvider.class).filter(alias).get();
    }

    private Object dialog(SurveyDialogProvider service) {
        return dialog(service, SURVEY);
    }

    private Object dialog(SurveyDialogProvider service, String survey) {
        ResultCallback<TripParams> item = checked::add;
        ResultCallback<TripParams> positive = sent::add;
        return service.getSurveyDialog(4, new Gson().fromJson(survey, CommonSurveyDialogData.class),
                item, null, null, positive, null, null, null, null);
    }

    /** Shows the survey, picks the second row, types a reason and sends it. */
    private void answer(SurveyDialogProvider service, Object dialog) {
        service.show(dialog, host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SurveyAndInputActivity page = Robolectric.buildActivity(SurveyAndInputActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.rv_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        ((WalletFormItemRadio) list.findViewHolderForAdapterPosition(1).itemView)
                .findViewById(com.didiglobal.R.id.v_radio).performClick();
        ((ReasonInputView) list.findViewHolderForAdapterPosition(0).itemView).mEditText.setText("No parking");
        page.btnSubmit.performClick();
    }

    @Test
    public void cashierSurveyReportsTheChosenRowAndTheSend() {
        SurveyDialogProvider cashier = service("cashier_survey_dialog");
        assertTrue(cashier instanceof CashierSurveyDialogProvider);
        assertNull(cashier.getSurveyDialog(0, new CommonSurveyDialogData(), null, null, null, null, null, null, null, null));
        answer(cashier, dialog(cashier));

        assertEquals(Integer.valueOf(1), checked.get(0).getPageNo());
        assertEquals(Integer.valueOf(1), checked.get(0).getVehicleType());
        TripParams send = sent.get(0);
        assertEquals(Integer.valueOf(4), send.getDialogType());
        assertEquals(Integer.valueOf(1), send.getItemCheckedId());
        assertEquals(Integer.valueOf(1), send.getItemCheckedPosition());
        assertEquals("No parking", send.getInput());
        assertEquals(Boolean.FALSE, send.getHasHoldPopup());
    }

    @Test
    public void bindCardSurveySendsTheRowAndTheReason() {
        SurveyDialogProvider bindCard = service("bind_card_survey_dialog");
        assertTrue(bindCard instanceof BindCardSurveyDialogProvider);
        answer(bindCard, dialog(bindCard));

        TripParams send = sent.get(0);
        assertEquals(Integer.valueOf(1), send.getPageNo());
        assertEquals(Integer.valueOf(1), send.getVehicleType());
        assertEquals("No parking", send.getTitle());
    }

    @Test
    public void kycSurveyIsOfferedTwiceOnly() {
        SurveyDialogProvider kyc = service("kyc_survey_dialog");
        assertTrue(kyc instanceof KycSurveyDialogProvider);
        for (int i = 0; i < 2; i++) {
            Object dialog = dialog(kyc, CHOICES);
            assertNotNull(dialog);
            kyc.show(dialog, host);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(dialog(kyc, CHOICES));
    }
}
