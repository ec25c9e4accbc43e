/*
 * Holds the remark input field and its character counter. Callers reach the field through
 * getEditText and push the current length through updateCount.
 */
package com.didi.map.sdk.trafficreport.view.secondary.recycler;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RemarkViewHolder extends RecyclerView.ViewHolder {
    private final EditText editText;
    private final TextView countView;
    private int textLength;

    public RemarkViewHolder(@NonNull View itemView) {
        super(itemView);
        editText = itemView.findViewById(R.id.desc);
        countView = itemView.findViewById(R.id.count);
    }

    /**
     * Shows the count against a fixed limit of 200, so 37 gives "37/200". Nothing here enforces
     * that limit on the field itself.
     */
    public void updateCount(int count) {
        this.textLength = count;
        countView.setText(count + "/200");
    }

    public EditText getEditText() {
        return editText;
    }
}
