/*
 * Shows the addition types carried by the AppealParameters in the launching intent and lets the
 * user pick one. On submit, the chosen item gets the token and session id copied from those
 * parameters and is passed to MaterialsSubmitAct; with nothing selected, a toast is shown instead.
 * The screen closes when a ResultCode2 arrives on the event bus, and going back posts the stored
 * launch failure as an ErrorInfo. Analytics events are sent on resume, on submit and on back.
 */
package com.didichuxing.diface.appeal.mexico;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.didichuxing.diface.act.DFStyleBaseAct;
import com.didichuxing.diface.appeal.mexico.model.AppealAdditionTypesBean;
import com.didichuxing.diface.appeal.mexico.model.AppealParameters;
import com.squareup.otto.Subscribe;

import app.util7.ToastUtils;

import bus.BusProvider;

import java.util.HashMap;
import java.util.List;

import app.appeal.events.AppealLauncher;
import app.appeal.events.ErrorInfo;
import app.appeal.events.ResultCode2;

import ui2.AdditionTypeAdapter;

import analytics.Analytics;

public class DocSelectAct extends DFStyleBaseAct {

    /**
     * The parameters travel as a Serializable extra under "submit_param", the key that
     * readArguments reads back.
     */
    public static void start(Context from, AppealParameters appealParameters) {
        Intent intent = new Intent(from, DocSelectAct.class);
        intent.putExtra("submit_param", appealParameters);
        from.startActivity(intent);
    }

    private ListView listView;
    private AdditionTypeAdapter adapter;
    private Button submitButton;
    private AppealParameters submitParams;
    private List<AppealAdditionTypesBean> additionTypes;


    @Override
    protected void readArguments(Intent intent) {
        submitParams = (AppealParameters) intent.getSerializableExtra("submit_param");
        // additionTypes is filled only when the extra is present; otherwise it stays null.
        if(submitParams!=null){
            additionTypes = submitParams.getAppealAdditionTypes();
        }
    }

    @Override
    protected int getTitleResId() {
        return 2131823235;
    }

    @Override
    protected int getLayoutResId() {
        return 2131492908;
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.items);
        submitButton = (Button) findViewById(R.id.doc_next);
        adapter = new AdditionTypeAdapter(this);
        listView.setAdapter(adapter);

        adapter.addItems(submitParams.getAppealAdditionTypes(), true);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppealAdditionTypesBean selectedItem = adapter.getSelectedItem();
                HashMap<String, Object> eventParams = new HashMap<>();
                // getSelectedItem returns null when no row is chosen; then nothing is launched and
                // the event records a placeholder type, so event 91 is sent for every tap.
                if(selectedItem!=null){
                    eventParams.put("type",selectedItem.getTitle());
                    // The next screen receives only the selected item, so the token and session id
                    // ride along on it.
                    selectedItem.setToken(submitParams.getToken());
                    selectedItem.setSessionId(submitParams.getSessionId());
                    MaterialsSubmitAct.start(DocSelectAct.this, selectedItem);
                }else{
                    eventParams.put("type","current is null");
                    ToastUtils.showToastResId( DocSelectAct.this, 2131823285);
                }
                Analytics.getInstance().trackEventWithParams("91", eventParams);
            }
        });
    }

    @Subscribe
    public void onAppealDoneEvent(ResultCode2 result) {
        // Closes this list once the appeal finishes, so it is not left behind the completed flow.
        finish();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onNavigateBack() {
        // Routes toolbar back through onBackPressed, so both ways of leaving post the same error
        // and analytics event.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Analytics.getInstance().trackEvent("100");
        // Posts the failure the appeal was started for as an error, then resets it, so a later
        // launch does not reuse this message or code.
        BusProvider.post(new ErrorInfo(AppealLauncher.failedMsg, AppealLauncher.failedCode));
        AppealLauncher.failedMsg = null;
        AppealLauncher.failedCode = 0;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> eventParams = new HashMap<>();
        // Sends the titles of all addition types as an array on every resume; with two types, the
        // materials value is a two-element array of their titles.
        String[] mStrings = new String[additionTypes.size()];
        for (int i = 0; i < additionTypes.size(); i++) {
            mStrings[i] = additionTypes.get(i).getTitle();
        }
        eventParams.put("materials", mStrings);
        Analytics.getInstance().trackEventWithParams("90", eventParams);
    }
}
