package com.didi.payment.creditcard.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData;
import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.base.service.ICreditCardService;
import com.didi.payment.commonsdk.R;
import com.didi.payment.commonsdk.commonview.ReasonInputView;
import com.didi.payment.commonsdk.commonview.activity.SurveyAndInputActivity;
import com.didi.payment.creditcard.global.model.MarketingQuestionContentEntity;
import com.didi.payment.creditcard.global.model.MarketingQuestionEntity;
import com.didi.payment.creditcard.global.v2.GlobalCreditCardAddOptDialogKt;
import com.didi.payment.creditcard.global.v2.activity.GlobalCreditCardAddOptV2Activity;
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent;
import com.didi.payment.wallet_ui.form.WalletFormItemRadio;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.router.RouterFacade;
import survey.SurveyDialogProvider;

/** The credit card pages: their loading through the card module's service and their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardPagesTest {

    private static final String SURVEY = "{\"type\":4,\"title\":\"Why?\",\"questions\":["
            + "{\"qid\":3,\"content\":\"Tell us more\",\"questionInfoType\":2},"
            + "{\"qid\":1,\"content\":\"Too far\",\"questionInfoType\":1}],"
            + "\"buttons\":{\"elements\":[{\"text\":\"Send\",\"theme\":\"light\",\"action\":\"continue\"}]}}";

    private GlobalCreditCardAddOptV2Activity page;

    @Before
    public void start() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        page = Robolectric.buildActivity(GlobalCreditCardAddOptV2Activity.class).setup().get();
    }

    @Test
    public void cardServiceShowsAndHidesTheCardPagesLoading() {
        ICreditCardService service = RouterFacade.getService(ICreditCardService.class).get();
        assertTrue(service.isModuleContext(page));
        assertFalse(service.isModuleContext(Robolectric.buildActivity(FragmentActivity.class).setup().get()));

        service.showLoading(page);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        service.hideLoading(page);
        assertFalse(loading.isShowing());
    }

    @Test
    public void sentBindCardSurveyClosesThePage() {
        SurveyDialogProvider bindCard = RouterFacade.getService(SurveyDialogProvider.class)
                .filter("bind_card_survey_dialog").get();
        CommonSurveyDialogData info = new Gson().fromJson(SURVEY, CommonSurveyDialogData.class);
        assertFalse(GlobalCreditCardAddOptDialogKt.showNewSurveyDialog(
                Robolectric.buildActivity(FragmentActivity.class).setup().get(), "bind", info, bindCard, null));
        assertTrue(GlobalCreditCardAddOptDialogKt.showNewSurveyDialog(page, "bind", info, bindCard, null));

        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SurveyAndInputActivity survey = Robolectric.buildActivity(SurveyAndInputActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = survey.findViewById(R.id.rv_recycler);
        layout(list);
        ((WalletFormItemRadio) list.findViewHolderForAdapterPosition(1).itemView)
                .findViewById(com.didiglobal.R.id.v_radio).performClick();
        ((ReasonInputView) list.findViewHolderForAdapterPosition(0).itemView).mEditText.setText("No parking");
        assertFalse(page.isFinishing());
        survey.btnSubmit.performClick();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    @Test
    public void marketingQuestionConfirmsOnlyAnAnswerAndClosesThePage() {
        MarketingQuestionEntity entity = new MarketingQuestionEntity(Arrays.asList(
                new MarketingQuestionContentEntity("Fees", 1, false),
                new MarketingQuestionContentEntity("Other", 99, false)), "7", "Why not?", "Write here", "Send");
        GlobalCreditCardAddOptDialogKt.showMarkingDialog(page, entity);
        Dialog drawer = ShadowDialog.getLatestDialog();
        WalletDrawerContent content = findContent(drawer.getWindow().getDecorView());
        assertFalse(content.mTvBtnVerticalFirst.isEnabled());

        RecyclerView list = findList(content);
        layout(list);
        ((RadioButton) ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0)).performClick();
        assertTrue(content.mTvBtnVerticalFirst.isEnabled());
        assertTrue(entity.getContent().get(1).isSelected());
        assertFalse(entity.getContent().get(0).isSelected());

        content.mTvBtnVerticalFirst.performClick();
        assertFalse(drawer.isShowing());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2000);
    }

    private static WalletDrawerContent findContent(View view) {
        if (view instanceof WalletDrawerContent) return (WalletDrawerContent) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WalletDrawerContent found = findContent(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
