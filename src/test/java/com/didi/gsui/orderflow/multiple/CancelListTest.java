package com.didi.gsui.orderflow.multiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.order.cancel2.CancelDetailBuilder;
import app.tracking2.ShadowMMKV;
import cancel.CancelItem;
import cancel.QuestionItem;
import driver.response.CancelResultInfo;

/**
 * The trip-end cancel list (TripEndCancelFragmentV2's): the cancel result becomes its rows in a
 * fixed order, and each row's holder shows the fields the builder filled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class CancelListTest {

    private static final String RESULT = "{"
            + "\"cancel_result_content\":\"Order cancelled\","
            + "\"week_completion_rate_detail\":{\"content\":\"Completion rate\",\"week_completion_rate\":\"85\",\"tag\":\"This week\"},"
            + "\"cancel_fee_detail\":{\"content\":\"Cancel fee\",\"fee\":\"5.00\",\"currency_symbol\":\"$\",\"explain\":\"Paid by the passenger\"},"
            + "\"frequently_asked_questions_detail\":{\"title\":\"Questions\",\"list\":[{\"question\":\"Why?\",\"answer\":\"Because\"}]}"
            + "}";

    @Test
    public void rowsFollowTheResultAndShowItsTexts() {
        CancelResultInfo result = new Gson().fromJson(RESULT, CancelResultInfo.class);
        List<CancelItem> items = CancelDetailBuilder.buildDetailItems(result, "88");

        assertEquals(4, items.size());
        assertEquals("item_list_title", items.get(3).type);
        assertEquals("88", items.get(3).faqList.get(0).tag);

        List<String> texts = bindAll(items);
        assertTrue(texts.toString(), texts.contains("Order cancelled"));
        assertTrue(texts.toString(), texts.contains("Completion rate"));
        assertTrue(texts.toString(), texts.contains("85%"));
        assertTrue(texts.toString(), texts.contains("Cancel fee"));
        assertTrue(texts.toString(), texts.contains("Paid by the passenger"));
        assertTrue(texts.toString(), texts.contains("$5.00"));
        assertTrue(texts.toString(), texts.contains("Questions"));
    }

    @Test
    public void absentPartsGiveNoRows() {
        CancelResultInfo result = new Gson().fromJson("{\"cancel_fee_detail\":{\"content\":\"Cancel fee\",\"fee\":\"5\"}}",
                CancelResultInfo.class);
        List<CancelItem> items = CancelDetailBuilder.buildDetailItems(result, "88");

        assertEquals(1, items.size());
        assertEquals("item_cancel_desc", items.get(0).type);
    }

    @Test
    public void aRecycledQuestionRowWithoutATitleDropsThePreviousTitle() {
        Application app = RuntimeEnvironment.getApplication();
        QuestionAdapter adapter = new QuestionAdapter(app);
        ArrayList<QuestionItem> questions = new ArrayList<>();
        questions.add(question("Why?"));
        questions.add(question(""));
        adapter.setData(questions);
        QuestionAdapter.QuestionViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);

        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        List<String> texts = new ArrayList<>();
        collect(holder.itemView, texts);
        assertFalse(texts.toString(), texts.contains("Why?"));
    }

    private static QuestionItem question(String title) {
        QuestionItem item = new QuestionItem();
        item.title = title;
        item.primaryText = "Answer";
        return item;
    }

    private static List<String> bindAll(List<CancelItem> items) {
        Application app = RuntimeEnvironment.getApplication();
        MultipleTypeCancelAdapter adapter = new MultipleTypeCancelAdapter(app);
        adapter.setData(items);
        ViewGroup parent = new FrameLayout(app);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            collect(holder.itemView, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
