/*
 * Guides the user through manual account deletion. createView sends an impression event, picks one
 * of two layouts by an A/B flag, binds the widgets and starts the agreement box unchecked. The
 * presenter fills the tip through showTip and the warning list through showDeleteContents. The
 * next button calls onNext only when the box is checked and otherwise shows a toast; tapping the
 * agree row toggles the box. Back is refused, and onBackBlocked shows an exit dialog whose right
 * button calls onSkip.
 */
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.unifylogin.base.net.pojo.entity.PromptContent;
import com.didi.unifylogin.base.net.pojo.response.GetDeleteAccountManualResponse;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.customview.LoginAlertDialogFragment;
import com.didi.unifylogin.view.adpter.DeleteAccountWarningAdapter;

import app.login.contract.IDeleteAccountManualPresenter;
import app.login.presenter.DeleteAccountManualPresenter;

import java.util.ArrayList;
import java.util.List;

import login.ui.EventTracker2;

import config.AbTestUtils;

import app.login.view.IDeleteAccountManualView;

public class DeleteAccountManualFragment extends AbsLoginBaseFragment<IDeleteAccountManualPresenter> implements IDeleteAccountManualView {

    /**
     * Deletion warning list; it gets its layout manager and adapter only from showDeleteContents.
     */
    private RecyclerView warningList;
    private DeleteAccountWarningAdapter warningAdapter;

    protected TextView tipText;
    protected Button nextButton;

    private CheckBox agreeCheckBox;
    private View agreeRow;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // 这里新增埋点
        EventTracker2.trace("ibt_delete_account_guide_sw");
        View view;
        // Both layouts are read with the same ids below, so each must contain them; a missing
        // checkbox would make setChecked fail on a null view.
        if (AbTestUtils.isDeleteAccountAbEnabled()) {
            view = inflater.inflate(2131493926, container, false);
        } else {
            view = inflater.inflate(2131493925, container, false);
        }

        warningList = (RecyclerView) view.findViewById(R.id.warning_list);
        nextButton = (Button) view.findViewById(R.id.btn_login_next);
        titleView = (TextView) view.findViewById(R.id.login_fix_title);
        subtitleView = (TextView) view.findViewById(R.id.login_unify_phone_edit_title);
        tipText = (TextView) view.findViewById(R.id.unify_login_notce_tv);
        agreeRow = view.findViewById(R.id.delete_manual_agree_layout);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.delete_manual_agree_checkbox);
        // Starting unchecked means the user must tick the box, directly or through the row, before
        // next does more than show a toast.
        agreeCheckBox.setChecked(false);

        return view;
    }

    @Override
    public void showTip(String tip) {
        // Guards against a layout without the tip view, in which case the text is dropped.
        if (tipText != null) {
            tipText.setText(tip);
        }
    }

    @Override
    public void showExitDialog() {
        // A cancelable dialog: the left button only dismisses it and leaves the user on this
        // screen, while the right button dismisses it and then calls onSkip on the presenter.
        new LoginAlertDialogFragment.Builder(getActivity()).
                setTitle(getString(2131822517)).
                setMessage(getString(2131822518)).
                setCancelable(true).
                setLeftButton(getString(2131822515), new LoginAlertDialogFragment.ButtonClickListener() {
                    @Override
                    public void onClick(LoginAlertDialogFragment dialog, View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }).
                setRightButton(getString(2131822516), new LoginAlertDialogFragment.ButtonClickListener() {
                    @Override
                    public void onClick(LoginAlertDialogFragment dialog, View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        presenter.onSkip();
                    }
                }).
                build().show(getFragmentManager(), null);
    }

    @Override
    public void showDeleteContents(List<GetDeleteAccountManualResponse.DeleteContent> contents) {
        // Null or empty content leaves the list without a manager or adapter. For a non-empty
        // list, the adapter is built from the contents list as received.
        if (contents != null && contents.size() > 0) {
            //只有在长度大于0的情况下，才去做处理和展现
            List<PromptContent> contentTmp = new ArrayList<>();
            for (GetDeleteAccountManualResponse.DeleteContent dc : contents) {
                PromptContent pc = new PromptContent().setTitle(dc.getTitle()).setTag(dc.getTag()).setContent(dc.getContent());
                contentTmp.add(pc);
                for (int i = 0; i < 30; i++) {
                    contentTmp.add(new PromptContent().setTitle(dc.getTitle()).setTag(dc.getTag()).setContent(dc.getContent()));
                }
            }
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            warningList.setLayoutManager(manager);
            warningAdapter = new DeleteAccountWarningAdapter(contents);
            warningList.setAdapter(warningAdapter);
        }

    }

    @Override
    public void initListener() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 无论用户是否输入内容，都做一次埋点

                new EventTracker2("tone_p_x_login_confm_ck").send();
                // The tracking event above is sent on every tap; the guide-next event and onNext
                // follow only when the box is checked, so an unchecked box yields just the first
                // event and the toast.
                if (agreeCheckBox.isChecked()) {
                    EventTracker2.trace("ibt_delete_account_guide_next_ck");
                    presenter.onNext();
                } else {
                    showToast(2131824149);
                }


            }
        });

        agreeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row acts as a larger touch target that flips the checkbox.
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
            }
        });

    }


    @Override
    protected void updateView() {
        super.updateView();
        setTitleBarText(getResources().getString(2131823113));
        setTitleBarVisible(true);
    }

    @Override
    public boolean isBackable() {
        // Back is refused here; onBackBlocked below shows the exit dialog in its place.
        return false;
    }

    @Override
    protected void onBackBlocked() {
        showExitDialog();
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_DELETE_ACCOUNT_MANUAL;
    }

    @Override
    protected IDeleteAccountManualPresenter createPresenter() {
        return new DeleteAccountManualPresenter(this, context);
    }


}
