/*
 * Shows one card row with an icon, title, subtitle and switch, filled from view data by setData.
 * Tapping the row either flips the switch at once or, when switching on while the list holds an
 * enabled channel-153 item, opens one of three dialogs chosen by how many non-153 items have
 * selectedState 1. A flip reports the new state to the click listener, and a confirmed unbind also
 * reports the chosen item and a click. Dialogs go through the support fragment manager, so the
 * context must be a FragmentActivity.
 */
package com.didi.sdk.global.sign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.payment.base.utils.GlideUtils;
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo;
import com.didi.sdk.util.FastClickUtil;
import com.didi.sdk.view.dialog.AlertDialogFragment;

import java.util.List;

import paymethod.PayMethodViewData;

public class EnterpriseCardView extends LinearLayout {
    /**
     * Kept from construction and used both for image loading in setData and as the host activity
     * for every dialog.
     */
    private Context context;
    private View rootView;
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private Switch switchView;
    private PayMethodBaseFragmentView.PayMethodClickListener methodClickListener;
    /**
     * The unbind and bind dialogs are built once and reused, while confirmDialog is rebuilt on
     * each showing because its message and callback depend on the item.
     */
    private AlertDialogFragment unbindDialog;
    private AlertDialogFragment bindDialog;
    private AlertDialogFragment confirmDialog;

    public EnterpriseCardView(Context context) {
        super(context);
        initViews(context);
    }

    public EnterpriseCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EnterpriseCardView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void setMethodClickListener(PayMethodBaseFragmentView.PayMethodClickListener methodClickListener) {
        this.methodClickListener = methodClickListener;
    }

    private void initViews(Context context) {
        this.context = context;
        // With attachToRoot true, inflate returns this view itself, so rootView is the whole card
        // and its click listener covers the full row.
        rootView = LayoutInflater.from(context).inflate(R.layout.gsign_item_card_business, this, true);
        iconView = rootView.findViewById(R.id.image_card_icon);
        titleView = rootView.findViewById(R.id.tv_card_title);
        subtitleView = rootView.findViewById(R.id.tv_card_subtitle);
        switchView = rootView.findViewById(R.id.switch_card);
    }

