/*
 * Full-screen preview of one captured photo. Its file name arrives in the "photo" extra and is
 * resolved inside the app cache directory. The title bar is hidden, the close icon just finishes,
 * and the delete icon opens a confirm dialog. Confirming posts an AppealToken carrying the same
 * name on EventBus2 and closes the screen; cancelling only dismisses the dialog. Deletion is only
 * signalled through that event.
 */
package com.didichuxing.diface.appeal;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.didi.sdk.view.dialog.AlertDialogFragment;
import com.didichuxing.diface.act.DFBaseAct;

import eventbus.EventBus2;

import java.io.File;

import app.appeal.events.AppealToken;

public class ViewPhotoAct extends DFBaseAct {

    private String photoPath;
    private ImageView closeButton;
    private ImageView photoView;
    private ImageView deleteButton;

    private void showDeleteConfirm() {
        new AlertDialogFragment.Builder(this)
                .setTitle(getString(2131823305))
                .setMessage(getString(2131823304))
                .setPositiveButton(2131823303, new AlertDialogFragment.ButtonListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View which) {
                        dialog.dismiss();
                        // Sends the same name received in the extra, so a subscriber can tell
                        // which photo the user chose to drop.
                        EventBus2.post(new AppealToken(photoPath));
                        finish();
                    }
                })
                .setPositiveButtonDefault()
                .setCancelable(false)
                .setNegativeButton(2131823302, new AlertDialogFragment.ButtonListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View which) {
                        dialog.dismiss();
                    }
                }).create()
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        // Zero means no title resource; the title bar is hidden in initView anyway.
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return 2131492916;
    }

    @Override
    protected void readArguments(Intent arguments) {
        // Holds only a file name, which initView joins to the cache directory, not a full path.
        photoPath = arguments.getStringExtra("photo");
    }

    @Override
    protected void initView() {
        hideTitleBar();
        closeButton = (ImageView) findViewById(2131296531);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        photoView = (ImageView) findViewById(2131300542);
        // the photo is stored by name in the cache directory
        Drawable drawable = Drawable.createFromPath(new File(getCacheDir(), photoPath).getAbsolutePath());
        photoView.setImageDrawable(drawable);
        deleteButton = (ImageView) findViewById(2131297453);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirm();
            }
        });
    }
}
