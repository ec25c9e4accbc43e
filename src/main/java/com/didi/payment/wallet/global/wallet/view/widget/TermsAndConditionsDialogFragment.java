/*
 * Popup that shows a title, a web page in a FusionWebView, a close icon and an agree button. The
 * caller passes the title and agree listener to the constructor and the URL to setData. initView
 * then finds the layout views and adds a FusionWebView it builds itself. It wires both buttons,
 * sets the title and loads the URL. Close only dismisses, while agree dismisses and then notifies
 * the listener. onDestroy detaches and destroys the web view.
 */
package com.didi.payment.wallet.global.wallet.view.widget;

import com.didi.payment.wallet.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.jalvalio.webview.container.FusionWebView;
import com.didi.onehybrid.container.a_2;
import com.didi.onehybrid.container.b_2;
import com.didi.payment.base.web.WebViewModel;
import com.didi.payment.base.widget.DoubleCheckOnClickListener;
import com.didi.sdk.view.SimplePopupBase;

public class TermsAndConditionsDialogFragment extends SimplePopupBase {

    private String titleName;
    private ImageView btnCloseImg;
    private Context mContext;
    /**
     * Called only from the agree button and never null-checked there, so it must be non-null.
     */
    private DialogBtnClickListener btnClickListener;
    private TextView btnAgree;
    private FusionWebView mWebView;

    private LinearLayout mWebViewContainer;
    /**
     * Created only by setData; initWebView reads its url, so setData must run before the view is
     * built.
     */
    protected WebViewModel mWebViewModel;
    private TextView tvTitle;

    public TermsAndConditionsDialogFragment(String titleName, DialogBtnClickListener clickListener) {
        this.titleName = titleName;
        this.btnClickListener = clickListener;
    }

    /**
     * Reads mWebViewModel, so this runs last in initView, after mWebView exists and is attached.
     */
    private void initWebView() {

        // Client objects are built around this same web view before any page is loaded.
        mWebView.setWebViewClient(new b_2(mWebView));

        mWebView.setWebChromeClient(new a_2(mWebView));
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.loadUrl(mWebViewModel.url);

    }

    @Override
    protected void initView() {

        mContext = TermsAndConditionsDialogFragment.this.getContext();
        tvTitle = mRootView.findViewById(R.id.tv_title);
        btnCloseImg = mRootView.findViewById(R.id.iv_close);
        btnAgree = mRootView.findViewById(R.id.btn_agree);
        mWebViewContainer = (LinearLayout) mRootView.findViewById(R.id.webContainer);
        // Built in code with the popup's context and appended to the container, not inflated from
        // the layout.
        mWebView = new FusionWebView(mContext);
        mWebViewContainer.addView(mWebView);

        btnAgree.setOnClickListener(new DoubleCheckOnClickListener() {
            @Override
            public void doClick(View v) {
                // The popup is dismissed first, so the listener runs with the popup already
                // closing; it receives the agree TextView, not the clicked View argument.
                dismiss();
                TermsAndConditionsDialogFragment.this.btnClickListener.onClicked(btnAgree);
            }
        });
        btnCloseImg.setOnClickListener(new DoubleCheckOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();

            }
        });

        // A null or empty title leaves whatever text the layout gives tv_title.
        if (titleName != null && !titleName.isEmpty()) {
            tvTitle.setText(titleName);
        }

        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the web view.
        if (mWebView != null) {
            // Detached from its parent before destroy so the destroyed view is not left in the
            // popup's hierarchy.
            if (mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) (mWebView.getParent())).removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    public void setData(String url) {
        mWebViewModel = new WebViewModel();
        // With a null url the model's url stays at its default; caching is enabled either way.
        if (url != null) {
            mWebViewModel.url = url;
        }
        mWebViewModel.isSupportCache = true;

    }

    public interface DialogBtnClickListener {
        void onClicked(TextView view);
    }


    /**
     * This layout must provide tv_title, iv_close, btn_agree and a LinearLayout with id
     * webContainer.
     */
    @Override
    protected int getLayout() {
        return R.layout.global_wallet_terms_and_conditions_layout;
    }


}
