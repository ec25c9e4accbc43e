package com.didichuxing.diface.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.didiglobal.driver.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.appeal.events.AppealToken;

/**
 * The appeal's photo viewer: it shows the photo it is opened with, and a confirmed delete hands
 * the photo's name to its owner and closes the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewPhotoActTest {

    public static class Owner {
        final List<String> deleted = new ArrayList<>();

        @Subscribe
        public void onDelete(AppealToken token) {
            deleted.add(token.sessionId);
        }
    }

    @Test
    public void showsThePhotoAndHandsItOnWhenDeleteIsConfirmed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "front.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Owner owner = new Owner();
        EventBus.getDefault().register(owner);
        try {
            assertNotNull(new Intent(context, ViewPhotoAct.class).resolveActivityInfo(context.getPackageManager(), 0));
            ViewPhotoAct act = Robolectric.buildActivity(ViewPhotoAct.class,
                    new Intent(context, ViewPhotoAct.class).putExtra("photo", "front.png")).setup().get();

            assertNotNull(((ImageView) act.findViewById(R.id.df_photo_view)).getDrawable());
            assertEquals(View.GONE, act.findViewById(R.id.df_title_bar).getVisibility());

            act.findViewById(R.id.df_photo_delete).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(act.getString(R.string.df_photo_delete_confirm),
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();

            assertEquals(List.of("front.png"), owner.deleted);
            assertTrue(act.isFinishing());
        } finally {
            EventBus.getDefault().unregister(owner);
        }
    }
}
