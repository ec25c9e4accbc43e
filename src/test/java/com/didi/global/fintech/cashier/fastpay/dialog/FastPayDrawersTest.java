package com.didi.global.fintech.cashier.fastpay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.model.net.response.fastpay.Questionnaire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** The fast-pay drawers: the payment limit picker and the questionnaire shown when fast pay is turned off. */
@RunWith(RobolectricTestRunner.class)
public class FastPayDrawersTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLimitDrawerHandsOnThePickedAmount() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        FastPayLimitDrawer drawer = FastPayLimitDrawer.Companion.newInstance(amount -> {
            picked.add(amount);
            return Unit.INSTANCE;
        });
        drawer.setData(Arrays.asList(new FastPayLimitItemData("Up to 50", "50"), new FastPayLimitItemData("Up to 100", "100")));
        drawer.setBtn("Confirm");
        drawer.show(host.getSupportFragmentManager(), "limit");
        idle();

        ViewGroup options = drawer.requireView().findViewById(R.id.limit_container);
        assertEquals(2, options.getChildCount());
        options.getChildAt(1).performClick();
        drawer.requireView().findViewById(R.id.confirm).performClick();
        idle();

        assertEquals(Arrays.asList("100"), picked);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("limit"));
    }

    private static Questionnaire.Answer answer(String id, String content) {
        Questionnaire.Answer answer = new Questionnaire.Answer();
        answer.setAnswerId(id);
        answer.setContent(content);
        return answer;
    }

    @Test
    public void theQuestionnaireSendsTheCheckedAnswersOnceOneIsChecked() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> sent = new ArrayList<>();
        FastPayQuestionnaireDrawer drawer = FastPayQuestionnaireDrawer.Companion.newInstance((questionId, answerIds) -> {
            sent.add(questionId);
            sent.add(answerIds);
            return Unit.INSTANCE;
        });
        drawer.setQuestionId("q-1");
        drawer.setTitle("Why are you turning fast pay off?");
        drawer.setData(Arrays.asList(answer("a-1", "Too fast"), answer("a-2", "Other")));
        drawer.setBtn("Send");
        drawer.show(host.getSupportFragmentManager(), "quiz");
        idle();

        ViewGroup answers = drawer.requireView().findViewById(R.id.feedback_items_content);
        View confirm = drawer.requireView().findViewById(R.id.confirm);
        assertFalse(confirm.isEnabled());
        answers.getChildAt(1).performClick();
        assertTrue(confirm.isEnabled());
        answers.getChildAt(1).performClick();
        assertFalse(confirm.isEnabled());
        answers.getChildAt(0).performClick();
        confirm.performClick();
        idle();

        assertEquals(Arrays.asList("q-1", Arrays.asList("a-1")), sent);
    }
}
