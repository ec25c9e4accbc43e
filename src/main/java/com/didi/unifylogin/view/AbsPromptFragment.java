/*
 * Base for prompt pages. onCreateView inflates one layout and keeps its title, subtitle, notice,
 * list and confirm button. updateView fills them from messageBean's PromptPageData, with a
 * PromptAdapter over its contents feeding the list. Home-back is turned off and the presenter is a
 * plain BasePresenter.
 */
package com.didi.unifylogin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.sdk.util.StringUtils2;
import com.didi.unifylogin.base.net.pojo.entity.PromptPageData;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.view.adpter.PromptAdapter;

import app.login3.BasePresenter;
import app.login3.LoginView;

public abstract class AbsPromptFragment extends AbsLoginBaseFragment {

    TextView titleView;
    TextView subtitleView;
    TextView noticeView;
    ListView promptList;
    Button confirmButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(2131493946, container, false);

        titleView = (TextView) root.findViewById(R.id.tv_title);
        subtitleView = (TextView) root.findViewById(R.id.login_ui_title);
        noticeView = (TextView) root.findViewById(R.id.tv_prompt_notice);
        promptList = (ListView) root.findViewById(R.id.lv_prompt);
        confirmButton = (Button) root.findViewById(R.id.btn_next);

        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isHomeBackEnabled() {
        return false;
    }

    @Override
    protected void updateView() {
        super.updateView();
        PromptPageData data = messageBean.getPromptPageData();

        // Without page data the views keep whatever the layout inflated.
        if (data == null) {
            return;
        }

        titleView.setText(data.getTitle());
        subtitleView.setText(data.getSubTitle());
        // The notice is only made visible when it has text; otherwise its visibility stays as the
        // layout set it.
        if (!StringUtils2.isEmpty(data.getNotice())) {
            noticeView.setText(data.getNotice());
            noticeView.setVisibility(View.VISIBLE);
        }

        // A new adapter is set on every update, replacing any earlier list.
        promptList.setAdapter(new PromptAdapter(context, data.getContents()));

        confirmButton.setText(data.getButtonText());
    }

    @Override
    protected LoginView createPresenter() {
        return new BasePresenter<>(this, context);
    }
}
