/*
 * Account-deletion guide page backed by DeleteAccountGuidePresenter. The view methods set the
 * action text, the description and the list of delete contents. The confirm button records a click
 * event and calls presenter.confirm. showConfirmDialog opens a final two-button dialog whose
 * positive button calls presenter.deleteAccount.
 */
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.didi.sdk.view.dialog.AlertController;
import com.didi.sdk.view.dialog.AlertDialogFragment;
import com.didi.unifylogin.base.net.pojo.entity.PromptContent;
import com.didi.unifylogin.base.net.pojo.response.DeleteAccountResponse;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.adpter.PromptAdapter;

import app.login.presenter.DeleteAccountGuidePresenter;

import contract.DeleteAccountGuideContract;

import ui.DeleteAccountGuideView;

import java.util.ArrayList;
import java.util.List;

import login.ui.EventTracker2;

public class CancelFragment extends AbsLoginBaseFragment<DeleteAccountGuideContract> implements DeleteAccountGuideView {
    protected Button confirmButton;
    protected ListView listView;
    protected TextView descView;
    protected PromptAdapter adapter;

    @Override
    public void setActionText(CharSequence text) {
        // The null checks let these setters be called before onCreateView has found the views;
        // such calls are dropped, not kept for later.
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    @Override
    public void setDescription(CharSequence text) {
        if (descView != null) {
            descView.setText(text);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131493919, container, false);

        listView = (ListView) view.findViewById(R.id.delete_guide_list);
        confirmButton = (Button) view.findViewById(R.id.btn_next);
        // pageTitleView is a field of the base class, set here from this page's layout.
        pageTitleView = (TextView) view.findViewById(R.id.login_ui_title);
        descView = (TextView) view.findViewById(R.id.desc);

        return view;
    }

    @Override
    protected DeleteAccountGuideContract createPresenter() {
        return new DeleteAccountGuidePresenter(this, context);
    }

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent before confirm runs, so it is recorded even if confirm throws.
                new EventTracker2("tone_p_x_login_confm_ck").send();
                presenter.confirm();
            }
        });
    }

    @Override
    public boolean isHomeBackEnabled() {
        return false;
    }

    @Override
    public void showConfirmDialog() {
        // Negative only dismisses; positive dismisses first and then asks the presenter to delete
        // the account.
        new AlertDialogFragment.Builder(getActivity())
                .setDefaultStyle()
                .setIcon(AlertController.IconType.INFO)
                .setTitle(getString(2131824280))
                .setCancelable(true)
                .setNegativeButton(2131824275, new AlertDialogFragment.ButtonListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialogFragment, View view) {
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                    }
                }).setPositiveButton(2131824282, new AlertDialogFragment.ButtonListener() {
            @Override
            public void onClick(AlertDialogFragment dialogFragment, View view) {
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                presenter.deleteAccount();
            }
        }).create().show(getFragmentManager(),null);
    }

    @Override
    public void showDeleteContents(List<DeleteAccountResponse.DeleteContent> contents) {
        // A null or empty list leaves whatever the list already shows.
        if (contents != null && contents.size() > 0) {

            List<PromptContent> infos = new ArrayList<>();
            // Each DeleteContent maps, in order, to a PromptContent, with its desc becoming the
            // content text.
            for (DeleteAccountResponse.DeleteContent content : contents) {
                infos.add(new PromptContent()
                .setTitle(content.getTitle())
                .setTag(content.getTag())
                .setContent(content.getDesc()));
            }
            // A fresh adapter replaces the old one on each call.
            adapter = new PromptAdapter(context, infos);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_CANCEL;
    }
}
