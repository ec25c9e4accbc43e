package com.didichuxing.gallery;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didichuxing.gallery.base.BaseGalleryActivity;

/**
 * Image editor screen: shows the picture given as the intent data under the title
 * "image_editor_title" (hidden with "is_hidden_image_editor_local_title"); done returns the
 * picture's Uri as RESULT_OK data, back cancels.
 */
public class CanvasActivity extends BaseGalleryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.didi_photo_layout_canvas);
        final Uri image = getIntent().getData();
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("image_editor_title"));
        if (getIntent().getBooleanExtra("is_hidden_image_editor_local_title", false)) {
            title.setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.canvas_image)).setImageURI(image);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new android.content.Intent().setData(image));
                finish();
            }
        });
    }
}
