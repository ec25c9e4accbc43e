/*
 * Guide screen shown before a document photo is taken. launch puts a DocumentCardsBean into the
 * intent under "photo_type", readArguments reads it back, and initView shows its sample image and
 * description and logs event 93 with the card type. The next button logs event 94 and opens
 * TakePhotoAct with the same card. When a DocumentHolder bus event arrives, the guide finishes as
 * well.
 */
package com.didichuxing.diface.appeal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.Analytics;

import com.didichuxing.diface.act.DFStyleBaseAct;
import com.didichuxing.diface.appeal.mexico.model.DocumentCardsBean;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import app.appeal.events.DocumentHolder;
import imageloader.ImageLoader;

public class TakePhotoGuideAct extends DFStyleBaseAct {

    private TextView titleView;
    private ImageView photoImage;
    private Button nextButton;

    private DocumentCardsBean cardBean;

    public static void launch(Context context, DocumentCardsBean type) {
        Intent intent = new Intent(context, TakePhotoGuideAct.class);
        // readArguments reads this back with getSerializableExtra under the same key, so the card
        // must travel as a Serializable extra.
        intent.putExtra("photo_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Relies on readArguments having set cardBean first; if the extra is missing, cardBean is
        // null and getType throws here.
        Map<String, Object> bundle = new HashMap<>();
        bundle.put("type", cardBean.getType());
        Analytics.getInstance().trackEventWithParams("93", bundle);
        photoImage = (ImageView) findViewById(2131298872);

        titleView = (TextView) findViewById(2131298858);
        // The placeholder drawable stays in place until the card's image URL has loaded.
        ImageLoader.with(this).load(cardBean.getImageUrl()).placeholder(2131231751).into(photoImage);
        titleView.setText(cardBean.getDescription());
        nextButton = (Button) findViewById(2131301765);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> bundle = new HashMap<>();
                bundle.put("type", cardBean.getType());
                Analytics.getInstance().trackEventWithParams("94", bundle);
                // The card is passed on unchanged, so the photo screen works on the same document
                // type that this guide described.
                TakePhotoAct.launch(TakePhotoGuideAct.this, cardBean);
            }
        });
    }

    @Override
    protected int getTitleResId() {
        return 2131823235;
    }

    @Override
    protected int getLayoutResId() {
        return 2131492913;
    }

    @Override
    protected void readArguments(Intent arguments) {
        cardBean = (DocumentCardsBean) arguments.getSerializableExtra("photo_type");
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    @Subscribe
    public void onTakePhotoDoneEvent(DocumentHolder event) {
        finish();
    }
}
