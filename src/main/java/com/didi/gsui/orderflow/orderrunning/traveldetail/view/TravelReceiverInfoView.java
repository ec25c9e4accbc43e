/*
 * Shows the receiver of a delivery order as a row with avatar, name, role and a call button,
 * filled from an NTripInfoResponse.OrderInfo. bindInfo is the entry point: it hides the row when
 * there is no receiver. Otherwise it inflates the layout into this view, looks up the child views
 * and fills them through the three setters, so those setters need bindInfo to have run first.
 * Tapping the call button records a tracking event for the order and dials the receiver's phone
 * from the top activity.
 */
package com.didi.gsui.orderflow.orderrunning.traveldetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.util.ViewTextUtils;

import app.image.ImageLoadHelper;

import order.serving2.OrderRepository;

import driver.support.ActivityStateChecker;

public class TravelReceiverInfoView extends RelativeLayout {
    private ImageView callButton;
    private ImageView avatarView;
    private TextView nickNameView;
    private TextView roleText;

    public TravelReceiverInfoView(Context context) {
        super(context);
        init(context);
    }

    public TravelReceiverInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TravelReceiverInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initLayout(context, this);
    }

    private void initLayout(Context context, ViewGroup parent) {
    }

    /**
     * 呼叫收货人
     */
    private static void callReceiver(NTripInfoResponse.OrderInfo orderInfo, View v) {
        // Falls back to an empty id when the order or its detail is missing, so the lookup and
        // tracking still run instead of failing on null.
        String orderId = orderInfo != null && orderInfo.order_detail != null ? orderInfo.order_detail.oid : "";
        ServingOmegaUtil.trackDeliveryPhoneClick(OrderRepository.getOrderById(orderId));
        // 打电话
        ActivityStateChecker.callPhone(BaseRawActivity.getTopActivity(), orderInfo != null && orderInfo.receiver != null ? orderInfo.receiver.phone : "");
    }

    public void bindInfo(NTripInfoResponse.OrderInfo orderInfo) {
        // A null order or a null receiver collapses the whole row with GONE and leaves the child
        // view fields unset.
        if (orderInfo == null || orderInfo.receiver == null) {
            setVisibility(GONE);
            return;
        }

        // The child views exist only after this inflation, so setAvatar, setNickName and
        // setRoleName would hit null fields if called before a bindInfo that got past the check
        // above.
        inflate(getContext(), R.layout.shop_dispatch_view_travel_receiver_info, this);
        callButton = findViewById(R.id.iv_receiver_call);
        avatarView = findViewById(R.id.iv_receiver_avatar);
        nickNameView = findViewById(R.id.tv_receiver_nick_name);
        roleText = findViewById(R.id.tv_receiver_role);

        setAvatar(orderInfo.receiver.head_img);
        setNickName(orderInfo.receiver.name);
        setRoleName(orderInfo.receiver.receiver_role);

        callButton.setOnClickListener(v -> callReceiver(orderInfo, v));

        setVisibility(VISIBLE);
    }

    public void setAvatar(String avatarUrl) {
        // A blank URL leaves the avatar view untouched; otherwise the loader gets the URL together
        // with the default avatar drawable.
        if (ViewTextUtils.isBlank(avatarUrl)) {
            return;
        }
        ImageLoadHelper.loadWithTransform(getContext(), avatarView, avatarUrl, R.drawable.shop_dispatch_icon_default_avatar);
    }

    public void setNickName(String nickName) {
        // A blank name returns without hiding the view, unlike setRoleName, so the name view keeps
        // whatever visibility it already had.
        if (ViewTextUtils.isBlank(nickName)) {
            return;
        }
        nickNameView.setVisibility(VISIBLE);
        nickNameView.setText(nickName);
    }

    public void setRoleName(String roleName) {
        if (ViewTextUtils.isBlank(roleName)) {
            roleText.setVisibility(GONE);
            return;
        }
        roleText.setVisibility(VISIBLE);
        roleText.setText(roleName);
    }
}
