package com.didichuxing.diface.appeal.mexico;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.didichuxing.diface.act.DFStyleBaseAct;
import com.didichuxing.diface.appeal.TakePhotoGuideAct;
import com.didichuxing.diface.appeal.mexico.model.AppealAdditionTypesBean;
import com.didichuxing.diface.appeal.mexico.model.DocumentCardsBean;
import com.squareup.otto.Subscribe;

import app.appeal.events.DocumentHolder;
import app.appeal.events.ResultCode2;
import ui2.DocumentCardAdapter;
import ui2.OnItemClickListener;

/**
 * The materials of the addition type chosen in DocSelectAct: its document cards, each opening
 * the photo guide (TakePhotoGuideAct); a card whose photo has been taken (DocumentHolder) shows
 * as added.
 */
public class MaterialsSubmitAct extends DFStyleBaseAct {

    public static void start(Context from, AppealAdditionTypesBean additionType) {
        Intent intent = new Intent(from, MaterialsSubmitAct.class);
        intent.putExtra("addition_type", additionType);
        from.startActivity(intent);
    }

    private AppealAdditionTypesBean additionType;
    private DocumentCardAdapter adapter;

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
    }

    @Subscribe
    public void onTakePhotoDoneEvent(DocumentHolder event) {
        adapter.addDocument(event.cards);
    }

    @Subscribe
    public void onAppealDoneEvent(ResultCode2 result) {
        finish();
    }
}
