package com.didichuxing.diface.appeal;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.didichuxing.diface.act.DFStyleBaseAct;
import com.didichuxing.diface.appeal.mexico.model.DocumentCardsBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.appeal.events.DocumentHolder;
import bus.BusProvider;
import utils.LogUtils;

/**
 * The appeal's camera screen (TakePhotoGuideAct): it shows the camera's preview and, on the
 * shutter, keeps the picture in the cache folder under the card's type (the name ViewPhotoAct
 * and the submit read it by), posts the card as DocumentHolder and closes. Without a camera the
 * shutter stays off.
 */
public class TakePhotoAct extends DFStyleBaseAct {

    public static void launch(Context context, DocumentCardsBean card) {
        Intent intent = new Intent(context, TakePhotoAct.class);
        intent.putExtra("photo_type", card);
        context.startActivity(intent);
    }

    private DocumentCardsBean cardBean;
    private SurfaceView preview;
    private Button shutterButton;
    private Camera camera;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.df_take_photo_act;
    }

    @Override
    protected void readArguments(Intent arguments) {
        cardBean = (DocumentCardsBean) arguments.getSerializableExtra("photo_type");
    }

    @Override
    protected void initView() {
        hideTitleBar();
        preview = findViewById(R.id.df_take_photo_preview);
        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (camera == null) {
                    return;
                }
                try {
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                    shutterButton.setEnabled(true);
                } catch (IOException | RuntimeException e) {
                    LogUtils.logException(e);
                    releaseCamera();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        shutterButton = findViewById(R.id.df_take_photo_shutter);
        shutterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shutterButton.setEnabled(false);
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera taken) {
                        onPhoto(data);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Surface surface = preview.getHolder().getSurface();
        boolean surfaceReady = surface != null && surface.isValid();
        try {
            camera = Camera.open();
            if (surfaceReady) {
                camera.setPreviewDisplay(preview.getHolder());
                camera.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            LogUtils.logException(e);
            releaseCamera();
        }
        shutterButton.setEnabled(camera != null && surfaceReady);
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void onPhoto(byte[] jpeg) {
        File photo = new File(getCacheDir(), cardBean.getType() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg);
        } catch (IOException e) {
            LogUtils.logException(e);
            camera.startPreview();
            shutterButton.setEnabled(true);
            return;
        }
        BusProvider.post(new DocumentHolder(cardBean));
        finish();
    }
}
