/*
 * A panel on the rating screen that offers to blacklist the passenger of an order and then shows
 * the result. refresh reads the blacklist label and the per-order state held in OrderUtil, then
 * shows one of three things: nothing, a guide with an action button, or the unmatched message (as
 * a tip when commented, as a hint otherwise). Tapping the button opens a two-option ConfirmDialog.
 * Its left option calls addToBlackList, and on a successful reply the order is marked, the message
 * is stored, and refresh runs again with the values saved from the last call.
 */
package com.didi.gsui.orderflow.rating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import rating.DriverBlacklistApi;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.net.entity.NBlackPassengerResponse;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import driver.response.TripEndInfo;

import java.util.List;

import blacklist.OrderUtil;

import app.mapdialog.ConfirmDialog;

public class BlackPassengerView extends FrameLayout {

    View tipLayout;
    TextView messageText;
    TextView actionButton;
    View hintLayout;
    TextView hintText;
    TextView tipText;

    boolean isCommentedFlag;
    RatingData ratingData;
    boolean isShowingGuide;
    /**
     * One API instance per view, used only by the dialog's left button.
     */
    DriverBlacklistApi blackPassengerApi = new DriverBlacklistApi();

    public BlackPassengerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BlackPassengerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BlackPassengerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void centerTipText() {
        // Both flags come from the last refresh; if either is false, the tip text's gravity stays
        // as it was.
        if (isShowingGuide && isCommentedFlag) {
            ViewGroup.LayoutParams textParams = tipText.getLayoutParams();
            tipText.setGravity(Gravity.CENTER);
        }
    }


    /**
     * Returns the text of the option whose type equals linkType, checking index 0 before index 1.
     * The caller ensures the list has exactly two entries, so get(1) is in range. For example,
     * types [0, 1] with linkType 1 give the second option's text; if neither matches, the result
     * is null.
     */
    private String findButtonText(List<TripEndInfo.PopupOption> btns, int linkType) {
        TripEndInfo.PopupOption option0 = btns.get(0);
        TripEndInfo.PopupOption option1 = btns.get(1);

        if (option0 != null && option0.type == linkType) {
            return option0.text;
        } else if (option1 != null && option1.type == linkType) {
            return option1.text;
        } else {
            return null;
        }
    }

