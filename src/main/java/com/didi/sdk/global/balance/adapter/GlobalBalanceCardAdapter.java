/*
 * Shows one card per balance account in a RecyclerView. setPageResponse replaces the shared
 * accounts list with the response's allEntries and redraws. Each CardViewHolder reads that list at
 * bind time to fill currency, value and description views. Taps on the description go to an
 * optional OnCardClickListener, which is looked up when the tap happens.
 */
package com.didi.sdk.global.balance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.global.balance.model.bean.BalanceAccount;
import com.didi.sdk.global.balance.model.bean.BalanceDetail;
import com.didi.sdk.global.balance.model.bean.BalancePageResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 废弃的余额卡片列表Adapter
 */
@Deprecated
public class GlobalBalanceCardAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and cleared and refilled rather than replaced, so holders always index
     * into the current contents.
     */
    private List<BalanceAccount> accounts = new ArrayList<>();
    private Context context;

    public GlobalBalanceCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Expects a non-null response with non-null data. The order of allEntries becomes the adapter
     * positions.
     */
    public void setPageResponse(BalancePageResponse pageResponse) {
        accounts.clear();
        accounts.addAll(pageResponse.data.allEntries);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only ever returns a CardViewHolder, so this check always passes for
        // holders from this adapter.
        if (viewHolder instanceof CardViewHolder) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
            cardViewHolder.bind(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to itself.
        View view = LayoutInflater.from(context).inflate(R.layout.global_layout_card_item, viewGroup, false);
        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        private TextView currencyView;
        private TextView valueView;
        private TextView descView;

        public CardViewHolder(View itemView) {
            super(itemView);
            currencyView = (TextView) itemView.findViewById(R.id.tv_concurrency_type);
            valueView = (TextView) itemView.findViewById(R.id.tv_balance_value);
            descView = (TextView) itemView.findViewById(R.id.global_tv_balance_desc);
        }

        public void bind(final int position) {
            final BalanceAccount account = accounts.get(position);
            final BalanceDetail detail = account.balanceDetail;
            // Without a balance detail, only the description is hidden. The method returns before
            // setting text or a click listener.
            if (detail == null) {
                descView.setVisibility(View.GONE);
                return;
            }
            descView.setVisibility(View.VISIBLE);
            currencyView.setText(detail.currencySymbol);
            // Currency and value views are enabled only for active accounts, so their disabled
            // state marks inactive ones.
            currencyView.setEnabled(account.isActive);
            valueView.setText(detail.value);
            valueView.setEnabled(account.isActive);
            // An empty description leaves whatever text the view already holds, from the layout or
            // an earlier binding.
            if (!TextUtils.isEmpty(detail.transDetailDesc)) {
                descView.setText(detail.transDetailDesc);
            }
            // A new listener is set on every bind and captures this bind's detail and position.
            descView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after binding still
                    // receives taps.
                    if (clickListener != null) {
                        clickListener.onCardClick(detail, position);
                    }
                }
            });
        }
    }

    /**
     * Null until setOnCardClickListener is called; taps are then ignored.
     */
    private OnCardClickListener clickListener;

    public void setOnCardClickListener(OnCardClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnCardClickListener {
        void onCardClick(BalanceDetail balanceDetail, int position);
    }

}
