package com.didichuxing.diface.appeal.mexico;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.diface.act.DFStyleBaseAct;
import com.didichuxing.diface.appeal.AppealResultAct;
import com.didichuxing.diface.appeal.TakePhotoGuideAct;
import com.didichuxing.diface.appeal.mexico.model.AppealAdditionTypesBean;
import com.didichuxing.diface.appeal.mexico.model.DocumentCardsBean;
import com.squareup.otto.Subscribe;

import app.appeal.AppealSubmitter;
import app.appeal.events.DocumentHolder;
import app.appeal.events.Marker;
import app.appeal.events.NoopDelegate;
import app.appeal.events.ResultCode2;
import ui2.DocumentCardAdapter;
import app.request.ApiResultListener;
import bus.BusProvider;
import ui2.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The materials of the addition type chosen in DocSelectAct: its document cards, each opening
 * the photo guide (TakePhotoGuideAct); a card whose photo has been taken (DocumentHolder) shows
 * as added. The submit button sends the added cards' photos with the appeal's token and session
 * (AppealSubmitter) and shows the answer on AppealResultAct: submitted, or failed, whose "submit
 * again" (Marker) sends them once more.
 */
public class MaterialsSubmitAct extends DFStyleBaseAct {

    public static void start(Context from, AppealAdditionTypesBean additionType) {
        Intent intent = new Intent(from, MaterialsSubmitAct.class);
        intent.putExtra("addition_type", additionType);
        from.startActivity(intent);
    }

    private AppealAdditionTypesBean additionType;
    private DocumentCardAdapter adapter;
    private final List<DocumentCardsBean> added = new ArrayList<>();

    @Override
    protected void readArguments(Intent arguments) {
        additionType = (AppealAdditionTypesBean) arguments.getSerializableExtra("addition_type");
    }

    @Override
    protected int getTitleResId() {
        return 2131823235;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.df_materials_submit_act;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initView() {
        ListView listView = findViewById(R.id.df_materials_documents);
        adapter = new DocumentCardAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener<DocumentCardsBean>() {
            @Override
            public void onItemClick(View view, int position, DocumentCardsBean item) {
                TakePhotoGuideAct.launch(MaterialsSubmitAct.this, item);
            }
        });
        listView.setAdapter(adapter);
        adapter.addItems(additionType.getDocumentCards(), true);
        findViewById(R.id.df_materials_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** Each added card's photo goes under its type, as TakePhotoAct keeps it. */
    private void submit() {
        GlobalSubmitParam param = new GlobalSubmitParam();
        param.token = additionType.getToken();
        param.faceSessionId = additionType.getSessionId();
        param.language = Locale.getDefault().toLanguageTag();
        List<String> fields = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (DocumentCardsBean card : added) {
            fields.add(card.getType());
            files.add(new File(getCacheDir(), card.getType() + ".jpg"));
        }
        new AppealSubmitter(this).submitMaterials(param, fields, files,
                new ApiResultListener<NewBaseResult<SubmitResult>, SubmitResult>() {
                    @Override
                    protected void onData(SubmitResult result, int code, String message) {
                        // the appeal request succeeded: the failed check and an earlier failed
                        // result close
                        BusProvider.post(new NoopDelegate());
                        AppealResultAct.launch(MaterialsSubmitAct.this, 2, message);
                    }

                    @Override
                    protected void onError(int type, String message) {
                        AppealResultAct.launch(MaterialsSubmitAct.this, 3, message);
                    }
                });
    }

    @Subscribe
    public void onSubmitAgainEvent(Marker event) {
        submit();
    }

    @Subscribe
    public void onTakePhotoDoneEvent(DocumentHolder event) {
        adapter.addDocument(event.cards);
        if (!added.contains(event.cards)) {
            added.add(event.cards);
        }
    }

    @Subscribe
    public void onAppealDoneEvent(ResultCode2 result) {
        finish();
    }
}
