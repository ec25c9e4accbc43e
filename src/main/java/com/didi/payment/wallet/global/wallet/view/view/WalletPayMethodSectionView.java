/*
 * Renders a list of payment-method rows inside a section container: updateContent hides the whole
 * section when given null, otherwise makes it visible and rebuilds the rows from the section's
 * item list. Each rebuild clears the container first, inflates one fixed-height row per item,
 * fills icon, title, description and hint, and inserts a divider line between consecutive rows.
 * Row clicks go to the listener held by the base class, except for two channel ids that get
 * neither an arrow nor a click handler. The container field is set in init, so rows can only be
 * added after init has run.
 */
package com.didi.payment.wallet.global.wallet.view.view;

import com.didi.payment.wallet.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.payment.base.utils.GlideUtils;
import com.didi.payment.base.view.helper.IViewFreezeApplyer;
import com.didi.payment.creditcard.base.utils.PaymentTextUtil;
import com.didi.payment.wallet.global.wallet.entity.WalletPageInfo;
import com.didi.payment.wallet.global.wallet.view.view.helper.WalletLineViewHelper;
import com.didi.sdk.util.ResourceUtils;

import java.util.List;

@Deprecated
public class WalletPayMethodSectionView extends WalletAbsSectionView<WalletPageInfo.PayMethodSection, IWalletMainListEventListener> implements IViewFreezeApplyer {

    public WalletPayMethodSectionView(Context context) {
        super(context);
    }

    public WalletPayMethodSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WalletPayMethodSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Row host looked up in init; it stays null until init runs, and addPayMethodItem depends on
     * it.
     */
    private LinearLayout ll_paymethod_entry_container;

    @Override
    public void init(Context context) {
        // With attachToRoot true the layout is added to this view and the returned view is this
        // view itself, so the lookup below searches the newly inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.oc_wallet_section_paymethod_entry, this, true);
        ll_paymethod_entry_container = inflate.findViewById(R.id.ll_paymethod_entry_container);
    }

    @Override
    public void updateContent(final WalletPageInfo.PayMethodSection payMethodSection) {
        if (payMethodSection == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        addPayMethodItem(payMethodSection.payMethodItems);
    }

    private void addPayMethodItem(final List<WalletPageInfo.PayMethodItem> payMethodItems) {
        // Clearing first keeps repeated updates from stacking duplicate rows; a null or empty list
        // leaves the section visible but with no rows.
        ll_paymethod_entry_container.removeAllViews();
        if(payMethodItems != null && payMethodItems.size() >0){
            final int mSize = payMethodItems.size();

            for(int i=0;i<mSize;i++){
                final WalletPageInfo.PayMethodItem payMethodItem = payMethodItems.get(i);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.oc_wallet_item_paymethod_view, null,false);
                // -1 is MATCH_PARENT width; the height is 60dp converted to pixels for the current
                // screen density.
                inflate.setLayoutParams(new RelativeLayout.LayoutParams(-1,PaymentTextUtil.dip2px(mContext,60f)));
                ImageView iv_icon = inflate.findViewById(R.id.iv_icon);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                TextView tv_desc = inflate.findViewById(R.id.tv_desc);
                TextView ml_hint = inflate.findViewById(R.id.ml_hint);
                View iv_right_arrow = inflate.findViewById(R.id.iv_right_arrow);

                GlideUtils.with2load2into(getContext(), payMethodItem.iconUrl,iv_icon);
                tv_title.setText(payMethodItem.title);
                if(TextUtils.isEmpty(payMethodItem.desc)){
                    tv_desc.setVisibility(GONE);
                }else{
                    tv_desc.setVisibility(VISIBLE);
                    // Only a cardStatus of 1 disables the description so its state-dependent
                    // styling applies; any other value leaves it enabled.
                    tv_desc.setEnabled(payMethodItem.cardStatus != 1);//不可用状态置灰
                    tv_desc.setText(payMethodItem.desc);
                }

                // Items with channelId 190 or 120 show no arrow and get no click listener, so
                // tapping them does nothing; every other item passes its own item to the listener,
                // if one is set.
                if (payMethodItem.channelId != 190  && payMethodItem.channelId != 120) {
                    iv_right_arrow.setVisibility(VISIBLE);
                    inflate.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mListener != null){
                                mListener.onPayMethodItemClickEvent(payMethodItem);
                            }
                        }
                    });
                } else {
                    iv_right_arrow.setVisibility(GONE);
                }

                // Expiry text takes priority: it shows in red only when expired is 1 and the text
                // is non-empty; otherwise a non-empty listGuideTitle shows in grey; if neither
                // holds, the hint keeps the visibility defined in the row layout.
                if (payMethodItem.expired == 1 && !TextUtils.isEmpty(payMethodItem.expiredDesc)) {
                    ml_hint.setVisibility(VISIBLE);
                    ml_hint.setTextColor(ResourceUtils.getColor(mContext,R.color.oc_color_F92129));
                    ml_hint.setText(payMethodItem.expiredDesc);
                } else if (!TextUtils.isEmpty(payMethodItem.listGuideTitle)) {
                    ml_hint.setVisibility(View.VISIBLE);
                    ml_hint.setTextColor(Color.parseColor("#919599"));
                    ml_hint.setText(payMethodItem.listGuideTitle);
                }

                ll_paymethod_entry_container.addView(inflate);
                // Divider lines go only between rows: with 3 items, i=0 and i=1 add a line and i=2
                // does not, giving 2 dividers.
                if(i != mSize -1){
                    WalletLineViewHelper.addLeftMarginLineView(mContext, ll_paymethod_entry_container);
                }
            }
        }
    }

    @Override//待实现
    public void apply(FreezeState freezeState) {

    }
}
