/*
 * Backs the withdraw-method list. It keeps its own list holding the same option objects as the
 * response, and tracks selection two ways at once: as defaultPosition and selectedPosition, and as
 * the "1"/"0" defaultChannelFlag on each option. setMethods records the first flagged option as
 * the default. Binding a flagged row sets selectedPosition, a click re-flags all rows through
 * markSelected and redraws, resetToDefault re-flags from the default, and commitSelection makes
 * the current pick the default. Because the flags are written into the shared objects, the
 * dialog's data list shows the same selection.
 */
package com.didiglobal.driver.main.wallet.withdrawmanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.driver.main.wallet.pojo.GetDriverWalletResponse;

import app.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.log.DriverLogger;
import app.tracking7.TrackingHelper;

public class WithdrawMethodListAdapter extends RecyclerView.Adapter {

    private Context context;
    private int defaultPosition = -1, selectedPosition = -1; // 最初的选中位置以及当前的选中位置

    private List<GetDriverWalletResponse.WithdrawMethod> methods = new ArrayList<>();

    public WithdrawMethodListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets selectedPosition and rewrites every option's flag so that only index pos holds "1".
     * With pos -1, as from resetToDefault when no default exists, every flag becomes "0" and
     * nothing is selected. Callers must refresh the views themselves.
     */
    private void markSelected(int pos) {
        selectedPosition = pos;

        for (int i = 0; i < methods.size(); i++) {
            GetDriverWalletResponse.WithdrawMethod method = methods.get(i);

            if (i == pos) { // 为目标位置打上flag
                method.defaultChannelFlag = "1";
            } else {
                method.defaultChannelFlag = "0";
            }
        }
    }

    /**
     * A null list is ignored and the current options stay in place. Example: [A "0", null, B "1",
     * C "1"] stores [A, B, C], sets defaultPosition to 1 for B and rewrites C's flag to "0".
     * selectedPosition is left at -1 here and is only set once the flagged row is bound or a row
     * is clicked.
     */
    public void setMethods(List<GetDriverWalletResponse.WithdrawMethod> methods) {
        if (methods == null) {
            return;
        }

        this.methods.clear();
        defaultPosition = -1;
        selectedPosition = -1;
        for (int i = 0; i < methods.size(); i++) {
            GetDriverWalletResponse.WithdrawMethod method = methods.get(i);

            if (method != null) {
                this.methods.add(method);

                // defaultPosition is the stored position, so skipped null items do not shift it.
                if (method.defaultChannelFlag.equals("1")) {
                    // Logs the source index i, which differs from the stored position when earlier
                    // items were null.
                    DriverLogger.getInstance().debugDefault("original selected position is " + i);

                    // defaultPosition is reset on each new list, so only this list's first
                    // flagged item is kept.
                    if (defaultPosition >= 0) {
                        DriverLogger.getInstance().warnDefault("Invalid data as multiple items are selected, keep only first one");
                        method.defaultChannelFlag = "0";
                    } else {
                        defaultPosition = this.methods.size() - 1;
                    }
                }
            } else {
                DriverLogger.getInstance().warnDefault("Null withdraw method detected");
            }
        }

        if (defaultPosition == -1) {
            DriverLogger.getInstance().warnDefault("No default withdraw method is selected");
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WithdrawMethodListAdapter.ViewHolder) {
            ((WithdrawMethodListAdapter.ViewHolder) viewHolder).bind(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.layout_wallet_withdraw_manage_item_v2,
                viewGroup,
                false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return methods.size();
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void resetToDefault() {
        markSelected(defaultPosition);
    }

    public void commitSelection() {
        defaultPosition = selectedPosition;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iconView, checkView;
        private TextView titleView, subtitleView;

        public ViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.iv_wallet_withdraw_method_icon);
            titleView = itemView.findViewById(R.id.tv_wallet_withdraw_method_title);
            subtitleView = itemView.findViewById(R.id.tv_wallet_withdraw_method_desp);
            checkView = itemView.findViewById(R.id.iv_wallet_withdraw_method_check);

            itemView.setOnClickListener(this);
        }

        public void bind(int pos) {
            GetDriverWalletResponse.WithdrawMethod issuer = methods.get(pos);

            ImageLoadHelper.setTextOrHide(titleView, issuer.menuText);
            ImageLoadHelper.setTextOrHide(subtitleView, issuer.menuDownText);

            ImageLoadHelper.setTextColorOrDefault(subtitleView, issuer.menuDownTextColor);

            // Binding also feeds the selection back: the flagged row sets selectedPosition. After
            // setMethods, the dialog only sees a selection once that row has been bound.
            if (issuer.defaultChannelFlag.equals("1")) { // 表示选中
                selectedPosition = pos;
                checkView.setVisibility(View.VISIBLE);
                titleView.setSelected(true);
                ImageLoadHelper.loadNoAnimation(context, iconView, issuer.menuIconSelected);
            } else {
                checkView.setVisibility(View.GONE);
                titleView.setSelected(false);
                ImageLoadHelper.loadNoAnimation(context, iconView, issuer.menuIcon);
            }
        }

        @Override
        public void onClick(View v) {
            // Captured before markSelected so the tracking event can report both the previous and
            // the new channel. Clicking the row that is already selected skips the redraw but
            // still sends an event with equal before and after values.
            int oldPosition = selectedPosition;
            // May be NO_POSITION (-1) during a layout change; the click is then ignored.
            int newPosition = getAdapterPosition();
            if (newPosition == RecyclerView.NO_POSITION) {
                return;
            }

            if (newPosition != oldPosition) {
                markSelected(newPosition);
                notifyDataSetChanged();
            }

            Map<String, Object> map = new HashMap<>();
            // "-1" is sent as the before value when nothing was selected yet.
            String beforePayType = oldPosition < 0 ? "-1" : methods.get(oldPosition).channelId;
            String afterPayType = methods.get(newPosition).channelId;
            map.put("before_payType", beforePayType);
            map.put("after_payType", afterPayType);
            TrackingHelper.trackChangeType(map);
        }
    }

}
