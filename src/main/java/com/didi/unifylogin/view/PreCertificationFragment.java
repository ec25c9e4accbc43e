/*
 * Shows an identity-verification prompt whose title, target url and list of tag/message items come
 * from the JSON config of the current action. updateView reads that config and stores the url in a
 * field, and the confirm button's listener later hands that same field to the presenter's
 * openCertification2. When the page resumes and WebLauncher.consumePendingFlag() returns true, the
 * presenter re-checks identity status.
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

import com.didi.unifylogin.base.net.pojo.entity.PromptContent;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.view.AbsLoginBaseFillerFragment;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.adpter.PromptAdapter;

import app.login.contract.IdentityVerifyContract;
import app.login.view.IdentityVerifyView;

import java.util.ArrayList;
import java.util.List;

import login.ui.EventTracker2;
import login.ui.LoginLog;
import login.ui.WebLauncher;

import org.json.JSONArray;
import org.json.JSONObject;

import app.login.presenter.IdentityVerifyPresenter;

/**
 * 身份认证提示页面 - 显示身份认证提示信息
 */
public class PreCertificationFragment extends AbsLoginBaseFillerFragment<IdentityVerifyContract> implements IdentityVerifyView {


    /**
     * Written only in updateView from the config key "url". It stays null if there is no action or
     * no config, and the click handler passes it on as it stands.
     */
    private String url;

    ListView contentList;

    protected Button confirmButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToRoot leaves attaching the view to the caller; updateView
        // depends on the titleTv and contentList bound below.
        View view = inflater.inflate(R.layout.fragment_precertification, container, false);
        titleTv = (TextView) view.findViewById(R.id.fragment_title_bar_title);
        contentList = (ListView) view.findViewById(R.id.content_list);
        confirmButton = (Button) view.findViewById(R.id.next);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The status is re-checked only when WebLauncher reports a pending flag, so an ordinary
        // resume sends no request.
        if (WebLauncher.consumePendingFlag()) {
            presenter.checkIdentityStatus();
        }
    }

    /**
     * 更新视图 - 从配置的JSON字段更新视图
     */
    @Override
    protected void updateView() {
        super.updateView();

        ActionResponse.Action action = getAction();
        // Returning here leaves url null and keeps the title and list as the layout drew them.
        if (action == null) {
            return;
        }

        JSONObject configJson = action.config;
        LoginLog.log(logTag + "updateView() - configJson:" + configJson);

        if (configJson != null) {
            // optString gives "" rather than null for a missing key, so setText and the later
            // click never receive null from a config that lacks the key.
            url = configJson.optString("url");

            titleTv.setText(configJson.optString("title"));
        }

        // configJson is tested again because the block above does not return on null; a missing or
        // non-array "content" leaves the current adapter in place.
        JSONArray contentArray = configJson != null ? configJson.optJSONArray("content") : null;
        if (contentArray != null) {
            List<PromptContent> contents = new ArrayList<>();
            for (int i = 0; i < contentArray.length(); i++) {
                JSONObject contenJson = contentArray.optJSONObject(i);
                // Items that are not objects are skipped, so [{"tag":"a","msg":"b"}, 5] yields one
                // PromptContent.
                if (contenJson == null) {
                    continue;
                }
                contents.add(new PromptContent().setTag(contenJson.optString("tag")).setMsg(contenJson.optString("msg")));
            }
            // A new adapter replaces the old one on each update that carries content, so items are
            // never appended to a previous list.
            contentList.setAdapter(new PromptAdapter(context, contents));
        }

    }

    @Override
    public boolean shouldShowKeyboard() {
        return false;
    }

    /**
     * 初始化点击事件
     */
    @Override
    public void initListener() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点：确认
                new EventTracker2("tone_p_x_login_confm_ck").send();

                presenter.openCertification2(url);
            }
        });

    }


    @Override
    public LoginState getNowState() {
        return LoginState.STATE_PRE_CERTIFICATION;
    }

    /**
     * 创建Presenter，用于隔离业务逻辑与View层
     *
     * @return 向上抽象出的Presenter
     */
    @Override
    protected IdentityVerifyContract createPresenter() {
        // The presenter receives this fragment as its IdentityVerifyView.
        return new IdentityVerifyPresenter(this, context);
    }
}
