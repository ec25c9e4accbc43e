/*
 * Row that shows whether a position is known for the report, switching its icon, text and text
 * color on bind.
 */
package com.didi.map.sdk.trafficreport.view.secondary.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import timeformat.TimeFormatter;

public class MapEntryViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final ImageView iconView;

    public MapEntryViewHolder(@NonNull View itemView) {
        super(itemView);
        // bind uses both views without null checks, so the inflated layout must contain both ids.
        titleView = itemView.findViewById(R.id.text);
        iconView = itemView.findViewById(R.id.icon);
    }

    public void bind(TimeFormatter timeFormatter, Context context) {
        // A null formatter, or one with null or empty text, selects the error branch: the error
        // icon, the no-position string and the second color. Otherwise the formatter's text is
        // shown with the confirming icon.
        if (timeFormatter != null && !TextUtils.isEmpty(timeFormatter.text)) {
            iconView.setImageResource(R.drawable.icon_reprot_event_right);
            titleView.setText(timeFormatter.text);
            titleView.setTextColor(context.getResources().getColor(R.color.color_318EF5));
        } else {
            iconView.setImageResource(R.drawable.icon_reprot_event_error);
            titleView.setText(context.getResources().getString(R.string.map_report_event_detail_no_position));
            titleView.setTextColor(context.getResources().getColor(R.color.color_F57C21));
        }
    }
}
