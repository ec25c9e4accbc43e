/*
 * Shows a list of question items, each as a QuestionItemView with a title and a description.
 * onBindViewHolder joins up to three text parts with newlines and records each part's length.
 * buildDescSpan then uses those lengths to mark the second and third parts with click spans, which
 * carry the item's two links and its tag, plus colour spans. The list comes from setData and is
 * read by count, binding and span building; a null list shows nothing.
 */
package com.didi.gsui.orderflow.multiple;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.ui.DescLinkSpan;
import com.didi.ui.QuestionItemView;

import cancel.QuestionItem;

import java.util.ArrayList;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private final Context context;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Set only through setData; indexed by adapter position.
     */
    private ArrayList<QuestionItem> questions;

    /**
     * 拼装desc,将文本差分，并设置点击事件
     */
    private SpannableString buildDescSpan(String printText, int primaryLength, int secondaryLength,
                                          int tertiaryLength, int pos) {
        String tag = questions.get(pos).tag;
        ForegroundColorSpan linkSpan = new ForegroundColorSpan(Color.parseColor("#FF7226"));
        // A second colour span instance is needed because setting a span object that is already
        // attached moves it instead of adding it again.
        ForegroundColorSpan linkSpan2 = new ForegroundColorSpan(Color.parseColor("#FF7226"));
        SpannableString descSpan = new SpannableString(printText);
        // Three cases, by which of the second and third parts are present; with neither, the text
        // comes back without spans.
        if (secondaryLength > 0 && tertiaryLength > 0) {
            // start1 is the index just past the second part, counting the newline after the first
            // part when there is one. For example, lengths 2, 3 and 2 give text of length 9 and
            // start1 = 2 + 1 + 3 = 6.
            int start1 = secondaryLength + (primaryLength > 0 ? primaryLength + 1 : primaryLength);
            // start2 adds the third part and its newline; with the same lengths it is 6 + 2 + 1 =
            // 9.
            int start2 = start1 + (secondaryLength > 0 ? tertiaryLength + 1 : tertiaryLength);
            DescLinkSpan linkObj1 = new DescLinkSpan(questions.get(pos).primaryLink, 1, tag);
            DescLinkSpan linkObj2 = new DescLinkSpan(questions.get(pos).secondaryLink, 2, tag);
            // Each span ends at its start value minus 1 and excludes its end, so the example marks
            // [2, 5) for the first link and [6, 8) for the second.
            descSpan.setSpan(linkObj1, primaryLength, start1 - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            descSpan.setSpan(linkSpan, primaryLength, start1 - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            descSpan.setSpan(linkObj2, start1, start2 - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            descSpan.setSpan(linkSpan2, start1, start2 - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (secondaryLength > 0) {
            DescLinkSpan linkObj1 = new DescLinkSpan(questions.get(pos).primaryLink, 1, tag);
            int start1 = secondaryLength + (primaryLength > 0 ? primaryLength + 1 : primaryLength);
            descSpan.setSpan(linkObj1, primaryLength, start1 - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            descSpan.setSpan(linkSpan, primaryLength, start1 - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (tertiaryLength > 0) {
            // With only a third part present, that part gets link index 2 and the secondary link,
            // starting at primaryLength.
            DescLinkSpan linkObj2 = new DescLinkSpan(questions.get(pos).secondaryLink, 2, tag);
            int start2 = tertiaryLength + (primaryLength > 0 ? primaryLength + 1 : primaryLength);
            descSpan.setSpan(linkObj2, primaryLength, start2 - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            descSpan.setSpan(linkSpan, primaryLength, start2 - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return descSpan;
    }


    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        String title = this.questions.get(position).title;
        // An empty title clears any title that a recycled holder may still show.
        if (!TextUtils.isEmpty(title)) {
            holder.questionView.setTitle(title);
        } else {
            holder.questionView.setTitle("");
        }
        StringBuilder builder = new StringBuilder();
        // Length of each present part, 0 when absent; buildDescSpan derives every span offset from
        // these.
        int first = 0, second = 0, third = 0;
        String primaryText = this.questions.get(position).primaryText;
        if (!TextUtils.isEmpty(primaryText)) {
            first = primaryText.length();
            builder.append(primaryText);
        }

        String secondaryText = this.questions.get(position).secondaryText;
        if (!TextUtils.isEmpty(secondaryText)) {
            // A newline goes only between parts, so the text never starts with one.
            if (first > 0) {
                builder.append("\n");
            }
            second = secondaryText.length();
            builder.append(secondaryText);
        }
        String tertiaryText = this.questions.get(position).tertiaryText;
        if (!TextUtils.isEmpty(tertiaryText)) {
            //为了保证出现顺序的正确性 ， 需要提供要给标志位，才能保证出现的正确性
            if (first > 0 || second > 0) {
                builder.append("\n");
            }
            third = tertiaryText.length();
            builder.append(tertiaryText);
        }
        SpannableString spannableString = null;
        // Any exception while styling falls back to the joined text without spans, so one item's
        // data can't stop binding.
        try {
            spannableString = buildDescSpan(builder.toString(), first, second, third, position);
        } catch (Exception e) {
            spannableString = new SpannableString(builder.toString());
        }
        holder.questionView.setDesc(spannableString);
    }


    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets a new QuestionItemView built from the adapter's Context; parent and
        // viewType are not used.
        return new QuestionViewHolder(new QuestionItemView(context));
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    public void setData(ArrayList<QuestionItem> questions) {
        this.questions = questions;
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        QuestionItemView questionView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast needs the item view to be a QuestionItemView, which onCreateViewHolder
            // always supplies.
            this.questionView = (QuestionItemView) itemView;
        }
    }


}
