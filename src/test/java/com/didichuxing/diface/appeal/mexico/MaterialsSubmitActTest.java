package com.didichuxing.diface.appeal.mexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.didichuxing.diface.appeal.TakePhotoAct;
import com.didichuxing.diface.appeal.TakePhotoGuideAct;
import com.didichuxing.diface.appeal.mexico.model.AppealAdditionTypesBean;
import com.didiglobal.driver.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The appeal's materials: a document card opens its photo guide, the guide the camera, and the
 * picture taken is kept under the card's type and marks that card as added.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialsSubmitActTest {

    @Test
    public void aCardsPhotoTakenThroughItsGuideMarksTheCardAdded() {
        AppealAdditionTypesBean type = new Gson().fromJson("{\"title\":\"Licence\",\"documentCards\":["
                + "{\"type\":\"front\",\"name\":\"Front\",\"description\":\"Front side, all corners in view\"},"
                + "{\"type\":\"back\",\"name\":\"Back\"}]}", AppealAdditionTypesBean.class);
        Context context = RuntimeEnvironment.getApplication();
        MaterialsSubmitAct materials = Robolectric.buildActivity(MaterialsSubmitAct.class,
                new Intent(context, MaterialsSubmitAct.class).putExtra("addition_type", type)).setup().get();
        ListView cards = materials.findViewById(R.id.df_materials_documents);
        shadowOf(cards).populateItems();
        cards.getChildAt(0).performClick();

        Intent guideIntent = shadowOf(materials).getNextStartedActivity();
        assertEquals(TakePhotoGuideAct.class.getName(), guideIntent.getComponent().getClassName());
        assertNotNull(guideIntent.resolveActivityInfo(materials.getPackageManager(), 0));
        TakePhotoGuideAct guide = Robolectric.buildActivity(TakePhotoGuideAct.class, guideIntent).setup().get();
        assertEquals("Front side, all corners in view",
                ((TextView) guide.findViewById(R.id.df_guide_desc)).getText().toString());
        guide.findViewById(R.id.df_guide_next).performClick();

        Intent cameraIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(TakePhotoAct.class.getName(), cameraIntent.getComponent().getClassName());
        TakePhotoAct camera = Robolectric.buildActivity(TakePhotoAct.class, cameraIntent).setup().get();
        camera.findViewById(R.id.df_take_photo_shutter).performClick();

        assertTrue(new File(context.getCacheDir(), "front.jpg").exists());
        assertTrue(camera.isFinishing());
        assertTrue(guide.isFinishing());
        shadowOf(cards).populateItems();
        assertEquals(context.getString(R.string.confirm),
                ((TextView) cards.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals(context.getString(R.string.reinput),
                ((TextView) cards.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
    }
}
