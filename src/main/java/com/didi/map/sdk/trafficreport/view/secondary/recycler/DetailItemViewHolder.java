/*
 * Holds one detail row's text and radio button, and copies an EventDetailItem's text and checked
 * state into them on bind.
 */
package com.didi.map.sdk.trafficreport.view.secondary.recycler;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.map.sdk.trafficreport.view.secondary.model.EventDetailItem;

public class DetailItemViewHolder extends RecyclerView.ViewHolder {
    private final RadioButton radioButton;
    private final TextView textView;

    public DetailItemViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.text);
        radioButton = itemView.findViewById(R.id.radio_button);
    }

    public void bind(EventDetailItem eventDetailItem) {
        // Each view is null-checked because the layout may lack either id. A missing view is left
        // untouched.
        if (textView != null) {
            textView.setText(eventDetailItem.getText());
        }

        if (radioButton != null) {
            radioButton.setChecked(eventDetailItem.isChecked());
        }
    }

    /**
     * Exposed so callers can read or change the button outside of bind.
     */
    public RadioButton getRadioButton() {
        return radioButton;
    }
}
