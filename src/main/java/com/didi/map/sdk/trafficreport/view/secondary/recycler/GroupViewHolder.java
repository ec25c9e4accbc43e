/*
 * Section header holder that shows a group title. setTitle does nothing if the layout has no title
 * view.
 */
package com.didi.map.sdk.trafficreport.view.secondary.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;
import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;

    public GroupViewHolder(@NonNull View itemView) {
        super(itemView);
        // The title view is looked up once here and reused each time the holder is rebound.
        titleView = itemView.findViewById(R.id.title);
    }

    public void setTitle(String title){
        if (titleView != null){
            titleView.setText(title);
        }
    }
}
