/*
 * Shows the top-up panel for whichever balance account page is selected. setPageResponse stores
 * the response and draws the account at currentPage, which starts at 0. As a ViewPager page
 * listener, onPageSelected moves currentPage and redraws. An active account shows its top-up
 * method card, title, legal-terms link and top-up button, whose taps go to the
 * BalanceEventListener from setPresenter. An inactive account shows only its message.
 * setPageResponse must run before any page is selected, because refreshCurrentAccount reads
 * pageResponse.
 */
package com.didi.sdk.global.balance.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.didi.sdk.global.balance.model.bean.BalanceAccount;
import com.didi.sdk.global.balance.model.bean.BalancePageResponse;
import com.didi.sdk.global.balance.model.bean.TopUpMethodDetail;

import app.balance.callback.BalanceEventListener;

import balance.legacy.BalanceConverter;
import balance.legacy.BalanceItem;

import util.CameraHelper;

/**
 * 废弃的充值视图
 */
@Deprecated
public class BalanceTopUpView extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * May be null; tap handlers then log an error instead of forwarding.
     */
    private BalanceEventListener presenter;
    private BalancePageResponse pageResponse;

    /**
     * Index into pageResponse.data.allEntries, shared by onPageSelected and setPageResponse.
     */
    private int currentPage;
    private final boolean isReady;

    private LinearLayout activeLayout;
    private LinearLayout inactiveLayout;
    private TextView titleView;

    private TopUpMethodCardView methodCard;
    private TextView legalTermsView;
    private Button topUpButton;
    private TextView messageView;
    private Context context;

    /**
     * Each constructor resets the page to 0 and then inflates the child views.
     */
    public BalanceTopUpView(Context context) {
        super(context);
        isReady = false;
        resetPosition();
        initView(context);
    }

    public BalanceTopUpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        isReady = false;
        resetPosition();
        initView(context);
    }

    public BalanceTopUpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isReady = false;
        resetPosition();
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With attachToRoot true, inflate returns this view, so the lookups below search its new
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.global_layout_pay_method_item, this, true);

        activeLayout = (LinearLayout) view.findViewById(R.id.global_layout_active);
        inactiveLayout = (LinearLayout) view.findViewById(R.id.global_layout_inactive);
        // The active layout starts hidden until an active account is bound. The inactive layout
        // keeps its visibility from the layout file.
        activeLayout.setVisibility(GONE);
        titleView = (TextView) view.findViewById(R.id.global_layout_pay_tv_title);
        methodCard = (TopUpMethodCardView) view.findViewById(R.id.global_layout_pay_method_card);
        legalTermsView = (TextView) view.findViewById(R.id.global_layout_pay_method_legal_terms);
        topUpButton = (Button) view.findViewById(R.id.global_layout_pay_method_btn_topup);
        messageView = (TextView) view.findViewById(R.id.global_layout_inactive_message);
    }

    private void refreshCurrentAccount() {
        // Needs pageResponse set and currentPage within allEntries. With three entries, pages 0 to
        // 2 are valid and page 3 throws IndexOutOfBoundsException.
        BalanceAccount currentAccount = pageResponse.data.allEntries.get(currentPage);
        // Exactly one of the two layouts is left visible for the chosen account.
        if (currentAccount.isActive) {
            activeLayout.setVisibility(VISIBLE);
            inactiveLayout.setVisibility(GONE);
            bindActiveAccount(currentAccount);
        } else {
            activeLayout.setVisibility(GONE);
            inactiveLayout.setVisibility(VISIBLE);
            bindInactiveAccount(currentAccount);
        }
    }

    /**
     * Active accounts must carry a non-null topUpMethodDetail, since its fields are read without a
     * check.
     */
    private void bindActiveAccount(BalanceAccount balanceAccount) {
        final TopUpMethodDetail methodDetail = balanceAccount.topUpMethodDetail;
        // The card takes the BalanceItem form, so the detail is converted first.
        BalanceItem balanceItem = BalanceConverter.toBalanceItem(methodDetail);
        methodCard.setPayMethodItemInfo(balanceItem);
        methodCard.setEnabled(true);

        boolean hasEntry = methodDetail.hasMoreTopUpMethod;
        // The card is shown as a checked, already-selected choice, and any earlier click listener
        // is cleared.
        methodCard.setSelectStyle(TopUpMethodCardView.STYLE.CHECK);
        methodCard.setIsSelected(true);
        methodCard.setOnClickListener(null);

        // Empty title, legal-terms and button texts keep the text the views already show, from the
        // layout or an earlier account.
        if (!TextUtils.isEmpty(methodDetail.title)) {
            titleView.setText(methodDetail.title);
        }

        if (!TextUtils.isEmpty(methodDetail.legalTermsTitle)) {
            legalTermsView.setText(methodDetail.legalTermsTitle);
        }

        if (!TextUtils.isEmpty(methodDetail.topUpDesc)) {
            topUpButton.setText(methodDetail.topUpDesc);
        }

        // Listeners are rebuilt on each bind and capture this account's methodDetail, so taps use
        // the URL and channel of the page now shown.
        legalTermsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.openLegalTerms(methodDetail.legalTermsUrl, methodDetail.channelId);
                } else {
                    Log.e("Balance", "presenter is null");
                }
            }
        });

        topUpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.openTopUp(methodDetail.topUpUrl, methodDetail.channelId, 0);
                } else {
                    Log.e("Balance", "presenter is null");
                }
                // Runs on every top-up tap, whether or not a presenter is set.
                CameraHelper.onTopUpClick(context);
            }
        });
    }

    /**
     * Only the message text changes for inactive accounts; the active views keep their last
     * binding but are hidden.
     */
    private void bindInactiveAccount(BalanceAccount balanceAccount) {
        messageView.setText(balanceAccount.message);
    }

    private void resetPosition() {
        currentPage = 0;
    }

    /**
     * Scroll progress is ignored; only the final page selection redraws.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        currentPage = i;
        refreshCurrentAccount();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public void setPresenter(BalanceEventListener presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces the data but keeps currentPage, so the new response needs more entries than the
     * current page index.
     */
    public void setPageResponse(BalancePageResponse pageResponse) {
        this.pageResponse = pageResponse;
        refreshCurrentAccount();
    }
}
