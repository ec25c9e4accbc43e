package com.didi.payment.commonsdk.commonview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData;
import com.didi.payment.commonsdk.R;
import com.didi.payment.commonsdk.commonview.ReasonInputView;
import com.didi.payment.commonsdk.commonview.WalletSurveyDialog;
import com.didi.payment.commonsdk.spi.SurveyDialogInfo;
import com.didi.payment.wallet_ui.form.WalletFormItemRadio;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** A survey whose first question asks for text opens, through its route, as SurveyAndInputActivity. */
@RunWith(RobolectricTestRunner.class)
public class SurveyAndInputActivityTest {

    private static final String SURVEY = "{\"title\":\"Why did you cancel?\",\"xcancel\":true,"
            + "\"questions\":[{\"qid\":3,\"content\":\"Tell us more\",\"questionInfoType\":2},"
            + "{\"qid\":1,\"content\":\"Too far\",\"questionInfoType\":1},"
            + "{\"qid\":2,\"content\":\"Too late\",\"questionInfoType\":1}],"
            + "\"buttons\":{\"elements\":[{\"text\":\"Send\",\"theme\":\"light\",\"action\":\"continue\"}]}}";

    private final List<String> calls = new ArrayList<>();
    private CommonSurveyDialogData data;

    /** Asks for the survey dialog as its callers do and opens what its route starts. */
    private ActivityController<SurveyAndInputActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        data = new Gson().fromJson(SURVEY, CommonSurveyDialogData.class);
        Object dialog = WalletSurveyDialog.Companion.getSurveyDialog(4, host, data, 7, true,
                (question, position) -> { calls.add("option " + question.getQid() + "@" + position); return Unit.INSTANCE; },
                null,
                text -> { calls.add("text " + text); return Unit.INSTANCE; },
                null,
                (id, type) -> { calls.add("close " + id + "/" + type); return Unit.INSTANCE; },
                (id, type, options) -> { calls.add("first " + id + "/" + type); return Unit.INSTANCE; },
                null, null, null);
        WalletSurveyDialog.Companion.showSurveyDialog(dialog, host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SurveyAndInputActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SurveyAndInputActivity> page = Robolectric.buildActivity(SurveyAndInputActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static void tapOption(RecyclerView list, int position) {
        WalletFormItemRadio row = (WalletFormItemRadio) list.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(com.didiglobal.R.id.v_radio).performClick();
    }

    @Test
    public void theRouteShowsTheSurveyAndSendingReportsTheAnswer() {
        SurveyAndInputActivity page = open().get();
        assertEquals("Why did you cancel?", page.tvTitle.getText().toString());
        RecyclerView list = page.findViewById(R.id.rv_recycler);
        assertEquals(3, list.getAdapter().getItemCount());

        tapOption(list, 1);
        ReasonInputView input = (ReasonInputView) list.findViewHolderForAdapterPosition(0).itemView;
        EditText box = input.mEditText;
        box.setText("No parking");
        assertTrue(page.btnSubmit.isEnabled());
        page.btnSubmit.performClick();

        assertEquals("[option 1@1, text No parking, first 7/4]", calls.toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void oneOptionAtATimeAndClosingClearsTheSurvey() {
        ActivityController<SurveyAndInputActivity> controller = open();
        SurveyAndInputActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rv_recycler);

        tapOption(list, 1);
        tapOption(list, 2);
        assertFalse(data.getQuestions().get(1).isSelected());
        assertTrue(data.getQuestions().get(2).isSelected());
        tapOption(list, 2);
        assertFalse(data.getQuestions().get(2).isSelected());

        page.ivClose.performClick();
        assertEquals("close 7/4", calls.get(calls.size() - 1));
        controller.pause().stop().destroy();
        assertNull(SurveyDialogInfo.getInfo());
    }
}
