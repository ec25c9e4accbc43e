// Stand-in for the sign-in SDK's (com.didi.unifylogin) warning list of the manual account deletion
// page: one row per warning, its title (or tag) over its text, in the platform's two-line list row.
package com.didi.unifylogin.view.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.unifylogin.base.net.pojo.response.GetDeleteAccountManualResponse;

import java.util.Collections;
import java.util.List;

public class DeleteAccountWarningAdapter extends RecyclerView.Adapter<DeleteAccountWarningAdapter.Holder> {

    private final List<GetDeleteAccountManualResponse.DeleteContent> contents;

    public DeleteAccountWarningAdapter(List<GetDeleteAccountManualResponse.DeleteContent> contents) {
        this.contents = contents != null ? contents
                : Collections.<GetDeleteAccountManualResponse.DeleteContent>emptyList();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetDeleteAccountManualResponse.DeleteContent item = contents.get(position);
        holder.head.setText(item.getTitle() != null ? item.getTitle() : item.getTag());
        holder.text.setText(item.getContent());
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView head;
        final TextView text;

        Holder(View row) {
            super(row);
            head = row.findViewById(android.R.id.text1);
            text = row.findViewById(android.R.id.text2);
        }
    }
}
