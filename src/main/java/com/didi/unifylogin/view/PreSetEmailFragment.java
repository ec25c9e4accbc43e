/*
 * Shows the account's email and whether it is verified, and leads on to setting or changing it.
 * updateView hides both the content and error layouts and asks the presenter to load email info.
 * The presenter answers through updateEmailInfo, which shows the content, or showErrorView, which
 * shows the error layout with a retry button that reloads. The texts chosen in updateEmailInfo
 * depend on whether messenger holds an email and on the status passed in. The action button moves
 * to STATE_NEW_EMAIL, and the verify tip asks the presenter to send an activation email.
 */
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.util.StringUtils2;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import contract.EmailInfoContract;

import java.text.SimpleDateFormat;
import java.util.Date;

import login.ui.EventTracker2;

import app.login.presenter.EmailInfoPresenter;

import ui.EmailInfoView;

/**
 * 设置邮箱首页
 */
public class PreSetEmailFragment extends AbsLoginBaseFragment<EmailInfoContract> implements EmailInfoView {


    LinearLayout contentLayout;

    LinearLayout errorLayout;

    TextView verifyTipView;

    Button actionButton;

    TextView statusText;

    Button retryButton;

    /**
     * mills is treated as seconds, since it is multiplied by 1000. Zero or negative input returns
     * "". For example, 86400 becomes 86,400,000 ms, one day after the epoch, which is "1970-01-02"
     * in the device's default time zone when that zone is UTC.
     */
    public static String formatDate(long mills) {
        String dateStr = "";
        if (mills <= 0)
            return dateStr;
        try {
            Date date = new Date(mills * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            dateStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_preset_email, null);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);

        verifyTipView = (TextView) view.findViewById(R.id.email_verify_tip);


        actionButton = (Button) view.findViewById(R.id.next);

        titleTv = (TextView) view.findViewById(R.id.fragment_title_bar_title);
        subTitleTv = (TextView) view.findViewById(R.id.title);


        statusText = (TextView) view.findViewById(R.id.email_status_text);

        retryButton = (Button) view.findViewById(R.id.retry);

        return view;
    }


    @Override
    protected void updateView() {
        super.updateView();
        //初始化界面
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        // Both layouts stay hidden until the presenter calls updateEmailInfo or showErrorView.
        presenter.loadEmailInfo();
    }


    @Override
    public LoginState getNowState() {
        return LoginState.STATE_PRE_SET_EMAIL;
    }

    /**
     * The display event is sent right after the dialog is requested, and the confirm click is
     * tracked separately inside the listener.
     */
    @Override
    public void showVerifyEmailDialog() {
        // 邮箱未验证提示
        showInfoDialog(getString(R.string.email_edit_title_no_verify),getString(R.string.email_edit_msg_no_verify),
                getString(R.string.text_i_know), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 埋点:我已知晓
                        new EventTracker2("tone_p_x_email_verifyconfirm_ck").send();
                    }
                });
        // 埋点:弹窗
        new EventTracker2("tone_p_x_email_verifyconfirm_sw").send();
    }

    @Override
    public void updateEmailInfo(int status, long mills) {
        // This shows the content and hides the error layout, the opposite of showErrorView.
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // Title, subtitle and button text each check the same messenger email. With no email they
        // show the empty hint, the preset title and the "new" button; otherwise they show the
        // address, the alternate title and the "change" button.
        setSubTitle(StringUtils2.isEmpty(messenger.getEmail()) ?
                getString(R.string.email_empty_hint) :
                messenger.getEmail());
        setTitle(StringUtils2.isEmpty(messenger.getEmail()) ?
                getString(R.string.title_preset_email) :
                getString(R.string.title_preset_email_no));
        actionButton.setText(StringUtils2.isEmpty(messenger.getEmail()) ?
                getString(R.string.email_new_btn) :
                getString(R.string.email_change_btn)
        );

        // 埋点:修改邮箱选择
        String emailStatus;
        // Status 1 takes precedence over the email check: the tip is hidden and the date from
        // formatDate(mills) is shown. Any other status falls through to whether an email is set.
        if (status == 1) {
            verifyTipView.setVisibility(View.GONE);
            statusText.setText(getString(R.string.verifyed_email_text, formatDate(mills)));
            emailStatus = "verifyed";
        } else if (!StringUtils2.isEmpty(messenger.getEmail())) {
            verifyTipView.setVisibility(View.VISIBLE);
            statusText.setText(getString(R.string.no_verify_email_text));
            emailStatus = "verify";
        } else {
            verifyTipView.setVisibility(View.GONE);
            statusText.setText(getString(R.string.no_set_email_text));
            emailStatus = "no";
        }
        // The tracked status is exactly one of "verifyed", "verify" or "no", matching the branch
        // taken above.
        new EventTracker2("tone_p_x_email_edit_sw")
                .add("status", emailStatus)
                .send();
    }


    @Override
    public void initListener() {
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scene is switched before STATE_NEW_EMAIL is applied, as on the other preset
                // pages.
                presenter.switchScene(FragmentMessenger.getCurrentScene());
                presenter.applyState(LoginState.STATE_NEW_EMAIL);
            }
        });

        verifyTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点：去认证
                new EventTracker2("tone_p_x_email_verify_ck").send();
                // The tip can only be tapped while it is visible, which happens only in the
                // unverified-with-email branch.
                presenter.sendActivationEmail();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the load that updateView starts, and its result again arrives
                // through updateEmailInfo or showErrorView.
                presenter.loadEmailInfo();
            }
        });
    }

    @Override
    protected EmailInfoContract createPresenter() {
        return new EmailInfoPresenter(this, context);
    }


    @Override
    public void showErrorView() {
        errorLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }
}