    private void showUnbindDialog(Context context) {
        // The cast throws ClassCastException if the view was created with a non-activity context.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        if (this.unbindDialog == null) {
            this.unbindDialog = createDialog(context, context.getString(R.string.gsign_business_unbind_remind),
                    context.getString(R.string.view_known), new ClickCallback() {
                        @Override
                        public void onClick() {
                            unbindDialog.dismiss();
                        }
                    });
        }
        // Only one button is set, and it only dismisses, so the switch stays as it was.
        this.unbindDialog.show(fm, null);
    }

    private void showBindDialog(Context context) {
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        if (this.bindDialog == null) {
            this.bindDialog = createDialog(context, context.getString(R.string.gsign_business_bind_msg),
                    context.getString(R.string.view_known), new ClickCallback() {
                        @Override
                        public void onClick() {
                            bindDialog.dismiss();
                        }
                    });
        }
        this.bindDialog.show(fm, null);
    }

    private void showConfirmDialog(Context context, final PayMethodItemInfo item) {
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        // The item's cardName is inserted into the message, so each showing needs a fresh dialog.
        String titleText = context.getString(R.string.gsign_business_unbind_msg, item.cardName);
        AlertDialogFragment dialog = buildDialog(context, titleText,
                context.getString(R.string.gsign_unbind), new ClickCallback() {
                    @Override
                    public void onClick() {
                        // The callbacks read the confirmDialog field at click time, so they
                        // dismiss the dialog stored on the line below before it is shown.
                        confirmDialog.dismiss();
                        // Only the positive button flips the switch; the listener then gets the
                        // item and a click on the row, in that order.
                        toggleSwitch();
                        if (methodClickListener != null) {
                            methodClickListener.onMethodSelected(item);
                            methodClickListener.onClick(rootView);
                        }
                    }
                },
                context.getString(R.string.view_known), new ClickCallback() {
                    @Override
                    public void onClick() {
                        confirmDialog.dismiss();
                    }
                });
        // Must be stored before the user can tap, because both button callbacks dismiss through
        // this field.
        this.confirmDialog = dialog;
        dialog.show(fm, null);
    }

    /**
     * Shared by direct taps and confirmed unbinds; the listener always receives the value just
     * set, not the old one.
     */
    private void toggleSwitch() {
        boolean isChecked = !switchView.isChecked();
        switchView.setChecked(isChecked);
        if (methodClickListener != null) {
            methodClickListener.onSwitchChanged(rootView, isChecked);
        }
    }

    private AlertDialogFragment createDialog(Context context, String message, String confirmText, final ClickCallback confirm) {
        // Passing null for the negative text and callback skips the negative-button branch and
        // gives a single-button dialog.
        return buildDialog(context, message, confirmText, confirm, null, null);
    }

    private AlertDialogFragment buildDialog(Context context, String message, String confirmText, final ClickCallback confirm, String negativeText, final ClickCallback negative) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(context);
        builder.setIcon(R.drawable.one_login_global_tip);
        builder.setMessage(message);
        // Not cancelable, so the dialog can only be closed through its buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(confirmText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm.onClick();
            }
        });

        // The negative button and the extra styling are applied only when both text and callback
        // are given.
        if (negativeText != null && negative != null) {
            builder.setNegativeButton(negativeText, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negative.onClick();
                        }
                    })
                    .setButtonTextColor(R.color.global_color_blue)
                    .applyDefaultStyle();
        }

        return builder.create();
    }

    public void setData(final List<PayMethodItemInfo> itemList, PayMethodViewData viewData) {
        // A null viewData leaves the view untouched and installs no click listener.
        if (viewData == null) return;

        GlideUtils.with2load2into(this.context, viewData.iconUrl, this.iconView);
        titleView.setText(viewData.title);
        if (viewData.isChecked) {
            subtitleView.setText(viewData.checkedSubtitle);
        } else {
            subtitleView.setText(viewData.uncheckedSubtitle);
        }
        switchView.setChecked(viewData.isChecked);

        // Each call replaces the listener, which keeps the itemList passed on that call.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that FastClickUtil reports as too quick are dropped with no state change.
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                // The state a tap would move the switch to.
                boolean willCheck = !EnterpriseCardView.this.switchView.isChecked();
                int unbindCardItemCount = 0;
                PayMethodItemInfo unbindInfo = null;
                boolean hasQuickPay = false;
                if (itemList != null) {
                    // Example: items [153 enabled, A selectedState 1, B selectedState 0] give
                    // hasQuickPay true, a count of 1 and unbindInfo A, so switching on opens the
                    // confirm dialog for A. A null list leaves hasQuickPay false, so the tap
                    // simply toggles.
                    for (int i = 0; i < itemList.size(); ++i) {
                        PayMethodItemInfo item = itemList.get(i);
                        if (item.channelId == 153 && item.isEnabled) {
                            hasQuickPay = true;
                        }
                        if (item.channelId != 153 && item.selectedState == 1) {
                            ++unbindCardItemCount;
                            if (unbindCardItemCount == 1) {
                                // Only the first matching item is kept, because it is used only
                                // when the count ends at exactly one.
                                unbindInfo = item;
                            }
                        }
                    }
                }

                // Switching on while channel 153 is enabled asks for confirmation instead of toggling directly
                if (!willCheck || !hasQuickPay) {
                    toggleSwitch();
                } else if (unbindCardItemCount == 0) {
                    // No non-153 item is selected, so the dialog only informs and the switch is
                    // unchanged.
                    showBindDialog(context);
                } else if (unbindCardItemCount == 1) {
                    // Exactly one is selected, so the user must confirm unbinding that item before
                    // the switch flips.
                    showConfirmDialog(context, unbindInfo);
                } else {
                    // Two or more are selected, so the dialog only informs and the switch is
                    // unchanged.
                    showUnbindDialog(context);
                }
            }
        });
    }

    /**
     * Lets the dialog-building helpers take button actions that need no View argument.
     */
    interface ClickCallback {
        void onClick();
    }
}
