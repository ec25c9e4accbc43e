/*
 * Builds a shareable bitmap of a transfer result from an inflated layout that is never shown on
 * screen. A caller must first hand in an adapter through setAdapter; createSharePic then fills the
 * layout from it, measures and lays it out at screen width, and draws it into a bitmap. The bitmap
 * is full-size ARGB_8888 when small enough, otherwise a scaled-down RGB_565 copy, and is null when
 * there is no adapter or allocation fails.
 */
package com.didi.payment.wallet.global.wallet.view.view;

import com.didi.payment.wallet.R;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.payment.base.utils.UIUtil;
import com.didi.payment.commonsdk.view.RoundedImageView;
import com.didi.payment.wallet.global.wallet.contract.WalletOrderSharePicContract;
import com.didi.sdk.util.ResourceUtils;
import com.didi.unifiedPay.util.UIUtils;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

public class WalletOrderSharePicView implements WalletOrderSharePicContract.View {
    /**
     * Byte budget of 3,145,728, compared against estimated pixel memory: 4 bytes per pixel for
     * ARGB_8888, 2 for RGB_565.
     */
    private static final int IMAGE_LIMIT_3M = 3 * 1024 * 1024;
    private Activity mContext;
    private View mRootView;
    private RoundedImageView mIvGuideIcon;
    private TextView mTvGuide;
    private ImageView mStatusImage;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private LinearLayout mLlItems;
    private ImageView mIvResultIcon;
    private TextView mTvSymbol;
    private TextView mTvPrice;

    /**
     * Source of all texts, images and item rows; stays null until setAdapter, and createSharePic
     * returns null while it is.
     */
    private WalletOrderSharePicContract.WalletOrderSharePicAdapter mAdapter;

