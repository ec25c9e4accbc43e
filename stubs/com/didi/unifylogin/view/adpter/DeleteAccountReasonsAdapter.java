// Stand-in for the sign-in SDK's (com.didi.unifylogin) list of the account deletion's reasons: one
// row with a check box per reason (b_2); the texts of the rows ticked are the reasons picked.
package com.didi.unifylogin.view.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DeleteAccountReasonsAdapter extends RecyclerView.Adapter<DeleteAccountReasonsAdapter.Holder> {

    /** A reason of the list and whether it is ticked; the "other" entry is a row like the rest. */
    public static class b_2 {
        final String reason;
        boolean checked;

        public b_2(String reason, boolean other) {
            this.reason = reason;
        }
    }

    private final List<b_2> reasons = new ArrayList<>();

    public void setReasons(List<b_2> newReasons) {
        reasons.clear();
        if (newReasons != null) {
            reasons.addAll(newReasons);
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectedReasons() {
        List<String> selected = new ArrayList<>();
        for (b_2 item : reasons) {
            if (item.checked) {
                selected.add(item.reason);
            }
        }
        return selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        b_2 item = reasons.get(position);
        holder.text.setText(item.reason);
        holder.text.setChecked(item.checked);
        holder.text.setOnClickListener(v -> {
            item.checked = !item.checked;
            holder.text.setChecked(item.checked);
        });
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(View row) {
            super(row);
            text = row.findViewById(android.R.id.text1);
        }
    }
}
