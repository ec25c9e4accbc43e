package com.didi.safetoolkit.business.areaCode;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.didi.safetoolkit.safe_toolkit.R;

import toolkitutil.SpanUtils;

/**
 * ViewHolder for the area-code list header. It treats the view it is given as the parent
 * ViewGroup, inflates item_area_head into it without attaching, and fills the title and subtitle
 * through SpanUtils.highlight.
 */
public class GuideHeadVH extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView subtitleView;

    public GuideHeadVH(View itemView) {
        // itemView must be a ViewGroup or the cast throws; attachToRoot is false because
        // RecyclerView adds the row itself.
        super(LayoutInflater.from(itemView.getContext())
                .inflate(R.layout.item_area_head, (ViewGroup) itemView, false));
        titleView = this.itemView.findViewById(R.id.title_text);
        subtitleView = this.itemView.findViewById(R.id.subtitle_text);
    }

    public void bindText(String title, String subtitle) {
        // Title and subtitle go through SpanUtils.highlight with the same colour and flag.
        SpannableStringBuilder spannableStringBuilder = SpanUtils.highlight(title, Color.parseColor("#FF7733"), false);
        titleView.setText(spannableStringBuilder);
        spannableStringBuilder = SpanUtils.highlight(subtitle, Color.parseColor("#FF7733"), false);
        subtitleView.setText(spannableStringBuilder);
    }
}