    public WalletOrderSharePicView(Activity context) {
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the view is never attached to a window and must be
        // measured and laid out by hand before it can be drawn.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.wallet_got_sharepic_layout, null);
        mTvGuide = (TextView) mRootView.findViewById(R.id.press_banner_text);
        mIvGuideIcon = (RoundedImageView) mRootView.findViewById(R.id.wallet_got_banner_iv);
        // Corner radius of 20 dp, converted to pixels for the current screen density.
        mIvGuideIcon.setRectAdius(UIUtil.dip2px(mContext, 20));
        mIvGuideIcon.setCornerType(3);

        mStatusImage = (ImageView) mRootView.findViewById(R.id.iv_transfer_status_icon);
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_transfer_status_title);
        mTvSubTitle = (TextView) mRootView.findViewById(R.id.tv_transfer_status_subtitle);
        mLlItems = (LinearLayout) mRootView.findViewById(R.id.ll_transfer_status_items);
        mTvSymbol = (TextView) mRootView.findViewById(R.id.tv_transfer_result_symbol);
        mTvPrice = (TextView) mRootView.findViewById(R.id.tv_transfer_result_price);
    }

    /**
     * Copies adapter content into the views; returns without changes when no adapter is set.
     */
    private void updateData() {
        if (mAdapter == null) {
            return;
        }

        String title = mAdapter.getTitle();
        // A null or empty title hides the view instead of showing blank space.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
            int titleColor = mAdapter.getTitleColorId();
            // A colour id of 0 means none was given, so the layout's colour is kept.
            if (titleColor != 0) {
                mTvTitle.setTextColor(ResourceUtils.getColor(mContext, titleColor));
            }
        }

        String subtitle = mAdapter.getSubTitle();
        if (TextUtils.isEmpty(subtitle)) {
            mTvSubTitle.setVisibility(View.GONE);
        } else {
            mTvSubTitle.setVisibility(View.VISIBLE);
            mTvSubTitle.setText(subtitle);
            int titleColor = mAdapter.getSubTitleColorId();
            if (titleColor != 0) {
                mTvSubTitle.setTextColor(titleColor);
            }
            int bgColor = mAdapter.getSubTitleBgColorId();
            if (bgColor != 0) {
                GradientDrawable bgDarwable = new GradientDrawable();
                AssitHookUtil.setColor(bgDarwable, bgColor);
                bgDarwable.setCornerRadius(UIUtil.dip2px(mContext, 16));
                mTvSubTitle.setBackground(bgDarwable);
            }
        }

        // Resource id 0 means no status image, so the view is hidden.
        int statusImage = mAdapter.getStatusImg();
        if (statusImage == 0) {
            mStatusImage.setVisibility(View.GONE);
        } else {
            mStatusImage.setVisibility(View.VISIBLE);
            mStatusImage.setImageResource(statusImage);
        }

        mTvSymbol.setText(mAdapter.getSymbol());
        mTvPrice.setText(mAdapter.getPrice());

        mTvGuide.setText(mAdapter.getBannerText());

        // Clearing first keeps repeated calls from stacking duplicate rows; rows are then added as
        // recharge header, recharge items, divider, payee header, payee items.
        mLlItems.removeAllViews();
        View rechargementTitleView = LayoutInflater.from(mContext).inflate(R.layout.wallet_got_sharepic_item_title,
                mLlItems, false);
        TextView rechargementTitle = (TextView) rechargementTitleView
                .findViewById(R.id.wallet_got_sharepic_title_text);
        rechargementTitle.setText(mAdapter.getRechargementTitle());
        mLlItems.addView(rechargementTitleView);

        int rechargementCount = mAdapter.getRechargementItemCount();
        for (int i = 0; i < rechargementCount; i++) {
            // Null rows are skipped, so fewer children than the count may be added.
            final View rechargeItemView = mAdapter.getRechargeItemView(mLlItems, i);
            if (rechargeItemView != null) {
                mLlItems.addView(rechargeItemView);
            }
        }

        View dividerView = LayoutInflater.from(mContext).inflate(R.layout.wallet_got_sharepic_item_divider,
                mLlItems, false);
        mLlItems.addView(dividerView);

        View payeeTitleView = LayoutInflater.from(mContext).inflate(R.layout.wallet_got_sharepic_item_title,
                mLlItems, false);
        TextView payeeTitle = (TextView) payeeTitleView
                .findViewById(R.id.wallet_got_sharepic_title_text);
        payeeTitle.setText(mAdapter.getPayeementTitle());
        mLlItems.addView(payeeTitleView);

        int payeeCount = mAdapter.getPayeementItemCount();
        for (int i = 0; i < payeeCount; i++) {
            final View rechargeItemView = mAdapter.getPayeeItemView(mLlItems, i);
            if (rechargeItemView != null) {
                mLlItems.addView(rechargeItemView);
            }
        }
    }

    @Override
    public Bitmap createSharePic() {
        if (mAdapter == null) {
            return null;
        }

        updateData();
        int shareImageWidth = UIUtils.getScreenWidth(mContext);
        // Width is forced to the screen width while height is unspecified, so the root takes the
        // full height of its content.
        mRootView.measure(View.MeasureSpec.makeMeasureSpec(shareImageWidth, View.MeasureSpec.EXACTLY)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout sets the width and height read below; before it they are 0.
        mRootView.layout(0, 0, mRootView.getMeasuredWidth(), mRootView.getMeasuredHeight());

        Bitmap b = null;
        try {
            // Example: 1080×700 gives 4·1080·700 = 3,024,000, under the limit, so full size is
            // used; 1080×2000 gives 8,640,000 and falls back.
            if (4 * mRootView.getWidth() * mRootView.getHeight() < IMAGE_LIMIT_3M) {
                b = Bitmap.createBitmap(mRootView.getWidth(), mRootView.getHeight(), Bitmap.Config.ARGB_8888);
            }
        } catch (Throwable e) {

        }
        // Too large or failed: fall back to a scaled-down RGB_565 bitmap
        if (null == b) {
            float scale = .8f;
            try {
                // Halves the scale until the RGB_565 estimate fits; for 1080×2000, scale 0.8 gives
                // 2,764,800 and passes, yielding 864×1600, while a height of 4000 needs 0.4,
                // giving 432×1600.
                while (2 * scale * mRootView.getWidth() * scale * mRootView.getHeight() > IMAGE_LIMIT_3M) {
                    scale /= 2f;
                }
                b = Bitmap.createBitmap((int) (scale * mRootView.getWidth()),
                        (int) (scale * mRootView.getHeight()), Bitmap.Config.RGB_565);
                if (null != b) {
                    Canvas cacheCanvas = new Canvas(b);
                    Matrix m = new Matrix();
                    m.postScale(scale, scale);
                    // The matrix shrinks drawing by the same factor so the whole view fits the
                    // smaller bitmap.
                    cacheCanvas.setMatrix(m);
                    mRootView.draw(cacheCanvas);
                }
            } catch (Throwable e) {

            }
        } else {
            // Full-size path: the view is drawn unscaled.
            Canvas cacheCanvas = new Canvas(b);
            mRootView.draw(cacheCanvas);
        }

        return b;
    }

    @Override
    public void setAdapter(WalletOrderSharePicContract.WalletOrderSharePicAdapter adapter) {
        // Only stores the adapter; its content is read on the next createSharePic.
        mAdapter = adapter;
    }
}
