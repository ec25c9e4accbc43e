// Stand-in for the sign-in SDK's (com.didi.unifylogin) prompt list adapter: one row per prompt
// item, its title (or tag) over its text, in the platform's two-line list row.
package com.didi.unifylogin.view.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.didi.unifylogin.base.net.pojo.entity.PromptContent;

import java.util.Collections;
import java.util.List;

public class PromptAdapter extends BaseAdapter {

    private final Context context;
    private final List<PromptContent> contents;

    public PromptAdapter(Context context, List<PromptContent> contents) {
        this.context = context;
        this.contents = contents != null ? contents : Collections.<PromptContent>emptyList();
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public PromptContent getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        PromptContent item = getItem(position);
        String head = item.getTitle() != null ? item.getTitle() : item.getTag();
        String text = item.getContent() != null ? item.getContent() : item.getMsg();
        ((TextView) row.findViewById(android.R.id.text1)).setText(head);
        ((TextView) row.findViewById(android.R.id.text2)).setText(text);
        return row;
    }
}
