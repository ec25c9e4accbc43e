/*
 * Shows the driver's ride code and a QR code fetched through SolroViaInfoPresenter, and lists
 * passenger notices above them. onCreate builds the views, attaches the presenter, shows the
 * loading indicator and asks for the info. The public show methods then switch between the content
 * panel (loadingView) and the retry panel (errorView). refreshNotices reads the presenter's
 * display notices and pending state to fill the notice bar, which takes the place of the title.
 * Both the back key and the title-bar back button first ask showLeaveDialogIfNeeded, which holds
 * the user on the page while notices are pending.
 */
package com.didiglobal.driver.main.solrovia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import melbeza.DriverPreferences;

import app.order.phoneprotect.DriverTracker;

import com.didiglobal.driver.core.support.util.QrCodeUtil;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.main.solrovia.model.NSolroViaInfo;
import com.didiglobal.driver.main.solrovia.mvp.SolroViaInfoPresenter;
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;
import com.didiglobal.driver.protobuf.SolroViaNoticeImpl;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.text.GlobalTextView;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import app.image.ImageLoadHelper;

import java.util.Iterator;
import java.util.LinkedHashMap;

import app.mapdialog.DialogCallback;

import app.order.filter2.OrderFilterPolicy;

import app.ui.util.ToastUtil;

import driver.support.LoadingManager;

@OrderFilterPolicy(OrderFilteringPolicy.OPEN_RIDE)
public class SolroViaInfoActivity extends BaseSolroViaActivity {

    /**
     * Hidden in initViews, made visible by showRideInfo and showErrorMessage, and hidden again by
     * showError; in effect it is the content panel.
     */
    private View loadingView;
    /**
     * Tapping it shows the loading indicator and fetches the info again.
     */
    private View errorView;

    private GlobalTextView titleView;
    private LinearLayout codeContainer;
    private ImageView qrCodeView;
    private ImageView placeholderImage;
    private LinearLayout noticeLayout;
    private TextView noticeText;
    private TextView statusText;
    private ImageView avatarView1;
    private ImageView avatarView2;