    /**
     * Counts the screen as gone when the context is not a FragmentActivity (null included), or
     * when the activity is finishing or destroyed.
     */
    private boolean isActivityGone() {
        Context mContext = getContext();
        if (null != mContext && mContext instanceof FragmentActivity) {
            return ((FragmentActivity) mContext).isFinishing() || ((FragmentActivity) mContext).isDestroyed();
        }
        return true;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.one_rating_base_black_passenger_layout, this);
        tipLayout = rootView.findViewById(R.id.ll_rating_black_tip);
        messageText = rootView.findViewById(R.id.tv_rating_black_message);
        actionButton = rootView.findViewById(R.id.tv_rating_black_list_submit);
        hintLayout = rootView.findViewById(R.id.ll_rating_black_hint);
        hintText = rootView.findViewById(R.id.tv_rating_black_hint_text);
        tipText = rootView.findViewById(R.id.tv_rating_black_tip);
        actionButton.setOnClickListener(this::onActionClick);
    }

    public void refresh(boolean isCommentedFlag, RatingData ratingData, boolean isShowingGuide) {
        // ratingData and isShowingGuide are stored before the early return so the click handler
        // sees the latest values; isCommentedFlag is stored only after that check.
        this.ratingData = ratingData;
        this.isShowingGuide = isShowingGuide;

        // A missing order or a globally disabled blacklist hides the whole panel.
        if (null == ratingData || OrderUtil.isBlacklistDisabled()) {
            setVisibility(GONE);
            return;
        }
        this.isCommentedFlag = isCommentedFlag;
        // Everything is hidden first, so each branch below reveals only its own part, and any
        // early return leaves the panel hidden.
        setVisibility(GONE);
        tipText.setVisibility(GONE);
        tipLayout.setVisibility(GONE);
        hintLayout.setVisibility(GONE);

        TripEndInfo.BlackListLabel blackListLabel = OrderUtil.getBlackListLabel();
        TripEndInfo.PopupGuide guide = blackListLabel == null ? null : blackListLabel.guide_msg;

        if (blackListLabel == null || guide == null) {
            return;
        }
        if (blackListLabel.is_show == 0) { //0-不展示
            return;
        }
        setVisibility(VISIBLE);
        // For an order that is already blacklisted, the stored unmatched message goes into the tip
        // after commenting and into the hint layout before it.
        if (OrderUtil.isOrderBlacklisted(this.ratingData.orderId)) {
            if (isCommentedFlag) {
                tipText.setVisibility(VISIBLE);
                tipText.setText(OrderUtil.getUnmatchedMessage());
            } else {
                hintLayout.setVisibility(VISIBLE);
                hintText.setText(OrderUtil.getUnmatchedMessage());
            }
        } else {
            // If the order is not yet blacklisted, show the guide text and the button that opens
            // the confirm dialog.
            tipLayout.setVisibility(VISIBLE);
            messageText.setText(guide.show_msg);
            actionButton.setText(guide.button_msg);
        }
        centerTipText();
    }

    private void onActionClick(View view) {
        Context context = this.getContext();
        TripEndInfo.BlackListLabel blackListLabel = OrderUtil.getBlackListLabel();
        TripEndInfo.PopupGuide guide = blackListLabel == null ? null : blackListLabel.guide_msg;
        TripEndInfo.PopupBody popup = guide == null ? null : guide.popup;
        List<TripEndInfo.PopupOption> btns = popup == null ? null : popup.optionsBtns;

        // The popup needs exactly two options. Any other count, or a missing label, guide or
        // popup, makes the tap do nothing.
        if (context == null || popup == null || btns == null || btns.size() != 2) {
            return;
        }
        // Type 1 supplies the button text passed first and type 0 the one passed second; a blank
        // text for either aborts before the page view is tracked.
        String goodButtonText = findButtonText(btns, 1);
        String badButtonText = findButtonText(btns, 0);
        if (ViewTextUtils.isBlank(goodButtonText) || ViewTextUtils.isBlank(badButtonText)) {
            return;
        }

        EventTracker2.trackCompBlackPageView(ratingData.orderId);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        // Not cancelable, so back presses and outside touches do not close it; only the buttons'
        // dismiss calls do.
        confirmDialog.setCancelable(false);
        confirmDialog.setContentWithRightButton(popup.title, popup.show_msg, goodButtonText, badButtonText, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                // The right button records choice 0 and only closes the dialog.
                EventTracker2.trackCompBlackClick(ratingData.orderId, 0);
                dialog.dismiss();
            }

            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                EventTracker2.trackCompBlackClick(ratingData.orderId, 1);
                // The left button records choice 1 and sends the blacklist request; the dialog is
                // dismissed straight away, without waiting for the reply.
                blackPassengerApi.addToBlackList(ratingData.orderId, new ResponseCallback<NBlackPassengerResponse>() {
                    @Override
                    public void onSuccess(String requestTag, NBlackPassengerResponse responseData) {
                        // Only errno 0 with a data object counts as success; any other reply
                        // leaves the screen unchanged.
                        if (null != responseData && responseData.getErrno() == 0 && null != responseData.blackMsg) {
                            // Marking the order before refresh makes refresh take the
                            // already-blacklisted branch and show the new message.
                            OrderUtil.markOrderBlacklisted(ratingData.orderId);
                            OrderUtil.setUnmatchedMessage(responseData.blackMsg.unmatched_msg);
                            try {
                                //防止activity销毁了 refresh会抛异常
                                if (!isActivityGone()) {
                                    refresh(isCommentedFlag, ratingData, isShowingGuide);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String requestTag, NBaseResponse errorData) {
                    }
                });
                dialog.dismiss();
            }
        });
    }

}
