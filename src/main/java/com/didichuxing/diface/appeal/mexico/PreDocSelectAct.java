package com.didichuxing.diface.appeal.mexico;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.diface.act.DFStyleBaseAct;
import com.didichuxing.diface.appeal.AppealParam;
import com.didichuxing.diface.appeal.mexico.model.AppealParameters;

import app.request.ApiResultListener;
import appeal.AppealClient;

/**
 * The appeal's first screen (AppealLauncher): it asks the server for the appeal's config with the
 * appeal's parameters and hands the answer to the document type screen, DocSelectAct; a refused
 * or failed request shows its message here.
 */
public class PreDocSelectAct extends DFStyleBaseAct {

    public static void start(Context from, AppealParam param) {
        Intent intent = new Intent(from, PreDocSelectAct.class);
        intent.putExtra("param", param);
        from.startActivity(intent);
    }

    private AppealParam param;

    @Override
    protected void readArguments(Intent arguments) {
        param = (AppealParam) arguments.getSerializableExtra("param");
    }

    @Override
    protected int getTitleResId() {
        return 2131823235;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.df_pre_doc_select_act;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initView() {
        new AppealClient(this).submitAppeal(param,
                new ApiResultListener<NewBaseResult<AppealParameters>, AppealParameters>() {
                    @Override
                    protected void onData(AppealParameters result, int code, String message) {
                        if (isFinishing()) {
                            return;
                        }
                        DocSelectAct.start(PreDocSelectAct.this, result);
                        finish();
                    }

                    @Override
                    protected void onError(int type, String message) {
                        if (isFinishing()) {
                            return;
                        }
                        findViewById(R.id.df_pre_doc_loading).setVisibility(View.GONE);
                        TextView error = findViewById(R.id.df_pre_doc_error);
                        error.setText(message);
                        error.setVisibility(View.VISIBLE);
                    }
                });
    }
}