    /**
     * Created and attached in onCreate and detached in onDestroy; every click listener reads it
     * only when the click happens.
     */
    private SolroViaInfoPresenter presenter;
    private String logTag = "SolroViaInfoActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class registers the grab-success receiver here, so this page closes when a grab
        // succeeds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solrovia_info);
        OmegaUtil.trackCodeSwitch();
        // The views must exist before the fetch starts, because its results are rendered into
        // these fields.
        initViews();
        presenter = new SolroViaInfoPresenter();
        presenter.attach(this);
        showLoadingDialog();
        presenter.fetchSolroViaInfo();
        DriverTracker.trackUnbroadcastPageEnter(logTag);
    }

    private void initViews() {
        setupTitleBar();
        loadingView = findViewById(R.id.loading_info);
        errorView = findViewById(R.id.fail_info);
        loadingView.setVisibility(View.GONE);
        titleView = findViewById(R.id.title);
        codeContainer = findViewById(R.id.code);
        qrCodeView = findViewById(R.id.pos_code);
        placeholderImage = findViewById(R.id.pos_placeholder);
        GlobalTextView rulesTextView = findViewById(R.id.solrovia_rules);
        // The rules link shows the brand name, and tapping it opens SolroViaRulesActivity.
        rulesTextView.setText(DriverPreferences.getInstance2().getSolroViaBrand());
        rulesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OmegaUtil.trackGuideIconClick();
                startActivity(new Intent(SolroViaInfoActivity.this, SolroViaRulesActivity.class));
            }
        });
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                presenter.fetchSolroViaInfo();
            }
        });

        noticeLayout = findViewById(R.id.order_notice);
        noticeText = findViewById(R.id.notice_text);
        statusText = findViewById(R.id.notice_status);
        avatarView1 = findViewById(R.id.avatar);
        avatarView2 = findViewById(R.id.avatar2);

    }

    /**
     * Returns true, after showing a dialog, when the presenter reports pending notices; callers
     * leave the page only on false. In the dialog, confirm keeps the user here and cancel finishes
     * the activity. The two choices are tracked as 1 and 2.
     */
    private boolean showLeaveDialogIfNeeded() {
        final boolean hasPendingNotices = presenter.hasPendingNotices();
        if (hasPendingNotices) {
            final CommonDialog.Builder builder = new CommonDialog.Builder(SolroViaInfoActivity.this);
            builder.setTitle(getResources().getString(R.string.solrovia_leave_tip_title))
                    .setMessage(getResources().getString(R.string.solrovia_leave_tip_content))
                    .setConfirmText(getResources().getString(R.string.solrovia_leave_btn_continue))
                    .setCancelButtonText(getResources().getString(R.string.solrovia_leave_btn_quit))
                    .setCallback(new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            builder.dismiss();
                            OmegaUtil.trackExitModalClick(1);
                        }

                        @Override
                        public void cancel() {
                            builder.dismiss();
                            OmegaUtil.trackExitModalClick(2);
                            //exit
                            SolroViaInfoActivity.this.finish();
                        }
                    })
                    .show();
            // Logged after show(), only on the path where the dialog actually appears.
            OmegaUtil.trackExitModalView();
        }

        return hasPendingNotices;
    }

    private void setupTitleBar() {

        // Same guard as onBackPressed, but this path ends in finish() rather than
        // handleBackPressed().
        titleBar.setTitleHasBack(getString(R.string.solrovia_title), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean hasNotice = showLeaveDialogIfNeeded();

                if (!hasNotice) {
                    SolroViaInfoActivity.this.finish();
                }
            }
        });

        //limit the title width so it leaves room for the back button on both sides
        titleBar.post(new Runnable() {
            // Posted so that it runs after the title bar has been laid out and has real widths. On
            // a 1080-wide bar with a 150-wide back view, the title is capped at 1080 - 2*150 =
            // 780, which keeps it centred clear of the back button. If either view is not found,
            // the exception is swallowed and the title keeps its default width.
            @Override
            public void run() {
                try {
                    TextView titleView = titleBar.findViewById(R.id.titlebar_title);
                    LinearLayout backView = titleBar.findViewById(R.id.back);
                    titleView.setMaxWidth(titleBar.getWidth() - backView.getWidth() * 2);
                } catch (Exception unused) {
                    //do nothing
                }
            }
        });
    }

    /**
     * Can be called more than once, so every call resets the error panel, the code cells and the
     * QR and placeholder visibility before redrawing.
     */
    public void showRideInfo(final NSolroViaInfo info) {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        titleView.setText(info.data.mTitle);
        // The title and the notice bar share one spot; refreshNotices at the end sets this again
        // from the current notices.
        if (noticeLayout.getVisibility() == View.VISIBLE) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        // Clearing first stops a repeated call from appending a second set of character cells.
        codeContainer.removeAllViews();
        codeContainer.setVisibility(View.GONE);
        qrCodeView.setVisibility(View.VISIBLE);
        placeholderImage.setVisibility(View.GONE);
        if (!ViewTextUtils.isBlank(info.data.mCode)) {
            // One cell per character: a code of "A7K" gives three cells of weight 1.0 that share
            // the row's spare width, and only the last cell gets the extra background resource.
            for (int i = 0; i < info.data.mCode.length(); i++) {
                View verticalItem = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_solrovia_info_vertical_code, null);
                GlobalTextView tv = verticalItem.findViewById(R.id.tv_char);
                tv.setText(String.valueOf(info.data.mCode.toCharArray()[i]));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1.0f
                );
                codeContainer.addView(tv, params);
                if (i == info.data.mCode.length() - 1) {
                    tv.setBackgroundResource(2131101801);
                }
            }
            codeContainer.setVisibility(View.VISIBLE);
        }

        // The QR code is rebuilt only when no source has been cached in the tag or the cached
        // source differs. The tag is written only after a bitmap is built, so a failed build is
        // tried again on the next call.
        if (qrCodeView.getTag() == null || !ViewTextUtils.equalsNullSafe(qrCodeView.getTag().toString(), info.data.mSource)) {
            // Posted so the view has its measured size, which sets the bitmap dimensions.
            qrCodeView.post(new Runnable() {
                @Override
                public void run() {
                    // Encodes the source as UTF-8 with the highest error-correction level, no
                    // margin, and black on white.
                    Bitmap bt = QrCodeUtil.createQrCode(info.data.mSource, qrCodeView.getWidth(), qrCodeView.getHeight(), "UTF-8", ErrorCorrectionLevel.H, 0, Color.BLACK, Color.WHITE);
                    if (bt != null) {
                        qrCodeView.setImageBitmap(bt);
                        qrCodeView.setTag(info.data.mSource);
                    } else {
                        // On failure the default image is shown and the tag stays unchanged.
                        qrCodeView.setImageResource(R.drawable.icon_call_order_qrcode_default);
                    }
                }
            });
        }

        refreshNotices();
    }

    /**
     * Notices come in the LinkedHashMap's iteration order. The first notice fills avatarView1, and
     * each later one fills avatarView2, so that slot ends up showing the last notice. Non-empty
     * names are joined with "/", so notices named "Ana" and "Luis" give "Ana/Luis". An empty map
     * hides the notice bar and brings the title back.
     */
    public void refreshNotices() {
        LinkedHashMap<String, SolroViaNoticeImpl.SolroViaNotice> notices = presenter.getDisplayNotices();
        if (!notices.isEmpty()) {
            this.avatarView1.setVisibility(View.GONE);
            this.avatarView2.setVisibility(View.GONE);
            //依次展示通知中的头像、姓名
            StringBuilder nameBuilder = new StringBuilder();
            Iterator<String> iter = notices.keySet().iterator();
            int index = 0;
            while (iter.hasNext()) {
                String key = iter.next();
                SolroViaNoticeImpl.SolroViaNotice notice = notices.get(key);
                ImageView avatarView = index == 0 ? this.avatarView1 : this.avatarView2;
                avatarView.setVisibility(View.VISIBLE);
                // A blank avatar URL uses the default drawable directly; otherwise the same
                // drawable serves as the placeholder while the image loads.
                if (ViewTextUtils.isBlank(notice.avatar)) {
                    avatarView.setImageResource(R.drawable.default_solrovia_passenger_avatar);
                } else {
                    ImageLoadHelper.loadPlaceholderNoAnimation(this, avatarView, notice.avatar, R.drawable.default_solrovia_passenger_avatar);
                }

                if (nameBuilder.length() > 0) {
                    nameBuilder.append("/");
                }
                if (!TextUtils.isEmpty(notice.name)) {
                    nameBuilder.append(notice.name);
                }
                index++;
            }

            noticeText.setText(nameBuilder.toString());
            // The text colour and the status text both follow the presenter's pending state: one
            // colour and the pending text while notices are pending, the other colour and the
            // closed text otherwise.
            statusText.setTextColor(Color.parseColor(presenter.hasPendingNotices() ? "#00AEFF" : "#F86767"));
            statusText.setText(presenter.hasPendingNotices() ? getResources().getText(R.string.solrovia_notice_status_pending)
                    : getResources().getText(R.string.solrovia_notice_status_closed));
            noticeLayout.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        } else {
            noticeLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Switches to the retry panel and hides the content panel, so the user has to tap to fetch
     * again.
     */
    public void showError(String msg) {
        ToastUtil.showWarning(msg);
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Keeps the content panel but puts the message in the title, hides the code cells and shows
     * the placeholder in place of the QR code.
     */
    public void showErrorMessage(String msg) {
        ToastUtil.showWarning(msg);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        titleView.setText(msg);
        codeContainer.setVisibility(View.GONE);
        // INVISIBLE keeps the QR view's size and its tag. If a later showRideInfo brings the same
        // source, no new QR is built and the bitmap already in the view is shown again.
        qrCodeView.setVisibility(View.INVISIBLE);
        placeholderImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The back key is handled normally only when no leave dialog was needed.
        final boolean shouldStay = showLeaveDialogIfNeeded();
        if (!shouldStay) {
            handleBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy, which has already unregistered the grab-success
        // receiver.
        presenter.detach();
    }

    @Override
    public void dismissLoadingDialog() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showLoadingDialog() {
        // Shown before each fetch, from onCreate and from the retry tap.
        LoadingManager.getInstance().showForResource(this, false, 0);

    }

}
