package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletBoletoResp;

import java.util.List;

/**
 * The boleto history's rows: each boleto's amount, status and expiry; a tapped row goes to the
 * listener with its position in the list.
 */
public class BoletoHistoryAdapter extends RecyclerView.Adapter<BoletoHistoryAdapter.Holder> {

    private final RecyclerView recyclerView;
    private final Context context;
    private final List<WalletBoletoResp> items;
    private final AdapterView.OnItemClickListener listener;

    public BoletoHistoryAdapter(RecyclerView recyclerView, Context context, List<WalletBoletoResp> items,
                                AdapterView.OnItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void addItemList(List<WalletBoletoResp> list) {
        if (list == null) {
            return;
        }
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public WalletBoletoResp getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wallet_item_boleto_history, parent, false);
        view.setOnClickListener(v -> {
            int position = recyclerView.getChildAdapterPosition(v);
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(null, v, position, getItemId(position));
            }
        });
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WalletBoletoResp item = items.get(position);
        holder.amount.setText(item.amount != null ? item.amount.getContent() : "");
        holder.status.setText(item.status);
        holder.expiry.setText(item.expiryTime);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView amount;
        final TextView status;
        final TextView expiry;

        Holder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.tv_boleto_amount);
            status = itemView.findViewById(R.id.tv_boleto_status);
            expiry = itemView.findViewById(R.id.tv_boleto_expiry);
        }
    }
}
